/*
 * Edits one installation work order that records an old and a new module with their comm types.
 * The record arrives as JSON in an intent extra and fills a form with consumer data, meter and
 * module numbers, a SIM number, material and labor lists, up to twelve site photos and two
 * signatures. Photo, scan and signature results return through launchers registered in onCreate,
 * and each file path is kept in its ImageView's tag. Material choices exist only after the meter
 * lookup answers through WorkOrderViewModel, which fills materialMap and materialTypes. Confirm
 * and staging set isConfirm and validate; saveWorkOrder then copies the form back and hands it to
 * the view model, whose status observer closes the screen or reports staging success.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Activity;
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
import com.zenrelia.fdm.databinding.ActivityMeterModuleReplaceBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.DictCodeRepository;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Extends BaseActivity, which supplies ignoreQuickClick and checkPermission. Every click handler
 * except confirm, staging and the toolbar's back arrow returns at once when ignoreQuickClick
 * reports true.
 */
public class MeterModuleReplaceActivity extends BaseActivity {
    private static final String TAG = MeterModuleReplaceActivity.class.getSimpleName();

    private ActivityMeterModuleReplaceBinding binding;
    /**
     * Obtained near the end of onCreate, after the listeners that use it are installed; those
     * listeners run only on later user events.
     */
    private WorkOrderViewModel vm;
    // Query Object
    private WorkOrderInstallation workOrderInstallation;

    /**
     * Adapters over materialList and laborList; the add handlers append to those lists and then
     * call notifyDataSetChanged to redraw the rows.
     */
    private LaborViewAdapter laborViewAdapter;
    private MaterialViewAdapter materialViewAdapter;

    // Dict Code
    private List<DictCode> materialTypes;

    /**
     * Material details from the last successful lookup, keyed by String.valueOf(id) and built
     * together with materialTypes, the options offered by tvMaterial. It stays null until a lookup
     * returns data, and the add button ignores clicks while it is null.
     */
    private Map<String, MaterialDetail> materialMap;
    /**
     * Selected old and new comm type entries, seeded in onCreate from the codes stored on the
     * record. saveWorkOrder writes a code back only when its entry is non-null, so an unresolved
     * stored code is left as it was.
     */
    private DictCode commType;
    private DictCode newCommType;
    /**
     * Last choices from the labor and material dialogs; their code is the key into laborMap and
     * materialMap and also detects duplicates when adding.
     */
    private DictCode laborType;
    private DictCode materialType;

    /**
     * Labor entries by code, fetched again from LaborRepository on every labor selection and every
     * add, so it reflects the repository at that moment.
     */
    private Map<String, Labor> laborMap;

    // Scan
    private final int REQ_SCAN_NEW_METER = 8000;
    /**
     * Launches the scanner; registerScanResult binds it to etNewMeterNo so the scanned text lands
     * there.
     */
    private ActivityResultLauncher arlScanMeterNo;

    // Camera
    private final int REQ_PICTURE_ONE = 8002;
    /**
     * Permission request codes for the twelve photo slots run from 8002 for slot one to 8013 for
     * slot twelve, beside 8000 for the scanner. onRequestPermissionsResult switches on them to
     * resume the action that needed the camera permission.
     */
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
     * One launcher per photo slot, each bound by registerCameraResult to that slot's ImageView and
     * delete button, so a result is drawn into the slot that started it.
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
     * Picture numbers passed to initPictureIntent, which names the capture file "<number>.jpg";
     * slot number n uses index n-1 in the view arrays.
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
     * Path of the file the pending capture ends in. initPictureIntent sets it and the camera
     * result callback reads it, so only the path of the most recently built intent is kept.
     */
    private String pictureFilePath;
    /**
     * Views of the twelve photo slots; index i belongs to slot i+1, and loops over
     * pictureDefineList use the same index, so definition i drives slot i+1.
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    /**
     * True while handling confirm, false for staging. The two buttons set it before
     * validateWorkOrder; it gates every check there and in onDynamicPictureValidate, and it tells
     * the save observer whether to close the screen.
     */
    private Boolean isConfirm = true;
    /**
     * Values for the "signatureObject" extra: the left signature is requested as the customer's,
     * the right as the installation site's, and both send INSTALLATION as "workOrderType".
     */
    private final String CUSTOMER_SIGN ="customer";
    private final String INSTALLATION_SITE_SIGN ="installationSite";
    private final String INSTALLATION ="installation";
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;
    /**
     * Picture definitions for this work order type, loaded in onCreate. Entry i decides whether
     * slot i+1 is shown, whether it needs a photo on confirm and whether its photo is saved.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * Type and business type codes passed unchanged to PictureDefineRepository.list to select the
     * definitions.
     */
    private String WORK_ORDER_TYPE = "01";
    private String WORK_ORDER_BUSINESS_TYPE = "06";

    // Object
    private InstallInformation installInformation;
    /**
     * Rows shown in the two lists. They start empty, are replaced by the parsed materials and
     * labors JSON from the record, and are serialized back by saveWorkOrder.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    private List<Labor> laborList = new ArrayList<>();
    /**
     * Comm type code compared with newCommType and commType to decide whether a SIM number is
     * editable and required.
     */
    private String gprsMark = "01";

    /**
     * Waiting dialog created on demand by showProgressDialog and dropped by cancelProgressDialog
     * once closed, so a show after a close uses a new instance.
     */
    private WaitingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Get argument
            Intent intent = getIntent();

            // The "workOrder" extra is the record as JSON; its installInfo field is itself a JSON
            // string and is parsed in a second step.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallation = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallation.class);
                installInformation = JsonHelper.fromJson(workOrderInstallation.installInfo, InstallInformation.class);
            }
            // An empty InstallInformation stands in when none was parsed, so saveWorkOrder always
            // has an object to serialize.
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }
            // materials and labors hold JSON arrays; when they are empty the lists keep their
            // initial empty ArrayLists.
            if (StringUtils.isNotEmpty(workOrderInstallation.materials)) {
                materialList = JsonHelper.toList(workOrderInstallation.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.labors)) {
                laborList = JsonHelper.toList(workOrderInstallation.labors, Labor.class);
            }

            // Initialize View Binding
            binding = ActivityMeterModuleReplaceBinding.inflate(getLayoutInflater());
            // binding must exist before the slot arrays below read its views.
            setContentView(binding.getRoot());

            // Initialize UI
            pictureImageViews = new ImageView[]{
                    binding.ivPicture1,
                    binding.ivPicture2,
                    binding.ivPicture3,
                    binding.ivPicture4,
                    binding.ivPicture5,
                    binding.ivPicture6,
                    binding.ivPicture7,
                    binding.ivPicture8,
                    binding.ivPicture9,
                    binding.ivPicture10,
                    binding.ivPicture11,
                    binding.ivPicture12
            };

            pictureImageButtons = new ImageButton[]{
                    binding.btnPicture1,
                    binding.btnPicture2,
                    binding.btnPicture3,
                    binding.btnPicture4,
                    binding.btnPicture5,
                    binding.btnPicture6,
                    binding.btnPicture7,
                    binding.btnPicture8,
                    binding.btnPicture9,
                    binding.btnPicture10,
                    binding.btnPicture11,
                    binding.btnPicture12
            };

            pictureNoteTextViews = new TextView[]{
                    binding.tvPicture1Note,
                    binding.tvPicture2Note,
                    binding.tvPicture3Note,
                    binding.tvPicture4Note,
                    binding.tvPicture5Note,
                    binding.tvPicture6Note,
                    binding.tvPicture7Note,
                    binding.tvPicture8Note,
                    binding.tvPicture9Note,
                    binding.tvPicture10Note,
                    binding.tvPicture11Note,
                    binding.tvPicture12Note
            };

            pictureStarTextViews = new TextView[]{
                    binding.tvPicture1Star,
                    binding.tvPicture2Star,
                    binding.tvPicture3Star,
                    binding.tvPicture4Star,
                    binding.tvPicture5Star,
                    binding.tvPicture6Star,
                    binding.tvPicture7Star,
                    binding.tvPicture8Star,
                    binding.tvPicture9Star,
                    binding.tvPicture10Star,
                    binding.tvPicture11Star,
                    binding.tvPicture12Star
            };

            pictureTextViews = new TextView[]{
                    binding.tvPicture1,
                    binding.tvPicture2,
                    binding.tvPicture3,
                    binding.tvPicture4,
                    binding.tvPicture5,
                    binding.tvPicture6,
                    binding.tvPicture7,
                    binding.tvPicture8,
                    binding.tvPicture9,
                    binding.tvPicture10,
                    binding.tvPicture11,
                    binding.tvPicture12
            };

            binding.toolbar.setTitle(getString(R.string.meter_module_replace));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClick();
                }
            });

            // Attached to the visible photo slots. It only clears focus from an EditText and hides
            // the soft keyboard, then returns false so the touch still reaches the slot's click
            // listener.
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Hide keyboard
                    View v = getCurrentFocus();
                    if (v instanceof EditText) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return false;
                }
            };
            // Dynamic Picture Define
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            // For each definition the label, note text and image become visible, and the star
            // appears only when isRequired is "1". For example, three definitions show slots one
            // to three and leave the rest as the layout declares them. Delete buttons are not
            // touched here; fillPhoto shows them once a photo is set.
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    PictureDefine pictureDefine = pictureDefineList.get(i);

                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    if ("1".equals(pictureDefine.isRequired)) {
                        // 现场照片的星标
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pictureDefine.description);

                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    pictureImageViews[i].setOnTouchListener(onTouchListener);
                }
            }

            // Consumer
            binding.etConsumerNo.setText(workOrderInstallation.consumerNo);
            // Of these three consumer fields, saveWorkOrder copies back only the address.
            binding.etConsumerName.setText(workOrderInstallation.consumerName);
            binding.etConsumerAddress.setText(workOrderInstallation.address);

            binding.etOrganization.setText(workOrderInstallation.orgName);
            binding.etTransformerNo.setText(workOrderInstallation.transformer);

            binding.etNewMeterNo.setText(workOrderInstallation.newMeter);
            // Starts the material lookup when the new meter number is non-empty and shows the
            // waiting dialog until the materials observer closes it. searchMeterMaterialsInfo is
            // called with no arguments, so the number itself is not handed to it here.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if(!binding.etNewMeterNo.getText().toString().isEmpty()){
                        showProgressDialog();
                        vm.searchMeterMaterialsInfo();
                    }else{
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etNewMeterNo.requestFocus();
                            }
                        });
                    }
                }
            });

            // Old Module
            binding.etOldModuleNo.setText(workOrderInstallation.oldModule);

            // The stored code is resolved through the CommType dictionary. An unknown code leaves
            // the label blank and commType null, so a later confirm stops at the old comm type
            // check.
            if (StringUtils.isNotEmpty(workOrderInstallation.commType)) {
                DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.CommType, workOrderInstallation.commType);
                if (dictCode != null) {
                    binding.tvCommType.setText(dictCode.name);
                    commType = dictCode;
                }
            }
            // New Module
            binding.etNewModuleNo.setText(workOrderInstallation.newModule);

            // controlSimNoShow runs only when the new code resolves. It also reads commType, which
            // is why the old type is resolved first.
            if (StringUtils.isNotEmpty(workOrderInstallation.newCommType)) {
                DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.CommType, workOrderInstallation.newCommType);
                if (dictCode != null) {
                    binding.tvNewCommType.setText(dictCode.name);
                    newCommType = dictCode;
                    // if the sim board is not necessary, the input is disabled
                    controlSimNoShow();
                }
            }
            binding.etSimNo.setText(workOrderInstallation.newSim);

            // Pictures
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                // getDynamicDisplayPicture writes only the slots that held a photo, so each path
                // goes into the slot named by its file name ("<pictureNo>.jpg"). Other names fall
                // back to the order they are stored in.
                String[] pictures = workOrderInstallation.pictures.split(";");
                for (int i = 0; i < pictures.length; i++) {
                    // cropBitmap returns null for a path that no longer decodes, and fillPhoto
                    // treats null as a clear, so a missing file leaves its slot showing the camera
                    // icon with no tag.
                    int slot = PhotoFileUtils.pictureSlot(pictures[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], cropBitmap(pictures[i]), pictures[i]);
                }
            }

            //Signature
            if (StringUtils.isNotEmpty(workOrderInstallation.signature)) {
                // Signatures are stored as "left;right", with the text "null" for a side without a
                // file. A single stored path is placed by its ending: "x/1.png" becomes
                // "x/1.png;null" for the left view, and any other path p becomes "null;p" for the
                // right. Decoding "null" yields no bitmap, so fillSignature shows the placeholder
                // for that side.
                String signatureEnRegex = workOrderInstallation.signature;
                if (!signatureEnRegex.contains(";")) {
                    if (signatureEnRegex.endsWith("1.png")) {
                        signatureEnRegex = signatureEnRegex + ";null";
                    } else {
                        signatureEnRegex = "null;" + signatureEnRegex;
                    }
                }
                String[] signatures = signatureEnRegex.split(";");

                fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signatures[0]), signatures[0]);
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signatures[1]), signatures[1]);
            }

            // Material
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (binding.tvMaterial.getText().toString().isEmpty() || binding.etMaterial.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etMaterial.requestFocus();
                            }
                        });
                        return;
                    }
                    if (!validateFormat(binding.etMaterial.getText().toString())) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etMaterial.requestFocus();
                            }
                        });
                        return;
                    }
                    // Until a lookup has succeeded, the whole add does nothing and shows no
                    // message.
                    if (materialMap != null) {
                        for (MaterialDetail materialDetail : materialList) {
                            // Listed rows are compared by String.valueOf(id) against the selected
                            // code; they match because materialTypes codes are built the same way.
                            if (String.valueOf(materialDetail.getId()).equals(materialType.code)) {
                                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_already_add), null);
                                return;
                            }
                        }
                        MaterialDetail material = materialMap.get(materialType.code);
                        // When the detail has no quantity, nothing is added and no message
                        // appears.
                        if (material != null && material.getQuantity() != null) {
                            try {
                                double amount = Double.parseDouble(binding.etMaterial.getText().toString());
                                // Example: with quantity 5, an entry of "6" shows
                                // material_max_error, while "5" or "4.5" is accepted.
                                if (material.getQuantity() < amount) {
                                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_max_error), null);

                                    return;
                                }
                                Objects.requireNonNull(material).setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                materialList.add(material);
                                materialViewAdapter.notifyDataSetChanged();
                            } catch (NumberFormatException e) {
                                MessageDialog.warning(getSupportFragmentManager(), e.getMessage(), null);
                            }

                        }
                    }
                }
            });
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A change duration of 0 lets the full-list refresh after each add redraw rows without
            // the change cross-fade.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // Labor
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (binding.tvLabor.getText().toString().isEmpty() || binding.etLabor.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLabor.requestFocus();
                            }
                        });
                        return;
                    }
                    if (!validateFormat(binding.etLabor.getText().toString())) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLabor.requestFocus();
                            }
                        });
                        return;
                    }
                    laborMap = LaborRepository.getInstance().laborMap();
                    if (laborMap != null) {
                        for (Labor lab : laborList) {
                            // Duplicates are found by laborCode against the selected labor's code.
                            if (lab.laborCode.equals(laborType.code)) {
                                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.labor_already_add), null);
                                return;
                            }
                        }
                        Labor labor = laborMap.get(laborType.code);
                        // The amount is set on the Labor looked up by code, and that object is
                        // appended.
                        Objects.requireNonNull(labor).amount = Double.parseDouble(binding.etLabor.getText().toString());
                        laborList.add(labor);
                        laborViewAdapter.notifyDataSetChanged();
                    }
                }
            });
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            binding.etContractNo.setText(workOrderInstallation.contractNo);

            binding.etNote.setText(workOrderInstallation.notes);

            // The reject reason appears both inline and, below, as a dialog. A null status is not
            // treated as a reject.
            if (WorkOrderStatus.REJECT.getCode().equals(workOrderInstallation.status)) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);

                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallation.rejectReason);
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);

                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallation.submitErrorReason);
            }

            if (WorkOrderStatus.getByCode(workOrderInstallation.status) == WorkOrderStatus.REJECT) {
                // Show reject reason dialog
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason), workOrderInstallation.rejectReason, null);
            }
            // Both reason dialogs open on every run of onCreate, so a recreated activity shows
            // them again.
            if (workOrderInstallation.submitErrorReason != null && !workOrderInstallation.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason), workOrderInstallation.submitErrorReason, null);
            }
            // Scan result
            arlScanMeterNo = registerScanResult(binding.etNewMeterNo);
            binding.etNewMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Without the permission this returns after requesting it;
                    // onRequestPermissionsResult then opens the scanner for REQ_SCAN_NEW_METER.
                    if (!checkCameraPermission(REQ_SCAN_NEW_METER)) {
                        return;
                    }
                    Intent scanIntent = new Intent(MeterModuleReplaceActivity.this, CaptureActivity.class);
                    arlScanMeterNo.launch(scanIntent);
                }
            });

            // Changing the old type also reruns controlSimNoShow, because whether the SIM is
            // needed depends on both types.
            binding.clCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.CommType);
                    if (dictCodes == null || dictCodes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.comm_type)), null);
                        return;
                    }
                    SelectionDialog dialog = new SelectionDialog(dictCodes);
                    if (MeterModuleReplaceActivity.this.commType != null) {
                        dialog.select(MeterModuleReplaceActivity.this.commType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selectedItem) {
                            commType = (DictCode) selectedItem.tag;
                            binding.tvCommType.setText(commType.name);
                            controlSimNoShow();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                }
            });
            // The new type is chosen from the same CommType list; its selection sets newCommType
            // and reruns controlSimNoShow.
            binding.clNewCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.CommType);
                    if (dictCodes == null || dictCodes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.comm_type)), null);
                        return;
                    }
                    SelectionDialog dialog = new SelectionDialog(dictCodes);
                    if (MeterModuleReplaceActivity.this.newCommType != null) {
                        dialog.select(MeterModuleReplaceActivity.this.newCommType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selectedItem) {
                            newCommType = (DictCode) selectedItem.tag;
                            binding.tvNewCommType.setText(newCommType.name);
                            controlSimNoShow();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                }
            });
            // Options come from materialTypes, so before a successful lookup an is_empty notice
            // appears instead of the dialog. A choice shows its measurement after a space in
            // parentheses and its available quantity through max_detail, both read from
            // materialMap.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (materialTypes == null || materialTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                        return;
                    }
                    SelectionDialog dialog = new SelectionDialog(materialTypes);
                    if (MeterModuleReplaceActivity.this.materialType != null) {
                        dialog.select(MeterModuleReplaceActivity.this.materialType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selectedItem) {
                            materialType = (DictCode) selectedItem.tag;
                            binding.tvMaterial.setText(materialType.name);
                            MaterialDetail material = materialMap.get(materialType.code);
                            if (material != null) {
                                binding.tvMaterialUnit.setText(String.format(" (%s)", material.getMeasurement()));
                                binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), material.getQuantity()));
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                }
            });

            // Options come from LaborRepository.laborDictCode; picking one refreshes laborMap and
            // shows the labor unit in parentheses.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dictCodes = LaborRepository.getInstance().laborDictCode();
                    if (dictCodes == null || dictCodes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                        return;
                    }
                    SelectionDialog dialog = new SelectionDialog(dictCodes);
                    if (MeterModuleReplaceActivity.this.laborType != null) {
                        dialog.select(MeterModuleReplaceActivity.this.laborType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selectedItem) {
                            laborType = (DictCode) selectedItem.tag;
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
            });

            // Twelve camera launchers, one per slot, registered before the click handlers that
            // launch them.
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

            // A slot with a tagged path opens the full photo in PhotoActivity. An empty slot
            // checks the camera permission and launches the source chooser for picture number 1.
            // The other eleven slots repeat this with their own views, request code, picture
            // number and launcher.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) {
                            return;
                        }
                        // initPictureIntent also points pictureFilePath at this slot's "1.jpg",
                        // which the result callback reads.
                        Intent pictureIntent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(pictureIntent);
                    }
                }
            });

            // The delete button asks for confirmation through clearPhoto, then clears the slot's
            // view and tag; the file on disk is left in place.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWO)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture2, binding.btnPicture2);
                }
            });

            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Tags are read as String because fillPhoto only ever stores a String path or
                    // null.
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());

                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_THREE)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture3, binding.btnPicture3);
                }
            });

            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FOUR)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture4, binding.btnPicture4);
                }
            });

            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FIVE)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture5, binding.btnPicture5);
                }
            });

            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SIX)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture6, binding.btnPicture6);
                }
            });

            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture7, binding.btnPicture7);
                }
            });

            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture8, binding.btnPicture8);
                }
            });

            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_NINE)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture9, binding.btnPicture9);
                }
            });

            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TEN)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture10, binding.btnPicture10);
                }
            });

            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture11, binding.btnPicture11);
                }
            });

            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(MeterModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE)) {
                            return;
                        }
                        Intent pictureIntent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(pictureIntent);
                    }
                }
            });

            binding.btnPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });
            // Left signature: SignatureActivity is asked for the customer signature of this work
            // order, and registerSignatureResult draws the returned file into the left view.
            ActivityResultLauncher activityResultLauncherL = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent intent = new Intent(MeterModuleReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject",CUSTOMER_SIGN);
                    intent.putExtra("workOrderId",workOrderInstallation.workId);
                    intent.putExtra("workOrderType",INSTALLATION);
                    activityResultLauncherL.launch(intent);
                }
            });
            // Right signature: the same flow with the installation site as the signer.
            ActivityResultLauncher activityResultLauncherR = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent intent = new Intent(MeterModuleReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject",INSTALLATION_SITE_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallation.workId);
                    intent.putExtra("workOrderType", INSTALLATION);
                    activityResultLauncherR.launch(intent);
                }
            });

            // While the note has more lines than it can show, the parent is asked not to intercept
            // touches, so drags scroll the text; the request is withdrawn on ACTION_UP. Returning
            // false lets the EditText process the touch as usual.
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (view.getId() == binding.etNote.getId()) {
                        if (canVerticalScroll()) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            // Created after the listeners are attached and before the observers below subscribe to
            // its results.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);

            // Handles the save result, re-enabling both buttons whatever the outcome. NotYetLogin
            // shows login_expired and any other failure shows its status message. Success closes
            // the screen after confirm, or shows staging_success and stays after staging.
            vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if (binding == null) {
                        return;
                    }
                    // Enable button
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);

                    if (resp.status.errorCode != ErrorCode.Success) {
                        if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                        }
                        return;
                    }
                    if (isConfirm) {
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                    }
                }
            });

            // Handles the material lookup started by the meter button or a scan, turning the
            // returned details into materialMap and the materialTypes options.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {
                    try {
                        if (binding == null || resp == null) {
                            return;
                        }

                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A failure whose description contains "AMI-80002" goes to
                            // showErrorDialog, which logs out and returns to login. Other failures
                            // show the status message and, on confirm, close the waiting dialog
                            // and clear the lookup state in the view model.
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
                            // Example: details with ids 11 and 12 give map keys "11" and "12" and
                            // two options with those codes, labelled by material name.
                            // Collectors.toMap throws IllegalStateException on a repeated id, and
                            // the catch below only logs it.
                            materialMap = resp.data.stream().collect(Collectors.toMap(x -> String.valueOf(x.getId()), x -> x));
                            materialTypes = new ArrayList<>();
                            materialTypes.addAll(resp.data.stream().map(m -> new DictCode(String.valueOf(m.getId()), m.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            // An empty or missing list shows fetch_material_failed; the waiting
                            // dialog is closed right after in either case.
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.fetch_material_failed), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    vm.clearGetMaterialsDetail();
                                }
                            });
                        }
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Confirm button
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isConfirm is set before validation because every check there reads it. The
                    // button is disabled only after the dialog is confirmed, and the save observer
                    // enables it again.
                    isConfirm = true;
                    if (!validateWorkOrder())
                        return;

                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.btnConfirm.setEnabled(false);
                            // Saves with TO_SUBMIT; the view model's answer arrives in the
                            // getUpdateInstallationStatus observer.
                            saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                        }
                    });
                }
            });

            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Staging clears isConfirm, so validateWorkOrder and onDynamicPictureValidate
                    // skip every check and a partial form can be stored with status STORAGE.
                    isConfirm = false;
                    if (!validateWorkOrder())
                        return;

                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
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
     * Returns true only when the camera permission is held. Otherwise it either requests the
     * permission, with reqCode routing the answer to onRequestPermissionsResult, or, when a
     * rationale should be shown, only warns with allow_camera and requests nothing. The caller
     * stops in both cases.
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
     * Prepares the capture file and a chooser whose main choice is the gallery picker, with the
     * camera intent added as an extra choice that writes to that file. Example: picture number 3
     * for a record with workId W sets pictureFilePath to ".../installation/W/3.jpg". Returns null
     * if any step throws.
     */
    private Intent initPictureIntent(int pictureNo) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File picFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workOrderInstallation.workId, pictureNo + ".jpg");
            pictureFilePath = picFile.getPath();
            // FileProvider turns the file into a content URI the camera app may write to.
            // getUriForFile throws IllegalArgumentException for files outside the provider's
            // configured paths, which ends in the catch below.
            Uri photoURI = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", picFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            // Intent choose album
            Intent pickPictureIntent = new Intent(Intent.ACTION_PICK);
            pickPictureIntent.setType("image/*");

            // Intent choose photo source
            Intent pictureIntent = Intent.createChooser(pickPictureIntent, getString(R.string.pic_source));

            // Set take photo as the first Intent
            Intent[] intentArray = {takePictureIntent};
            // EXTRA_INITIAL_INTENTS places the camera intent in the chooser beside the apps that
            // handle the pick intent.
            pictureIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            return pictureIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return null;
        }
    }

    /**
     * Clears the slot only after the user confirms the delete warning.
     */
    private void clearPhoto(final ImageView iv, final ImageButton btn) {
        ConfirmDialog.warning(getSupportFragmentManager(), getString(R.string.ask_delete_photo), getString(R.string.delete), new ConfirmDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                fillPhoto(iv, btn, null, null);
            }
        });
    }

    /**
     * The ImageView tag is the slot's only record of its photo. Clicks read it to choose between
     * viewing and capturing, and onDynamicPictureValidate and getDynamicDisplayPicture read it to
     * check and save. A null thumbnail resets the slot to the camera icon and hides the delete
     * button; otherwise the thumbnail is stretched to fit and the button shows.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap thumbnail, String filePath) {
        try {
            if (thumbnail == null) { // Clear
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            } else {
                iv.setTag(filePath);
                iv.setImageBitmap(thumbnail);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Like fillPhoto, but with no delete button and CENTER_INSIDE in both cases; the tag it sets
     * is what saveWorkOrder joins into the signature field.
     */
    private void fillSignature(ImageView iv, Bitmap thumbnail, String filePath) {
        try {
            if (thumbnail == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv.setTag(filePath);
                iv.setImageBitmap(thumbnail);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Decodes the file and cuts out a 768 by 1024 middle part for display; returns null when the
     * file does not decode or cropping throws.
     */
    private Bitmap cropBitmap(String filePath) {
        Bitmap thumbnail = null;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                thumbnail = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        return thumbnail;
    }

    /**
     * On RESULT_OK the "qrCode" extra replaces the field text and the material lookup starts
     * behind the waiting dialog; a cancelled scan changes nothing.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                et.setText(result.getData().getStringExtra("qrCode"));
                showProgressDialog();
                vm.searchMeterMaterialsInfo();
            }
        });
    }

    /**
     * A result with a data URI came from the gallery and is first copied into pictureFilePath;
     * without one, the camera has already written that file. The image is then rotated by the
     * file's EXIF orientation and saved back, so the stored file and its thumbnail are upright.
     * The slot gets a cropped thumbnail with the path as its tag, and a cancelled result leaves it
     * unchanged.
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Bitmap bmp = null;
                    Intent data = result.getData();

                    if (data != null && data.getData() != null) {
                        // Get album
                        Uri photoUri = data.getData();
                        PhotoFileUtils.copyPicture(getContentResolver().openInputStream(photoUri), pictureFilePath);
                        bmp = BitmapFactory.decodeFile(pictureFilePath);
                    } else {
                        // Get camera
                        bmp = BitmapFactory.decodeFile(pictureFilePath);
                    }
                    // A file that does not decode ends with the allow_camera warning and leaves
                    // the slot unchanged.
                    if (bmp == null) {
                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                    } else {
                        bmp = PhotoFileUtils.rotateBitmap(bmp, PhotoFileUtils.getExifOrientation(pictureFilePath));
                        PhotoFileUtils.saveBitmap(bmp, pictureFilePath);
                        fillPhoto(iv, btn, PhotoFileUtils.cropMiddleBitmap(bmp, 768, 1024), pictureFilePath);
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * The signature screen returns the image path in "signPicPath"; it is decoded and drawn into
     * the view that launched it.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                String signatureFilePath = result.getData().getStringExtra("signPicPath");
                fillSignature(iv, BitmapFactory.decodeFile(signatureFilePath), signatureFilePath);
            }
        });
    }

    /**
     * A number with more than two decimal places is refused, and so is text that BigDecimal cannot
     * parse, which is logged.
     * Examples: "12.34" passes, "12.345" (scale 3) fails, "1E+3" (scale -3) passes.
     */
    private boolean validateFormat(String value) {
        try {
            BigDecimal data = new BigDecimal(value);
            if (data.scale() > 2) {
                return false;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Runs the field checks in form order and stops at the first failure with a warning, returning
     * false; each check applies only when isConfirm is true. An exception is logged and falls
     * through to the picture check, whose result becomes the answer.
     */
    private boolean validateWorkOrder() {
        try {
            // New Meter No
            if (binding.etNewMeterNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etNewMeterNo.requestFocus();
                    }
                });
                return false;
            }

            // Old Module No
            if (binding.etOldModuleNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_module_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldModuleNo.requestFocus();
                    }
                });
                return false;
            }
            // Old Comm Type
            if (binding.tvCommType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_comm_type)), null);
                return false;
            }

            // New Module No
            if (binding.etNewModuleNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.new_module_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etNewModuleNo.requestFocus();
                    }
                });
                return false;
            }
            // New Comm Type
            if (binding.tvNewCommType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.comm_type)), null);
                return false;
            }
            // The SIM is required when the new Comm Type is GPRS and the old one is not
            if (newCommType != null && gprsMark.equals(newCommType.code) && commType != null && !commType.code.equals(gprsMark)) {
                // SIM No
                if (binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.SIM_no)), new MessageDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.etSimNo.requestFocus();
                        }
                    });
                    return false;
                }
                // The SIM may hold only letters, digits, colon, dot and hyphen: "8901-23.4"
                // passes, and "8901 234" fails on the space. Like the empty check above, this
                // applies only when the new type is gprsMark and the old type differs.
                if (!binding.etSimNo.getText().toString().isEmpty() && isConfirm && !binding.etSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.SIM_no)), new MessageDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.etSimNo.requestFocus();
                        }
                    });
                    return false;
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        return onDynamicPictureValidate();
    }

    /**
     * Applies the same rule as validateWorkOrder to the SIM field: it is editable and starred only
     * when the new type is gprsMark and differs from the old one; otherwise it is disabled, greyed
     * and emptied. Example: old type another code and new gprsMark enables it; gprsMark for both
     * disables and clears it.
     */
    private void controlSimNoShow() {
        try {
            if (newCommType != null && gprsMark.equals(newCommType.code)) {
                if (newCommType.code.equals(commType.code)) {
                    binding.tvSimStar.setVisibility(View.GONE);
                    binding.etSimNo.setEnabled(false);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                    binding.etSimNo.setText("");
                } else {
                    binding.tvSimStar.setVisibility(View.VISIBLE);
                    binding.etSimNo.setEnabled(true);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
                }
            } else {
                binding.tvSimStar.setVisibility(View.GONE);
                binding.etSimNo.setEnabled(false);
                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                binding.etSimNo.setText("");
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    // The note scrolls by itself only when it has more lines than it can show
    private boolean canVerticalScroll() {
        // Example: with maxLines 4, a note of 6 lines scrolls inside the field, while one of 3
        // lines lets the page scroll.
        return binding.etNote.getLineCount() > binding.etNote.getMaxLines();
    }

    /**
     * Copies the form into the record, serializes the nested objects and passes the record to
     * updateInstallationWorkOrder; the outcome returns through the status observer set up in
     * onCreate. Comm type codes are written only when an entry is selected, so otherwise the
     * stored codes remain.
     */
    private void saveWorkOrder(String status) {
        try {
            workOrderInstallation.status = status;
            workOrderInstallation.address = binding.etConsumerAddress.getText().toString();
            workOrderInstallation.newMeter = binding.etNewMeterNo.getText().toString();
            workOrderInstallation.oldModule = binding.etOldModuleNo.getText().toString();
            if (commType != null) {
                workOrderInstallation.commType = commType.code;
            }
            workOrderInstallation.newModule = binding.etNewModuleNo.getText().toString();
            if (newCommType != null) {
                workOrderInstallation.newCommType = newCommType.code;
            }
            workOrderInstallation.newSim = binding.etSimNo.getText().toString();
            workOrderInstallation.pictures = getDynamicDisplayPicture();
            // Tags are joined as strings, so an empty side becomes "null": left "/a/1.png" and no
            // right gives "/a/1.png;null", which onCreate splits back into the two views.
            workOrderInstallation.signature = binding.ivSignatureLeft.getTag() + ";" + binding.ivSignatureRight.getTag();
            workOrderInstallation.contractNo = binding.etContractNo.getText().toString();
            workOrderInstallation.notes = binding.etNote.getText().toString();
            workOrderInstallation.updateTime = new Date();

            // The nested objects are stored as JSON strings, the same form onCreate parsed them
            // from.
            workOrderInstallation.installInfo = JsonHelper.toJson(installInformation);
            workOrderInstallation.materials = JsonHelper.toJson(materialList);
            workOrderInstallation.labors = JsonHelper.toJson(laborList);

            vm.updateInstallationWorkOrder(workOrderInstallation);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * This override, onStart and onStop only call the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);

        Intent pictureIntent;
        switch (reqCode) {
            // Example: tapping empty slot 1 without permission requests it with REQ_PICTURE_ONE;
            // once it is granted, this case opens the chooser for picture 1 without a second tap.
            case REQ_PICTURE_ONE:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(pictureIntent);
                break;
            case REQ_PICTURE_TWO:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(pictureIntent);
                break;
            case REQ_PICTURE_THREE:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(pictureIntent);
                break;
            case REQ_PICTURE_FOUR:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(pictureIntent);
                break;
            case REQ_PICTURE_FIVE:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(pictureIntent);
                break;
            case REQ_PICTURE_SIX:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(pictureIntent);
                break;
            case REQ_PICTURE_SEVEN:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(pictureIntent);
                break;
            case REQ_PICTURE_EIGHT:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(pictureIntent);
                break;
            case REQ_PICTURE_NINE:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(pictureIntent);
                break;
            case REQ_PICTURE_TEN:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(pictureIntent);
                break;
            case REQ_PICTURE_ELEVEN:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(pictureIntent);
                break;
            case REQ_PICTURE_TWELVE:
                if (showMessageDialog()) {
                    return;
                }
                pictureIntent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(pictureIntent);
                break;
            // The scan icon's request resumes by opening CaptureActivity through arlScanMeterNo.
            case REQ_SCAN_NEW_METER:
                if (showMessageDialog()) {
                    return;
                }
                Intent scanIntent = new Intent(MeterModuleReplaceActivity.this, CaptureActivity.class);
                arlScanMeterNo.launch(scanIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true, after a warning, when the camera permission is still missing, and callers then
     * stop; false means they may launch.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * Labels picture1 to picture12 name the slots in the warning text. Only defined slots are
     * checked, in order, and the first required one without a tagged photo fails. Example: with
     * definitions [required, optional] and slot 1 empty, the warning names picture1; with slot 1
     * filled the result is true whatever slot 2 holds.
     */
    public boolean onDynamicPictureValidate() {
        String[] pictures = new String[]{
                getString(R.string.picture1),
                getString(R.string.picture2),
                getString(R.string.picture3),
                getString(R.string.picture4),
                getString(R.string.picture5),
                getString(R.string.picture6),
                getString(R.string.picture7),
                getString(R.string.picture8),
                getString(R.string.picture9),
                getString(R.string.picture10),
                getString(R.string.picture11),
                getString(R.string.picture12)
        };
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int k = 0; k < pictureDefineList.size(); k++) {
                if ("1".equals(pictureDefineList.get(k).isRequired) && StringUtils.isEmpty((String) pictureImageViews[k].getTag()) && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),pictures[k]), null);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Dynamic acquisition of photos
     */
    public String getDynamicDisplayPicture() {
        StringBuilder photos = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String dynamicPictures = (String) pictureImageViews[i].getTag();
                    if (dynamicPictures != null && !dynamicPictures.isEmpty()) {
                        photos.append(dynamicPictures).append(";");
                    }
                }
            }
            // Separate the photo path with ;, and remove the last ; if there is one
            if (photos.length() > 0 && photos.charAt(photos.length() - 1) == ';') {
                photos.setLength(photos.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return photos.toString();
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
        // onBackButtonClick already sets the result and finishes; the superclass call runs after
        // that.
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * 返回按钮点击事件，返回上一页
     */
    public void onBackButtonClick() {
        // Sets RESULT_OK with an empty intent and closes the screen whether or not anything was
        // saved; the toolbar arrow, system back and a successful confirm all end here.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Reuses the current dialog and shows it only when it is not already added, so a second lookup
     * while one is running does not add it twice.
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
     * Closes the dialog only when it is visible and then forgets it; a dialog that is not yet
     * visible is kept.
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
     * Shows password_reset; on confirm it closes the waiting dialog, logs out through
     * AccountViewModel, calls finishAffinity to finish this activity and those below it with the
     * same affinity, and opens LoginActivity with an intent built on the application instance.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed()
            {
                cancelProgressDialog();

                AccountViewModel vm = new ViewModelProvider(MeterModuleReplaceActivity.this).get(AccountViewModel.class);
                vm.logout();

                finishAffinity();
                Intent intent = new Intent(FdmApplication.getInstance(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }
}
