/*
 * Holds typed references to the views of the activity_survey layout, so screen code can reach each
 * widget through a field instead of searching by id. Either inflate overload inflates the layout
 * and hands the new root to bind; bind looks up each id below that root in one fixed order. If all
 * lookups succeed, bind casts the root to ConstraintLayout and passes everything to the private
 * constructor, which stores each view in a final field. If a lookup fails, bind stops at that view
 * and throws a NullPointerException naming its resource id, so a binding either exists complete or
 * not at all. The only shared state is the view tree itself, which callers reach through getRoot
 * and the public fields.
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
 * The constructor is private, so bind is the only way to get an instance, and inflate goes through
 * bind too. That means a constructed binding has passed all of bind's null checks. Fields are
 * final and are set once, but the views they point to are ordinary mutable widgets, so changes
 * made through a field show up on screen.
 */
public final class ActivitySurveyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind cast it before construction. It is the view that was passed to bind, not a copy,
   * so adding this root to a window or parent shows the same widgets the public fields refer to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of the two fields declared as Button; btnStaging further down is the other. Both are found
   * under the root by bind, so text and enabled state set through these fields act on the
   * on-screen buttons directly.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as a ConstraintLayout, not a Button, so only View and ViewGroup methods are available
   * here. Click handling has to go through setOnClickListener on the container, and any label
   * inside it is not reachable through this field.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  /**
   * The picture widgets share an index from 1 to 6: btnPictureN, ivPictureN and tvPictureN with
   * its Note and Star views. Nothing in this class links a slot's widgets beyond the shared
   * number, so code that handles one slot has to pick the matching fields by that index.
   */
  @NonNull
  public final ImageButton btnPicture1;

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

  /**
   * Stored next to btnConfirm with the same Button type; bind finds the two through separate
   * lookups, so one can be present without the other only until bind throws.
   */
  @NonNull
  public final Button btnStaging;

  /**
   * The fields with this prefix are ConstraintLayout containers. Hiding or showing one of them
   * through setVisibility affects all the views it lays out, including any separate TextView
   * fields that sit inside it in the layout.
   */
  @NonNull
  public final ConstraintLayout clCableVisible;

  @NonNull
  public final ConstraintLayout clConsumerInfo;

  @NonNull
  public final ConstraintLayout clCurrentTariff;

  @NonNull
  public final ConstraintLayout clCustomerType;

  @NonNull
  public final ConstraintLayout clInstallPhase;

  @NonNull
  public final ConstraintLayout clInstallType;

  /**
   * A TextView despite its prefix matching the container fields around it; the field type comes
   * from the lookup in bind, which assigns the found view to a TextView local. Code must not treat
   * this field as a layout container.
   */
  @NonNull
  public final TextView clInstallTypeStar;

  @NonNull
  public final ConstraintLayout clReadyForInstallation;

  /**
   * Also a TextView rather than a container, like clInstallTypeStar; it is found through its own
   * id in bind, not through clReadyForInstallation.
   */
  @NonNull
  public final TextView clReadyForInstallationStar;

  @NonNull
  public final ConstraintLayout clRecommendTariff;

  @NonNull
  public final ConstraintLayout clServiceWire;

  /**
   * Most text inputs use the project's ClearableEditText type. Because findChildViewById is
   * generic, the cast to this type happens when bind assigns the result to its local, so a view of
   * some other class under the same id fails there with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final ClearableEditText et1pQuantity;

  @NonNull
  public final ClearableEditText et3pQuantity;

  @NonNull
  public final ClearableEditText etBoxNo;

  @NonNull
  public final ClearableEditText etCableSpecification;

  @NonNull
  public final ClearableEditText etConsumerAddress;

  @NonNull
  public final ClearableEditText etConsumerEmail;

  @NonNull
  public final ClearableEditText etConsumerName;

  /**
   * One of the inputs typed as ClickableEditText instead of ClearableEditText, as are etLocation,
   * etNote and etOldMeterNo. Changing such a view's class in the layout means changing this field,
   * the constructor parameter and the local in bind together.
   */
  @NonNull
  public final ClickableEditText etConsumerNo;

  @NonNull
  public final ClearableEditText etConsumerPhone;

  @NonNull
  public final ClearableEditText etFeederName;

  @NonNull
  public final ClearableEditText etFeederNo;

  @NonNull
  public final ClearableEditText etInputCableDistance;

  /**
   * ClickableEditText, matching the type bind assigns for the et_location id.
   */
  @NonNull
  public final ClickableEditText etLocation;

  /**
   * ClickableEditText, placed inside the scrollNote scroll view field declared below only as far
   * as the layout arranges it; this class does not link the two.
   */
  @NonNull
  public final ClickableEditText etNote;

  /**
   * ClickableEditText, while the neighbouring etOldMeterType is a ClearableEditText.
   */
  @NonNull
  public final ClickableEditText etOldMeterNo;

  @NonNull
  public final ClearableEditText etOldMeterType;

  @NonNull
  public final ClearableEditText etOutputCableDistance;

  @NonNull
  public final ClearableEditText etSealNo;

  @NonNull
  public final ClearableEditText etTotalCurrent;

  @NonNull
  public final ClearableEditText etTotalPower;

  @NonNull
  public final ClearableEditText etTransferName;

  @NonNull
  public final ClearableEditText etTransferNo;

  /**
   * A ConstraintLayout Guideline, which does not draw anything; it is bound like the other views,
   * so removing it from the layout makes bind throw as well.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Image slots that pair by number with btnPicture1 through btnPicture6.
   */
  @NonNull
  public final ImageView ivPicture1;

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

  /**
   * The two signature images, left and right, each with a caption field further down named
   * tvSignatureLeftNote and tvSignatureRightNote.
   */
  @NonNull
  public final ImageView ivSignatureLeft;

  @NonNull
  public final ImageView ivSignatureRight;

  /**
   * Both this field and scrollNote are NestedScrollView; nsvContent and scrollNote are separate
   * lookups, so scrolling code must choose the right one by field.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar; the import decides
   * this, and an activity using setSupportActionBar needs this type.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * From here down the fields are TextViews, listed in the same order as their ids are looked up
   * in bind and as the constructor takes them.
   */
  @NonNull
  public final TextView tv1pQuantityInfo;

  @NonNull
  public final TextView tv3pQuantityInfo;

  @NonNull
  public final TextView tvBoxNo;

  @NonNull
  public final TextView tvCableSpecification;

  @NonNull
  public final TextView tvCableVisible;

  @NonNull
  public final TextView tvCableVisibleLabel;

  @NonNull
  public final TextView tvConsumerAddress;

  /**
   * The Star fields are separate TextViews next to their labels; showing or hiding them is done
   * through these fields individually.
   */
  @NonNull
  public final TextView tvConsumerAddressStar;

  @NonNull
  public final TextView tvConsumerEmail;

  @NonNull
  public final TextView tvConsumerInfo;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvConsumerNo;

  @NonNull
  public final TextView tvConsumerPhone;

  @NonNull
  public final TextView tvConsumerPhoneStar;

  @NonNull
  public final TextView tvCurrentTariff;

  @NonNull
  public final TextView tvCurrentTariffLabel;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvCustomerTypeLabel;

  @NonNull
  public final TextView tvFeederName;

  @NonNull
  public final TextView tvFeederNo;

  @NonNull
  public final TextView tvInputCableDistance;

  @NonNull
  public final TextView tvInstallPhase;

  @NonNull
  public final TextView tvInstallPhaseLabel;

  @NonNull
  public final TextView tvInstallType;

  @NonNull
  public final TextView tvInstallTypeLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationStar;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOldMeterNo;

  @NonNull
  public final TextView tvOldMeterType;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvOutputCableDistance;

  /**
   * Title, note and star text for picture slot 1; slots 2 to 6 repeat the same three-field pattern
   * below.
   */
  @NonNull
  public final TextView tvPicture1;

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
  public final TextView tvReadyForInstallation;

  @NonNull
  public final TextView tvReadyForInstallationLabel;

  @NonNull
  public final TextView tvRecommendTariff;

  @NonNull
  public final TextView tvRecommendTariffLabel;

  /**
   * The reject reason label and its detail text are separate views, so code that shows one usually
   * must show or fill the other through its own field.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  @NonNull
  public final TextView tvSealNo;

  @NonNull
  public final TextView tvServiceWire;

  @NonNull
  public final TextView tvServiceWireLabel;

  @NonNull
  public final TextView tvSignatureLeftNote;

  @NonNull
  public final TextView tvSignatureRightNote;

  @NonNull
  public final TextView tvSitePhotos;

  @NonNull
  public final TextView tvSiteSignature;

  /**
   * Like the reject reason pair, a label and a detail view that are bound separately.
   */
  @NonNull
  public final TextView tvSubmitErrorReason;

  @NonNull
  public final TextView tvSubmitErrorReasonDetail;

  /**
   * Header TextView for the survey section, bound like any other view and required by bind.
   */
  @NonNull
  public final TextView tvSurveyInfo;

  @NonNull
  public final TextView tvTotalCurrent;

  @NonNull
  public final TextView tvTotalPower;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvTransferNo;

  /**
   * Takes one argument per field in exactly the order bind passes them. Many neighbours share a
   * type, so swapping two TextView or ClearableEditText arguments here or in bind still compiles
   * but wires each field to the wrong widget; any added view needs a field, a parameter, an
   * assignment and a lookup kept in matching positions.
   */
  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout btnNewMeter, @NonNull ImageButton btnPicture1,
      @NonNull ImageButton btnPicture2, @NonNull ImageButton btnPicture3,
      @NonNull ImageButton btnPicture4, @NonNull ImageButton btnPicture5,
      @NonNull ImageButton btnPicture6, @NonNull Button btnStaging,
      @NonNull ConstraintLayout clCableVisible, @NonNull ConstraintLayout clConsumerInfo,
      @NonNull ConstraintLayout clCurrentTariff, @NonNull ConstraintLayout clCustomerType,
      @NonNull ConstraintLayout clInstallPhase, @NonNull ConstraintLayout clInstallType,
      @NonNull TextView clInstallTypeStar, @NonNull ConstraintLayout clReadyForInstallation,
      @NonNull TextView clReadyForInstallationStar, @NonNull ConstraintLayout clRecommendTariff,
      @NonNull ConstraintLayout clServiceWire, @NonNull ClearableEditText et1pQuantity,
      @NonNull ClearableEditText et3pQuantity, @NonNull ClearableEditText etBoxNo,
      @NonNull ClearableEditText etCableSpecification, @NonNull ClearableEditText etConsumerAddress,
      @NonNull ClearableEditText etConsumerEmail, @NonNull ClearableEditText etConsumerName,
      @NonNull ClickableEditText etConsumerNo, @NonNull ClearableEditText etConsumerPhone,
      @NonNull ClearableEditText etFeederName, @NonNull ClearableEditText etFeederNo,
      @NonNull ClearableEditText etInputCableDistance, @NonNull ClickableEditText etLocation,
      @NonNull ClickableEditText etNote, @NonNull ClickableEditText etOldMeterNo,
      @NonNull ClearableEditText etOldMeterType, @NonNull ClearableEditText etOutputCableDistance,
      @NonNull ClearableEditText etSealNo, @NonNull ClearableEditText etTotalCurrent,
      @NonNull ClearableEditText etTotalPower, @NonNull ClearableEditText etTransferName,
      @NonNull ClearableEditText etTransferNo, @NonNull Guideline guideline,
      @NonNull ImageView ivPicture1, @NonNull ImageView ivPicture2, @NonNull ImageView ivPicture3,
      @NonNull ImageView ivPicture4, @NonNull ImageView ivPicture5, @NonNull ImageView ivPicture6,
      @NonNull ImageView ivSignatureLeft, @NonNull ImageView ivSignatureRight,
      @NonNull NestedScrollView nsvContent, @NonNull NestedScrollView scrollNote,
      @NonNull Toolbar toolbar, @NonNull TextView tv1pQuantityInfo,
      @NonNull TextView tv3pQuantityInfo, @NonNull TextView tvBoxNo,
      @NonNull TextView tvCableSpecification, @NonNull TextView tvCableVisible,
      @NonNull TextView tvCableVisibleLabel, @NonNull TextView tvConsumerAddress,
      @NonNull TextView tvConsumerAddressStar, @NonNull TextView tvConsumerEmail,
      @NonNull TextView tvConsumerInfo, @NonNull TextView tvConsumerName,
      @NonNull TextView tvConsumerNo, @NonNull TextView tvConsumerPhone,
      @NonNull TextView tvConsumerPhoneStar, @NonNull TextView tvCurrentTariff,
      @NonNull TextView tvCurrentTariffLabel, @NonNull TextView tvCustomerType,
      @NonNull TextView tvCustomerTypeLabel, @NonNull TextView tvFeederName,
      @NonNull TextView tvFeederNo, @NonNull TextView tvInputCableDistance,
      @NonNull TextView tvInstallPhase, @NonNull TextView tvInstallPhaseLabel,
      @NonNull TextView tvInstallType, @NonNull TextView tvInstallTypeLabel,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationStar, @NonNull TextView tvNotes,
      @NonNull TextView tvOldMeterNo, @NonNull TextView tvOldMeterType,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvOutputCableDistance,
      @NonNull TextView tvPicture1, @NonNull TextView tvPicture1Note, @NonNull TextView tvPicture1Star,
      @NonNull TextView tvPicture2, @NonNull TextView tvPicture2Note, @NonNull TextView tvPicture2Star,
      @NonNull TextView tvPicture3, @NonNull TextView tvPicture3Note, @NonNull TextView tvPicture3Star,
      @NonNull TextView tvPicture4, @NonNull TextView tvPicture4Note, @NonNull TextView tvPicture4Star,
      @NonNull TextView tvPicture5, @NonNull TextView tvPicture5Note, @NonNull TextView tvPicture5Star,
      @NonNull TextView tvPicture6, @NonNull TextView tvPicture6Note, @NonNull TextView tvPicture6Star,
      @NonNull TextView tvReadyForInstallation, @NonNull TextView tvReadyForInstallationLabel,
      @NonNull TextView tvRecommendTariff, @NonNull TextView tvRecommendTariffLabel,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail,
      @NonNull TextView tvSealNo, @NonNull TextView tvServiceWire,
      @NonNull TextView tvServiceWireLabel, @NonNull TextView tvSignatureLeftNote,
      @NonNull TextView tvSignatureRightNote, @NonNull TextView tvSitePhotos,
      @NonNull TextView tvSiteSignature, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvSurveyInfo,
      @NonNull TextView tvTotalCurrent, @NonNull TextView tvTotalPower,
      @NonNull TextView tvTransferName, @NonNull TextView tvTransferNo) {
    // Plain field assignments with no checks; the @NonNull promise rests on bind having rejected
    // null for every argument before it reaches this constructor.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNewMeter = btnNewMeter;
    this.btnPicture1 = btnPicture1;
    this.btnPicture2 = btnPicture2;
    this.btnPicture3 = btnPicture3;
    this.btnPicture4 = btnPicture4;
    this.btnPicture5 = btnPicture5;
    this.btnPicture6 = btnPicture6;
    this.btnStaging = btnStaging;
    this.clCableVisible = clCableVisible;
    this.clConsumerInfo = clConsumerInfo;
    this.clCurrentTariff = clCurrentTariff;
    this.clCustomerType = clCustomerType;
    this.clInstallPhase = clInstallPhase;
    this.clInstallType = clInstallType;
    this.clInstallTypeStar = clInstallTypeStar;
    this.clReadyForInstallation = clReadyForInstallation;
    this.clReadyForInstallationStar = clReadyForInstallationStar;
    this.clRecommendTariff = clRecommendTariff;
    this.clServiceWire = clServiceWire;
    this.et1pQuantity = et1pQuantity;
    this.et3pQuantity = et3pQuantity;
    this.etBoxNo = etBoxNo;
    this.etCableSpecification = etCableSpecification;
    this.etConsumerAddress = etConsumerAddress;
    this.etConsumerEmail = etConsumerEmail;
    this.etConsumerName = etConsumerName;
    this.etConsumerNo = etConsumerNo;
    this.etConsumerPhone = etConsumerPhone;
    this.etFeederName = etFeederName;
    this.etFeederNo = etFeederNo;
    this.etInputCableDistance = etInputCableDistance;
    this.etLocation = etLocation;
    this.etNote = etNote;
    this.etOldMeterNo = etOldMeterNo;
    this.etOldMeterType = etOldMeterType;
    this.etOutputCableDistance = etOutputCableDistance;
    this.etSealNo = etSealNo;
    this.etTotalCurrent = etTotalCurrent;
    this.etTotalPower = etTotalPower;
    this.etTransferName = etTransferName;
    this.etTransferNo = etTransferNo;
    this.guideline = guideline;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.ivPicture4 = ivPicture4;
    this.ivPicture5 = ivPicture5;
    this.ivPicture6 = ivPicture6;
    this.ivSignatureLeft = ivSignatureLeft;
    this.ivSignatureRight = ivSignatureRight;
    this.nsvContent = nsvContent;
    this.scrollNote = scrollNote;
    this.toolbar = toolbar;
    this.tv1pQuantityInfo = tv1pQuantityInfo;
    this.tv3pQuantityInfo = tv3pQuantityInfo;
    this.tvBoxNo = tvBoxNo;
    this.tvCableSpecification = tvCableSpecification;
    this.tvCableVisible = tvCableVisible;
    this.tvCableVisibleLabel = tvCableVisibleLabel;
    this.tvConsumerAddress = tvConsumerAddress;
    this.tvConsumerAddressStar = tvConsumerAddressStar;
    this.tvConsumerEmail = tvConsumerEmail;
    this.tvConsumerInfo = tvConsumerInfo;
    this.tvConsumerName = tvConsumerName;
    this.tvConsumerNo = tvConsumerNo;
    this.tvConsumerPhone = tvConsumerPhone;
    this.tvConsumerPhoneStar = tvConsumerPhoneStar;
    this.tvCurrentTariff = tvCurrentTariff;
    this.tvCurrentTariffLabel = tvCurrentTariffLabel;
    this.tvCustomerType = tvCustomerType;
    this.tvCustomerTypeLabel = tvCustomerTypeLabel;
    this.tvFeederName = tvFeederName;
    this.tvFeederNo = tvFeederNo;
    this.tvInputCableDistance = tvInputCableDistance;
    this.tvInstallPhase = tvInstallPhase;
    this.tvInstallPhaseLabel = tvInstallPhaseLabel;
    this.tvInstallType = tvInstallType;
    this.tvInstallTypeLabel = tvInstallTypeLabel;
    this.tvLocation = tvLocation;
    this.tvLocationStar = tvLocationStar;
    this.tvNotes = tvNotes;
    this.tvOldMeterNo = tvOldMeterNo;
    this.tvOldMeterType = tvOldMeterType;
    this.tvOtherInfo = tvOtherInfo;
    this.tvOutputCableDistance = tvOutputCableDistance;
    this.tvPicture1 = tvPicture1;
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
    this.tvReadyForInstallation = tvReadyForInstallation;
    this.tvReadyForInstallationLabel = tvReadyForInstallationLabel;
    this.tvRecommendTariff = tvRecommendTariff;
    this.tvRecommendTariffLabel = tvRecommendTariffLabel;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonDetail = tvRejectReasonDetail;
    this.tvSealNo = tvSealNo;
    this.tvServiceWire = tvServiceWire;
    this.tvServiceWireLabel = tvServiceWireLabel;
    this.tvSignatureLeftNote = tvSignatureLeftNote;
    this.tvSignatureRightNote = tvSignatureRightNote;
    this.tvSitePhotos = tvSitePhotos;
    this.tvSiteSignature = tvSiteSignature;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
    this.tvSurveyInfo = tvSurveyInfo;
    this.tvTotalCurrent = tvTotalCurrent;
    this.tvTotalPower = tvTotalPower;
    this.tvTransferName = tvTransferName;
    this.tvTransferNo = tvTransferNo;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return, so callers such as
   * setContentView get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root; it is the same object on each call.
    return rootView;
  }

  /**
   * Convenience overload with no parent: the inflated root gets no parent layout params and is not
   * attached, which suits passing getRoot to setContentView.
   */
  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches addView, so the null parent is allowed
    // on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Main inflation path. When attachToParent is true, parent must be non-null, because addView is
   * called on it; with false, parent may be null and is used only for layout params during
   * inflation.
   */
  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attachment. LayoutInflater
    // returns the parent instead of the new view when attachToRoot is true, and bind would then
    // search and cast the parent, so the view is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    // Attaches only after inflation has produced the layout's own root, so parent receives it with
    // the layout params built from parent during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw at this point; by then the root has already been added to
    // parent when attachToParent was true, so the caller's parent keeps the view even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Works on an already inflated view tree, such as one from inflate or one the framework created.
   * The lookups run in one fixed order, and the first id not found ends the method with an
   * exception; the root is cast to ConstraintLayout only after all lookups succeed.
   */
  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A labeled block, not a loop: break missingId jumps to the first line after the block, while
    // the success path returns from inside it. The String declared later with the same name does
    // not clash, because Java keeps labels in their own namespace.
    missingId: {
      // Each id is stored before its lookup rather than after, so when a null check breaks out, id
      // still holds the id that failed; setting it after the lookup would report the previous view
      // instead.
      id = R.id.btn_confirm;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches; the generic return is cast to Button on this assignment.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the whole bind. If both btn_confirm and tv_transfer_no were missing,
      // only btn_confirm would be named, because it is checked first.
      if (btnConfirm == null) {
        break missingId;
      }

      // The layout view behind btn_new_meter must be a ConstraintLayout; a different view class
      // here fails with a ClassCastException instead of the missing-view message.
      id = R.id.btn_new_meter;
      ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeter == null) {
        break missingId;
      }

      // The six picture buttons are looked up in index order, so a missing btn_picture3 is
      // reported before a missing btn_picture5.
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

      id = R.id.btn_staging;
      Button btnStaging = ViewBindings.findChildViewById(rootView, id);
      if (btnStaging == null) {
        break missingId;
      }

      id = R.id.cl_cable_visible;
      ConstraintLayout clCableVisible = ViewBindings.findChildViewById(rootView, id);
      if (clCableVisible == null) {
        break missingId;
      }

      id = R.id.cl_consumer_info;
      ConstraintLayout clConsumerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clConsumerInfo == null) {
        break missingId;
      }

      id = R.id.cl_current_tariff;
      ConstraintLayout clCurrentTariff = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentTariff == null) {
        break missingId;
      }

      id = R.id.cl_customer_type;
      ConstraintLayout clCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerType == null) {
        break missingId;
      }

      id = R.id.cl_install_phase;
      ConstraintLayout clInstallPhase = ViewBindings.findChildViewById(rootView, id);
      if (clInstallPhase == null) {
        break missingId;
      }

      id = R.id.cl_install_type;
      ConstraintLayout clInstallType = ViewBindings.findChildViewById(rootView, id);
      if (clInstallType == null) {
        break missingId;
      }

      // Looked up into a TextView local even though its id and field share the prefix of the
      // container ids around it.
      id = R.id.cl_install_type_star;
      TextView clInstallTypeStar = ViewBindings.findChildViewById(rootView, id);
      if (clInstallTypeStar == null) {
        break missingId;
      }

      id = R.id.cl_ready_for_installation;
      ConstraintLayout clReadyForInstallation = ViewBindings.findChildViewById(rootView, id);
      if (clReadyForInstallation == null) {
        break missingId;
      }

      id = R.id.cl_ready_for_installation_star;
      TextView clReadyForInstallationStar = ViewBindings.findChildViewById(rootView, id);
      if (clReadyForInstallationStar == null) {
        break missingId;
      }

      id = R.id.cl_recommend_tariff;
      ConstraintLayout clRecommendTariff = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendTariff == null) {
        break missingId;
      }

      id = R.id.cl_service_wire;
      ConstraintLayout clServiceWire = ViewBindings.findChildViewById(rootView, id);
      if (clServiceWire == null) {
        break missingId;
      }

      // The quantity inputs start the ClearableEditText lookups; each one fails with a
      // ClassCastException if the layout gives that id another view class.
      id = R.id.et_1p_quantity;
      ClearableEditText et1pQuantity = ViewBindings.findChildViewById(rootView, id);
      if (et1pQuantity == null) {
        break missingId;
      }

      id = R.id.et_3p_quantity;
      ClearableEditText et3pQuantity = ViewBindings.findChildViewById(rootView, id);
      if (et3pQuantity == null) {
        break missingId;
      }

      id = R.id.et_box_no;
      ClearableEditText etBoxNo = ViewBindings.findChildViewById(rootView, id);
      if (etBoxNo == null) {
        break missingId;
      }

      id = R.id.et_cable_specification;
      ClearableEditText etCableSpecification = ViewBindings.findChildViewById(rootView, id);
      if (etCableSpecification == null) {
        break missingId;
      }

      id = R.id.et_consumer_address;
      ClearableEditText etConsumerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerAddress == null) {
        break missingId;
      }

      id = R.id.et_consumer_email;
      ClearableEditText etConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerEmail == null) {
        break missingId;
      }

      id = R.id.et_consumer_name;
      ClearableEditText etConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerName == null) {
        break missingId;
      }

      // The first lookup typed as ClickableEditText; et_location, et_note and et_old_meter_no use
      // the same type below.
      id = R.id.et_consumer_no;
      ClickableEditText etConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNo == null) {
        break missingId;
      }

      id = R.id.et_consumer_phone;
      ClearableEditText etConsumerPhone = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerPhone == null) {
        break missingId;
      }

      id = R.id.et_feeder_name;
      ClearableEditText etFeederName = ViewBindings.findChildViewById(rootView, id);
      if (etFeederName == null) {
        break missingId;
      }

      id = R.id.et_feeder_no;
      ClearableEditText etFeederNo = ViewBindings.findChildViewById(rootView, id);
      if (etFeederNo == null) {
        break missingId;
      }

      id = R.id.et_input_cable_distance;
      ClearableEditText etInputCableDistance = ViewBindings.findChildViewById(rootView, id);
      if (etInputCableDistance == null) {
        break missingId;
      }

      id = R.id.et_location;
      ClickableEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_note;
      ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_old_meter_no;
      ClickableEditText etOldMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etOldMeterNo == null) {
        break missingId;
      }

      id = R.id.et_old_meter_type;
      ClearableEditText etOldMeterType = ViewBindings.findChildViewById(rootView, id);
      if (etOldMeterType == null) {
        break missingId;
      }

      id = R.id.et_output_cable_distance;
      ClearableEditText etOutputCableDistance = ViewBindings.findChildViewById(rootView, id);
      if (etOutputCableDistance == null) {
        break missingId;
      }

      id = R.id.et_seal_no;
      ClearableEditText etSealNo = ViewBindings.findChildViewById(rootView, id);
      if (etSealNo == null) {
        break missingId;
      }

      id = R.id.et_total_current;
      ClearableEditText etTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCurrent == null) {
        break missingId;
      }

      id = R.id.et_total_power;
      ClearableEditText etTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (etTotalPower == null) {
        break missingId;
      }

      id = R.id.et_transfer_name;
      ClearableEditText etTransferName = ViewBindings.findChildViewById(rootView, id);
      if (etTransferName == null) {
        break missingId;
      }

      id = R.id.et_transfer_no;
      ClearableEditText etTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNo == null) {
        break missingId;
      }

      // The guideline is required like any widget, even though it only positions other views.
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

      id = R.id.scroll_note;
      NestedScrollView scrollNote = ViewBindings.findChildViewById(rootView, id);
      if (scrollNote == null) {
        break missingId;
      }

      // Needs the appcompat Toolbar class in the layout; a platform Toolbar under this id would
      // fail on this assignment's cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // TextView lookups from here on follow the alphabetical order of their ids, matching the
      // field order.
      id = R.id.tv_1p_quantity_info;
      TextView tv1pQuantityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv1pQuantityInfo == null) {
        break missingId;
      }

      id = R.id.tv_3p_quantity_info;
      TextView tv3pQuantityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv3pQuantityInfo == null) {
        break missingId;
      }

      id = R.id.tv_box_no;
      TextView tvBoxNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNo == null) {
        break missingId;
      }

      id = R.id.tv_cable_specification;
      TextView tvCableSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvCableSpecification == null) {
        break missingId;
      }

      id = R.id.tv_cable_visible;
      TextView tvCableVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvCableVisible == null) {
        break missingId;
      }

      id = R.id.tv_cable_visible_label;
      TextView tvCableVisibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCableVisibleLabel == null) {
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

      id = R.id.tv_consumer_email;
      TextView tvConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerEmail == null) {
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

      id = R.id.tv_consumer_phone;
      TextView tvConsumerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerPhone == null) {
        break missingId;
      }

      id = R.id.tv_consumer_phone_star;
      TextView tvConsumerPhoneStar = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerPhoneStar == null) {
        break missingId;
      }

      id = R.id.tv_current_tariff;
      TextView tvCurrentTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTariff == null) {
        break missingId;
      }

      id = R.id.tv_current_tariff_label;
      TextView tvCurrentTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTariffLabel == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_customer_type_label;
      TextView tvCustomerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_feeder_name;
      TextView tvFeederName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeederName == null) {
        break missingId;
      }

      id = R.id.tv_feeder_no;
      TextView tvFeederNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeederNo == null) {
        break missingId;
      }

      id = R.id.tv_input_cable_distance;
      TextView tvInputCableDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCableDistance == null) {
        break missingId;
      }

      id = R.id.tv_install_phase;
      TextView tvInstallPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallPhase == null) {
        break missingId;
      }

      id = R.id.tv_install_phase_label;
      TextView tvInstallPhaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallPhaseLabel == null) {
        break missingId;
      }

      id = R.id.tv_install_type;
      TextView tvInstallType = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallType == null) {
        break missingId;
      }

      id = R.id.tv_install_type_label;
      TextView tvInstallTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTypeLabel == null) {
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

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_old_meter_no;
      TextView tvOldMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMeterNo == null) {
        break missingId;
      }

      id = R.id.tv_old_meter_type;
      TextView tvOldMeterType = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMeterType == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_output_cable_distance;
      TextView tvOutputCableDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputCableDistance == null) {
        break missingId;
      }

      // Picture slot text views are checked as title, note, star for slot 1, then the same three
      // for slots 2 to 6.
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

      id = R.id.tv_ready_for_installation;
      TextView tvReadyForInstallation = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyForInstallation == null) {
        break missingId;
      }

      id = R.id.tv_ready_for_installation_label;
      TextView tvReadyForInstallationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyForInstallationLabel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tariff;
      TextView tvRecommendTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTariff == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tariff_label;
      TextView tvRecommendTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTariffLabel == null) {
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

      id = R.id.tv_seal_no;
      TextView tvSealNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSealNo == null) {
        break missingId;
      }

      id = R.id.tv_service_wire;
      TextView tvServiceWire = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWire == null) {
        break missingId;
      }

      id = R.id.tv_service_wire_label;
      TextView tvServiceWireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWireLabel == null) {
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

      id = R.id.tv_survey_info;
      TextView tvSurveyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_current;
      TextView tvTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrent == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      TextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      id = R.id.tv_transfer_name;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local is non-null and the block can build the
      // binding.
      id = R.id.tv_transfer_no;
      TextView tvTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNo == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a root that is not a
      // ConstraintLayout throws a ClassCastException rather than the missing-view error. The
      // argument order must match the constructor's parameter list exactly.
      return new ActivitySurveyBinding((ConstraintLayout) rootView, btnConfirm, btnNewMeter,
          btnPicture1, btnPicture2, btnPicture3, btnPicture4, btnPicture5, btnPicture6, btnStaging,
          clCableVisible, clConsumerInfo, clCurrentTariff, clCustomerType, clInstallPhase,
          clInstallType, clInstallTypeStar, clReadyForInstallation, clReadyForInstallationStar,
          clRecommendTariff, clServiceWire, et1pQuantity, et3pQuantity, etBoxNo,
          etCableSpecification, etConsumerAddress, etConsumerEmail, etConsumerName, etConsumerNo,
          etConsumerPhone, etFeederName, etFeederNo, etInputCableDistance, etLocation, etNote,
          etOldMeterNo, etOldMeterType, etOutputCableDistance, etSealNo, etTotalCurrent,
          etTotalPower, etTransferName, etTransferNo, guideline, ivPicture1, ivPicture2,
          ivPicture3, ivPicture4, ivPicture5, ivPicture6, ivSignatureLeft, ivSignatureRight,
          nsvContent, scrollNote, toolbar, tv1pQuantityInfo, tv3pQuantityInfo, tvBoxNo,
          tvCableSpecification, tvCableVisible, tvCableVisibleLabel, tvConsumerAddress,
          tvConsumerAddressStar, tvConsumerEmail, tvConsumerInfo, tvConsumerName, tvConsumerNo,
          tvConsumerPhone, tvConsumerPhoneStar, tvCurrentTariff, tvCurrentTariffLabel,
          tvCustomerType, tvCustomerTypeLabel, tvFeederName, tvFeederNo, tvInputCableDistance,
          tvInstallPhase, tvInstallPhaseLabel, tvInstallType, tvInstallTypeLabel, tvLocation,
          tvLocationStar, tvNotes, tvOldMeterNo, tvOldMeterType, tvOtherInfo,
          tvOutputCableDistance, tvPicture1, tvPicture1Note, tvPicture1Star, tvPicture2,
          tvPicture2Note, tvPicture2Star, tvPicture3, tvPicture3Note, tvPicture3Star, tvPicture4,
          tvPicture4Note, tvPicture4Star, tvPicture5, tvPicture5Note, tvPicture5Star, tvPicture6,
          tvPicture6Note, tvPicture6Star, tvReadyForInstallation, tvReadyForInstallationLabel,
          tvRecommendTariff, tvRecommendTariffLabel, tvRejectReason, tvRejectReasonDetail, tvSealNo,
          tvServiceWire, tvServiceWireLabel, tvSignatureLeftNote, tvSignatureRightNote,
          tvSitePhotos, tvSiteSignature, tvSubmitErrorReason, tvSubmitErrorReasonDetail,
          tvSurveyInfo, tvTotalCurrent, tvTotalPower, tvTransferName, tvTransferNo);
    }
    // Reached only through a break, so id is the failed view's id. getResourceName turns the int
    // into its package:type/entry name, for example one ending in id/btn_confirm, which is more
    // useful in a log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message starts with the fixed prefix followed by the
    // resource name; callers that catch it can read the id from the message, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
