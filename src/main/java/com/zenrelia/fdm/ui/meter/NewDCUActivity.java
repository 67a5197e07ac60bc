/*
 * Edits one DCU installation work order that arrives as JSON in the "workOrder" intent extra, and
 * saves it back through WorkOrderViewModel with either a submit or a staging status. onCreate
 * parses the order and copies its fields into the views. It then wires pickers, up to twelve photo
 * slots, two signatures and the material and labor lists, and registers LiveData observers whose
 * results drive dialogs and field locking. On save, saveWorkOrder reads every view back into the
 * same object and serializes the lists to JSON, and the update observer then finishes the screen
 * or reports the outcome. Shared fields link these steps: isConfirm sets how strict validation is,
 * pictureFilePath says where a returned image is written, and each image view's tag holds its file
 * path; a GPS service bound between onStart and onStop supplies coordinates for the location
 * field.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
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
import com.zenrelia.fdm.databinding.ActivityNewDcuBinding;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Helpers used here without a definition, such as ignoreQuickClick and checkPermission, are
 * inherited from BaseActivity. All wiring happens in onCreate: every launcher, listener and
 * observer is created there, so later callbacks can rely on them once onCreate has returned
 * normally.
 */
public class NewDCUActivity extends BaseActivity {

    /**
     * Log tag used only when building the photo chooser fails; other failures in this class go
     * through Logger instead.
     */
    private static final String TAG = "NewDCUActivity";
    /**
     * Inflated in onCreate only after the work order has been parsed; the observers test it for
     * null before touching any view.
     */
    private ActivityNewDcuBinding binding;
    /**
     * These five arrays are parallel: index i of each refers to photo slot i + 1. The same index i
     * also addresses pictureDefineList, so the slot order in the arrays must match the order of
     * the picture definitions.
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;
    /**
     * Created lazily by showProgressDialog and set back to null by cancelProgressDialog, so each
     * wait that follows a close gets a fresh dialog.
     */
    private WaitingDialog progressDialog;
    /**
     * Assigned near the end of onCreate. The click handlers and activity-result callbacks that
     * call it can only run after onCreate has returned, so they see it set.
     */
    private WorkOrderViewModel vm;
    /**
     * Request codes for the camera permission prompt. The code that needs the camera passes one to
     * requestPermissions, and onRequestPermissionsResult switches on it to resume that exact
     * action. They must stay distinct from each other and from REQUEST_CODE_ACCESS_FINE_LOCATION.
     */
    private final int REQ_SCAN_NEW_DCU = 8001;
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
     * Launchers must be registered while the activity is being created, before it reaches STARTED.
     * That is why all of them are assigned in onCreate rather than on the first click.
     */
    private ActivityResultLauncher arlScanNewDcuNo;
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
     * The order being edited. onCreate reads it throughout and saveWorkOrder mutates it in place,
     * so the "workOrder" extra is a precondition. If the extra is absent, the first dereference
     * throws and the outer catch in onCreate leaves the rest of setup undone.
     */
    private WorkOrderInstallationDCU workOrderInstallationDCU;
    /**
     * Currently selected dictionary entries. saveWorkOrder writes dcuType and commType into the
     * order only when they are not null, so a cleared selection leaves the order's previous codes
     * in place.
     */
    private DictCode dcuType;
    private DictCode commType;
    private DictCode materialType;
    /**
     * Comm type code for which the SIM number field is enabled, starred and required on submit.
     * Any other selected comm type disables the field.
     */
    private String gprsMark = "01";
    private DictCode laborType;
    /**
     * Parsed from the order's installInfo JSON and replaced by an empty object when parsing yields
     * null. saveWorkOrder serializes it back into installInfo.
     */
    private InstallInformation installInformation;
    /**
     * Target file of the photo currently being taken or picked. initPictureIntent sets it and the
     * camera result callback reads it, so the callback always writes to the file chosen by the
     * most recent initPictureIntent call.
     */
    private String pictureFilePath;
    /**
     * Slot numbers. Each becomes the photo's file name, so slot 3 is saved as "3.jpg" in the
     * order's picture directory.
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
     * Set when the service connection delivers its binder and cleared on disconnect.
     * getGPSLatLgtValue treats null the same as having no location.
     */
    private GPSMonitoringService gpsMonitoringService;
    private boolean isServiceBound = false;
    /**
     * Request code for the location prompt. It shares the switch in onRequestPermissionsResult
     * with the camera codes.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;
    /**
     * True for submit and false for staging. The two save buttons set it before validation. It
     * relaxes validateWorkOrder and onDynamicPictureValidate when staging, and it decides whether
     * a successful update closes the screen.
     */
    private Boolean isConfirm = true;
    /**
     * These are passed to SignatureActivity: the two sign values go as "signatureObject" to name
     * the signer for the left or right view, and INSTALLATION goes as "workOrderType".
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installationDCU";
    /**
     * Picture definitions for this work order type. Entry i configures slot i + 1, so the list may
     * hold at most twelve entries; a longer list would index past the view arrays.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * The materials observer fills these two together. The map keys are material ids as strings,
     * and each DictCode in materialTypes carries the same string as its code, so a picked type
     * looks up its detail directly. Both stay null until that observer succeeds.
     */
    private Map<String, MaterialDetail> materialMap;
    private List<DictCode> materialTypes;
    private MaterialViewAdapter materialViewAdapter;
    /**
     * Reloaded from LaborRepository whenever a labor is picked or added, so it reflects the
     * repository contents at that moment.
     */
    private Map<String, Labor> laborMap;
    private LaborViewAdapter laborViewAdapter;
    /**
     * Type and business-type codes passed to PictureDefineRepository to fetch the photo
     * definitions for this screen.
     */
    private String WORK_ORDER_TYPE = "03";
    private String WORK_ORDER_BUSINESS_TYPE = "01";
    private boolean isTransformerExist = false;
    /**
     * Default empty lists. onCreate replaces them with the order's stored JSON before the adapters
     * are created, so the adapters are built over the replaced lists. saveWorkOrder serializes
     * them back.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    private List<Labor> laborList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup is wrapped so that an exception is logged rather than crashing. Every
        // step after the failing one is then skipped, which leaves the later views without
        // listeners.
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();

            // The order and its nested installInfo are both JSON strings, so the order is parsed
            // first and its installInfo field second.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallationDCU = JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallationDCU.class);
                installInformation = JsonHelper.fromJson(workOrderInstallationDCU.installInfo, InstallInformation.class);
            }
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }
            // Stored materials and labor are JSON arrays. When the stored text is empty, the
            // default empty lists are kept.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.materials)) {
                materialList = JsonHelper.toList(workOrderInstallationDCU.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.labors)) {
                laborList = JsonHelper.toList(workOrderInstallationDCU.labors, Labor.class);
            }
            // The view binding is created only after the order is parsed; every view reference
            // below goes through it.
            binding = ActivityNewDcuBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Slot views are collected in slot order so that loops can address slot i + 1 by index
            // i.
            pictureImageViews = new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3, binding.ivPicture4,
                    binding.ivPicture5, binding.ivPicture6, binding.ivPicture7, binding.ivPicture8, binding.ivPicture9, binding.ivPicture10,
                    binding.ivPicture11, binding.ivPicture12};
            pictureImageButtons = new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3, binding.btnPicture4,
                    binding.btnPicture5, binding.btnPicture6, binding.btnPicture7, binding.btnPicture8, binding.btnPicture9,
                    binding.btnPicture10, binding.btnPicture11, binding.btnPicture12};

            pictureNoteTextViews = new TextView[]{binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note, binding.tvPicture4Note,
                    binding.tvPicture5Note, binding.tvPicture6Note, binding.tvPicture7Note, binding.tvPicture8Note,
                    binding.tvPicture9Note, binding.tvPicture10Note, binding.tvPicture11Note, binding.tvPicture12Note};
            pictureStarTextViews = new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star, binding.tvPicture4Star,
                    binding.tvPicture5Star, binding.tvPicture6Star, binding.tvPicture7Star, binding.tvPicture8Star,
                    binding.tvPicture9Star, binding.tvPicture10Star, binding.tvPicture11Star, binding.tvPicture12Star};
            pictureTextViews = new TextView[]{binding.tvPicture1, binding.tvPicture2, binding.tvPicture3, binding.tvPicture4,
                    binding.tvPicture5, binding.tvPicture6, binding.tvPicture7, binding.tvPicture8, binding.tvPicture9,
                    binding.tvPicture10, binding.tvPicture11, binding.tvPicture12};

            binding.toolbar.setTitle(getString(R.string.new_dcu));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow behaves like back: it returns RESULT_OK and finishes without
            // saving.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });
            // Touching a picture view clears focus from any EditText and hides the keyboard.
            // Returning false lets the touch continue, so the view's click listener still fires.
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View currentFocusedView = getCurrentFocus();
                    if (currentFocusedView instanceof EditText) {
                        currentFocusedView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // Only the first pictureDefineList.size() slots are made visible here. Each gets its
            // description as a note, plus a star when isRequired is "1". Validation and
            // getDynamicDisplayPicture use the same index later.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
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

            // Text fields are prefilled straight from the order. saveWorkOrder reads the same
            // fields back, so edits made here are kept on save.
            binding.etOrganization.setText(workOrderInstallationDCU.orgName);
            binding.etTransformerNo.setText(workOrderInstallationDCU.transformerNo);
            binding.etDcuNo.setText(workOrderInstallationDCU.newDCUNo);


            // Looks up the typed DCU number and shows the wait dialog. cancelProgressDialog, which
            // closes that dialog, is called only from the observers below and from
            // showErrorDialog.
            binding.btnDcu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // An empty number shows a warning and returns focus to the field instead of
                    // querying.
                    if (!binding.etDcuNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterOtherInfo(binding.etDcuNo.getText().toString(), AssetType.DCU.getCode());
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_no)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etDcuNo.requestFocus();
                                    }
                                });
                    }
                }
            });

            // The order stores the DCU type as a dictionary code, which is resolved to an entry to
            // show its name. An unknown code leaves both the label and dcuType empty.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.newDCUType)) {
                DictCode dictCodeDcuType = DictCodeRepository.getInstance().get(DictCode.DCUType, workOrderInstallationDCU.newDCUType);
                if (dictCodeDcuType != null) {
                    binding.tvDcuType.setText(dictCodeDcuType.name);
                    dcuType = dictCodeDcuType;
                }
            }
            // Location is shown as "longitude,latitude", for example "12.345678,45.678901", and
            // saveWorkOrder splits it back on the comma. Both parts must be stored, otherwise the
            // field stays empty.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.longitude) && StringUtils.isNotEmpty(workOrderInstallationDCU.latitude)) {
                binding.etLocation.setText(workOrderInstallationDCU.longitude + "," + workOrderInstallationDCU.latitude);
            }

            // Restoring the comm type also restores the SIM field state. For gprsMark the field is
            // enabled and starred; otherwise it is disabled with the grey background. The SIM text
            // is set afterwards regardless of that state.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.commType)) {
                DictCode dictCodeCommType = DictCodeRepository.getInstance().get(DictCode.dcuCommType, workOrderInstallationDCU.commType);
                if (dictCodeCommType != null) {
                    binding.tvCommType.setText(dictCodeCommType.name);
                    commType = dictCodeCommType;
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
            binding.etSimNo.setText(workOrderInstallationDCU.newSim);

            // Stored pictures are a ";"-joined list of paths. getDynamicDisplayPicture drops empty
            // slots when saving, so each path is restored into the slot named by its file, for
            // example "3.jpg" into slot 3. A path that no longer decodes leaves its slot empty.
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.pictures)) {
                String[] pictures = workOrderInstallationDCU.pictures.split(";");
                for (int i = 0; i < pictures.length; i++) {
                    int slot = PhotoFileUtils.pictureSlot(pictures[i], i, pictureImageViews.length);
                    // Besides showing the empty icon, a null bitmap from cropBitmap clears the
                    // slot's tag, so the next save no longer lists that path.
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], cropBitmap(pictures[i]), pictures[i]);
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallationDCU.signature)) {
                String signature = workOrderInstallationDCU.signature;
                // A single stored signature is padded so that both the left and right slots exist
                if (!signature.contains(";")) {
                    // The path ending in "1.png" is placed on the left. For example,
                    // "<path>/1.png" becomes "<path>/1.png;null" and fills only the left view,
                    // while any other single path fills only the right view.
                    if (signature.endsWith("1.png")) {
                        signature = signature + ";" + null;
                    } else {
                        signature = null + ";" + signature;
                    }
                }
                // After padding there are two parts: index 0 goes to the left view and index 1 to
                // the right, the same order saveWorkOrder writes them in.
                String[] signatures = signature.split(";");
                fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signatures[0]), signatures[0]);
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signatures[1]), signatures[1]);
            }

            // Adds the chosen material with the typed amount. A picked type and an amount are both
            // required. The amount must have at most two decimals and may not exceed the stock
            // quantity.
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (!binding.tvMaterial.getText().toString().isEmpty() && !binding.etMaterial.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.material)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etMaterial.requestFocus();
                                        }
                                    });
                        } else {
                            // Until the materials observer has filled materialMap, nothing is
                            // added and no message is shown.
                            if (materialMap != null) {
                                // A material already in the list is rejected by comparing its id,
                                // as a string, with the picked type's code, so each material
                                // appears at most once.
                                for (MaterialDetail materialDetail : materialList) {
                                    if (String.valueOf(materialDetail.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // The instance taken from materialMap is the one added, so its
                                // amount is set on the same object the map holds. A material whose
                                // quantity is null is silently not added.
                                MaterialDetail materialDetail = materialMap.get(materialType.code);
                                if (materialDetail != null && materialDetail.getQuantity() != null) {
                                    try {
                                        // The amount is capped by the stock quantity. With a
                                        // quantity of 5.0, "5" is accepted and "5.5" shows the
                                        // over-maximum warning.
                                        double inputQuantity = Double.parseDouble(binding.etMaterial.getText().toString());
                                        if (materialDetail.getQuantity() < inputQuantity) {
                                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.material_max_error), null);
                                            return;
                                        }
                                        Objects.requireNonNull(materialDetail).setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                        materialList.add(materialDetail);
                                        materialViewAdapter.notifyDataSetChanged();
                                    } catch (NumberFormatException e) {
                                        MessageDialog.warning(getSupportFragmentManager(), e.getMessage(), null);
                                    }
                                }
                            }
                        }
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.material)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMaterial.requestFocus();
                                    }
                                });
                    }
                }
            });

            // The adapter is created after the add button's listener is set but before any click
            // can run, so materialViewAdapter is set inside that listener. A zero change duration
            // removes the fade when an item is updated in place.
            materialViewAdapter = new MaterialViewAdapter(NewDCUActivity.this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(NewDCUActivity.this));
            binding.rvMaterial.setHasFixedSize(false);
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // Adds the chosen labor with its amount. Unlike materials there is no upper limit, and
            // the entry comes from LaborRepository rather than from an observer.
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (!binding.tvLabor.getText().toString().isEmpty() && !binding.etLabor.getText().toString().isEmpty()) {

                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etLabor.requestFocus();
                                        }
                                    });
                        } else {
                            // laborMap is reloaded before each add, so the added entry is taken
                            // from the current repository contents.
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                for (Labor labor : laborList) {
                                    // Duplicates are detected by laborCode against the picked
                                    // labor's code, so each labor appears at most once.
                                    if (labor.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }
                                Labor labor = laborMap.get(laborType.code);
                                // Objects.requireNonNull turns a code missing from laborMap into a
                                // NullPointerException instead of adding a null entry.
                                Objects.requireNonNull(labor).amount = Double.parseDouble(binding.etLabor.getText().toString());
                                laborList.add(labor);
                                laborViewAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.labor)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etLabor.requestFocus();
                                    }
                                });
                    }
                }
            });
            laborViewAdapter = new LaborViewAdapter(NewDCUActivity.this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(NewDCUActivity.this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            binding.etContractNo.setText(workOrderInstallationDCU.contractNo);
            binding.etNote.setText(workOrderInstallationDCU.notes);
            // A rejected order shows its reason inline here and again in an error dialog on
            // opening. A stored submit error reason is handled the same way just below.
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
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason), workOrderInstallationDCU.rejectReason, null);
            }
            if (workOrderInstallationDCU.submitErrorReason != null && !workOrderInstallationDCU.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason), workOrderInstallationDCU.submitErrorReason, null);
            }

            // A successful scan writes the code into the DCU number field and starts the same
            // lookup as the search button.
            arlScanNewDcuNo = registerScanResult(binding.etDcuNo);

            // The scan icon at the end of the DCU number field. Without camera permission, the
            // request is made with REQ_SCAN_NEW_DCU, and onRequestPermissionsResult starts the
            // scan once permission is granted.
            binding.etDcuNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(REQ_SCAN_NEW_DCU)) return;
                    Intent intent = new Intent(NewDCUActivity.this, CaptureActivity.class);
                    arlScanNewDcuNo.launch(intent);
                }
            });

            // Opens a picker over the DCU type dictionary with the current choice preselected.
            // After updateDcuType has filled the type from a lookup, this container is disabled
            // and no longer receives clicks.
            binding.clDcuType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dcuTypes = DictCodeRepository.getInstance().list(DictCode.DCUType);
                    if (dcuTypes == null || dcuTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.dcu_type)), null);
                        return;
                    }

                    SelectionDialog dlgTransformerType = new SelectionDialog(dcuTypes);
                    if (dcuTypes != null) {
                        dlgTransformerType.select(dcuType);
                    }
                    dlgTransformerType.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            dcuType = (DictCode) selection.tag;
                            binding.tvDcuType.setText(dcuType.name);
                        }
                    });
                    dlgTransformerType.show(getSupportFragmentManager(), null);
                }
            });

            // Tapping the location icon fills the field from GPS, asking for fine location
            // permission first when needed.
            binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    getGPSValue();
                }
            });

            // Comm type picker. Confirming a selection re-applies the SIM field state, enabling
            // and starring the field only for gprsMark.
            binding.clCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> commTypes = DictCodeRepository.getInstance().list(DictCode.dcuCommType);
                    if (commTypes == null || commTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.comm_type)), null);
                        return;
                    }

                    SelectionDialog dlgTransformerType = new SelectionDialog(commTypes);
                    if (commType != null) {
                        dlgTransformerType.select(commType);
                    }
                    dlgTransformerType.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            commType = (DictCode) selection.tag;
                            binding.tvCommType.setText(commType.name);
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
                    dlgTransformerType.show(getSupportFragmentManager(), null);
                }
            });

            // Material picker fed by materialTypes. Confirming a type shows, from the matching
            // materialMap detail, the unit in parentheses and the stock maximum.
            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Before the materials observer has succeeded, materialTypes is null and the
                    // empty message is shown instead.
                    if (materialTypes == null || materialTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.material)), null);
                        return;
                    }
                    SelectionDialog dialog = new SelectionDialog(materialTypes);
                    if (materialType != null) {
                        dialog.select(materialType);
                    }
                    dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            materialType = (DictCode) selection.tag;
                            binding.tvMaterial.setText(materialType.name);
                            // The materials observer fills materialMap in the same step as
                            // materialTypes, so the map is set whenever this dialog had entries to
                            // show.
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

            // Labor picker over the repository's labor dictionary. Confirming a labor also shows
            // its unit when laborMap contains the code.
            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> laborTypes = LaborRepository.getInstance().laborDictCode();
                    if (laborTypes == null || laborTypes.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.labor)), null);
                        return;
                    }

                    SelectionDialog dlgLabor = new SelectionDialog(laborTypes);
                    if (laborType != null) {
                        dlgLabor.select(laborType);
                    }
                    dlgLabor.setSelectListener(new SelectionDialog.OnConfirmListener() {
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
                    dlgLabor.show(getSupportFragmentManager(), null);
                }
            });

            // One camera-result launcher per slot, each bound to that slot's image view and delete
            // button so the returned photo lands in the right place.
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

            // The same click logic is repeated for each of the twelve slots. A slot whose tag
            // holds a path opens the photo viewer. An empty slot asks for camera permission, then
            // builds the chooser, which points pictureFilePath at this slot's file, and launches
            // it.
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(photoIntent);
                    } else {
                        // If permission is missing, the request is made with this slot's code, and
                        // onRequestPermissionsResult relaunches the chooser for the same slot once
                        // permission is granted.
                        if (!checkCameraPermission(REQ_PICTURE_ONE)) return;

                        // initPictureIntent must run immediately before launch, because the result
                        // callback reads the pictureFilePath it sets.
                        Intent intent = initPictureIntent(PICTURE_NO1);
                        arlPictureOne.launch(intent);
                    }
                }
            });
            // The delete button is visible only for a filled slot. It asks for confirmation and
            // then empties the slot.
            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture1, binding.btnPicture1);
                }
            });
            binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture2, binding.btnPicture2);
                }
            });
            binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture3, binding.btnPicture3);
                }
            });
            binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture4, binding.btnPicture4);
                }
            });
            binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture5, binding.btnPicture5);
                }
            });
            binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture6, binding.btnPicture6);
                }
            });
            binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture7, binding.btnPicture7);
                }
            });
            binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture8, binding.btnPicture8);
                }
            });
            binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture9, binding.btnPicture9);
                }
            });
            binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture10, binding.btnPicture10);
                }
            });
            binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture11, binding.btnPicture11);
                }
            });
            // Slot twelve is the last one. Its request code, slot number and launcher must stay
            // paired here and in onRequestPermissionsResult.
            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent photoIntent = new Intent(NewDCUActivity.this, PhotoActivity.class);
                        photoIntent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(photoIntent);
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
                    if (ignoreQuickClick()) {
                        return;
                    }
                    clearPhoto(binding.ivPicture12, binding.btnPicture12);
                }
            });

            // Signature launchers are local variables captured by the click listeners. Each result
            // is written into the view the launcher was registered with: left for the customer,
            // right for the installation site.
            ActivityResultLauncher resultLauncherCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // SignatureActivity receives the signer, the work order id and the order type.
                    // registerSignatureResult reads its result as the "signPicPath" extra.
                    Intent intentSign = new Intent(NewDCUActivity.this, SignatureActivity.class);
                    intentSign.putExtra("signatureObject", CUSTOMER_SIGN);
                    intentSign.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intentSign.putExtra("workOrderType", INSTALLATION);
                    resultLauncherCustomerSignature.launch(intentSign);
                }
            });
            ActivityResultLauncher resultLauncherInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent intentSign = new Intent(NewDCUActivity.this, SignatureActivity.class);
                    intentSign.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                    intentSign.putExtra("workOrderId", workOrderInstallationDCU.workId);
                    intentSign.putExtra("workOrderType", INSTALLATION);
                    resultLauncherInstallationSiteSignature.launch(intentSign);
                }
            });

            // When the notes hold more lines than they can show, the parent is told not to
            // intercept the gesture, so the text scrolls instead of the page; interception is
            // allowed again on ACTION_UP. Returning false keeps normal editing touches working.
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

            // The view model is obtained after the listeners are set. This is fine because none of
            // those listeners can run before onCreate returns.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            // Result of saveWorkOrder. Both save buttons are re-enabled first, since the confirm
            // handlers disable them. On success a submit closes the screen, while a staging save
            // stays open with a message. Failures show the login-expired text or the status
            // message.
            vm.getUpdateInstallationDCUStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> resp) {
                    if (binding == null || resp == null) return;

                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);

                    if (resp.status.errorCode == ErrorCode.Success) {
                        if (isConfirm) {
                            onBackButtonClick();
                        } else {
                            MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                        }
                    } else {
                        if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                        }
                    }
                }
            });

            // Handles DCU lookup responses. binding and resp are checked for null first, so an
            // empty value or a delivery after teardown does nothing.
            vm.getMeterSealDetail().observe(this, new Observer<GenericResponse<MeterSealDetail>>() {
                @Override
                public void onChanged(GenericResponse<MeterSealDetail> resp) {
                    try {
                        if (binding == null || resp == null) return;

                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A failure whose description contains this marker goes to
                            // showErrorDialog, which logs the user out. Other failures close the
                            // wait dialog only when the user dismisses the error, because the
                            // early return skips the cancelProgressDialog call below.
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
                        } else {
                            // A found device fills the DCU type, comm type and SIM fields, and the
                            // type and comm pickers are locked when the returned names resolve to
                            // dictionary entries. A response without a device number is reported
                            // as not found.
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
                        }
                        // Reached both on success and on not found, so the wait dialog closes in
                        // both cases. An exception above skips this call and is only logged.
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Loads the material catalogue into materialMap and materialTypes, which the material
            // picker and the add button depend on.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> resp) {
                    try {
                        if (binding == null || resp == null) return;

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
                        } else {
                            // An empty catalogue is reported as a fetch failure, and the map and
                            // types keep whatever they held before.
                            if (resp.data != null && resp.data.size() > 0) {
                                // Collectors.toMap throws IllegalStateException when two materials
                                // share an id. The catch below then only logs it, so the previous
                                // map and list stay and the wait dialog remains open.
                                materialMap = resp.data.stream().collect(Collectors.toMap(o -> String.valueOf(o.getId()), v -> v));
                                materialTypes = new ArrayList<>();
                                // Each material becomes a DictCode whose code is its id as a
                                // string and whose name is its material name; for example, id 12
                                // becomes code "12".
                                materialTypes.addAll(resp.data.stream().map(c -> new DictCode(String.valueOf(c.getId()), c.getMaterialName())).collect(Collectors.toList()));
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), getString(R.string.fetch_material_failed), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        vm.clearGetMaterialsDetail();
                                    }
                                });
                            }
                        }
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // isConfirm is set before validation because validateWorkOrder reads it. After the
            // user confirms, the button stays disabled until the update observer re-enables it,
            // and the order is saved with the to-submit status.
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    if (validateWorkOrder()) {
                        ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.btnConfirm.setEnabled(false);
                                saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                            }
                        });
                    }
                }
            });
            // Staging sets isConfirm to false, so emptiness checks and required photos are
            // skipped, but a non-empty location must still be valid. The order is saved with the
            // storage status.
            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = false;
                    if (validateWorkOrder()) {
                        ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.btnStaging.setEnabled(false);
                                saveWorkOrder(WorkOrderStatus.STORAGE.getCode());
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Returns true only when camera permission is already granted. Otherwise
     * shouldShowRequestPermissionRationale decides: when it is false the system prompt is shown
     * with the caller's request code, and when it is true only a warning appears. Either way the
     * caller stops, and a granted prompt resumes through onRequestPermissionsResult with that
     * code.
     */
    private boolean checkCameraPermission(int reqPicture) {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            boolean rationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            if (!rationale) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, reqPicture);
            } else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a chooser whose main option picks an image from the gallery, with a camera capture
     * added as an extra initial intent. The capture writes to "<pictureNo>.jpg" in a directory per
     * work order id. Any failure is logged and null is returned.
     */
    private Intent initPictureIntent(int pictureNo) {
        try {
            Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/" + workOrderInstallationDCU.workId, pictureNo + ".jpg");
            // Stored before the chooser is returned. A gallery pick is later copied into this same
            // file.
            pictureFilePath = photoFile.getPath();
            // The camera app writes through a content Uri from FileProvider, so the authority
            // string must match the provider declared for the app.
            Uri uri = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", photoFile);
            intentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            Intent intentPickGallery = new Intent(Intent.ACTION_PICK);
            intentPickGallery.setType("image/*");

            Intent chooserIntent = Intent.createChooser(intentPickGallery, getString(R.string.pic_source));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentTakePhoto});

            return chooserIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
        return null;
    }

    /**
     * Empties the slot only after the user confirms. Only the view and its tag are reset; the file
     * on disk is left as it is.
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
     * The image view's tag holds the photo path, and validation, saving and the slot click all
     * read it, so the tag is the slot's real state. A null bitmap resets the slot to the camera
     * icon with no tag and hides the delete button; otherwise the path is stored and the photo is
     * stretched to fill.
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
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Applies the same tag rule as fillPhoto to the signature views, without a delete button;
     * saveWorkOrder joins the two tags. Both states use CENTER_INSIDE, so the signature keeps its
     * proportions.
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
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Decodes the file and returns its 768 by 1024 middle crop for display. A missing or
     * undecodable file, or any exception, yields null, which fillPhoto treats as an empty slot.
     */
    private Bitmap cropBitmap(String picturePath) {
        Bitmap bitmap = null;
        try {
            Bitmap decoded = BitmapFactory.decodeFile(picturePath);
            if (decoded != null) {
                bitmap = PhotoFileUtils.cropMiddleBitmap(decoded, 768, 1024);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return bitmap;
    }

    /**
     * Used by the scan icon and by the permission callback. On RESULT_OK the "qrCode" extra
     * replaces the field text and a DCU lookup starts with the wait dialog shown; a cancelled scan
     * changes nothing.
     */
    private ActivityResultLauncher registerScanResult(final ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intentScan = result.getData();
                            String qrCode = intentScan.getStringExtra("qrCode");
                            et.setText(qrCode);
                            showProgressDialog();
                            vm.searchMeterOtherInfo(qrCode, AssetType.DCU.getCode());
                        }
                    }
                });
    }

    /**
     * A gallery pick returns a content Uri in the result data. A camera capture returns no data
     * and has written its output to pictureFilePath; a picked image is first copied there as it is.
     * Either way, the bitmap is rotated using the orientation read from pictureFilePath and saved
     * over that file. Each slot therefore always points at its own file. Only a 768 by 1024 middle crop is shown.
     */
    private ActivityResultLauncher registerCameraResult(final ImageView iv, final ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled capture or pick leaves the slot as it was, even though
                    // pictureFilePath already names this slot's file.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Intent intent = result.getData();
                            Bitmap bitmap;
                            if (intent != null && intent.getData() != null) {

                                Uri uri = intent.getData();
                                PhotoFileUtils.copyPicture(getContentResolver().openInputStream(uri), pictureFilePath);
                                bitmap = BitmapFactory.decodeFile(pictureFilePath);
                            } else {
                                bitmap = BitmapFactory.decodeFile(pictureFilePath);
                            }

                            // When there is no decodable image at pictureFilePath, for example
                            // because the camera wrote nothing, the camera warning is shown and
                            // the slot stays unchanged.
                            if (bitmap == null) {
                                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                            } else {
                                int degree = PhotoFileUtils.getExifOrientation(pictureFilePath);
                                bitmap = PhotoFileUtils.rotateBitmap(bitmap, degree);

                                PhotoFileUtils.saveBitmap(bitmap, pictureFilePath);

                                Bitmap photoBitmap = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);

                                fillPhoto(iv, btn, photoBitmap, pictureFilePath);
                            }

                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                });
    }

    /**
     * On RESULT_OK the returned "signPicPath" is decoded and shown. The path becomes the view's
     * tag, so it is saved with the order.
     */
    private ActivityResultLauncher registerSignatureResult(final ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intentScan = result.getData();
                            String signPicPath = intentScan.getStringExtra("signPicPath");

                            fillSignature(iv, BitmapFactory.decodeFile(signPicPath), signPicPath);
                        }
                    }
                });
    }

    /**
     * Returns false when the text is no number or has more than two decimals. For
     * example, "1.25" passes and "1.250" fails because its scale is 3. Text that does not parse is
     * logged and rejected too.
     */
    private boolean validateFormat(String etContent) {
        try {
            BigDecimal bg;
            bg = new BigDecimal(etContent);
            // Only the scale is checked: "-5" (scale 0) and "1E+2" (scale -2) also pass, while
            // non-numeric text is caught below.
            if (bg.scale() > 2) return false;
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one warning and
     * usually moving focus back to the field. Emptiness checks apply only on submit, while a
     * non-empty location is checked in both modes. An exception is logged and falls through to the
     * photo check, whose result is then returned.
     */
    private boolean validateWorkOrder() {
        try {
            if (binding.etDcuNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_no)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etDcuNo.requestFocus();
                            }
                        });
                return false;
            }
            if (binding.tvDcuType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.dcu_type)), null);
                return false;
            }
            if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.location)),
                        new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etLocation.requestFocus();
                            }
                        });
                return false;
            }
            // This check has no isConfirm condition, so an invalid non-empty location blocks
            // staging too.
            if (StringUtils.isNotEmpty(binding.etLocation.getText().toString())) {
                if (!ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.location)),
                            new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etLocation.requestFocus();
                                }
                            });
                    return false;
                }
            }
            // Comm type emptiness is judged from the label text, which updateCommType clears when
            // a lookup returns no usable name.
            if (binding.tvCommType.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.comm_type)), null);
                return false;
            }
            // The SIM rules apply only when the selected comm type is gprsMark. On submit the
            // number is required and may contain only letters, digits, colon, dot and hyphen; for
            // example, "AB12-34:5" passes and "AB12 345" fails because of the space.
            if (commType != null && gprsMark.equals(commType.code)) {
                if (binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.SIM_no)),
                            new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etSimNo.requestFocus();
                                }
                            });
                    return false;
                }
                if (!binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
                    if (!binding.etSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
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
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        // Reached when every field check passes or an exception was caught, so the required photos
        // decide the final result.
        return onDynamicPictureValidate();
    }

    /**
     * True when the notes hold more lines than maxLines shows, which is exactly when the note
     * field needs to scroll.
     */
    private boolean canVerticalScroll() {
        return binding.etNote.getLineCount() > binding.etNote.getMaxLines();
    }

    /**
     * Copies every view back into the order and sets the given status and the update time. It then
     * serializes installInfo, materials and labor to JSON and hands the order to the view model.
     * The outcome arrives through the update observer.
     */
    private void saveWorkOrder(String woStatus) {
        try {
            workOrderInstallationDCU.status = woStatus;
            workOrderInstallationDCU.orgName = binding.etOrganization.getText().toString();
            workOrderInstallationDCU.transformerNo = binding.etTransformerNo.getText().toString();
            workOrderInstallationDCU.newDCUNo = binding.etDcuNo.getText().toString();
            if (dcuType != null) {
                workOrderInstallationDCU.newDCUType = dcuType.code;
            }

            String location = binding.etLocation.getText().toString();
            if (StringUtils.isNotEmpty(location)) {
                // "12.345678,45.678901" splits into longitude "12.345678" and latitude
                // "45.678901". An empty field leaves the stored coordinates unchanged.
                String[] lngLatValue = location.split(",");
                workOrderInstallationDCU.longitude = lngLatValue[0];
                workOrderInstallationDCU.latitude = lngLatValue[1];
            }

            if (commType != null) {
                workOrderInstallationDCU.commType = commType.code;
            }
            workOrderInstallationDCU.newSim = binding.etSimNo.getText().toString();
            // Only filled slots are listed, in slot order, as built by getDynamicDisplayPicture.
            workOrderInstallationDCU.pictures = getDynamicDisplayPicture();
            // A view with no signature has a null tag, which concatenates as the text "null". For
            // example, only a left signature gives "<left path>;null", the same two-part form that
            // onCreate pads a single stored path into.
            workOrderInstallationDCU.signature = (String) binding.ivSignatureLeft.getTag() + ";" + (String) binding.ivSignatureRight.getTag();
            workOrderInstallationDCU.contractNo = binding.etContractNo.getText().toString();
            workOrderInstallationDCU.notes = binding.etNote.getText().toString();
            workOrderInstallationDCU.updateTime = new Date();
            workOrderInstallationDCU.installInfo = JsonHelper.toJson(installInformation);
            workOrderInstallationDCU.materials = JsonHelper.toJson(materialList);
            workOrderInstallationDCU.labors = JsonHelper.toJson(laborList);

            vm.updateDCUInstallationWorkOrder(workOrderInstallationDCU);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Sets the SIM text from a lookup, clearing it when the lookup has none so that a previous
     * DCU's SIM is not kept.
     */
    private void updateSIMNo(String strSIMNo) {
        if (StringUtils.isNotEmpty(strSIMNo)) {
            binding.etSimNo.setText(strSIMNo);
        } else {
            binding.etSimNo.setText("");
        }
    }

    /**
     * Resolves the type by its name rather than its code. A resolved type is shown grey and its
     * picker disabled, so it cannot be changed; an empty or unknown name clears dcuType and
     * re-enables the picker.
     */
    private void updateDcuType(String strDcuType) {
        if (StringUtils.isNotEmpty(strDcuType)) {
            DictCode dictCodeDcuType = DictCodeRepository.getInstance().getByName(DictCode.DCUType, strDcuType);
            if (dictCodeDcuType != null) {
                binding.clDcuType.setEnabled(false);
                binding.tvDcuType.setText(dictCodeDcuType.name);
                binding.tvDcuType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                dcuType = dictCodeDcuType;
            } else {
                binding.clDcuType.setEnabled(true);
                binding.tvDcuType.setText("");
                binding.tvDcuType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                dcuType = null;
            }
        } else {
            binding.clDcuType.setEnabled(true);
            binding.tvDcuType.setText("");
            binding.tvDcuType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            dcuType = null;
        }
    }

    /**
     * Applies the same locking rule as updateDcuType to the comm type, plus the SIM field state.
     * When the name does not resolve, commType becomes null and the SIM field is enabled without a
     * star. validateWorkOrder then skips the SIM rules, because they require commType to be
     * gprsMark.
     */
    private void updateCommType(String strCommType) {
        if (StringUtils.isNotEmpty(strCommType)) {
            DictCode dictCodeCommType = DictCodeRepository.getInstance().getByName(DictCode.dcuCommType, strCommType);
            if (dictCodeCommType != null) {
                binding.clCommType.setEnabled(false);
                binding.tvCommType.setText(dictCodeCommType.name);
                binding.tvCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                commType = dictCodeCommType;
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for fine location permission when it is missing, using
     * REQUEST_CODE_ACCESS_FINE_LOCATION. The location is read only after the grant arrives in
     * onRequestPermissionsResult.
     */
    private void getGPSValue() {
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
        } else {
            getGPSLatLgtValue();
        }
    }

    /**
     * Uses the bound GPS service's location. With no service connection or no location, it falls
     * back to the coordinates stored in the order; with neither, it shows a warning and empties
     * the field.
     */
    private void getGPSLatLgtValue() {
        try {
            Location location = null;
            if (gpsMonitoringService != null) {
                location = gpsMonitoringService.getLocation();
            }

            StringBuffer sb = new StringBuffer();
            if (location == null) {
                // While no live location is available the field is made non-focusable. It becomes
                // focusable again right away when stored coordinates are used, or when the warning
                // is dismissed.
                binding.etLocation.setFocusable(false);
                binding.etLocation.setFocusableInTouchMode(false);
                if (workOrderInstallationDCU != null && !TextUtils.isEmpty(workOrderInstallationDCU.longitude)
                        && !TextUtils.isEmpty(workOrderInstallationDCU.latitude)) {
                    sb.append(workOrderInstallationDCU.longitude);
                    sb.append(",");
                    sb.append(workOrderInstallationDCU.latitude);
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
                // sb is empty in the warning case, so this call clears the field.
                binding.etLocation.setText(sb);
            } else {
                // Locale.US forces a dot as the decimal separator, so a locale with a decimal
                // comma cannot add commas that would break the split in saveWorkOrder. Six
                // decimals give values such as "12.345678,45.678901".
                binding.etLocation.setText(String.format(Locale.US, "%.6f,%.6f", location.getLongitude(), location.getLatitude()));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes each request code back to the action that asked for it. Each branch checks the
        // current permission through checkPermission instead of reading grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION:
                if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                    return;
                } else {
                    getGPSLatLgtValue();
                }
                break;
            // The scan and photo branches stop with a warning if the camera is still denied.
            // Otherwise they launch what the click would have launched, and the photo branches
            // rebuild the chooser so that pictureFilePath points at the same slot's file.
            case REQ_SCAN_NEW_DCU:
                if (showMessageDialog()) return;
                Intent intent = new Intent(this, CaptureActivity.class);
                arlScanNewDcuNo.launch(intent);
                break;
            case REQ_PICTURE_ONE:
                if (showMessageDialog()) return;
                Intent intentOne = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(intentOne);
                break;
            case REQ_PICTURE_TWO:
                if (showMessageDialog()) return;
                Intent intentTwo = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(intentTwo);
                break;
            case REQ_PICTURE_THREE:
                if (showMessageDialog()) return;
                Intent intentThree = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(intentThree);
                break;
            case REQ_PICTURE_FOUR:
                if (showMessageDialog()) return;
                Intent intentFour = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(intentFour);
                break;
            case REQ_PICTURE_FIVE:
                if (showMessageDialog()) return;
                Intent intentFive = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(intentFive);
                break;
            case REQ_PICTURE_SIX:
                if (showMessageDialog()) return;
                Intent intentSix = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(intentSix);
                break;
            case REQ_PICTURE_SEVEN:
                if (showMessageDialog()) return;
                Intent intentSeven = initPictureIntent(PICTURE_NO7);
                arlPictureSeven.launch(intentSeven);
                break;
            case REQ_PICTURE_EIGHT:
                if (showMessageDialog()) return;
                Intent intentEight = initPictureIntent(PICTURE_NO8);
                arlPictureEight.launch(intentEight);
                break;
            case REQ_PICTURE_NINE:
                if (showMessageDialog()) return;
                Intent intentNine = initPictureIntent(PICTURE_NO9);
                arlPictureNine.launch(intentNine);
                break;
            case REQ_PICTURE_TEN:
                if (showMessageDialog()) return;
                Intent intentTen = initPictureIntent(PICTURE_NO10);
                arlPictureTen.launch(intentTen);
                break;
            case REQ_PICTURE_ELEVEN:
                if (showMessageDialog()) return;
                Intent intentEleven = initPictureIntent(PICTURE_NO11);
                arlPictureEleven.launch(intentEleven);
                break;
            case REQ_PICTURE_TWELVE:
                if (showMessageDialog()) return;
                Intent intentTwelve = initPictureIntent(PICTURE_NO12);
                arlPictureTwelve.launch(intentTwelve);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when camera permission is still not granted, after showing the allow-camera
     * warning; callers then return.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * On submit, blocks at the first required slot whose tag is empty and names it by its picture
     * label; for example, slot 3 is reported with R.string.picture3. When staging, no slot blocks
     * and true is returned.
     */
    public boolean onDynamicPictureValidate() {
        String[] pictureArray = new String[]{getString(R.string.picture1), getString(R.string.picture2),
                getString(R.string.picture3), getString(R.string.picture4),
                getString(R.string.picture5), getString(R.string.picture6),
                getString(R.string.picture7), getString(R.string.picture8),
                getString(R.string.picture9), getString(R.string.picture10),
                getString(R.string.picture11), getString(R.string.picture12)};
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                // Index i ties definition i to slot view i, so a required definition checks
                // exactly the slot it labelled in onCreate.
                if ("1".equals(pictureDefineList.get(i).isRequired) && StringUtils.isEmpty((String) pictureImageViews[i].getTag())) {
                    if (isConfirm) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), pictureArray[i]), null);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Joins the paths of filled slots with ";" in slot order, looking only at slots covered by
     * pictureDefineList. For example, with slots 1 and 3 filled the result is
     * "<dir>/1.jpg;<dir>/3.jpg"; with no photos it is the empty string.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder AddressStrBld = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String sdCardPath = (String) pictureImageViews[i].getTag();
                    if (!(sdCardPath == null || sdCardPath.isEmpty())) {
                        AddressStrBld.append(sdCardPath).append(";");
                    }
                }
            }
            // Removes the separator appended after the last path.
            if (AddressStrBld.length() > 0 && AddressStrBld.charAt(AddressStrBld.length() - 1) == ';') {
                AddressStrBld.setLength(AddressStrBld.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return AddressStrBld.toString();
    }

    /**
     * Reuses the current dialog. The isAdded check prevents showing the same fragment twice when
     * two lookups start back to back.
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
     * Closes only a visible dialog and drops the reference, so the next wait creates a new one. A
     * dialog that is not yet visible is left open and kept.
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
     * Called from the lookup and materials observers when the failure marker is found. On
     * dismissal it logs out through AccountViewModel, finishes every activity in this task with
     * finishAffinity, and starts LoginActivity from the application context.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            public void onConfirmed() {
                cancelProgressDialog();
                NewDCUActivity activity = NewDCUActivity.this;
                ViewModelProvider provider = new ViewModelProvider(activity);
                AccountViewModel accountVM = provider.get(AccountViewModel.class);
                accountVM.logout();
                finishAffinity();
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }

    /**
     * Receives the GPS service through its binder. getGPSLatLgtValue reads gpsMonitoringService,
     * so until this callback runs there is no location from the service.
     */
    ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSMonitoringService.MyGPSBinder binder = (GPSMonitoringService.MyGPSBinder) service;
            gpsMonitoringService = binder.getGPSServiceHandler();
            isServiceBound = true;
        }

        // Only the service reference is dropped. isServiceBound stays true, so onStop still
        // unbinds the connection.
        public void onServiceDisconnected(ComponentName name) {
            gpsMonitoringService = null;
        }
    };

    /**
     * Binds on every start and unbinds on every stop, so the service is held only between onStart
     * and onStop. BIND_AUTO_CREATE creates the service if it is not already running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent serviceIntent = new Intent(this, GPSMonitoringService.class);
        isServiceBound = bindService(serviceIntent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isServiceBound is set from the bindService result, so unbinding happens whenever a
        // binding was made, connected or not.
        if (isServiceBound) {
            unbindService(conn);
            isServiceBound = false;
        }
    }

    /**
     * Back leaves through onBackButtonClick, so the caller receives RESULT_OK whether or not
     * anything was saved.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Returns RESULT_OK with an empty intent and finishes. The toolbar arrow, the back key and a
     * successful submit all use it, so the result code does not tell whether anything was saved.
     */
    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

}
