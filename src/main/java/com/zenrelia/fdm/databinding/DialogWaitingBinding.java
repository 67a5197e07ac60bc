/*
 * Binds the dialog_waiting layout: it keeps the ConstraintLayout root and four ImageViews found
 * under it by ID, so callers use fields instead of repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind is the one place views are found and the
 * object is built, and it either returns a complete binding or throws naming the first ID it could
 * not find.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class DialogWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivP1;

  @NonNull
  public final ImageView ivP2;

  @NonNull
  public final ImageView ivP3;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private DialogWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivP1, @NonNull ImageView ivP2, @NonNull ImageView ivP3) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivP3 = ivP3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it without
    // attaching. Attaching is done by addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_p1;
      ImageView ivP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivP1 == null) {
        break missingId;
      }

      id = R.id.iv_p2;
      ImageView ivP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivP2 == null) {
        break missingId;
      }

      id = R.id.iv_p3;
      ImageView ivP3 = ViewBindings.findChildViewById(rootView, id);
      if (ivP3 == null) {
        break missingId;
      }

      return new DialogWaitingBinding((ConstraintLayout) rootView, ivLogo, ivP1, ivP2, ivP3);
    }
    // Reached only through a break, with id holding the first absent view. For example, with iv_p1
    // and iv_p3 both absent, the message names iv_p1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
