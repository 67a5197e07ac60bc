package com.zenrelia.fdm.ui.meter;
import android.Manifest;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.text.TextUtils;
import android.widget.ImageView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInstallationChangeBinding;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import java.util.List;
import java.util.Locale;

public class MeterReplaceActivity extends BaseActivity {

    private ActivityInstallationChangeBinding binding;
    private WorkOrderInstallation workOrderInstallation;
    private WaitingDialog progressDialog;
    private List<PictureDefine> pictureDefineList;
    private boolean isServiceBound;
    private GPSMonitoringService gpsMonitoringService;
    private Boolean isConfirm;
    private ActivityResultLauncher arlScanNewMeterNo;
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

    private ImageView[] pictureImageViews;

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Request code 1 is the location request; onRequestPermissionsResult reads the permission
     * state again and then calls getGPSLatLgtValue.
     */
    private void getGPSValue() {
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            getGPSLatLgtValue();
        }
    }

    /**
     * Fills etLocation as "longitude,latitude". Any exception is only logged, so the field may be
     * left unchanged.
     */
    private void getGPSLatLgtValue() {
        try {
            Location location = null;
            if (gpsMonitoringService != null) {
                location = gpsMonitoringService.getLocation();
            }

            StringBuffer sb = new StringBuffer();
            // The field is made non-focusable until a value is chosen. With stored work-order
            // coordinates it is editable at once; otherwise it stays locked until the warning is
            // confirmed, and the text is cleared.
            if (location == null) {
                binding.etLocation.setFocusable(false);
                binding.etLocation.setFocusableInTouchMode(false);
                // Both stored values must be non-empty, or the user is warned instead.
                if (workOrderInstallation != null && !TextUtils.isEmpty(workOrderInstallation.longitude) && !TextUtils.isEmpty(workOrderInstallation.latitude)) {
                    sb.append(workOrderInstallation.longitude);
                    sb.append(",");
                    sb.append(workOrderInstallation.latitude);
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

                binding.etLocation.setText(sb);
            } else {
                // Locale.US makes the decimal separator '.', so it cannot clash with the ','
                // between the two values. Example: longitude 1.5, latitude -2.25 gives
                // "1.500000,-2.250000".
                binding.etLocation.setText(String.format(Locale.US, "%.6f,%.6f", location.getLongitude(), location.getLatitude()));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent;
        // Codes 8000–8023 are camera requests. 8000/8001 scan the new and old meter numbers,
        // 8002–8013 take pictures 1–12 (picture index = code − 8001), and 8014–8023 scan the
        // seals. Each one first checks that the camera permission is granted.
        switch (requestCode) {
            case 1:
                // The permission is checked again instead of reading grantResults. A denial only
                // shows a warning and does not ask again.
                if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_location), null);
                    break;
                } else {
                    getGPSLatLgtValue();
                }
                break;
            case 8000:
                if (showMessageDialog()) {
                    break;
                }
                arlScanNewMeterNo.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8001:
                if (showMessageDialog()) {
                    break;
                }
                arlScanOldMeterNo.launch(new Intent(this, CaptureActivity.class));
                break;

            case 8002:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(1);
                arlPictureOne.launch(intent);
                break;
            case 8003:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(2);
                arlPictureTwo.launch(intent);
                break;
            case 8004:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(3);
                arlPictureThree.launch(intent);
                break;
            case 8005:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(4);
                arlPictureFour.launch(intent);
                break;
            case 8006:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(5);
                arlPictureFive.launch(intent);
                break;
            case 8007:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(6);
                arlPictureSix.launch(intent);
                break;
            case 8008:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(7);
                arlPictureSeven.launch(intent);
                break;
            case 8009:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(8);
                arlPictureEight.launch(intent);
                break;
            case 8010:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(9);
                arlPictureNine.launch(intent);
                break;
            case 8011:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(10);
                arlPictureTen.launch(intent);
                break;
            case 8012:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(11);
                arlPictureEleven.launch(intent);
                break;
            case 8013:
                if (showMessageDialog()) {
                    break;
                }
                intent = initPictureIntent(12);
                arlPictureTwelve.launch(intent);
                break;
            case 8014:
                if (showMessageDialog()) {
                    break;
                }
                arlScanEsdSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8015:
                if (showMessageDialog()) {
                    break;
                }
                arlScanMcbSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8016:
                if (showMessageDialog()) {
                    break;
                }
                arlScanCubSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8017:
                if (showMessageDialog()) {
                    break;
                }
                arlScanCtSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8018:
                if (showMessageDialog()) {
                    break;
                }
                arlScanVtSeal.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8019:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal1.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8020:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal2.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8021:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal3.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8022:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal4.launch(new Intent(this, CaptureActivity.class));
                break;
            case 8023:
                if (showMessageDialog()) {
                    break;
                }
                arlScanExtraSeal5.launch(new Intent(this, CaptureActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Returns true when the camera permission is missing, after warning the user. Callers then
     * skip the launch.
     */
    private boolean showMessageDialog() {
        if (!checkPermission(Manifest.permission.CAMERA)) {
            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
            return true;
        }
        return false;
    }

    /**
     * Position i in pictureDefineList must match pictureImageViews[i] and pictureNames[i]. A list
     * longer than 12 entries, or longer than pictureImageViews, would index past the arrays.
     * Returns false at the first required picture with no path.
     */
    public boolean onDynamicPictureValidate() {
        String[] pictureNames = new String[]{getString(R.string.picture1), getString(R.string.picture2), getString(R.string.picture3), getString(R.string.picture4)
                , getString(R.string.picture5), getString(R.string.picture6), getString(R.string.picture7), getString(R.string.picture8)
                , getString(R.string.picture9), getString(R.string.picture10), getString(R.string.picture11), getString(R.string.picture12)
        };
        if (pictureDefineList != null && pictureDefineList.size() > 0) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                // Only the exact string "1" marks a picture as required.
                if ("1".equals(pictureDefineList.get(i).isRequired)) {
                    // A view's tag holds the stored picture path. isConfirm is unboxed only when
                    // the tag is empty, so it must be non-null by then. When isConfirm is false, a
                    // missing required picture does not fail validation.
                    if (StringUtils.isEmpty((String) pictureImageViews[i].getTag()) && isConfirm) {
                        MessageDialog.warning(getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), pictureNames[i]), null);
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Joins the non-empty picture paths with ';'. Example: tags "a.jpg", null, "b.jpg" give
     * "a.jpg;b.jpg". An empty or null list gives "". On an exception, whatever was built so far is
     * returned.
     */
    public String getDynamicDisplayPicture() {
        StringBuilder sb = new StringBuilder();
        try {
            if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
                for (int i = 0; i < pictureDefineList.size(); i++) {
                    String path = (String) pictureImageViews[i].getTag();
                    if (path != null && !path.isEmpty()) {
                        sb.append(path).append(";");
                    }
                }
            }
            // Every append ends with ';', so a non-empty result always loses exactly one trailing
            // separator here.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ';') {
                sb.setLength(sb.length() - 1);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return sb.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A bind is requested on every start. The matching unbind in onStop is guarded by
        // isServiceBound so that unbindService is not called on a connection that is not bound.
        bindService(new Intent(this, GPSMonitoringService.class), conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isServiceBound) {
            unbindService(conn);
            isServiceBound = false;
        }
    }


    ServiceConnection conn;

    @Override
    public void onBackPressed() {
        // onBackButtonClick sets RESULT_OK and finishes before the default back handling runs.
        onBackButtonClick();
        super.onBackPressed();
    }

    public void onBackButtonClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * One WaitingDialog instance is reused. The isAdded check keeps the same fragment from being
     * shown twice.
     */
    private void showProgressDialog() {
        try {
            if (null == progressDialog) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void cancelProgressDialog() {
        try {
            // The dialog is closed only while visible. Clearing the field makes the next
            // showProgressDialog create a new instance.
            if (null != progressDialog && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void showErrorDialog() {
        // On confirmation, the waiting dialog is closed and the account is logged out before the
        // task is cleared and the login screen started.
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();

                new ViewModelProvider(MeterReplaceActivity.this).get(AccountViewModel.class).logout();

                finishAffinity(); // 当前任务中的activity都结束掉
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }
}
