/*
 * Keeps typed references to the child views of one inflated layout, so callers read public final
 * fields instead of calling findViewById themselves. Both inflate overloads build the view tree
 * from R.layout.activity_installation_new and pass its root to bind. bind looks up each child id
 * below that root in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does bind cast the root
 * to ConstraintLayout and call the private constructor, so every instance has all of its fields
 * set and non-null. getRoot then returns that root to the caller.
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
 * Implementing ViewBinding means providing getRoot, which returns the root that bind received. The
 * constructor is private, so instances come only from the static inflate and bind factories, and
 * each one has passed the full set of lookups. The class is final, so no subclass can add fields
 * that those factories would leave unset.
 */
public final class ActivityInstallationNewBinding implements ViewBinding {
    /**
     * This is the view passed to bind, and only getRoot exposes it. bind casts it to
     * ConstraintLayout only after every child lookup has succeeded. A root of any other class
     * therefore fails with ClassCastException only when all child ids are present; if a child is
     * also absent, the missing-view error is raised first.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the first field in the order that the fields, the constructor parameters, the
     * constructor assignments and the lookups in bind all share. The whole field list is sorted by
     * character code: btn, cl, et, guideline, iv, nsv, rv, scroll, toolbar, then tv. Keeping these
     * four lists aligned is what lets the single positional constructor call in bind pair each
     * local with its field.
     */
    @NonNull
    public final Button btnConfirm;

    /**
     * The declared type of each field is also the type of the local in bind, and the result of
     * findChildViewById is cast to that type at the assignment. If the layout element with this id
     * were changed to a different widget class while this type stayed ImageButton, bind would
     * throw ClassCastException when it runs, not when it compiles.
     */
    @NonNull
    public final ImageButton btnLaborAdd;

    @NonNull
    public final ImageButton btnMaterialAdd;

    /**
     * btnMeter is an ImageButton, but btnNewMeter directly below it is a ConstraintLayout. The two
     * are neighbours in every list, so if their arguments were swapped in the positional
     * constructor call, the type difference would stop it from compiling. Swaps between neighbours
     * of the same type compile silently, and that is the more common risk in this class.
     */
    @NonNull
    public final ImageButton btnMeter;

    /**
     * Although the name starts with btn, this field is typed ConstraintLayout, and bind looks it
     * up into a ConstraintLayout local. The layout element with this id must be a ConstraintLayout
     * or a subclass of it. Code that assigns this field to a Button or ImageButton variable will
     * not compile.
     */
    @NonNull
    public final ConstraintLayout btnNewMeter;

    /**
     * Twelve numbered ImageButton fields follow, sorted as text rather than as numbers: 1, 10, 11,
     * 12, then 2 through 9. The ivPicture and tvPicture fields, the constructor parameters and the
     * lookups in bind use the same order. A thirteenth entry keeps positions aligned only if it
     * takes the matching slot in each of those lists.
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
     * btnStaging is the second Button field after btnConfirm; every other field whose name begins
     * with btn is an ImageButton or, for btnNewMeter, a ConstraintLayout. ImageButton extends
     * ImageView rather than Button. So btnStaging and btnConfirm cannot be assigned to an
     * ImageButton variable, and the picture and add buttons cannot be held in a Button variable.
     */
    @NonNull
    public final Button btnStaging;

    /**
     * The ConstraintLayout fields start here; btnNewMeter has the same type but sorts earlier
     * under btn. The constructor takes a long run of ConstraintLayout parameters in a row. If two
     * of them were swapped in the call inside bind, the code would still compile but each field
     * would hold the other's view, and nothing at run time would report it.
     */
    @NonNull
    public final ConstraintLayout clCableType;

    @NonNull
    public final ConstraintLayout clCommType;

    @NonNull
    public final ConstraintLayout clConsumerInfo;

    /**
     * clCt, with tvCt, tvCtRe and tvCtSelect, has the same shape as clPt with tvPt, tvPtRe and
     * tvPtSelect further down. The two sets are far apart in every list because of alphabetical
     * order. A change to one set's type or id does not carry over to the other.
     */
    @NonNull
    public final ConstraintLayout clCt;

    @NonNull
    public final ConstraintLayout clCtSeal;

    @NonNull
    public final ConstraintLayout clCubSeal;

    @NonNull
    public final ConstraintLayout clCurrentTariff;

    @NonNull
    public final ConstraintLayout clCustomerType;

    @NonNull
    public final ConstraintLayout clEsdSeal;

    /**
     * The ExtraSeal groups are numbered 1 to 5. Each number has one ConstraintLayout, one
     * ClickableEditText and three TextViews (plain, Date and Star), which gives 25 fields and 25
     * lookups in bind. All the numbers are single digits, so text order and numeric order agree
     * here, unlike the picture fields that run up to 12.
     */
    @NonNull
    public final ConstraintLayout clExtraSeal1;

    @NonNull
    public final ConstraintLayout clExtraSeal2;

    @NonNull
    public final ConstraintLayout clExtraSeal3;

    @NonNull
    public final ConstraintLayout clExtraSeal4;

    @NonNull
    public final ConstraintLayout clExtraSeal5;

    /**
     * The labor fields are clLaborDetail, clLaborName, etLabor, rvLabor, btnLaborAdd, tvLabor,
     * tvLaborTitle and tvLaborUnit. The material side has clMaterialName, etMaterial, rvMaterial,
     * btnMaterialAdd, tvMaterial, tvMaterialTitle, tvMaterialUnit and tvMaterialStorage. It has no
     * second ConstraintLayout but does have the extra Storage TextView, so a field on one side
     * does not always have a matching field on the other.
     */
    @NonNull
    public final ConstraintLayout clLaborDetail;

    @NonNull
    public final ConstraintLayout clLaborName;

    /**
     * clMSeal sorts before clMaterialName because, after the shared clM, the uppercase S (code 83)
     * is lower than the lowercase a (code 97). clMcbSeal comes next because a precedes c. The same
     * rule places etMSeal before etMaterial and tvMSeal before tvMaterial, so these seal fields
     * sit between the labor and material fields rather than near the other seals.
     */
    @NonNull
    public final ConstraintLayout clMSeal;

    @NonNull
    public final ConstraintLayout clMaterialName;

    @NonNull
    public final ConstraintLayout clMcbSeal;

    @NonNull
    public final ConstraintLayout clMcbType;

    @NonNull
    public final ConstraintLayout clMeter;

    @NonNull
    public final ConstraintLayout clMeterBoxType;

    @NonNull
    public final ConstraintLayout clMeterType;

    @NonNull
    public final ConstraintLayout clPhase;

    /**
     * clPt sorts after clPhase, because at the third character t comes after h, and before
     * clRecommendTariff. Its text views tvPt, tvPtRe and tvPtSelect sort after all of the
     * tvPicture fields, since t follows i. So each of the three lists places the Pt entries after
     * the Phase entries, and in the TextView list after the pictures as well.
     */
    @NonNull
    public final ConstraintLayout clPt;

    @NonNull
    public final ConstraintLayout clRecommendTariff;

    /**
     * The St seal group is the only seal group with no edit field and no Date or Star TextView. It
     * has clStSeal, tvStSeal, tvStSealQuarter and tvStSealYear. Code that reaches every seal
     * through an edit field, such as etCtSeal through etWrSeal, has no etStSeal to use.
     */
    @NonNull
    public final ConstraintLayout clStSeal;

    @NonNull
    public final ConstraintLayout clVtSeal;

    @NonNull
    public final ConstraintLayout clWrSeal;

    /**
     * The edit fields use two imported types, ClickableEditText and ClearableEditText, and they
     * are not grouped by type. The list follows alphabetical order, so the two types alternate. Of
     * the 27 edit fields, 20 are ClickableEditText and 7 are ClearableEditText; this one is a
     * ClickableEditText.
     */
    @NonNull
    public final ClickableEditText etCableQuantity;

    /**
     * etConsumerAddress is a ClearableEditText, as are etConsumerEmail, etConsumerName and
     * etConsumerPhone. etConsumerNo, which sits between them, is a ClickableEditText. The two are
     * separate imported classes. Changing a field to the other type also requires the layout
     * element for that id to be of that class; otherwise the cast in bind fails.
     */
    @NonNull
    public final ClearableEditText etConsumerAddress;

    @NonNull
    public final ClearableEditText etConsumerEmail;

    @NonNull
    public final ClearableEditText etConsumerName;

    @NonNull
    public final ClickableEditText etConsumerNo;

    @NonNull
    public final ClearableEditText etConsumerPhone;

    @NonNull
    public final ClickableEditText etContractNo;

    @NonNull
    public final ClickableEditText etCtSeal;

    @NonNull
    public final ClickableEditText etCubSeal;

    @NonNull
    public final ClickableEditText etEsdSeal;

    @NonNull
    public final ClickableEditText etExtraSeal1;

    @NonNull
    public final ClickableEditText etExtraSeal2;

    @NonNull
    public final ClickableEditText etExtraSeal3;

    @NonNull
    public final ClickableEditText etExtraSeal4;

    @NonNull
    public final ClickableEditText etExtraSeal5;

    /**
     * etLabor and etMaterial are both ClearableEditText, so together with the four consumer fields
     * and etWrSeal they make up the 7 edit fields of that type. All the other edit fields are
     * ClickableEditText. A shared variable or helper typed to just one of these classes therefore
     * cannot take every edit field.
     */
    @NonNull
    public final ClearableEditText etLabor;

    @NonNull
    public final ClickableEditText etLocation;

    @NonNull
    public final ClickableEditText etMSeal;

    @NonNull
    public final ClearableEditText etMaterial;

    @NonNull
    public final ClickableEditText etMcbSeal;

    @NonNull
    public final ClickableEditText etMeterNo;

    @NonNull
    public final ClickableEditText etNote;

    @NonNull
    public final ClickableEditText etOrganization;

    @NonNull
    public final ClickableEditText etSimNo;

    @NonNull
    public final ClickableEditText etTransformerNo;

    @NonNull
    public final ClickableEditText etVtSeal;

    /**
     * etWrSeal is the only seal edit field typed ClearableEditText. The other eleven seal edit
     * fields (Ct, Cub, Esd, ExtraSeal1 through 5, M, Mcb and Vt) are ClickableEditText. A list or
     * loop typed to ClickableEditText can therefore hold those eleven but not this one.
     */
    @NonNull
    public final ClearableEditText etWrSeal;

    /**
     * guideline is the only Guideline field, and bind requires it like any other child. If the
     * layout no longer contains this id, bind throws with its name even when nothing reads the
     * field. It is typed from androidx.constraintlayout, so a layout element of another class
     * under this id fails the cast instead.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * These are twelve ImageView fields, numbered like the ImageButton fields and in the same text
     * order. ImageButton extends ImageView, so an ivPicture field cannot hold a button's view
     * without its type changing. The layout element behind each iv id must be an ImageView or a
     * subclass of it.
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
     * The Left and Right signature ImageViews sort after the numbered picture views because S
     * (code 83) comes after P (code 80). With ivPicture1 through 12 they make 14 ImageView fields,
     * and they are the last ImageView lookups in bind before the scroll and list containers.
     */
    @NonNull
    public final ImageView ivSignatureLeft;

    @NonNull
    public final ImageView ivSignatureRight;

    /**
     * nsvContent and scrollNote are the two NestedScrollView fields, but they do not sit together.
     * nsvContent sorts under n and scrollNote under s, with rvLabor and rvMaterial between them.
     * Their arguments to the constructor can still be swapped without a compile error, since every
     * argument between them is a RecyclerView, a NestedScrollView or the two themselves.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * The binding stores only the RecyclerView references that bind found. It sets no adapter,
     * layout manager or decoration on rvLabor or rvMaterial, so anything the lists show depends
     * entirely on what is attached to them after bind returns.
     */
    @NonNull
    public final RecyclerView rvLabor;

    @NonNull
    public final RecyclerView rvMaterial;

    @NonNull
    public final NestedScrollView scrollNote;

    /**
     * The imports make this androidx.appcompat.widget.Toolbar, not the platform
     * android.widget.Toolbar. The two classes both extend ViewGroup but are unrelated to each
     * other. If the layout declares the platform Toolbar under this id, bind fails with
     * ClassCastException when it assigns the found view to this type.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The TextView fields start here and run to the end of the field list, making them the largest
     * group. The constructor receives all of them in one long run of parameters of the same type.
     * So if any two of them were reordered in the call inside bind, the compiler would not notice,
     * and each field would show the other's view.
     */
    @NonNull
    public final TextView tvCableQuantity;

    @NonNull
    public final TextView tvCableType;

    @NonNull
    public final TextView tvCableTypeInfo;

    @NonNull
    public final TextView tvCommType;

    @NonNull
    public final TextView tvCommTypeInfo;

    /**
     * Not every entry has a Star TextView. tvConsumerAddress and tvConsumerPhone have
     * tvConsumerAddressStar and tvConsumerPhoneStar, but tvConsumerName and tvConsumerEmail have
     * none. Code that builds field names or walks entries in a pattern cannot assume a Star field
     * exists for each.
     */
    @NonNull
    public final TextView tvCommTypeInfoStar;

    @NonNull
    public final TextView tvConsumerAddress;

    @NonNull
    public final TextView tvConsumerAddressStar;

    @NonNull
    public final TextView tvConsumerEmail;

    @NonNull
    public final TextView tvConsumerInfo;

    @NonNull
    public final TextView tvConsumerName;

    @NonNull
    public final TextView tvConsumerNoInfo;

    @NonNull
    public final TextView tvConsumerPhone;

    @NonNull
    public final TextView tvConsumerPhoneStar;

    @NonNull
    public final TextView tvContractNo;

    /**
     * tvCt, tvCtRe, tvCtSeal, tvCtSealDate, tvCtSealStar and tvCtSelect sort in that order: after
     * tvCt, R (code 82) comes before S (code 83). Then, after tvCtSe, a (code 97) comes before l
     * (code 108). So the seal views sit between tvCtRe and tvCtSelect rather than after the whole
     * Ct set.
     */
    @NonNull
    public final TextView tvCt;

    @NonNull
    public final TextView tvCtRe;

    @NonNull
    public final TextView tvCtSeal;

    /**
     * Date TextViews belong to the Ct, Cub, Esd, ExtraSeal1 to 5, M, Mcb, Vt and Wr seal groups,
     * which is eleven seal groups with one Date view each. The St group has Quarter and Year views
     * instead. Each Date view is looked up right after its seal label and before its Star view.
     */
    @NonNull
    public final TextView tvCtSealDate;

    @NonNull
    public final TextView tvCtSealStar;

    @NonNull
    public final TextView tvCtSelect;

    @NonNull
    public final TextView tvCubSeal;

    @NonNull
    public final TextView tvCubSealDate;

    @NonNull
    public final TextView tvCubSealStar;

    @NonNull
    public final TextView tvCurrentTariff;

    @NonNull
    public final TextView tvCurrentTariffInfo;

    @NonNull
    public final TextView tvCustomerType;

    @NonNull
    public final TextView tvCustomerTypeInfo;

    @NonNull
    public final TextView tvEsdSeal;

    @NonNull
    public final TextView tvEsdSealDate;

    @NonNull
    public final TextView tvEsdSealStar;

    @NonNull
    public final TextView tvExtraSeal1;

    @NonNull
    public final TextView tvExtraSeal1Date;

    @NonNull
    public final TextView tvExtraSeal1Star;

    @NonNull
    public final TextView tvExtraSeal2;

    @NonNull
    public final TextView tvExtraSeal2Date;

    @NonNull
    public final TextView tvExtraSeal2Star;

    @NonNull
    public final TextView tvExtraSeal3;

    @NonNull
    public final TextView tvExtraSeal3Date;

    @NonNull
    public final TextView tvExtraSeal3Star;

    @NonNull
    public final TextView tvExtraSeal4;

    @NonNull
    public final TextView tvExtraSeal4Date;

    @NonNull
    public final TextView tvExtraSeal4Star;

    @NonNull
    public final TextView tvExtraSeal5;

    @NonNull
    public final TextView tvExtraSeal5Date;

    @NonNull
    public final TextView tvExtraSeal5Star;

    @NonNull
    public final TextView tvLabor;

    @NonNull
    public final TextView tvLaborTitle;

    @NonNull
    public final TextView tvLaborUnit;

    @NonNull
    public final TextView tvLinkSurveyView;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationStar;

    @NonNull
    public final TextView tvMSeal;

    @NonNull
    public final TextView tvMSealDate;

    @NonNull
    public final TextView tvMSealStar;

    @NonNull
    public final TextView tvMaterial;

    /**
     * tvMaterialStorage comes between tvMaterial and tvMaterialTitle because S (code 83) is lower
     * than T (code 84). The labor side has no Storage view, so tvLaborTitle follows tvLabor
     * directly. Any code that pairs labor and material fields one to one has nothing to pair this
     * field with.
     */
    @NonNull
    public final TextView tvMaterialStorage;

    @NonNull
    public final TextView tvMaterialTitle;

    @NonNull
    public final TextView tvMaterialUnit;

    @NonNull
    public final TextView tvMcbSeal;

    @NonNull
    public final TextView tvMcbSealDate;

    @NonNull
    public final TextView tvMcbSealStar;

    @NonNull
    public final TextView tvMcbType;

    @NonNull
    public final TextView tvMcbTypeInfo;

    @NonNull
    public final TextView tvMeterBoxType;

    @NonNull
    public final TextView tvMeterBoxTypeInfo;

    @NonNull
    public final TextView tvMeterInfo;

    @NonNull
    public final TextView tvMeterNo;

    @NonNull
    public final TextView tvMeterNoStar;

    @NonNull
    public final TextView tvMeterType;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvOrganization;

    @NonNull
    public final TextView tvOrganizationStar;

    @NonNull
    public final TextView tvOtherInfo;

    @NonNull
    public final TextView tvPhase;

    @NonNull
    public final TextView tvPhaseInfo;

    @NonNull
    public final TextView tvPhaseInfoStar;

    /**
     * Each of the twelve picture numbers has an ImageButton, an ImageView and three TextViews
     * (plain, Note and Star). That makes 60 fields and 60 lookups. The TextViews do not keep each
     * number's three views together in one simple run: tvPicture1 comes first, but tvPicture1Note
     * and tvPicture1Star appear only after the tvPicture12 views.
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
     * tvPicture1Note sorts after tvPicture12Star. Comparing tvPicture1Note with tvPicture12, the
     * first difference is at the eleventh character, N against 2, and the digit has the lower code
     * (50 against 78). So the trio for number 1 is split: tvPicture1 stays at the front, and its
     * Note and Star views follow the 10, 11 and 12 views.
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
     * tvPt, tvPtRe, tvPtSelect and tvPtctNote sort in that order. After tvPt, R (82) comes before
     * S (83), and S comes before c (99) because every uppercase letter has a lower code than every
     * lowercase one. So tvPtctNote comes last, even though a dictionary ordering that ignores case
     * would put it before tvPtRe.
     */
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

    @NonNull
    public final TextView tvRecommendTariff;

    @NonNull
    public final TextView tvRecommendTariffInfo;

    @NonNull
    public final TextView tvRejectReason;

    @NonNull
    public final TextView tvRejectReasonDetail;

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

    /**
     * Only the St seal has tvStSealQuarter and tvStSealYear, in that order because Q comes before
     * Y, and it has no Date or Star view. These three TextViews and clStSeal are the whole St
     * group. bind requires all four, the same as the ids in any other group.
     */
    @NonNull
    public final TextView tvStSeal;

    @NonNull
    public final TextView tvStSealQuarter;

    @NonNull
    public final TextView tvStSealYear;

    @NonNull
    public final TextView tvSubmitErrorReason;

    @NonNull
    public final TextView tvSubmitErrorReasonDetail;

    @NonNull
    public final TextView tvTransformerNo;

    @NonNull
    public final TextView tvTransformerNoStar;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeStar;

    @NonNull
    public final TextView tvVtSeal;

    @NonNull
    public final TextView tvVtSealDate;

    @NonNull
    public final TextView tvVtSealStar;

    @NonNull
    public final TextView tvWrSeal;

    @NonNull
    public final TextView tvWrSealDate;

    /**
     * tvWrSealStar is the last field, the last constructor parameter and the last lookup in bind.
     * So it is the only view whose absence is reported after every other child has been found. If
     * it were the only id missing from the layout, the message would name it and nothing else.
     */
    @NonNull
    public final TextView tvWrSealStar;

    private ActivityInstallationNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull ImageButton btnLaborAdd,
            @NonNull ImageButton btnMaterialAdd, @NonNull ImageButton btnMeter,
            @NonNull ConstraintLayout btnNewMeter, @NonNull ImageButton btnPicture1,
            @NonNull ImageButton btnPicture10, @NonNull ImageButton btnPicture11,
            @NonNull ImageButton btnPicture12, @NonNull ImageButton btnPicture2,
            @NonNull ImageButton btnPicture3, @NonNull ImageButton btnPicture4,
            @NonNull ImageButton btnPicture5, @NonNull ImageButton btnPicture6,
            @NonNull ImageButton btnPicture7, @NonNull ImageButton btnPicture8,
            @NonNull ImageButton btnPicture9, @NonNull Button btnStaging,
            @NonNull ConstraintLayout clCableType, @NonNull ConstraintLayout clCommType,
            @NonNull ConstraintLayout clConsumerInfo, @NonNull ConstraintLayout clCt,
            @NonNull ConstraintLayout clCtSeal, @NonNull ConstraintLayout clCubSeal,
            @NonNull ConstraintLayout clCurrentTariff, @NonNull ConstraintLayout clCustomerType,
            @NonNull ConstraintLayout clEsdSeal, @NonNull ConstraintLayout clExtraSeal1,
            @NonNull ConstraintLayout clExtraSeal2, @NonNull ConstraintLayout clExtraSeal3,
            @NonNull ConstraintLayout clExtraSeal4, @NonNull ConstraintLayout clExtraSeal5,
            @NonNull ConstraintLayout clLaborDetail, @NonNull ConstraintLayout clLaborName,
            @NonNull ConstraintLayout clMSeal, @NonNull ConstraintLayout clMaterialName,
            @NonNull ConstraintLayout clMcbSeal, @NonNull ConstraintLayout clMcbType,
            @NonNull ConstraintLayout clMeter, @NonNull ConstraintLayout clMeterBoxType,
            @NonNull ConstraintLayout clMeterType, @NonNull ConstraintLayout clPhase,
            @NonNull ConstraintLayout clPt, @NonNull ConstraintLayout clRecommendTariff,
            @NonNull ConstraintLayout clStSeal, @NonNull ConstraintLayout clVtSeal,
            @NonNull ConstraintLayout clWrSeal, @NonNull ClickableEditText etCableQuantity,
            @NonNull ClearableEditText etConsumerAddress, @NonNull ClearableEditText etConsumerEmail,
            @NonNull ClearableEditText etConsumerName, @NonNull ClickableEditText etConsumerNo,
            @NonNull ClearableEditText etConsumerPhone, @NonNull ClickableEditText etContractNo,
            @NonNull ClickableEditText etCtSeal, @NonNull ClickableEditText etCubSeal,
            @NonNull ClickableEditText etEsdSeal, @NonNull ClickableEditText etExtraSeal1,
            @NonNull ClickableEditText etExtraSeal2, @NonNull ClickableEditText etExtraSeal3,
            @NonNull ClickableEditText etExtraSeal4, @NonNull ClickableEditText etExtraSeal5,
            @NonNull ClearableEditText etLabor, @NonNull ClickableEditText etLocation,
            @NonNull ClickableEditText etMSeal, @NonNull ClearableEditText etMaterial,
            @NonNull ClickableEditText etMcbSeal, @NonNull ClickableEditText etMeterNo,
            @NonNull ClickableEditText etNote, @NonNull ClickableEditText etOrganization,
            @NonNull ClickableEditText etSimNo, @NonNull ClickableEditText etTransformerNo,
            @NonNull ClickableEditText etVtSeal, @NonNull ClearableEditText etWrSeal,
            @NonNull Guideline guideline, @NonNull ImageView ivPicture1,
            @NonNull ImageView ivPicture10, @NonNull ImageView ivPicture11,
            @NonNull ImageView ivPicture12, @NonNull ImageView ivPicture2,
            @NonNull ImageView ivPicture3, @NonNull ImageView ivPicture4,
            @NonNull ImageView ivPicture5, @NonNull ImageView ivPicture6,
            @NonNull ImageView ivPicture7, @NonNull ImageView ivPicture8,
            @NonNull ImageView ivPicture9, @NonNull ImageView ivSignatureLeft,
            @NonNull ImageView ivSignatureRight, @NonNull NestedScrollView nsvContent,
            @NonNull RecyclerView rvLabor, @NonNull RecyclerView rvMaterial,
            @NonNull NestedScrollView scrollNote, @NonNull Toolbar toolbar,
            @NonNull TextView tvCableQuantity, @NonNull TextView tvCableType,
            @NonNull TextView tvCableTypeInfo, @NonNull TextView tvCommType,
            @NonNull TextView tvCommTypeInfo, @NonNull TextView tvCommTypeInfoStar,
            @NonNull TextView tvConsumerAddress, @NonNull TextView tvConsumerAddressStar,
            @NonNull TextView tvConsumerEmail, @NonNull TextView tvConsumerInfo,
            @NonNull TextView tvConsumerName, @NonNull TextView tvConsumerNoInfo,
            @NonNull TextView tvConsumerPhone, @NonNull TextView tvConsumerPhoneStar,
            @NonNull TextView tvContractNo, @NonNull TextView tvCt, @NonNull TextView tvCtRe,
            @NonNull TextView tvCtSeal, @NonNull TextView tvCtSealDate,
            @NonNull TextView tvCtSealStar, @NonNull TextView tvCtSelect, @NonNull TextView tvCubSeal,
            @NonNull TextView tvCubSealDate, @NonNull TextView tvCubSealStar,
            @NonNull TextView tvCurrentTariff, @NonNull TextView tvCurrentTariffInfo,
            @NonNull TextView tvCustomerType, @NonNull TextView tvCustomerTypeInfo,
            @NonNull TextView tvEsdSeal, @NonNull TextView tvEsdSealDate,
            @NonNull TextView tvEsdSealStar, @NonNull TextView tvExtraSeal1,
            @NonNull TextView tvExtraSeal1Date, @NonNull TextView tvExtraSeal1Star,
            @NonNull TextView tvExtraSeal2, @NonNull TextView tvExtraSeal2Date,
            @NonNull TextView tvExtraSeal2Star, @NonNull TextView tvExtraSeal3,
            @NonNull TextView tvExtraSeal3Date, @NonNull TextView tvExtraSeal3Star,
            @NonNull TextView tvExtraSeal4, @NonNull TextView tvExtraSeal4Date,
            @NonNull TextView tvExtraSeal4Star, @NonNull TextView tvExtraSeal5,
            @NonNull TextView tvExtraSeal5Date, @NonNull TextView tvExtraSeal5Star,
            @NonNull TextView tvLabor, @NonNull TextView tvLaborTitle,
            @NonNull TextView tvLaborUnit, @NonNull TextView tvLinkSurveyView,
            @NonNull TextView tvLocation, @NonNull TextView tvLocationStar,
            @NonNull TextView tvMSeal, @NonNull TextView tvMSealDate, @NonNull TextView tvMSealStar,
            @NonNull TextView tvMaterial, @NonNull TextView tvMaterialStorage,
            @NonNull TextView tvMaterialTitle, @NonNull TextView tvMaterialUnit,
            @NonNull TextView tvMcbSeal, @NonNull TextView tvMcbSealDate,
            @NonNull TextView tvMcbSealStar, @NonNull TextView tvMcbType,
            @NonNull TextView tvMcbTypeInfo, @NonNull TextView tvMeterBoxType,
            @NonNull TextView tvMeterBoxTypeInfo, @NonNull TextView tvMeterInfo,
            @NonNull TextView tvMeterNo, @NonNull TextView tvMeterNoStar,
            @NonNull TextView tvMeterType, @NonNull TextView tvNotes,
            @NonNull TextView tvOrganization, @NonNull TextView tvOrganizationStar,
            @NonNull TextView tvOtherInfo, @NonNull TextView tvPhase, @NonNull TextView tvPhaseInfo,
            @NonNull TextView tvPhaseInfoStar, @NonNull TextView tvPicture1,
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
            @NonNull TextView tvPicture9Star, @NonNull TextView tvPt, @NonNull TextView tvPtRe,
            @NonNull TextView tvPtSelect, @NonNull TextView tvPtctNote, @NonNull TextView tvRatio,
            @NonNull TextView tvRecommendTariff, @NonNull TextView tvRecommendTariffInfo,
            @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonDetail,
            @NonNull TextView tvSignatureLeftNote, @NonNull TextView tvSignatureRightNote,
            @NonNull TextView tvSim, @NonNull TextView tvSimStar, @NonNull TextView tvSitePhotos,
            @NonNull TextView tvSiteSignature, @NonNull TextView tvStSeal,
            @NonNull TextView tvStSealQuarter, @NonNull TextView tvStSealYear,
            @NonNull TextView tvSubmitErrorReason, @NonNull TextView tvSubmitErrorReasonDetail,
            @NonNull TextView tvTransformerNo, @NonNull TextView tvTransformerNoStar,
            @NonNull TextView tvType, @NonNull TextView tvTypeStar, @NonNull TextView tvVtSeal,
            @NonNull TextView tvVtSealDate, @NonNull TextView tvVtSealStar, @NonNull TextView tvWrSeal,
            @NonNull TextView tvWrSealDate, @NonNull TextView tvWrSealStar) {
        // Each statement here is a plain assignment to a final field. No view is changed, measured
        // or given a listener here. Building the binding only keeps references to views that
        // already exist in the tree. The views stay reachable for as long as the binding object
        // does.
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
        this.clCableType = clCableType;
        this.clCommType = clCommType;
        this.clConsumerInfo = clConsumerInfo;
        this.clCt = clCt;
        this.clCtSeal = clCtSeal;
        this.clCubSeal = clCubSeal;
        this.clCurrentTariff = clCurrentTariff;
        this.clCustomerType = clCustomerType;
        this.clEsdSeal = clEsdSeal;
        this.clExtraSeal1 = clExtraSeal1;
        this.clExtraSeal2 = clExtraSeal2;
        this.clExtraSeal3 = clExtraSeal3;
        this.clExtraSeal4 = clExtraSeal4;
        this.clExtraSeal5 = clExtraSeal5;
        this.clLaborDetail = clLaborDetail;
        this.clLaborName = clLaborName;
        this.clMSeal = clMSeal;
        this.clMaterialName = clMaterialName;
        this.clMcbSeal = clMcbSeal;
        this.clMcbType = clMcbType;
        this.clMeter = clMeter;
        this.clMeterBoxType = clMeterBoxType;
        this.clMeterType = clMeterType;
        this.clPhase = clPhase;
        this.clPt = clPt;
        this.clRecommendTariff = clRecommendTariff;
        this.clStSeal = clStSeal;
        this.clVtSeal = clVtSeal;
        this.clWrSeal = clWrSeal;
        this.etCableQuantity = etCableQuantity;
        this.etConsumerAddress = etConsumerAddress;
        this.etConsumerEmail = etConsumerEmail;
        this.etConsumerName = etConsumerName;
        this.etConsumerNo = etConsumerNo;
        this.etConsumerPhone = etConsumerPhone;
        this.etContractNo = etContractNo;
        this.etCtSeal = etCtSeal;
        this.etCubSeal = etCubSeal;
        this.etEsdSeal = etEsdSeal;
        this.etExtraSeal1 = etExtraSeal1;
        this.etExtraSeal2 = etExtraSeal2;
        this.etExtraSeal3 = etExtraSeal3;
        this.etExtraSeal4 = etExtraSeal4;
        this.etExtraSeal5 = etExtraSeal5;
        this.etLabor = etLabor;
        this.etLocation = etLocation;
        this.etMSeal = etMSeal;
        this.etMaterial = etMaterial;
        this.etMcbSeal = etMcbSeal;
        this.etMeterNo = etMeterNo;
        this.etNote = etNote;
        this.etOrganization = etOrganization;
        this.etSimNo = etSimNo;
        this.etTransformerNo = etTransformerNo;
        this.etVtSeal = etVtSeal;
        this.etWrSeal = etWrSeal;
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
        this.tvCableQuantity = tvCableQuantity;
        this.tvCableType = tvCableType;
        this.tvCableTypeInfo = tvCableTypeInfo;
        this.tvCommType = tvCommType;
        this.tvCommTypeInfo = tvCommTypeInfo;
        this.tvCommTypeInfoStar = tvCommTypeInfoStar;
        this.tvConsumerAddress = tvConsumerAddress;
        this.tvConsumerAddressStar = tvConsumerAddressStar;
        this.tvConsumerEmail = tvConsumerEmail;
        this.tvConsumerInfo = tvConsumerInfo;
        this.tvConsumerName = tvConsumerName;
        this.tvConsumerNoInfo = tvConsumerNoInfo;
        this.tvConsumerPhone = tvConsumerPhone;
        this.tvConsumerPhoneStar = tvConsumerPhoneStar;
        this.tvContractNo = tvContractNo;
        this.tvCt = tvCt;
        this.tvCtRe = tvCtRe;
        this.tvCtSeal = tvCtSeal;
        this.tvCtSealDate = tvCtSealDate;
        this.tvCtSealStar = tvCtSealStar;
        this.tvCtSelect = tvCtSelect;
        this.tvCubSeal = tvCubSeal;
        this.tvCubSealDate = tvCubSealDate;
        this.tvCubSealStar = tvCubSealStar;
        this.tvCurrentTariff = tvCurrentTariff;
        this.tvCurrentTariffInfo = tvCurrentTariffInfo;
        this.tvCustomerType = tvCustomerType;
        this.tvCustomerTypeInfo = tvCustomerTypeInfo;
        this.tvEsdSeal = tvEsdSeal;
        this.tvEsdSealDate = tvEsdSealDate;
        this.tvEsdSealStar = tvEsdSealStar;
        this.tvExtraSeal1 = tvExtraSeal1;
        this.tvExtraSeal1Date = tvExtraSeal1Date;
        this.tvExtraSeal1Star = tvExtraSeal1Star;
        this.tvExtraSeal2 = tvExtraSeal2;
        this.tvExtraSeal2Date = tvExtraSeal2Date;
        this.tvExtraSeal2Star = tvExtraSeal2Star;
        this.tvExtraSeal3 = tvExtraSeal3;
        this.tvExtraSeal3Date = tvExtraSeal3Date;
        this.tvExtraSeal3Star = tvExtraSeal3Star;
        this.tvExtraSeal4 = tvExtraSeal4;
        this.tvExtraSeal4Date = tvExtraSeal4Date;
        this.tvExtraSeal4Star = tvExtraSeal4Star;
        this.tvExtraSeal5 = tvExtraSeal5;
        this.tvExtraSeal5Date = tvExtraSeal5Date;
        this.tvExtraSeal5Star = tvExtraSeal5Star;
        this.tvLabor = tvLabor;
        this.tvLaborTitle = tvLaborTitle;
        this.tvLaborUnit = tvLaborUnit;
        this.tvLinkSurveyView = tvLinkSurveyView;
        this.tvLocation = tvLocation;
        this.tvLocationStar = tvLocationStar;
        this.tvMSeal = tvMSeal;
        this.tvMSealDate = tvMSealDate;
        this.tvMSealStar = tvMSealStar;
        this.tvMaterial = tvMaterial;
        this.tvMaterialStorage = tvMaterialStorage;
        this.tvMaterialTitle = tvMaterialTitle;
        this.tvMaterialUnit = tvMaterialUnit;
        this.tvMcbSeal = tvMcbSeal;
        this.tvMcbSealDate = tvMcbSealDate;
        this.tvMcbSealStar = tvMcbSealStar;
        this.tvMcbType = tvMcbType;
        this.tvMcbTypeInfo = tvMcbTypeInfo;
        this.tvMeterBoxType = tvMeterBoxType;
        this.tvMeterBoxTypeInfo = tvMeterBoxTypeInfo;
        this.tvMeterInfo = tvMeterInfo;
        this.tvMeterNo = tvMeterNo;
        this.tvMeterNoStar = tvMeterNoStar;
        this.tvMeterType = tvMeterType;
        this.tvNotes = tvNotes;
        this.tvOrganization = tvOrganization;
        this.tvOrganizationStar = tvOrganizationStar;
        this.tvOtherInfo = tvOtherInfo;
        this.tvPhase = tvPhase;
        this.tvPhaseInfo = tvPhaseInfo;
        this.tvPhaseInfoStar = tvPhaseInfoStar;
        // The assignments follow the same text order as the fields, so tvPicture1 is followed by
        // the tvPicture10 views, not by tvPicture1Note. The order of these statements has no
        // effect, because each one assigns a distinct field. What matters is the order of the
        // parameters, and that must match the call in bind.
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
        this.tvPt = tvPt;
        this.tvPtRe = tvPtRe;
        this.tvPtSelect = tvPtSelect;
        this.tvPtctNote = tvPtctNote;
        this.tvRatio = tvRatio;
        this.tvRecommendTariff = tvRecommendTariff;
        this.tvRecommendTariffInfo = tvRecommendTariffInfo;
        this.tvRejectReason = tvRejectReason;
        this.tvRejectReasonDetail = tvRejectReasonDetail;
        this.tvSignatureLeftNote = tvSignatureLeftNote;
        this.tvSignatureRightNote = tvSignatureRightNote;
        this.tvSim = tvSim;
        this.tvSimStar = tvSimStar;
        this.tvSitePhotos = tvSitePhotos;
        this.tvSiteSignature = tvSiteSignature;
        this.tvStSeal = tvStSeal;
        this.tvStSealQuarter = tvStSealQuarter;
        this.tvStSealYear = tvStSealYear;
        this.tvSubmitErrorReason = tvSubmitErrorReason;
        this.tvSubmitErrorReasonDetail = tvSubmitErrorReasonDetail;
        this.tvTransformerNo = tvTransformerNo;
        this.tvTransformerNoStar = tvTransformerNoStar;
        this.tvType = tvType;
        this.tvTypeStar = tvTypeStar;
        this.tvVtSeal = tvVtSeal;
        this.tvVtSealDate = tvVtSealDate;
        this.tvVtSealStar = tvVtSealStar;
        this.tvWrSeal = tvWrSeal;
        this.tvWrSealDate = tvWrSealDate;
        this.tvWrSealStar = tvWrSealStar;
    }

    /**
     * getRoot returns the object that bind received and cast. It overrides ViewBinding's
     * View-returning getRoot with a covariant ConstraintLayout return type, so callers can use
     * ConstraintLayout methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload delegates with a null parent and no attachment. With no parent, LayoutInflater
     * has no container to create LayoutParams from, so the layout_ attributes on the root element
     * are not turned into LayoutParams. The result is not attached to any view group.
     */
    @NonNull
    public static ActivityInstallationNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This overload always inflates with attachToRoot set to false, then adds the root to parent
     * itself when attachToParent is true. Passing parent to the inflater still lets it build
     * LayoutParams from the root's layout_ attributes. When attachToParent is true, parent must be
     * non-null, because parent.addView is called on it with no check.
     */
    @NonNull
    public static ActivityInstallationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent. With
        // true, LayoutInflater returns the parent it attached to, so bind would search and cast
        // the wrong view, and the root cast to ConstraintLayout would depend on what parent is.
        View root = inflater.inflate(R.layout.activity_installation_new, parent, false);
        if (attachToParent) {
            // addView uses the LayoutParams already set on root during inflation, so the
            // parent-based params carry over. This call runs before bind. If bind then throws
            // because a child is missing, root has already been added to parent and stays there
            // when the exception propagates.
            parent.addView(root);
        }
        // The freshly inflated root goes through the same bind as any view passed in directly.
        // Both factories therefore report a missing child or a wrong view class in the same way,
        // and both return a binding whose getRoot is this root.
        return bind(root);
    }

    /**
     * bind accepts any View, but only a ConstraintLayout root gets past the cast at the end.
     * Lookups run in field order and stop at the first null. The local id keeps the constant of
     * the lookup in progress, which is how the error lines after the block name the absent view. A
     * found view of the wrong class fails with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static ActivityInstallationNewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the error lines after the block can
        // still read it. A variable declared inside the block would be out of scope there. It is
        // given a value before its first use, so the compiler's definite-assignment check passes
        // on every path that reaches the error lines.
        int id;
        // This is a labeled block used as a forward jump, not a loop. break missingId leaves the
        // block and continues at the error lines below it, and the only normal way out is the
        // return at the end of the block. Each id is looked up at most once.
        missingId: {
            // Every step assigns id before its lookup rather than after it. So when a lookup
            // returns null, id still names that same view when control reaches the error path. If
            // the assignment came after the null check, any later failure would report the id of
            // the lookup before it.
            id = R.id.btn_confirm;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself. The return type is inferred from the local, Button here, and the compiler
            // inserts the cast at this assignment. That cast is where a layout element of the
            // wrong class raises ClassCastException.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                // The break skips every later lookup, so a layout with several missing ids reports
                // only the first one in this order. For example, if both btn_confirm and
                // tv_wr_seal_star were absent, the message would name only btn_confirm, and after
                // that one was fixed the next run would report tv_wr_seal_star.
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

            // The local here is a ConstraintLayout, to match the field type, even though the id
            // begins with btn_. The layout element under btn_new_meter must be a ConstraintLayout
            // or a subclass of it. A Button there would be found but would then fail the cast at
            // this assignment.
            id = R.id.btn_new_meter;
            ConstraintLayout btnNewMeter = ViewBindings.findChildViewById(rootView, id);
            if (btnNewMeter == null) {
                break missingId;
            }

            // The picture lookups follow the text order 1, 10, 11, 12, then 2 through 9. For
            // example, if both btn_picture2 and btn_picture10 were absent, the error would name
            // btn_picture10, because it is looked up four steps earlier in this sequence.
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

            id = R.id.cl_cable_type;
            ConstraintLayout clCableType = ViewBindings.findChildViewById(rootView, id);
            if (clCableType == null) {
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

            id = R.id.cl_ct;
            ConstraintLayout clCt = ViewBindings.findChildViewById(rootView, id);
            if (clCt == null) {
                break missingId;
            }

            id = R.id.cl_ct_seal;
            ConstraintLayout clCtSeal = ViewBindings.findChildViewById(rootView, id);
            if (clCtSeal == null) {
                break missingId;
            }

            id = R.id.cl_cub_seal;
            ConstraintLayout clCubSeal = ViewBindings.findChildViewById(rootView, id);
            if (clCubSeal == null) {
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

            id = R.id.cl_esd_seal;
            ConstraintLayout clEsdSeal = ViewBindings.findChildViewById(rootView, id);
            if (clEsdSeal == null) {
                break missingId;
            }

            // The five extra-seal containers are checked here in numeric order. Their edit fields
            // and text views are checked later, with the other et and tv ids. So a layout missing
            // the whole third group reports cl_extra_seal_3 first, before any of that group's
            // child ids.
            id = R.id.cl_extra_seal_1;
            ConstraintLayout clExtraSeal1 = ViewBindings.findChildViewById(rootView, id);
            if (clExtraSeal1 == null) {
                break missingId;
            }

            id = R.id.cl_extra_seal_2;
            ConstraintLayout clExtraSeal2 = ViewBindings.findChildViewById(rootView, id);
            if (clExtraSeal2 == null) {
                break missingId;
            }

            id = R.id.cl_extra_seal_3;
            ConstraintLayout clExtraSeal3 = ViewBindings.findChildViewById(rootView, id);
            if (clExtraSeal3 == null) {
                break missingId;
            }

            id = R.id.cl_extra_seal_4;
            ConstraintLayout clExtraSeal4 = ViewBindings.findChildViewById(rootView, id);
            if (clExtraSeal4 == null) {
                break missingId;
            }

            id = R.id.cl_extra_seal_5;
            ConstraintLayout clExtraSeal5 = ViewBindings.findChildViewById(rootView, id);
            if (clExtraSeal5 == null) {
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

            id = R.id.cl_m_seal;
            ConstraintLayout clMSeal = ViewBindings.findChildViewById(rootView, id);
            if (clMSeal == null) {
                break missingId;
            }

            id = R.id.cl_material_name;
            ConstraintLayout clMaterialName = ViewBindings.findChildViewById(rootView, id);
            if (clMaterialName == null) {
                break missingId;
            }

            id = R.id.cl_mcb_seal;
            ConstraintLayout clMcbSeal = ViewBindings.findChildViewById(rootView, id);
            if (clMcbSeal == null) {
                break missingId;
            }

            id = R.id.cl_mcb_type;
            ConstraintLayout clMcbType = ViewBindings.findChildViewById(rootView, id);
            if (clMcbType == null) {
                break missingId;
            }

            id = R.id.cl_meter;
            ConstraintLayout clMeter = ViewBindings.findChildViewById(rootView, id);
            if (clMeter == null) {
                break missingId;
            }

            id = R.id.cl_meter_box_type;
            ConstraintLayout clMeterBoxType = ViewBindings.findChildViewById(rootView, id);
            if (clMeterBoxType == null) {
                break missingId;
            }

            id = R.id.cl_meter_type;
            ConstraintLayout clMeterType = ViewBindings.findChildViewById(rootView, id);
            if (clMeterType == null) {
                break missingId;
            }

            id = R.id.cl_phase;
            ConstraintLayout clPhase = ViewBindings.findChildViewById(rootView, id);
            if (clPhase == null) {
                break missingId;
            }

            id = R.id.cl_pt;
            ConstraintLayout clPt = ViewBindings.findChildViewById(rootView, id);
            if (clPt == null) {
                break missingId;
            }

            id = R.id.cl_recommend_tariff;
            ConstraintLayout clRecommendTariff = ViewBindings.findChildViewById(rootView, id);
            if (clRecommendTariff == null) {
                break missingId;
            }

            id = R.id.cl_st_seal;
            ConstraintLayout clStSeal = ViewBindings.findChildViewById(rootView, id);
            if (clStSeal == null) {
                break missingId;
            }

            id = R.id.cl_vt_seal;
            ConstraintLayout clVtSeal = ViewBindings.findChildViewById(rootView, id);
            if (clVtSeal == null) {
                break missingId;
            }

            id = R.id.cl_wr_seal;
            ConstraintLayout clWrSeal = ViewBindings.findChildViewById(rootView, id);
            if (clWrSeal == null) {
                break missingId;
            }

            // From here the edit-field lookups switch between ClickableEditText and
            // ClearableEditText locals, following alphabetical order rather than type. The type of
            // each local decides the inferred cast, so it must match the class used for that id in
            // the layout. Otherwise the cast fails here, even though the view was found.
            id = R.id.et_cable_quantity;
            ClickableEditText etCableQuantity = ViewBindings.findChildViewById(rootView, id);
            if (etCableQuantity == null) {
                break missingId;
            }

            // This is the first ClearableEditText lookup. A view found under et_consumer_address
            // that is a ClickableEditText, or a plain EditText, fails the cast at this assignment.
            // Whether that can pass depends on how the two custom classes relate, which the
            // local's declared type alone does not settle.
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

            id = R.id.et_contract_no;
            ClickableEditText etContractNo = ViewBindings.findChildViewById(rootView, id);
            if (etContractNo == null) {
                break missingId;
            }

            id = R.id.et_ct_seal;
            ClickableEditText etCtSeal = ViewBindings.findChildViewById(rootView, id);
            if (etCtSeal == null) {
                break missingId;
            }

            id = R.id.et_cub_seal;
            ClickableEditText etCubSeal = ViewBindings.findChildViewById(rootView, id);
            if (etCubSeal == null) {
                break missingId;
            }

            id = R.id.et_esd_seal;
            ClickableEditText etEsdSeal = ViewBindings.findChildViewById(rootView, id);
            if (etEsdSeal == null) {
                break missingId;
            }

            id = R.id.et_extra_seal_1;
            ClickableEditText etExtraSeal1 = ViewBindings.findChildViewById(rootView, id);
            if (etExtraSeal1 == null) {
                break missingId;
            }

            id = R.id.et_extra_seal_2;
            ClickableEditText etExtraSeal2 = ViewBindings.findChildViewById(rootView, id);
            if (etExtraSeal2 == null) {
                break missingId;
            }

            id = R.id.et_extra_seal_3;
            ClickableEditText etExtraSeal3 = ViewBindings.findChildViewById(rootView, id);
            if (etExtraSeal3 == null) {
                break missingId;
            }

            id = R.id.et_extra_seal_4;
            ClickableEditText etExtraSeal4 = ViewBindings.findChildViewById(rootView, id);
            if (etExtraSeal4 == null) {
                break missingId;
            }

            id = R.id.et_extra_seal_5;
            ClickableEditText etExtraSeal5 = ViewBindings.findChildViewById(rootView, id);
            if (etExtraSeal5 == null) {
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

            id = R.id.et_m_seal;
            ClickableEditText etMSeal = ViewBindings.findChildViewById(rootView, id);
            if (etMSeal == null) {
                break missingId;
            }

            id = R.id.et_material;
            ClearableEditText etMaterial = ViewBindings.findChildViewById(rootView, id);
            if (etMaterial == null) {
                break missingId;
            }

            id = R.id.et_mcb_seal;
            ClickableEditText etMcbSeal = ViewBindings.findChildViewById(rootView, id);
            if (etMcbSeal == null) {
                break missingId;
            }

            id = R.id.et_meter_no;
            ClickableEditText etMeterNo = ViewBindings.findChildViewById(rootView, id);
            if (etMeterNo == null) {
                break missingId;
            }

            id = R.id.et_note;
            ClickableEditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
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

            id = R.id.et_vt_seal;
            ClickableEditText etVtSeal = ViewBindings.findChildViewById(rootView, id);
            if (etVtSeal == null) {
                break missingId;
            }

            // etWrSeal is looked up into a ClearableEditText local, unlike the ClickableEditText
            // locals used for the other seal ids. It is the last of the 27 edit-field lookups. The
            // next lookup, guideline, moves on to a different group of view types.
            id = R.id.et_wr_seal;
            ClearableEditText etWrSeal = ViewBindings.findChildViewById(rootView, id);
            if (etWrSeal == null) {
                break missingId;
            }

            // The Guideline lookup works the same way as the others. Although a Guideline is a
            // View like any other child, findChildViewById still has to find it among the
            // descendants of the root, and bind throws if it is absent.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The ImageView picture lookups repeat the 1, 10, 11, 12, 2 through 9 order used for
            // the buttons. Because all the btn_picture ids are checked first, a layout missing
            // both btn_picture5 and iv_picture1 reports btn_picture5.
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

            // The two signature ImageViews are checked after all twelve numbered pictures. Their
            // locals are plain ImageView, so an ImageButton placed under either id would still
            // pass the cast, because ImageButton is a subclass of ImageView.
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

            // The search from rootView covers every level below it, so ids placed inside this
            // NestedScrollView, or inside any other child container, are still found. The nesting
            // of views in the layout does not change what bind can reach. Only the order of these
            // statements decides which missing id is reported first.
            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            // Only the RecyclerView widget itself is found here. Item views that a RecyclerView
            // creates later are not part of this binding, and their ids are neither looked up nor
            // required by bind.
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

            // The local is androidx.appcompat.widget.Toolbar, so the view found under this id must
            // be that class or a subclass of it. A platform android.widget.Toolbar would be found
            // but would then fail the cast at this assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The TextView lookups start here and continue to the end of the block. All of their
            // locals share one type, so this cast only checks that each found view is some kind of
            // TextView. Many widgets that extend TextView would also pass, so a change of widget
            // class in the layout may go unnoticed here.
            id = R.id.tv_cable_quantity;
            TextView tvCableQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvCableQuantity == null) {
                break missingId;
            }

            id = R.id.tv_cable_type;
            TextView tvCableType = ViewBindings.findChildViewById(rootView, id);
            if (tvCableType == null) {
                break missingId;
            }

            id = R.id.tv_cable_type_info;
            TextView tvCableTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCableTypeInfo == null) {
                break missingId;
            }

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

            id = R.id.tv_consumer_no_info;
            TextView tvConsumerNoInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumerNoInfo == null) {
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

            id = R.id.tv_contract_no;
            TextView tvContractNo = ViewBindings.findChildViewById(rootView, id);
            if (tvContractNo == null) {
                break missingId;
            }

            id = R.id.tv_ct;
            TextView tvCt = ViewBindings.findChildViewById(rootView, id);
            if (tvCt == null) {
                break missingId;
            }

            // tv_ct_re and tv_ct_seal are looked up before tv_ct_select, so if tv_ct_select were
            // the only id missing in the Ct set, the Re and seal views would already have been
            // found. The same alphabetical order holds for the Pt set further down.
            id = R.id.tv_ct_re;
            TextView tvCtRe = ViewBindings.findChildViewById(rootView, id);
            if (tvCtRe == null) {
                break missingId;
            }

            id = R.id.tv_ct_seal;
            TextView tvCtSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSeal == null) {
                break missingId;
            }

            id = R.id.tv_ct_seal_date;
            TextView tvCtSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSealDate == null) {
                break missingId;
            }

            id = R.id.tv_ct_seal_star;
            TextView tvCtSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSealStar == null) {
                break missingId;
            }

            id = R.id.tv_ct_select;
            TextView tvCtSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCtSelect == null) {
                break missingId;
            }

            id = R.id.tv_cub_seal;
            TextView tvCubSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvCubSeal == null) {
                break missingId;
            }

            id = R.id.tv_cub_seal_date;
            TextView tvCubSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCubSealDate == null) {
                break missingId;
            }

            id = R.id.tv_cub_seal_star;
            TextView tvCubSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvCubSealStar == null) {
                break missingId;
            }

            id = R.id.tv_current_tariff;
            TextView tvCurrentTariff = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTariff == null) {
                break missingId;
            }

            id = R.id.tv_current_tariff_info;
            TextView tvCurrentTariffInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTariffInfo == null) {
                break missingId;
            }

            id = R.id.tv_customer_type;
            TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerType == null) {
                break missingId;
            }

            id = R.id.tv_customer_type_info;
            TextView tvCustomerTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerTypeInfo == null) {
                break missingId;
            }

            id = R.id.tv_esd_seal;
            TextView tvEsdSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvEsdSeal == null) {
                break missingId;
            }

            id = R.id.tv_esd_seal_date;
            TextView tvEsdSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEsdSealDate == null) {
                break missingId;
            }

            id = R.id.tv_esd_seal_star;
            TextView tvEsdSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvEsdSealStar == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_1;
            TextView tvExtraSeal1 = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal1 == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_1_date;
            TextView tvExtraSeal1Date = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal1Date == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_1_star;
            TextView tvExtraSeal1Star = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal1Star == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_2;
            TextView tvExtraSeal2 = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal2 == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_2_date;
            TextView tvExtraSeal2Date = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal2Date == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_2_star;
            TextView tvExtraSeal2Star = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal2Star == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_3;
            TextView tvExtraSeal3 = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal3 == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_3_date;
            TextView tvExtraSeal3Date = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal3Date == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_3_star;
            TextView tvExtraSeal3Star = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal3Star == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_4;
            TextView tvExtraSeal4 = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal4 == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_4_date;
            TextView tvExtraSeal4Date = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal4Date == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_4_star;
            TextView tvExtraSeal4Star = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal4Star == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_5;
            TextView tvExtraSeal5 = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal5 == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_5_date;
            TextView tvExtraSeal5Date = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal5Date == null) {
                break missingId;
            }

            id = R.id.tv_extra_seal_5_star;
            TextView tvExtraSeal5Star = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraSeal5Star == null) {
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

            id = R.id.tv_m_seal;
            TextView tvMSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvMSeal == null) {
                break missingId;
            }

            id = R.id.tv_m_seal_date;
            TextView tvMSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMSealDate == null) {
                break missingId;
            }

            id = R.id.tv_m_seal_star;
            TextView tvMSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvMSealStar == null) {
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

            id = R.id.tv_mcb_seal;
            TextView tvMcbSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvMcbSeal == null) {
                break missingId;
            }

            id = R.id.tv_mcb_seal_date;
            TextView tvMcbSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMcbSealDate == null) {
                break missingId;
            }

            id = R.id.tv_mcb_seal_star;
            TextView tvMcbSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvMcbSealStar == null) {
                break missingId;
            }

            id = R.id.tv_mcb_type;
            TextView tvMcbType = ViewBindings.findChildViewById(rootView, id);
            if (tvMcbType == null) {
                break missingId;
            }

            id = R.id.tv_mcb_type_info;
            TextView tvMcbTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMcbTypeInfo == null) {
                break missingId;
            }

            id = R.id.tv_meter_box_type;
            TextView tvMeterBoxType = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterBoxType == null) {
                break missingId;
            }

            id = R.id.tv_meter_box_type_info;
            TextView tvMeterBoxTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterBoxTypeInfo == null) {
                break missingId;
            }

            id = R.id.tv_meter_info;
            TextView tvMeterInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterInfo == null) {
                break missingId;
            }

            id = R.id.tv_meter_no;
            TextView tvMeterNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterNo == null) {
                break missingId;
            }

            id = R.id.tv_meter_no_star;
            TextView tvMeterNoStar = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterNoStar == null) {
                break missingId;
            }

            id = R.id.tv_meter_type;
            TextView tvMeterType = ViewBindings.findChildViewById(rootView, id);
            if (tvMeterType == null) {
                break missingId;
            }

            id = R.id.tv_notes;
            TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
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

            id = R.id.tv_phase;
            TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
            if (tvPhase == null) {
                break missingId;
            }

            id = R.id.tv_phase_info;
            TextView tvPhaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPhaseInfo == null) {
                break missingId;
            }

            id = R.id.tv_phase_info_star;
            TextView tvPhaseInfoStar = ViewBindings.findChildViewById(rootView, id);
            if (tvPhaseInfoStar == null) {
                break missingId;
            }

            // tvPicture1 is followed by the 10, 11 and 12 trios, and only after those come
            // tv_picture1_note and tv_picture1_star. If both tv_picture1_star and tv_picture10
            // were missing, the error would name tv_picture10, because it is looked up earlier.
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

            // This lookup comes only after the three tvPicture12 lookups, for the character-code
            // reason given on the tvPicture1Note field. Moving it next to tvPicture1 in bind alone
            // would make no difference to which fields the views end up in, because locals are
            // matched by name. But the argument order in the return call must still follow the
            // constructor.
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

            // tv_ptct_note is checked after tv_pt_select because the field names compare S (83)
            // against c (99). It is the last of the Pt-related lookups before tv_ratio.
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

            id = R.id.tv_recommend_tariff;
            TextView tvRecommendTariff = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTariff == null) {
                break missingId;
            }

            id = R.id.tv_recommend_tariff_info;
            TextView tvRecommendTariffInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTariffInfo == null) {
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

            // These three lookups make up the whole St text set: tv_st_seal, tv_st_seal_quarter
            // and tv_st_seal_year. Unlike every other seal, no Date or Star lookup follows, and no
            // edit-field lookup was made for it earlier.
            id = R.id.tv_st_seal;
            TextView tvStSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvStSeal == null) {
                break missingId;
            }

            id = R.id.tv_st_seal_quarter;
            TextView tvStSealQuarter = ViewBindings.findChildViewById(rootView, id);
            if (tvStSealQuarter == null) {
                break missingId;
            }

            id = R.id.tv_st_seal_year;
            TextView tvStSealYear = ViewBindings.findChildViewById(rootView, id);
            if (tvStSealYear == null) {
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

            id = R.id.tv_transformer_no_star;
            TextView tvTransformerNoStar = ViewBindings.findChildViewById(rootView, id);
            if (tvTransformerNoStar == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_star;
            TextView tvTypeStar = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeStar == null) {
                break missingId;
            }

            id = R.id.tv_vt_seal;
            TextView tvVtSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvVtSeal == null) {
                break missingId;
            }

            id = R.id.tv_vt_seal_date;
            TextView tvVtSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvVtSealDate == null) {
                break missingId;
            }

            id = R.id.tv_vt_seal_star;
            TextView tvVtSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvVtSealStar == null) {
                break missingId;
            }

            id = R.id.tv_wr_seal;
            TextView tvWrSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvWrSeal == null) {
                break missingId;
            }

            id = R.id.tv_wr_seal_date;
            TextView tvWrSealDate = ViewBindings.findChildViewById(rootView, id);
            if (tvWrSealDate == null) {
                break missingId;
            }

            // This is the last lookup in the block. Passing it means every id was found with a
            // compatible class. From here the remaining ways bind can fail are the root cast and
            // anything the constructor call itself does.
            id = R.id.tv_wr_seal_star;
            TextView tvWrSealStar = ViewBindings.findChildViewById(rootView, id);
            if (tvWrSealStar == null) {
                break missingId;
            }

            // This line is reached only when every lookup has succeeded. The cast of rootView to
            // ConstraintLayout happens here, last, so a root of another type throws
            // ClassCastException only after every child was found. The arguments must stay in the
            // constructor's parameter order, one local per field. Two TextView locals swapped in
            // this call would still compile.
            return new ActivityInstallationNewBinding((ConstraintLayout) rootView, btnConfirm, btnLaborAdd, btnMaterialAdd, btnMeter, btnNewMeter, btnPicture1, btnPicture10, btnPicture11, btnPicture12, btnPicture2, btnPicture3, btnPicture4, btnPicture5, btnPicture6, btnPicture7, btnPicture8, btnPicture9, btnStaging, clCableType, clCommType, clConsumerInfo, clCt, clCtSeal, clCubSeal, clCurrentTariff, clCustomerType, clEsdSeal, clExtraSeal1, clExtraSeal2, clExtraSeal3, clExtraSeal4, clExtraSeal5, clLaborDetail, clLaborName, clMSeal, clMaterialName, clMcbSeal, clMcbType, clMeter, clMeterBoxType, clMeterType, clPhase, clPt, clRecommendTariff, clStSeal, clVtSeal, clWrSeal, etCableQuantity, etConsumerAddress, etConsumerEmail, etConsumerName, etConsumerNo, etConsumerPhone, etContractNo, etCtSeal, etCubSeal, etEsdSeal, etExtraSeal1, etExtraSeal2, etExtraSeal3, etExtraSeal4, etExtraSeal5, etLabor, etLocation, etMSeal, etMaterial, etMcbSeal, etMeterNo, etNote, etOrganization, etSimNo, etTransformerNo, etVtSeal, etWrSeal, guideline, ivPicture1, ivPicture10, ivPicture11, ivPicture12, ivPicture2, ivPicture3, ivPicture4, ivPicture5, ivPicture6, ivPicture7, ivPicture8, ivPicture9, ivSignatureLeft, ivSignatureRight, nsvContent, rvLabor, rvMaterial, scrollNote, toolbar, tvCableQuantity, tvCableType, tvCableTypeInfo, tvCommType, tvCommTypeInfo, tvCommTypeInfoStar, tvConsumerAddress, tvConsumerAddressStar, tvConsumerEmail, tvConsumerInfo, tvConsumerName, tvConsumerNoInfo, tvConsumerPhone, tvConsumerPhoneStar, tvContractNo, tvCt, tvCtRe, tvCtSeal, tvCtSealDate, tvCtSealStar, tvCtSelect, tvCubSeal, tvCubSealDate, tvCubSealStar, tvCurrentTariff, tvCurrentTariffInfo, tvCustomerType, tvCustomerTypeInfo, tvEsdSeal, tvEsdSealDate, tvEsdSealStar, tvExtraSeal1, tvExtraSeal1Date, tvExtraSeal1Star, tvExtraSeal2, tvExtraSeal2Date, tvExtraSeal2Star, tvExtraSeal3, tvExtraSeal3Date, tvExtraSeal3Star, tvExtraSeal4, tvExtraSeal4Date, tvExtraSeal4Star, tvExtraSeal5, tvExtraSeal5Date, tvExtraSeal5Star, tvLabor, tvLaborTitle, tvLaborUnit, tvLinkSurveyView, tvLocation, tvLocationStar, tvMSeal, tvMSealDate, tvMSealStar, tvMaterial, tvMaterialStorage, tvMaterialTitle, tvMaterialUnit, tvMcbSeal, tvMcbSealDate, tvMcbSealStar, tvMcbType, tvMcbTypeInfo, tvMeterBoxType, tvMeterBoxTypeInfo, tvMeterInfo, tvMeterNo, tvMeterNoStar, tvMeterType, tvNotes, tvOrganization, tvOrganizationStar, tvOtherInfo, tvPhase, tvPhaseInfo, tvPhaseInfoStar, tvPicture1, tvPicture10, tvPicture10Note, tvPicture10Star, tvPicture11, tvPicture11Note, tvPicture11Star, tvPicture12, tvPicture12Note, tvPicture12Star, tvPicture1Note, tvPicture1Star, tvPicture2, tvPicture2Note, tvPicture2Star, tvPicture3, tvPicture3Note, tvPicture3Star, tvPicture4, tvPicture4Note, tvPicture4Star, tvPicture5, tvPicture5Note, tvPicture5Star, tvPicture6, tvPicture6Note, tvPicture6Star, tvPicture7, tvPicture7Note, tvPicture7Star, tvPicture8, tvPicture8Note, tvPicture8Star, tvPicture9, tvPicture9Note, tvPicture9Star, tvPt, tvPtRe, tvPtSelect, tvPtctNote, tvRatio, tvRecommendTariff, tvRecommendTariffInfo, tvRejectReason, tvRejectReasonDetail, tvSignatureLeftNote, tvSignatureRightNote, tvSim, tvSimStar, tvSitePhotos, tvSiteSignature, tvStSeal, tvStSealQuarter, tvStSealYear, tvSubmitErrorReason, tvSubmitErrorReasonDetail, tvTransformerNo, tvTransformerNoStar, tvType, tvTypeStar, tvVtSeal, tvVtSealDate, tvVtSealStar, tvWrSeal, tvWrSealDate, tvWrSealStar);
        }
        // This line is reached only through break missingId, with id holding the constant of the
        // lookup that failed. getResourceName returns the package:type/entry form. For example, a
        // missing btn_labor_add gives a message ending in :id/btn_labor_add, preceded by the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the exception is the only result when a child is
        // missing. It is a NullPointerException, so a caller that wants to handle layouts without
        // these ids has to catch that type, and catch ClassCastException separately for views of
        // the wrong class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
