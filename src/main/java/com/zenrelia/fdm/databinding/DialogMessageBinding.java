/*
 * Binds the views of the dialog_message layout: a title, the vLine View, the ivType ImageView, a
 * message text and a close button. inflate builds the view tree and hands its root to bind. bind
 * resolves the five children in a fixed order and either returns a filled binding or throws with
 * the resource name of the first absent id. Instances are made only inside bind, so no public
 * field is ever null.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnClose;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull View vLine, @NonNull ImageView ivType, @NonNull TextView tvMessage, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.ivType = ivType;
    this.tvMessage = tvMessage;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; the root comes back detached, so
    // bind sees the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_title, v_line, iv_type, tv_message, btn_close; if both iv_type and tv_message
    // were absent, only iv_type would be named in the exception.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all the lookups have passed.
      return new DialogMessageBinding((ConstraintLayout) rootView, tvTitle, vLine, ivType, tvMessage, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
