/*
 * Binds the item_record layout to typed view references. inflate builds the tree from
 * R.layout.item_record and hands its root to bind, which looks up twelve TextView children by id
 * and passes them, with the root, to the private constructor. Binding is all or nothing: the
 * caller gets either an object whose every field is non-null, or an exception naming the first id
 * that was not found. The instance holds only these final references, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

public final class ItemRecordBinding implements ViewBinding {
  /**
   * Kept so that getRoot can return the root; its type is set by the ConstraintLayout cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind calls the constructor
   * only after every lookup returned non-null, so no field is ever null on a built instance.
   */
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDcuAmount;

  @NonNull
  public final TextView tvDcuAmountNum;

  @NonNull
  public final TextView tvMeterAmount;

  @NonNull
  public final TextView tvMeterAmountNum;

  @NonNull
  public final TextView tvModuleAmount;

  @NonNull
  public final TextView tvModuleAmountNum;

  @NonNull
  public final TextView tvSimAmount;

  @NonNull
  public final TextView tvSimAmountNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance, and that keeps the non-null guarantee
   * on every field.
   */
  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDcuAmount, @NonNull TextView tvDcuAmountNum,
      @NonNull TextView tvMeterAmount, @NonNull TextView tvMeterAmountNum,
      @NonNull TextView tvModuleAmount, @NonNull TextView tvModuleAmountNum,
      @NonNull TextView tvSimAmount, @NonNull TextView tvSimAmountNum, @NonNull TextView tvSource,
      @NonNull TextView tvSourceTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvDcuAmount = tvDcuAmount;
    this.tvDcuAmountNum = tvDcuAmountNum;
    this.tvMeterAmount = tvMeterAmount;
    this.tvMeterAmountNum = tvMeterAmountNum;
    this.tvModuleAmount = tvModuleAmount;
    this.tvModuleAmountNum = tvModuleAmountNum;
    this.tvSimAmount = tvSimAmount;
    this.tvSimAmountNum = tvSimAmountNum;
    this.tvSource = tvSource;
    this.tvSourceTitle = tvSourceTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so that layout params can
    // be made for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child id throws when the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. If tv_dcu_amount is absent, id still holds R.id.tv_dcu_amount
      // when the break runs, the ten later lookups are skipped, and the message names that id.
      id = R.id.tv_create_time;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is the only signal for a missing view here.
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_dcu_amount;
      TextView tvDcuAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuAmount == null) {
        break missingId;
      }

      id = R.id.tv_dcu_amount_num;
      TextView tvDcuAmountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuAmountNum == null) {
        break missingId;
      }

      id = R.id.tv_meter_amount;
      TextView tvMeterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterAmount == null) {
        break missingId;
      }

      id = R.id.tv_meter_amount_num;
      TextView tvMeterAmountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterAmountNum == null) {
        break missingId;
      }

      id = R.id.tv_module_amount;
      TextView tvModuleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleAmount == null) {
        break missingId;
      }

      id = R.id.tv_module_amount_num;
      TextView tvModuleAmountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleAmountNum == null) {
        break missingId;
      }

      id = R.id.tv_sim_amount;
      TextView tvSimAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSimAmount == null) {
        break missingId;
      }

      id = R.id.tv_sim_amount_num;
      TextView tvSimAmountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSimAmountNum == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and the missing-id path never checks for that.
      return new ItemRecordBinding((ConstraintLayout) rootView, tvCreateTime, tvDcuAmount,
          tvDcuAmountNum, tvMeterAmount, tvMeterAmountNum, tvModuleAmount, tvModuleAmountNum,
          tvSimAmount, tvSimAmountNum, tvSource, tvSourceTitle, tvType);
    }
    // getResourceName gives the full name, e.g. "com.zenrelia.fdm:id/tv_type", so the message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
