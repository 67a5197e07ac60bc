/*
 * Binds the item_tree_node layout to two ImageViews, a nested ConstraintLayout and one TextView.
 * inflate builds the tree from R.layout.item_tree_node, attaches it only if asked, then calls
 * bind. bind looks up the four children in order and either builds the binding with the root or
 * throws with the first id it could not find.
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

public final class ItemTreeNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivWarehouse;

  /**
   * llCollapse is a ConstraintLayout nested inside the root, bound like any other child and
   * separate from rootView.
   */
  @NonNull
  public final ConstraintLayout llCollapse;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, once all four lookups have returned non-null.
   */
  private ItemTreeNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivWarehouse, @NonNull ConstraintLayout llCollapse,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivWarehouse = ivWarehouse;
    this.llCollapse = llCollapse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_tree_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order decides the error. If iv_warehouse and tv_name are both absent, the break happens at
      // iv_warehouse and tv_name is never looked up.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_collapse;
      // The lookup is typed as ConstraintLayout, so a view of another type under ll_collapse
      // throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout llCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and the missing-id check does not cover
      // that.
      return new ItemTreeNodeBinding((ConstraintLayout) rootView, ivArrow, ivWarehouse, llCollapse,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
