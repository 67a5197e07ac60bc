/*
 * Binds every required view of the activity_meter_module_replace layout to a typed, final field,
 * so callers reach each widget without their own lookups. There are two ways in: a caller can
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required ID in a fixed order. Only
 * when all 137 are found does it pass them by position to the private constructor, which stores
 * them. The first ID that cannot be found stops the process with a NullPointerException naming
 * that resource, and the finished object holds no other state and does no further work.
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
 * Holds one reference per required view plus the root. Every field is final and set once in the
 * constructor, so a binding never changes which views it points to after bind returns. The
 * constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class ActivityMeterModuleReplaceBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. bind casts the view
   * it receives to ConstraintLayout, so the layout's outermost element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from R.id.btn_confirm. Like every public field, it is non-null once bind has returned,
   * because a missing ID throws instead of leaving a field unset.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * btnLaborAdd and btnMaterialAdd are ImageButtons, unlike btnConfirm and btnStaging, which are
   * plain Buttons; each declared type must agree with the widget class in the layout.
   */
  @NonNull
  public final ImageButton btnLaborAdd;

  @NonNull
  public final ImageButton btnMaterialAdd;

  /**
   * Taken from btn_meter; the only ImageButton whose name carries no number or Add suffix.
   */
  @NonNull
  public final ImageButton btnMeter;

  /**
   * First of twelve ImageButton fields, btnPicture1 through btnPicture12, each taken from the
   * matching btn_pictureN ID. They are declared in string order, which puts btnPicture10, 11 and
   * 12 between btnPicture1 and btnPicture2.
   */
  @NonNull
  public final ImageButton btnPicture1;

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
   * Second of the two plain Button fields; taken from btn_staging.
   */
  @NonNull
  public final Button btnStaging;

  /**
   * First of eight nested ConstraintLayout fields, clBtn through clNewCommType. They are found
   * below the root like any other view, so none of them is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clCommType;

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

  @NonNull
  public final ConstraintLayout clNewCommType;

  /**
   * Opens the thirteen edit fields. Eleven are ClickableEditText; two, etLabor and etMaterial, are
   * ClearableEditText.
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
   * Declared as ClearableEditText, unlike most of its neighbours, so the et_labor element in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final ClearableEditText etLabor;

  /**
   * Shares ClearableEditText with etLabor; these are the only two fields of that type.
   */
  @NonNull
  public final ClearableEditText etMaterial;

  /**
   * etNewMeterNo, etNewModuleNo and etOldModuleNo are separate required views, each with its own
   * ID, even though their names overlap.
   */
  @NonNull
  public final ClickableEditText etNewMeterNo;

  @NonNull
  public final ClickableEditText etNewModuleNo;

  /**
   * Taken from et_note; it is a different view from the NestedScrollView scrollNote and from the
   * TextView tvNotes, each with its own ID.
   */
  @NonNull
  public final ClickableEditText etNote;

  @NonNull
  public final ClickableEditText etOldModuleNo;

  @NonNull
  public final ClickableEditText etOrganization;

  @NonNull
  public final ClickableEditText etSimNo;

  @NonNull
  public final ClickableEditText etTransformerNo;

  /**
   * The only Guideline field. It is required like the visible widgets, so removing it from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * First of twelve ImageView fields, ivPicture1 through ivPicture12. They are numbered like the
   * btnPictureN buttons and stored in the same string order.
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
   * ivSignatureLeft and ivSignatureRight are the last two ImageViews, taken from iv_signature_left
   * and iv_signature_right.
   */
  @NonNull
  public final ImageView ivSignatureLeft;

  @NonNull
  public final ImageView ivSignatureRight;

  /**
   * One of two NestedScrollView fields; nsvContent and scrollNote are looked up independently, so
   * each needs an ID of its own.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * rvLabor and rvMaterial come back as bare RecyclerView references. Nothing here sets an adapter
   * or layout manager, so that has to happen after bind.
   */
  @NonNull
  public final RecyclerView rvLabor;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * Declared as the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout element
   * must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts the largest group: 79 TextView fields, running to tvTransformerNoStar.
   */
  @NonNull
  public final TextView tvCommType;

  @NonNull
  public final TextView tvCommTypeInfo;

  /**
   * Several labels have a companion TextView whose ID adds _star, for example tv_comm_type_info
   * and tv_comm_type_info_star. Each companion is its own required view.
   */
  @NonNull
  public final TextView tvCommTypeInfoStar;

  @NonNull
  public final TextView tvConsumerAddress;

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

  /**
   * tvNewCommType, tvNewCommTypeInfo and tvNewCommTypeInfoStar mirror the three tvCommType fields
   * with a New prefix, and each has its own ID.
   */
  @NonNull
  public final TextView tvNewCommType;

  @NonNull
  public final TextView tvNewCommTypeInfo;

  @NonNull
  public final TextView tvNewCommTypeInfoStar;

  @NonNull
  public final TextView tvNewMeterNo;

  @NonNull
  public final TextView tvNewMeterNoStar;

  @NonNull
  public final TextView tvNewModuleNo;

  @NonNull
  public final TextView tvNewModuleNoStar;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOldModuleNo;

  @NonNull
  public final TextView tvOldModuleNoStar;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvOrganizationStar;

  @NonNull
  public final TextView tvOtherInfo;

  /**
   * Each picture number N from 1 to 12 has three TextViews: tvPictureN, tvPictureNNote and
   * tvPictureNStar. That makes 36 of the 79 TextView fields.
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

  /**
   * tvPicture1Note comes after tvPicture12Star because, after the shared prefix tvPicture1, the
   * character '2' sorts before 'N'. The matching IDs follow the same pattern, since '2' sorts
   * before '_'.
   */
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
   * tvRejectReason and tvRejectReasonDetail form a pair, as do tvSubmitErrorReason and
   * tvSubmitErrorReasonDetail further down; all four are required.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  /**
   * tvSignatureLeftNote and tvSignatureRightNote are taken from IDs that parallel the two
   * signature ImageViews.
   */
  @NonNull
  public final TextView tvSignatureLeftNote;

  @NonNull
  public final TextView tvSignatureRightNote;

  @NonNull
  public final TextView tvSim;

  @NonNull
  public final TextView tvSimStar;

  @NonNull
  public final TextView tvSitePhotos;

  @NonNull
  public final TextView tvSiteSignature;

  @NonNull
  public final TextView tvSubmitErrorReason;

  @NonNull
  public final TextView tvSubmitErrorReasonDetail;

  @NonNull
  public final TextView tvTransformerNo;

  /**
   * The last field in declaration order, and also the last ID checked in bind.
   */
  @NonNull
  public final TextView tvTransformerNoStar;

  /**
   * Stores each argument in the field of the same name and checks nothing, because bind has
   * already confirmed each one is non-null. Arguments are positional and many share a type,
   * including 79 TextViews in a row. Swapping two same-typed arguments here or in the call in bind
   * would still compile but would attach views to the wrong fields.
   */
  private ActivityMeterModuleReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageButton btnLaborAdd,
      @NonNull ImageButton btnMaterialAdd, @NonNull ImageButton btnMeter,
      @NonNull ImageButton btnPicture1, @NonNull ImageButton btnPicture10,
      @NonNull ImageButton btnPicture11, @NonNull ImageButton btnPicture12,
      @NonNull ImageButton btnPicture2, @NonNull ImageButton btnPicture3,
      @NonNull ImageButton btnPicture4, @NonNull ImageButton btnPicture5,
      @NonNull ImageButton btnPicture6, @NonNull ImageButton btnPicture7,
      @NonNull ImageButton btnPicture8, @NonNull ImageButton btnPicture9,
      @NonNull Button btnStaging, @NonNull ConstraintLayout clBtn,
      @NonNull ConstraintLayout clCommType, @NonNull ConstraintLayout clConsumerInfo,
      @NonNull ConstraintLayout clLaborDetail, @NonNull ConstraintLayout clLaborName,
      @NonNull ConstraintLayout clMaterialName, @NonNull ConstraintLayout clMeter,
      @NonNull ConstraintLayout clNewCommType, @NonNull ClickableEditText etConsumerAddress,
      @NonNull ClickableEditText etConsumerName, @NonNull ClickableEditText etConsumerNo,
      @NonNull ClickableEditText etContractNo, @NonNull ClearableEditText etLabor,
      @NonNull ClearableEditText etMaterial, @NonNull ClickableEditText etNewMeterNo,
      @NonNull ClickableEditText etNewModuleNo, @NonNull ClickableEditText etNote,
      @NonNull ClickableEditText etOldModuleNo, @NonNull ClickableEditText etOrganization,
      @NonNull ClickableEditText etSimNo, @NonNull ClickableEditText etTransformerNo,
      @NonNull Guideline guideline, @NonNull ImageView ivPicture1, @NonNull ImageView ivPicture10,
      @NonNull ImageView ivPicture11, @NonNull ImageView ivPicture12, @NonNull ImageView ivPicture2,
      @NonNull ImageView ivPicture3, @NonNull ImageView ivPicture4, @NonNull ImageView ivPicture5,
      @NonNull ImageView ivPicture6, @NonNull ImageView ivPicture7, @NonNull ImageView ivPicture8,
      @NonNull ImageView ivPicture9, @NonNull ImageView ivSignatureLeft,
      @NonNull ImageView ivSignatureRight, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvLabor, @NonNull RecyclerView rvMaterial,
      @NonNull NestedScrollView scrollNote, @NonNull Toolbar toolbar, @NonNull TextView tvCommType,
      @NonNull TextView tvCommTypeInfo, @NonNull TextView tvCommTypeInfoStar,
      @NonNull TextView tvConsumerAddress, @NonNull TextView tvConsumerAddressStar,
      @NonNull TextView tvConsumerInfo, @NonNull TextView tvConsumerName,
      @NonNull TextView tvConsumerNo, @NonNull TextView tvContractNo, @NonNull TextView tvLabor,
      @NonNull TextView tvLaborTitle, @NonNull TextView tvLaborUnit,
      @NonNull TextView tvLinkSurveyView, @NonNull TextView tvMaterial,
      @NonNull TextView tvMaterialStorage, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvMaterialUnit, @NonNull TextView tvMeterInfo,
      @NonNull TextView tvNewCommType, @NonNull TextView tvNewCommTypeInfo,
      @NonNull TextView tvNewCommTypeInfoStar, @NonNull TextView tvNewMeterNo,
      @NonNull TextView tvNewMeterNoStar, @NonNull TextView tvNewModuleNo,
      @NonNull TextView tvNewModuleNoStar, @NonNull TextView tvNotes,
      @NonNull TextView tvOldModuleNo, @NonNull TextView tvOldModuleNoStar,
      @NonNull TextView tvOrganization, @NonNull TextView tvOrganizationStar,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvPicture1, @NonNull TextView tvPicture10,
      @NonNull TextView tvPicture10Note, @NonNull TextView tvPicture10Star,
      @NonNull TextView tvPicture11, @NonNull TextView tvPicture11Note,
      @NonNull TextView tvPicture11Star, @NonNull TextView tvPicture12,
      @NonNull TextView tvPicture12Note, @NonNull TextView tvPicture12Star,
      @NonNull TextView tvPicture1Note, @NonNull TextView tvPicture1Star,
      @NonNull TextView tvPicture2, @NonNull TextView tvPicture2Note,
      @NonNull TextView tvPicture2Star, @NonNull TextView tvPicture3,
      @NonNull TextView tvPicture3Note, @NonNull TextView tvPicture3Star,
      @NonNull TextView tvPicture4, @NonNull TextView tvPicture4Note,
      @NonNull TextView tvPicture4Star, @NonNull TextView tvPicture5,
      @NonNull TextView tvPicture5Note, @NonNull TextView tvPicture5Star,
      @NonNull TextView tvPicture6, @NonNull TextView tvPicture6Note,
      @NonNull TextView tvPicture6Star, @NonNull TextView tvPicture7,
      @NonNull TextView tvPicture7Note, @NonNull TextView tvPicture7Star,
      @NonNull TextView tvPicture8, @NonNull TextView tvPicture8Note,
      @NonNull TextView tvPicture8Star, @NonNull TextView tvPicture9,
      @NonNull TextView tvPicture9Note, @NonNull TextView tvPicture9Star,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail,
      @NonNull TextView tvSignatureLeftNote, @NonNull TextView tvSignatureRightNote,
      @NonNull TextView tvSim, @NonNull TextView tvSimStar, @NonNull TextView tvSitePhotos,
      @NonNull TextView tvSiteSignature, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTransformerNo,
      @NonNull TextView tvTransformerNoStar) {
    // rootView is assigned first, matching its place as the first parameter; it is the only field
    // that is not public.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLaborAdd = btnLaborAdd;
    this.btnMaterialAdd = btnMaterialAdd;
    this.btnMeter = btnMeter;
    // The picture buttons are assigned in the same string order as their parameters: 1, 10, 11,
    // 12, then 2 through 9.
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
    this.clCommType = clCommType;
    this.clConsumerInfo = clConsumerInfo;
    this.clLaborDetail = clLaborDetail;
    this.clLaborName = clLaborName;
    this.clMaterialName = clMaterialName;
    this.clMeter = clMeter;
    this.clNewCommType = clNewCommType;
    // The thirteen edit fields follow in name order. The two ClearableEditText ones sit in the
    // middle of the ClickableEditText ones because ordering is by name, not by type.
    this.etConsumerAddress = etConsumerAddress;
    this.etConsumerName = etConsumerName;
    this.etConsumerNo = etConsumerNo;
    this.etContractNo = etContractNo;
    this.etLabor = etLabor;
    this.etMaterial = etMaterial;
    this.etNewMeterNo = etNewMeterNo;
    this.etNewModuleNo = etNewModuleNo;
    this.etNote = etNote;
    this.etOldModuleNo = etOldModuleNo;
    this.etOrganization = etOrganization;
    this.etSimNo = etSimNo;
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
    // From here to the end of the constructor, only TextView fields are assigned.
    this.tvCommType = tvCommType;
    this.tvCommTypeInfo = tvCommTypeInfo;
    this.tvCommTypeInfoStar = tvCommTypeInfoStar;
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
    this.tvNewCommType = tvNewCommType;
    this.tvNewCommTypeInfo = tvNewCommTypeInfo;
    this.tvNewCommTypeInfoStar = tvNewCommTypeInfoStar;
    this.tvNewMeterNo = tvNewMeterNo;
    this.tvNewMeterNoStar = tvNewMeterNoStar;
    this.tvNewModuleNo = tvNewModuleNo;
    this.tvNewModuleNoStar = tvNewModuleNoStar;
    this.tvNotes = tvNotes;
    this.tvOldModuleNo = tvOldModuleNo;
    this.tvOldModuleNoStar = tvOldModuleNoStar;
    this.tvOrganization = tvOrganization;
    this.tvOrganizationStar = tvOrganizationStar;
    this.tvOtherInfo = tvOtherInfo;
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
    this.tvSim = tvSim;
    this.tvSimStar = tvSimStar;
    this.tvSitePhotos = tvSitePhotos;
    this.tvSiteSignature = tvSiteSignature;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
    this.tvTransformerNo = tvTransformerNo;
    // Last assignment. From this point every field refers to a view and none is ever reassigned,
    // so callers can rely on the references staying fixed for the binding's lifetime.
    this.tvTransformerNoStar = tvTransformerNoStar;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower ConstraintLayout return type, a covariant
   * override, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, now held with its cast type.
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. With a null parent, the
   * inflater has nothing to build layout params from, so the root's own layout_ attributes are not
   * turned into LayoutParams here.
   */
  @NonNull
  public static ActivityMeterModuleReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from being touched by the attach step in the other
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityMeterModuleReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way the inflater returns the layout's own top view
    // rather than parent, and bind needs that top view. parent, if given, is still passed so the
    // root receives layout params that suit it.
    View root = inflater.inflate(R.layout.activity_meter_module_replace, parent, false);
    // Attaching is done by hand after inflation instead of by the inflater, which keeps root
    // pointing at the inflated layout either way.
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException before any
      // view is bound.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is still reported even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated root whose subtree holds every required ID. It builds a new binding
   * on each call and caches nothing, so two calls on the same root give two objects pointing at
   * the same views.
   */
  @NonNull
  public static ActivityMeterModuleReplaceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed null check breaks out past the return at the end of the block to
    // the lines that build the error. The block therefore never finishes normally; it either
    // returns or breaks.
    missingId: {
      // IDs are checked in alphabetical order. When several views are absent, only the first one
      // in this order is named in the exception.
      id = R.id.btn_confirm;
      // The generic result is cast to Button at this assignment. A view with this ID but a
      // different class fails with ClassCastException rather than the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      // Each lookup searches the subtree under rootView, so a view nested several levels down
      // inside another container is still found.
      id = R.id.btn_meter;
      ImageButton btnMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnMeter == null) {
        break missingId;
      }

      // Picture buttons are checked in the order 1, 10, 11, 12, 2 through 9. If btn_picture2 and
      // btn_picture11 were both missing, the exception would name btn_picture11, because it is
      // checked first.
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

      id = R.id.btn_staging;
      Button btnStaging = ViewBindings.findChildViewById(rootView, id);
      if (btnStaging == null) {
        break missingId;
      }

      // The nested ConstraintLayouts are found below rootView. rootView itself is never looked up
      // by ID; it arrives as the argument.
      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_comm_type;
      ConstraintLayout clCommType = ViewBindings.findChildViewById(rootView, id);
      if (clCommType == null) {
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

      id = R.id.cl_new_comm_type;
      ConstraintLayout clNewCommType = ViewBindings.findChildViewById(rootView, id);
      if (clNewCommType == null) {
        break missingId;
      }

      // The edit fields are checked next; etLabor and etMaterial are cast to ClearableEditText and
      // the rest to ClickableEditText.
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

      // Assigned to a ClearableEditText, so the layout's et_labor must be that class or a subclass
      // for this line to pass.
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

      id = R.id.et_new_module_no;
      ClickableEditText etNewModuleNo = ViewBindings.findChildViewById(rootView, id);
      if (etNewModuleNo == null) {
        break missingId;
      }

      id = R.id.et_note;
      ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_old_module_no;
      ClickableEditText etOldModuleNo = ViewBindings.findChildViewById(rootView, id);
      if (etOldModuleNo == null) {
        break missingId;
      }

      id = R.id.et_organization;
      ClickableEditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.et_sim_no;
      ClickableEditText etSimNo = ViewBindings.findChildViewById(rootView, id);
      if (etSimNo == null) {
        break missingId;
      }

      id = R.id.et_transformer_no;
      ClickableEditText etTransformerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransformerNo == null) {
        break missingId;
      }

      // The Guideline lookup fails like any other if its ID is absent, even though a Guideline
      // draws nothing on screen.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The twelve picture ImageViews follow the same 1, 10, 11, 12, 2 through 9 order as the
      // picture buttons.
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

      // The two signature ImageViews are checked left before right, as alphabetical order
      // requires.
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

      // Views inside this scroll view are still reached by the later lookups, because each search
      // covers the whole subtree, not only direct children.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // Only the presence and class of the two RecyclerViews are checked here; their contents do
      // not matter to bind.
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

      // Cast to the appcompat Toolbar, so a platform Toolbar with this ID would fail with
      // ClassCastException at this line.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The 79 TextView lookups start here. Each _star companion is checked right after the ID it
      // extends, because the added suffix makes it sort later.
      id = R.id.tv_comm_type;
      TextView tvCommType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommType == null) {
        break missingId;
      }

      id = R.id.tv_comm_type_info;
      TextView tvCommTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_comm_type_info_star;
      TextView tvCommTypeInfoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTypeInfoStar == null) {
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

      id = R.id.tv_new_comm_type;
      TextView tvNewCommType = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommType == null) {
        break missingId;
      }

      id = R.id.tv_new_comm_type_info;
      TextView tvNewCommTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_comm_type_info_star;
      TextView tvNewCommTypeInfoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommTypeInfoStar == null) {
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

      id = R.id.tv_new_module_no;
      TextView tvNewModuleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewModuleNo == null) {
        break missingId;
      }

      id = R.id.tv_new_module_no_star;
      TextView tvNewModuleNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNewModuleNoStar == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_old_module_no;
      TextView tvOldModuleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldModuleNo == null) {
        break missingId;
      }

      id = R.id.tv_old_module_no_star;
      TextView tvOldModuleNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvOldModuleNoStar == null) {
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

      // For pictures, the order runs tv_picture1, then tv_picture10 with its _note and _star, then
      // 11 and 12. Only after that come tv_picture1_note and tv_picture1_star, because '2' sorts
      // before '_'.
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

      // This is where the note for picture 1 is checked, after all the picture 10 to 12 labels,
      // following the sort rule noted above.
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

      // The reject-reason pair is checked here, before the signature notes, by alphabetical order.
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

      id = R.id.tv_sim;
      TextView tvSim = ViewBindings.findChildViewById(rootView, id);
      if (tvSim == null) {
        break missingId;
      }

      id = R.id.tv_sim_star;
      TextView tvSimStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSimStar == null) {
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

      // The submit-error pair follows the site labels, again in string order.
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

      // Final check. Reaching the return below means all 137 lookups succeeded.
      id = R.id.tv_transformer_no_star;
      TextView tvTransformerNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTransformerNoStar == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every lookup has passed. If
      // rootView is another type, this line throws ClassCastException instead of the missing-view
      // error. Arguments follow the constructor's parameter order one for one.
      return new ActivityMeterModuleReplaceBinding((ConstraintLayout) rootView, btnConfirm,
          btnLaborAdd, btnMaterialAdd, btnMeter, btnPicture1, btnPicture10, btnPicture11,
          btnPicture12, btnPicture2, btnPicture3, btnPicture4, btnPicture5, btnPicture6,
          btnPicture7, btnPicture8, btnPicture9, btnStaging, clBtn, clCommType, clConsumerInfo,
          clLaborDetail, clLaborName, clMaterialName, clMeter, clNewCommType, etConsumerAddress,
          etConsumerName, etConsumerNo, etContractNo, etLabor, etMaterial, etNewMeterNo,
          etNewModuleNo, etNote, etOldModuleNo, etOrganization, etSimNo, etTransformerNo, guideline,
          ivPicture1, ivPicture10, ivPicture11, ivPicture12, ivPicture2, ivPicture3, ivPicture4,
          ivPicture5, ivPicture6, ivPicture7, ivPicture8, ivPicture9, ivSignatureLeft,
          ivSignatureRight, nsvContent, rvLabor, rvMaterial, scrollNote, toolbar, tvCommType,
          tvCommTypeInfo, tvCommTypeInfoStar, tvConsumerAddress, tvConsumerAddressStar,
          tvConsumerInfo, tvConsumerName, tvConsumerNo, tvContractNo, tvLabor, tvLaborTitle,
          tvLaborUnit, tvLinkSurveyView, tvMaterial, tvMaterialStorage, tvMaterialTitle,
          tvMaterialUnit, tvMeterInfo, tvNewCommType, tvNewCommTypeInfo, tvNewCommTypeInfoStar,
          tvNewMeterNo, tvNewMeterNoStar, tvNewModuleNo, tvNewModuleNoStar, tvNotes, tvOldModuleNo,
          tvOldModuleNoStar, tvOrganization, tvOrganizationStar, tvOtherInfo, tvPicture1,
          tvPicture10, tvPicture10Note, tvPicture10Star, tvPicture11, tvPicture11Note,
          tvPicture11Star, tvPicture12, tvPicture12Note, tvPicture12Star, tvPicture1Note,
          tvPicture1Star, tvPicture2, tvPicture2Note, tvPicture2Star, tvPicture3, tvPicture3Note,
          tvPicture3Star, tvPicture4, tvPicture4Note, tvPicture4Star, tvPicture5, tvPicture5Note,
          tvPicture5Star, tvPicture6, tvPicture6Note, tvPicture6Star, tvPicture7, tvPicture7Note,
          tvPicture7Star, tvPicture8, tvPicture8Note, tvPicture8Star, tvPicture9, tvPicture9Note,
          tvPicture9Star, tvRejectReason, tvRejectReasonDetail, tvSignatureLeftNote,
          tvSignatureRightNote, tvSim, tvSimStar, tvSitePhotos, tvSiteSignature,
          tvSubmitErrorReason, tvSubmitErrorReasonDetail, tvTransformerNo, tvTransformerNoStar);
    }
    // Reached only through a break, when id still holds the ID that failed. getResourceName gives
    // the full name in package:type/entry form, so a missing tv_sim yields a name ending in
    // :id/tv_sim.
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs a fixed prefix with that resource name, so the exception text points
    // straight at the one view that stopped the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
