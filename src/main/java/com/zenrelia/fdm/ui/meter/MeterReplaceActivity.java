package com.zenrelia.fdm.ui.meter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.fdm.databinding.ActivityInstallationChangeBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.workorder.MaterialDetail;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the state of the meter replacement screen: scan and picture launchers, dictionary
 * selections, seal timestamps and a bound GPS service.
 */
public class MeterReplaceActivity extends BaseActivity {

    private static final String TAG = MeterReplaceActivity.class.getSimpleName();

    /**
     * Kept at 1, outside the 8000 to 8023 range below, so a permission result can never be taken
     * for a scan or picture result.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;


    private ActivityResultLauncher arlScanNewMeterNo;
    private ActivityResultLauncher arlScanOldMeterNo;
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

    private Map<String, Labor> laborMap;
    private Map<String, MaterialDetail> materialMap;
    /**
     * These start out empty rather than null, so adding to or iterating them before any data loads
     * is safe.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();

    /**
     * These codes are kept as strings so that leading zeros survive, because "01" and 1 would not
     * compare equal.
     */
    private String WORK_ORDER_TYPE = "01";
    private String WORK_ORDER_BUSINESS_TYPE = "04";
    private String gprsMark = "01";
    private String customerTypeResidential = "01";
    private String customerTypeIndustry = "03";
    private String stSealQuarter;

    private List<MaterialDetail> materialList = new ArrayList<>();
    private List<Labor> laborList = new ArrayList<>();

    private ActivityInstallationChangeBinding binding;

    private LocalDateTime ctDateTime;
    private LocalDateTime vtDateTime;
    private LocalDateTime esdDateTime;
    private LocalDateTime mcbDateTime;
    private LocalDateTime cubDateTime;
    private LocalDateTime wrDateTime;
    private LocalDateTime extraDateTime1;
    private LocalDateTime extraDateTime2;
    private LocalDateTime extraDateTime3;
    private LocalDateTime extraDateTime4;
    private LocalDateTime extraDateTime5;

    private WorkOrderInstallation workOrderInstallation;

    private InstallInformation installInformation;

    /**
     * Compared as whole strings, so every character of the code must match.
     */
    private String CTMark="02002005";
    private String CTVTMark="02002006";
    private String stSealYear;
    private WaitingDialog progressDialog;

    private GPSMonitoringService gpsMonitoringService;

    private boolean isServiceBound = false;

    private WorkOrderViewModel vm;

    /**
     * These request codes run without gaps from 8000 to 8023, one per launcher and in the same
     * order as the launchers. Each must stay distinct so a result can be traced to its slot.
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


    private List<DictCode> materialTypes;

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
    private LocalDateTime mDateTime;
    /**
     * Picture numbers start at 1 and match arlPictureOne through arlPictureTwelve.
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


    private DateTimeFormatter formatter;

    private MaterialViewAdapter materialViewAdapter;
    private LaborViewAdapter laborViewAdapter;

    private ImageButton[] pictureImageButtons;
    private ImageView[] pictureImageViews;

    private TextView[] pictureTextViews;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;

    private String pictureFilePath;

    /**
     * Binds to the local GPS service. isServiceBound tells callers whether gpsMonitoringService is
     * usable.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This cast holds only while the service returns its own MyGPSBinder from a binding in
            // the same process. Any other binder throws ClassCastException.
            GPSMonitoringService.MyGPSBinder myGPSBinder = (GPSMonitoringService.MyGPSBinder) service;
            gpsMonitoringService = myGPSBinder.getGPSServiceHandler();
            // The flag is set only after the handler is stored, so a true flag always comes with a
            // non-null handler from this callback.
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service connection is lost, not on unbindService. The
            // last handler reference stays in place, so callers should check the flag first.
            isServiceBound = false;

        }
    };


    /**
     * A boxed Boolean that starts as true. Reading it as a primitive throws if it is ever set to
     * null.
     */
    private Boolean isConfirm = true;

}
