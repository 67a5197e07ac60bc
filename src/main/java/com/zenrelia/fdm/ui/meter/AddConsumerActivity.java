/*
 * Collects a new consumer's details and its place in a three-level organization chain (PO name,
 * branch office, sub branch), asks ConsumerViewModel to create it, and then opens a follow-up
 * meter screen. The consumer number and any preset organizations arrive as intent extras, the
 * organizations as JSON. Each level's options come from its own LiveData list; choosing a level
 * clears the choices below it, and dismiss(), implemented for SelectionOrgDialog.DismissListener,
 * requests the lists for the levels under the current choices. Saving validates the input, asks
 * for confirmation, calls addConsumer, and the create-status observer picks the next activity from
 * the "workOrderType" extra.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.common.ValidateUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityAddConsumerBinding;
import com.zenrelia.fdm.model.bean.Organization;
import com.zenrelia.fdm.model.net.AddConsumerInfo;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionOrgDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.vm.meter.ConsumerViewModel;

import java.util.List;

public class AddConsumerActivity extends BaseActivity implements SelectionOrgDialog.DismissListener {
    private ActivityAddConsumerBinding binding;
    private ConsumerViewModel vm;
    /**
     * Only used to prefill the editable field; the saved consumer number is read back from that
     * field, so user edits win over the extra.
     */
    private String consumerNo;
    /**
     * Stays null until a save is confirmed; the create observer uses it both as a guard and as the
     * object that receives the new id and is passed on.
     */
    private AddConsumerInfo newConsumer;
    /**
     * Each option list holds the data of the latest successful response for its level; while it is
     * null or empty, tapping that level's selector shows an info message instead of a dialog.
     */
    private List<Organization> poNameList;
    /**
     * Dialogs are rebuilt on each tap; the fields keep the last one so dismiss() can mark the
     * current choice in it.
     */
    private SelectionOrgDialog poNameDialog;
    /**
     * The chosen organization per level; a lower level is reset to null whenever a level above it
     * is chosen again.
     */
    private Organization poName;
    private List<Organization> branchOfficeList;
    private SelectionOrgDialog branchOfficeDialog;
    private Organization branchOffice;
    private List<Organization> subBranchList;
    private SelectionOrgDialog subBranchDialog;
    private Organization subBranch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            Intent intent = getIntent();
            consumerNo = intent.getStringExtra("consumerNo");

            binding = ActivityAddConsumerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.toolbar.setTitle(getString(R.string.new_consumer));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddConsumerActivity.this.finish();
                }
            });

            binding.etConsumerNo.setText(consumerNo);

            String poNameJson = intent.getStringExtra("poName");
            // The extra is parsed only when non-empty, and a null parse result leaves the level
            // unselected with an empty label.
            if (StringUtils.isNotEmpty(poNameJson)) {
                poName = JsonHelper.fromJson(poNameJson, Organization.class);
                if (poName != null) {
                    binding.tvPoNameSelect.setText(poName.orgName);
                }
            }
            binding.tvPoNameSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no list loaded yet, for example before any PO has been chosen, the
                    // branch and sub-branch selectors show this message and return.
                    if (poNameList == null || poNameList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.po_name)), null);
                        return;
                    }
                    // A new dialog is built from the current list so options loaded since the last
                    // tap appear; the existing choice is preselected.
                    poNameDialog = new SelectionOrgDialog(poNameList);
                    if (poName != null) {
                        poNameDialog.select(poName);
                    }
                    poNameDialog.setSelectListener(new SelectionOrgDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            // The selection's tag is the Organization itself. Choosing a PO clears
                            // both lower labels and choices, since they belong to the previous PO;
                            // their option lists are left as they are until new ones arrive.
                            poName = (Organization) selection.tag;
                            binding.tvPoNameSelect.setText(poName.orgName);
                            binding.tvBranchOfficeSelect.setText(null);
                            binding.tvSubBranchSelect.setText(null);
                            branchOffice = null;
                            subBranch = null;
                        }
                    });
                    poNameDialog.show(getSupportFragmentManager(), null);
                }
            });

            String branchOfficeJson = intent.getStringExtra("branchOffice");
            if (StringUtils.isNotEmpty(branchOfficeJson)) {
                branchOffice = JsonHelper.fromJson(branchOfficeJson, Organization.class);
                if (branchOffice != null) {
                    binding.tvBranchOfficeSelect.setText(branchOffice.orgName);
                }
            }
            binding.tvBranchOfficeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (branchOfficeList == null || branchOfficeList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.branch_office)), null);
                        return;
                    }
                    branchOfficeDialog = new SelectionOrgDialog(branchOfficeList);
                    if (branchOffice != null) {
                        branchOfficeDialog.select(branchOffice);
                    }
                    branchOfficeDialog.setSelectListener(new SelectionOrgDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            // Choosing a branch office resets only the sub branch, mirroring the
                            // PO case one level down.
                            branchOffice = (Organization) selection.tag;
                            binding.tvBranchOfficeSelect.setText(branchOffice.orgName);
                            binding.tvSubBranchSelect.setText(null);
                            subBranch = null;
                        }
                    });
                    branchOfficeDialog.show(getSupportFragmentManager(), null);
                }
            });

            String subBranchJson = intent.getStringExtra("subBranch");
            if (StringUtils.isNotEmpty(subBranchJson)) {
                subBranch = JsonHelper.fromJson(subBranchJson, Organization.class);
                if (subBranch != null) {
                    binding.tvSubBranchSelect.setText(subBranch.orgName);
                }
            }
            binding.tvSubBranchSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (subBranchList == null || subBranchList.size() == 0) {
                        MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.sub_branch)), null);
                        return;
                    }
                    subBranchDialog = new SelectionOrgDialog(subBranchList);
                    if (subBranch != null) {
                        subBranchDialog.select(subBranch);
                    }
                    subBranchDialog.setSelectListener(new SelectionOrgDialog.OnConfirmListener() {
                        @Override
                        public void onSelectionConfirm(Selection selection) {
                            subBranch = (Organization) selection.tag;
                            binding.tvSubBranchSelect.setText(subBranch.orgName);
                        }
                    });
                    subBranchDialog.show(getSupportFragmentManager(), null);
                }
            });

            // The three lists and the create status all come from this one activity-scoped view
            // model.
            vm = new ViewModelProvider(this).get(ConsumerViewModel.class);

            //Load PO Name List.
            vm.selectPoNameList(2);
            // On a failed response the previous list, if any, is kept.
            vm.getPoNameList().observe(this, new Observer<GenericResponse<List<Organization>>>() {
                @Override
                public void onChanged(GenericResponse<List<Organization>> listGenericResponse) {
                    if (binding == null) return;
                    if (listGenericResponse.status.errorCode != ErrorCode.Success) {
                        return;
                    }

                    // The old list object is emptied before the field points to the new response's
                    // data.
                    if (poNameList != null) {
                        poNameList.clear();
                    }

                    poNameList = listGenericResponse.data;
                }
            });

            // At start, branch offices are requested only when a PO came in through the intent;
            // otherwise the request happens in dismiss() after a PO is chosen.
            if (poName != null) {
                vm.selectBranchOfficeList(3, poName.id);
            }
            vm.getBranchOfficeList().observe(this, new Observer<GenericResponse<List<Organization>>>() {
                @Override
                public void onChanged(GenericResponse<List<Organization>> listGenericResponse) {
                    if (binding == null) return;
                    if (listGenericResponse.status.errorCode != ErrorCode.Success) {
                        return;
                    }

                    if (branchOfficeList != null) {
                        branchOfficeList.clear();
                    }
                    branchOfficeList = listGenericResponse.data;
                }
            });

            // Same rule one level down: sub branches are requested at start only for a preset
            // branch office.
            if (branchOffice != null) {
                vm.selectSubBranchList(4, branchOffice.id);
            }
            vm.getSubBranchList().observe(this, new Observer<GenericResponse<List<Organization>>>() {
                @Override
                public void onChanged(GenericResponse<List<Organization>> listGenericResponse) {
                    if (binding == null) return;
                    if (listGenericResponse.status.errorCode != ErrorCode.Success) {
                        return;
                    }

                    if (subBranchList != null) {
                        subBranchList.clear();
                    }
                    subBranchList = listGenericResponse.data;
                }
            });

            vm.getCreateStatus().observe(this, new Observer<GenericResponse<Integer>>() {
                @Override
                public void onChanged(GenericResponse<Integer> response) {
                    if (binding == null) return;
                    // A status kept from before the activity was recreated has no request here.
                    if (newConsumer == null) return;

                    // The button disabled at confirmation is re-enabled for every outcome, so a
                    // failed create can be retried.
                    binding.btnSave.setEnabled(true);

                    if (response.status.errorCode != ErrorCode.Success) {
                        // An Exist code is shown as an informational consumer-existed message; any
                        // other failure shows the generic status message as an error.
                        if (response.status.errorCode == ErrorCode.Exist) {
                            MessageDialog.info(getSupportFragmentManager(), getString(R.string.consumer_existed), null);
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(response.status), null);
                        }
                        return;
                    }

                    // The id returned by the create call is stored before serialization, so the
                    // next screen receives the consumer with its id.
                    newConsumer.id = response.data;

                    Intent stepTwoIntent;
                    // METER_REPLACEMENT opens MeterReplacementActivity, METER_CHANGE opens
                    // MeterReplaceActivity, and any other code opens NewMeterActivity; this
                    // activity is not finished, so going back returns here.
                    String workOrderTypeValue = intent.getStringExtra("workOrderType");
                    if (workOrderTypeValue.equals(WorkOrderType.METER_REPLACEMENT.getCode())) {
                        stepTwoIntent = new Intent(AddConsumerActivity.this, MeterReplacementActivity.class);
                    } else if (workOrderTypeValue.equals(WorkOrderType.METER_CHANGE.getCode())) {
                        stepTwoIntent = new Intent(AddConsumerActivity.this, MeterReplaceActivity.class);
                    } else {
                        stepTwoIntent = new Intent(AddConsumerActivity.this, NewMeterActivity.class);
                    }
                    stepTwoIntent.putExtra("consumer", JsonHelper.toJson(newConsumer));
                    startActivity(stepTwoIntent);
                }
            });

            // Checks run in order and stop at the first failure, which shows a warning and moves
            // focus to the offending field once confirmed: the sub branch is required, while
            // approved demand and email are checked only when filled in.
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Validate input.
                    if (subBranch == null) {
                        MessageDialog.warning(getSupportFragmentManager(),
                                String.format(getString(R.string.not_empty), getString(R.string.sub_branch)),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        binding.tvSubBranchSelect.requestFocus();
                                    }
                                });
                        return;
                    }

                    // A blank approved demand passes and is left unset in the request; only a
                    // non-empty value must pass checkNumberValid.
                    if (StringUtils.isNotEmpty(binding.etApprovedDemand.getText().toString())) {
                        if (!ValidateUtils.checkNumberValid(binding.etApprovedDemand.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format_1), getString(R.string.approved_demand)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etApprovedDemand.requestFocus();
                                        }
                                    });
                            return;
                        }
                    }

                    if (StringUtils.isNotEmpty(binding.etConsumerEmail.getText().toString())) {
                        if (!ValidateUtils.checkEmailValid(binding.etConsumerEmail.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(),
                                    String.format(getString(R.string.incorrect_data_format), getString(R.string.customer_email)),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            binding.etConsumerEmail.requestFocus();
                                        }
                                    });
                            return;
                        }
                    }

                    //Add consumer.
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_new_consumer), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            // Disabled at confirmation so the request cannot be sent twice while
                            // waiting; the create observer turns it back on.
                            binding.btnSave.setEnabled(false);

                            // A new request object is built per confirmation, so a retry after an
                            // error sends the current input rather than the earlier one.
                            newConsumer = new AddConsumerInfo();
                            // Only the sub branch's orgNo and orgName are sent; the chosen PO and
                            // branch office serve to narrow the lists and are not part of the
                            // request.
                            newConsumer.orgNo = subBranch.orgNo;
                            newConsumer.orgName = subBranch.orgName;
                            newConsumer.consumerNo = binding.etConsumerNo.getText().toString();
                            newConsumer.consumerName = binding.etConsumerName.getText().toString();
                            newConsumer.consumerBillingId = binding.etConsumerId.getText().toString();
                            String approvedDemand = binding.etApprovedDemand.getText().toString();
                            // Parsed only when non-empty, after checkNumberValid accepted it
                            // above; for example "12.5" becomes 12.5, while a blank field leaves
                            // approvedDemand untouched.
                            if (approvedDemand != null && !approvedDemand.isEmpty()) {
                                newConsumer.approvedDemand = Double.valueOf(approvedDemand);
                            }
                            newConsumer.email = binding.etConsumerEmail.getText().toString();
                            newConsumer.phone = binding.etConsumerMobileNo.getText().toString();
                            newConsumer.address = binding.etAddress.getText().toString();
                            newConsumer.transformer = binding.etTransferNo.getText().toString();

                            // The result arrives through getCreateStatus(), whose observer above
                            // handles both outcomes.
                            vm.addConsumer(newConsumer);
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        try {
            if (poName != null) {
                vm.selectBranchOfficeList(3, poName.id);
            }

            if (branchOffice != null) {
                vm.selectSubBranchList(4, branchOffice.id);
            }

            if (branchOffice != null) {
                // The current choices are marked again in the kept dialogs so they reopen on them.
                branchOfficeDialog.select(branchOffice);
            }

            if (subBranch != null) {
                subBranchDialog.select(subBranch);
            }
        } catch (Exception e) {
            // Any exception in these requests or reselections is logged and the screen stays as it
            // is.
            Logger.e(e.getMessage());
        }
    }
}
