/*
 * Edits one meter replacement work order and saves it through WorkOrderViewModel as either a
 * submitted or a staged order. The order comes in as JSON under "workOrder", or is built fresh
 * from a consumer passed under "consumer". onCreate loads the order into the form, wires
 * dictionary pickers, date dialogs, barcode scans, camera or gallery photos and signatures, and
 * registers observers for the view model's replies. Looking up a new meter number fills the meter
 * type, comm type, SIM, phase and seal fields from the reply, and locks each picker whose value it
 * could match. On Confirm or Staging, validateWorkOrder checks the form, and saveWorkOrder copies
 * the view state back into the order, inserting it while it has no id and updating it afterwards.
 * Photo and signature paths live in the image views' tags, which validation and saving read; a GPS
 * service bound between onStart and onStop supplies the location.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.common.UuidUtil;
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInstallationChangeBinding;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.model.net.SealType;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.LaborRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.DateTimeDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.PhotoActivity;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.workorder.MaterialDetail;
import com.zenrelia.fdm.vm.workorder.MeterSealDetail;
import com.zenrelia.fdm.vm.workorder.Seal;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 换表 界面
 *
 * Screen for a meter replacement work order, given under "workOrder" or made for the consumer
 * given under "consumer". It shows the fields of a WorkOrderInstallation, fills
 * some pickers from values read off the meter, and writes the entered data back through the
 * WorkOrderViewModel.
 *
 * Holds the state of the meter replacement screen: scan and picture launchers, dictionary
 * selections, seal timestamps and a bound GPS service.
 */
public class MeterReplaceActivity extends BaseActivity {
    /**
     * Log tag, used only when building the picture intent fails.
     */
    private static final String TAG = MeterReplaceActivity.class.getSimpleName();

    /**
     * Permission request code for location; onRequestPermissionsResult matches it to fetch the
     * position once access is granted. It shares that switch with the camera codes 8000 to 8023
     * below, so it must stay distinct from all of them.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;

    /**
     * Launchers for the new-meter and old-meter scans. The new-meter one also starts a meter
     * lookup when a code comes back. Both are registered in onCreate and are relaunched from
     * onRequestPermissionsResult after a camera grant.
     */
    private ActivityResultLauncher arlScanNewMeterNo;
    private ActivityResultLauncher arlScanOldMeterNo;

    /**
     * One camera-or-gallery launcher per photo slot, each bound by registerCameraResult to its
     * slot's image view and delete button. All twelve write to the file named by the shared
     * pictureFilePath field, so initPictureIntent must set that path for the same slot right
     * before each launch.
     */
    private ActivityResultLauncher arlPictureOne;
    private ActivityResultLauncher arlPictureTwo;
    private ActivityResultLauncher arlPictureThree;
    private ActivityResultLauncher arlPictureFour;
    private ActivityResultLauncher arlPictureFive;
    private ActivityResultLauncher arlPictureSix;
    private ActivityResultLauncher arlPictureSeven;
    private ActivityResultLauncher arlPictureEight;
    private ActivityResultLauncher arlPictureNine;
    private ActivityResultLauncher arlPictureTen;
    private ActivityResultLauncher arlPictureEleven;
    private ActivityResultLauncher arlPictureTwelve;
    /**
     * Seal scan launchers. Each only copies the scanned code into its own seal field; no lookup
     * follows.
     */
    private ActivityResultLauncher arlScanEsdSeal;
    private ActivityResultLauncher arlScanMcbSeal;
    private ActivityResultLauncher arlScanCubSeal;
    private ActivityResultLauncher arlScanCtSeal;
    private ActivityResultLauncher arlScanVtSeal;
    private ActivityResultLauncher arlScanExtraSeal1;
    private ActivityResultLauncher arlScanExtraSeal2;
    private ActivityResultLauncher arlScanExtraSeal3;
    private ActivityResultLauncher arlScanExtraSeal4;
    private ActivityResultLauncher arlScanExtraSeal5;
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installation";

    /**
     * Labor entries keyed by labor code. The map is reloaded from LaborRepository each time the
     * labor picker confirms or the add button is pressed, so it stays null until one of those
     * happens.
     */
    private Map<String, Labor> laborMap;

    /**
     * Materials keyed by their id as a string, built only from a successful materials reply. It is
     * null before that reply, and then the material add button does nothing. Its keys equal the
     * codes of the DictCodes in materialTypes, which is how a picked material is found here.
     */
    private Map<String, MaterialDetail> materialMap;

    /**
     * These start out empty rather than null, so adding to or iterating them before any data loads
     * is safe.
     * Entry i describes slot i + 1: it makes the slot visible, sets its note, and marks it
     * required when isRequired is "1".
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();

    /**
     * Type and business-type keys passed to PictureDefineRepository to choose which photo slots
     * this screen shows and which of them are required.
     */
    private String WORK_ORDER_TYPE = "01";
    private String WORK_ORDER_BUSINESS_TYPE = "04";

    /**
     * Comm type code that makes a SIM number editable and, for the new meter, required. It is
     * compared against both the new and the old comm type.
     */
    private String gprsMark = "01";
    /**
     * Customer type codes that show the seal section. With either code, the ESD seal and its date
     * become required on Confirm, and saveWorkOrder copies seal fields only for these two codes.
     */
    private String customerTypeResidential = "01";
    private String customerTypeIndustry = "03";
    /**
     * Seal quarter from the order, or "" when the order has none. It is only shown as text; saving
     * reads the text view, not this field.
     */
    private String stSealQuarter;

    /**
     * Material lines of the order, parsed from its materials JSON when present and written back as
     * JSON on every save. The material adapter displays this same list, and adds go through it
     * followed by notifyDataSetChanged.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();

    /**
     * Labor lines of the order, handled the same way as materialList: parsed on load, shown by the
     * labor adapter, serialized on save.
     */
    private List<Labor> laborList = new ArrayList<>();

    private ActivityInstallationChangeBinding binding;
    /**
     * Seal times as picked in the date dialogs or read from the order or the meter reply. They
     * only seed each dialog's starting value; saveWorkOrder writes the date text views' text, not
     * these fields.
     */
    private LocalDateTime ctDateTime;
    private LocalDateTime vtDateTime;

    /**
     * Unlike the other seal times, the ESD time defaults to the current time when the order has
     * none, so its date field always starts filled.
     */
    private LocalDateTime esdDateTime;
    private LocalDateTime mcbDateTime;
    private LocalDateTime cubDateTime;
    private LocalDateTime wrDateTime;
    private LocalDateTime extraDateTime1;
    private LocalDateTime extraDateTime2;
    private LocalDateTime extraDateTime3;
    private LocalDateTime extraDateTime4;
    private LocalDateTime extraDateTime5;
    /**
     * The order being edited. Every save mutates this same object and hands it to the view model;
     * the insert-id observer writes its new id back into it.
     */
    private WorkOrderInstallation workOrderInstallation;
    /**
     * Tariff details kept as JSON in the order's installInfo. A blank object is used when that
     * field is absent, and it is re-serialized on each save.
     */
    private InstallInformation installInformation;

    /**
     * Values of a meter type's other attribute that show the PT and CT rows and make both required
     * on Confirm.
     */
    private String CTMark="02002005";
    private String CTVTMark="02002006";

    /**
     * Seal year from the order, or "" when absent; like the quarter, it only seeds the text view.
     */
    private String stSealYear;
    /**
     * Created lazily by showProgressDialog and dropped by cancelProgressDialog after closing, so
     * each wait uses a new dialog instance.
     */
    private WaitingDialog progressDialog;
    /**
     * Set once the GPS service connects. While it is null, getGPSLatLgtValue treats the position
     * as unknown and falls back to the order's stored coordinates.
     */
    private GPSMonitoringService gpsMonitoringService;
    private boolean isServiceBound = false;
    /**
     * True while a bind made in onStart is in effect; onStop unbinds only then.
     */
    private boolean isBindRequested = false;
    private WorkOrderViewModel vm;

    /**
     * Permission request codes, one per scan or photo target. After the camera permission is
     * granted, onRequestPermissionsResult uses them to relaunch exactly the action the user
     * tapped.
     */
    private final int REQ_SCAN_NEW_METER = 8000;
    private final int REQ_SCAN_OLD_METER = 8001;
    private final int REQ_PICTURE_ONE = 8002;
    private final int REQ_PICTURE_TWO = 8003;
    private final int REQ_PICTURE_THREE = 8004;
    private final int REQ_PICTURE_FOUR = 8005;
    private final int REQ_PICTURE_FIVE = 8006;
    private final int REQ_PICTURE_SIX = 8007;
    private final int REQ_PICTURE_SEVEN = 8008;
    private final int REQ_PICTURE_EIGHT = 8009;
    private final int REQ_PICTURE_NINE = 8010;
    private final int REQ_PICTURE_TEN = 8011;
    private final int REQ_PICTURE_ELEVEN = 8012;
    private final int REQ_PICTURE_TWELVE = 8013;
    private final int REQ_SCAN_ESD_SEAL = 8014;
    private final int REQ_SCAN_MCB_SEAL = 8015;
    private final int REQ_SCAN_CUB_SEAL = 8016;
    private final int REQ_SCAN_CT_SEAL = 8017;
    private final int REQ_SCAN_VT_SEAL = 8018;
    private final int REQ_SCAN_EXTRA_SEAL_1 = 8019;
    private final int REQ_SCAN_EXTRA_SEAL_2 = 8020;
    private final int REQ_SCAN_EXTRA_SEAL_3 = 8021;
    private final int REQ_SCAN_EXTRA_SEAL_4 = 8022;
    private final int REQ_SCAN_EXTRA_SEAL_5 = 8023;

    /**
     * Material choices for the material picker, built from the same reply and in the same step as
     * materialMap. Whenever this list is non-null and non-empty, materialMap is set too.
     */
    private List<DictCode> materialTypes;

    /**
     * Current selection of each dictionary picker. saveWorkOrder writes a code only when its
     * selection is non-null, so a null selection leaves the order's previous code in place.
     */
    private DictCode customerType;
    private DictCode commType;
    private DictCode meterType;
    private DictCode newCommType;
    private DictCode CT;
    private DictCode PT;
    private DictCode recommendTariff;
    private DictCode currentTariff;
    private DictCode replaceReason;
    private DictCode mcbType;
    private DictCode meterBoxType;
    private DictCode cableType;
    private DictCode materialType;
    private DictCode laborType;
    private DictCode phase;
    /**
     * Time of the M seal. It is filled only from the order or the meter reply, because no date
     * dialog is attached to it on this screen.
     */
    private LocalDateTime mDateTime;

    /**
     * Photo numbers used as each slot's file name; for example, slot 3 is written to 3.jpg.
     */
    private final int PICTURE_NO1 = 1;
    private final int PICTURE_NO2 = 2;
    private final int PICTURE_NO3 = 3;
    private final int PICTURE_NO4 = 4;
    private final int PICTURE_NO5 = 5;
    private final int PICTURE_NO6 = 6;
    private final int PICTURE_NO7 = 7;
    private final int PICTURE_NO8 = 8;
    private final int PICTURE_NO9 = 9;
    private final int PICTURE_NO10 = 10;
    private final int PICTURE_NO11 = 11;
    private final int PICTURE_NO12 = 12;

    /**
     * Pattern yyyy-MM-dd HH:mm:ss, used both to parse times stored on the order and to show them.
     * Saving copies the shown text, so stored times round-trip through the text views unchanged.
     */
    private DateTimeFormatter formatter;
    /**
     * Adapters over materialList and laborList. Each add button calls notifyDataSetChanged after
     * appending to the list.
     */
    private MaterialViewAdapter materialViewAdapter;
    private LaborViewAdapter laborViewAdapter;
    /**
     * View arrays indexed by slot number minus one, in the same order as pictureDefineList. Each
     * array holds twelve views, one per slot.
     */
    private ImageButton[] pictureImageButtons;

    private ImageView[] pictureImageViews;
    private TextView[] pictureTextViews;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    /**
     * Target file of the photo being taken. initPictureIntent sets it and the camera result
     * callback reads it, so only one photo flow can be pending at a time.
     */
    private String pictureFilePath;

    /**
     * Casts the binder to the GPS service's own binder type to obtain the service handle that
     * location reads use.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSMonitoringService.MyGPSBinder myGPSBinder = (GPSMonitoringService.MyGPSBinder) service;
            gpsMonitoringService = myGPSBinder.getGPSServiceHandler();
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isServiceBound = false;

        }
    };

    /**
     * A boxed Boolean that starts as true. Reading it as a primitive throws if it is ever set to
     * null.
     * Set by Confirm (true) or Staging (false) before validation, and read by the save-status
     * observer to choose between leaving the screen and staying with a success message.
     */
    private Boolean isConfirm = true;

    /**
     * Builds the whole screen. The order must be resolved first, because nearly every later step
     * reads workOrderInstallation, and the view arrays must exist before picture definitions and
     * saved photos are applied. The view model is fetched only near the end; that works because vm
     * is used only inside listeners, launcher callbacks and observers that run later. Any
     * exception is caught at the bottom and only logged, so setup stops at the failing step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // Both extras carry JSON strings. If the intent has no extras, getExtras() returns
            // null, and the outer catch ends setup.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallation = JsonHelper.fromJson(intent.getStringExtra("workOrder"),
                        WorkOrderInstallation.class);
                installInformation = JsonHelper.fromJson(workOrderInstallation.installInfo, InstallInformation.class);
            }
            // From a consumer: a new order of its own, inserted by the first save.
            if (intent.getExtras().containsKey("consumer")) {
                Consumer consumer = JsonHelper.fromJson(intent.getStringExtra("consumer"), Consumer.class);
                // This branch runs after the workOrder branch, so if both extras are present this
                // new order replaces the parsed one. The new order gets a random workId without
                // separators and NOT_START status, and its id is not set, so the first save
                // inserts it.
                workOrderInstallation = new WorkOrderInstallation();
                workOrderInstallation.type = WorkOrderType.METER_CHANGE.getCode();
                workOrderInstallation.workId = UuidUtil.getRandomUuidWithoutSeparator();
                workOrderInstallation.status = WorkOrderStatus.NOT_START.getCode();
                workOrderInstallation.orgNo = consumer.orgNo;
                workOrderInstallation.orgName = consumer.orgName;
                workOrderInstallation.consumerAPPId = consumer.id;
                workOrderInstallation.consumerInnerId = consumer.consumerInnerId;
                workOrderInstallation.consumerBillingId = consumer.consumerBillingId;
                workOrderInstallation.consumerNo = consumer.consumerNo;
                workOrderInstallation.consumerName = consumer.consumerName;
                workOrderInstallation.approvedDemand = consumer.approvedDemand;
                workOrderInstallation.phone = consumer.phone;
                workOrderInstallation.email = consumer.email;
                workOrderInstallation.address = consumer.address;
                workOrderInstallation.transformer = consumer.transformer;
                // The consumer's current meter and SIM become the old meter and old SIM of the
                // replacement.
                workOrderInstallation.oldMeter = consumer.meterNo;
                workOrderInstallation.oldSim = consumer.simNo;
                // The logged-in user is both creator and app user, and createTime and downloadTime
                // share one Date instance.
                workOrderInstallation.createUser = FdmApplication.getInstance().getCurrentUser().userNo;
                workOrderInstallation.appUser = workOrderInstallation.createUser;
                workOrderInstallation.createTime = new Date();
                workOrderInstallation.downloadTime = workOrderInstallation.createTime;
            }
            // The consumer path, or an order with no installInfo, leaves installInformation null
            // here; a blank one lets the tariff reads and the save below work without a null
            // check.
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }

            // With no stored materials or labors, the empty default lists stay in place, so the
            // adapters always receive a list.
            if (StringUtils.isNotEmpty(workOrderInstallation.materials)) {
                materialList = JsonHelper.toList(workOrderInstallation.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.labors)) {
                laborList = JsonHelper.toList(workOrderInstallation.labors, Labor.class);
            }

            // The binding must exist before any view is touched below.
            binding = ActivityInstallationChangeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Every array lists slots 1 to 12 in order, so index i in each array and in
            // pictureDefineList refers to the same slot.
            pictureImageViews = new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3,
                    binding.ivPicture4, binding.ivPicture5, binding.ivPicture6, binding.ivPicture7, binding.ivPicture8,
                    binding.ivPicture9, binding.ivPicture10, binding.ivPicture11, binding.ivPicture12};
            pictureImageButtons = new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3,
                    binding.btnPicture4, binding.btnPicture5, binding.btnPicture6, binding.btnPicture7,
                    binding.btnPicture8, binding.btnPicture9, binding.btnPicture10, binding.btnPicture11,
                    binding.btnPicture12};
            pictureNoteTextViews = new TextView[]{binding.tvPicture1Note, binding.tvPicture2Note,
                    binding.tvPicture3Note, binding.tvPicture4Note, binding.tvPicture5Note, binding.tvPicture6Note,
                    binding.tvPicture7Note, binding.tvPicture8Note, binding.tvPicture9Note, binding.tvPicture10Note,
                    binding.tvPicture11Note, binding.tvPicture12Note};
            pictureStarTextViews = new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star,
                    binding.tvPicture3Star, binding.tvPicture4Star, binding.tvPicture5Star, binding.tvPicture6Star,
                    binding.tvPicture7Star, binding.tvPicture8Star, binding.tvPicture9Star, binding.tvPicture10Star,
                    binding.tvPicture11Star, binding.tvPicture12Star};
            pictureTextViews = new TextView[]{binding.tvPicture1, binding.tvPicture2, binding.tvPicture3,
                    binding.tvPicture4, binding.tvPicture5, binding.tvPicture6, binding.tvPicture7, binding.tvPicture8,
                    binding.tvPicture9, binding.tvPicture10, binding.tvPicture11, binding.tvPicture12};

            // Stored seal times must match this pattern exactly. A time in another format makes
            // parse throw, and setup then stops in the outer catch.
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            esdDateTime = StringUtils.isNotEmpty(workOrderInstallation.esdSealTime) ? LocalDateTime.parse(workOrderInstallation.esdSealTime,
                    formatter) : LocalDateTime.now();
            // These seal times stay null when the order has none, so their date fields start
            // empty.
            mcbDateTime = StringUtils.isNotEmpty(workOrderInstallation.mcbSealTime) ? LocalDateTime.parse(workOrderInstallation.mcbSealTime,
                    formatter) : null;
            cubDateTime = StringUtils.isNotEmpty(workOrderInstallation.cubSealTime) ? LocalDateTime.parse(workOrderInstallation.cubSealTime,
                    formatter) : null;
            mDateTime = StringUtils.isNotEmpty(workOrderInstallation.mSealTime) ? LocalDateTime.parse(workOrderInstallation.mSealTime,
                    formatter) : null;
            ctDateTime = StringUtils.isNotEmpty(workOrderInstallation.ctSealTime) ? LocalDateTime.parse(workOrderInstallation.ctSealTime,
                    formatter) : null;
            vtDateTime = StringUtils.isNotEmpty(workOrderInstallation.vtSealTime) ? LocalDateTime.parse(workOrderInstallation.vtSealTime,
                    formatter) : null;

            // A null year or quarter becomes "", so the text views show nothing rather than the
            // word null.
            stSealYear = workOrderInstallation.stSealYear != null ? workOrderInstallation.stSealYear : "";
            stSealQuarter = workOrderInstallation.stSealQuarter != null ? workOrderInstallation.stSealQuarter : "";

            wrDateTime = StringUtils.isNotEmpty(workOrderInstallation.wrSealTime) ? LocalDateTime.parse(workOrderInstallation.wrSealTime,
                    formatter) : null;
            extraDateTime1 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal1Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal1Time,
                    formatter) : null;
            extraDateTime2 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal2Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal2Time,
                    formatter) : null;
            extraDateTime3 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal3Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal3Time,
                    formatter) : null;
            extraDateTime4 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal4Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal4Time,
                    formatter) : null;
            extraDateTime5 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal5Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal5Time,
                    formatter) : null;

            // The toolbar's back arrow behaves like onBackButtonClick: it sets result OK and
            // finishes without saving.
            binding.toolbar.setTitle(getString(R.string.meter_replace));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // The survey link is hidden unless the Survey system config is enabled.
            if (!ConfigRepository.getInstance().checkSysConfig("Survey")) {
                binding.tvLinkSurveyView.setVisibility(View.GONE);
                binding.tvLinkSurveyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }

            //隐藏键盘
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus instanceof EditText) {
                        currentFocus.clearFocus();
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // The repository result replaces the empty default and may be null, hence the check.
            // The section title appears only when at least one slot is defined, and only image
            // views get the keyboard-hiding listener.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    PictureDefine pictureDefine = pictureDefineList.get(i);
                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    if ("1".equals(pictureDefine.isRequired)) {
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pictureDefine.description);
                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    pictureImageViews[i].setOnTouchListener(touchListener);
                }
            }

            // Plain text fields are copied straight from the order; null values show as empty
            // text.
            binding.etOrganization.setText(workOrderInstallation.orgName);
            binding.etTransformerNo.setText(workOrderInstallation.transformer);
            binding.etConsumerNo.setText(workOrderInstallation.consumerNo);
            binding.etConsumerName.setText(workOrderInstallation.consumerName);
            // Each stored code is resolved back to its dictionary entry, which shows its name and
            // becomes the picker's preselection. An unknown code leaves the field blank and the
            // selection null.
            if (StringUtils.isNotEmpty(workOrderInstallation.consumerType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CustomerType,
                        workOrderInstallation.consumerType);
                if (dict != null) {
                    binding.tvCustomerType.setText(dict.name);
                    customerType = dict;

                    // The text watcher below is added after this call, so the seal section's first
                    // layout has to be applied directly here.
                    updateCustomerType();
                }
            }
            // From here on, every change to the customer type text, including each picker
            // confirmation, re-applies the seal section's visibility.
            binding.tvCustomerType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateCustomerType();
                }
            });

            binding.etConsumerPhone.setText(workOrderInstallation.phone);
            binding.etConsumerEmail.setText(workOrderInstallation.email);
            binding.etConsumerAddress.setText(workOrderInstallation.address);
            // Tariffs live in installInformation rather than on the order, and their codes go back
            // there on save.
            if (StringUtils.isNotEmpty(installInformation.currentTariff)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.Tariff,
                        installInformation.currentTariff);
                if (dict != null) {
                    binding.tvCurrentTariff.setText(dict.name);
                    currentTariff = dict;
                }
            }
            if (StringUtils.isNotEmpty(installInformation.recommendTariff)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.Tariff,
                        installInformation.recommendTariff);
                if (dict != null) {
                    binding.tvRecommendTariff.setText(dict.name);
                    recommendTariff = dict;
                }
            }

            // The new meter number is shown as stored; the lookup runs only when the button is
            // pressed or a scan returns.
            binding.etMeterNo.setText(workOrderInstallation.newMeter);

            // Looks up the typed new meter number as a meter asset. The waiting dialog stays up
            // until an observer calls cancelProgressDialog. An empty number shows a warning and
            // then focuses the field instead.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks rejected by ignoreQuickClick are dropped, as in every other click
                    // handler here.
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!binding.etMeterNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterOtherInfo(binding.etMeterNo.getText().toString(), AssetType.METER.getCode());
                    } else {
                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.meter_no)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMeterNo.requestFocus();
                                    }
                                });
                    }
                }
            });

            // A restored meter type also sets the visibility of the PT and CT rows, as a picked
            // one does.
            if (StringUtils.isNotEmpty(workOrderInstallation.newMeterType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.MeterType,
                        workOrderInstallation.newMeterType);
                if (dict != null) {
                    binding.tvMeterType.setText(dict.name);
                    meterType = dict;
                    controlPtCtShow();
                }
            }

            // The PT and CT selections are restored whatever the meter type is; they are only
            // required on Confirm for the CT meter types.
            if (StringUtils.isNotEmpty(workOrderInstallation.pt)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.PT,
                        workOrderInstallation.pt);
                if (dict != null) {
                    binding.tvPtSelect.setText(dict.name);
                    PT = dict;
                }
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.ct)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CT,
                        workOrderInstallation.ct);
                if (dict != null) {
                    binding.tvCtSelect.setText(dict.name);
                    CT = dict;
                }
            }

            // The location is shown as longitude,latitude, the same order in which saveWorkOrder
            // splits it back. It is shown only when both parts are stored.
            if (StringUtils.isNotEmpty(workOrderInstallation.longitude) && StringUtils.isNotEmpty(workOrderInstallation.latitude)) {
                binding.etLocation.setText(workOrderInstallation.longitude + "," + workOrderInstallation.latitude);
            }
            // A restored new comm type equal to gprsMark enables the SIM field and shows its
            // required star, and any other type disables the field. With no stored comm type, the
            // field keeps its layout state.
            if (StringUtils.isNotEmpty(workOrderInstallation.newCommType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CommType,
                        workOrderInstallation.newCommType);
                if (dict != null) {
                    binding.tvNewCommType.setText(dict.name);
                    newCommType = dict;
                    if (gprsMark.equals(newCommType.code)) {
                        binding.tvSimStar.setVisibility(View.VISIBLE);
                        binding.etSimNo.setEnabled(true);
                        binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
                    } else {
                        binding.tvSimStar.setVisibility(View.GONE);
                        binding.etSimNo.setEnabled(false);
                        binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                    }
                }
            }
            binding.etSimNo.setText(workOrderInstallation.newSim);

            if (StringUtils.isNotEmpty(workOrderInstallation.phase)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.phase,
                        workOrderInstallation.phase);
                if (dict != null) {
                    binding.tvPhase.setText(dict.name);
                    phase = dict;
                }
            }
            // Old meter fields are editable text; Confirm requires the old meter number and
            // energy.
            binding.etOldMeterNo.setText(workOrderInstallation.oldMeter);
            binding.etOldMeterType.setText(workOrderInstallation.oldMeterType);
            binding.etOldMeterEnergy.setText(workOrderInstallation.oldEnergy);

            binding.etOldSimNo.setText(workOrderInstallation.oldSim);

            // The old comm type only decides whether the old SIM field is editable; no label shows
            // its name here.
            if (StringUtils.isNotEmpty(workOrderInstallation.commType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CommType,
                        workOrderInstallation.commType);
                if (dict != null) {
                    commType = dict;
                    if (gprsMark.equals(commType.code)) {
                        binding.etOldSimNo.setEnabled(true);
                        binding.etOldSimNo.setBackgroundResource(R.drawable.shape_input_white);
                    } else {
                        binding.etOldSimNo.setEnabled(false);
                        binding.etOldSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                    }
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.replaceReason)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.ReplaceReason,
                        workOrderInstallation.replaceReason);
                if (dict != null) {
                    binding.tvReplaceReason.setText(dict.name);
                    replaceReason = dict;
                }
            }

            // This local variable shadows the field of the same name, so restoring saved photos
            // never changes which file a pending camera result writes to.
            String pictureFilePath;
            Bitmap pictureBitmap;
            // Paths are joined by ";" without the empty slots, so each goes back to the slot its
            // "<n>.jpg" file name gives, or entry i to slot i + 1 when the name holds no slot.
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                String[] pictures = workOrderInstallation.pictures.split(";");
                for (int i = 0; i < pictures.length; i++) {
                    pictureFilePath = pictures[i];
                    // cropBitmap returns null for a missing or unreadable file, and fillPhoto then
                    // shows that slot in its empty camera state with no tag.
                    pictureBitmap = cropBitmap(pictureFilePath);
                    int slot = PhotoFileUtils.pictureSlot(pictureFilePath, i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], pictureBitmap, pictureFilePath);
                }
            }

            String signatureFilePath;
            Bitmap signatureBitmap;
            // Signatures are stored as left path;right path, where the left is the customer's and
            // the right is the installation site's.
            if (StringUtils.isNotEmpty(workOrderInstallation.signature)) {
                String pictures = workOrderInstallation.signature;
                // A single path is padded so both halves exist. A path ending in 1.png is taken as
                // the left signature and any other path as the right one; for example, "/s/1.png"
                // becomes "/s/1.png;null", leaving the right side empty.
                if (!pictures.contains(";")) {
                    if (pictures.endsWith("1.png")) {
                        pictures = pictures + ";" + "null";
                    } else {
                        pictures = "null" + ";" + pictures;
                    }
                }
                String[] signatures = pictures.split(";");
                signatureFilePath = signatures[0];
                // The literal "null" half decodes to no bitmap, so fillSignature shows the
                // placeholder and leaves no tag. saveWorkOrder writes a missing tag back as
                // "null", so this form round-trips.
                signatureBitmap = BitmapFactory.decodeFile(signatureFilePath);
                fillSignature(binding.ivSignatureLeft, signatureBitmap, signatureFilePath);
                signatureFilePath = signatures[1];
                signatureBitmap = BitmapFactory.decodeFile(signatureFilePath);
                fillSignature(binding.ivSignatureRight, signatureBitmap, signatureFilePath);
            }

            // Adds the picked material with the typed amount. Both the picker text and the amount
            // must be filled, and the amount may have at most two decimals.
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (!binding.tvMaterial.getText().toString().isEmpty()
                            && !binding.etMaterial.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.material)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etMaterial.requestFocus();
                                        }
                                    });
                        } else {
                            // Without a materials reply there is no map, and the click does
                            // nothing.
                            if (materialMap != null) {
                                //过滤重复
                                for (MaterialDetail item : materialList) {
                                    // Duplicates are detected by id, compared in the same string
                                    // form as the map keys and the picker codes.
                                    if (String.valueOf(item.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                                getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // The map lookup uses the picker's code, which is the material id
                                // as a string.
                                MaterialDetail data = materialMap.get(materialType.code);

                                // A material missing from the map, or one with no quantity, is
                                // skipped without a message.
                                if (data == null || data.getQuantity() == null) {
                                    return;
                                }

                                try {
                                    // The amount may not exceed the available quantity. With a
                                    // quantity of 5.0, "5" is accepted and "5.5" is rejected.
                                    if (data.getQuantity() < Double.parseDouble(binding.etMaterial.getText().toString())) {
                                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                                getString(R.string.material_max_error), null);
                                        return;
                                    }

                                    // The amount is set on the map's own MaterialDetail, and that
                                    // same object goes into the list.
                                    data.setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                    materialList.add(data);
                                    materialViewAdapter.notifyDataSetChanged();
                                } catch (NumberFormatException ne) {
                                    MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                            ne.getMessage(), null);
                                }

                            }
                        }
                    } else {
                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.material)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMaterial.requestFocus();
                                    }
                                });
                    }
                }
            });
            // The adapter is built over materialList after the listener is set; the listener reads
            // the adapter field only when clicked, by which time it is assigned.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // Adds the picked labor with the typed amount, after the same non-empty and
            // two-decimal checks as materials. Unlike materials, no upper limit applies.
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!binding.tvLabor.getText().toString().isEmpty()
                            && !binding.etLabor.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etLabor.requestFocus();
                                        }
                                    });
                        } else {
                            // The labor map is re-read from the repository on each add rather than
                            // cached.
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                //过滤重复
                                for (Labor item : laborList) {
                                    // A labor already in the list, matched by labor code, is
                                    // rejected with a warning.
                                    if (item.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                                getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }

                                Labor data = laborMap.get(laborType.code);
                                // requireNonNull turns a code missing from the map into a
                                // NullPointerException instead of adding a null line. The text has
                                // already passed validateFormat before parseDouble reads it.
                                Objects.requireNonNull(data).amount = Double.parseDouble(binding.etLabor.getText().toString());
                                laborList.add(data);
                                laborViewAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.labor)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etLabor.requestFocus();
                                    }
                                });
                    }
                }
            });
            // The labor adapter is set up the same way as the material one, with change animations
            // turned off.
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            // The ESD date field is always filled at this point, because esdDateTime defaults to
            // the current time.
            binding.etEsdSeal.setText(workOrderInstallation.esdSeal);
            binding.tvEsdSealDate.setText(esdDateTime.format(formatter));

            // The dialog opens at the current value. Choosing a time stores it and shows it
            // formatted; clearing sets it to null and empties the text, which for a residential or
            // industry customer then fails the Confirm check.
            binding.tvEsdSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, esdDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    esdDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvEsdSealDate.setText(esdDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    esdDateTime = null;
                    binding.tvEsdSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etMcbSeal.setText(workOrderInstallation.mcbSeal);
            binding.tvMcbSealDate.setText(mcbDateTime != null ? mcbDateTime.format(formatter) : null);
            // The MCB, CUB, CT, VT and extra seal dates use the same dialog pattern as the ESD
            // date, each with its own LocalDateTime field.
            binding.tvMcbSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, mcbDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    mcbDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvMcbSealDate.setText(mcbDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    mcbDateTime = null;
                    binding.tvMcbSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etCubSeal.setText(workOrderInstallation.cubSeal);
            binding.tvCubSealDate.setText(cubDateTime != null ? cubDateTime.format(formatter) : null);
            // The CUB seal date follows the same set-or-clear pattern, writing cubDateTime and its
            // text view.
            binding.tvCubSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, cubDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    cubDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvCubSealDate.setText(cubDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    cubDateTime = null;
                    binding.tvCubSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            // The M seal number and date get no scan launcher or date dialog here; besides the
            // order, they change only through the meter reply.
            binding.etMSeal.setText(workOrderInstallation.mSeal);
            binding.tvMSealDate.setText(mDateTime != null ? mDateTime.format(formatter) : null);

            binding.etCtSeal.setText(workOrderInstallation.ctSeal);
            binding.tvCtSealDate.setText(ctDateTime != null ? ctDateTime.format(formatter) : null);
            // The CT seal row is shown only for industry customers, but its date dialog is wired
            // regardless.
            binding.tvCtSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, ctDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    ctDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvCtSealDate.setText(ctDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    ctDateTime = null;
                    binding.tvCtSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etVtSeal.setText(workOrderInstallation.vtSeal);
            binding.tvVtSealDate.setText(vtDateTime != null ? vtDateTime.format(formatter) : null);
            // The VT seal row is shown only for industry customers; its date dialog uses
            // vtDateTime.
            binding.tvVtSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, vtDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    vtDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvVtSealDate.setText(vtDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    vtDateTime = null;
                    binding.tvVtSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            // Seal year and quarter are plain text, filled from the order or from the ST seal in a
            // meter reply.
            binding.tvStSealYear.setText(stSealYear);
            binding.tvStSealQuarter.setText(stSealQuarter);

            // The WR seal also has no scan launcher or date dialog; the meter reply can fill or
            // clear it.
            binding.etWrSeal.setText(workOrderInstallation.wrSeal);
            binding.tvWrSealDate.setText(wrDateTime != null ? wrDateTime.format(formatter) : null);

            binding.etExtraSeal1.setText(workOrderInstallation.extraSeal1);
            binding.tvExtraSeal1Date.setText(extraDateTime1 != null ? extraDateTime1.format(formatter) : null);
            // The five extra seal dates each keep their own LocalDateTime, so picking one never
            // changes another.
            binding.tvExtraSeal1Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, extraDateTime1);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime1 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal1Date.setText(extraDateTime1.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime1 = null;
                    binding.tvExtraSeal1Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal2.setText(workOrderInstallation.extraSeal2);
            binding.tvExtraSeal2Date.setText(extraDateTime2 != null ? extraDateTime2.format(formatter) : null);
            // The second extra seal date follows the same pattern, using extraDateTime2.
            binding.tvExtraSeal2Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, extraDateTime2);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime2 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal2Date.setText(extraDateTime2.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime2 = null;
                    binding.tvExtraSeal2Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal3.setText(workOrderInstallation.extraSeal3);
            binding.tvExtraSeal3Date.setText(extraDateTime3 != null ? extraDateTime3.format(formatter) : null);
            // The third extra seal date follows the same pattern, using extraDateTime3.
            binding.tvExtraSeal3Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, extraDateTime3);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime3 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal3Date.setText(extraDateTime3.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime3 = null;
                    binding.tvExtraSeal3Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal4.setText(workOrderInstallation.extraSeal4);
            binding.tvExtraSeal4Date.setText(extraDateTime4 != null ? extraDateTime4.format(formatter) : null);
            // The fourth extra seal date follows the same pattern, using extraDateTime4.
            binding.tvExtraSeal4Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, extraDateTime4);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime4 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal4Date.setText(extraDateTime4.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime4 = null;
                    binding.tvExtraSeal4Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal5.setText(workOrderInstallation.extraSeal5);
            binding.tvExtraSeal5Date.setText(extraDateTime5 != null ? extraDateTime5.format(formatter) : null);
            // The fifth extra seal date follows the same pattern, using extraDateTime5.
            binding.tvExtraSeal5Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null, null, extraDateTime5);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime5 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal5Date.setText(extraDateTime5.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime5 = null;
                    binding.tvExtraSeal5Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etContractNo.setText(workOrderInstallation.contractNo);

            if (StringUtils.isNotEmpty(workOrderInstallation.cableType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CableType, workOrderInstallation.cableType);
                if (dict != null) {
                    binding.tvCableType.setText(dict.name);
                    cableType = dict;
                }
            }

            // The cable amount is kept as text; nothing on this screen parses it.
            binding.etCableQuantity.setText(workOrderInstallation.cableAmount);

            // The MCB type code is resolved in the phase dictionary, which is also the list its
            // picker offers.
            if (StringUtils.isNotEmpty(workOrderInstallation.mcbType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.phase, workOrderInstallation.mcbType);
                if (dict != null) {
                    binding.tvMcbType.setText(dict.name);
                    mcbType = dict;
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.meterBoxType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.MeterBoxType, workOrderInstallation.meterBoxType);
                if (dict != null) {
                    binding.tvMeterBoxType.setText(dict.name);
                    meterBoxType = dict;
                }
            }

            binding.etNote.setText(workOrderInstallation.notes);

            // A rejected order shows its reason inline, and the check further down also shows it
            // in a dialog.
            if (workOrderInstallation.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallation.rejectReason);
            }

            // A stored submit error shows inline here and again in a dialog below.
            if (StringUtils.isNotEmpty(workOrderInstallation.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallation.submitErrorReason);
            }

            // The rejection is also compared by enum here; both dialogs can open one after the
            // other when an order has a rejection and a submit error.
            if (WorkOrderStatus.getByCode(workOrderInstallation.status) == WorkOrderStatus.REJECT) {
                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                        getString(R.string.reject_reason),
                        workOrderInstallation.rejectReason,
                        null);
            }

            if (workOrderInstallation.submitErrorReason != null && !workOrderInstallation.submitErrorReason.isEmpty()) {
                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                        getString(R.string.submit_error_reason),
                        workOrderInstallation.submitErrorReason,
                        null);
            }

            // Shows the waiting dialog and asks the view model for the consumer's last survey,
            // keyed by the consumer number currently in the field.
            binding.tvLinkSurveyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (progressDialog == null) {
                        progressDialog = new WaitingDialog(CommunicationType.Cloud);
                    }
                    if (!progressDialog.isAdded()) {
                        progressDialog.show(getSupportFragmentManager(), null);
                    }
                    vm.searchLastSurveyInfo(binding.etConsumerNo.getText().toString());
                }
            });

            // All pickers share one pattern: load the dictionary, show an info dialog if it is
            // empty, preselect the current choice, and on confirm store the chosen DictCode from
            // selection.tag and show its name. For this picker, setting the text also fires the
            // customer type watcher.
            binding.clCustomerType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.CustomerType);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.customer_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (customerType != null) {
                        selectTypeDialog.select(customerType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            customerType = (DictCode) selection.tag;
                            binding.tvCustomerType.setText(customerType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The current tariff's choice is written into installInformation on save, not onto the
            // order.
            binding.clCurrentTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.Tariff);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.current_tariff)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (currentTariff != null) {
                        selectTypeDialog.select(currentTariff);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            currentTariff = (DictCode) selection.tag;
                            binding.tvCurrentTariff.setText(currentTariff.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The recommended tariff uses the same tariff dictionary and is also stored in
            // installInformation.
            binding.clRecommendTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.Tariff);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.recommend_tariff)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (recommendTariff != null) {
                        selectTypeDialog.select(recommendTariff);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            recommendTariff = (DictCode) selection.tag;
                            binding.tvRecommendTariff.setText(recommendTariff.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // A scanned new meter number also starts the meter lookup, the same as pressing the
            // lookup button.
            arlScanNewMeterNo = registerScanResult(binding.etMeterNo, true);
            binding.etMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Without camera permission the launch waits: onRequestPermissionsResult
                    // relaunches this scan under REQ_SCAN_NEW_METER once access is granted.
                    if (!checkCameraPermission(REQ_SCAN_NEW_METER)) {
                        return;
                    }
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanNewMeterNo.launch(scanIntent);
                }
            });

            // Picking a meter type re-runs controlPtCtShow, so the PT and CT rows appear or hide
            // at once.
            binding.clMeterType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> meterTypes = DictCodeRepository.getInstance().list(DictCode.MeterType);
                    if (meterTypes == null || meterTypes.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.meter_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(meterTypes);
                    if (meterTypes != null) {
                        selectTypeDialog.select(meterType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            meterType = (DictCode) selection.tag;
                            binding.tvMeterType.setText(meterType.name);
                            controlPtCtShow();
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The chosen PT code is saved only when a selection exists; it is required on Confirm
            // only for the CT meter types.
            binding.tvPtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> PTs = DictCodeRepository.getInstance().list(DictCode.PT);
                    SelectionDialog selectPTsDialog = new SelectionDialog(PTs);

                    if (PT != null) {
                        selectPTsDialog.select(PT);
                    }
                    selectPTsDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            PT = (DictCode) selection.tag;
                            binding.tvPtSelect.setText(PT.name);
                        }
                    });
                    selectPTsDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The CT picker mirrors the PT picker, using the CT dictionary.
            binding.tvCtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> CTs = DictCodeRepository.getInstance().list(DictCode.CT);
                    SelectionDialog selectCTsDialog = new SelectionDialog(CTs);

                    if (CT != null) {
                        selectCTsDialog.select(CT);
                    }
                    selectCTsDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            CT = (DictCode) selection.tag;
                            binding.tvCtSelect.setText(CT.name);
                        }
                    });
                    selectCTsDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The location icon fetches the position, asking for location permission first if it
            // is missing.
            binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    getGPSValue();
                }
            });

            // Besides storing the choice, a new comm type equal to gprsMark makes the SIM field
            // editable and required; any other type disables it.
            binding.clNewCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.CommType);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.comm_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (newCommType != null) {
                        selectTypeDialog.select(newCommType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            newCommType = (DictCode) selection.tag;
                            binding.tvNewCommType.setText(newCommType.name);
                            //GPRS增加星号and可填写
                            if (newCommType != null && gprsMark.equals(newCommType.code)) {
                                binding.tvSimStar.setVisibility(View.VISIBLE);
                                binding.etSimNo.setEnabled(true);
                                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
                            } else {
                                binding.tvSimStar.setVisibility(View.GONE);
                                binding.etSimNo.setEnabled(false);
                                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                            }
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The phase is required on Confirm; a meter reply that matches a phase disables this
            // picker.
            binding.clPhase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> phases = DictCodeRepository.getInstance().list(DictCode.phase);
                    if (phases == null || phases.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.phase)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(phases);
                    if (phases != null) {
                        selectTypeDialog.select(phase);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            phase = (DictCode) selection.tag;
                            binding.tvPhase.setText(phase.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The old meter scan only fills the field; no lookup follows.
            arlScanOldMeterNo = registerScanResult(binding.etOldMeterNo, false);
            binding.etOldMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_OLD_METER)) {
                        return;
                    }
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanOldMeterNo.launch(scanIntent);
                }
            });

            // The replacement reason is required on Confirm.
            binding.clReplaceReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.ReplaceReason);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.replace_reason)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (replaceReason != null) {
                        selectTypeDialog.select(replaceReason);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            replaceReason = (DictCode) selection.tag;
                            binding.tvReplaceReason.setText(replaceReason.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // Offers the materials from the server reply instead of a dictionary, and shows the
            // chosen material's unit and available quantity.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> materials = materialTypes;
                    if (materials == null || materials.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.material)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(materials);
                    if (materialType != null) {
                        selectTypeDialog.select(materialType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            materialType = (DictCode) selection.tag;
                            binding.tvMaterial.setText(materialType.name);
                            // materialMap is set here, because materialTypes, which this dialog
                            // needs in order to open, is built in the same step.
                            MaterialDetail data = materialMap.get(materialType.code);
                            if (data != null) {
                                binding.tvMaterialUnit.setText(String.format(" (%s)", data.getMeasurement()));
                                binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), data.getQuantity()));
                            }
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // Labor choices come from LaborRepository; the chosen labor's unit is shown next to
            // the amount field.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> labors = LaborRepository.getInstance().laborDictCode();
                    if (labors == null || labors.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.labor)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(labors);
                    if (laborType != null) {
                        selectTypeDialog.select(laborType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            laborType = (DictCode) selection.tag;
                            binding.tvLabor.setText(laborType.name);
                            // The map is refreshed here so the unit lookup sees current repository
                            // data.
                            laborMap = LaborRepository.getInstance().laborMap();
                            Labor data = laborMap.get(laborType.code);
                            if (data != null) {
                                binding.tvLaborUnit.setText(String.format(" (%s)", data.laborUnit));
                            }
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // Each launcher is registered during onCreate, which the result API requires before
            // the activity starts. Each call binds one slot's image view and delete button.
            arlPictureOne = registerCameraResult(binding.ivPicture1, binding.btnPicture1);
            arlPictureTwo = registerCameraResult(binding.ivPicture2, binding.btnPicture2);
            arlPictureThree = registerCameraResult(binding.ivPicture3, binding.btnPicture3);
            arlPictureFour = registerCameraResult(binding.ivPicture4, binding.btnPicture4);
            arlPictureFive = registerCameraResult(binding.ivPicture5, binding.btnPicture5);
            arlPictureSix = registerCameraResult(binding.ivPicture6, binding.btnPicture6);
            arlPictureSeven = registerCameraResult(binding.ivPicture7, binding.btnPicture7);
            arlPictureEight = registerCameraResult(binding.ivPicture8, binding.btnPicture8);
            arlPictureNine = registerCameraResult(binding.ivPicture9, binding.btnPicture9);
            arlPictureTen = registerCameraResult(binding.ivPicture10, binding.btnPicture10);
            arlPictureEleven = registerCameraResult(binding.ivPicture11, binding.btnPicture11);
            arlPictureTwelve = registerCameraResult(binding.ivPicture12, binding.btnPicture12);
            // Tapping a slot that holds a path opens it full-screen in PhotoActivity. Tapping an
            // empty slot checks camera permission and launches the chooser for file 1.jpg. The
            // file number, permission code and launcher must all name the same slot, or the photo
            // lands in another slot.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(photoIntent);
                    }
                }
            });

            // The delete button is visible only while a photo is set; it clears the slot after
            // confirmation.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            // Slot 2 uses file 2.jpg, REQ_PICTURE_TWO and arlPictureTwo.
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWO)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture2, binding.btnPicture2);
                }
            });

            // Slot 3 uses file 3.jpg, REQ_PICTURE_THREE and arlPictureThree.
            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_THREE)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture3, binding.btnPicture3);
                }
            });

            // Slot 4 uses file 4.jpg, REQ_PICTURE_FOUR and arlPictureFour.
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FOUR)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture4, binding.btnPicture4);
                }
            });

            // Slot 5 uses file 5.jpg, REQ_PICTURE_FIVE and arlPictureFive.
            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FIVE)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture5, binding.btnPicture5);
                }
            });

            // Slot 6 uses file 6.jpg, REQ_PICTURE_SIX and arlPictureSix.
            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SIX)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture6, binding.btnPicture6);
                }
            });

            // Slot 7 uses file 7.jpg, REQ_PICTURE_SEVEN and arlPictureSeven.
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture7, binding.btnPicture7);
                }
            });

            // Slot 8 uses file 8.jpg, REQ_PICTURE_EIGHT and arlPictureEight.
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture8, binding.btnPicture8);
                }
            });

            // Slot 9 uses file 9.jpg, REQ_PICTURE_NINE and arlPictureNine.
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_NINE)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture9, binding.btnPicture9);
                }
            });

            // Slot 10 uses file 10.jpg, REQ_PICTURE_TEN and arlPictureTen.
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TEN)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture10, binding.btnPicture10);
                }
            });

            // Slot 11 uses file 11.jpg, REQ_PICTURE_ELEVEN and arlPictureEleven.
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture11, binding.btnPicture11);
                }
            });

            // Slot 12 uses file 12.jpg, REQ_PICTURE_TWELVE and arlPictureTwelve.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });

            // The left signature is the customer's. SignatureActivity receives the order's workId,
            // and registerSignatureResult shows the image whose path it returns.
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(MeterReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", "customer");
                    intent.putExtra("workOrderId", workOrderInstallation.workId);
                    intent.putExtra("workOrderType", "installation");
                    arlCustomerSignature.launch(intent);
                }
            });

            // The right signature is the installation site's and is stored as the second half of
            // the signature string.
            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(MeterReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", "installationSite");
                    intent.putExtra("workOrderId", workOrderInstallation.workId);
                    intent.putExtra("workOrderType", "installation");
                    arlInstallationSiteSignature.launch(intent);
                }
            });

            // Each seal scan checks camera permission, and after a grant
            // onRequestPermissionsResult relaunches it under the matching code. The result only
            // fills the seal number.
            arlScanEsdSeal = registerScanSealResult(binding.etEsdSeal);
            binding.etEsdSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_ESD_SEAL))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanEsdSeal.launch(scanIntent);
                }
            });

            // The MCB seal scan uses REQ_SCAN_MCB_SEAL and arlScanMcbSeal.
            arlScanMcbSeal = registerScanSealResult(binding.etMcbSeal);
            binding.etMcbSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_MCB_SEAL))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanMcbSeal.launch(scanIntent);
                }
            });

            // The CUB seal scan uses REQ_SCAN_CUB_SEAL and arlScanCubSeal.
            arlScanCubSeal = registerScanSealResult(binding.etCubSeal);
            binding.etCubSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_CUB_SEAL))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanCubSeal.launch(scanIntent);
                }
            });

            // The CT seal scan uses REQ_SCAN_CT_SEAL and arlScanCtSeal.
            arlScanCtSeal = registerScanSealResult(binding.etCtSeal);
            binding.etCtSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_CT_SEAL))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanCtSeal.launch(scanIntent);
                }
            });

            // The VT seal scan uses REQ_SCAN_VT_SEAL and arlScanVtSeal.
            arlScanVtSeal = registerScanSealResult(binding.etVtSeal);
            binding.etVtSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_VT_SEAL))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanVtSeal.launch(scanIntent);
                }
            });

            // Extra seals 1 to 5 each have their own code and launcher, so a relaunch after a
            // grant fills the field that was tapped.
            arlScanExtraSeal1 = registerScanSealResult(binding.etExtraSeal1);
            binding.etExtraSeal1.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_1))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal1.launch(scanIntent);
                }
            });

            arlScanExtraSeal2 = registerScanSealResult(binding.etExtraSeal2);
            binding.etExtraSeal2.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_2))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal2.launch(scanIntent);
                }
            });

            arlScanExtraSeal3 = registerScanSealResult(binding.etExtraSeal3);
            binding.etExtraSeal3.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_3))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal3.launch(scanIntent);
                }
            });

            arlScanExtraSeal4 = registerScanSealResult(binding.etExtraSeal4);
            binding.etExtraSeal4.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_4))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal4.launch(scanIntent);
                }
            });

            arlScanExtraSeal5 = registerScanSealResult(binding.etExtraSeal5);
            binding.etExtraSeal5.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_5))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal5.launch(scanIntent);
                }
            });

            // The cable type is optional and saved only when chosen.
            binding.clCableType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.CableType);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.cable_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (types != null) {
                        selectTypeDialog.select(cableType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            cableType = (DictCode) selection.tag;
                            binding.tvCableType.setText(cableType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The MCB type is chosen from the phase dictionary, matching how it is resolved on
            // load.
            binding.clMcbType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.phase);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.mcb_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (types != null) {
                        selectTypeDialog.select(mcbType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            mcbType = (DictCode) selection.tag;
                            binding.tvMcbType.setText(mcbType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The meter box type is optional and saved only when chosen.
            binding.clMeterBoxType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.MeterBoxType);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.meter_box_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (types != null) {
                        selectTypeDialog.select(meterBoxType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            meterBoxType = (DictCode) selection.tag;
                            binding.tvMeterBoxType.setText(meterBoxType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            //多行文本框可以滚动查看更多
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Once the note has more lines than its maximum, touches scroll the note
                    // instead of the page. Returning false lets the EditText still handle the
                    // touch itself.
                    if (v.getId() == binding.etNote.getId()) {
                        if (canVerticalScroll()) {
                            //禁止父组件拦截滚动
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //重新设置父组件滚动
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            // ViewModelProvider scopes the view model to this activity, and each observer below is
            // bound to this activity's lifecycle.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            // On success with data, opens SurveyViewActivity with the survey as JSON. An error
            // status or missing data shows an error; every path closes the waiting dialog.
            vm.getLastWorkOrderSurvey().observe(this, new Observer<GenericResponse<WorkOrderSurvey>>() {
                @Override
                public void onChanged(GenericResponse<WorkOrderSurvey> response) {
                    if (binding == null || response == null) {
                        return;
                    }
                    if (response.status.errorCode != ErrorCode.Success) {
                        cancelProgressDialog();
                        MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                UIHelper.getStatusMessage(response.status), null);
                        return;
                    }
                    if (response.data == null) {
                        cancelProgressDialog();
                        MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                getString(R.string.no_survey_record), null);
                        return;
                    }
                    Intent intent = new Intent(MeterReplaceActivity.this, SurveyViewActivity.class);
                    intent.putExtra("workOrderSurvey", JsonHelper.toJson(response.data));
                    startActivity(intent);
                    cancelProgressDialog();
                }
            });

            // The id of an order inserted by the first save, so later saves update that row.
            vm.getLastInsertId().observe(this, new Observer<GenericResponse<Integer>>() {
                @Override
                public void onChanged(GenericResponse<Integer> response) {
                    workOrderInstallation.id = response.data;
                }
            });

            // Handles the reply to an insert or update.
            vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> response) {
                    if (binding == null || response == null) {
                        return;
                    }
                    // Both buttons are re-enabled on every reply, success or failure, undoing the
                    // disable done before saving.
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);
                    if (response.status.errorCode != ErrorCode.Success) {

                        // NotYetLogin gets a login-expired message; other failures show the status
                        // text. The order stays on screen either way.
                        if (response.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    getString(R.string.login_expired),
                                    null);
                        } else {
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    UIHelper.getStatusMessage(response.status),
                                    null);
                        }

                        return;
                    }

                    if (isConfirm) {
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(MeterReplaceActivity.this.getSupportFragmentManager(),
                                getString(R.string.staging_success), null);
                    }
                }
            });

            // Handles meter lookup replies. It fills or clears the new meter's fields and seals,
            // and reports lookup errors.
            vm.getMeterSealDetail().observe(this, new Observer<GenericResponse<MeterSealDetail>>() {
                @Override
                public void onChanged(GenericResponse<MeterSealDetail> response) {
                    try {
                        if (binding == null || response == null) {
                            return;
                        }
                        if (response.status.errorCode == ErrorCode.Success) {
                            // A successful reply without a device number means the meter was not
                            // found.
                            if (response.data.getDeviceNo() != null) {
                                // Types are matched by name; each one that matches locks its
                                // picker.
                                updateMeterType(response.data.getMeterType());
                                updateCommType(response.data.getCommType());
                                updateSIMNo(response.data.getSimNo());
                                updatePhase(response.data.getPhase());

                                // Each seal in the reply fills the field of its type. A seal time,
                                // when present, is parsed and shown, and becomes that seal's
                                // dialog start value. With no seals, only the M, ST and WR seals
                                // are cleared; the other seal fields keep their values.
                                if (response.data.getSealNo() != null && !response.data.getSealNo().isEmpty() && response.data.getSealNo().size() > 0) {
                                    for (Seal item : response.data.getSealNo()) {
                                        if (item.getSealType().equals(SealType.ESD_SEAL.getCode())) {
                                            binding.etEsdSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                esdDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvEsdSealDate.setText(esdDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.MCB_SEAL.getCode())) {
                                            binding.etMcbSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                mcbDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvMcbSealDate.setText(mcbDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.CUB_SEAL.getCode())) {
                                            binding.etCubSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                cubDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvCubSealDate.setText(cubDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.M_SEAL.getCode())) {
                                            binding.etMSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                mDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvMSealDate.setText(mDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.CT_SEAL.getCode())) {
                                            binding.etCtSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                ctDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvCtSealDate.setText(ctDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.VT_SEAL.getCode())) {
                                            binding.etVtSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                vtDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvVtSealDate.setText(vtDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.ST_SEAL.getCode())) {
                                            // The ST seal number carries year and quarter: its
                                            // first four characters become the year and its fifth
                                            // the quarter. For example, "12345" shows year "1234"
                                            // and quarter "5".
                                            if (item.getSealNo() != null && item.getSealNo().length() >= 5) {
                                                binding.tvStSealYear.setText(item.getSealNo().substring(0, 4));
                                                binding.tvStSealQuarter.setText(item.getSealNo().substring(4, 5));
                                            } else {
                                                LocalDateTime dateTime = LocalDateTime.now();
                                                binding.tvStSealYear.setText(String.valueOf(dateTime.getYear()));
                                                // Without a usable number, the current year and
                                                // quarter are shown. The quarter is (month - 1) / 3
                                                // + 1; for example, month 8 gives 7 / 3 = 2, plus 1,
                                                // so quarter 3.
                                                binding.tvStSealQuarter.setText(String.valueOf(((dateTime.getMonthValue() - 1) / 3 + 1)));
                                            }
                                        } else if (item.getSealType().equals(SealType.WR_SEAL.getCode())) {
                                            binding.etWrSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                wrDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvWrSealDate.setText(wrDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL1.getCode())) {
                                            binding.etExtraSeal1.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime1 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal1Date.setText(extraDateTime1.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL2.getCode())) {
                                            binding.etExtraSeal2.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime2 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal2Date.setText(extraDateTime2.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL3.getCode())) {
                                            binding.etExtraSeal3.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime3 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal3Date.setText(extraDateTime3.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL4.getCode())) {
                                            binding.etExtraSeal4.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime4 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal4Date.setText(extraDateTime4.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL5.getCode())) {
                                            binding.etExtraSeal5.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime5 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal5Date.setText(extraDateTime5.format(formatter));
                                            }
                                        }
                                    }
                                } else {
                                    //没有封钮信息清空信息
                                    binding.etMSeal.setText("");
                                    binding.tvMSealDate.setText("");
                                    binding.tvStSealYear.setText("");
                                    binding.tvStSealQuarter.setText("");
                                    binding.etWrSeal.setText("");
                                    binding.tvWrSealDate.setText("");
                                }
                            } else {
                                // Confirming the not-found message clears the view model's lookup
                                // result.
                                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                        getString(R.string.meter_not_found),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                vm.clearGetMeterSealDetail();
                                            }
                                        });
                            }
                        } else {
                            // A description containing this code leads to showErrorDialog, which
                            // logs out. Other errors show the status text and, on confirm, close
                            // the waiting dialog and clear the lookup result.
                            if (StringUtils.isNotEmpty(response.status.description) && response.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                        UIHelper.getStatusMessage(response.status),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                cancelProgressDialog();
                                                vm.clearGetMeterSealDetail();
                                            }
                                        });
                            }
                            return;
                        }
                        // Only the success path reaches this close, including the not-found case;
                        // error paths close the dialog when their message is confirmed.
                        cancelProgressDialog();
                    } catch (Exception e) {
                        // Any exception while handling the reply is only logged.
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Turns the materials reply into the material picker's choices and the lookup map.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> response) {
                    if (binding == null || response == null) {
                        return;
                    }
                    if (response.status.errorCode == ErrorCode.Success) {
                        if (response.data != null && response.data.size() > 0) {
                            // Keys are the ids as strings. Collectors.toMap throws
                            // IllegalStateException if two entries share an id.
                            materialMap = response.data.stream().collect(Collectors.toMap(key -> String.valueOf(key.getId()), value -> value));

                            materialTypes = new ArrayList<>();
                            // Each material becomes a DictCode with the id string as code and the
                            // material name as name, which is how the picker and materialMap line
                            // up.
                            materialTypes.addAll(response.data.stream().map(x -> new DictCode(String.valueOf(x.getId()), x.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            // An empty list is reported as a fetch failure, and confirming clears
                            // the view model's result.
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    getString(R.string.fetch_material_failed),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            vm.clearGetMaterialsDetail();
                                        }
                                    });
                        }
                    } else {
                        // Errors are handled as in the meter lookup: this code leads to
                        // showErrorDialog, and other errors show the status text.
                        if (StringUtils.isNotEmpty(response.status.description) && response.status.description.contains("AMI-80002")) {
                            showErrorDialog();
                        } else {
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    UIHelper.getStatusMessage(response.status),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            cancelProgressDialog();
                                            vm.clearGetMaterialsDetail();
                                        }
                                    });
                        }
                        return;
                    }
                    cancelProgressDialog();
                }
            });

            // Confirm validates with isConfirm true and, after the user confirms, saves with
            // TO_SUBMIT status.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isConfirm must be set before validation, because most checks apply only when
                    // it is true.
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                            getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    // Both buttons are disabled until the save observer re-enables
                                    // them, which blocks a second save while one is pending.
                                    binding.btnConfirm.setEnabled(false);
                                    binding.btnStaging.setEnabled(false);
                                    saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                                }
                            });
                }
            });

            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Staging sets isConfirm false before validating, so only the format checks
                    // that ignore isConfirm can block it; it saves with STORAGE status.
                    isConfirm = false;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                            getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    // Both buttons are disabled until the save observer re-enables them.
                                    binding.btnStaging.setEnabled(false);
                                    binding.btnConfirm.setEnabled(false);
                                    saveWorkOrder(WorkOrderStatus.STORAGE.getCode());
                                }
                            });
                }
            });

        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Returns true only when the camera is already allowed; callers stop otherwise and rely on the
     * permission callback. The system dialog is requested unless the platform advises a rationale,
     * which happens after an earlier denial; in that case only a warning is shown and no request
     * is made.
     */
    private boolean checkCameraPermission(int reqCode) {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
            }
            else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a chooser that offers gallery pick, with a camera capture into this slot's file as an
     * extra initial option. Calling it sets pictureFilePath, which the result callback later
     * reads.
     */
    private Intent initPictureIntent(int photoNo) {
        try {
            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Files go in a folder named after the order's workId and are named <photoNo>.jpg, so
            // retaking a slot reuses its file.
            File pictureFile = PhotoFileUtils.createPictureFile(
                    "/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workOrderInstallation.workId, photoNo + ".jpg");
            pictureFilePath = pictureFile.getPath();
            // getUriForFile throws if the authority does not match a FileProvider that covers this
            // path; the catch below then returns null.
            final Uri photoURI = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile);

            // The camera writes full-size output to the file URI; a gallery pick instead returns a
            // content URI in the result.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");

            Intent chooser = Intent.createChooser(pickIntent, getString(R.string.pic_source));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {cameraIntent});

            return chooser;
        } catch (Exception e) {
            // On failure the error is logged and null is returned.
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
        return null;
    }

    /**
     * Asks before clearing. Only the view, its tag and the delete button are reset; nothing here
     * touches the file.
     */
    private void clearPhoto(final ImageView iv, final ImageButton btn) {
        ConfirmDialog.warning(getSupportFragmentManager(), getString(R.string.ask_delete_photo), getString(R.string.delete),
                () -> fillPhoto(iv, btn, null, null));
    }

    /**
     * The tag holds the photo path and is what saving and required-photo checks read. A null
     * bitmap clears the tag, shows the camera icon and hides the delete button; otherwise the path
     * is stored and the image fills the view.
     */
    private void fillPhoto(ImageView v, ImageButton btn, Bitmap bitmap, String filePath) {
        try {
            if (bitmap == null) {
                v.setTag(null);
                v.setImageResource(R.drawable.ic_camera);
                v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            }
            else {
                v.setTag(filePath);
                v.setImageBitmap(bitmap);
                v.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Like fillPhoto, the tag holds the path, but signatures keep CENTER_INSIDE in both states and
     * have no delete button.
     */
    private void fillSignature(ImageView v, Bitmap bitmap, String filePath) {
        try {
            if (bitmap == null) {
                v.setTag(null);
                v.setImageResource(R.drawable.ic_camera);
                v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            else {
                v.setTag(filePath);
                v.setImageBitmap(bitmap);
                v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Decodes the file and crops its middle at the sizes 768 and 1024 for display. It returns null
     * when the file is missing or cannot be decoded, and any exception is logged.
     */
    private Bitmap cropBitmap(String filePath) {
        Bitmap bitmap=null;
        try {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if(bm!=null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(bm, 768, 1024);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return bitmap;
    }

    /**
     * Registers a scan launcher that writes the returned code into the field. When isRequest is
     * true, it also shows the waiting dialog and looks the code up as a meter.
     */
    private ActivityResultLauncher registerScanResult(final ClickableEditText et,  final boolean isRequest) {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled scans are ignored.
                        if (result == null) {
                            return;
                        }

                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            // The scanner returns its code under the qrCode extra.
                            String qrCode = intent.getStringExtra("qrCode");

                            et.setText(qrCode);
                            if (isRequest) {
                                showProgressDialog();
                                vm.searchMeterOtherInfo(qrCode,
                                        AssetType.METER.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Registers a seal scan launcher that only writes the returned code into the seal field.
     */
    private ActivityResultLauncher registerScanSealResult(final ClickableEditText et) {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result == null) {
                            return;
                        }

                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            String qrCode = intent.getStringExtra("qrCode");
                            et.setText(qrCode);
                        }
                    }
                });
    }

    /**
     * Registers a signature launcher that decodes the image at the returned signPicPath and shows
     * it with that path as the tag.
     */
    private ActivityResultLauncher registerSignatureResult(final ImageView iv) {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result == null) {
                            return;
                        }

                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();

                            String signPicFilePath = intent.getStringExtra("signPicPath");  //签名图片绝对地址
                            Bitmap bitmap = BitmapFactory.decodeFile(signPicFilePath);

                            fillSignature(iv, bitmap, signPicFilePath);
                        }
                    }
                });
    }

    /**
     * Registers a launcher that turns a camera shot or gallery pick into a saved, upright photo
     * for one slot.
     */
    private ActivityResultLauncher registerCameraResult(final ImageView iv, final ImageButton btn) {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled or failed captures leave the slot as it was.
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }

                        try {
                            Intent intent = result.getData();
                            Bitmap bitmap = null;
                            // No data URI means the camera wrote straight to pictureFilePath. A
                            // gallery URI is first copied into that same file, so both cases
                            // continue from one path.
                            if (intent == null || intent.getData() == null) {
                                //不从相册选取，取拍照
                                bitmap = BitmapFactory.decodeFile(pictureFilePath);
                            }
                            else {
                                //从相册选取
                                Uri imageUri = intent.getData();
                                PhotoFileUtils.copyPicture(getContentResolver().openInputStream(imageUri), pictureFilePath);
                                bitmap = BitmapFactory.decodeFile(pictureFilePath);
                            }

                            // A photo that cannot be decoded leaves the slot unchanged and shows
                            // the camera-permission warning.
                            if (bitmap == null) {
                                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                            }
                            else {
                                // The EXIF orientation must be read before saveBitmap overwrites
                                // the file with the rotated image.
                                Bitmap rotateBitmap = PhotoFileUtils.rotateBitmap(bitmap, PhotoFileUtils.getExifOrientation(pictureFilePath));  //根据图片exif旋转图片

                                PhotoFileUtils.saveBitmap(rotateBitmap, pictureFilePath);   //保存处理后图片

                                Bitmap cropBitmap = PhotoFileUtils.cropMiddleBitmap(rotateBitmap, 768, 1024);    //压缩，截取图片中间部分
                                // The display shows a cropped copy, while the tag points at the
                                // full rotated file.
                                fillPhoto(iv, btn, cropBitmap, pictureFilePath);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                });
    }

    /**
      * Rejects only values with more than two decimal places, e.g. "12.345" has scale 3 and fails,
      * while "12.30" has scale 2 and passes. Text that cannot be parsed is logged and rejected.
      */
    private boolean validateFormat(String num) {
        try {
            // BigDecimal keeps the written scale, so trailing zeros count: "1.000" has scale 3 and
            // fails. Negative values and exponent forms such as "1E3", whose scale is -3, pass.
            BigDecimal bigDecimal = new BigDecimal(num);
            int decimalLength=bigDecimal.scale(); // 检查小数位数
            if(decimalLength>2){
                return false;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Runs the field checks in on-screen order. The first failure shows a warning, often focusing
     * the field, and returns false. Most checks apply only when isConfirm is true. The old-energy
     * and location format checks run for Staging too whenever those fields have text.
     */
    private boolean validateWorkOrder() {

        try {
            // The phone must be digit groups joined by single hyphens: "123-4567" passes, while
            // "123--4" and "+123" fail.
            if (!(binding.etConsumerPhone.getText().toString().isEmpty())
                    && isConfirm && !(binding.etConsumerPhone.getText().toString().matches("^[0-9]+(-[0-9]+)*$"))) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.customer_phone)),
                        () -> binding.etConsumerPhone.requestFocus());
                return false;
            }

            if (!(binding.etConsumerEmail.getText().toString().isEmpty())
                    && isConfirm && !(binding.etConsumerEmail.getText().toString().matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$"))) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.customer_email)),
                        () -> binding.etConsumerEmail.requestFocus());
                return false;
            }

            // The old meter number and old energy are required on Confirm.
            if (binding.etOldMeterNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_no)),
                        () -> binding.etOldMeterNo.requestFocus());
                return false;
            }
            if (binding.etOldMeterEnergy.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_energy)),
                        () -> binding.etOldMeterEnergy.requestFocus());
                return false;
            }

            // The energy format check runs for Staging too, whenever the field has text.
            if (StringUtils.isNotEmpty(binding.etOldMeterEnergy.getText().toString()) &&
                    !ValidateUtils.checkEnergyValid(binding.etOldMeterEnergy.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.incorrect_data_format_energy), getString(R.string.old_meter_energy)),
                        () -> binding.etOldMeterEnergy.requestFocus());
                return false;
            }

            // The old SIM may hold only letters, digits, colons, dots and hyphens.
            if (!(binding.etOldSimNo.getText().toString().isEmpty())
                    && isConfirm && !(binding.etOldSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+"))) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.old_sim_no)),
                        () -> binding.etOldSimNo.requestFocus());
                return false;
            }


            if (binding.etMeterNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)),
                        () -> binding.etMeterNo.requestFocus());
                return false;
            }

            // Emptiness is judged from the shown text, so a type that the meter reply failed to
            // match counts as missing.
            if (binding.tvMeterType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.meter_type)), null);
                return false;
            }

            // PT and CT are required only for the meter types whose other value is CTMark or
            // CTVTMark.
            if (this.meterType != null && (CTMark.equals(this.meterType.other) || CTVTMark.equals(this.meterType.other))) {

                if (binding.tvPtSelect.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.pt)), null);
                    return false;
                }

                if (binding.tvCtSelect.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.ct)), null);
                    return false;
                }
            }

            // The location is required on Confirm and must pass checkLocationValid whenever it has
            // text, on Staging too.
            if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.location)),
                        () -> binding.etLocation.requestFocus());
                return false;
            }

            if (StringUtils.isNotEmpty(binding.etLocation.getText().toString()) &&
                    !ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.incorrect_location_format), getString(R.string.location)),
                        () -> binding.etLocation.requestFocus());
                return false;
            }

            if (binding.tvNewCommType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.comm_type)), null);
                return false;
            }

            // With the gprsMark comm type, the new SIM is required and uses the same character
            // rule as the old SIM.
            if (this.newCommType != null && gprsMark.equals(this.newCommType.code)) {
                if (binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.SIM_no)),
                            () -> binding.etSimNo.requestFocus());
                    return false;
                }

                if (!(binding.etSimNo.getText().toString().isEmpty()) && isConfirm && !(binding.etSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+"))) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.incorrect_location_format), getString(R.string.SIM_no)),
                            () -> binding.etSimNo.requestFocus());
                    return false;
                }
            }

            if (binding.tvPhase.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.phase)), null);
                return false;
            }

            //拆表原因不能为空
            if (binding.tvReplaceReason.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.replace_reason)), null);
                return false;
            }

            // For residential and industry customers, the ESD seal number and its date are
            // required on Confirm.
            if (this.customerType != null && (customerTypeResidential.equals(this.customerType.code) || customerTypeIndustry.equals(this.customerType.code))) {
                //居民、工商业，封印号和封印日期必填

                if (binding.etEsdSeal.getText().toString().isEmpty()&& isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.esd_seal)),
                            () -> binding.etEsdSeal.requestFocus());
                    return false;
                }

                if (binding.tvEsdSealDate.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.esd_seal)), null);
                    return false;
                }
            }

        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }

        // Reached only when every field check above passed.
        return onDynamicPictureValidate();
    }

    /**
     * Shows the ratio label, PT and CT rows and their note only for the CT meter types, and hides
     * them otherwise. A null meter type hides them.
     */
    private void controlPtCtShow(){
        try {
            if (this.meterType != null && (CTMark.equals(this.meterType.other) || CTVTMark.equals(this.meterType.other))) {
                binding.tvRatio.setVisibility(View.VISIBLE);
                binding.clPt.setVisibility(View.VISIBLE);
                binding.clCt.setVisibility(View.VISIBLE);
                binding.tvPtctNote.setVisibility(View.VISIBLE);

            }
            else {
                binding.tvRatio.setVisibility(View.GONE);
                binding.clPt.setVisibility(View.GONE);
                binding.clCt.setVisibility(View.GONE);
                binding.tvPtctNote.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * True when the note has more lines than its maximum, which is when its own scrolling is
     * needed.
     */
    private boolean canVerticalScroll() {
        return binding.etNote.getLineCount() > binding.etNote.getMaxLines();
    }

    /**
     * Copies every form field into workOrderInstallation and hands it to the view model. Any
     * exception along the way is only logged, so the save call at the end runs only if every
     * earlier step succeeds.
     */
    private void saveWorkOrder(String submitStatus) {
        // The status comes first, so the same object carries TO_SUBMIT or STORAGE to the view
        // model.
        try {
            workOrderInstallation.status = submitStatus;
            workOrderInstallation.orgName = binding.etOrganization.getText().toString();
            workOrderInstallation.consumerName = binding.etConsumerName.getText().toString();

            // Seal fields are copied only for the two seal customer types. Industry copies every
            // seal, including CT and VT.
            if (customerType != null) {
                workOrderInstallation.consumerType = customerType.code;
                if (customerType.code.equals(customerTypeIndustry)) {
                    workOrderInstallation.esdSeal = binding.etEsdSeal.getText().toString();
                    workOrderInstallation.esdSealTime = binding.tvEsdSealDate.getText().toString();
                    workOrderInstallation.mcbSeal = binding.etMcbSeal.getText().toString();
                    workOrderInstallation.mcbSealTime = binding.tvMcbSealDate.getText().toString();
                    workOrderInstallation.cubSeal = binding.etCubSeal.getText().toString();
                    workOrderInstallation.cubSealTime = binding.tvCubSealDate.getText().toString();
                    workOrderInstallation.mSeal = binding.etMSeal.getText().toString();
                    workOrderInstallation.mSealTime = binding.tvMSealDate.getText().toString();
                    workOrderInstallation.ctSeal = binding.etCtSeal.getText().toString();
                    workOrderInstallation.ctSealTime = binding.tvCtSealDate.getText().toString();
                    workOrderInstallation.vtSeal = binding.etVtSeal.getText().toString();
                    workOrderInstallation.vtSealTime = binding.tvVtSealDate.getText().toString();
                    workOrderInstallation.stSealYear = binding.tvStSealYear.getText().toString();
                    workOrderInstallation.stSealQuarter = binding.tvStSealQuarter.getText().toString();
                    workOrderInstallation.wrSeal = binding.etWrSeal.getText().toString();
                    workOrderInstallation.wrSealTime = binding.tvWrSealDate.getText().toString();
                    workOrderInstallation.extraSeal1 = binding.etExtraSeal1.getText().toString();
                    workOrderInstallation.extraSeal1Time = binding.tvExtraSeal1Date.getText().toString();
                    workOrderInstallation.extraSeal2 = binding.etExtraSeal2.getText().toString();
                    workOrderInstallation.extraSeal2Time = binding.tvExtraSeal2Date.getText().toString();
                    workOrderInstallation.extraSeal3 = binding.etExtraSeal3.getText().toString();
                    workOrderInstallation.extraSeal3Time = binding.tvExtraSeal3Date.getText().toString();
                    workOrderInstallation.extraSeal4 = binding.etExtraSeal4.getText().toString();
                    workOrderInstallation.extraSeal4Time = binding.tvExtraSeal4Date.getText().toString();
                    workOrderInstallation.extraSeal5 = binding.etExtraSeal5.getText().toString();
                    workOrderInstallation.extraSeal5Time = binding.tvExtraSeal5Date.getText().toString();
                } else if (customerType.code.equals(customerTypeResidential)) {
                    workOrderInstallation.esdSeal = binding.etEsdSeal.getText().toString();
                    workOrderInstallation.esdSealTime = binding.tvEsdSealDate.getText().toString();
                    workOrderInstallation.mcbSeal = binding.etMcbSeal.getText().toString();
                    workOrderInstallation.mcbSealTime = binding.tvMcbSealDate.getText().toString();
                    workOrderInstallation.cubSeal = binding.etCubSeal.getText().toString();
                    workOrderInstallation.cubSealTime = binding.tvCubSealDate.getText().toString();
                    workOrderInstallation.mSeal = binding.etMSeal.getText().toString();
                    workOrderInstallation.mSealTime = binding.tvMSealDate.getText().toString();
                    workOrderInstallation.stSealYear = binding.tvStSealYear.getText().toString();
                    workOrderInstallation.stSealQuarter = binding.tvStSealQuarter.getText().toString();
                    workOrderInstallation.wrSeal = binding.etWrSeal.getText().toString();
                    workOrderInstallation.wrSealTime = binding.tvWrSealDate.getText().toString();
                    workOrderInstallation.extraSeal1 = binding.etExtraSeal1.getText().toString();
                    workOrderInstallation.extraSeal1Time = binding.tvExtraSeal1Date.getText().toString();
                    workOrderInstallation.extraSeal2 = binding.etExtraSeal2.getText().toString();
                    workOrderInstallation.extraSeal2Time = binding.tvExtraSeal2Date.getText().toString();
                    workOrderInstallation.extraSeal3 = binding.etExtraSeal3.getText().toString();
                    workOrderInstallation.extraSeal3Time = binding.tvExtraSeal3Date.getText().toString();
                    workOrderInstallation.extraSeal4 = binding.etExtraSeal4.getText().toString();
                    workOrderInstallation.extraSeal4Time = binding.tvExtraSeal4Date.getText().toString();
                    workOrderInstallation.extraSeal5 = binding.etExtraSeal5.getText().toString();
                    workOrderInstallation.extraSeal5Time = binding.tvExtraSeal5Date.getText().toString();
                }
            }
            workOrderInstallation.phone = binding.etConsumerPhone.getText().toString();
            workOrderInstallation.email = binding.etConsumerEmail.getText().toString();
            workOrderInstallation.address = binding.etConsumerAddress.getText().toString();
            // Tariff codes go into installInformation, which is serialized into installInfo
            // further down.
            if (currentTariff != null) {
                installInformation.currentTariff = currentTariff.code;
            }

            if (recommendTariff != null) {
                installInformation.recommendTariff = recommendTariff.code;
            }
            workOrderInstallation.oldMeter = binding.etOldMeterNo.getText().toString();
            workOrderInstallation.oldMeterType = binding.etOldMeterType.getText().toString();
            workOrderInstallation.oldEnergy = binding.etOldMeterEnergy.getText().toString();
            workOrderInstallation.oldSim = binding.etOldSimNo.getText().toString();
            workOrderInstallation.newMeter = binding.etMeterNo.getText().toString();

            if (meterType != null) {
                workOrderInstallation.newMeterType = meterType.code;
            }
            if (PT != null) {
                workOrderInstallation.pt = PT.code;
            }
            if (CT != null) {
                workOrderInstallation.ct = CT.code;
            }

            // The location splits at the comma into longitude then latitude; for example,
            // "103.819800,1.352100" gives longitude "103.819800". Text without a comma makes the
            // index access throw, and the save is skipped by the catch.
            String location = binding.etLocation.getText().toString();
            if (StringUtils.isNotEmpty(location)) {
                String[] locations = location.split(",");
                workOrderInstallation.longitude = locations[0];
                workOrderInstallation.latitude = locations[1];
            }
            if (newCommType != null) {
                workOrderInstallation.newCommType = newCommType.code;
            }

            workOrderInstallation.newSim = binding.etSimNo.getText().toString();
            if (phase != null) {
                workOrderInstallation.phase = phase.code;
            }
            if (replaceReason != null) {
                workOrderInstallation.replaceReason = replaceReason.code;
            }
            // Only defined slots with a path are joined, in slot order.
            workOrderInstallation.pictures = getDynamicDisplayPicture();
            // A missing tag is written as the text "null", which the load path turns back into an
            // empty signature.
            workOrderInstallation.signature = binding.ivSignatureLeft.getTag() + ";" + binding.ivSignatureRight.getTag();
            workOrderInstallation.notes = binding.etNote.getText().toString();
            if (cableType != null) {
                workOrderInstallation.cableType = cableType.code;
            }

            workOrderInstallation.cableAmount = binding.etCableQuantity.getText().toString();
            if (mcbType != null) {
                workOrderInstallation.mcbType = mcbType.code;
            }
            if (meterBoxType != null) {
                workOrderInstallation.meterBoxType = meterBoxType.code;
            }

            workOrderInstallation.contractNo = binding.etContractNo.getText().toString();
            workOrderInstallation.updateTime = new Date();
            // installInfo, materials and labors are re-serialized from the in-memory state on each
            // save.
            workOrderInstallation.installInfo = JsonHelper.toJson(installInformation);
            workOrderInstallation.materials = JsonHelper.toJson(this.materialList);
            workOrderInstallation.labors = JsonHelper.toJson(this.laborList);
            // A null id means the order has not been stored yet, so it is inserted and the
            // insert-id observer records the new id; otherwise the existing row is updated.
            if (workOrderInstallation.id == null) {
                vm.insertInstallationWorkOrder(workOrderInstallation);
            } else {
                vm.updateInstallationWorkOrder(workOrderInstallation);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Resolves the reply's meter type by name. On a match, the picker is disabled and the name is
     * greyed; an empty or unmatched name re-enables the picker and clears the selection.
     */
    private void updateMeterType(String strMeterType) {
        if (StringUtils.isNotEmpty(strMeterType)) {
            DictCode dictCode = DictCodeRepository.getInstance().getByName(DictCode.MeterType, strMeterType);
            if (dictCode != null) {
                binding.clMeterType.setEnabled(false);
                binding.tvMeterType.setText(dictCode.name);
                binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                meterType = dictCode;
            } else {
                binding.clMeterType.setEnabled(true);
                binding.tvMeterType.setText("");
                binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                meterType = null;
            }
        } else {
            binding.clMeterType.setEnabled(true);
            binding.tvMeterType.setText("");
            binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            meterType = null;
        }
        // The PT and CT rows follow the looked-up type, as they follow a picked one.
        controlPtCtShow();
    }

    /**
     * Resolves the reply's comm type by name; a match locks the picker and sets the SIM field as
     * the picker would. With an empty or unmatched name, the SIM field is left editable without
     * its star, unlike a picked non-gprsMark type, which disables it.
     */
    private void updateCommType(String strCommType) {
        if (StringUtils.isNotEmpty(strCommType)) {
            DictCode dictCode = DictCodeRepository.getInstance().getByName(DictCode.CommType, strCommType);
            if (dictCode != null) {
                binding.clNewCommType.setEnabled(false);
                binding.tvNewCommType.setText(dictCode.name);
                binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                newCommType = dictCode;
                if (gprsMark.equals(dictCode.code)) {
                    binding.tvSimStar.setVisibility(View.VISIBLE);
                    binding.etSimNo.setEnabled(true);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
                } else {
                    binding.tvSimStar.setVisibility(View.GONE);
                    binding.etSimNo.setEnabled(false);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                }
            } else {
                binding.clNewCommType.setEnabled(true);
                binding.tvNewCommType.setText("");
                binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                newCommType = null;
                binding.tvSimStar.setVisibility(View.GONE);
                binding.etSimNo.setEnabled(true);
                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
            }
        } else {
            binding.clNewCommType.setEnabled(true);
            binding.tvNewCommType.setText("");
            binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            newCommType = null;
            binding.tvSimStar.setVisibility(View.GONE);
            binding.etSimNo.setEnabled(true);
            binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
        }
    }

    /**
     * Always overwrites the SIM field, clearing it when the reply has no SIM.
     */
    private void updateSIMNo(String strSIMNo) {
        if (StringUtils.isNotEmpty(strSIMNo)) {
            binding.etSimNo.setText(strSIMNo);
        } else {
            binding.etSimNo.setText("");
        }
    }

    /**
     * Resolves the reply's phase by name, locking the picker on a match and clearing and unlocking
     * it otherwise.
     */
    private void updatePhase(String strPhase) {
        if (StringUtils.isNotEmpty(strPhase)) {
            DictCode dictCode = DictCodeRepository.getInstance().getByName(DictCode.phase, strPhase);
            if (dictCode != null) {
                binding.clPhase.setEnabled(false);
                binding.tvPhase.setText(dictCode.name);
                binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                phase = dictCode;
            } else {
                binding.clPhase.setEnabled(true);
                binding.tvPhase.setText("");
                binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                phase = null;
            }
        } else {
            binding.clPhase.setEnabled(true);
            binding.tvPhase.setText("");
            binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            phase = null;
        }
    }

    /**
     * Displays the seal fields that belong to the current customer type.
     */
    private void updateCustomerType() {
        // Industry shows every seal row; residential shows all of them except CT and VT; any other
        // type hides them all. A null customerType makes the code comparison throw, which is
        // caught and logged with visibility unchanged.
        try {
            //If is industry
            if (customerType.code.equals(customerTypeIndustry)) {
                binding.tvEsdSeal.setVisibility(View.VISIBLE);
                binding.tvEsdSealStar.setVisibility(View.VISIBLE);
                binding.clEsdSeal.setVisibility(View.VISIBLE);
                binding.tvMcbSeal.setVisibility(View.VISIBLE);
                binding.clMcbSeal.setVisibility(View.VISIBLE);
                binding.tvCubSeal.setVisibility(View.VISIBLE);
                binding.clCubSeal.setVisibility(View.VISIBLE);
                binding.tvMSeal.setVisibility(View.VISIBLE);
                binding.clMSeal.setVisibility(View.VISIBLE);
                binding.tvCtSeal.setVisibility(View.VISIBLE);
                binding.clCtSeal.setVisibility(View.VISIBLE);
                binding.tvVtSeal.setVisibility(View.VISIBLE);
                binding.clVtSeal.setVisibility(View.VISIBLE);
                binding.tvStSeal.setVisibility(View.VISIBLE);
                binding.clStSeal.setVisibility(View.VISIBLE);
                binding.tvWrSeal.setVisibility(View.VISIBLE);
                binding.clWrSeal.setVisibility(View.VISIBLE);
                binding.tvExtraSeal1.setVisibility(View.VISIBLE);
                binding.clExtraSeal1.setVisibility(View.VISIBLE);
                binding.tvExtraSeal2.setVisibility(View.VISIBLE);
                binding.clExtraSeal2.setVisibility(View.VISIBLE);
                binding.tvExtraSeal3.setVisibility(View.VISIBLE);
                binding.clExtraSeal3.setVisibility(View.VISIBLE);
                binding.tvExtraSeal4.setVisibility(View.VISIBLE);
                binding.clExtraSeal4.setVisibility(View.VISIBLE);
                binding.tvExtraSeal5.setVisibility(View.VISIBLE);
                binding.clExtraSeal5.setVisibility(View.VISIBLE);
            } else {
                //If is residential
                if (customerType.code.equals(customerTypeResidential)) {
                    binding.tvEsdSeal.setVisibility(View.VISIBLE);
                    binding.tvEsdSealStar.setVisibility(View.VISIBLE);
                    binding.clEsdSeal.setVisibility(View.VISIBLE);
                    binding.tvMcbSeal.setVisibility(View.VISIBLE);
                    binding.clMcbSeal.setVisibility(View.VISIBLE);
                    binding.tvCubSeal.setVisibility(View.VISIBLE);
                    binding.clCubSeal.setVisibility(View.VISIBLE);
                    binding.tvMSeal.setVisibility(View.VISIBLE);
                    binding.clMSeal.setVisibility(View.VISIBLE);
                    binding.tvCtSeal.setVisibility(View.GONE);
                    binding.clCtSeal.setVisibility(View.GONE);
                    binding.tvVtSeal.setVisibility(View.GONE);
                    binding.clVtSeal.setVisibility(View.GONE);
                    binding.tvStSeal.setVisibility(View.VISIBLE);
                    binding.clStSeal.setVisibility(View.VISIBLE);
                    binding.tvWrSeal.setVisibility(View.VISIBLE);
                    binding.clWrSeal.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal1.setVisibility(View.VISIBLE);
                    binding.clExtraSeal1.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal2.setVisibility(View.VISIBLE);
                    binding.clExtraSeal2.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal3.setVisibility(View.VISIBLE);
                    binding.clExtraSeal3.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal4.setVisibility(View.VISIBLE);
                    binding.clExtraSeal4.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal5.setVisibility(View.VISIBLE);
                    binding.clExtraSeal5.setVisibility(View.VISIBLE);
                } else {
                    binding.tvEsdSeal.setVisibility(View.GONE);
                    binding.tvEsdSealStar.setVisibility(View.GONE);
                    binding.clEsdSeal.setVisibility(View.GONE);
                    binding.tvMcbSeal.setVisibility(View.GONE);
                    binding.clMcbSeal.setVisibility(View.GONE);
                    binding.tvCubSeal.setVisibility(View.GONE);
                    binding.clCubSeal.setVisibility(View.GONE);
                    binding.tvMSeal.setVisibility(View.GONE);
                    binding.clMSeal.setVisibility(View.GONE);
                    binding.tvCtSeal.setVisibility(View.GONE);
                    binding.clCtSeal.setVisibility(View.GONE);
                    binding.tvVtSeal.setVisibility(View.GONE);
                    binding.clVtSeal.setVisibility(View.GONE);
                    binding.tvStSeal.setVisibility(View.GONE);
                    binding.clStSeal.setVisibility(View.GONE);
                    binding.tvWrSeal.setVisibility(View.GONE);
                    binding.clWrSeal.setVisibility(View.GONE);
                    binding.tvExtraSeal1.setVisibility(View.GONE);
                    binding.clExtraSeal1.setVisibility(View.GONE);
                    binding.tvExtraSeal2.setVisibility(View.GONE);
                    binding.clExtraSeal2.setVisibility(View.GONE);
                    binding.tvExtraSeal3.setVisibility(View.GONE);
                    binding.clExtraSeal3.setVisibility(View.GONE);
                    binding.tvExtraSeal4.setVisibility(View.GONE);
                    binding.clExtraSeal4.setVisibility(View.GONE);
                    binding.tvExtraSeal5.setVisibility(View.GONE);
                    binding.clExtraSeal5.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks for fine location permission first; otherwise it reads the position at once.
     */
    private void getGPSValue() {
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
        } else {
            getGPSLatLgtValue();
        }
    }

    /**
     * Uses the bound service's location when there is one, formatted as longitude,latitude with
     * six decimals. Without it, the order's stored coordinates are shown when both exist;
     * otherwise a warning appears and the field is emptied. Focus is turned off while deciding and
     * restored after the fallback, or when the warning is confirmed.
     */
    private void getGPSLatLgtValue() {
        try {
            Location location = null;
            if (gpsMonitoringService != null) {
                location = gpsMonitoringService.getLocation();
            }

            StringBuffer sb = new StringBuffer();
            if (location == null) {
                binding.etLocation.setFocusable(false);
                binding.etLocation.setFocusableInTouchMode(false);
                if (workOrderInstallation != null && !TextUtils.isEmpty(workOrderInstallation.longitude) && !TextUtils.isEmpty(workOrderInstallation.latitude)) {
                    sb.append(workOrderInstallation.longitude);
                    sb.append(",");
                    sb.append(workOrderInstallation.latitude);
                    binding.etLocation.setFocusable(true);
                    binding.etLocation.setFocusableInTouchMode(true);
                } else {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.get_location_failed), new MessageDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.etLocation.setFocusable(true);
                            binding.etLocation.setFocusableInTouchMode(true);
                        }
                    });
                }

                binding.etLocation.setText(sb);
            } else {
                // Locale.US keeps "." as the decimal mark, which the comma split in saveWorkOrder
                // relies on. For example, longitude 103.8198 and latitude 1.3521 give
                // "103.819800,1.352100".
                binding.etLocation.setText(String.format(Locale.US, "%.6f,%.6f", location.getLongitude(), location.getLatitude()));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Continues the action whose permission request just finished, based on the request code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent;
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION:
                // The grant state is re-read with checkPermission instead of grantResults.
                if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                    break;
                } else {
                    getGPSLatLgtValue();
                }
                break;
            // Camera codes first check the permission again through showMessageDialog, then
            // relaunch the same scan or capture.
            case REQ_SCAN_NEW_METER:
                if (showMessageDialog()) {
                    break;
                }
                arlScanNewMeterNo.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_OLD_METER:
                if (showMessageDialog()) {
                    break;
                }
                arlScanOldMeterNo.launch(new Intent(this, CaptureActivity.class));
                break;

            case REQ_PICTURE_ONE:
                if (showMessageDialog()) {
                    break;
                }
                // initPictureIntent runs again so that pictureFilePath points at this slot's file
                // before the launch.
                intent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(intent);
                break;
            case REQ_PICTURE_TWO:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(intent);
                break;
            case REQ_PICTURE_THREE:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(intent);
                break;
            case REQ_PICTURE_FOUR:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(intent);
                break;
            case REQ_PICTURE_FIVE:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(intent);
                break;
            case REQ_PICTURE_SIX:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(intent);
                break;
            case REQ_PICTURE_SEVEN:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(intent);
                break;
            case REQ_PICTURE_EIGHT:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(intent);
                break;
            case REQ_PICTURE_NINE:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(intent);
                break;
            case REQ_PICTURE_TEN:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(intent);
                break;
            case REQ_PICTURE_ELEVEN:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(intent);
                break;
            case REQ_PICTURE_TWELVE:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(intent);
                break;
            // Seal scan codes relaunch their own seal's launcher, so the result fills the field
            // that was tapped.
            case REQ_SCAN_ESD_SEAL:
                if (showMessageDialog()) {
                    break;
                }
                arlScanEsdSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_MCB_SEAL:
                if (showMessageDialog()) {
                    break;
                }
                arlScanMcbSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_CUB_SEAL:
                if (showMessageDialog()) {
                    break;
                }
                arlScanCubSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_CT_SEAL:
                if (showMessageDialog()) {
                    break;
                }
                arlScanCtSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_VT_SEAL:
                if (showMessageDialog()) {
                    break;
                }
                arlScanVtSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_EXTRA_SEAL_1:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal1.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_EXTRA_SEAL_2:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal2.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_EXTRA_SEAL_3:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal3.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_EXTRA_SEAL_4:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal4.launch(new Intent(this, CaptureActivity.class));
                break;
            case REQ_SCAN_EXTRA_SEAL_5:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal5.launch(new Intent(this, CaptureActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Returns true after warning when the camera is still not allowed, so the caller skips the
     * launch.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * For each defined slot marked required with "1", a missing path blocks Confirm and names the
     * picture. Staging skips these checks because they require isConfirm.
     */
    public boolean onDynamicPictureValidate() {
        String[] pictureNames = new String[]{getString(R.string.picture1), getString(R.string.picture2), getString(R.string.picture3), getString(R.string.picture4)
                , getString(R.string.picture5), getString(R.string.picture6), getString(R.string.picture7), getString(R.string.picture8)
                , getString(R.string.picture9), getString(R.string.picture10), getString(R.string.picture11), getString(R.string.picture12)
        };
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                if ("1".equals(pictureDefineList.get(i).isRequired)) {
                    if (StringUtils.isEmpty((String) pictureImageViews[i].getTag()) && isConfirm) {
                        MessageDialog.warning(getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), pictureNames[i]), null);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Joins the paths of defined slots with ";" and skips empty ones. For example, photos in slots
     * 1 and 3 only give ".../1.jpg;.../3.jpg", which is why loading maps paths back by file name.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder sb = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String path = (String) pictureImageViews[i].getTag();
                    if (path != null && !path.isEmpty()) {
                        sb.append(path).append(";");
                    }
                }
            }
            // The trailing separator is removed, and an empty result stays "".
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ';') {
                sb.setLength(sb.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return sb.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A bind is requested on every start. The matching unbind in onStop is guarded by
        // isBindRequested so that unbindService is called only for a bind that was accepted.
        isBindRequested = bindService(new Intent(this, GPSMonitoringService.class), conn, BIND_AUTO_CREATE);
    }

    /**
     * Unbinds only a bind that onStart actually got, then resets both flags.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isBindRequested) {
            unbindService(conn);
            isBindRequested = false;
            isServiceBound = false;
        }
    }

    /**
     * Goes through onBackButtonClick first, so the caller gets RESULT_OK, as with the toolbar
     * arrow.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * The result is OK with an empty intent whether or not the order was saved.
     */
    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Reuses the dialog if it exists and shows it only when it is not already added, so repeated
     * calls show one dialog.
     */
    private void showProgressDialog() {
        try {
            if (null == progressDialog) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Closes the dialog only when it is visible, and then drops it; a dialog that is not yet
     * visible is kept.
     */
    private void cancelProgressDialog() {
        try {
            if (null != progressDialog && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * After the user confirms, this closes any waiting dialog, logs out through AccountViewModel,
     * finishes every activity in the task and opens the login screen.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();

                new ViewModelProvider(MeterReplaceActivity.this).get(AccountViewModel.class).logout();

                finishAffinity(); // 当前任务中的activity都结束掉
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }
}
