/*
 * Ties the views of the activity_inbound layout to typed, final fields so that activity code can
 * reach each view without looking it up by id itself. Control runs one way: either inflate
 * overload inflates the layout and passes its root to bind. bind then resolves every required
 * child id under that root and hands the results to the private constructor in one call. Each
 * field is final and is set only in that constructor, so a binding never changes once built and
 * shares no mutable state. If any required id cannot be found, no binding is returned, and bind
 * throws naming the first id that was missing.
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
 * Holds one reference per required view of the layout plus the layout's root, and can only be
 * obtained through inflate or bind, which reject a layout lacking any of these views.
 */
public final class ActivityInboundBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton btnDcu;

  @NonNull
  public final ImageButton btnMeter;

  @NonNull
  public final ImageButton btnModule;

  /**
   * Looked up by the id btn_new_meter but typed as a ConstraintLayout, not a Button. Anything done
   * with it is done on that container and the children inside it.
   */
  @NonNull
  public final ConstraintLayout btnNewMeter;

  @NonNull
  public final ImageButton btnSignature1;

  @NonNull
  public final ImageButton btnSim;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ConstraintLayout clDcu;

  @NonNull
  public final ConstraintLayout clInbound;

  @NonNull
  public final ConstraintLayout clMeter;

  @NonNull
  public final ConstraintLayout clModule;

  @NonNull
  public final ConstraintLayout clSignatureType;

  @NonNull
  public final ConstraintLayout clSim;

  /**
   * Each et* field is the project's ClickableEditText. The generic lookup in bind casts to this
   * type, so if the layout declares a different class under the same id, bind fails with a
   * ClassCastException instead of returning null.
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
   * The two grids, gvPictures and gvSignPictures, are found here but receive no adapter. Whatever
   * fills them must set one before items appear.
   */
  @NonNull
  public final GridView gvPictures;

  @NonNull
  public final GridView gvSignPictures;

  @NonNull
  public final ImageView ivSignature1;

  /**
   * nsvContent and scrollNote are separate NestedScrollView instances with different ids
   * (nsv_content and scroll_note). Changes to the scrolling of one do not affect the other.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ConstraintLayout pictures;

  /**
   * The rv* RecyclerViews come back from bind with no adapter or layout manager attached. Callers
   * must supply both before any rows are shown.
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
   * This is the androidx.appcompat Toolbar, not the framework one, so it matches the type that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * DCU, Meter, Module, Others and SIM each have the same four text views: a plain one plus Close,
   * Dot and Expand variants. Keeping the names parallel lets activity code treat the sections
   * alike.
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

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvPicturesDot;

  /**
   * tvRejectReason/tvRejectReasonDetail and tvSubmitErrorReason/tvSubmitErrorReasonDetail are two
   * separate label and detail pairs. Both pairs are required, whether or not the screen shows
   * them.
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

  /**
   * Private, so bind is the only way to create an instance. Most parameters share the type
   * TextView, so swapping two of them in the call from bind would still compile and silently wire
   * the wrong view to a field. The argument order here must track the order used in bind.
   */
  private ActivityInboundBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageButton btnDcu, @NonNull ImageButton btnMeter, @NonNull ImageButton btnModule,
      @NonNull ConstraintLayout btnNewMeter, @NonNull ImageButton btnSignature1,
      @NonNull ImageButton btnSim, @NonNull Button btnUpload, @NonNull ConstraintLayout clDcu,
      @NonNull ConstraintLayout clInbound, @NonNull ConstraintLayout clMeter,
      @NonNull ConstraintLayout clModule, @NonNull ConstraintLayout clSignatureType,
      @NonNull ConstraintLayout clSim, @NonNull ClickableEditText etDcu,
      @NonNull ClickableEditText etMeter, @NonNull ClickableEditText etModule,
      @NonNull ClickableEditText etNote, @NonNull ClickableEditText etSim,
      @NonNull GridView gvPictures, @NonNull GridView gvSignPictures,
      @NonNull ImageView ivSignature1, @NonNull NestedScrollView nsvContent,
      @NonNull ConstraintLayout pictures, @NonNull RecyclerView rvDcu,
      @NonNull RecyclerView rvMeter, @NonNull RecyclerView rvModule,
      @NonNull RecyclerView rvOthers, @NonNull RecyclerView rvSim,
      @NonNull NestedScrollView scrollNote, @NonNull Toolbar toolbar, @NonNull TextView tvDcu,
      @NonNull TextView tvDcuClose, @NonNull TextView tvDcuDot, @NonNull TextView tvDcuExpand,
      @NonNull TextView tvMeter, @NonNull TextView tvMeterClose, @NonNull TextView tvMeterDot,
      @NonNull TextView tvMeterExpand, @NonNull TextView tvModule, @NonNull TextView tvModuleClose,
      @NonNull TextView tvModuleDot, @NonNull TextView tvModuleExpand, @NonNull TextView tvNotes,
      @NonNull TextView tvOthers, @NonNull TextView tvOthersClose, @NonNull TextView tvOthersDot,
      @NonNull TextView tvOthersExpand, @NonNull TextView tvPictures,
      @NonNull TextView tvPicturesDot, @NonNull TextView tvRejectReason,
      @NonNull TextView tvRejectReasonDetail, @NonNull TextView tvSignature,
      @NonNull TextView tvSignatureDot, @NonNull TextView tvSignatureStar,
      @NonNull TextView tvSignatureType, @NonNull TextView tvSignatureTypeDot,
      @NonNull TextView tvSignatureTypeSelect, @NonNull TextView tvSignatureTypeStar,
      @NonNull TextView tvSim, @NonNull TextView tvSimClose, @NonNull TextView tvSimDot,
      @NonNull TextView tvSimExpand, @NonNull TextView tvSubmitErrorReason,
      @NonNull TextView tvSubmitErrorReasonDetail) {
    // Plain field assignments. Since the class keeps no other state, this constructor fully
    // determines what a binding exposes.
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
    this.clInbound = clInbound;
    this.clMeter = clMeter;
    this.clModule = clModule;
    this.clSignatureType = clSignatureType;
    this.clSim = clSim;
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
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout. Callers get the
   * concrete root type without casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to build LayoutParams from, so the root's layout_* attributes take effect only once
   * the view is added somewhere.
   */
  @NonNull
  public static ActivityInboundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve the root's LayoutParams and, if attachToParent is true, to
   * receive the inflated view. The binding always wraps the inflated root, never parent.
   */
  @NonNull
  public static ActivityInboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. LayoutInflater.inflate
    // with attach set to true returns the parent rather than the inflated view, and bind needs the
    // inflated ConstraintLayout itself.
    View root = inflater.inflate(R.layout.activity_inbound, parent, false);
    // Adding the view manually keeps the returned root equal to the inflated layout. This path
    // requires a non-null parent: with attachToParent true and parent null, the addView call
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and failure path with callers that inflate the view themselves and call
    // bind directly.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout, from inflate or from elsewhere. It checks
   * ids in the same order as the fields are declared and stops at the first one that is absent. If
   * an id appears more than once beneath rootView, the field gets whichever match the view search
   * finds first.
   */
  @NonNull
  public static ActivityInboundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block lets every failed lookup jump past the final return straight to the throw
    // below. Success leaves through the return inside, so the code after the block runs only when
    // some view was null.
    missingId: {
      // Worked case: btn_confirm is found but btn_dcu is not. Then id still holds R.id.btn_dcu
      // when the break happens, and the exception names that id rather than btn_confirm or a later
      // one.
      id = R.id.btn_confirm;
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

      // The cl* containers are required just like the buttons and text views. A layout variant
      // that drops one of them fails here, not when the activity later touches the field.
      id = R.id.cl_dcu;
      ConstraintLayout clDcu = ViewBindings.findChildViewById(rootView, id);
      if (clDcu == null) {
        break missingId;
      }

      id = R.id.cl_inbound;
      ConstraintLayout clInbound = ViewBindings.findChildViewById(rootView, id);
      if (clInbound == null) {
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

      // The ClickableEditText lookups rely on the same generic cast as every other lookup. A null
      // means the id is absent, while a class mismatch surfaces as a ClassCastException on this
      // assignment.
      id = R.id.et_dcu;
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

      // The id is simply pictures, with no type prefix. Its field is a ConstraintLayout, separate
      // from tvPictures and gvPictures.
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

      // Looked up like any child. The toolbar must sit beneath the root, so a layout that made the
      // toolbar itself the root would fail at this step.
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

      // This is the last lookup. Once it passes, every local is non-null, which matches the
      // @NonNull declared on each constructor parameter and field.
      id = R.id.tv_submit_error_reason_detail;
      TextView tvSubmitErrorReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitErrorReasonDetail == null) {
        break missingId;
      }

      // The root is cast only after all children have been found. A root that is not a
      // ConstraintLayout but still contains every id therefore fails here with a
      // ClassCastException, not with the missing-view exception.
      return new ActivityInboundBinding((ConstraintLayout) rootView, btnConfirm, btnDcu, btnMeter,
          btnModule, btnNewMeter, btnSignature1, btnSim, btnUpload, clDcu, clInbound, clMeter,
          clModule, clSignatureType, clSim, etDcu, etMeter, etModule, etNote, etSim, gvPictures,
          gvSignPictures, ivSignature1, nsvContent, pictures, rvDcu, rvMeter, rvModule, rvOthers,
          rvSim, scrollNote, toolbar, tvDcu, tvDcuClose, tvDcuDot, tvDcuExpand, tvMeter,
          tvMeterClose, tvMeterDot, tvMeterExpand, tvModule, tvModuleClose, tvModuleDot,
          tvModuleExpand, tvNotes, tvOthers, tvOthersClose, tvOthersDot, tvOthersExpand, tvPictures,
          tvPicturesDot, tvRejectReason, tvRejectReasonDetail, tvSignature, tvSignatureDot,
          tvSignatureStar, tvSignatureType, tvSignatureTypeDot, tvSignatureTypeSelect,
          tvSignatureTypeStar, tvSim, tvSimClose, tvSimDot, tvSimExpand, tvSubmitErrorReason,
          tvSubmitErrorReasonDetail);
    }
    // id holds whichever lookup broke out of the block. getResourceName turns it into the
    // package:type/entry form, for example com.zenrelia.fdm:id/btn_dcu, which is easier to match
    // against the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name. Callers catching broad runtime exceptions
    // can tell a missing view from other failures only by reading the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
