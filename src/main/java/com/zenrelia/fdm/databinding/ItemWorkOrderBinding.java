/*
 * Binds the item_work_order layout to one ImageView, ivLevel, and seven TextViews. inflate creates
 * the tree from R.layout.item_work_order, adds it to the parent only when attachToParent is true,
 * and passes the root to bind. bind resolves the eight ids in order. When all are present, it
 * casts the root to ConstraintLayout and builds the binding. Otherwise it stops at the first
 * missing id and throws a NullPointerException whose message holds that id's resource name.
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

public final class ItemWorkOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once built, because the constructor runs only after
   * each lookup succeeded.
   */
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only path to an instance and every argument has already been
   * null-checked.
   */
  private ItemWorkOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvAddress, @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo,
      @NonNull TextView tvPlanName, @NonNull TextView tvStartEndTime, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvAddress = tvAddress;
    this.tvConsumerName = tvConsumerName;
    this.tvConsumerNo = tvConsumerNo;
    this.tvPlanName = tvPlanName;
    this.tvStartEndTime = tvStartEndTime;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and the addView below
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With eight lookups, a layout lacking only tv_start_end_time passes the first five, breaks
      // at the sixth, and never checks tv_status or tv_type.
      id = R.id.iv_level;
      // If the view under iv_level is not an ImageView, the generic lookup's assignment throws
      // ClassCastException instead of reaching the break.
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemWorkOrderBinding((ConstraintLayout) rootView, ivLevel, tvAddress,
          tvConsumerName, tvConsumerNo, tvPlanName, tvStartEndTime, tvStatus, tvType);
    }
    // The message gives the full resource name, e.g. "com.zenrelia.fdm:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
