/*
 * Shows the work-order records (Bound) held by an activity-scoped BoundViewModel. Users can open a
 * record in an inbound or outbound screen, swipe to delete it, pull to refresh, or download
 * inbound orders. onCreateView wires the list, swipe menu, refresh and download button, then
 * registers observers on three LiveData sources and calls search. Each user action shows a
 * WaitingDialog and calls the view model; the matching observer shows a message dialog, clears the
 * status and calls cancelProgressDialog, which also re-enables the download button. An error
 * description containing "AMI-80002" triggers a logout and a restart at LoginActivity.
 */
package com.zenrelia.fdm.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenrelia.fdm.databinding.FragmentRecordBinding;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseFragment;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.ui.meter.InboundActivity;
import com.zenrelia.fdm.ui.meter.OutboundActivity;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.bound.BoundViewModel;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {

    /**
     * Set in onCreateView and set to null in onDestroyView; the observers and callbacks check it
     * for null before touching views.
     */
    private FragmentRecordBinding binding;
    private BoundViewModel vm;
    private RecordViewAdapter recordAdapter;
    /**
     * The same list instance is handed to the adapter and is never reassigned, so it is always
     * cleared and refilled in place.
     */
    private List<Bound> boundList;
    /**
     * Created lazily by doDownloadInbound or showProgressDialog and set back to null once closed,
     * so the download and delete flows share one instance.
     */
    private WaitingDialog progressDialog;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentRecordBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        try {
            // Scoped to the activity, so the view model and its LiveData outlive this view and
            // keep their last values across view recreation.
            vm = new ViewModelProvider(getActivity()).get(BoundViewModel.class);

            binding.rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvRecord.setHasFixedSize(true);
            // A zero change duration turns off the cross-fade that RecyclerView plays when an item
            // changes.
            binding.rvRecord.getItemAnimator().setChangeDuration(0);

            // When a detail screen finishes with RESULT_OK, the list is reloaded; any other result
            // leaves it as it is.
            ActivityResultLauncher<Intent> detailActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == getActivity().RESULT_OK) {
                            search();
                        }
                    }
            );

            boundList = new ArrayList<>();
            recordAdapter = new RecordViewAdapter(getActivity(), boundList, item -> {
                Intent intent;
                // A workOrderType of "01" opens InboundActivity; any other value, including null,
                // opens OutboundActivity. Either screen receives the record id under the key
                // "boundId".
                if ("01".equals(item.workOrderType)) {
                    intent = new Intent(getActivity(), InboundActivity.class);
                } else {
                    intent = new Intent(getActivity(), OutboundActivity.class);
                }
                intent.putExtra("boundId", item.id);
                detailActivityResultLauncher.launch(intent);

            });


            binding.rvRecord.setSwipeItemMenuEnabled(true);

            binding.rvRecord.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    // Every row gets a single right-side delete item, 150 px wide; viewType is not
                    // used.
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                    deleteItem.setWidth(150);
                    deleteItem.setImage(R.drawable.ic_new_delete);
                    rightMenu.addMenuItem(deleteItem);
                }
            });

            // The waiting dialog is shown first. Only records whose source is "01" (shown as
            // app-sourced in the adapter) are sent to deleteWorkOrder, and the result arrives
            // through the delete-status observer. Any other source only shows a warning, and
            // confirming it closes the waiting dialog.
            binding.rvRecord.setOnItemMenuClickListener(
                    new OnItemMenuClickListener() {
                        @Override
                        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                            try {
                                menuBridge.closeMenu();
                                showProgressDialog();

                                // adapterPosition indexes boundList directly, so the list must
                                // still match what the adapter is showing.
                                Bound bound = boundList.get(adapterPosition);
                                if (bound != null && "01".equals(bound.source)) {
                                    vm.deleteWorkOrder(boundList.get(adapterPosition));
                                } else {
                                    MessageDialog.warning(getParentFragmentManager(), getString(R.string.delete_warn),
                                            new MessageDialog.OnConfirmedListener() {
                                                @Override
                                                public void onConfirmed() {
                                                    cancelProgressDialog();
                                                }
                                            });
                                }
                            } catch (Exception ex) {
                                Logger.e(ex.getMessage());
                            }

                        }
                    }
            );

            // search also stops the refresh spinner at once instead of waiting for the result.
            binding.rlRecord.setOnRefreshListener(() -> {
                search();
            });


            binding.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap dropped by ignoreQuickClick leaves the button enabled. Otherwise the
                    // button stays disabled until cancelProgressDialog runs.
                    if (ignoreQuickClick()) {
                        return;
                    }
                    binding.btnDownload.setEnabled(false);
                    doDownloadInbound();
                }
            });

            // These observers use the view lifecycle as owner, so they are removed when the view
            // is destroyed. Each one still returns early if binding is null.
            vm.getDownloadInboundStatus().observe(getViewLifecycleOwner(), new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    // A null status is ignored, as is any status that arrives after the view has
                    // been destroyed.
                    if (binding == null || status == null) {
                        return;
                    }
                    if (status.errorCode != ErrorCode.Success) {
                        // An AMI-80002 error logs out through AccountViewModel once the user
                        // confirms. finishAffinity closes this activity's task stack before
                        // LoginActivity is started from the application context.
                        if (StringUtils.isNotEmpty(status.description) && status.description.contains("AMI-80002")) {
                            MessageDialog.error(getParentFragmentManager(), getString(R.string.password_reset),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            cancelProgressDialog();
                                            new ViewModelProvider(getActivity()).get(AccountViewModel.class).logout();
                                            getActivity().finishAffinity();
                                            startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
                                        }
                                    });
                        } else {
                            // Any other error shows the status message. On confirm, the list is
                            // reloaded, the waiting dialog closes and the status is cleared, so
                            // the same status will not trigger a second dialog.
                            MessageDialog.error(getActivity().getSupportFragmentManager(), UIHelper.getStatusMessage(status),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            search();
                                            cancelProgressDialog();
                                            vm.clearDownloadInboundStatus();
                                        }
                                    });
                        }
                        return;
                    }

                    // On success the list is reloaded whether or not a description was supplied.
                    search();

                    // The description is inserted into the download_complete format string. The
                    // waiting dialog is closed and the status cleared just below without waiting
                    // for confirmation. When the confirm calls repeat this, progressDialog is
                    // already null, so they only re-enable the button and clear the status again.
                    if (status.errorCode == ErrorCode.Success && status.description != null) {
                        MessageDialog.info(getActivity().getSupportFragmentManager(), String.format(getString(R.string.download_complete), status.description),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        vm.clearDownloadInboundStatus();
                                    }

                                }
                        );
                    }
                    cancelProgressDialog();
                    vm.clearDownloadInboundStatus();
                }
            });


            vm.getRecordList().observe(
                    getViewLifecycleOwner(), new Observer<GenericResponse<List<Bound>>>() {
                        @Override
                        public void onChanged(
                                GenericResponse<List<Bound>> resp
                        ) {
                            if (binding == null) {
                                return;
                            }
                            // A failed response leaves the current list and views untouched and
                            // shows no message.
                            if (resp.status.errorCode != ErrorCode.Success) {
                                return;
                            }

                            // The list is copied into the existing instance because the adapter
                            // holds a reference to it. Replacing the field would leave the adapter
                            // showing the old list.
                            boundList.clear();
                            for (Bound bound : resp.data) {
                                boundList.add(bound);
                            }

                            // The adapter is attached when the first result arrives; later calls
                            // set the same adapter again.
                            binding.rvRecord.setAdapter(recordAdapter);
                            recordAdapter.notifyDataSetChanged();

                            // With no records, the no-data text is shown and the refresh layout is
                            // hidden. With one or more records, the reverse applies.
                            if (boundList.size() == 0) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.rlRecord.setVisibility(View.GONE);
                            } else {
                                binding.tvNoData.setVisibility(View.GONE);
                                binding.rlRecord.setVisibility(View.VISIBLE);
                            }


                        }
                    }
            );


            vm.getDeleteBoundStatus().observe(getViewLifecycleOwner(), new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    if (binding == null || status == null) {
                        return;
                    }
                    // Errors other than AMI-80002 are handled here with a message dialog;
                    // confirming it closes the waiting dialog and clears the delete status.
                    if (status.errorCode != ErrorCode.Success
                            && !(StringUtils.isNotEmpty(status.description) && status.description.contains("AMI-80002"))) {
                        MessageDialog.error(getParentFragmentManager(), UIHelper.getStatusMessage(status),
                                new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        vm.clearDeleteStatus();
                                    }
                                });
                        return;
                    }

                    if (status.errorCode != ErrorCode.Success) {
                        if (StringUtils.isNotEmpty(status.description) && status.description.contains("AMI-80002")) {
                            // AMI-80002 goes to showErrorDialog, which follows the same logout
                            // path as the download flow.
                            showErrorDialog();
                        } else {
                            MessageDialog.error(getParentFragmentManager(), UIHelper.getStatusMessage(status),
                                    new MessageDialog.OnConfirmedListener() {
                                        @Override
                                        public void onConfirmed() {
                                            cancelProgressDialog();
                                            vm.clearDeleteStatus();
                                        }
                                    });
                        }
                        return;
                    }
                    // After a successful delete the records are requested again. The refreshed
                    // list arrives through the record-list observer.
                    vm.searchRecord();
                    cancelProgressDialog();
                    vm.clearDeleteStatus();
                    recordAdapter.notifyDataSetChanged();
                }
            });

            // Initial load. It runs after the observers are registered, so the first result has an
            // observer to receive it.
            search();

        } catch (Exception ex) {
            // Any exception during setup is only logged, and the root view is still returned.
            Logger.e(ex.getMessage());
        }

        return root;
    }

    /**
     * The list is cleared and the adapter notified before the request, so stale rows disappear
     * while it is pending. The new data arrives through the getRecordList observer.
     */
    private void search() {
        try {
            boundList.clear();
            recordAdapter.notifyDataSetChanged();
            binding.rlRecord.setRefreshing(false);
            vm.searchRecord();
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Shows the waiting dialog and starts the download; the result is handled by the
     * getDownloadInboundStatus observer.
     */
    private void doDownloadInbound() {
        try {

            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            progressDialog.show(getParentFragmentManager(), null);
            vm.downloadInbound();

        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Reuses the existing dialog if there is one, otherwise creates one, then shows it. The delete
     * flow relies on an observer or warning dialog to close it again.
     */
    private void showProgressDialog() {
        try {

            if (progressDialog == null) {

                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            progressDialog.show(getParentFragmentManager(), null);


        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * The dialog is closed and dropped only while it is visible; one that exists but is not
     * visible is kept. The download button is re-enabled in every case.
     */
    private void cancelProgressDialog() {
        try {

            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
            binding.btnDownload.setEnabled(true);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }


    /**
     * Confirming logs the user out, closes the task's activities and opens LoginActivity.
     */
    private void showErrorDialog() {
        try {
            MessageDialog.error(getParentFragmentManager(), getString(R.string.password_reset),
                    new MessageDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            cancelProgressDialog();
                            new ViewModelProvider(getActivity()).get(AccountViewModel.class).logout();
                            getActivity().finishAffinity();
                            startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
                        }
                    });
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding lets LiveData callbacks and dialog listeners that fire after the view
        // is gone return early instead of touching released views.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
