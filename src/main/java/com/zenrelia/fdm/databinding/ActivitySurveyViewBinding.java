/*
 * Wraps the activity_survey_view layout in an object with 55 typed view fields. These are a
 * toolbar, six ImageViews and twelve TextViews for pictures, a long run of EditText and TextView
 * entries, two signature ImageViews, and four closing TextViews. inflate builds the view tree and
 * passes its root to bind. bind looks up every id in a fixed order and builds an instance through
 * the private constructor only when all 55 are present. The first missing id stops the lookups and
 * is reported by name in a NullPointerException, so later ids are never checked.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

/**
 * Carries no state of its own beyond final view references. Each field is assigned once in the
 * constructor and points into the single tree passed to bind.
 */
public final class ActivitySurveyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat Toolbar. A platform android.widget.Toolbar declared with this id passes
   * the null check in bind but fails the assignment with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * bind checks all six iv_pictureN ids before any tv_pictureN_note id. For example, a layout
   * missing both iv_picture4 and tv_picture1_note reports iv_picture4.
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
   * The six tv_pictureN_note lookups come next, from N equal to 1 up to 6, and all of them run
   * before the plain tv_pictureN ids.
   */
  @NonNull
  public final TextView tvPicture1Note;

  @NonNull
  public final TextView tvPicture2Note;

  @NonNull
  public final TextView tvPicture3Note;

  @NonNull
  public final TextView tvPicture4Note;

  @NonNull
  public final TextView tvPicture5Note;

  @NonNull
  public final TextView tvPicture6Note;

  /**
   * TextView fields accept any TextView subclass, such as an EditText or a Button, because the
   * assignment in bind checks only for TextView.
   */
  @NonNull
  public final TextView tvPicture1;

  @NonNull
  public final TextView tvPicture2;

  @NonNull
  public final TextView tvPicture3;

  @NonNull
  public final TextView tvPicture4;

  @NonNull
  public final TextView tvPicture5;

  @NonNull
  public final TextView tvPicture6;

  /**
   * EditText fields are stricter. An id declared on a plain TextView satisfies the null check but
   * throws ClassCastException when assigned.
   */
  @NonNull
  public final EditText etConsumerNo;

  @NonNull
  public final EditText etConsumerName;

  /**
   * Typed as TextView even though its neighbours are EditText, so the layout may use any TextView
   * subclass for this id.
   */
  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final EditText etConsumerPhone;

  @NonNull
  public final EditText etConsumerEmail;

  @NonNull
  public final EditText etConsumerAddress;

  /**
   * Like tvCustomerType, this field and tvRecommendTariff are TextView-typed inside a run of
   * EditText fields, so the EditText rule does not apply to them.
   */
  @NonNull
  public final TextView tvCurrentTariff;

  @NonNull
  public final TextView tvRecommendTariff;

  @NonNull
  public final EditText etFeederNo;

  @NonNull
  public final EditText etFeederName;

  @NonNull
  public final EditText etTransferNo;

  @NonNull
  public final EditText etTransferName;

  @NonNull
  public final EditText etLocation;

  /**
   * Another TextView-typed entry between EditText fields. tvServiceWire, tvInstallPhase,
   * tvCableVisible and tvReadyForInstallation follow the same pattern further down.
   */
  @NonNull
  public final TextView tvInstallType;

  @NonNull
  public final EditText etSealNo;

  @NonNull
  public final EditText etBoxNo;

  @NonNull
  public final EditText etOldMeterNo;

  @NonNull
  public final EditText etOldMeterType;

  @NonNull
  public final EditText etTotalPower;

  @NonNull
  public final EditText etTotalCurrent;

  @NonNull
  public final TextView tvServiceWire;

  @NonNull
  public final EditText etOutputCableDistance;

  @NonNull
  public final EditText etInputCableDistance;

  @NonNull
  public final TextView tvInstallPhase;

  @NonNull
  public final EditText etCableSpecification;

  @NonNull
  public final TextView tvCableVisible;

  /**
   * et_1p_quantity and et_3p_quantity are consecutive EditText lookups. If both are missing, only
   * et_1p_quantity appears in the error.
   */
  @NonNull
  public final EditText et1pQuantity;

  @NonNull
  public final EditText et3pQuantity;

  @NonNull
  public final TextView tvReadyForInstallation;

  /**
   * ivSignatureLeft and ivSignatureRight are the only ImageViews outside the picture group. They
   * are looked up after tv_ready_for_installation and before et_note.
   */
  @NonNull
  public final ImageView ivSignatureLeft;

  @NonNull
  public final ImageView ivSignatureRight;

  @NonNull
  public final EditText etNote;

  /**
   * The reject-reason and submit-error TextViews are the last four lookups, so a missing one is
   * reported only when all 51 earlier views exist.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  @NonNull
  public final TextView tvSubmitErrorReason;

  @NonNull
  public final TextView tvSubmitErrorReasonDetail;

  /**
   * The argument order here must match the call in bind exactly. Many neighbouring parameters
   * share a type, such as the six ImageViews or the six note TextViews, so swapping two of them
   * still compiles but binds each field to the wrong widget.
   */
  private ActivitySurveyViewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView ivPicture1, @NonNull ImageView ivPicture2, @NonNull ImageView ivPicture3, @NonNull ImageView ivPicture4, @NonNull ImageView ivPicture5, @NonNull ImageView ivPicture6, @NonNull TextView tvPicture1Note, @NonNull TextView tvPicture2Note, @NonNull TextView tvPicture3Note, @NonNull TextView tvPicture4Note, @NonNull TextView tvPicture5Note, @NonNull TextView tvPicture6Note, @NonNull TextView tvPicture1, @NonNull TextView tvPicture2, @NonNull TextView tvPicture3, @NonNull TextView tvPicture4, @NonNull TextView tvPicture5, @NonNull TextView tvPicture6, @NonNull EditText etConsumerNo, @NonNull EditText etConsumerName, @NonNull TextView tvCustomerType, @NonNull EditText etConsumerPhone, @NonNull EditText etConsumerEmail, @NonNull EditText etConsumerAddress, @NonNull TextView tvCurrentTariff, @NonNull TextView tvRecommendTariff, @NonNull EditText etFeederNo, @NonNull EditText etFeederName, @NonNull EditText etTransferNo, @NonNull EditText etTransferName, @NonNull EditText etLocation, @NonNull TextView tvInstallType, @NonNull EditText etSealNo, @NonNull EditText etBoxNo, @NonNull EditText etOldMeterNo, @NonNull EditText etOldMeterType, @NonNull EditText etTotalPower, @NonNull EditText etTotalCurrent, @NonNull TextView tvServiceWire, @NonNull EditText etOutputCableDistance, @NonNull EditText etInputCableDistance, @NonNull TextView tvInstallPhase, @NonNull EditText etCableSpecification, @NonNull TextView tvCableVisible, @NonNull EditText et1pQuantity, @NonNull EditText et3pQuantity, @NonNull TextView tvReadyForInstallation, @NonNull ImageView ivSignatureLeft, @NonNull ImageView ivSignatureRight, @NonNull EditText etNote, @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail, @NonNull TextView tvSubmitErrorReason, @NonNull TextView tvSubmitErrorReasonDetail) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.ivPicture4 = ivPicture4;
    this.ivPicture5 = ivPicture5;
    this.ivPicture6 = ivPicture6;
    this.tvPicture1Note = tvPicture1Note;
    this.tvPicture2Note = tvPicture2Note;
    this.tvPicture3Note = tvPicture3Note;
    this.tvPicture4Note = tvPicture4Note;
    this.tvPicture5Note = tvPicture5Note;
    this.tvPicture6Note = tvPicture6Note;
    this.tvPicture1 = tvPicture1;
    this.tvPicture2 = tvPicture2;
    this.tvPicture3 = tvPicture3;
    this.tvPicture4 = tvPicture4;
    this.tvPicture5 = tvPicture5;
    this.tvPicture6 = tvPicture6;
    this.etConsumerNo = etConsumerNo;
    this.etConsumerName = etConsumerName;
    this.tvCustomerType = tvCustomerType;
    this.etConsumerPhone = etConsumerPhone;
    this.etConsumerEmail = etConsumerEmail;
    this.etConsumerAddress = etConsumerAddress;
    this.tvCurrentTariff = tvCurrentTariff;
    this.tvRecommendTariff = tvRecommendTariff;
    this.etFeederNo = etFeederNo;
    this.etFeederName = etFeederName;
    this.etTransferNo = etTransferNo;
    this.etTransferName = etTransferName;
    this.etLocation = etLocation;
    this.tvInstallType = tvInstallType;
    this.etSealNo = etSealNo;
    this.etBoxNo = etBoxNo;
    this.etOldMeterNo = etOldMeterNo;
    this.etOldMeterType = etOldMeterType;
    this.etTotalPower = etTotalPower;
    this.etTotalCurrent = etTotalCurrent;
    this.tvServiceWire = tvServiceWire;
    this.etOutputCableDistance = etOutputCableDistance;
    this.etInputCableDistance = etInputCableDistance;
    this.tvInstallPhase = tvInstallPhase;
    this.etCableSpecification = etCableSpecification;
    this.tvCableVisible = tvCableVisible;
    this.et1pQuantity = et1pQuantity;
    this.et3pQuantity = et3pQuantity;
    this.tvReadyForInstallation = tvReadyForInstallation;
    this.ivSignatureLeft = ivSignatureLeft;
    this.ivSignatureRight = ivSignatureRight;
    this.etNote = etNote;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonDetail = tvRejectReasonDetail;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
  }

  /**
   * Returns the root already typed as ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element of activity_survey_view are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. attachToRoot is kept false so that
    // the inflater returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_survey_view, parent, false);
    // When attachToParent is true, the root is added to the parent only after inflation, and
    // before bind checks the ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id that
    // failed.
    int id;
    missingId: {
      // The lookup order starts with the toolbar, then the 18 picture views, and then the entry
      // fields in layout order. This order decides which id is named when several are missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_picture1_note;
      TextView tvPicture1Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1Note == null) {
        break missingId;
      }

      id = R.id.tv_picture2_note;
      TextView tvPicture2Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2Note == null) {
        break missingId;
      }

      id = R.id.tv_picture3_note;
      TextView tvPicture3Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture3Note == null) {
        break missingId;
      }

      id = R.id.tv_picture4_note;
      TextView tvPicture4Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture4Note == null) {
        break missingId;
      }

      id = R.id.tv_picture5_note;
      TextView tvPicture5Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture5Note == null) {
        break missingId;
      }

      id = R.id.tv_picture6_note;
      TextView tvPicture6Note = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture6Note == null) {
        break missingId;
      }

      id = R.id.tv_picture1;
      TextView tvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1 == null) {
        break missingId;
      }

      id = R.id.tv_picture2;
      TextView tvPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2 == null) {
        break missingId;
      }

      id = R.id.tv_picture3;
      TextView tvPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture3 == null) {
        break missingId;
      }

      id = R.id.tv_picture4;
      TextView tvPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture4 == null) {
        break missingId;
      }

      id = R.id.tv_picture5;
      TextView tvPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture5 == null) {
        break missingId;
      }

      id = R.id.tv_picture6;
      TextView tvPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture6 == null) {
        break missingId;
      }

      // From here on, EditText and TextView lookups alternate according to the field types. Each
      // null check catches only an absent id; a type mismatch surfaces as ClassCastException on
      // the assignment instead.
      id = R.id.et_consumer_no;
      EditText etConsumerNo = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNo == null) {
        break missingId;
      }

      id = R.id.et_consumer_name;
      EditText etConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.et_consumer_phone;
      EditText etConsumerPhone = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerPhone == null) {
        break missingId;
      }

      id = R.id.et_consumer_email;
      EditText etConsumerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerEmail == null) {
        break missingId;
      }

      id = R.id.et_consumer_address;
      EditText etConsumerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerAddress == null) {
        break missingId;
      }

      id = R.id.tv_current_tariff;
      TextView tvCurrentTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTariff == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tariff;
      TextView tvRecommendTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTariff == null) {
        break missingId;
      }

      id = R.id.et_feeder_no;
      EditText etFeederNo = ViewBindings.findChildViewById(rootView, id);
      if (etFeederNo == null) {
        break missingId;
      }

      id = R.id.et_feeder_name;
      EditText etFeederName = ViewBindings.findChildViewById(rootView, id);
      if (etFeederName == null) {
        break missingId;
      }

      id = R.id.et_transfer_no;
      EditText etTransferNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNo == null) {
        break missingId;
      }

      id = R.id.et_transfer_name;
      EditText etTransferName = ViewBindings.findChildViewById(rootView, id);
      if (etTransferName == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.tv_install_type;
      TextView tvInstallType = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallType == null) {
        break missingId;
      }

      id = R.id.et_seal_no;
      EditText etSealNo = ViewBindings.findChildViewById(rootView, id);
      if (etSealNo == null) {
        break missingId;
      }

      id = R.id.et_box_no;
      EditText etBoxNo = ViewBindings.findChildViewById(rootView, id);
      if (etBoxNo == null) {
        break missingId;
      }

      id = R.id.et_old_meter_no;
      EditText etOldMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etOldMeterNo == null) {
        break missingId;
      }

      id = R.id.et_old_meter_type;
      EditText etOldMeterType = ViewBindings.findChildViewById(rootView, id);
      if (etOldMeterType == null) {
        break missingId;
      }

      id = R.id.et_total_power;
      EditText etTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (etTotalPower == null) {
        break missingId;
      }

      id = R.id.et_total_current;
      EditText etTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCurrent == null) {
        break missingId;
      }

      id = R.id.tv_service_wire;
      TextView tvServiceWire = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWire == null) {
        break missingId;
      }

      id = R.id.et_output_cable_distance;
      EditText etOutputCableDistance = ViewBindings.findChildViewById(rootView, id);
      if (etOutputCableDistance == null) {
        break missingId;
      }

      id = R.id.et_input_cable_distance;
      EditText etInputCableDistance = ViewBindings.findChildViewById(rootView, id);
      if (etInputCableDistance == null) {
        break missingId;
      }

      id = R.id.tv_install_phase;
      TextView tvInstallPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallPhase == null) {
        break missingId;
      }

      id = R.id.et_cable_specification;
      EditText etCableSpecification = ViewBindings.findChildViewById(rootView, id);
      if (etCableSpecification == null) {
        break missingId;
      }

      id = R.id.tv_cable_visible;
      TextView tvCableVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvCableVisible == null) {
        break missingId;
      }

      id = R.id.et_1p_quantity;
      EditText et1pQuantity = ViewBindings.findChildViewById(rootView, id);
      if (et1pQuantity == null) {
        break missingId;
      }

      id = R.id.et_3p_quantity;
      EditText et3pQuantity = ViewBindings.findChildViewById(rootView, id);
      if (et3pQuantity == null) {
        break missingId;
      }

      id = R.id.tv_ready_for_installation;
      TextView tvReadyForInstallation = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyForInstallation == null) {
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

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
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

      // The only success path. It runs after all 55 lookups return non-null, and only then casts
      // the root, so a wrong root class is reported after the ids have been checked.
      return new ActivitySurveyViewBinding((ConstraintLayout) rootView, toolbar, ivPicture1, ivPicture2, ivPicture3, ivPicture4, ivPicture5, ivPicture6, tvPicture1Note, tvPicture2Note, tvPicture3Note, tvPicture4Note, tvPicture5Note, tvPicture6Note, tvPicture1, tvPicture2, tvPicture3, tvPicture4, tvPicture5, tvPicture6, etConsumerNo, etConsumerName, tvCustomerType, etConsumerPhone, etConsumerEmail, etConsumerAddress, tvCurrentTariff, tvRecommendTariff, etFeederNo, etFeederName, etTransferNo, etTransferName, etLocation, tvInstallType, etSealNo, etBoxNo, etOldMeterNo, etOldMeterType, etTotalPower, etTotalCurrent, tvServiceWire, etOutputCableDistance, etInputCableDistance, tvInstallPhase, etCableSpecification, tvCableVisible, et1pQuantity, et3pQuantity, tvReadyForInstallation, ivSignatureLeft, ivSignatureRight, etNote, tvRejectReason, tvRejectReasonDetail, tvSubmitErrorReason, tvSubmitErrorReasonDetail);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
