/*
 * Binds the fragment_application_warehouse layout: it holds the ConstraintLayout root and 18 views
 * found under it by ID. By field name the views form four groups, each with a ConstraintLayout
 * container, an ImageView, a TextView and a description TextView, plus a SwipeRefreshLayout and a
 * standalone tvTitle. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds every view in a fixed order and either builds the object or throws naming the first absent
 * ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class FragmentApplicationWarehouseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the SwipeRefreshLayout below is a separate view inside this root, not the
   * root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four ConstraintLayout groups, each paired by name with one iv field and two tv fields.
   */
  @NonNull
  public final ConstraintLayout clInbound;

  @NonNull
  public final ConstraintLayout clInventoryTransfer;

  @NonNull
  public final ConstraintLayout clOutbound;

  @NonNull
  public final ConstraintLayout clReturnFaultyMeter;

  @NonNull
  public final ImageView ivInbound;

  @NonNull
  public final ImageView ivInventoryTransfer;

  @NonNull
  public final ImageView ivOutbound;

  @NonNull
  public final ImageView ivReturnFaultyMeter;

  /**
   * The only non-ConstraintLayout container, found by ID like the others. bind checks it after the
   * four ImageViews and before any TextView.
   */
  @NonNull
  public final SwipeRefreshLayout rlApplication;

  @NonNull
  public final TextView tvInbound;

  @NonNull
  public final TextView tvInboundDescription;

  @NonNull
  public final TextView tvInventoryTransfer;

  @NonNull
  public final TextView tvInventoryTransferDescription;

  @NonNull
  public final TextView tvOutbound;

  @NonNull
  public final TextView tvOutboundDescription;

  @NonNull
  public final TextView tvReturnFaultyMeter;

  @NonNull
  public final TextView tvReturnFaultyMeterDescription;

  /**
   * Checked last in bind, so it is reported only when all 17 other views exist.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every view is known to be non-null. Argument
   * order in bind must match this parameter list, since same-typed parameters can be swapped
   * without a compile error.
   */
  private FragmentApplicationWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInbound, @NonNull ConstraintLayout clInventoryTransfer,
      @NonNull ConstraintLayout clOutbound, @NonNull ConstraintLayout clReturnFaultyMeter,
      @NonNull ImageView ivInbound, @NonNull ImageView ivInventoryTransfer,
      @NonNull ImageView ivOutbound, @NonNull ImageView ivReturnFaultyMeter,
      @NonNull SwipeRefreshLayout rlApplication, @NonNull TextView tvInbound,
      @NonNull TextView tvInboundDescription, @NonNull TextView tvInventoryTransfer,
      @NonNull TextView tvInventoryTransferDescription, @NonNull TextView tvOutbound,
      @NonNull TextView tvOutboundDescription, @NonNull TextView tvReturnFaultyMeter,
      @NonNull TextView tvReturnFaultyMeterDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInbound = clInbound;
    this.clInventoryTransfer = clInventoryTransfer;
    this.clOutbound = clOutbound;
    this.clReturnFaultyMeter = clReturnFaultyMeter;
    this.ivInbound = ivInbound;
    this.ivInventoryTransfer = ivInventoryTransfer;
    this.ivOutbound = ivOutbound;
    this.ivReturnFaultyMeter = ivReturnFaultyMeter;
    this.rlApplication = rlApplication;
    this.tvInbound = tvInbound;
    this.tvInboundDescription = tvInboundDescription;
    this.tvInventoryTransfer = tvInventoryTransfer;
    this.tvInventoryTransferDescription = tvInventoryTransferDescription;
    this.tvOutbound = tvOutbound;
    this.tvOutboundDescription = tvOutboundDescription;
    this.tvReturnFaultyMeter = tvReturnFaultyMeter;
    this.tvReturnFaultyMeterDescription = tvReturnFaultyMeterDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes, so whoever adds the
    // root to a container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: false lets the parent shape the layout params, and the
    // actual attach happens by addView only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_application_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationWarehouseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing leaves the block with its ID.
    int id;
    // Each failed lookup breaks to the single throw after this block; a successful pass returns
    // from inside it.
    missingId: {
      // Updating id before every lookup keeps it equal to the ID being searched, which the error
      // path reports.
      id = R.id.cl_inbound;
      ConstraintLayout clInbound = ViewBindings.findChildViewById(rootView, id);
      if (clInbound == null) {
        break missingId;
      }

      id = R.id.cl_inventory_transfer;
      ConstraintLayout clInventoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (clInventoryTransfer == null) {
        break missingId;
      }

      id = R.id.cl_outbound;
      ConstraintLayout clOutbound = ViewBindings.findChildViewById(rootView, id);
      if (clOutbound == null) {
        break missingId;
      }

      id = R.id.cl_return_faulty_meter;
      ConstraintLayout clReturnFaultyMeter = ViewBindings.findChildViewById(rootView, id);
      if (clReturnFaultyMeter == null) {
        break missingId;
      }

      id = R.id.iv_inbound;
      ImageView ivInbound = ViewBindings.findChildViewById(rootView, id);
      if (ivInbound == null) {
        break missingId;
      }

      id = R.id.iv_inventory_transfer;
      ImageView ivInventoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivInventoryTransfer == null) {
        break missingId;
      }

      id = R.id.iv_outbound;
      ImageView ivOutbound = ViewBindings.findChildViewById(rootView, id);
      if (ivOutbound == null) {
        break missingId;
      }

      id = R.id.iv_return_faulty_meter;
      ImageView ivReturnFaultyMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnFaultyMeter == null) {
        break missingId;
      }

      // Looked up as a SwipeRefreshLayout; a view with this ID of another type would throw
      // ClassCastException at the assignment rather than return null.
      id = R.id.rl_application;
      SwipeRefreshLayout rlApplication = ViewBindings.findChildViewById(rootView, id);
      if (rlApplication == null) {
        break missingId;
      }

      // From here TextViews are checked as title and description pairs, in the same group order as
      // the containers.
      id = R.id.tv_inbound;
      TextView tvInbound = ViewBindings.findChildViewById(rootView, id);
      if (tvInbound == null) {
        break missingId;
      }

      id = R.id.tv_inbound_description;
      TextView tvInboundDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInboundDescription == null) {
        break missingId;
      }

      id = R.id.tv_inventory_transfer;
      TextView tvInventoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryTransfer == null) {
        break missingId;
      }

      id = R.id.tv_inventory_transfer_description;
      TextView tvInventoryTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryTransferDescription == null) {
        break missingId;
      }

      id = R.id.tv_outbound;
      TextView tvOutbound = ViewBindings.findChildViewById(rootView, id);
      if (tvOutbound == null) {
        break missingId;
      }

      id = R.id.tv_outbound_description;
      TextView tvOutboundDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundDescription == null) {
        break missingId;
      }

      id = R.id.tv_return_faulty_meter;
      TextView tvReturnFaultyMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnFaultyMeter == null) {
        break missingId;
      }

      id = R.id.tv_return_faulty_meter_description;
      TextView tvReturnFaultyMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnFaultyMeterDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentApplicationWarehouseBinding((ConstraintLayout) rootView, clInbound,
          clInventoryTransfer, clOutbound, clReturnFaultyMeter, ivInbound, ivInventoryTransfer,
          ivOutbound, ivReturnFaultyMeter, rlApplication, tvInbound, tvInboundDescription,
          tvInventoryTransfer, tvInventoryTransferDescription, tvOutbound, tvOutboundDescription,
          tvReturnFaultyMeter, tvReturnFaultyMeterDescription, tvTitle);
    }
    // Reached only after a break. For example, if both tv_outbound and tv_title are absent, id
    // still holds tv_outbound, because the first break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
