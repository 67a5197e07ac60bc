/*
 * Lets the user search consumers by keyword and by an optional three-tier organization filter (PO
 * name, branch office, sub-branch). Tapping a consumer opens the work-order screen that matches
 * the workOrderType extra. Each tier's options arrive through ConsumerViewModel live data.
 * Choosing a tier in its dialog clears the tiers below it, and dismiss() requests the next tier's
 * list for the new choice. Search results come back through the consumer list observer, which
 * refills the shared consumerList and redraws. Child screens that finish with RESULT_OK trigger a
 * fresh search.
 */
package com.zenrelia.fdm.ui.meter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivitySelectConsumerBinding;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.Organization;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionOrgDialog;
import com.zenrelia.fdm.vm.meter.ConsumerFilter;
import com.zenrelia.fdm.vm.meter.ConsumerViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectConsumerActivity extends BaseActivity implements SelectionOrgDialog.DismissListener {

    private ActivitySelectConsumerBinding binding;
    private ConsumerViewModel vm;

    /**
     * Option lists for each tier, replaced wholesale by the view-model observers. When a list is
     * null or empty, its selector shows an "is empty" message instead of opening a dialog.
     */
    private List<Organization> poNameList, branchOfficeList, subBranchList;
    /**
     * The current selection for each tier; searchConsumer filters by the deepest one that is set.
     */
    private Organization poName, branchOffice, subBranch;
    private SelectionOrgDialog poNameDialog, branchOfficeDialog, subBranchDialog;

    private String workOrderType;

    private ConsumerFilter filter;

    private List<Consumer> consumerList;
    private ConsumerViewAdapter consumerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This extra must be present: it is compared with equals() below and in the row click
        // handler, so a missing extra would throw.
        workOrderType = getIntent().getStringExtra("workOrderType");

        binding = ActivitySelectConsumerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(getString(R.string.select_consumer));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackButtonClick();
            }
        });

        // The "no consumer" tip starts hidden for every type except new meter. The result observer
        // can still show it later when a search comes back empty.
        if (!workOrderType.equals(WorkOrderType.NEW_METER.getCode())) {
            binding.clNoConsumerTip.setVisibility(View.GONE);
        }

        filter = new ConsumerFilter();
        vm = new ViewModelProvider(this).get(ConsumerViewModel.class);

        binding.rvConsumer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConsumer.setHasFixedSize(true);
        // A zero change duration drops the change cross-fade, so rows refreshed in place don't
        // flicker.
        binding.rvConsumer.getItemAnimator().setChangeDuration(0);

        // Registered during onCreate, as the Activity Result API requires. Both the consumer click
        // and the new-consumer button launch through it, and a RESULT_OK return reruns the current
        // search.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                searchConsumer();
            }
        });

        consumerList = new ArrayList<>();
        consumerAdapter = new ConsumerViewAdapter(this, consumerList, consumer -> {
            Intent intent;
            // Replacement opens MeterReplacementActivity and meter change opens
            // MeterReplaceActivity. Any other type, including an unrecognised one, falls through
            // to NewMeterActivity. The consumer travels as JSON in the "consumer" extra.
            if (workOrderType.equals(WorkOrderType.METER_REPLACEMENT.getCode())) {
                intent = new Intent(this, MeterReplacementActivity.class);
            } else if (workOrderType.equals(WorkOrderType.METER_CHANGE.getCode())) {
                intent = new Intent(this, MeterReplaceActivity.class);
            } else {
                intent = new Intent(this, NewMeterActivity.class);
            }
            intent.putExtra("consumer", JsonHelper.toJson(consumer));
            launcher.launch(intent);
        });

        // Pull-to-refresh reruns the search; the spinner is stopped inside searchConsumer rather
        // than when results arrive.
        binding.rlConsumer.setOnRefreshListener(() -> {
            searchConsumer();
        });

        binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchConsumer();
                    return true;
                }
                return false;
            }
        });

        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Searches on every keystroke, not only on the search key or the end icon, so each
                // edit issues a new request.
                searchConsumer();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etKeyword.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
            @Override
            public void onClick() {
                searchConsumer();
            }
        });

        binding.tvPoNameSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poNameList == null || poNameList.size() == 0) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.is_empty), getString(R.string.po_name)), null);
                    return;
                }

                // A new dialog is built on each tap and replaces the one held in poNameDialog. A
                // remembered choice is marked again so the dialog opens on it.
                poNameDialog = new SelectionOrgDialog(poNameList);

                if (poName != null) {
                    poNameDialog.select(poName);
                }

                poNameDialog.setSelectListener(new SelectionOrgDialog.OnConfirmListener() {
                    @Override
                    public void onSelectionConfirm(Selection selection) {
                        // Lower levels belong to the previous PO name, so their selections and
                        // texts are cleared. The branch office list is reloaded in dismiss(), and
                        // the sub-branch list is dropped until a branch office is chosen.
                        poName = (Organization) selection.tag;
                        binding.tvPoNameSelect.setText(poName.orgName);
                        binding.tvBranchOfficeSelect.setText(null);
                        binding.tvSubBranchSelect.setText(null);
                        branchOffice = null;
                        subBranch = null;
                        subBranchList = null;
                    }
                });

                poNameDialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.tvBranchOfficeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                        // Changing the branch office invalidates only the sub-branch choice. The
                        // sub-branch list itself stays until dismiss() reloads it for the new
                        // branch office.
                        branchOffice = (Organization) selection.tag;
                        binding.tvBranchOfficeSelect.setText(branchOffice.orgName);
                        binding.tvSubBranchSelect.setText(null);
                        subBranch = null;
                    }
                });

                branchOfficeDialog.show(getSupportFragmentManager(), null);
            }
        });

        binding.tvSubBranchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        vm.getConsumerList().observe(this, new Observer<GenericResponse<List<Consumer>>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(GenericResponse<List<Consumer>> resp) {
                if (binding == null) {
                    return;
                }

                // Failed responses are dropped silently, so the list keeps the empty state that
                // searchConsumer left it in.
                if (resp.status.errorCode != ErrorCode.Success) {
                    return;
                }
                consumerList.clear();

                // With zero results the list area is swapped for the tip, whatever the work order
                // type.
                if (resp.data.size() == 0) {
                    binding.clNoConsumerTip.setVisibility(View.VISIBLE);
                    binding.rlConsumer.setVisibility(View.GONE);
                } else {
                    binding.clNoConsumerTip.setVisibility(View.GONE);
                    binding.rlConsumer.setVisibility(View.VISIBLE);
                }

                for (Consumer consumer : resp.data) {
                    consumerList.add(consumer);
                }
                // The adapter is attached only once results arrive, so the list has no adapter
                // until the first successful search.
                binding.rvConsumer.setAdapter(consumerAdapter);
                consumerAdapter.notifyDataSetChanged();
            }
        });

        // organization level 2: PO names
        vm.selectPoNameList(2);
        // Stores the PO names requested just above. dismiss() does not reload this tier.
        vm.getPoNameList().observe(this, new Observer<GenericResponse<List<Organization>>>() {
            @Override
            public void onChanged(GenericResponse<List<Organization>> resp) {
                if (binding == null) {
                    return;
                }

                // A failed response leaves the previous options in place.
                if (resp.status.errorCode != ErrorCode.Success) {
                    return;
                }

                if (poNameList != null) {
                    poNameList.clear();
                }
                poNameList = resp.data;
            }
        });

        if (poName != null) {
            vm.selectBranchOfficeList(3, poName.id);
        }

        vm.getBranchOfficeList().observe(this, new Observer<GenericResponse<List<Organization>>>() {
            @Override
            public void onChanged(GenericResponse<List<Organization>> resp) {
                if (binding == null) {
                    return;
                }

                if (resp.status.errorCode != ErrorCode.Success) {
                    return;
                }

                if (branchOfficeList != null) {
                    branchOfficeList.clear();
                }
                // The observer only stores the list; the dialog picks it up the next time its
                // selector is tapped.
                branchOfficeList = resp.data;
            }
        });

        if (branchOffice != null) {
            vm.selectSubBranchList(4, branchOffice.id);
        }

        vm.getSubBranchList().observe(this, new Observer<GenericResponse<List<Organization>>>() {
            @Override
            public void onChanged(GenericResponse<List<Organization>> resp) {
                if (binding == null) {
                    return;
                }

                if (resp.status.errorCode != ErrorCode.Success) {
                    return;
                }

                if (subBranchList != null) {
                    subBranchList.clear();
                }
                subBranchList = resp.data;
            }
        });

        binding.tvNewConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the typed keyword as the consumer number and the current tier choices as
                // JSON so the add screen can start from them. A RESULT_OK return reruns the search
                // through the shared launcher.
                Intent intent = new Intent(SelectConsumerActivity.this, AddConsumerActivity.class);
                intent.putExtra("consumerNo", binding.etKeyword.getText().toString());
                intent.putExtra("poName", JsonHelper.toJson(poName));
                intent.putExtra("branchOffice", JsonHelper.toJson(branchOffice));
                intent.putExtra("subBranch", JsonHelper.toJson(subBranch));
                intent.putExtra("workOrderType", workOrderType);
                launcher.launch(intent);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void searchConsumer() {
        // Shown results are cleared before the request so stale rows never mix with new ones, and
        // the pull-to-refresh spinner stops at once.
        consumerList.clear();
        consumerAdapter.notifyDataSetChanged();
        binding.rlConsumer.setRefreshing(false);

        filter.keyword = binding.etKeyword.getText().toString();
        // The deepest chosen tier wins: with a PO name and a branch office picked but no
        // sub-branch, branchOffice.orgNo is sent. With no tier chosen, orgNo keeps the value it
        // already had in filter.
        if (subBranch != null) {
            filter.orgNo = subBranch.orgNo;
        } else if (branchOffice != null) {
            filter.orgNo = branchOffice.orgNo;
        } else if (poName != null) {
            filter.orgNo = poName.orgNo;
        }

        vm.searchConsumer(filter);
    }

    @Override
    public void onBackPressed() {
        // redirect to main activity
        onBackButtonClick();
        // Runs after MainActivity has been started, so the default back handling then finishes
        // this screen. The toolbar's up button starts MainActivity without this step.
        super.onBackPressed();
    }

    public void onBackButtonClick() {
        // redirect to main activity
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("source", "select_consumer");
        startActivity(intent);
    }

    @Override
    public void dismiss() {
        // Callback from SelectionOrgDialog.DismissListener. It requests the branch office list for
        // the current PO name and the sub-branch list for the current branch office, so the next
        // tier's options match the choice just made. The results land through the observers set up
        // in onCreate.
        if (poName != null) {
            vm.selectBranchOfficeList(3, poName.id);
        }

        if (branchOffice != null) {
            vm.selectSubBranchList(4, branchOffice.id);
        }

        if (branchOffice != null) {
            branchOfficeDialog.select(branchOffice);
        }

        if (subBranch != null) {
            subBranchDialog.select(subBranch);
        }
    }
}
