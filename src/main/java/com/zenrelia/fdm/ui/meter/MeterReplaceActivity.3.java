package com.zenrelia.fdm.ui.meter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import com.zenrelia.common.Logger;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.common.StringUtils;
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInstallationChangeBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.io.File;
import java.math.BigDecimal;

/**
 * 换表
 */
public class MeterReplaceActivity extends BaseActivity {

  private static final String TAG = MeterReplaceActivity.class.getSimpleName();

  private ActivityInstallationChangeBinding binding;
  private WorkOrderViewModel vm;
  private WorkOrderInstallation workOrderInstallation;
  private DictCode phase;
  private DictCode meterType;
  private DictCode customerType;
  private DictCode newCommType;


  private String pictureFilePath;
  /**
   * Returns false whenever the permission is not yet granted, so the caller must not open the
   * camera and has to ask again after a grant. Once a rationale is due, no request is made and
   * only a warning is shown.
   */
  private boolean checkCameraPermission(int reqCode) {
    if (!checkPermission(Manifest.permission.CAMERA)) {
      if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
      }
      else {
        MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
      }
      return false;
    }
    return true;
  }

  /**
   * Builds a chooser whose main entry picks an existing image and whose extra entry takes a new
   * photo. pictureFilePath is set here, before launch, because the camera result reads the photo
   * back from that path. Returns null if the file or URI cannot be created.
   */
  private Intent initPictureIntent(int photoNo) {
    try {
      final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      // One file per photo slot under the work order's folder, so retaking the same photoNo reuses
      // the same file name.
      File pictureFile = PhotoFileUtils.createPictureFile(
          "/data/data/com.zenrelia.fdm/workOrderPicture/installation/" + workOrderInstallation.workId, photoNo + ".jpg");
      pictureFilePath = pictureFile.getPath();
      // The authority has to match the one declared for the FileProvider, or getUriForFile throws
      // and this method returns null.
      final Uri photoURI = FileProvider.getUriForFile(this, "com.zenrelia.fdm.fileprovider", pictureFile);

      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

      Intent pickIntent = new Intent(Intent.ACTION_PICK);
      pickIntent.setType("image/*");

      Intent chooser = Intent.createChooser(pickIntent, getString(R.string.pic_source));
      chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {cameraIntent});

      return chooser;
    } catch (Exception e) {
      Log.w(TAG, "Unexpected error initializing camera", e);
    }
    return null;
  }

  /**
   * Only the view and its tag are reset, and only after the user confirms.
   */
  private void clearPhoto(final ImageView iv, final ImageButton btn) {
    ConfirmDialog.warning(getSupportFragmentManager(), getString(R.string.ask_delete_photo), getString(R.string.delete),
        () -> fillPhoto(iv, btn, null, null));
  }

  /**
   * The view's tag holds the photo's file path and is null when there is no photo. The delete
   * button is visible only while a photo is shown.
   */
  private void fillPhoto(ImageView v, ImageButton btn, Bitmap bitmap, String filePath) {
    try {
      if (bitmap == null) {
        v.setTag(null);
        v.setImageResource(R.drawable.ic_camera);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        btn.setVisibility(View.GONE);
      }
      else {
        v.setTag(filePath);
        v.setImageBitmap(bitmap);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        btn.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      Logger.e(e.getMessage());
    }
  }

  /**
   * Same tag rule as fillPhoto, but with no delete button, and the image stays centered without
   * stretching.
   */
  private void fillSignature(ImageView v, Bitmap bitmap, String filePath) {
    try {
      if (bitmap == null) {
        v.setTag(null);
        v.setImageResource(R.drawable.ic_camera);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      }
      else {
        v.setTag(filePath);
        v.setImageBitmap(bitmap);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      }
    } catch (Exception e) {
      Logger.e(e.getMessage());
    }
  }

  /**
   * Returns null when the file cannot be decoded, so callers can show the placeholder.
   */
  private Bitmap cropBitmap(String filePath) {
    Bitmap bitmap=null;
    try {
      Bitmap bm = BitmapFactory.decodeFile(filePath);
      if(bm!=null) {
        bitmap = PhotoFileUtils.cropMiddleBitmap(bm, 768, 1024);
      }
    } catch (Exception e) {
      Logger.e(e.getMessage());
    }
    return bitmap;
  }

  /**
   * With isRequest set, the scanned code also starts a meter lookup behind a progress dialog.
   * Otherwise it only fills the field.
   */
  private ActivityResultLauncher registerScanResult(final ClickableEditText et,  final boolean isRequest) {
    return registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
          @Override
          public void onActivityResult(ActivityResult result) {
            if (result == null) {
              return;
            }

            if (result.getResultCode() == Activity.RESULT_OK) {
              Intent intent = result.getData();
              String qrCode = intent.getStringExtra("qrCode");

              et.setText(qrCode);
              if (isRequest) {
                showProgressDialog();
                vm.searchMeterOtherInfo(qrCode,
                    AssetType.METER.getCode());
              }
            }
          }
        });
  }

  /**
   * Fills the seal field with the scanned code and starts no lookup.
   */
  private ActivityResultLauncher registerScanSealResult(final ClickableEditText et) {
    return registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
          @Override
          public void onActivityResult(ActivityResult result) {
            if (result == null) {
              return;
            }

            if (result.getResultCode() == Activity.RESULT_OK) {
              Intent intent = result.getData();
              String qrCode = intent.getStringExtra("qrCode");
              et.setText(qrCode);
            }
          }
        });
  }

  private ActivityResultLauncher registerSignatureResult(final ImageView iv) {
    return registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
          @Override
          public void onActivityResult(ActivityResult result) {
            if (result == null) {
              return;
            }

            if (result.getResultCode() == Activity.RESULT_OK) {
              Intent intent = result.getData();

              // The signature screen returns an absolute file path, and that path becomes the
              // view's tag.
              String signPicFilePath = intent.getStringExtra("signPicPath");  //签名图片绝对地址
              Bitmap bitmap = BitmapFactory.decodeFile(signPicFilePath);

              fillSignature(iv, bitmap, signPicFilePath);
            }
          }
        });
  }

  /**
   * No result data means the camera wrote to pictureFilePath; data with a URI means an image was
   * picked instead.
   */
  private ActivityResultLauncher registerCameraResult(final ImageView iv, final ImageButton btn) {
    return registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
          @Override
          public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() != Activity.RESULT_OK) {
              return;
            }

            try {
              Intent intent = result.getData();
              Bitmap bitmap = null;
              if (intent == null || intent.getData() == null) {
                //不从相册选取，取拍照
                bitmap = BitmapFactory.decodeFile(pictureFilePath);
              }
              else {
                //从相册选取
                Uri imageUri = intent.getData();
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
              }

              if (bitmap == null) {
                // Shown when neither the camera file nor the picked image could be decoded.
                MessageDialog.warning(getSupportFragmentManager(), getString(R.string.allow_camera), null);
              }
              else {
                Bitmap rotateBitmap = PhotoFileUtils.rotateBitmap(bitmap, PhotoFileUtils.getExifOrientation(pictureFilePath));  //根据图片exif旋转图片

                // The rotated image is written to pictureFilePath whichever source it came from,
                // so the path stored in the view's tag always points at this saved file.
                PhotoFileUtils.saveBitmap(rotateBitmap, pictureFilePath);   //保存处理后图片

                // The 768x1024 middle crop is used for display only; the saved file keeps the full
                // rotated image.
                Bitmap cropBitmap = PhotoFileUtils.cropMiddleBitmap(rotateBitmap, 768, 1024);    //压缩，截取图片中间部分
                fillPhoto(iv, btn, cropBitmap, pictureFilePath);
              }
            } catch (Exception e) {
              Logger.e(e.getMessage());
            }
          }
        });
  }

  /**
   * Rejects only values with more than two decimal places, e.g. "12.345" has scale 3 and fails,
   * while "12.30" has scale 2 and passes. Text that cannot be parsed is logged and accepted.
   */
  private boolean validateFormat(String num) {
    try {
      BigDecimal bigDecimal = new BigDecimal(num);
      int decimalLength=bigDecimal.scale(); // 检查小数位数
      if(decimalLength>2){
        return false;
      }
    } catch (Exception e) {
      Logger.e(e.getMessage());
    }
    return true;
  }

  /**
   * Checks run in this order and stop at the first failure, so the dialog focuses the earliest bad
   * field. Required-field checks and the phone, email and SIM format checks apply only when
   * isConfirm is true. The energy and location format checks run whenever those fields are
   * non-empty.
   */
  private boolean validateWorkOrder() {

    try {
      if (!(binding.etConsumerPhone.getText().toString().isEmpty())
          && isConfirm && !(binding.etConsumerPhone.getText().toString().matches("^[0-9]+(-[0-9]+)*$"))) {
        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.customer_phone)),
            () -> binding.etConsumerPhone.requestFocus());
        return false;
      }

      if (!(binding.etConsumerEmail.getText().toString().isEmpty())
          && isConfirm && !(binding.etConsumerEmail.getText().toString().matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$"))) {
        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.customer_email)),
            () -> binding.etConsumerEmail.requestFocus());
        return false;
      }

      if (binding.etOldMeterNo.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_no)),
            () -> binding.etOldMeterNo.requestFocus());
        return false;
      }
      if (binding.etOldMeterEnergy.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.old_meter_energy)),
            () -> binding.etOldMeterEnergy.requestFocus());
        return false;
      }

      if (StringUtils.isNotEmpty(binding.etOldMeterEnergy.getText().toString()) &&
          !ValidateUtils.checkEnergyValid(binding.etOldMeterEnergy.getText().toString())) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.incorrect_data_format_energy), getString(R.string.old_meter_energy)),
            () -> binding.etOldMeterEnergy.requestFocus());
        return false;
      }

      if (!(binding.etOldSimNo.getText().toString().isEmpty())
          && isConfirm && !(binding.etOldSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+"))) {
        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.incorrect_location_format), getString(R.string.old_sim_no)),
            () -> binding.etOldSimNo.requestFocus());
        return false;
      }


      if (binding.etMeterNo.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(), String.format(getString(R.string.not_empty), getString(R.string.meter_no)),
            () -> binding.etMeterNo.requestFocus());
        return false;
      }

      if (binding.tvMeterType.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.not_empty), getString(R.string.meter_type)), null);
        return false;
      }

      // PT and CT are required only for meter types marked CT or CTVT, the same types for which
      // controlPtCtShow shows these fields.
      if (this.meterType != null && (this.meterType.other.equals(CTMark) || this.meterType.other.equals(CTVTMark))) {

        if (binding.tvPtSelect.getText().toString().isEmpty() && isConfirm) {
          MessageDialog.warning(getSupportFragmentManager(),
              String.format(getString(R.string.not_empty), getString(R.string.pt)), null);
          return false;
        }

        if (binding.tvCtSelect.getText().toString().isEmpty() && isConfirm) {
          MessageDialog.warning(getSupportFragmentManager(),
              String.format(getString(R.string.not_empty), getString(R.string.ct)), null);
          return false;
        }
      }

      if (binding.etLocation.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.not_empty), getString(R.string.location)),
            () -> binding.etLocation.requestFocus());
        return false;
      }

      if (StringUtils.isNotEmpty(binding.etLocation.getText().toString()) &&
          !ValidateUtils.checkLocationValid(binding.etLocation.getText().toString())) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.incorrect_location_format), getString(R.string.location)),
            () -> binding.etLocation.requestFocus());
        return false;
      }

      if (binding.tvNewCommType.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.not_empty), getString(R.string.comm_type)), null);
        return false;
      }

      // A SIM number is required, and its format checked, only when the new communication type is
      // GPRS.
      if (this.newCommType != null && gprsMark.equals(this.newCommType.code)) {
        if (binding.etSimNo.getText().toString().isEmpty() && isConfirm) {
          MessageDialog.warning(getSupportFragmentManager(),
              String.format(getString(R.string.not_empty), getString(R.string.SIM_no)),
              () -> binding.etSimNo.requestFocus());
          return false;
        }

        if (!(binding.etSimNo.getText().toString().isEmpty()) && isConfirm && !(binding.etSimNo.getText().toString().matches("[a-zA-Z0-9:.-]+"))) {
          MessageDialog.warning(getSupportFragmentManager(),
              String.format(getString(R.string.incorrect_location_format), getString(R.string.SIM_no)),
              () -> binding.etSimNo.requestFocus());
          return false;
        }
      }

      if (binding.tvPhase.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.not_empty), getString(R.string.phase)), null);
        return false;
      }

      //拆表原因不能为空
      if (binding.tvReplaceReason.getText().toString().isEmpty() && isConfirm) {
        MessageDialog.warning(getSupportFragmentManager(),
            String.format(getString(R.string.not_empty), getString(R.string.replace_reason)), null);
        return false;
      }

      if (this.customerType != null && (customerTypeResidential.equals(this.customerType.code) || customerTypeIndustry.equals(this.customerType.code))) {
        //居民、工商业，封印号和封印日期必填

        if (binding.etEsdSeal.getText().toString().isEmpty()&& isConfirm) {
          MessageDialog.warning(getSupportFragmentManager(),
              String.format(getString(R.string.not_empty), getString(R.string.esd_seal)),
              () -> binding.etEsdSeal.requestFocus());
          return false;
        }

        if (binding.tvEsdSealDate.getText().toString().isEmpty() && isConfirm) {
          MessageDialog.warning(getSupportFragmentManager(),
              String.format(getString(R.string.not_empty), getString(R.string.esd_seal)), null);
          return false;
        }
      }

    } catch (Exception e) {
      Logger.e(e.getMessage());
    }

    // Reached only when every field check above passed or an exception was caught.
    return onDynamicPictureValidate();
  }

  private String gprsMark;
  private String customerTypeResidential;
  private String customerTypeIndustry;
  private String CTMark;
  private String CTVTMark;
  private Boolean isConfirm;

  /**
   * Shows the ratio, PT and CT fields only for CT or CTVT meter types, matching the PT and CT
   * checks in validateWorkOrder.
   */
  private void controlPtCtShow(){
    try {
      if (this.meterType != null && (CTMark.equals(this.meterType.other) || CTVTMark.equals(this.meterType.other))) {
        binding.tvRatio.setVisibility(View.VISIBLE);
        binding.clPt.setVisibility(View.VISIBLE);
        binding.clCt.setVisibility(View.VISIBLE);
        binding.tvPtctNote.setVisibility(View.VISIBLE);

      }
      else {
        binding.tvRatio.setVisibility(View.GONE);
        binding.clPt.setVisibility(View.GONE);
        binding.clCt.setVisibility(View.GONE);
        binding.tvPtctNote.setVisibility(View.GONE);

      }

    } catch (Exception e) {
      Logger.e(e.getMessage());
    }
  }
}
