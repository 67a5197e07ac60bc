/*
 * Holds typed references to the views of the activity_meter_remove layout. A caller gets an
 * instance in one of two ways: call one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up every required child by ID in a
 * fixed order. It builds the binding only once all of them are found, and the first absent one
 * ends the call with a NullPointerException naming its resource. After construction every field is
 * final and non-null, and getRoot returns the ConstraintLayout the lookups started from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClearableEditText;
import com.zenrelia.fdm.ui.common.ClickableEditText;

public final class ActivityMeterRemoveBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout. It is private, unlike the child fields, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as ConstraintLayout rather than Button, so bind fetches it under that type. If the
   * layout element becomes another view class, the assignment in bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  @NonNull
  public final Button btnStaging;

  @NonNull
  public final ConstraintLayout clConsumerInfo;

  /**
   * etAddress and etConsumerNo are ClickableEditText while the other inputs are ClearableEditText.
   * Each field's type here, in the constructor and in bind must match the element class in the
   * layout, or the typed lookup fails with a cast error.
   */
  @NonNull
  public final ClickableEditText etAddress;

  @NonNull
  public final ClearableEditText etApprovedDemand;

  @NonNull
  public final ClearableEditText etConsumerEmail;

  @NonNull
  public final ClearableEditText etConsumerId;

  @NonNull
  public final ClearableEditText etConsumerMobileNo;

  @NonNull
  public final ClearableEditText etConsumerName;

  @NonNull
  public final ClickableEditText etConsumerNo;

  @NonNull
  public final ClearableEditText etTransferNo;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApprovedDemand;

  @NonNull
  public final TextView tvApprovedDemandMark;

  @NonNull
  public final TextView tvConsumerEmail;

  @NonNull
  public final TextView tvConsumerId;

  @NonNull
  public final TextView tvConsumerInfo;

  @NonNull
  public final TextView tvConsumerMobileNo;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvTransferNo;

  /**
   * Private, so only bind creates instances, and it does so after checking every argument for
   * null. The arguments must stay in the same positions as in the call in bind. Many share a type,
   * so swapping two TextView arguments still compiles but wires the wrong views to the fields.
   */
  private ActivityMeterRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout btnNewMeter, @NonNull Button btnStaging,
      @NonNull ConstraintLayout clConsumerInfo, @NonNull ClickableEditText etAddress,
      @NonNull ClearableEditText etApprovedDemand, @NonNull ClearableEditText etConsumerEmail,
      @NonNull ClearableEditText etConsumerId, @NonNull ClearableEditText etConsumerMobileNo,
      @NonNull ClearableEditText etConsumerName, @NonNull ClickableEditText etConsumerNo,
      @NonNull ClearableEditText etTransferNo, @NonNull NestedScrollView nsvContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvApprovedDemand,
      @NonNull TextView tvApprovedDemandMark, @NonNull TextView tvConsumerEmail,
      @NonNull TextView tvConsumerId, @NonNull TextView tvConsumerInfo,
      @NonNull TextView tvConsumerMobileNo, @NonNull TextView tvConsumerName,
      @NonNull TextView tvConsumerNo, @NonNull TextView tvTransferNo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNewMeter = btnNewMeter;
    this.btnStaging = btnStaging;
    this.clConsumerInfo = clConsumerInfo;
    this.etAddress = etAddress;
    this.etApprovedDemand = etApprovedDemand;
    this.etConsumerEmail = etConsumerEmail;
    this.etConsumerId = etConsumerId;
    this.etConsumerMobileNo = etConsumerMobileNo;
    this.etConsumerName = etConsumerName;
    this.etConsumerNo = etConsumerNo;
    this.etTransferNo = etTransferNo;
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvApprovedDemand = tvApprovedDemand;
    this.tvApprovedDemandMark = tvApprovedDemandMark;
    this.tvConsumerEmail = tvConsumerEmail;
    this.tvConsumerId = tvConsumerId;
    this.tvConsumerInfo = tvConsumerInfo;
    this.tvConsumerMobileNo = tvConsumerMobileNo;
    this.tvConsumerName = tvConsumerName;
    this.tvConsumerNo = tvConsumerNo;
    this.tvTransferNo = tvTransferNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the view that all child lookups were made under.
    return rootView;
  }

  @NonNull
  public static ActivityMeterRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The inflater then has no parent to build the root's layout
    // params from, and the returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeterRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because LayoutInflater.inflate with
    // attachToRoot true returns the parent rather than the inflated view. Passing parent still
    // lets the inflater create layout params for root. Attaching separately below keeps root as
    // the layout's own top view, which bind then casts.
    View root = inflater.inflate(R.layout.activity_meter_remove, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeterRemoveBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the code below the block still
    // holds the ID of the lookup that failed.
    int id;
    // Each null result breaks out past the return to the throw. Lookups run in declaration order
    // and stop at the first miss, so if btn_confirm and toolbar are both absent, only btn_confirm
    // is reported.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views below rootView and returns null when the ID is
      // absent. Its generic result is cast to the declared type at the assignment, so a view with
      // the right ID but the wrong class throws ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_new_meter;
      ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeter == null) {
        break missingId;
      }

      id = R.id.btn_staging;
      Button btnStaging = ViewBindings.findChildViewById(rootView, id);
      if (btnStaging == null) {
        break missingId;
      }

      id = R.id.cl_consumer_info;
      ConstraintLayout clConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clConsumerInfo == null) {
        break missingId;
      }

      id = R.id.et_address;
      ClickableEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_approved_demand;
      ClearableEditText etApprovedDemand = ViewBindings.findChildViewById(rootView, id);
      if (etApprovedDemand == null) {
        break missingId;
      }

      id = R.id.et_consumer_email;
      ClearableEditText etConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerEmail == null) {
        break missingId;
      }

      id = R.id.et_consumer_id;
      ClearableEditText etConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerId == null) {
        break missingId;
      }

      id = R.id.et_consumer_mobile_no;
      ClearableEditText etConsumerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerMobileNo == null) {
        break missingId;
      }

      id = R.id.et_consumer_name;
      ClearableEditText etConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerName == null) {
        break missingId;
      }

      id = R.id.et_consumer_no;
      ClickableEditText etConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNo == null) {
        break missingId;
      }

      id = R.id.et_transfer_no;
      ClearableEditText etTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNo == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_approved_demand;
      TextView tvApprovedDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedDemand == null) {
        break missingId;
      }

      id = R.id.tv_approved_demand_mark;
      TextView tvApprovedDemandMark = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedDemandMark == null) {
        break missingId;
      }

      id = R.id.tv_consumer_email;
      TextView tvConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerEmail == null) {
        break missingId;
      }

      id = R.id.tv_consumer_id;
      TextView tvConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerId == null) {
        break missingId;
      }

      id = R.id.tv_consumer_info;
      TextView tvConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerInfo == null) {
        break missingId;
      }

      id = R.id.tv_consumer_mobile_no;
      TextView tvConsumerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_consumer_name;
      TextView tvConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerName == null) {
        break missingId;
      }

      id = R.id.tv_consumer_no;
      TextView tvConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerNo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_no;
      TextView tvTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's top element is a
      // ConstraintLayout, and another root type throws ClassCastException here even with every
      // child present.
      return new ActivityMeterRemoveBinding((ConstraintLayout) rootView, btnConfirm, btnNewMeter,
          btnStaging, clConsumerInfo, etAddress, etApprovedDemand, etConsumerEmail, etConsumerId,
          etConsumerMobileNo, etConsumerName, etConsumerNo, etTransferNo, nsvContent, toolbar,
          tvAddress, tvApprovedDemand, tvApprovedDemandMark, tvConsumerEmail, tvConsumerId,
          tvConsumerInfo, tvConsumerMobileNo, tvConsumerName, tvConsumerNo, tvTransferNo);
    }
    // This yields the full resource name. For example, a layout without btn_confirm gives "Missing
    // required view with ID: com.zenrelia.fdm:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
