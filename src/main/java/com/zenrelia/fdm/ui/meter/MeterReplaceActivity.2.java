package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInstallationChangeBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.model.net.SealType;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.LaborRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.DateTimeDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.PhotoActivity;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.vm.workorder.MaterialDetail;
import com.zenrelia.fdm.vm.workorder.MeterSealDetail;
import com.zenrelia.fdm.vm.workorder.Seal;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 换表 界面
 */
public class MeterReplaceActivity extends BaseActivity {

    /**
     * Observers below return early while this is null, so it must be assigned before any observer
     * can deliver a value.
     */
    private ActivityInstallationChangeBinding binding;

    /**
     * Each picked dictionary value is kept here so its picker can reopen with it pre-selected;
     * null means nothing has been chosen yet.
     */
    private DictCode customerType;
    private DictCode currentTariff;
    private DictCode recommendTariff;
    private DictCode meterType;
    private DictCode PT;
    private DictCode CT;
    private DictCode newCommType;
    private DictCode phase;
    private DictCode commType;
    private DictCode replaceReason;
    private DictCode cableType;
    private DictCode mcbType;
    private DictCode meterBoxType;
    /**
     * Built once in onCreate with the pattern "yyyy-MM-dd HH:mm:ss" and used both to parse stored
     * seal times and to display them, so the two always agree.
     */
    private DateTimeFormatter formatter;
    /**
     * Only the ESD seal time falls back to the current time when the work order has none; every
     * other seal time stays null and shows as a blank label.
     */
    private LocalDateTime esdDateTime;
    private LocalDateTime mcbDateTime;
    private LocalDateTime cubDateTime;
    private LocalDateTime mDateTime;
    private LocalDateTime ctDateTime;
    private LocalDateTime vtDateTime;
    private LocalDateTime wrDateTime;
    private LocalDateTime extraDateTime1;
    private LocalDateTime extraDateTime2;
    private LocalDateTime extraDateTime3;
    private LocalDateTime extraDateTime4;
    private LocalDateTime extraDateTime5;
    /**
     * Kept as plain text, empty when absent. A meter lookup fills the year from the first four
     * characters of the ST seal number and the quarter from the fifth.
     */
    private String stSealYear;
    private String stSealQuarter;

    /**
     * One launcher per scanned field, registered in onCreate, so each scan result goes back to the
     * field whose scan button was pressed.
     */
    private ActivityResultLauncher arlScanNewMeterNo;
    private ActivityResultLauncher arlScanOldMeterNo;
    private ActivityResultLauncher arlScanEsdSeal;
    private ActivityResultLauncher arlScanMcbSeal;
    private ActivityResultLauncher arlScanCubSeal;
    private ActivityResultLauncher arlScanCtSeal;
    private ActivityResultLauncher arlScanVtSeal;
    private ActivityResultLauncher arlScanExtraSeal1;
    private ActivityResultLauncher arlScanExtraSeal2;
    private ActivityResultLauncher arlScanExtraSeal3;
    private ActivityResultLauncher arlScanExtraSeal4;
    private ActivityResultLauncher arlScanExtraSeal5;
    /**
     * One launcher per photo slot, in slot order one to twelve, so each camera result fills its
     * own image and delete button.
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
     * These five arrays are parallel: index i is photo slot i + 1 in every array. There are twelve
     * slots, so neither the picture definitions nor the stored picture list may have more than
     * twelve entries.
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;
    /**
     * Entry i describes slot i + 1: it makes the slot visible, sets its note, and marks it
     * required when isRequired is "1".
     */
    private List<PictureDefine> pictureDefineList;

    /**
     * Materials chosen for this work order, each carrying the amount entered. A material is listed
     * at most once, matched by id.
     */
    private List<MaterialDetail> materialList;
    /**
     * Keyed by String.valueOf(id) so it can be looked up with a picker code. It is null until the
     * materials response arrives, and adding a material does nothing until then.
     */
    private Map<String, MaterialDetail> materialMap;
    private DictCode laborType;
    private DictCode materialType;
    /**
     * Labors chosen for this work order, each carrying the amount entered. A labor is listed at
     * most once, matched by laborCode.
     */
    private List<Labor> laborList;

    /**
     * Reloaded from LaborRepository each time a labor is picked or added, so it always reflects
     * the repository at that moment.
     */
    private Map<String, Labor> laborMap;
    private LaborViewAdapter laborViewAdapter;
    private MaterialViewAdapter materialViewAdapter;

    /**
     * Picker entries built from the same response as materialMap, with code = material id as text
     * and name = material name. The material picker reports an empty list until the response
     * arrives.
     */
    private List<DictCode> materialTypes;

    private String WORK_ORDER_TYPE;

    private String WORK_ORDER_BUSINESS_TYPE;

    private InstallInformation installInformation;
    private WorkOrderInstallation workOrderInstallation;

    private WorkOrderViewModel vm;
    private WaitingDialog progressDialog;

    /**
     * Communication type code that enables the SIM number fields. When the chosen new type equals
     * it, the new SIM field is editable and starred. When the old type equals it, the old SIM
     * field is editable.
     */
    private String gprsMark;

    /**
     * Set by Confirm (true) or Staging (false) before validation, and read by the save-status
     * observer to choose between leaving the screen and staying with a success message.
     */
    private Boolean isConfirm;

    /**
     * Builds the whole meter-replace form from the work order passed in as JSON. It fills every
     * field, wires pickers, scanners, photos, signatures and seal dates, and registers the
     * view-model observers. The body sits in one try, so any exception is logged and the rest of
     * the setup is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // The work order arrives as a JSON string under "workOrder"; its installInfo field is
            // itself a JSON string and is parsed separately.
            if (intent.getExtras().containsKey("workOrder")) {
                workOrderInstallation = JsonHelper.fromJson(intent.getStringExtra("workOrder"),
                        WorkOrderInstallation.class);
                installInformation = JsonHelper.fromJson(workOrderInstallation.installInfo, InstallInformation.class);
            }
            // An empty InstallInformation keeps the tariff lookups below working when installInfo
            // was absent or did not parse.
            if (installInformation == null) {
                installInformation = new InstallInformation();
            }

            // Materials and labors are stored as JSON array strings; when a string is empty, its
            // list is left as it was.
            if (StringUtils.isNotEmpty(workOrderInstallation.materials)) {
                materialList = JsonHelper.toList(workOrderInstallation.materials, MaterialDetail.class);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.labors)) {
                laborList = JsonHelper.toList(workOrderInstallation.labors, Labor.class);
            }

            binding = ActivityInstallationChangeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Slot order 1 to 12 here must match the order of the picture definitions, the stored
            // picture paths and the initPictureIntent numbers.
            pictureImageViews = new ImageView[]{binding.ivPicture1, binding.ivPicture2, binding.ivPicture3,
                    binding.ivPicture4, binding.ivPicture5, binding.ivPicture6, binding.ivPicture7, binding.ivPicture8,
                    binding.ivPicture9, binding.ivPicture10, binding.ivPicture11, binding.ivPicture12};
            pictureImageButtons = new ImageButton[]{binding.btnPicture1, binding.btnPicture2, binding.btnPicture3,
                    binding.btnPicture4, binding.btnPicture5, binding.btnPicture6, binding.btnPicture7,
                    binding.btnPicture8, binding.btnPicture9, binding.btnPicture10, binding.btnPicture11,
                    binding.btnPicture12};
            pictureNoteTextViews = new TextView[]{binding.tvPicture1Note, binding.tvPicture2Note,
                    binding.tvPicture3Note, binding.tvPicture4Note, binding.tvPicture5Note, binding.tvPicture6Note,
                    binding.tvPicture7Note, binding.tvPicture8Note, binding.tvPicture9Note, binding.tvPicture10Note,
                    binding.tvPicture11Note, binding.tvPicture12Note};
            pictureStarTextViews = new TextView[]{binding.tvPicture1Star, binding.tvPicture2Star,
                    binding.tvPicture3Star, binding.tvPicture4Star, binding.tvPicture5Star, binding.tvPicture6Star,
                    binding.tvPicture7Star, binding.tvPicture8Star, binding.tvPicture9Star, binding.tvPicture10Star,
                    binding.tvPicture11Star, binding.tvPicture12Star};
            pictureTextViews = new TextView[]{binding.tvPicture1, binding.tvPicture2, binding.tvPicture3,
                    binding.tvPicture4, binding.tvPicture5, binding.tvPicture6, binding.tvPicture7, binding.tvPicture8,
                    binding.tvPicture9, binding.tvPicture10, binding.tvPicture11, binding.tvPicture12};

            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // A stored time must match the formatter pattern exactly, e.g. "2024-03-05 14:07:00";
            // LocalDateTime.parse throws on any other shape, which ends setup through the outer
            // catch.
            esdDateTime = StringUtils.isNotEmpty(workOrderInstallation.esdSealTime) ? LocalDateTime.parse(workOrderInstallation.esdSealTime,
                    formatter) : LocalDateTime.now();
            mcbDateTime = StringUtils.isNotEmpty(workOrderInstallation.mcbSealTime) ? LocalDateTime.parse(workOrderInstallation.mcbSealTime,
                    formatter) : null;
            cubDateTime = StringUtils.isNotEmpty(workOrderInstallation.cubSealTime) ? LocalDateTime.parse(workOrderInstallation.cubSealTime,
                    formatter) : null;
            mDateTime = StringUtils.isNotEmpty(workOrderInstallation.mSealTime) ? LocalDateTime.parse(workOrderInstallation.mSealTime,
                    formatter) : null;
            ctDateTime = StringUtils.isNotEmpty(workOrderInstallation.ctSealTime) ? LocalDateTime.parse(workOrderInstallation.ctSealTime,
                    formatter) : null;
            vtDateTime = StringUtils.isNotEmpty(workOrderInstallation.vtSealTime) ? LocalDateTime.parse(workOrderInstallation.vtSealTime,
                    formatter) : null;

            // Null becomes "" so the year and quarter labels show blank instead of receiving null.
            stSealYear = workOrderInstallation.stSealYear != null ? workOrderInstallation.stSealYear : "";
            stSealQuarter = workOrderInstallation.stSealQuarter != null ? workOrderInstallation.stSealQuarter : "";

            wrDateTime = StringUtils.isNotEmpty(workOrderInstallation.wrSealTime) ? LocalDateTime.parse(workOrderInstallation.wrSealTime,
                    formatter) : null;
            extraDateTime1 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal1Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal1Time,
                    formatter) : null;
            extraDateTime2 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal2Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal2Time,
                    formatter) : null;
            extraDateTime3 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal3Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal3Time,
                    formatter) : null;
            extraDateTime4 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal4Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal4Time,
                    formatter) : null;
            extraDateTime5 = StringUtils.isNotEmpty(workOrderInstallation.extraSeal5Time) ? LocalDateTime.parse(workOrderInstallation.extraSeal5Time,
                    formatter) : null;

            binding.toolbar.setTitle(getString(R.string.meter_replace));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // The survey link is hidden when the "Survey" system config check fails.
            if (!ConfigRepository.getInstance().checkSysConfig("Survey")) {
                binding.tvLinkSurveyView.setVisibility(View.GONE);
                binding.tvLinkSurveyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }

            //隐藏键盘
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus instanceof EditText) {
                        currentFocus.clearFocus();
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    return false;
                }
            };

            // Only slots with a definition are made visible. Slots past the end of the list keep
            // their layout visibility.
            pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                binding.tvSitePhotos.setVisibility(View.VISIBLE);
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    PictureDefine pictureDefine = pictureDefineList.get(i);
                    pictureTextViews[i].setVisibility(View.VISIBLE);
                    // Only the exact string "1" marks a photo as required; any other value,
                    // including null, leaves the star hidden.
                    if ("1".equals(pictureDefine.isRequired)) {
                        pictureStarTextViews[i].setVisibility(View.VISIBLE);
                    }
                    pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                    pictureNoteTextViews[i].setText(pictureDefine.description);
                    pictureImageViews[i].setVisibility(View.VISIBLE);
                    // The keyboard-hiding touch listener is attached only to visible photo slots.
                    pictureImageViews[i].setOnTouchListener(touchListener);
                }
            }

            binding.etOrganization.setText(workOrderInstallation.orgName);
            binding.etTransformerNo.setText(workOrderInstallation.transformer);
            binding.etConsumerNo.setText(workOrderInstallation.consumerNo);
            binding.etConsumerName.setText(workOrderInstallation.consumerName);
            // Pattern used for every stored code below: the code is resolved through
            // DictCodeRepository. An unknown code leaves both the label and the field unset.
            if (StringUtils.isNotEmpty(workOrderInstallation.consumerType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CustomerType,
                        workOrderInstallation.consumerType);
                if (dict != null) {
                    binding.tvCustomerType.setText(dict.name);
                    customerType = dict;

                    // Called directly here because the TextWatcher is added after this setText, so
                    // it does not fire for the initial value.
                    updateCustomerType();
                }
            }
            // Fires on every later change of the customer type label, including a picker
            // selection, which keeps dependent fields in step with it.
            binding.tvCustomerType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateCustomerType();
                }
            });

            binding.etConsumerPhone.setText(workOrderInstallation.phone);
            binding.etConsumerEmail.setText(workOrderInstallation.email);
            binding.etConsumerAddress.setText(workOrderInstallation.address);
            if (StringUtils.isNotEmpty(installInformation.currentTariff)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.Tariff,
                        installInformation.currentTariff);
                if (dict != null) {
                    binding.tvCurrentTariff.setText(dict.name);
                    currentTariff = dict;
                }
            }
            if (StringUtils.isNotEmpty(installInformation.recommendTariff)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.Tariff,
                        installInformation.recommendTariff);
                if (dict != null) {
                    binding.tvRecommendTariff.setText(dict.name);
                    recommendTariff = dict;
                }
            }

            binding.etMeterNo.setText(workOrderInstallation.newMeter);

            // The new meter number must be non-empty before a search. The answer comes back
            // through the getMeterSealDetail observer, which fills meter type, comm type, SIM,
            // phase and seals, and cancels the progress dialog shown here.
            binding.btnMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // An empty number shows a warning and moves focus back to the field instead of
                    // searching.
                    if (!binding.etMeterNo.getText().toString().isEmpty()) {
                        showProgressDialog();
                        vm.searchMeterOtherInfo(binding.etMeterNo.getText().toString(), AssetType.METER.getCode());
                    } else {
                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.meter_no)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.etMeterNo.requestFocus();
                                    }
                                });
                    }
                }
            });

            if (StringUtils.isNotEmpty(workOrderInstallation.newMeterType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.MeterType,
                        workOrderInstallation.newMeterType);
                if (dict != null) {
                    binding.tvMeterType.setText(dict.name);
                    meterType = dict;
                    // Called after meterType is assigned, in the same order as the meter type
                    // picker uses.
                    controlPtCtShow();
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.pt)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.PT,
                        workOrderInstallation.pt);
                if (dict != null) {
                    binding.tvPtSelect.setText(dict.name);
                    PT = dict;
                }
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.ct)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CT,
                        workOrderInstallation.ct);
                if (dict != null) {
                    binding.tvCtSelect.setText(dict.name);
                    CT = dict;
                }
            }

            // Shown only when both parts exist, as "longitude,latitude", e.g. "116.40,39.90".
            if (StringUtils.isNotEmpty(workOrderInstallation.longitude) && StringUtils.isNotEmpty(workOrderInstallation.latitude)) {
                binding.etLocation.setText(workOrderInstallation.longitude + "," + workOrderInstallation.latitude);
            }
            if (StringUtils.isNotEmpty(workOrderInstallation.newCommType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CommType,
                        workOrderInstallation.newCommType);
                if (dict != null) {
                    binding.tvNewCommType.setText(dict.name);
                    newCommType = dict;
                    // The SIM field is editable, white and starred only for the gprsMark type. Any
                    // other type disables it and greys its background.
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
            // Set after the enabled state, so a disabled field still shows the stored SIM number.
            binding.etSimNo.setText(workOrderInstallation.newSim);

            if (StringUtils.isNotEmpty(workOrderInstallation.phase)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.phase,
                        workOrderInstallation.phase);
                if (dict != null) {
                    binding.tvPhase.setText(dict.name);
                    phase = dict;
                }
            }
            binding.etOldMeterNo.setText(workOrderInstallation.oldMeter);
            binding.etOldMeterType.setText(workOrderInstallation.oldMeterType);
            binding.etOldMeterEnergy.setText(workOrderInstallation.oldEnergy);

            binding.etOldSimNo.setText(workOrderInstallation.oldSim);

            // The old communication type is not shown on screen. It only decides whether the old
            // SIM field can be edited.
            if (StringUtils.isNotEmpty(workOrderInstallation.commType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CommType,
                        workOrderInstallation.commType);
                if (dict != null) {
                    commType = dict;
                    if (gprsMark.equals(commType.code)) {
                        binding.etOldSimNo.setEnabled(true);
                        binding.etOldSimNo.setBackgroundResource(R.drawable.shape_input_white);
                    } else {
                        binding.etOldSimNo.setEnabled(false);
                        binding.etOldSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                    }
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.replaceReason)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.ReplaceReason,
                        workOrderInstallation.replaceReason);
                if (dict != null) {
                    binding.tvReplaceReason.setText(dict.name);
                    replaceReason = dict;
                }
            }

            String pictureFilePath;
            Bitmap pictureBitmap;
            // Paths are joined by ";" in slot order, so entry i fills slot i + 1. For example,
            // "a.jpg;b.jpg" fills slots 1 and 2 and leaves the others empty.
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                String[] pictures = workOrderInstallation.pictures.split(";");
                for (int i = 0; i < pictures.length; i++) {
                    pictureFilePath = pictures[i];
                    pictureBitmap = cropBitmap(pictureFilePath);
                    fillPhoto(pictureImageViews[i], pictureImageButtons[i], pictureBitmap, pictureFilePath);
                }
            }

            String signatureFilePath;
            Bitmap signatureBitmap;
            // Expects "customerPath;sitePath". A single path ending in "1.png" is taken as the
            // customer (left) signature and becomes "x1.png;null". Any other single path is taken
            // as the site (right) signature and becomes "null;x2.png".
            if (StringUtils.isNotEmpty(workOrderInstallation.signature)) {
                String pictures = workOrderInstallation.signature;
                if (!pictures.contains(";")) {
                    if (pictures.endsWith("1.png")) {
                        pictures = pictures + ";" + "null";
                    } else {
                        pictures = "null" + ";" + pictures;
                    }
                }
                String[] signatures = pictures.split(";");
                signatureFilePath = signatures[0];
                // BitmapFactory.decodeFile returns null for a file it cannot decode, which
                // includes the "null" placeholder path, so fillSignature can receive a null
                // bitmap.
                signatureBitmap = BitmapFactory.decodeFile(signatureFilePath);
                fillSignature(binding.ivSignatureLeft, signatureBitmap, signatureFilePath);
                signatureFilePath = signatures[1];
                signatureBitmap = BitmapFactory.decodeFile(signatureFilePath);
                fillSignature(binding.ivSignatureRight, signatureBitmap, signatureFilePath);
            }

            // Adding a material requires a picked material and an amount that passes
            // validateFormat. The material must not already be listed, and the amount may not
            // exceed its stock quantity.
            binding.btnMaterialAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    if (!binding.tvMaterial.getText().toString().isEmpty()
                            && !binding.etMaterial.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etMaterial.getText().toString())) {
                            MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.material)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etMaterial.requestFocus();
                                        }
                                    });
                        } else {
                            // Clicks do nothing while the materials response has not arrived.
                            if (materialMap != null) {
                                //过滤重复
                                for (MaterialDetail item : materialList) {
                                    // Ids are compared as text because the picker codes are
                                    // String.valueOf(id).
                                    if (String.valueOf(item.getId()).equals(materialType.code)) {
                                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                                getString(R.string.material_already_add), null);
                                        return;
                                    }
                                }
                                // The map's own MaterialDetail object is the one given the amount
                                // and added, so the list and the map share that instance.
                                MaterialDetail data = materialMap.get(materialType.code);

                                // A material missing from the map, or one without a quantity, is
                                // ignored without a message.
                                if (data == null || data.getQuantity() == null) {
                                    return;
                                }

                                try {
                                    // The amount may equal the stock but not exceed it: with
                                    // quantity 5, an amount of 5 is accepted and 5.5 is rejected.
                                    if (data.getQuantity() < Double.parseDouble(binding.etMaterial.getText().toString())) {
                                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                                getString(R.string.material_max_error), null);
                                        return;
                                    }

                                    data.setAmount(Double.parseDouble(binding.etMaterial.getText().toString()));
                                    materialList.add(data);
                                    materialViewAdapter.notifyDataSetChanged();
                                } catch (NumberFormatException ne) {
                                    MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                            ne.getMessage(), null);
                                }

                            }
                        }
                    } else {
                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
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
            // The adapter is created after the add listener is set; the listener reads the field
            // only when clicked, so it sees this adapter.
            materialViewAdapter = new MaterialViewAdapter(this, materialList);
            binding.rvMaterial.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMaterial.setHasFixedSize(false);
            // A change duration of 0 stops notifyDataSetChanged from cross-fading rows.
            binding.rvMaterial.getItemAnimator().setChangeDuration(0);
            binding.rvMaterial.setAdapter(materialViewAdapter);
            materialViewAdapter.notifyDataSetChanged();

            binding.btnLaborAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!binding.tvLabor.getText().toString().isEmpty()
                            && !binding.etLabor.getText().toString().isEmpty()) {
                        if (!validateFormat(binding.etLabor.getText().toString())) {
                            MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.labor)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etLabor.requestFocus();
                                        }
                                    });
                        } else {
                            // Reloaded on every add, so a repository returning null makes the
                            // click do nothing.
                            laborMap = LaborRepository.getInstance().laborMap();
                            if (laborMap != null) {
                                //过滤重复
                                for (Labor item : laborList) {
                                    // Duplicates are detected by laborCode against the picked
                                    // labor's code.
                                    if (item.laborCode.equals(laborType.code)) {
                                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
                                                getString(R.string.labor_already_add), null);
                                        return;
                                    }
                                }

                                Labor data = laborMap.get(laborType.code);
                                // The picked code must exist in the labor map, since
                                // requireNonNull throws otherwise. The parse relies on
                                // validateFormat having accepted the text.
                                Objects.requireNonNull(data).amount = Double.parseDouble(binding.etLabor.getText().toString());
                                laborList.add(data);
                                laborViewAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        MessageDialog.warning(MeterReplaceActivity.this.getSupportFragmentManager(),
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
            laborViewAdapter = new LaborViewAdapter(this, laborList);
            binding.rvLabor.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLabor.setHasFixedSize(false);
            binding.rvLabor.getItemAnimator().setChangeDuration(0);
            binding.rvLabor.setAdapter(laborViewAdapter);
            laborViewAdapter.notifyDataSetChanged();

            binding.etEsdSeal.setText(workOrderInstallation.esdSeal);
            // esdDateTime is never null at this point, because it defaulted to now when no time
            // was stored.
            binding.tvEsdSealDate.setText(esdDateTime.format(formatter));

            binding.tvEsdSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                // Opens the picker on the current value. Confirming replaces the time and its
                // label; clearing sets it to null and blanks the label. The MCB, CUB, CT, VT and
                // extra seal dates below follow the same pattern.
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, esdDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    esdDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvEsdSealDate.setText(esdDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    // After a clear the field stays null until a new time is picked or a meter
                    // lookup supplies one.
                    esdDateTime = null;
                    binding.tvEsdSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etMcbSeal.setText(workOrderInstallation.mcbSeal);
            binding.tvMcbSealDate.setText(mcbDateTime != null ? mcbDateTime.format(formatter) : null);
            binding.tvMcbSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, mcbDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    mcbDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvMcbSealDate.setText(mcbDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    mcbDateTime = null;
                    binding.tvMcbSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etCubSeal.setText(workOrderInstallation.cubSeal);
            binding.tvCubSealDate.setText(cubDateTime != null ? cubDateTime.format(formatter) : null);
            binding.tvCubSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, cubDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    cubDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvCubSealDate.setText(cubDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    cubDateTime = null;
                    binding.tvCubSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            // The M seal and WR seal dates have no picker. They come only from the stored work
            // order or from a meter lookup.
            binding.etMSeal.setText(workOrderInstallation.mSeal);
            binding.tvMSealDate.setText(mDateTime != null ? mDateTime.format(formatter) : null);

            binding.etCtSeal.setText(workOrderInstallation.ctSeal);
            binding.tvCtSealDate.setText(ctDateTime != null ? ctDateTime.format(formatter) : null);
            binding.tvCtSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, ctDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    ctDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvCtSealDate.setText(ctDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    ctDateTime = null;
                    binding.tvCtSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etVtSeal.setText(workOrderInstallation.vtSeal);
            binding.tvVtSealDate.setText(vtDateTime != null ? vtDateTime.format(formatter) : null);
            binding.tvVtSealDate.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, vtDateTime);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    vtDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvVtSealDate.setText(vtDateTime.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    vtDateTime = null;
                    binding.tvVtSealDate.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            // ST seal year and quarter are text-only labels with no picker.
            binding.tvStSealYear.setText(stSealYear);
            binding.tvStSealQuarter.setText(stSealQuarter);

            binding.etWrSeal.setText(workOrderInstallation.wrSeal);
            binding.tvWrSealDate.setText(wrDateTime != null ? wrDateTime.format(formatter) : null);

            binding.etExtraSeal1.setText(workOrderInstallation.extraSeal1);
            binding.tvExtraSeal1Date.setText(extraDateTime1 != null ? extraDateTime1.format(formatter) : null);
            binding.tvExtraSeal1Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, extraDateTime1);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime1 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal1Date.setText(extraDateTime1.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime1 = null;
                    binding.tvExtraSeal1Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal2.setText(workOrderInstallation.extraSeal2);
            binding.tvExtraSeal2Date.setText(extraDateTime2 != null ? extraDateTime2.format(formatter) : null);
            binding.tvExtraSeal2Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, extraDateTime2);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime2 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal2Date.setText(extraDateTime2.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime2 = null;
                    binding.tvExtraSeal2Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal3.setText(workOrderInstallation.extraSeal3);
            binding.tvExtraSeal3Date.setText(extraDateTime3 != null ? extraDateTime3.format(formatter) : null);
            binding.tvExtraSeal3Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, extraDateTime3);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime3 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal3Date.setText(extraDateTime3.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime3 = null;
                    binding.tvExtraSeal3Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal4.setText(workOrderInstallation.extraSeal4);
            binding.tvExtraSeal4Date.setText(extraDateTime4 != null ? extraDateTime4.format(formatter) : null);
            binding.tvExtraSeal4Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, extraDateTime4);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime4 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal4Date.setText(extraDateTime4.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime4 = null;
                    binding.tvExtraSeal4Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etExtraSeal5.setText(workOrderInstallation.extraSeal5);
            binding.tvExtraSeal5Date.setText(extraDateTime5 != null ? extraDateTime5.format(formatter) : null);
            binding.tvExtraSeal5Date.setOnClickListener(view -> {
                if (ignoreQuickClick()) {
                    return;
                }
                DateTimeDialog dtDlg = new DateTimeDialog(1, null, null, extraDateTime5);
                dtDlg.setDateTimeListener((year, month, day, hour, minute, second) -> {
                    extraDateTime5 = LocalDateTime.of(year, month, day, hour, minute, second);
                    binding.tvExtraSeal5Date.setText(extraDateTime5.format(formatter));
                });
                dtDlg.setClearListener(() -> {
                    extraDateTime5 = null;
                    binding.tvExtraSeal5Date.setText("");
                });
                dtDlg.show(getSupportFragmentManager(), null);
            });

            binding.etContractNo.setText(workOrderInstallation.contractNo);

            if (StringUtils.isNotEmpty(workOrderInstallation.cableType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.CableType, workOrderInstallation.cableType);
                if (dict != null) {
                    binding.tvCableType.setText(dict.name);
                    cableType = dict;
                }
            }

            binding.etCableQuantity.setText(workOrderInstallation.cableAmount);

            if (StringUtils.isNotEmpty(workOrderInstallation.mcbType)) {
                // MCB type codes are resolved in the phase dictionary, and the MCB picker below
                // lists the same dictionary.
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.phase, workOrderInstallation.mcbType);
                if (dict != null) {
                    binding.tvMcbType.setText(dict.name);
                    mcbType = dict;
                }
            }

            if (StringUtils.isNotEmpty(workOrderInstallation.meterBoxType)) {
                DictCode dict = DictCodeRepository.getInstance().get(DictCode.MeterBoxType, workOrderInstallation.meterBoxType);
                if (dict != null) {
                    binding.tvMeterBoxType.setText(dict.name);
                    meterBoxType = dict;
                }
            }

            binding.etNote.setText(workOrderInstallation.notes);

            // A rejected order shows its reason both inline and in an error dialog when the screen
            // opens. status must be non-null here.
            if (workOrderInstallation.status.equals(WorkOrderStatus.REJECT.getCode())) {
                binding.tvRejectReason.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
                binding.tvRejectReasonDetail.setText(workOrderInstallation.rejectReason);
            }

            // A stored submit error is likewise shown both inline and in a dialog.
            if (StringUtils.isNotEmpty(workOrderInstallation.submitErrorReason)) {
                binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
                binding.tvSubmitErrorReasonDetail.setText(workOrderInstallation.submitErrorReason);
            }

            if (WorkOrderStatus.getByCode(workOrderInstallation.status) == WorkOrderStatus.REJECT) {
                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                        getString(R.string.reject_reason),
                        workOrderInstallation.rejectReason,
                        null);
            }

            if (workOrderInstallation.submitErrorReason != null && !workOrderInstallation.submitErrorReason.isEmpty()) {
                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                        getString(R.string.submit_error_reason),
                        workOrderInstallation.submitErrorReason,
                        null);
            }

            binding.tvLinkSurveyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // One waiting dialog is created on first use and reused. The isAdded check
                    // avoids showing a fragment that is already added, which DialogFragment
                    // rejects.
                    if (progressDialog == null) {
                        progressDialog = new WaitingDialog(CommunicationType.Cloud);
                    }
                    if (!progressDialog.isAdded()) {
                        progressDialog.show(getSupportFragmentManager(), null);
                    }
                    // The result arrives in the getLastWorkOrderSurvey observer, which opens the
                    // survey view or reports that no record exists.
                    vm.searchLastSurveyInfo(binding.etConsumerNo.getText().toString());
                }
            });

            binding.clCustomerType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Every dictionary picker below follows this pattern: an empty or missing list
                    // shows an info message and stops. Otherwise the dialog opens with the current
                    // value pre-selected, and confirming stores the DictCode and shows its name.
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.CustomerType);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.customer_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (customerType != null) {
                        selectTypeDialog.select(customerType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            customerType = (DictCode) selection.tag;
                            // Setting this label fires the customer type TextWatcher.
                            binding.tvCustomerType.setText(customerType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.clCurrentTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.Tariff);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.current_tariff)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (currentTariff != null) {
                        selectTypeDialog.select(currentTariff);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            currentTariff = (DictCode) selection.tag;
                            binding.tvCurrentTariff.setText(currentTariff.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.clRecommendTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.Tariff);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.recommend_tariff)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (recommendTariff != null) {
                        selectTypeDialog.select(recommendTariff);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            recommendTariff = (DictCode) selection.tag;
                            binding.tvRecommendTariff.setText(recommendTariff.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The scanned meter number is written back into etMeterNo.
            arlScanNewMeterNo = registerScanResult(binding.etMeterNo, true);
            binding.etMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Each scanner and photo slot passes its own request code, from 8000 to 8023.
                    // While permission is missing the check returns false and the click goes no
                    // further.
                    if (!checkCameraPermission(8000)) {
                        return;
                    }
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanNewMeterNo.launch(scanIntent);
                }
            });

            binding.clMeterType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> meterTypes = DictCodeRepository.getInstance().list(DictCode.MeterType);
                    if (meterTypes == null || meterTypes.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.meter_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(meterTypes);
                    if (meterTypes != null) {
                        selectTypeDialog.select(meterType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            meterType = (DictCode) selection.tag;
                            binding.tvMeterType.setText(meterType.name);
                            // Called after meterType is replaced, as on the initial load.
                            controlPtCtShow();
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.tvPtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> PTs = DictCodeRepository.getInstance().list(DictCode.PT);
                    SelectionDialog selectPTsDialog = new SelectionDialog(PTs);

                    if (PT != null) {
                        selectPTsDialog.select(PT);
                    }
                    selectPTsDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            PT = (DictCode) selection.tag;
                            binding.tvPtSelect.setText(PT.name);
                        }
                    });
                    selectPTsDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.tvCtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> CTs = DictCodeRepository.getInstance().list(DictCode.CT);
                    SelectionDialog selectCTsDialog = new SelectionDialog(CTs);

                    if (CT != null) {
                        selectCTsDialog.select(CT);
                    }
                    selectCTsDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            CT = (DictCode) selection.tag;
                            binding.tvCtSelect.setText(CT.name);
                        }
                    });
                    selectCTsDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The end icon of the location field asks getGPSValue for a position.
            binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    getGPSValue();
                }
            });

            binding.clNewCommType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> dict = DictCodeRepository.getInstance().list(DictCode.CommType);
                    if (dict == null || dict.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.comm_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(dict);
                    if (newCommType != null) {
                        selectTypeDialog.select(newCommType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            // Changing the new comm type re-applies the SIM field rule. Text
                            // already entered stays in the field even when it becomes disabled.
                            newCommType = (DictCode) selection.tag;
                            binding.tvNewCommType.setText(newCommType.name);
                            //GPRS增加星号and可填写
                            if (newCommType != null && gprsMark.equals(newCommType.code)) {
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
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.clPhase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> phases = DictCodeRepository.getInstance().list(DictCode.phase);
                    if (phases == null || phases.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.phase)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(phases);
                    if (phases != null) {
                        selectTypeDialog.select(phase);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            phase = (DictCode) selection.tag;
                            binding.tvPhase.setText(phase.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The scanned old meter number is written back into etOldMeterNo.
            arlScanOldMeterNo = registerScanResult(binding.etOldMeterNo, false);
            binding.etOldMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8001)) {
                        return;
                    }
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanOldMeterNo.launch(scanIntent);
                }
            });

            binding.clReplaceReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.ReplaceReason);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.replace_reason)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (replaceReason != null) {
                        selectTypeDialog.select(replaceReason);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            replaceReason = (DictCode) selection.tag;
                            binding.tvReplaceReason.setText(replaceReason.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // Uses the list built from the materials response, not a dictionary lookup.
                    List<DictCode> materials = materialTypes;
                    if (materials == null || materials.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.material)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(materials);
                    if (materialType != null) {
                        selectTypeDialog.select(materialType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            materialType = (DictCode) selection.tag;
                            binding.tvMaterial.setText(materialType.name);
                            // After a pick, the unit and available stock are shown. For example,
                            // measurement "m" shows " (m)", and the quantity fills the max_detail
                            // format.
                            MaterialDetail data = materialMap.get(materialType.code);
                            if (data != null) {
                                binding.tvMaterialUnit.setText(String.format(" (%s)", data.getMeasurement()));
                                binding.tvMaterialStorage.setText(String.format(String.valueOf(getString(R.string.max_detail)), data.getQuantity()));
                            }
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.tvLabor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> labors = LaborRepository.getInstance().laborDictCode();
                    if (labors == null || labors.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.labor)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(labors);
                    if (laborType != null) {
                        selectTypeDialog.select(laborType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            laborType = (DictCode) selection.tag;
                            binding.tvLabor.setText(laborType.name);
                            // Reloaded here so the unit shown matches the labor the add button
                            // will look up.
                            laborMap = LaborRepository.getInstance().laborMap();
                            Labor data = laborMap.get(laborType.code);
                            if (data != null) {
                                binding.tvLaborUnit.setText(String.format(" (%s)", data.laborUnit));
                            }
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            // Each launcher is tied to one slot's image and delete button, in slot order.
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
            binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // The image's tag holds the photo path. A non-empty tag means a photo exists,
                    // so a tap opens the viewer; otherwise a tap takes a new photo after the
                    // camera permission check.
                    if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8002)) {
                            return;
                        }
                        // initPictureIntent takes the 1-based slot number; the slots below pass 2
                        // to 12.
                        Intent photoIntent = initPictureIntent(1);
                        arlPictureOne.launch(photoIntent);
                    }
                }
            });

            binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // The delete button clears this slot's photo. The twelve slots below repeat
                    // the same view-or-capture and clear pair.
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8003)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(2);
                        arlPictureTwo.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8004)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(3);
                        arlPictureThree.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8005)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(4);
                        arlPictureFour.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8006)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(5);
                        arlPictureFive.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8007)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(6);
                        arlPictureSix.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture7.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8008)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(7);
                        arlPictureSeven.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture8.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8009)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(8);
                        arlPictureEight.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture9.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8010)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(9);
                        arlPictureNine.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture10.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8011)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(10);
                        arlPictureTen.launch(photoIntent);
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
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture11.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8012)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(11);
                        arlPictureEleven.launch(photoIntent);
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

            binding.ivPicture12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (StringUtils.isNotEmpty((String) binding.ivPicture12.getTag())) {
                        Intent intent = new Intent(MeterReplaceActivity.this, PhotoActivity.class);
                        intent.putExtra("picturePath", (String) binding.ivPicture12.getTag());
                        startActivity(intent);
                    } else {
                        if (!checkCameraPermission(8013)) {
                            return;
                        }
                        Intent photoIntent = initPictureIntent(12);
                        arlPictureTwelve.launch(photoIntent);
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

            // The left image holds the customer signature and the right one the installation site
            // signature. Both requests carry the work id and the work order type "installation".
            ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
            binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(MeterReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", "customer");
                    intent.putExtra("workOrderId", workOrderInstallation.workId);
                    intent.putExtra("workOrderType", "installation");
                    arlCustomerSignature.launch(intent);
                }
            });

            ActivityResultLauncher arlInstallationSiteSignature = registerSignatureResult(binding.ivSignatureRight);
            binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(MeterReplaceActivity.this, SignatureActivity.class);
                    intent.putExtra("signatureObject", "installationSite");
                    intent.putExtra("workOrderId", workOrderInstallation.workId);
                    intent.putExtra("workOrderType", "installation");
                    arlInstallationSiteSignature.launch(intent);
                }
            });

            // Each seal field's end icon scans a seal number back into that field. The remaining
            // seals follow the same pattern with request codes 8015 to 8023.
            arlScanEsdSeal = registerScanSealResult(binding.etEsdSeal);
            binding.etEsdSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8014))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanEsdSeal.launch(scanIntent);
                }
            });

            arlScanMcbSeal = registerScanSealResult(binding.etMcbSeal);
            binding.etMcbSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8015))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanMcbSeal.launch(scanIntent);
                }
            });

            arlScanCubSeal = registerScanSealResult(binding.etCubSeal);
            binding.etCubSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8016))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanCubSeal.launch(scanIntent);
                }
            });

            arlScanCtSeal = registerScanSealResult(binding.etCtSeal);
            binding.etCtSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8017))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanCtSeal.launch(scanIntent);
                }
            });

            arlScanVtSeal = registerScanSealResult(binding.etVtSeal);
            binding.etVtSeal.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8018))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanVtSeal.launch(scanIntent);
                }
            });

            arlScanExtraSeal1 = registerScanSealResult(binding.etExtraSeal1);
            binding.etExtraSeal1.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8019))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal1.launch(scanIntent);
                }
            });

            arlScanExtraSeal2 = registerScanSealResult(binding.etExtraSeal2);
            binding.etExtraSeal2.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8020))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal2.launch(scanIntent);
                }
            });

            arlScanExtraSeal3 = registerScanSealResult(binding.etExtraSeal3);
            binding.etExtraSeal3.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8021))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal3.launch(scanIntent);
                }
            });

            arlScanExtraSeal4 = registerScanSealResult(binding.etExtraSeal4);
            binding.etExtraSeal4.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8022))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal4.launch(scanIntent);
                }
            });

            arlScanExtraSeal5 = registerScanSealResult(binding.etExtraSeal5);
            binding.etExtraSeal5.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    if (!checkCameraPermission(8023))
                        return;
                    Intent scanIntent = new Intent(MeterReplaceActivity.this, CaptureActivity.class);
                    arlScanExtraSeal5.launch(scanIntent);
                }
            });

            binding.clCableType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.CableType);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.cable_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (types != null) {
                        selectTypeDialog.select(cableType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            cableType = (DictCode) selection.tag;
                            binding.tvCableType.setText(cableType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.clMcbType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    // The MCB type picker lists the phase dictionary, matching the lookup used
                    // when loading.
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.phase);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.mcb_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (types != null) {
                        selectTypeDialog.select(mcbType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            mcbType = (DictCode) selection.tag;
                            binding.tvMcbType.setText(mcbType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.clMeterBoxType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    List<DictCode> types = DictCodeRepository.getInstance().list(DictCode.MeterBoxType);
                    if (types == null || types.size() == 0) {
                        MessageDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                                String.format(getString(R.string.is_empty), getString(R.string.meter_box_type)),
                                null);
                        return;
                    }
                    SelectionDialog selectTypeDialog = new SelectionDialog(types);
                    if (types != null) {
                        selectTypeDialog.select(meterBoxType);
                    }
                    selectTypeDialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            meterBoxType = (DictCode) selection.tag;
                            binding.tvMeterBoxType.setText(meterBoxType.name);
                        }
                    });
                    selectTypeDialog.show(getSupportFragmentManager(), null);
                }
            });

            //多行文本框可以滚动查看更多
            binding.etNote.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only when the note text can scroll is the parent kept from taking the
                    // gesture. Returning false lets the EditText still handle the touch itself.
                    if (v.getId() == binding.etNote.getId()) {
                        if (canVerticalScroll()) {
                            //禁止父组件拦截滚动
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //重新设置父组件滚动
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });

            // The view model is created after the listeners that use it. Those listeners read vm
            // only when clicked, by which time it is assigned.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            // Answers the survey-link search. On failure or an empty result it cancels the
            // progress dialog and shows an error; otherwise it opens the survey view with the
            // survey as JSON.
            vm.getLastWorkOrderSurvey().observe(this, new Observer<GenericResponse<WorkOrderSurvey>>() {
                @Override
                public void onChanged(GenericResponse<WorkOrderSurvey> response) {
                    if (binding == null || response == null) {
                        return;
                    }
                    if (response.status.errorCode != ErrorCode.Success) {
                        cancelProgressDialog();
                        MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                UIHelper.getStatusMessage(response.status), null);
                        return;
                    }
                    // Success with null data means the consumer has no survey record.
                    if (response.data == null) {
                        cancelProgressDialog();
                        MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                getString(R.string.no_survey_record), null);
                        return;
                    }
                    Intent intent = new Intent(MeterReplaceActivity.this, SurveyViewActivity.class);
                    intent.putExtra("workOrderSurvey", JsonHelper.toJson(response.data));
                    startActivity(intent);
                    cancelProgressDialog();
                }
            });

            // Answers both Confirm and Staging saves.
            vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
                @Override
                public void onChanged(GenericResponse<Status> response) {
                    if (binding == null || response == null) {
                        return;
                    }
                    // Both buttons are re-enabled on every result, success or failure, undoing the
                    // disable done when the save was confirmed.
                    binding.btnConfirm.setEnabled(true);
                    binding.btnStaging.setEnabled(true);
                    if (response.status.errorCode != ErrorCode.Success) {

                        // An expired login gets its own message instead of the generic status
                        // text.
                        if (response.status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    getString(R.string.login_expired),
                                    null);
                        } else {
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    UIHelper.getStatusMessage(response.status),
                                    null);
                        }

                        return;
                    }

                    // Confirm leaves the screen once saved; Staging stays on it and reports
                    // success.
                    if (isConfirm) {
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(MeterReplaceActivity.this.getSupportFragmentManager(),
                                getString(R.string.staging_success), null);
                    }
                }
            });

            // Answers the new meter search. A success fills meter details and seals; an error
            // shows a dialog and returns before the progress dialog is cancelled.
            vm.getMeterSealDetail().observe(this, new Observer<GenericResponse<MeterSealDetail>>() {
                @Override
                public void onChanged(GenericResponse<MeterSealDetail> response) {
                    // The whole handler is guarded, so a malformed response is only logged.
                    try {
                        if (binding == null || response == null) {
                            return;
                        }
                        if (response.status.errorCode == ErrorCode.Success) {
                            // Success with a null device number means the meter was not found.
                            if (response.data.getDeviceNo() != null) {
                                updateMeterType(response.data.getMeterType());
                                updateCommType(response.data.getCommType());
                                updateSIMNo(response.data.getSimNo());
                                updatePhase(response.data.getPhase());

                                // Each seal is matched on its type code to one field. Its time,
                                // when present, must use the "yyyy-MM-dd HH:mm:ss" pattern and
                                // replaces that seal's date.
                                if (response.data.getSealNo() != null && !response.data.getSealNo().isEmpty() && response.data.getSealNo().size() > 0) {
                                    for (Seal item : response.data.getSealNo()) {
                                        if (item.getSealType().equals(SealType.ESD_SEAL.getCode())) {
                                            binding.etEsdSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                esdDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvEsdSealDate.setText(esdDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.MCB_SEAL.getCode())) {
                                            binding.etMcbSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                mcbDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvMcbSealDate.setText(mcbDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.CUB_SEAL.getCode())) {
                                            binding.etCubSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                cubDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvCubSealDate.setText(cubDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.M_SEAL.getCode())) {
                                            binding.etMSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                mDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvMSealDate.setText(mDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.CT_SEAL.getCode())) {
                                            binding.etCtSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                ctDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvCtSealDate.setText(ctDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.VT_SEAL.getCode())) {
                                            binding.etVtSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                vtDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvVtSealDate.setText(vtDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.ST_SEAL.getCode())) {
                                            // The ST seal number carries year then quarter, e.g.
                                            // "20243" gives year "2024" and quarter "3". A null or
                                            // shorter number falls back to the current date.
                                            if (item.getSealNo() != null && item.getSealNo().length() >= 5) {
                                                binding.tvStSealYear.setText(item.getSealNo().substring(0, 4));
                                                binding.tvStSealQuarter.setText(item.getSealNo().substring(4, 5));
                                            } else {
                                                LocalDateTime dateTime = LocalDateTime.now();
                                                binding.tvStSealYear.setText(String.valueOf(dateTime.getYear()));
                                                // The quarter is (month - 1) / 3 + 1 in integer
                                                // division, e.g. August: (8 - 1) / 3 + 1 = 3, and
                                                // December: (12 - 1) / 3 + 1 = 4.
                                                binding.tvStSealQuarter.setText(String.valueOf(((dateTime.getMonthValue() - 1) / 3 + 1)));
                                            }
                                        } else if (item.getSealType().equals(SealType.WR_SEAL.getCode())) {
                                            binding.etWrSeal.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                wrDateTime = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvWrSealDate.setText(wrDateTime.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL1.getCode())) {
                                            binding.etExtraSeal1.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime1 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal1Date.setText(extraDateTime1.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL2.getCode())) {
                                            binding.etExtraSeal2.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime2 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal2Date.setText(extraDateTime2.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL3.getCode())) {
                                            binding.etExtraSeal3.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime3 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal3Date.setText(extraDateTime3.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL4.getCode())) {
                                            binding.etExtraSeal4.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime4 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal4Date.setText(extraDateTime4.format(formatter));
                                            }
                                        } else if (item.getSealType().equals(SealType.EXTRA_SEAL5.getCode())) {
                                            binding.etExtraSeal5.setText(item.getSealNo());
                                            if (item.getSealTime() != null) {
                                                extraDateTime5 = LocalDateTime.parse(item.getSealTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                                                binding.tvExtraSeal5Date.setText(extraDateTime5.format(formatter));
                                            }
                                        }
                                    }
                                } else {
                                    //没有封钮信息清空信息
                                    binding.etMSeal.setText("");
                                    // Only the M, ST and WR seal fields are cleared here; the
                                    // other seal fields keep their current text and dates.
                                    binding.tvMSealDate.setText("");
                                    binding.tvStSealYear.setText("");
                                    binding.tvStSealQuarter.setText("");
                                    binding.etWrSeal.setText("");
                                    binding.tvWrSealDate.setText("");
                                }
                            } else {
                                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                        getString(R.string.meter_not_found),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                // Confirming the dialog clears the stored result
                                                // through vm.clearGetMeterSealDetail.
                                                vm.clearGetMeterSealDetail();
                                            }
                                        });
                            }
                        } else {
                            // A status description containing "AMI-80002" gets showErrorDialog
                            // instead of the generic message.
                            if (StringUtils.isNotEmpty(response.status.description) && response.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                        UIHelper.getStatusMessage(response.status),
                                        new MessageDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                cancelProgressDialog();
                                                vm.clearGetMeterSealDetail();
                                            }
                                        });
                            }
                            // On error the progress dialog is cancelled only when the generic
                            // error dialog is confirmed.
                            return;
                        }
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Fills the material picker and stock map from the materials response.
            vm.getMaterialsListStatus().observe(this, new Observer<GenericResponse<List<MaterialDetail>>>() {
                @Override
                public void onChanged(GenericResponse<List<MaterialDetail>> response) {
                    if (binding == null || response == null) {
                        return;
                    }
                    if (response.status.errorCode == ErrorCode.Success) {
                        if (response.data != null && response.data.size() > 0) {
                            // Collectors.toMap throws on duplicate keys, so material ids in the
                            // response must be unique.
                            materialMap = response.data.stream().collect(Collectors.toMap(key -> String.valueOf(key.getId()), value -> value));

                            materialTypes = new ArrayList<>();
                            // Picker codes are the same id strings as the map keys, so a picked
                            // code finds its MaterialDetail.
                            materialTypes.addAll(response.data.stream().map(x -> new DictCode(String.valueOf(x.getId()), x.getMaterialName())).collect(Collectors.toList()));
                        } else {
                            // An empty material list is treated as a failed fetch.
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    getString(R.string.fetch_material_failed),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            vm.clearGetMaterialsDetail();
                                        }
                                    });
                        }
                    } else {
                        if (StringUtils.isNotEmpty(response.status.description) && response.status.description.contains("AMI-80002")) {
                            showErrorDialog();
                        } else {
                            MessageDialog.error(MeterReplaceActivity.this.getSupportFragmentManager(),
                                    UIHelper.getStatusMessage(response.status),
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
                    cancelProgressDialog();
                }
            });

            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before validation so the save observer knows this was a final save, even
                    // when validation stops the click.
                    isConfirm = true;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                            getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    // Disabled until the save observer re-enables it, which blocks
                                    // a second save while one is pending.
                                    binding.btnConfirm.setEnabled(false);
                                    // Confirm saves with the TO_SUBMIT status; Staging below saves
                                    // with STORAGE.
                                    saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                                }
                            });
                }
            });

            binding.btnStaging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before validation so the save observer shows the staging message instead
                    // of leaving.
                    isConfirm = false;
                    if (!validateWorkOrder()) {
                        return;
                    }
                    ConfirmDialog.info(MeterReplaceActivity.this.getSupportFragmentManager(),
                            getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    // Disabled until the save observer re-enables it.
                                    binding.btnStaging.setEnabled(false);
                                    saveWorkOrder(WorkOrderStatus.STORAGE.getCode());
                                }
                            });
                }
            });

        } catch (Exception ex) {
            // Only the message is logged, and any setup after the failing step is left undone.
            Logger.e(ex.getMessage());
        }
    }

}
