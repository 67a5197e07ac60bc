/*
 * Shows a form for a meter replacement work order, prefilled either from a consumer or from an
 * existing work order, both passed as JSON intent extras, and saves it through WorkOrderViewModel
 * as either a submitted or a staged order. The isFromWorkOrder flag picks the data source for
 * prefilling and for identity fields on save, and isConfirm, set by whichever save button was
 * pressed, decides which validations apply and what happens after a successful save. Photos for
 * five slots are taken by the system camera app into files under a per-workId folder; their paths
 * live in five fields that are read at start, filled by the capture result, drawn in onResume and
 * joined into one semicolon-separated string on save. The new meter number can be scanned through
 * CaptureActivity, and the location comes from a GPSMonitoringService that is bound in onStart and
 * unbound in onStop.
 */
package com.zenrelia.fdm.ui.meter;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;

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
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.FileHelper;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.common.UuidUtil;
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityMeterReplacementBinding;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the click listener of all five photo views, which each start a capture for their
 * slot, and as the long-click listener of the fifth, which clears it.
 */
public class MeterReplacementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = MeterReplacementActivity.class.getSimpleName();

    private ActivityMeterReplacementBinding binding;

    /**
     * Filled from the "consumer" extra; it supplies the prefill and identity fields only when no
     * work order was passed.
     */
    private Consumer consumer;
    /**
     * Filled from the "workOrder" extra; when present it supplies prefill, identity fields, stored
     * pictures and the photo folder name.
     */
    private WorkOrderInstallation workOrderInstallation;
    /**
     * Current dictionary selections. When MeterType.other equals dcMark, the PT/CT rows are
     * hidden, PT and CT are neither required nor saved, and approved demand becomes required.
     */
    private DictCode MeterType, PT, CT;
    private WorkOrderViewModel vm;
    private Boolean isFromWorkOrder = false;
    /**
     * Compared with MeterType.other everywhere the PT/CT and approved-demand rules are chosen, and
     * also passed to getDefaultMeterType for the initial type of a new order.
     */
    private String dcMark = "020014";
    /**
     * PT and CT codes looked up when the work order has no value of its own, including every order
     * started from a consumer.
     */
    private String defaultPT = "1/1";
    private String defaultCT = "1/1";
    private ImageView imgTakePicture1, imgTakePicture2, imgTakePicture3, imgTakePicture4, imgTakePicture5;
    /**
     * pictureFilePath is the file of the capture in progress; it becomes one of the five slot
     * paths only after the camera result decodes as a bitmap.
     */
    private String pictureFilePath, picOnePath, picTwoPath, picThreePath, picFourPath, picFivePath;
    /**
     * photoNumber is the slot (1 to 5) of the capture in progress. camera is 1 while a camera
     * permission request came from the scan icon, so the permission callback knows whether to scan
     * or take a photo; it is reset to 0 there.
     */
    private int photoNumber, camera;
    private final int PICTURE_NO1 = 1;
    private final int PICTURE_NO2 = 2;
    private final int PICTURE_NO3 = 3;
    private final int PICTURE_NO4 = 4;
    private final int PICTURE_NO5 = 5;
    /**
     * Request code for the location permission; the camera permission uses the literal 1002
     * instead.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;
    /**
     * Set only once the bound service connects in onStart; read when filling the location field.
     */
    private GPSMonitoringService gpsMonitoringService;
    /**
     * True for the confirm button and false for staging. Validation reads it to decide whether
     * required fields are enforced, and the save observer reads it to choose between leaving the
     * screen and showing a success message.
     */
    private Boolean isConfirm = true;
    private String workId = UuidUtil.getRandomUuidWithoutSeparator(); // 创建工单必要参数，工单id
    /**
     * Id returned by the view model after an insert, used as the id of a new order on its next
     * save.
     */
    private Integer lastInsertId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        // If both extras are present, isFromWorkOrder makes the work order the source for every
        // field.
        if (extras.containsKey("consumer")) {
            String consumerJson = i.getStringExtra("consumer");
            consumer = JsonHelper.fromJson(consumerJson, Consumer.class);
        }
        if (extras.containsKey("workOrder")) {
            String workOrderJson = i.getStringExtra("workOrder");
            workOrderInstallation = JsonHelper.fromJson(workOrderJson, WorkOrderInstallation.class);
            isFromWorkOrder = true;
        }

        // The binding is inflated only after the extras are parsed, and every listener below reads
        // it.
        binding = ActivityMeterReplacementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(getString(R.string.meter_replacement));
        setSupportActionBar(binding.toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up arrow goes through the same path as the back button, so both return the
        // same way.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackButtonClick();
            }
        });

        // When a photo view is touched while an EditText has focus, the focus is cleared and the
        // soft keyboard is hidden. Returning false lets the touch continue, so the click still
        // starts the capture.
        View.OnTouchListener hideKeyboardOnTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View currentFocus = getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    currentFocus.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                return false;
            }
        };

        binding.ivPicture1Right.setOnTouchListener(hideKeyboardOnTouch);
        binding.ivPicture2Right.setOnTouchListener(hideKeyboardOnTouch);
        binding.ivPicture3Right.setOnTouchListener(hideKeyboardOnTouch);
        binding.ivPicture4Right.setOnTouchListener(hideKeyboardOnTouch);
        binding.ivPicture5Right.setOnTouchListener(hideKeyboardOnTouch);

        // Must run after the binding exists; it fills the imgTakePicture fields that onResume
        // draws into.
        init();

        // Each prefilled field comes from the work order when isFromWorkOrder is true and from
        // consumer otherwise.
        String consumerNo = isFromWorkOrder ? workOrderInstallation.consumerNo : consumer.consumerNo;
        binding.etConsumerNo.setText(consumerNo);

        String consumerName = isFromWorkOrder ? workOrderInstallation.consumerName : consumer.consumerName;
        binding.etConsumerName.setText(consumerName);

        String consumerId = isFromWorkOrder ? workOrderInstallation.consumerBillingId : consumer.consumerBillingId;
        binding.etConsumerId.setText(consumerId);

        // A missing approved demand leaves the field empty. A present one is shown with
        // Double.toString, so 10 is shown as "10.0" and 12.5 as "12.5".
        Double approvedDemand = null;
        String approvedDemandString = "";
        if (isFromWorkOrder) {
            if (workOrderInstallation.approvedDemand != null) {
                approvedDemand = workOrderInstallation.approvedDemand;
                approvedDemandString = approvedDemand.toString();
            }
        } else {
            if (consumer.approvedDemand != null) {
                approvedDemand = consumer.approvedDemand;
                approvedDemandString = approvedDemand.toString();
            }
        }
        binding.etApprovedDemand.setText(approvedDemandString);

        String consumerEmail = isFromWorkOrder ? workOrderInstallation.email : consumer.email;
        binding.etConsumerEmail.setText(consumerEmail);

        String consumerMobileNo = isFromWorkOrder ? workOrderInstallation.phone : consumer.phone;
        binding.etConsumerMobileNo.setText(consumerMobileNo);

        String consumerAddress = isFromWorkOrder ? workOrderInstallation.address : consumer.address;
        binding.etAddress.setText(consumerAddress);

        String transferNo = isFromWorkOrder ? workOrderInstallation.transformer : consumer.transformer;
        binding.etTransferNo.setText(transferNo);

        String oldMeterText = isFromWorkOrder ? workOrderInstallation.oldMeter : consumer.meterNo;
        // For a number longer than 32 characters, setFilters replaces the field's filters with a
        // single length limit equal to its length before setText runs, so a 40-character number
        // gets a limit of 40 and is shown whole.
        if (oldMeterText != null && oldMeterText.length() > 32) {
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(oldMeterText.length());
            binding.etOldMeterNo.setFilters(fArray);
        }
        binding.etOldMeterNo.setText(oldMeterText);

        // The order's own PT code wins when it is non-empty; if the lookup finds no entry, PT
        // stays null and the label keeps its layout text.
        String ptCode = defaultPT;
        if (isFromWorkOrder && StringUtils.isNotEmpty(workOrderInstallation.pt)) {
            ptCode = workOrderInstallation.pt;
        }
        DictCode pt = DictCodeRepository.getInstance().get(DictCode.PT, ptCode);

        if (pt != null) {
            binding.tvPtSelect.setText(pt.name);
            PT = pt;
        }

        // Same rule as PT: the order's CT code, else the default, and a null CT when the code is
        // unknown.
        String ctCode = defaultCT;
        if (isFromWorkOrder && StringUtils.isNotEmpty(workOrderInstallation.ct)) {
            ctCode = workOrderInstallation.ct;
        }
        DictCode ct = DictCodeRepository.getInstance().get(DictCode.CT, ctCode);

        if (ct != null) {
            binding.tvCtSelect.setText(ct.name);
            CT = ct;
        }

        // 新表型：来自工单时取工单中的表型，否则取默认表型
        DictCode meterType = null;
        if (isFromWorkOrder) {
            // An unknown or empty code from the order yields null, leaving the meter type label
            // empty, which confirm validation then rejects.
            meterType = DictCodeRepository.getInstance().get(DictCode.MeterType, workOrderInstallation.newMeterType);

        } else {
            meterType = DictCodeRepository.getInstance().getDefaultMeterType(DictCode.MeterType, dcMark);
        }

        if (meterType != null) {
            binding.tvMeterType.setText(meterType.name);
            MeterType = meterType;
            // Only runs when a type was found, so with no type the PT/CT rows keep the layout's
            // own visibility.
            controlPtCtShow();
        }

        if (isFromWorkOrder) {
            // Sets the old meter number again from the order, after the length filter above was
            // fitted to that same text.
            binding.etOldMeterNo.setText(workOrderInstallation.oldMeter);
            binding.etOldEnergy.setText(workOrderInstallation.oldEnergy);
            binding.etNewMeterNo.setText(workOrderInstallation.newMeter);

            // Location is shown as "longitude,latitude", the same layout getGPSLatLgtValue writes
            // and createWorkOrder splits.
            if (StringUtils.isNotEmpty(workOrderInstallation.longitude) && StringUtils.isNotEmpty(workOrderInstallation.latitude)) {
                binding.etLocation.setText(workOrderInstallation.longitude + "," + workOrderInstallation.latitude);
            }

            binding.etNote.setText(workOrderInstallation.notes);

            // The reject reason is shown only for orders whose status equals the REJECT code; the
            // submit error is shown whenever its text is non-empty.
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

            // This is the semicolon-joined path list written by createWorkOrder, in slot order.
            // The first four entries are read unconditionally, so the stored string needs at least
            // four parts. A missing path was joined as the literal text "null", for example
            // "a;null;c;d". That text is read back as a null path.
            if (StringUtils.isNotEmpty(workOrderInstallation.pictures)) {
                String[] pictures = workOrderInstallation.pictures.split(";");

                picOnePath = "null".equals(pictures[0]) ? null : pictures[0];
                picTwoPath = "null".equals(pictures[1]) ? null : pictures[1];
                picThreePath = "null".equals(pictures[2]) ? null : pictures[2];
                picFourPath = "null".equals(pictures[3]) ? null : pictures[3];

                // 项目参数容纳最大图片5张
                if (pictures.length == 5) {
                    picFivePath = pictures[4];
                }
            }
        }

        // When the note holds more lines than its maximum, the parent is asked not to intercept
        // the touch so the note itself scrolls; on ACTION_UP interception is allowed again.
        // Returning false keeps normal EditText touch handling.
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

        // Tapping the end icon of the location field fills it from GPS, first requesting
        // permission if needed.
        binding.etLocation.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
            @Override
            public void onClick() {
                getGPSValue();
            }
        });

        binding.etNewMeterNo.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
            @Override
            public void onClick() {
                // Marks the request as a scan, so that if permission is missing, the 1002 callback
                // opens the scanner rather than the camera.
                camera = 1;
                Intent intent = new Intent(MeterReplacementActivity.this, CaptureActivity.class);
                if (!checkPermission(CAMERA)) {
                    requestPermissions(new String[]{CAMERA}, 1002);
                } else {
                    scanQrLauncher.launch(intent);
                }
            }
        });

        // Opens a choice of all meter types with the current one preselected. An empty or null
        // list shows an info message instead; a confirmed choice updates MeterType, its label and
        // the PT/CT visibility.
        binding.clMeterType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                List<DictCode> meterTypes = DictCodeRepository.getInstance().list(DictCode.MeterType);

                if (meterTypes == null || meterTypes.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.meter_type)), null);
                    return;
                }

                SelectionDialog selectionList = new SelectionDialog(meterTypes);

                if (MeterType != null) {
                    selectionList.select(MeterType);
                }

                selectionList.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        MeterType = (DictCode) selection.tag;
                        binding.tvMeterType.setText(MeterType.name);

                        controlPtCtShow();
                    }
                });

                selectionList.show(getSupportFragmentManager(), null);
            }
        });

        // PT choice from all PT codes with the current one preselected; a confirmed choice
        // replaces PT and its label.
        binding.tvPtSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SelectionDialog selectionList = new SelectionDialog(DictCodeRepository.getInstance().list(DictCode.PT));

                if (PT != null) {
                    selectionList.select(PT);
                }

                selectionList.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        PT = (DictCode) selection.tag;
                        binding.tvPtSelect.setText(PT.name);
                    }
                });

                selectionList.show(getSupportFragmentManager(), null);
            }
        });

        // CT choice, working the same way as PT.
        binding.tvCtSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SelectionDialog selectionList = new SelectionDialog(DictCodeRepository.getInstance().list(DictCode.CT));

                if (CT != null) {
                    selectionList.select(CT);
                }

                selectionList.setSelectListener(new SelectionDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        CT = (DictCode) selection.tag;
                        binding.tvCtSelect.setText(CT.name);
                    }
                });

                selectionList.show(getSupportFragmentManager(), null);
            }
        });

        // The view model is scoped to this activity, so both observers below follow its lifecycle.
        vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
        vm.getUpdateInstallationStatus().observe(this, new Observer<GenericResponse<Status>>() {
            @Override
            public void onChanged(GenericResponse<Status> resp) {
                // Both save buttons are re-enabled on every result, success or error, because each
                // was disabled when its save started.
                if (binding == null) return;

                binding.btnConfirm.setEnabled(true);
                binding.btnStaging.setEnabled(true);

                // A login error gets its own message; other errors are shown through UIHelper's
                // status text.
                if (resp.status.errorCode != ErrorCode.Success) {
                    if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                        MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), null);
                    } else {
                        MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                    }
                } else {
                    // A confirmed order leaves the screen. A staged one keeps the form open with a
                    // success message, so the user can edit and save again.
                    if (isConfirm) {
                        onBackButtonClick();
                    } else {
                        MessageDialog.success(getSupportFragmentManager(), getString(R.string.staging_success), null);
                    }
                }
            }
        });

        // Keeps the id of the row just inserted, so a later save of this new order goes to
        // updateInstallationWorkOrder instead of inserting again.
        vm.getLastInsertId().observe(this, new Observer<GenericResponse<Integer>>() {

            @Override
            public void onChanged(GenericResponse<Integer> lastInsertIdResp) {
                lastInsertId = lastInsertIdResp.data;
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isConfirm is set before validateWorkOrder because validation reads it. The
                // button is disabled only after the dialog is confirmed, and the save observer
                // re-enables it.
                isConfirm = true;
                if (!validateWorkOrder()) return;

                ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.btnConfirm.setEnabled(false);

                        createWorkOrder(WorkOrderStatus.TO_SUBMIT.getCode());
                    }
                });
            }
        });

        binding.btnStaging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Staging sets isConfirm to false so that only format checks run, and saves with
                // the STORAGE status code.
                isConfirm = false;
                if (!validateWorkOrder()) return;

                ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_save_order), new ConfirmDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.btnStaging.setEnabled(false);

                        createWorkOrder(WorkOrderStatus.STORAGE.getCode());
                    }
                });
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one warning that
     * mostly moves focus to the failing field. Required-field checks apply only when isConfirm is
     * true, while format checks on approved demand, email, old energy and location run in both
     * modes. For example, staging with an empty consumer number passes, but any email text entered
     * must still satisfy checkEmailValid.
     */
    private boolean validateWorkOrder() {
        if (binding.etConsumerNo.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.consumer_no)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etConsumerNo.requestFocus();
                }
            });
            return false;
        }

        if (binding.etConsumerName.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.consumer_name)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etConsumerName.requestFocus();
                }
            });
            return false;
        }

        if (binding.etConsumerId.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.consumer_id)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etConsumerId.requestFocus();
                }
            });
            return false;
        }

        // Approved demand is required only for the meter type whose other value equals dcMark,
        // matching the mark that controlPtCtShow shows.
        if (MeterType != null && MeterType.other.equals(dcMark)) {
            if (binding.etApprovedDemand.getText().toString().isEmpty() && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.approved_demand)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etApprovedDemand.requestFocus();
                    }
                });
                return false;
            }
        }

        // Runs in both modes because createWorkOrder parses any non-empty approved demand text
        // with Double.valueOf.
        if (StringUtils.isNotEmpty(binding.etApprovedDemand.getText().toString())) {
            if (!ValidateUtils.checkNumberValid(binding.etApprovedDemand.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format_1), getString(R.string.approved_demand)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etApprovedDemand.requestFocus();
                    }
                });
                return false;
            }
        }

        if (StringUtils.isNotEmpty(binding.etConsumerEmail.getText().toString())) {
            if (!ValidateUtils.checkEmailValid(binding.etConsumerEmail.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format), getString(R.string.customer_email)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etConsumerEmail.requestFocus();
                    }
                });
                return false;
            }
        }

        if (binding.etConsumerMobileNo.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.customer_mobile)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etConsumerMobileNo.requestFocus();
                }
            });
            return false;
        }

        if (binding.etOldMeterNo.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_no)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etOldMeterNo.requestFocus();
                }
            });
            return false;
        }

        if (binding.etOldEnergy.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_energy)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etOldEnergy.requestFocus();
                }
            });
            return false;
        }

        if (StringUtils.isNotEmpty(binding.etOldEnergy.getText().toString())) {
            if (!ValidateUtils.checkEnergyValid(binding.etOldEnergy.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_data_format_energy), getString(R.string.old_energy)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etOldEnergy.requestFocus();
                    }
                });
                return false;
            }
        }

        if (binding.etNewMeterNo.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.new_meter_no)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etNewMeterNo.requestFocus();
                }
            });
            return false;
        }

        // The label is empty only when no meter type was found or chosen.
        if (binding.tvMeterType.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_type)), null);
            return false;
        }

        // PT and CT are required only for types other than dcMark; with no MeterType at all, this
        // check is skipped.
        if (MeterType != null && !MeterType.other.equals(dcMark)) {
            if (PT == null && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.pt)), null);
                return false;
            }

            if (CT == null && isConfirm) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.ct)), null);
                return false;
            }
        }

        if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.location)), new MessageDialog.OnConfirmedListener() {
                @Override
                public void onConfirmed() {
                    binding.etLocation.requestFocus();
                }
            });
            return false;
        }

        // Format is checked in both modes because createWorkOrder splits any non-empty location on
        // a comma and reads two parts.
        if (StringUtils.isNotEmpty(binding.etLocation.getText().toString())) {
            if (!ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
                MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.location)), new MessageDialog.OnConfirmedListener() {
                    @Override
                    public void onConfirmed() {
                        binding.etLocation.requestFocus();
                    }
                });
                return false;
            }
        }

        // Slots one to four are required for a confirmed order; the fifth is optional and is never
        // checked.
        if (picOnePath == null && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.picture1)), null);
            return false;
        }

        if (picTwoPath == null && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.picture2)), null);
            return false;
        }

        if (picThreePath == null && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.picture3)), null);
            return false;
        }

        if (picFourPath == null && isConfirm) {
            MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.picture4)), null);
            return false;
        }

        return true;
    }

    /**
     * Keeps the screen in line with the dcMark rule used in validation and saving. A dcMark type
     * hides the ratio heading, the PT and CT rows and their note, and shows the approved-demand
     * mark; any other type, or none, does the reverse.
     */
    private void controlPtCtShow() {
        if (MeterType != null && MeterType.other.equals(dcMark)) {
            binding.tvRatio.setVisibility(View.GONE);
            binding.clPt.setVisibility(View.GONE);
            binding.clCt.setVisibility(View.GONE);
            binding.tvPtctNote.setVisibility(View.GONE);
            binding.tvApprovedDemandMark.setVisibility(View.VISIBLE);
        } else {
            binding.tvRatio.setVisibility(View.VISIBLE);
            binding.clPt.setVisibility(View.VISIBLE);
            binding.clCt.setVisibility(View.VISIBLE);
            binding.tvPtctNote.setVisibility(View.VISIBLE);
            binding.tvApprovedDemandMark.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the note's line count with its maximum visible lines; for example, 7 lines against
     * a maximum of 5 returns true, which lets the note's touch listener scroll the note itself.
     */
    private boolean canVerticalScroll() {
        //current line count
        int scrollViewHeight = binding.etNote.getLineCount();
        //max visible lines
        int maxLines = binding.etNote.getMaxLines();

        if (scrollViewHeight > maxLines) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a fresh order from the form fields, with organisation and consumer identity taken
     * from whichever source object is in use, and status set to the TO_SUBMIT or STORAGE code
     * passed by the button. Whether it is inserted or updated depends on the id chosen further
     * down.
     */
    private void createWorkOrder(String status) {
        WorkOrderInstallation wo = new WorkOrderInstallation();
        wo.type = WorkOrderType.METER_REPLACEMENT.getCode();
        wo.status = status;

        wo.orgNo = isFromWorkOrder ? workOrderInstallation.orgNo : consumer.orgNo;
        wo.orgName = isFromWorkOrder ? workOrderInstallation.orgName : consumer.orgName;
        wo.consumerAPPId = isFromWorkOrder ? workOrderInstallation.consumerAPPId : consumer.id;
        wo.consumerInnerId = isFromWorkOrder ? workOrderInstallation.consumerInnerId : consumer.consumerInnerId;
        wo.consumerBillingId = binding.etConsumerId.getText().toString();
        wo.consumerNo = binding.etConsumerNo.getText().toString();
        wo.consumerName = binding.etConsumerName.getText().toString();

        String approvedDemandString = null;
        approvedDemandString = binding.etApprovedDemand.getText().toString();

        // Empty text leaves approvedDemand unset on the new object; otherwise the text is parsed,
        // so "12.5" becomes 12.5.
        if (approvedDemandString != null && !approvedDemandString.isEmpty()) {
            wo.approvedDemand = Double.valueOf(approvedDemandString);
        }

        wo.email = binding.etConsumerEmail.getText().toString();

        wo.phone = binding.etConsumerMobileNo.getText().toString();

        wo.address = binding.etAddress.getText().toString();

        wo.transformer = binding.etTransferNo.getText().toString();

        wo.oldMeter = binding.etOldMeterNo.getText().toString();
        wo.oldEnergy = binding.etOldEnergy.getText().toString();
        wo.newMeter = binding.etNewMeterNo.getText().toString();

        // With no meter type chosen, newMeterType, pt and ct are all left unset.
        if (MeterType != null) {
            wo.newMeterType = MeterType.code;

            // 表型不是 dcMark 时才记录 PT、CT
            if (!MeterType.other.equals(dcMark)) {
                if (PT != null) {
                    wo.pt = PT.code;
                }

                if (CT != null) {
                    wo.ct = CT.code;
                }
            }
        }

        // Splits "longitude,latitude" on its comma, so "120.123457,30.123456" gives longitude
        // "120.123457" and latitude "30.123456".
        String location = binding.etLocation.getText().toString();
        if (StringUtils.isNotEmpty(location)) {
            String[] ll = location.split(",");
            wo.longitude = ll[0];
            wo.latitude = ll[1];
        }

        // The fifth path is added only when non-empty, so the stored string has four or five
        // parts, which is what the reader in onCreate expects.
        if (StringUtils.isNotEmpty(picFivePath)) {
            wo.pictures = picOnePath + ";" + picTwoPath + ";" + picThreePath + ";" + picFourPath + ";" + picFivePath;
        } else {
            wo.pictures = picOnePath + ";" + picTwoPath + ";" + picThreePath + ";" + picFourPath;
        }

        wo.notes = binding.etNote.getText().toString();

        User user = FdmApplication.getInstance().getCurrentUser();
        // Stays null when there is no current user.
        wo.createUser = user == null ? null : user.userNo;
        // The local lists and the upload select orders by their app user.
        wo.appUser = wo.createUser;

        // Editing keeps the original id, workId, createTime and downloadTime. A new order uses
        // lastInsertId (possibly null), the generated workId and the current time for both times.
        if (isFromWorkOrder) {
            wo.id = workOrderInstallation.id;
            wo.workId = workOrderInstallation.workId;
            wo.createTime = workOrderInstallation.createTime;
            wo.downloadTime = workOrderInstallation.downloadTime;
        } else {
            wo.id = lastInsertId;
            wo.workId = workId;
            wo.createTime = new Date();
            wo.downloadTime = wo.createTime;
        }

        wo.updateTime = new Date();
        // A new order is inserted once; the id it gets comes back as lastInsertId, so saving it
        // again updates the same row.
        if (wo.id == null) {
            vm.insertInstallationWorkOrder(wo);
        } else {
            vm.updateInstallationWorkOrder(wo);
        }
    }

    /**
     * Caches the five photo views and registers this activity as their click listener; only the
     * fifth gets a long-click listener, so only it can be cleared.
     */
    public void init() {
        imgTakePicture1 = binding.ivPicture1Right;
        imgTakePicture2 = binding.ivPicture2Right;
        imgTakePicture3 = binding.ivPicture3Right;
        imgTakePicture4 = binding.ivPicture4Right;
        imgTakePicture5 = binding.ivPicture5Right;

        imgTakePicture1.setOnClickListener(this);
        imgTakePicture2.setOnClickListener(this);
        imgTakePicture3.setOnClickListener(this);
        imgTakePicture4.setOnClickListener(this);
        imgTakePicture5.setOnClickListener(this);

        imgTakePicture5.setOnLongClickListener(this);
    }

    /**
     * Capture results arrive before onResume, so a newly taken photo is drawn when the screen
     * returns from the camera app.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initImg();
        showPic();
    }

    private void initImg() {
        imgTakePicture1.setImageDrawable(binding.ivPicture1Right.getDrawable());
        imgTakePicture2.setImageDrawable(binding.ivPicture2Right.getDrawable());
        imgTakePicture3.setImageDrawable(binding.ivPicture3Right.getDrawable());
        imgTakePicture4.setImageDrawable(binding.ivPicture4Right.getDrawable());
        imgTakePicture5.setImageDrawable(binding.ivPicture5Right.getDrawable());
    }

    /**
     * Draws each slot with a real path: the file is decoded and scaled to 768 by 1024 without
     * filtering. An empty path, the text "null" or a file that fails to decode leaves that view
     * unchanged.
     */
    private void showPic() {
        if (StringUtils.isNotEmpty(picOnePath) && !"null".equals(picOnePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(picOnePath);
            if (bitmap != null) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                imgTakePicture1.setImageBitmap(scaledBitmap);
            }
        }

        if (StringUtils.isNotEmpty(picTwoPath) && !"null".equals(picTwoPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(picTwoPath);
            if (bitmap != null) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                imgTakePicture2.setImageBitmap(scaledBitmap);
            }
        }

        if (StringUtils.isNotEmpty(picThreePath) && !"null".equals(picThreePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(picThreePath);
            if (bitmap != null) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                imgTakePicture3.setImageBitmap(scaledBitmap);
            }
        }

        if (StringUtils.isNotEmpty(picFourPath) && !"null".equals(picFourPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(picFourPath);
            if (bitmap != null) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                imgTakePicture4.setImageBitmap(scaledBitmap);
            }
        }

        if (StringUtils.isNotEmpty(picFivePath) && !"null".equals(picFivePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(picFivePath);
            if (bitmap != null) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 768, 1024, false);
                imgTakePicture5.setImageBitmap(scaledBitmap);
            }
        }
    }

    /**
     * Maps the clicked view to slots 1 to 5 and starts a capture. A missing camera permission also
     * sends a 1002 request, whose callback captures for photoNumber.
     */
    @Override
    public void onClick(View v) {
        if (!checkPermission(CAMERA)) {
            requestPermissions(new String[]{CAMERA}, 1002);
        }

        if (v.getId() == binding.ivPicture1Right.getId()) {
            dispatchTakePictureIntent(PICTURE_NO1);
        } else if (v.getId() == binding.ivPicture2Right.getId()) {
            dispatchTakePictureIntent(PICTURE_NO2);
        } else if (v.getId() == binding.ivPicture3Right.getId()) {
            dispatchTakePictureIntent(PICTURE_NO3);
        } else if (v.getId() == binding.ivPicture4Right.getId()) {
            dispatchTakePictureIntent(PICTURE_NO4);
        } else if (v.getId() == binding.ivPicture5Right.getId()) {
            dispatchTakePictureIntent(PICTURE_NO5);
        }
    }

    /**
     * Chooses the photo folder by the existing order's workId when there is one, else the
     * generated workId, so photos share the id that createWorkOrder saves. The file is named after
     * the slot, so slot 3 is "3.jpg".
     */
    private void dispatchTakePictureIntent(int photoNo) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            FileHelper.getAppDataPath(this);
            File photoFile = null;
            if (workOrderInstallation != null && StringUtils.isNotEmpty(workOrderInstallation.workId)) {
                photoFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workOrderInstallation.workId, photoNo + ".jpg");
            } else {
                photoFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workId, photoNo + ".jpg");
            }
            pictureFilePath = photoFile.getPath();

            // The camera app writes through a content URI from FileProvider; the authority string
            // has to match a provider declared for the app.
            Uri imageUri = FileProvider.getUriForFile(
                    this,
                    "com.zenrelia.fdm.fileprovider",
                    photoFile);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // photoNumber and pictureFilePath are set before launching because the result callback
            // reads both to decide which slot gets the file.
            photoNumber = photoNo;

            launcher.launch(takePictureIntent);

        } catch (Exception ex) {
            // Any failure while creating the file or the URI is logged and no capture starts.
            Log.w(TAG, "Unexpected error initializing camera", ex);
        }
    }

    /**
     * Without location permission, a request with REQUEST_CODE_ACCESS_FINE_LOCATION is sent, and
     * its callback fills the field once permission is granted.
     */
    private void getGPSValue() {
        if (!checkPermission(ACCESS_FINE_LOCATION)) {
            requestPermissions(new String[]{ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
        } else {
            getGPSLatLgtValue();
        }
    }

    /**
     * With no fix, the order's stored coordinates are used if present. Otherwise the field is set
     * to empty text and a warning is shown. Focus is turned off meanwhile and restored on the
     * fallback or when the warning is confirmed. A fix is written with six decimals and a decimal
     * point on any device locale, so 120.1234567 becomes "120.123457".
     */
    private void getGPSLatLgtValue() {
        Location location = gpsMonitoringService.getLocation();

        StringBuffer ll = new StringBuffer();

        if (location == null) {
            binding.etLocation.setFocusable(false);
            binding.etLocation.setFocusableInTouchMode(false);

            if (workOrderInstallation != null && !TextUtils.isEmpty(workOrderInstallation.longitude) && !TextUtils.isEmpty(workOrderInstallation.latitude)) {
                ll.append(workOrderInstallation.longitude);
                ll.append(",");
                ll.append(workOrderInstallation.latitude);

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

            binding.etLocation.setText(ll);
        } else {
            ll.append(String.format(Locale.US, "%.6f", location.getLongitude()));
            ll.append(",");
            ll.append(String.format(Locale.US, "%.6f", location.getLatitude()));

            binding.etLocation.setText(ll.toString());
        }
    }

    /**
     * Each case checks the permission again with checkPermission instead of reading grantResults;
     * a denial shows a warning and launches nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION: {
                if (!checkPermission(ACCESS_FINE_LOCATION)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                    return;
                }
                getGPSLatLgtValue();
                break;
            }

            case 1002: {
                if (!checkPermission(CAMERA)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString((R.string.allow_camera)), null);
                    return;
                }
                // Scans when the request came from the scan icon, otherwise retakes the photo for
                // the slot in photoNumber; camera is reset either way.
                if (camera == 1) {
                    Intent intent = new Intent(MeterReplacementActivity.this, CaptureActivity.class);
                    scanQrLauncher.launch(intent);
                } else {
                    dispatchTakePictureIntent(photoNumber);
                }
                camera = 0;
                break;
            }
        }
    }

    /**
     * Created as a field initializer so that registration happens before the activity starts, as
     * the Activity Result API requires. On RESULT_OK, the "qrCode" extra becomes the new meter
     * number; a cancelled scan leaves the field as it was.
     */
    ActivityResultLauncher scanQrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String newMeter = data.getStringExtra("qrCode");
                        binding.etNewMeterNo.setText(newMeter);
                    }
                }
            });

    /**
     * Binding with BIND_AUTO_CREATE starts the GPS service if needed, and gpsMonitoringService is
     * set when it connects. The unbind in onStop pairs each bind with the visible part of the
     * lifecycle.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(MeterReplacementActivity.this, GPSMonitoringService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(conn);
    }

    /**
     * On RESULT_OK, the file is decoded to check that the camera wrote it. A failed decode shows
     * the allow-camera warning and keeps the slot's old path; success stores pictureFilePath in
     * the slot named by photoNumber, and onResume draws it.
     */
    ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Bitmap bitmap = BitmapFactory.decodeFile(pictureFilePath);
                        if (bitmap == null) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
                        } else {
                            if (photoNumber == 1) {
                                picOnePath = pictureFilePath;
                            } else if (photoNumber == 2) {
                                picTwoPath = pictureFilePath;
                            } else if (photoNumber == 3) {
                                picThreePath = pictureFilePath;
                            } else if (photoNumber == 4) {
                                picFourPath = pictureFilePath;
                            } else if (photoNumber == 5) {
                                picFivePath = pictureFilePath;
                            }
                        }
                    }
                }
            });

    /**
     * Casts the binder to GPSMonitoringService.MyGPSBinder to reach the service; a disconnect
     * leaves the field as it is.
     */
    ServiceConnection conn = new ServiceConnection() {

        public void onServiceConnected(
                ComponentName name, IBinder service) {
            GPSMonitoringService.MyGPSBinder binder = (GPSMonitoringService.MyGPSBinder) service;
            gpsMonitoringService = binder.getGPSServiceHandler();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Runs the same return logic as the toolbar arrow, then the default back handling.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }

    /**
     * Long-pressing the fifth photo clears its path and restores the camera icon, so it is left
     * out of the saved pictures. Returning true consumes the long press, so no click, and no
     * capture, follows it.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == binding.ivPicture5Right.getId()) {
            if (picFivePath != null) {
                picFivePath = null;
                imgTakePicture5.setImageResource(R.drawable.ic_camera);
            }
        }

        return true;
    }

    /**
     * An order opened from a work order returns RESULT_OK with an empty intent and finishes. One
     * started from a consumer opens SelectConsumerActivity with the meter replacement type code,
     * and this method does not finish the current screen.
     */
    public void onBackButtonClick() {
        if (isFromWorkOrder) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            Intent i = new Intent(MeterReplacementActivity.this, SelectConsumerActivity.class);
            i.putExtra("workOrderType", WorkOrderType.METER_REPLACEMENT.getCode());
            startActivity(i);
        }
    }
}
