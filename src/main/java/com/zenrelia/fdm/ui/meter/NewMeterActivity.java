/*
 * Builds the installation order form from the launching intent. Each view is bound either to a
 * field of the WorkOrderInstallation or to a DictCode held in this activity, and saveWorkOrder
 * writes them all back. User actions go out through activity-result launchers for the scanner, the
 * camera or gallery chooser and the signature screen, whose callbacks fill the views, and through
 * WorkOrderViewModel calls whose LiveData observers, registered in onCreate, update the form.
 * Twelve photo slots are held in parallel arrays indexed alike, and the i-th PictureDefine drives
 * slot i for display, the required check and the saved path list. The GPS service is bound in
 * onStart and unbound in onStop, and its location is read only when the user taps the location
 * field's end icon.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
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
import com.zenrelia.fdm.databinding.ActivityInstallationNewBinding;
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
import java.util.stream.Collectors;

/**
 * Screen for filling in a new-meter installation work order that arrives as JSON in the
 * "workOrder" extra, or is made for the consumer in the "consumer" extra. The user picks
 * dictionary values and can look up the meter by number to prefill its details and seals. The
 * user also adds material and labor lines, takes up to twelve site photos and two signatures,
 * and then either submits or stages the order. Submitting runs every check in validateWorkOrder.
 * Staging runs only the location format check.
 */
public class NewMeterActivity extends BaseActivity {

    private static final String TAG = "NewMeterActivity";
    private ActivityInstallationNewBinding binding;
    /**
     * Request codes handed to requestPermissions when camera permission is missing.
     * onRequestPermissionsResult switches on the same value to relaunch the scanner or camera that
     * was blocked, so each code must stay unique and distinct from
     * REQUEST_CODE_ACCESS_FINE_LOCATION.
     */
    private final int REQ_SCAN_NEW_METER = 8001;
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
    /**
     * The seal scan codes continue the same numbering after the twelve picture codes, 8014 to
     * 8023, so one switch in onRequestPermissionsResult can tell every camera request apart.
     */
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
     * Slot numbers 1 to 12 passed to initPictureIntent, which names the photo file after them;
     * slot 3, for example, writes 3.jpg in the order's picture folder.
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
    private WorkOrderViewModel vm;
    /**
     * Path of the file made by the latest initPictureIntent call. The camera result callback reads
     * and rewrites this single field, so it always refers to whichever slot was launched most
     * recently.
     */
    private String pictureFilePath;
    /**
     * Launchers are fields built in onCreate because registerForActivityResult has to be called
     * before the activity reaches the started state; click handlers and the permission callback
     * only call launch on them.
     */
    private ActivityResultLauncher arlScanNewMeterNo;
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
     * Parallel arrays over the twelve photo slots, filled in onCreate in slot order. Index i in
     * each array is the same slot and matches pictureDefineList.get(i).
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;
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
    /**
     * The order being edited. onCreate fills it from the intent, and saveWorkOrder overwrites it
     * field by field from the views before handing it to the view model.
     */
    private WorkOrderInstallation workOrderInstallation;
    /**
     * Holds the two tariff codes; it travels as a JSON string inside
     * workOrderInstallation.installInfo and is re-serialised on each save.
     */
    private InstallInformation installInformation;
    /**
     * Current choice for each dictionary field. Null means nothing has been chosen, and
     * saveWorkOrder then leaves the order's stored code unchanged for that field.
     */
    private DictCode customerType;
    private DictCode currentTariff;
    private DictCode recommendTariff;
    private DictCode commType;
    private DictCode meterType;
    private DictCode phase;
    private DictCode CT;
    private DictCode PT;
    /**
     * Seal times picked through DateTimeDialog or set from a meter lookup. saveWorkOrder reads the
     * date text views rather than these fields, so the fields mainly seed each dialog's starting
     * value.
     */
    private LocalDateTime esdDateTime;
    private LocalDateTime mcbDateTime;
    private LocalDateTime cubDateTime;
    private LocalDateTime ctDateTime;
    private LocalDateTime vtDateTime;
    /**
     * ST seal year and quarter are kept as plain text, not as a date, and default to empty when
     * the order has none.
     */
    private String stSealYear;
    private String stSealQuarter;
    private LocalDateTime wrDateTime;
    private LocalDateTime mDateTime;
    private LocalDateTime extraDateTime1;
    private LocalDateTime extraDateTime2;
    private LocalDateTime extraDateTime3;
    private LocalDateTime extraDateTime4;
    private LocalDateTime extraDateTime5;
    /**
     * One pattern, yyyy-MM-dd HH:mm:ss, both parses the stored seal times and formats them into
     * the date views, so the text that saveWorkOrder stores reads back with the same pattern next
     * time.
     */
    private DateTimeFormatter formatter;
    private DictCode cableType;
    private DictCode mcbType;
    private DictCode meterBoxType;
    /**
     * Set by conn when the service connects and cleared on disconnect; getGPSLatLgtValue treats a
     * null service the same as having no location.
     */
    private GPSMonitoringService gpsMonitoringService;   //服务对象
    /**
     * Value 1, well below the 8001 to 8023 camera codes, so the permission callback can tell a
     * location request from a camera one.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 0x01;
    private boolean isServiceBound = false;  //绑定状态
    /**
     * True for submit and false for staging. Each save button sets it before validateWorkOrder
     * runs, and the save status observer reads it again when the result arrives to choose between
     * closing the screen and showing a staging message.
     */
    private Boolean isConfirm = true;
    /**
     * Extras telling SignatureActivity which of the two signatures is being drawn and for which
     * kind of order.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installation";
    /**
     * Picture definitions for this order kind, loaded once in onCreate. Its size decides how many
     * photo slots show and are checked and saved; an entry past the twelfth would index beyond the
     * slot arrays.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * Material id, as text, mapped to its stock detail. It is null until the view model's material
     * list arrives, and the add button does nothing while it is null.
     */
    private Map<String, MaterialDetail> materialMap;
    /**
     * Reloaded from LaborRepository on every labor pick and every add, so it reflects the
     * repository at that moment.
     */
    private Map<String, Labor> laborMap;
    /**
     * Choices for the material dialog, one DictCode per fetched material, with the id as text for
     * the code and the material name for the name.
     */
    private List<DictCode> materialTypes;
    private DictCode materialType;
    private DictCode laborType;
    /**
     * Keys passed to PictureDefineRepository.list to pick this screen's picture definitions.
     */
    private String WORK_ORDER_TYPE = "01";
    private String WORK_ORDER_BUSINESS_TYPE = "01";
    /**
     * A commType whose code equals gprsMark enables and stars the SIM field and makes a SIM number
     * required on submit.
     */
    private String gprsMark = "01";
    /**
     * The two customer type codes that show seal rows and require an ESD seal on submit; any other
     * type hides every seal row.
     */
    private String customerTypeResidential = "01";
    private String customerTypeIndustry = "03";
    private MaterialViewAdapter materialViewAdapter;//物料展示适配器
    /**
     * Material lines shown by materialViewAdapter. onCreate replaces this list from the order's
     * JSON before the adapter is built over it, and the add handler appends to it and notifies the
     * adapter.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    private LaborViewAdapter laborViewAdapter;//人工费展示适配器
    /**
     * Labor lines shown by laborViewAdapter, restored from the order's JSON in the same way as
     * materialList.
     */
    private List<Labor> laborList = new ArrayList<>();
    //互感器相关
    private String CTMark = "02002005";//互感器标识
    /**
     * A meterType whose other field equals CTMark or CTVTMark shows the PT and CT rows and makes
     * both picks required on submit.
     */
    private String CTVTMark = "02002006";//互感器标识
    /**
     * Shared waiting dialog. cancelProgressDialog sets it back to null after closing, so the next
     * show builds a new one.
     */
    private WaitingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try; an exception at any step is logged and the remaining
        // steps are skipped.
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // An order from the list arrives as JSON, and its installInfo field is a second JSON
            // string nested inside it. getExtras() is read without a null check, so the activity
            // is expected to be started with at least one extra.
            if (intent.getExtras().containsKey("workOrder")) {
                String strObj = intent.getStringExtra("workOrder");
                workOrderInstallation = JsonHelper.fromJson(strObj, WorkOrderInstallation.class);
                installInformation = JsonHelper.fromJson(workOrderInstallation.installInfo, InstallInformation.class);
            }
            // From a consumer: a new order of its own, inserted by the first save.
            if (intent.getExtras().containsKey("consumer")) {
                Consumer consumer = JsonHelper.fromJson(intent.getStringExtra("consumer"), Consumer.class);
                workOrderInstallation = new WorkOrderInstallation();
                workOrderInstallation.type = WorkOrderType.NEW_METER.getCode();
                // A fresh id without separators. It also names the order's photo folder in
                // initPictureIntent and is passed to SignatureActivity.
                workOrderInstallation.workId = UuidUtil.getRandomUuidWithoutSeparator();
                // A new order starts as not started; saveWorkOrder sets the real status when
                // either button saves it.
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
                // The signed-in user's number becomes both the creator and the app user of the new
                // order.
                workOrderInstallation.createUser = FdmApplication.getInstance().getCurrentUser().userNo;
                workOrderInstallation.appUser = workOrderInstallation.createUser;
                workOrderInstallation.createTime = new Date();
                // The order is made locally, so its download time is the same instant as its
                // creation time.
                workOrderInstallation.downloadTime = workOrderInstallation.createTime;
            }
            // Covers the consumer path, where no installInfo was parsed, and a parse that gave
            // null, so saveWorkOrder can always write the tariffs into it.
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }

            // Stored material and labor lines are restored here, before the adapters are built
            // over materialList and laborList further down.
            if (StringUtils.isNotEmpty(workOrderInstallation.materials)) {
                materialList = JsonHelper.toList(workOrderInstallation.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.labors)) {
                laborList = JsonHelper.toList(workOrderInstallation.labors, Labor.class);
            }
            // The binding is inflated only after the order is known, because every later step
            // reads both the binding and workOrderInstallation.
            binding = ActivityInstallationNewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());


            // Slot views are gathered in slot order so that index i in each array is slot i + 1
            // and lines up with pictureDefineList.get(i).
            pictureImageViews = new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3, binding.ivPicture4, binding.ivPicture5,
                    binding.ivPicture6, binding.ivPicture7, binding.ivPicture8, binding.ivPicture9, binding.ivPicture10,
                    binding.ivPicture11, binding.ivPicture12};
            pictureImageButtons = new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3, binding.btnPicture4, binding.btnPicture5,
                    binding.btnPicture6, binding.btnPicture7, binding.btnPicture8, binding.btnPicture9, binding.btnPicture10,
                    binding.btnPicture11, binding.btnPicture12};
            pictureNoteTextViews = new TextView[]{binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note, binding.tvPicture4Note, binding.tvPicture5Note,
                    binding.tvPicture6Note, binding.tvPicture7Note, binding.tvPicture8Note, binding.tvPicture9Note, binding.tvPicture10Note,
                    binding.tvPicture11Note, binding.tvPicture12Note};
            pictureStarTextViews = new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star, binding.tvPicture4Star, binding.tvPicture5Star,
                    binding.tvPicture6Star, binding.tvPicture7Star, binding.tvPicture8Star, binding.tvPicture9Star, binding.tvPicture10Star,
                    binding.tvPicture11Star, binding.tvPicture12Star};
            pictureTextViews = new TextView[]{binding.tvPicture1, binding.tvPicture2, binding.tvPicture3, binding.tvPicture4, binding.tvPicture5,
                    binding.tvPicture6, binding.tvPicture7, binding.tvPicture8, binding.tvPicture9, binding.tvPicture10,
                    binding.tvPicture11, binding.tvPicture12};

            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // A fresh ESD seal time defaults to now, while every other seal time stays null until
            // set, so on a new order only the ESD date shows a value.
            esdDateTime = StringUtils.isNotEmpty(workOrderInstallation.esdSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.esdSealTime, formatter) : LocalDateTime.now();
            mcbDateTime = StringUtils.isNotEmpty(workOrderInstallation.mcbSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.mcbSealTime, formatter) : null;
            cubDateTime = StringUtils.isNotEmpty(workOrderInstallation.cubSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.cubSealTime, formatter) : null;
            mDateTime = StringUtils.isNotEmpty(workOrderInstallation.mSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.mSealTime, formatter) : null;
            ctDateTime = StringUtils.isNotEmpty(workOrderInstallation.ctSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.ctSealTime, formatter) : null;
            vtDateTime = StringUtils.isNotEmpty(workOrderInstallation.vtSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.vtSealTime, formatter) : null;
            // ST year and quarter are copied as text; a null stored value shows as empty.
            stSealYear = workOrderInstallation.stSealYear != null ? workOrderInstallation.stSealYear : "";
            stSealQuarter = workOrderInstallation.stSealQuarter != null ? workOrderInstallation.stSealQuarter : "";
            wrDateTime = StringUtils.isNotEmpty(workOrderInstallation.wrSealTime) ?
                    LocalDateTime.parse(workOrderInstallation.wrSealTime, formatter) : null;
            extraDateTime1 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal1Time) ?
                    LocalDateTime.parse(workOrderInstallation.extraSeal1Time, formatter) : null;
            extraDateTime2 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal2Time) ?
                    LocalDateTime.parse(workOrderInstallation.extraSeal2Time, formatter) : null;
            extraDateTime3 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal3Time) ?
                    LocalDateTime.parse(workOrderInstallation.extraSeal3Time, formatter) : null;
            extraDateTime4 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal4Time) ?
                    LocalDateTime.parse(workOrderInstallation.extraSeal4Time, formatter) : null;
            extraDateTime5 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal5Time) ?
                    LocalDateTime.parse(workOrderInstallation.extraSeal5Time, formatter) : null;

            binding.toolbar.setTitle(getString(R.string.new_meter));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Up navigation closes the screen through onBackButtonClick, which finishes with
            // RESULT_OK.
            binding.toolbar.setNavigationOnClickListener(view -> {
                onBackButtonClick();
            });
            // 判断勘察子系统是否启用
            if (!ConfigRepository.getInstance().checkSysConfig("Survey")) {
                // When the Survey subsystem is off the survey link is hidden, so its click handler
                // below is unreachable.
                binding.tvLinkSurveyView.setVisibility(View.GONE);
                binding.tvLinkSurveyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            // Tapping a photo slot drops focus from any focused EditText and hides the keyboard.
            // Returning false lets the tap go on to the slot's click listener.
            View.OnTouchListener touchListener = (view, motionEvent) -> {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            };
            //读取工单动态显示图片
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            // Only the first pictureDefineList.size() slots are turned visible, each showing its
            // definition's description as the note and a star when isRequired is "1". Slots past
            // the list stay as the layout declares them.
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

            // 基本资料
            binding.etOrganization.setText(workOrderInstallation.orgName);
            binding.etTransformerNo.setText(workOrderInstallation.transformer);
            binding.etConsumerNo.setText(workOrderInstallation.consumerNo);
            binding.etConsumerName.setText(workOrderInstallation.consumerName);
            // The watcher on tvCustomerType is added just below this first setText, so
            // updateCustomerType is called directly here to show the seal rows for the stored
            // type.
            if (StringUtils.isNotEmpty(workOrderInstallation.consumerType)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.CustomerType, workOrderInstallation.consumerType);
                if (dc != null) {
                    binding.tvCustomerType.setText(dc.name);
                    customerType = dc;
                    updateCustomerType();
                }
            }
            // Any later change to tvCustomerType's text reruns updateCustomerType. The customer
            // type dialog sets the customerType field before the text, so the rows follow the new
            // choice.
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
            // Tariffs are stored in installInformation rather than on the order itself; a code
            // missing from the dictionary leaves the field blank and the choice null.
            if (StringUtils.isNotEmpty(installInformation.currentTariff)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.Tariff, installInformation.currentTariff);
                if (dc != null) {
                    binding.tvCurrentTariff.setText(dc.name);
                    currentTariff = dc;
                }
            }
            if (StringUtils.isNotEmpty(installInformation.recommendTariff)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.Tariff, installInformation.recommendTariff);
                if (dc != null) {
                    binding.tvRecommendTariff.setText(dc.name);
                    recommendTariff = dc;
                }
            }
            binding.etMeterNo.setText(workOrderInstallation.newMeter);
            // Looks up the typed meter number. The result arrives in the getMeterSealDetail
            // observer, which fills meter type, comm type, SIM, phase and seals and then closes
            // the waiting dialog.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // An empty meter number shows a warning instead, and confirming it puts focus
                    // back on the field.
                    if (!binding.etMeterNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterOtherInfo(binding.etMeterNo.getText().toString(), AssetType.METER.getCode());
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.meter_no)), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMeterNo.requestFocus();
                                    }
                                });
                    }
                }
            });
            // controlPtCtShow reads the meterType field, so it runs only after the stored type has
            // been resolved and assigned.
            if (StringUtils.isNotEmpty(workOrderInstallation.newMeterType)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.MeterType, workOrderInstallation.newMeterType);
                if (dc != null) {
                    binding.tvMeterType.setText(dc.name);
                    meterType = dc;
                    // PT和CT
                    controlPtCtShow();
                }
            }
            // PT and CT are restored whatever the meter type; their rows stay hidden unless
            // controlPtCtShow showed them above.
            if (StringUtils.isNotEmpty(workOrderInstallation.pt)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.PT, workOrderInstallation.pt);
                if (dc != null) {
                    binding.tvPtSelect.setText(dc.name);
                    PT = dc;
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.ct)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.CT, workOrderInstallation.ct);
                if (dc != null) {
                    binding.tvCtSelect.setText(dc.name);
                    CT = dc;
                }
            }

            // Shown as longitude,latitude, the same order saveWorkOrder splits back on the comma.
            if (StringUtils.isNotEmpty(workOrderInstallation.longitude) && StringUtils.isNotEmpty(workOrderInstallation.latitude)) {
                binding.etLocation.setText(workOrderInstallation.longitude + "," + workOrderInstallation.latitude);
            }
            binding.etSimNo.setText(workOrderInstallation.newSim);
            // The SIM field is enabled and starred only for the gprsMark comm type; any other
            // stored type greys it out but keeps its text.
            if (StringUtils.isNotEmpty(workOrderInstallation.commType)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.CommType, workOrderInstallation.commType);
                if (dc != null) {
                    binding.tvCommType.setText(dc.name);
                    commType = dc;
                    if (gprsMark.equals(commType.code)) {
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
            if (StringUtils.isNotEmpty(workOrderInstallation.phase)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.phase, workOrderInstallation.phase);
                if (dc != null) {
                    binding.tvPhase.setText(dc.name);
                    phase = dc;
                }
            }

            // Each path in the ";"-separated list is loaded into the slot its file name numbers, or
            // the i-th path into slot i when the name is no slot number. A path that can no
            // longer be decoded gives a null bitmap, and fillPhoto then leaves that slot empty
            // with no tag. The path is then missing from the next save.
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                String[] strPictures = workOrderInstallation.pictures.split(";");
                for (int i = 0; i < strPictures.length; i++) {
                    Bitmap bitmap = cropBitmap(strPictures[i]);
                    int slot = PhotoFileUtils.pictureSlot(strPictures[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], bitmap, strPictures[i]);
                }
            }
            // Signatures are stored as left;right paths. A value with no semicolon holds one path:
            // one ending in 1.png is taken as the left signature, any other as the right, and the
            // missing side becomes the text null.
            if (StringUtils.isNotEmpty(workOrderInstallation.signature)) {
                String strSignature = workOrderInstallation.signature;
                if (!strSignature.contains(";")) {
                    if (strSignature.endsWith("1.png")) {
                        strSignature = strSignature + ";null";
                    } else {
                        strSignature = "null;" + strSignature;
                    }
                }
                String[] strSignatures = strSignature.split(";");
                // Decoding the text null finds no image and gives a null bitmap, so fillSignature
                // shows the placeholder for that side.
                Bitmap bitmap = BitmapFactory.decodeFile(strSignatures[0]);
                fillSignature(binding.ivSignatureLeft, bitmap, strSignatures[0]);
                Bitmap bitmap2 = BitmapFactory.decodeFile(strSignatures[1]);
                fillSignature(binding.ivSignatureRight, bitmap2, strSignatures[1]);
            }
            //物料
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (binding.tvMaterial.getText().toString().isEmpty() || binding.etMaterial.getText().toString().isEmpty()) {
                        MessageDialog.warning(
                                getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.material)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMaterial.requestFocus();
                                    }
                                });
                        return;
                    } else {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            //数据格式不正确
                            MessageDialog.warning(getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.material)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etMaterial.requestFocus();
                                        }
                                    });
                            return;
                        } else {
                            // Nothing happens while the material list has not yet arrived from the
                            // view model.
                            if (materialMap != null) {
                                for (MaterialDetail mtd : materialList) {
                                    // Duplicates are found by comparing each listed id, as text,
                                    // with the chosen code, which the material dialog built from
                                    // the same id.
                                    if (String.valueOf(mtd.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // A material whose stock detail has no quantity is not added and
                                // no message is shown.
                                MaterialDetail detail = materialMap.get(materialType.code);
                                if (detail != null && detail.getQuantity() != null) {
                                    try {
                                        Double materialSum = Double.parseDouble(binding.etMaterial.getText().toString());
                                        // Only a quantity strictly above stock is refused; with
                                        // stock 5.0, an entry of 6 is refused and an entry of 5
                                        // passes.
                                        if (detail.getQuantity() < materialSum) {
                                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_max_error), null);
                                            return;
                                        }
                                        // The detail object from materialMap is itself stored in
                                        // the list with the entered quantity as its amount, so
                                        // picking the same material again finds it as a duplicate.
                                        detail.setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));//数量
                                        materialList.add(detail);
                                        materialViewAdapter.notifyDataSetChanged();
                                    } catch (NumberFormatException ex) {
                                        // A parse failure shows the exception message as the
                                        // warning text.
                                        MessageDialog.warning(getSupportFragmentManager(), ex.getMessage(), null);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // The add listener above runs only on a click, by which time this adapter exists.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);// 屏蔽图像闪烁
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();
            //人工费
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (binding.tvLabor.getText().toString().isEmpty() || binding.etLabor.getText().toString().isEmpty()) {
                        MessageDialog.warning(
                                getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.labor)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etLabor.requestFocus();
                                    }
                                });
                        return;
                    } else {
                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            //数据格式不正确
                            MessageDialog.warning(getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etLabor.requestFocus();
                                        }
                                    });
                            return;
                        } else {
                            // laborMap is reloaded on each add rather than reused from the last
                            // pick.
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                for (Labor labor : laborList) {
                                    // Duplicates are matched on laborCode against the chosen
                                    // laborType code.
                                    if (labor.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }
                                Labor newLabor = laborMap.get(laborType.code);
                                // The entered amount is parsed as a double and set on the
                                // repository's Labor object, which is then appended as it is.
                                newLabor.amount = (Double.parseDouble(binding.etLabor.getText().toString()));//数量
                                laborList.add(newLabor);
                                laborViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // Built over laborList after the add listener is set, which is fine since the listener
            // only runs on a later click.
            laborViewAdapter = new LaborViewAdapter(this, laborList);

            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);// 屏蔽图像闪烁
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            // 封签信息
            binding.etEsdSeal.setText(workOrderInstallation.esdSeal);
            binding.tvEsdSealDate.setText(esdDateTime.format(formatter));
            // Each seal date opens a DateTimeDialog at its current value. Confirming sets both the
            // field and its text, and clearing empties both, so the text that saveWorkOrder reads
            // stays in step.
            binding.tvEsdSealDate.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, esdDateTime);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    esdDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvEsdSealDate.setText(esdDateTime.format(formatter));
                });
                dialog.setClearListener(() -> {
                    esdDateTime = null;
                    binding.tvEsdSealDate.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etMcbSeal.setText(workOrderInstallation.mcbSeal);
            // With no stored MCB time, setText(null) leaves the view empty, and saveWorkOrder then
            // stores an empty string for it.
            binding.tvMcbSealDate.setText(mcbDateTime != null ? mcbDateTime.format(formatter) : null);
            // Same picker pattern as the ESD date, started from mcbDateTime, which may be null on
            // a new order.
            binding.tvMcbSealDate.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, mcbDateTime);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    mcbDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvMcbSealDate.setText(mcbDateTime.format(formatter));
                });
                dialog.setClearListener(() -> {
                    mcbDateTime = null;
                    binding.tvMcbSealDate.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etCubSeal.setText(workOrderInstallation.cubSeal);
            // The CUB seal date starts empty unless the order stored one.
            binding.tvCubSealDate.setText(cubDateTime != null ? cubDateTime.format(formatter) : null);
            // Confirm and clear in this dialog update cubDateTime together with its text view.
            binding.tvCubSealDate.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, cubDateTime);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    cubDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvCubSealDate.setText(cubDateTime.format(formatter));
                });
                dialog.setClearListener(() -> {
                    cubDateTime = null;
                    binding.tvCubSealDate.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            // The M and WR seal dates have no picker here; they change only through a meter
            // lookup.
            binding.etMSeal.setText(workOrderInstallation.mSeal);
            binding.tvMSealDate.setText(mDateTime != null ? mDateTime.format(formatter) : null);
            binding.etCtSeal.setText(workOrderInstallation.ctSeal);
            binding.tvCtSealDate.setText(ctDateTime != null ? ctDateTime.format(formatter) : null);
            // The CT seal date picker; its row shows only for the industry customer type.
            binding.tvCtSealDate.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, ctDateTime);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    ctDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvCtSealDate.setText(ctDateTime.format(formatter));
                });
                dialog.setClearListener(() -> {
                    ctDateTime = null;
                    binding.tvCtSealDate.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etVtSeal.setText(workOrderInstallation.vtSeal);
            // The VT seal date is shown for the industry type only, like the CT one.
            binding.tvVtSealDate.setText(vtDateTime != null ? vtDateTime.format(formatter) : null);
            // Confirm and clear in this dialog update vtDateTime together with its text view.
            binding.tvVtSealDate.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, vtDateTime);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    vtDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvVtSealDate.setText(vtDateTime.format(formatter));
                });
                dialog.setClearListener(() -> {
                    vtDateTime = null;
                    binding.tvVtSealDate.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            // ST year and quarter likewise have no picker and come from the stored order or a
            // meter lookup.
            binding.tvStSealYear.setText(stSealYear);
            binding.tvStSealQuarter.setText(stSealQuarter);
            binding.etWrSeal.setText(workOrderInstallation.wrSeal);
            binding.tvWrSealDate.setText(wrDateTime != null ? wrDateTime.format(formatter) : null);
            // The five extra seals each take a number and an optional date; they are shown for
            // both the residential and the industry types.
            binding.etExtraSeal1.setText(workOrderInstallation.extraSeal1);
            binding.tvExtraSeal1Date.setText(extraDateTime1 != null ? extraDateTime1.format(formatter) : null);
            // Picker for extra seal 1, started at extraDateTime1, which is null until a date is
            // set.
            binding.tvExtraSeal1Date.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, extraDateTime1);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime1 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal1Date.setText(extraDateTime1.format(formatter));
                });
                dialog.setClearListener(() -> {
                    extraDateTime1 = null;
                    binding.tvExtraSeal1Date.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etExtraSeal2.setText(workOrderInstallation.extraSeal2);
            binding.tvExtraSeal2Date.setText(extraDateTime2 != null ? extraDateTime2.format(formatter) : null);
            // Picker for extra seal 2; clearing empties both extraDateTime2 and its text.
            binding.tvExtraSeal2Date.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, extraDateTime2);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime2 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal2Date.setText(extraDateTime2.format(formatter));
                });
                dialog.setClearListener(() -> {
                    extraDateTime2 = null;
                    binding.tvExtraSeal2Date.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etExtraSeal3.setText(workOrderInstallation.extraSeal3);
            binding.tvExtraSeal3Date.setText(extraDateTime3 != null ? extraDateTime3.format(formatter) : null);
            // Picker for extra seal 3, following the same confirm and clear pattern.
            binding.tvExtraSeal3Date.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, extraDateTime3);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime3 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal3Date.setText(extraDateTime3.format(formatter));
                });
                dialog.setClearListener(() -> {
                    extraDateTime3 = null;
                    binding.tvExtraSeal3Date.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etExtraSeal4.setText(workOrderInstallation.extraSeal4);
            binding.tvExtraSeal4Date.setText(extraDateTime4 != null ? extraDateTime4.format(formatter) : null);
            // Picker for extra seal 4, following the same confirm and clear pattern.
            binding.tvExtraSeal4Date.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, extraDateTime4);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime4 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal4Date.setText(extraDateTime4.format(formatter));
                });
                dialog.setClearListener(() -> {
                    extraDateTime4 = null;
                    binding.tvExtraSeal4Date.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });
            binding.etExtraSeal5.setText(workOrderInstallation.extraSeal5);
            binding.tvExtraSeal5Date.setText(extraDateTime5 != null ? extraDateTime5.format(formatter) : null);
            // Picker for extra seal 5, the last seal date with a picker of its own.
            binding.tvExtraSeal5Date.setOnClickListener(view -> {
                // 快速点击时不反应
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dialog = new DateTimeDialog(DateTimeDialog.TYPE_DATETIME, null,
                        null, extraDateTime5);
                dialog.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime5 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal5Date.setText(extraDateTime5.format(formatter));
                });
                dialog.setClearListener(() -> {
                    extraDateTime5 = null;
                    binding.tvExtraSeal5Date.setText("");
                });
                dialog.show(getSupportFragmentManager(), null);
            });

            binding.etContractNo.setText(workOrderInstallation.contractNo);
            if (StringUtils.isNotEmpty(workOrderInstallation.cableType)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.CableType, workOrderInstallation.cableType);
                if (dc != null) {
                    binding.tvCableType.setText(dc.name);
                    cableType = dc;
                }
            }
            binding.etCableQuantity.setText(workOrderInstallation.cableAmount);
            if (StringUtils.isNotEmpty(workOrderInstallation.mcbType)) {
                // The MCB type code is resolved in the phase dictionary, which is also the list
                // the MCB type dialog offers.
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.phase, workOrderInstallation.mcbType);
                if (dc != null) {
                    binding.tvMcbType.setText(dc.name);
                    mcbType = dc;
                }
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.meterBoxType)) {
                DictCode dc = DictCodeRepository.getInstance().get(DictCode.MeterBoxType, workOrderInstallation.meterBoxType);
                if (dc != null) {
                    binding.tvMeterBoxType.setText(dc.name);
                    meterBoxType = dc;
                }
            }

            binding.etNote.setText(workOrderInstallation.notes);

            // A rejected order shows its reason inline and, below, in an error dialog when the
            // screen opens; a stored submit error is shown in the same two ways.
            if (workOrderInstallation.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallation.rejectReason);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallation.submitErrorReason);
            }

            // 工单被驳回时弹出提示信息
            if (WorkOrderStatus.getByCode(workOrderInstallation.status) == WorkOrderStatus.REJECT) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason),
                        workOrderInstallation.rejectReason, null);
            }
            if (workOrderInstallation.submitErrorReason != null &&
                    !workOrderInstallation.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason),
                        workOrderInstallation.submitErrorReason, null);
            }

            // Asks for the consumer's last survey by consumer number. The getLastWorkOrderSurvey
            // observer opens SurveyViewActivity or shows an error, and closes this waiting dialog
            // in both cases.
            binding.tvLinkSurveyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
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

            // Pickers of this kind list one dictionary, preselect the current choice and show an
            // info message instead when the dictionary is empty.
            binding.clCustomerType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.CustomerType);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (customerType != null) {
                            dialog.select(customerType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                // The selection's tag carries the DictCode itself. The field is
                                // set before the text so the TextWatcher's call to
                                // updateCustomerType sees the new type.
                                DictCode customerTypes = (DictCode) selection.tag;
                                customerType = customerTypes;
                                binding.tvCustomerType.setText(customerType.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.customer_type)), null);
                    }
                }
            });
            // Current tariff picker; its choice is written to installInformation on save rather
            // than to the order.
            binding.clCurrentTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.Tariff);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (currentTariff != null) {
                            dialog.select(currentTariff);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode tariffs = (DictCode) selection.tag;
                                currentTariff = tariffs;
                                binding.tvCurrentTariff.setText(currentTariff.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.current_tariff)), null);
                    }
                }
            });

            // Recommended tariff picker, listing the same tariff dictionary as the current tariff.
            binding.clRecommendTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.Tariff);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (recommendTariff != null) {
                            dialog.select(recommendTariff);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode tariffs = (DictCode) selection.tag;
                                recommendTariff = tariffs;
                                binding.tvRecommendTariff.setText(recommendTariff.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.recommend_tariff)), null);
                    }
                }
            });
            // Registered during onCreate, as launchers need to be; the scanner can then be started
            // later from the end icon or from the permission callback.
            arlScanNewMeterNo = registerScanResult(binding.etMeterNo);
            binding.etMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Without camera permission, the request carries REQ_SCAN_NEW_METER so the
                    // permission callback can start the scanner once it is granted.
                    if (!checkCameraPermission(REQ_SCAN_NEW_METER)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanNewMeterNo.launch(intent);
                }
            });

            // Meter type picker; a confirmed pick reruns controlPtCtShow, which shows or hides the
            // PT and CT rows.
            binding.clMeterType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.MeterType);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (data != null) {
                            dialog.select(meterType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode meterTypeData = (DictCode) selection.tag;
                                meterType = meterTypeData;
                                binding.tvMeterType.setText(meterType.name);
                                // PT和CT
                                controlPtCtShow();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.meter_type)), null);
                    }
                }
            });
            //互感器
            binding.tvPtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.PT);
                    SelectionDialog dialog = new SelectionDialog(data);
                    if (PT != null) {
                        dialog.select(PT);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            DictCode ptCodes = (DictCode) selection.tag;
                            PT = ptCodes;
                            binding.tvPtSelect.setText(PT.name);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);

                }
            });
            binding.tvCtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.CT);
                    SelectionDialog dialog = new SelectionDialog(data);
                    if (CT != null) {
                        dialog.select(CT);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            DictCode ctCodes = (DictCode) selection.tag;
                            CT = ctCodes;
                            binding.tvCtSelect.setText(CT.name);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);

                }
            });
            // The end icon fills the location from the GPS service, asking for fine location
            // permission first if needed; this handler has no quick-click guard.
            binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    getGPSValue();
                }
            });
            // Comm type picker; the choice also switches the SIM field between enabled and
            // disabled.
            binding.clCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.CommType);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (commType != null) {
                            dialog.select(commType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode commTypePos = (DictCode) selection.tag;
                                commType = commTypePos;
                                binding.tvCommType.setText(commType.name);
                                // Choosing the gprsMark type enables and stars the SIM field; any
                                // other type disables it but keeps its text, which saveWorkOrder
                                // still stores.
                                if (commType != null && gprsMark.equals(commType.code)) {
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
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.comm_type)), null);
                    }
                }
            });

            // Phase picker; a later meter lookup can lock it through updatePhase.
            binding.clPhase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.phase);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (data != null) {
                            dialog.select(phase);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode phasePos = (DictCode) selection.tag;
                                phase = phasePos;
                                binding.tvPhase.setText(phase.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.phase)), null);
                    }
                }
            });
            //物料选择
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = materialTypes;
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (materialType != null) {
                            dialog.select(materialType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode materialPos = (DictCode) selection.tag;
                                materialType = materialPos;
                                binding.tvMaterial.setText(materialType.name);
                                // Shows the chosen material's unit and the stock cap that the add
                                // button later enforces.
                                MaterialDetail detail = materialMap.get(materialType.code);
                                if (detail != null) {
                                    binding.tvMaterialUnit.setText(String.format(" (%s)", detail.getMeasurement()));
                                    binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), detail.getQuantity()));
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                    }
                }
            });
            //人工费选择
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = LaborRepository.getInstance().laborDictCode();
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (laborType != null) {
                            dialog.select(laborType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode laborPos = (DictCode) selection.tag;
                                laborType = laborPos;
                                binding.tvLabor.setText(laborType.name);
                                // laborMap is reloaded so the unit shown matches the repository's
                                // current entry for the chosen code.
                                laborMap = LaborRepository.getInstance().laborMap();
                                Labor labor = laborMap.get(laborType.code);
                                if (labor != null) {
                                    binding.tvLaborUnit.setText(String.format(" (%s)", labor.laborUnit));
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                    }
                }
            });
            // One launcher per slot, each bound to its own image view and delete button, so a
            // photo result lands in the slot that launched it.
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

            //现场照片
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        // When camera permission is missing, REQ_PICTURE_ONE lets the permission
                        // callback start slot 1's chooser once it is granted.
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(openCameraIntent);
                    }
                }
            });
            // The delete button asks first, then resets the slot to the camera icon and clears its
            // tag, which drops its path from the next save.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            // Slot 2 follows the same view-or-take rule, with PICTURE_NO2 naming its file 2.jpg.
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWO)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 2's photo from the form after confirmation.
            binding.btnPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture2, binding.btnPicture2);
                }
            });

            // Slot 3 writes 3.jpg and is resumed by REQ_PICTURE_THREE after a permission request.
            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_THREE)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 3's photo from the form after confirmation.
            binding.btnPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture3, binding.btnPicture3);
                }
            });

            // Slot 4 writes 4.jpg and is resumed by REQ_PICTURE_FOUR after a permission request.
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FOUR)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 4's photo from the form after confirmation.
            binding.btnPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture4, binding.btnPicture4);
                }
            });

            // Slot 5 writes 5.jpg and is resumed by REQ_PICTURE_FIVE after a permission request.
            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FIVE)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 5's photo from the form after confirmation.
            binding.btnPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture5, binding.btnPicture5);
                }
            });

            // Slot 6 writes 6.jpg and is resumed by REQ_PICTURE_SIX after a permission request.
            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SIX)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 6's photo from the form after confirmation.
            binding.btnPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture6, binding.btnPicture6);
                }
            });

            // Slot 7 writes 7.jpg and is resumed by REQ_PICTURE_SEVEN after a permission request.
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 7's photo from the form after confirmation.
            binding.btnPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture7, binding.btnPicture7);
                }
            });

            // Slot 8 writes 8.jpg and is resumed by REQ_PICTURE_EIGHT after a permission request.
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 8's photo from the form after confirmation.
            binding.btnPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture8, binding.btnPicture8);
                }
            });

            // Slot 9 writes 9.jpg and is resumed by REQ_PICTURE_NINE after a permission request.
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_NINE)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 9's photo from the form after confirmation.
            binding.btnPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture9, binding.btnPicture9);
                }
            });

            // Slot 10 writes 10.jpg and is resumed by REQ_PICTURE_TEN after a permission request.
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TEN)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 10's photo from the form after confirmation.
            binding.btnPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture10, binding.btnPicture10);
                }
            });

            // Slot 11 writes 11.jpg and is resumed by REQ_PICTURE_ELEVEN after a permission
            // request.
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 11's photo from the form after confirmation.
            binding.btnPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture11, binding.btnPicture11);
                }
            });

            // Slot 12, the last slot, writes 12.jpg and is resumed by REQ_PICTURE_TWELVE after a
            // permission request.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(NewMeterActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE)) {
                            return;
                        }
                        Intent openCameraIntent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(openCameraIntent);
                    }
                }
            });
            // Deletes slot 12's photo from the form after confirmation.
            binding.btnPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });
            //签名
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent signatureIntent = new Intent(NewMeterActivity.this, SignatureActivity.class);
                    signatureIntent.putExtra("signatureObject", CUSTOMER_SIGN);
                    // SignatureActivity gets the order's workId and kind along with which
                    // signature to draw, and returns the saved image's path.
                    signatureIntent.putExtra("workOrderId", workOrderInstallation.workId);
                    signatureIntent.putExtra("workOrderType", INSTALLATION);
                    arlCustomerSignature.launch(signatureIntent);
                }
            });

            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent signatureIntent = new Intent(NewMeterActivity.this, SignatureActivity.class);
                    signatureIntent.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                    signatureIntent.putExtra("workOrderId", workOrderInstallation.workId);
                    signatureIntent.putExtra("workOrderType", INSTALLATION);
                    arlInstallationSiteSignature.launch(signatureIntent);
                }
            });
            // Scanning a seal only fills its field; unlike the meter scan, it starts no lookup.
            arlScanEsdSeal = registerScanSealResult(binding.etEsdSeal);
            binding.etEsdSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_ESD_SEAL)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanEsdSeal.launch(intent);
                }
            });
            // MCB seal scan, resumed by REQ_SCAN_MCB_SEAL when permission had to be asked for
            // first.
            arlScanMcbSeal = registerScanSealResult(binding.etMcbSeal);
            binding.etMcbSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_MCB_SEAL)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanMcbSeal.launch(intent);
                }
            });
            // CUB seal scan, resumed by REQ_SCAN_CUB_SEAL when permission had to be asked for
            // first.
            arlScanCubSeal = registerScanSealResult(binding.etCubSeal);
            binding.etCubSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_CUB_SEAL)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanCubSeal.launch(intent);
                }
            });
            // CT seal scan; the field is visible only for the industry customer type.
            arlScanCtSeal = registerScanSealResult(binding.etCtSeal);
            binding.etCtSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_CT_SEAL)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanCtSeal.launch(intent);
                }
            });
            // VT seal scan; the field is visible only for the industry customer type.
            arlScanVtSeal = registerScanSealResult(binding.etVtSeal);
            binding.etVtSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_VT_SEAL)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanVtSeal.launch(intent);
                }
            });
            // Extra seal scans 1 to 5 each use their own launcher and request code, so a result
            // fills the field that was tapped.
            arlScanExtraSeal1 = registerScanSealResult(binding.etExtraSeal1);
            binding.etExtraSeal1.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_1)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanExtraSeal1.launch(intent);
                }
            });
            arlScanExtraSeal2 = registerScanSealResult(binding.etExtraSeal2);
            binding.etExtraSeal2.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_2)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanExtraSeal2.launch(intent);
                }
            });
            arlScanExtraSeal3 = registerScanSealResult(binding.etExtraSeal3);
            binding.etExtraSeal3.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_3)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanExtraSeal3.launch(intent);
                }
            });
            arlScanExtraSeal4 = registerScanSealResult(binding.etExtraSeal4);
            binding.etExtraSeal4.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_4)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanExtraSeal4.launch(intent);
                }
            });
            arlScanExtraSeal5 = registerScanSealResult(binding.etExtraSeal5);
            binding.etExtraSeal5.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_EXTRA_SEAL_5)) {
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, CaptureActivity.class);
                    arlScanExtraSeal5.launch(intent);
                }
            });

            // Cable type picker; cable quantity is a free text field saved next to it.
            binding.clCableType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.CableType);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (data != null) {
                            dialog.select(cableType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode cableTypes = (DictCode) selection.tag;
                                cableType = cableTypes;
                                binding.tvCableType.setText(cableType.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.cable_type)), null);
                    }
                }
            });
            // MCB type picker, which lists the phase dictionary.
            binding.clMcbType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.phase);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (data != null) {
                            dialog.select(mcbType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode mcbTypes = (DictCode) selection.tag;
                                mcbType = mcbTypes;
                                binding.tvMcbType.setText(mcbType.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.mcb_type)), null);
                    }
                }
            });
            // Meter box type picker.
            binding.clMeterBoxType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 快速点击时不反应
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> data = DictCodeRepository.getInstance().list(DictCode.MeterBoxType);
                    if (data != null && data.size() != 0) {
                        SelectionDialog dialog = new SelectionDialog(data);
                        if (data != null) {
                            dialog.select(meterBoxType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                DictCode meterBoxTypes = (DictCode) selection.tag;
                                meterBoxType = meterBoxTypes;
                                binding.tvMeterBoxType.setText(meterBoxType.name);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.meter_box_type)), null);
                    }
                }
            });

            // When the note has more lines than it shows, the parent is asked not to take the
            // touch so the note itself scrolls, and ACTION_UP hands touches back. Returning false
            // keeps the EditText's own touch handling.
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (view.getId() == binding.etNote.getId()) {
                        if (canVerticalScroll()) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            // The view model is obtained after all listeners are set; they reach vm only on later
            // clicks or results, by which time it exists.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            vm.getLastWorkOrderSurvey().observe(this, new Observer<GenericResponse<WorkOrderSurvey>>() {
                @Override
                public void onChanged(GenericResponse<WorkOrderSurvey> resp) {
                    // Emissions before the form is built, or with no response, are ignored.
                    if (binding == null || resp == null) {
                        return;
                    }
                    if (resp.status.errorCode != ErrorCode.Success) {
                        cancelProgressDialog();
                        MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                        return;
                    }
                    if (resp.data == null) {
                        cancelProgressDialog();
                        MessageDialog.error(getSupportFragmentManager(), getString(R.string.no_survey_record), null);
                        return;
                    }
                    Intent intent = new Intent(NewMeterActivity.this, SurveyViewActivity.class);
                    intent.putExtra("workOrderSurvey", JsonHelper.toJson(resp.data));
                    startActivity(intent);
                    cancelProgressDialog();
                }
            });
            // The id of an order inserted by the first save, so later saves update that row.
            vm.getLastInsertId().observe(this, new Observer<GenericResponse<Integer>>() {
                @Override
                public void onChanged(GenericResponse<Integer> resp) {
                    // While this id is set, saveWorkOrder updates the inserted row instead of
                    // inserting another.
                    workOrderInstallation.id = resp.data;
                }
            });
            // Receives the outcome of each save and reenables both save buttons whatever it is, so
            // a failed save can be retried.
            vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if (binding == null || resp == null) {
                        return;
                    }
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);
                    if (resp.status.errorCode != ErrorCode.Success) {
                        // An expired login gets its own message; other failures show the status
                        // text.
                        if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                        }
                        return;
                    } else {
                        // 提交成功后关闭当前页面，暂存成功则提示
                        if (isConfirm) {
                            // A successful submit closes the screen with RESULT_OK.
                            onBackButtonClick();
                        } else {
                            MessageDialog.success(getSupportFragmentManager(),
                                    getString(R.string.staging_success), null);
                        }
                    }
                }
            });

            // Fills the form from a meter lookup. The whole handling sits in a try so that an
            // error while applying the response is logged instead of ending the activity.
            vm.getMeterSealDetail().observe(this, new Observer<GenericResponse<MeterSealDetail>>() {
                @Override
                public void onChanged(GenericResponse<MeterSealDetail> resp) {
                    try {
                        if (binding == null || resp == null) {
                            return;
                        }
                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A failure whose description contains AMI-80002 goes to
                            // showErrorDialog, which logs the user out; any other failure shows
                            // the status and, on confirm, closes the waiting dialog and clears the
                            // stored result.
                            if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        vm.clearGetMeterSealDetail();
                                    }
                                });
                            }
                            return;
                        }
                        // A response with no device number is treated as meter not found.
                        if (resp.data.getDeviceNo() != null) {
                            //获取数据之后更新表类型以及封签
                            updateMeterType(resp.data.getMeterType());
                            // updateCommType also sets the SIM field's state, and updateSIMNo then
                            // overwrites the SIM text, leaving it empty when the lookup has none.
                            updateCommType(resp.data.getCommType());
                            updateSIMNo(resp.data.getSimNo());
                            updatePhase(resp.data.getPhase());

                            // Seals are matched by type code. A type matching none of the branches
                            // is ignored, and a seal without a time keeps the date already shown.
                            if (resp.data.getSealNo() != null && !resp.data.getSealNo().isEmpty() && resp.data.getSealNo().size() > 0) {
                                for (Seal seal : resp.data.getSealNo()) {
                                    if (seal.getSealType().equals(SealType.ESD_SEAL.getCode())) {
                                        binding.etEsdSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            // Lookup seal times must match yyyy-MM-dd HH:mm:ss;
                                            // otherwise parse throws and the catch below logs it.
                                            esdDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvEsdSealDate.setText(esdDateTime.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.MCB_SEAL.getCode())) {
                                        binding.etMcbSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            mcbDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvMcbSealDate.setText(mcbDateTime.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.CUB_SEAL.getCode())) {
                                        binding.etCubSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            cubDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvCubSealDate.setText(cubDateTime.format(formatter));
                                        }
                                    } else if (seal.getSealType().equals(SealType.M_SEAL.getCode())) {
                                        binding.etMSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            mDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvMSealDate.setText(mDateTime.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.CT_SEAL.getCode())) {
                                        binding.etCtSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            ctDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvCtSealDate.setText(ctDateTime.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.VT_SEAL.getCode())) {
                                        binding.etVtSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            vtDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvVtSealDate.setText(vtDateTime.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.ST_SEAL.getCode())) { //ST封：前4位为年份，第5位为季度
                                        // Example: seal number 20243 gives year 2024 and quarter
                                        // 3. A shorter or null number falls back to today, where
                                        // month 8 gives quarter (8 - 1) / 3 + 1 = 3.
                                        if (null != seal.getSealNo() && seal.getSealNo().length() >= 5) {
                                            binding.tvStSealYear.setText(seal.getSealNo().substring(0, 4));
                                            binding.tvStSealQuarter.setText(seal.getSealNo().substring(4, 5));
                                        } else {
                                            LocalDateTime date = LocalDateTime.now();
                                            binding.tvStSealYear.setText(String.valueOf(date.getYear()));
                                            binding.tvStSealQuarter.setText(String.valueOf((date.getMonthValue() - 1) / 3 + 1));
                                        }
                                    } else if (seal.getSealType().equals(SealType.WR_SEAL.getCode())) {
                                        binding.etWrSeal.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            wrDateTime = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvWrSealDate.setText(wrDateTime.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.EXTRA_SEAL1.getCode())) { //其它封1号
                                        binding.etExtraSeal1.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            extraDateTime1 = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvExtraSeal1Date.setText(extraDateTime1.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.EXTRA_SEAL2.getCode())) { //其它封2号
                                        binding.etExtraSeal2.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            extraDateTime2 = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvExtraSeal2Date.setText(extraDateTime2.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.EXTRA_SEAL3.getCode())) { //其它封3号
                                        binding.etExtraSeal3.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            extraDateTime3 = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvExtraSeal3Date.setText(extraDateTime3.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.EXTRA_SEAL4.getCode())) { //其它封4号
                                        binding.etExtraSeal4.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            extraDateTime4 = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvExtraSeal4Date.setText(extraDateTime4.format(formatter));

                                        }
                                    } else if (seal.getSealType().equals(SealType.EXTRA_SEAL5.getCode())) { //其它封5号
                                        binding.etExtraSeal5.setText(seal.getSealNo());
                                        if (null != seal.getSealTime()) {
                                            extraDateTime5 = LocalDateTime.parse(seal.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                            binding.tvExtraSeal5Date.setText(extraDateTime5.format(formatter));

                                        }
                                    }
                                }
                            } else {
                                // With no seals returned, only the M, ST and WR seal views are
                                // emptied; the other seals keep their text.
                                binding.etMSeal.setText("");
                                binding.tvMSealDate.setText("");
                                binding.tvStSealYear.setText("");
                                binding.tvStSealQuarter.setText("");
                                binding.etWrSeal.setText("");
                                binding.tvWrSealDate.setText("");
                            }
                        } else {
                            // Confirming the not-found message clears the stored lookup result.
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.meter_not_found), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    vm.clearGetMeterSealDetail();
                                }
                            });
                        }
                        // Reached after a found or not-found meter, closing the waiting dialog
                        // opened by the search or scan.
                        cancelProgressDialog();

                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Each successful non-empty material list rebuilds materialMap and materialTypes; an
            // empty or missing list shows a fetch error instead.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {

                    try {
                        if (binding == null || resp == null) {
                            return;
                        }
                        if (resp.status.errorCode != ErrorCode.Success) {
                            if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        vm.clearGetMaterialsDetail();
                                    }
                                });
                            }
                            return;
                        }
                        if (resp.data != null && resp.data.size() > 0) {
                            // Collectors.toMap throws on two materials with the same id; the catch
                            // below then logs it and neither materialMap nor materialTypes is
                            // rebuilt.
                            materialMap = resp.data.stream().collect(Collectors.toMap(
                                    materialDetail -> String.valueOf(materialDetail.getId()),
                                    materialDetail -> materialDetail));
                            materialTypes = new ArrayList<>();
                            // Each choice's code is the id as text, so a pick can be looked up in
                            // materialMap and compared with the ids already listed.
                            materialTypes.addAll(resp.data.stream().map(materialDetail -> new DictCode(String.valueOf(materialDetail.getId()), materialDetail.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.fetch_material_failed), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    vm.clearGetMaterialsDetail();
                                }
                            });
                        }
                        cancelProgressDialog();

                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });
            // isConfirm is set before validation because most checks apply only when it is true.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 是否保存
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(getSupportFragmentManager(),
                            getString(R.string.ask_save_order),
                            new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    // The button stays disabled until the save status observer
                                    // reenables it.
                                    binding.btnConfirm.setEnabled(false);
                                    saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                                }
                            });
                }
            });
            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Staging saves the order as STORAGE; on success the status observer shows a
                    // message and keeps the screen open.
                    isConfirm = false;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(getSupportFragmentManager(),
                            getString(R.string.ask_save_order),
                            new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.btnStaging.setEnabled(false);
                                    saveWorkOrder(WorkOrderStatus.STORAGE.getCode());
                                }
                            });
                }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Returns true only when camera permission is already held. Otherwise it asks the system with
     * reqCode, or only warns when the system says a rationale should be shown; in both cases the
     * caller stops, and the action resumes only through onRequestPermissionsResult.
     */
    private boolean checkCameraPermission(int reqCode) {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
            } else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }
            return false;
        }
        return true;
    }

    /**
     * Makes the slot's file under the order's workId folder, keeps its path in pictureFilePath and
     * wraps a gallery pick in a chooser with the camera as an extra choice. The camera writes into
     * that file through a FileProvider URI, and a gallery pick is copied into it by the result
     * callback. Returns null when any step throws.
     */
    private Intent initPictureIntent(int photoIndex) {
        try {
            // 摄像头拍照
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Example: slot 4 of order W gives W/4.jpg under the installation folder, so retaking
            // a slot reuses the same file name.
            File file = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workOrderInstallation.workId, photoIndex + ".jpg");
            pictureFilePath = file.getPath();
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", file));
            // 本地图片选择
            Intent getImageIntent = new Intent(Intent.ACTION_PICK);
            getImageIntent.setType("image/*");
            // setType的影响：ACTION_PICK成为动作，type成为查询条件的一部分。
            Intent chooserIntent = Intent.createChooser(getImageIntent, getString(R.string.pic_source));
            // 将摄像头拍照作为附加选项加入选择框
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{openCameraIntent});
            return chooserIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
        return null;
    }

    /**
     * Asks for confirmation, then clears only the view and its tag; the photo file is left where
     * it is.
     */
    private void clearPhoto(ImageView iv, ImageButton btn) {
        ConfirmDialog.warning(getSupportFragmentManager(),
                getString(R.string.ask_delete_photo), getString(R.string.delete),
                new ConfirmDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        fillPhoto(iv, btn, null, null);
                    }
                });
    }

    /**
     * The view's tag holds the photo path, and saving, validation and the slot's click all read
     * it. A null bitmap clears the tag even when a path is given, as happens when a stored path
     * cannot be decoded.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap picture, String picturePath) {
        try {
            if (picture == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            } else {
                iv.setTag(picturePath);
                iv.setImageBitmap(picture);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Same tag rule as fillPhoto, but with no delete button and the same centred scaling whether
     * or not a signature is shown.
     */
    private void fillSignature(ImageView iv, Bitmap signature, String pictureFileName) {
        try {
            if (signature == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv.setTag(pictureFileName);
                iv.setImageBitmap(signature);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Decodes the file and crops its middle to 768x1024 for display; a missing or unreadable file
     * gives null.
     */
    private Bitmap cropBitmap(String strPath) {
        Bitmap bitmap = null;
        try {
            Bitmap source = BitmapFactory.decodeFile(strPath);
            if (source != null) {
                // 裁切成768x1024尺寸
                bitmap = PhotoFileUtils.cropMiddleBitmap(source, 768, 1024);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return bitmap;
    }

    //条码扫描
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        ActivityResultLauncher arl = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null && result.getResultCode() == RESULT_OK) {
                            String strScanResult = result.getData().getStringExtra("qrCode");
                            et.setText(strScanResult);

                            //根据扫码电表编号获取表封
                            showProgressDialog();
                            vm.searchMeterOtherInfo(strScanResult, AssetType.METER.getCode());
                        }
                    }
                });
        return arl;
    }

    /**
     * On OK, only sets the scanned code into the given seal field.
     */
    private ActivityResultLauncher registerScanSealResult(ClickableEditText et) {
        ActivityResultLauncher arl = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null && result.getResultCode() == RESULT_OK) {
                            String strScanResult = result.getData().getStringExtra("qrCode");
                            et.setText(strScanResult);
                        }
                    }
                });
        return arl;
    }

    //照相
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        ActivityResultLauncher arl = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            try {
                                Intent intent = result.getData();
                                Bitmap bitmap;
                                if (intent == null || intent.getData() == null) { // 相机拍照
                                    bitmap = BitmapFactory.decodeFile(pictureFilePath);
                                } else {
                                    // 选择本地照片
                                    Uri imageUri = intent.getData();
                                    PhotoFileUtils.copyPicture(getContentResolver().openInputStream(imageUri), pictureFilePath);
                                    bitmap = BitmapFactory.decodeFile(pictureFilePath);
                                }
                                // A bitmap that cannot be decoded is reported with the camera
                                // permission message and the slot is left as it was.
                                if (bitmap == null) {
                                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                                } else {
                                    // 旋正
                                    bitmap = PhotoFileUtils.rotateBitmap(bitmap,
                                            PhotoFileUtils.getExifOrientation(pictureFilePath));
                                    // 旋正后的照片保存到原来文件(但文件路径不变)
                                    PhotoFileUtils.saveBitmap(bitmap, pictureFilePath);
                                    // 裁切成768x1024尺寸
                                    bitmap = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
                                    fillPhoto(iv, btn, bitmap, pictureFilePath);
                                }
                            } catch (Exception e) {
                                Logger.e(e.getMessage());
                            }
                        }
                    }
                });
        return arl;
    }

    /**
     * On OK, shows the signature image saved by SignatureActivity and tags the view with its path
     * for saving.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        ActivityResultLauncher arl = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null && result.getResultCode() == RESULT_OK) {
                            String signPicPath = result.getData().getStringExtra("signPicPath");
                            Bitmap bitmap = BitmapFactory.decodeFile(signPicPath);
                            fillSignature(iv, bitmap, signPicPath);
                        }
                    }
                });
        return arl;
    }

    /**
     * Rejects only numbers with more than two decimal places. "12.345" has scale 3 and is
     * rejected, while "12.30" has scale 2 and passes. Exponent forms such as "1E+3" have a
     * negative scale and pass. Text that BigDecimal cannot parse is logged and the method returns
     * false.
     */
    private boolean validateFormat(String strInspection) {
        try {
            BigDecimal bigDecimal = new BigDecimal(strInspection);
            int decimalLength = bigDecimal.scale();
            if (decimalLength > 2) {        // 小数超过2位
                return false;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Runs checks in screen order and stops at the first failure, showing a warning that names the
     * field. Only the location format check applies whatever isConfirm is. An exception in the
     * checks is logged and falls through to the photo check, whose result is returned.
     */
    private boolean validateWorkOrder() {

        try {
            // Digits in groups joined by single hyphens: 555-1234 passes, while -555 and 555--1
            // fail.
            if (!binding.etConsumerPhone.getText().toString().isEmpty() && isConfirm && !binding.etConsumerPhone.getText().toString().matches("^[0-9]+(-[0-9]+)*$")) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.incorrect_location_format), getString(R.string.customer_phone)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etConsumerPhone.requestFocus();
                            }
                        });
                return false;
            }
            if (!binding.etConsumerEmail.getText().toString().isEmpty() && isConfirm && !binding.etConsumerEmail.getText().toString()
                    .matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$")) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.incorrect_location_format), getString(R.string.customer_email)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etConsumerEmail.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.etMeterNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.meter_no)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etMeterNo.requestFocus();
                            }
                        });
                return false;
            }

            if (binding.tvMeterType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.meter_type)), null);
                return false;
            }
            // PT and CT are required on submit only for meter types marked CTMark or CTVTMark, the
            // same rule that shows their rows.
            if (meterType != null && (CTMark.equals(meterType.other) || CTVTMark.equals(meterType.other))) {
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

            if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.location)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLocation.requestFocus();
                            }
                        });
                return false;
            }
            // Runs for staging as well, so any non-empty location must pass
            // ValidateUtils.checkLocationValid before either save.
            if (StringUtils.isNotEmpty(binding.etLocation.getText().toString()) && !ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.incorrect_location_format), getString(R.string.location)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLocation.requestFocus();
                            }
                        });
                return false;
            }

            if (binding.tvCommType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.comm_type)), null);
                return false;
            }
            // A SIM number is required and checked only when the gprsMark comm type is chosen.
            if (commType != null && gprsMark.equals(commType.code)) {
                if (binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.SIM_no)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etSimNo.requestFocus();
                                }
                            });
                    return false;
                }

                // Letters, digits, colon, dot and hyphen only: 8944-01 passes, and 89 44 fails on
                // the space.
                if (!binding.etSimNo.getText().toString().isEmpty() && isConfirm && !binding.etSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.incorrect_location_format), getString(R.string.SIM_no)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etSimNo.requestFocus();
                                }
                            });
                    return false;
                }

            }
            if (binding.tvPhase.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.phase)), null);
                return false;
            }
            // The ESD seal number and date are required on submit only for the residential and
            // industry customer types, whose rows show them.
            if (customerType != null && (customerTypeResidential.equals(customerType.code) || customerTypeIndustry.equals(customerType.code))) { // 居民或工业
                if (binding.etEsdSeal.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.esd_seal)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etEsdSeal.requestFocus();
                                }
                            });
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
        }
        // The photo requirement check runs last and also decides the result when an earlier step
        // threw.
        return onDynamicPictureValidate();
    }

    /**
     * Shows the ratio, PT, CT and note rows for meter types marked CTMark or CTVTMark and hides
     * them for any other type or none.
     */
    private void controlPtCtShow() {

        try {
            if (meterType != null && (CTMark.equals(meterType.other) || CTVTMark.equals(meterType.other))) {
                binding.tvRatio.setVisibility(View.VISIBLE);
                binding.clPt.setVisibility(View.VISIBLE);
                binding.clCt.setVisibility(View.VISIBLE);
                binding.tvPtctNote.setVisibility(View.VISIBLE);
            } else {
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
     * Compares the note's line count with its maxLines; for example 8 lines with maxLines 5
     * returns true, so the note needs to scroll.
     */
    private boolean canVerticalScroll() {
        //控件内容的总行数
        int scrollRange = binding.etNote.getLineCount();
        //控件的最大行数
        int scrollMaxHeight = binding.etNote.getMaxLines();
        return scrollRange > scrollMaxHeight;
    }

    // 保存工单
    private void saveWorkOrder(String status) {
        try {
            workOrderInstallation.status = status;
            workOrderInstallation.orgName = binding.etOrganization.getText().toString();
            workOrderInstallation.transformer = binding.etTransformerNo.getText().toString();
            workOrderInstallation.consumerName = binding.etConsumerName.getText().toString();
            // Seal fields are copied only for the industry and residential types, and industry
            // also copies the CT and VT seals. For any other type, or with no customer type
            // chosen, the stored seal values stay as they were.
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
                } else if (customerType.code.equals(customerTypeResidential)) { // 居民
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
            // A null pick keeps the stored tariff code rather than clearing it.
            if (currentTariff != null) {
                installInformation.currentTariff = currentTariff.code;
            }
            if (recommendTariff != null) {
                installInformation.recommendTariff = recommendTariff.code;
            }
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
            String strLocation = binding.etLocation.getText().toString();
            if (StringUtils.isNotEmpty(strLocation)) {
                // Example: "103.123456,1.654321" gives longitude 103.123456 and latitude 1.654321.
                String[] strLocations = strLocation.split(",");
                workOrderInstallation.longitude = strLocations[0];
                workOrderInstallation.latitude = strLocations[1];
            }
            workOrderInstallation.newSim = binding.etSimNo.getText().toString();
            if (commType != null) {
                workOrderInstallation.commType = commType.code;
            }
            if (phase != null) {
                workOrderInstallation.phase = phase.code;
            }
            // Joins the tagged paths of the defined slots only, in slot order.
            workOrderInstallation.pictures = getDynamicDisplayPicture();
            // An empty side is written as the text null, which onCreate reads back as no signature
            // for that side.
            workOrderInstallation.signature = ((String) binding.ivSignatureLeft.getTag()) + ";" + ((String) binding.ivSignatureRight.getTag());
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
            workOrderInstallation.installInfo = JsonHelper.toJson(installInformation);
            workOrderInstallation.materials = JsonHelper.toJson(materialList);
            workOrderInstallation.labors = JsonHelper.toJson(laborList);
            // id is null only for an order not yet inserted; the getLastInsertId observer sets it
            // after the first insert.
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
     * Matches the lookup's type by name, not by code. A match locks the picker and greys the text
     * so the user cannot change it; an unknown or empty name unlocks the picker and clears the
     * choice.
     */
    private void updateMeterType(String strMeterType) {
        if (StringUtils.isNotEmpty(strMeterType)) {
            DictCode dc = DictCodeRepository.getInstance().getByName(DictCode.MeterType, strMeterType);
            if (dc != null) {
                binding.clMeterType.setEnabled(false);
                binding.tvMeterType.setText(dc.name);
                binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                meterType = dc;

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
     * Same lock-or-clear rule as updateMeterType. With no matching name the SIM field is left
     * enabled and unstarred, so the user can still type a SIM before choosing a comm type.
     */
    private void updateCommType(String strCommType) {
        if (StringUtils.isNotEmpty(strCommType)) {
            DictCode dc = DictCodeRepository.getInstance().getByName(DictCode.CommType, strCommType);
            if (dc != null) {
                binding.clCommType.setEnabled(false);
                binding.tvCommType.setText(dc.name);
                binding.tvCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                commType = dc;
                if (gprsMark.equals(commType.code)) {
                    binding.tvSimStar.setVisibility(View.VISIBLE);
                    binding.etSimNo.setEnabled(true);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
                } else {
                    binding.tvSimStar.setVisibility(View.GONE);
                    binding.etSimNo.setEnabled(false);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                }

            } else {
                binding.clCommType.setEnabled(true);
                binding.tvCommType.setText("");
                binding.tvCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                commType = null;
                binding.tvSimStar.setVisibility(View.GONE);
                binding.etSimNo.setEnabled(true);
                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
            }
        } else {
            binding.clCommType.setEnabled(true);
            binding.tvCommType.setText("");
            binding.tvCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            commType = null;
            binding.tvSimStar.setVisibility(View.GONE);
            binding.etSimNo.setEnabled(true);
            binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
        }
    }

    /**
     * Always overwrites the SIM field, so a lookup without a SIM empties it.
     */
    private void updateSIMNo(String strSIMNo) {
        if (StringUtils.isNotEmpty(strSIMNo)) {
            binding.etSimNo.setText(strSIMNo);
        } else {
            binding.etSimNo.setText("");
        }
    }

    /**
     * Matches the phase by name and locks the phase picker on a match, or unlocks and clears it
     * otherwise.
     */
    private void updatePhase(String strPhase) {
        if (StringUtils.isNotEmpty(strPhase)) {
            DictCode dc = DictCodeRepository.getInstance().getByName(DictCode.phase, strPhase);
            if (dc != null) {
                binding.clPhase.setEnabled(false);
                binding.tvPhase.setText(dc.name);
                binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                phase = dc;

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
     * Industry shows every seal row, residential shows all except CT and VT, and any other type
     * hides them all. customerType must be set first; if it is null the access throws, the catch
     * logs it and the rows stay as they were.
     */
    private void updateCustomerType() {
        try {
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
            } else if (customerType.code.equals(customerTypeResidential)) {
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
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the location at once when fine location permission is held; otherwise asks for it, and
     * onRequestPermissionsResult reads the location once it is granted.
     */
    private void getGPSValue() {
        // 先检查是否有定位权限
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            //若检查未授权，则请求授权
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
        }
        else{
            getGPSLatLgtValue();
        }
    }

    /**
     * Uses the bound service's last location when there is one, longitude first with six decimals
     * in Locale.US so the decimal mark is a dot: 103.8198 and 1.3521 show as 103.819800,1.352100.
     * With no location, the order's stored coordinates are put back, or a warning shows and the
     * field is emptied.
     */
    private void getGPSLatLgtValue() {

        try {
            Location location = null;
            if (gpsMonitoringService != null) {
                location = gpsMonitoringService.getLocation();
            }
            StringBuffer stringBuffer = new StringBuffer();
            if (location == null) {
                // Focus is switched off while no location is known and switched back on once the
                // stored value is used or the warning is dismissed.
                binding.etLocation.setFocusable(false);
                binding.etLocation.setFocusableInTouchMode(false);
                if (workOrderInstallation != null && !TextUtils.isEmpty(workOrderInstallation.longitude) && !TextUtils.isEmpty(workOrderInstallation.latitude)) {

                    stringBuffer.append(workOrderInstallation.longitude);
                    stringBuffer.append(",");
                    stringBuffer.append(workOrderInstallation.latitude);
                    binding.etLocation.setFocusable(true);
                    binding.etLocation.setFocusableInTouchMode(true);
                } else {
                    MessageDialog.warning(getSupportFragmentManager(),
                            getString(R.string.get_location_failed), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etLocation.setFocusable(true);
                                    binding.etLocation.setFocusableInTouchMode(true);
                                }
                            });
                }
                // With neither a fix nor stored coordinates the buffer is empty, so this clears
                // the field.
                binding.etLocation.setText(stringBuffer);
            } else {
                // 成功获得位置时
                binding.etLocation.setText(String.format(Locale.US, "%.6f,%.6f",
                        location.getLongitude(), location.getLatitude()));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * 请求授权结果的回调函数
     * @param requestCode 请求码
     * @param permissions 请求的权限组
     * @param grantResults 授权结果的组
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A location result reads the coordinates once granted; each camera code relaunches the
        // scanner or camera it stood for after showMessageDialog confirms permission is now held.
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION: {
                boolean permissionGranted = false;
                // Permission is checked again with checkPermission rather than read from
                // grantResults.
                if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionGranted = true;
                }
                if(!permissionGranted){
                    //仍然未被授权
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                }else{
                    //执行
                    getGPSLatLgtValue();
                }
                break;
            }
            // Resumes the meter scan that was blocked by missing camera permission.
            case REQ_SCAN_NEW_METER:
                if (showMessageDialog()) {
                    return;
                }
                Intent intentScan = new Intent(this, CaptureActivity.class);
                arlScanNewMeterNo.launch(intentScan);
                break;
            // Resumes slot 1's chooser; initPictureIntent makes a fresh file path for it at this
            // point.
            case REQ_PICTURE_ONE: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(openCameraIntent);
                break;
            }
            // Resumes slot 2's chooser once camera permission is held.
            case REQ_PICTURE_TWO: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(openCameraIntent);
                break;
            }
            // Resumes slot 3's chooser once camera permission is held.
            case REQ_PICTURE_THREE: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(openCameraIntent);
                break;
            }
            // Resumes slot 4's chooser once camera permission is held.
            case REQ_PICTURE_FOUR: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(openCameraIntent);
                break;
            }
            // Resumes slot 5's chooser once camera permission is held.
            case REQ_PICTURE_FIVE: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(openCameraIntent);
                break;
            }
            // Resumes slot 6's chooser once camera permission is held.
            case REQ_PICTURE_SIX: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(openCameraIntent);
                break;
            }
            // Resumes slot 7's chooser once camera permission is held.
            case REQ_PICTURE_SEVEN: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(openCameraIntent);
                break;
            }
            // Resumes slot 8's chooser once camera permission is held.
            case REQ_PICTURE_EIGHT: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(openCameraIntent);
                break;
            }
            // Resumes slot 9's chooser once camera permission is held.
            case REQ_PICTURE_NINE: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(openCameraIntent);
                break;
            }
            // Resumes slot 10's chooser once camera permission is held.
            case REQ_PICTURE_TEN: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(openCameraIntent);
                break;
            }
            // Resumes slot 11's chooser once camera permission is held.
            case REQ_PICTURE_ELEVEN: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(openCameraIntent);
                break;
            }
            // Resumes slot 12's chooser once camera permission is held.
            case REQ_PICTURE_TWELVE: {
                if (showMessageDialog()) {
                    return;
                }
                // 初始化相机
                Intent openCameraIntent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(openCameraIntent);
                break;
            }
            // Resumes the ESD seal scan; a scan result only fills the seal field.
            case REQ_SCAN_ESD_SEAL: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanEsdSeal.launch(intent);
                break;
            }
            // Resumes the MCB seal scan.
            case REQ_SCAN_MCB_SEAL: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanMcbSeal.launch(intent);
                break;
            }
            // Resumes the CUB seal scan.
            case REQ_SCAN_CUB_SEAL: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanCubSeal.launch(intent);
                break;
            }
            // Resumes the CT seal scan.
            case REQ_SCAN_CT_SEAL: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanCtSeal.launch(intent);
                break;
            }
            // Resumes the VT seal scan.
            case REQ_SCAN_VT_SEAL: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanVtSeal.launch(intent);
                break;
            }
            // Resumes the scan for extra seal 1; the cases that follow do the same for extra seals
            // 2 to 5.
            case REQ_SCAN_EXTRA_SEAL_1: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanExtraSeal1.launch(intent);
                break;
            }
            case REQ_SCAN_EXTRA_SEAL_2: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanExtraSeal2.launch(intent);
                break;
            }
            case REQ_SCAN_EXTRA_SEAL_3: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanExtraSeal3.launch(intent);
                break;
            }
            case REQ_SCAN_EXTRA_SEAL_4: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanExtraSeal4.launch(intent);
                break;
            }
            // Resumes the scan for extra seal 5; the break that follows closes this case.
            case REQ_SCAN_EXTRA_SEAL_5: {
                if (showMessageDialog()) {
                    return;
                }
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanExtraSeal5.launch(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns true, after a warning, when camera permission is still missing; callers then stop
     * instead of launching.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        } else {
            return false;
        }
    }
    //动态照片校验：判断必选的是否为空值
    public boolean onDynamicPictureValidate() {
        //图片名称集合，与图片Picture[i]一一对应
        String[] imageNameArray = {getString(R.string.picture1), getString(R.string.picture2), getString(R.string.picture3),
                getString(R.string.picture4), getString(R.string.picture5), getString(R.string.picture6),
                getString(R.string.picture7), getString(R.string.picture8), getString(R.string.picture9),
                getString(R.string.picture10), getString(R.string.picture11), getString(R.string.picture12)};

        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                // Required means isRequired is "1"; a slot counts as filled only through its tag,
                // so a stored path that could not be decoded counts as empty.
                if ("1".equals(pictureDefineList.get(i).isRequired) && StringUtils.isEmpty((String) pictureImageViews[i].getTag())) {
                    if (isConfirm) {
                        MessageDialog.warning(getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), imageNameArray[i]), null);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Example: slots 1 and 3 tagged p1 and p3 with slot 2 empty give "p1;p3"; no tagged slot gives
     * an empty string.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder pictures = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String path = (String) pictureImageViews[i].getTag();
                    if (path != null && !path.isEmpty()) {
                        pictures.append(path).append(";");
                    }
                }
            }
            // Trims the separator added after the last path.
            if (pictures.length() > 0 && pictures.charAt(pictures.length() - 1) == ';') {
                pictures.setLength(pictures.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return pictures.toString();
    }

    /**
     * Binds the GPS service each time the screen starts; BIND_AUTO_CREATE creates it if it is not
     * already running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //绑定服务
        Intent intent = new Intent(this, GPSMonitoringService.class);
        isServiceBound = bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isServiceBound records whether bindService succeeded, so unbindService is skipped
        // when binding failed.
        if (isServiceBound) {
            unbindService(conn);
            isServiceBound = false;
        }
    }

    /**
     * Hands the service object to this activity. The binder is cast to MyGPSBinder, so the bound
     * service is expected to return that type.
     */
    ServiceConnection conn = new ServiceConnection() {
        //成功绑定服务时调用
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSMonitoringService.MyGPSBinder myGPSBinder = (GPSMonitoringService.MyGPSBinder) service;
            //获取service对象的引用，这样activity就可以和service通信
            gpsMonitoringService = myGPSBinder.getGPSServiceHandler();
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service connection is lost; getGPSLatLgtValue then falls back to the
            // stored coordinates.
            gpsMonitoringService = null;
        }

    };

    /**
     * Sets RESULT_OK and finishes through onBackButtonClick before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Reports RESULT_OK with an empty intent and closes the screen, whether or not a save took
     * place.
     */
    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * isAdded keeps the same dialog from being shown twice when several lookups start close
     * together.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog == null) {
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
     * Closes only a visible dialog and then drops it, so the next show builds a new one.
     */
    private void cancelProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * On confirm it closes the waiting dialog, logs out through AccountViewModel, finishes every
     * activity in this task and starts LoginActivity.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                new ViewModelProvider(NewMeterActivity.this).get(AccountViewModel.class).logout();
                finishAffinity();
                // 进入登录界面
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }
}
