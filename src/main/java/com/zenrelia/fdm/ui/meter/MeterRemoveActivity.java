/*
 * Runs the meter withdrawal screen for one installation work order that arrives as JSON: it fills
 * the form from the order, collects up to twelve photos, two signatures, materials and labor, then
 * writes the fields back and passes the order to WorkOrderViewModel. onCreate wires all listeners,
 * registers every result launcher and subscribes to three LiveData streams. Camera, gallery,
 * scanner and signature screens report back through those launchers, which write file paths into
 * the tags of the image views. Those tags are the shared state that validateWorkOrder,
 * getDynamicDisplayPicture and saveWorkOrder read later. Material choices exist only after a meter
 * lookup succeeds, and isConfirm decides whether a successful save closes the screen or only
 * reports staging.
 */
package com.zenrelia.fdm.ui.meter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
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
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInstallationWithdrawBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.ConfigRepository;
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
 * Screen controller built on BaseActivity, which supplies ignoreQuickClick and checkPermission
 * used by the click handlers below.
 */
public class MeterRemoveActivity extends BaseActivity {
    private static final String TAG = MeterRemoveActivity.class.getSimpleName();

    private ActivityInstallationWithdrawBinding binding;
    /**
     * The five picture arrays are parallel: index i in each one is the same photo slot, in the
     * order ivPicture1 to ivPicture12. A slot index taken from pictureDefineList or from
     * pictureSlot therefore addresses the label, star, note, image and delete button of one slot
     * together.
     */
    private TextView[] pictureStarTextViews;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureTextViews;
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;

    /**
     * Destination file of the capture or pick now in progress. initPictureIntent sets it and the
     * camera result callback reads it, so when a result arrives it is written to whichever path
     * was prepared most recently.
     */
    private String pictureFilePath;
    private WaitingDialog progressDialog;
    /**
     * Created late in onCreate, after the click listeners; those listeners only touch vm when
     * clicked, which happens after onCreate has returned.
     */
    private WorkOrderViewModel vm;

    /**
     * Permission request codes, one per action that needs the camera. onRequestPermissionsResult
     * maps each code back to the launcher that was blocked, so a granted permission resumes the
     * same action.
     */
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
    /**
     * Photo numbers used as file names by initPictureIntent, so slot 3 is saved as 3.jpg; they are
     * separate from the request codes above.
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
     * One launcher for the scanner and one per photo slot, each bound at registration to its own
     * image view and delete button, so a result always lands in the slot that launched it.
     */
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
    /**
     * True after the Confirm button, false after Staging. It is set before validation starts and
     * read by validateWorkOrder, onDynamicPictureValidate and the update observer, so it reflects
     * the last of the two buttons pressed.
     */
    private Boolean isConfirm = true;
    /**
     * Values sent as the signatureObject extra so SignatureActivity knows which signature it
     * captures; INSTALLATION is sent as workOrderType for both.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String INSTALLATION_SITE_SIGN = "installationSite";
    private final String INSTALLATION = "installation";

    /**
     * The order being edited; saveWorkOrder writes the form back into this same object before
     * handing it to the view model.
     */
    private WorkOrderInstallation workOrderInstallation;
    private DictCode commType;
    /**
     * Current choices in the material and labor pickers; the add buttons read their code fields to
     * find the matching entry and to detect duplicates.
     */
    private DictCode materialType;
    private DictCode laborType;
    /**
     * Picker entries built from the last successful materials lookup, with each code set to the
     * material id as a string; null until that lookup succeeds.
     */
    private List<DictCode> materialTypes;
    /**
     * Lookup data keyed by material id as a string, filled in the same step as materialTypes.
     * While it is null the material add button ends without doing anything.
     */
    private Map<String, MaterialDetail> materialMap;
    private Map<String, Labor> laborMap;
    private MaterialViewAdapter materialViewAdapter;
    private LaborViewAdapter laborViewAdapter;
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * Passed as type and business type to PictureDefineRepository to choose which photo
     * definitions this screen uses.
     */
    private String WORK_ORDER_TYPE = "01";
    private String WORK_ORDER_BUSINESS_TYPE = "05";

    /**
     * Compared with the code of the order's communication type; only a match makes the old SIM
     * field editable.
     */
    private String gprsMark = "01";

    /**
     * Both lists start empty and are replaced from the order JSON before the adapters are built;
     * the adapters keep these same instances, so the add buttons append to them and then notify.
     */
    private List<MaterialDetail> materialList = new ArrayList<>();
    private List<Labor> laborList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try; an exception at any step is logged and the remaining
        // steps, including later launcher registrations and observers, do not run.
        try {
            super.onCreate(savedInstanceState);
            Intent intent=getIntent();
            Bundle bundle = intent.getExtras();
            // The workOrder extra holds the whole order as JSON; the rest of setup reads
            // workOrderInstallation and expects this extra to be present.
            if (bundle.containsKey("workOrder")) {
                workOrderInstallation= JsonHelper.fromJson(intent.getStringExtra("workOrder"), WorkOrderInstallation.class);
            }
            // Materials and labors are stored in the order as JSON arrays; an empty string keeps
            // the empty lists created with the fields.
            if (StringUtils.isNotEmpty(workOrderInstallation.materials)) {
                materialList = JsonHelper.toList(workOrderInstallation.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.labors)) {
                laborList = JsonHelper.toList(workOrderInstallation.labors, Labor.class);
            }
            binding = ActivityInstallationWithdrawBinding.inflate(getLayoutInflater());
            View rootView = binding.getRoot();
            setContentView(rootView);

            // Arrays are filled in slot order 1 to 12 so index i of each array matches picture
            // definition i and photo file number i + 1.
            pictureImageViews =new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3,
                    binding.ivPicture4,binding.ivPicture5,binding.ivPicture6,binding.ivPicture7,binding.ivPicture8,
                    binding.ivPicture9,binding.ivPicture10,binding.ivPicture11,binding.ivPicture12} ;

            pictureImageButtons =new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3,
                    binding.btnPicture4,binding.btnPicture5,binding.btnPicture6,binding.btnPicture7,binding.btnPicture8,
                    binding.btnPicture9,binding.btnPicture10,binding.btnPicture11,binding.btnPicture12};

            pictureNoteTextViews =new TextView[] {binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note,
                    binding.tvPicture4Note,binding.tvPicture5Note,binding.tvPicture6Note,
                    binding.tvPicture7Note,binding.tvPicture8Note,binding.tvPicture9Note,
                    binding.tvPicture10Note,binding.tvPicture11Note,binding.tvPicture12Note} ;

            pictureStarTextViews =new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star,
                    binding.tvPicture4Star,binding.tvPicture5Star,binding.tvPicture6Star,
                    binding.tvPicture7Star,binding.tvPicture8Star,binding.tvPicture9Star,
                    binding.tvPicture10Star,binding.tvPicture11Star,binding.tvPicture12Star};

            pictureTextViews =new TextView[]{binding.tvPicture1,binding.tvPicture2, binding.tvPicture3,
                    binding.tvPicture4,binding.tvPicture5,binding.tvPicture6,
                    binding.tvPicture7,binding.tvPicture8,binding.tvPicture9,
                    binding.tvPicture10,binding.tvPicture11,binding.tvPicture12};

            // The toolbar back arrow goes through onBackButtonClick, so it returns the same result
            // as the system back button.
            binding.toolbar.setTitle(getString(R.string.meter_withdraw));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClick();
                }
            });

            // The survey link stays visible only when the Survey system config is on; the
            // underline flag styles it as a link.
            if(!ConfigRepository.getInstance().checkSysConfig("Survey")){
                binding.tvLinkSurveyView.setVisibility(View.GONE);}
            binding.tvLinkSurveyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


            // Touching a photo drops focus from any EditText and hides the keyboard; returning
            // false lets the touch continue so the click listener still opens the camera or
            // viewer.
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 隐藏软键盘
                    View view = getCurrentFocus();
                    if (view instanceof EditText) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return false;
                }
            };
            // Definition i configures slot i: label, a required star when isRequired is "1", and a
            // note taken from description. Slots past the list length are not touched here, and
            // validation and saving also read only the first size() slots.
            pictureDefineList=PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE,WORK_ORDER_BUSINESS_TYPE);
            if(pictureDefineList!=null&&!pictureDefineList.isEmpty()){
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for(int i=0;i<pictureDefineList.size();i++) {
                    PictureDefine pictureDefine = pictureDefineList.get(i);
                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    if(Objects.equals(pictureDefine.isRequired,"1")){
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pictureDefine.description);
                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    pictureImageViews[i].setOnTouchListener(touchListener);
                }
            }

            // Copy the stored order into the form so a saved or staged order reopens with its
            // values.
            binding.etConsumerNo.setText(workOrderInstallation.consumerNo);
            binding.etConsumerName.setText(workOrderInstallation.consumerName);
            binding.etConsumerAddress.setText(workOrderInstallation.address);
            binding.etOrganization.setText(workOrderInstallation.orgName);
            binding.etTransformerNo.setText(workOrderInstallation.transformer);
            binding.etOldMeterNo.setText(workOrderInstallation.oldMeter);
            // Meter lookup needs a non-empty old meter number; a successful lookup fills
            // materialMap and materialTypes through the materials observer and closes the waiting
            // dialog.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;
                    if (!binding.etOldMeterNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterMaterialsInfo();
                    } else {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.etOldMeterNo.requestFocus();
                            }
                        });
                    }
                }
            });
            binding.etOldMeterEnergy.setText(workOrderInstallation.oldEnergy);
            binding.etOldSimNo.setText(workOrderInstallation.oldSim);
            // The SIM field is editable only when the stored communication type code equals
            // gprsMark. When the dictionary has no entry for the stored code, commType stays null
            // and the field keeps its layout state.
            if (StringUtils.isNotEmpty(workOrderInstallation.commType)) {
                DictCode parent = DictCodeRepository.getInstance().get(DictCode.CommType, workOrderInstallation.commType);
                if (parent != null) {
                    this.commType = parent;
                    if (gprsMark.equals(parent.code)) {
                        binding.etOldSimNo.setEnabled(true);
                        binding.etOldSimNo.setBackgroundResource(R.drawable.shape_input_white);
                    } else {
                        binding.etOldSimNo.setEnabled(false);
                        binding.etOldSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                    }
                }
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                // Paths are separated by ";". Each path goes into the slot named by its file
                // number "<n>.jpg", or by position when the name holds no slot number.
                // getDynamicDisplayPicture writes this string and joins only non-empty tags.
                String[] fileNames = workOrderInstallation.pictures.split(";");
                for (int i = 0; i < fileNames.length; ++i) {
                    int slot = PhotoFileUtils.pictureSlot(fileNames[i], i, pictureImageViews.length);
                    // cropBitmap returns null for a file that is missing or can't be decoded;
                    // fillPhoto then shows the camera placeholder and clears the tag, so that path
                    // drops out on the next save.
                    Bitmap bitmap = cropBitmap(fileNames[i]);
                    fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], bitmap, fileNames[i]);
                }
            }
            // Signatures are stored as "left;right", where a missing side is the literal text
            // "null" because saveWorkOrder concatenates null tags. A single path with no separator
            // is placed by its suffix: ".../1.png" becomes ".../1.png;null" and fills the left
            // view, any other path becomes "null;path" and fills the right one.
            if (StringUtils.isNotEmpty(workOrderInstallation.signature)) {
                String sign = workOrderInstallation.signature;
                if (!sign.contains(";")) {
                    if (sign.endsWith("1.png")) {
                        //安装后回收客户签字
                        sign = sign + ";" + "null";
                    } else {
                        //安装现场签字
                        sign = "null;" + sign;
                    }
                }
                String[] fileNames = sign.split(";");
                // decodeFile finds no file named "null" and returns null, so that side gets the
                // placeholder and a null tag.
                Bitmap leftSign = BitmapFactory.decodeFile(fileNames[0]);
                fillSignature(binding.ivSignatureLeft, leftSign, fileNames[0]);

                Bitmap rightSign = BitmapFactory.decodeFile(fileNames[1]);
                fillSignature(binding.ivSignatureRight, rightSign, fileNames[1]);


            }

            // Adding a material needs a picked material and an amount with at most two decimals;
            // the picked id must not already be listed and the amount must not exceed the
            // available quantity.
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;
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
                    // A null map means no lookup has succeeded yet, and the click then ends
                    // without a message.
                    if (materialMap != null) {
                        boolean contains = false;
                        // Listed entries are compared by id as a string against the picked code,
                        // which is the same string form used for the map keys and picker codes.
                        for (MaterialDetail materialDetail : materialList) {
                            if (String.valueOf(materialDetail.getId()).equals(materialType.code)) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            MessageDialog.warning(getSupportFragmentManager(),getString(R.string.material_already_add),null);
                            return;
                        }

                        // Worked case: available quantity 5.0 with an entry of "6" shows the
                        // maximum error; "5" passes. The object taken from the map gets the amount
                        // and is appended itself. An entry with no quantity makes the click end
                        // without adding anything.
                        MaterialDetail materialDetail = materialMap.get(materialType.code);
                        if (materialDetail != null && materialDetail.getQuantity() != null) {
                            try {
                                double amount = Double.parseDouble(binding.etMaterial.getText().toString());
                                if (materialDetail.getQuantity() < amount) {

                                    MessageDialog.warning(getSupportFragmentManager(),getString(R.string.material_max_error),null);
                                    return;
                                }
                                materialDetail.setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                materialList.add(materialDetail);
                                materialViewAdapter.notifyDataSetChanged();
                            } catch (NumberFormatException e) {
                                // The parser's own message is shown as the warning text.
                                MessageDialog.warning(getSupportFragmentManager(), e.getMessage(), null);
                            }
                        }

                    }
                }
            });

            // The adapter shows materialList, which may already hold materials restored from the
            // order.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A change duration of zero stops the row cross-fade when notifyDataSetChanged redraws
            // the list.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            // Labor follows the material rules without the quantity limit: an amount with at most
            // two decimals, and no code listed twice.
            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;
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
                    // The labor map is reloaded from the repository on each click instead of being
                    // kept from an earlier lookup.
                    laborMap = LaborRepository.getInstance().laborMap();
                    if (laborMap != null) {
                        boolean contains = false;
                        for (Labor labor: laborList) {
                            if (labor.laborCode.equals(laborType.code)) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            MessageDialog.warning(getSupportFragmentManager(),getString(R.string.labor_already_add),null);
                            return;
                        }

                        Labor labor = laborMap.get(laborType.code);
                        // requireNonNull throws NullPointerException when the map has no entry for
                        // the chosen code; otherwise the amount is set on the repository's object
                        // and that object is appended.
                        Objects.requireNonNull(labor).amount = Double.parseDouble(binding.etLabor.getText().toString());
                        laborList.add(labor);
                        laborViewAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The adapter shows laborList, which may already hold labors restored from the order.
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            binding.etContractNo.setText(workOrderInstallation.contractNo);
            binding.etNote.setText(workOrderInstallation.notes);
            // A rejected order shows its reason inline and again in an error dialog; a stored
            // submit error is shown the same way.
            if (workOrderInstallation.status.equals(WorkOrderStatus.REJECT.getCode())) {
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
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason), workOrderInstallation.rejectReason, null);
            }
            if (workOrderInstallation.submitErrorReason != null && !workOrderInstallation.submitErrorReason.isEmpty()) {
                MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason), workOrderInstallation.submitErrorReason, null);
            }

            // Shows the waiting dialog the same way showProgressDialog does, then asks for the
            // last survey of the consumer number shown; the survey observer opens the result and
            // closes the dialog.
            binding.tvLinkSurveyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) return;

                    if (progressDialog == null) {
                        progressDialog = new WaitingDialog(CommunicationType.Cloud);
                    }
                    if (!progressDialog.isAdded()) {
                        progressDialog.show(getSupportFragmentManager(), null);
                    }

                    vm.searchLastSurveyInfo(binding.etConsumerNo.getText().toString());
                }
                });

                // Launchers are registered in onCreate because the Activity Result API requires
                // registration before the activity is started.
                arlScanOldMeterNo = registerScanResult(binding.etOldMeterNo);
                binding.etOldMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                    @Override
                    public void onClick() {
                        if (ignoreQuickClick()) return;
                        // Without camera permission the click ends here; after the user answers,
                        // onRequestPermissionsResult with this request code opens the scanner.
                        if (!checkCameraPermission(REQ_SCAN_OLD_METER)) return;

                        Intent intent = new Intent(MeterRemoveActivity.this, CaptureActivity.class);
                        arlScanOldMeterNo.launch(intent);
                    }
                });

                // The material picker lists materialTypes, which stay empty until a meter lookup
                // succeeds; until then an info dialog is shown instead.
                binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        List<DictCode> codes = materialTypes;
                        if (codes == null || codes.size() == 0) {
                            String info = String.format(getString(R.string.is_empty), getString(R.string.material));
                            MessageDialog.info(getSupportFragmentManager(), info, null);
                            return;
                        }

                        SelectionDialog selectionDialog = new SelectionDialog(codes);
                        if (materialType != null) {
                            selectionDialog.select(materialType);
                        }
                        selectionDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                            @Override
                            public void onSelectionConfirm(Selection selection) {
                                materialType = (DictCode) selection.tag;
                                binding.tvMaterial.setText(materialType.name);

                                // materialMap is filled in the same step as materialTypes, so a
                                // material chosen here has its unit and available quantity shown
                                // when the map has its entry.
                                MaterialDetail materialDetail = materialMap.get(materialType.code);
                                if (materialDetail != null) {
                                    binding.tvMaterialUnit.setText(String.format(" (%s)", materialDetail.getMeasurement()));
                                    binding.tvMaterialStorage.setText(String.format(getString(R.string.max_detail), materialDetail.getQuantity()));

                                }
                            }
                        });
                        selectionDialog.show(getSupportFragmentManager(), null);
                    }
                });

                // The labor picker reads its codes from LaborRepository each time, so it does not
                // depend on the meter lookup.
                binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ignoreQuickClick()) return;
                        List<DictCode> codes = LaborRepository.getInstance().laborDictCode();
                        if (codes == null || codes.size() == 0) {
                            String info = String.format(getString(R.string.is_empty), getString(R.string.labor));
                            MessageDialog.info(getSupportFragmentManager(), info, null);
                            return;
                        }
                        SelectionDialog selectionDialog = new SelectionDialog(codes);
                        if (laborType != null) {
                            selectionDialog.select(laborType);
                        }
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
                });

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

                // A slot with a tag already holds a photo, so a click opens PhotoActivity to view
                // it; an empty slot starts the camera or gallery chooser for photo number 1. Slots
                // 2 to 12 repeat this with their own request code, photo number and launcher.
                binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture1.getTag());
                            startActivity(intent);
                        } else {
                            if (!checkCameraPermission(REQ_PICTURE_ONE)) return;
                            Intent intent = initPictureIntent(PICTURE_NO1);
                            arlPictureOne.launch(intent);
                        }
                    }
                });

                // The delete button asks for confirmation and then resets the slot to its empty
                // state; slots 2 to 12 repeat this.
                binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture1, binding.btnPicture1);
                    }
                });

                binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture2.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture2, binding.btnPicture2);
                    }
                });

                binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture3.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture3, binding.btnPicture3);
                    }
                });

                binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture4.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture4, binding.btnPicture4);
                    }
                });

                binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture5.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture5, binding.btnPicture5);
                    }
                });

                binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture6.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture6, binding.btnPicture6);
                    }
                });

                binding.ivPicture7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture7.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture7.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture7, binding.btnPicture7);
                    }
                });

                binding.ivPicture8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture8.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture8.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture8, binding.btnPicture8);
                    }
                });

                binding.ivPicture9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture9.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture9.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture9, binding.btnPicture9);
                    }
                });

                binding.ivPicture10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture10.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture10.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture10, binding.btnPicture10);
                    }
                });

                binding.ivPicture11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture11.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture11.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture11, binding.btnPicture11);
                    }
                });

                binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                            Intent intent = new Intent(MeterRemoveActivity.this, PhotoActivity.class);
                            intent.putExtra("picturePath", (String)binding.ivPicture12.getTag());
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
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        clearPhoto(binding.ivPicture12, binding.btnPicture12);
                    }
                });

                // Left is the customer signature, right the installation site signature; the path
                // returned by SignatureActivity becomes the tag that saveWorkOrder writes in that
                // order.
                ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
                binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        Intent intent = new Intent(MeterRemoveActivity.this, SignatureActivity.class);
                        intent.putExtra("signatureObject", CUSTOMER_SIGN);
                        intent.putExtra("workOrderId", workOrderInstallation.workId);
                        intent.putExtra("workOrderType", INSTALLATION);
                        arlCustomerSignature.launch(intent);
                    }
                });

                ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
                binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ignoreQuickClick()) return;
                        Intent intent = new Intent(MeterRemoveActivity.this, SignatureActivity.class);
                        intent.putExtra("signatureObject", INSTALLATION_SITE_SIGN);
                        intent.putExtra("workOrderId", workOrderInstallation.workId);
                        intent.putExtra("workOrderType", INSTALLATION);
                        arlInstallationSiteSignature.launch(intent);
                    }
                });

                // While the note has more lines than it can show, the parent is told not to steal
                // the touch so the note can scroll inside the page; on ACTION_UP the parent may
                // intercept again. Returning false keeps normal EditText handling.
                binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (v.getId() == binding.etNote.getId() ) {
                            if (canVerticalScroll()) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);//通知父View不用拦截子View点击事件
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    v.getParent().requestDisallowInterceptTouchEvent(false);//通知父View允许拦截子View点击事件
                                }
                            }
                        }
                        return false;
                    }
                });

                // Observers are bound to this activity's lifecycle, and each one checks binding
                // before touching views.
                vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
                vm.getLastWorkOrderSurvey().observe(this, new Observer<GenericResponse<WorkOrderSurvey>>() {
                    @Override
                    public void onChanged(GenericResponse<WorkOrderSurvey> resp) {
                        if (binding == null) return;

                        // A failed request closes the waiting dialog and shows the status message;
                        // an empty result means the consumer has no survey yet.
                        if (resp.status.errorCode != ErrorCode.Success) {
                            cancelProgressDialog();
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                            return;
                        }

                        if (resp.data == null) {
                            cancelProgressDialog();
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.no_survey_record), null);
                            return;
                        }

                        // The survey is passed on as JSON, and the waiting dialog is closed after
                        // the survey screen is started.
                        Intent intent = new Intent(MeterRemoveActivity.this, SurveyViewActivity.class);
                        intent.putExtra("workOrderSurvey", JsonHelper.toJson(resp.data));
                        startActivity(intent);
                        cancelProgressDialog();
                    }
                });

                vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
                    @Override
                    public void onChanged(GenericResponse<Status> resp) {
                        if (binding == null) return;

                        // Both buttons are enabled again for any outcome, since whichever one
                        // started the save was disabled in its confirm handler.
                        binding.btnConfirm.setEnabled(true);
                        binding.btnStaging.setEnabled(true);
                        if (resp.status.errorCode != ErrorCode.Success) {
                            // An expired login gets its own message; other failures show the
                            // status text, and the user stays on the screen.
                            if(resp.status.errorCode == ErrorCode.NotYetLogin){
                                MessageDialog.error(getSupportFragmentManager(),getString(R.string.login_expired),null);
                            }
                            else{
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                            }
                            return;
                        }

                        // After a Confirm save the screen closes with RESULT_OK; after a Staging
                        // save it stays open and shows a success message.
                        if (isConfirm) {
                            onBackButtonClick();
                        } else {
                            MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                        }
                    }
                });

                vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {

                    @Override
                    public void onChanged(GenericResponse<List<MaterialDetail>> status) {
                        try {
                            if (binding == null) return;

                            if (status == null) {
                                return;
                            }

                            if (status.status.errorCode != ErrorCode.Success) {
                                // A failure whose description contains that specific code shows
                                // showErrorDialog, which logs the user out; other failures show
                                // the status and, once confirmed, close the waiting dialog and
                                // call clearGetMaterialsDetail.
                                if (StringUtils.isNotEmpty(status.status.description) && status.status.description.contains("AMI-80002")) {
                                    showErrorDialog();
                                } else {
                                    MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status.status), new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            cancelProgressDialog();
                                            vm.clearGetMaterialsDetail();
                                        }
                                    });
                                }
                                return;
                            }

                            if (status.data != null && status.data.size() > 0) {
                                // toMap keys materials by id as a string, and the picker codes use
                                // that same string. Duplicate ids make toMap throw
                                // IllegalStateException; the catch below only logs it, so the maps
                                // are not updated and the waiting dialog stays open.
                                materialMap = status.data.stream().collect(Collectors.toMap(key -> String.valueOf(key.getId()), value -> value));
                                materialTypes = new ArrayList<>();
                                materialTypes.addAll(status.data.stream()
                                        .map(c -> new DictCode(String.valueOf(c.getId()), c.getMaterialName()))
                                        .collect(Collectors.toList()));
                            } else {
                                // An empty list leaves the previous material data in place; the
                                // waiting dialog is still closed below.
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

                binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isConfirm must be set before validation because validateWorkOrder reads
                        // it to decide which checks apply.
                        isConfirm = true;
                        if (!validateWorkOrder()) {
                            return;
                        }

                        ConfirmDialog.info(getSupportFragmentManager(),getString(R.string.ask_save_order),new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {

                                // The button stays disabled until the update observer receives a
                                // response.
                                binding.btnConfirm.setEnabled(false);
                                saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                            }
                        });

                    }
                });

                binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Staging sets isConfirm false, which skips the required-field and SIM
                        // format checks; only the energy format check and the save itself still
                        // run.
                        isConfirm = false;
                        if (!validateWorkOrder()) {
                            return;
                        }

                        ConfirmDialog.info(getSupportFragmentManager(),getString(R.string.ask_save_order),new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {

                                binding.btnStaging.setEnabled(false);
                                // Staging saves with the STORAGE status; Confirm uses TO_SUBMIT.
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
     * Returns true only when camera permission is granted. Otherwise it either requests the
     * permission, whose answer arrives in onRequestPermissionsResult with the same request code,
     * or shows a warning when the system says a rationale should be shown; in both cases it
     * returns false so the caller stops.
     */
    private boolean checkCameraPermission(int requestCode) {
        if(! checkPermission(android.Manifest.permission.CAMERA)) {
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                // User has not been asked
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, requestCode);
            } else {
                // Advise user to enable it from settings
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            }

            return false;
        }

        return true;
    }

    /**
     * Builds a chooser whose main choice is a gallery pick, with the camera added as an extra
     * option. The camera writes straight to a file named "<photoNo>.jpg" in a folder per work
     * order, shared through the FileProvider URI. Returns null when the file or URI can't be
     * created.
     */
    private Intent initPictureIntent(int photoNo) {
        try {
            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workOrderInstallation.workId, photoNo + ".jpg");
            // Stored on the activity because the camera returns no path; the result callback reads
            // this field to find the file.
            pictureFilePath = pictureFile.getPath();
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile));

            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(pickIntent, getString(R.string.pic_source));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pictureIntent});

            return chooserIntent;
        } catch (Exception ex) {
            Log.w(TAG, "Unexpected error initializing camera", ex);
        }

        return null;
    }

    /**
     * Only the view is reset after confirmation; the tag becomes null, so the photo drops out of
     * the next save and of validation.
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
     * The tag is the record of whether a slot holds a photo: a null thumbnail resets the slot to
     * the camera placeholder with a null tag and a hidden delete button, otherwise the path is
     * stored and the delete button shown.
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
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Same as fillPhoto but without a delete button; both branches use CENTER_INSIDE so signatures
     * keep their aspect ratio.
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
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Decodes the whole file, then cuts its middle to 768 by 1024 for display; returns null when
     * the file is missing, can't be decoded or cropping fails.
     */
    private Bitmap cropBitmap(String fileName) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (bitmap != null) {
                return PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }

        return null;
    }

    /**
     * A successful scan puts the qrCode extra into the field and starts the same material lookup
     * as the meter button, without its empty-field check.
     */
    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    String qrCode = result.getData().getStringExtra("qrCode");
                    et.setText(qrCode);
                    showProgressDialog();
                    vm.searchMeterMaterialsInfo();
                }
            }
        });
    }


    /**
     * Both outcomes end with the photo at pictureFilePath: a gallery pick returns a URI whose
     * stream is copied to that path, while the camera has already written the file and returns no
     * URI.
     */
    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        Bitmap bitmap;

                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            Uri selectedImage = data.getData();
                            PhotoFileUtils.copyPicture(getContentResolver().openInputStream(selectedImage), pictureFilePath);
                            bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        } else {
                            bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        }
                        // A null bitmap means nothing usable reached the file, and the camera
                        // permission warning is shown.
                        if (bitmap == null) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        } else {
                            // The photo is turned upright using its EXIF orientation and saved
                            // back over the same file, so later loads and uploads need no
                            // rotation; only the display copy is cropped.
                            int orientation = PhotoFileUtils.getExifOrientation(pictureFilePath);
                            Bitmap rotatedBitmap = PhotoFileUtils.rotateBitmap(bitmap, orientation);
                            PhotoFileUtils.saveBitmap(rotatedBitmap, pictureFilePath);

                            Bitmap resizeBitmap = PhotoFileUtils.cropMiddleBitmap(rotatedBitmap, 768, 1024);
                            fillPhoto(iv, btn, resizeBitmap, pictureFilePath);
                        }

                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            }
        });

    }

    /**
     * A successful signature returns its file path in the signPicPath extra; the decoded image and
     * the path go into the given view.
     */
    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String pictureFilePath = data.getStringExtra("signPicPath");
                    Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
                    fillSignature(iv, bitmap, pictureFilePath);
                }
            }
        });
    }

    /**
     * Returns false for a number with more than two decimal places or no number. "1.25" passes,
     * "1.255" fails, and "abc" returns false after the parse error is logged.
     */
    private boolean validateFormat(String str) {
        try {
            BigDecimal decimal = new BigDecimal(str);
            return decimal.scale() <= 2;
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return false;
        }
    }

    /**
     * Checks run in order and the first failure shows a warning and returns false. With isConfirm
     * false, an empty meter number or energy passes. An exception is logged and control still
     * falls through to the photo check.
     */
    private boolean validateWorkOrder() {
        try {
            if (binding.etOldMeterNo.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldMeterNo.requestFocus();
                    }
                });
                return false;
            }
            if (binding.etOldMeterEnergy.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_energy)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldMeterEnergy.requestFocus();
                    }
                });
                return false;
            }
            // Any non-empty energy goes through checkEnergyValid, for Confirm and Staging alike.
            if (StringUtils.isNotEmpty(binding.etOldMeterEnergy.getText().toString()) && !ValidateUtils.checkEnergyValid(binding.etOldMeterEnergy.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format_energy), getString(R.string.old_meter_energy)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldMeterEnergy.requestFocus();
                    }
                });
                return false;

            }

            if ((!binding.etOldSimNo.getText().toString().isEmpty())
                    && isConfirm
                    && !binding.etOldSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+")) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.old_sim_no)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldSimNo.requestFocus();
                    }
                });
                return false;
            }


        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        // The last check covers required photos and is reached only when the field checks pass or
        // throw.
        return onDynamicPictureValidate();
    }

    /**
     * True once the note holds more lines than it may show, e.g. 7 lines with a maximum of 5.
     */
    private boolean canVerticalScroll() {
        return binding.etNote.getLineCount() > binding.etNote.getMaxLines();
    }

    /**
     * Writes the form back into the order passed in and hands it to the view model; the outcome
     * arrives through the update observer, which re-enables the buttons.
     */
    private void saveWorkOrder(String status) {
        try {
            workOrderInstallation.status = status;
            workOrderInstallation.address=binding.etConsumerAddress.getText().toString();
            workOrderInstallation.oldMeter = binding.etOldMeterNo.getText().toString();
            workOrderInstallation.oldEnergy = binding.etOldMeterEnergy.getText().toString();
            workOrderInstallation.oldSim = binding.etOldSimNo.getText().toString();
            workOrderInstallation.pictures = getDynamicDisplayPicture();
            // A side without a signature has a null tag, which string concatenation turns into the
            // text "null", e.g. ".../1.png;null"; onCreate reads that form back.
            workOrderInstallation.signature = (String) binding.ivSignatureLeft.getTag() +";"+ (String) binding.ivSignatureRight.getTag();
            workOrderInstallation.contractNo = binding.etContractNo.getText().toString();
            workOrderInstallation.notes = binding.etNote.getText().toString();

            workOrderInstallation.updateTime = new Date();

            // Materials and labors are stored as JSON arrays, the form onCreate parses when the
            // order is opened again.
            workOrderInstallation.materials=JsonHelper.toJson(materialList);
            workOrderInstallation.labors=JsonHelper.toJson(laborList);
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
     * The permission is checked again directly instead of reading grantResults; when granted, the
     * action that was blocked for this request code is started again.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent;
        switch (requestCode) {
            case REQ_SCAN_OLD_METER:
                if (showMessageDialog()) return;
                intent = new Intent(MeterRemoveActivity.this, CaptureActivity.class);
                arlScanOldMeterNo.launch(intent);
                break;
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
     * Returns true, after showing the camera warning, while permission is still denied, so the
     * caller stops.
     */
    private boolean showMessageDialog() {
        if(! checkPermission(android.Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }
    /**
     * Labels match slots by index. Worked case: definition 0 has isRequired "1" and slot 0 has no
     * tag, so Confirm warns with the label of picture1 and returns false; with isConfirm false the
     * loop finds nothing to report.
     */
    public boolean onDynamicPictureValidate() {
        String[] options = {getString(R.string.picture1),getString(R.string.picture2),getString(R.string.picture3),getString(R.string.picture4),
                getString(R.string.picture5),getString(R.string.picture6),getString(R.string.picture7),getString(R.string.picture8),getString(R.string.picture9),
                getString(R.string.picture10),getString(R.string.picture11),getString(R.string.picture12)};
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                if (Objects.equals(pictureDefineList.get(i).isRequired, "1") && StringUtils.isEmpty((String) pictureImageViews[i].getTag())&& isConfirm){
                    MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), options[i]),null);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the non-empty tags of the defined slots with ";" and removes the trailing separator.
     * Worked case: slot 1 holds ".../1.jpg", slot 2 nothing, slot 3 ".../3.jpg", giving
     * ".../1.jpg;.../3.jpg". Empty slots leave no gap, and no photos gives an empty string.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder pictures= new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String tag = (String) pictureImageViews[i].getTag();
                    if (tag != null && !tag.isEmpty()) {
                        pictures.append(tag).append(";");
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Both back paths go through onBackButtonClick, which sets the result and finishes before the
     * system handler runs.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * The result is RESULT_OK with an empty intent for every exit, so the caller cannot tell a
     * save from a plain back press by its result code.
     */
    public void onBackButtonClick() {
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Reuses one waiting dialog; the isAdded check keeps a second call from showing the same
     * fragment twice.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }

            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Closes the dialog only when it is visible, then drops it so the next show builds a new one;
     * a dialog not yet visible is left as it is.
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
     * After the user confirms, the account is logged out, all activities in the task are finished
     * and the login screen is started.
     */
    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                AccountViewModel vm = new ViewModelProvider(MeterRemoveActivity.this).get(AccountViewModel.class);
                vm.logout();
                finishAffinity();
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });

    }

}
