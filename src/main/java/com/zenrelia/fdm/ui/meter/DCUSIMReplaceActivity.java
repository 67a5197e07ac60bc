/*
 * Lets a user edit one DCU SIM-replacement work order: onCreate reads it as JSON from the
 * "workOrder" extra, fills the form, photo slots, signatures, material rows and labor rows, and
 * saveWorkOrder writes everything back through WorkOrderViewModel. Each photo and signature
 * ImageView keeps its file path in its view tag; loading, validation, deletion and saving all read
 * or write those tags. A photo is taken in two steps: initPictureIntent stores the target file in
 * pictureFilePath, then the launcher from registerCameraResult reads that same path. Material
 * choices exist only after vm.searchMeterMaterialsInfo succeeds and its observer fills materialMap
 * and materialTypes. The Confirm and Staging buttons set isConfirm before anything else, and it
 * decides both how strict validation is and what a successful save does.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityDcuSimReplaceBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.LaborRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.ui.LoginActivity;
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
import com.zenrelia.fdm.vm.workorder.MaterialDetail;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class DCUSIMReplaceActivity extends BaseActivity {

    /**
     * Used only as the log tag when initPictureIntent fails.
     */
    private static final String TAG = DCUSIMReplaceActivity.class.getSimpleName();

    private ActivityDcuSimReplaceBinding binding;
    private WorkOrderViewModel vm;
    /**
     * The order being edited, parsed in onCreate and changed in place by saveWorkOrder before it
     * is handed to the view model. Most of onCreate dereferences it, so without a "workOrder"
     * extra the rest of the setup throws into the outer catch.
     */
    private WorkOrderInstallationDCU workOrderInstallationDCU;
    /**
     * Choices for the material selection dialog. It stays null until the materials observer gets a
     * non-empty list, and until then a tap on tvMaterial only shows an "is empty" message.
     */
    private List<DictCode> materialTypes;
    /**
     * One path shared by all twelve slots. initPictureIntent sets it and the camera result
     * callback reads it, so a result is always written to the file prepared most recently.
     */
    private String pictureFilePath;    // 新拍的图片的文件的路径

    /**
     * Launchers are registered in onCreate because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private ActivityResultLauncher arlScanDcuNo;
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
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so the action
     * that asked for camera access can be resumed once access is granted.
     */
    private final int REQ_SCAN_NEW_DCU = 8000;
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
     * Index j in each array is slot j+1, and it also lines up with entry j of pictureDefineList.
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;

    /**
     * Used as the file name of a slot's picture, so slot 3 is always saved as "3.jpg" in the
     * order's folder, and a retake overwrites the earlier file.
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
     * Set by the button before validation runs. When true, the required-field checks apply and a
     * successful save closes the screen. When false, those checks are skipped and a success only
     * shows the staging message.
     */
    private Boolean isConfirm = true;      // false为暂存工单
    /**
     * Sent to SignatureActivity as "signatureObject" and "workOrderType" to say whose signature is
     * taken and for which kind of order.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installationDCU";


    /**
     * Picture definitions for order type "03" and business type "05". Their count decides how many
     * slots are shown, and entry j configures slot j.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    private String WORK_ORDER_TYPE = "03";
    private String WORK_ORDER_BUSINESS_TYPE = "05";

    private LaborViewAdapter laborViewAdapter;
    private MaterialViewAdapter materialViewAdapter;
    /**
     * The same list object is given to materialViewAdapter. It is replaced only before the adapter
     * is built; after that it must be changed in place, or the adapter would keep showing the old
     * list.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    /**
     * Maps a material id, as a String, to its stock detail. It starts empty and is replaced whole
     * on each successful materials search.
     */
    private Map<String, MaterialDetail> materialMap = new HashMap<>();
    private List<Labor> laborList = new ArrayList<>();
    /**
     * Fetched again from LaborRepository each time it is used, so it always reflects the
     * repository's current data.
     */
    private Map<String, Labor> laborMap;
    /**
     * The last item confirmed in the material or labor selection dialog. The add buttons and the
     * preselection in the dialogs read it.
     */
    private DictCode materialType;
    private DictCode laborType;
    /**
     * Created on first use and set back to null when closed, so the next showProgressDialog builds
     * a new one.
     */
    private WaitingDialog progressDialog;
    /**
     * Round-tripped through JSON without any field being edited on this screen, so saving writes
     * back whatever was loaded, or an empty object.
     */
    private InstallInformation installInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup is inside one try: any exception is logged and the setup steps after it
        // are skipped.
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();

            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallationDCU = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallationDCU.class);
                // installInfo is a JSON string nested inside the order's own JSON, so it needs a
                // second parse.
                installInformation = JsonHelper.fromJson(workOrderInstallationDCU.installInfo, InstallInformation.class);
            }

            // Ensures saveWorkOrder always has an object to serialize, even when the order had no
            // installInfo.
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }

            // Materials and labors are stored on the order as JSON strings. They are parsed here,
            // before the adapters are created, so each adapter is handed the parsed list.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.materials)) {
                materialList = JsonHelper.toList(workOrderInstallationDCU.materials, MaterialDetail.class);
            }

            if (StringUtils.isNotEmpty(workOrderInstallationDCU.labors)) {
                laborList = JsonHelper.toList(workOrderInstallationDCU.labors, Labor.class);
            }

            binding = ActivityDcuSimReplaceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // These arrays let loading, validation and saving handle the twelve slots by index
            // instead of by field name.
            pictureImageViews = new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3,
                    binding.ivPicture4, binding.ivPicture5, binding.ivPicture6, binding.ivPicture7, binding.ivPicture8,
                    binding.ivPicture9, binding.ivPicture10, binding.ivPicture11, binding.ivPicture12};
            pictureImageButtons = new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3,
                    binding.btnPicture4, binding.btnPicture5, binding.btnPicture6, binding.btnPicture7, binding.btnPicture8,
                    binding.btnPicture9, binding.btnPicture10, binding.btnPicture11, binding.btnPicture12};
            pictureNoteTextViews = new TextView[]{binding.tvPicture1Note, binding.tvPicture2Note,
                    binding.tvPicture3Note, binding.tvPicture4Note, binding.tvPicture5Note, binding.tvPicture6Note,
                    binding.tvPicture7Note, binding.tvPicture8Note, binding.tvPicture9Note, binding.tvPicture10Note,
                    binding.tvPicture11Note, binding.tvPicture12Note};
            pictureStarTextViews = new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star,
                    binding.tvPicture4Star, binding.tvPicture5Star, binding.tvPicture6Star, binding.tvPicture7Star,
                    binding.tvPicture8Star, binding.tvPicture9Star, binding.tvPicture10Star, binding.tvPicture11Star,
                    binding.tvPicture12Star};
            pictureTextViews = new TextView[]{binding.tvPicture1, binding.tvPicture2, binding.tvPicture3,
                    binding.tvPicture4, binding.tvPicture5, binding.tvPicture6, binding.tvPicture7, binding.tvPicture8,
                    binding.tvPicture9, binding.tvPicture10, binding.tvPicture11, binding.tvPicture12};

            binding.toolbar.setTitle(getString(R.string.dcu_sim_replace));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // Tapping a picture clears focus from any EditText and hides the keyboard. It returns
            // false, so the tap still reaches the picture's click listener.
            View.OnTouchListener onTouch = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    View view1 = getCurrentFocus();
                    if (view1 instanceof EditText) {
                        view1.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // Only as many slots as there are definitions are made visible. For example, three
            // definitions with only the second marked isRequired "1" show slots 1 to 3, with a
            // star on slot 2 only. The note text is the definition's description.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);

                for (int j = 0; j < pictureDefineList.size(); j++) {
                    PictureDefine pictureDefine = pictureDefineList.get(j);
                    pictureTextViews[j].setVisibility(View.VISIBLE);
                    if ("1".equals(pictureDefine.isRequired)) {
                        pictureStarTextViews[j].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[j].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[j].setText(pictureDefine.description);
                    pictureImageViews[j].setVisibility(View.VISIBLE);
                    pictureImageViews[j].setOnTouchListener(onTouch);
                }
            }

            // 基本信息
            binding.etOrganization.setText(workOrderInstallationDCU.orgName);
            binding.etTransformerNo.setText(workOrderInstallationDCU.transformerNo);
            binding.etNewDcuNo.setText(workOrderInstallationDCU.newDCUNo);

            // The material search needs a DCU number. With one, the progress dialog opens and the
            // result arrives in the materials observer. vm is assigned later in onCreate, but
            // before any click can happen.
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (!binding.etNewDcuNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterMaterialsInfo();
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                                getString(R.string.dcu_no)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etNewDcuNo.requestFocus();
                            }
                        });
                    }
                }
            });

            // SIM卡信息
            binding.etOldSimNo.setText(workOrderInstallationDCU.oldSim);
            binding.etNewSimNo.setText(workOrderInstallationDCU.newSim);

            // 现场照片
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.pictures)) {
                String picturePaths = workOrderInstallationDCU.pictures;
                String[] word = picturePaths.split(";");

                for (int i = 0; i < word.length; i++) {
                    int slot = PhotoFileUtils.pictureSlot(word[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], cropBitmap(word[i]), word[i]);
                }
            }

            // 签名照
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.signature)){
                String signaturePaths = workOrderInstallationDCU.signature;
                if (!signaturePaths.contains(";")){
                    if (signaturePaths.endsWith("1.png")){
                        signaturePaths += ";null";
                    }else {
                        signaturePaths = "null;" + signaturePaths;
                    }
                }
                String[] signs = signaturePaths.split(";");

                fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signs[0]), signs[0]);
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signs[1]), signs[1]);
            }

            // 材料信息
            // 新增材料事件
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;

                    if (binding.tvMaterial.getText().toString().isEmpty()
                            || binding.etMaterial.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                                getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etMaterial.requestFocus();
                            }
                        });
                    } else {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format),
                                    getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etMaterial.requestFocus();
                                }
                            });
                        } else {
                            if (materialMap != null) {
                                for (MaterialDetail item : materialList) {
                                    if (String.valueOf(item.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // The MaterialDetail added to the list is the same object held in
                                // materialMap, so setAmount also changes the map's entry.
                                MaterialDetail materialDetail = materialMap.get(materialType.code);
                                if (materialDetail != null && materialDetail.getQuantity() != null) {
                                    try {
                                        double inputValue = Double.parseDouble(binding.etMaterial.getText().toString());
                                        if (materialDetail.getQuantity() < inputValue) {// 填报数量不能大于领用库存
                                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_max_error), null);
                                        } else {
                                            Objects.requireNonNull(materialDetail).setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                            materialList.add(materialDetail);
                                            materialViewAdapter.notifyDataSetChanged();
                                        }
                                    } catch (NumberFormatException ex) {
                                        MessageDialog.warning(getSupportFragmentManager(), ex.getMessage(), null);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // 材料清单列表
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // With no change animation, rows redraw at once on each notifyDataSetChanged.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0L);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // 人员信息
            // 新增人员事件
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;

                    if (binding.tvLabor.getText().toString().isEmpty()
                            || binding.etLabor.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                                getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLabor.requestFocus();
                            }
                        });
                    } else {
                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format),
                                    getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etLabor.requestFocus();
                                }
                            });
                        } else {
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                for (Labor item : laborList) {
                                    if (item.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(),
                                                getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }

                                Labor labor = laborMap.get(laborType.code);
                                Objects.requireNonNull(labor).amount = Double.parseDouble(binding.etLabor.getText().toString());
                                laborList.add(labor);
                                laborViewAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }
            });

            // 作业人员列表
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0L);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            // 业务委托书编号
            binding.etContractNo.setText(workOrderInstallationDCU.contractNo);

            // 备注
            binding.etNote.setText(workOrderInstallationDCU.notes);

            // 驳回理由
            if (workOrderInstallationDCU.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallationDCU.rejectReason);
            }

            // 提交错误理由
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallationDCU.submitErrorReason);
            }

            if (WorkOrderStatus.getByCode(workOrderInstallationDCU.status) == WorkOrderStatus.REJECT) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason),
                        workOrderInstallationDCU.rejectReason, null);
            }

            if (workOrderInstallationDCU.submitErrorReason != null && !workOrderInstallationDCU.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason),
                        workOrderInstallationDCU.submitErrorReason, null);
            }

            // A successful scan writes the code into the DCU number field and starts the material
            // search, just like btnDcu.
            arlScanDcuNo = registerScanResult(binding.etNewDcuNo);

            // Scanning needs camera access. If it is missing, the request uses REQ_SCAN_NEW_DCU,
            // and onRequestPermissionsResult starts the scanner once access is granted.
            binding.etNewDcuNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) return;
                    if (checkCameraPermission(REQ_SCAN_NEW_DCU)) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, CaptureActivity.class);
                        arlScanDcuNo.launch(intent);
                    }
                }
            });

            // The dialog lists materialTypes and preselects the last choice. On confirm, the unit
            // and the stock limit come from materialMap under the chosen code, and they stay
            // unchanged when the code is not in the map.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;

                    List<DictCode> list = materialTypes;
                    if (list == null || list.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty),
                                getString(R.string.material)), null);
                    } else {
                        SelectionDialog dialog = new SelectionDialog(list);
                        if (materialType != null) {
                            dialog.select(materialType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            public void onSelectionConfirm(Selection selection) {
                                materialType = (DictCode) selection.tag;
                                binding.tvMaterial.setText(materialType.name);
                                MaterialDetail materialDetail = materialMap.get(materialType.code);
                                if (materialDetail != null) {
                                    binding.tvMaterialUnit.setText(String.format(" (%s)", materialDetail.getMeasurement()));
                                    binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), materialDetail.getQuantity()));
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    }
                }
            });

            // Labor options come straight from LaborRepository, so unlike materials they do not
            // depend on the DCU search. Only the unit label is shown after a choice.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;

                    List<DictCode> list = LaborRepository.getInstance().laborDictCode();
                    if (list == null || list.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                    } else {
                        SelectionDialog dialog = new SelectionDialog(list);
                        if (laborType != null) {
                            dialog.select(laborType);
                        }
                        dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            public void onSelectionConfirm(Selection selection) {
                                laborType = (DictCode) selection.tag;
                                binding.tvLabor.setText(laborType.name);
                                laborMap = LaborRepository.getInstance().laborMap();
                                Labor labor = laborMap.get(laborType.code);
                                if (labor != null) {
                                    binding.tvLaborUnit.setText(String.format(" (%s)", labor.laborUnit));
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    }

                }
            });

            // Each launcher is bound to its own slot's ImageView and delete button, but all of
            // them read the shared pictureFilePath.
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

            // Every slot listener below works the same way: if a path is tagged, the photo opens
            // in PhotoActivity. If not, camera access is checked and a chooser is launched for
            // that slot's number. When access is missing, the slot's REQ_PICTURE code lets
            // onRequestPermissionsResult resume it.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) return;
                        Intent intent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(intent);
                    }
                }
            });

            // The delete button is shown only while the slot holds a photo. clearPhoto asks for
            // confirmation before resetting the slot.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWO)) return;
                        Intent intent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(intent);
                    }
                }
            });

            binding.btnPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture2, binding.btnPicture2);
                }
            });

            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_THREE)) return;
                        Intent intent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(intent);
                    }
                }
            });

            binding.btnPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture3, binding.btnPicture3);
                }
            });

            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FOUR)) return;
                        Intent intent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(intent);
                    }
                }
            });

            binding.btnPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture4, binding.btnPicture4);
                }
            });

            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FIVE)) return;
                        Intent intent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(intent);
                    }
                }
            });

            binding.btnPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture5, binding.btnPicture5);
                }
            });

            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SIX)) return;
                        Intent intent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(intent);
                    }
                }
            });

            binding.btnPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture6, binding.btnPicture6);
                }
            });

            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN)) return;
                        Intent intent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(intent);
                    }
                }
            });

            binding.btnPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture7, binding.btnPicture7);
                }
            });

            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT)) return;
                        Intent intent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(intent);
                    }
                }
            });

            binding.btnPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture8, binding.btnPicture8);
                }
            });

            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_NINE)) return;
                        Intent intent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(intent);
                    }
                }
            });

            binding.btnPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture9, binding.btnPicture9);
                }
            });

            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TEN)) return;
                        Intent intent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(intent);
                    }
                }
            });

            binding.btnPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture10, binding.btnPicture10);
                }
            });

            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN)) return;
                        Intent intent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(intent);
                    }
                }
            });

            binding.btnPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture11, binding.btnPicture11);
                }
            });

            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(DCUSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE)) return;
                        Intent intent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(intent);
                    }
                }
            });

            binding.btnPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });

            // 现场客户签名
            ActivityResultLauncher arlSignatureCustomer = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;

                    Intent intent = new Intent(DCUSIMReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", CUSTOMER_SIGN);
                    intent.putExtra("workOrderId",workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType",INSTALLATION);
                    arlSignatureCustomer.launch(intent);
                }
            });

            // 现场人员签名
            ActivityResultLauncher arlSignatureSiteWorker = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;

                    Intent intent = new Intent(DCUSIMReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                    intent.putExtra("workOrderId",workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType",INSTALLATION);
                    arlSignatureSiteWorker.launch(intent);
                }
            });

            // When the note has more lines than maxLines, the parent is told not to intercept
            // touches so the note scrolls on its own. On ACTION_UP the parent gets them back.
            // Returning false keeps normal EditText handling.
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == binding.etNote.getId()) {
                        if (canVerticalScroll()) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);

                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            // The observers below are registered only after vm exists. The save and search calls
            // send their results through these LiveData.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);

            // Both buttons are enabled again on every response, because one of them was disabled
            // when its save started. A NotYetLogin error gets its own message. On success, Confirm
            // closes the screen and Staging stays open with a message.
            vm.getUpdateInstallationDCUStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> statusResponse) {
                    if (binding == null || statusResponse == null)
                        return;

                    // 按钮可用
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);

                    if (statusResponse.status.errorCode != ErrorCode.Success) {
                        if (statusResponse.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(statusResponse.status), null);
                        }
                    } else {
                        if (isConfirm) {
                            onBackButtonClick();
                        } else {
                            MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                        }
                    }
                }
            });

            // A failure whose description contains "AMI-80002" goes to showErrorDialog, which logs
            // the user out. Other failures keep the progress dialog open until the error is
            // confirmed. On success, materialMap is keyed by String id and materialTypes gets one
            // DictCode per detail. Duplicate ids make Collectors.toMap throw
            // IllegalStateException, which the catch logs, leaving the previous map in place.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> listGenericResponse) {
                    try {
                        if (binding == null || listGenericResponse == null)
                            return;
                        if (listGenericResponse.status.errorCode != ErrorCode.Success) {
                            if (StringUtils.isNotEmpty(listGenericResponse.status.description) && listGenericResponse.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(listGenericResponse.status), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        vm.clearGetMaterialsDetail();
                                    }
                                });
                            }

                        } else {
                            List<MaterialDetail> materialDetailList = listGenericResponse.data;
                            if (materialDetailList != null && materialDetailList.size() > 0) {
                                materialMap = materialDetailList.stream().collect(Collectors.toMap(k -> String.valueOf(k.getId()), v -> v));

                                materialTypes = new ArrayList<>();
                                materialTypes.addAll(materialDetailList.stream().map(i -> new DictCode(String.valueOf(i.getId()), i.getMaterialName())).collect(Collectors.toList()));

                            } else {
                                MessageDialog.error(getSupportFragmentManager(), getString(R.string.fetch_material_failed),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                vm.clearGetMaterialsDetail();
                                            }
                                        });
                            }
                            cancelProgressDialog();
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // 【确认】
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }

                    ConfirmDialog.info(DCUSIMReplaceActivity.this.getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.btnConfirm.setEnabled(false);// 点击后按钮不可用
                            saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                        }
                    });
                }
            });

            // 【暂存】
            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = false;
                    if (!validateWorkOrder()) {
                        return;
                    }

                    ConfirmDialog.info(DCUSIMReplaceActivity.this.getSupportFragmentManager(), getString(R.string.ask_save_order)
                            , new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.btnStaging.setEnabled(false);// 点击后按钮不可用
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
     * Returns true only when camera access is already granted. Otherwise it asks for access when
     * no rationale is needed, or shows allow_camera when one is. The caller then stops, and
     * onRequestPermissionsResult may continue later with the same request code.
     */
    private boolean checkCameraPermission(int requestCode) {
        boolean sdReady = true;
        if (!checkPermission(Manifest.permission.CAMERA)) {// 检查是否有照相权限
            sdReady = false;
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            } else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }
        }
        return sdReady;
    }

    /**
     * 初始化选择图库还是相机图像的Intent
     */
    private Intent initPictureIntent(int pictureNo) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File image = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/"
                    + workOrderInstallationDCU.workId, pictureNo + ".jpg");// 定义好的目录、定义好的名称
            this.pictureFilePath = image.getPath();
            Uri imageUri = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", image);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(pickIntent, getString(R.string.pic_source));
            Intent[] intentArray = {cameraIntent};
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            return chooserIntent;

        } catch (Exception ex) {
            Log.w(TAG, "Unexpected error initializing camera", ex);
        }
        return null;
    }

    /**
     * 清除照片
     */
    private void clearPhoto(ImageView iv, ImageButton btn) {
        ConfirmDialog.warning(getSupportFragmentManager(), getString(R.string.ask_delete_photo), getString(R.string.delete),
                new ConfirmDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        fillPhoto(iv, btn, null, null);
                    }
                });
    }

    /**
     * 图片填充
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap bitmap, String picturePath) {
        try {
            if (bitmap == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);

            } else {
                iv.setTag(picturePath);
                iv.setImageBitmap(bitmap);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * 签名填充
     */
    private void fillSignature(ImageView iv, Bitmap bitmap, String picturePath) {
        try {
            if (bitmap == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            } else {
                iv.setTag(picturePath);
                iv.setImageBitmap(bitmap);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * 读取图片并裁剪
     */
    private Bitmap cropBitmap(String filePath) {
        Bitmap bitmap = null;
        try {
            Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath);
            if (sourceBitmap != null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(sourceBitmap, 1024 * 3 / 4, 1024);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return bitmap;
    }

    /**
     * 注册扫描结果
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null) {
                if (result.getResultCode() == RESULT_OK) {
                    et.setText(result.getData().getStringExtra("qrCode"));
                    showProgressDialog();
                    vm.searchMeterMaterialsInfo();
                }
            }
        });
    }

    /**
     * 注册相机摄影结果， 存图片路径到图片上
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {

        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                try {
                    Bitmap originPic;
                    Bitmap thumbPic;
                    Intent resultIntent = result.getData();
                    if (resultIntent != null && resultIntent.getData() != null) {
                        Uri uri = resultIntent.getData();
                        PhotoFileUtils.copyPicture(getContentResolver().openInputStream(uri), pictureFilePath);
                        originPic = BitmapFactory.decodeFile(pictureFilePath);

                    } else {
                        originPic = BitmapFactory.decodeFile(pictureFilePath);
                    }

                    if (originPic == null) {
                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                    } else {
                        originPic = PhotoFileUtils.rotateBitmap(originPic, PhotoFileUtils.getExifOrientation(pictureFilePath));
                        PhotoFileUtils.saveBitmap(originPic, pictureFilePath);
                        thumbPic = PhotoFileUtils.cropMiddleBitmap(originPic, 1024 * 3 / 4, 1024);
                        fillPhoto(iv, btn, thumbPic, pictureFilePath);
                    }
                } catch (Exception ex) {
                    Logger.e(ex.getMessage());
                }
            }
        });
    }

    /**
     * 注册手写签名结果
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null) {
                if (result.getResultCode() == RESULT_OK) {
                    String signPicPath = result.getData().getStringExtra("signPicPath");
                    Bitmap bitmap = BitmapFactory.decodeFile(signPicPath);
                    fillSignature(iv, bitmap, signPicPath);
                }
            }
        });
    }

    /**
     * 检查是否小数点后超过两位小数
     *
     * @return true:正确格式  false:错误格式
     */
    private boolean validateFormat(String data) {
        try {
            BigDecimal decimal = new BigDecimal(data);
            int scale = decimal.scale();//获取精度
            if (scale > 2) {
                return false;
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 工单验证
     */
    private boolean validateWorkOrder() {
        try {
            if (binding.etNewDcuNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                        getString(R.string.dcu_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etNewDcuNo.requestFocus();
                    }
                });
                return false;
            }

            if (binding.etOldSimNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                        getString(R.string.old_sim_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldSimNo.requestFocus();
                    }
                });
                return false;
            }

            if (!binding.etOldSimNo.getText().toString().isEmpty() && isConfirm) {
                if (!binding.etOldSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format),
                            getString(R.string.old_sim_no)), new MessageDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.etOldSimNo.requestFocus();
                        }
                    });
                    return false;
                }
            }

            if (binding.etNewSimNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                        getString(R.string.new_sim_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etNewSimNo.requestFocus();
                    }
                });
                return false;
            }

            if (!binding.etNewSimNo.getText().toString().isEmpty() && isConfirm) {
                if (!binding.etNewSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format),
                            getString(R.string.new_sim_no)), new MessageDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.etNewSimNo.requestFocus();
                        }
                    });
                    return false;
                }
            }

        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return onDynamicPictureValidate();
    }

    /**
     * 验证备注输入框内容是否能够滚动
     */
    private boolean canVerticalScroll() {
        if (binding.etNote.getLineCount() > binding.etNote.getMaxLines()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 工单保存
     */
    private void saveWorkOrder(String status) {
        try {
            workOrderInstallationDCU.status = status;

            // 基本信息
            workOrderInstallationDCU.orgName = binding.etOrganization.getText().toString();
            workOrderInstallationDCU.transformerNo = binding.etTransformerNo.getText().toString();
            workOrderInstallationDCU.newDCUNo = binding.etNewDcuNo.getText().toString();

            // SIM卡信息
            workOrderInstallationDCU.oldSim = binding.etOldSimNo.getText().toString();
            workOrderInstallationDCU.newSim = binding.etNewSimNo.getText().toString();

            // 现场照片
            workOrderInstallationDCU.pictures = getDynamicDisplayPicture();

            // 签名
            workOrderInstallationDCU.signature = (String) binding.ivSignatureLeft.getTag() + ";" + (String) binding.ivSignatureRight.getTag();

            // 业务委托书编号
            workOrderInstallationDCU.contractNo = binding.etContractNo.getText().toString();

            // 工单备注
            workOrderInstallationDCU.notes = binding.etNote.getText().toString();

            workOrderInstallationDCU.updateTime = new Date();//更新时间

            workOrderInstallationDCU.installInfo = JsonHelper.toJson(installInformation);

            workOrderInstallationDCU.materials = JsonHelper.toJson(materialList);
            workOrderInstallationDCU.labors = JsonHelper.toJson(laborList);


            vm.updateDCUInstallationWorkOrder(workOrderInstallationDCU);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 权限列表返回
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 结果
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQ_SCAN_NEW_DCU: {
                if (showMessageDialog()) return;
                arlScanDcuNo.launch(new Intent(this, CaptureActivity.class));
                break;
            }

            case REQ_PICTURE_ONE: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO1);// 初始化【Select Image】
                arlPictureOne.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_TWO: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO2);// 初始化【Select Image】
                arlPictureTwo.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_THREE: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO3);// 初始化【Select Image】
                arlPictureThree.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_FOUR: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO4);// 初始化【Select Image】
                arlPictureFour.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_FIVE: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO5);// 初始化【Select Image】
                arlPictureFive.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_SIX: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO6);// 初始化【Select Image】
                arlPictureSix.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_SEVEN: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO7);// 初始化【Select Image】
                arlPictureSeven.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_EIGHT: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO8);// 初始化【Select Image】
                arlPictureEight.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_NINE: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO9);// 初始化【Select Image】
                arlPictureNine.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_TEN: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO10);// 初始化【Select Image】
                arlPictureTen.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_ELEVEN: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO11);// 初始化【Select Image】
                arlPictureEleven.launch(chooserIntent);
                break;
            }

            case REQ_PICTURE_TWELVE: {
                if (showMessageDialog()) return;
                Intent chooserIntent = initPictureIntent(PICTURE_NO12);// 初始化【Select Image】
                arlPictureTwelve.launch(chooserIntent);
                break;
            }
        }
    }

    /**
     * Returns true, after warning the user, when camera access is still missing. Callers then stop
     * without launching anything.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * Runs only over the defined slots. A slot whose definition has isRequired "1" must have a
     * tag, and the warning names it with picN. For example, a required but empty slot 2 shows
     * picture2 as empty. With isConfirm false, the check always passes.
     */
    public boolean onDynamicPictureValidate() {
        String[] picNames = {getString(R.string.picture1), getString(R.string.picture2), getString(R.string.picture3), getString(R.string.picture4),
                getString(R.string.picture5), getString(R.string.picture6), getString(R.string.picture7), getString(R.string.picture8),
                getString(R.string.picture9), getString(R.string.picture10), getString(R.string.picture11), getString(R.string.picture12)};
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                if ("1".equals(pictureDefineList.get(i).isRequired)) {
                    if (StringUtils.isEmpty((String) pictureImageViews[i].getTag())) {
                        if (isConfirm) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                                    picNames[i]), null);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Joins the tags of the defined slots in slot order, skips empty ones and drops the trailing
     * ";". For example, with slots 1 and 3 filled the result is "p1.jpg;p3.jpg", so positions
     * close up around gaps.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder picLocations = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {

                    String displayPicPath = (String) pictureImageViews[i].getTag();
                    if (displayPicPath != null && !displayPicPath.isEmpty()) {
                        picLocations.append(displayPicPath).append(";");
                    }
                }
            }
            // 去掉末尾的分隔符
            if (picLocations.length() > 0 && picLocations.charAt(picLocations.length() - 1) == ';') {
                picLocations.setLength(picLocations.length() - 1);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return picLocations.toString();
    }

    /**
     * 显示进度对话框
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
     * 取消进度对话框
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
     * After the user confirms, the account is logged out, every activity in the task is finished,
     * and the login screen is started from the application context.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                AccountViewModel vm = new ViewModelProvider(DCUSIMReplaceActivity.this).get(AccountViewModel.class);
                vm.logout();
                finishAffinity();// 结束当前app中的所有activity
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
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
     * onBackButtonClick already finishes the activity with RESULT_OK before super runs, so the
     * caller always sees RESULT_OK when back is pressed.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * The toolbar arrow, the back key and a successful Confirm all end here. The caller gets
     * RESULT_OK with an empty intent, whether or not anything was saved.
     */
    public void onBackButtonClick() {
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        finish();
    }
}
