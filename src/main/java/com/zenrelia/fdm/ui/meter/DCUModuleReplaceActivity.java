/*
 * Edits a DCU module replacement work order that arrives as JSON in the launching intent: fields,
 * photos, signatures, materials and labor fill the form, and saving copies the form back into the
 * same object and hands it to WorkOrderViewModel. Photo slots follow PictureDefineRepository
 * definitions; each pairs an ImageView whose tag holds the file path with a delete button, and
 * validation and saving read only those tags. Materials can be chosen only after a lookup, started
 * by the DCU button or a scan, fills materialMap through LiveData. Camera, gallery, scanner and
 * signature screens answer through launchers registered in onCreate.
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
import com.zenrelia.fdm.databinding.ActivityDcuModuleReplaceBinding;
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
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every listener and result callback is created inside onCreate and works on the fields declared
 * here and near the end of the class, so those fields are set once in onCreate and change later
 * only through user actions and LiveData results.
 */
public class DCUModuleReplaceActivity extends BaseActivity {
    private static final String TAG = DCUModuleReplaceActivity.class.getSimpleName();
    private ActivityDcuModuleReplaceBinding binding;
    /**
     * Permission request codes: checkCameraPermission passes one of these to requestPermissions,
     * and onRequestPermissionsResult switches on the same value to launch the scanner or the
     * matching photo chooser once the camera is allowed.
     */
    private final int REQ_SCAN_NEW_DCU = 8000;
    private final int REQ_PICTURE_ONE  = 8002;
    private final int REQ_PICTURE_TWO  = 8003;

    private final int REQ_PICTURE_THREE  = 8004;
    private final int REQ_PICTURE_FOUR  = 8005;
    private final int REQ_PICTURE_FIVE  = 8006;
    private final int REQ_PICTURE_SIX  = 8007;
    private final int REQ_PICTURE_SEVEN  = 8008;
    private final int REQ_PICTURE_EIGHT  = 8009;
    private final int REQ_PICTURE_NINE = 8010;
    private final int REQ_PICTURE_TEN = 8011;
    private final int REQ_PICTURE_ELEVEN = 8012;
    private final int REQ_PICTURE_TWELVE = 8013;
    /**
     * Slot numbers become photo file names in initPictureIntent, so PICTURE_NO3 writes to 3.jpg in
     * the work order's picture folder; slot n lives at index n-1 of the view arrays.
     */
    private final int PICTURE_NO1                    = 1;
    private final int PICTURE_NO2                    = 2;
    private final int PICTURE_NO3                    = 3;
    private final int PICTURE_NO4                    = 4;
    private final int PICTURE_NO5                    = 5;
    private final int PICTURE_NO6                    = 6;
    private final int PICTURE_NO7                    = 7;
    private final int PICTURE_NO8                    = 8;
    private final int PICTURE_NO9                    = 9;
    private final int PICTURE_NO10                    = 10;
    private final int PICTURE_NO11                    = 11;
    private final int PICTURE_NO12                    = 12;
    /**
     * Launchers are registered in onCreate; each photo launcher is bound by registerCameraResult
     * to one ImageView and delete button, so its result always lands in that slot.
     */
    private ActivityResultLauncher                    arlScanDcuNo;
    private ActivityResultLauncher                    arlPictureOne;
    private ActivityResultLauncher                    arlPictureTwo;
    private ActivityResultLauncher                    arlPictureThree;
    private ActivityResultLauncher                    arlPictureFour;
    private ActivityResultLauncher                    arlPictureFive;
    private ActivityResultLauncher                    arlPictureSix;
    private ActivityResultLauncher                    arlPictureSeven;
    private ActivityResultLauncher                    arlPictureEight;
    private ActivityResultLauncher                    arlPictureNine;
    private ActivityResultLauncher                    arlPictureTen;
    private ActivityResultLauncher                    arlPictureEleven;
    private ActivityResultLauncher                    arlPictureTwelve;
    private WorkOrderViewModel                        vm;
    /**
     * Created lazily by showProgressDialog and set back to null by cancelProgressDialog, so each
     * lookup gets a new dialog instance.
     */
    private WaitingDialog                             progressDialog;
    /**
     * Target file of the photo being taken: initPictureIntent sets it just before launching and
     * the camera result reads it back, so only one capture can be pending at a time;
     * onSaveInstanceState keeps it across activity recreation.
     */
    private String                                    pictureFilePath;
    /**
     * True for the confirm button and false for staging; it is set before validation so the
     * required-field and required-photo checks are skipped when staging, and the update observer
     * reads it again to choose between finishing and a success message.
     */
    private Boolean                                   isConfirm = true;
    /**
     * Sent as the signatureObject extra to SignatureActivity, the left signature view using
     * CUSTOMER_SIGN and the right one INSTALLATION_SITE_SIGN; INSTALLATION is sent as
     * workOrderType and also names the photo folder in initPictureIntent.
     */
    private final String                              CUSTOMER_SIGN = "customer";
    private final String                              INSTALLATION_SITE_SIGN = "installationSite";
    private final String                              INSTALLATION = "installationDCU";
    /**
     * Replaced in onCreate by the repository list; entry i describes photo slot i+1, and its size
     * decides how many slots are shown, validated and saved.
     */
    private List<PictureDefine>                       pictureDefineList = new ArrayList<>();
    private WorkOrderInstallationDCU                  workOrderInstallationDCU;
    /**
     * Keys passed to PictureDefineRepository.list to pick the photo definitions for this screen.
     */
    private String                                    WORK_ORDER_TYPE = "03";
    private String                                    WORK_ORDER_BUSINESS_TYPE = "04";

    /**
     * Material picked in the selection dialog; its code is String.valueOf of a MaterialDetail id,
     * which is how it matches keys in materialMap and ids already in materialList.
     */
    private DictCode       materialType;
    private List<DictCode> materialTypes;
    /**
     * Filled only by the material lookup observer and keyed by String.valueOf(id); while it is
     * null, the add button stops after its format checks without adding anything.
     */
    private Map<String, MaterialDetail> materialMap;
    /**
     * Materials attached to the order; onCreate replaces this list with the saved JSON list before
     * the adapter is built, and saveWorkOrder writes it back as JSON.
     */
    private List<MaterialDetail>        materialList      = new ArrayList<>();
    private MaterialViewAdapter         materialViewAdapter;

    /**
     * Builds the screen in one pass: parse the order, inflate, fill fields, wire listeners,
     * register launchers, then create the view model and its observers; an exception anywhere is
     * logged and the remaining steps are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            // pictureFilePath must survive recreation while the camera or gallery is open, because
            // the result callback writes the photo to that path.
            if (savedInstanceState != null) {
                pictureFilePath = savedInstanceState.getString("pictureFilePath");
            }

            Intent intent = getIntent();
            // The order comes as JSON in the workOrder extra, and its installInfo field is itself
            // a JSON string, parsed a second time into InstallInformation.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallationDCU = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallationDCU.class);
                installInformation       = JsonHelper.fromJson(workOrderInstallationDCU.installInfo, InstallInformation.class);
            }

            // Falling back to an empty object gives saveWorkOrder something to serialize back into
            // installInfo.
            if (installInformation == null)
                installInformation = new InstallInformation();

            // Materials and labors are stored as JSON arrays; when the text is empty the fields
            // keep their initial empty ArrayList, so the adapters below always get a list.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.materials)) {
                materialList = JsonHelper.toList(workOrderInstallationDCU.materials, MaterialDetail.class);
            }

            if (StringUtils.isNotEmpty(workOrderInstallationDCU.labors)) {
                laborList = JsonHelper.toList(workOrderInstallationDCU.labors, Labor.class);
            }

            binding = ActivityDcuModuleReplaceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The five view arrays are parallel: index i in each belongs to photo slot i+1, and
            // pictureDefineList, the restore loop, onDynamicPictureValidate and
            // getDynamicDisplayPicture all index them the same way.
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
                    binding.btnPicture12};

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

            binding.toolbar.setTitle(getString(R.string.dcu_module_replace));

            setSupportActionBar(binding.toolbar);
            // Both the toolbar up arrow and the back key go through onBackButtonClick, which
            // finishes with RESULT_OK.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // Taking focus away from a text field on a photo tap hides the keyboard; returning
            // false leaves the event to the view so its click listener still fires.
            View.OnTouchListener pictureTouch = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View view = getCurrentFocus();
                    if (view instanceof EditText) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // Only as many slots as there are definitions are made visible here: definition i sets
            // label, note text and, when isRequired is "1", the required star of slot i+1, and
            // slots past the list are not touched.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE,WORK_ORDER_BUSINESS_TYPE);
            if(pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    PictureDefine pd = pictureDefineList.get(i);
                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    if ("1".equals(pd.isRequired))
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pd.description);
                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    pictureImageViews[i].setOnTouchListener(pictureTouch);
                }
            }

            // Text fields are filled straight from the order, so a reopened staged order shows
            // what was saved last time.
            binding.etOrganization.setText(workOrderInstallationDCU.orgName);
            binding.etTransformerNo.setText(workOrderInstallationDCU.transformerNo);
            binding.etNewDcuNo.setText(workOrderInstallationDCU.newDCUNo);
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lookup runs only with a DCU number typed; its answer comes back through
                    // getMaterialsListStatus, which fills materialMap and materialTypes and closes
                    // the progress dialog.
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if(!binding.etNewDcuNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterMaterialsInfo();
                    }else{
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_no)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etNewDcuNo.requestFocus();
                            }
                        });
                    }
                }
            });
            binding.etNewModuleNo.setText(workOrderInstallationDCU.newModule);
            binding.etOldModuleNo.setText(workOrderInstallationDCU.oldModule);

            // Saved photos are a ";"-joined list of paths in slot order, with empty slots skipped.
            // Each path goes back into the slot named by its file, so with photos in slots 1 and 3
            // the stored "1.jpg;3.jpg" comes back into slots 1 and 3.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.pictures)) {
                String[] array = workOrderInstallationDCU.pictures.split(";");
                for (int i = 0; i < array.length; i++) {
                    // The slot returned here indexes the view arrays directly; cropBitmap gives
                    // null for a path that no longer decodes, which leaves that slot as an empty
                    // camera placeholder with no tag, so the path is dropped on the next save.
                    int slot = PhotoFileUtils.pictureSlot(array[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot],
                            pictureImageButtons[slot],
                            cropBitmap(array[i]),
                            array[i]);
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallationDCU.signature)) {
                String signature = workOrderInstallationDCU.signature;
                // A single stored path is padded to the "left;right" form
                if (!signature.contains(";")) {
                    // A lone path ending in 1.png goes to the left view; any other lone path goes
                    // to the right.
                    if (signature.endsWith("1.png")) {
                        signature += ";" + null;
                    } else {
                        signature = "null" + ";" + signature;
                    }
                }
                // After padding, part 0 is the left view and part 1 the right; a "null" part, as
                // saveWorkOrder writes for an unsigned side, does not decode, so that side keeps
                // its placeholder and a null tag. For example ".../1.png" becomes
                // ".../1.png;null".
                String[] array = signature.split(";");
                fillSignature(binding.ivSignatureLeft,  BitmapFactory.decodeFile(array[0]), array[0]);
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(array[1]), array[1]);
            }

            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Checks run in order: a material picked and an amount typed, then at most two
                    // decimals, then no duplicate, then amount within stock; the first failure
                    // shows a warning and stops the add.
                    if(binding.tvMaterial.getText().toString().isEmpty() || binding.etMaterial.getText().toString().isEmpty()){
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etMaterial.requestFocus();
                            }
                        });
                        return;
                    }

                    if(!validateFormat(binding.etMaterial.getText().toString())){
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.material)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etMaterial.requestFocus();
                            }
                        });
                        return;
                    }

                    // Before any successful lookup materialMap is null and the click ends here
                    // without a message.
                    if(materialMap != null){
                        for(MaterialDetail md : materialList){
                            // Duplicates are found by comparing list ids as strings with the
                            // picked code, so id 42 already in the list matches code "42".
                            if(String.valueOf(md.getId()).equals(materialType.code)){
                                MessageDialog.warning(getSupportFragmentManager(),getString(R.string.material_already_add), null);
                                return;
                            }
                        }
                        // The entry taken from materialMap receives the amount and is added
                        // itself, so the list and the map hold the same object; an entry without a
                        // quantity is not added.
                        MaterialDetail md = materialMap.get(materialType.code);
                        if(md != null && md.getQuantity() != null) {
                            try{
                                double amount = Double.parseDouble(binding.etMaterial.getText().toString());
                                // Equal amounts are allowed: with a quantity of 5.0, an amount of
                                // 5 is added and 5.01 is refused.
                                if(md.getQuantity() < amount){
                                    MessageDialog.warning(getSupportFragmentManager(),getString(R.string.material_max_error), null);
                                    return;
                                }

                                md.setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                materialList.add(md);
                                materialViewAdapter.notifyDataSetChanged();
                            }catch (NumberFormatException ex){
                                MessageDialog.warning(getSupportFragmentManager(),ex.getMessage(), null);
                            }
                        }
                    }
                }
            });

            // The adapter wraps the same list object that the add button appends to, so
            // notifyDataSetChanged is enough to show a new row.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A zero change duration makes redraws after notifyDataSetChanged skip the change
            // animation.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if(binding.tvLabor.getText().toString().isEmpty() || binding.etLabor.getText().toString().isEmpty()){
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLabor.requestFocus();
                            }
                        });
                        return;
                    }

                    if(!validateFormat(binding.etLabor.getText().toString())){
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLabor.requestFocus();
                            }
                        });
                        return;
                    }
                    // laborMap is reloaded from the repository on every add, so it reflects the
                    // repository at click time rather than at screen start.
                    laborMap = LaborRepository.getInstance().laborMap();
                    if(laborMap != null) {
                        for(Labor lr : laborList){
                            // Each labor code may appear once; codes are compared as strings with
                            // the code picked in the labor dialog.
                            if(lr.laborCode.equals(laborType.code)){
                                MessageDialog.warning(getSupportFragmentManager(),getString(R.string.labor_already_add), null);
                                return;
                            }
                        }

                        // The object returned by laborMap.get receives the parsed amount and is
                        // appended to laborList directly.
                        Labor labor = laborMap.get(laborType.code);
                        labor.amount = Double.parseDouble(binding.etLabor.getText().toString());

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

            binding.etContractNo.setText(workOrderInstallationDCU.contractNo);
            binding.etNote.setText(workOrderInstallationDCU.notes);

            // The reject reason and the submit error each appear twice: as a visible row on the
            // form and, just below, as an error dialog shown when the screen opens.
            if (workOrderInstallationDCU.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallationDCU.rejectReason);
            }

            if (StringUtils.isNotEmpty(workOrderInstallationDCU.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallationDCU.submitErrorReason);
            }

            if (WorkOrderStatus.getByCode(workOrderInstallationDCU.status) == WorkOrderStatus.REJECT) {
                MessageDialog.error(getSupportFragmentManager(),
                        getString(R.string.reject_reason),
                        workOrderInstallationDCU.rejectReason,
                        null);
            }

            if (workOrderInstallationDCU.submitErrorReason != null && !workOrderInstallationDCU.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(),
                        getString(R.string.submit_error_reason),
                        workOrderInstallationDCU.submitErrorReason,
                        null);
            }

            // Launchers are registered here in onCreate because AndroidX requires registration
            // before the activity is started; onRequestPermissionsResult reuses this same launcher
            // after a grant.
            arlScanDcuNo = registerScanResult(binding.etNewDcuNo);
            binding.etNewDcuNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Without camera permission nothing launches here; checkCameraPermission may
                    // request it with REQ_SCAN_NEW_DCU, and the grant path in
                    // onRequestPermissionsResult then starts the scanner.
                    if (!checkCameraPermission(REQ_SCAN_NEW_DCU)) {
                        return;
                    }
                    Intent intent = new Intent(DCUModuleReplaceActivity.this, CaptureActivity.class);
                    arlScanDcuNo.launch(intent);
                }
            });

            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // The field is read at click time, so the dialog offers the latest lookup
                    // result; it stays null or empty until a lookup succeeds.
                    List<DictCode> materialTypes = DCUModuleReplaceActivity.this.materialTypes;
                    if (materialTypes == null || materialTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                        return;
                    }
                    SelectionDialog selectionDialog = new SelectionDialog(materialTypes);
                    // Preselecting the previous choice shows it marked when the dialog is opened
                    // again.
                    if(DCUModuleReplaceActivity.this.materialType != null) {
                        selectionDialog.select(DCUModuleReplaceActivity.this.materialType);
                    }
                    selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        public void onSelectionConfirm(Selection selection) {
                            DCUModuleReplaceActivity.this.materialType = (DictCode)selection.tag;
                            binding.tvMaterial.setText(materialType.name);

                            // Unit and available quantity come from the looked-up entry; the
                            // quantity fills the max_detail format string.
                            MaterialDetail material = DCUModuleReplaceActivity.this.materialMap.get(materialType.code);
                            if(material != null){
                                binding.tvMaterialUnit.setText(String.format(" (%s)", material.getMeasurement()));
                                binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), material.getQuantity()));
                            }
                        }
                    });
                    selectionDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // Labor options come from LaborRepository on every click, unlike materials,
                    // which need a lookup first.
                    List<DictCode> laborTypes = LaborRepository.getInstance().laborDictCode();
                    if (laborTypes == null || laborTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                        return;
                    }
                    SelectionDialog selectionDialog = new SelectionDialog(laborTypes);
                    if(DCUModuleReplaceActivity.this.laborType != null) {
                        selectionDialog.select(DCUModuleReplaceActivity.this.laborType);
                    }
                    selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        public void onSelectionConfirm(Selection selection) {
                            DCUModuleReplaceActivity.this.laborType = (DictCode)selection.tag;
                            binding.tvLabor.setText(laborType.name);

                            laborMap = LaborRepository.getInstance().laborMap();
                            Labor labor = laborMap.get(laborType.code);
                            if(labor != null){
                                binding.tvLaborUnit.setText(String.format(" (%s)", labor.laborUnit));
                            }
                        }
                    });
                    selectionDialog.show(getSupportFragmentManager(), null);
                }
            });

            // Each photo launcher is tied to its own view pair, so a result lands in the slot that
            // was tapped even though all slots share pictureFilePath.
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

            // A tag marks a filled slot: tapping it opens the stored file in PhotoActivity, while
            // an empty slot starts the photo chooser once camera permission is present. Slots 2 to
            // 12 below repeat this with their own request code, slot number and launcher.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) {
                            return;
                        }
                        Intent intent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(intent);
                    }
                }
            });

            // The delete button asks first and then resets the slot to the placeholder and clears
            // its tag; the file on disk is not removed here.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });

            // Slot 2 follows slot 1 with REQ_PICTURE_TWO, file 2.jpg and arlPictureTwo.
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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

            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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

            // Slot 4 uses REQ_PICTURE_FOUR, so a permission grant resumes through the matching
            // case in onRequestPermissionsResult.
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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

            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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

            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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

            // Slot 7 writes to 7.jpg and reports through arlPictureSeven.
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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
            // Slot 10 uses REQ_PICTURE_TEN and arlPictureTen.
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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
            // Slot 12 is the last slot; pictureDefineList entries beyond index 11 have no view of
            // their own.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(DCUModuleReplaceActivity.this, PhotoActivity.class);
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

            // Both signature views open SignatureActivity with the work id and INSTALLATION as
            // type; only the signatureObject extra differs, and each result fills the view its
            // launcher was registered with. Tapping again replaces a signature, as there is no
            // delete button for them.
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(DCUModuleReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", CUSTOMER_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType",INSTALLATION);
                    arlCustomerSignature.launch(intent);
                }
            });

            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(DCUModuleReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject",INSTALLATION_SITE_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType",INSTALLATION);
                    arlInstallationSiteSignature.launch(intent);
                }
            });

            // While the note has more lines than maxLines, the parent is told not to intercept
            // touches so the note can scroll inside the page; the request is lifted on ACTION_UP,
            // and returning false keeps normal text handling.
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((v.getId() == binding.etNote.getId()) && canVerticalScroll()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });

            // vm is created only here, at the end of setup; the listeners above call it only on
            // later user actions, so it is set by then.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            // Reached after saveWorkOrder; the button pressed was disabled on confirm, and both
            // are re-enabled on every response so a failed save can be retried.
            vm.getUpdateInstallationDCUStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if ((binding == null) || (resp == null)) {
                        return;
                    }

                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);

                    // NotYetLogin shows the login_expired message; every other failure shows the
                    // status text from UIHelper and leaves the screen open.
                    if (resp.status.errorCode != ErrorCode.Success) {
                        if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(),
                                    getString(R.string.login_expired),
                                    null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(),
                                    UIHelper.getStatusMessage(resp.status),
                                    null);
                        }
                        return;
                    }

                    // Submitting closes the screen with RESULT_OK through onBackButtonClick;
                    // staging stays on the form and shows staging_success.
                    if(isConfirm) {
                        onBackButtonClick();
                    }else{
                        MessageDialog.success(getSupportFragmentManager(),getString(R.string.staging_success),null);
                    }
                }
            });

            // Receives the material lookup started by the DCU button or a scan, and is the only
            // place materialMap and materialTypes are filled.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {
                    try {
                        if ((binding == null) || (resp == null)) {
                            return;
                        }

                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A failure whose description contains AMI-80002 takes the
                            // showErrorDialog path, which logs out and returns to login; other
                            // failures close the progress dialog only when their dialog is
                            // confirmed, since the return below skips cancelProgressDialog.
                            if(StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")){
                                showErrorDialog();
                            }else {
                                MessageDialog.error(getSupportFragmentManager(),
                                        UIHelper.getStatusMessage(resp.status),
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

                        if (resp.data != null && resp.data.size() > 0) {
                            // Keys are String.valueOf(id) so they match the DictCode codes built
                            // just after; ids must be unique, as Collectors.toMap throws on a
                            // repeated key and that exception ends in the catch below.
                            materialMap = resp.data.stream().collect(Collectors.toMap(md -> String.valueOf(md.getId()),
                                    md -> md));
                            // materialTypes is rebuilt on each successful lookup, in response
                            // order, with code String.valueOf(id) and the material name as display
                            // text.
                            materialTypes = new ArrayList<>();
                            materialTypes.addAll(resp.data.stream().map(md -> new DictCode(String.valueOf(md.getId()),md.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            MessageDialog.error(getSupportFragmentManager(),
                                    getString(R.string.fetch_material_failed),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            vm.clearGetMaterialsDetail();
                                        }
                                    });
                        }
                        // Reached on success and on an empty result, so the progress dialog closes
                        // in both cases.
                        cancelProgressDialog();
                    }catch (Exception ex){
                        Logger.e(ex.getMessage());
                    }
                }
            });

            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isConfirm is set before validation because validation reads it; the button
                    // is disabled only after the user agrees, and the update observer enables it
                    // again.
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            binding.btnConfirm.setEnabled(false);
                            // Confirming saves with TO_SUBMIT status; the result arrives in the
                            // getUpdateInstallationDCUStatus observer.
                            saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                        }
                    });
                }
            });

            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Staging sets isConfirm to false, which waives the DCU number, both module
                    // numbers and all required photos, and saves with STORAGE status.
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
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Returns true only when the camera is already granted. Otherwise it either requests the
     * permission with requestCode, whose answer arrives in onRequestPermissionsResult, or, when a
     * rationale should be shown, only warns; both cases return false so the caller stops.
     */
    private boolean checkCameraPermission(int requestCode) {

        if (!checkPermission(Manifest.permission.CAMERA)) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, requestCode);
            } else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a chooser whose main choice is picking an image from the gallery and whose extra
     * choice is the camera, which writes straight into the slot file through a FileProvider URI.
     * pictureFilePath is set to that file before returning so the result handler finds the image
     * whichever source is used; on any exception it logs and returns null.
     */
    private Intent initPictureIntent(int pictureNo) {
        try {
            Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The folder is per work order, INSTALLATION plus workId, so retaking slot 3 of the
            // same order targets the same name 3.jpg.
            String directory = "/data/data/com.zenrelia.fdm/workOrderPicture/" + INSTALLATION + "/" + workOrderInstallationDCU.workId;
            File file = PhotoFileUtils.createPictureFile(directory, String.valueOf(pictureNo) + ".jpg");

            pictureFilePath = file.getPath();
            // The camera app writes through a content URI issued by the FileProvider named by this
            // authority string rather than through the raw file path.
            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", file));

            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
            galleryIntent.setType("image/*");

            // The gallery intent is the chooser's target and the camera intent is added as an
            // initial intent, so both appear as choices in one list.
            Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.pic_source));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camIntent});

            return chooserIntent;
        } catch (Exception ex) {
            Log.w(TAG, "Unexpected error initializing camera", ex);
            return null;
        }
    }

    /**
     * Only the view is reset after confirmation; nothing is stored until saveWorkOrder, which then
     * leaves the cleared slot out of the pictures string.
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
     * The tag is the only record of a slot's file: a null image clears it and shows the camera
     * icon with the delete button gone, and a real image stores the path and shows the delete
     * button. Viewing, validation and saving all go by this tag.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap image, String pictureFilePath) {
        try {
            if (image == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btn.setVisibility(View.GONE);
            } else {
                iv.setTag(pictureFilePath);
                iv.setImageBitmap(image);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                btn.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Works like fillPhoto but has no button and keeps CENTER_INSIDE in both branches; a null tag
     * here turns into the text "null" when saveWorkOrder joins the two tags.
     */
    private void fillSignature(ImageView iv, Bitmap image, String pictureFilePath) {
        try {
            if (image == null) {
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_camera);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv.setTag(pictureFilePath);
                iv.setImageBitmap(image);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Decodes a saved photo and crops its middle to 768 by 1024, the size the camera result shows,
     * so restored and new photos look alike; a missing or undecodable file gives null, which
     * fillPhoto treats as an empty slot.
     */
    private Bitmap cropBitmap(String pictureFilePath) {
        Bitmap bitmap = null;
        try {
            Bitmap sourceBitmap = BitmapFactory.decodeFile(pictureFilePath);
            if (sourceBitmap != null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(sourceBitmap, 768, 1024);
            }
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }
        return bitmap;
    }

    /**
     * A cancelled scan does nothing; a successful one writes the scanned text into the field and
     * starts the material lookup at once, just as the DCU button does.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (it) -> {
                    if (it == null) {
                        return;
                    }
                    int resultCode = it.getResultCode();
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    Intent data = it.getData();
                    // The scanner returns its text under the qrCode extra.
                    String qrCode = data.getStringExtra("qrCode");
                    et.setText(qrCode);
                    showProgressDialog();
                    vm.searchMeterMaterialsInfo();
                });
    }

    /**
     * A gallery pick returns a content URI whose bytes are copied into pictureFilePath, while a
     * camera capture returns no URI because the camera already wrote that file through
     * EXTRA_OUTPUT. Either way the file is then decoded, rotated upright from its EXIF orientation
     * and saved over itself, and a 768 by 1024 middle crop is shown while the tag keeps the full
     * file path.
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (it) -> {
                    if (it.getResultCode() != RESULT_OK) {
                        return;
                    }
                    try {
                        Intent data = it.getData();
                        Bitmap originImage = null;
                        // No data URI means the camera path was taken, so the file named in
                        // pictureFilePath already holds the image.
                        if (data == null || data.getData() == null) {
                            originImage = BitmapFactory.decodeFile(pictureFilePath);
                        } else {
                            Uri uri = data.getData();
                            PhotoFileUtils.copyPicture(getContentResolver().openInputStream(uri), pictureFilePath);
                            originImage = BitmapFactory.decodeFile(pictureFilePath);
                        }
                        if (originImage == null) {
                            // A file that does not decode shows the allow_camera warning and
                            // leaves the slot as it was.
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                            return;
                        }
                        int degree = PhotoFileUtils.getExifOrientation(pictureFilePath);
                        originImage = PhotoFileUtils.rotateBitmap(originImage, degree);
                        // Writing the rotated bitmap back makes the stored file upright, so
                        // cropBitmap on a later reopen shows it the right way without reading EXIF
                        // again.
                        PhotoFileUtils.saveBitmap(originImage, pictureFilePath);

                        fillPhoto(iv, btn, PhotoFileUtils.cropMiddleBitmap(originImage, 768, 1024), pictureFilePath);
                    }catch (Exception ex){
                        Logger.e(ex.getMessage());
                    }
                });
    }

    /**
     * SignatureActivity returns the saved image path under signPicPath; the decoded image and that
     * path fill the view this launcher was registered for.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (it) -> {
                    if (it == null) {
                        return;
                    }
                    int resultCode = it.getResultCode();
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    Intent data = it.getData();
                    String signatureImagePath = data.getStringExtra("signPicPath");
                    fillSignature(iv, BitmapFactory.decodeFile(signatureImagePath), signatureImagePath);
                });
    }

    /**
     * Accepts text that BigDecimal can parse with at most two decimal places: "1.5" has scale 1
     * and passes, "1.234" has scale 3 and fails, and "abc" throws and fails. Exponent forms such
     * as "1E+3" parse with a negative scale and pass too.
     */
    private boolean validateFormat(String value){
        try {
            BigDecimal num = new BigDecimal(value);
            if(num.scale() > 2){
                return false;
            }
        }catch(Exception ex){
            Logger.e(ex.getMessage());
            return false;
        }

        return true;
    }

    /**
     * On confirm the new DCU number, old module number and new module number must be filled,
     * checked in that order with only the first gap warned and focused; on staging these checks
     * are skipped. The photo rules decide the final answer, and the catch only logs before they
     * still run.
     */
    private boolean validateWorkOrder() {

        try {
            if (binding.etNewDcuNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etNewDcuNo.requestFocus();
                    }
                });
                return false;
            }

            if (binding.etOldModuleNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_module_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldModuleNo.requestFocus();
                    }
                });
                return false;
            }

            if (binding.etNewModuleNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.new_module_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etNewModuleNo.requestFocus();
                    }
                });
                return false;
            }
        }catch(Exception ex){
            Logger.e(ex.getMessage());
        }

        return onDynamicPictureValidate();
    }

    /**
     * Compares the line count with maxLines only: with maxLines 5, a seven-line note gives true
     * and a five-line note false.
     */
    private boolean canVerticalScroll() {
        int scrollY = binding.etNote.getLineCount() > binding.etNote.getMaxLines() ? 1 : 0;
        return (scrollY != 0);
    }

    /**
     * Copies every form field into the order object received in onCreate, stamps updateTime,
     * re-serializes installInfo, materials and labors, and hands the object to the view model; the
     * outcome arrives in the getUpdateInstallationDCUStatus observer.
     */
    private void saveWorkOrder(String status) {
        try {
            workOrderInstallationDCU.status           = status;
            workOrderInstallationDCU.orgName          = binding.etOrganization.getText().toString();
            workOrderInstallationDCU.transformerNo    = binding.etTransformerNo.getText().toString();
            workOrderInstallationDCU.newDCUNo         = binding.etNewDcuNo.getText().toString();
            workOrderInstallationDCU.oldModule        = binding.etOldModuleNo.getText().toString();
            workOrderInstallationDCU.newModule        = binding.etNewModuleNo.getText().toString();
            // Only tagged slots among the defined ones are saved, in slot order and joined by ";".
            workOrderInstallationDCU.pictures         = getDynamicDisplayPicture();
            // String concatenation writes an unsigned side as "null", for example
            // "null;/path/2.png" when only the right signature exists; onCreate reads that form
            // back on reopening.
            workOrderInstallationDCU.signature        = ((String) binding.ivSignatureLeft.getTag() + ";" +
                    (String) binding.ivSignatureRight.getTag());
            workOrderInstallationDCU.contractNo       = binding.etContractNo.getText().toString();
            workOrderInstallationDCU.notes            = binding.etNote.getText().toString();
            workOrderInstallationDCU.updateTime       = new Date();
            workOrderInstallationDCU.installInfo      = JsonHelper.toJson(installInformation);
            workOrderInstallationDCU.materials        = JsonHelper.toJson(materialList);
            workOrderInstallationDCU.labors           = JsonHelper.toJson(laborList);

            vm.updateDCUInstallationWorkOrder(workOrderInstallationDCU);
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo path so a result delivered after recreation still writes to the
        // file the chooser was given.
        outState.putString("pictureFilePath", pictureFilePath);
    }

    /**
     * Called after requestPermissions from checkCameraPermission. For each known code it re-checks
     * the camera permission instead of reading grantResults: still denied shows allow_camera,
     * granted replays the launch the tap wanted, the scanner for REQ_SCAN_NEW_DCU or the matching
     * slot's chooser for the photo codes. Other codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Intent intent;
        switch (requestCode) {
            case REQ_SCAN_NEW_DCU:
                if (showMessageDialog()) return;
                intent = new Intent(this, CaptureActivity.class);
                arlScanDcuNo.launch(intent);
                break;
            // Each photo case rebuilds the chooser, which also resets pictureFilePath to that
            // slot's file before launching.
            case REQ_PICTURE_ONE:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(intent);
                break;
            case REQ_PICTURE_TWO:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(intent);
                break;
            case REQ_PICTURE_THREE:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(intent);
                break;
            case REQ_PICTURE_FOUR:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(intent);
                break;
            case REQ_PICTURE_FIVE:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(intent);
                break;
            case REQ_PICTURE_SIX:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(intent);
                break;
            case REQ_PICTURE_SEVEN:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(intent);
                break;
            case REQ_PICTURE_EIGHT:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(intent);
                break;
            case REQ_PICTURE_NINE:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(intent);
                break;
            case REQ_PICTURE_TEN:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(intent);
                break;
            case REQ_PICTURE_ELEVEN:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(intent);
                break;
            case REQ_PICTURE_TWELVE:
                if (showMessageDialog()) return;
                intent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(intent);
                break;
        }
    }

    /**
     * Returns true when the camera is still not granted and a warning has been shown, telling the
     * caller to stop.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * Labor state mirrors the material fields: laborMap is refreshed from LaborRepository,
     * laborType is the dialog choice, and laborList is restored from and saved as JSON.
     */
    private Map<String, Labor> laborMap;
    private DictCode           laborType;
    private List<Labor>        laborList = new ArrayList<>();
    private LaborViewAdapter   laborViewAdapter;

    /**
     * Restored from the order's installInfo and written back by saveWorkOrder; nothing in this
     * class changes its contents.
     */
    private InstallInformation installInformation;
    /**
     * Per-slot views filled in onCreate; index i is slot i+1 in each array.
     */
    private ImageView[]                               pictureImageViews;
    private ImageButton[]                             pictureImageButtons;
    private TextView[]                                pictureStarTextViews;
    private TextView[]                                pictureNoteTextViews;
    private TextView[]                                pictureTextViews;

    /**
     * Walks the defined slots in order and fails on the first one that is required, has no tag and
     * is being confirmed, naming it with the label at the same index. With definitions [required,
     * optional] and slot 1 empty, confirming warns for picture1, while staging passes.
     */
    public  boolean onDynamicPictureValidate(){
        String[] pics = {getString(R.string.picture1)
                ,getString(R.string.picture2)
                ,getString(R.string.picture3)
                ,getString(R.string.picture4)
                ,getString(R.string.picture5)
                ,getString(R.string.picture6)
                ,getString(R.string.picture7)
                ,getString(R.string.picture8)
                ,getString(R.string.picture9)
                ,getString(R.string.picture10)
                ,getString(R.string.picture11)
                ,getString(R.string.picture12)
        };

        if(pictureDefineList != null && pictureDefineList.size() > 0){
            for(int i = 0; i < pictureDefineList.size(); i++){
                if("1".equals(pictureDefineList.get(i).isRequired) &&
                        StringUtils.isEmpty((String) pictureImageViews[i].getTag()) && isConfirm){
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty),pics[i]), null);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the tags of the defined slots in slot order, skipping empty ones, then drops the
     * trailing separator: tags "a.jpg", null, "c.jpg" give "a.jpg;c.jpg", and no photos give an
     * empty string. Slots beyond the size of pictureDefineList are not read.
     */
    public String getDynamicDisplayPicture(){
        StringBuilder sb = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String url = ((String) pictureImageViews[i].getTag());
                    if (url != null && !url.isEmpty()) {
                        sb.append(url).append(";");
                    }
                }
            }

            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ';') {
                sb.setLength(sb.length() - 1);
            }
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }

        return sb.toString();
    }

    private void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            // The isAdded check keeps a second lookup from showing the same dialog fragment twice
            // while the first is still up.
            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }
    }

    private void cancelProgressDialog() {
        try {
            // Closes only a visible dialog and drops the reference, so the next showProgressDialog
            // builds a fresh one.
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        }catch (Exception ex){
            Logger.e(ex.getMessage());
        }
    }

    /**
     * On confirm it closes the progress dialog, logs out through AccountViewModel, finishes this
     * activity and those below it with the same affinity, and starts LoginActivity.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                new ViewModelProvider(DCUModuleReplaceActivity.this).get(AccountViewModel.class).logout();
                finishAffinity();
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
     * onBackButtonClick sets RESULT_OK and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Reports RESULT_OK with an empty intent whether or not anything was saved, so the calling
     * screen gets the same result for submitting and for leaving.
     */
    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
