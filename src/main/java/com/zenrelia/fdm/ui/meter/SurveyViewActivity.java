/*
 * Shows a read-only summary of one survey work order, passed in as JSON through the launching
 * intent. onCreate decodes the work order and the survey details nested inside it as a second JSON
 * string. It then fills each field either directly or by looking up a stored code in the
 * dictionary repository to get its display name. Photos and signatures come from
 * semicolon-separated file paths and are decoded into image views. fillPhoto stores a path as a
 * view's tag only when its bitmap decoded, and the photo click listeners read that tag to open the
 * full-screen photo screen.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivitySurveyViewBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.SurveyInformation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class SurveyViewActivity extends BaseActivity {

    private ActivitySurveyViewBinding binding;
    /**
     * The three arrays are index-aligned: position i in each refers to the same photo slot, from
     * ivPicture1 to ivPicture6.
     */
    private ImageView[] pictureImageViews;
    private TextView[] pictureNoteTextViews;
    private TextView[] pictureTextViews;
    /**
     * Replaced in onCreate by the repository result; entry i supplies the note text for photo slot
     * i.
     */
    private List<PictureDefine> pictureDefineList = new ArrayList<>();
    /**
     * Passed as the type and business-type codes to PictureDefineRepository.list to choose which
     * photo definitions this screen shows.
     */
    private String WORK_ORDER_TYPE = "02";
    private String WORK_ORDER_BUSINESS_TYPE = "01";
    private WorkOrderSurvey workOrderSurvey;
    private SurveyInformation surveyInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra "workOrderSurvey" carries the whole work order as JSON, and every value
        // on screen is read from this object.
        workOrderSurvey = JsonHelper.fromJson(getIntent().getStringExtra("workOrderSurvey"), WorkOrderSurvey.class);
        // surveyInfo is itself a JSON string stored inside the work order, so it needs its own
        // decode.
        surveyInformation = JsonHelper.fromJson(workOrderSurvey.surveyInfo, SurveyInformation.class);
        // An empty object lets the later reads of surveyInformation fields go ahead with unset
        // values instead of needing a null check at each use.
        if (surveyInformation == null) {
            surveyInformation = new SurveyInformation();
        }

        // The binding must be inflated before the three view arrays below, because they hold
        // references to its views.
        binding = ActivitySurveyViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pictureImageViews = new ImageView[]{
                binding.ivPicture1, binding.ivPicture2, binding.ivPicture3,
                binding.ivPicture4, binding.ivPicture5, binding.ivPicture6
        };
        pictureNoteTextViews = new TextView[]{
                binding.tvPicture1Note, binding.tvPicture2Note, binding.tvPicture3Note,
                binding.tvPicture4Note, binding.tvPicture5Note, binding.tvPicture6Note
        };
        pictureTextViews = new TextView[]{
                binding.tvPicture1, binding.tvPicture2, binding.tvPicture3,
                binding.tvPicture4, binding.tvPicture5, binding.tvPicture6
        };


        // Pressing the toolbar's up arrow simply finishes this screen, returning to whichever
        // activity launched it.
        binding.toolbar.setTitle(getString(R.string.survey_info_view));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each defined slot gets its label, note and image made visible, with the definition's
        // description as the note. Slots past the number of definitions keep the visibility the
        // layout gives them. For example, three definitions reveal slots 1 to 3 only.
        pictureDefineList = PictureDefineRepository.getInstance().list(WORK_ORDER_TYPE, WORK_ORDER_BUSINESS_TYPE);
        if (pictureDefineList != null && !pictureDefineList.isEmpty()) {
            for (int i = 0; i < pictureDefineList.size(); i++) {
                PictureDefine define = pictureDefineList.get(i);
                pictureTextViews[i].setVisibility(View.VISIBLE);
                pictureNoteTextViews[i].setVisibility(View.VISIBLE);
                pictureNoteTextViews[i].setText(define.description);
                pictureImageViews[i].setVisibility(View.VISIBLE);
            }

        }


        binding.etConsumerNo.setText(workOrderSurvey.consumerNo);
        binding.etConsumerName.setText(workOrderSurvey.consumerName);
        // Stored codes are turned into display names through DictCodeRepository, keyed by a
        // category and the code. When the code is empty or has no entry, the text view is left as
        // it is. The same pattern repeats below for tariffs, installation type, wire condition,
        // phase, cable visibility and readiness.
        if (StringUtils.isNotEmpty(workOrderSurvey.consumerType)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.CustomerType, workOrderSurvey.consumerType);
            if (dictCode != null) {
                binding.tvCustomerType.setText(dictCode.name);
            }
        }
        binding.etConsumerPhone.setText(workOrderSurvey.phone);
        binding.etConsumerEmail.setText(workOrderSurvey.email);
        binding.etConsumerAddress.setText(workOrderSurvey.address);

        if (StringUtils.isNotEmpty(surveyInformation.currentTariff)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.Tariff, surveyInformation.currentTariff);
            if (dictCode != null) {
                binding.tvCurrentTariff.setText(dictCode.name);
            }
        }
        if (StringUtils.isNotEmpty(surveyInformation.recommendTariff)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.Tariff, surveyInformation.recommendTariff);
            if (dictCode != null) {
                binding.tvRecommendTariff.setText(dictCode.name);
            }
        }
        binding.etFeederNo.setText(surveyInformation.feederNo);
        binding.etFeederName.setText(surveyInformation.feederName);
        binding.etTransferNo.setText(surveyInformation.transformerNo);
        binding.etTransferName.setText(surveyInformation.transformerName);

        // Location is shown only when both coordinates are present, as "longitude,latitude". For
        // example, longitude "-0.2" and latitude "5.6" display as "-0.2,5.6".
        if (StringUtils.isNotEmpty(workOrderSurvey.longitude) && StringUtils.isNotEmpty(workOrderSurvey.latitude)) {
            binding.etLocation.setText(workOrderSurvey.longitude + "," + workOrderSurvey.latitude);
        }
        if (StringUtils.isNotEmpty(workOrderSurvey.type)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.InstallationType, workOrderSurvey.type);
            if (dictCode != null) {
                binding.tvInstallType.setText(dictCode.name);
            }
        }

        binding.etSealNo.setText(surveyInformation.sealNO);
        binding.etBoxNo.setText(surveyInformation.boxNo);
        binding.etOldMeterNo.setText(surveyInformation.oldMeterNo);
        binding.etOldMeterType.setText(surveyInformation.oldMeterType);
        binding.etTotalPower.setText(surveyInformation.totalPower);
        binding.etTotalCurrent.setText(surveyInformation.totalCurrent);
        if (StringUtils.isNotEmpty(surveyInformation.wireCondition)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.WireCondition, surveyInformation.wireCondition);
            if (dictCode != null) {
                binding.tvServiceWire.setText(dictCode.name);
            }
        }
        binding.etOutputCableDistance.setText(surveyInformation.outputDistance);
        binding.etInputCableDistance.setText(surveyInformation.inputDistance);
        if (StringUtils.isNotEmpty(surveyInformation.installPhase)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.InstallPhase, surveyInformation.installPhase);
            if (dictCode != null) {
                binding.tvInstallPhase.setText(dictCode.name);
            }
        }
        binding.etCableSpecification.setText(surveyInformation.cableSpecification);
        if (StringUtils.isNotEmpty(surveyInformation.cableVisible)) {
            // cableVisible here and isReady below are both looked up in the AAYN category.
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.AAYN, surveyInformation.cableVisible);
            if (dictCode != null) {
                binding.tvCableVisible.setText(dictCode.name);
            }
        }
        binding.et1pQuantity.setText(surveyInformation.quantity1P);
        binding.et3pQuantity.setText(surveyInformation.quantity3P);
        if (StringUtils.isNotEmpty(workOrderSurvey.isReady)) {
            DictCode dictCode = DictCodeRepository.getInstance().get(DictCode.AAYN, workOrderSurvey.isReady);
            if (dictCode != null) {
                binding.tvReadyForInstallation.setText(dictCode.name);
            }
        }
        // pictures holds file paths separated by ";", and the i-th path fills the i-th photo slot.
        // Each file is decoded and rescaled by cropBitmap, and fillPhoto shows the camera
        // placeholder when decoding fails. For example, "a.jpg;b.jpg" fills slots 1 and 2.
        if (StringUtils.isNotEmpty(workOrderSurvey.pictures)) {
            String[] pictures = workOrderSurvey.pictures.split(";");
            for (int i = 0; i < pictures.length; i++) {
                fillPhoto(pictureImageViews[i], cropBitmap(pictures[i]), pictures[i]);
            }
        }

        // signature holds one or two ";"-separated paths. The first goes to the left view and a
        // second, if present, to the right view. Signatures are decoded at their full size, unlike
        // photos, which go through cropBitmap.
        if (StringUtils.isNotEmpty(workOrderSurvey.signature)) {
            String[] signatures = workOrderSurvey.signature.split(";");
            fillSignature(binding.ivSignatureLeft, BitmapFactory.decodeFile(signatures[0]), signatures[0]);
            if (signatures.length > 1) {
                fillSignature(binding.ivSignatureRight, BitmapFactory.decodeFile(signatures[1]), signatures[1]);
            }

        }
        binding.etNote.setText(workOrderSurvey.notes);
        // The reject reason rows are shown only when the status equals the REJECT code. Otherwise
        // they keep the visibility set in the layout.
        if (StringUtils.isNotEmpty(workOrderSurvey.status) && workOrderSurvey.status.equals(WorkOrderStatus.REJECT.getCode())) {
            binding.tvRejectReason.setVisibility(View.VISIBLE);
            binding.tvRejectReasonDetail.setVisibility(View.VISIBLE);
            binding.tvRejectReasonDetail.setText(workOrderSurvey.rejectReason);
        }
        // The submit error rows are shown whenever an error reason is present, whatever the
        // status.
        if (StringUtils.isNotEmpty(workOrderSurvey.submitErrorReason)) {
            binding.tvSubmitErrorReason.setVisibility(View.VISIBLE);
            binding.tvSubmitErrorReasonDetail.setVisibility(View.VISIBLE);
            binding.tvSubmitErrorReasonDetail.setText(workOrderSurvey.submitErrorReason);
        }


        // Each photo listener first drops rapid repeat taps through ignoreQuickClick. It then
        // opens PhotoActivity with the path stored in the view's tag. A null tag, which fillPhoto
        // sets when decoding failed, means the tap does nothing. The six listeners differ only in
        // which image view they read.
        binding.ivPicture1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                if (StringUtils.isNotEmpty((String) binding.ivPicture1.getTag())) {
                    Intent intent = new Intent(SurveyViewActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture1.getTag());
                    startActivity(intent);
                }
            }
        });
        binding.ivPicture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                if (StringUtils.isNotEmpty((String) binding.ivPicture2.getTag())) {
                    Intent intent = new Intent(SurveyViewActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture2.getTag());
                    startActivity(intent);
                }
            }
        });
        binding.ivPicture3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                if (StringUtils.isNotEmpty((String) binding.ivPicture3.getTag())) {
                    Intent intent = new Intent(SurveyViewActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture3.getTag());
                    startActivity(intent);
                }
            }
        });
        binding.ivPicture4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                if (StringUtils.isNotEmpty((String) binding.ivPicture4.getTag())) {
                    Intent intent = new Intent(SurveyViewActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture4.getTag());
                    startActivity(intent);
                }
            }
        });
        binding.ivPicture5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                if (StringUtils.isNotEmpty((String) binding.ivPicture5.getTag())) {
                    Intent intent = new Intent(SurveyViewActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture5.getTag());
                    startActivity(intent);
                }
            }
        });
        binding.ivPicture6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                if (StringUtils.isNotEmpty((String) binding.ivPicture6.getTag())) {
                    Intent intent = new Intent(SurveyViewActivity.this, PhotoActivity.class);
                    intent.putExtra("picturePath", (String) binding.ivPicture6.getTag());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * On success, the photo is stretched to fill the view with FIT_XY and its path is recorded in
     * the tag for the click handler. On a null bitmap, the tag is cleared and the camera icon is
     * shown centred inside the view, so tapping that slot opens nothing.
     */
    private void fillPhoto(ImageView iv, Bitmap imageBitmap, String absPath) {
        if (imageBitmap == null) {
            iv.setTag(null);
            iv.setImageResource(R.drawable.ic_camera);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            iv.setTag(absPath);
            iv.setImageBitmap(imageBitmap);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Works like fillPhoto, except that on success it leaves the view's scale type as it is rather
     * than switching to FIT_XY.
     */
    private void fillSignature(ImageView iv, Bitmap imageBitmap, String absPath) {
        if (imageBitmap == null) {
            iv.setTag(null);
            iv.setImageResource(R.drawable.ic_camera);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            iv.setTag(absPath);
            iv.setImageBitmap(imageBitmap);
        }
    }

    /**
     * Decodes the image file and rescales it to a fixed 768 by 1024 pixels, whatever its original
     * aspect ratio. The false filter flag asks for unfiltered scaling. For example, a 3000 by 4000
     * photo shrinks evenly, while a 4000 by 3000 one is stretched into the same portrait size.
     */
    private Bitmap cropBitmap(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // Missing or unreadable file: let fillPhoto show the placeholder
        if (bitmap == null) {
            return null;
        }
        int bWidth = 768;
        int bHeight = 1024;
        return Bitmap.createScaledBitmap(bitmap, bWidth, bHeight, false);
    }
}
