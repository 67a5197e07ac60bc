/*
 * Binds the activity_inventory_detail layout to typed fields for its refresh layout, list and
 * toolbar; inflate builds the layout and hands its root to bind, which looks the three views up by
 * id under that root and throws if any of them is absent.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ActivityInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout rlDetail;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInventoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout rlDetail, @NonNull RecyclerView rvDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlDetail = rlDetail;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and is added to afterwards, so the view
    // handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_inventory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several views are absent the error names the first,
    // rl_detail before rv_detail before toolbar.
    missingId: {
      id = R.id.rl_detail;
      SwipeRefreshLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityInventoryDetailBinding((ConstraintLayout) rootView, rlDetail, rvDetail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
