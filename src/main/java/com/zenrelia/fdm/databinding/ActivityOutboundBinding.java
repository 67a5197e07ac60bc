/*
 * Holds typed references to the views of the activity_outbound layout, so screen code can reach
 * each one without doing its own id lookups. A caller goes through inflate, which inflates
 * R.layout.activity_outbound, optionally adds it to a parent and hands the root to bind. bind
 * finds every id below that root, and the private constructor stores the results in final fields.
 * If any lookup returns null, bind throws instead of building an object, so a binding is either
 * complete or never exists. The layout's root must be a ConstraintLayout, because bind casts the
 * root to that type before storing it.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.ClickableEditText;

/**
 * Instances are fixed holders: each field is final and set once in the constructor. The views they
 * point to stay live and mutable, and belong to the hierarchy under rootView, so any change made
 * through a field shows up on screen. A binding is valid only as long as that hierarchy is in use;
 * after re-inflating, call bind again rather than reusing an old instance.
 */
public final class ActivityOutboundBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, after
   * the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnConfirm and btnUpload are the only fields typed as plain Button; the other button-named
   * views are ImageButton, except btnNewMeter.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnDcu;

  @NonNull
  public final ImageButton btnMeter;

  @NonNull
  public final ImageButton btnModule;

  /**
   * Named like a button but typed as a ConstraintLayout, so click handling for it must use the
   * generic View listener API rather than anything Button-specific.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  @NonNull
  public final ImageButton btnSignature1;

  @NonNull
  public final ImageButton btnSim;

  @NonNull
  public final Button btnUpload;

  /**
   * The cl fields are container layouts; the Dcu, Meter, Module and Sim ones share their suffix
   * with a matching button, edit text, RecyclerView and text-view set below.
   */
  @NonNull
  public final ConstraintLayout clDcu;

  @NonNull
  public final ConstraintLayout clMeter;

  @NonNull
  public final ConstraintLayout clModule;

  @NonNull
  public final ConstraintLayout clOutbound;

  @NonNull
  public final ConstraintLayout clOutboundPurpose;

  @NonNull
  public final ConstraintLayout clSignatureType;

  @NonNull
  public final ConstraintLayout clSim;

  @NonNull
  public final ConstraintLayout clTargetWarehouse;

  /**
   * The five et fields use the project's ClickableEditText class. bind only finds them by id, so
   * the layout must declare that exact class or a subclass for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final ClickableEditText etDcu;

  @NonNull
  public final ClickableEditText etMeter;

  @NonNull
  public final ClickableEditText etModule;

  @NonNull
  public final ClickableEditText etNote;

  @NonNull
  public final ClickableEditText etSim;

  /**
   * Two GridView fields, gvPictures and gvSignPictures; adapters for them are not set here and
   * must be attached by the caller.
   */
  @NonNull
  public final GridView gvPictures;

  @NonNull
  public final GridView gvSignPictures;

  @NonNull
  public final ImageView ivSignature1;

  /**
   * The layout has two NestedScrollView instances, nsvContent and scrollNote. Keep them apart when
   * scrolling or measuring, since they are separate views with separate ids.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Field named pictures, bound from R.id.pictures, is a ConstraintLayout container, not a list of
   * images. It sits next to tvPictures and tvPicturesDot.
   */
  @NonNull
  public final ConstraintLayout pictures;

  /**
   * rvDcu, rvMeter, rvModule, rvOthers and rvSim come back from bind with whatever layout manager
   * the XML declares and no adapter set by this class.
   */
  @NonNull
  public final RecyclerView rvDcu;

  @NonNull
  public final RecyclerView rvMeter;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final RecyclerView rvOthers;

  @NonNull
  public final RecyclerView rvSim;

  @NonNull
  public final NestedScrollView scrollNote;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout's toolbar view
   * must be the appcompat class, or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The Dcu, Meter, Module, Others and Sim groups each hold four text views with the suffixes
   * none, Close, Dot and Expand. The pattern is kept in field order, constructor order and lookup
   * order.
   */
  @NonNull
  public final TextView tvDcu;

  @NonNull
  public final TextView tvDcuClose;

  @NonNull
  public final TextView tvDcuDot;

  @NonNull
  public final TextView tvDcuExpand;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvMeterClose;

  @NonNull
  public final TextView tvMeterDot;

  @NonNull
  public final TextView tvMeterExpand;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvModuleClose;

  @NonNull
  public final TextView tvModuleDot;

  @NonNull
  public final TextView tvModuleExpand;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvOthersClose;

  @NonNull
  public final TextView tvOthersDot;

  @NonNull
  public final TextView tvOthersExpand;

  /**
   * OutboundPurpose, SignatureType and TargetWarehouse each have four text views: none, Dot,
   * Select and Star. Signature has only three, without Select, and Pictures only two.
   */
  @NonNull
  public final TextView tvOutboundPurpose;

  @NonNull
  public final TextView tvOutboundPurposeDot;

  @NonNull
  public final TextView tvOutboundPurposeSelect;

  @NonNull
  public final TextView tvOutboundPurposeStar;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvPicturesDot;

  /**
   * The RejectReason and SubmitErrorReason pairs each have a label view and a Detail view.
   */
  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonDetail;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureDot;

  @NonNull
  public final TextView tvSignatureStar;

  @NonNull
  public final TextView tvSignatureType;

  @NonNull
  public final TextView tvSignatureTypeDot;

  @NonNull
  public final TextView tvSignatureTypeSelect;

  @NonNull
  public final TextView tvSignatureTypeStar;

  @NonNull
  public final TextView tvSim;

  @NonNull
  public final TextView tvSimClose;

  @NonNull
  public final TextView tvSimDot;

  @NonNull
  public final TextView tvSimExpand;

  @NonNull
  public final TextView tvSubmitErrorReason;

  @NonNull
  public final TextView tvSubmitErrorReasonDetail;

  @NonNull
  public final TextView tvTargetWarehouse;

  @NonNull
  public final TextView tvTargetWarehouseDot;

  @NonNull
  public final TextView tvTargetWarehouseSelect;

  @NonNull
  public final TextView tvTargetWarehouseStar;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the field order
   * exactly. Many neighbouring parameters share the type TextView, so a reordered argument list
   * would still compile but would bind the wrong views. The constructor itself does no null
   * checks; it relies on bind having found every view.
   */
  private ActivityOutboundBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageButton btnDcu, @NonNull ImageButton btnMeter, @NonNull ImageButton btnModule,
      @NonNull ConstraintLayout btnNewMeter, @NonNull ImageButton btnSignature1,
      @NonNull ImageButton btnSim, @NonNull Button btnUpload, @NonNull ConstraintLayout clDcu,
      @NonNull ConstraintLayout clMeter, @NonNull ConstraintLayout clModule,
      @NonNull ConstraintLayout clOutbound, @NonNull ConstraintLayout clOutboundPurpose,
      @NonNull ConstraintLayout clSignatureType, @NonNull ConstraintLayout clSim,
      @NonNull ConstraintLayout clTargetWarehouse, @NonNull ClickableEditText etDcu,
      @NonNull ClickableEditText etMeter, @NonNull ClickableEditText etModule,
      @NonNull ClickableEditText etNote, @NonNull ClickableEditText etSim,
      @NonNull GridView gvPictures, @NonNull GridView gvSignPictures,
      @NonNull ImageView ivSignature1, @NonNull NestedScrollView nsvContent,
      @NonNull ConstraintLayout pictures, @NonNull RecyclerView rvDcu, @NonNull RecyclerView rvMeter,
      @NonNull RecyclerView rvModule, @NonNull RecyclerView rvOthers, @NonNull RecyclerView rvSim,
      @NonNull NestedScrollView scrollNote, @NonNull Toolbar toolbar, @NonNull TextView tvDcu,
      @NonNull TextView tvDcuClose, @NonNull TextView tvDcuDot, @NonNull TextView tvDcuExpand,
      @NonNull TextView tvMeter, @NonNull TextView tvMeterClose, @NonNull TextView tvMeterDot,
      @NonNull TextView tvMeterExpand, @NonNull TextView tvModule, @NonNull TextView tvModuleClose,
      @NonNull TextView tvModuleDot, @NonNull TextView tvModuleExpand, @NonNull TextView tvNotes,
      @NonNull TextView tvOthers, @NonNull TextView tvOthersClose, @NonNull TextView tvOthersDot,
      @NonNull TextView tvOthersExpand, @NonNull TextView tvOutboundPurpose,
      @NonNull TextView tvOutboundPurposeDot, @NonNull TextView tvOutboundPurposeSelect,
      @NonNull TextView tvOutboundPurposeStar, @NonNull TextView tvPictures,
      @NonNull TextView tvPicturesDot, @NonNull TextView tvRejectReason,
      @NonNull TextView tvRejectReasonDetail, @NonNull TextView tvSignature,
      @NonNull TextView tvSignatureDot, @NonNull TextView tvSignatureStar,
      @NonNull TextView tvSignatureType, @NonNull TextView tvSignatureTypeDot,
      @NonNull TextView tvSignatureTypeSelect, @NonNull TextView tvSignatureTypeStar,
      @NonNull TextView tvSim, @NonNull TextView tvSimClose, @NonNull TextView tvSimDot,
      @NonNull TextView tvSimExpand, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTargetWarehouse,
      @NonNull TextView tvTargetWarehouseDot, @NonNull TextView tvTargetWarehouseSelect,
      @NonNull TextView tvTargetWarehouseStar) {
    // rootView is set first. Each field after it gets the parameter of the same name, which keeps
    // the mapping easy to check line by line against the declarations.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDcu = btnDcu;
    this.btnMeter = btnMeter;
    this.btnModule = btnModule;
    this.btnNewMeter = btnNewMeter;
    this.btnSignature1 = btnSignature1;
    this.btnSim = btnSim;
    this.btnUpload = btnUpload;
    this.clDcu = clDcu;
    this.clMeter = clMeter;
    this.clModule = clModule;
    this.clOutbound = clOutbound;
    this.clOutboundPurpose = clOutboundPurpose;
    this.clSignatureType = clSignatureType;
    this.clSim = clSim;
    this.clTargetWarehouse = clTargetWarehouse;
    this.etDcu = etDcu;
    this.etMeter = etMeter;
    this.etModule = etModule;
    this.etNote = etNote;
    this.etSim = etSim;
    this.gvPictures = gvPictures;
    this.gvSignPictures = gvSignPictures;
    this.ivSignature1 = ivSignature1;
    this.nsvContent = nsvContent;
    this.pictures = pictures;
    this.rvDcu = rvDcu;
    this.rvMeter = rvMeter;
    this.rvModule = rvModule;
    this.rvOthers = rvOthers;
    this.rvSim = rvSim;
    this.scrollNote = scrollNote;
    this.toolbar = toolbar;
    this.tvDcu = tvDcu;
    this.tvDcuClose = tvDcuClose;
    this.tvDcuDot = tvDcuDot;
    this.tvDcuExpand = tvDcuExpand;
    this.tvMeter = tvMeter;
    this.tvMeterClose = tvMeterClose;
    this.tvMeterDot = tvMeterDot;
    this.tvMeterExpand = tvMeterExpand;
    this.tvModule = tvModule;
    this.tvModuleClose = tvModuleClose;
    this.tvModuleDot = tvModuleDot;
    this.tvModuleExpand = tvModuleExpand;
    this.tvNotes = tvNotes;
    this.tvOthers = tvOthers;
    this.tvOthersClose = tvOthersClose;
    this.tvOthersDot = tvOthersDot;
    this.tvOthersExpand = tvOthersExpand;
    this.tvOutboundPurpose = tvOutboundPurpose;
    this.tvOutboundPurposeDot = tvOutboundPurposeDot;
    this.tvOutboundPurposeSelect = tvOutboundPurposeSelect;
    this.tvOutboundPurposeStar = tvOutboundPurposeStar;
    this.tvPictures = tvPictures;
    this.tvPicturesDot = tvPicturesDot;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonDetail = tvRejectReasonDetail;
    this.tvSignature = tvSignature;
    this.tvSignatureDot = tvSignatureDot;
    this.tvSignatureStar = tvSignatureStar;
    this.tvSignatureType = tvSignatureType;
    this.tvSignatureTypeDot = tvSignatureTypeDot;
    this.tvSignatureTypeSelect = tvSignatureTypeSelect;
    this.tvSignatureTypeStar = tvSignatureTypeStar;
    this.tvSim = tvSim;
    this.tvSimClose = tvSimClose;
    this.tvSimDot = tvSimDot;
    this.tvSimExpand = tvSimExpand;
    this.tvSubmitErrorReason = tvSubmitErrorReason;
    this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
    this.tvTargetWarehouse = tvTargetWarehouse;
    this.tvTargetWarehouseDot = tvTargetWarehouseDot;
    this.tvTargetWarehouseSelect = tvTargetWarehouseSelect;
    this.tvTargetWarehouseStar = tvTargetWarehouseStar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. Callers can then use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach. LayoutInflater then has no parent
   * to build LayoutParams from, so the root's layout_ attributes are dropped until the view is
   * added somewhere.
   */
  @NonNull
  public static ActivityOutboundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. With a null parent the addView call throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityOutboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams. attachToRoot stays
    // false so the inflater returns the layout's own root rather than the parent, which bind needs
    // for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_outbound, parent, false);
    // Attaching is done here by hand, after inflation. Either way, bind receives the inflated
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root. Any missing id throws from here, after the view
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Can also be called on a view that was inflated elsewhere, for example one already set as
   * content. Each id is looked up among rootView's descendants in a fixed order. rootView must be
   * a ConstraintLayout, or the cast at construction throws ClassCastException once all lookups
   * have passed.
   */
  @NonNull
  public static ActivityOutboundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block and skips the constructor call. The lookup
    // order decides which id gets reported: if both btn_confirm and toolbar are absent, only
    // btn_confirm is named, because it is checked first.
    missingId: {
      // id must be set before the lookup. At the break it then still holds the id of the view that
      // was not found, which is what the message reports.
      id = R.id.btn_confirm;
      // findChildViewById returns a generic type, so the typed local adds a cast. A view of
      // another class under this id throws ClassCastException here, not the NullPointerException
      // below.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dcu;
      ImageButton btnDcu = ViewBindings.findChildViewById(rootView, id);
      if (btnDcu == null) {
        break missingId;
      }

      id = R.id.btn_meter;
      ImageButton btnMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnMeter == null) {
        break missingId;
      }

      id = R.id.btn_module;
      ImageButton btnModule = ViewBindings.findChildViewById(rootView, id);
      if (btnModule == null) {
        break missingId;
      }

      id = R.id.btn_new_meter;
      // Found as a ConstraintLayout even though its id reads as a button, matching the field type.
      ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeter == null) {
        break missingId;
      }

      id = R.id.btn_signature1;
      ImageButton btnSignature1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature1 == null) {
        break missingId;
      }

      id = R.id.btn_sim;
      ImageButton btnSim = ViewBindings.findChildViewById(rootView, id);
      if (btnSim == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cl_dcu;
      ConstraintLayout clDcu = ViewBindings.findChildViewById(rootView, id);
      if (clDcu == null) {
        break missingId;
      }

      id = R.id.cl_meter;
      ConstraintLayout clMeter = ViewBindings.findChildViewById(rootView, id);
      if (clMeter == null) {
        break missingId;
      }

      id = R.id.cl_module;
      ConstraintLayout clModule = ViewBindings.findChildViewById(rootView, id);
      if (clModule == null) {
        break missingId;
      }

      id = R.id.cl_outbound;
      ConstraintLayout clOutbound = ViewBindings.findChildViewById(rootView, id);
      if (clOutbound == null) {
        break missingId;
      }

      id = R.id.cl_outbound_purpose;
      ConstraintLayout clOutboundPurpose = ViewBindings.findChildViewById(rootView, id);
      if (clOutboundPurpose == null) {
        break missingId;
      }

      id = R.id.cl_signature_type;
      ConstraintLayout clSignatureType = ViewBindings.findChildViewById(rootView, id);
      if (clSignatureType == null) {
        break missingId;
      }

      id = R.id.cl_sim;
      ConstraintLayout clSim = ViewBindings.findChildViewById(rootView, id);
      if (clSim == null) {
        break missingId;
      }

      id = R.id.cl_target_warehouse;
      ConstraintLayout clTargetWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (clTargetWarehouse == null) {
        break missingId;
      }

      id = R.id.et_dcu;
      // The cast to ClickableEditText happens on assignment. A plain EditText under et_dcu would
      // throw ClassCastException rather than be treated as missing.
      ClickableEditText etDcu = ViewBindings.findChildViewById(rootView, id);
      if (etDcu == null) {
        break missingId;
      }

      id = R.id.et_meter;
      ClickableEditText etMeter = ViewBindings.findChildViewById(rootView, id);
      if (etMeter == null) {
        break missingId;
      }

      id = R.id.et_module;
      ClickableEditText etModule = ViewBindings.findChildViewById(rootView, id);
      if (etModule == null) {
        break missingId;
      }

      id = R.id.et_note;
      ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_sim;
      ClickableEditText etSim = ViewBindings.findChildViewById(rootView, id);
      if (etSim == null) {
        break missingId;
      }

      id = R.id.gv_pictures;
      GridView gvPictures = ViewBindings.findChildViewById(rootView, id);
      if (gvPictures == null) {
        break missingId;
      }

      id = R.id.gv_sign_pictures;
      GridView gvSignPictures = ViewBindings.findChildViewById(rootView, id);
      if (gvSignPictures == null) {
        break missingId;
      }

      id = R.id.iv_signature1;
      ImageView ivSignature1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature1 == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // R.id.pictures has no prefix, unlike its neighbours. Renaming it in the layout must be
      // mirrored here and in the field.
      id = R.id.pictures;
      ConstraintLayout pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.rv_dcu;
      RecyclerView rvDcu = ViewBindings.findChildViewById(rootView, id);
      if (rvDcu == null) {
        break missingId;
      }

      id = R.id.rv_meter;
      RecyclerView rvMeter = ViewBindings.findChildViewById(rootView, id);
      if (rvMeter == null) {
        break missingId;
      }

      id = R.id.rv_module;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = R.id.rv_others;
      RecyclerView rvOthers = ViewBindings.findChildViewById(rootView, id);
      if (rvOthers == null) {
        break missingId;
      }

      id = R.id.rv_sim;
      RecyclerView rvSim = ViewBindings.findChildViewById(rootView, id);
      if (rvSim == null) {
        break missingId;
      }

      id = R.id.scroll_note;
      NestedScrollView scrollNote = ViewBindings.findChildViewById(rootView, id);
      if (scrollNote == null) {
        break missingId;
      }

      // Resolved against the appcompat Toolbar type imported above. A framework Toolbar with this
      // id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dcu;
      TextView tvDcu = ViewBindings.findChildViewById(rootView, id);
      if (tvDcu == null) {
        break missingId;
      }

      id = R.id.tv_dcu_close;
      TextView tvDcuClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuClose == null) {
        break missingId;
      }

      id = R.id.tv_dcu_dot;
      TextView tvDcuDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuDot == null) {
        break missingId;
      }

      id = R.id.tv_dcu_expand;
      TextView tvDcuExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvDcuExpand == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_meter_close;
      TextView tvMeterClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterClose == null) {
        break missingId;
      }

      id = R.id.tv_meter_dot;
      TextView tvMeterDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterDot == null) {
        break missingId;
      }

      id = R.id.tv_meter_expand;
      TextView tvMeterExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterExpand == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tv_module_close;
      TextView tvModuleClose = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleClose == null) {
        break missingId;
      }

      id = R.id.tv_module_dot;
      TextView tvModuleDot = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleDot == null) {
        break missingId;
      }

      id = R.id.tv_module_expand;
      TextView tvModuleExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleExpand == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_others_close;
      TextView tvOthersClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersClose == null) {
        break missingId;
      }

      id = R.id.tv_others_dot;
      TextView tvOthersDot = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersDot == null) {
        break missingId;
      }

      id = R.id.tv_others_expand;
      TextView tvOthersExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersExpand == null) {
        break missingId;
      }

      id = R.id.tv_outbound_purpose;
      TextView tvOutboundPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundPurpose == null) {
        break missingId;
      }

      id = R.id.tv_outbound_purpose_dot;
      TextView tvOutboundPurposeDot = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundPurposeDot == null) {
        break missingId;
      }

      id = R.id.tv_outbound_purpose_select;
      TextView tvOutboundPurposeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundPurposeSelect == null) {
        break missingId;
      }

      id = R.id.tv_outbound_purpose_star;
      TextView tvOutboundPurposeStar = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboundPurposeStar == null) {
        break missingId;
      }

      id = R.id.tv_pictures;
      TextView tvPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tv_pictures_dot;
      TextView tvPicturesDot = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesDot == null) {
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

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_dot;
      TextView tvSignatureDot = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureDot == null) {
        break missingId;
      }

      id = R.id.tv_signature_star;
      TextView tvSignatureStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureStar == null) {
        break missingId;
      }

      id = R.id.tv_signature_type;
      TextView tvSignatureType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureType == null) {
        break missingId;
      }

      id = R.id.tv_signature_type_dot;
      TextView tvSignatureTypeDot = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTypeDot == null) {
        break missingId;
      }

      id = R.id.tv_signature_type_select;
      TextView tvSignatureTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_signature_type_star;
      TextView tvSignatureTypeStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTypeStar == null) {
        break missingId;
      }

      id = R.id.tv_sim;
      TextView tvSim = ViewBindings.findChildViewById(rootView, id);
      if (tvSim == null) {
        break missingId;
      }

      id = R.id.tv_sim_close;
      TextView tvSimClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSimClose == null) {
        break missingId;
      }

      id = R.id.tv_sim_dot;
      TextView tvSimDot = ViewBindings.findChildViewById(rootView, id);
      if (tvSimDot == null) {
        break missingId;
      }

      id = R.id.tv_sim_expand;
      TextView tvSimExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSimExpand == null) {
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

      id = R.id.tv_target_warehouse;
      TextView tvTargetWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_target_warehouse_dot;
      TextView tvTargetWarehouseDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWarehouseDot == null) {
        break missingId;
      }

      id = R.id.tv_target_warehouse_select;
      TextView tvTargetWarehouseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWarehouseSelect == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all 75 child views were found, and control
      // falls through to the constructor.
      id = R.id.tv_target_warehouse_star;
      TextView tvTargetWarehouseStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWarehouseStar == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child lookup, so a wrong root type
      // shows up only when the layout's ids are all present. Argument order must match the
      // constructor's parameter list one to one.
      return new ActivityOutboundBinding((ConstraintLayout) rootView, btnConfirm, btnDcu, btnMeter,
          btnModule, btnNewMeter, btnSignature1, btnSim, btnUpload, clDcu, clMeter, clModule,
          clOutbound, clOutboundPurpose, clSignatureType, clSim, clTargetWarehouse, etDcu, etMeter,
          etModule, etNote, etSim, gvPictures, gvSignPictures, ivSignature1, nsvContent, pictures,
          rvDcu, rvMeter, rvModule, rvOthers, rvSim, scrollNote, toolbar, tvDcu, tvDcuClose,
          tvDcuDot, tvDcuExpand, tvMeter, tvMeterClose, tvMeterDot, tvMeterExpand, tvModule,
          tvModuleClose, tvModuleDot, tvModuleExpand, tvNotes, tvOthers, tvOthersClose,
          tvOthersDot, tvOthersExpand, tvOutboundPurpose, tvOutboundPurposeDot,
          tvOutboundPurposeSelect, tvOutboundPurposeStar, tvPictures, tvPicturesDot,
          tvRejectReason, tvRejectReasonDetail, tvSignature, tvSignatureDot, tvSignatureStar,
          tvSignatureType, tvSignatureTypeDot, tvSignatureTypeSelect, tvSignatureTypeStar, tvSim,
          tvSimClose, tvSimDot, tvSimExpand, tvSubmitErrorReason, tvSubmitErrorReasonDetail,
          tvTargetWarehouse, tvTargetWarehouseDot, tvTargetWarehouseSelect, tvTargetWarehouseStar);
    }
    // Reached only through a break, so id is the first lookup that returned null. getResourceName
    // gives the full "package:type/entry" form, for example "com.zenrelia.fdm:id/btn_confirm" for
    // R.id.btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException, not a null return. bind never returns null, and the
    // message carries the resource name that getResourceName produced for the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
