/*
 * Holds typed references to the views of the activity_information_update layout: inflate builds
 * the layout, and bind finds each required child by id and fails on the first id it cannot find,
 * after which callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ActivityInformationUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout rlInfoUpdate;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvAutoUpdateStatus;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityInformationUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout rlInfoUpdate, @NonNull ImageView ivImg, @NonNull TextView tvUpdateTime, @NonNull TextView tvAutoUpdateStatus) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rlInfoUpdate = rlInfoUpdate;
    this.ivImg = ivImg;
    this.tvUpdateTime = tvUpdateTime;
    this.tvAutoUpdateStatus = tvAutoUpdateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root, which bind
    // expects; with true the inflater would return the parent, so the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_information_update, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rl_info_update;
      SwipeRefreshLayout rlInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoUpdate == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_update_status;
      TextView tvAutoUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUpdateStatus == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityInformationUpdateBinding((ConstraintLayout) rootView, toolbar, rlInfoUpdate, ivImg, tvUpdateTime, tvAutoUpdateStatus);
    }
    // getResourceName gives a full name of the form package:id/entry, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
