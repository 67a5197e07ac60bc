/*
 * Binds the item_transformer_dcu layout to one ImageView, ivLevel, and two TextViews, tvOrgName
 * and tvTransformer. inflate builds the tree from R.layout.item_transformer_dcu and calls bind.
 * bind finds each child by id under the root, casts the root to ConstraintLayout and builds the
 * binding. A missing child stops the remaining lookups and throws with that child's id.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ItemTransformerDcuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTransformer;

  /**
   * Private. bind is the only caller, and it calls only after all three views were found.
   */
  private ItemTransformerDcuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvOrgName, @NonNull TextView tvTransformer) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvOrgName = tvOrgName;
    this.tvTransformer = tvTransformer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransformerDcuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransformerDcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the layout params, and attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.item_transformer_dcu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransformerDcuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // iv_level is checked first, so a layout that lacks every child reports iv_level.
      id = R.id.iv_level;
      // findChildViewById is generic, so if a view under iv_level is not an ImageView, this
      // assignment throws ClassCastException instead of taking the missing-id path.
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_transformer;
      TextView tvTransformer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransformer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new ItemTransformerDcuBinding((ConstraintLayout) rootView, ivLevel, tvOrgName,
          tvTransformer);
    }
    // The message carries the full resource name, e.g. "com.zenrelia.fdm:id/tv_org_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
