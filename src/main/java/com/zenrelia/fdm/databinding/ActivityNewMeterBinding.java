/*
 * Wraps one inflated screen layout and exposes its child views as typed, non-null fields, so
 * callers never look views up by id themselves. Control goes in one direction: either inflate
 * overload builds the view tree from R.layout.activity_new_meter and hands its root to bind, and
 * bind resolves each required id under that root and passes the results to the private
 * constructor. The object holds only references and no other state. A binding exists only when
 * every listed id was found under the root and the root is a ConstraintLayout; otherwise bind
 * throws and no object is made.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Holds the views of one inflated tree, and no two bindings share views unless bind is called
 * twice on the same root. Every field is final and set exactly once in the constructor, so a
 * binding can be kept for the lifetime of its views. Field, parameter, assignment and lookup lists
 * all follow the same alphabetical order, which makes a missing entry easy to spot when a view is
 * added or removed.
 */
public final class ActivityNewMeterBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding contract's View
   * return type to ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is non-null because bind aborts before construction
   * when any lookup returns null.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Despite the btn prefix, this view is held as a ConstraintLayout, so callers get the container
   * type and not a Button; any click handling is attached to the container.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  /**
   * Four picture buttons share one naming scheme, and the digit in the name is the only link
   * between a button and the ivPicture and tvPicture fields with the same digit.
   */
  @NonNull
  public final ImageButton btnPicture1;

  @NonNull
  public final ImageButton btnPicture2;

  @NonNull
  public final ImageButton btnPicture3;

  @NonNull
  public final ImageButton btnPicture4;

  /**
   * A second Button alongside btnConfirm; the binding itself attaches no listeners, so the owning
   * screen decides what each one does.
   */
  @NonNull
  public final Button btnStaging;

  /**
   * These four containers group other views in the layout; the binding keeps them so callers can
   * show, hide or style a whole group through one reference.
   */
  @NonNull
  public final ConstraintLayout clConsumerInfo;

  @NonNull
  public final ConstraintLayout clCt;

  @NonNull
  public final ConstraintLayout clMeterType;

  @NonNull
  public final ConstraintLayout clPt;

  /**
   * Text inputs use two project types, ClickableEditText and ClearableEditText, and each field is
   * typed as the one its lookup returns, so callers reach that type's members without a cast.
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

  /**
   * Last of the text inputs; the mix of ClickableEditText and ClearableEditText across these
   * fields must match the layout, or the cast in bind fails.
   */
  @NonNull
  public final ClearableEditText etTransferNo;

  /**
   * Guidelines take part in constraint layout only, yet bind still requires this one, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Image views are named by picture number and side; three numbers have both a Left and a Right
   * view, while picture 4 has only a Right view.
   */
  @NonNull
  public final ImageView ivPicture1Left;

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
  public final ImageView ivPicture4Right;

  /**
   * Two separate NestedScrollView instances: this one and scrollNote below, each with its own
   * scroll state.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * Typed as the androidx.appcompat Toolbar, which is the type
   * AppCompatActivity.setSupportActionBar accepts, unlike android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Labels and read-only texts follow; each is held as a plain TextView, so the binding does not
   * care which TextView subclass the layout actually uses.
   */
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
  public final TextView tvCt;

  @NonNull
  public final TextView tvCtRe;

  @NonNull
  public final TextView tvCtSelect;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMeterInfo;

  @NonNull
  public final TextView tvMeterType;

  @NonNull
  public final TextView tvNewMeterNo;

  @NonNull
  public final TextView tvNotes;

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
  public final TextView tvPt;

  @NonNull
  public final TextView tvPtRe;

  @NonNull
  public final TextView tvPtSelect;

  /**
   * Held like the other labels; its name combines the pt and ct prefixes used by the tvPt and tvCt
   * fields.
   */
  @NonNull
  public final TextView tvPtctNote;

  @NonNull
  public final TextView tvRatio;

  /**
   * Reason and error-detail texts come in label/detail pairs, and both halves of each pair are
   * required by bind.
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

  /**
   * Last field in the alphabetical order; a new view added after it must also be appended at the
   * end of the constructor's parameters and of the argument list in bind.
   */
  @NonNull
  public final TextView tvType;

  /**
   * Private so the only way to get an instance is through bind or inflate, which guarantees each
   * argument came from a lookup that returned non-null. Arguments are positional and many share a
   * type, so swapping two TextView arguments would compile and silently bind the wrong views.
   */
  private ActivityNewMeterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout btnNewMeter, @NonNull ImageButton btnPicture1,
      @NonNull ImageButton btnPicture2, @NonNull ImageButton btnPicture3,
      @NonNull ImageButton btnPicture4, @NonNull Button btnStaging,
      @NonNull ConstraintLayout clConsumerInfo, @NonNull ConstraintLayout clCt,
      @NonNull ConstraintLayout clMeterType, @NonNull ConstraintLayout clPt,
      @NonNull ClickableEditText etAddress, @NonNull ClearableEditText etApprovedDemand,
      @NonNull ClearableEditText etConsumerEmail, @NonNull ClearableEditText etConsumerId,
      @NonNull ClearableEditText etConsumerMobileNo, @NonNull ClearableEditText etConsumerName,
      @NonNull ClickableEditText etConsumerNo, @NonNull ClickableEditText etLocation,
      @NonNull ClickableEditText etNewMeterNo, @NonNull ClickableEditText etNote,
      @NonNull ClearableEditText etTransferNo, @NonNull Guideline guideline,
      @NonNull ImageView ivPicture1Left, @NonNull ImageView ivPicture1Right,
      @NonNull ImageView ivPicture2Left, @NonNull ImageView ivPicture2Right,
      @NonNull ImageView ivPicture3Left, @NonNull ImageView ivPicture3Right,
      @NonNull ImageView ivPicture4Right, @NonNull NestedScrollView nsvContent,
      @NonNull NestedScrollView scrollNote, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvApprovedDemand, @NonNull TextView tvApprovedDemandMark,
      @NonNull TextView tvConsumerEmail, @NonNull TextView tvConsumerId,
      @NonNull TextView tvConsumerInfo, @NonNull TextView tvConsumerMobileNo,
      @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo, @NonNull TextView tvCt,
      @NonNull TextView tvCtRe, @NonNull TextView tvCtSelect, @NonNull TextView tvLocation,
      @NonNull TextView tvMeterInfo, @NonNull TextView tvMeterType, @NonNull TextView tvNewMeterNo,
      @NonNull TextView tvNotes, @NonNull TextView tvOtherInfo, @NonNull TextView tvPicture1,
      @NonNull TextView tvPicture1Note, @NonNull TextView tvPicture2,
      @NonNull TextView tvPicture2Note, @NonNull TextView tvPicture3,
      @NonNull TextView tvPicture3Note, @NonNull TextView tvPicture4,
      @NonNull TextView tvPicture4Note, @NonNull TextView tvPt, @NonNull TextView tvPtRe,
      @NonNull TextView tvPtSelect, @NonNull TextView tvPtctNote, @NonNull TextView tvRatio,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail,
      @NonNull TextView tvSitePhotos, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTransferNo,
      @NonNull TextView tvType) {
    // Assignments only; nothing is validated here because bind has already rejected nulls before
    // calling.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNewMeter = btnNewMeter;
    this.btnPicture1 = btnPicture1;
    this.btnPicture2 = btnPicture2;
    this.btnPicture3 = btnPicture3;
    this.btnPicture4 = btnPicture4;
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
    this.etTransferNo = etTransferNo;
    this.guideline = guideline;
    this.ivPicture1Left = ivPicture1Left;
    this.ivPicture1Right = ivPicture1Right;
    this.ivPicture2Left = ivPicture2Left;
    this.ivPicture2Right = ivPicture2Right;
    this.ivPicture3Left = ivPicture3Left;
    this.ivPicture3Right = ivPicture3Right;
    this.ivPicture4Right = ivPicture4Right;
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
    this.tvMeterInfo = tvMeterInfo;
    this.tvMeterType = tvMeterType;
    this.tvNewMeterNo = tvNewMeterNo;
    this.tvNotes = tvNotes;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPicture1 = tvPicture1;
    this.tvPicture1Note = tvPicture1Note;
    this.tvPicture2 = tvPicture2;
    this.tvPicture2Note = tvPicture2Note;
    this.tvPicture3 = tvPicture3;
    this.tvPicture3Note = tvPicture3Note;
    this.tvPicture4 = tvPicture4;
    this.tvPicture4Note = tvPicture4Note;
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
   * Returns the same object that was passed to bind, so for a binding made by inflate with
   * attachToParent true this is the child that was added to the parent, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, giving a detached tree that the caller
   * must place, for example with an activity's setContentView.
   */
  @NonNull
  public static ActivityNewMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent; with a null parent and true, parent.addView throws
   * a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityNewMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, because with true the inflater returns the parent
    // rather than the layout root and bind would then search the wrong view. Passing the parent
    // still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_new_meter, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root while still
    // adding it to the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so lookups run on the same tree whether or not it has been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves all seventy-one required ids under rootView and stops at the first one that is
   * absent. Can be called on any view whose children carry these ids, not only on a tree from
   * inflate, but the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityNewMeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, so one exit
    // handles every missing id without repeating the error code.
    missingId: {
      // Lookups run in the same order as the fields. Worked example: if both tv_ratio and tv_type
      // are missing, the loop stops at tv_ratio first, id holds R.id.tv_ratio, and only that name
      // appears in the exception.
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none carries the id. Its result is generic, so a view found with the right id but the
      // wrong class fails here with a ClassCastException and not with the missing-id error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_new_meter;
      ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeter == null) {
        break missingId;
      }

      id = R.id.btn_picture1;
      ImageButton btnPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture1 == null) {
        break missingId;
      }

      id = R.id.btn_picture2;
      ImageButton btnPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture2 == null) {
        break missingId;
      }

      id = R.id.btn_picture3;
      ImageButton btnPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture3 == null) {
        break missingId;
      }

      id = R.id.btn_picture4;
      ImageButton btnPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture4 == null) {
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

      id = R.id.et_transfer_no;
      ClearableEditText etTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNo == null) {
        break missingId;
      }

      // Required even though a Guideline draws nothing; a layout without R.id.guideline makes bind
      // fail.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_picture1_left;
      ImageView ivPicture1Left = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1Left == null) {
        break missingId;
      }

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

      id = R.id.iv_picture4_right;
      ImageView ivPicture4Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture4Right == null) {
        break missingId;
      }

      // Both scroll containers are looked up under the root like any other view, so nesting inside
      // another view in the tree does not matter as long as the id is unique within it.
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

      // Resolved as the androidx Toolbar; a layout that declares the framework Toolbar under this
      // id would fail with a ClassCastException.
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

      id = R.id.tv_meter_info;
      TextView tvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterInfo == null) {
        break missingId;
      }

      id = R.id.tv_meter_type;
      TextView tvMeterType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterType == null) {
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

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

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

      // Final required lookup; reaching the constructor below means all seventy-one lookups
      // succeeded.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child was found, so a layout whose root is
      // not a ConstraintLayout throws a ClassCastException here rather than the missing-id error.
      return new ActivityNewMeterBinding((ConstraintLayout) rootView, btnConfirm, btnNewMeter,
          btnPicture1, btnPicture2, btnPicture3, btnPicture4, btnStaging, clConsumerInfo, clCt,
          clMeterType, clPt, etAddress, etApprovedDemand, etConsumerEmail, etConsumerId,
          etConsumerMobileNo, etConsumerName, etConsumerNo, etLocation, etNewMeterNo, etNote,
          etTransferNo, guideline, ivPicture1Left, ivPicture1Right, ivPicture2Left, ivPicture2Right,
          ivPicture3Left, ivPicture3Right, ivPicture4Right, nsvContent, scrollNote, toolbar,
          tvAddress, tvApprovedDemand, tvApprovedDemandMark, tvConsumerEmail, tvConsumerId,
          tvConsumerInfo, tvConsumerMobileNo, tvConsumerName, tvConsumerNo, tvCt, tvCtRe, tvCtSelect,
          tvLocation, tvMeterInfo, tvMeterType, tvNewMeterNo, tvNotes, tvOtherInfo, tvPicture1,
          tvPicture1Note, tvPicture2, tvPicture2Note, tvPicture3, tvPicture3Note, tvPicture4,
          tvPicture4Note, tvPt, tvPtRe, tvPtSelect, tvPtctNote, tvRatio, tvRejectReason,
          tvRejectReasonDetail, tvSitePhotos, tvSubmitErrorReason, tvSubmitErrorReasonDetail,
          tvTransferNo, tvType);
    }
    // Only reached through a break, so id is the resource that was not found. getResourceName
    // returns the full package:type/entry form, giving a message such as "Missing required view
    // with ID: <package>:id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field; a layout that lacks any listed id fails at bind time, not later at first use of the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
