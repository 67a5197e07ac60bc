package com.zenrelia.fdm.ui.meter;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInstallationChangeBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.data.InstallInformation;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.vm.workorder.MaterialDetail;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;
import java.util.Date;
import java.util.List;

/**
 * Screen for a meter replacement work order. It shows the fields of a WorkOrderInstallation, fills
 * some pickers from values read off the meter, and writes the entered data back through the
 * WorkOrderViewModel.
 */
public class MeterReplaceActivity extends BaseActivity {
    private ActivityInstallationChangeBinding binding;

    private WorkOrderViewModel vm;

    private DictCode meterType;
    private DictCode newCommType;
    private DictCode customerType;
    private DictCode phase;
    private DictCode replaceReason;

    private DictCode currentTariff;
    private DictCode recommendTariff;
    private DictCode cableType;
    private DictCode mcbType;
    private DictCode meterBoxType;
    private List<MaterialDetail> materialList;
    private List<Labor> laborList;
    private WorkOrderInstallation workOrderInstallation;
    private InstallInformation installInformation;

    private String gprsMark;
    private String customerTypeResidential;
    private String customerTypeIndustry;

    /**
     * True when the note holds more lines than it shows, so its text can scroll vertically.
     */
    private boolean canVerticalScroll() {
        return binding.etNote.getLineCount() > binding.etNote.getMaxLines();
    }

    /**
     * Copies every form field into workOrderInstallation and hands it to the view model. Any
     * exception along the way is only logged, so the update call at the end runs only if every
     * earlier step succeeds.
     */
    private void saveWorkOrder(String submitStatus) {
        try {
            workOrderInstallation.status = submitStatus;
            workOrderInstallation.orgName = binding.etOrganization.getText().toString();
            workOrderInstallation.consumerName = binding.etConsumerName.getText().toString();

            // Seal fields are written only for the industry and residential customer types, which
            // matches the groups that updateCustomerType shows. For any other type, or when no
            // type is chosen, the seal values already on the order stay as they are.
            if (customerType != null) {
                workOrderInstallation.consumerType = customerType.code;
                if (customerType.code.equals(customerTypeIndustry)) {
                    workOrderInstallation.esdSeal = binding.etEsdSeal.getText().toString();
                    workOrderInstallation.esdSealTime = binding.tvEsdSealDate.getText().toString();
                    workOrderInstallation.mcbSeal = binding.etMcbSeal.getText().toString();
                    workOrderInstallation.mcbSealTime = binding.tvMcbSealDate.getText().toString();
                    workOrderInstallation.cubSeal = binding.etCubSeal.getText().toString();
                    workOrderInstallation.cubSealTime = binding.tvCubSealDate.getText().toString();
                    workOrderInstallation.mSeal = binding.etMSeal.getText().toString();
                    workOrderInstallation.mSealTime = binding.tvMSealDate.getText().toString();
                    workOrderInstallation.ctSeal = binding.etCtSeal.getText().toString();
                    workOrderInstallation.ctSealTime = binding.tvCtSealDate.getText().toString();
                    workOrderInstallation.vtSeal = binding.etVtSeal.getText().toString();
                    workOrderInstallation.vtSealTime = binding.tvVtSealDate.getText().toString();
                    workOrderInstallation.stSealYear = binding.tvStSealYear.getText().toString();
                    workOrderInstallation.stSealQuarter = binding.tvStSealQuarter.getText().toString();
                    workOrderInstallation.wrSeal = binding.etWrSeal.getText().toString();
                    workOrderInstallation.wrSealTime = binding.tvWrSealDate.getText().toString();
                    workOrderInstallation.extraSeal1 = binding.etExtraSeal1.getText().toString();
                    workOrderInstallation.extraSeal1Time = binding.tvExtraSeal1Date.getText().toString();
                    workOrderInstallation.extraSeal2 = binding.etExtraSeal2.getText().toString();
                    workOrderInstallation.extraSeal2Time = binding.tvExtraSeal2Date.getText().toString();
                    workOrderInstallation.extraSeal3 = binding.etExtraSeal3.getText().toString();
                    workOrderInstallation.extraSeal3Time = binding.tvExtraSeal3Date.getText().toString();
                    workOrderInstallation.extraSeal4 = binding.etExtraSeal4.getText().toString();
                    workOrderInstallation.extraSeal4Time = binding.tvExtraSeal4Date.getText().toString();
                    workOrderInstallation.extraSeal5 = binding.etExtraSeal5.getText().toString();
                    workOrderInstallation.extraSeal5Time = binding.tvExtraSeal5Date.getText().toString();
                } else if (customerType.code.equals(customerTypeResidential)) {
                    workOrderInstallation.esdSeal = binding.etEsdSeal.getText().toString();
                    workOrderInstallation.esdSealTime = binding.tvEsdSealDate.getText().toString();
                    workOrderInstallation.mcbSeal = binding.etMcbSeal.getText().toString();
                    workOrderInstallation.mcbSealTime = binding.tvMcbSealDate.getText().toString();
                    workOrderInstallation.cubSeal = binding.etCubSeal.getText().toString();
                    workOrderInstallation.cubSealTime = binding.tvCubSealDate.getText().toString();
                    workOrderInstallation.mSeal = binding.etMSeal.getText().toString();
                    workOrderInstallation.mSealTime = binding.tvMSealDate.getText().toString();
                    workOrderInstallation.stSealYear = binding.tvStSealYear.getText().toString();
                    workOrderInstallation.stSealQuarter = binding.tvStSealQuarter.getText().toString();
                    workOrderInstallation.wrSeal = binding.etWrSeal.getText().toString();
                    workOrderInstallation.wrSealTime = binding.tvWrSealDate.getText().toString();
                    workOrderInstallation.extraSeal1 = binding.etExtraSeal1.getText().toString();
                    workOrderInstallation.extraSeal1Time = binding.tvExtraSeal1Date.getText().toString();
                    workOrderInstallation.extraSeal2 = binding.etExtraSeal2.getText().toString();
                    workOrderInstallation.extraSeal2Time = binding.tvExtraSeal2Date.getText().toString();
                    workOrderInstallation.extraSeal3 = binding.etExtraSeal3.getText().toString();
                    workOrderInstallation.extraSeal3Time = binding.tvExtraSeal3Date.getText().toString();
                    workOrderInstallation.extraSeal4 = binding.etExtraSeal4.getText().toString();
                    workOrderInstallation.extraSeal4Time = binding.tvExtraSeal4Date.getText().toString();
                    workOrderInstallation.extraSeal5 = binding.etExtraSeal5.getText().toString();
                    workOrderInstallation.extraSeal5Time = binding.tvExtraSeal5Date.getText().toString();
                }
            }
            workOrderInstallation.phone = binding.etConsumerPhone.getText().toString();
            workOrderInstallation.email = binding.etConsumerEmail.getText().toString();
            workOrderInstallation.address = binding.etConsumerAddress.getText().toString();
            // Tariffs go into installInformation, not the order itself. They reach the order only
            // when installInformation is turned into JSON further down, so they must be set before
            // that step.
            if (currentTariff != null) {
                installInformation.currentTariff = currentTariff.code;
            }

            if (recommendTariff != null) {
                installInformation.recommendTariff = recommendTariff.code;
            }
            // Plain text fields are always overwritten, and an empty field stores "". The picker
            // fields above and below are written only when something is selected, so an unselected
            // picker keeps the order's previous code.
            workOrderInstallation.oldMeter = binding.etOldMeterNo.getText().toString();
            workOrderInstallation.oldMeterType = binding.etOldMeterType.getText().toString();
            workOrderInstallation.oldEnergy = binding.etOldMeterEnergy.getText().toString();
            workOrderInstallation.oldSim = binding.etOldSimNo.getText().toString();
            workOrderInstallation.newMeter = binding.etMeterNo.getText().toString();

            if (meterType != null) {
                workOrderInstallation.newMeterType = meterType.code;
            }

            // Location is expected as "longitude,latitude", for example "12.5,-3.1" gives
            // longitude "12.5" and latitude "-3.1". Text without a comma has no second part, so
            // the exception goes to the catch and nothing is saved. An empty location leaves the
            // stored coordinates unchanged.
            String location = binding.etLocation.getText().toString();
            if (StringUtils.isNotEmpty(location)) {
                String[] locations = location.split(",");
                workOrderInstallation.longitude = locations[0];
                workOrderInstallation.latitude = locations[1];
            }
            if (newCommType != null) {
                workOrderInstallation.newCommType = newCommType.code;
            }

            workOrderInstallation.newSim = binding.etSimNo.getText().toString();
            if (phase != null) {
                workOrderInstallation.phase = phase.code;
            }
            if (replaceReason != null) {
                workOrderInstallation.replaceReason = replaceReason.code;
            }
            workOrderInstallation.pictures = getDynamicDisplayPicture();
            // Signature is the tags of the left and right signature images joined with ';', left
            // first. A null tag is joined as the text "null".
            workOrderInstallation.signature = binding.ivSignatureLeft.getTag() + ";" + binding.ivSignatureRight.getTag();
            workOrderInstallation.notes = binding.etNote.getText().toString();
            if (cableType != null) {
                workOrderInstallation.cableType = cableType.code;
            }

            workOrderInstallation.cableAmount = binding.etCableQuantity.getText().toString();
            if (mcbType != null) {
                workOrderInstallation.mcbType = mcbType.code;
            }
            if (meterBoxType != null) {
                workOrderInstallation.meterBoxType = meterBoxType.code;
            }

            workOrderInstallation.contractNo = binding.etContractNo.getText().toString();
            // The three JSON fields are built last, so they hold the lists and installInformation
            // as they stand at save time.
            workOrderInstallation.updateTime = new Date();
            workOrderInstallation.installInfo = JsonHelper.toJson(installInformation);
            workOrderInstallation.materials = JsonHelper.toJson(this.materialList);
            workOrderInstallation.labors = JsonHelper.toJson(this.laborList);
            vm.updateInstallationWorkOrder(workOrderInstallation);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Locks the meter type picker (disabled, gray text) when the name matches a MeterType
     * dictionary entry. An empty name, or one with no match, unlocks the picker and clears both
     * the text and the selection.
     */
    private void updateMeterType(String strMeterType) {
        if (StringUtils.isNotEmpty(strMeterType)) {
            DictCode dictCode = DictCodeRepository.getInstance().getByName(DictCode.MeterType, strMeterType);
            if (dictCode != null) {
                binding.clMeterType.setEnabled(false);
                binding.tvMeterType.setText(dictCode.name);
                binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                meterType = dictCode;
            } else {
                binding.clMeterType.setEnabled(true);
                binding.tvMeterType.setText("");
                binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                meterType = null;
            }
        } else {
            binding.clMeterType.setEnabled(true);
            binding.tvMeterType.setText("");
            binding.tvMeterType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            meterType = null;
        }
    }

    /**
     * Same lock rule as updateMeterType, for CommType. It also decides whether a SIM number is
     * needed. gprsMark must be set before this is called, or the equals call throws.
     */
    private void updateCommType(String strCommType) {
        if (StringUtils.isNotEmpty(strCommType)) {
            DictCode dictCode = DictCodeRepository.getInstance().getByName(DictCode.CommType, strCommType);
            if (dictCode != null) {
                binding.clNewCommType.setEnabled(false);
                binding.tvNewCommType.setText(dictCode.name);
                binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                newCommType = dictCode;
                // Only the GPRS code enables SIM entry and shows the required star. Any other
                // resolved type disables the SIM field, but its text is left as it is.
                if (gprsMark.equals(dictCode.code)) {
                    binding.tvSimStar.setVisibility(View.VISIBLE);
                    binding.etSimNo.setEnabled(true);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
                } else {
                    binding.tvSimStar.setVisibility(View.GONE);
                    binding.etSimNo.setEnabled(false);
                    binding.etSimNo.setBackgroundResource(R.drawable.shape_input_disable);
                }
            } else {
                // When no type can be resolved, SIM entry stays open but is not marked as
                // required, so the user is not blocked before choosing a type.
                binding.clNewCommType.setEnabled(true);
                binding.tvNewCommType.setText("");
                binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                newCommType = null;
                binding.tvSimStar.setVisibility(View.GONE);
                binding.etSimNo.setEnabled(true);
                binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
            }
        } else {
            binding.clNewCommType.setEnabled(true);
            binding.tvNewCommType.setText("");
            binding.tvNewCommType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            newCommType = null;
            binding.tvSimStar.setVisibility(View.GONE);
            binding.etSimNo.setEnabled(true);
            binding.etSimNo.setBackgroundResource(R.drawable.shape_input_white);
        }
    }

    /**
     * Null or empty input clears the SIM field instead of leaving an old number in place.
     */
    private void updateSIMNo(String strSIMNo) {
        if (StringUtils.isNotEmpty(strSIMNo)) {
            binding.etSimNo.setText(strSIMNo);
        } else {
            binding.etSimNo.setText("");
        }
    }

    /**
     * Same lock and unlock rule as updateMeterType, using the phase dictionary.
     */
    private void updatePhase(String strPhase) {
        if (StringUtils.isNotEmpty(strPhase)) {
            DictCode dictCode = DictCodeRepository.getInstance().getByName(DictCode.phase, strPhase);
            if (dictCode != null) {
                binding.clPhase.setEnabled(false);
                binding.tvPhase.setText(dictCode.name);
                binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                phase = dictCode;
            } else {
                binding.clPhase.setEnabled(true);
                binding.tvPhase.setText("");
                binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                phase = null;
            }
        } else {
            binding.clPhase.setEnabled(true);
            binding.tvPhase.setText("");
            binding.tvPhase.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            phase = null;
        }
    }


    /**
     * Displays the seal fields that belong to the current customer type.
     */
    private void updateCustomerType() {
        // A null customerType, or a null code, throws on the first check. The exception is caught
        // and logged, and every seal group keeps its current visibility.
        try {
            //If is industry
            if (customerType.code.equals(customerTypeIndustry)) {
                binding.tvEsdSeal.setVisibility(View.VISIBLE);
                binding.tvEsdSealStar.setVisibility(View.VISIBLE);
                binding.clEsdSeal.setVisibility(View.VISIBLE);
                binding.tvMcbSeal.setVisibility(View.VISIBLE);
                binding.clMcbSeal.setVisibility(View.VISIBLE);
                binding.tvCubSeal.setVisibility(View.VISIBLE);
                binding.clCubSeal.setVisibility(View.VISIBLE);
                binding.tvMSeal.setVisibility(View.VISIBLE);
                binding.clMSeal.setVisibility(View.VISIBLE);
                binding.tvCtSeal.setVisibility(View.VISIBLE);
                binding.clCtSeal.setVisibility(View.VISIBLE);
                binding.tvVtSeal.setVisibility(View.VISIBLE);
                binding.clVtSeal.setVisibility(View.VISIBLE);
                binding.tvStSeal.setVisibility(View.VISIBLE);
                binding.clStSeal.setVisibility(View.VISIBLE);
                binding.tvWrSeal.setVisibility(View.VISIBLE);
                binding.clWrSeal.setVisibility(View.VISIBLE);
                binding.tvExtraSeal1.setVisibility(View.VISIBLE);
                binding.clExtraSeal1.setVisibility(View.VISIBLE);
                binding.tvExtraSeal2.setVisibility(View.VISIBLE);
                binding.clExtraSeal2.setVisibility(View.VISIBLE);
                binding.tvExtraSeal3.setVisibility(View.VISIBLE);
                binding.clExtraSeal3.setVisibility(View.VISIBLE);
                binding.tvExtraSeal4.setVisibility(View.VISIBLE);
                binding.clExtraSeal4.setVisibility(View.VISIBLE);
                binding.tvExtraSeal5.setVisibility(View.VISIBLE);
                binding.clExtraSeal5.setVisibility(View.VISIBLE);
            } else {
                //If is residential
                if (customerType.code.equals(customerTypeResidential)) {
                    binding.tvEsdSeal.setVisibility(View.VISIBLE);
                    binding.tvEsdSealStar.setVisibility(View.VISIBLE);
                    binding.clEsdSeal.setVisibility(View.VISIBLE);
                    binding.tvMcbSeal.setVisibility(View.VISIBLE);
                    binding.clMcbSeal.setVisibility(View.VISIBLE);
                    binding.tvCubSeal.setVisibility(View.VISIBLE);
                    binding.clCubSeal.setVisibility(View.VISIBLE);
                    binding.tvMSeal.setVisibility(View.VISIBLE);
                    binding.clMSeal.setVisibility(View.VISIBLE);
                    // CT and VT seals are the only groups that industry shows and residential
                    // hides. saveWorkOrder skips exactly these fields for residential.
                    binding.tvCtSeal.setVisibility(View.GONE);
                    binding.clCtSeal.setVisibility(View.GONE);
                    binding.tvVtSeal.setVisibility(View.GONE);
                    binding.clVtSeal.setVisibility(View.GONE);
                    binding.tvStSeal.setVisibility(View.VISIBLE);
                    binding.clStSeal.setVisibility(View.VISIBLE);
                    binding.tvWrSeal.setVisibility(View.VISIBLE);
                    binding.clWrSeal.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal1.setVisibility(View.VISIBLE);
                    binding.clExtraSeal1.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal2.setVisibility(View.VISIBLE);
                    binding.clExtraSeal2.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal3.setVisibility(View.VISIBLE);
                    binding.clExtraSeal3.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal4.setVisibility(View.VISIBLE);
                    binding.clExtraSeal4.setVisibility(View.VISIBLE);
                    binding.tvExtraSeal5.setVisibility(View.VISIBLE);
                    binding.clExtraSeal5.setVisibility(View.VISIBLE);
                } else {
                    // Any other customer type hides every seal group, including the required star
                    // on the ESD seal.
                    binding.tvEsdSeal.setVisibility(View.GONE);
                    binding.tvEsdSealStar.setVisibility(View.GONE);
                    binding.clEsdSeal.setVisibility(View.GONE);
                    binding.tvMcbSeal.setVisibility(View.GONE);
                    binding.clMcbSeal.setVisibility(View.GONE);
                    binding.tvCubSeal.setVisibility(View.GONE);
                    binding.clCubSeal.setVisibility(View.GONE);
                    binding.tvMSeal.setVisibility(View.GONE);
                    binding.clMSeal.setVisibility(View.GONE);
                    binding.tvCtSeal.setVisibility(View.GONE);
                    binding.clCtSeal.setVisibility(View.GONE);
                    binding.tvVtSeal.setVisibility(View.GONE);
                    binding.clVtSeal.setVisibility(View.GONE);
                    binding.tvStSeal.setVisibility(View.GONE);
                    binding.clStSeal.setVisibility(View.GONE);
                    binding.tvWrSeal.setVisibility(View.GONE);
                    binding.clWrSeal.setVisibility(View.GONE);
                    binding.tvExtraSeal1.setVisibility(View.GONE);
                    binding.clExtraSeal1.setVisibility(View.GONE);
                    binding.tvExtraSeal2.setVisibility(View.GONE);
                    binding.clExtraSeal2.setVisibility(View.GONE);
                    binding.tvExtraSeal3.setVisibility(View.GONE);
                    binding.clExtraSeal3.setVisibility(View.GONE);
                    binding.tvExtraSeal4.setVisibility(View.GONE);
                    binding.clExtraSeal4.setVisibility(View.GONE);
                    binding.tvExtraSeal5.setVisibility(View.GONE);
                    binding.clExtraSeal5.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

}
