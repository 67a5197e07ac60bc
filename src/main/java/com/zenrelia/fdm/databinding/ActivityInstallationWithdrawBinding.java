/*
 * Holds typed references to the views of the activity_installation_withdraw layout, so callers use
 * fields instead of repeated id lookups. Objects are built along one path: an inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind finds each
 * required child by id, and the private constructor stores what bind found. bind stops at the
 * first id it cannot find and throws a NullPointerException naming it, so every instance that
 * exists has all of its fields set. The only shared state is the view tree itself, which the
 * fields point into rather than copy.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so the static bind method is the single place that decides whether
 * a view tree is complete. The fields are public and final, so the references never change after
 * bind, though the views they point to remain mutable.
 */
public final class ActivityInstallationWithdrawBinding implements ViewBinding {
    /**
     * The top-level view of the layout, kept private and exposed through getRoot. bind casts the
     * view it receives to ConstraintLayout only after all child lookups have succeeded, so a
     * layout whose root is another type fails with a ClassCastException at that late point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnConfirm and btnStaging are the only fields typed as Button. The other btn-prefixed fields
     * are ImageButton, except btnNewMeter, which is a ConstraintLayout; code that handles them
     * together must allow for all three types.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageButton btnLaborAdd;

    @NonNull
    public final ImageButton btnMaterialAdd;

    @NonNull
    public final ImageButton btnMeter;

    /**
     * Although its name starts with btn, this field is typed ConstraintLayout, so only View and
     * ViewGroup APIs such as click listeners apply to it, not Button methods. Changing the widget
     * type in the layout means changing this field, the matching constructor parameter and the
     * local in bind together.
     */
    @NonNull
    public final ConstraintLayout btnNewMeter;

    /**
     * Twelve picture slots, numbered 1 to 12, each appear in five field families that share the
     * number: btnPictureN, ivPictureN, tvPictureN, tvPictureNNote and tvPictureNStar. Fields,
     * constructor parameters and lookups all list them in text order, so 10, 11 and 12 come
     * straight after 1 and before 2.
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
     * The cl-prefixed fields hold ConstraintLayout containers, so a caller can change visibility
     * or enabled state for a whole group of child views through one reference.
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
     * Most et-prefixed fields are ClickableEditText. etLabor and etMaterial are the exceptions and
     * use ClearableEditText, so code that treats every input field alike must handle two widget
     * types.
     */
    @NonNull
    public final ClickableEditText etConsumerAddress;

    @NonNull
    public final ClickableEditText etConsumerName;

    @NonNull
    public final ClickableEditText etConsumerNo;

    @NonNull
    public final ClickableEditText etContractNo;

    @NonNull
    public final ClearableEditText etLabor;

    @NonNull
    public final ClearableEditText etMaterial;

    @NonNull
    public final ClickableEditText etNote;

    @NonNull
    public final ClickableEditText etOldMeterEnergy;

    @NonNull
    public final ClickableEditText etOldMeterNo;

    @NonNull
    public final ClickableEditText etOldSimNo;

    @NonNull
    public final ClickableEditText etOrganization;

    @NonNull
    public final ClickableEditText etTransformerNo;

    /**
     * A Guideline is a constraint helper that draws nothing, yet it is still a required view here:
     * bind throws if the layout drops the guideline id, even though no data is read from it.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * ivPicture1 to ivPicture12 are ImageView fields, separate from the ImageButton btnPicture
     * fields with the same numbers. Both sets are looked up independently, and each view must
     * exist.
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
     * ivSignatureLeft and ivSignatureRight are the only image views outside the numbered picture
     * slots. tvSignatureLeftNote and tvSignatureRightNote match them by name and are separate
     * required views.
     */
    @NonNull
    public final ImageView ivSignatureLeft;

    @NonNull
    public final ImageView ivSignatureRight;

    /**
     * nsvContent and scrollNote are both NestedScrollView fields. They are distinct views with
     * separate scroll positions, so code that scrolls programmatically must pick the right one.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * rvLabor and rvMaterial are only found and type-checked here; this class sets nothing on
     * them, so adapters and any other setup must come from the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvLabor;

    @NonNull
    public final RecyclerView rvMaterial;

    @NonNull
    public final NestedScrollView scrollNote;

    /**
     * The field type is androidx.appcompat.widget.Toolbar, as imported above, not the platform
     * android.widget.Toolbar. APIs that expect the AppCompat type accept it directly.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * TextView fields make up most of the class. Several come in pairs where one name adds Star,
     * such as tvConsumerAddress and tvConsumerAddressStar. Both halves of each pair are separate
     * required views.
     */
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

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvOldMeterEnergy;

    @NonNull
    public final TextView tvOldMeterEnergyStar;

    @NonNull
    public final TextView tvOldMeterNo;

    @NonNull
    public final TextView tvOldMeterNoStar;

    @NonNull
    public final TextView tvOldSimNo;

    @NonNull
    public final TextView tvOrganization;

    @NonNull
    public final TextView tvOrganizationStar;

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

    /**
     * The Note and Star views for slot 1 are placed here, after those of slots 10 to 12, because
     * every name is ordered as text. The constructor and the call in bind follow the same order.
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
     * tvRejectReason and tvSubmitErrorReason each have a Detail partner. All four are required
     * lookups, so a layout that omits any one of them makes bind throw.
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

    @NonNull
    public final TextView tvSubmitErrorReason;

    @NonNull
    public final TextView tvSubmitErrorReasonDetail;

    @NonNull
    public final TextView tvTransformerNo;

    /**
     * This is the last field. The constructor parameter list and the argument list in bind also
     * end with it, and all three lists must stay aligned entry for entry.
     */
    @NonNull
    public final TextView tvTransformerNoStar;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. Many parameters share a type, TextView above all, so swapping two arguments in bind
     * still compiles but silently binds a field to the wrong view. Keep the parameter order
     * identical to the field order and to the call in bind.
     */
    private ActivityInstallationWithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull ImageButton btnLaborAdd,
            @NonNull ImageButton btnMaterialAdd, @NonNull ImageButton btnMeter,
            @NonNull ConstraintLayout btnNewMeter, @NonNull ImageButton btnPicture1,
            @NonNull ImageButton btnPicture10, @NonNull ImageButton btnPicture11,
            @NonNull ImageButton btnPicture12, @NonNull ImageButton btnPicture2,
            @NonNull ImageButton btnPicture3, @NonNull ImageButton btnPicture4,
            @NonNull ImageButton btnPicture5, @NonNull ImageButton btnPicture6,
            @NonNull ImageButton btnPicture7, @NonNull ImageButton btnPicture8,
            @NonNull ImageButton btnPicture9, @NonNull Button btnStaging,
            @NonNull ConstraintLayout clConsumerInfo, @NonNull ConstraintLayout clLaborDetail,
            @NonNull ConstraintLayout clLaborName, @NonNull ConstraintLayout clMaterialName,
            @NonNull ConstraintLayout clMeter, @NonNull ClickableEditText etConsumerAddress,
            @NonNull ClickableEditText etConsumerName, @NonNull ClickableEditText etConsumerNo,
            @NonNull ClickableEditText etContractNo, @NonNull ClearableEditText etLabor,
            @NonNull ClearableEditText etMaterial, @NonNull ClickableEditText etNote,
            @NonNull ClickableEditText etOldMeterEnergy, @NonNull ClickableEditText etOldMeterNo,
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
            @NonNull TextView tvContractNo, @NonNull TextView tvLabor,
            @NonNull TextView tvLaborTitle, @NonNull TextView tvLaborUnit,
            @NonNull TextView tvLinkSurveyView, @NonNull TextView tvMaterial,
            @NonNull TextView tvMaterialStorage, @NonNull TextView tvMaterialTitle,
            @NonNull TextView tvMaterialUnit, @NonNull TextView tvMeterInfo,
            @NonNull TextView tvNotes, @NonNull TextView tvOldMeterEnergy,
            @NonNull TextView tvOldMeterEnergyStar, @NonNull TextView tvOldMeterNo,
            @NonNull TextView tvOldMeterNoStar, @NonNull TextView tvOldSimNo,
            @NonNull TextView tvOrganization, @NonNull TextView tvOrganizationStar,
            @NonNull TextView tvOtherInfo, @NonNull TextView tvPicture1,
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
            @NonNull TextView tvPicture9Star, @NonNull TextView tvRejectReason,
            @NonNull TextView tvRejectReasonDetail, @NonNull TextView tvSignatureLeftNote,
            @NonNull TextView tvSignatureRightNote, @NonNull TextView tvSitePhotos,
            @NonNull TextView tvSiteSignature, @NonNull TextView tvSubmitErrorReason,
            @NonNull TextView tvSubmitErrorReasonDetail, @NonNull TextView tvTransformerNo,
            @NonNull TextView tvTransformerNoStar) {
        // Stores each reference as given, without copying or wrapping. Every field therefore
        // points straight into the live view tree that inflate built or that the caller of bind
        // supplied.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnLaborAdd = btnLaborAdd;
        this.btnMaterialAdd = btnMaterialAdd;
        this.btnMeter = btnMeter;
        this.btnNewMeter = btnNewMeter;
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
        this.etNote = etNote;
        this.etOldMeterEnergy = etOldMeterEnergy;
        this.etOldMeterNo = etOldMeterNo;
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
        this.tvNotes = tvNotes;
        this.tvOldMeterEnergy = tvOldMeterEnergy;
        this.tvOldMeterEnergyStar = tvOldMeterEnergyStar;
        this.tvOldMeterNo = tvOldMeterNo;
        this.tvOldMeterNoStar = tvOldMeterNoStar;
        this.tvOldSimNo = tvOldSimNo;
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
        this.tvSitePhotos = tvSitePhotos;
        this.tvSiteSignature = tvSiteSignature;
        this.tvSubmitErrorReason = tvSubmitErrorReason;
        this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
        this.tvTransformerNo = tvTransformerNo;
        this.tvTransformerNoStar = tvTransformerNoStar;
    }

    /**
     * Meets the ViewBinding contract by returning the same ConstraintLayout object that bind
     * received and cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root on each call, so repeated calls yield the same object and create
        // no views.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater has no
     * ViewGroup from which to build layout parameters, so the root element's layout_width and
     * layout_height from the layout file are not applied at this step.
     */
    @NonNull
    public static ActivityInstallationWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload; attachToParent is false, so the null parent is
        // never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. A null parent with attachToParent true
     * reaches parent.addView and throws a NullPointerException.
     */
    @NonNull
    public static ActivityInstallationWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater create layout parameters for the root from
        // the parent while leaving attachment to the next step. The inflater therefore never
        // attaches the tree itself, even when the caller asked for attachment.
        View root = inflater.inflate(R.layout.activity_installation_withdraw, parent, false);
        if (attachToParent) {
            // Attaches the root by hand, keeping the layout parameters set during inflation. This
            // happens before bind runs, so if bind then throws, the incomplete tree is already a
            // child of parent.
            parent.addView(root);
        }
        // Returns the binding over the newly inflated root. A missing view surfaces here as the
        // exception thrown by bind, so inflate callers see the same failure as direct bind
        // callers.
        return bind(root);
    }

    /**
     * Can also be called on a view the caller inflated or found elsewhere. rootView must be a
     * ConstraintLayout containing every id looked up below. Binding the same tree twice yields two
     * objects that point at the same views.
     */
    @NonNull
    public static ActivityInstallationWithdrawBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Labeled block: each failed lookup breaks out of it, skipping the return and landing on
        // the throw that follows. For example, if the layout lacks tv_notes, every earlier lookup
        // succeeds, the tv_notes lookup returns null, and the message names tv_notes, not some
        // other view.
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById is generic, so the cast to Button happens at this assignment. A
            // view that exists under this id but has another type raises a ClassCastException
            // instead of the missing-view exception. If two views share an id, the first match
            // found is used.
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

            id = R.id.btn_meter;
            ImageButton btnMeter = ViewBindings.findChildViewById(rootView, id);
            if (btnMeter == null) {
                break missingId;
            }

            id = R.id.btn_new_meter;
            // The result is assigned to a ConstraintLayout, so the view under btn_new_meter must
            // be a ConstraintLayout or one of its subclasses.
            ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
            if (btnNewMeter == null) {
                break missingId;
            }

            // Picture button lookups run in the same text order as the fields: 1, 10, 11, 12, then
            // 2 to 9. If slots 2 and 10 are both missing, the exception reports btn_picture10,
            // because it is checked first, even though 2 is the lower number.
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

            // The consumer, contract, note, organization, transformer and old-meter inputs are all
            // assigned to ClickableEditText, so each of those views must be that type or a
            // subclass of it.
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

            // etLabor and etMaterial are assigned to ClearableEditText, so the views under
            // et_labor and et_material must be ClearableEditText or a subclass, or the assignment
            // throws a ClassCastException.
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

            id = R.id.et_note;
            ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.et_old_meter_energy;
            ClickableEditText etOldMeterEnergy = ViewBindings.findChildViewById(rootView, id);
            if (etOldMeterEnergy == null) {
                break missingId;
            }

            id = R.id.et_old_meter_no;
            ClickableEditText etOldMeterNo = ViewBindings.findChildViewById(rootView, id);
            if (etOldMeterNo == null) {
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

            // The guideline is checked like any other view. Removing it from the layout without
            // removing this block makes bind throw, even though nothing visible depends on the
            // reference.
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

            // These lookups confirm only that each RecyclerView is present and of the right type.
            // Adapters and item counts are not examined, so an empty list binds without complaint.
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

            // The cast target is the AppCompat Toolbar. A platform Toolbar under this id would
            // fail the type check at this assignment.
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

            id = R.id.tv_notes;
            TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            id = R.id.tv_old_meter_energy;
            TextView tvOldMeterEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvOldMeterEnergy == null) {
                break missingId;
            }

            id = R.id.tv_old_meter_energy_star;
            TextView tvOldMeterEnergyStar = ViewBindings.findChildViewById(rootView, id);
            if (tvOldMeterEnergyStar == null) {
                break missingId;
            }

            id = R.id.tv_old_meter_no;
            TextView tvOldMeterNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOldMeterNo == null) {
                break missingId;
            }

            id = R.id.tv_old_meter_no_star;
            TextView tvOldMeterNoStar = ViewBindings.findChildViewById(rootView, id);
            if (tvOldMeterNoStar == null) {
                break missingId;
            }

            id = R.id.tv_old_sim_no;
            TextView tvOldSimNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOldSimNo == null) {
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

            // Picture text lookups follow the same text order: tvPicture1, then slots 10 to 12
            // each with their Note and Star views, and only then tvPicture1Note and
            // tvPicture1Star. A layout missing both tv_picture1_note and tv_picture10_note is
            // reported as missing tv_picture10_note.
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

            // Reason and detail views are looked up one after another, each as its own required
            // entry, so the error names whichever of the pair is absent first.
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

            // Final lookup. Reaching the return below means every id was found and every local is
            // non-null.
            id = R.id.tv_transformer_no_star;
            TextView tvTransformerNoStar = ViewBindings.findChildViewById(rootView, id);
            if (tvTransformerNoStar == null) {
                break missingId;
            }

            // Reached only when no break fired. The cast of rootView to ConstraintLayout happens
            // here, after all lookups, so a root of another type throws a ClassCastException, not
            // the missing-view exception. The argument order must match the constructor's
            // parameter order exactly.
            return new ActivityInstallationWithdrawBinding((ConstraintLayout) rootView, btnConfirm,
                    btnLaborAdd, btnMaterialAdd, btnMeter, btnNewMeter, btnPicture1, btnPicture10,
                    btnPicture11, btnPicture12, btnPicture2, btnPicture3, btnPicture4, btnPicture5,
                    btnPicture6, btnPicture7, btnPicture8, btnPicture9, btnStaging, clConsumerInfo,
                    clLaborDetail, clLaborName, clMaterialName, clMeter, etConsumerAddress,
                    etConsumerName, etConsumerNo, etContractNo, etLabor, etMaterial, etNote,
                    etOldMeterEnergy, etOldMeterNo, etOldSimNo, etOrganization, etTransformerNo,
                    guideline, ivPicture1, ivPicture10, ivPicture11, ivPicture12, ivPicture2,
                    ivPicture3, ivPicture4, ivPicture5, ivPicture6, ivPicture7, ivPicture8,
                    ivPicture9, ivSignatureLeft, ivSignatureRight, nsvContent, rvLabor, rvMaterial,
                    scrollNote, toolbar, tvConsumerAddress, tvConsumerAddressStar, tvConsumerInfo,
                    tvConsumerName, tvConsumerNo, tvContractNo, tvLabor, tvLaborTitle, tvLaborUnit,
                    tvLinkSurveyView, tvMaterial, tvMaterialStorage, tvMaterialTitle,
                    tvMaterialUnit, tvMeterInfo, tvNotes, tvOldMeterEnergy, tvOldMeterEnergyStar,
                    tvOldMeterNo, tvOldMeterNoStar, tvOldSimNo, tvOrganization, tvOrganizationStar,
                    tvOtherInfo, tvPicture1, tvPicture10, tvPicture10Note, tvPicture10Star,
                    tvPicture11, tvPicture11Note, tvPicture11Star, tvPicture12, tvPicture12Note,
                    tvPicture12Star, tvPicture1Note, tvPicture1Star, tvPicture2, tvPicture2Note,
                    tvPicture2Star, tvPicture3, tvPicture3Note, tvPicture3Star, tvPicture4,
                    tvPicture4Note, tvPicture4Star, tvPicture5, tvPicture5Note, tvPicture5Star,
                    tvPicture6, tvPicture6Note, tvPicture6Star, tvPicture7, tvPicture7Note,
                    tvPicture7Star, tvPicture8, tvPicture8Note, tvPicture8Star, tvPicture9,
                    tvPicture9Note, tvPicture9Star, tvRejectReason, tvRejectReasonDetail,
                    tvSignatureLeftNote, tvSignatureRightNote, tvSitePhotos, tvSiteSignature,
                    tvSubmitErrorReason, tvSubmitErrorReasonDetail, tvTransformerNo,
                    tvTransformerNoStar);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns the numeric id into its full resource name of the form package:type/entry, so the
        // message shows an entry such as id/tv_notes instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to catch it. A binding over
        // an incomplete tree is never returned, and callers of both inflate overloads receive this
        // same exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
