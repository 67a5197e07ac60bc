/*
 * Wraps an inflated activity_dcu_replace layout in one object that holds a typed, final reference
 * to every view the layout must contain. The two inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required id below that root in a fixed order, and it hands
 * the views to the private constructor only when every lookup succeeds. Otherwise it throws with
 * the resource name of the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it before building the binding and getRoot returns it with that type.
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
 * The constructor is private, so an instance can only come from bind, directly or through inflate.
 * Any instance that exists has therefore passed every required-view check. Because the class
 * implements ViewBinding, code that knows only the interface can still reach the root view through
 * getRoot.
 */
public final class ActivityDcuReplaceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the view it is given to that class when building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned exactly once in the constructor, so a binding's
   * references never change. Binding another inflated tree gives a separate object with its own
   * set of views. btnConfirm and btnStaging are the only plain Button fields; the other btn fields
   * are ImageButton.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnDcu;

  @NonNull
  public final ImageButton btnLaborAdd;

  @NonNull
  public final ImageButton btnMaterialAdd;

  /**
   * The picture fields come in twelve numbered slots. Each slot N has an ImageButton btnPictureN,
   * an ImageView ivPictureN and TextViews tvPictureN, tvPictureNNote and tvPictureNStar. Within
   * each group, fields appear in text order (1, 10, 11, 12, 2 and so on), so code that walks them
   * must match slots by the number in the name, not by declaration position.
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

  @NonNull
  public final Button btnStaging;

  /**
   * These ConstraintLayout fields are containers found below the root. They are separate objects
   * from rootView, which has the same type but is never returned by the child lookups in bind.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clDcu;

  @NonNull
  public final ConstraintLayout clDcuInfo;

  @NonNull
  public final ConstraintLayout clDcuType;

  @NonNull
  public final ConstraintLayout clLaborDetail;

  @NonNull
  public final ConstraintLayout clLaborName;

  @NonNull
  public final ConstraintLayout clMaterialName;

  @NonNull
  public final ConstraintLayout clNewCommType;

  @NonNull
  public final ConstraintLayout clReplaceReason;

  /**
   * etLabor and etMaterial are ClearableEditText; every other et field is ClickableEditText. The
   * view declared in the layout must match the field type. findChildViewById returns an unchecked
   * generic type, so a mismatch shows up as a ClassCastException when bind assigns the result, not
   * as a compile error.
   */
  @NonNull
  public final ClickableEditText etContractNo;

  @NonNull
  public final ClickableEditText etDcuNo;

  @NonNull
  public final ClearableEditText etLabor;

  @NonNull
  public final ClickableEditText etLocation;

  @NonNull
  public final ClearableEditText etMaterial;

  @NonNull
  public final ClickableEditText etNote;

  @NonNull
  public final ClickableEditText etOldDcuNo;

  @NonNull
  public final ClickableEditText etOldDcuType;

  @NonNull
  public final ClickableEditText etOldSimNo;

  @NonNull
  public final ClickableEditText etOrganization;

  @NonNull
  public final ClickableEditText etSimNo;

  @NonNull
  public final ClickableEditText etTransformerNo;

  /**
   * A Guideline is a layout helper inside a ConstraintLayout. It is still a required view here, so
   * removing it from the layout makes bind throw even though no other field depends on it.
   */
  @NonNull
  public final Guideline guideline;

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
   * The two signature ImageViews are bound like the picture ImageViews, but they have no matching
   * ImageButton fields. The binding exposes no button for them.
   */
  @NonNull
  public final ImageView ivSignatureLeft;

  @NonNull
  public final ImageView ivSignatureRight;

  /**
   * nsvContent and scrollNote are both NestedScrollView, and both are required. Nesting one inside
   * the other is a layout matter; the binding only holds direct references to each.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The binding only locates rvLabor and rvMaterial. It sets no adapter or layout manager on
   * either, so both stay empty until the caller configures them.
   */
  @NonNull
  public final RecyclerView rvLabor;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform Toolbar. The view with id toolbar
   * must be that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvDcuInfo;

  @NonNull
  public final TextView tvDcuNo;

  /**
   * The fields ending in Star are separate TextViews from the labels they sit beside, for example
   * tvDcuNoStar next to tvDcuNo. The binding never changes their visibility or text; it only holds
   * them.
   */
  @NonNull
  public final TextView tvDcuNoStar;

  @NonNull
  public final TextView tvDcuType;

  @NonNull
  public final TextView tvLabor;

  @NonNull
  public final TextView tvLaborTitle;

  @NonNull
  public final TextView tvLaborUnit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationStar;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMaterialStorage;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMaterialUnit;

  @NonNull
  public final TextView tvNewCommType;

  @NonNull
  public final TextView tvNewCommTypeInfo;

  @NonNull
  public final TextView tvNewCommTypeInfoStar;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOldDcuNo;

  @NonNull
  public final TextView tvOldDcuNoStar;

  @NonNull
  public final TextView tvOldDcuType;

  @NonNull
  public final TextView tvOldSimNo;

  @NonNull
  public final TextView tvOldSimNoStar;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvOtherInfo;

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

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonStar;

  /**
   * tvRejectReason and tvSubmitErrorReason each have a Detail partner. All four are required, so
   * the layout must contain them even when their text is never shown.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  @NonNull
  public final TextView tvReplaceReason;

  /**
   * The signature note TextViews pair with ivSignatureLeft and ivSignatureRight by name only;
   * nothing in this class links them.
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

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeStar;

  /**
   * The parameter order equals the field declaration order and must match the argument list of the
   * single call in bind. Many neighbouring parameters share the type TextView or ImageButton.
   * Swapping two of them at either end would still compile, but it would silently wire one field
   * to another view, for example tvPicture1Note holding the star view.
   */
  private ActivityDcuReplaceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageButton btnDcu, @NonNull ImageButton btnLaborAdd,
      @NonNull ImageButton btnMaterialAdd, @NonNull ImageButton btnPicture1,
      @NonNull ImageButton btnPicture10, @NonNull ImageButton btnPicture11,
      @NonNull ImageButton btnPicture12, @NonNull ImageButton btnPicture2,
      @NonNull ImageButton btnPicture3, @NonNull ImageButton btnPicture4,
      @NonNull ImageButton btnPicture5, @NonNull ImageButton btnPicture6,
      @NonNull ImageButton btnPicture7, @NonNull ImageButton btnPicture8,
      @NonNull ImageButton btnPicture9, @NonNull Button btnStaging, @NonNull ConstraintLayout clBtn,
      @NonNull ConstraintLayout clDcu, @NonNull ConstraintLayout clDcuInfo,
      @NonNull ConstraintLayout clDcuType, @NonNull ConstraintLayout clLaborDetail,
      @NonNull ConstraintLayout clLaborName, @NonNull ConstraintLayout clMaterialName,
      @NonNull ConstraintLayout clNewCommType, @NonNull ConstraintLayout clReplaceReason,
      @NonNull ClickableEditText etContractNo, @NonNull ClickableEditText etDcuNo,
      @NonNull ClearableEditText etLabor, @NonNull ClickableEditText etLocation,
      @NonNull ClearableEditText etMaterial, @NonNull ClickableEditText etNote,
      @NonNull ClickableEditText etOldDcuNo, @NonNull ClickableEditText etOldDcuType,
      @NonNull ClickableEditText etOldSimNo, @NonNull ClickableEditText etOrganization,
      @NonNull ClickableEditText etSimNo, @NonNull ClickableEditText etTransformerNo,
      @NonNull Guideline guideline, @NonNull ImageView ivPicture1, @NonNull ImageView ivPicture10,
      @NonNull ImageView ivPicture11, @NonNull ImageView ivPicture12, @NonNull ImageView ivPicture2,
      @NonNull ImageView ivPicture3, @NonNull ImageView ivPicture4, @NonNull ImageView ivPicture5,
      @NonNull ImageView ivPicture6, @NonNull ImageView ivPicture7, @NonNull ImageView ivPicture8,
      @NonNull ImageView ivPicture9, @NonNull ImageView ivSignatureLeft,
      @NonNull ImageView ivSignatureRight, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvLabor, @NonNull RecyclerView rvMaterial,
      @NonNull NestedScrollView scrollNote, @NonNull Toolbar toolbar,
      @NonNull TextView tvContractNo, @NonNull TextView tvDcuInfo, @NonNull TextView tvDcuNo,
      @NonNull TextView tvDcuNoStar, @NonNull TextView tvDcuType, @NonNull TextView tvLabor,
      @NonNull TextView tvLaborTitle, @NonNull TextView tvLaborUnit, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationStar, @NonNull TextView tvMaterial,
      @NonNull TextView tvMaterialStorage, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvMaterialUnit, @NonNull TextView tvNewCommType,
      @NonNull TextView tvNewCommTypeInfo, @NonNull TextView tvNewCommTypeInfoStar,
      @NonNull TextView tvNotes, @NonNull TextView tvOldDcuNo, @NonNull TextView tvOldDcuNoStar,
      @NonNull TextView tvOldDcuType, @NonNull TextView tvOldSimNo, @NonNull TextView tvOldSimNoStar,
      @NonNull TextView tvOrganization, @NonNull TextView tvOtherInfo, @NonNull TextView tvPicture1,
      @NonNull TextView tvPicture10, @NonNull TextView tvPicture10Note,
      @NonNull TextView tvPicture10Star, @NonNull TextView tvPicture11,
      @NonNull TextView tvPicture11Note, @NonNull TextView tvPicture11Star,
      @NonNull TextView tvPicture12, @NonNull TextView tvPicture12Note,
      @NonNull TextView tvPicture12Star, @NonNull TextView tvPicture1Note,
      @NonNull TextView tvPicture1Star, @NonNull TextView tvPicture2,
      @NonNull TextView tvPicture2Note, @NonNull TextView tvPicture2Star,
      @NonNull TextView tvPicture3, @NonNull TextView tvPicture3Note,
      @NonNull TextView tvPicture3Star, @NonNull TextView tvPicture4,
      @NonNull TextView tvPicture4Note, @NonNull TextView tvPicture4Star,
      @NonNull TextView tvPicture5, @NonNull TextView tvPicture5Note,
      @NonNull TextView tvPicture5Star, @NonNull TextView tvPicture6,
      @NonNull TextView tvPicture6Note, @NonNull TextView tvPicture6Star,
      @NonNull TextView tvPicture7, @NonNull TextView tvPicture7Note,
      @NonNull TextView tvPicture7Star, @NonNull TextView tvPicture8,
      @NonNull TextView tvPicture8Note, @NonNull TextView tvPicture8Star,
      @NonNull TextView tvPicture9, @NonNull TextView tvPicture9Note,
      @NonNull TextView tvPicture9Star, @NonNull TextView tvReason, @NonNull TextView tvReasonStar,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail,
      @NonNull TextView tvReplaceReason, @NonNull TextView tvSignatureLeftNote,
      @NonNull TextView tvSignatureRightNote, @NonNull TextView tvSim,
      @NonNull TextView tvSimStar, @NonNull TextView tvSitePhotos,
      @NonNull TextView tvSiteSignature, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTransformerNo,
      @NonNull TextView tvType, @NonNull TextView tvTypeStar) {
    // No null checks happen here. Non-null values are guaranteed only because bind breaks out
    // before reaching the constructor call whenever a lookup returns null.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDcu = btnDcu;
    this.btnLaborAdd = btnLaborAdd;
    this.btnMaterialAdd = btnMaterialAdd;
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
    this.clDcu = clDcu;
    this.clDcuInfo = clDcuInfo;
    this.clDcuType = clDcuType;
    this.clLaborDetail = clLaborDetail;
    this.clLaborName = clLaborName;
    this.clMaterialName = clMaterialName;
    this.clNewCommType = clNewCommType;
    this.clReplaceReason = clReplaceReason;
    this.etContractNo = etContractNo;
    this.etDcuNo = etDcuNo;
    this.etLabor = etLabor;
    this.etLocation = etLocation;
    this.etMaterial = etMaterial;
    this.etNote = etNote;
    this.etOldDcuNo = etOldDcuNo;
    this.etOldDcuType = etOldDcuType;
    this.etOldSimNo = etOldSimNo;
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
    this.tvContractNo = tvContractNo;
    this.tvDcuInfo = tvDcuInfo;
    this.tvDcuNo = tvDcuNo;
    this.tvDcuNoStar = tvDcuNoStar;
    this.tvDcuType = tvDcuType;
    this.tvLabor = tvLabor;
    this.tvLaborTitle = tvLaborTitle;
    this.tvLaborUnit = tvLaborUnit;
    this.tvLocation = tvLocation;
    this.tvLocationStar = tvLocationStar;
    this.tvMaterial = tvMaterial;
    this.tvMaterialStorage = tvMaterialStorage;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMaterialUnit = tvMaterialUnit;
    this.tvNewCommType = tvNewCommType;
    this.tvNewCommTypeInfo = tvNewCommTypeInfo;
    this.tvNewCommTypeInfoStar = tvNewCommTypeInfoStar;
    this.tvNotes = tvNotes;
    this.tvOldDcuNo = tvOldDcuNo;
    this.tvOldDcuNoStar = tvOldDcuNoStar;
    this.tvOldDcuType = tvOldDcuType;
    this.tvOldSimNo = tvOldSimNo;
    this.tvOldSimNoStar = tvOldSimNoStar;
    this.tvOrganization = tvOrganization;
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
    this.tvReason = tvReason;
    this.tvReasonStar = tvReasonStar;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonDetail = tvRejectReasonDetail;
    this.tvReplaceReason = tvReplaceReason;
    this.tvSignatureLeftNote = tvSignatureLeftNote;
    this.tvSignatureRightNote = tvSignatureRightNote;
    this.tvSim = tvSim;
    this.tvSimStar = tvSimStar;
    this.tvSitePhotos = tvSitePhotos;
    this.tvSiteSignature = tvSiteSignature;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
    this.tvTransformerNo = tvTransformerNo;
    this.tvType = tvType;
    this.tvTypeStar = tvTypeStar;
  }

  /**
   * Returns the same ConstraintLayout object on every call, the one passed to bind. An activity
   * can hand it to setContentView, and the fields then refer to views inside that displayed tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes from the XML are not applied until
   * a parent assigns its own. That is usually fine for an activity's content view.
   */
  @NonNull
  public static ActivityDcuReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths share the same inflation and the
    // same bind checks.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls parent.addView
   * on it directly. When attachToParent is false, parent may be null or non-null; a non-null
   * parent only shapes the root's LayoutParams.
   */
  @NonNull
  public static ActivityDcuReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachToRoot is always false. The parent is then used only to
    // create matching LayoutParams, and inflate returns the layout's own root rather than the
    // parent. bind needs that root: with attachToRoot true, LayoutInflater would return the
    // parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_dcu_replace, parent, false);
    // Attachment happens after inflation and before bind. If bind then throws for a missing view,
    // the root has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so the lookups work identically in
    // both cases.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, and every listed id must exist somewhere
   * below it. A missing id gives a NullPointerException naming that id. A root of the wrong class
   * passes every lookup, then fails with a ClassCastException at the constructor call. A view
   * whose class does not match its field fails with a ClassCastException at that view's lookup.
   */
  @NonNull
  public static ActivityDcuReplaceBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A labeled block, not a loop. break missingId jumps straight past the closing brace to the
    // exception code. The block never completes normally, because its last statement returns the
    // finished binding. The label and the later local String share the name missingId without
    // conflict, since Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. That
      // value is the one reported in the exception.
      id = R.id.btn_confirm;
      // findChildViewById searches the descendants of rootView, not rootView itself. If an id
      // occurs more than once in the tree, only the first match the search reaches is bound.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dcu;
      ImageButton btnDcu = ViewBindings.findChildViewById(rootView, id);
      if (btnDcu == null) {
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

      // Lookups run in the same text order as the fields. When several views are missing, the one
      // checked first is reported. If both btn_picture2 and btn_picture10 are absent,
      // btn_picture10 is checked first, so the message names btn_picture10, and btn_picture2 is
      // never looked up.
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

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_dcu;
      ConstraintLayout clDcu = ViewBindings.findChildViewById(rootView, id);
      if (clDcu == null) {
        break missingId;
      }

      id = R.id.cl_dcu_info;
      ConstraintLayout clDcuInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDcuInfo == null) {
        break missingId;
      }

      id = R.id.cl_dcu_type;
      ConstraintLayout clDcuType = ViewBindings.findChildViewById(rootView, id);
      if (clDcuType == null) {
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

      id = R.id.cl_new_comm_type;
      ConstraintLayout clNewCommType = ViewBindings.findChildViewById(rootView, id);
      if (clNewCommType == null) {
        break missingId;
      }

      id = R.id.cl_replace_reason;
      ConstraintLayout clReplaceReason = ViewBindings.findChildViewById(rootView, id);
      if (clReplaceReason == null) {
        break missingId;
      }

      // Each et lookup assigns into a local of the exact field type. If a ClearableEditText in the
      // layout were swapped for a ClickableEditText, or the reverse, the failure would be a
      // ClassCastException at this point, not a break to the missing-id path.
      id = R.id.et_contract_no;
      ClickableEditText etContractNo = ViewBindings.findChildViewById(rootView, id);
      if (etContractNo == null) {
        break missingId;
      }

      id = R.id.et_dcu_no;
      ClickableEditText etDcuNo = ViewBindings.findChildViewById(rootView, id);
      if (etDcuNo == null) {
        break missingId;
      }

      id = R.id.et_labor;
      ClearableEditText etLabor = ViewBindings.findChildViewById(rootView, id);
      if (etLabor == null) {
        break missingId;
      }

      id = R.id.et_location;
      ClickableEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_material;
      ClearableEditText etMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etMaterial == null) {
        break missingId;
      }

      id = R.id.et_note;
      ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_old_dcu_no;
      ClickableEditText etOldDcuNo = ViewBindings.findChildViewById(rootView, id);
      if (etOldDcuNo == null) {
        break missingId;
      }

      id = R.id.et_old_dcu_type;
      ClickableEditText etOldDcuType = ViewBindings.findChildViewById(rootView, id);
      if (etOldDcuType == null) {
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

      // Required like every other id. A layout without this Guideline fails here even if all views
      // before it were found.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      // The type check comes from the assignment to the AppCompat Toolbar local. A platform
      // Toolbar with this id is found, but it cannot be assigned, so bind throws a
      // ClassCastException instead of breaking.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView tvContractNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tv_dcu_info;
      TextView tvDcuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuInfo == null) {
        break missingId;
      }

      id = R.id.tv_dcu_no;
      TextView tvDcuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuNo == null) {
        break missingId;
      }

      id = R.id.tv_dcu_no_star;
      TextView tvDcuNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuNoStar == null) {
        break missingId;
      }

      id = R.id.tv_dcu_type;
      TextView tvDcuType = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuType == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_star;
      TextView tvLocationStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStar == null) {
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

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_old_dcu_no;
      TextView tvOldDcuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDcuNo == null) {
        break missingId;
      }

      id = R.id.tv_old_dcu_no_star;
      TextView tvOldDcuNoStar = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDcuNoStar == null) {
        break missingId;
      }

      id = R.id.tv_old_dcu_type;
      TextView tvOldDcuType = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDcuType == null) {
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

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      // The TextView picture lookups follow the same text order as the buttons and images:
      // tv_picture1, then tv_picture10 with its note and star, and only then tv_picture1_note.
      // With tv_picture1_note and tv_picture10_star both absent, the message names
      // tv_picture10_star.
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

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_star;
      TextView tvReasonStar = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonStar == null) {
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

      id = R.id.tv_replace_reason;
      TextView tvReplaceReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceReason == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every earlier check found a
      // non-null view of the right type.
      id = R.id.tv_type_star;
      TextView tvTypeStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStar == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout is
      // therefore reported by a ClassCastException here, never by the missing-id message. The
      // argument order must match the constructor's parameter list exactly.
      return new ActivityDcuReplaceBinding((ConstraintLayout) rootView, btnConfirm, btnDcu,
          btnLaborAdd, btnMaterialAdd, btnPicture1, btnPicture10, btnPicture11, btnPicture12,
          btnPicture2, btnPicture3, btnPicture4, btnPicture5, btnPicture6, btnPicture7, btnPicture8,
          btnPicture9, btnStaging, clBtn, clDcu, clDcuInfo, clDcuType, clLaborDetail, clLaborName,
          clMaterialName, clNewCommType, clReplaceReason, etContractNo, etDcuNo, etLabor,
          etLocation, etMaterial, etNote, etOldDcuNo, etOldDcuType, etOldSimNo, etOrganization,
          etSimNo, etTransformerNo, guideline, ivPicture1, ivPicture10, ivPicture11, ivPicture12,
          ivPicture2, ivPicture3, ivPicture4, ivPicture5, ivPicture6, ivPicture7, ivPicture8,
          ivPicture9, ivSignatureLeft, ivSignatureRight, nsvContent, rvLabor, rvMaterial,
          scrollNote, toolbar, tvContractNo, tvDcuInfo, tvDcuNo, tvDcuNoStar, tvDcuType, tvLabor,
          tvLaborTitle, tvLaborUnit, tvLocation, tvLocationStar, tvMaterial, tvMaterialStorage,
          tvMaterialTitle, tvMaterialUnit, tvNewCommType, tvNewCommTypeInfo, tvNewCommTypeInfoStar,
          tvNotes, tvOldDcuNo, tvOldDcuNoStar, tvOldDcuType, tvOldSimNo, tvOldSimNoStar,
          tvOrganization, tvOtherInfo, tvPicture1, tvPicture10, tvPicture10Note, tvPicture10Star,
          tvPicture11, tvPicture11Note, tvPicture11Star, tvPicture12, tvPicture12Note,
          tvPicture12Star, tvPicture1Note, tvPicture1Star, tvPicture2, tvPicture2Note,
          tvPicture2Star, tvPicture3, tvPicture3Note, tvPicture3Star, tvPicture4, tvPicture4Note,
          tvPicture4Star, tvPicture5, tvPicture5Note, tvPicture5Star, tvPicture6, tvPicture6Note,
          tvPicture6Star, tvPicture7, tvPicture7Note, tvPicture7Star, tvPicture8, tvPicture8Note,
          tvPicture8Star, tvPicture9, tvPicture9Note, tvPicture9Star, tvReason, tvReasonStar,
          tvRejectReason, tvRejectReasonDetail, tvReplaceReason, tvSignatureLeftNote,
          tvSignatureRightNote, tvSim, tvSimStar, tvSitePhotos, tvSiteSignature,
          tvSubmitErrorReason, tvSubmitErrorReasonDetail, tvTransformerNo, tvType, tvTypeStar);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName returns the full resource name, of the form package:id/entry. For example,
    // if only tv_sim were absent, the name would end in id/tv_sim. An id unknown to the root's
    // Resources would raise a Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException, whatever its type. Code that
    // catches the failure can only tell which view was missing by reading the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
