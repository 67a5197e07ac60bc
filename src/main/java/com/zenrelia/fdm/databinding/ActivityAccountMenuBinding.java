/*
 * Binds the account menu layout to typed fields. inflate reads activity_account_menu and passes
 * the root to bind. bind fetches the toolbar first and then tv_change_password, and only builds an
 * instance when both are present. The ConstraintLayout root is exposed through getRoot, and the
 * two children through public final fields that never change after construction.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ActivityAccountMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePassword;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that neither
   * view argument is null.
   */
  private ActivityAccountMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView tvChangePassword) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvChangePassword = tvChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout_ attributes then yield no LayoutParams
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root, not the parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.activity_account_menu, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      // Casts without checking, so activity_account_menu must have a ConstraintLayout as its root
      // element.
      return new ActivityAccountMenuBinding((ConstraintLayout) rootView, toolbar, tvChangePassword);
    }
    // Example: if toolbar is found but tv_change_password is not, id still holds
    // R.id.tv_change_password, and the message ends with that id's full package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
