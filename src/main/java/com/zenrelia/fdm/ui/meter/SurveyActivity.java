/*
 * Shows an editable form for one survey work order and saves it back through WorkOrderViewModel,
 * either as a final submit or as a staged draft. The order arrives as JSON in the launching
 * intent. onCreate parses it, binds every field and shows up to six photo slots as
 * PictureDefineRepository defines them. It also wires pickers, the barcode scanner, the camera,
 * the signature screen and GPS. Chosen dictionary codes live in fields and photo and signature
 * paths live in each ImageView's tag; saveWorkOrder copies both into the model objects just before
 * calling the view model, whose response arrives through an observer.
 */
package com.zenrelia.fdm.ui.meter;

import android.Manifest;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivitySurveyBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.SurveyInformation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.PhotoActivity;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * checkPermission and ignoreQuickClick are not declared in this class and come from the inherited
 * activity type. Both gate most user actions here.
 */
public class SurveyActivity extends BaseActivity {

    private final static String TAG = SurveyActivity.class.getSimpleName();

    // form data
    private WorkOrderSurvey workOrderSurvey;
    /**
     * Parsed from the JSON string held in workOrderSurvey.surveyInfo. onCreate replaces a null
     * result with an empty object, so it is never null afterwards. saveWorkOrder serializes it
     * back into that string.
     */
    private SurveyInformation surveyInformation;

    private WorkOrderViewModel vm;

    private ActivitySurveyBinding binding;

    /**
     * Kept as a field, unlike the two signature launchers, because onRequestPermissionsResult must
     * relaunch the scan once camera permission is granted. The six picture launchers below are
     * fields for the same reason.
     */
    private ActivityResultLauncher arlScanOldMeterNo;
    private ActivityResultLauncher arlPictureOne;

    private ActivityResultLauncher arlPictureTwo;

    private ActivityResultLauncher arlPictureThree;

    private ActivityResultLauncher arlPictureFour;

    private ActivityResultLauncher arlPictureFive;

    private ActivityResultLauncher arlPictureSix;

    /**
     * Camera permission request codes. They must stay contiguous from REQ_SCAN_OLD_METER to
     * REQ_PICTURE_SIX, because onRequestPermissionsResult treats any code in that range as a
     * camera request. REQUEST_CODE_ACCESS_FINE_LOCATION uses 1, which lies outside the range.
     */
    private final int REQ_SCAN_OLD_METER = 8001;
    private final int REQ_PICTURE_ONE = 8002;
    private final int REQ_PICTURE_TWO = 8003;
    private final int REQ_PICTURE_THREE = 8004;
    private final int REQ_PICTURE_FOUR = 8005;
    private final int REQ_PICTURE_FIVE = 8006;
    private final int REQ_PICTURE_SIX = 8007;

    /**
     * Slot numbers passed to initPictureIntent, which builds the photo's file name from them; slot
     * 3, for example, is written as "3.jpg".
     */
    private final int PICTURE_NO1 = 1;
    private final int PICTURE_NO2 = 2;
    private final int PICTURE_NO3 = 3;
    private final int PICTURE_NO4 = 4;
    private final int PICTURE_NO5 = 5;
    private final int PICTURE_NO6 = 6;

    /**
     * Path of the file that the most recent camera launch writes to. All six slots share it:
     * initPictureIntent sets it right before a launch, and the camera result callback reads it
     * afterwards, so only one capture can be pending at a time. onSaveInstanceState keeps it so
     * that a recreated activity can still find the file.
     */
    private String pictureFilePath;

    // selected dictionary codes
    private DictCode customerType;
    /**
     * Each of these fields holds the DictCode loaded or last picked for its form field. A field
     * stays null when nothing was picked or the stored code is not in the dictionary.
     * saveWorkOrder writes a code into the model only when its field is non-null, so a null field
     * leaves the stored code unchanged.
     */
    private DictCode currentTariff;
    private DictCode recommendTariff;
    private DictCode installationType;
    private DictCode wireCondition;
    private DictCode installPhase;
    private DictCode cableVisible;
    private DictCode readyForInstallation;

    /**
     * Set when the service connection arrives and cleared when it drops. getGPSLatLgtValue treats
     * null as having no fresh location.
     */
    private GPSMonitoringService gpsMonitoringService;
    /**
     * Holds the return value of bindService from onStart. onServiceConnected also sets it. onStop
     * calls unbindService only while it is true and then resets it.
     */
    private boolean isServiceBound = false;
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;

    /**
     * True for submit and false for staging. Each button sets it before validating.
     * validateWorkOrder and onDynamicPictureValidate skip the required-field checks when it is
     * false. The save observer uses it to choose between leaving the screen and showing a staging
     * message.
     */
    private Boolean isConfirm = true;
    /**
     * Values for the signatureObject and workOrderType extras that SignatureActivity receives.
     * CUSTOMER_SIGN goes with the left signature view and SURVEY_SITE_SIGN with the right one.
     */
    private final String CUSTOMER_SIGN = "customer";
    private final String SURVEY_SITE_SIGN = "surveySite";
    private final String SURVEY = "survey";
    /**
     * Picture definitions in slot order: entry i controls slot i+1 in the view arrays, both for
     * what is shown and for which photos are required. onCreate replaces it with the repository's
     * result, which may be null.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * Order type and business type codes passed to PictureDefineRepository.list to select the
     * picture definitions used on this screen.
     */
    private String WORK_ORDER_TYPE = "02";
    private String WORK_ORDER_BUSINESS_TYPE = "01";
    /**
     * Parallel arrays over the six photo slots. onCreate fills them in slot order 1 to 6, so one
     * index addresses the same slot in every array and in pictureDefineList.
     */
    private ImageView[] pictureImageViews;
    private ImageButton[] pictureImageButtons;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureStarTextViews;
    private TextView[] pictureTextViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the pending camera file path. The activity may be recreated while the camera app
        // is in front, and the camera result callback reads this field when it returns.
        if (savedInstanceState != null) {
            pictureFilePath = savedInstanceState.getString("pictureFilePath");
        }
        Intent i = getIntent();
        // The order arrives as JSON under the workOrder extra, and its survey details are a second
        // JSON string nested in its surveyInfo field.
        if (i.getExtras().containsKey("workOrder")) {
            workOrderSurvey = JsonHelper.fromJson(i.getStringExtra("workOrder"), WorkOrderSurvey.class);
            surveyInformation = JsonHelper.fromJson(workOrderSurvey.surveyInfo, SurveyInformation.class);
        }

        // When no survey info was parsed, start from an empty object. The binding code below and
        // saveWorkOrder can then read and write its fields directly.
        if (surveyInformation == null) {
            surveyInformation = new SurveyInformation();
        }

        binding = ActivitySurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pictureImageViews = new ImageView[] {
                binding.ivPicture1, binding.ivPicture2, binding.ivPicture3, binding.ivPicture4, binding.ivPicture5, binding.ivPicture6
        };

        pictureImageButtons = new ImageButton[] {
                binding.btnPicture1, binding.btnPicture2, binding.btnPicture3, binding.btnPicture4, binding.btnPicture5, binding.btnPicture6
        };

        pictureNoteTextViews = new TextView[] {
                binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note, binding.tvPicture4Note, binding.tvPicture5Note, binding.tvPicture6Note
        };

        pictureStarTextViews = new TextView[] {
                binding.tvPicture1Star, binding.tvPicture2Star, binding.tvPicture3Star, binding.tvPicture4Star, binding.tvPicture5Star, binding.tvPicture6Star
        };

        pictureTextViews = new TextView[]{
                binding.tvPicture1, binding.tvPicture2, binding.tvPicture3, binding.tvPicture4, binding.tvPicture5, binding.tvPicture6
        };

        binding.toolbar.setTitle(getString(R.string.survey));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick();
            }
        });

        // Attached to each visible picture view. Touching a photo takes focus away from the
        // EditText being typed in and hides the soft keyboard. It returns false so the view's own
        // click handling still runs.
        View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View v1 = getCurrentFocus();
                if (v1 instanceof EditText) {
                    v1.clearFocus();
                    InputMethodManager ipm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    ipm.hideSoftInputFromWindow(v1.getWindowToken(), 0); //强制隐藏键盘
                }
                return false;
            }
        };
        // Only the first pictureDefineList.size() slots are configured. Each one shows its title,
        // its note text from the definition's description and its image view. A definition whose
        // isRequired is "1" also shows the star. Slots past the list are left as the layout sets
        // them.
        List<PictureDefine> data = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
        pictureDefineList = data;
        PictureDefine pictureDefine;
        if (data != null && !data.isEmpty()) {
            for (int index = 0; index < pictureDefineList.size(); index++) {
                pictureDefine = pictureDefineList.get(index);
                pictureTextViews[index].setVisibility(View.VISIBLE);
                if ("1".equals(pictureDefine.isRequired)) {
                    pictureStarTextViews[index].setVisibility(View.VISIBLE);
                }

                pictureNoteTextViews[index].setVisibility(View.VISIBLE);
                pictureNoteTextViews[index].setText(pictureDefine.description);
                pictureImageViews[index].setVisibility(View.VISIBLE);
                pictureImageViews[index].setOnTouchListener(hideKeyboardListener);
            }
        }

        // bind data with ui components
        binding.etConsumerNo.setText(workOrderSurvey.consumerNo);
        binding.etConsumerName.setText(workOrderSurvey.consumerName);

        // Dictionary-backed fields show the name of the stored code. If the repository has no
        // entry for the code, the label stays blank and the field variable stays null, so saving
        // keeps the stored code. For installation type and readiness, a blank label also fails
        // submit validation.
        if (StringUtils.isNotEmpty(workOrderSurvey.consumerType)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.CustomerType, workOrderSurvey.consumerType);
            if (dc != null) {
                binding.tvCustomerType.setText(dc.name);
                customerType = dc;
            }
        }

        binding.etConsumerPhone.setText(workOrderSurvey.phone);
        binding.etConsumerEmail.setText(workOrderSurvey.email);
        binding.etConsumerAddress.setText(workOrderSurvey.address);


        if (StringUtils.isNotEmpty(surveyInformation.currentTariff)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.Tariff, surveyInformation.currentTariff);
            if (dc != null) {
                binding.tvCurrentTariff.setText(dc.name);
                currentTariff = dc;
            }
        }

        if (StringUtils.isNotEmpty(surveyInformation.recommendTariff)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.Tariff, surveyInformation.recommendTariff);
            if (dc != null) {
                binding.tvRecommendTariff.setText(dc.name);
                recommendTariff = dc;
            }
        }

        binding.etFeederNo.setText(surveyInformation.feederNo);
        binding.etFeederName.setText(surveyInformation.feederName);
        binding.etTransferNo.setText(surveyInformation.transformerNo);
        binding.etTransferName.setText(surveyInformation.transformerName);


        // Location is shown as "longitude,latitude", for example "3.379206,6.524379". It is filled
        // in only when both parts are present. GPS produces the same format, and saveWorkOrder
        // splits it at the comma.
        if (StringUtils.isNotEmpty(workOrderSurvey.longitude) && StringUtils.isNotEmpty(workOrderSurvey.latitude)) {
            binding.etLocation.setText(workOrderSurvey.longitude + "," + workOrderSurvey.latitude);
        }

        if (StringUtils.isNotEmpty(workOrderSurvey.type)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.InstallationType, workOrderSurvey.type);
            if (dc != null) {
                binding.tvInstallType.setText(dc.name);
                installationType = dc;
            }
        }

        binding.etSealNo.setText(surveyInformation.sealNO);
        binding.etBoxNo.setText(surveyInformation.boxNo);
        binding.etOldMeterNo.setText(surveyInformation.oldMeterNo);
        binding.etOldMeterType.setText(surveyInformation.oldMeterType);
        binding.etTotalPower.setText(surveyInformation.totalPower);
        binding.etTotalCurrent.setText(surveyInformation.totalCurrent);

        if (StringUtils.isNotEmpty(surveyInformation.wireCondition)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.WireCondition, surveyInformation.wireCondition);
            if (dc != null) {
                binding.tvServiceWire.setText(dc.name);
                wireCondition = dc;
            }
        }

        binding.etOutputCableDistance.setText(surveyInformation.outputDistance);
        binding.etInputCableDistance.setText(surveyInformation.inputDistance);

        if (StringUtils.isNotEmpty(surveyInformation.installPhase)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.InstallPhase, surveyInformation.installPhase);
            if (dc != null) {
                binding.tvInstallPhase.setText(dc.name);
                installPhase = dc;
            }
        }

        binding.etCableSpecification.setText(surveyInformation.cableSpecification);

        if (StringUtils.isNotEmpty(surveyInformation.cableVisible)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.AAYN, surveyInformation.cableVisible);
            if (dc != null) {
                binding.tvCableVisible.setText(dc.name);
                cableVisible = dc;
            }
        }

        binding.et1pQuantity.setText(surveyInformation.quantity1P);
        binding.et3pQuantity.setText(surveyInformation.quantity3P);

        if (StringUtils.isNotEmpty(workOrderSurvey.isReady)) {
            DictCode dc = DictCodeRepository.getInstance().get(DictCode.AAYN, workOrderSurvey.isReady);
            if (dc != null) {
                binding.tvReadyForInstallation.setText(dc.name);
                readyForInstallation = dc;
            }
        }

        if (StringUtils.isNotEmpty(workOrderSurvey.pictures)) {
            // Each path goes to the slot named by its "<n>.jpg" file name, falling back to string
            // order. The string holds only the filled slots, as getDynamicDisplayPicture builds it.
            String[] pictures = workOrderSurvey.pictures.split(";");
            for (int i1 = 0; i1 < pictures.length; i1++) {
                int slot = PhotoFileUtils.pictureSlot(pictures[i1], i1, pictureImageViews.length);
                // cropBitmap returns null for an undecodable file, and for the literal text
                // "null". fillPhoto then resets that slot to the empty camera icon with no path in
                // its tag.
                fillPhoto(pictureImageViews[slot], pictureImageButtons[slot], cropBitmap(pictures[i1]), pictures[i1]);
            }
        }

        // Stored as "leftPath;rightPath", the form that saveWorkOrder writes. A side with no
        // signature was written as the text "null", because a null tag concatenated into a string
        // becomes "null". BitmapFactory cannot decode that, so fillSignature shows the empty icon
        // for that side.
        if (StringUtils.isNotEmpty(workOrderSurvey.signature)) {
            String[] signData = workOrderSurvey.signature.split(";");
            fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signData[0]), signData[0]);
            fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signData[1]), signData[1]);
        }

        binding.etNote.setText(workOrderSurvey.notes);

        // A rejected order shows its reject reason inline. A non-empty submit error reason is
        // shown inline in the same way below.
        if (workOrderSurvey.status.equals(WorkOrderStatus.REJECT.getCode())) {
            binding.tvRejectReason.setVisibility(View.VISIBLE);
            binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
            binding.tvRejectReasonDetail.setText(workOrderSurvey.rejectReason);
        }

        if (StringUtils.isNotEmpty(workOrderSurvey.submitErrorReason)) {
            binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
            binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
            binding.tvSubmitErrorReasonDetail.setText(workOrderSurvey.submitErrorReason);
        }

        // Besides the inline text, the reject reason and the submit error reason each open as an
        // error dialog when the screen is created.
        if (StringUtils.isNotEmpty(workOrderSurvey.status) && workOrderSurvey.status.equals(WorkOrderStatus.REJECT.getCode())) {
            MessageDialog.error(getSupportFragmentManager(), getString(R.string.reject_reason), workOrderSurvey.rejectReason, null);
        }

        if (workOrderSurvey.submitErrorReason != null && !workOrderSurvey.submitErrorReason.isEmpty()) {
            MessageDialog.error(getSupportFragmentManager(), getString(R.string.submit_error_reason), workOrderSurvey.submitErrorReason, null);
        }

        // ui events
        binding.clCustomerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click for which ignoreQuickClick() returns true is dropped. The same guard
                // starts most of the handlers in this class.
                if (ignoreQuickClick()) {
                    return;
                }

                // Every dictionary picker below follows this pattern. It loads the list for its
                // category and reports a missing or empty list with the is_empty message.
                // Otherwise it opens a SelectionDialog preselected with the current choice.
                // Confirming stores the DictCode taken from selection.tag and shows its name.
                // Nothing reaches the model until saveWorkOrder runs.
                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.CustomerType);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.customer_type)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (customerType != null) {
                    dialog.select(customerType);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        customerType = (DictCode) selection.tag;
                        binding.tvCustomerType.setText(customerType.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.clCurrentTariff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                // The current and recommended tariffs both pick from the Tariff category but keep
                // separate selections.
                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.Tariff);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.current_tariff)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (currentTariff != null) {
                    dialog.select(currentTariff);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        currentTariff = (DictCode) selection.tag;
                        binding.tvCurrentTariff.setText(currentTariff.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.clRecommendTariff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.Tariff);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.recommend_tariff)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (recommendTariff != null) {
                    dialog.select(recommendTariff);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        recommendTariff = (DictCode) selection.tag;
                        binding.tvRecommendTariff.setText(recommendTariff.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
            @Override
            public void onClick() {
                // Tapping the location field's end icon fills it from GPS, asking for fine
                // location permission first if needed. This handler has no quick-click guard.
                getGPSValue();
            }
        });

        binding.clInstallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.InstallationType);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.installation_type)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (installationType != null) {
                    dialog.select(installationType);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        installationType = (DictCode) selection.tag;
                        binding.tvInstallType.setText(installationType.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        // Launchers are registered in onCreate because androidx requires result launchers to be
        // registered before the activity reaches STARTED. The scanner's result puts its qrCode
        // extra into the old meter number field.
        arlScanOldMeterNo = registerScanResult(binding.etOldMeterNo);
        binding.etOldMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
            @Override
            public void onClick() {
                if (ignoreQuickClick()) {
                    return;
                }
                // Without camera permission the scan stops here. onRequestPermissionsResult
                // relaunches it under REQ_SCAN_OLD_METER once permission is granted.
                if (!checkCameraPermission(REQ_SCAN_OLD_METER)) return;
                Intent intent = new Intent(SurveyActivity.this, CaptureActivity.class);
                arlScanOldMeterNo.launch(intent);
            }
        });

        binding.clServiceWire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.WireCondition);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.service_wire_condition)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (wireCondition != null) {
                    dialog.select(wireCondition);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        wireCondition = (DictCode) selection.tag;
                        binding.tvServiceWire.setText(wireCondition.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.clInstallPhase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.InstallPhase);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.installation_phase)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (installPhase != null) {
                    dialog.select(installPhase);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        installPhase = (DictCode) selection.tag;
                        binding.tvInstallPhase.setText(installPhase.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.clCableVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                // Cable visible and ready for installation both pick from the AAYN category but
                // keep separate selections.
                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.AAYN);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.cable_visible)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (cableVisible != null) {
                    dialog.select(cableVisible);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        cableVisible = (DictCode) selection.tag;
                        binding.tvCableVisible.setText(cableVisible.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.clReadyForInstallation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                List<DictCode> dictCodes = DictCodeRepository.getInstance().list(DictCode.AAYN);
                if (dictCodes == null || dictCodes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.ready_for_installation)), null);
                    return;
                }

                SelectionDialog dialog = new SelectionDialog(dictCodes);
                if (readyForInstallation != null) {
                    dialog.select(readyForInstallation);
                }

                dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        readyForInstallation = (DictCode) selection.tag;
                        binding.tvReadyForInstallation.setText(readyForInstallation.name);
                    }
                });

                dialog.show(getSupportFragmentManager(), null);
            }
        });

        // One launcher per slot, each bound to that slot's image view and delete button. The
        // result callback therefore fills the right slot, even though all six read the shared
        // pictureFilePath.
        arlPictureOne = registerCameraResult(binding.ivPicture1, binding.btnPicture1);
        arlPictureTwo = registerCameraResult(binding.ivPicture2, binding.btnPicture2);
        arlPictureThree = registerCameraResult(binding.ivPicture3, binding.btnPicture3);
        arlPictureFour = registerCameraResult(binding.ivPicture4, binding.btnPicture4);
        arlPictureFive = registerCameraResult(binding.ivPicture5, binding.btnPicture5);
        arlPictureSix = registerCameraResult(binding.ivPicture6, binding.btnPicture6);

        binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                // The slot's tag decides the action. If the tag holds a path, that file opens in
                // PhotoActivity. If it is empty, the slot starts a camera capture into a file
                // named after the slot, after the camera permission check.
                if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                    Intent intent = new Intent(SurveyActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                    startActivity(intent);
                } else {
                    if (!checkCameraPermission(REQ_PICTURE_ONE)) return;
                    Intent intent = initPictureIntent(PICTURE_NO1);
                    arlPictureOne.launch(intent);
                }
            }
        });

        // Shown only while the slot holds a photo, because fillPhoto sets its visibility.
        // clearPhoto asks for confirmation before emptying the slot.
        binding.btnPicture1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                clearPhoto(binding.ivPicture1, binding.btnPicture1);
            }
        });

        // Slots 2 to 6 repeat slot 1's handlers, each with its own views, permission request code,
        // slot number and launcher.
        binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                    Intent intent = new Intent(SurveyActivity.this, PhotoActivity.class);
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
                    Intent intent = new Intent(SurveyActivity.this, PhotoActivity.class);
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
                    Intent intent = new Intent(SurveyActivity.this, PhotoActivity.class);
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
                    Intent intent = new Intent(SurveyActivity.this, PhotoActivity.class);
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
                    Intent intent = new Intent(SurveyActivity.this, PhotoActivity.class);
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
                if (ignoreQuickClick()) {
                    return;
                }

                clearPhoto(binding.ivPicture6, binding.btnPicture6);
            }
        });

        // The signature launchers are locals because nothing relaunches them after a permission
        // request. Each is bound to its own image view, so the returned signPicPath lands on the
        // correct side.
        ActivityResultLauncher arlCustomerSignature = registerSignatureResult(binding.ivSignatureLeft);
        binding.ivSignatureLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                // SignatureActivity receives which signature to take, the work order id and the
                // order kind as extras. The right-hand view below differs only in sending
                // SURVEY_SITE_SIGN.
                Intent intent = new Intent(SurveyActivity.this, SignatureActivity.class);
                intent.putExtra("signatureObject", CUSTOMER_SIGN);
                intent.putExtra("workOrderId", workOrderSurvey.workId);
                intent.putExtra("workOrderType", SURVEY);
                arlCustomerSignature.launch(intent);
            }
        });

        ActivityResultLauncher arlSurveySiteSignature = registerSignatureResult(binding.ivSignatureRight);
        binding.ivSignatureRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }

                Intent intent = new Intent(SurveyActivity.this, SignatureActivity.class);
                intent.putExtra("signatureObject", SURVEY_SITE_SIGN);
                intent.putExtra("workOrderId", workOrderSurvey.workId);
                intent.putExtra("workOrderType", SURVEY);
                arlSurveySiteSignature.launch(intent);
            }
        });

        binding.etNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the note holds more lines than it can show, the parent is told not to
                // intercept the touch, so the drag scrolls the note itself. The request is
                // released on ACTION_UP. Returning false lets the EditText handle the touch as
                // usual.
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

        // view model setup
        vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);

        // Receives the outcome of each updateSurveyWorkOrder call started by saveWorkOrder.
        // NotYetLogin gets its own login-expired message. Other failures show the status message
        // from UIHelper.
        vm.getUpdateSurveyStatus().observe(this, new Observer<GenericResponse<Status>>() {
            @Override
            public void onChanged(@Nullable GenericResponse<Status> resp) {
                if (binding == null) {
                    return;
                }

                // Both buttons are re-enabled on every response, because the one that was pressed
                // stays disabled while its save is pending.
                binding.btnConfirm.setEnabled(true);
                binding.btnStaging.setEnabled(true);
                if (resp.status.errorCode != ErrorCode.Success) {
                    if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                        MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                    } else {
                        MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                    }
                } else {
                    // isConfirm still holds the value set by the button that started this save. A
                    // successful submit leaves the screen, while a successful staging keeps the
                    // form open.
                    if (isConfirm) {
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                    }
                }
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isConfirm is set before validation because the checks depend on it.
                isConfirm = true;
                if (!validateWorkOrder()) {
                    return;
                }

                ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        // Disabling the button after the user confirms prevents a second save
                        // while the first is pending. The response observer turns it back on.
                        binding.btnConfirm.setEnabled(false);
                        saveWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                    }
                });
            }
        });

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
                        // Staging saves with the STORAGE status code, whereas submitting uses
                        // TO_SUBMIT. Both go through the same saveWorkOrder path.
                        binding.btnStaging.setEnabled(false);
                        saveWorkOrder(WorkOrderStatus.STORAGE.getCode());
                    }
                });
            }
        });
    }

    /**
     * Returns true only if the camera permission is already held. Otherwise it requests the
     * permission, tagged with reqCode so onRequestPermissionsResult can relaunch the same scan or
     * capture. When a rationale should be shown, it warns first and requests once the warning is
     * confirmed. Either way the caller stops.
     */
    private boolean checkCameraPermission(int reqCode) {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
            } else {
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
                    }
                });
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the camera capture intent for one slot. PhotoFileUtils.createPictureFile creates a
     * file named "<photoNo>.jpg" under a folder ending in the work order id; slot 2 asks for
     * "2.jpg". Its path goes into pictureFilePath for the result callback. The camera app receives
     * a FileProvider content URI for the file as EXTRA_OUTPUT. Any exception is logged and null is
     * returned.
     */
    private Intent initPictureIntent(int photoNo) {
        try {
            Intent callCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File imageFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/survey/" + workOrderSurvey.workId, "" + photoNo + ".jpg");
            pictureFilePath = imageFile.getPath();

            // The authority string must match a FileProvider declared in the manifest, and the
            // file must lie under one of its configured paths. Otherwise getUriForFile throws, and
            // the catch below returns null.
            Uri uri = FileProvider.getUriForFile(this,
                    "com.zenrelia.fdm" + ".fileprovider",
                    imageFile);

            callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            return callCameraIntent;
        } catch (Exception e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return null;
        }
    }

    /**
     * The slot is reset only after the user confirms the delete dialog. This only changes the
     * views; the image file stays on disk, and the slot's path drops out of the next save because
     * its tag becomes null.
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
     * The tag is the record of whether a slot holds a photo: the click handlers,
     * onDynamicPictureValidate and getDynamicDisplayPicture all read it. A null thumbnail resets
     * the slot to the camera icon and hides its delete button. Otherwise the tag keeps the full
     * file path while the view shows the thumbnail.
     */
    private void fillPhoto(ImageView iv, ImageButton btn, Bitmap thumbnail, String pictureFilePath) {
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
    }

    /**
     * Like fillPhoto, but a signature view has no delete button and keeps CENTER_INSIDE scaling in
     * both cases. The tag holds the path that saveWorkOrder joins into the signature string.
     */
    private void fillSignature(ImageView iv, Bitmap bitmap, String pictureFilePath) {
        if (bitmap == null) {
            iv.setTag(null);
            iv.setImageResource(R.drawable.ic_camera);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            iv.setTag(pictureFilePath);
            iv.setImageBitmap(bitmap);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * Loads a stored photo for display. The literal text "null" counts as no photo. A file that
     * BitmapFactory cannot decode also yields null. A decoded image is passed to
     * PhotoFileUtils.cropMiddleBitmap with 768 and 1024.
     */
    private Bitmap cropBitmap(String pictureFilePath) {
        if ("null".equals(pictureFilePath)) {
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
        if (null != bitmap) {
            Bitmap cropped = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
            return cropped;
        }
        return null;
    }

    private ActivityResultLauncher registerScanResult(ClickableEditText et) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // getData() is read only after RESULT_OK. The scanner's qrCode extra then
                        // replaces the field's text.
                        if (result != null && result.getResultCode() == RESULT_OK) {
                            String qrCodeValue = result.getData().getStringExtra("qrCode");
                            et.setText(qrCodeValue);
                        }
                    }
                }
        );
    }

    private ActivityResultLauncher registerCameraResult(ImageView iv, ImageButton btn) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // After RESULT_OK the file at the shared pictureFilePath is decoded. If
                        // decoding fails, the camera-permission warning is shown and the slot
                        // stays unchanged. A cancelled capture leaves the slot as it was.
                        if (result.getResultCode() == RESULT_OK) {
                            Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
                            if (bitmap == null) {
                                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                            } else {
                                Bitmap cropped = PhotoFileUtils.cropMiddleBitmap(bitmap, 768, 1024);
                                fillPhoto(iv, btn, cropped, pictureFilePath);
                            }
                        }
                    }
                }
        );
    }

    private ActivityResultLauncher registerSignatureResult(ImageView iv) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // After RESULT_OK the returned signPicPath is decoded and shown on the
                        // side this launcher was registered for.
                        if (result != null && result.getResultCode() == RESULT_OK) {
                            String signatureFile = result.getData().getStringExtra("signPicPath");
                            fillSignature(iv, BitmapFactory.decodeFile(signatureFile), signatureFile);
                        }
                    }
                }
        );
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a warning. Location,
     * installation type, readiness and required photos are enforced only on submit. A non-empty
     * location must pass ValidateUtils.checkLocationValid in both modes, so even staging refuses a
     * malformed location. Emptiness is judged from the labels' text, not from the DictCode fields.
     */
    private boolean validateWorkOrder() {
        if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.location)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etLocation.requestFocus();
                }
            });
            return false;
        }

        // This check runs whether submitting or staging, so a draft cannot be saved with a
        // location that checkLocationValid rejects. Its confirm listener returns focus to the
        // location field.
        if (StringUtils.isNotEmpty(binding.etLocation.getText().toString()) && !ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.location)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etLocation.requestFocus();
                }
            });
            return false;
        }

        // The installation type label is blank when no code was loaded or picked, which is the
        // same case in which installationType is null.
        if (binding.tvInstallType.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.installation_type)), null);
            return false;
        }

        if (binding.tvReadyForInstallation.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.ready_for_installation)), null);
            return false;

        }

        if (!onDynamicPictureValidate()) {
            return false;
        }

        return true;

    }

    /**
     * True when the note's text runs past its visible lines, so the note must scroll itself; for
     * example, 7 lines with maxLines 5 gives true and 5 lines gives false.
     */
    private boolean canVerticalScroll() {
        if (binding.etNote.getLineCount() > binding.etNote.getMaxLines()) {
            return true;
        }

        return false;
    }

    /**
     * Copies the form into workOrderSurvey and surveyInformation, then hands the order to the view
     * model. The result returns through the getUpdateSurveyStatus observer. Text fields are always
     * overwritten, even with empty text, while dictionary fields change only when a DictCode is
     * selected.
     */
    private void saveWorkOrder(String status) {
        workOrderSurvey.status = status;
        workOrderSurvey.consumerName = binding.etConsumerName.getText().toString();

        if (customerType != null) {
            workOrderSurvey.consumerType = customerType.code;
        }

        workOrderSurvey.phone = binding.etConsumerPhone.getText().toString();
        workOrderSurvey.email = binding.etConsumerEmail.getText().toString();
        workOrderSurvey.address = binding.etConsumerAddress.getText().toString();

        if (currentTariff != null) {
            surveyInformation.currentTariff = currentTariff.code;
        }
        if (recommendTariff != null) {
            surveyInformation.recommendTariff = recommendTariff.code;
        }
        surveyInformation.feederNo = binding.etFeederNo.getText().toString();
        surveyInformation.feederName = binding.etFeederName.getText().toString();
        surveyInformation.transformerNo = binding.etTransferNo.getText().toString();
        surveyInformation.transformerName = binding.etTransferName.getText().toString();

        String location = binding.etLocation.getText().toString();
        if (StringUtils.isNotEmpty(location)) {
            // The text is split at the comma: "3.379206,6.524379" gives longitude "3.379206" and
            // latitude "6.524379". Validation has already checked any non-empty value with
            // checkLocationValid before this runs.
            String[] loc = location.split(",");
            workOrderSurvey.longitude = loc[0];
            workOrderSurvey.latitude = loc[1];
        }

        if (installationType != null) {
            workOrderSurvey.type = installationType.code;
        }

        surveyInformation.sealNO = binding.etSealNo.getText().toString();
        surveyInformation.boxNo = binding.etBoxNo.getText().toString();
        surveyInformation.oldMeterNo = binding.etOldMeterNo.getText().toString();
        surveyInformation.oldMeterType = binding.etOldMeterType.getText().toString();
        surveyInformation.totalPower = binding.etTotalPower.getText().toString();
        surveyInformation.totalCurrent = binding.etTotalCurrent.getText().toString();


        if (wireCondition != null) {
            surveyInformation.wireCondition = wireCondition.code;
        }

        surveyInformation.outputDistance = binding.etOutputCableDistance.getText().toString();
        surveyInformation.inputDistance = binding.etInputCableDistance.getText().toString();

        if (installPhase != null) {
            surveyInformation.installPhase = installPhase.code;
        }

        surveyInformation.cableSpecification = binding.etCableSpecification.getText().toString();

        if (cableVisible != null) {
            surveyInformation.cableVisible = cableVisible.code;
        }

        surveyInformation.quantity1P = binding.et1pQuantity.getText().toString();
        surveyInformation.quantity3P = binding.et3pQuantity.getText().toString();
        if (readyForInstallation != null) {
            workOrderSurvey.isReady = readyForInstallation.code;
        }

        // Only the filled slots are joined, in slot order, which is the form onCreate reads back
        // when placing photos.
        workOrderSurvey.pictures = getDynamicDisplayPicture();
        // A side with no signature has a null tag, which concatenation turns into "null"; a signed
        // left side with an unsigned right side gives "leftPath;null".
        workOrderSurvey.signature = binding.ivSignatureLeft.getTag() + ";" + binding.ivSignatureRight.getTag();
        workOrderSurvey.notes = binding.etNote.getText().toString();
        // This must come after every surveyInformation assignment above, because the nested JSON
        // string is what the order carries to the view model.
        workOrderSurvey.surveyInfo = JsonHelper.toJson(surveyInformation);
        vm.updateSurveyWorkOrder(workOrderSurvey);

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file path so that onCreate can restore it when the camera
        // result reaches a recreated activity.
        outState.putString("pictureFilePath", pictureFilePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Without fine location permission it only makes the request. onRequestPermissionsResult reads
     * the location if the permission is granted.
     */
    private void getGPSValue() {
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {

            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_ACCESS_FINE_LOCATION);
        } else {
            getGPSLatLgtValue();
        }
    }

    private void getGPSLatLgtValue() {
        // The location is null while the service is not yet connected or when it has no location
        // to give. In that case the order's stored coordinates are used if both are present;
        // otherwise a failure warning is shown.
        Location location = gpsMonitoringService != null? gpsMonitoringService.getLocation(): null;
        StringBuffer sb = new StringBuffer();
        if (location == null) {
            // The field stays non-focusable while this falls back. Focus is restored at once when
            // stored coordinates are used, or only after the warning is dismissed.
            binding.etLocation.setFocusable(false);
            binding.etLocation.setFocusableInTouchMode(false);
            if (workOrderSurvey != null && !(TextUtils.isEmpty(workOrderSurvey.longitude) || TextUtils.isEmpty(workOrderSurvey.latitude))) {
                sb.append(workOrderSurvey.longitude).append(",").append(workOrderSurvey.latitude);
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
            // When there is no fallback, sb is empty and the field is cleared.
            binding.etLocation.setText(sb);
        } else {
            // Locale.US keeps a dot as the decimal separator. A locale that writes decimals with a
            // comma would add extra commas and break the split in saveWorkOrder. Six decimals are
            // kept, for example "3.379206,6.524379".
            binding.etLocation.setText(String.format(Locale.US,"%.6f,%.6f", location.getLongitude(), location.getLatitude()));
        }
    }

    @Override
    final public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denied camera permission for any scan or photo code shows the allow_camera warning and
        // ends here. The switch therefore relaunches an action only after permission was granted.
        if (requestCode >= REQ_SCAN_OLD_METER && requestCode <= REQ_PICTURE_SIX
                && !checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return;
        }
        // Each camera code relaunches the action that was blocked. A picture code rebuilds the
        // intent, which also resets pictureFilePath for that slot's file.
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION:
                if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                } else {
                    getGPSLatLgtValue();
                }
                break;

            case REQ_SCAN_OLD_METER:
                Intent intent = new Intent(SurveyActivity.this, CaptureActivity.class);
                arlScanOldMeterNo.launch(intent);
                break;

            case REQ_PICTURE_ONE:
                Intent intent1 = initPictureIntent(PICTURE_NO1);
                arlPictureOne.launch(intent1);
                break;

            case REQ_PICTURE_TWO:
                Intent intent2 = initPictureIntent(PICTURE_NO2);
                arlPictureTwo.launch(intent2);
                break;

            case REQ_PICTURE_THREE:
                Intent intent3 = initPictureIntent(PICTURE_NO3);
                arlPictureThree.launch(intent3);
                break;

            case REQ_PICTURE_FOUR:
                Intent intent4 = initPictureIntent(PICTURE_NO4);
                arlPictureFour.launch(intent4);
                break;

            case REQ_PICTURE_FIVE:
                Intent intent5 = initPictureIntent(PICTURE_NO5);
                arlPictureFive.launch(intent5);
                break;

            case REQ_PICTURE_SIX:
                Intent intent6 = initPictureIntent(PICTURE_NO6);
                arlPictureSix.launch(intent6);
                break;

            default:
                break;
        }
    }



    /**
     * Walks the definitions in slot order and fails at the first required slot whose tag holds no
     * path, but only when submitting. With definitions [required, optional, required] and slot 3
     * empty, the warning uses picture3's name. pictureNames[i] names slot i+1.
     */
    public boolean onDynamicPictureValidate() {
        String[] pictureNames = new String[] {
                getString(R.string.picture1),
                getString(R.string.picture2),
                getString(R.string.picture3),
                getString(R.string.picture4),
                getString(R.string.picture5),
                getString(R.string.picture6)
        };
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int index = 0; index < pictureDefineList.size(); index++) {
                if ("1".equals(pictureDefineList.get(index).isRequired)) {
                    if (StringUtils.isEmpty((String) pictureImageViews[index].getTag()) && isConfirm) {
                        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), pictureNames[index]), null);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Joins the paths of the filled slots among the defined ones with ";". With slots 1 and 3
     * filled, the loop builds "p1;p3;" and the trailing semicolon is then dropped, giving "p1;p3".
     * With no photos it returns "".
     */
    public String getDynamicDisplayPicture() {
        StringBuilder stringBuilder = new StringBuilder();
        if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
            for (int index = 0; index < pictureDefineList.size(); index++) {
                String pictureFilePath = (String) pictureImageViews[index].getTag();
                if (pictureFilePath != null && !pictureFilePath.isEmpty()) {
                    stringBuilder.append(pictureFilePath).append(";");
                }
            }
        }
        // The loop appends ";" after every path, so only the final one needs removing. Checking
        // the length first keeps an empty builder untouched.
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ';') {
            stringBuilder.setLength(stringBuilder.length() - 1);  // Remove the last character using setLength
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding starts in onStart and ends in onStop. onServiceConnected arrives later, so
        // gpsMonitoringService can still be null just after this call.
        Intent intent = new Intent(this, GPSMonitoringService.class);
        isServiceBound = bindService(intent, conn, Context.BIND_AUTO_CREATE);   // bindService()方法绑定service
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service returns its own binder type, which gives direct access to the service
            // object used by getGPSLatLgtValue.
            GPSMonitoringService.MyGPSBinder binder = (GPSMonitoringService.MyGPSBinder)service;
            gpsMonitoringService = binder.getGPSServiceHandler();      // 访问服务中Binder的方法获取Service
            // onStop calls unbindService only while the flag is true.
            isServiceBound = true;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays registered, so onStop still calls unbindService.
            gpsMonitoringService = null;
        }
    };
    
    /**
     * 停止服务
     */
    @Override
    protected void onStop() {
        // Unbinds only when a binding is recorded, then clears the flag so a second onStop does
        // not unbind again.
        super.onStop();
        //unbindService()方法解除绑定
        if (isServiceBound) {
            unbindService(conn);
            isServiceBound = false;
        }
    }
    
    @Override
    public void onBackPressed() {
        // onBackButtonClick sets the result and finishes before the default back handling runs.
        onBackButtonClick();
        super.onBackPressed();
    }
    
    /**
     * Closes the screen without saving. The caller receives RESULT_OK with an empty intent on
     * every exit through here, including the one after a successful submit.
     */
    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

}
