/*
 * Shows a searchable, refreshable list of work-order rows and lets the user sync work orders
 * through the activity-scoped WorkOrderViewModel. search() empties the lists and, when the
 * filter's type is SearchType.All, asks the ViewModel to search. Three observers then append rows
 * to the one workOrderTransformerList that the adapter reads, so a search's rows are whatever the
 * three result streams deliver after it. Tapping a row opens WorkOrderDetailActivity, and a
 * RESULT_OK return runs a new search. The sync button disables itself, shows a waiting dialog and
 * starts a sync; the sync-status observer later re-enables it, reports the outcome and clears the
 * status.
 */
package com.zenrelia.fdm.ui.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.FragmentWorkorderBinding;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.WorkOrderCombined;
import com.zenrelia.fdm.model.data.WorkOrderTransformer;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseFragment;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.workorder.SearchType;
import com.zenrelia.fdm.vm.workorder.WorkOrderFilter;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists work orders grouped into rows. Installation orders become one row per organisation and
 * transformer. All survey orders, and all DCU orders, collapse into a single row each.
 */
public class WorkOrderFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; the observers and search() reach every
     * view through it.
     */
    private FragmentWorkorderBinding binding;
    private WorkOrderViewModel vm;

    /**
     * Only its keyword is written here, from the search box at each search; its type decides
     * whether search() queries at all.
     */
    private WorkOrderFilter filter;
    private List<WorkOrderSurvey> workOrderSurveysList;
    private List<WorkOrderInstallation> workOrderInstallationList;
    private List<WorkOrderInstallationDCU> workOrderInstallationDCUList;

    /**
     * Shared by reference with the adapter: search() clears it, the observers append to it, and
     * each change is followed by notifyDataSetChanged so the RecyclerView sees it.
     */
    private List<WorkOrderTransformer> workOrderTransformerList;
    private List<WorkOrderCombined> workOrderCombinedList;
    private WorkOrderTransformerViewAdapter workOrderTransformerViewAdapter;

    /**
     * Created lazily in doSyncWorkOrder and set back to null when cancelProgressDialog closes it,
     * so the next sync builds a fresh dialog.
     */
    private WaitingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentWorkorderBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        try {
            filter = new WorkOrderFilter();

            // The ViewModel is scoped to the activity, so it outlives this fragment's view. The
            // observers below are bound to the view's lifecycle and still check binding for null first.
            vm = new ViewModelProvider(getActivity()).get(WorkOrderViewModel.class);

            binding.rvWorkOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvWorkOrder.setHasFixedSize(true);
            binding.rvWorkOrder.getItemAnimator().setChangeDuration(0);

            // Only a RESULT_OK return from the detail screen refreshes the list; any other result
            // leaves the rows as they are.
            ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == getActivity().RESULT_OK) {
                    search();
                }
            });

            workOrderSurveysList = new ArrayList<>();
            workOrderInstallationList = new ArrayList<>();
            workOrderInstallationDCUList = new ArrayList<>();
            workOrderTransformerList = new ArrayList<>();
            workOrderCombinedList = new ArrayList<>();

            // A click passes the row's type, orgName and transformerNo as extras; survey and DCU
            // rows get no transformerNo in this class, so the detail screen tells rows apart by
            // type.
            workOrderTransformerViewAdapter = new WorkOrderTransformerViewAdapter(getActivity(), workOrderTransformerList, workOrderTransformer -> {
                Intent intent = new Intent(getActivity(), WorkOrderDetailActivity.class);
                intent.putExtra("type", workOrderTransformer.type);
                intent.putExtra("orgName", workOrderTransformer.orgName);
                intent.putExtra("transformerNo", workOrderTransformer.transformerNo);
                launcher.launch(intent);
            });

            // Pull-to-refresh runs search(), which also turns the refresh spinner off.
            binding.rlWorkOrder.setOnRefreshListener(() -> search());

            // Only the keyboard's search action runs a search; returning false for other actions
            // leaves them to default handling.
            binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        return true;
                    }
                    return false;
                }
            });

            // The keyword box's end drawable works as a search button.
            binding.etKeyword.setOnEndDrawClickListener(new ClickableEditText.OnEndDrawClickListener() {
                @Override
                public void onClick() {
                    search();
                }
            });

            // Each of the three observers appends to the row list instead of replacing it, so
            // after one search the list holds, in the order the results arrive, at most one survey
            // row, the installation rows and at most one DCU row. A failed response adds nothing.
            vm.getWorkOrderSurveyList().observe(getViewLifecycleOwner(), new Observer<GenericResponse<List<WorkOrderSurvey>>>() {
                @Override
                public void onChanged(GenericResponse<List<WorkOrderSurvey>> resp) {
                    try {
                        if (binding == null || resp.status.errorCode != ErrorCode.Success) {
                            return;
                        }

                        // Survey orders collapse into one "00" row, as the DCU orders do below.
                        if (resp.data.size() > 0) {
                            WorkOrderTransformer workOrderTransformer = new WorkOrderTransformer();
                            workOrderTransformer.type = "00";
                            workOrderTransformer.orgName = getString(R.string.survey);
                            workOrderTransformerList.add(workOrderTransformer);
                        }

                        // The adapter is attached only in the observers, so the RecyclerView has
                        // no adapter until the first successful result arrives.
                        binding.rvWorkOrder.setAdapter(workOrderTransformerViewAdapter);
                        workOrderTransformerViewAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            vm.getWorkOrderInstallationList().observe(getViewLifecycleOwner(), new Observer<GenericResponse<List<WorkOrderInstallation>>>() {
                @Override
                public void onChanged(GenericResponse<List<WorkOrderInstallation>> resp) {
                    try {
                        if(binding == null) {
                            return;
                        }

                        if (resp.status.errorCode != ErrorCode.Success) {
                            return;
                        }

                        // Rows are deduplicated by orgName and transformer joined with "-":
                        // entities (A, T1), (A, T1), (A, T2) give two rows, A-T1 and A-T2. A null
                        // part becomes the text "null" in the key, so two (null, T1) entities
                        // still give one row. The set lives for one response, so keys are not
                        // compared with rows from earlier responses.
                        Set<String> processedSet = new HashSet<>();
                        for (WorkOrderInstallation entity : resp.data) {
                            String key = entity.orgName + "-" + entity.transformer;
                            if(processedSet.contains(key)) {
                                continue;
                            }

                            WorkOrderTransformer workOrderTransformer = new WorkOrderTransformer();
                            workOrderTransformer.type = "01";
                            workOrderTransformer.orgName = entity.orgName;
                            workOrderTransformer.transformerNo = entity.transformer;

                            workOrderTransformerList.add(workOrderTransformer);
                            processedSet.add(key);
                        }

                        binding.rvWorkOrder.setAdapter(workOrderTransformerViewAdapter);
                        workOrderTransformerViewAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            vm.getWorkOrderInstallationDCUList().observe(getViewLifecycleOwner(), new Observer<GenericResponse<List<WorkOrderInstallationDCU>>>() {
                @Override
                public void onChanged(GenericResponse<List<WorkOrderInstallationDCU>> resp) {
                    try {
                        if(binding == null) {
                            return;
                        }

                        if (resp.status.errorCode != ErrorCode.Success) {
                            return;
                        }

                        // Any non-empty DCU result, of whatever size, yields the single "02" row
                        // labelled with the dcu string.
                        if(resp.data.size() > 0) {
                            WorkOrderTransformer workOrderTransformer = new WorkOrderTransformer();
                            workOrderTransformer.type = "02";
                            workOrderTransformer.orgName = getString(R.string.dcu);

                            workOrderTransformerList.add(workOrderTransformer);
                        }

                        binding.rvWorkOrder.setAdapter(workOrderTransformerViewAdapter);
                        workOrderTransformerViewAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            binding.btnSync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ignoreQuickClick reports a too-quick tap, the tap is dropped before the
                    // button is disabled; once disabled, only cancelProgressDialog enables it
                    // again.
                    if (ignoreQuickClick()) {
                        return;
                    }

                    binding.btnSync.setEnabled(false);

                    doSyncWorkOrder();
                }
            });

            // Each branch ends in cancelProgressDialog: failures only after the user confirms the
            // error dialog, success straight away.
            vm.getSyncWorkOrderStatus().observe(getViewLifecycleOwner(), new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    try {
                        if(binding == null) {
                            return;
                        }

                        if(status == null) {
                            return;
                        }

                        // 同步失败
                        if (status.errorCode != ErrorCode.Success) {

                            // A description containing AMI-80002 shows the password_reset message;
                            // on confirm the account is logged out, finishAffinity closes this
                            // activity and those below it in the task, and the login screen is
                            // started.
                            if (StringUtils.isNotEmpty(status.description) && status.description.contains("AMI-80002")) {
                                // 需要重新登录
                                MessageDialog.error(getParentFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();

                                        ViewModelProvider vp = new ViewModelProvider(getActivity());
                                        AccountViewModel vmAccount = vp.get(AccountViewModel.class);
                                        vmAccount.logout();

                                        getActivity().finishAffinity();
                                        startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
                                    }
                                });
                            } else {
                                // Other failures show the text UIHelper builds from the status,
                                // and on confirm search again, close the wait dialog and clear the
                                // status.
                                MessageDialog.error(getActivity().getSupportFragmentManager(), UIHelper.getStatusMessage(status), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        search();

                                        cancelProgressDialog();
                                        vm.clearSyncWorkOrderStatus();
                                    }
                                });
                            }

                            return;
                        }

                        // 重新搜索任务单
                        search();

                        // A success description may pack five values split by underscores, for
                        // example "3_1_0_2_5", giving args 3, 1, 0, 2, 5 for the five placeholders
                        // of sync_complete; any other number of parts shows no summary.
                        if (status.errorCode == ErrorCode.Success && status.description != null) {

                            String[] args = status.description.split("_");
                            if (args.length == 5) {
                                MessageDialog.info(getActivity().getSupportFragmentManager(), String.format(getString(R.string.sync_complete),
                                                        args[0], args[1], args[2], args[3], args[4]), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        vm.clearSyncWorkOrderStatus();
                                    }
                                });
                            }
                        }

                        // Runs right after the summary dialog is shown, so the wait dialog closes
                        // and the button is enabled without waiting for confirmation; the confirm
                        // handler's later cancelProgressDialog then finds progressDialog null and
                        // only re-enables the button.
                        cancelProgressDialog();
                        vm.clearSyncWorkOrderStatus();

                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Loads the list each time the view is created.
            search();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return root;
    }


    /**
     * Empties every list and redraws the now-empty adapter before querying, so the observers'
     * appends start from nothing. The keyword is read from the search box at call time; when
     * filter.type is not SearchType.All the list is only cleared.
     */
    private void search() {
        try {
            workOrderSurveysList.clear();
            workOrderInstallationList.clear();
            workOrderInstallationDCUList.clear();
            workOrderTransformerList.clear();
            workOrderCombinedList.clear();
            workOrderTransformerViewAdapter.notifyDataSetChanged();

            // The refresh spinner stops at once, not when results arrive.
            binding.rlWorkOrder.setRefreshing(false);
            if (filter.type == SearchType.All){
                filter.keyword = binding.etKeyword.getText().toString();

                vm.searchWorkOrder(filter);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void doSyncWorkOrder() {
        try {
            // A dialog still held from an unfinished sync is reused, and it is shown only when not
            // already added, so repeated calls never add the fragment twice.
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }

            if (!progressDialog.isAdded()) {
                progressDialog.show(getParentFragmentManager(), null);
            }

            vm.syncWorkOrder();

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void cancelProgressDialog() {
        try {
            // The dialog is closed and dropped only while visible; the sync button is re-enabled
            // in every case.
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }

            binding.btnSync.setEnabled(true);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding stops any late callback from touching views that no
        // longer exist.
        binding = null;
    }

    @Override
    public void onResume(){
        try {
            super.onResume();

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
