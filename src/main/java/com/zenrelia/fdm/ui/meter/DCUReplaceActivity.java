/*
 * Drives the screen where a field worker records replacing one DCU with another on a work order,
 * then stages or submits it. onCreate parses the "workOrder" JSON extra into a
 * WorkOrderInstallationDCU, fills the form, registers every result launcher and wires all
 * listeners. Scans, photos and signatures come back through those launchers; device lookups, the
 * materials list and save results come back through WorkOrderViewModel LiveData observers. Both
 * save buttons run validateWorkOrder and then saveWorkOrder, and the shared isConfirm flag decides
 * which checks apply. The GPS service bound in onStart and unbound in onStop supplies the
 * location.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityDcuReplaceBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.AssetType;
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
import com.zenrelia.fdm.vm.workorder.MeterSealDetail;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 更换集中器
 */
public class DCUReplaceActivity extends BaseActivity {

    /**
     * Tag used only by the Log.w call in initPictureIntent; all other errors go through Logger.
     */
    private final static String TAG = "DCUReplaceActivity";
    ////////////////////////////////////////
    // UI elements
    ////////////////////////////////////////
    private ActivityDcuReplaceBinding binding;
    /**
     * Created lazily by showProgressDialog and set back to null by cancelProgressDialog, so each
     * lookup after a close gets a new WaitingDialog instance.
     */
    private WaitingDialog progressDialog;
    /////////////////////////////////////////
    // Private Fields
    ////////////////////////////////////////
    // ViewModel
    private WorkOrderViewModel vm;
    // Request Code
    private final int REQ_SCAN_NEW_DCU = 8000;
    /**
     * Each scan and picture code is passed to requestPermissions through checkCameraPermission,
     * and onRequestPermissionsResult switches on it to relaunch the matching launcher once the
     * camera is granted. The codes 8000–8013 must stay distinct from each other and from
     * REQUEST_CODE_ACCESS_FINE_LOCATION, because the same switch handles all of them.
     */
    private final int REQ_SCAN_OLD_DCU = 8001;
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
     * Compared with the selected comm type's code in onCreate, the comm type chooser,
     * updateCommType and validateWorkOrder. On a match the SIM field is enabled, its star is
     * shown, and a confirm requires a SIM number in the allowed character set.
     */
    private String gprsMark = "01";
    /**
     * Set by initPictureIntent just before a camera or gallery launch and read by the
     * registerCameraResult callback. One field serves all twelve slots, so it always holds the
     * file of the slot launched last.
     */
    private String pictureFilePath;

    // Activity result launchers
    private ActivityResultLauncher arlScanNewDcuNo, arlScanOldDcuNo;
    /**
     * Each picture launcher is tied to one ImageView/ImageButton pair by registerCameraResult. All
     * of them are registered in onCreate, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private ActivityResultLauncher arlPictureOne, arlPictureTwo, arlPictureThree, arlPictureFour, arlPictureFive,
            arlPictureSix, arlPictureSeven, arlPictureEight, arlPictureNine, arlPictureTen,
            arlPictureEleven, arlPictureTwelve;
    // GPS Service
    private GPSMonitoringService gpsMonitoringService;
    ///////////////////////////////////////////
    // Input Data
    ///////////////////////////////////////////
    private WorkOrderInstallationDCU workOrderInstallationDCU;
    ////////////////////////////////////////
    // Private Fields
    ///////////////////////////////////////
    private InstallInformation installInformation;

    // Data Source
    private List<DictCode> materialTypes;
    /**
     * Reloaded from LaborRepository each time a labor is chosen or added, rather than cached once.
     */
    private Map<String, Labor> laborMap;
    /**
     * Current chooser selections. saveWorkOrder copies the codes of dcuType, newCommType and
     * replaceReason into the work order only when they are non-null, so a cleared selection keeps
     * the previously stored code. The codes of materialType and laborType are lookup keys into
     * materialMap and laborMap.
     */
    private DictCode dcuType, newCommType, replaceReason, materialType, laborType;
    /**
     * Used as the photo file name by initPictureIntent. For example, PICTURE_NO3 writes "3.jpg"
     * into the work order's folder, which lets PhotoFileUtils.pictureSlot put that file back into
     * slot 3 on reload.
     */
    private final int PICTURE_NO1 = 1, PICTURE_NO2 = 2, PICTURE_NO3 = 3, PICTURE_NO4 = 4,
            PICTURE_NO5 = 5, PICTURE_NO6 = 6, PICTURE_NO7 = 7, PICTURE_NO8 = 8, PICTURE_NO9 = 9,
            PICTURE_NO10 = 10, PICTURE_NO11 = 11, PICTURE_NO12 = 12;
    /**
     * Set when bindService succeeds in onStart; onStop unbinds only then.
     */
    private boolean isServiceBound = false;
    /**
     * Only location requests use this code. In onRequestPermissionsResult it leads to
     * getGPSLatLgtValue, or to a warning when the permission was refused.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;
    /**
     * Set to true by Confirm and false by Staging before validateWorkOrder runs. Most checks apply
     * only when it is true. The save observer reads it to decide between closing the screen and
     * showing the staging message.
     */
    private Boolean isConfirm = true;
    /**
     * Sent as the "signatureObject" extra to SignatureActivity, so the signature screen knows
     * whether the customer or the installation site is signing.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    ////////////////////////////
    // Dynamic Picture
    ///////////////////////////
    private final String INSTALLATION = "installationDCU";
    /**
     * Index i of this list drives index i of every picture view array when the form is shown,
     * validated and saved. Slots past the list's size stay in their layout state and are never
     * read.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * This code and WORK_ORDER_BUSINESS_TYPE are the keys passed to PictureDefineRepository.list
     * to choose which photo definitions the form shows.
     */
    private String WORK_ORDER_TYPE = "03";
    private String WORK_ORDER_BUSINESS_TYPE = "02";

    // Dynamic Picture UI Elements
    private ImageView[] pictureImageViews;
    /**
     * The delete buttons. fillPhoto shows a slot's button only while that slot holds a picture.
     */
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;

    /**
     * Each adapter gets the same list object that materialList or laborList holds, so the add
     * handlers only append to the list and call notifyDataSetChanged.
     */
    private LaborViewAdapter laborViewAdapter;
    private MaterialViewAdapter materialViewAdapter;
    private List<MaterialDetail> materialList = new ArrayList<>();
    /**
     * Keyed by String.valueOf(material id) and filled by the materials observer. It stays empty
     * until that observer receives data, so the material add handler finds nothing to add before
     * then.
     */
    private Map<String,MaterialDetail> materialMap = new HashMap<>();
    private List<Labor> laborList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside one try. Any exception is logged and the remaining setup is
        // skipped, which leaves later listeners and observers unregistered.
        try {
            super.onCreate(savedInstanceState);
            // Process passing Data
            Intent intent = getIntent();
            // Later lines read workOrderInstallationDCU without a null check, so the screen
            // depends on this extra. An exception here lands in the outer catch.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallationDCU = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallationDCU.class);
                installInformation = JsonHelper.fromJson(workOrderInstallationDCU.installInfo, InstallInformation.class);
            }
            // A missing or unparsable installInfo is replaced by an empty InstallInformation, so
            // saveWorkOrder always has an object to serialize back.
            if (installInformation == null)
                installInformation = new InstallInformation();
            // Parsed before the adapters are built further down, because each adapter keeps the
            // list reference it receives. An empty field leaves the initial empty ArrayList in
            // place.
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.materials)) {
                materialList = JsonHelper.toList(this.workOrderInstallationDCU.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.labors)) {
                laborList = JsonHelper.toList(this.workOrderInstallationDCU.labors, Labor.class);
            }

            // The binding is inflated only after the data is parsed. Every view reference below
            // depends on it.
            binding = ActivityDcuReplaceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Picture UI Element
            pictureImageViews = new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3,
                    binding.ivPicture4, binding.ivPicture5, binding.ivPicture6, binding.ivPicture7, binding.ivPicture8,
                    binding.ivPicture9, binding.ivPicture10, binding.ivPicture11, binding.ivPicture12};
            pictureImageButtons = new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3,
                    binding.btnPicture4, binding.btnPicture5, binding.btnPicture6, binding.btnPicture7,
                    binding.btnPicture8, binding.btnPicture9, binding.btnPicture10, binding.btnPicture11, binding.btnPicture12};
            pictureNoteTextViews = new TextView[]{binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note,
                    binding.tvPicture4Note, binding.tvPicture5Note, binding.tvPicture6Note, binding.tvPicture7Note,
                    binding.tvPicture8Note, binding.tvPicture9Note, binding.tvPicture10Note, binding.tvPicture11Note,
                    binding.tvPicture12Note};
            pictureStarTextViews = new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star,
                    binding.tvPicture4Star, binding.tvPicture5Star, binding.tvPicture6Star, binding.tvPicture7Star, binding.tvPicture8Star,
                    binding.tvPicture9Star, binding.tvPicture10Star, binding.tvPicture11Star, binding.tvPicture12Star};
            pictureTextViews = new TextView[]{binding.tvPicture1, binding.tvPicture2, binding.tvPicture3,
                    binding.tvPicture4, binding.tvPicture5, binding.tvPicture6, binding.tvPicture7, binding.tvPicture8, binding.tvPicture9,
                    binding.tvPicture10, binding.tvPicture11, binding.tvPicture12};

            // Toolbar
            binding.toolbar.setTitle(getString(R.string.dcu_replace));
            setSupportActionBar(binding.toolbar);
            // getSupportActionBar is non-null only after setSupportActionBar above, so these two
            // calls must follow it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow takes the same exit as the back key: RESULT_OK, then finish.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // Clears focus and hides the soft keyboard when a photo is touched while an EditText
            // has focus. Returning false lets the same touch still reach the photo's click
            // listener.
            View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View view = getCurrentFocus();
                    if (view instanceof EditText) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // For each definition the slot's title, note and image are shown, and the star appears
            // only when isRequired is "1". For example, three definitions with only the second
            // required show slots 1–3 with a star on slot 2, and slots 4–12 stay hidden.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE,WORK_ORDER_BUSINESS_TYPE);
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
                    pictureImageViews[i].setOnTouchListener(hideKeyboardListener);
                }
            }
            // General UI Initialization
            binding.etOrganization.setText(workOrderInstallationDCU.orgName);
            binding.etTransformerNo.setText(workOrderInstallationDCU.transformerNo);
            binding.etOldDcuNo.setText(workOrderInstallationDCU.oldDCUNo);
            binding.etOldDcuType.setText(workOrderInstallationDCU.oldDCUType);
            binding.etOldSimNo.setText(workOrderInstallationDCU.oldSim);
            binding.etDcuNo.setText(workOrderInstallationDCU.newDCUNo);
            // Looks up the DCU number currently in the field. The answer arrives in the
            // getMeterSealDetail observer, which fills type, comm type and SIM and closes the
            // progress dialog opened here.
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (!binding.etDcuNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterOtherInfo(binding.etDcuNo.getText().toString(), AssetType.DCU.getCode());
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.dcu_no)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etDcuNo.requestFocus();
                                    }
                                });
                    }
                }
            });
            // Maps the stored newDCUType code back to its DictCode for display. An unknown code
            // leaves the field blank and dcuType null, so saveWorkOrder keeps the stored code.
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.newDCUType)) {
                DictCode dcuType = DictCodeRepository.getInstance().get(DictCode.DCUType,
                        this.workOrderInstallationDCU.newDCUType);
                if (dcuType != null) {
                    binding.tvDcuType.setText(dcuType.name);
                    this.dcuType = dcuType;
                }
            }
            // Shown as "longitude,latitude", the same order saveWorkOrder splits back. For
            // example, longitude 121.5 and latitude 31.2 display as "121.5,31.2".
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.longitude)
                    && StringUtils.isNotEmpty(this.workOrderInstallationDCU.latitude)) {
                binding.etLocation
                        .setText(this.workOrderInstallationDCU.longitude + "," + this.workOrderInstallationDCU.latitude);
            }
            // Restoring the comm type also sets the SIM field's enabled state and star, the same
            // way the chooser does. When the stored code is empty or unknown, neither branch runs
            // and the SIM field keeps its layout state.
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.newCommType)) {
                DictCode newCommType = DictCodeRepository.getInstance().get(DictCode.dcuCommType,
                        this.workOrderInstallationDCU.newCommType);
                if (newCommType != null) {
                    binding.tvNewCommType.setText(newCommType.name);
                    this.newCommType = newCommType;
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
            // The SIM text is restored even when the field was just disabled, so the stored value
            // stays visible and is saved back unchanged.
            binding.etSimNo.setText(workOrderInstallationDCU.newSim);
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.replaceReason)) {
                DictCode replaceReason = DictCodeRepository.getInstance().get(DictCode.DCUReplaceReason,
                        this.workOrderInstallationDCU.replaceReason);
                if (replaceReason != null) {
                    binding.tvReplaceReason.setText(replaceReason.name);
                    this.replaceReason = replaceReason;
                }
            }
            // Stored paths are restored into the slots their "<n>.jpg" file names give, or in
            // order when a name holds no slot, each decoded and cropped again for display.
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.pictures)) {
                String[] pictures = this.workOrderInstallationDCU.pictures.split(";");
                for (int i = 0; i < pictures.length; i++) {
                    int slot = PhotoFileUtils.pictureSlot(pictures[i], i, pictureImageViews.length);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], cropBitmap(pictures[i]), pictures[i]);
                }
            }
            // saveWorkOrder stores signatures as "left;right", writing the text "null" for an
            // empty side. A single path without ';' goes to the left when it ends with "1.png" and
            // to the right otherwise; for example ".../1.png" becomes ".../1.png;null". decodeFile
            // finds no file named "null", so that side shows the camera icon.
            if (StringUtils.isNotEmpty(this.workOrderInstallationDCU.signature)) {
                String signature = this.workOrderInstallationDCU.signature;
                if (!signature.contains(";")) {
                    if (signature.endsWith("1.png")) {
                        signature += ";null";
                    } else {
                        signature = "null;" + signature;
                    }
                }
                String[] signatures = signature.split(";");
                fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signatures[0]), signatures[0]);
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signatures[1]), signatures[1]);
            }
            // Adds the chosen material with the typed amount. The amount must have at most two
            // decimals, must not already be in the list, and must not exceed the quantity in
            // materialMap. For example, with quantity 10, "12.5" gives the max error, "3.255"
            // fails the format check and "3.25" is added.
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;

                    if (!binding.tvMaterial.getText().toString().isEmpty()
                            && !binding.etMaterial.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String
                                            .format(getString(R.string.incorrect_data_format), getString(R.string.material)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etMaterial.requestFocus();
                                        }
                                    });
                        } else {
                            // A material counts as a duplicate when its id, as a string, equals
                            // the selected DictCode code, which the materials observer built from
                            // the same id.
                            if (materialMap != null) {
                                for (MaterialDetail d : materialList) {
                                    if (String.valueOf(d.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(),
                                                getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // The object added to the list is the same instance held in
                                // materialMap, so setAmount also changes that map entry. When the
                                // map has no entry or no quantity, nothing is added and no message
                                // is shown.
                                MaterialDetail material = materialMap.get(materialType.code);
                                if (material != null && material.getQuantity() != null) {
                                    try {
                                        // A parse failure here shows the exception message. In
                                        // practice validateFormat has already rejected text that
                                        // BigDecimal cannot parse.
                                        double input = Double.parseDouble(binding.etMaterial.getText().toString());
                                        if (material.getQuantity() < input) {
                                            MessageDialog.warning(getSupportFragmentManager(),
                                                    getString(R.string.material_max_error), null);
                                            return;
                                        } else {
                                            Objects.requireNonNull(material)
                                                    .setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                            materialList.add(material);
                                            materialViewAdapter.notifyDataSetChanged();
                                        }
                                    } catch (NumberFormatException e) {
                                        MessageDialog.warning(getSupportFragmentManager(), e.getMessage(), null);
                                    }
                                }
                            }
                        }
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(),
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
            // The adapter is built after the listener is wired, but before any click can run, so
            // notifyDataSetChanged in the add handler always has an adapter to refresh.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A zero change duration stops notifyDataSetChanged from cross-fading the rows on each
            // add.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // labor add
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;

                    if (!binding.tvLabor.getText().toString().isEmpty()
                            && !binding.etLabor.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String
                                            .format(getString(R.string.incorrect_data_format), getString(R.string.labor)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etLabor.requestFocus();
                                        }
                                    });
                        } else {
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                for (Labor d : laborList) {
                                    if (d.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(),
                                                getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }
                                Labor labor = laborMap.get(laborType.code);
                                // requireNonNull throws NullPointerException when laborMap has no
                                // entry for the selected code. Otherwise the repository's Labor
                                // instance gets the typed amount and is appended as it is.
                                Objects.requireNonNull(labor).amount =
                                        Double.parseDouble(binding.etLabor.getText().toString());
                                laborList.add(labor);
                                laborViewAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(),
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
            // The labor adapter is set up the same way as the material list: it shares laborList
            // and has no change animation.
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            binding.etContractNo.setText(workOrderInstallationDCU.contractNo);
            binding.etNote.setText(workOrderInstallationDCU.notes);
            // A rejected order shows its reason both inline and in an error dialog. A submit error
            // reason is shown the same two ways, independently of the status.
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
            if (WorkOrderStatus.getByCode(workOrderInstallationDCU.status) == WorkOrderStatus.REJECT)
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason),
                        workOrderInstallationDCU.rejectReason, null);
            if (workOrderInstallationDCU.submitErrorReason != null && !workOrderInstallationDCU.submitErrorReason.isEmpty())
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason),
                        workOrderInstallationDCU.submitErrorReason, null);

            ////////////////////////////////////////
            // Register Activity Callback Functions
            ////////////////////////////////////////
            arlScanNewDcuNo = registerScanResult(binding.etDcuNo, true);
            binding.etDcuNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick())
                        return;
                    // When the camera permission is missing, the scanner is not opened here;
                    // onRequestPermissionsResult opens it for REQ_SCAN_NEW_DCU once the permission
                    // is granted.
                    if (!checkCameraPermission(REQ_SCAN_NEW_DCU))
                        return;
                    Intent intent = new Intent(DCUReplaceActivity.this, CaptureActivity.class);
                    arlScanNewDcuNo.launch(intent);
                }
            });

            // Opens the DCU type chooser, preselecting the current type. updateDcuType disables
            // this container once a lookup has fixed the type.
            binding.clDcuType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    List<DictCode> dictCodeList = DictCodeRepository.getInstance().list(DictCode.DCUType);
                    if (dictCodeList == null || dictCodeList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.dcu_type)), null);
                    } else {
                        SelectionDialog selectionDialog = new SelectionDialog(dictCodeList);
                        if (dictCodeList != null)
                            selectionDialog.select(dcuType);

                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                dcuType = (DictCode) selection.tag;
                                binding.tvDcuType.setText(dcuType.name);
                            }
                        });
                        selectionDialog.show(getSupportFragmentManager(), null);
                    }
                }
            });

            // The location icon calls getGPSValue, which asks for the location permission first if
            // needed. This listener has no quick-click guard.
            binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    getGPSValue();
                }
            });

            // Choosing a comm type switches the SIM field on or off: enabled with a star for the
            // gprsMark code, otherwise disabled and greyed.
            binding.clNewCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    List<DictCode> dictCodeList = DictCodeRepository.getInstance().list(DictCode.dcuCommType);
                    if (dictCodeList == null || dictCodeList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.comm_type)), null);
                    } else {
                        SelectionDialog selectionDialog = new SelectionDialog(dictCodeList);
                        if (newCommType != null)
                            selectionDialog.select(newCommType);

                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                newCommType = (DictCode) selection.tag;
                                binding.tvNewCommType.setText(newCommType.name);
                                if (null != newCommType && gprsMark.equals(newCommType.code)) {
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
                        selectionDialog.show(getSupportFragmentManager(), null);
                    }
                }
            });
            // The scan result only fills the old DCU field; no lookup runs for the old device.
            arlScanOldDcuNo = registerScanResult(binding.etOldDcuNo, false);
            binding.etOldDcuNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick())
                        return;
                    if (!checkCameraPermission(REQ_SCAN_OLD_DCU))
                        return;
                    Intent intent = new Intent(DCUReplaceActivity.this, CaptureActivity.class);
                    arlScanOldDcuNo.launch(intent);
                }
            });

            // Replace reason chooser. Its list comes from the DCUReplaceReason dictionary, and the
            // choice is stored as a DictCode code on save.
            binding.clReplaceReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<DictCode> dictCodeList = DictCodeRepository.getInstance()
                            .list(DictCode.DCUReplaceReason);
                    if (dictCodeList == null || dictCodeList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.replace_reason)), null);
                    } else {
                        SelectionDialog selectionDialog = new SelectionDialog(dictCodeList);
                        if (replaceReason != null)
                            selectionDialog.select(replaceReason);
                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                replaceReason = (DictCode) selection.tag;
                                binding.tvReplaceReason.setText(replaceReason.name);
                            }
                        });
                        selectionDialog.show(getSupportFragmentManager(), null);
                    }
                }
            });

            // The material list is materialTypes, which only the materials observer fills. Until
            // it arrives the chooser shows the empty-list message. Choosing a material shows its
            // unit and maximum quantity from materialMap.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    List<DictCode> dictCodeList = materialTypes;
                    if (dictCodeList == null || dictCodeList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                    } else {
                        SelectionDialog selectionDialog = new SelectionDialog(dictCodeList);
                        if (materialType != null)
                            selectionDialog.select(materialType);

                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                materialType = (DictCode) selection.tag;
                                binding.tvMaterial.setText(materialType.name);
                                MaterialDetail material = materialMap.get(materialType.code);
                                if (material != null) {
                                    binding.tvMaterialUnit.setText(String.format(" (%s)", material.getMeasurement()));
                                    binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), material.getQuantity()));
                                }
                            }
                        });
                        selectionDialog.show(getSupportFragmentManager(), null);
                    }
                }
            });

            // Labor choices come from LaborRepository's DictCodes, and the unit comes from a
            // freshly loaded laborMap entry for the chosen code.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    List<DictCode> dictCodeList = LaborRepository.getInstance().laborDictCode();
                    if (dictCodeList == null || dictCodeList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                    } else {
                        SelectionDialog selectionDialog = new SelectionDialog(dictCodeList);
                        if (laborType != null)
                            selectionDialog.select(laborType);

                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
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
                        selectionDialog.show(getSupportFragmentManager(), null);
                    }
                }
            });

            // Photos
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

            // A slot's tag is its only record of a stored photo. With a path, the tap opens the
            // full image in PhotoActivity; without one, it asks for the camera permission and
            // opens the camera/gallery chooser that writes "1.jpg".
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ONE))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(intent);
                    }
                }
            });
            // Deleting asks for confirmation and then resets only the view and tag through
            // fillPhoto; the file on disk is not removed here. The next save omits the slot.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });
            // Slot 2 follows slot 1. REQ_PICTURE_TWO, PICTURE_NO2 and arlPictureTwo must all stay
            // paired with ivPicture2, because the permission callback relaunches by request code.
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWO))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO2);
                        arlPictureTwo.launch(intent);
                    }
                }
            });
            binding.btnPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture2, binding.btnPicture2);
                }
            });

            // Slot 3 uses the same pairing rule. A mismatched request code would make
            // onRequestPermissionsResult write the photo's file or bitmap into another slot.
            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_THREE))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO3);
                        arlPictureThree.launch(intent);
                    }
                }
            });
            binding.btnPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture3, binding.btnPicture3);
                }
            });
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FOUR))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO4);
                        arlPictureFour.launch(intent);
                    }
                }
            });
            binding.btnPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture4, binding.btnPicture4);
                }
            });
            // Slot 5 writes "5.jpg". That file name lets pictureSlot put the photo back into this
            // slot even when earlier slots are empty.
            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_FIVE))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO5);
                        arlPictureFive.launch(intent);
                    }
                }
            });
            binding.btnPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture5, binding.btnPicture5);
                }
            });
            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SIX))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO6);
                        arlPictureSix.launch(intent);
                    }
                }
            });
            binding.btnPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture6, binding.btnPicture6);
                }
            });
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_SEVEN))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO7);
                        arlPictureSeven.launch(intent);
                    }
                }
            });
            binding.btnPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture7, binding.btnPicture7);
                }
            });
            // Slot 8 follows the same pattern; it is used only when pictureDefineList has at least
            // eight entries.
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_EIGHT))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO8);
                        arlPictureEight.launch(intent);
                    }
                }
            });
            binding.btnPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture8, binding.btnPicture8);
                }
            });
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_NINE))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO9);
                        arlPictureNine.launch(intent);
                    }
                }
            });
            binding.btnPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture9, binding.btnPicture9);
                }
            });
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TEN))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO10);
                        arlPictureTen.launch(intent);
                    }
                }
            });
            binding.btnPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture10, binding.btnPicture10);
                }
            });
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_ELEVEN))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO11);
                        arlPictureEleven.launch(intent);
                    }
                }
            });
            binding.btnPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture11, binding.btnPicture11);
                }
            });
            // Slot 12 is the last index of every picture array, so at most twelve picture
            // definitions can map to a view.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(DCUReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(REQ_PICTURE_TWELVE))
                            return;
                        Intent intent = initPictureIntent(PICTURE_NO12);
                        arlPictureTwelve.launch(intent);
                    }
                }
            });
            binding.btnPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });

            // The signature launchers are kept in local variables captured by the click lambdas.
            // They are still registered during onCreate, as the Activity Result API requires.
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;

                    // SignatureActivity receives who is signing, the work order id and the work
                    // order type. Its result extra "signPicPath" is read in
                    // registerSignatureResult.
                    Intent intent = new Intent(DCUReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", CUSTOMER_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType", INSTALLATION);
                    arlCustomerSignature.launch(intent);
                }
            });

            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick())
                        return;
                    Intent intent = new Intent(DCUReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                    intent.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intent.putExtra("workOrderType", INSTALLATION);
                    arlInstallationSiteSignature.launch(intent);
                }
            });

            // While the note has more lines than its maxLines, the parent is told not to intercept
            // touches, so dragging scrolls the note instead of the page. The block is lifted on
            // ACTION_UP, and returning false leaves normal editing intact.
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

            ////////////////////////////////////////
            // Register ViewModel Observers
            ////////////////////////////////////////
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            // Re-enables both buttons that the save dialogs disabled, whatever the outcome. On
            // success, a confirm closes the screen and a staging save stays open with a success
            // message. NotYetLogin gets its own login-expired text.
            vm.getUpdateInstallationDCUStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if (binding == null || resp == null)
                        return;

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
                        MessageDialog.success(getSupportFragmentManager(),
                                getString(R.string.staging_success), null);
                    }
                }
            });

            // Handles the device lookup started by the DCU button or the scan. An error
            // description containing "AMI-80002" leads to showErrorDialog. A result with a device
            // number fills DCU type, comm type and SIM; otherwise a not-found dialog appears.
            vm.getMeterSealDetail().observe(this, new Observer<GenericResponse<MeterSealDetail>>() {
                @Override
                public void onChanged(GenericResponse<MeterSealDetail> resp) {
                    try {
                        if (binding == null || resp == null)
                            return;

                        if (resp.status.errorCode != ErrorCode.Success) {
                            if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        // Clearing the stored lookup result matters because
                                        // LiveData hands its latest value to any new observer,
                                        // which would show the same dialog again.
                                        vm.clearGetMeterSealDetail();
                                    }
                                });
                            }
                            return;
                        }
                        if (resp.data != null && resp.data.getDeviceNo() != null) {
                            updateDcuType(resp.data.getDcuType());
                            updateCommType(resp.data.getCommType());
                            updateSIMNo(resp.data.getSimNo());

                        } else {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.dcu_not_found), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    vm.clearGetMeterSealDetail();
                                }
                            });
                        }
                        // Reached only on the success and not-found paths. On the error paths the
                        // progress dialog is closed when the user confirms the dialog.
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Builds materialMap and materialTypes from the fetched materials. For example, id 17
            // named "Cable" becomes key "17" and DictCode("17","Cable"). Collectors.toMap throws
            // on a duplicate id; the catch logs it and the previous map stays.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {
                    try {
                        if (binding == null || resp == null)
                            return;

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
                            materialMap = resp.data.stream().collect(Collectors.toMap(p -> String.valueOf(p.getId()), p -> p));
                            materialTypes = new ArrayList<>();
                            materialTypes.addAll(resp.data.stream().map(p -> new DictCode(String.valueOf(p.getId()), p.getMaterialName())).collect(Collectors.toList()));
                        } else {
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

            // Confirm validates with the full set of checks. After the dialog is accepted, the
            // button stays disabled until the save observer re-enables it, so a second tap cannot
            // send the order twice.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order),
                            new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.btnConfirm.setEnabled(false);
                                    saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                                }
                            });
                }
            });

            // Staging skips every isConfirm-gated check. A non-empty location must still pass
            // checkLocationValid, and the order is saved with the STORAGE status.
            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = false;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order),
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
     * Returns true only when checkPermission reports the camera as granted. Otherwise it either
     * requests the permission with reqCode or, when a rationale should be shown, only warns. Both
     * paths return false, so the caller stops and any relaunch comes from
     * onRequestPermissionsResult.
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
     * Builds a chooser: gallery pick as the main intent and camera capture as an extra option.
     * Both target "<photoNo>.jpg" in the work order's folder; for example, workId 42 and photoNo 5
     * give ".../installationDCU/42/5.jpg". The camera writes there through EXTRA_OUTPUT, and a
     * gallery pick is copied there by registerCameraResult. Returns null on any exception.
     */
    private Intent initPictureIntent(int photoNo) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/" + workOrderInstallationDCU.workId, photoNo + ".jpg");
            pictureFilePath = photoFile.getPath();
            // getUriForFile throws IllegalArgumentException when the file's directory is not
            // covered by the provider's path configuration. That exception lands in the catch
            // below.
            Uri photoURI = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            Intent pictureIntent = new Intent(Intent.ACTION_PICK);
            pictureIntent.setType("image/*");
            Intent chooserIntent = Intent.createChooser(pictureIntent, getString(R.string.pic_source));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
            return chooserIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return null;
        }
    }

    /**
     * Resets the slot only after the user confirms the delete dialog.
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
     * A null thumbnail marks the slot empty: the tag is cleared, the camera icon is shown and the
     * delete button is hidden. Validation and saving read only the tag.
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
     * Like fillPhoto, but with no delete button and CENTER_INSIDE in both branches, so a signature
     * is never stretched.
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
     * Decodes the stored file and center-crops it to 768×1024 for display. It returns null when
     * the file cannot be decoded, so fillPhoto then treats the slot as empty and the next save
     * drops that path.
     */
    private Bitmap cropBitmap(String pictureFilePath) {
        Bitmap bitmap = null;
        try {
            Bitmap originalBitmap = BitmapFactory.decodeFile(pictureFilePath);
            if (originalBitmap != null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(originalBitmap, 768, 1024);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return bitmap;
    }

    /**
     * Copies the scanner's "qrCode" extra into the field. When isRequest is set, it also opens the
     * progress dialog and starts the DCU lookup.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et, boolean isRequest) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), o -> {
            if (o == null || o.getResultCode() != RESULT_OK)
                return;

            String sCode = o.getData().getStringExtra("qrCode");
            et.setText(sCode);
            if (isRequest) {
                showProgressDialog();
                vm.searchMeterOtherInfo(sCode, AssetType.DCU.getCode());
            }
        });
    }

    /**
     * With no data URI the camera has already written pictureFilePath. With a URI, the picked
     * image is copied there first. The bitmap is then rotated by the file's EXIF orientation and
     * saved back over the same path, so the stored file is upright. A null bitmap shows the camera
     * warning.
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                activityResult -> {
                    if (activityResult.getResultCode() != RESULT_OK)
                        return;
                    try {
                        Bitmap bitmap = null;
                        Intent data = activityResult.getData();
                        //照相机有自己的保存地址，所以没有获取URI
                        if (data == null || data.getData() == null) {
                            bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        } else {
                            Uri takePhotoURI = data.getData();
                            //如果获取到了指定URI返回一个指定URI的Bitmap
                            ContentResolver resolver = this.getContentResolver();
                            PhotoFileUtils.copyPicture(resolver.openInputStream(takePhotoURI), pictureFilePath);
                            bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        }
                        if (bitmap == null) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        } else {
                            // The EXIF orientation is read from the file before saveBitmap
                            // rewrites it, so this line must stay before the save.
                            bitmap = PhotoFileUtils.rotateBitmap(bitmap, PhotoFileUtils.getExifOrientation(pictureFilePath));
                            PhotoFileUtils.saveBitmap(bitmap, pictureFilePath);
                            fillPhoto(iv, btn, PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024), pictureFilePath);
                        }
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                });
    }

    /**
     * Loads the file named by "signPicPath" into the given side. When it cannot be decoded,
     * fillSignature shows the camera icon and clears the tag.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), o -> {
            if (o == null || o.getResultCode() != RESULT_OK)
                return;

            String path = o.getData().getStringExtra("signPicPath");
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            fillSignature(iv, bitmap, path);
        });
    }

    /**
     * Accepts any text BigDecimal can parse with at most two decimal places. For example, "3.25"
     * (scale 2), "100" (scale 0) and "1E+3" (scale −3) pass, while "3.255" (scale 3) and "abc"
     * (throws) fail.
     */
    private boolean validateFormat(String material) {
        try {
            BigDecimal bg = new BigDecimal(material);
            int scale = bg.scale();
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
     * Runs the checks in form order and stops at the first failure, showing its dialog and
     * returning false. When all pass it returns the picture check. An exception is logged and also
     * falls through to the picture check.
     */
    private boolean validateWorkOrder() {
        try {
            if (binding.etOldDcuNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.old_dcu_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etOldDcuNo.requestFocus();
                            }
                        });
                return false;
            }
            // Allows only letters, digits, colon, dot and hyphen. For example, "8986-01" passes
            // and "89 86" fails on the space. The check applies only on confirm.
            if (!binding.etOldSimNo.getText().toString().isEmpty() && isConfirm
                    && !binding.etOldSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.old_sim_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etOldSimNo.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.etDcuNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.new_dcu_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etDcuNo.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.tvDcuType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.dcu_type)), null);
                return false;
            }
            if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.location)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLocation.requestFocus();
                            }
                        });
                return false;
            }
            // This is the only check that runs for staging too: a non-empty location must pass
            // checkLocationValid.
            if (StringUtils.isNotEmpty(binding.etLocation.getText().toString())
                    && !ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.location)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLocation.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.tvNewCommType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.comm_type)), null);
                return false;
            }
            // The SIM rules apply only while the selected comm type's code equals gprsMark, the
            // same case in which the SIM field is enabled.
            if (null != newCommType && gprsMark.equals(newCommType.code)) {
                if (binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), getString(R.string.SIM_no)),
                            new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etSimNo.requestFocus();
                                }
                            });
                    return false;
                }
                if (!binding.etSimNo.getText().toString().isEmpty() && isConfirm
                        && !binding.etSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.SIM_no)),
                            new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etSimNo.requestFocus();
                                }
                            });
                    return false;
                }
            }
            if (binding.tvReplaceReason.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(),
                        String.format(getString(R.string.not_empty), getString(R.string.replace_reason)), null);
                return false;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return onDynamicPictureValidate();
    }

    /**
     * True once the note has more lines than it can show. The touch listener in onCreate uses it
     * to decide whether to keep touches from the parent.
     */
    private boolean canVerticalScroll() {
        return binding.etNote.getLineCount() > binding.etNote.getMaxLines();
    }

    /**
     * Copies the whole form into workOrderInstallationDCU and hands it to the ViewModel; the
     * result comes back through getUpdateInstallationDCUStatus. Any exception is logged and the
     * update is not sent.
     */
    private void saveWorkOrder(String status) {
        try {
            this.workOrderInstallationDCU.status = status;
            this.workOrderInstallationDCU.orgName = binding.etOrganization.getText().toString();
            this.workOrderInstallationDCU.transformerNo = binding.etTransformerNo.getText().toString();
            this.workOrderInstallationDCU.newDCUNo = binding.etDcuNo.getText().toString();
            if (this.dcuType != null) {
                this.workOrderInstallationDCU.newDCUType = this.dcuType.code;
            }
            String location = binding.etLocation.getText().toString();
            if (StringUtils.isNotEmpty(location)) {
                // Index 0 is longitude and index 1 latitude, the order getGPSLatLgtValue writes. A
                // non-empty value without a comma throws at index 1, and the catch below means
                // nothing is sent.
                String[] locationString = location.split(",");
                this.workOrderInstallationDCU.longitude = locationString[0];
                this.workOrderInstallationDCU.latitude = locationString[1];
            }
            if (this.newCommType != null) {
                this.workOrderInstallationDCU.newCommType = this.newCommType.code;
            }
            this.workOrderInstallationDCU.newSim = binding.etSimNo.getText().toString();
            this.workOrderInstallationDCU.oldDCUNo = binding.etOldDcuNo.getText().toString();
            this.workOrderInstallationDCU.oldDCUType = binding.etOldDcuType.getText().toString();
            this.workOrderInstallationDCU.oldSim = binding.etOldSimNo.getText().toString();
            if (this.replaceReason != null) {
                this.workOrderInstallationDCU.replaceReason = this.replaceReason.code;
            }
            // Pictures come from getDynamicDisplayPicture. The signature joins both tags with ';',
            // and a null tag becomes the text "null", which onCreate reads back as an empty side.
            this.workOrderInstallationDCU.pictures = getDynamicDisplayPicture();
            this.workOrderInstallationDCU.signature = binding.ivSignatureLeft.getTag() + ";" + binding.ivSignatureRight.getTag();
            this.workOrderInstallationDCU.contractNo = binding.etContractNo.getText().toString();
            this.workOrderInstallationDCU.notes = binding.etNote.getText().toString();
            this.workOrderInstallationDCU.updateTime = new Date();
            this.workOrderInstallationDCU.installInfo = JsonHelper.toJson(installInformation);
            this.workOrderInstallationDCU.materials = JsonHelper.toJson(materialList);
            this.workOrderInstallationDCU.labors = JsonHelper.toJson(laborList);
            vm.updateDCUInstallationWorkOrder(this.workOrderInstallationDCU);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Clears the field when the lookup returns no SIM, so a previous device's SIM is not kept.
     */
    private void updateSIMNo(String strSIMNo) {
        if (StringUtils.isNotEmpty(strSIMNo)) {
            binding.etSimNo.setText(strSIMNo);
        } else {
            binding.etSimNo.setText("");
        }
    }

    /**
     * The lookup returns a type name, so it is matched with getByName. A match fixes the type: the
     * chooser is disabled and the text is greyed. No match or an empty name reopens the chooser
     * and clears dcuType.
     */
    private void updateDcuType(String strDcuType) {
        if (StringUtils.isNotEmpty(strDcuType)) {
            DictCode dcuType = DictCodeRepository.getInstance().getByName(DictCode.DCUType, strDcuType);
            if (dcuType != null) {
                binding.clDcuType.setEnabled(false);
                binding.tvDcuType.setText(dcuType.name);
                binding.tvDcuType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                this.dcuType = dcuType;
            } else {
                binding.clDcuType.setEnabled(true);
                binding.tvDcuType.setText("");
                binding.tvDcuType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                this.dcuType = null;
            }
        } else {
            binding.clDcuType.setEnabled(true);
            binding.tvDcuType.setText("");
            binding.tvDcuType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            this.dcuType = null;
        }
    }

    /**
     * Like updateDcuType, but a matched comm type also sets the SIM field by gprsMark. No match
     * leaves the SIM field enabled with no star, and validateWorkOrder then skips the SIM checks
     * because newCommType is null.
     */
    private void updateCommType(String strCommType) {
        if (StringUtils.isNotEmpty(strCommType)) {
            DictCode commType = DictCodeRepository.getInstance().getByName(DictCode.dcuCommType, strCommType);
            if (commType != null) {
                binding.clNewCommType.setEnabled(false);
                binding.tvNewCommType.setText(commType.name);
                binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                this.newCommType = commType;
                if (gprsMark.equals(this.newCommType.code)) {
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
                this.newCommType = null;
                binding.tvSimStar.setVisibility(View.GONE);
                binding.etSimNo.setEnabled(true);
                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
            }
        } else {
            binding.clNewCommType.setEnabled(true);
            binding.tvNewCommType.setText("");
            binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            this.newCommType = null;
            binding.tvSimStar.setVisibility(View.GONE);
            binding.etSimNo.setEnabled(true);
            binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Without the location permission it only makes the request; onRequestPermissionsResult reads
     * the location after the permission is granted.
     */
    private void getGPSValue() {
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
            return;
        }
        getGPSLatLgtValue();
    }

    /**
     * Uses the bound service's current location when it has one. Otherwise it falls back to the
     * work order's stored coordinates, or warns and leaves the field empty. Locale.US keeps '.' as
     * the decimal point so split(",") in saveWorkOrder finds two parts; for example, longitude
     * 121.4737 and latitude 31.2304 give "121.473700,31.230400".
     */
    @SuppressLint("MissingPermission")
    private void getGPSLatLgtValue() {
        try {
            Location gpsMonitorVal = null;
            if (gpsMonitoringService != null) {
                gpsMonitorVal = gpsMonitoringService.getLocation();
            }

            if (gpsMonitorVal == null) {
                // Fall back to the location already stored on the work order
                StringBuffer stringBuffer = new StringBuffer();
                // Focus is turned off while the fallback runs and turned back on either right
                // away, when stored coordinates exist, or when the failure warning is confirmed.
                binding.etLocation.setFocusable(false);
                binding.etLocation.setFocusableInTouchMode(false);
                if (workOrderInstallationDCU != null && !TextUtils.isEmpty(workOrderInstallationDCU.longitude)
                        && !TextUtils.isEmpty(workOrderInstallationDCU.latitude)) {
                    stringBuffer.append(workOrderInstallationDCU.longitude).append(",")
                            .append(workOrderInstallationDCU.latitude);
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
                binding.etLocation.setText(stringBuffer);
            } else {
                binding.etLocation.setText(String.format(Locale.US, "%.6f,%.6f", gpsMonitorVal.getLongitude(), gpsMonitorVal.getLatitude()));
            }

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Continues the action that asked for the permission. Location leads to reading the GPS; scan
     * and picture codes relaunch their launcher once showMessageDialog confirms the camera is
     * granted. Each picture case calls initPictureIntent again, which resets pictureFilePath for
     * that slot.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION:
                if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                    return;
                }
                getGPSLatLgtValue();
                break;
            case REQ_SCAN_NEW_DCU:
                if (showMessageDialog())
                    return;
                arlScanNewDcuNo.launch(new Intent(DCUReplaceActivity.this, CaptureActivity.class));
                break;
            case REQ_SCAN_OLD_DCU:
                if (showMessageDialog())
                    return;

                arlScanOldDcuNo.launch(new Intent(DCUReplaceActivity.this, CaptureActivity.class));
                break;
            case REQ_PICTURE_ONE: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(intent);
                break;
            }
            case REQ_PICTURE_TWO: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(intent);
                break;
            }
            case REQ_PICTURE_THREE: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(intent);
                break;
            }
            case REQ_PICTURE_FOUR: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(intent);
                break;
            }
            case REQ_PICTURE_FIVE: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(intent);
                break;
            }
            case REQ_PICTURE_SIX: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(intent);
                break;
            }
            case REQ_PICTURE_SEVEN: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(intent);
                break;
            }
            case REQ_PICTURE_EIGHT: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(intent);
                break;
            }
            case REQ_PICTURE_NINE: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(intent);
                break;
            }
            case REQ_PICTURE_TEN: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(intent);
                break;
            }
            case REQ_PICTURE_ELEVEN: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(intent);
                break;
            }
            case REQ_PICTURE_TWELVE: {
                if (showMessageDialog())
                    return;

                Intent intent = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(intent);
                break;
            }
        }
    }

    /**
     * Returns true, after warning, when the camera is still not granted after the request. The
     * relaunch cases then stop.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * Walks the defined slots in order and warns about the first required one with no stored path,
     * using the label picture1…picture12 by index. For example, with slot 2 required and empty,
     * the warning names picture2. Staging passes because isConfirm is false.
     */
    public boolean onDynamicPictureValidate() {
        String[] description = {
                getString(R.string.picture1), getString(R.string.picture2), getString(R.string.picture3),
                getString(R.string.picture4), getString(R.string.picture5), getString(R.string.picture6),
                getString(R.string.picture7), getString(R.string.picture8), getString(R.string.picture9),
                getString(R.string.picture10), getString(R.string.picture11), getString(R.string.picture12)
        };
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                PictureDefine pictureDefine = pictureDefineList.get(i);
                if ("1".equals(pictureDefine.isRequired) && StringUtils.isEmpty((String) pictureImageViews[i].getTag()) && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(),
                            String.format(getString(R.string.not_empty), description[i]), null);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the non-empty tags of the defined slots with ';' and trims the trailing separator. For
     * example, photos only in slots 1 and 3 give "…/1.jpg;…/3.jpg". With no photos it returns an
     * empty string.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder pictures = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String imageTag = (String) pictureImageViews[i].getTag();
                    if (imageTag != null && !imageTag.isEmpty()) {
                        pictures.append(imageTag).append(";");
                    }
                }
            }
            if (pictures.length() > 0 && pictures.charAt(pictures.length() - 1) == ';') {
                pictures.setLength(pictures.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return pictures.toString();
    }

    /**
     * The isAdded check stops the same dialog fragment from being shown twice when lookups
     * overlap.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog == null)
                progressDialog = new WaitingDialog(CommunicationType.Cloud);

            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Closes the dialog only when it is visible, then drops the reference so the next show creates
     * a new one.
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
     * Shown when a response description contains "AMI-80002". Confirming closes the progress
     * dialog, logs out through AccountViewModel, finishes every activity in the task with
     * finishAffinity and opens LoginActivity.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset),
                new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        cancelProgressDialog();
                        AccountViewModel accountVM = new ViewModelProvider(DCUReplaceActivity.this).get(AccountViewModel.class);
                        accountVM.logout();
                        finishAffinity();
                        startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
                    }
                });
    }

    /**
     * Binds on every start. BIND_AUTO_CREATE creates the service if needed, and
     * gpsMonitoringService is set only once conn is connected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent serviceIntent = new Intent(this, GPSMonitoringService.class);
        // Bind the GPS service
        isServiceBound = bindService(serviceIntent, conn, BIND_AUTO_CREATE);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds whenever onStart bound the service.
        if (isServiceBound) {
            unbindService(conn);
            isServiceBound = false;
        }
    }

    /**
     * Until onServiceConnected runs, or after a disconnect, gpsMonitoringService is null, and
     * getGPSLatLgtValue falls back to the stored coordinates.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSMonitoringService.MyGPSBinder binder = (GPSMonitoringService.MyGPSBinder) service;
            gpsMonitoringService = binder.getGPSServiceHandler();
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            gpsMonitoringService = null;
        }
    };

    /**
     * onBackButtonClick sets RESULT_OK and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Always returns RESULT_OK with an empty intent, whether or not anything was saved, so the
     * caller cannot tell a save from a plain exit.
     */
    public void onBackButtonClick() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
