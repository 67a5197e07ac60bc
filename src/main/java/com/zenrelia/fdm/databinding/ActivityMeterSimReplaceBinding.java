/*
 * Wraps one inflated layout hierarchy whose root is a ConstraintLayout and exposes each of its
 * id-bearing views as a typed, non-null public field, so screen code can reach them without
 * repeated lookups. The two inflate overloads turn the layout resource into views and pass the
 * root to bind, which is also the entry point when the views already exist. bind looks up every
 * required id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, which stores each reference once and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClearableEditText;
import com.zenrelia.fdm.ui.common.ClickableEditText;

/**
 * Instances only hold references: every field is final and set exactly once by the private
 * constructor, so a binding never changes which view it points to, even if the hierarchy is
 * modified later. A view removed from the tree is still referenced here. The only way to obtain an
 * instance is through bind, either directly or through one of the inflate overloads.
 */
public final class ActivityMeterSimReplaceBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. It is the same object
   * passed to bind, narrowed by the cast in bind's final step, so a layout whose root is any other
   * view type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.btn_confirm. Like every public view field below, it is non-null by construction,
   * because bind breaks out before the constructor whenever a lookup returns null, so code using
   * these fields needs no null check.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Bound to R.id.btn_labor_add. The binding attaches no listeners to this or any other view, so
   * click handling comes from the code that holds the binding.
   */
  @NonNull
  public final ImageButton btnLaborAdd;

  /**
   * Bound to R.id.btn_material_add, an ImageButton looked up and stored exactly like btnLaborAdd.
   */
  @NonNull
  public final ImageButton btnMaterialAdd;

  /**
   * Bound to R.id.btn_meter. If a view with this id exists but is not an ImageButton, bind throws
   * ClassCastException at the assignment rather than the missing-view NullPointerException.
   */
  @NonNull
  public final ImageButton btnMeter;

  /**
   * First of twelve numbered picture slots: each slot n from 1 to 12 has btnPictureN, ivPictureN,
   * tvPictureN, tvPictureNNote and tvPictureNStar fields, bound to ids built the same way, such as
   * R.id.btn_picture1 and R.id.iv_picture1. Fields, parameters and lookups all follow string
   * order, so slots 10, 11 and 12 come right after 1 and before 2.
   */
  @NonNull
  public final ImageButton btnPicture1;

  /**
   * Slot 10 sits between slot 1 and slot 2 because of that string ordering. A thirteenth slot must
   * be placed consistently in the field list, the constructor parameters, the assignments, the
   * lookups and the final constructor call.
   */
  @NonNull
  public final ImageButton btnPicture10;

  @NonNull
  public final ImageButton btnPicture11;

  @NonNull
  public final ImageButton btnPicture12;

  @NonNull
  public final ImageButton btnPicture2;

  @NonNull
  public final ImageButton btnPicture3;

  @NonNull
  public final ImageButton btnPicture4;

  @NonNull
  public final ImageButton btnPicture5;

  @NonNull
  public final ImageButton btnPicture6;

  @NonNull
  public final ImageButton btnPicture7;

  @NonNull
  public final ImageButton btnPicture8;

  @NonNull
  public final ImageButton btnPicture9;

  /**
   * Bound to R.id.btn_staging, a plain Button like btnConfirm rather than an ImageButton.
   */
  @NonNull
  public final Button btnStaging;

  /**
   * Bound to R.id.cl_btn. The ConstraintLayout fields from here to clMeter are inner containers,
   * separate from the private root even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  /**
   * Bound to R.id.cl_consumer_info and required like every other container; a layout without it
   * cannot be bound.
   */
  @NonNull
  public final ConstraintLayout clConsumerInfo;

  @NonNull
  public final ConstraintLayout clLaborDetail;

  @NonNull
  public final ConstraintLayout clLaborName;

  @NonNull
  public final ConstraintLayout clMaterialName;

  @NonNull
  public final ConstraintLayout clMeter;

  /**
   * Bound to R.id.et_consumer_address. The et fields use two custom EditText types,
   * ClickableEditText and ClearableEditText. The view in the layout must be the declared class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClickableEditText etConsumerAddress;

  @NonNull
  public final ClickableEditText etConsumerName;

  @NonNull
  public final ClickableEditText etConsumerNo;

  @NonNull
  public final ClickableEditText etContractNo;

  /**
   * Bound to R.id.et_labor. It and etMaterial are the only ClearableEditText fields; every other
   * et field is a ClickableEditText.
   */
  @NonNull
  public final ClearableEditText etLabor;

  @NonNull
  public final ClearableEditText etMaterial;

  @NonNull
  public final ClickableEditText etNewMeterNo;

  @NonNull
  public final ClickableEditText etNewSimNo;

  @NonNull
  public final ClickableEditText etNote;

  @NonNull
  public final ClickableEditText etOldSimNo;

  @NonNull
  public final ClickableEditText etOrganization;

  @NonNull
  public final ClickableEditText etTransformerNo;

  /**
   * Bound to R.id.guideline. A ConstraintLayout Guideline only positions other views and draws
   * nothing, but bind still requires it, so removing it from the layout without removing this
   * field makes every bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Bound to R.id.iv_picture1. The fields ivPicture1 to ivPicture12 follow the same slot numbering
   * and ordering as btnPictureN.
   */
  @NonNull
  public final ImageView ivPicture1;

  @NonNull
  public final ImageView ivPicture10;

  @NonNull
  public final ImageView ivPicture11;

  @NonNull
  public final ImageView ivPicture12;

  @NonNull
  public final ImageView ivPicture2;

  @NonNull
  public final ImageView ivPicture3;

  @NonNull
  public final ImageView ivPicture4;

  @NonNull
  public final ImageView ivPicture5;

  @NonNull
  public final ImageView ivPicture6;

  @NonNull
  public final ImageView ivPicture7;

  @NonNull
  public final ImageView ivPicture8;

  @NonNull
  public final ImageView ivPicture9;

  /**
   * Bound to R.id.iv_signature_left. It and ivSignatureRight are the two ImageViews outside the
   * numbered slots, each with a TextView of matching name, tvSignatureLeftNote and
   * tvSignatureRightNote.
   */
  @NonNull
  public final ImageView ivSignatureLeft;

  @NonNull
  public final ImageView ivSignatureRight;

  /**
   * Bound to R.id.nsv_content. It is one of two NestedScrollView fields, the other being
   * scrollNote; the two come from separate lookups of different ids.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Bound to R.id.rv_labor. The binding sets no adapter or layout manager on either RecyclerView,
   * so both show nothing until the holder of the binding configures them.
   */
  @NonNull
  public final RecyclerView rvLabor;

  /**
   * Bound to R.id.rv_material, looked up independently of rv_labor.
   */
  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * Bound to R.id.scroll_note. It is independent of nsvContent even though both are
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * Bound to R.id.toolbar. This is the AndroidX Toolbar rather than the platform one, so
   * installing it as an action bar goes through the AppCompat API.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConsumerAddress;

  /**
   * Bound to R.id.tv_consumer_address_star. Several text fields have a sibling with a Star suffix,
   * bound to an id ending in _star. Each is an ordinary required TextView, looked up like the
   * rest.
   */
  @NonNull
  public final TextView tvConsumerAddressStar;

  @NonNull
  public final TextView tvConsumerInfo;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvLabor;

  @NonNull
  public final TextView tvLaborTitle;

  @NonNull
  public final TextView tvLaborUnit;

  /**
   * Bound to R.id.tv_link_survey_view, a plain TextView; the binding gives it no click or link
   * behaviour of its own.
   */
  @NonNull
  public final TextView tvLinkSurveyView;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMaterialStorage;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMaterialUnit;

  @NonNull
  public final TextView tvMeterInfo;

  @NonNull
  public final TextView tvNewMeterNo;

  @NonNull
  public final TextView tvNewMeterNoStar;

  @NonNull
  public final TextView tvNewSimNo;

  @NonNull
  public final TextView tvNewSimNoStar;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOldSimNo;

  @NonNull
  public final TextView tvOldSimNoStar;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvOrganizationStar;

  @NonNull
  public final TextView tvOtherInfo;

  /**
   * Bound to R.id.tv_picture1. The tvPictureN, tvPictureNNote and tvPictureNStar triples are
   * declared in string order, so tvPicture1Note and tvPicture1Star come after tvPicture12Star.
   */
  @NonNull
  public final TextView tvPicture1;

  @NonNull
  public final TextView tvPicture10;

  @NonNull
  public final TextView tvPicture10Note;

  @NonNull
  public final TextView tvPicture10Star;

  @NonNull
  public final TextView tvPicture11;

  @NonNull
  public final TextView tvPicture11Note;

  @NonNull
  public final TextView tvPicture11Star;

  @NonNull
  public final TextView tvPicture12;

  @NonNull
  public final TextView tvPicture12Note;

  @NonNull
  public final TextView tvPicture12Star;

  @NonNull
  public final TextView tvPicture1Note;

  @NonNull
  public final TextView tvPicture1Star;

  @NonNull
  public final TextView tvPicture2;

  @NonNull
  public final TextView tvPicture2Note;

  @NonNull
  public final TextView tvPicture2Star;

  @NonNull
  public final TextView tvPicture3;

  @NonNull
  public final TextView tvPicture3Note;

  @NonNull
  public final TextView tvPicture3Star;

  @NonNull
  public final TextView tvPicture4;

  @NonNull
  public final TextView tvPicture4Note;

  @NonNull
  public final TextView tvPicture4Star;

  @NonNull
  public final TextView tvPicture5;

  @NonNull
  public final TextView tvPicture5Note;

  @NonNull
  public final TextView tvPicture5Star;

  @NonNull
  public final TextView tvPicture6;

  @NonNull
  public final TextView tvPicture6Note;

  @NonNull
  public final TextView tvPicture6Star;

  @NonNull
  public final TextView tvPicture7;

  @NonNull
  public final TextView tvPicture7Note;

  @NonNull
  public final TextView tvPicture7Star;

  @NonNull
  public final TextView tvPicture8;

  @NonNull
  public final TextView tvPicture8Note;

  @NonNull
  public final TextView tvPicture8Star;

  @NonNull
  public final TextView tvPicture9;

  @NonNull
  public final TextView tvPicture9Note;

  @NonNull
  public final TextView tvPicture9Star;

  /**
   * Bound to R.id.tv_reject_reason. bind requires both it and tvRejectReasonDetail, whether or not
   * the screen later writes anything into them.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  @NonNull
  public final TextView tvSignatureLeftNote;

  @NonNull
  public final TextView tvSignatureRightNote;

  @NonNull
  public final TextView tvSitePhotos;

  @NonNull
  public final TextView tvSiteSignature;

  /**
   * Bound to R.id.tv_submit_error_reason, next to tvSubmitErrorReasonDetail. Each field is
   * resolved once at bind time, so text written through it later goes straight to the live view.
   */
  @NonNull
  public final TextView tvSubmitErrorReason;

  @NonNull
  public final TextView tvSubmitErrorReasonDetail;

  @NonNull
  public final TextView tvTransformerNo;

  /**
   * Last field in declaration order. The constructor parameters, the constructor assignments, the
   * bind lookups and the final constructor call all end with this view, and adding a field means
   * extending all four lists in matching positions.
   */
  @NonNull
  public final TextView tvTransformerNoStar;

  /**
   * Private, so bind is the only caller. It takes every view by position and performs no checks.
   * Many parameters share a type, so swapping two TextView arguments in the call from bind would
   * still compile and silently wire a field to the wrong view. The argument order there must match
   * this parameter list exactly.
   */
  private ActivityMeterSimReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageButton btnLaborAdd,
      @NonNull ImageButton btnMaterialAdd, @NonNull ImageButton btnMeter,
      @NonNull ImageButton btnPicture1, @NonNull ImageButton btnPicture10,
      @NonNull ImageButton btnPicture11, @NonNull ImageButton btnPicture12,
      @NonNull ImageButton btnPicture2, @NonNull ImageButton btnPicture3,
      @NonNull ImageButton btnPicture4, @NonNull ImageButton btnPicture5,
      @NonNull ImageButton btnPicture6, @NonNull ImageButton btnPicture7,
      @NonNull ImageButton btnPicture8, @NonNull ImageButton btnPicture9,
      @NonNull Button btnStaging, @NonNull ConstraintLayout clBtn,
      @NonNull ConstraintLayout clConsumerInfo, @NonNull ConstraintLayout clLaborDetail,
      @NonNull ConstraintLayout clLaborName, @NonNull ConstraintLayout clMaterialName,
      @NonNull ConstraintLayout clMeter, @NonNull ClickableEditText etConsumerAddress,
      @NonNull ClickableEditText etConsumerName, @NonNull ClickableEditText etConsumerNo,
      @NonNull ClickableEditText etContractNo, @NonNull ClearableEditText etLabor,
      @NonNull ClearableEditText etMaterial, @NonNull ClickableEditText etNewMeterNo,
      @NonNull ClickableEditText etNewSimNo, @NonNull ClickableEditText etNote,
      @NonNull ClickableEditText etOldSimNo, @NonNull ClickableEditText etOrganization,
      @NonNull ClickableEditText etTransformerNo, @NonNull Guideline guideline,
      @NonNull ImageView ivPicture1, @NonNull ImageView ivPicture10,
      @NonNull ImageView ivPicture11, @NonNull ImageView ivPicture12,
      @NonNull ImageView ivPicture2, @NonNull ImageView ivPicture3,
      @NonNull ImageView ivPicture4, @NonNull ImageView ivPicture5,
      @NonNull ImageView ivPicture6, @NonNull ImageView ivPicture7,
      @NonNull ImageView ivPicture8, @NonNull ImageView ivPicture9,
      @NonNull ImageView ivSignatureLeft, @NonNull ImageView ivSignatureRight,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvLabor,
      @NonNull RecyclerView rvMaterial, @NonNull NestedScrollView scrollNote,
      @NonNull Toolbar toolbar, @NonNull TextView tvConsumerAddress,
      @NonNull TextView tvConsumerAddressStar, @NonNull TextView tvConsumerInfo,
      @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNo,
      @NonNull TextView tvContractNo, @NonNull TextView tvLabor, @NonNull TextView tvLaborTitle,
      @NonNull TextView tvLaborUnit, @NonNull TextView tvLinkSurveyView,
      @NonNull TextView tvMaterial, @NonNull TextView tvMaterialStorage,
      @NonNull TextView tvMaterialTitle, @NonNull TextView tvMaterialUnit,
      @NonNull TextView tvMeterInfo, @NonNull TextView tvNewMeterNo,
      @NonNull TextView tvNewMeterNoStar, @NonNull TextView tvNewSimNo,
      @NonNull TextView tvNewSimNoStar, @NonNull TextView tvNotes, @NonNull TextView tvOldSimNo,
      @NonNull TextView tvOldSimNoStar, @NonNull TextView tvOrganization,
      @NonNull TextView tvOrganizationStar, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvPicture1, @NonNull TextView tvPicture10, @NonNull TextView tvPicture10Note,
      @NonNull TextView tvPicture10Star, @NonNull TextView tvPicture11,
      @NonNull TextView tvPicture11Note, @NonNull TextView tvPicture11Star,
      @NonNull TextView tvPicture12, @NonNull TextView tvPicture12Note,
      @NonNull TextView tvPicture12Star, @NonNull TextView tvPicture1Note,
      @NonNull TextView tvPicture1Star, @NonNull TextView tvPicture2, @NonNull TextView tvPicture2Note,
      @NonNull TextView tvPicture2Star, @NonNull TextView tvPicture3, @NonNull TextView tvPicture3Note,
      @NonNull TextView tvPicture3Star, @NonNull TextView tvPicture4, @NonNull TextView tvPicture4Note,
      @NonNull TextView tvPicture4Star, @NonNull TextView tvPicture5, @NonNull TextView tvPicture5Note,
      @NonNull TextView tvPicture5Star, @NonNull TextView tvPicture6, @NonNull TextView tvPicture6Note,
      @NonNull TextView tvPicture6Star, @NonNull TextView tvPicture7, @NonNull TextView tvPicture7Note,
      @NonNull TextView tvPicture7Star, @NonNull TextView tvPicture8, @NonNull TextView tvPicture8Note,
      @NonNull TextView tvPicture8Star, @NonNull TextView tvPicture9, @NonNull TextView tvPicture9Note,
      @NonNull TextView tvPicture9Star, @NonNull TextView tvRejectReason,
      @NonNull TextView tvRejectReasonDetail, @NonNull TextView tvSignatureLeftNote,
      @NonNull TextView tvSignatureRightNote, @NonNull TextView tvSitePhotos,
      @NonNull TextView tvSiteSignature, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTransformerNo,
      @NonNull TextView tvTransformerNoStar) {
    // Stores rootView first. The remaining assignments copy each parameter into the field of the
    // same name without null checks, relying on bind to have rejected nulls.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLaborAdd = btnLaborAdd;
    this.btnMaterialAdd = btnMaterialAdd;
    this.btnMeter = btnMeter;
    // Slot fields are assigned in the same string order as the parameters: 1, 10, 11, 12, then 2
    // to 9.
    this.btnPicture1 = btnPicture1;
    this.btnPicture10 = btnPicture10;
    this.btnPicture11 = btnPicture11;
    this.btnPicture12 = btnPicture12;
    this.btnPicture2 = btnPicture2;
    this.btnPicture3 = btnPicture3;
    this.btnPicture4 = btnPicture4;
    this.btnPicture5 = btnPicture5;
    this.btnPicture6 = btnPicture6;
    this.btnPicture7 = btnPicture7;
    this.btnPicture8 = btnPicture8;
    this.btnPicture9 = btnPicture9;
    this.btnStaging = btnStaging;
    this.clBtn = clBtn;
    this.clConsumerInfo = clConsumerInfo;
    this.clLaborDetail = clLaborDetail;
    this.clLaborName = clLaborName;
    this.clMaterialName = clMaterialName;
    this.clMeter = clMeter;
    this.etConsumerAddress = etConsumerAddress;
    this.etConsumerName = etConsumerName;
    this.etConsumerNo = etConsumerNo;
    this.etContractNo = etContractNo;
    this.etLabor = etLabor;
    this.etMaterial = etMaterial;
    this.etNewMeterNo = etNewMeterNo;
    this.etNewSimNo = etNewSimNo;
    this.etNote = etNote;
    this.etOldSimNo = etOldSimNo;
    this.etOrganization = etOrganization;
    this.etTransformerNo = etTransformerNo;
    this.guideline = guideline;
    this.ivPicture1 = ivPicture1;
    this.ivPicture10 = ivPicture10;
    this.ivPicture11 = ivPicture11;
    this.ivPicture12 = ivPicture12;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.ivPicture4 = ivPicture4;
    this.ivPicture5 = ivPicture5;
    this.ivPicture6 = ivPicture6;
    this.ivPicture7 = ivPicture7;
    this.ivPicture8 = ivPicture8;
    this.ivPicture9 = ivPicture9;
    this.ivSignatureLeft = ivSignatureLeft;
    this.ivSignatureRight = ivSignatureRight;
    this.nsvContent = nsvContent;
    this.rvLabor = rvLabor;
    this.rvMaterial = rvMaterial;
    this.scrollNote = scrollNote;
    this.toolbar = toolbar;
    this.tvConsumerAddress = tvConsumerAddress;
    this.tvConsumerAddressStar = tvConsumerAddressStar;
    this.tvConsumerInfo = tvConsumerInfo;
    this.tvConsumerName = tvConsumerName;
    this.tvConsumerNo = tvConsumerNo;
    this.tvContractNo = tvContractNo;
    this.tvLabor = tvLabor;
    this.tvLaborTitle = tvLaborTitle;
    this.tvLaborUnit = tvLaborUnit;
    this.tvLinkSurveyView = tvLinkSurveyView;
    this.tvMaterial = tvMaterial;
    this.tvMaterialStorage = tvMaterialStorage;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMaterialUnit = tvMaterialUnit;
    this.tvMeterInfo = tvMeterInfo;
    this.tvNewMeterNo = tvNewMeterNo;
    this.tvNewMeterNoStar = tvNewMeterNoStar;
    this.tvNewSimNo = tvNewSimNo;
    this.tvNewSimNoStar = tvNewSimNoStar;
    this.tvNotes = tvNotes;
    this.tvOldSimNo = tvOldSimNo;
    this.tvOldSimNoStar = tvOldSimNoStar;
    this.tvOrganization = tvOrganization;
    this.tvOrganizationStar = tvOrganizationStar;
    this.tvOtherInfo = tvOtherInfo;
    // The picture text triples follow the same ordering, so tvPicture1Note and tvPicture1Star are
    // assigned after slot 12.
    this.tvPicture1 = tvPicture1;
    this.tvPicture10 = tvPicture10;
    this.tvPicture10Note = tvPicture10Note;
    this.tvPicture10Star = tvPicture10Star;
    this.tvPicture11 = tvPicture11;
    this.tvPicture11Note = tvPicture11Note;
    this.tvPicture11Star = tvPicture11Star;
    this.tvPicture12 = tvPicture12;
    this.tvPicture12Note = tvPicture12Note;
    this.tvPicture12Star = tvPicture12Star;
    this.tvPicture1Note = tvPicture1Note;
    this.tvPicture1Star = tvPicture1Star;
    this.tvPicture2 = tvPicture2;
    this.tvPicture2Note = tvPicture2Note;
    this.tvPicture2Star = tvPicture2Star;
    this.tvPicture3 = tvPicture3;
    this.tvPicture3Note = tvPicture3Note;
    this.tvPicture3Star = tvPicture3Star;
    this.tvPicture4 = tvPicture4;
    this.tvPicture4Note = tvPicture4Note;
    this.tvPicture4Star = tvPicture4Star;
    this.tvPicture5 = tvPicture5;
    this.tvPicture5Note = tvPicture5Note;
    this.tvPicture5Star = tvPicture5Star;
    this.tvPicture6 = tvPicture6;
    this.tvPicture6Note = tvPicture6Note;
    this.tvPicture6Star = tvPicture6Star;
    this.tvPicture7 = tvPicture7;
    this.tvPicture7Note = tvPicture7Note;
    this.tvPicture7Star = tvPicture7Star;
    this.tvPicture8 = tvPicture8;
    this.tvPicture8Note = tvPicture8Note;
    this.tvPicture8Star = tvPicture8Star;
    this.tvPicture9 = tvPicture9;
    this.tvPicture9Note = tvPicture9Note;
    this.tvPicture9Star = tvPicture9Star;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonDetail = tvRejectReasonDetail;
    this.tvSignatureLeftNote = tvSignatureLeftNote;
    this.tvSignatureRightNote = tvSignatureRightNote;
    this.tvSitePhotos = tvSitePhotos;
    this.tvSiteSignature = tvSiteSignature;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
    this.tvTransformerNo = tvTransformerNo;
    this.tvTransformerNoStar = tvTransformerNoStar;
  }

  /**
   * Satisfies the ViewBinding interface. The views in the public fields all lie under this root,
   * because bind found them by searching from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup or lazy work happens here: all views were resolved in bind, and the same instance
    // is returned on every call.
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater cannot build LayoutParams for
   * the root, so the root's layout_ attributes from the XML are not applied until the view is
   * added to a container that supplies its own parameters.
   */
  @NonNull
  public static ActivityMeterSimReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false. Because parent is null, the three-argument overload
    // never reaches addView on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_meter_sim_replace and binds it. When attachToParent is true, parent
   * must be non-null: addView dereferences it, and a null parent throws NullPointerException
   * before bind runs. When parent is non-null but attachToParent is false, parent only supplies
   * LayoutParams and the root is left detached.
   */
  @NonNull
  public static ActivityMeterSimReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind needs the
    // layout's own root to cast and search. Passing parent still lets the inflater build
    // LayoutParams for the root from the layout's XML attributes.
    View root = inflater.inflate(R.layout.activity_meter_sim_replace, parent, false);
    // Nothing is attached when attachToParent is false, whatever parent is; the caller then
    // decides where the root goes.
    if (attachToParent) {
      // Attaches the root by hand, with the LayoutParams set during inflation. This happens before
      // bind, so if bind then throws for a missing view, the root stays attached to parent.
      parent.addView(root);
    }
    // bind searches only the subtree under root, so the result does not depend on what else parent
    // already contains.
    return bind(root);
  }

  /**
   * Binds views that already exist, such as a hierarchy inflated elsewhere. rootView must be a
   * ConstraintLayout and every required id must be present below it. Each call returns a new
   * binding, so calling it twice on the same tree yields two bindings that refer to the same
   * views.
   */
  @NonNull
  public static ActivityMeterSimReplaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit: break missingId skips the
    // return and lands on the error code after the block, with id still holding the id that
    // failed. For example, if R.id.btn_labor_add is absent, the btn_confirm lookup succeeds, id is
    // then set to R.id.btn_labor_add, that lookup returns null, and the exception names
    // btn_labor_add.
    missingId: {
      // Lookups run in alphabetical order of id name, from btn_confirm to tv_transformer_no_star,
      // and stop at the first null. If several views are missing, only the earliest in this order
      // is reported; the next one surfaces only after the first is restored.
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById returns null when no matching view exists. Its return type
      // is generic, so the cast to Button happens at this assignment, and a view of the wrong
      // class throws ClassCastException instead of taking the missing-view path.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Every following lookup repeats the same three steps: record the id, look it up, break on
      // null. id must be set before the call; if it were set after the check, a failure would
      // report the previous view's id.
      id = R.id.btn_labor_add;
      ImageButton btnLaborAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnLaborAdd == null) {
        break missingId;
      }

      id = R.id.btn_material_add;
      ImageButton btnMaterialAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMaterialAdd == null) {
        break missingId;
      }

      id = R.id.btn_meter;
      ImageButton btnMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnMeter == null) {
        break missingId;
      }

      // Slot lookups follow the string order of the ids: btn_picture1, btn_picture10,
      // btn_picture11, btn_picture12, then btn_picture2 through btn_picture9. This matches the
      // constructor's parameter order.
      id = R.id.btn_picture1;
      ImageButton btnPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture1 == null) {
        break missingId;
      }

      id = R.id.btn_picture10;
      ImageButton btnPicture10 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture10 == null) {
        break missingId;
      }

      id = R.id.btn_picture11;
      ImageButton btnPicture11 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture11 == null) {
        break missingId;
      }

      id = R.id.btn_picture12;
      ImageButton btnPicture12 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture12 == null) {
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

      id = R.id.btn_picture5;
      ImageButton btnPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture5 == null) {
        break missingId;
      }

      id = R.id.btn_picture6;
      ImageButton btnPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture6 == null) {
        break missingId;
      }

      id = R.id.btn_picture7;
      ImageButton btnPicture7 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture7 == null) {
        break missingId;
      }

      id = R.id.btn_picture8;
      ImageButton btnPicture8 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture8 == null) {
        break missingId;
      }

      id = R.id.btn_picture9;
      ImageButton btnPicture9 = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture9 == null) {
        break missingId;
      }

      // btn_staging sorts after every btn_picture id, so it is fetched after the twelve slot
      // buttons.
      id = R.id.btn_staging;
      Button btnStaging = ViewBindings.findChildViewById(rootView, id);
      if (btnStaging == null) {
        break missingId;
      }

      // The inner ConstraintLayout lookups are ordinary required views. The root itself is never
      // looked up by id; it is accepted as given and only cast at the end.
      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_consumer_info;
      ConstraintLayout clConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clConsumerInfo == null) {
        break missingId;
      }

      id = R.id.cl_labor_detail;
      ConstraintLayout clLaborDetail = ViewBindings.findChildViewById(rootView, id);
      if (clLaborDetail == null) {
        break missingId;
      }

      id = R.id.cl_labor_name;
      ConstraintLayout clLaborName = ViewBindings.findChildViewById(rootView, id);
      if (clLaborName == null) {
        break missingId;
      }

      id = R.id.cl_material_name;
      ConstraintLayout clMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (clMaterialName == null) {
        break missingId;
      }

      id = R.id.cl_meter;
      ConstraintLayout clMeter = ViewBindings.findChildViewById(rootView, id);
      if (clMeter == null) {
        break missingId;
      }

      // Both custom EditText classes are checked here only through the cast at assignment; bind
      // does not configure them in any way.
      id = R.id.et_consumer_address;
      ClickableEditText etConsumerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerAddress == null) {
        break missingId;
      }

      id = R.id.et_consumer_name;
      ClickableEditText etConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerName == null) {
        break missingId;
      }

      id = R.id.et_consumer_no;
      ClickableEditText etConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNo == null) {
        break missingId;
      }

      id = R.id.et_contract_no;
      ClickableEditText etContractNo = ViewBindings.findChildViewById(rootView, id);
      if (etContractNo == null) {
        break missingId;
      }

      // et_labor and et_material are read as ClearableEditText, unlike the other et ids, so the
      // layout must declare those two with that class or a subclass.
      id = R.id.et_labor;
      ClearableEditText etLabor = ViewBindings.findChildViewById(rootView, id);
      if (etLabor == null) {
        break missingId;
      }

      id = R.id.et_material;
      ClearableEditText etMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etMaterial == null) {
        break missingId;
      }

      id = R.id.et_new_meter_no;
      ClickableEditText etNewMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etNewMeterNo == null) {
        break missingId;
      }

      id = R.id.et_new_sim_no;
      ClickableEditText etNewSimNo = ViewBindings.findChildViewById(rootView, id);
      if (etNewSimNo == null) {
        break missingId;
      }

      id = R.id.et_note;
      ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_old_sim_no;
      ClickableEditText etOldSimNo = ViewBindings.findChildViewById(rootView, id);
      if (etOldSimNo == null) {
        break missingId;
      }

      id = R.id.et_organization;
      ClickableEditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.et_transformer_no;
      ClickableEditText etTransformerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransformerNo == null) {
        break missingId;
      }

      // Even the guideline is required. Deleting it from the layout would make every bind fail at
      // this point, with the message naming guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The ImageView slot lookups use the same order as the button slots. A missing iv_picture id
      // is reached only if every btn, cl, et and guideline id before it was found.
      id = R.id.iv_picture1;
      ImageView ivPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1 == null) {
        break missingId;
      }

      id = R.id.iv_picture10;
      ImageView ivPicture10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture10 == null) {
        break missingId;
      }

      id = R.id.iv_picture11;
      ImageView ivPicture11 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture11 == null) {
        break missingId;
      }

      id = R.id.iv_picture12;
      ImageView ivPicture12 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture12 == null) {
        break missingId;
      }

      id = R.id.iv_picture2;
      ImageView ivPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture2 == null) {
        break missingId;
      }

      id = R.id.iv_picture3;
      ImageView ivPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture3 == null) {
        break missingId;
      }

      id = R.id.iv_picture4;
      ImageView ivPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture4 == null) {
        break missingId;
      }

      id = R.id.iv_picture5;
      ImageView ivPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture5 == null) {
        break missingId;
      }

      id = R.id.iv_picture6;
      ImageView ivPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture6 == null) {
        break missingId;
      }

      id = R.id.iv_picture7;
      ImageView ivPicture7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture7 == null) {
        break missingId;
      }

      id = R.id.iv_picture8;
      ImageView ivPicture8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture8 == null) {
        break missingId;
      }

      id = R.id.iv_picture9;
      ImageView ivPicture9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture9 == null) {
        break missingId;
      }

      // The signature image lookups come after iv_picture9, because iv_signature sorts after every
      // iv_picture id.
      id = R.id.iv_signature_left;
      ImageView ivSignatureLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSignatureLeft == null) {
        break missingId;
      }

      id = R.id.iv_signature_right;
      ImageView ivSignatureRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSignatureRight == null) {
        break missingId;
      }

      // nsv_content and scroll_note are both looked up as NestedScrollView. A layout that uses a
      // plain ScrollView for either fails with ClassCastException at that lookup rather than with
      // the missing-view message.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_labor;
      RecyclerView rvLabor = ViewBindings.findChildViewById(rootView, id);
      if (rvLabor == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.scroll_note;
      NestedScrollView scrollNote = ViewBindings.findChildViewById(rootView, id);
      if (scrollNote == null) {
        break missingId;
      }

      // toolbar is looked up by the plain id toolbar, and only one view is bound for it, as for
      // every id here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_consumer_address;
      TextView tvConsumerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerAddress == null) {
        break missingId;
      }

      id = R.id.tv_consumer_address_star;
      TextView tvConsumerAddressStar = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerAddressStar == null) {
        break missingId;
      }

      id = R.id.tv_consumer_info;
      TextView tvConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerInfo == null) {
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

      id = R.id.tv_contract_no;
      TextView tvContractNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tv_labor;
      TextView tvLabor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabor == null) {
        break missingId;
      }

      id = R.id.tv_labor_title;
      TextView tvLaborTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborTitle == null) {
        break missingId;
      }

      id = R.id.tv_labor_unit;
      TextView tvLaborUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborUnit == null) {
        break missingId;
      }

      id = R.id.tv_link_survey_view;
      TextView tvLinkSurveyView = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSurveyView == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_storage;
      TextView tvMaterialStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialStorage == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_material_unit;
      TextView tvMaterialUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialUnit == null) {
        break missingId;
      }

      id = R.id.tv_meter_info;
      TextView tvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_meter_no;
      TextView tvNewMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeterNo == null) {
        break missingId;
      }

      id = R.id.tv_new_meter_no_star;
      TextView tvNewMeterNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeterNoStar == null) {
        break missingId;
      }

      id = R.id.tv_new_sim_no;
      TextView tvNewSimNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSimNo == null) {
        break missingId;
      }

      id = R.id.tv_new_sim_no_star;
      TextView tvNewSimNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSimNoStar == null) {
        break missingId;
      }

      // tv_notes is a TextView lookup separate from et_note, which was fetched earlier as a
      // ClickableEditText; the similar names refer to two different ids.
      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_old_sim_no;
      TextView tvOldSimNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldSimNo == null) {
        break missingId;
      }

      id = R.id.tv_old_sim_no_star;
      TextView tvOldSimNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvOldSimNoStar == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_organization_star;
      TextView tvOrganizationStar = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationStar == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      // Picture text lookups use the same ordering as the fields: tv_picture1, then slots 10 to 12
      // with their note and star ids, then tv_picture1_note and tv_picture1_star, then slots 2 to
      // 9.
      id = R.id.tv_picture1;
      TextView tvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1 == null) {
        break missingId;
      }

      id = R.id.tv_picture10;
      TextView tvPicture10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture10 == null) {
        break missingId;
      }

      id = R.id.tv_picture10_note;
      TextView tvPicture10Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture10Note == null) {
        break missingId;
      }

      id = R.id.tv_picture10_star;
      TextView tvPicture10Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture10Star == null) {
        break missingId;
      }

      id = R.id.tv_picture11;
      TextView tvPicture11 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture11 == null) {
        break missingId;
      }

      id = R.id.tv_picture11_note;
      TextView tvPicture11Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture11Note == null) {
        break missingId;
      }

      id = R.id.tv_picture11_star;
      TextView tvPicture11Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture11Star == null) {
        break missingId;
      }

      id = R.id.tv_picture12;
      TextView tvPicture12 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture12 == null) {
        break missingId;
      }

      id = R.id.tv_picture12_note;
      TextView tvPicture12Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture12Note == null) {
        break missingId;
      }

      id = R.id.tv_picture12_star;
      TextView tvPicture12Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture12Star == null) {
        break missingId;
      }

      // tv_picture1_note sorts after tv_picture12_star because the underscore character comes
      // after the digits, which is why slot 1's note and star are fetched here rather than next to
      // tv_picture1.
      id = R.id.tv_picture1_note;
      TextView tvPicture1Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1Note == null) {
        break missingId;
      }

      id = R.id.tv_picture1_star;
      TextView tvPicture1Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1Star == null) {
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

      id = R.id.tv_picture2_star;
      TextView tvPicture2Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2Star == null) {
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

      id = R.id.tv_picture3_star;
      TextView tvPicture3Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture3Star == null) {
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

      id = R.id.tv_picture4_star;
      TextView tvPicture4Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture4Star == null) {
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

      id = R.id.tv_picture5_star;
      TextView tvPicture5Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture5Star == null) {
        break missingId;
      }

      id = R.id.tv_picture6;
      TextView tvPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture6 == null) {
        break missingId;
      }

      id = R.id.tv_picture6_note;
      TextView tvPicture6Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture6Note == null) {
        break missingId;
      }

      id = R.id.tv_picture6_star;
      TextView tvPicture6Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture6Star == null) {
        break missingId;
      }

      id = R.id.tv_picture7;
      TextView tvPicture7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture7 == null) {
        break missingId;
      }

      id = R.id.tv_picture7_note;
      TextView tvPicture7Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture7Note == null) {
        break missingId;
      }

      id = R.id.tv_picture7_star;
      TextView tvPicture7Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture7Star == null) {
        break missingId;
      }

      id = R.id.tv_picture8;
      TextView tvPicture8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture8 == null) {
        break missingId;
      }

      id = R.id.tv_picture8_note;
      TextView tvPicture8Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture8Note == null) {
        break missingId;
      }

      id = R.id.tv_picture8_star;
      TextView tvPicture8Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture8Star == null) {
        break missingId;
      }

      id = R.id.tv_picture9;
      TextView tvPicture9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture9 == null) {
        break missingId;
      }

      id = R.id.tv_picture9_note;
      TextView tvPicture9Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture9Note == null) {
        break missingId;
      }

      id = R.id.tv_picture9_star;
      TextView tvPicture9Star = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture9Star == null) {
        break missingId;
      }

      // The remaining lookups, from reject reason to transformer star, are required like the rest;
      // a layout lacking any of them cannot be bound with this class.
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

      id = R.id.tv_signature_left_note;
      TextView tvSignatureLeftNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureLeftNote == null) {
        break missingId;
      }

      id = R.id.tv_signature_right_note;
      TextView tvSignatureRightNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureRightNote == null) {
        break missingId;
      }

      id = R.id.tv_site_photos;
      TextView tvSitePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePhotos == null) {
        break missingId;
      }

      id = R.id.tv_site_signature;
      TextView tvSiteSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteSignature == null) {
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

      id = R.id.tv_transformer_no;
      TextView tvTransformerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransformerNo == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every variable in the block is non-null, which is what
      // backs the @NonNull annotations on the fields.
      id = R.id.tv_transformer_no_star;
      TextView tvTransformerNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTransformerNoStar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups have passed, so a missing view is
      // reported before a wrong root type. The argument list must follow the constructor's
      // parameter order position by position.
      return new ActivityMeterSimReplaceBinding((ConstraintLayout) rootView, btnConfirm,
          btnLaborAdd, btnMaterialAdd, btnMeter, btnPicture1, btnPicture10, btnPicture11,
          btnPicture12, btnPicture2, btnPicture3, btnPicture4, btnPicture5, btnPicture6,
          btnPicture7, btnPicture8, btnPicture9, btnStaging, clBtn, clConsumerInfo, clLaborDetail,
          clLaborName, clMaterialName, clMeter, etConsumerAddress, etConsumerName, etConsumerNo,
          etContractNo, etLabor, etMaterial, etNewMeterNo, etNewSimNo, etNote, etOldSimNo,
          etOrganization, etTransformerNo, guideline, ivPicture1, ivPicture10, ivPicture11,
          ivPicture12, ivPicture2, ivPicture3, ivPicture4, ivPicture5, ivPicture6, ivPicture7,
          ivPicture8, ivPicture9, ivSignatureLeft, ivSignatureRight, nsvContent, rvLabor,
          rvMaterial, scrollNote, toolbar, tvConsumerAddress, tvConsumerAddressStar, tvConsumerInfo,
          tvConsumerName, tvConsumerNo, tvContractNo, tvLabor, tvLaborTitle, tvLaborUnit,
          tvLinkSurveyView, tvMaterial, tvMaterialStorage, tvMaterialTitle, tvMaterialUnit,
          tvMeterInfo, tvNewMeterNo, tvNewMeterNoStar, tvNewSimNo, tvNewSimNoStar, tvNotes,
          tvOldSimNo, tvOldSimNoStar, tvOrganization, tvOrganizationStar, tvOtherInfo, tvPicture1,
          tvPicture10, tvPicture10Note, tvPicture10Star, tvPicture11, tvPicture11Note,
          tvPicture11Star, tvPicture12, tvPicture12Note, tvPicture12Star, tvPicture1Note,
          tvPicture1Star, tvPicture2, tvPicture2Note, tvPicture2Star, tvPicture3, tvPicture3Note,
          tvPicture3Star, tvPicture4, tvPicture4Note, tvPicture4Star, tvPicture5, tvPicture5Note,
          tvPicture5Star, tvPicture6, tvPicture6Note, tvPicture6Star, tvPicture7, tvPicture7Note,
          tvPicture7Star, tvPicture8, tvPicture8Note, tvPicture8Star, tvPicture9, tvPicture9Note,
          tvPicture9Star, tvRejectReason, tvRejectReasonDetail, tvSignatureLeftNote,
          tvSignatureRightNote, tvSitePhotos, tvSiteSignature, tvSubmitErrorReason,
          tvSubmitErrorReasonDetail, tvTransformerNo, tvTransformerNoStar);
    }
    // Reached only through a break, since the block's normal end is the return. getResourceName
    // turns the failing id into its full package:type/entry name, for example a name ending in
    // id/btn_labor_add.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // are not forced to catch it, and no partial binding is ever returned for a layout that lacks
    // a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
