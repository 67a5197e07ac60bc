/*
 * Drives one inbound warehouse record, either a new one under a random temporary id or a stored
 * one loaded from the local database, where the scan inputs are locked. Barcodes that are typed or
 * scanned go to BoundViewModel.selectBarCodeDetail. The barcode observer checks the reply against
 * everything already recorded, then files it into the per-type display lists through
 * addToListByType and addToAssetList, and into the request through addBarCode. Upload and confirm
 * both run validateWorkOrder and then submitInBound. The submit-status observer then either
 * finishes the screen (confirm) or stages the record locally through createBound (upload).
 * currentAssetType and currentBarCode are shared between a click and the asynchronous reply, so
 * each click must set them before the lookup starts. pictureFilePath must likewise be set before a
 * camera launch.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.zenrelia.fdm.databinding.ActivityInboundBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.BoundDetailRequest;
import com.zenrelia.fdm.model.net.BoundOtherDetailRequest;
import com.zenrelia.fdm.model.net.BoundRequest;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps all state for one record in fields, because the lookup replies arrive later through
 * LiveData observers and must find the asset type, barcode and lists that the triggering click
 * left behind.
 */
public class InboundActivity extends BaseActivity {

    private static final String TAG = InboundActivity.class.getSimpleName();

    /**
     * Holds the activity itself so anonymous listeners can pass a Context to
     * vm.selectBarCodeDetail without qualifying InboundActivity.this.
     */
    private Context context;

    private ActivityInboundBinding binding;

    // 表计 - 扫描

    private AssetViewAdapter meterViewAdapter;

    /**
     * The request codes 8001 to 8006 are also passed to requestPermissions.
     * onRequestPermissionsResult switches on the same value, so after a grant the exact action
     * that was blocked (a scan of one asset type or a photo kind) is relaunched.
     */
    private final int REQ_SCAN_METER = 8001;

    /**
     * Each scan launcher is registered in onCreate. AndroidX requires registerForActivityResult to
     * run before the activity reaches STARTED, so the launchers cannot be created lazily inside
     * the click handlers.
     */
    private ActivityResultLauncher arlScanMeter;

    private AssetViewAdapter dcuViewAdapter;

    // 照片

    private final int REQ_PICTURE = 8002;

    /**
     * Passed as the photo number when a capture is resumed after a permission grant.
     * getPictureFile does not use the number for the file name, so the value does not decide which
     * file is written.
     */
    private final int PICTURE_POSITION = 0;

    private final int REQ_PICTURE_SIGN = 8003;

    private final int PICTURE_SIGN = 1001;

    private final int REQ_SCAN_DCU = 8004;

    private final int REQ_SCAN_MODULE = 8005;

    private final int REQ_SCAN_SIM = 8006;

    /**
     * Sent to SignatureActivity as the "boundType" extra together with the bound id, telling it
     * which kind of record the drawn signature belongs to.
     */
    private final String INBOUND = "inbound";

    private ActivityResultLauncher arlPicture;

    private ActivityResultLauncher arlPictureSign;

    /**
     * Written by initPictureIntent or initSignPictureIntent just before a camera launch, and read
     * back by the result callback. Only the most recent launch can therefore be matched to its
     * file, and the two photo kinds share this one slot.
     */
    private String pictureFilePath;

    /**
     * picAdapter caps the photo grid at 5 cells and signAdapter caps the signature grid at 3. See
     * ImageAdapter.getCount for how the add cell disappears once the cap is reached.
     */
    private ImageAdapter picAdapter;

    private ImageAdapter signAdapter;

    private final String OFFLINE_CODE = "02";

    /**
     * Sent as boundRequest.operateType. CONFIRM_CODE also makes validateWorkOrder insist on a
     * signature and makes the submit observer take the finishing path through isConfirm.
     */
    private final String UPLOAD_CODE = "01";

    private final String CONFIRM_CODE = "02";

    // 逻辑

    private BoundRequest boundRequest;

    /**
     * Scratch reference set by addBarCode to the group that receives the current barcode: either
     * an existing group of the same barcode type or a freshly created one.
     */
    private BoundDetailRequest boundDetailRequest;

    private OtherAssetViewAdapter otherAssetViewAdapter;

    /**
     * Non-null only when the screen was opened with a "boundId" extra. Every scan entry point
     * returns early while it is set, which is what keeps a stored record's asset lists read-only.
     */
    private Bound bound;

    private ActivityResultLauncher arlScanDcu;

    private ActivityResultLauncher arlScanModule;

    private ActivityResultLauncher arlScanSim;

    private WaitingDialog progressDialog;

    /**
     * Set by each scan or add click before the lookup starts and read by the barcode observer,
     * addToListByType, getAssetListByType and addBarCode. A reply is filed under whatever type was
     * clicked last.
     */
    private String currentAssetType;

    /**
     * The barcode of the pending lookup. After a reply passes all checks it is added both to the
     * matching BoundDetailRequest and to allBarCode.
     */
    private String currentBarCode;

    // 照片列表

    private GridView picGridView;

    private GridView signGridView;

    // 签名

    private DictCode signatureType;

    private AssetViewAdapter simViewAdapter;

    private AssetViewAdapter moduleViewAdapter;

    /**
     * Chosen by the button that started the submit: true for confirm, false for upload. The
     * submit-status observer reads it to decide between closing the screen and staging the record
     * locally.
     */
    private boolean isConfirm = false;

    // 其他资产列表

    private List<OtherAssetData> otherAssetList = new ArrayList<>();

    // 返回的实体集合

    private List<AssetData> meterAssetList = new ArrayList<>();

    private List<AssetData> dcuAssetList = new ArrayList<>();

    private List<AssetData> moduleAssetList = new ArrayList<>();

    private List<AssetData> simAssetList = new ArrayList<>();

    // 表计

    private List<AssetDetailData> meterTeuDataList = new ArrayList<>();

    /**
     * The per-type detail lists are the same list objects that addToAssetList stores in each
     * AssetData entry. Appending here therefore changes what the adapter shows. For a stored
     * record these fields are replaced by the lists that were read back from JSON, so later
     * appends stay linked the same way.
     */
    private List<AssetDetailData> meterContainerDataList = new ArrayList<>();

    private List<AssetDetailData> meterNoList = new ArrayList<>();

    // DCU

    private List<AssetDetailData> dcuTeuDataList = new ArrayList<>();

    private List<AssetDetailData> dcuContainerDataList = new ArrayList<>();

    private List<AssetDetailData> dcuNoList = new ArrayList<>();

    // Module

    private List<AssetDetailData> moduleTeuDataList = new ArrayList<>();

    private List<AssetDetailData> moduleContainerDataList = new ArrayList<>();

    private List<AssetDetailData> moduleNoList = new ArrayList<>();

    // SIM卡

    private List<AssetDetailData> simBoxDataList = new ArrayList<>();

    private List<AssetDetailData> simNoList = new ArrayList<>();

    // 扫码号集合

    private List<String> allBarCode = new ArrayList<>();

    /**
     * allBarCode, allTeu, allContainer and allBox hold every accepted barcode and every accepted
     * TEU, container and SIM box across all four asset types. The barcode observer checks new
     * scans against them, so a device cannot be recorded both alone and inside a TEU or container
     * that was already scanned.
     */
    private List<TeuDetail> allTeu = new ArrayList<>();

    private List<ContainerDetail> allContainer = new ArrayList<>();

    private List<ContainerDetail> allBox = new ArrayList<>();

    // 新建入库单时使用的临时单号

    private String boundId = UuidUtil.getRandomUuidWithoutSeparator();

    /**
     * Assigned partway through onCreate, after the click listeners are attached. This works
     * because those listeners only read the field when clicked, and the observers that follow need
     * it to be set first.
     */
    private BoundViewModel vm;

    // 拍照

    private List<Bitmap> pictureList = new ArrayList<>();

    /**
     * Kept index-aligned with pictureList: entry i of one belongs to entry i of the other. Every
     * add and remove touches both lists at the same index.
     */
    private List<String> picturePathList = new ArrayList<>();

    // 签名拍照

    private List<Bitmap> signPictureList = new ArrayList<>();

    /**
     * Index-aligned with signPictureList in the same way. It becomes boundRequest.signature when
     * the signature type code is "02".
     */
    private List<String> signPicturePathList = new ArrayList<>();

    // 其他

    private LinkedHashMap<String, String> otherAssetMap = new LinkedHashMap<>();

    /**
     * Rebuilt from scratch by validateWorkOrder on every upload or confirm. submitInBound then
     * assigns it to boundRequest.others.
     */
    private List<BoundOtherDetailRequest> boundOtherDetailList = new ArrayList<>();

    /**
     * Builds the layout, decides between a new and a stored record, creates adapters, restores
     * stored data, wires listeners, and last creates the view model and its observers. Any
     * exception is logged and the rest of the setup is skipped, so a failure part-way leaves later
     * listeners unattached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            context = this;

            Intent intent = getIntent();
            Bundle extras = intent.getExtras();

            binding = ActivityInboundBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.toolbar.setTitle(getString(R.string.inbound));
            setSupportActionBar(binding.toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 给左上角图标的左边加上一个返回的图标
            getSupportActionBar().setDisplayShowHomeEnabled(true); // 使左上角图标是否显示，如果设成false，则没有程序图标，仅仅就个标题，否则，显示应用程序图标

            // A "boundId" extra means an existing record. Every scan field, add button and the
            // note are disabled and greyed with the disabled input shape, so only photos, the
            // signature and submission stay usable.
            if (extras != null && extras.containsKey("boundId")) {
                // 已有的入库单,禁止修改扫码和备注
                String boundId = intent.getStringExtra("boundId");

                bound = FdmDB.getInstance().boundDao().getBoundById(boundId);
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
            }

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClick();
                }
            });

            if (boundRequest == null) {
                boundRequest = new BoundRequest();
            }

            // For a new record the temporary id becomes the request id, and the five lists start
            // empty so addBarCode and validateWorkOrder can append without creating them.
            if (bound == null) {
                boundRequest.id = boundId;
                boundRequest.DCU = new ArrayList<>();
                boundRequest.meter = new ArrayList<>();
                boundRequest.module = new ArrayList<>();
                boundRequest.sim = new ArrayList<>();
                boundRequest.others = new ArrayList<>();
            }

            // 表计

            meterViewAdapter = new AssetViewAdapter(this, meterAssetList, allBarCode, allTeu,
                    allContainer, allBox, boundRequest, bound);
            // Each of the four asset adapters receives the same shared lists (allBarCode, allTeu,
            // allContainer, allBox), the same boundRequest and the same bound, along with its own
            // display list.
            binding.rvMeter.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMeter.setHasFixedSize(true);
            // A change duration of 0 turns off the item change animation, so the repeated
            // notifyDataSetChanged calls after each scan redraw rows without a cross-fade.
            binding.rvMeter.getItemAnimator().setChangeDuration(0);

            // DCU

            dcuViewAdapter = new AssetViewAdapter(this, dcuAssetList, allBarCode, allTeu,
                    allContainer, allBox, boundRequest, bound);
            binding.rvDcu.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDcu.setHasFixedSize(true);
            binding.rvDcu.getItemAnimator().setChangeDuration(0);

            // Module

            moduleViewAdapter = new AssetViewAdapter(this, moduleAssetList, allBarCode, allTeu,
                    allContainer, allBox, boundRequest, bound);
            binding.rvModule.setLayoutManager(new LinearLayoutManager(this));
            binding.rvModule.setHasFixedSize(true);
            binding.rvModule.getItemAnimator().setChangeDuration(0);

            // SIM卡

            simViewAdapter = new AssetViewAdapter(this, simAssetList, allBarCode, allTeu,
                    allContainer, allBox, boundRequest, bound);
            binding.rvSim.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSim.setHasFixedSize(true);
            binding.rvSim.getItemAnimator().setChangeDuration(0);

            // 其他

            otherAssetViewAdapter = new OtherAssetViewAdapter(this, otherAssetList,
                    boundOtherDetailList, bound);
            binding.rvOthers.setLayoutManager(new LinearLayoutManager(this));
            binding.rvOthers.setHasFixedSize(true);
            binding.rvOthers.getItemAnimator().setChangeDuration(0);

            // 表计展开/收起

            binding.tvMeterClose.setOnClickListener((view) -> {
                // Collapse hides the section body and swaps which of the two toggle labels is
                // visible. The matching expand handler restores all three visibilities. The same
                // pattern repeats for DCU, module, SIM and others.
                binding.tvMeterClose.setVisibility(View.GONE);
                binding.tvMeterExpand.setVisibility(View.VISIBLE);
                binding.clMeter.setVisibility(View.GONE);
            });

            binding.tvMeterExpand.setOnClickListener((view) -> {
                binding.tvMeterClose.setVisibility(View.VISIBLE);
                binding.tvMeterExpand.setVisibility(View.GONE);
                binding.clMeter.setVisibility(View.VISIBLE);
            });

            // DCU展开/收起

            binding.tvDcuClose.setOnClickListener((view) -> {
                binding.tvDcuClose.setVisibility(View.GONE);
                binding.tvDcuExpand.setVisibility(View.VISIBLE);
                binding.clDcu.setVisibility(View.GONE);
            });

            binding.tvDcuExpand.setOnClickListener((view) -> {
                binding.tvDcuClose.setVisibility(View.VISIBLE);
                binding.tvDcuExpand.setVisibility(View.GONE);
                binding.clDcu.setVisibility(View.VISIBLE);
            });

            // Module展开/收起

            binding.tvModuleClose.setOnClickListener((view) -> {
                binding.tvModuleClose.setVisibility(View.GONE);
                binding.tvModuleExpand.setVisibility(View.VISIBLE);
                binding.clModule.setVisibility(View.GONE);
            });

            binding.tvModuleExpand.setOnClickListener((view) -> {
                binding.tvModuleClose.setVisibility(View.VISIBLE);
                binding.tvModuleExpand.setVisibility(View.GONE);
                binding.clModule.setVisibility(View.VISIBLE);
            });

            // SIM卡展开/收起

            binding.tvSimClose.setOnClickListener((view) -> {
                binding.tvSimClose.setVisibility(View.GONE);
                binding.tvSimExpand.setVisibility(View.VISIBLE);
                binding.clSim.setVisibility(View.GONE);
            });

            binding.tvSimExpand.setOnClickListener((view) -> {
                binding.tvSimClose.setVisibility(View.VISIBLE);
                binding.tvSimExpand.setVisibility(View.GONE);
                binding.clSim.setVisibility(View.VISIBLE);
            });

            // 其他展开/收起

            binding.tvOthersClose.setOnClickListener((view) -> {
                binding.tvOthersClose.setVisibility(View.GONE);
                binding.tvOthersExpand.setVisibility(View.VISIBLE);
                // The others section has no wrapper layout, so its toggles hide and show the
                // RecyclerView itself.
                binding.rvOthers.setVisibility(View.GONE);
            });

            binding.tvOthersExpand.setOnClickListener((view) -> {
                binding.tvOthersClose.setVisibility(View.VISIBLE);
                binding.tvOthersExpand.setVisibility(View.GONE);
                binding.rvOthers.setVisibility(View.VISIBLE);
            });

            // ----------------------------------拍照-----------------------------------

            // 注册拍照回调

            arlPicture = registerPictureResult();

            picGridView = binding.gvPictures;

            // With a cap of 5, getCount returns min(photos + 1, 5). Four photos give 5 cells (four
            // photos plus the add cell). Five photos give 5 cells with no add cell, so five is the
            // most photos the grid accepts.
            picAdapter = new ImageAdapter(this, pictureList, picturePathList, 5);

            picGridView.setAdapter(picAdapter);

            // Posted so it runs after the first layout pass, when getHeight returns the measured
            // one-row height. Stored photos are loaded later in this onCreate but before the post
            // runs, so a record with 3 or more photos opens at double height plus a 5 pixel gap.
            picGridView.post(new Runnable() {
                @Override
                public void run() {
                    // 超过一行时,显示两行高度
                    if (pictureList.size() > 2) {
                        int height = picGridView.getHeight();
                        ViewGroup.LayoutParams layoutParams =
                            picGridView.getLayoutParams();
                        layoutParams.height = height * 2 + 5;
                        picGridView.setLayoutParams(layoutParams);
                    }
                }
            });

            // 照片列表
            picGridView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                            if (ignoreQuickClick()) {
                                return;
                            }

                            // When the camera permission is missing, checkCameraPermission has
                            // already requested it with REQ_PICTURE or shown a warning. A grant
                            // resumes the capture in onRequestPermissionsResult instead of here.
                            if (!checkCameraPermission(REQ_PICTURE)) {
                                return;
                            }

                            // The file gets a fresh name in this record's folder, so it never
                            // replaces a kept photo.
                            Intent intent = initPictureIntent(position);
                            arlPicture.launch(intent);
                        }
                    });

            // -------------------签名------------------------

            // 初始化签名类型

            DictCode code1 = DictCodeRepository.getInstance().get(DictCode.SignatureType, "02");
            // Preselects the dictionary signature type with code "02", the photo signature mode. A
            // stored record's own type overrides this further down. If the dictionary has no such
            // entry, signatureType stays null until one is picked.
            if (code1 != null) {
                binding.tvSignatureTypeSelect.setText(code1.name);
                signatureType = code1;
            }

            // 拍照回调

            arlPictureSign = registerSignPictureResult();

            signGridView = binding.gvSignPictures;

            // The signature photo grid allows up to 3 photos by the same min(photos + 1, cap)
            // rule. Its height is never adjusted, because the resize code in this file only
            // targets picGridView and ImageAdapter's shrink requires a cap above 3.
            signAdapter = new ImageAdapter(this, signPictureList, signPicturePathList, 3);

            signGridView.setAdapter(signAdapter);

            // 照片列表
            signGridView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                            if (ignoreQuickClick()) {
                                return;
                            }

                            if (!checkCameraPermission(REQ_PICTURE_SIGN)) {
                                return;
                            }

                            Intent intent = initSignPictureIntent(position);

                            arlPictureSign.launch(intent);
                        }
                    });

            // -------------------------------------------

            if (bound != null) {

                // 更新记录

                if ("02".equals(bound.source)) {
                    binding.tvSignatureStar.setVisibility(View.VISIBLE);
                    binding.btnUpload.setVisibility(View.GONE);
                }

                // Reuses the stored id and last warehouse id, so the resubmitted request refers to
                // the record already in the database rather than the temporary id.
                boundRequest.id = bound.id;
                boundRequest.lastWarehouseId = bound.lastWarehouseId;

                // Each per-type request list is rebuilt from the JSON string saved with the
                // record. A type that was never saved may come back null, which the barcode
                // collection below filters out.
                boundRequest.meter = JsonHelper.fromJsonList(bound.meterReq,
                    BoundDetailRequest.class);
                boundRequest.DCU = JsonHelper.fromJsonList(bound.dcuReq, BoundDetailRequest.class);

                boundRequest.sim = JsonHelper.fromJsonList(bound.simReq, BoundDetailRequest.class);

                boundRequest.module = JsonHelper.fromJsonList(bound.moduleReq,
                    BoundDetailRequest.class);

                List<List<BoundDetailRequest>> allBarCodeList = new ArrayList<>();
                allBarCodeList.add(boundRequest.meter);
                allBarCodeList.add(boundRequest.DCU);
                allBarCodeList.add(boundRequest.sim);
                allBarCodeList.add(boundRequest.module);

                // Feeds every barcode already recorded in the four request lists into allBarCode,
                // so duplicate checks and the lookup's exclusion list treat them as scanned. Null
                // lists are skipped by the filter.
                allBarCodeList.stream().filter(Objects::nonNull).forEach(
                    this::addAllBarCode);

                // 表计

                if (bound.meterAsset != null) {
                    meterAssetList.addAll(JsonHelper.fromJsonList(bound.meterAsset,
                        AssetData.class));
                }

                for (AssetData data : meterAssetList) {
                    if (BarCodeType.TEU.getCode().equals(data.getType())) {
                        meterTeuDataList = data.getAssetDetailList();

                        if (meterTeuDataList.size() > 0) {
                            for (AssetDetailData assetDetail : meterTeuDataList) {
                                allTeu.add(assetDetail.getTeuDetail());
                            }
                        }
                    }
                    else if (BarCodeType.CONTAINER.getCode().equals(data.getType())) {
                        meterContainerDataList = data.getAssetDetailList();

                        if (meterContainerDataList.size() > 0) {
                            for (AssetDetailData assetDetail : meterContainerDataList) {
                                allContainer.add(assetDetail.getContainerDetail());
                            }
                        }
                    }
                    else if (BarCodeType.DEVICE.getCode().equals(data.getType())) {
                        meterNoList = data.getAssetDetailList();
                    }
                }

                // DCU

                if (bound.dcuAsset != null) {
                    dcuAssetList.addAll(JsonHelper.fromJsonList(bound.dcuAsset, AssetData.class));
                }

                for (AssetData data : dcuAssetList) {
                    if (BarCodeType.TEU.getCode().equals(data.getType())) {
                        dcuTeuDataList = data.getAssetDetailList();

                        if (dcuTeuDataList.size() > 0) {
                            for (AssetDetailData assetDetail : dcuTeuDataList) {
                                allTeu.add(assetDetail.getTeuDetail());
                            }
                        }
                    }
                    else if (BarCodeType.CONTAINER.getCode().equals(data.getType())) {
                        dcuContainerDataList = data.getAssetDetailList();

                        if (dcuContainerDataList.size() > 0) {
                            for (AssetDetailData assetDetail : dcuContainerDataList) {
                                allContainer.add(assetDetail.getContainerDetail());
                            }
                        }
                    }
                    else if (BarCodeType.DEVICE.getCode().equals(data.getType())) {
                        dcuNoList = data.getAssetDetailList();
                    }
                }

                // SIM卡

                if (bound.simAsset != null) {
                    simAssetList
                            .addAll(JsonHelper.fromJsonList(bound.simAsset, AssetData.class));
                }

                for (AssetData data : simAssetList) {
                    if (BarCodeType.CONTAINER.getCode().equals(data.getType())) {
                        simBoxDataList = data.getAssetDetailList();

                        if (simBoxDataList.size() > 0) {
                            for (AssetDetailData assetDetail : simBoxDataList) {
                                allBox.add(assetDetail.getContainerDetail());
                            }
                        }
                    }
                    else if (BarCodeType.DEVICE.getCode().equals(data.getType())) {
                        simNoList = data.getAssetDetailList();
                    }
                }

                // Module

                if (bound.moduleAsset != null) {
                    moduleAssetList.addAll(JsonHelper.fromJsonList(bound.moduleAsset,
                        AssetData.class));
                }

                for (AssetData data : moduleAssetList) {
                    if (BarCodeType.TEU.getCode().equals(data.getType())) {
                        moduleTeuDataList = data.getAssetDetailList();

                        if (moduleTeuDataList.size() > 0) {
                            for (AssetDetailData assetDetail : moduleTeuDataList) {
                                allTeu.add(assetDetail.getTeuDetail());
                            }
                        }
                    }
                    else if (BarCodeType.CONTAINER.getCode().equals(data.getType())) {
                        moduleContainerDataList = data.getAssetDetailList();

                        if (moduleContainerDataList.size() > 0) {
                            for (AssetDetailData assetDetail : moduleContainerDataList) {
                                allContainer.add(assetDetail.getContainerDetail());
                            }
                        }
                    }
                    else if (BarCodeType.DEVICE.getCode().equals(data.getType())) {
                        moduleNoList = data.getAssetDetailList();
                    }
                }

                // 其他

                if (bound.othersAsset != null) {
                    otherAssetList.addAll(JsonHelper.fromJsonList(bound.othersAsset,
                        OtherAssetData.class));
                }

                if (bound.othersReq != null) {
                    boundOtherDetailList.addAll(JsonHelper.fromJsonList(bound.othersReq,
                        BoundOtherDetailRequest.class));

                    boundRequest.others = JsonHelper.fromJsonList(bound.othersReq,
                        BoundOtherDetailRequest.class);
                }

                // 照片路径以逗号分隔

                if (StringUtils.isNotEmpty(bound.pictures)) {
                    String[] pictures = bound.pictures.split(",");
                    for (String pic : pictures) {
                        Bitmap pictureBitmap = cropBitmap(pic);
                        pictureList.add(pictureBitmap);
                        picturePathList.add(pic);
                    }
                }

                // 签名

                if (StringUtils.isNotEmpty(bound.type)) {
                    DictCode code = DictCodeRepository.getInstance().get(DictCode.SignatureType,
                        bound.type);
                    if (code != null) {
                        binding.tvSignatureTypeSelect.setText(code.name);
                        signatureType = code;
                    }
                }

                // Type "02" stores several comma-separated signature photos for the grid. Any
                // other type stores one path for the manual signature view. There, fillPhoto
                // resets the view to the camera icon and clears its tag if the file cannot be
                // decoded.
                if (StringUtils.isNotEmpty(bound.signature)) {
                    if ("02".equals(bound.type)) {
                        String[] signatures = bound.signature.split(",");
                        for (String pic : signatures) {
                            Bitmap pictureBitmap = cropBitmap(pic);
                            signPictureList.add(pictureBitmap);
                            signPicturePathList.add(pic);
                        }
                    }
                    else {
                        fillPhoto(binding.ivSignature1, binding.btnSignature1,
                            BitmapFactory.decodeFile(bound.signature), bound.signature);
                    }
                }

                binding.etNote.setText(bound.note);

                // Adapters are attached here only for stored records. For a new record each asset
                // adapter is first attached in addToListByType when its first barcode is accepted.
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
            }

            // 表计

            arlScanMeter = registerScanResult(binding.etMeter);

            // Scanning is blocked for stored records. currentAssetType is set before the
            // quick-click and permission checks, so after a permission grant the relaunched
            // scanner result is still filed as a meter.
            binding.etMeter.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (bound != null) {
                            return;
                        }

                        currentAssetType = AssetType.METER.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (!checkCameraPermission(REQ_SCAN_METER)) {
                            return;
                        }

                        Intent intent = new Intent(InboundActivity.this, CaptureActivity.class);
                        arlScanMeter.launch(intent);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Manual entry: an empty field raises a warning that refocuses the input when
            // dismissed. Otherwise the text becomes currentBarCode and the same lookup runs as for
            // a scan, passing "01" and allBarCode. This button is disabled for stored records
            // rather than checking bound.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        currentAssetType = AssetType.METER.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (binding.etMeter.getText().toString().isEmpty()) {
                            MessageDialog
                                    .warning(getSupportFragmentManager(),
                                        String.format(
                                            getString(R.string.not_empty),
                                            getString(R.string.meter)),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                binding.etMeter.requestFocus();
                                            }
                                        });
                            return;
                        }

                        showProgressDialog();

                        String barCode = binding.etMeter.getText().toString();

                        currentBarCode = barCode;

                        vm.selectBarCodeDetail(context, currentAssetType, barCode,
                            "01", allBarCode);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // DCU

            arlScanDcu = registerScanResult(binding.etDcu);

            // DCU scan entry, same flow as the meter scan but with the DCU type and REQ_SCAN_DCU.
            binding.etDcu.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (bound != null) {
                            return;
                        }

                        currentAssetType = AssetType.DCU.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (!checkCameraPermission(REQ_SCAN_DCU)) {
                            return;
                        }

                        Intent intent = new Intent(InboundActivity.this, CaptureActivity.class);
                        arlScanDcu.launch(intent);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // DCU manual entry, same flow as the meter button.
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        currentAssetType = AssetType.DCU.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (binding.etDcu.getText().toString().isEmpty()) {
                            MessageDialog
                                    .warning(getSupportFragmentManager(),
                                        String.format(
                                            getString(R.string.not_empty),
                                            getString(R.string.dcu)),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                binding.etDcu.requestFocus();
                                            }
                                        });
                            return;
                        }

                        showProgressDialog();

                        String barCode = binding.etDcu.getText().toString();

                        currentBarCode = barCode;

                        vm.selectBarCodeDetail(context, currentAssetType, barCode,
                            "01", allBarCode);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Module

            arlScanModule = registerScanResult(binding.etModule);

            // Module scan entry, same flow with the module type and REQ_SCAN_MODULE.
            binding.etModule.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (bound != null) {
                            return;
                        }

                        currentAssetType = AssetType.MODULE.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (!checkCameraPermission(REQ_SCAN_MODULE)) {
                            return;
                        }

                        Intent intent = new Intent(InboundActivity.this, CaptureActivity.class);
                        arlScanModule.launch(intent);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Module manual entry, same flow as the meter button.
            binding.btnModule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        currentAssetType = AssetType.MODULE.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (binding.etModule.getText().toString().isEmpty()) {
                            MessageDialog
                                    .warning(getSupportFragmentManager(),
                                        String.format(
                                            getString(R.string.not_empty),
                                            getString(R.string.module)),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                binding.etModule.requestFocus();
                                            }
                                        });
                            return;
                        }

                        showProgressDialog();

                        String barCode = binding.etModule.getText().toString();

                        currentBarCode = barCode;

                        vm.selectBarCodeDetail(context, currentAssetType, barCode,
                            "01", allBarCode);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // SIM

            arlScanSim = registerScanResult(binding.etSim);

            // SIM scan entry. The SIM type sends the barcode observer down its box and SIM branch
            // instead of the TEU, container and device branch.
            binding.etSim.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    try {
                        if (bound != null) {
                            return;
                        }

                        currentAssetType = AssetType.SIM.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (!checkCameraPermission(REQ_SCAN_SIM)) {
                            return;
                        }

                        Intent intent = new Intent(InboundActivity.this, CaptureActivity.class);
                        arlScanSim.launch(intent);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // SIM manual entry, same flow as the meter button.
            binding.btnSim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        currentAssetType = AssetType.SIM.getCode();

                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (binding.etSim.getText().toString().isEmpty()) {
                            MessageDialog
                                    .warning(getSupportFragmentManager(),
                                        String.format(
                                            getString(R.string.not_empty),
                                            getString(R.string.sim)),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                binding.etSim.requestFocus();
                                            }
                                        });
                            return;
                        }

                        showProgressDialog();

                        String barCode = binding.etSim.getText().toString();

                        currentBarCode = barCode;

                        vm.selectBarCodeDetail(context, currentAssetType, barCode,
                            "01", allBarCode);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // 签名类型注册回调

            binding.clSignatureType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ignoreQuickClick()) {
                            return;
                        }

                        SelectionDialog dialog = new SelectionDialog(
                                DictCodeRepository.getInstance().list(DictCode.SignatureType));
                        if (signatureType != null) {
                            dialog.select(signatureType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                signatureType = (DictCode) selection.tag;
                                binding.tvSignatureTypeSelect.setText(signatureType.name);

                                // Any type other than "02" disables upload, so such records can
                                // only be confirmed. The star and the manual signature view are
                                // shown and the photo grid is hidden.
                                if (!"02".equals(signatureType.code)) {
                                    binding.btnUpload.setEnabled(false);
                                    binding.tvSignatureStar.setVisibility(View.VISIBLE);
                                    binding.gvSignPictures.setVisibility(View.GONE);
                                    // 手动签字
                                    binding.ivSignature1.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // For type "02" the star only stays for stored records whose
                                    // source is "02", matching the state onCreate set for them.
                                    binding.btnUpload.setEnabled(true);
                                    if (bound != null && "02".equals(bound.source)) {
                                        binding.tvSignatureStar.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        binding.tvSignatureStar.setVisibility(View.GONE);
                                    }
                                    // 仅拍照签名
                                    binding.gvSignPictures.setVisibility(View.VISIBLE);
                                    binding.ivSignature1.setVisibility(View.GONE);
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // 手动签名

            ActivityResultLauncher arlSignature1 = registerSignatureResult(binding.ivSignature1,
                binding.btnSignature1);
            // The view's tag holds the signature file path. With a path, the view opens the full
            // picture; without one, it opens SignatureActivity with the stored id, or else the
            // temporary id, so the drawing is filed under the same record as the photos.
            binding.ivSignature1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ignoreQuickClick()) {
                            return;
                        }

                        if (StringUtils.isNotEmpty((String) binding.ivSignature1.getTag())) {
                            // 打开大图
                            Intent intent = new Intent(InboundActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String) binding.ivSignature1.getTag());
                            startActivity(intent);
                        }
                        else {
                            // 跳转画图界面

                            Intent intent = new Intent(InboundActivity.this,
                                SignatureActivity.class);

                            if (bound != null && StringUtils.isNotEmpty(bound.id)) {
                                intent.putExtra("boundId", bound.id);
                            }
                            else {
                                intent.putExtra("boundId", boundId);
                            }

                            intent.putExtra("boundType", INBOUND);

                            arlSignature1.launch(intent);
                        }
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Clearing only resets the view and its tag after a confirmation. The file on disk
            // stays, and validation then sees the manual signature as missing.
            binding.btnSignature1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    clearPhoto(binding.ivSignature1, binding.btnSignature1);
                }
            });

            // 滑动

            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == binding.etNote.getId() && canVerticalScroll()) {
                        // 触摸事件通知父级、父级的父级....处理
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // 触摸结束，子级拥有处理权
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });

            vm = new ViewModelProvider(this).get(BoundViewModel.class);

            // 确认提交

            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ignoreQuickClick()) {
                            return;
                        }

                        isConfirm = true;

                        if (!validateWorkOrder(CONFIRM_CODE)) {
                            return;
                        }

                        ConfirmDialog.info(getSupportFragmentManager(),
                            getString(R.string.ask_upload_inbound_record),
                            new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    showProgressDialog();
                                    submitInBound(CONFIRM_CODE);
                                }
                            });

                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // 上传

            binding.btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ignoreQuickClick()) {
                            return;
                        }

                        isConfirm = false;

                        if (!validateWorkOrder(UPLOAD_CODE)) {
                            return;
                        }

                        ConfirmDialog.info(getSupportFragmentManager(),
                            getString(R.string.ask_upload_inbound_record),
                            new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    showProgressDialog();
                                    submitInBound(UPLOAD_CODE);
                                }
                            });
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // 其他资产

            vm.searchOtherAssetData();

            vm.getOtherAssetDataList().observe(this, new Observer<GenericResponse<List<OtherAssetData>>>() {
                @Override
                public void onChanged(GenericResponse<List<OtherAssetData>> resp) {
                    try {
                        if (binding == null || resp == null) {
                            return;
                        }

                        if (resp.status.errorCode != ErrorCode.Success) {
                            return;
                        }

                        otherAssetList.clear();
                        if (resp.data != null) {
                            otherAssetList.addAll(resp.data);
                        }

                        binding.rvOthers.setAdapter(otherAssetViewAdapter);
                        otherAssetViewAdapter.notifyDataSetChanged();
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // 扫码观察者

            vm.getBarCodeDetail()
                    .observe(this,
                        new Observer<GenericResponse<BarCodeDetail>>() {
                            @Override
                            public void onChanged(GenericResponse<BarCodeDetail> resp) {
                                try {
                                    if (binding == null || resp == null) {
                                        return;
                                    }

                                    if (resp.status.errorCode != ErrorCode.Success) {
                                        if (StringUtils.isNotEmpty(resp.status.description)
                                            && resp.status.description.contains("AMI-80002")) {
                                            // A description containing "AMI-80002" switches to the
                                            // password reset dialog, which logs the user out.
                                            // Other errors show the status message.
                                            showErrorDialog();
                                        }
                                        else {
                                            MessageDialog
                                                    .error(
                                                        getSupportFragmentManager(),
                                                        UIHelper.getStatusMessage(resp.status),
                                                        new MessageDialog.OnConfirmedListener() {
                                                            @Override
                                                            public void onConfirmed() {

                                                                cancelProgressDialog();
                                                                vm.clearBarCodeDetail();
                                                            }
                                                        });
                                        }
                                        return;
                                    }

                                    if (resp.data == null) {
                                        MessageDialog
                                                .warning(
                                                    getSupportFragmentManager(),
                                                    getString(R.string.asset_not_found),
                                                    new MessageDialog.OnConfirmedListener() {
                                                        @Override
                                                        public void onConfirmed() {
                                                            cancelProgressDialog();
                                                            vm.clearBarCodeDetail();
                                                        }
                                                    });
                                        return;
                                    }

                                    // 入库时,只判断:Teu\Container\Device(Status不为：未入库时，弹出警告框，无法入库)

                                    if (resp.data.getTeu() != null) {
                                        List<ContainerDetail> containerLs =
                                            resp.data.getTeu()
                                                    .getContainerLs();
                                        int i = 0;
                                        String deviceNo = "";
                                        for (ContainerDetail container : containerLs) {
                                            List<DeviceDetail> deviceLs = container.getDeviceLs();

                                            for (DeviceDetail device : deviceLs) {
                                                // 01：未入库
                                                if (!"01".equals(device.getStatus())) {
                                                    i++;
                                                    deviceNo = device.getDeviceNo();
                                                }
                                            }
                                        }
                                        if (i > 0) {
                                            MessageDialog
                                                    .warning(
                                                        getSupportFragmentManager(),
                                                        String.format(
                                                            getString(R.string.not_allow_inbound),
                                                            i, deviceNo),
                                                        new MessageDialog.OnConfirmedListener() {
                                                            @Override
                                                            public void onConfirmed() {
                                                                cancelProgressDialog();
                                                                vm.clearBarCodeDetail();
                                                            }
                                                        });
                                            return;
                                        }
                                    }
                                    else if (resp.data.getContainer() != null) {
                                        List<DeviceDetail> deviceLs =
                                            resp.data.getContainer()
                                                    .getDeviceLs();

                                        int i = 0;
                                        String deviceNo = "";

                                        for (DeviceDetail device : deviceLs) {
                                            // 01：未入库
                                            if (!"01".equals(device.getStatus())) {
                                                i++;
                                                deviceNo = device.getDeviceNo();
                                            }
                                        }
                                        if (i > 0) {
                                            MessageDialog
                                                    .warning(
                                                        getSupportFragmentManager(),
                                                        String.format(
                                                            getString(R.string.not_allow_inbound),
                                                            i, deviceNo),
                                                        new MessageDialog.OnConfirmedListener() {
                                                            @Override
                                                            public void onConfirmed() {
                                                                cancelProgressDialog();
                                                                vm.clearBarCodeDetail();
                                                            }
                                                        });
                                            return;
                                        }
                                    }
                                    else if (resp.data.getDeviceDTO() != null) {
                                        if (!"01".equals(resp.data.getDeviceDTO()
                                                .getStatus())) {
                                            MessageDialog
                                                    .warning(
                                                        getSupportFragmentManager(),
                                                        getString(R.string.device_hava_inbound_record),
                                                        new MessageDialog.OnConfirmedListener() {
                                                            @Override
                                                            public void onConfirmed() {
                                                                cancelProgressDialog();
                                                                vm.clearBarCodeDetail();
                                                            }
                                                        });
                                            return;
                                        }
                                    }

                                    String type = resp.data.getType();

                                    AssetDetailData assetDetailData = new AssetDetailData();

                                    // The SIM type uses box and SIM rules. Every other asset type
                                    // uses the TEU, container and device rules below.
                                    if (!AssetType.SIM.getCode().equals(
                                        currentAssetType)) {
                                        // SIM卡以外

                                        if (type.equals(BarCodeType.TEU.getCode())) {
                                            // Teu集合

                                            TeuDetail teu = resp.data.getTeu();

                                            // TEU中的ContainerNo或deviceNo已扫码过时,不允许添加

                                            List<ContainerDetail> containerLs =
                                                teu.getContainerLs();

                                            // A TEU is refused when any of its container numbers
                                            // or any device number inside them is already in
                                            // allBarCode, since those units would otherwise be
                                            // counted twice.
                                            List<String> containerNoList =
                                                containerLs.stream()
                                                        .map(ContainerDetail::getContainerNo)
                                                        .collect(Collectors.toList());

                                            List<String> containerDeviceNoList =
                                                containerLs.stream()
                                                        .map(ContainerDetail::getDeviceLs)
                                                        .filter(Objects::nonNull)
                                                        .flatMap(List::stream)
                                                        .map(DeviceDetail::getDeviceNo)
                                                        .collect(Collectors.toList());

                                            boolean containerNoFlag =
                                                containerNoList.stream()
                                                        .anyMatch(allBarCode::contains);

                                            boolean containerDeviceFlag =
                                                containerDeviceNoList.stream()
                                                        .anyMatch(allBarCode::contains);

                                            if (containerNoFlag || containerDeviceFlag) {
                                                MessageDialog
                                                        .warning(
                                                            getSupportFragmentManager(),
                                                            getString(R.string.container_or_device_scanned),
                                                            new MessageDialog.OnConfirmedListener() {
                                                                @Override
                                                                public void onConfirmed() {
                                                                    cancelProgressDialog();
                                                                    vm.clearBarCodeDetail();
                                                                }
                                                            });

                                                return;
                                            }

                                            // The shown count is the number of devices across all
                                            // non-null containers. An example: two containers
                                            // holding 3 and 4 devices give "7".
                                            List<ContainerDetail> containerList =
                                                teu.getContainerLs();
                                            int num = 0;
                                            for (ContainerDetail containerDetail : containerList) {
                                                if (containerDetail != null) {
                                                    List<DeviceDetail> deviceLs =
                                                        containerDetail.getDeviceLs();

                                                    for (DeviceDetail device : deviceLs) {
                                                        num += 1;
                                                    }
                                                }
                                            }

                                            assetDetailData.setNum(String.valueOf(num));

                                            assetDetailData.setAssetCode(teu.getTeuNo());

                                            assetDetailData.setTeuDetail(teu);

                                            // The TEU is filed into the current type's lists and
                                            // added to allTeu, so later container and device scans
                                            // can be checked against it.
                                            addToListByType(assetDetailData, type);

                                            allTeu.add(teu);

                                            cancelProgressDialog();
                                        }
                                        else if (type.equals(BarCodeType.CONTAINER.getCode())) {
                                            // Container集合

                                            ContainerDetail container = resp.data.getContainer();

                                            // A container is refused if any recorded TEU of any
                                            // asset type already includes its container number.
                                            List<TeuDetail> teuDetailList = allTeu;

                                            boolean flag = teuDetailList
                                                    .stream()
                                                    .flatMap(teu -> teu.getContainerLs()
                                                            .stream())
                                                    .map(ContainerDetail::getContainerNo)
                                                    .collect(Collectors.toList())
                                                    .contains(container.getContainerNo());

                                            if (flag) {
                                                MessageDialog
                                                        .warning(
                                                            getSupportFragmentManager(),
                                                            getString(R.string.containing_container_scanned),
                                                            new MessageDialog.OnConfirmedListener() {
                                                                @Override
                                                                public void onConfirmed() {
                                                                    cancelProgressDialog();
                                                                    vm.clearBarCodeDetail();
                                                                }
                                                            });

                                                return;
                                            }

                                            // It is also refused when any device inside it was
                                            // scanned on its own before.
                                            boolean flag2 = container.getDeviceLs()
                                                    .stream()
                                                    .map(DeviceDetail::getDeviceNo)
                                                    .anyMatch(allBarCode::contains);

                                            if (flag2) {
                                                MessageDialog
                                                        .warning(
                                                            getSupportFragmentManager(),
                                                            getString(R.string.device_in_container_scanned),
                                                            new MessageDialog.OnConfirmedListener() {
                                                                @Override
                                                                public void onConfirmed() {
                                                                    cancelProgressDialog();
                                                                    vm.clearBarCodeDetail();
                                                                }
                                                            });

                                                return;
                                            }

                                            // The count is the size of the container's device
                                            // list, for example 12 devices give "12". The
                                            // container is then filed and added to allContainer.
                                            List<DeviceDetail> deviceLs =
                                                container.getDeviceLs();
                                            int num = 0;
                                            for (DeviceDetail device : deviceLs) {
                                                num += 1;
                                            }

                                            assetDetailData.setNum(String.valueOf(num));

                                            assetDetailData.setAssetCode(container
                                                    .getContainerNo());

                                            // 特有字段

                                            assetDetailData.setContainerDetail(container);

                                            addToListByType(assetDetailData, type);

                                            allContainer.add(container);

                                            cancelProgressDialog();
                                        }
                                        else {
                                            // A single device is refused if it appears in any
                                            // recorded container or TEU. Both lists are flattened
                                            // to device numbers and checked with contains.
                                            DeviceDetail deviceDto = resp.data.getDeviceDTO();
                                            // 判断设备所在的Container/TEU是否已经扫码过

                                            // Container
                                            List<ContainerDetail> containerDetailList = allContainer;

                                            List<String> containerDeviceNoList = containerDetailList
                                                    .stream()
                                                    .map(ContainerDetail::getDeviceLs)
                                                    .filter(Objects::nonNull)
                                                    .flatMap(List::stream)
                                                    .map(DeviceDetail::getDeviceNo)
                                                    .collect(Collectors.toList());

                                            // Teu

                                            List<String> teuDeviceNoList = allTeu
                                                    .stream()
                                                    .flatMap(teu -> teu.getContainerLs()
                                                            .stream())
                                                    .flatMap(container -> container
                                                            .getDeviceLs().stream())
                                                    .map(DeviceDetail::getDeviceNo)
                                                    .collect(Collectors.toList());

                                            if (containerDeviceNoList
                                                    .contains(deviceDto.getDeviceNo())
                                                    ||
                                                    teuDeviceNoList.contains(deviceDto
                                                            .getDeviceNo())) {
                                                MessageDialog
                                                        .warning(
                                                            getSupportFragmentManager(),
                                                            getString(R.string.containing_device_scanned),
                                                            new MessageDialog.OnConfirmedListener() {
                                                                @Override
                                                                public void onConfirmed() {
                                                                    cancelProgressDialog();
                                                                    vm.clearBarCodeDetail();
                                                                }
                                                            });

                                                return;
                                            }

                                            assetDetailData
                                                    .setAssetCode(deviceDto
                                                            .getDeviceNo());

                                            // 特有字段

                                            assetDetailData.setDeviceNo(deviceDto
                                                    .getDeviceNo());

                                            addToListByType(assetDetailData, type);

                                            cancelProgressDialog();
                                        }
                                    }
                                    else {
                                        // SIM卡
                                        if (type.equals(BarCodeType.CONTAINER.getCode())) {
                                            // Container集合

                                            ContainerDetail container = resp.data.getContainer();

                                            boolean flag = container.getDeviceLs()
                                                    .stream()
                                                    .map(DeviceDetail::getDeviceNo)
                                                    .anyMatch(allBarCode::contains);

                                            if (flag) {
                                                MessageDialog
                                                        .warning(
                                                            getSupportFragmentManager(),
                                                            getString(R.string.sim_in_box_scanned),
                                                            new MessageDialog.OnConfirmedListener() {
                                                                @Override
                                                                public void onConfirmed() {
                                                                    cancelProgressDialog();
                                                                    vm.clearBarCodeDetail();
                                                                }
                                                            });

                                                return;
                                            }

                                            List<DeviceDetail> deviceLs =
                                                container.getDeviceLs();
                                            int num = 0;
                                            for (DeviceDetail device : deviceLs) {
                                                num += 1;
                                            }

                                            assetDetailData.setNum(String.valueOf(num));

                                            assetDetailData.setAssetCode(container
                                                    .getContainerNo());

                                            // 特有字段

                                            assetDetailData.setContainerDetail(container);

                                            allBox.add(container);
                                        }
                                        else {
                                            // A single SIM is refused if it sits in any recorded
                                            // box.
                                            DeviceDetail deviceDto = resp.data.getDeviceDTO();
                                            // 判断SIM卡所在的盒子是否已经扫码过
                                            List<ContainerDetail> containerDetailList = allBox;

                                            List<String> containerDeviceNoList = containerDetailList
                                                    .stream()
                                                    .map(ContainerDetail::getDeviceLs)
                                                    .filter(Objects::nonNull)
                                                    .flatMap(List::stream)
                                                    .map(DeviceDetail::getDeviceNo)
                                                    .collect(Collectors.toList());

                                            if (containerDeviceNoList
                                                    .contains(deviceDto.getDeviceNo())) {
                                                MessageDialog
                                                        .warning(
                                                            getSupportFragmentManager(),
                                                            getString(R.string.containing_sim_scanned),
                                                            new MessageDialog.OnConfirmedListener() {
                                                                @Override
                                                                public void onConfirmed() {
                                                                    cancelProgressDialog();
                                                                    vm.clearBarCodeDetail();
                                                                }
                                                            });

                                                return;
                                            }

                                            assetDetailData
                                                    .setAssetCode(deviceDto
                                                            .getDeviceNo());

                                            // 特有字段

                                            assetDetailData.setDeviceNo(deviceDto
                                                    .getDeviceNo());
                                        }

                                        addToListByType(assetDetailData, type);
                                        cancelProgressDialog();
                                    }

                                    // 根据currentAssetType分类

                                    List<BoundDetailRequest> assetDetail = getAssetListByType();

                                    addBarCode(resp, assetDetail);

                                    allBarCode.add(currentBarCode);
                                }
                                catch (Exception e) {
                                    Logger.e(e.getMessage());
                                }
                            }

                        });

            // Handles the submit reply. Errors and the "AMI-80002" case mirror the barcode
            // observer. On success, confirm closes the screen and upload stages the record
            // locally.
            vm.getSubmitBoundStatus().observe(this, new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    try {
                        if (binding == null || status == null) {
                            return;
                        }

                        if (status.errorCode != ErrorCode.Success) {
                            if (StringUtils.isNotEmpty(status.description)
                                && status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            }
                            else {
                                MessageDialog.error(getSupportFragmentManager(),
                                    UIHelper.getStatusMessage(status), new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            cancelProgressDialog();
                                            vm.clearSubmitBoundStatus();
                                        }
                                    });
                            }
                            return;
                        }

                        // 确认提交成功

                        if (isConfirm) {
                            // Before closing, a confirmed submit sets "refresh_warehouse_home" in
                            // the "fdm" preferences. commit writes it at once, so the screen that
                            // comes next can read the flag.
                            MessageDialog.success(getSupportFragmentManager(),
                                getString(R.string.upload_success), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        // 通知仓库首页刷新
                                        SharedPreferences.Editor e = FdmApplication.getInstance().getSharedPreferences("fdm", 0).edit();
                                        e.putBoolean("refresh_warehouse_home", true);
                                        e.commit();

                                        cancelProgressDialog();
                                        onBackButtonClick();
                                    }
                                });
                            return;
                        }

                        // Wraps the four display lists in one Asset per asset type, so createBound
                        // stores the display state next to the request.
                        List<Asset> assets = new ArrayList<>();
                        Asset meter = new Asset();
                        meter.setType(AssetType.METER.getCode());
                        meter.setAssetList(meterAssetList);
                        assets.add(meter);
                        Asset dcu = new Asset();
                        dcu.setType(AssetType.DCU.getCode());
                        dcu.setAssetList(dcuAssetList);
                        assets.add(dcu);
                        Asset module = new Asset();
                        module.setType(AssetType.MODULE.getCode());
                        module.setAssetList(moduleAssetList);
                        assets.add(module);
                        Asset sim = new Asset();
                        sim.setType(AssetType.SIM.getCode());
                        sim.setAssetList(simAssetList);
                        assets.add(sim);

                        // Pictures and signature paths are rebuilt from the current lists and
                        // view, the same way submitInBound does.
                        boundRequest.pictures = picturePathList.toArray(new String[] {});

                        if ("02".equals(signatureType.code)) {
                            boundRequest.signature = signPicturePathList.toArray(new String[] {});
                        }
                        else {
                            // 现场手动
                            String path = (String) binding.ivSignature1.getTag();
                            if (path != null) {
                                boundRequest.signature = new String[] { path };
                            }
                            else {
                                boundRequest.signature = new String[] {};
                            }
                        }

                        // SIM: BOX->CONTAINER, SIM->DEVICE

                        if (boundRequest.sim != null && boundRequest.sim.size() > 0) {
                            for (BoundDetailRequest detailRequest : boundRequest.sim) {
                                if (SimBarCodeType.BOX.getCode().equals(detailRequest.type)) {
                                    detailRequest.type = BarCodeType.CONTAINER.getCode();
                                }
                                else if (SimBarCodeType.SIM.getCode().equals(detailRequest.type)) {
                                    detailRequest.type = BarCodeType.DEVICE.getCode();
                                }
                            }
                        }

                        vm.createBound(boundRequest, assets, otherAssetList);
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Reply to local staging. Errors only close the progress dialog. Success opens
            // MainWarehouseActivity with "source" set to "InOrOutBound".
            vm.getCreateBoundStatus().observe(this, new Observer<Status>() {
                @Override
                public void onChanged(Status resp) {
                    try {
                        if (binding == null) {
                            return;
                        }

                        if (resp.errorCode != ErrorCode.Success) {
                            MessageDialog.error(getSupportFragmentManager(),
                                UIHelper.getStatusMessage(resp), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                    }
                                });
                            return;
                        }

                        MessageDialog.success(getSupportFragmentManager(),
                            getString(R.string.staging_success), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    cancelProgressDialog();

                                    Intent intent = new Intent(InboundActivity.this,
                                        MainWarehouseActivity.class);
                                    intent.putExtra("source", "InOrOutBound");
                                    startActivity(intent);
                                }
                            });
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Used while restoring a stored record. It flattens each group's barCode list into allBarCode.
     * A group whose barCode list is null throws inside the try, and the exception is only logged.
     */
    private void addAllBarCode(List<BoundDetailRequest> boundDetailRequestList) {
        try {
            if (boundDetailRequestList.size() > 0) {
                for (BoundDetailRequest request : boundDetailRequestList) {
                    List<String> barCode = request.barCode;

                    allBarCode.addAll(barCode);
                }
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Any type other than DCU, meter or module falls through to the SIM list.
     */
    private List<BoundDetailRequest> getAssetListByType() {
        if (currentAssetType.equals(AssetType.DCU.getCode())) {
            return boundRequest.DCU;
        }
        else if (currentAssetType.equals(AssetType.METER.getCode())) {
            return boundRequest.meter;
        }
        else if (currentAssetType.equals(AssetType.MODULE.getCode())) {
            return boundRequest.module;
        }
        else {
            return boundRequest.sim;
        }
    }

    /**
     * Appends currentBarCode to the group with the same barcode type. An example: a meter list
     * with one DEVICE group gets a second device appended there, while a first TEU creates a new
     * TEU group in boundRequest.meter.
     */
    private void addBarCode(GenericResponse<BarCodeDetail> resp,
                            List<BoundDetailRequest> assetDetail) {
        // 同类型的BoundDetailRequest已存在时追加条码,
        // 否则新建一个并加入当前资产类型的列表
        try {
            // When the current type's list is null or empty, the new group is added to the
            // boundRequest list chosen by currentAssetType.
            if (assetDetail != null && assetDetail.size() > 0) {
                boolean flag = false;

                for (BoundDetailRequest request : assetDetail) {
                    if (request.type.equals(resp.data.getType())) {
                        flag = true;
                        boundDetailRequest = request;
                        break;
                    }
                }

                if (flag) {
                    boundDetailRequest.barCode.add(currentBarCode);
                }
                else{
                    boundDetailRequest = new BoundDetailRequest();
                    List<String> list = new ArrayList<>();
                    list.add(currentBarCode);
                    boundDetailRequest.type = resp.data.getType();
                    boundDetailRequest.barCode = list;
                    if (AssetType.DCU.getCode().equals(currentAssetType)) {
                        boundRequest.DCU.add(boundDetailRequest);
                    }
                    else if (AssetType.METER.getCode().equals(currentAssetType)) {
                        boundRequest.meter.add(boundDetailRequest);
                    }
                    else if (AssetType.MODULE.getCode().equals(currentAssetType)) {
                        boundRequest.module.add(boundDetailRequest);
                    }
                    else if (AssetType.SIM.getCode().equals(currentAssetType)) {
                        boundRequest.sim.add(boundDetailRequest);
                    }
                }

            }
            else {
                boundDetailRequest = new BoundDetailRequest();
                List<String> list = new ArrayList<>();
                list.add(currentBarCode);
                boundDetailRequest.type = resp.data.getType();
                boundDetailRequest.barCode = list;
                if (AssetType.DCU.getCode().equals(currentAssetType)) {
                    boundRequest.DCU.add(boundDetailRequest);
                }
                else if (AssetType.METER.getCode().equals(currentAssetType)) {
                    boundRequest.meter.add(boundDetailRequest);
                }
                else if (AssetType.MODULE.getCode().equals(currentAssetType)) {
                    boundRequest.module.add(boundDetailRequest);
                }
                else if (AssetType.SIM.getCode().equals(currentAssetType)) {
                    boundRequest.sim.add(boundDetailRequest);
                }
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Tags the detail with the current asset type and appends it to the detail list for its
     * barcode type. The list is then attached to that type's AssetData through addToAssetList, and
     * the section's adapter is reattached and redrawn.
     */
    private void addToListByType(AssetDetailData assetDetailData,
                                 String type) {
        try {
            if (currentAssetType.equals(AssetType.DCU.getCode())) {
                assetDetailData.setAssetType(AssetType.DCU.getCode());

                if (BarCodeType.TEU.getCode().equals(type)) {
                    // TEU

                    dcuTeuDataList.add(assetDetailData);

                    addToAssetList(type, dcuAssetList, dcuTeuDataList);
                }
                else if (BarCodeType.CONTAINER.getCode().equals(type)) {
                    // Container

                    dcuContainerDataList.add(assetDetailData);

                    addToAssetList(type, dcuAssetList, dcuContainerDataList);
                }
                else {
                    // 设备

                    dcuNoList.add(assetDetailData);

                    addToAssetList(type, dcuAssetList, dcuNoList);
                }

                binding.rvDcu.setAdapter(dcuViewAdapter);
                dcuViewAdapter.notifyDataSetChanged();
            }
            else if (currentAssetType.equals(AssetType.METER.getCode())) {
                assetDetailData.setAssetType(AssetType.METER.getCode());

                if (BarCodeType.TEU.getCode().equals(type)) {
                    // TEU

                    meterTeuDataList.add(assetDetailData);

                    addToAssetList(type, meterAssetList, meterTeuDataList);
                }
                else if (BarCodeType.CONTAINER.getCode().equals(type)) {
                    // Container

                    meterContainerDataList.add(assetDetailData);

                    addToAssetList(type, meterAssetList, meterContainerDataList);
                }
                else {
                    // 设备

                    meterNoList.add(assetDetailData);

                    addToAssetList(type, meterAssetList, meterNoList);
                }

                binding.rvMeter.setAdapter(meterViewAdapter);
                meterViewAdapter.notifyDataSetChanged();
            }
            else if (currentAssetType.equals(AssetType.MODULE.getCode())) {
                assetDetailData.setAssetType(AssetType.MODULE.getCode());

                if (BarCodeType.TEU.getCode().equals(type)) {
                    // TEU

                    moduleTeuDataList.add(assetDetailData);

                    addToAssetList(type, moduleAssetList, moduleTeuDataList);
                }
                else if (BarCodeType.CONTAINER.getCode().equals(type)) {
                    // Container

                    moduleContainerDataList.add(assetDetailData);

                    addToAssetList(type, moduleAssetList, moduleContainerDataList);
                }
                else {
                    // 设备

                    moduleNoList.add(assetDetailData);

                    addToAssetList(type, moduleAssetList, moduleNoList);
                }

                binding.rvModule.setAdapter(moduleViewAdapter);
                moduleViewAdapter.notifyDataSetChanged();
            }
            else if (currentAssetType.equals(AssetType.SIM.getCode())) {
                assetDetailData.setAssetType(AssetType.SIM.getCode());

                if (BarCodeType.CONTAINER.getCode().equals(type)) {
                    // Container

                    simBoxDataList.add(assetDetailData);

                    addToAssetList(type, simAssetList, simBoxDataList);
                }
                else {
                    // 设备

                    simNoList.add(assetDetailData);

                    addToAssetList(type, simAssetList, simNoList);
                }

                binding.rvSim.setAdapter(simViewAdapter);
                simViewAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Finds the AssetData for the barcode type and points it at the detail list. Otherwise it adds
     * a new one. An example: the first meter device creates one DEVICE entry; later devices find
     * it and re-set the same list reference.
     */
    private void addToAssetList(String type,
                                List<AssetData> assetDataList,
                                List<AssetDetailData> assetDetailDataList) {
        try {
            boolean flag = false;

            for (AssetData data : assetDataList) {
                if (type.equals(data.getType())) {
                    flag = true;
                    data.setAssetDetailList(assetDetailDataList);
                }
            }

            if (!flag) {
                AssetData data = new AssetData();
                data.setType(type);
                data.setAssetDetailList(assetDetailDataList);
                assetDataList.add(data);
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Returns true only when the camera permission is already granted. Without it, the method
     * either starts the system request under reqCode or, when a rationale is due, shows a settings
     * warning. Both cases return false so the caller stops.
     */
    private boolean checkCameraPermission(int reqCode) {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            // None of the groups have permissions, proceed with normal flow
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // This will pop up the Android system permissions allow/deny dialog
                requestPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
                return false;
            }

            // Display an alert that informs the user they need to go to the Settings
            MessageDialog.warning(getSupportFragmentManager(),
                getString(R.string.allow_camera), null);

            // An alert was shown meaning another request can't occur
            return false;
        }

        return true;
    }

    /**
     * Creates a new file under the record's inbound photo folder and passes its FileProvider URI
     * as EXTRA_OUTPUT, so the camera writes the full image there. The authority must match the
     * provider declared for the app. Any failure is logged and null is returned.
     */
    private Intent initPictureIntent(int photoNo) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = getPictureFile("/data/data/com.zenrelia.fdm/recordPicture/inbound/", photoNo);
            pictureFilePath = photoFile.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", photoFile));

            return intent;
        }
        catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return null;
        }
    }

    /**
     * Same as initPictureIntent, but the file goes under the signature photo folder, keeping
     * signature photos apart from record photos.
     */
    private Intent initSignPictureIntent(int photoNo) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = getPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/inbound/", photoNo);
            pictureFilePath = photoFile.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", photoFile));

            return intent;
        }
        catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return null;
        }
    }

    /**
     * Uses the stored bound id when there is one, otherwise the temporary id. Each file gets a
     * fresh random name, so a new photo never replaces a photo already kept in the list.
     */
    private File getPictureFile(String pictureFilePath, int photoNo) throws IOException {
        // The folder is the given base path followed by the stored bound id, or the temporary id
        // for a new record.
        String fileName = UuidUtil.getRandomUuidWithoutSeparator() + ".jpg";
        if (bound != null && StringUtils.isNotEmpty(bound.id)) {
            return PhotoFileUtils.createPictureFile(pictureFilePath + bound.id,
                fileName);
        }
        else {
            return PhotoFileUtils.createPictureFile(pictureFilePath + boundId,
                fileName);
        }
    }

    /**
     * The view's tag is the state for the single manual signature. validateWorkOrder and both
     * submit paths read the path from it, and a null thumbnail clears it together with the delete
     * button.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap thumbnail,
                           String pictureFilePath) {
        try {
            if (thumbnail == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            }
            else {
                iv.setTag(pictureFilePath);
                iv.setImageBitmap(thumbnail);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Asks first, then resets only the view and tag. The image file itself is left in place.
     */
    private void clearPhoto(ImageView iv, ImageButton btn) {
        ConfirmDialog
                .warning(getSupportFragmentManager(),
                    getString(R.string.ask_delete_photo),
                    getString(R.string.delete),
                    new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            fillPhoto(iv, btn, null, null);
                        }
                    });

    }

    // 读取图片并裁剪中间部分作为缩略图

    private Bitmap cropBitmap(String pictureFilePath) {
        Bitmap bitmap = null;

        try {
            Bitmap source = BitmapFactory.decodeFile(pictureFilePath);

            if (source != null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(source, 768, 1024);
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }

        return bitmap;
    }

    /**
     * Reads the "qrCode" extra from a successful scan, stores it as currentBarCode and starts the
     * lookup under the type set by the click. A cancelled scan does nothing.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result == null || result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }

                    String qrCode = result.getData().getStringExtra("qrCode");

                    currentBarCode = qrCode;

                    showProgressDialog();

                    vm.selectBarCodeDetail(context,
                        currentAssetType, qrCode,
                        "01", allBarCode);
                }
            });
    }

    /**
     * After a successful capture, the full photo at pictureFilePath is cropped and added with its
     * path. A decode failure shows the camera warning. A cancelled capture adds nothing, though
     * the empty file created for it stays.
     */
    private ActivityResultLauncher registerPictureResult() {
        return registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);

                            if (bitmap != null) {
                                Bitmap bitmap1 = PhotoFileUtils.cropMiddleBitmap(bitmap, 768,
                                    1024);

                                pictureList.add(bitmap1);

                                picturePathList.add(pictureFilePath);

                                // The grid grows once, exactly when the third photo arrives: one
                                // row becomes two rows plus 5 pixels. The fourth and fifth photos
                                // fit the same two rows.
                                if (pictureList.size() == 3) {
                                    int height = picGridView.getHeight();
                                    // 超过一行时,显示两行高度
                                    ViewGroup.LayoutParams layoutParams =
                                        picGridView.getLayoutParams();
                                    layoutParams.height = height * 2 + 5;
                                    picGridView.setLayoutParams(layoutParams);
                                }

                                picAdapter.notifyDataSetChanged();
                            }
                            else {
                                MessageDialog.warning(getSupportFragmentManager(),
                                    getString(R.string.allow_camera), null);
                            }
                        }
                        catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }
            });
    }

    /**
     * Corrects the saved photo's rotation, replaces the file with the rotated image, then shows a
     * 768 by 1024 center crop in the given view and stores the path in its tag through fillPhoto.
     */
    private ActivityResultLauncher registerPictureSignResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);

                            if (bitmap != null) {
                                Bitmap bitmap1 =
                                    PhotoFileUtils.handleImageRotation(pictureFilePath, bitmap);

                                PhotoFileUtils.deleteDir(pictureFilePath);

                                // 保存
                                PhotoFileUtils.saveBitmap(bitmap1, pictureFilePath);

                                Bitmap bitmap2 = PhotoFileUtils.cropMiddleBitmap(bitmap1, 768,
                                    1024);

                                fillPhoto(iv, btn, bitmap2, pictureFilePath);
                            }
                            else {
                                MessageDialog.warning(getSupportFragmentManager(),
                                    getString(R.string.allow_camera), null);
                            }
                        }
                        catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }
            });
    }

    /**
     * Adds a successful signature capture to the signature grid and its index-aligned path list.
     * There is no resize step, since that grid's cap is 3.
     */
    private ActivityResultLauncher registerSignPictureResult() {
        return registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);

                            if (bitmap != null) {
                                Bitmap bitmap1 = PhotoFileUtils.cropMiddleBitmap(bitmap, 768,
                                    1024);

                                signPictureList.add(bitmap1);

                                signPicturePathList.add(pictureFilePath);

                                signAdapter.notifyDataSetChanged();
                            }
                            else {
                                MessageDialog.warning(getSupportFragmentManager(),
                                    getString(R.string.allow_camera), null);
                            }
                        }
                        catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                }
            });
    }

    /**
     * SignatureActivity returns the drawn image's path in "signPicPath". fillPhoto shows it and
     * stores the path in the tag, or resets the view if the file cannot be decoded.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result == null || result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    String signPicPath = result.getData().getStringExtra("signPicPath");
                    fillPhoto(iv, btn, BitmapFactory.decodeFile(signPicPath), signPicPath);
                }
            });
    }

    // 验证

    private boolean validateWorkOrder(String type) {
        // The ternary binds before the if: with type "02" a missing signature means no signature
        // photos, otherwise it means an empty tag on the manual view. The check only blocks
        // confirm, so upload passes without a signature.
        try {
            // 信息填写不全,请完善相关信息

            if (signatureType != null && "02".equals(signatureType.code)
                ? signPicturePathList.size() == 0
                : StringUtils.isEmpty((String) binding.ivSignature1.getTag())) {
                if (type.equals(CONFIRM_CODE)) {
                    MessageDialog
                            .warning(getSupportFragmentManager(),
                                String.format(
                                    getString(R.string.not_empty),
                                    getString(R.string.signature)),
                                null);
                    return false;
                }
            }

            int count = 0;

            // 验证其他资产数量

            boundOtherDetailList.clear();

            // Rebuilds the other-asset request list from the amounts entered in the rows. A blank
            // amount still adds a request without an amount and is counted in count. "0" or "0.0"
            // is refused, and so is any amount that fails checkAmountValid.
            otherAssetMap = otherAssetViewAdapter.getEtOthersValues(binding.rvOthers);

            Set<String> keySet = otherAssetMap.keySet();

            for (String keySet1 : keySet) {

                BoundOtherDetailRequest request = new BoundOtherDetailRequest();

                request.type = keySet1;

                String amount = otherAssetMap.get(keySet1);

                if (StringUtils.isNotEmpty(amount)) {

                    // 数量不能为0

                    if ("0".equals(amount) || "0.0".equals(amount)) {
                        MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.other_tip)), null);

                        return false;
                    }
                    else {
                        if (!ValidateUtils.checkAmountValid(amount)) {
                            MessageDialog
                                    .warning(getSupportFragmentManager(),
                                        String.format(getString(R.string.other_asset_format_error)),
                                        null);

                            return false;
                        }
                    }

                    request.amount = Double.valueOf(amount);
                }
                else {
                    count += 1;
                }

                boundOtherDetailList.add(request);
            }

            // Refuses a record with no scanned assets when every other-asset row is blank. An
            // example: three kinds all left blank give count 3, which equals the list size. Any
            // exception here is logged and validation passes.
            if (meterAssetList.size() == 0 && dcuAssetList.size() == 0
                && moduleAssetList.size() == 0
                && simAssetList.size() == 0
                && otherAssetList.size() == count) {
                MessageDialog
                        .warning(getSupportFragmentManager(),
                            String.format(getString(R.string.input_asset_tip)),
                            null);
                return false;
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return true;
    }

    /**
     * True while the note has more lines than its maximum visible lines, which is when the touch
     * listener lets the note keep the drag.
     */
    private boolean canVerticalScroll() {
        if (binding.etNote.getLineCount() > binding.etNote.getMaxLines()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Copies the other assets, pictures, signature type and signature paths, note, the fixed work
     * order type "01" and the operate type into the request. Photo mode sends every signature
     * photo; manual mode sends the tag path or an empty array.
     */
    private void submitInBound(String type) {
        try {
            boundRequest.others = boundOtherDetailList;

            // 照片
            boundRequest.pictures = picturePathList.toArray(new String[] {});

            boundRequest.type = signatureType.code;

            if ("02".equals(signatureType.code)) {
                boundRequest.signature = signPicturePathList.toArray(new String[] {});
            }
            else {
                // 现场手动
                String path = (String) binding.ivSignature1.getTag();
                if (path != null) {
                    boundRequest.signature = new String[] { path };
                }
                else {
                    boundRequest.signature = new String[] {};
                }
            }

            boundRequest.note = binding.etNote.getText().toString();

            boundRequest.workOrderType = "01";

            boundRequest.operateType = type;

            // SIM: CONTAINER->BOX, DEVICE->SIM

            List<BoundDetailRequest> sim = boundRequest.sim;

            // SIM groups go to the server as box and SIM codes. The submit observer maps them back
            // after a successful reply so later scans still match the groups.
            if (sim != null && sim.size() > 0) {
                for (BoundDetailRequest detailRequest : sim) {
                    if (BarCodeType.CONTAINER.getCode().equals(detailRequest.type)) {
                        detailRequest.type = SimBarCodeType.BOX.getCode();
                    }
                    else if (BarCodeType.DEVICE.getCode().equals(detailRequest.type)) {
                        detailRequest.type = SimBarCodeType.SIM.getCode();
                    }
                }
            }

            vm.submitInBound(boundRequest);
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs after the system dialog. Each code relaunches its blocked action, unless
     * showMessageDialog finds the camera still denied and shows the settings warning. Photo
     * captures resume with PICTURE_POSITION.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQ_SCAN_METER:
                if (showMessageDialog()) {
                    break;
                }

                Intent intent = new Intent(InboundActivity.this, CaptureActivity.class);
                arlScanMeter.launch(intent);

                break;
            case REQ_PICTURE:
                if (showMessageDialog()) {
                    break;
                }

                Intent intent1 = initPictureIntent(PICTURE_POSITION);
                arlPicture.launch(intent1);

                break;
            case REQ_PICTURE_SIGN:
                if (showMessageDialog()) {
                    break;
                }

                Intent intent2 = initSignPictureIntent(PICTURE_POSITION);
                arlPictureSign.launch(intent2);

                break;
            case REQ_SCAN_DCU:
                if (showMessageDialog()) {
                    break;
                }

                Intent intent3 = new Intent(InboundActivity.this, CaptureActivity.class);
                arlScanDcu.launch(intent3);

                break;
            case REQ_SCAN_MODULE:
                if (showMessageDialog()) {
                    break;
                }

                Intent intent4 = new Intent(InboundActivity.this, CaptureActivity.class);
                arlScanModule.launch(intent4);

                break;
            case REQ_SCAN_SIM:
                if (showMessageDialog()) {
                    break;
                }

                Intent intent5 = new Intent(InboundActivity.this, CaptureActivity.class);
                arlScanSim.launch(intent5);

                break;
            default:
                break;
        }
    }

    /**
     * Returns true, after warning, when the camera permission is still missing. Callers then skip
     * their launch.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            // An alert was shown meaning another request can't occur
            MessageDialog.warning(getSupportFragmentManager(),
                getString(R.string.allow_camera), null);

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

    /**
     * onBackButtonClick has already finished the activity with RESULT_OK. The super call that
     * follows then runs on a finishing activity.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();

        super.onBackPressed();
    }

    /**
     * Reports RESULT_OK with an empty intent to the caller and finishes. The toolbar arrow, back
     * press and a successful confirm all end here.
     */
    public void onBackButtonClick() {
        this.setResult(RESULT_OK, new Intent());
        finish();
    }

    // 照片网格适配器

    private class ImageAdapter extends BaseAdapter {
        private Context context;

        private List<Bitmap> picList;

        private List<String> picPathList;

        private int count;

        /**
         * The bitmap and path lists are shared with the activity, not copied, so the activity's
         * adds followed by notifyDataSetChanged appear here, and removals here change the
         * activity's lists. count is the cap on grid cells.
         */
        public ImageAdapter(Context context, List<Bitmap> picList, List<String> picPathList,
                            int count) {
            this.context = context;
            this.picList = picList;
            this.picPathList = picPathList;
            this.count = count;
        }

        @Override
        public int getCount() {
            // One extra cell acts as the add button until the cap. An example with cap 3: 0 photos
            // give 1 cell, 2 photos give 3 cells, 3 photos give 3 cells with no add cell.
            return Math.min((picList.size() + 1), count);
        }

        @Override
        public Object getItem(int position) {
            return (position < picList.size()) ? picList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    LayoutInflater inflater = getLayoutInflater();
                    convertView = inflater.inflate(R.layout.item_pictures, parent, false);
                }
                final ImageView pictureView = (ImageView) convertView.findViewById(R.id.iv_picture);
                final ImageView addView = (ImageView) convertView.findViewById(R.id.iv_add);
                final ImageView deleteView = (ImageView) convertView.findViewById(R.id.btn_delete);

                // Removes the photo at this cell's position from both lists so they stay aligned.
                // In the photo grid (cap above 3), dropping to two photos reverses the earlier
                // growth: with one row of 200 pixels, (405 - 5) / 2 gives back 200.
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfirmDialog
                                .warning(getSupportFragmentManager(),
                                    getString(R.string.ask_delete_photo),
                                    getString(R.string.delete),
                                    new ConfirmDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            // 删除单元项
                                            picList.remove(position);
                                            picPathList.remove(position);

                                            if (count > 3 && picList.size() == 2) {
                                                int height = picGridView.getHeight();
                                                // 恢复为一行高度
                                                ViewGroup.LayoutParams layoutParams =
                                                    picGridView.getLayoutParams();
                                                layoutParams.height = (height - 5) / 2;
                                                picGridView.setLayoutParams(layoutParams);
                                            }

                                            notifyDataSetChanged();
                                        }
                                    });
                    }
                });

                // Ignores taps where the path list has no entry at this position, or a null one.
                // Otherwise it opens the full picture.
                pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picPathList.size() <= position || picPathList.get(position) == null) {
                            return;
                        }

                        // 打开大图
                        Intent intent = new Intent(InboundActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", picPathList.get(position));
                        startActivity(intent);
                    }
                });

                // Positions below the photo count show a photo with its delete button. The one
                // cell past them is the add cell.
                if (position < picList.size()) {
                    pictureView.setImageBitmap(picList.get(position));
                    pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                    pictureView.setVisibility(View.VISIBLE);
                    addView.setVisibility(View.GONE);
                    deleteView.setVisibility(View.VISIBLE);
                }
                else {
                    pictureView.setVisibility(View.GONE);
                    addView.setVisibility(View.VISIBLE);
                    deleteView.setVisibility(View.GONE);
                }
            }
            catch (Exception e) {
                Logger.e(e.getMessage());
            }
            return convertView;
        }
    }

    /**
     * Reuses the existing dialog, and the isAdded check stops a second show while one is already
     * attached.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }

            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Closes the dialog only while it is visible, then drops the reference so the next show builds
     * a new one.
     */
    private void cancelProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        }
        catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Shown for the "AMI-80002" replies. On dismissal it logs out through AccountViewModel,
     * finishes every activity in the task and opens LoginActivity from the application context.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset),
            new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    cancelProgressDialog();

                    AccountViewModel accountViewModel =
                        new ViewModelProvider(InboundActivity.this).get(AccountViewModel.class);
                    accountViewModel.logout();

                    finishAffinity();
                    startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
                }
            });
    }
}
