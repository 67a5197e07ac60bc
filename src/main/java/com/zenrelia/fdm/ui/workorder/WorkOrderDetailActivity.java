/*
 * Shows one kind of work order in a pull-to-refresh list and opens the matching edit screen for a
 * tapped row. The launching intent's "type", "orgName" and "transformerNo" extras decide which
 * view-model query search() sends. Three LiveData observers rebuild the one combined list behind
 * the adapter from each query's result. Status chips, the keyword field's search key and end icon,
 * pull-to-refresh and an OK result from an edit screen all go through search(). The chips,
 * search() and the view model all share one WorkOrderFilter: chips set its status, and search()
 * sets its keyword and, for "01", its organisation and transformer before each query.
 */
package com.zenrelia.fdm.ui.workorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.FragmentWorkorderDetailBinding;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.WorkOrderCombined;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.WorkOrderDCUType;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.meter.DCUModuleReplaceActivity;
import com.zenrelia.fdm.ui.meter.DCUReplaceActivity;
import com.zenrelia.fdm.ui.meter.DCUSIMReplaceActivity;
import com.zenrelia.fdm.ui.meter.DCUWithdrawActivity;
import com.zenrelia.fdm.ui.meter.MeterModuleReplaceActivity;
import com.zenrelia.fdm.ui.meter.MeterRemoveActivity;
import com.zenrelia.fdm.ui.meter.MeterReplaceActivity;
import com.zenrelia.fdm.ui.meter.MeterReplacementActivity;
import com.zenrelia.fdm.ui.meter.MeterSIMReplaceActivity;
import com.zenrelia.fdm.ui.meter.NewDCUActivity;
import com.zenrelia.fdm.ui.meter.NewMeterActivity;
import com.zenrelia.fdm.ui.meter.SurveyActivity;
import com.zenrelia.fdm.vm.workorder.WorkOrderFilter;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists survey, installation or DCU work orders for one type, and opens the matching edit screen for a
 * tapped item. The "01" branch also filters by organisation and transformer.
 */
public class WorkOrderDetailActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; used as the context for the layout manager, the adapter
     * and the edit-screen intents.
     */
    private Context context;

    private FragmentWorkorderDetailBinding binding;

    /**
     * Holds the rows from the latest installation result; the installation observer clears and
     * refills it before wrapping its rows into the combined list.
     */
    private List<WorkOrderInstallation> workOrderInstallationList;

    /**
     * Holds the DCU rows from the latest result, filled the same way by the DCU observer.
     */
    private List<WorkOrderInstallationDCU> workOrderInstallationDCUList;

    /**
     * The list given to the adapter; it is created once and never reassigned, only cleared and
     * refilled in place before each notifyDataSetChanged() call.
     */
    private List<WorkOrderCombined> workOrderCombinedList;

    /**
     * Query selector from the intent: "00", "01" or "02" pick a query in search(); a null or any
     * other value sends none.
     */
    private String type;

    /**
     * Copied into the filter only when type is "01".
     */
    private String orgName;

    private String transformerNo;

    private WorkOrderViewModel vm;

    /**
     * Shared by the chip listeners, search() and the view-model queries, so its status survives
     * keyword and refresh searches.
     */
    private WorkOrderFilter filter;

    private WorkOrderViewAdapter workOrderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // All three extras must be present; if any is missing the fields stay null, no keyword
        // hint is set and search() sends no query, so the list stays empty.
        if (bundle.containsKey("type") && bundle.containsKey("orgName") && bundle.containsKey("transformerNo")) {
            this.type = intent.getStringExtra("type");
            this.orgName = intent.getStringExtra("orgName");
            this.transformerNo = intent.getStringExtra("transformerNo");
        }


        binding = FragmentWorkorderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;

        binding.toolbar.setTitle(getString(R.string.work_order));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Any exception during setup is logged and the remaining steps are skipped, so the
        // listeners and observers after the failing line are never attached.
        try {
            filter = new WorkOrderFilter();

            // Runs before the chip listeners are attached, so checking the starting chip cannot
            // trigger search() while the view model and adapter are still null; the first query is
            // the explicit search() at the end of setup.
            setWorkOrderFilter(filter);

            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);

            binding.rvWorkOrder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvWorkOrder.setHasFixedSize(true);
            // A zero change duration removes the crossfade that item-change notifications would
            // otherwise animate.
            binding.rvWorkOrder.getItemAnimator().setChangeDuration(0);


            // Only "01" and "02" change the hint; "00" keeps the hint from the layout.
            if (StringUtils.isNotEmpty(type)) {
                if ("01".equals(type)) {
                    binding.etKeyword.setHint(getString(R.string.no_or_name));
                    binding.etKeyword.setTooltipText(getString(R.string.no_or_name));
                } else if ("02".equals(type)) {
                    binding.etKeyword.setHint(getString(R.string.dcu_no));
                    binding.etKeyword.setTooltipText(getString(R.string.dcu_no));
                }
            }

            // AndroidX requires the launcher to be registered before the activity is started,
            // which is why this happens in onCreate. Only RESULT_OK from an edit screen reloads
            // the list; any other result leaves the rows as they are.
            ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                search();
                            }
                        }
                    });

            // These must exist before the adapter is built and before the first search(), which
            // clears all three.
            workOrderInstallationList = new ArrayList<>();
            workOrderInstallationDCUList = new ArrayList<>();
            workOrderCombinedList = new ArrayList<>();

            workOrderAdapter = new WorkOrderViewAdapter(context, workOrderCombinedList, new WorkOrderViewAdapter.OnClickListener() {
                @Override
                public void onClick(WorkOrderCombined workOrderCombined) {
                    Intent intent = null;
                    // Rows are routed first by the wrapper type set in the observers, then by the
                    // work order's own type code.
                    if (workOrderCombined.getType() == WorkOrderCombined.TYPE_SURVEY) { // 电表现场查勘
                        intent = new Intent(context, SurveyActivity.class);
                    } else if (workOrderCombined.getType() == WorkOrderCombined.TYPE_INSTALLATION_METER) { // 新建表具安装 / 更换电表 / 电表拆除
                        // The cast holds because the installation observer wraps only
                        // WorkOrderInstallation objects as TYPE_INSTALLATION_METER; the DCU branch
                        // relies on the DCU observer in the same way.
                        WorkOrderInstallation woi = (WorkOrderInstallation) workOrderCombined.getWorkOrder();
                        if (WorkOrderType.NEW_METER.getCode().equals(woi.type)) {
                            intent = new Intent(context, NewMeterActivity.class);
                        } else if (WorkOrderType.METER_REPLACEMENT.getCode().equals(woi.type)) {
                            intent = new Intent(context, MeterReplacementActivity.class);
                        } else if (WorkOrderType.METER_CHANGE.getCode().equals(woi.type)) {
                            // METER_CHANGE and METER_REPLACE both open MeterReplaceActivity.
                            intent = new Intent(context, MeterReplaceActivity.class);
                        } else if (WorkOrderType.METER_REPLACE.getCode().equals(woi.type)) {
                            intent = new Intent(context, MeterReplaceActivity.class);
                        } else if (WorkOrderType.METER_REMOVE.getCode().equals(woi.type)) {
                            intent = new Intent(context, MeterRemoveActivity.class);
                        } else if (WorkOrderType.METER_MODULE_REPLACE.getCode().equals(woi.type)) {
                            intent = new Intent(context, MeterModuleReplaceActivity.class);
                        } else if (WorkOrderType.METER_SIM_REPLACE.getCode().equals(woi.type)) {
                            intent = new Intent(context, MeterSIMReplaceActivity.class);
                        }
                    } else if (workOrderCombined.getType() == WorkOrderCombined.TYPE_INSTALLATION_DCU) { // 安装 / 更换DCU / DCU回收
                        WorkOrderInstallationDCU woi = (WorkOrderInstallationDCU) workOrderCombined.getWorkOrder();
                        if (WorkOrderDCUType.NEW_DCU.getCode().equals(woi.type)) {
                            intent = new Intent(context, NewDCUActivity.class);
                        } else if (WorkOrderDCUType.DCU_REPLACE.getCode().equals(woi.type)) {
                            intent = new Intent(context, DCUReplaceActivity.class);
                        } else if (WorkOrderDCUType.DCU_WITHDRAW.getCode().equals(woi.type)) {
                            intent = new Intent(context, DCUWithdrawActivity.class);
                        } else if (WorkOrderDCUType.DCU_MODULE_REPLACE.getCode().equals(woi.type)) {
                            intent = new Intent(context, DCUModuleReplaceActivity.class);
                        } else if (WorkOrderDCUType.DCU_SIM_REPLACE.getCode().equals(woi.type)) {
                            intent = new Intent(context, DCUSIMReplaceActivity.class);
                        }
                    }
                    // A type code that matches no branch leaves intent null, so tapping that row
                    // does nothing.
                    if (intent != null) {
                        // The whole work order is sent as a JSON string under the "workOrder"
                        // extra, and the launcher is used so that an OK result triggers a reload.
                        intent.putExtra("workOrder", JsonHelper.toJson(workOrderCombined.getWorkOrder()));
                        launcher.launch(intent);
                    }
                }
            });

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });

            // search() stops the spinner straight away, so the refresh indicator never waits for
            // the query to answer.
            binding.rlWorkOrder.setOnRefreshListener(() -> {
                search();
            });

            binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action runs a query and is consumed; other
                    // actions return false so the default handling still applies.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        return true;
                    }
                    return false;
                }
            });

            // Tapping the field's end drawable runs the same search as the keyboard action.
            binding.etKeyword.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    search();
                }
            });

            binding.cpAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener also fires when a chip turns off; those calls are ignored, so
                    // only the newly checked chip sets the status and runs a query.
                    if (isChecked) {
                        filter.status = WorkOrderStatus.ALL;
                        search();
                    }
                }
            });

            binding.cpNotStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filter.status = WorkOrderStatus.NOT_START;
                        search();
                    }
                }
            });

            binding.cpToSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filter.status = WorkOrderStatus.TO_SUBMIT;
                        search();
                    }
                }
            });

            binding.cpStorage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filter.status = WorkOrderStatus.STORAGE;
                        search();
                    }
                }
            });

            binding.cpReject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filter.status = WorkOrderStatus.REJECT;
                        search();
                    }
                }
            });

            vm.getWorkOrderSurveyList().observe(this, new Observer<GenericResponse<List<WorkOrderSurvey>>>() {
                @Override
                public void onChanged(GenericResponse<List<WorkOrderSurvey>> resp) {
                    // Because search() already cleared the rows, a failed response leaves the list
                    // empty instead of showing rows from an older query.
                    if (binding == null || resp.status.errorCode != ErrorCode.Success) {
                        return;
                    }

                    // Each survey is wrapped as TYPE_SURVEY, which the click handler sends to
                    // SurveyActivity.
                    workOrderCombinedList.clear();
                    for (WorkOrderSurvey wos : resp.data) {
                        workOrderCombinedList.add(new WorkOrderCombined(WorkOrderCombined.TYPE_SURVEY, wos));
                    }
                    // The adapter is attached on every result, so the RecyclerView has no adapter
                    // until the first successful response arrives.
                    binding.rvWorkOrder.setAdapter(workOrderAdapter);
                    workOrderAdapter.notifyDataSetChanged();
                }
            });

            vm.getWorkOrderInstallationList().observe(this, new Observer<GenericResponse<List<WorkOrderInstallation>>>() {
                @Override
                public void onChanged(GenericResponse<List<WorkOrderInstallation>> resp) {
                    // An exception while rebuilding the rows, for example from missing response
                    // data, is logged and the list keeps whatever it held when the exception was
                    // thrown.
                    try {
                        if (binding == null) {
                            return;
                        }

                        // On failure the rows cleared by search() stay cleared.
                        if (resp.status.errorCode != ErrorCode.Success) {

                            return;
                        }

                        // This observer's own list and the combined list are reset here, so a
                        // replayed or repeated result replaces the rows instead of appending.
                        workOrderInstallationList.clear();
                        workOrderCombinedList.clear();
                        // The response rows are first copied into the installation list, then a
                        // second pass wraps each one as TYPE_INSTALLATION_METER for the adapter.
                        for (WorkOrderInstallation woi : resp.data) {
                            workOrderInstallationList.add(woi);
                        }

                        for (WorkOrderInstallation woi : workOrderInstallationList) {
                            workOrderCombinedList.add(new WorkOrderCombined(WorkOrderCombined.TYPE_INSTALLATION_METER, woi));
                        }

                        binding.rvWorkOrder.setAdapter(workOrderAdapter);
                        workOrderAdapter.notifyDataSetChanged();

                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // Works like the installation observer, but for DCU rows wrapped as
            // TYPE_INSTALLATION_DCU, which the click handler routes by WorkOrderDCUType.
            vm.getWorkOrderInstallationDCUList().observe(this, new Observer<GenericResponse<List<WorkOrderInstallationDCU>>>() {
                @Override
                public void onChanged(GenericResponse<List<WorkOrderInstallationDCU>> resp) {
                    try {
                        if (binding == null) {
                            return;
                        }

                        if (resp.status.errorCode != ErrorCode.Success) {

                            return;
                        }

                        workOrderInstallationDCUList.clear();
                        workOrderCombinedList.clear();
                        for (WorkOrderInstallationDCU woi : resp.data) {
                            workOrderInstallationDCUList.add(woi);
                        }

                        for (WorkOrderInstallationDCU woi : workOrderInstallationDCUList) {
                            workOrderCombinedList.add(new WorkOrderCombined(WorkOrderCombined.TYPE_INSTALLATION_DCU, woi));
                        }

                        binding.rvWorkOrder.setAdapter(workOrderAdapter);
                        workOrderAdapter.notifyDataSetChanged();

                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            // The initial load uses the starting status and an empty keyword.
            search();

        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Checks the chip that matches filter.status; a status without a case leaves every chip
     * unchanged, and any exception, such as a null status in the switch, is only logged.
     */
    private void setWorkOrderFilter(WorkOrderFilter filter) {

        try {
            switch (filter.status) {
                case ALL:
                    binding.cpAll.setChecked(true);
                    break;
                case TO_SUBMIT:
                    binding.cpToSubmit.setChecked(true);
                    break;
                case STORAGE:
                    binding.cpStorage.setChecked(true);
                    break;
                case REJECT:
                    binding.cpReject.setChecked(true);
                    break;
                case NOT_START:
                    binding.cpNotStart.setChecked(true);
                    break;
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Clears every list and redraws before querying. Each query's observer then replaces the
     * combined list with its own rows.
     */
    private void search() {
        // If setup failed before the lists or adapter were created, the first clear() or notify
        // call throws and the error is only logged.
        try {
            workOrderInstallationList.clear();
            workOrderInstallationDCUList.clear();
            workOrderCombinedList.clear();
            workOrderAdapter.notifyDataSetChanged();

            // The spinner is stopped before the query is sent, not when its result arrives.
            binding.rlWorkOrder.setRefreshing(false);

            // Only the "01" query sets organisation and transformer. With "02" those filter fields
            // stay as they were ("00" lists surveys), and any other type sends no query.
            if ("01".equals(type)) { // 01：表口
                // The keyword is read from the field on each call, so a refresh or a chip change
                // reuses the text currently typed.
                filter.keyword = binding.etKeyword.getText().toString();
                filter.orgName = this.orgName;
                filter.transformerNo = this.transformerNo;
                // The three query methods publish to different LiveData streams, and only the
                // observer for the matching stream rebuilds the rows.
                vm.searchAllWorkOrderInstallation(filter);
            } else if ("02".equals(type)) { // 02：集抄设备
                filter.keyword = binding.etKeyword.getText().toString();
                vm.searchAllWorkOrderInstallationDCU(filter);
            } else if ("00".equals(type)) { // 00：现场查勘
                filter.keyword = binding.etKeyword.getText().toString();
                vm.searchWorkOrderSurvey(filter);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Used by the toolbar's up arrow to close the screen.
     */
    public void onBackButtonClick() {
        // Always reports RESULT_OK with an empty intent, whatever was done on this screen.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onResume() {
        // A failure inside the base onResume is logged instead of being thrown, so the activity
        // stays open.
        try {
            super.onResume();
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }
}
