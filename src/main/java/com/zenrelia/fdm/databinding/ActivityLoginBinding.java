/*
 * Wraps the activity_login layout in an object with one typed field per required widget. inflate
 * builds the view tree from the layout and passes its root to bind. bind looks up six child ids in
 * alphabetical order and calls the private constructor only once all six are found. If any id is
 * missing, bind throws instead of returning, so an instance never holds a null field. getRoot then
 * hands the inflated tree to whoever displays it.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClearableEditText;
import com.zenrelia.fdm.ui.common.PasswordEditText;

/**
 * Holds only view references. Every field is final and set once, so an instance stays tied to the
 * single view tree that bind received.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final CheckBox cbRememberMe;

  /**
   * The layout must declare et_account on a ClearableEditText or a subclass of it. Any other view
   * with that id passes the null check in bind but throws ClassCastException when it is assigned.
   */
  @NonNull
  public final ClearableEditText etAccount;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked as non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin, @NonNull ImageView btnMore, @NonNull CheckBox cbRememberMe, @NonNull ClearableEditText etAccount, @NonNull PasswordEditText etPassword, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnMore = btnMore;
    this.cbRememberMe = cbRememberMe;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the layout's root element, so
    // the layout_ attributes on that element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it only supplies LayoutParams for the
    // new root. With true, inflate would return the parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the error message needs.
    int id;
    missingId: {
      // The lookups run in alphabetical id order and stop at the first failure. For example, if
      // both et_account and tv_language are missing, only et_account is reported.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cb_remember_me;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearableEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnMore, cbRememberMe, etAccount, etPassword, tvLanguage);
    }
    // Reached only through a break, because the single success path returns inside the block.
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
