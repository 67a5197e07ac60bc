/*
 * Edits one WorkOrderInstallationDCU work order passed in as JSON: the old DCU number, up to
 * twelve photo slots, two signatures, material and labor lists, a contract number and notes.
 * onCreate fills the form, wires the listeners and registers every activity-result launcher.
 * Photos and signatures are carried as file paths stored in each ImageView's tag, and
 * saveWorkOrder reads those tags back. Scanning, or pressing the DCU button, asks
 * WorkOrderViewModel for materials; its observer builds materialMap and materialTypes, which the
 * material picker and the add button then rely on. Confirm and staging share validation and
 * saveWorkOrder, and isConfirm decides what is required, which status is written and what happens
 * once the save succeeds.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Activity;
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
import androidx.annotation.NonNull;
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
import com.zenrelia.fdm.databinding.ActivityDcuWithdrawBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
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
import java.util.stream.Collectors;

/**
 * 采集器拆除
 */
public class DCUWithdrawActivity extends BaseActivity {
    private static final String TAG = "DCUWithdrawActivity";
    private ActivityDcuWithdrawBinding binding;
    private WorkOrderViewModel vm;
    /**
     * Parsed from the "workOrder" extra in onCreate. The form is filled from it, and saveWorkOrder
     * writes the edited values back into this same object before handing it to the view model.
     */
    private WorkOrderInstallationDCU workOrderInstallationDCU;
    /**
     * One launcher per photo slot. registerCameraResult binds each launcher to its slot's
     * ImageView and delete button, so a result always lands in the slot whose launcher was
     * started.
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
     * Started from the old DCU field's end drawable, or again after camera permission is granted
     * for REQ_SCAN_OLD_DCU.
     */
    private ActivityResultLauncher arlScanOldDcuNo;

    /**
     * These request codes go to requestPermissions and come back in onRequestPermissionsResult,
     * which relaunches the matching action: 8001 is the scan and 8002 to 8013 are photo slots 1 to
     * 12.
     */
    private final int REQ_SCAN_OLD_DCU = 8001; // 扫码旧集中器
    private final int REQ_PICTURE_ONE = 8002; // 拍照1
    private final int REQ_PICTURE_TWO = 8003; // 拍照2
    private final int REQ_PICTURE_THREE = 8004; // 拍照3
    private final int REQ_PICTURE_FOUR = 8005; // 拍照4
    private final int REQ_PICTURE_FIVE = 8006; // 拍照5
    private final int REQ_PICTURE_SIX = 8007; // 拍照6
    private final int REQ_PICTURE_SEVEN = 8008; // 拍照7
    private final int REQ_PICTURE_EIGHT = 8009; // 拍照8
    private final int REQ_PICTURE_NINE = 8010; // 拍照9
    private final int REQ_PICTURE_TEN = 8011; // 拍照10
    private final int REQ_PICTURE_ELEVEN = 8012; // 拍照11
    private final int REQ_PICTURE_TWELVE = 8013; // 拍照12

    /**
     * Slot numbers that initPictureIntent turns into file names, so slot 5 is saved as 5.jpg
     * inside the work order's picture directory.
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
     * Set by initPictureIntent and read by the camera result callback. Only the most recent
     * launch's path is kept, so the callback writes to whichever file was prepared last.
     */
    private String pictureFilePath;
    private WaitingDialog progressDialog;
    /**
     * All five arrays list the twelve slots in the same order. Index i is slot i+1 and lines up
     * with entry i of pictureDefineList.
     */
    private ImageButton[] pictureImageButtons;
    private ImageView[] pictureImageViews;
    private TextView[] pictureTextViews;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    /**
     * True while the confirm (submit) path is running and false while staging runs. It relaxes
     * validation for staging and picks the follow-up once the save response arrives.
     */
    private Boolean isConfirm = true;
    /**
     * Passed to SignatureActivity as the "signatureObject" extra: the customer signature for the
     * left view, the installation-site signature for the right view.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installationDCU";
    /**
     * Picture definitions for this work order type. Entry i controls whether slot i+1 is shown and
     * required, and which note it carries.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * Both codes go to PictureDefineRepository.list to choose which picture definitions apply to
     * this screen.
     */
    private String WORK_ORDER_TYPE = "03";
    private String WORK_ORDER_BUSINESS_TYPE = "03";
    /**
     * Starts with the materials stored on the work order. Items added here are serialized back to
     * JSON on save.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    /**
     * Filled from the material search response and keyed by the material id as a string. It
     * supplies unit, maximum quantity and the object that gets added.
     */
    private Map<String, MaterialDetail> materialMap = new HashMap<>();
    private MaterialViewAdapter materialViewAdapter;
    private LaborViewAdapter laborViewAdapter;
    private List<Labor> laborList = new ArrayList<>();
    /**
     * Reloaded from LaborRepository whenever it is needed, rather than cached once.
     */
    private Map<String, Labor> laborMap;
    /**
     * Stays null until a material search succeeds, and until then the material picker only shows
     * an "is empty" message.
     */
    private List<DictCode> materialTypes;
    /**
     * The current picker choices. Their code is the key into materialMap or laborMap and is what
     * the duplicate checks compare.
     */
    private DictCode materialType;
    private DictCode laborType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only logged, so every step after the failing one is
        // skipped and the screen stays partly wired.
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // The work order arrives as a JSON string and is turned into the bean here. The steps
            // below read it without further checks.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallationDCU = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallationDCU.class);
            }
            // The material and labor lists are stored on the work order as JSON text. When a field
            // is empty, the initial empty list is kept, and that list is what the adapters will
            // display.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.materials)) {
                materialList = JsonHelper.toList(workOrderInstallationDCU.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.labors)) {
                laborList = JsonHelper.toList(workOrderInstallationDCU.labors, Labor.class);
            }
            binding = ActivityDcuWithdrawBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            // 动态拍照控件
            pictureImageViews = new ImageView[] {binding.ivPicture1, binding.ivPicture2, binding.ivPicture3, binding.ivPicture4,
                    binding.ivPicture5, binding.ivPicture6, binding.ivPicture7, binding.ivPicture8, binding.ivPicture9, binding.ivPicture10,
                    binding.ivPicture11, binding.ivPicture12};
            // The buttons below are the per-slot delete buttons. Like the other arrays, index 0
            // belongs to slot 1.
            pictureImageButtons = new ImageButton[] {binding.btnPicture1, binding.btnPicture2, binding.btnPicture3, binding.btnPicture4,
                    binding.btnPicture5, binding.btnPicture6, binding.btnPicture7, binding.btnPicture8, binding.btnPicture9, binding.btnPicture10,
                    binding.btnPicture11, binding.btnPicture12};
            pictureNoteTextViews = new TextView[] {binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note, binding.tvPicture4Note,
                    binding.tvPicture5Note, binding.tvPicture6Note, binding.tvPicture7Note, binding.tvPicture8Note, binding.tvPicture9Note,
                    binding.tvPicture10Note, binding.tvPicture11Note, binding.tvPicture12Note};
            pictureStarTextViews = new TextView[] {binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star, binding.tvPicture4Star,
                    binding.tvPicture5Star, binding.tvPicture6Star, binding.tvPicture7Star, binding.tvPicture8Star, binding.tvPicture9Star,
                    binding.tvPicture10Star, binding.tvPicture11Star, binding.tvPicture12Star};
            pictureTextViews = new TextView[] {binding.tvPicture1, binding.tvPicture2, binding.tvPicture3, binding.tvPicture4, binding.tvPicture5,
                    binding.tvPicture6, binding.tvPicture7, binding.tvPicture8, binding.tvPicture9, binding.tvPicture10, binding.tvPicture11, binding.tvPicture12};

            binding.toolbar.setTitle(getString(R.string.dcu_withdraw));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow takes the same path as the back key: onBackButtonClick
            // returns RESULT_OK and finishes.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // 解决点击空白区域，键盘不收缩的问题
            View.OnTouchListener o = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only an EditText losing focus has its keyboard hidden. Returning false
                    // leaves the touch to the photo's own click listener, so tapping a photo still
                    // opens the camera or the viewer.
                    View view = getCurrentFocus();
                    if (view instanceof EditText) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // 照片显示与隐藏
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            // Only the slots that have a definition are made visible. For example, five
            // definitions show slots 1 to 5 with their notes, and slots 6 to 12 keep their layout
            // visibility. The view arrays have twelve entries, so the definition list is expected
            // to hold no more than twelve items.
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    PictureDefine pictureDefine = pictureDefineList.get(i);
                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    // A required slot is marked with a star. onDynamicPictureValidate later
                    // enforces the same "1" flag, and only on confirm.
                    if ("1".equals(pictureDefine.isRequired)) {
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pictureDefine.description);
                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    // Touching a photo while typing closes the keyboard before the click is
                    // handled.
                    pictureImageViews[i].setOnTouchListener(o);
                }
            }

            // 填充数据
            binding.etOrganization.setText(workOrderInstallationDCU.orgName);
            binding.etTransformerNo.setText(workOrderInstallationDCU.transformerNo);
            binding.etOldDcuNo.setText(workOrderInstallationDCU.oldDCUNo);

            // Needs a non-empty old DCU number. It then shows the waiting dialog and starts the
            // material search, and the materials observer closes the dialog.
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (binding.etOldDcuNo.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_no)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etOldDcuNo.requestFocus();
                            }
                        });
                    } else {
                        showProgressDialog();
                        // vm is assigned further down in onCreate. This handler only reads it when
                        // clicked, after setup has finished.
                        vm.searchMeterMaterialsInfo();// 查询物料信息
                    }
                }
            });

            // 显示照片
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.pictures)) {
                // Paths are assigned to slots by the picture number in their file name. Saving skips
                // empty slots, so photos in slots 1 and 3 are saved as "a;c" and still come back in
                // slots 1 and 3. A path without a slot number falls back to its stored position.
                // The stored count must not exceed the twelve views.
                String[] picturePaths = workOrderInstallationDCU.pictures.split(";");
                // cropBitmap returns null when the file is missing or cannot be decoded. fillPhoto
                // then leaves that slot empty with no tag, so the path is dropped at the next
                // save.
                for (int i = 0; i < picturePaths.length; i++) {
                    Bitmap bitmap = cropBitmap(picturePaths[i]);
                    int slot = PhotoFileUtils.pictureSlot(picturePaths[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], bitmap, picturePaths[i]);
                }
            }

            // 显示签名
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.signature)) {
                // The stored format is "customerPath;sitePath", written by saveWorkOrder from the
                // two view tags. A missing side therefore reads as the text null.
                String signatures = workOrderInstallationDCU.signature;
                // A lone path is placed on one side. For example, ".../1.png" becomes
                // ".../1.png;null" and goes to the left view, while any other lone path becomes
                // "null;path" and goes to the right view.
                if (!signatures.contains(";")) {
                    if (signatures.endsWith("1.png")) {
                        signatures = signatures + ";null";
                    } else {
                        signatures = "null;" + signatures;
                    }
                }
                String[] signaturePaths = signatures.split(";");
                // The placeholder text null is passed to decodeFile like any path. When no bitmap
                // results, fillSignature shows the camera icon and clears the tag.
                Bitmap bitmapCustomer = BitmapFactory.decodeFile(signaturePaths[0]);
                fillSignature(binding.ivSignatureLeft, bitmapCustomer, signaturePaths[0]);
                Bitmap bitmapInstaller = BitmapFactory.decodeFile(signaturePaths[1]);
                fillSignature(binding.ivSignatureRight, bitmapInstaller, signaturePaths[1]);
            }

            // Adds the chosen material with the typed amount. The amount must be present, have at
            // most two decimals, be new to the list and not exceed the stock quantity.
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    } else {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etMaterial.requestFocus();
                                }
                            });
                        } else {
                            // materialMap is created empty at declaration and replaced by the
                            // observer, so this branch runs even before a search. In that case the
                            // lookup below simply finds nothing and nothing is added.
                            if (materialMap != null) {
                                for (MaterialDetail materialDetail : materialList) {
                                    // Duplicates are matched by the material id as a string
                                    // against the picker code, so the same material cannot appear
                                    // twice whatever amounts were typed.
                                    if (String.valueOf(materialDetail.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // An id the search did not return, or one with no quantity, is
                                // skipped without any message.
                                MaterialDetail materialDetail = materialMap.get(materialType.code);
                                if (materialDetail != null && materialDetail.getQuantity() != null) {
                                    try {
                                        double amount = Double.parseDouble(binding.etMaterial.getText().toString());
                                        // The typed amount is capped by the stock quantity. With a
                                        // quantity of 5.0, an amount of 6 is rejected and 4.5 is
                                        // accepted.
                                        if (materialDetail.getQuantity() < amount) {
                                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_max_error), null);
                                            return;
                                        }
                                        // The object taken from materialMap is changed and added
                                        // as is, so the list entry and the map entry are the same
                                        // instance.
                                        materialDetail.setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                        materialList.add(materialDetail);
                                        materialViewAdapter.notifyDataSetChanged();
                                    } catch (NumberFormatException e) {
                                        MessageDialog.warning(getSupportFragmentManager(), e.getMessage(), null);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // The adapter holds the same materialList instance, so the adds above show up after
            // notifyDataSetChanged.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A change duration of zero makes item updates redraw without the default cross-fade.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // Mirrors the material add, but looks labor up in LaborRepository and has no quantity
            // cap.
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    } else {
                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etLabor.requestFocus();
                                }
                            });
                        } else {
                            // The labor map is fetched fresh on each add. When the repository
                            // returns null, the click does nothing.
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                for (Labor labor : laborList) {
                                    // Duplicates are matched on laborCode against the picker code.
                                    if (labor.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }
                                Labor labor = laborMap.get(laborType.code);
                                // The amount parses cleanly because validateFormat has just
                                // accepted the same text. The object from laborMap is changed and
                                // added directly.
                                labor.amount = Double.parseDouble(binding.etLabor.getText().toString());
                                laborList.add(labor);
                                laborViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // Like the material adapter, this one shares laborList, so the add handler only needs
            // to notify it.
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            binding.etContractNo.setText(workOrderInstallationDCU.contractNo);
            binding.etNote.setText(workOrderInstallationDCU.notes);

            // For a rejected order, the rejection reason is shown inline here and again as a
            // dialog below.
            if (workOrderInstallationDCU.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallationDCU.rejectReason);
            }

            // A reason recorded from an earlier failed submission is shown in the same two ways:
            // an inline label and an error dialog.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallationDCU.submitErrorReason);
            }

            if (WorkOrderStatus.getByCode(workOrderInstallationDCU.status) == WorkOrderStatus.REJECT) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason), workOrderInstallationDCU.rejectReason, null);
            }

            if (workOrderInstallationDCU.submitErrorReason != null && !workOrderInstallationDCU.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason), workOrderInstallationDCU.submitErrorReason, null);
            }

            // registerForActivityResult has to be called before the activity reaches STARTED,
            // which is why every launcher is registered during onCreate.
            arlScanOldDcuNo = registerScanResult(binding.etOldDcuNo);

            // The end drawable of the old DCU field starts the scanner, but only if camera
            // permission is already granted. Otherwise the request goes through
            // onRequestPermissionsResult with REQ_SCAN_OLD_DCU.
            binding.etOldDcuNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_OLD_DCU)) {
                        return;
                    }
                    Intent intent = new Intent(DCUWithdrawActivity.this, CaptureActivity.class);
                    arlScanOldDcuNo.launch(intent);
                }
            });

            // The list offered here comes only from the last successful material search. Picking
            // an entry also shows that material's unit and stock limit.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> materials = materialTypes;
                    if (materials != null && materials.size() != 0) {
                        SelectionDialog selectionDialog = new SelectionDialog(materials);
                        if (materialType != null) {
                            selectionDialog.select(materialType);
                        }
                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                // The choice is kept in materialType so that the add button and a
                                // later reopening of the picker can use it.
                                materialType = (DictCode) selection.tag;
                                binding.tvMaterial.setText(materialType.name);
                                // A choice missing from materialMap leaves the unit and maximum
                                // labels as they were.
                                MaterialDetail materialDetail = materialMap.get(materialType.code);
                                if (materialDetail != null) {
                                    binding.tvMaterialUnit.setText(String.format(" (%s)", materialDetail.getMeasurement()));
                                    binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), materialDetail.getQuantity()));
                                }
                            }
                        });
                        selectionDialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                    }
                }
            });

            // The labor choices are read from LaborRepository on every click and do not depend on
            // the material search.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> labors = LaborRepository.getInstance().laborDictCode();
                    if (labors != null && labors.size() != 0) {
                        SelectionDialog selectionDialog = new SelectionDialog(labors);
                        if (laborType != null) {
                            selectionDialog.select(laborType);
                        }
                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                laborType = (DictCode) selection.tag;
                                binding.tvLabor.setText(laborType.name);
                                // Only the unit label is updated, because labor has no stock
                                // maximum.
                                laborMap = LaborRepository.getInstance().laborMap();
                                Labor labor = laborMap.get(laborType.code);
                                if (labor != null) {
                                    binding.tvLaborUnit.setText(String.format(" (%s)", labor.laborUnit));
                                }
                            }
                        });
                        selectionDialog.show(getSupportFragmentManager(), null);
                    } else {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                    }
                }
            });

            // Each launcher is tied to one slot's views, and every photo result flows through
            // registerCameraResult.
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

            // Slot 1: a tagged slot opens the stored file in PhotoActivity, and an empty slot
            // starts a capture into 1.jpg with arlPictureOne once camera permission is held.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // The tag holds the saved file path, so it alone decides between viewing and
                    // capturing.
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        // Without permission the launch waits for onRequestPermissionsResult with
                        // REQ_PICTURE_ONE.
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(intent);
                    }
                }
            });

            // The delete button is visible only while the slot has a photo, because fillPhoto
            // toggles it.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            // Slot 2 uses the same flow with REQ_PICTURE_TWO, file 2.jpg and arlPictureTwo.
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWO)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(intent);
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

            // Slot 3 uses REQ_PICTURE_THREE, file 3.jpg and arlPictureThree.
            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_THREE)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(intent);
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

            // Slot 4 uses REQ_PICTURE_FOUR, file 4.jpg and arlPictureFour.
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FOUR)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(intent);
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

            // Slot 5 uses REQ_PICTURE_FIVE, file 5.jpg and arlPictureFive.
            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FIVE)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(intent);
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

            // Slot 6 uses REQ_PICTURE_SIX, file 6.jpg and arlPictureSix.
            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SIX)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(intent);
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

            // Slot 7 uses REQ_PICTURE_SEVEN, file 7.jpg and arlPictureSeven.
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(intent);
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

            // Slot 8 uses REQ_PICTURE_EIGHT, file 8.jpg and arlPictureEight.
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(intent);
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

            // Slot 9 uses REQ_PICTURE_NINE, file 9.jpg and arlPictureNine.
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_NINE)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(intent);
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

            // Slot 10 uses REQ_PICTURE_TEN, file 10.jpg and arlPictureTen.
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TEN)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(intent);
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

            // Slot 11 uses REQ_PICTURE_ELEVEN, file 11.jpg and arlPictureEleven.
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(intent);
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

            // Slot 12 uses REQ_PICTURE_TWELVE, file 12.jpg and arlPictureTwelve.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(DCUWithdrawActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(intent);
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

            // 客户签名与现场签名
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            // The left view collects the customer signature. SignatureActivity receives the work
            // order id and type and returns the image path, which registerSignatureResult stores
            // as the view's tag.
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent intent = new Intent(DCUWithdrawActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", CUSTOMER_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType", INSTALLATION);
                    arlCustomerSignature.launch(intent);
                }
            });

            // The right view collects the installation-site signature. Its tag becomes the second
            // half of the saved signature string.
            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent intent = new Intent(DCUWithdrawActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType", INSTALLATION);
                    arlInstallationSiteSignature.launch(intent);
                }
            });

            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false below lets the EditText still handle the touch itself, so
                    // scrolling and cursor placement keep working.
                    if (v.getId() == binding.etNote.getId() && canVerticalScroll()) { // onTouch 主要作用是让当文本框中的内容超出最大行数时，可以滑动查看文本框中的内容。
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });

            // The observers below hold the save and material-search results. They are bound to
            // this activity's lifecycle, so they stop delivering once it is destroyed.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);

            // Receives the outcome of saveWorkOrder. The confirm and staging buttons were disabled
            // when the save began and are enabled again here, whatever the outcome.
            vm.getUpdateInstallationDCUStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if (binding == null || resp == null) {
                        return;
                    }
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);
                    if (resp.status.errorCode != ErrorCode.Success) {
                        // An expired login gets its own message. Any other failure shows the
                        // status text, and the user stays on the form.
                        if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                        }
                        return;
                    }
                    // A successful submit closes the screen with RESULT_OK, while a successful
                    // staging only confirms and keeps the form open.
                    if (isConfirm) {
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                    }
                }
            });
            // Receives the material search started by the DCU button or a scan. On success it
            // rebuilds materialMap and materialTypes for the picker and the add button.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {
                    try {
                        if (binding == null || resp == null) {
                            return; // 如果Activity已destroyed，直接返回
                        }
                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A failure whose description contains this code goes to
                            // showErrorDialog, which logs the user out. Other failures show the
                            // status text and close the waiting dialog once confirmed.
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
                            // Materials are keyed by their id as a string, matching the DictCode
                            // codes built next. Two items with the same id make toMap throw
                            // IllegalStateException; the catch below logs it and
                            // cancelProgressDialog is then not reached.
                            materialMap = resp.data.stream().collect(Collectors.toMap(meterialDetail -> String.valueOf(meterialDetail.getId()), meterialDetail -> meterialDetail));
                            materialTypes = new ArrayList<>();
                            materialTypes.addAll(resp.data.stream().map(meterialDetail -> new DictCode(String.valueOf(meterialDetail.getId()),
                                    meterialDetail.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            // An empty or null list leaves the previous map and picker list as
                            // they were, and shows a fetch-failed error.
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

            // Submit: validation requires the old DCU number and every required photo. After the
            // user confirms, the order is saved with the TO_SUBMIT status.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }

                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            // The button stays disabled until the update observer gets a response,
                            // which prevents a second submit.
                            binding.btnConfirm.setEnabled(false);
                            saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                        }
                    });
                }
            });

            // Staging: isConfirm is false, so validateWorkOrder and onDynamicPictureValidate let
            // empty fields pass, and the order is saved with the STORAGE status.
            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = false;
                    if (!validateWorkOrder()) {
                        return;
                    }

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
     * Returns true only when camera permission is already granted. Otherwise it either asks the
     * system with requestCode, or, when a rationale is due, shows a warning; the caller then stops
     * in both cases.
     */
    private boolean checkCameraPermission(int requestCode) {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial. In the latter case the system answers at once, and
            // onRequestPermissionsResult shows the warning.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[] {Manifest.permission.CAMERA}, requestCode);
            } else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a chooser that offers gallery apps plus a camera capture. Both paths end in the same
     * file, named after the slot, inside a directory for this work order id.
     */
    private Intent initPictureIntent(int photoNo) {
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/"
                    + workOrderInstallationDCU.workId, photoNo + ".jpg");
            // The path is stored in a field because the camera result callback receives no file
            // path of its own.
            pictureFilePath = pictureFile.getPath();
            // The camera app is given a FileProvider content URI for the file, so it can write the
            // full-size picture there.
            Uri fileUri = FileProvider
                    .getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            Intent picIntent = new Intent(Intent.ACTION_PICK);
            picIntent.setType("image/*");
            Intent pickIntent = Intent.createChooser(picIntent, getString(R.string.pic_source));
            // Adding the capture intent as an initial intent puts the camera next to the
            // ACTION_PICK handlers in a single chooser.
            pickIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {captureIntent});
            return pickIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            // The failure is logged and the caller receives null instead of an intent.
            return null;
        }
    }

    /**
     * Asks before deleting. Only the slot's view and tag are reset, so the omitted path disappears
     * from the next save.
     */
    private void clearPhoto(ImageView iv, ImageButton btn) {
        ConfirmDialog.warning(getSupportFragmentManager(), getString(R.string.ask_delete_photo), getString(R.string.delete), new ConfirmDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                fillPhoto(iv, btn, null, null);
            }
        });
    }

    /**
     * A null thumbnail empties the slot: the tag is cleared, the camera icon is restored and the
     * delete button is hidden. Otherwise the path goes into the tag, which saving, validation and
     * the viewer all read.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap thumbnail, String pictureFilePath) {
        try {
            if (thumbnail == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            } else {
                iv.setTag(pictureFilePath);
                iv.setImageBitmap(thumbnail);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Works like fillPhoto for the signature views, except that there is no delete button and the
     * scale type is CENTER_INSIDE in both branches.
     */
    private void fillSignature(ImageView iv, Bitmap bitmap, String pictureFilePath) {
        try {
            if (bitmap == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv.setTag(pictureFilePath);
                iv.setImageBitmap(bitmap);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Decodes the whole file, then builds the 768×1024 middle-crop preview also used after
     * capture. A missing or unreadable file yields null.
     */
    private Bitmap cropBitmap(String pictureFilePath) {
        Bitmap bitmap = null;
        try {
            Bitmap originPicture = BitmapFactory.decodeFile(pictureFilePath);
            if (originPicture != null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(originPicture, 768, 1024);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        return bitmap;
    }

    /**
     * A successful scan replaces the field's text with the "qrCode" extra and starts the same
     * material search as the DCU button.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null || result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            et.setText(result.getData().getStringExtra("qrCode"));
            showProgressDialog();
            vm.searchMeterMaterialsInfo();
        });
    }

    /**
     * Handles both ways of getting a picture: a gallery pick arrives as a data URI, while a camera
     * capture has already written the file given by pictureFilePath.
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Bitmap originPicture = null;
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        Uri uri = intent.getData();
                        // A picked image is first copied into this slot's file, so from here on
                        // both sources are read from pictureFilePath.
                        PhotoFileUtils.copyPicture(this.getContentResolver().openInputStream(uri), pictureFilePath);
                        originPicture = BitmapFactory.decodeFile(pictureFilePath);
                    } else {
                        originPicture = BitmapFactory.decodeFile(pictureFilePath);
                    }
                    // When nothing can be decoded, the slot is left unchanged and the camera
                    // warning is shown.
                    if (originPicture == null) {
                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        return;
                    }

                    // The EXIF orientation is applied and the upright bitmap is written back to
                    // the same file before the preview is cut. This way the stored file and the
                    // thumbnail agree.
                    originPicture = PhotoFileUtils.rotateBitmap(originPicture, PhotoFileUtils.getExifOrientation(pictureFilePath));
                    PhotoFileUtils.saveBitmap(originPicture, pictureFilePath);
                    // 加载预览图片
                    Bitmap thumbnail = PhotoFileUtils.cropMiddleBitmap(originPicture, 768, 1024);
                    fillPhoto(iv, btn, thumbnail, pictureFilePath);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Stores the returned "signPicPath" as the view's tag. saveWorkOrder joins both tags into the
     * signature string.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null || result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            String signPicPath = result.getData().getStringExtra("signPicPath");
            Bitmap bitmap = BitmapFactory.decodeFile(signPicPath);
            fillSignature(iv, bitmap, signPicPath);
        });
    }

    /**
     * Accepts at most two decimal places: "1.20" (scale 2) passes and "1.234" (scale 3) fails.
     * Text that BigDecimal cannot parse is logged and fails too.
     */
    private boolean validateFormat(String number) {
        try {
            BigDecimal bigDecimal = new BigDecimal(number);
            // The scale counts digits after the point, trailing zeros included, so "2.50" passes
            // with scale 2 while "2.500" fails with scale 3, even though the two values are equal.
            int scale = bigDecimal.scale();
            if (scale > 2) {
                return false;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * The old DCU number is required only on confirm. The photo check that follows also applies
     * its required rule only on confirm, so staging can save an incomplete form.
     */
    private boolean validateWorkOrder() {
        try {
            if (binding.etOldDcuNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldDcuNo.requestFocus();
                    }
                });
                return false;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        if (!onDynamicPictureValidate()) {
            return false;
        }
        return true;
    }

    /**
     * The note box scrolls itself only when its text needs more lines than getMaxLines allows.
     */
    private boolean canVerticalScroll() {
        if (binding.etNote.getLineCount() > binding.etNote.getMaxLines()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies every form field into the work order and hands it to the view model. The result comes
     * back through the update observer; an exception here is only logged, and the disabled button
     * then stays disabled.
     */
    private void saveWorkOrder(String status) {
        try {
            workOrderInstallationDCU.status = status;
            workOrderInstallationDCU.orgName = binding.etOrganization.getText().toString();
            workOrderInstallationDCU.transformerNo = binding.etTransformerNo.getText().toString();
            workOrderInstallationDCU.oldDCUNo = binding.etOldDcuNo.getText().toString();
            // Only slots that have a definition and a tag are included, in slot order.
            workOrderInstallationDCU.pictures = this.getDynamicDisplayPicture();
            // String concatenation turns a missing tag into the text null. For example, a customer
            // signature with no site signature saves as "path;null", which onCreate splits back
            // into two sides.
            workOrderInstallationDCU.signature = (String) binding.ivSignatureLeft.getTag() + ";" + (String) binding.ivSignatureRight.getTag();
            workOrderInstallationDCU.contractNo = binding.etContractNo.getText().toString();
            workOrderInstallationDCU.notes = binding.etNote.getText().toString();
            workOrderInstallationDCU.updateTime = new Date();
            // The lists are stored as JSON, the same form onCreate parses with JsonHelper.toList.
            workOrderInstallationDCU.materials = JsonHelper.toJson(materialList);
            workOrderInstallationDCU.labors = JsonHelper.toJson(laborList);

            vm.updateDCUInstallationWorkOrder(workOrderInstallationDCU);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs after the system permission dialog. Each request code retries the action that asked for
     * the permission, and showMessageDialog stops the retry with a warning if the camera is still
     * not allowed.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent;
        switch (requestCode) {
            case REQ_SCAN_OLD_DCU:
                if (showMessageDialog()) {
                    return;
                }
                intent = new Intent(this, CaptureActivity.class);
                arlScanOldDcuNo.launch(intent);
                break;
            // REQ_PICTURE_ONE to REQ_PICTURE_TWELVE map to slots 1 to 12, each with its own file
            // number and launcher.
            case REQ_PICTURE_ONE:
                // 拍照PICTURE_NO1
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(intent);
                break;
            case REQ_PICTURE_TWO:
                // 拍照PICTURE_NO2
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(intent);
                break;
            case REQ_PICTURE_THREE:
                // 拍照PICTURE_NO3
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(intent);
                break;
            case REQ_PICTURE_FOUR:
                // 拍照PICTURE_NO4
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(intent);
                break;
            case REQ_PICTURE_FIVE:
                // 拍照PICTURE_NO5
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(intent);
                break;
            case REQ_PICTURE_SIX:
                // 拍照PICTURE_NO6
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(intent);
                break;
            case REQ_PICTURE_SEVEN:
                // 拍照PICTURE_NO7
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(intent);
                break;
            case REQ_PICTURE_EIGHT:
                // 拍照PICTURE_NO8
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(intent);
                break;
            case REQ_PICTURE_NINE:
                // 拍照PICTURE_NO9
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(intent);
                break;
            case REQ_PICTURE_TEN:
                // 拍照PICTURE_NO10
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(intent);
                break;
            case REQ_PICTURE_ELEVEN:
                // 拍照PICTURE_NO11
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(intent);
                break;
            case REQ_PICTURE_TWELVE:
                // 拍照PICTURE_NO12
                if (showMessageDialog()) {
                    return;
                }
                intent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(intent);
                break;
        }
    }

    /**
     * Returns true, after warning the user, when camera permission is still missing. The caller
     * then skips the launch.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    public boolean onDynamicPictureValidate() {
        // Entry i names slot i+1 in the missing-photo message.
        String[] pictureDescriptionArray = {getString(R.string.picture1), getString(R.string.picture2), getString(R.string.picture3),
                getString(R.string.picture4), getString(R.string.picture5), getString(R.string.picture6), getString(R.string.picture7),
                getString(R.string.picture8), getString(R.string.picture9), getString(R.string.picture10), getString(R.string.picture11), getString(R.string.picture12)};
        if (null != pictureDefineList && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                if ("1".equals(pictureDefineList.get(i).isRequired)) {
                    // The first required slot without a tag stops validation and names that slot.
                    // For example, required slot 2 left empty reports the second description.
                    // Staging skips this check.
                    if (StringUtils.isEmpty((String) pictureImageViews[i].getTag()) && isConfirm) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), pictureDescriptionArray[i]), null);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Joins the tags of the defined slots with ";", skips empty ones and trims the trailing
     * separator. If an exception occurs, whatever was built so far is returned.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder picturePath = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String picture = (String) pictureImageViews[i].getTag();
                    if (picture != null && !picture.isEmpty()) {
                        picturePath.append(picture).append(";");
                    }
                }
            }
            if (picturePath.length() > 0 && picturePath.charAt(picturePath.length() - 1) == ';') {
                picturePath.setLength(picturePath.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return picturePath.toString();
    }

    /**
     * A single dialog instance is reused, and it is shown only if it is not already added, so
     * repeated searches do not stack dialogs.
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
     * Only a visible dialog is closed. The field is then cleared so that the next
     * showProgressDialog builds a new one.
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
     * Once confirmed, the user is logged out, every activity in this task is finished and the
     * login screen is started.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                AccountViewModel accountViewModel = new ViewModelProvider(DCUWithdrawActivity.this).get(AccountViewModel.class);
                accountViewModel.logout();
                finishAffinity();
                Intent loginIntent = new Intent(FdmApplication.getInstance(), LoginActivity.class);
                startActivity(loginIntent);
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
     * onBackButtonClick sets RESULT_OK and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Every exit path — up arrow, back key and successful submit — reports RESULT_OK with an empty
     * intent.
     */
    public void onBackButtonClick() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
