/*
 * Binds the change-password layout to typed fields. inflate reads activity_change_password and
 * passes its root to bind. bind looks up six views in alphabetical order of id: btn_ok, the three
 * password fields, toolbar and tv_password_security_policy. It returns an instance only when every
 * view exists with the declared class. Screen code then works with the three PasswordEditText
 * fields and the button through this object, and gets the ConstraintLayout root from getRoot.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.PasswordEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * All three input fields are PasswordEditText. Each id must resolve to that class, or bind fails
   * at the assignment with ClassCastException.
   */
  @NonNull
  public final PasswordEditText etConfirmPassword;

  @NonNull
  public final PasswordEditText etNewPassword;

  @NonNull
  public final PasswordEditText etOldPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPasswordSecurityPolicy;

  /**
   * etConfirmPassword, etNewPassword and etOldPassword are adjacent parameters of the same type. A
   * swapped argument order would compile and would bind old, new and confirm to the wrong fields.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull PasswordEditText etConfirmPassword, @NonNull PasswordEditText etNewPassword,
      @NonNull PasswordEditText etOldPassword, @NonNull Toolbar toolbar,
      @NonNull TextView tvPasswordSecurityPolicy) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.toolbar = toolbar;
    this.tvPasswordSecurityPolicy = tvPasswordSecurityPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind, the ancestor of all six bound views.
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes yield no LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root itself rather than parent, and
    // bind needs exactly that view.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // Attaching is done here by hand; a true flag therefore requires a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      // Example of the ordering: if both et_confirm_password and et_old_password were missing,
      // binding stops here and only et_confirm_password is reported.
      PasswordEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      PasswordEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      PasswordEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password_security_policy;
      TextView tvPasswordSecurityPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSecurityPolicy == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, above all the three
      // PasswordEditText views, which the compiler cannot tell apart.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnOk, etConfirmPassword,
          etNewPassword, etOldPassword, toolbar, tvPasswordSecurityPolicy);
    }
    // Reached only after a break. id holds the first missing view's id, and getResourceName gives
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
