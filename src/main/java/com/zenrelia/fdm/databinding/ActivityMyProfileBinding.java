/*
 * Holds typed references to the views of the activity_my_profile layout: three ConstraintLayout
 * rows, a toolbar and six TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each view by ID, builds the binding only when all are present, and otherwise
 * throws naming the first missing one.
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

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Only bind calls this, after checking each view for null. The argument order must match that
   * call, since eight parameters share a type with a neighbour and a swap would still compile.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clPhone, @NonNull Toolbar toolbar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clName = clName;
    this.clPhone = clPhone;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountLabel = tvAccountLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. The addView below attaches it when asked, which requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in the order cl_account, cl_name, cl_phone, toolbar, then the text views. If
    // cl_name and tv_phone are both missing, id holds cl_name's ID when the break happens, so only
    // cl_name is named.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or this throws
      // ClassCastException after every child was found.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, clAccount, clName, clPhone,
          toolbar, tvAccount, tvAccountLabel, tvName, tvNameLabel, tvPhone, tvPhoneLabel);
    }
    // For example, a layout lacking cl_account gives "Missing required view with ID:
    // com.zenrelia.fdm:id/cl_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
