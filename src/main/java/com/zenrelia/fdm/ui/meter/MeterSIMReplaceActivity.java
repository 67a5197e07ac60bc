/*
 * Drives the screen for a SIM-card replacement on an installation work order. It reads the order
 * from the "workOrder" JSON extra and shows its fields, and it gathers up to twelve site photos,
 * two signatures, and material and labor lines. On save it writes everything back into the same
 * WorkOrderInstallation and passes it to WorkOrderViewModel.updateInstallationWorkOrder. Photo
 * slots follow the PictureDefine list for order type "01" and business type "07", and each slot's
 * ImageView tag holds its file path, which validation and saving both read. Materials can be
 * picked only after searchMeterMaterialsInfo answers, because that answer fills materialMap and
 * materialTypes. isConfirm tells a final save from staging: it controls the required-field checks
 * and whether a successful update closes the screen.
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
import com.zenrelia.fdm.databinding.ActivityMeterSimReplaceBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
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
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MeterSIMReplaceActivity extends BaseActivity {
    private static final String TAG = "MeterSIMReplaceActivity";
    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult maps each one back to
     * the flow that was waiting for camera access: 8000 is the meter scan, and 8002 to 8013 are
     * photo slots 1 to 12, so slot n uses 8001 + n.
     */
    private final int REQ_SCAN_NEW_METER = 8000;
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
     * Slot numbers 1 to 12 that initPictureIntent turns into file names, so slot 3 writes "3.jpg"
     * in the work order's folder. That number in the file name is what the reload loop in onCreate
     * uses to put a stored path back into its slot.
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
     * Created lazily by showProgressDialog and set back to null by cancelProgressDialog after
     * closing, so the next wait builds a new dialog.
     */
    private WaitingDialog progressDialog;
    private ActivityMeterSimReplaceBinding binding;
    private WorkOrderViewModel vm;
    /**
     * Five parallel arrays indexed 0 to 11 by slot. Index i in each array refers to the same slot
     * and the same position in pictureDefineList, which lets onCreate, onDynamicPictureValidate
     * and getDynamicDisplayPicture walk them with one index.
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;
    /**
     * Launchers must be registered while onCreate runs, before the activity is started, as the
     * AndroidX result API requires. Each photo launcher is bound by registerCameraResult to its
     * own ImageView and delete button.
     */
    private ActivityResultLauncher arlScanMeterNo;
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
     * Path of the file created by the most recent initPictureIntent call. All twelve camera
     * callbacks read this one field, so a result is written to whichever slot's file was prepared
     * last.
     */
    private String pictureFilePath;
    /**
     * Material lines for this order, seeded from the order's materials JSON and serialized back in
     * saveWorkOrder. The list is handed to MaterialViewAdapter, and the add handler calls
     * notifyDataSetChanged after appending to it.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    /**
     * Picker entries built from the material search response, with the material id as text for the
     * code and the material name for the name. The field is null until that response arrives, and
     * the material picker then reports an empty list.
     */
    private List<DictCode> materialTypes;
    private MaterialViewAdapter materialViewAdapter;
    /**
     * Keyed by String.valueOf of each material id, the same text used as the DictCode code, so a
     * picked materialType.code finds its MaterialDetail. The field is null until a search
     * succeeds.
     */
    private Map<String, MaterialDetail> materialMap;
    private List<Labor> laborList = new ArrayList<>();
    private LaborViewAdapter laborViewAdapter;
    /**
     * Not cached: the labor picker and the labor add button both fetch it again from
     * LaborRepository each time they run.
     */
    private Map<String, Labor> laborMap;
    /**
     * True for the final save and false for staging. The pressed button sets it before validation,
     * and the update observer reads it again when the response arrives to choose between closing
     * and a staging message.
     */
    private Boolean isConfirm = true;

    /**
     * Extras sent to SignatureActivity: which signer the pad is for, and the kind of work order,
     * which is the same for both pads.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installation";
    /**
     * Photo definitions loaded in onCreate. A definition's position in this list is its slot index
     * in the view arrays, so definition 0 drives slot 1.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();

    /**
     * Passed with WORK_ORDER_BUSINESS_TYPE to PictureDefineRepository to choose which photo
     * definitions this screen shows.
     */
    private String WORK_ORDER_TYPE = "01";      //工单大类，01-安装工单
    private String WORK_ORDER_BUSINESS_TYPE = "07";     //工单业务分类，07-更换SIM卡
    //工单表信息字段
    private WorkOrderInstallation workOrderInstallation;
    /**
     * Parsed from the order's installInfo JSON, or a new empty object when that parse gives null.
     * No view on this screen edits it, and saveWorkOrder serializes it back as is.
     */
    private InstallInformation installInformation;
    //物料编码
    private DictCode materialType;
    //人工费用类型
    private DictCode laborType;

    /**
     * Builds the whole screen in one pass. It parses the order, inflates the layout, lays out the
     * photo slots, wires every listener and launcher, and creates the view model with its two
     * observers. Nothing is fetched from the network here; the material search starts only from
     * the Meter button or a scan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup sits inside one try. An exception at any step is only logged, so the
        // steps after it are skipped and the screen stays partly wired.
        try {
            super.onCreate(savedInstanceState);

            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // The order arrives as a JSON string, and its installInfo field is itself JSON that
            // needs a second parse into InstallInformation.
            if (extras.containsKey("workOrder")) {
                workOrderInstallation = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallation.class);
                installInformation = JsonHelper.fromJson(workOrderInstallation.installInfo, InstallInformation.class);
            }
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }
            // Materials and labors keep their empty ArrayList defaults when the stored JSON text
            // is empty, so the adapters always get a list.
            if (StringUtils.isNotEmpty(workOrderInstallation.materials)) {
                materialList = JsonHelper.toList(workOrderInstallation.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.labors)) {
                laborList = JsonHelper.toList(workOrderInstallation.labors, Labor.class);
            }

            binding = ActivityMeterSimReplaceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Each array lists the layout views in numbering order 1 to 12 at indexes 0 to 11. The
            // other four arrays follow the same order.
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
                    binding.ivPicture12};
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


            //初始化标题
            binding.toolbar.setTitle(getString(R.string.meter_sim_replace));
            // The toolbar becomes the action bar with an up arrow, and its navigation click goes
            // through onBackButtonClick like the back key.
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });
            // Shared touch listener for the photo views. If an EditText has focus, it clears the
            // focus and hides the soft keyboard. It returns false so the touch still reaches the
            // view's click listener.
            final View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View view = getCurrentFocus();
                    if (view instanceof EditText) {
                        view.clearFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return false;
                }
            };
            // Only slots that have a definition become visible, counting from slot 1. For example,
            // three definitions show slots 1 to 3 with their descriptions and leave slots 4 to 12
            // hidden. The site-photos heading appears only when at least one definition exists.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    PictureDefine pictureDefine = pictureDefineList.get(i);
                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    // A definition whose isRequired is "1" also shows its star. The same test in
                    // onDynamicPictureValidate makes that slot mandatory on a final save.
                    if ("1".equals(pictureDefine.isRequired)) {
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pictureDefine.description);
                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    pictureImageViews[i].setOnTouchListener(hideKeyboardListener);
                }
            }

            //工单信息界面
            binding.etConsumerNo.setText(workOrderInstallation.consumerNo);
            // The order's stored values fill the work-order fields. Of these, saveWorkOrder reads
            // back only the address and the new meter number.
            binding.etConsumerName.setText(workOrderInstallation.consumerName);
            binding.etConsumerAddress.setText(workOrderInstallation.address);
            binding.etOrganization.setText(workOrderInstallation.orgName);
            binding.etTransformerNo.setText(workOrderInstallation.transformer);
            binding.etNewMeterNo.setText(workOrderInstallation.newMeter);
            // The Meter button starts the same material search as a successful scan, but only when
            // the meter number field has text. An empty field gets a warning that puts focus back
            // on it.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    String newMeterNo = binding.etNewMeterNo.getText().toString();
                    if (!newMeterNo.isEmpty()) {
                        showProgressDialog();
                        //查询所有物料
                        vm.searchMeterMaterialsInfo();
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etNewMeterNo.requestFocus();
                                    }
                                });
                    }
                }
            });
            binding.etOldSimNo.setText(workOrderInstallation.oldSim);
            binding.etNewSimNo.setText(workOrderInstallation.newSim);
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                // Stored paths go back to the slot named by the number in their file name, so a
                // gap left by getDynamicDisplayPicture stays in place on reload. A path without a
                // slot number falls back to list order.
                String[] split = workOrderInstallation.pictures.split(";");
                for (int i = 0; i < split.length; i++) {
                    // A restored photo is shown as the center crop from cropBitmap, while
                    // fillPhoto keeps the full file path in the tag. A file that does not decode
                    // leaves its slot in the empty camera state.
                    int slot = PhotoFileUtils.pictureSlot(split[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], cropBitmap(split[i]), split[i]);
                }
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.signature)) {
                String signature = workOrderInstallation.signature;
                // Signatures are stored as "left;right". A single path with no separator is placed
                // by its name: one ending in "1.png" goes left with the text "null" on the right,
                // and any other goes right. For example "a/1.png" becomes "a/1.png;null".
                if (!signature.contains(";")) {
                    if (signature.endsWith("1.png")) {
                        signature = signature + ";null";
                    } else {
                        signature = "null" + ";" + signature;
                    }
                }
                // A part that does not decode to a bitmap, such as the text "null", leaves that
                // pad in its empty camera state with a null tag.
                String[] signaturePicture = signature.split(";");
                fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signaturePicture[0]), signaturePicture[0]);
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signaturePicture[1]), signaturePicture[1]);
            }

            //材料领取信息界面
            //材料信息
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // The add runs only after four checks: a material has been picked, a quantity
                    // has been typed, the quantity has at most two decimals, and no line with the
                    // same id exists. The first two checks and the decimal check warn and put
                    // focus back on the quantity field.
                    if (binding.tvMaterial.getText().toString().isEmpty() || binding.etMaterial.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                                        getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMaterial.requestFocus();
                                    }
                                }
                        );
                    } else if (!validateFormat(binding.etMaterial.getText().toString())) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format),
                                        getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMaterial.requestFocus();
                                    }
                                }
                        );
                    } else {
                        // While materialMap is null, which is the case until the material search
                        // succeeds, the button does nothing after the format checks pass.
                        if (materialMap != null) {
                            for (MaterialDetail material : materialList) {
                                // Duplicates are found by comparing each existing line's id, as
                                // text, with the picked code, because materialMap uses the same
                                // text as its keys.
                                if (String.valueOf(material.getId()).equals(materialType.code)) {
                                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_already_add), null);
                                    return;
                                }
                            }
                            MaterialDetail materialDetail = materialMap.get(materialType.code);
                            // The typed amount may not exceed the material's quantity. With
                            // quantity 5.0, the amount 4.5 is accepted and 5.5 is rejected with
                            // the maximum-exceeded warning. A material whose quantity is null is
                            // not added.
                            if (materialDetail != null && materialDetail.getQuantity() != null) {
                                try {
                                    double materialNumber = Double.parseDouble(binding.etMaterial.getText().toString());
                                    if (materialDetail.getQuantity() < materialNumber) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_max_error), null);
                                        return;
                                    }
                                    // The MaterialDetail taken from materialMap gets the amount
                                    // and is appended to the list. The map entry and the list line
                                    // are therefore the same object.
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
            });
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A change duration of zero turns off the change animation, so refreshed rows are
            // redrawn without a cross-fade.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            //人工费信息
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // Labor lines use the same field and decimal checks as materials, but there is
                    // no upper limit: any amount that passes validateFormat is accepted.
                    if (binding.tvLabor.getText().toString().isEmpty() || binding.etLabor.getText().toString().isEmpty()) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty),
                                        getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etLabor.requestFocus();
                                    }
                                }
                        );
                    } else if (!validateFormat(binding.etLabor.getText().toString())) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format),
                                        getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etLabor.requestFocus();
                                    }
                                }
                        );
                    } else {
                        // The labor map is fetched again here, so it reflects the repository at
                        // the moment of adding rather than when the labor was picked.
                        laborMap = LaborRepository.getInstance().laborMap();
                        if (laborMap != null) {
                            for (Labor labor : laborList) {
                                // Duplicates are found by laborCode against the picked code, so
                                // each labor type appears at most once in laborList.
                                if (labor.laborCode.equals(laborType.code)) {
                                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.labor_already_add), null);
                                    return;
                                }
                            }
                            // The Labor from the repository map gets the amount and is appended to
                            // laborList as that same object.
                            Labor newLabor = laborMap.get(laborType.code);
                            newLabor.amount = Double.parseDouble(binding.etLabor.getText().toString());
                            laborList.add(newLabor);
                            laborViewAdapter.notifyDataSetChanged();
                        }

                    }
                }
            });
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            //安装详情界面
            binding.etContractNo.setText(workOrderInstallation.contractNo);
            // When the status code equals REJECT, the reject reason appears inline here, and a
            // dialog below shows it again.
            binding.etNote.setText(workOrderInstallation.notes);
            if (workOrderInstallation.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallation.rejectReason);
            }

            //提交错误原因
            if (StringUtils.isNotEmpty(workOrderInstallation.submitErrorReason)) {
                // A stored submit error is shown inline whenever its text is non-empty, and the
                // dialog further down repeats it.
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallation.submitErrorReason);
            }

            //驳回状态的安装工单，提示工单驳回原因
            if (WorkOrderStatus.getByCode(workOrderInstallation.status) == WorkOrderStatus.REJECT) {
                // Both error dialogs can open one after the other when an order is both rejected
                // and has a submit error.
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason), workOrderInstallation.rejectReason, null);
            }

            if (workOrderInstallation.submitErrorReason != null && !workOrderInstallation.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason), workOrderInstallation.submitErrorReason, null);
            }

            // Tapping the end drawable of the meter field opens the scanner. Without camera
            // permission, checkCameraPermission requests it with REQ_SCAN_NEW_METER, and
            // onRequestPermissionsResult starts the scan afterwards.
            arlScanMeterNo = registerScanResult(binding.etNewMeterNo);
            binding.etNewMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_NEW_METER)) {
                        return;
                    }
                    Intent intent = new Intent(MeterSIMReplaceActivity.this, CaptureActivity.class);
                    arlScanMeterNo.launch(intent);
                }
            });

            // Picking a material stores it in materialType and shows its unit and its stock from
            // materialMap. The amount is checked only when the add button is pressed.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // materialTypes is null before a material search succeeds, so the picker
                    // reports an empty list until then.
                    List<DictCode> materials = materialTypes;
                    if (materials == null || materials.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                        return;
                    }

                    SelectionDialog dialog = new SelectionDialog(materials);
                    // Reopening the picker preselects the previous choice. That choice is held in
                    // materialType until another one is confirmed.
                    if (materialType != null) {
                        dialog.select(materialType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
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
            });

            // The labor picker reads its entries from LaborRepository each time it opens.
            // Confirming a labor shows its unit, looked up in a freshly fetched laborMap.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    List<DictCode> labors = LaborRepository.getInstance().laborDictCode();
                    if (labors == null || labors.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                        return;
                    }
                    SelectionDialog dialog = new SelectionDialog(labors);
                    if (laborType != null) {
                        dialog.select(laborType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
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
            });

            //图片设置
            arlPictureOne = registerCameraResult(binding.ivPicture1, binding.btnPicture1);
            // Each launcher is registered in slot order and captures its own ImageView and delete
            // button. All of them share pictureFilePath, which initPictureIntent sets just before
            // launch.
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

            // Slot 1 uses REQ_PICTURE_ONE (8002) and PICTURE_NO1, so its file is "1.jpg". A slot
            // with a non-empty tag already holds a photo, so a tap opens it full size in
            // PhotoActivity; an empty slot starts the capture flow.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) {
                            // The method returns here while the permission request is pending. If
                            // it is granted, onRequestPermissionsResult opens the chooser for this
                            // slot.
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO1);
                        // The launcher was registered for ivPicture1 and btnPicture1, so its
                        // result fills this slot.
                        arlPictureOne.launch(intent);
                    }
                }
            });

            // The delete button shows only while the slot holds a photo, because fillPhoto toggles
            // it. clearPhoto asks for confirmation before emptying the slot.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            // Slot 2 follows the same flow with REQ_PICTURE_TWO (8003) and PICTURE_NO2, giving the
            // file "2.jpg".
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_TWO)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(intent);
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

            // Slot 3 pairs REQ_PICTURE_THREE (8004) with PICTURE_NO3, giving the file "3.jpg".
            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_THREE)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(intent);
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

            // Slot 4 pairs REQ_PICTURE_FOUR (8005) with PICTURE_NO4, giving the file "4.jpg".
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_FOUR)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(intent);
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

            // Slot 5 pairs REQ_PICTURE_FIVE (8006) with PICTURE_NO5, giving the file "5.jpg".
            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_FIVE)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(intent);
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

            // Slot 6 pairs REQ_PICTURE_SIX (8007) with PICTURE_NO6, giving the file "6.jpg".
            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_SIX)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(intent);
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

            // Slot 7 pairs REQ_PICTURE_SEVEN (8008) with PICTURE_NO7, giving the file "7.jpg".
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(intent);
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

            // Slot 8 pairs REQ_PICTURE_EIGHT (8009) with PICTURE_NO8, giving the file "8.jpg".
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(intent);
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

            // Slot 9 pairs REQ_PICTURE_NINE (8010) with PICTURE_NO9, giving the file "9.jpg".
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_NINE)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(intent);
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

            // Slot 10 pairs REQ_PICTURE_TEN (8011) with PICTURE_NO10, giving the file "10.jpg".
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_TEN)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(intent);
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

            // Slot 11 pairs REQ_PICTURE_ELEVEN (8012) with PICTURE_NO11, giving the file "11.jpg".
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(intent);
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

            // Slot 12 pairs REQ_PICTURE_TWELVE (8013) with PICTURE_NO12, giving the file "12.jpg",
            // the last slot the arrays hold.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(MeterSIMReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        //检查相机权限
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE)) {
                            return;
                        }
                        //设置相机照片存放 & 返回Intent
                        Intent intent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(intent);
                    }
                }
            });

            // Clearing the last slot empties only its view and tag. The next save then leaves that
            // path out of the pictures string.
            binding.btnPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });

            //客户签名
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            // The customer signs on the left pad. SignatureActivity receives the signer, the work
            // id and the order kind, and it returns "signPicPath", which registerSignatureResult
            // puts into the left view's tag.
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent signIntent = new Intent(MeterSIMReplaceActivity.this, SignatureActivity.class);
                    signIntent.putExtra("signatureObject", CUSTOMER_SIGN);
                    signIntent.putExtra("workOrderId", workOrderInstallation.workId);
                    signIntent.putExtra("workOrderType", INSTALLATION);
                    arlCustomerSignature.launch(signIntent);
                }
            });

            //施工人员签名
            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            // The installer signs on the right pad through the same activity. Only the signer
            // extra differs from the left pad.
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent signIntent = new Intent(MeterSIMReplaceActivity.this, SignatureActivity.class);
                    signIntent.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                    signIntent.putExtra("workOrderId", workOrderInstallation.workId);
                    signIntent.putExtra("workOrderType", INSTALLATION);
                    arlInstallationSiteSignature.launch(signIntent);
                }
            });

            // When the note has more lines than its maxLines, the parent is told not to intercept
            // touches so the field can scroll itself, and ACTION_UP hands touches back. Returning
            // false keeps the EditText's own touch handling.
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == binding.etNote.getId() && canVerticalScroll()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });

            //数据绑定
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            // The view model is created here, after the listeners that use it are set. Those
            // listeners can only fire once onCreate has returned.
            vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if (binding == null) {
                        return;
                    }
                    // Both buttons are enabled again on every response, success or failure,
                    // because the confirm step disabled one of them when the save started.
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);
                    // An expired login gets its own message. Any other failure shows the status
                    // message from UIHelper and keeps the screen open.
                    if (resp.status.errorCode != ErrorCode.Success) {
                        if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                        }
                        return;
                    }

                    //根据按钮状态，区分  保存成功  和  暂存成功  提示信息
                    if (isConfirm) {
                        // isConfirm still holds the value set by the last button pressed, so a
                        // final save closes the screen with RESULT_OK and a staged save stays
                        // open.
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                    }
                }
            });

            //获取所有物料后刷新key-value Map<String, MaterialDetail>
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                // Handles the material search result that the Meter button or a scan started. Only
                // a non-empty list fills materialMap and materialTypes; every other outcome shows
                // an error and leaves the previous values in place.
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {
                    try {
                        if (binding == null || resp == null) {
                            return;
                        }
                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A description containing the text "AMI-80002" goes to
                            // showErrorDialog, which logs the user out. Any other failure shows
                            // its message, and on confirm closes the wait dialog and clears the
                            // view model's stored result.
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
                            // Both structures key on the id as text, so id 42 becomes "42" in the
                            // map and in the DictCode code. That keeps the picker's choice and the
                            // map lookup aligned.
                            materialMap = resp.data.stream().collect(Collectors.toMap(item -> String.valueOf(item.getId()), item -> item));
                            materialTypes = new ArrayList<>();
                            materialTypes.addAll(resp.data.stream().map(item -> new DictCode(String.valueOf(item.getId()), item.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            // An empty or missing list counts as a failed fetch. The stored result
                            // is cleared once the user confirms the error.
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.fetch_material_failed), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    vm.clearGetMaterialsDetail();
                                }
                            });
                        }
                        // Reached after a filled or an empty list. The error branches above return
                        // early and close the dialog from their own confirm handlers.
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }

                }
            });

            // Save sets isConfirm before validating, so every required check applies. The button
            // is disabled only after the user confirms, and the status sent is TO_SUBMIT.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    //验证工单信息
                    if (!validateWorkOrder()) return;
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.btnConfirm.setEnabled(false);
                            saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                        }
                    });
                }
            });

            // Each check in validateWorkOrder also requires isConfirm, so staging passes all of
            // them. The status sent is STORAGE, and the observer then shows the staging message
            // instead of closing.
            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = false;
                    //验证工单信息
                    if (!validateWorkOrder()) return;
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.btnStaging.setEnabled(false);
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
     * Returns true only when checkPermission reports the camera as granted. Otherwise it requests
     * the permission with reqCode if no rationale is due, or shows the allow-camera warning if one
     * is, and returns false so the caller stops.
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

    private Intent initPictureIntent(int pictureNo) {
        try {
            //设置相机照片存放 capture photo storage 也可自定义照片文件名称
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is named by slot number inside a folder for the work id, so slot 2 always
            // writes "2.jpg" for that order. A new capture into a slot replaces the file of the
            // same name.
            File pictureFile = PhotoFileUtils.createPictureFile(String.format("/data/data/com.zenrelia.fdm/workOrderPicture/installation/%s", workOrderInstallation.workId), pictureNo + ".jpg");
            pictureFilePath = pictureFile.getPath();
            // The camera app receives a content URI from the FileProvider authority in place of
            // the raw path, and EXTRA_OUTPUT tells it to write the full image into that file.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile));

            //设置相册选择照片 Choose from gallery
            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
            pickPhoto.setType("image/*");

            //合并 Intent 选择器，多选一：拍照 Or 相册选择
            Intent chooserIntent = Intent.createChooser(pickPhoto, getString(R.string.pic_source));
            // The chooser's main choice is the gallery picker, and the camera is added as an extra
            // choice. registerCameraResult tells the two apart by whether the result carries a
            // data URI.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});
            return chooserIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return null;
        }
    }

    /**
     * The slot is emptied only after the user confirms. Only the view and its tag are reset; this
     * method does not touch the file on disk.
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
     * A null bitmap means empty: the tag is cleared, the camera icon shows and the delete button
     * hides. Otherwise the tag gets the file path and the delete button shows. Validation and
     * saving go by the tag, not the image.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap bitmap, String pictureFilePath) {
        try {
            if (bitmap == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            } else {
                iv.setTag(pictureFilePath);
                iv.setImageBitmap(bitmap);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Like fillPhoto but without a delete button. Both states use CENTER_INSIDE, and the tag again
     * holds the path that saveWorkOrder joins into the signature field.
     */
    private void fillSignature(ImageView iv, Bitmap bitmap, String signPicFilePath) {
        try {
            if (bitmap == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv.setTag(signPicFilePath);
                iv.setImageBitmap(bitmap);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Decodes the file and passes it to cropMiddleBitmap with 768 and 1024, the same arguments the
     * camera callback uses, so restored and new photos are displayed alike. Returns null when the
     * file does not decode or cropping throws.
     */
    private Bitmap cropBitmap(String path) {
        Bitmap b = null;
        try {
            Bitmap bt = BitmapFactory.decodeFile(path);
            if (bt != null)
                b = PhotoFileUtils.cropMiddleBitmap(bt, 768, 1024);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());

        }
        return b;
    }

    /**
     * On RESULT_OK the scanner's "qrCode" extra replaces the field text and the material search
     * starts. Scanning and pressing the Meter button therefore lead to the same materials
     * observer.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //此处是跳转的result回调方法
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String qrCode = data.getStringExtra("qrCode");
                et.setText(qrCode);

                showProgressDialog();
                //查询所有物料
                vm.searchMeterMaterialsInfo();
            }
        });
    }

    /**
     * A result with no data URI is taken as a camera capture already written to pictureFilePath. A
     * data URI is a gallery pick, whose content is first copied into that file. In both cases the
     * file is decoded, rotated, saved back and shown as a center crop.
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //此处是跳转的result回调方法
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Bitmap bt;
                    Intent resultData = result.getData();
                    // A camera capture returns no data URI because the image went to the
                    // EXTRA_OUTPUT file set in initPictureIntent.
                    if (resultData == null || resultData.getData() == null) {
                        bt = BitmapFactory.decodeFile(pictureFilePath);
                    } else { //照片选择的分支
                        Uri selectedImage = resultData.getData();
                        PhotoFileUtils.copyPicture(getContentResolver().openInputStream(selectedImage), pictureFilePath);
                        bt = BitmapFactory.decodeFile(pictureFilePath);
                    }
                    // A file that does not decode shows the allow-camera warning and leaves the
                    // slot as it was.
                    if (bt == null) {
                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                    } else {
                        // The rotation comes from the file's EXIF orientation, and the rotated
                        // bitmap overwrites the file, so later loads through cropBitmap see it
                        // upright.
                        Bitmap rotateB = PhotoFileUtils.rotateBitmap(bt, PhotoFileUtils.getExifOrientation(pictureFilePath));
                        PhotoFileUtils.saveBitmap(rotateB, pictureFilePath);
                        fillPhoto(iv, btn, PhotoFileUtils.cropMiddleBitmap(rotateB, 768, 1024), pictureFilePath);
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * On RESULT_OK the "signPicPath" extra is decoded into the given pad, and the path is kept in
     * its tag for saving.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //此处是跳转的result回调方法
            if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String signPicPath = data.getStringExtra("signPicPath");
                fillSignature(iv, BitmapFactory.decodeFile(signPicPath), signPicPath);
            }
        });
    }

    /**
     * Only the number of decimal places is checked. "12.50" has scale 2 and passes; "1.234" has
     * scale 3 and fails. Text BigDecimal cannot parse is logged, and the method returns
     * false.
     */
    private boolean validateFormat(final String value) {

        try {
            // Negative scales also pass, because only a scale above 2 fails. For example "1E+3"
            // has scale -3 and is accepted.
            BigDecimal bd = new BigDecimal(value);
            int scale = bd.scale();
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
     * Checks run in a fixed order and stop at the first failure: meter number present, old SIM
     * present, old SIM characters, new SIM present, new SIM characters, then required photos. Each
     * failure warns and, for the text fields, puts focus back on the offending field.
     */
    private boolean validateWorkOrder() {
        try {
            if (binding.etNewMeterNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etNewMeterNo.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.etOldSimNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_sim_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etOldSimNo.requestFocus();
                            }
                        });
                return false;
            }
            // SIM numbers may contain only letters, digits, colon, dot and hyphen. "8986-01.A"
            // passes, while "89 86" fails on the space.
            if (!binding.etOldSimNo.getText().toString().isEmpty() && isConfirm && !binding.etOldSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.old_sim_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etOldSimNo.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.etNewSimNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.new_sim_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etNewSimNo.requestFocus();
                            }
                        });
                return false;
            }
            if (!binding.etNewSimNo.getText().toString().isEmpty() && isConfirm && !binding.etNewSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.new_sim_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etNewSimNo.requestFocus();
                            }
                        });
                return false;
            }
        } catch (Exception ex) {
            // An exception in the field checks is only logged, and control falls through to the
            // photo check, which then decides the result.
            Logger.e(ex.getMessage());
        }

        return (onDynamicPictureValidate());
    }

    private boolean canVerticalScroll() {
        if (binding.etNote.getLineCount() > binding.etNote.getMaxLines())
            return true;
        else
            return false;
    }

    /**
     * Copies the editable fields from the views into workOrderInstallation in place, then hands
     * that same object to updateInstallationWorkOrder. The reply comes back through the
     * getUpdateInstallationStatus observer. Consumer number, name and organization are not read
     * back from the views.
     */
    private void saveWorkOrder(String status) {
        Date currentTime = new Date();
        try {
            workOrderInstallation.status = status;
            workOrderInstallation.address = binding.etConsumerAddress.getText().toString();
            workOrderInstallation.newMeter = binding.etNewMeterNo.getText().toString();
            workOrderInstallation.oldSim = binding.etOldSimNo.getText().toString();
            workOrderInstallation.newSim = binding.etNewSimNo.getText().toString();
            // Only the paths of defined slots that hold a photo are kept, in slot order, so an
            // empty slot leaves no placeholder in the string.
            workOrderInstallation.pictures = getDynamicDisplayPicture();
            // A pad with no signature has a null tag, which string concatenation writes as "null".
            // On reload, onCreate decodes that part to no bitmap and shows the empty pad.
            workOrderInstallation.signature = binding.ivSignatureLeft.getTag() + ";" + binding.ivSignatureRight.getTag();
            workOrderInstallation.contractNo = binding.etContractNo.getText().toString();

            workOrderInstallation.notes = binding.etNote.getText().toString();

            workOrderInstallation.updateTime = currentTime;
            // installInfo, materials and labors are stored as JSON text, the same form onCreate
            // parses back when the order is opened again.
            workOrderInstallation.installInfo = JsonHelper.toJson(installInformation);
            workOrderInstallation.materials = JsonHelper.toJson(materialList);
            workOrderInstallation.labors = JsonHelper.toJson(laborList);
            vm.updateInstallationWorkOrder(workOrderInstallation);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs after requestPermissions from checkCameraPermission, and each code reopens the flow
     * that was blocked. showMessageDialog checks the permission again in place of reading
     * grantResults, and stops with a warning while it is still missing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQ_SCAN_NEW_METER:
                if (showMessageDialog()) return;
                Intent newMeterIntent = new Intent(this, CaptureActivity.class);
                arlScanMeterNo.launch(newMeterIntent);
                break;
            // The photo cases call initPictureIntent again, so pictureFilePath points at the right
            // slot's file before the launcher starts.
            case REQ_PICTURE_ONE:
                if (showMessageDialog()) return;
                Intent pictureOneIntent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(pictureOneIntent);
                break;
            case REQ_PICTURE_TWO:
                if (showMessageDialog()) return;
                Intent pictureTwoIntent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(pictureTwoIntent);
                break;
            case REQ_PICTURE_THREE:
                if (showMessageDialog()) return;
                Intent pictureThreeIntent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(pictureThreeIntent);
                break;
            case REQ_PICTURE_FOUR:
                if (showMessageDialog()) return;
                Intent pictureFourIntent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(pictureFourIntent);
                break;
            case REQ_PICTURE_FIVE:
                if (showMessageDialog()) return;
                Intent pictureFiveIntent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(pictureFiveIntent);
                break;
            case REQ_PICTURE_SIX:
                if (showMessageDialog()) return;
                Intent pictureSixIntent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(pictureSixIntent);
                break;
            case REQ_PICTURE_SEVEN:
                if (showMessageDialog()) return;
                Intent pictureSevenIntent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(pictureSevenIntent);
                break;
            case REQ_PICTURE_EIGHT:
                if (showMessageDialog()) return;
                Intent pictureEightIntent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(pictureEightIntent);
                break;
            case REQ_PICTURE_NINE:
                if (showMessageDialog()) return;
                Intent pictureNineIntent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(pictureNineIntent);
                break;
            case REQ_PICTURE_TEN:
                if (showMessageDialog()) return;
                Intent pictureTenIntent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(pictureTenIntent);
                break;
            case REQ_PICTURE_ELEVEN:
                if (showMessageDialog()) return;
                Intent pictureElevenIntent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(pictureElevenIntent);
                break;
            case REQ_PICTURE_TWELVE:
                if (showMessageDialog()) return;
                Intent pictureTwelveIntent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(pictureTwelveIntent);
                break;
            // Other request codes, such as those from other permission requests, need nothing
            // here.
            default:
                break;
        }
    }

    /**
     * Returns true after showing the allow-camera warning when the permission is still not
     * granted, so the switch in onRequestPermissionsResult stops before launching anything.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * Walks the definitions in slot order and stops at the first required slot whose tag is empty,
     * naming it with the picture string for that index. For example, if definition 2 is required
     * and slot 2 is empty, the warning uses picture2. Staging always passes because the test needs
     * isConfirm.
     */
    public boolean onDynamicPictureValidate() {
        String[] dynamicPictureNames = new String[]{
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
            for (int i = 0; i < pictureDefineList.size(); i++) {
                PictureDefine pictureDefine = pictureDefineList.get(i);
                if ("1".equals(pictureDefine.isRequired) && StringUtils.isEmpty((String) pictureImageViews[i].getTag()) && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), dynamicPictureNames[i]), null);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the tags of filled defined slots with ";" in slot order and skips empty ones. With
     * slots 1 and 3 filled the result is the path of 1.jpg, then ";", then the path of 3.jpg.
     * Slots beyond the definition count are not read. Returns an empty string when nothing is
     * filled.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder sbPictures = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String pictureTag = (String) pictureImageViews[i].getTag();
                    if (pictureTag != null && !pictureTag.isEmpty()) {
                        sbPictures.append(pictureTag).append(";");
                    }
                }
            }
            // The loop appends a separator after every path, so the last one is trimmed to keep
            // the format that onCreate splits on ";".
            if (sbPictures.length() > 0 && sbPictures.charAt(sbPictures.length() - 1) == ';') {
                sbPictures.setLength(sbPictures.length() - 1);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return (sbPictures.toString());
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
     * Sets RESULT_OK and finishes through onBackButtonClick before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    public void onBackButtonClick() {
        //跳回 onActivityResult
        setResult(RESULT_OK, new Intent());
        // The result is RESULT_OK with an empty intent whether or not anything was saved, so the
        // calling screen cannot tell a save from a plain back by the result code.
        finish();
    }

    /**
     * Reuses the held dialog and shows it only when it is not already added, so starting a second
     * search while one is pending does not stack dialogs.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            if (!progressDialog.isAdded()) progressDialog.show(getSupportFragmentManager(), null);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }

    }

    /**
     * Only a visible dialog is closed and released. In any other state the field is left
     * unchanged, and the next showProgressDialog reuses it.
     */
    private void cancelProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }

    }

    /**
     * 提示错误并重新登录
     */
    private void showErrorDialog() {
        // On confirm it closes the wait dialog, logs out through AccountViewModel, clears this
        // task's activities with finishAffinity, and opens LoginActivity from the application
        // context.
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                //重新登录
                new ViewModelProvider(MeterSIMReplaceActivity.this).get(AccountViewModel.class).logout();
                finishAffinity();
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }
}
