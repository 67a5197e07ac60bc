/*
 * Runs a single outbound stock record from start to submission. The user picks an outbound purpose
 * and a target warehouse, then scans or types barcodes for meters, DCUs, modules and SIMs, enters
 * amounts for other assets, and adds photos and a signature. Each barcode goes to
 * BoundViewModel.selectBarCodeDetail. The getBarCodeDetail observer checks the reply against
 * everything already scanned. It then updates both the display lists (through addToListByType) and
 * the request groups (through addBarCode). Submitting runs validateWorkOrder, then submitInBound,
 * then the submit-status observer. On confirm that observer flags the warehouse home for refresh
 * and closes the screen; on upload it calls createBound, whose observer opens the main warehouse
 * screen. When a boundId extra is given, a stored Bound is loaded from the local database and
 * shown with its inputs disabled.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.common.UuidUtil;
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityOutboundBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.data.TreeNode;
import com.zenrelia.fdm.model.net.BoundDetailRequest;
import com.zenrelia.fdm.model.net.BoundOtherDetailRequest;
import com.zenrelia.fdm.model.net.BoundRequest;
import com.zenrelia.fdm.model.net.WarehouseResponse;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.repository.BarCodeType;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.SimBarCodeType;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainWarehouseActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.PhotoActivity;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.TreePickerDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.bound.Asset;
import com.zenrelia.fdm.vm.bound.AssetData;
import com.zenrelia.fdm.vm.bound.AssetDetailData;
import com.zenrelia.fdm.vm.bound.BarCodeDetail;
import com.zenrelia.fdm.vm.bound.BoundViewModel;
import com.zenrelia.fdm.vm.bound.ContainerDetail;
import com.zenrelia.fdm.vm.bound.DeviceDetail;
import com.zenrelia.fdm.vm.bound.OtherAssetData;
import com.zenrelia.fdm.vm.bound.TeuDetail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Most state is shared by reference rather than copied. The adapters receive the same allBarCode,
 * allTeu, allContainer, allBox and boundRequest objects that the observers and helpers mutate, so
 * those collections must be changed in place and never reassigned after the adapters are built.
 */
public class OutboundActivity extends BaseActivity {
    private static final String TAG = "OutboundActivity";

    private ActivityOutboundBinding binding;
    private BoundViewModel vm;
    private Context context;
    /**
     * Non-null only when the screen was opened with a boundId extra. Each scan-icon handler checks
     * it and returns early, so a stored record cannot gain new barcodes through the camera.
     */
    private Bound bound;
    /**
     * Built up step by step while scanning. Its meter, DCU, module and SIM lists each hold
     * BoundDetailRequest groups, one group per barcode type, each carrying the barcodes of that
     * type. It is created in onCreate before the adapters, which keep the same reference.
     */
    private BoundRequest boundRequest;
    /**
     * Scratch slot written by addBarCode. After each call it holds the group that received the
     * latest barcode, whether that group was found or newly created.
     */
    private BoundDetailRequest boundDetailRequest;
    /**
     * Filled by the warehouse-tree observer. treeNode is the converted root, allNodes is its
     * flattened node list and nodeMap indexes those nodes by id. All three stay null until the
     * tree arrives, which is why the code that reads them checks for null first.
     */
    private List<TreeNode> allNodes;
    private TreeNode treeNode;
    private Map<String, TreeNode> nodeMap;
    private WaitingDialog progressDialog;
    /**
     * One launcher per barcode category and one per photo grid. Each is registered in onCreate, as
     * the Activity Result API requires registration before the activity is started.
     */
    private ActivityResultLauncher arlScanMeter;
    private ActivityResultLauncher arlScanDcu;
    private ActivityResultLauncher arlScanModule;
    private ActivityResultLauncher arlScanSim;
    private ActivityResultLauncher arlPicture;
    private ActivityResultLauncher arlPictureSign;
    /**
     * Permission request codes passed to requestPermissions. onRequestPermissionsResult switches
     * on them to relaunch the matching scanner or camera once the camera permission is granted.
     */
    private final int REQ_SCAN_METER = 8001;
    private final int REQ_PICTURE = 8002;
    private final int REQ_PICTURE_SIGN = 8003;
    private final int REQ_SCAN_DCU = 8004;
    private final int REQ_SCAN_MODULE = 8005;
    private final int REQ_SCAN_SIM = 8006;
    /**
     * Index passed to the photo-intent builders when a capture resumes after a permission grant.
     * getPictureFile ignores the index, so the value does not affect the file name.
     */
    private final int PICTURE_POSITION = 0;
    private final int PICTURE_SIGN = 1001;
    private final String OUTBOUND = "outbound";
    /**
     * OFFLINE_CODE compares against signature-type codes, while UPLOAD_CODE and CONFIRM_CODE
     * become the request's operateType. The two constants that hold the same value belong to
     * different dictionaries and are not interchangeable.
     */
    private final String OFFLINE_CODE = "02";
    private final String UPLOAD_CODE = "01";
    private final String CONFIRM_CODE = "02";
    /**
     * Single slot shared by the picture and sign-picture flows. It is set when the capture intent
     * is built and read back in the result callback, so only one capture can be pending at a time.
     */
    private String pictureFilePath;
    //用于控制确定提交成功后关闭页面
    private boolean isConfirm = false;
    /**
     * Generated once per screen instance. For a new record it becomes boundRequest.id, names the
     * photo folder and is handed to SignatureActivity. A stored record uses bound.id instead.
     */
    private String boundId = UuidUtil.getRandomUuidWithoutSeparator();
    //目标仓库
    private String targetWarehouse;
    //出库原因
    private DictCode outboundPurpose;
    /**
     * Raw purpose code from the launching intent. It is never updated by the purpose picker, so
     * validateWorkOrder and the warehouse observer keep using the intent value even if
     * outboundPurpose changes later.
     */
    private String outboundPurposeCode;
    //签名类型
    private DictCode signatureType;
    private GridView picGridView;
    private GridView signGridView;
    private ImageAdapter picAdapter;
    private ImageAdapter signAdapter;
    //用来区分计量仪器等条形码
    private String currentAssetType;
    //条形码
    private String currentBarCode;
    /**
     * One adapter per category. All four share the global barcode and container lists and differ
     * only in the AssetData list they display.
     */
    private AssetViewAdapter meterViewAdapter;
    private AssetViewAdapter dcuViewAdapter;
    private AssetViewAdapter moduleViewAdapter;
    private AssetViewAdapter simViewAdapter;
    private OtherAssetViewAdapter otherAssetViewAdapter;

    //页面显示所用
    private List<OtherAssetData> otherAssetList = new ArrayList<>();
    private List<AssetData> meterAssetList = new ArrayList<>();
    private List<AssetData> dcuAssetList = new ArrayList<>();
    private List<AssetData> moduleAssetList = new ArrayList<>();
    private List<AssetData> simAssetList = new ArrayList<>();
    private List<AssetDetailData> meterTeuDataList = new ArrayList<>();
    private List<AssetDetailData> meterContainerDataList = new ArrayList<>();
    private List<AssetDetailData> meterNoList = new ArrayList<>();
    private List<AssetDetailData> dcuTeuDataList = new ArrayList<>();
    private List<AssetDetailData> dcuContainerDataList = new ArrayList<>();
    private List<AssetDetailData> dcuNoList = new ArrayList<>();
    private List<AssetDetailData> moduleTeuDataList = new ArrayList<>();
    private List<AssetDetailData> moduleContainerDataList = new ArrayList<>();
    private List<AssetDetailData> moduleNoList = new ArrayList<>();
    private List<AssetDetailData> simBoxDataList = new ArrayList<>();
    private List<AssetDetailData> simNoList = new ArrayList<>();
    /**
     * Holds parsed other-asset rows. validateWorkOrder rebuilds boundOtherDetailList instead, and
     * that list is the one sent.
     */
    private List<BoundOtherDetailRequest> boundOtherList = new ArrayList<>();
    /**
     * Every barcode accepted so far, across all categories. It is sent with each lookup and
     * searched in the duplicate checks for container and device contents.
     */
    private List<String> allBarCode = new ArrayList<>();
    /**
     * Details of accepted TEUs, meter/DCU/module containers and SIM boxes. The observer searches
     * them to reject scans that are already covered by a larger unit. SIM boxes go to allBox so
     * they are checked only against SIM cards.
     */
    private List<TeuDetail> allTeu = new ArrayList<>();
    private List<ContainerDetail> allContainer = new ArrayList<>();
    private List<ContainerDetail> allBox = new ArrayList<>();
    /**
     * Parallel lists: index i of a bitmap list and index i of its path list describe the same
     * photo. Add and remove always touch both lists together.
     */
    private List<Bitmap> pictureList = new ArrayList<>();
    private List<String> picturePathList = new ArrayList<>();
    private List<Bitmap> signPictureList = new ArrayList<>();
    private List<String> signPicturePathList = new ArrayList<>();
    /**
     * Maps each other-asset type to the text typed for it, as read back from the adapter's input
     * fields during validation.
     */
    private Map<String, String> otherAssetMap = new HashMap<>();
    /**
     * Rebuilt from scratch on every validation pass. It is the list that submitInBound places into
     * the request, and it is also the list the other-asset adapter received.
     */
    private List<BoundOtherDetailRequest> boundOtherDetailList = new ArrayList<>();
    /**
     * Outbound purpose codes. They are compared against outboundPurpose.code and the intent's
     * purpose code to decide warehouse rules and which sections are shown.
     */
    private final String RETURN_METER = "03";
    private final String TRANSFER = "02";
    private final String INSTALLATION = "01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try. An exception anywhere is only logged, and every step
        // after the failing one is skipped.
        try {
            super.onCreate(savedInstanceState);
            context = this;
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();

            binding = ActivityOutboundBinding.inflate(getLayoutInflater());
            View rootView = binding.getRoot();
            setContentView(rootView);

            binding.toolbar.setTitle(getString(R.string.outbound));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // A boundId extra switches the screen to read-only mode. The stored Bound is loaded,
            // and the barcode inputs, add buttons, note and both pickers are disabled. The local
            // boundId declared here shadows the generated field.
            if (bundle != null && bundle.containsKey("boundId")) {
                String boundId = intent.getStringExtra("boundId");
                FdmDB db = FdmDB.getInstance();
                bound = db.boundDao().getBoundById(boundId);
                binding.etMeter.setEnabled(false);
                binding.etMeter.setBackgroundResource(R.drawable.shape_input_disable);
                binding.btnMeter.setEnabled(false);
                binding.etDcu.setEnabled(false);
                binding.etDcu.setBackgroundResource(R.drawable.shape_input_disable);
                binding.btnDcu.setEnabled(false);
                binding.etModule.setEnabled(false);
                binding.etModule.setBackgroundResource(R.drawable.shape_input_disable);
                binding.btnModule.setEnabled(false);
                binding.etSim.setEnabled(false);
                binding.etSim.setBackgroundResource(R.drawable.shape_input_disable);
                binding.btnSim.setEnabled(false);
                binding.etNote.setEnabled(false);
                binding.etNote.setBackgroundResource(R.drawable.shape_input_disable);
                binding.clOutboundPurpose.setEnabled(false);
                binding.clTargetWarehouse.setEnabled(false);
            }

            //获取出库原因传过来的值
            outboundPurposeCode = intent.getStringExtra("outboundPurpose");
            //仅退表清除无关元素
            if (RETURN_METER.equals(outboundPurposeCode)) {
                // For the return purpose the whole other-assets section is hidden. This matches
                // validateWorkOrder, which ignores other amounts for that purpose.
                binding.tvOthersDot.setVisibility(View.GONE);
                binding.tvOthers.setVisibility(View.GONE);
                binding.tvOthersExpand.setVisibility(View.GONE);
                binding.tvOthersClose.setVisibility(View.GONE);
                binding.rvOthers.setVisibility(View.GONE);
            }

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // boundRequest is always null on a fresh create, so a new request is built here. For a
            // new record it gets the generated id and empty category lists, which addBarCode later
            // appends to. A stored record fills these at the block below instead.
            if (null == boundRequest)
                boundRequest = new BoundRequest();
            if (null == bound) {
                boundRequest.id = boundId;
                boundRequest.DCU = new ArrayList<>();
                boundRequest.meter = new ArrayList<>();
                boundRequest.module = new ArrayList<>();
                boundRequest.sim = new ArrayList<>();
                boundRequest.others = new ArrayList<>();
            }

            // The adapters are constructed here but only attached in the stored-record block, the
            // other-asset observer, or addToListByType on the first accepted scan.
            meterViewAdapter = new AssetViewAdapter(this, meterAssetList, allBarCode, allTeu, allContainer, allBox, boundRequest, bound);
            binding.rvMeter.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMeter.setHasFixedSize(true);
            // A zero change duration makes notifyDataSetChanged redraw rows at once, without the
            // default cross-fade on changed items.
            binding.rvMeter.getItemAnimator().setChangeDuration(0);

            dcuViewAdapter = new AssetViewAdapter(this, dcuAssetList, allBarCode, allTeu, allContainer, allBox, boundRequest, bound);
            binding.rvDcu.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDcu.setHasFixedSize(true);
            binding.rvDcu.getItemAnimator().setChangeDuration(0);

            moduleViewAdapter = new AssetViewAdapter(this, moduleAssetList, allBarCode, allTeu, allContainer, allBox, boundRequest, bound);
            binding.rvModule.setLayoutManager(new LinearLayoutManager(this));
            binding.rvModule.setHasFixedSize(true);
            binding.rvModule.getItemAnimator().setChangeDuration(0);

            simViewAdapter = new AssetViewAdapter(this, simAssetList, allBarCode, allTeu, allContainer, allBox, boundRequest, bound);
            binding.rvSim.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSim.setHasFixedSize(true);
            binding.rvSim.getItemAnimator().setChangeDuration(0);

            otherAssetViewAdapter = new OtherAssetViewAdapter(this, otherAssetList, boundOtherDetailList, bound);
            binding.rvOthers.setLayoutManager(new LinearLayoutManager(this));
            binding.rvOthers.setHasFixedSize(true);
            binding.rvOthers.getItemAnimator().setChangeDuration(0);

            // Each section has a close/expand pair. Tapping one hides itself and shows the other,
            // along with the section body, so exactly one control of each pair is visible at a
            // time.
            binding.tvMeterClose.setOnClickListener(view -> {
                binding.tvMeterClose.setVisibility(View.GONE);
                binding.tvMeterExpand.setVisibility(View.VISIBLE);
                binding.clMeter.setVisibility(View.GONE);
            });

            binding.tvMeterExpand.setOnClickListener(view -> {
                binding.tvMeterClose.setVisibility(View.VISIBLE);
                binding.tvMeterExpand.setVisibility(View.GONE);
                binding.clMeter.setVisibility(View.VISIBLE);
            });

            binding.tvDcuClose.setOnClickListener(view -> {
                binding.tvDcuClose.setVisibility(View.GONE);
                binding.tvDcuExpand.setVisibility(View.VISIBLE);
                binding.clDcu.setVisibility(View.GONE);
            });

            binding.tvDcuExpand.setOnClickListener(view -> {
                binding.tvDcuClose.setVisibility(View.VISIBLE);
                binding.tvDcuExpand.setVisibility(View.GONE);
                binding.clDcu.setVisibility(View.VISIBLE);
            });

            binding.tvModuleClose.setOnClickListener(view -> {
                binding.tvModuleClose.setVisibility(View.GONE);
                binding.tvModuleExpand.setVisibility(View.VISIBLE);
                binding.clModule.setVisibility(View.GONE);
            });

            binding.tvModuleExpand.setOnClickListener(view -> {
                binding.tvModuleClose.setVisibility(View.VISIBLE);
                binding.tvModuleExpand.setVisibility(View.GONE);
                binding.clModule.setVisibility(View.VISIBLE);
            });

            binding.tvSimClose.setOnClickListener(view -> {
                binding.tvSimClose.setVisibility(View.GONE);
                binding.tvSimExpand.setVisibility(View.VISIBLE);
                binding.clSim.setVisibility(View.GONE);
            });

            binding.tvSimExpand.setOnClickListener(view -> {
                binding.tvSimClose.setVisibility(View.VISIBLE);
                binding.tvSimExpand.setVisibility(View.GONE);
                binding.clSim.setVisibility(View.VISIBLE);
            });

            binding.tvOthersClose.setOnClickListener(view -> {
                binding.tvOthersClose.setVisibility(View.GONE);
                binding.tvOthersExpand.setVisibility(View.VISIBLE);
                binding.rvOthers.setVisibility(View.GONE);
            });

            binding.tvOthersExpand.setOnClickListener(view -> {
                binding.tvOthersClose.setVisibility(View.VISIBLE);
                binding.tvOthersExpand.setVisibility(View.GONE);
                binding.rvOthers.setVisibility(View.VISIBLE);
            });

            // The picture grid holds at most 5 cells including the trailing add cell. Its adapter
            // shares pictureList and picturePathList with the capture callback, so a new photo
            // only needs a notify.
            arlPicture = registerPictureResult();
            picGridView = binding.gvPictures;
            picAdapter = new ImageAdapter(this, pictureList, picturePathList, 5);
            picGridView.setAdapter(picAdapter);
            //已有照片超过两张时扩展为两行高度
            picGridView.post(new Runnable() {
                @Override
                public void run() {
                    if (pictureList.size() > 2) {
                        int height = picGridView.getHeight();
                        int padding = 5;
                        ViewGroup.LayoutParams layoutParams = picGridView.getLayoutParams();
                        layoutParams.height = height * 2 + padding;
                        picGridView.setLayoutParams(layoutParams);
                    }
                }
            });
            // A cell tap opens the camera only after the quick-click guard and the permission
            // check pass. If permission is missing, the request goes out and
            // onRequestPermissionsResult launches the camera instead.
            picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ignoreQuickClick())
                        return;

                    if (!checkCameraPermission(REQ_PICTURE))
                        return;

                    Intent intent = initPictureIntent(position);
                    arlPicture.launch(intent);
                }
            });

            // The signature type defaults to the OFFLINE_CODE dictionary entry. For a stored
            // record it is overridden below by bound.type when that code is found.
            DictCode signatureCode = DictCodeRepository.getInstance().get(DictCode.SignatureType, OFFLINE_CODE);
            if (null != signatureCode) {
                binding.tvSignatureTypeSelect.setText(signatureCode.name);
                signatureType = signatureCode;
            }
            arlPictureSign = registerSignPictureResult();
            signGridView = binding.gvSignPictures;
            // The signature photo grid allows at most 3 cells, add cell included, and never
            // changes its height.
            signAdapter = new ImageAdapter(this, signPictureList, signPicturePathList, 3);
            signGridView.setAdapter(signAdapter);
            signGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ignoreQuickClick())
                        return;

                    if (!checkCameraPermission(REQ_PICTURE_SIGN))
                        return;

                    Intent intent = initSignPictureIntent(position);
                    arlPictureSign.launch(intent);
                }
            });

            // Rebuilds the screen from the stored record. Request groups are parsed from JSON and
            // their barcodes go into allBarCode. The display groups are parsed, and each group's
            // detail list is reused as the matching per-type list, so scanned TEUs and containers
            // refill allTeu and allContainer for the duplicate checks.
            if (null != bound) {
                boundRequest.id = bound.id;
                boundRequest.meter = JsonHelper.fromJsonList(bound.meterReq, BoundDetailRequest.class);
                boundRequest.DCU = JsonHelper.fromJsonList(bound.dcuReq, BoundDetailRequest.class);
                boundRequest.sim = JsonHelper.fromJsonList(bound.simReq, BoundDetailRequest.class);
                boundRequest.module = JsonHelper.fromJsonList(bound.moduleReq, BoundDetailRequest.class);

                addAllBarCode(boundRequest.meter);
                addAllBarCode(boundRequest.DCU);
                addAllBarCode(boundRequest.sim);
                addAllBarCode(boundRequest.module);

                meterAssetList.addAll(JsonHelper.fromJsonList(bound.meterAsset, AssetData.class));
                // Groups are matched by barcode type. A TEU group's details feed allTeu and a
                // container group's details feed allContainer; a device group's list becomes
                // meterNoList. Any other type is left only in the display list.
                for (AssetData assetData : meterAssetList) {
                    if (BarCodeType.TEU.getCode()
                                       .equals(assetData.getType())) {
                        meterTeuDataList = assetData.getAssetDetailList();
                        if (meterTeuDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : meterTeuDataList) {
                                allTeu.add(assetDetailData.getTeuDetail());
                            }
                        }
                    } else if (BarCodeType.CONTAINER.getCode()
                                                    .equals(assetData.getType())) {
                        meterContainerDataList = assetData.getAssetDetailList();
                        if (meterContainerDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : meterContainerDataList) {
                                allContainer.add(assetDetailData.getContainerDetail());
                            }
                        }
                    } else if (BarCodeType.DEVICE.getCode()
                                                 .equals(assetData.getType())) {
                        meterNoList = assetData.getAssetDetailList();
                    }
                }

                dcuAssetList.addAll(JsonHelper.fromJsonList(bound.dcuAsset, AssetData.class));
                for (AssetData assetData : dcuAssetList) {
                    if (BarCodeType.TEU.getCode()
                                       .equals(assetData.getType())) {
                        dcuTeuDataList = assetData.getAssetDetailList();
                        if (dcuTeuDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : dcuTeuDataList) {
                                allTeu.add(assetDetailData.getTeuDetail());
                            }
                        }
                    } else if (BarCodeType.CONTAINER.getCode()
                                                    .equals(assetData.getType())) {
                        dcuContainerDataList = assetData.getAssetDetailList();
                        if (dcuContainerDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : dcuContainerDataList) {
                                allContainer.add(assetDetailData.getContainerDetail());
                            }
                        }
                    } else if (BarCodeType.DEVICE.getCode()
                                                 .equals(assetData.getType())) {
                        dcuNoList = assetData.getAssetDetailList();
                    }
                }

                // SIM groups have no TEU case. Their container details go to allBox rather than
                // allContainer, keeping SIM boxes separate from the nesting checks of the other
                // categories.
                simAssetList.addAll(JsonHelper.fromJsonList(bound.simAsset, AssetData.class));
                for (AssetData assetData : simAssetList) {
                    if (BarCodeType.CONTAINER.getCode()
                                             .equals(assetData.getType())) {
                        simBoxDataList = assetData.getAssetDetailList();
                        if (simBoxDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : simBoxDataList) {
                                allBox.add(assetDetailData.getContainerDetail());
                            }
                        }
                    } else if (BarCodeType.DEVICE.getCode()
                                                 .equals(assetData.getType())) {
                        simNoList = assetData.getAssetDetailList();
                    }
                }

                moduleAssetList.addAll(JsonHelper.fromJsonList(bound.moduleAsset, AssetData.class));
                for (AssetData assetData : moduleAssetList) {
                    if (BarCodeType.TEU.getCode()
                                       .equals(assetData.getType())) {
                        moduleTeuDataList = assetData.getAssetDetailList();
                        if (moduleTeuDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : moduleTeuDataList) {
                                allTeu.add(assetDetailData.getTeuDetail());
                            }
                        }
                    } else if (BarCodeType.CONTAINER.getCode()
                                                    .equals(assetData.getType())) {
                        moduleContainerDataList = assetData.getAssetDetailList();
                        if (moduleContainerDataList.size() > 0) {
                            for (AssetDetailData assetDetailData : moduleContainerDataList) {
                                allContainer.add(assetDetailData.getContainerDetail());
                            }
                        }
                    } else if (BarCodeType.DEVICE.getCode()
                                                 .equals(assetData.getType())) {
                        moduleNoList = assetData.getAssetDetailList();
                    }
                }

                // othersReq is parsed twice, so the adapter's list and the request's others list
                // are separate objects.
                otherAssetList.addAll(JsonHelper.fromJsonList(bound.othersAsset, OtherAssetData.class));
                boundOtherDetailList.addAll(JsonHelper.fromJsonList(bound.othersReq, BoundOtherDetailRequest.class));
                boundRequest.others = JsonHelper.fromJsonList(bound.othersReq, BoundOtherDetailRequest.class);

                // Stored pictures are a comma-joined list of paths. Each path is decoded and
                // cropped, and the result is added even when cropBitmap returns null, which keeps
                // bitmaps and paths aligned by index.
                if (StringUtils.isNotEmpty(bound.pictures)) {
                    String[] photos = bound.pictures.split(",");
                    for (String photo : photos) {
                        pictureList.add(cropBitmap(photo));
                        picturePathList.add(photo);
                    }
                }

                if (StringUtils.isNotEmpty(bound.type)) {
                    DictCode signatureTypeCode = DictCodeRepository.getInstance().get(DictCode.SignatureType, bound.type);
                    if (null != signatureTypeCode) {
                        binding.tvSignatureTypeSelect.setText(signatureTypeCode.name);
                        signatureType = signatureTypeCode;
                    }
                }

                if (StringUtils.isNotEmpty(bound.outboundPurpose)) {
                    DictCode outboundReasonCode = DictCodeRepository.getInstance().get(DictCode.OutboundReason, bound.outboundPurpose);
                    if (null != outboundReasonCode) {
                        binding.tvOutboundPurposeSelect.setText(outboundReasonCode.name);
                        outboundPurpose = outboundReasonCode;
                    }
                }
                binding.clOutboundPurpose.setEnabled(false);

                // For the offline signature type the field holds comma-joined photo paths shown in
                // the sign grid. Any other type stores one signature file, which fillPhoto draws
                // into ivSignature1; an undecodable file leaves the empty camera state.
                if (StringUtils.isNotEmpty(bound.signature)) {
                    if (OFFLINE_CODE.equals(bound.type)) {
                        String[] signatures = bound.signature.split(",");
                        for (String signature : signatures) {
                            signPictureList.add(cropBitmap(signature));
                            signPicturePathList.add(signature);
                        }
                    } else {
                        Bitmap signBitmap = BitmapFactory.decodeFile(bound.signature);
                        fillPhoto(binding.ivSignature1, binding.btnSignature1, signBitmap, bound.signature);
                    }
                }
                binding.etNote.setText(bound.note);

                // Attaching the adapters here is what makes a stored record's rows appear. A new
                // record attaches them only when data first arrives.
                binding.rvMeter.setAdapter(meterViewAdapter);
                binding.rvDcu.setAdapter(dcuViewAdapter);
                binding.rvSim.setAdapter(simViewAdapter);
                binding.rvModule.setAdapter(moduleViewAdapter);
                binding.rvOthers.setAdapter(otherAssetViewAdapter);
                otherAssetViewAdapter.notifyDataSetChanged();
                meterViewAdapter.notifyDataSetChanged();
                dcuViewAdapter.notifyDataSetChanged();
                simViewAdapter.notifyDataSetChanged();
                moduleViewAdapter.notifyDataSetChanged();
            } else {
                // A new record takes its purpose from the intent and disables the purpose row, so
                // the row's picker stays closed while it is disabled.
                if (StringUtils.isNotEmpty(outboundPurposeCode)) {
                    DictCode outboundReasonCode = DictCodeRepository.getInstance().get(DictCode.OutboundReason, outboundPurposeCode);
                    if (null != outboundReasonCode) {
                        binding.tvOutboundPurposeSelect.setText(outboundReasonCode.name);
                        outboundPurpose = outboundReasonCode;
                    }
                }
                binding.clOutboundPurpose.setEnabled(false);

                // Runs before the warehouse tree has loaded, so nodeMap is still null and nothing
                // is deselected. The target is fixed to "1" and the row is locked; the tree
                // observer later marks node "1" selected and shows its name.
                if (RETURN_METER.equals(outboundPurposeCode)) {
                    TreeNode node = null;
                    if (null != nodeMap) node = nodeMap.get(targetWarehouse);
                    if (null != node) node.setSelected(false);
                    targetWarehouse = "1";
                    binding.clTargetWarehouse.setEnabled(false);
                    binding.clTargetWarehouse.setVisibility(View.VISIBLE);
                } else if (INSTALLATION.equals(outboundPurposeCode)) {
                    TreeNode node = null;
                    if (null != nodeMap) node = nodeMap.get(targetWarehouse);
                    if (null != node) node.setSelected(false);
                    targetWarehouse = null;
                    binding.tvTargetWarehouseSelect.setText(null);
                    binding.clTargetWarehouse.setVisibility(View.GONE);
                    binding.clTargetWarehouse.setEnabled(true);
                } else {
                    binding.clTargetWarehouse.setVisibility(View.VISIBLE);
                    binding.clTargetWarehouse.setEnabled(true);
                }
            }

            // The purpose picker also disables the row once a choice is confirmed, so a purpose
            // can be picked only once. Each branch then applies the same warehouse rules used at
            // startup; the return branch also selects node "1" immediately, because the tree may
            // already be loaded.
            binding.clOutboundPurpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        SelectionDialog dialog = new SelectionDialog(DictCodeRepository.getInstance().list(DictCode.OutboundReason));
                        if (null != outboundPurpose)
                            dialog.select(outboundPurpose);
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection s) {
                                binding.clOutboundPurpose.setEnabled(false);
                                outboundPurpose = (DictCode) s.tag;
                                binding.tvOutboundPurposeSelect.setText(outboundPurpose.name);

                                if (RETURN_METER.equals(outboundPurpose.code)) {
                                    TreeNode node = null;
                                    if (null != nodeMap) node = nodeMap.get(targetWarehouse);
                                    if (null != node) node.setSelected(false);
                                    targetWarehouse = "1";
                                    TreeNode targetNode = nodeMap.get(targetWarehouse);
                                    if (null != targetNode) {
                                        targetNode.setSelected(true);
                                        binding.tvTargetWarehouseSelect.setText(targetNode.getName());
                                    }
                                    binding.clTargetWarehouse.setEnabled(false);
                                    binding.clTargetWarehouse.setVisibility(View.VISIBLE);
                                } else if (INSTALLATION.equals(outboundPurpose.code)) {
                                    TreeNode node = null;
                                    if (null != nodeMap) node = nodeMap.get(targetWarehouse);
                                    if (null != node) node.setSelected(false);
                                    targetWarehouse = null;
                                    binding.tvTargetWarehouseSelect.setText(null);
                                    binding.clTargetWarehouse.setVisibility(View.GONE);
                                    binding.clTargetWarehouse.setEnabled(true);
                                } else {
                                    binding.clTargetWarehouse.setVisibility(View.VISIBLE);
                                    binding.clTargetWarehouse.setEnabled(true);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // All four scan icons follow the same sequence: return in read-only mode, then the
            // quick-click guard, then the purpose check, then set currentAssetType, then check
            // camera permission. currentAssetType must be set before launch because the scan
            // callback and the observer route by it.
            arlScanMeter = registerScanResult(binding.etMeter);
            binding.etMeter.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (null != bound)
                            return;

                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.METER.getCode();
                        if (!checkCameraPermission(REQ_SCAN_METER))
                            return;

                        Intent intent = new Intent(OutboundActivity.this, CaptureActivity.class);
                        arlScanMeter.launch(intent);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // The manual-entry path. An empty field shows a warning and refocuses it. Otherwise
            // the typed text becomes currentBarCode and goes to the same lookup the scanner uses,
            // passing allBarCode and the purpose code.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.METER.getCode();
                        if (binding.etMeter.getText()
                                           .toString()
                                           .isEmpty()) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etMeter.requestFocus();
                                }
                            });
                            return;
                        }
                        showProgressDialog();
                        String barCode = binding.etMeter.getText()
                                                        .toString();
                        currentBarCode = barCode;
                        vm.selectBarCodeDetail(context, currentAssetType, barCode, "02", allBarCode, outboundPurpose.code);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            arlScanDcu = registerScanResult(binding.etDcu);
            // Same scan flow as the meter icon, with the DCU type and its own request code and
            // launcher.
            binding.etDcu.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (null != bound)
                            return;

                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.DCU.getCode();
                        if (!checkCameraPermission(REQ_SCAN_DCU))
                            return;

                        Intent intent = new Intent(OutboundActivity.this, CaptureActivity.class);
                        arlScanDcu.launch(intent);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Same manual flow as the meter button, reading the DCU field and tagging the lookup
            // with the DCU type.
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.DCU.getCode();
                        if (binding.etDcu.getText()
                                         .toString()
                                         .isEmpty()) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etDcu.requestFocus();
                                }
                            });
                            return;
                        }

                        showProgressDialog();
                        String barCode = binding.etDcu.getText()
                                                      .toString();
                        currentBarCode = barCode;
                        vm.selectBarCodeDetail(context, currentAssetType, barCode, "02", allBarCode, outboundPurpose.code);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            arlScanModule = registerScanResult(binding.etModule);
            // Same scan flow as the meter icon, for modules.
            binding.etModule.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (null != bound)
                            return;

                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.MODULE.getCode();
                        if (!checkCameraPermission(REQ_SCAN_MODULE))
                            return;

                        Intent intent = new Intent(OutboundActivity.this, CaptureActivity.class);
                        arlScanModule.launch(intent);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Same manual flow as the meter button, for modules.
            binding.btnModule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.MODULE.getCode();
                        if (binding.etModule.getText()
                                            .toString()
                                            .isEmpty()) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.module)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etModule.requestFocus();
                                }
                            });
                            return;
                        }

                        showProgressDialog();
                        String barCode = binding.etModule.getText()
                                                         .toString();
                        currentBarCode = barCode;
                        vm.selectBarCodeDetail(context, currentAssetType, barCode, "02", allBarCode, outboundPurpose.code);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });


            arlScanSim = registerScanResult(binding.etSim);
            // Same scan flow as the meter icon, for SIMs. Accepted SIM results take the SIM branch
            // of the barcode observer.
            binding.etSim.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (null != bound)
                            return;

                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.SIM.getCode();
                        if (!checkCameraPermission(REQ_SCAN_SIM))
                            return;

                        Intent intent = new Intent(OutboundActivity.this, CaptureActivity.class);
                        arlScanSim.launch(intent);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Same manual flow as the meter button, for SIMs.
            binding.btnSim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        if (notSelectOutboundPurpose())
                            return;

                        currentAssetType = AssetType.SIM.getCode();
                        if (binding.etSim.getText()
                                         .toString()
                                         .isEmpty()) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.sim)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etSim.requestFocus();
                                }
                            });
                            return;
                        }
                        showProgressDialog();
                        String barCode = binding.etSim.getText()
                                                      .toString();
                        currentBarCode = barCode;
                        vm.selectBarCodeDetail(context, currentAssetType, barCode, "02", allBarCode, outboundPurpose.code);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Switching away from the offline type hides the sign-photo grid, shows the single
            // signature image, marks the signature as required and disables upload. Switching back
            // to offline restores the grid and re-enables upload.
            binding.clSignatureType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        SelectionDialog dialog = new SelectionDialog(DictCodeRepository.getInstance().list(DictCode.SignatureType));
                        if (null != signatureType)
                            dialog.select(signatureType);
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection s) {
                                signatureType = (DictCode) s.tag;
                                binding.tvSignatureTypeSelect.setText(signatureType.name);

                                if (!(OFFLINE_CODE.equals(signatureType.code))) {
                                    binding.btnUpload.setEnabled(false);
                                    binding.tvSignatureStar.setVisibility(View.VISIBLE);
                                    binding.gvSignPictures.setVisibility(View.GONE);
                                    binding.ivSignature1.setVisibility(View.VISIBLE);
                                } else {
                                    binding.btnUpload.setEnabled(true);
                                    binding.tvSignatureStar.setVisibility(View.GONE);
                                    binding.gvSignPictures.setVisibility(View.VISIBLE);
                                    binding.ivSignature1.setVisibility(View.GONE);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Until the tree arrives, treeNode is null and a warning is shown. Otherwise the
            // picker opens on the expanded root, and a selection stores the node id in
            // targetWarehouse and its name in the label.
            binding.clTargetWarehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        if (treeNode == null) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.warehouse_org_is_null), null);
                        } else {
                            List<TreeNode> nodes = new ArrayList<>();
                            treeNode.setExpanded(true);
                            nodes.add(treeNode);

                            TreePickerDialog dialog = new TreePickerDialog();
                            dialog.show(context, nodes, allNodes);
                            dialog.setOnNodeSelectListener(new TreePickerDialog.OnNodeSelectListener() {
                                @Override
                                public void onNodeSelected(TreeNode node) {
                                    targetWarehouse = node.getId();
                                    binding.tvTargetWarehouseSelect.setText(node.getName());
                                }
                            });
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // The image's tag holds the signature file path. With a path present, a tap previews
            // the file. Without one, SignatureActivity opens with this record's id, and its result
            // is drawn back through fillPhoto.
            ActivityResultLauncher arlSignature1 = registerSignatureResult(binding.ivSignature1, binding.btnSignature1);
            binding.ivSignature1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        if (StringUtils.isNotEmpty((String) binding.ivSignature1.getTag())) {
                            Intent intent = new Intent(OutboundActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String) binding.ivSignature1.getTag());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(OutboundActivity.this, SignatureActivity.class);
                            if (null != bound && StringUtils.isNotEmpty(bound.id))
                                intent.putExtra("boundId", bound.id);
                            else
                                intent.putExtra("boundId", boundId);
                            intent.putExtra("boundType", OUTBOUND);
                            arlSignature1.launch(intent);
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // After confirmation, fillPhoto with nulls clears the tag. validateWorkOrder and
            // submitInBound then see no signature.
            binding.btnSignature1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick())
                        return;

                    clearPhoto(binding.ivSignature1, binding.btnSignature1);
                }
            });

            // When the note holds more lines than its maximum, the parent is told not to intercept
            // touches, so the note scrolls itself; the hold is released on ACTION_UP. Returning
            // false lets the text field still handle the event normally.
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (view.getId() == binding.etNote.getId()) {
                        if (canVerticalScroll()) {
                            view.getParent()
                                .requestDisallowInterceptTouchEvent(true);
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                view.getParent()
                                    .requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            // The handlers above read vm only when they run, which is after this line. Creating vm
            // here is early enough for them.
            vm = new ViewModelProvider(this).get(BoundViewModel.class);
            // isConfirm is set before validation so the submit observer later takes the finishing
            // path. Confirm requires a signature, which validateWorkOrder checks using
            // CONFIRM_CODE.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        isConfirm = true;
                        if (!validateWorkOrder(CONFIRM_CODE))
                            return;
                        ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_upload_outbound_record), new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                showProgressDialog();
                                submitInBound(CONFIRM_CODE);
                            }
                        });
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Upload takes the same steps with isConfirm false, so no signature is required. After
            // the server accepts, the submit observer also stores the record through createBound.
            binding.btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (ignoreQuickClick())
                            return;

                        isConfirm = false;
                        if (!validateWorkOrder(UPLOAD_CODE))
                            return;
                        ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_upload_outbound_record), new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                showProgressDialog();
                                submitInBound(UPLOAD_CODE);
                            }
                        });
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Other-asset types are fetched only for a new record, because a stored record already
            // restored its own list. The observer replaces the list's contents in place, and an
            // error reply is ignored without a message.
            if (null == bound)
                vm.searchOtherAssetData();
            vm.getOtherAssetDataList()
              .observe(OutboundActivity.this, new Observer<GenericResponse<List<OtherAssetData>>>() {
                  @Override
                  public void onChanged(GenericResponse<List<OtherAssetData>> resp) {
                      try {
                          if (null == binding || null == resp)
                              return;

                          if (resp.status.errorCode != ErrorCode.Success)
                              return;

                          otherAssetList.clear();
                          if ((resp.data) != null) {
                              otherAssetList.addAll(resp.data);
                          }

                          binding.rvOthers.setAdapter(otherAssetViewAdapter);
                          otherAssetViewAdapter.notifyDataSetChanged();
                      } catch (Exception ex) {
                          Logger.e(ex.getMessage());
                      }
                  }
              });

            // The warehouse tree is requested in both modes. An error whose description contains
            // that particular code leads to logout through showErrorDialog; any other error shows
            // its message and asks vm to clear the status once dismissed.
            vm.selectWarehouseTree();
            vm.getWarehouseTreeStatus()
              .observe(OutboundActivity.this, new Observer<GenericResponse<WarehouseResponse>>() {
                  @Override
                  public void onChanged(GenericResponse<WarehouseResponse> resp) {
                      try {
                          if (null == binding || null == resp)
                              return;

                          if (resp.status.errorCode != ErrorCode.Success) {
                              if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                  showErrorDialog();
                              } else {
                                  MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                      @Override
                                      public void onConfirmed() {
                                          cancelProgressDialog();
                                          vm.clearWarehouseTreeStatus();
                                      }
                                  });
                              }
                              return;
                          }

                          if (null != resp.data) {
                              //返回的树结构数据转换为TreeNode结构
                              treeNode = convertToTreeNode(resp.data);
                              if (null != treeNode) {
                                  // nodeMap indexes every node of the flattened tree by id, which
                                  // lets the purpose logic and stored targets find nodes directly.
                                  allNodes = treeNode.getAllNodes();
                                  nodeMap = new HashMap<>();
                                  for (TreeNode node : allNodes) {
                                      nodeMap.put(node.getId(), node);
                                  }
                              }

                              // For a stored record, the saved target id is restored and its name
                              // shown when the id exists in the tree.
                              if (null != bound && StringUtils.isNotEmpty(bound.targetWarehouse)) {
                                  TreeNode warehouseNode = nodeMap.get(bound.targetWarehouse);
                                  if (null != warehouseNode)
                                      binding.tvTargetWarehouseSelect.setText(warehouseNode.getName());
                                  targetWarehouse = bound.targetWarehouse;
                              }

                              // Marks the current target selected once the tree exists. For
                              // example, the return purpose set the id to "1" at startup, so node
                              // "1" is selected and its name is shown here.
                              if (StringUtils.isNotEmpty(outboundPurposeCode)) {
                                  TreeNode node = nodeMap.get(targetWarehouse);
                                  if (null != node) {
                                      node.setSelected(true);
                                      binding.tvTargetWarehouseSelect.setText(node.getName());
                                  }
                              }
                          }
                      } catch (Exception ex) {
                          Logger.e(ex.getMessage());
                      }
                  }
              });

            // Every rejection below shows a dialog whose confirm closes the progress dialog and
            // clears the stored detail. Only an accepted barcode reaches the final request update
            // and the append to allBarCode.
            vm.getBarCodeDetail()
              .observe(OutboundActivity.this, new Observer<GenericResponse<BarCodeDetail>>() {
                  @Override
                  public void onChanged(GenericResponse<BarCodeDetail> resp) {
                      try {
                          if (null == binding || null == resp)
                              return;

                          if (resp.status.errorCode != ErrorCode.Success) {
                              if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                  showErrorDialog();
                              } else {
                                  MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                      @Override
                                      public void onConfirmed() {
                                          cancelProgressDialog();
                                          vm.clearBarCodeDetail();
                                      }
                                  });
                              }
                              return;
                          }

                          String barCodeType = "";
                          if (null == resp.data) {
                              MessageDialog.warning(getSupportFragmentManager(), getString(R.string.asset_not_found), new MessageDialog.OnConfirmedListener() {
                                  @Override
                                  public void onConfirmed() {
                                      cancelProgressDialog();
                                      vm.clearBarCodeDetail();
                                  }
                              });
                              return;
                          }
                          // The type in the reply, not the scanned text, decides whether the
                          // barcode is handled as a TEU, a container or a single device.
                          barCodeType = resp.data.getType();

                          // One detail row per accepted barcode. Its asset code is the TEU,
                          // container or device number from the reply.
                          AssetDetailData assetDetailData = new AssetDetailData();
                          if (!AssetType.SIM.getCode()
                                            .equals(currentAssetType)) {
                              //计量仪器、DCU、模块
                              if (barCodeType.equals(BarCodeType.TEU.getCode())) {
                                  // Example: a TEU holding C1 (devices D1, D2) and C2 (no device
                                  // list) yields containers [C1, C2] and devices [D1, D2]. If
                                  // allBarCode already contains C2 or D2, the whole TEU is
                                  // rejected.
                                  TeuDetail teu = resp.data.getTeu();
                                  //平台返回的柜内集装箱或设备与已扫描条形码有重复，不允许添加
                                  List<String> scanedContainerNo = teu.getContainerLs()
                                                                      .stream()
                                                                      .map(ContainerDetail::getContainerNo)
                                                                      .collect(Collectors.toList());

                                  List<String> containerDeviceNoLs = teu.getContainerLs()
                                                                        .stream()
                                                                        .map(ContainerDetail::getDeviceLs)
                                                                        .filter(o -> Objects.nonNull(o))
                                                                        .flatMap(Collection::stream)
                                                                        .map(DeviceDetail::getDeviceNo)
                                                                        .collect(Collectors.toList());
                                  if (scanedContainerNo.stream()
                                                       .anyMatch(allBarCode::contains)
                                          || containerDeviceNoLs.stream()
                                                                .anyMatch(allBarCode::contains)) {
                                      MessageDialog.warning(getSupportFragmentManager(), getString(R.string.container_or_device_scanned), new MessageDialog.OnConfirmedListener() {
                                          @Override
                                          public void onConfirmed() {
                                              cancelProgressDialog();
                                              vm.clearBarCodeDetail();
                                          }
                                      });
                                      return;
                                  }

                                  // Counts devices across all containers, skipping null containers
                                  // and null device lists. With the example above, num becomes
                                  // "2".
                                  int deviceLs = 0;
                                  for (ContainerDetail containerDetail : teu.getContainerLs()) {
                                      if (null != containerDetail && null != containerDetail.getDeviceLs()) {
                                          for (DeviceDetail deviceDetail : containerDetail.getDeviceLs()) {
                                              deviceLs++;
                                          }
                                      }
                                  }

                                  assetDetailData.setNum(String.valueOf(deviceLs));
                                  assetDetailData.setAssetCode(teu.getTeuNo());
                                  assetDetailData.setTeuDetail(teu);

                                  // The display list is updated first, then allTeu, so later
                                  // container or device scans are checked against this TEU's
                                  // contents.
                                  addToListByType(assetDetailData, barCodeType);
                                  allTeu.add(teu);

                                  cancelProgressDialog();
                              } else if (barCodeType.equals(BarCodeType.CONTAINER.getCode())) {
                                  ContainerDetail container = resp.data.getContainer();

                                  //扫描集装箱号，跟Teu里的集装箱号做比较
                                  List<String> containerNoLs = allTeu.stream()
                                                                     .flatMap(x -> x.getContainerLs()
                                                                                    .stream())
                                                                     .map(ContainerDetail::getContainerNo)
                                                                     .collect(Collectors.toList());
                                  // Rejects a container that is already part of an accepted TEU.
                                  // The check looks only at TEUs, not at containers scanned on
                                  // their own.
                                  if (containerNoLs.contains(container.getContainerNo())) {
                                      MessageDialog.warning(getSupportFragmentManager(), getString(R.string.containing_container_scanned), new MessageDialog.OnConfirmedListener() {
                                          @Override
                                          public void onConfirmed() {
                                              cancelProgressDialog();
                                              vm.clearBarCodeDetail();
                                          }
                                      });
                                      return;
                                  }

                                  //扫描集装箱柜内设备和已扫描条形码做比较
                                  List<String> containerDeviceNoLs = container.getDeviceLs()
                                                                              .stream()
                                                                              .map(DeviceDetail::getDeviceNo)
                                                                              .collect(Collectors.toList());
                                  if (containerDeviceNoLs.stream()
                                                         .anyMatch(allBarCode::contains)) {
                                      MessageDialog.warning(getSupportFragmentManager(), getString(R.string.device_in_container_scanned), new MessageDialog.OnConfirmedListener() {
                                          @Override
                                          public void onConfirmed() {
                                              cancelProgressDialog();
                                              vm.clearBarCodeDetail();
                                          }
                                      });
                                      return;
                                  }

                                  // The container's num is its device count. For example, a
                                  // container listing three devices gets "3".
                                  int deviceLs = 0;
                                  for (DeviceDetail deviceDetail : container.getDeviceLs()) {
                                      deviceLs++;
                                  }
                                  assetDetailData.setNum(String.valueOf(deviceLs));
                                  assetDetailData.setAssetCode(container.getContainerNo());
                                  assetDetailData.setContainerDetail(container);

                                  addToListByType(assetDetailData, barCodeType);
                                  allContainer.add(container);

                                  cancelProgressDialog();
                              }
                              //单个设备
                              else {
                                  // A single device is rejected when it sits inside an already
                                  // accepted container or inside any container of an accepted TEU.
                                  // A single device gets no num value.
                                  DeviceDetail device = resp.data.getDeviceDTO();
                                  List<String> containerDeviceNoLs = allContainer.stream()
                                                                                 .map(ContainerDetail::getDeviceLs)
                                                                                 .filter(o -> Objects.nonNull(o))
                                                                                 .flatMap(Collection::stream)
                                                                                 .map(DeviceDetail::getDeviceNo)
                                                                                 .collect(Collectors.toList());
                                  List<String> teuContainerDeviceNoLs = allTeu.stream()
                                                                              .flatMap(x -> x.getContainerLs()
                                                                                             .stream())
                                                                              .flatMap(y -> y.getDeviceLs()
                                                                                             .stream())
                                                                              .map(DeviceDetail::getDeviceNo)
                                                                              .collect(Collectors.toList());
                                  if (containerDeviceNoLs.contains(device.getDeviceNo())
                                          || teuContainerDeviceNoLs.contains(device.getDeviceNo())) {
                                      MessageDialog.warning(getSupportFragmentManager(), getString(R.string.containing_device_scanned), new MessageDialog.OnConfirmedListener() {
                                          @Override
                                          public void onConfirmed() {
                                              cancelProgressDialog();
                                              vm.clearBarCodeDetail();
                                          }
                                      });
                                      return;
                                  }
                                  assetDetailData.setAssetCode(device.getDeviceNo());
                                  assetDetailData.setDeviceNo(device.getDeviceNo());

                                  addToListByType(assetDetailData, barCodeType);
                                  cancelProgressDialog();
                              }
                          } else {
                              //SIM
                              //扫描Sim箱处理
                              if (barCodeType.equals(BarCodeType.CONTAINER.getCode())) {
                                  //扫描Sim箱内设备和已扫描条形码做比较
                                  ContainerDetail container = resp.data.getContainer();
                                  List<String> containerDeviceNoLs = container.getDeviceLs()
                                                                              .stream()
                                                                              .map(DeviceDetail::getDeviceNo)
                                                                              .collect(Collectors.toList());
                                  if (containerDeviceNoLs.stream()
                                                         .anyMatch(allBarCode::contains)) {
                                      MessageDialog.warning(getSupportFragmentManager(), getString(R.string.sim_in_box_scanned), new MessageDialog.OnConfirmedListener() {
                                          @Override
                                          public void onConfirmed() {
                                              cancelProgressDialog();
                                              vm.clearBarCodeDetail();
                                          }
                                      });
                                      return;
                                  }
                                  int deviceLs = 0;
                                  for (DeviceDetail deviceDetail : container.getDeviceLs()) {
                                      deviceLs++;
                                  }
                                  assetDetailData.setNum(String.valueOf(deviceLs));
                                  assetDetailData.setAssetCode(container.getContainerNo());
                                  assetDetailData.setContainerDetail(container);
                                  allBox.add(container);
                              }
                              //单独Sim卡处理
                              else {
                                  // A single SIM card is checked only against the contents of
                                  // accepted SIM boxes.
                                  DeviceDetail device = resp.data.getDeviceDTO();
                                  List<String> containerDeviceNoLs = allBox.stream()
                                                                           .map(ContainerDetail::getDeviceLs)
                                                                           .filter(o -> Objects.nonNull(o))
                                                                           .flatMap(Collection::stream)
                                                                           .map(DeviceDetail::getDeviceNo)
                                                                           .collect(Collectors.toList());
                                  if (containerDeviceNoLs.contains(device.getDeviceNo())) {
                                      MessageDialog.warning(getSupportFragmentManager(), getString(R.string.containing_sim_scanned), new MessageDialog.OnConfirmedListener() {
                                          @Override
                                          public void onConfirmed() {
                                              cancelProgressDialog();
                                              vm.clearBarCodeDetail();
                                          }
                                      });
                                      return;
                                  }
                                  assetDetailData.setAssetCode(device.getDeviceNo());
                                  assetDetailData.setDeviceNo(device.getDeviceNo());
                              }
                              // Both SIM cases share this add step and close the progress dialog.
                              // The other categories do the same inside each branch.
                              addToListByType(assetDetailData, barCodeType);

                              cancelProgressDialog();
                          }
                          // Once the display lists are updated, the barcode joins the request
                          // group for its category and reply type. Only after that does it enter
                          // allBarCode.
                          List<BoundDetailRequest> barCodeListRequest = getAssetListByType();
                          addBarCode(resp, barCodeListRequest);
                          allBarCode.add(currentBarCode);
                      } catch (Exception ex) {
                          Logger.e(ex.getMessage());
                      }
                  }
              });

            // A confirm success stores a refresh flag for the warehouse home and closes the
            // screen. commit writes the flag synchronously, so it is stored before the screen
            // finishes. An upload success builds the local record and calls createBound.
            vm.getSubmitBoundStatus()
              .observe(OutboundActivity.this, new Observer<Status>() {
                  @Override
                  public void onChanged(Status resp) {
                      try {
                          if (null == binding || null == resp)
                              return;

                          if (resp.errorCode != ErrorCode.Success) {
                              if (StringUtils.isNotEmpty(resp.description) && resp.description.contains("AMI-80002")) {
                                  showErrorDialog();
                              } else {
                                  MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp), new MessageDialog.OnConfirmedListener() {
                                      @Override
                                      public void onConfirmed() {
                                          cancelProgressDialog();
                                          vm.clearSubmitBoundStatus();
                                      }
                                  });
                              }
                              return;
                          }
                          if (isConfirm) {
                              MessageDialog.success(getSupportFragmentManager(), getString(R.string.upload_success), new MessageDialog.OnConfirmedListener() {
                                  @Override
                                  public void onConfirmed() {
                                      //设置仓库首页需要刷新
                                      SharedPreferences sp = FdmApplication.getInstance()
                                                                           .getSharedPreferences("fdm", Context.MODE_PRIVATE);
                                      SharedPreferences.Editor editor = sp.edit();
                                      editor.putBoolean("refresh_warehouse_home", true);
                                      editor.commit();
                                      cancelProgressDialog();
                                      onBackButtonClick();
                                  }
                              });
                          } else {
                              // The record keeps one Asset per category, in the order meter, DCU,
                              // module, SIM. Each Asset wraps the live display groups for its
                              // category.
                              List<Asset> assetReq = new ArrayList<>();

                              Asset meterAsset = new Asset();
                              meterAsset.setType(AssetType.METER.getCode());
                              meterAsset.setAssetList(meterAssetList);
                              assetReq.add(meterAsset);

                              Asset DcuAsset = new Asset();
                              DcuAsset.setType(AssetType.DCU.getCode());
                              DcuAsset.setAssetList(dcuAssetList);
                              assetReq.add(DcuAsset);

                              Asset ModuleAsset = new Asset();
                              ModuleAsset.setType(AssetType.MODULE.getCode());
                              ModuleAsset.setAssetList(moduleAssetList);
                              assetReq.add(ModuleAsset);

                              Asset SimAsset = new Asset();
                              SimAsset.setType(AssetType.SIM.getCode());
                              SimAsset.setAssetList(simAssetList);
                              assetReq.add(SimAsset);

                              //图片
                              boundRequest.pictures = picturePathList.toArray(new String[0]);
                              //电子签名
                              if (OFFLINE_CODE.equals(signatureType.code)) {
                                  boundRequest.signature = signPicturePathList.toArray(new String[0]);
                              } else {
                                  String signatureTag = (String) binding.ivSignature1.getTag();
                                  if (null != signatureTag) {
                                      boundRequest.signature = new String[]{signatureTag};
                                  } else {
                                      boundRequest.signature = new String[0];
                                  }
                              }

                              //平台sim和本地sim保存值不一样，需要做转换
                              List<BoundDetailRequest> simBound = boundRequest.sim;
                              // Reverses the conversion made in submitInBound, turning SIM types
                              // back into BarCodeType codes. Later scans then match these groups
                              // again, because addBarCode compares them with the reply's type.
                              if (simBound.size() > 0) {
                                  for (BoundDetailRequest sim : simBound) {
                                      if (SimBarCodeType.BOX.getCode()
                                                            .equals(sim.type)) {
                                          sim.type = BarCodeType.CONTAINER.getCode();
                                      } else if (SimBarCodeType.SIM.getCode()
                                                                   .equals(sim.type)) {
                                          sim.type = BarCodeType.DEVICE.getCode();
                                      }
                                  }
                              }

                              vm.createBound(boundRequest, assetReq, otherAssetList);
                          }
                      } catch (Exception ex) {
                          Logger.e(ex.getMessage());
                      }
                  }
              });

            // An error closes the progress dialog and shows the message. On success, dismissing
            // the dialog opens the main warehouse screen with a source extra; this screen stays on
            // the back stack.
            vm.getCreateBoundStatus()
              .observe(OutboundActivity.this, new Observer<Status>() {
                  @Override
                  public void onChanged(Status resp) {
                      try {
                          if (null == binding) {
                              return;
                          }
                          if (resp.errorCode != ErrorCode.Success) {
                              cancelProgressDialog();
                              MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp), null);
                              return;
                          }
                          MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), new MessageDialog.OnConfirmedListener() {
                              @Override
                              public void onConfirmed() {
                                  cancelProgressDialog();
                                  Intent intent = new Intent(OutboundActivity.this, MainWarehouseActivity.class);
                                  intent.putExtra("source", "InOrOutBound");
                                  startActivity(intent);
                              }
                          });
                      } catch (Exception ex) {
                          Logger.e(ex.getMessage());
                      }
                  }
              });
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Flattens the barcodes of every group into allBarCode, so the duplicate checks cover a stored
     * record. An empty list adds nothing, and a null list throws an exception that is caught and
     * logged.
     */
    private void addAllBarCode(List<BoundDetailRequest> boundDetailRequest) {
        try {
            if (boundDetailRequest.size() > 0) {
                for (BoundDetailRequest boundDetail : boundDetailRequest) {
                    allBarCode.addAll(boundDetail.barCode);
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Chooses the request list that matches currentAssetType. Any value other than the DCU, meter
     * or module code falls through to the SIM list.
     */
    private List<BoundDetailRequest> getAssetListByType() {
        if (currentAssetType.equals(AssetType.DCU.getCode())) {
            return boundRequest.DCU;
        } else if (currentAssetType.equals(AssetType.METER.getCode())) {
            return boundRequest.meter;
        } else if (currentAssetType.equals(AssetType.MODULE.getCode())) {
            return boundRequest.module;
        } else {
            return boundRequest.sim;
        }
    }

    /**
     * Appends currentBarCode to the group whose type equals the reply's type, or starts a new
     * group for that type. Example: if the meter list holds only a TEU group [T1] and a container
     * C1 is accepted, no group matches, so a new container group [C1] is added to
     * boundRequest.meter.
     */
    private void addBarCode(GenericResponse<BarCodeDetail> resp, List<BoundDetailRequest> barCodeRequestListByType) {
        try {
            if (null != barCodeRequestListByType && barCodeRequestListByType.size() > 0) {
                boolean typeExist = false;
                for (BoundDetailRequest boundDetailRequest : barCodeRequestListByType) {
                    if (boundDetailRequest.type.equals(resp.data.getType())) {
                        typeExist = true;
                        this.boundDetailRequest = boundDetailRequest;
                        break;
                    }
                }

                // When a matching group was found, the loop left it in the field, so the barcode
                // is simply appended to that group's list.
                if (typeExist) {
                    this.boundDetailRequest.barCode.add(currentBarCode);
                } else {
                    boundDetailRequest = new BoundDetailRequest();
                    List<String> barCodeList = new ArrayList<>();
                    barCodeList.add(currentBarCode);
                    boundDetailRequest.type = resp.data.getType();
                    boundDetailRequest.barCode = barCodeList;

                    if (AssetType.DCU.getCode()
                                     .equals(currentAssetType)) {
                        boundRequest.DCU.add(boundDetailRequest);
                    } else if (AssetType.METER.getCode()
                                              .equals(currentAssetType)) {
                        boundRequest.meter.add(boundDetailRequest);
                    } else if (AssetType.MODULE.getCode()
                                               .equals(currentAssetType)) {
                        boundRequest.module.add(boundDetailRequest);
                    } else if (AssetType.SIM.getCode()
                                            .equals(currentAssetType)) {
                        boundRequest.sim.add(boundDetailRequest);
                    }
                }
            } else {
                // An empty or null list means no group can exist yet. The new group is added
                // straight to the boundRequest list for the current category.
                boundDetailRequest = new BoundDetailRequest();
                List<String> barCodeList = new ArrayList<>();
                barCodeList.add(currentBarCode);
                boundDetailRequest.type = resp.data.getType();
                boundDetailRequest.barCode = barCodeList;
                if (AssetType.DCU.getCode()
                                 .equals(currentAssetType)) {
                    boundRequest.DCU.add(boundDetailRequest);
                } else if (AssetType.METER.getCode()
                                          .equals(currentAssetType)) {
                    boundRequest.meter.add(boundDetailRequest);
                } else if (AssetType.MODULE.getCode()
                                           .equals(currentAssetType)) {
                    boundRequest.module.add(boundDetailRequest);
                } else if (AssetType.SIM.getCode()
                                        .equals(currentAssetType)) {
                    boundRequest.sim.add(boundDetailRequest);
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Files the new detail row under its category and barcode type. Any type other than TEU or
     * container counts as a device, and SIM treats anything other than a container as a single
     * card. The adapter is re-attached on each call so a new record's list appears on its first
     * row.
     */
    private void addToListByType(AssetDetailData assetDetailData, String barCodeType) {
        try {
            if (currentAssetType.equals(AssetType.DCU.getCode())) {
                assetDetailData.setAssetType(AssetType.DCU.getCode());
                if (BarCodeType.TEU.getCode()
                                   .equals(barCodeType)) {
                    dcuTeuDataList.add(assetDetailData);
                    addToAssetList(barCodeType, dcuAssetList, dcuTeuDataList);
                } else if (BarCodeType.CONTAINER.getCode()
                                                .equals(barCodeType)) {
                    dcuContainerDataList.add(assetDetailData);
                    addToAssetList(barCodeType, dcuAssetList, dcuContainerDataList);
                } else {
                    dcuNoList.add(assetDetailData);
                    addToAssetList(barCodeType, dcuAssetList, dcuNoList);
                }
                binding.rvDcu.setAdapter(dcuViewAdapter);
                dcuViewAdapter.notifyDataSetChanged();
            } else if (currentAssetType.equals(AssetType.METER.getCode())) {
                assetDetailData.setAssetType(AssetType.METER.getCode());
                if (BarCodeType.TEU.getCode()
                                   .equals(barCodeType)) {
                    meterTeuDataList.add(assetDetailData);
                    addToAssetList(barCodeType, meterAssetList, meterTeuDataList);
                } else if (BarCodeType.CONTAINER.getCode()
                                                .equals(barCodeType)) {
                    meterContainerDataList.add(assetDetailData);
                    addToAssetList(barCodeType, meterAssetList, meterContainerDataList);
                } else {
                    meterNoList.add(assetDetailData);
                    addToAssetList(barCodeType, meterAssetList, meterNoList);
                }
                binding.rvMeter.setAdapter(meterViewAdapter);
                meterViewAdapter.notifyDataSetChanged();
            } else if (currentAssetType.equals(AssetType.MODULE.getCode())) {
                assetDetailData.setAssetType(AssetType.MODULE.getCode());
                if (BarCodeType.TEU.getCode()
                                   .equals(barCodeType)) {
                    moduleTeuDataList.add(assetDetailData);
                    addToAssetList(barCodeType, moduleAssetList, moduleTeuDataList);
                } else if (BarCodeType.CONTAINER.getCode()
                                                .equals(barCodeType)) {
                    moduleContainerDataList.add(assetDetailData);
                    addToAssetList(barCodeType, moduleAssetList, moduleContainerDataList);
                } else {
                    moduleNoList.add(assetDetailData);
                    addToAssetList(barCodeType, moduleAssetList, moduleNoList);
                }
                binding.rvModule.setAdapter(moduleViewAdapter);
                moduleViewAdapter.notifyDataSetChanged();
            } else if (currentAssetType.equals(AssetType.SIM.getCode())) {
                assetDetailData.setAssetType(AssetType.SIM.getCode());
                if (BarCodeType.CONTAINER.getCode()
                                         .equals(barCodeType)) {
                    simBoxDataList.add(assetDetailData);
                    addToAssetList(barCodeType, simAssetList, simBoxDataList);
                } else {
                    simNoList.add(assetDetailData);
                    addToAssetList(barCodeType, simAssetList, simNoList);
                }

                binding.rvSim.setAdapter(simViewAdapter);
                simViewAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Points each group of this barcode type at the given detail list, or creates the group when
     * none exists. Example: the first meter device creates a device group wrapping meterNoList; a
     * second device finds that group and only sets the same list again, so the group count stays
     * one.
     */
    private void addToAssetList(String barCodeType, List<AssetData> assetDataList, List<AssetDetailData> assetDetailDataList) {
        try {
            boolean typeExist = false;

            for (AssetData assetData : assetDataList) {
                if (barCodeType.equals(assetData.getType())) {
                    assetData.setAssetDetailList(assetDetailDataList);
                    typeExist = true;
                }
            }
            if (!typeExist) {
                AssetData assetData = new AssetData();
                assetData.setType(barCodeType);
                assetData.setAssetDetailList(assetDetailDataList);
                assetDataList.add(assetData);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Returns true only when camera permission is already granted. Otherwise it either sends a
     * request or, once Android reports that a rationale should be shown after an earlier denial,
     * shows a warning instead. Callers stop on false and rely on onRequestPermissionsResult to
     * resume.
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
     * Creates the target file and records its path in pictureFilePath, then passes a FileProvider
     * URI as EXTRA_OUTPUT so the camera writes the full image there. On any failure it logs and
     * returns null.
     */
    private Intent initPictureIntent(int index) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File pictureFile = getPictureFile("/data/data/com.zenrelia.fdm/recordPicture/outbound/", index);
            pictureFilePath = pictureFile.getPath();
            Uri uri = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            return takePictureIntent;
        } catch (Exception ex) {
            Log.w(TAG, "Unexpected error initializing camera", ex);
            return null;
        }
    }

    /**
     * Same as initPictureIntent, but the photo goes to the signature folder. The shared
     * pictureFilePath slot is what the sign callback reads back.
     */
    private Intent initSignPictureIntent(int index) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File pictureFile = getPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/outbound/", index);
            pictureFilePath = pictureFile.getPath();
            Uri uri = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            return takePictureIntent;
        } catch (Exception ex) {
            Log.w(TAG, "Unexpected error initializing camera", ex);
            return null;
        }
    }

    /**
     * The folder is named after the bound id (the stored id, or the generated one for a new bound)
     * and each file gets a fresh random name, so a new photo never replaces a photo already kept
     * in the list.
     */
    private File getPictureFile(String filePath, int index) throws IOException {
        File pictureFile;
        String fileName = UuidUtil.getRandomUuidWithoutSeparator() + ".jpg";
        if (null != bound && StringUtils.isNotEmpty(bound.id))
            pictureFile = PhotoFileUtils.createPictureFile(filePath + bound.id, fileName);
        else
            pictureFile = PhotoFileUtils.createPictureFile(filePath + boundId, fileName);
        return pictureFile;
    }

    /**
     * Asks for confirmation before clearing. On confirm, the image returns to the camera icon and
     * its path tag is removed.
     */
    private void clearPhoto(ImageView iv, ImageButton btn) {
        String message = getString(R.string.ask_delete_photo);
        ConfirmDialog.warning(getSupportFragmentManager(), message, getString(R.string.delete), new ConfirmDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                fillPhoto(iv, btn, null, null);
            }
        });
    }

    /**
     * The tag is the only record of the signature path, so clearing it is what makes the signature
     * count as missing. A null thumbnail resets the icon, scale and delete button together.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap thumbnail, String picturePath) {
        try {
            if (null == thumbnail) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            } else {
                iv.setTag(picturePath);
                iv.setImageBitmap(thumbnail);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Decodes the file and crops its middle to 768 by 1024. It returns null when the file cannot
     * be decoded or the crop throws, leaving callers to handle the null.
     */
    private Bitmap cropBitmap(String photo) {
        Bitmap thumbnail = null;
        try {
            Bitmap source = BitmapFactory.decodeFile(photo);
            if (null != source) {
                thumbnail = PhotoFileUtils.cropMiddleBitmap(source, 768, 1024);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return thumbnail;
    }

    /**
     * Reads the barcode from the scanner's "qrCode" extra and starts the same lookup as manual
     * entry. It relies on currentAssetType, which the scan handler set before launching.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (null != result && result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    String barCode = data.getStringExtra("qrCode");
                    currentBarCode = barCode;
                    showProgressDialog();
                    vm.selectBarCodeDetail(context, currentAssetType, barCode, "02", allBarCode, outboundPurpose.code);
                }
            }
        });
    }

    /**
     * Decodes the captured file; a null result shows the camera warning and adds nothing. The crop
     * and path are appended together, and the grid grows only when the count reaches exactly 3, so
     * it doubles once. For example, 200 px becomes 405 px.
     */
    private ActivityResultLauncher registerPictureResult() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        if (null == bitmap) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        } else {
                            bitmap = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
                            pictureList.add(bitmap);
                            picturePathList.add(pictureFilePath);
                            if (pictureList.size() == 3) {
                                //第三张照片时扩展为两行高度
                                int height = picGridView.getHeight();
                                int padding = 5;
                                ViewGroup.LayoutParams layoutParams = picGridView.getLayoutParams();
                                layoutParams.height = height * 2 + padding;
                                picGridView.setLayoutParams(layoutParams);
                            }
                            picAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same capture handling for signature photos, without any grid resizing.
     */
    private ActivityResultLauncher registerSignPictureResult() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        if (null == bitmap) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        } else {
                            bitmap = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
                            signPictureList.add(bitmap);
                            signPicturePathList.add(pictureFilePath);
                            signAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * After capture, fixes the image rotation and rewrites the file at the same path with the
     * corrected bitmap. The cropped copy is then shown through fillPhoto, which stores the path in
     * the tag.
     */
    private ActivityResultLauncher registerPictureSignResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        if (null == bitmap) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        } else {
                            bitmap = PhotoFileUtils.handleImageRotation(pictureFilePath, bitmap);
                            PhotoFileUtils.deleteDir(pictureFilePath);
                            PhotoFileUtils.saveBitmap(bitmap, pictureFilePath);

                            bitmap = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
                            fillPhoto(iv, btn, bitmap, pictureFilePath);
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * SignatureActivity returns the saved file in the "signPicPath" extra. That file is decoded
     * and shown, and its path becomes the tag.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (null != result && result.getResultCode() == RESULT_OK) {
                    String signatureFilePath = result.getData()
                                                     .getStringExtra("signPicPath");
                    Bitmap signatureBitmap = BitmapFactory.decodeFile(signatureFilePath);
                    fillPhoto(iv, btn, signatureBitmap, signatureFilePath);
                }
            }
        });
    }

    /**
     * Checks run in order and the first failure shows a warning and returns false: purpose, then
     * the target for TRANSFER, then the signature on confirm, then other amounts, then that
     * something is being sent. As a side effect it rebuilds boundOtherDetailList, which
     * submitInBound sends, so it must run before every submit.
     */
    private boolean validateWorkOrder(String workOrderStatus) {
        try {
            if (null == outboundPurpose) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.outbound_purpose_tip)), null);
                return false;
            } else if (TRANSFER.equals(outboundPurpose.code) && null == targetWarehouse) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.target_warehouse_tip)), null);
                return false;
            } else if (StringUtils.isEmpty((String) binding.ivSignature1.getTag())
                    && signPicturePathList.size() == 0
                    && workOrderStatus.equals(CONFIRM_CODE)) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.signature)), null);
                return false;
            } else {
                //判断other是否存在
                boundOtherDetailList.clear();
                otherAssetMap = otherAssetViewAdapter.getEtOthersValues(binding.rvOthers);
                int otherCount = 0;
                for (String k : otherAssetMap.keySet()) {
                    BoundOtherDetailRequest itemRequest = new BoundOtherDetailRequest();
                    itemRequest.type = k;
                    String v = otherAssetMap.get(k);
                    // Example: "2.5" becomes an amount of 2.5, while "0" and "0.0" are rejected. A
                    // blank value counts toward otherCount but is still added as a row with no
                    // amount.
                    if (StringUtils.isNotEmpty(v)) {
                        if ("0".equals(v) || "0.0".equals(v)) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.other_tip)), null);
                            return false;
                        } else if (!ValidateUtils.checkAmountValid(v)) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.other_asset_format_error)), null);
                            return false;
                        } else {
                            itemRequest.amount = Double.valueOf(v);
                        }
                    } else {
                        otherCount++;
                    }
                    boundOtherDetailList.add(itemRequest);
                }
                // The return purpose needs at least one scanned category. Other purposes also
                // accept filled amounts alone. For example, with three other types all left blank,
                // otherCount equals 3, the list size, so a screen with no scans is rejected.
                if (RETURN_METER.equals(outboundPurposeCode)) {
                    if (meterAssetList.size() == 0 && dcuAssetList.size() == 0
                            && moduleAssetList.size() == 0 && simAssetList.size() == 0) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.input_asset_tip)), null);
                        return false;
                    }
                } else {
                    if (meterAssetList.size() == 0 && dcuAssetList.size() == 0
                            && moduleAssetList.size() == 0 && simAssetList.size() == 0
                            && otherAssetList.size() == otherCount) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.input_asset_tip)), null);
                        return false;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return true;
    }

    /**
     * True when the note holds more lines than its maximum. For example, 7 lines with a maximum of
     * 5 gives true, which lets the touch handler keep scrolling inside the note.
     */
    private boolean canVerticalScroll() {
        int scrollY = binding.etNote.getLineCount();
        int scrollRange = binding.etNote.getMaxLines();
        return scrollY > scrollRange;
    }

    /**
     * Copies the screen state into boundRequest just before sending. It relies on
     * validateWorkOrder having rebuilt the other rows, and on signatureType and outboundPurpose
     * being non-null.
     */
    private void submitInBound(String workOrderStatus) {
        try {
            boundRequest.others = boundOtherDetailList;
            boundRequest.pictures = picturePathList.toArray(new String[0]);
            boundRequest.type = signatureType.code;
            boundRequest.outboundPurpose = outboundPurpose.code;
            boundRequest.targetWarehouse = targetWarehouse;
            // An offline signature sends every signature photo path. Any other type sends the
            // single tagged file, or an empty array when none is set.
            if (OFFLINE_CODE.equals(signatureType.code)) {
                boundRequest.signature = signPicturePathList.toArray(new String[0]);
            } else {
                String signatureTag = (String) binding.ivSignature1.getTag();
                if (null != signatureTag) {
                    boundRequest.signature = new String[]{signatureTag};
                } else {
                    boundRequest.signature = new String[0];
                }
            }
            boundRequest.note = binding.etNote.getText()
                                              .toString();
            boundRequest.workOrderType = "02";
            boundRequest.operateType = workOrderStatus;

            //平台sim和本地sim保存值不一样，需要做转换
            List<BoundDetailRequest> simBound = boundRequest.sim;
            // SIM groups are switched to the SimBarCodeType codes before sending. The upload path
            // in the submit observer switches them back afterwards.
            if (simBound.size() > 0) {
                for (BoundDetailRequest sim : simBound) {
                    if (BarCodeType.CONTAINER.getCode()
                                             .equals(sim.type)) {
                        sim.type = SimBarCodeType.BOX.getCode();
                    } else if (BarCodeType.DEVICE.getCode()
                                                 .equals(sim.type)) {
                        sim.type = SimBarCodeType.SIM.getCode();
                    }
                }
            }

            vm.submitInBound(boundRequest);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Builds the node tree depth-first, recursing into each child. Example: a response for A with
     * children B and C, where C has child D, yields A with children B and C, and C with child D.
     * Nodes without children get no child list.
     */
    public TreeNode convertToTreeNode(WarehouseResponse warehouseResponse) {
        // 创建树节点并设置基本信息
        TreeNode node = new TreeNode(warehouseResponse.warehouseNo, warehouseResponse.warehouseName);

        // 如果有子节点，则递归转换并添加
        if (null != warehouseResponse.children && !warehouseResponse.children.isEmpty()) {
            List<TreeNode> children = new ArrayList<>();
            for (WarehouseResponse childResponse : warehouseResponse.children) {
                children.add(convertToTreeNode(childResponse)); // 递归转换子节点
            }
            node.setChildren(children); // 设置子节点
        }

        return node;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each case checks again whether camera permission was granted. If it was not,
     * showMessageDialog warns and nothing launches; if it was, the scanner or camera for that
     * request code starts.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent takePictureIntent;
        switch (requestCode) {
            case REQ_SCAN_METER:
                if (showMessageDialog())
                    return;
                arlScanMeter.launch(new Intent(OutboundActivity.this, CaptureActivity.class));
                break;
            case REQ_PICTURE:
                if (showMessageDialog())
                    return;
                takePictureIntent = initPictureIntent(PICTURE_POSITION);
                arlPicture.launch(takePictureIntent);
                break;
            case REQ_PICTURE_SIGN:
                if (showMessageDialog())
                    return;
                takePictureIntent = initSignPictureIntent(PICTURE_POSITION);
                arlPictureSign.launch(takePictureIntent);
                break;
            case REQ_SCAN_DCU:
                if (showMessageDialog())
                    return;
                arlScanDcu.launch(new Intent(OutboundActivity.this, CaptureActivity.class));
                break;
            case REQ_SCAN_MODULE:
                if (showMessageDialog())
                    return;
                arlScanModule.launch(new Intent(OutboundActivity.this, CaptureActivity.class));
                break;
            case REQ_SCAN_SIM:
                if (showMessageDialog())
                    return;
                arlScanSim.launch(new Intent(OutboundActivity.this, CaptureActivity.class));
                break;
        }
    }

    /**
     * Returns true after warning the user when camera permission is still denied.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Always returns RESULT_OK with an empty intent to the caller, then finishes this screen.
     */
    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Returns true after warning when no outbound purpose has been chosen.
     */
    private Boolean notSelectOutboundPurpose() {
        if (null == outboundPurpose) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.select_outbound_purpose_first), null);
            return true;
        }
        return false;
    }

    /**
     * Creates the dialog lazily and skips showing it when it is already added. This keeps
     * overlapping lookups from adding the same fragment twice.
     */
    private void showProgressDialog() {
        try {
            if (null == progressDialog) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            if (progressDialog.isAdded()) {
                return;
            }
            progressDialog.show(getSupportFragmentManager(), null);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Closes the dialog only while it is visible, then drops the reference so the next show builds
     * a fresh one.
     */
    private void cancelProgressDialog() {
        try {
            if (null != progressDialog && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Logs the account out, then clears every activity in the task with finishAffinity before
     * opening the login screen, so back navigation cannot return here.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                AccountViewModel accountVm = new ViewModelProvider(OutboundActivity.this).get(AccountViewModel.class);
                accountVm.logout();
                finishAffinity();
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }

    /**
     * Backs a photo grid: one cell per photo, followed by a trailing add cell, with the total
     * capped at count. The bitmap and path lists are shared with the owning activity, so the
     * activity adds photos and this adapter removes them.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context context;
        private List<Bitmap> picList;
        private List<String> picPathList;
        private int count;

        public ImageAdapter(Context context, List<Bitmap> list, List<String> pathList, int count) {
            this.context = context;
            picList = list;
            picPathList = pathList;
            this.count = count;
        }

        @Override
        public int getCount() {
            // Example: with count 5 and 2 photos there are 3 cells, the last being the add cell.
            // With 5 photos, 6 is capped to 5, so every cell is a photo and no add cell appears.
            int size = picList.size() + 1;
            return Math.min(size, count);
        }

        @Override
        public Object getItem(int position) {
            if (position < picList.size())
                return picList.get(position);
            else
                return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Listeners are set again on every bind so they capture the current position. Recycled
         * views therefore act on the right photo.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (null == convertView)
                    convertView = getLayoutInflater().inflate(R.layout.item_pictures, parent, false);
                ImageView pic = convertView.findViewById(R.id.iv_picture);
                ImageView add = convertView.findViewById(R.id.iv_add);
                ImageView close = convertView.findViewById(R.id.btn_delete);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfirmDialog.warning(getSupportFragmentManager(), getString(R.string.ask_delete_photo),
                                getString(R.string.delete),
                                new ConfirmDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        // Removing the same index from both lists keeps them
                                        // aligned. The change takes effect through
                                        // notifyDataSetChanged.
                                        picList.remove(position);
                                        picPathList.remove(position);
                                        // Only the 5-cell picture grid resizes. Dropping to 2
                                        // photos undoes the two-row growth: 405 px becomes (405 -
                                        // 5) / 2 = 200 px.
                                        if (count > 3) {
                                            if (picList.size() == 2) {
                                                int height = picGridView.getHeight();
                                                int padding = 5;
                                                ViewGroup.LayoutParams layoutParams = picGridView.getLayoutParams();
                                                layoutParams.height = (height - padding) / 2;
                                                picGridView.setLayoutParams(layoutParams);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                });
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the full-size photo only when a path exists at this position. The
                        // add cell has no path, so tapping it does nothing here.
                        if (picPathList.size() > position && null != picPathList.get(position)) {
                            Intent intent = new Intent(OutboundActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", picPathList.get(position));
                            startActivity(intent);
                        }
                    }
                });
                // Cells past the last photo show only the add icon, with the photo and delete
                // views hidden.
                if (position < picList.size()) {
                    pic.setImageBitmap(picList.get(position));
                    pic.setScaleType(ImageView.ScaleType.FIT_XY);
                    pic.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    close.setVisibility(View.VISIBLE);
                } else {
                    pic.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                    close.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Logger.e(ex.getMessage());
            }
            return convertView;
        }
    }
}
