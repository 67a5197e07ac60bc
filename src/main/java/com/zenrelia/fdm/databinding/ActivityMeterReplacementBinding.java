/*
 * Holds typed references to the root and the named child views of the activity_meter_replacement
 * layout, so callers can reach each widget through a field instead of repeated id lookups. Control
 * enters through one of the two inflate overloads or directly through bind. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind resolves each child by id,
 * throws a NullPointerException naming the first id it cannot find, and otherwise passes the found
 * views to the private constructor. Each field is final and set once, so a binding stays tied to
 * the view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClearableEditText;
import com.zenrelia.fdm.ui.common.ClickableEditText;

/**
 * Immutable holder for one inflated view tree; a new instance is needed for each new tree, since
 * the fields cannot be re-pointed.
 */
public final class ActivityMeterReplacementBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout in bind; it is private and exposed through getRoot,
   * unlike the child fields, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child view fields follow; each is assigned once from a successful lookup in bind, so none is
   * null after construction. Each declared type must match the class of the view with that id, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as a ConstraintLayout rather than a Button, so anything wired to it works through the
   * View and ViewGroup API of that container.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  @NonNull
  public final Button btnStaging;

  @NonNull
  public final ConstraintLayout clConsumerInfo;

  @NonNull
  public final ConstraintLayout clCt;

  @NonNull
  public final ConstraintLayout clMeterType;

  @NonNull
  public final ConstraintLayout clPt;

  /**
   * Edit fields use two types, ClickableEditText and ClearableEditText; changing a field between
   * them requires the view with that id to be of the new class.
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
  public final ClickableEditText etLocation;

  @NonNull
  public final ClickableEditText etNewMeterNo;

  @NonNull
  public final ClickableEditText etNote;

  @NonNull
  public final ClickableEditText etOldEnergy;

  @NonNull
  public final ClickableEditText etOldMeterNo;

  @NonNull
  public final ClearableEditText etTransferNo;

  /**
   * A ConstraintLayout Guideline, bound like the visible widgets and required in the same way.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Picture image fields: pictures 2 to 4 have a left and a right image view, pictures 1 and 5
   * only a right one.
   */
  @NonNull
  public final ImageView ivPicture1Right;

  @NonNull
  public final ImageView ivPicture2Left;

  @NonNull
  public final ImageView ivPicture2Right;

  @NonNull
  public final ImageView ivPicture3Left;

  @NonNull
  public final ImageView ivPicture3Right;

  @NonNull
  public final ImageView ivPicture4Left;

  @NonNull
  public final ImageView ivPicture4Right;

  @NonNull
  public final ImageView ivPicture5Right;

  /**
   * Two separate NestedScrollView fields; nsvContent and scrollNote are looked up under different
   * ids.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * The androidx.appcompat Toolbar type, not the platform android.widget.Toolbar.
   */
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

  /**
   * tvCt, tvCtRe and tvCtSelect form a set that parallels tvPt, tvPtRe and tvPtSelect further
   * down.
   */
  @NonNull
  public final TextView tvCt;

  @NonNull
  public final TextView tvCtRe;

  @NonNull
  public final TextView tvCtSelect;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMeterType;

  @NonNull
  public final TextView tvNewMeterInfo;

  @NonNull
  public final TextView tvNewMeterNo;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOldEnergy;

  @NonNull
  public final TextView tvOldMeterInfo;

  @NonNull
  public final TextView tvOldMeterNo;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPicture1;

  @NonNull
  public final TextView tvPicture1Note;

  @NonNull
  public final TextView tvPicture2;

  @NonNull
  public final TextView tvPicture2Note;

  @NonNull
  public final TextView tvPicture3;

  @NonNull
  public final TextView tvPicture3Note;

  @NonNull
  public final TextView tvPicture4;

  @NonNull
  public final TextView tvPicture4Note;

  @NonNull
  public final TextView tvPicture5;

  @NonNull
  public final TextView tvPicture5Note;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvPtRe;

  @NonNull
  public final TextView tvPtSelect;

  @NonNull
  public final TextView tvPtctNote;

  @NonNull
  public final TextView tvRatio;

  /**
   * The reject-reason and submit-error-reason fields each pair a label view with a detail view.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  @NonNull
  public final TextView tvSitePhotos;

  @NonNull
  public final TextView tvSubmitErrorReason;

  @NonNull
  public final TextView tvSubmitErrorReasonDetail;

  @NonNull
  public final TextView tvTransferNo;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance. The annotations are not checked at run
   * time; non-null values rest on bind returning early for any missing view. Parameter order must
   * match the argument order in bind.
   */
  private ActivityMeterReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout btnNewMeter, @NonNull Button btnStaging,
      @NonNull ConstraintLayout clConsumerInfo, @NonNull ConstraintLayout clCt,
      @NonNull ConstraintLayout clMeterType, @NonNull ConstraintLayout clPt,
      @NonNull ClickableEditText etAddress, @NonNull ClearableEditText etApprovedDemand,
      @NonNull ClearableEditText etConsumerEmail, @NonNull ClearableEditText etConsumerId,
      @NonNull ClearableEditText etConsumerMobileNo, @NonNull ClearableEditText etConsumerName,
      @NonNull ClickableEditText etConsumerNo, @NonNull ClickableEditText etLocation,
      @NonNull ClickableEditText etNewMeterNo, @NonNull ClickableEditText etNote,
      @NonNull ClickableEditText etOldEnergy, @NonNull ClickableEditText etOldMeterNo,
      @NonNull ClearableEditText etTransferNo, @NonNull Guideline guideline,
      @NonNull ImageView ivPicture1Right, @NonNull ImageView ivPicture2Left,
      @NonNull ImageView ivPicture2Right, @NonNull ImageView ivPicture3Left,
      @NonNull ImageView ivPicture3Right, @NonNull ImageView ivPicture4Left,
      @NonNull ImageView ivPicture4Right, @NonNull ImageView ivPicture5Right,
      @NonNull NestedScrollView nsvContent, @NonNull NestedScrollView scrollNote,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvApprovedDemand,
      @NonNull TextView tvApprovedDemandMark, @NonNull TextView tvConsumerEmail,
      @NonNull TextView tvConsumerId, @NonNull TextView tvConsumerInfo,
      @NonNull TextView tvConsumerMobileNo, @NonNull TextView tvConsumerName,
      @NonNull TextView tvConsumerNo, @NonNull TextView tvCt, @NonNull TextView tvCtRe,
      @NonNull TextView tvCtSelect, @NonNull TextView tvLocation, @NonNull TextView tvMeterType,
      @NonNull TextView tvNewMeterInfo, @NonNull TextView tvNewMeterNo, @NonNull TextView tvNotes,
      @NonNull TextView tvOldEnergy, @NonNull TextView tvOldMeterInfo,
      @NonNull TextView tvOldMeterNo, @NonNull TextView tvOtherInfo, @NonNull TextView tvPicture1,
      @NonNull TextView tvPicture1Note, @NonNull TextView tvPicture2,
      @NonNull TextView tvPicture2Note, @NonNull TextView tvPicture3,
      @NonNull TextView tvPicture3Note, @NonNull TextView tvPicture4,
      @NonNull TextView tvPicture4Note, @NonNull TextView tvPicture5,
      @NonNull TextView tvPicture5Note, @NonNull TextView tvPt, @NonNull TextView tvPtRe,
      @NonNull TextView tvPtSelect, @NonNull TextView tvPtctNote, @NonNull TextView tvRatio,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail,
      @NonNull TextView tvSitePhotos, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTransferNo,
      @NonNull TextView tvType) {
    // Plain assignments with no copying or checks; the binding holds the same view objects that
    // live in the tree.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNewMeter = btnNewMeter;
    this.btnStaging = btnStaging;
    this.clConsumerInfo = clConsumerInfo;
    this.clCt = clCt;
    this.clMeterType = clMeterType;
    this.clPt = clPt;
    this.etAddress = etAddress;
    this.etApprovedDemand = etApprovedDemand;
    this.etConsumerEmail = etConsumerEmail;
    this.etConsumerId = etConsumerId;
    this.etConsumerMobileNo = etConsumerMobileNo;
    this.etConsumerName = etConsumerName;
    this.etConsumerNo = etConsumerNo;
    this.etLocation = etLocation;
    this.etNewMeterNo = etNewMeterNo;
    this.etNote = etNote;
    this.etOldEnergy = etOldEnergy;
    this.etOldMeterNo = etOldMeterNo;
    this.etTransferNo = etTransferNo;
    this.guideline = guideline;
    this.ivPicture1Right = ivPicture1Right;
    this.ivPicture2Left = ivPicture2Left;
    this.ivPicture2Right = ivPicture2Right;
    this.ivPicture3Left = ivPicture3Left;
    this.ivPicture3Right = ivPicture3Right;
    this.ivPicture4Left = ivPicture4Left;
    this.ivPicture4Right = ivPicture4Right;
    this.ivPicture5Right = ivPicture5Right;
    this.nsvContent = nsvContent;
    this.scrollNote = scrollNote;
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
    this.tvCt = tvCt;
    this.tvCtRe = tvCtRe;
    this.tvCtSelect = tvCtSelect;
    this.tvLocation = tvLocation;
    this.tvMeterType = tvMeterType;
    this.tvNewMeterInfo = tvNewMeterInfo;
    this.tvNewMeterNo = tvNewMeterNo;
    this.tvNotes = tvNotes;
    this.tvOldEnergy = tvOldEnergy;
    this.tvOldMeterInfo = tvOldMeterInfo;
    this.tvOldMeterNo = tvOldMeterNo;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPicture1 = tvPicture1;
    this.tvPicture1Note = tvPicture1Note;
    this.tvPicture2 = tvPicture2;
    this.tvPicture2Note = tvPicture2Note;
    this.tvPicture3 = tvPicture3;
    this.tvPicture3Note = tvPicture3Note;
    this.tvPicture4 = tvPicture4;
    this.tvPicture4Note = tvPicture4Note;
    this.tvPicture5 = tvPicture5;
    this.tvPicture5Note = tvPicture5Note;
    this.tvPt = tvPt;
    this.tvPtRe = tvPtRe;
    this.tvPtSelect = tvPtSelect;
    this.tvPtctNote = tvPtctNote;
    this.tvRatio = tvRatio;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonDetail = tvRejectReasonDetail;
    this.tvSitePhotos = tvSitePhotos;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
    this.tvTransferNo = tvTransferNo;
    this.tvType = tvType;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a caller sets as content or adds to a parent; it is the view given to bind,
    // not a copy.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching. With a null parent,
   * LayoutInflater does not create layout params from the root element's layout attributes, and
   * the caller must place the returned root themselves.
   */
  @NonNull
  public static ActivityMeterReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent lets LayoutInflater build layout params
   * for the root from that parent's type even when attachToParent is false. Precondition: parent
   * must be non-null when attachToParent is true, or the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityMeterReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because LayoutInflater.inflate with attach set to true returns
    // the parent rather than the inflated root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_meter_replacement, parent, false);
    if (attachToParent) {
      // addView without explicit params keeps the layout params that inflate already set on root,
      // so the result matches attaching during inflation.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view failure in bind leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * and does not match rootView itself. The generic return type is inferred from each local
   * variable, so a view of the wrong class fails with ClassCastException at that assignment, and
   * that exception is not caught here.
   */
  @NonNull
  public static ActivityMeterReplacementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    // A labeled block: break jumps past the block to the error code, and id still holds the id
    // that was being sought. Example: if btn_confirm is found but btn_new_meter is not, the break
    // happens with id equal to R.id.btn_new_meter, and the message ends with that id's full
    // resource name.
    missingId: {
      // id is set before each lookup, not after, so on failure it names the view just searched for
      // rather than the last one found.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_new_meter;
      // Looked up as a ConstraintLayout to match the btnNewMeter field type; a Button under this
      // id would throw ClassCastException.
      ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeter == null) {
        break missingId;
      }

      id = R.id.btn_staging;
      Button btnStaging = ViewBindings.findChildViewById(rootView, id);
      if (btnStaging == null) {
        break missingId;
      }

      // The cl_ containers come after the buttons; lookup order sets which id is reported when
      // several are missing, since only the first one in this sequence is named.
      id = R.id.cl_consumer_info;
      ConstraintLayout clConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clConsumerInfo == null) {
        break missingId;
      }

      id = R.id.cl_ct;
      ConstraintLayout clCt = ViewBindings.findChildViewById(rootView, id);
      if (clCt == null) {
        break missingId;
      }

      id = R.id.cl_meter_type;
      ConstraintLayout clMeterType = ViewBindings.findChildViewById(rootView, id);
      if (clMeterType == null) {
        break missingId;
      }

      id = R.id.cl_pt;
      ConstraintLayout clPt = ViewBindings.findChildViewById(rootView, id);
      if (clPt == null) {
        break missingId;
      }

      // et_address is read as a ClickableEditText, while et_approved_demand below is a
      // ClearableEditText; each call site's local type fixes the expected class.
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

      id = R.id.et_location;
      ClickableEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_new_meter_no;
      ClickableEditText etNewMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etNewMeterNo == null) {
        break missingId;
      }

      id = R.id.et_note;
      ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_old_energy;
      ClickableEditText etOldEnergy = ViewBindings.findChildViewById(rootView, id);
      if (etOldEnergy == null) {
        break missingId;
      }

      id = R.id.et_old_meter_no;
      ClickableEditText etOldMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etOldMeterNo == null) {
        break missingId;
      }

      id = R.id.et_transfer_no;
      ClearableEditText etTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNo == null) {
        break missingId;
      }

      // The guideline is required like the others; removing it from the layout fails binding even
      // though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Picture image lookups run in picture-number order, with left before right where both
      // exist.
      id = R.id.iv_picture1_right;
      ImageView ivPicture1Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1Right == null) {
        break missingId;
      }

      id = R.id.iv_picture2_left;
      ImageView ivPicture2Left = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture2Left == null) {
        break missingId;
      }

      id = R.id.iv_picture2_right;
      ImageView ivPicture2Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture2Right == null) {
        break missingId;
      }

      id = R.id.iv_picture3_left;
      ImageView ivPicture3Left = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture3Left == null) {
        break missingId;
      }

      id = R.id.iv_picture3_right;
      ImageView ivPicture3Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture3Right == null) {
        break missingId;
      }

      id = R.id.iv_picture4_left;
      ImageView ivPicture4Left = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture4Left == null) {
        break missingId;
      }

      id = R.id.iv_picture4_right;
      ImageView ivPicture4Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture4Right == null) {
        break missingId;
      }

      id = R.id.iv_picture5_right;
      ImageView ivPicture5Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture5Right == null) {
        break missingId;
      }

      // Both NestedScrollView ids are looked up on rootView itself, not inside nsvContent, so each
      // can sit anywhere under the root.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.scroll_note;
      NestedScrollView scrollNote = ViewBindings.findChildViewById(rootView, id);
      if (scrollNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type fixes the expected class as the appcompat Toolbar, so the view under
      // this id must be that class or a subclass.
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

      // CT-related text views, checked in the same order as their fields.
      id = R.id.tv_ct;
      TextView tvCt = ViewBindings.findChildViewById(rootView, id);
      if (tvCt == null) {
        break missingId;
      }

      id = R.id.tv_ct_re;
      TextView tvCtRe = ViewBindings.findChildViewById(rootView, id);
      if (tvCtRe == null) {
        break missingId;
      }

      id = R.id.tv_ct_select;
      TextView tvCtSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCtSelect == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_meter_type;
      TextView tvMeterType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterType == null) {
        break missingId;
      }

      id = R.id.tv_new_meter_info;
      TextView tvNewMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeterInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_meter_no;
      TextView tvNewMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeterNo == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_old_energy;
      TextView tvOldEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvOldEnergy == null) {
        break missingId;
      }

      id = R.id.tv_old_meter_info;
      TextView tvOldMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMeterInfo == null) {
        break missingId;
      }

      id = R.id.tv_old_meter_no;
      TextView tvOldMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMeterNo == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      // Picture label and note views alternate here, each label followed by its note.
      id = R.id.tv_picture1;
      TextView tvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1 == null) {
        break missingId;
      }

      id = R.id.tv_picture1_note;
      TextView tvPicture1Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1Note == null) {
        break missingId;
      }

      id = R.id.tv_picture2;
      TextView tvPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2 == null) {
        break missingId;
      }

      id = R.id.tv_picture2_note;
      TextView tvPicture2Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2Note == null) {
        break missingId;
      }

      id = R.id.tv_picture3;
      TextView tvPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture3 == null) {
        break missingId;
      }

      id = R.id.tv_picture3_note;
      TextView tvPicture3Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture3Note == null) {
        break missingId;
      }

      id = R.id.tv_picture4;
      TextView tvPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture4 == null) {
        break missingId;
      }

      id = R.id.tv_picture4_note;
      TextView tvPicture4Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture4Note == null) {
        break missingId;
      }

      id = R.id.tv_picture5;
      TextView tvPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture5 == null) {
        break missingId;
      }

      id = R.id.tv_picture5_note;
      TextView tvPicture5Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture5Note == null) {
        break missingId;
      }

      // PT-related text views, mirroring the CT lookups above.
      id = R.id.tv_pt;
      TextView tvPt = ViewBindings.findChildViewById(rootView, id);
      if (tvPt == null) {
        break missingId;
      }

      id = R.id.tv_pt_re;
      TextView tvPtRe = ViewBindings.findChildViewById(rootView, id);
      if (tvPtRe == null) {
        break missingId;
      }

      id = R.id.tv_pt_select;
      TextView tvPtSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPtSelect == null) {
        break missingId;
      }

      id = R.id.tv_ptct_note;
      TextView tvPtctNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPtctNote == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // Reject-reason and submit-error views are required as well; binding fails if any one is
      // absent, even if a caller never shows it.
      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason_detail;
      TextView tvRejectReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_site_photos;
      TextView tvSitePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePhotos == null) {
        break missingId;
      }

      id = R.id.tv_submit_error_reason;
      TextView tvSubmitErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitErrorReason == null) {
        break missingId;
      }

      id = R.id.tv_submit_error_reason_detail;
      TextView tvSubmitErrorReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitErrorReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfer_no;
      TextView tvTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNo == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor call means every lookup in this block found its
      // view.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups succeed; a root of another class
      // throws ClassCastException here rather than the missing-view NullPointerException. Many
      // arguments share the TextView type, so swapping two in this list would still compile and
      // wire the wrong views to the fields.
      return new ActivityMeterReplacementBinding((ConstraintLayout) rootView, btnConfirm,
          btnNewMeter, btnStaging, clConsumerInfo, clCt, clMeterType, clPt, etAddress,
          etApprovedDemand, etConsumerEmail, etConsumerId, etConsumerMobileNo, etConsumerName,
          etConsumerNo, etLocation, etNewMeterNo, etNote, etOldEnergy, etOldMeterNo, etTransferNo,
          guideline, ivPicture1Right, ivPicture2Left, ivPicture2Right, ivPicture3Left,
          ivPicture3Right, ivPicture4Left, ivPicture4Right, ivPicture5Right, nsvContent, scrollNote,
          toolbar, tvAddress, tvApprovedDemand, tvApprovedDemandMark, tvConsumerEmail, tvConsumerId,
          tvConsumerInfo, tvConsumerMobileNo, tvConsumerName, tvConsumerNo, tvCt, tvCtRe, tvCtSelect,
          tvLocation, tvMeterType, tvNewMeterInfo, tvNewMeterNo, tvNotes, tvOldEnergy, tvOldMeterInfo,
          tvOldMeterNo, tvOtherInfo, tvPicture1, tvPicture1Note, tvPicture2, tvPicture2Note,
          tvPicture3, tvPicture3Note, tvPicture4, tvPicture4Note, tvPicture5, tvPicture5Note, tvPt,
          tvPtRe, tvPtSelect, tvPtctNote, tvRatio, tvRejectReason, tvRejectReasonDetail,
          tvSitePhotos, tvSubmitErrorReason, tvSubmitErrorReasonDetail, tvTransferNo, tvType);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so the message names the layout id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; a caller either gets all
    // views or this exception, whose message ends with the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
