/*
 * Shows the meter application menu. Each tile launches a work screen, and three tiles reuse
 * SelectConsumerActivity, told apart only by a work-order type code. The survey tile is hidden
 * unless the "Survey" system config is on. A survey lookup runs in this order: an input dialog
 * takes a customer number, a waiting dialog is shown, and the view model searches. The observer
 * then handles the reply: it shows an error, reports that no record exists, or opens
 * SurveyViewActivity. Every branch closes the waiting dialog.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.FragmentApplicationBinding;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.common.BaseFragment;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.InputDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

public class ApplicationFragment extends BaseFragment {

    private FragmentApplicationBinding binding;
    private WorkOrderViewModel vm;
    /**
     * Created on the first confirmed search. cancelProgressDialog sets it back to null after
     * closing it, so a later search builds a new one.
     */
    private WaitingDialog progressDialog;
    /**
     * The last survey response already acted on, compared by reference. LiveData hands its latest
     * value again to an observer registered on a new view, and without this check that stale value
     * would reopen the survey screen or repeat its error.
     */
    private GenericResponse<WorkOrderSurvey> handledSurveyResponse;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentApplicationBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        try {
            // When the check fails the survey tile is gone. Its listener is still attached below
            // but cannot be reached.
            if (!ConfigRepository.getInstance().checkSysConfig("Survey")) {
                binding.clSurvey.setVisibility(View.GONE);
            }

            // Scoped to this fragment, so the survey LiveData belongs to this fragment alone and
            // is not shared with others in the activity.
            vm = new ViewModelProvider(this).get(WorkOrderViewModel.class);
            binding.clNewMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tile listener here returns early when ignoreQuickClick() is true,
                    // before building any intent.
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), SelectConsumerActivity.class);
                    // SelectConsumerActivity reads the kind of work order from this
                    // "workOrderType" code: NEW_METER here, METER_REPLACEMENT and METER_CHANGE in
                    // the next two listeners.
                    intent.putExtra("workOrderType", WorkOrderType.NEW_METER.getCode());
                    startActivity(intent);
                }
            });

            binding.clMeterReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), SelectConsumerActivity.class);
                    intent.putExtra("workOrderType", WorkOrderType.METER_REPLACEMENT.getCode());
                    startActivity(intent);
                }
            });

            binding.clMeterChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), SelectConsumerActivity.class);
                    intent.putExtra("workOrderType", WorkOrderType.METER_CHANGE.getCode());
                    startActivity(intent);
                }
            });

            binding.clInfoUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), InformationUpdateActivity.class);
                    startActivity(intent);
                }
            });

            binding.clStatistic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                    startActivity(intent);
                }
            });

            binding.clSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // The entered text goes to the search as typed. No check is made here for an
                    // empty or malformed customer number.
                    InputDialog inputDialog = new InputDialog(getString(R.string.customer_no), new InputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String inputValue) {
                            if (progressDialog == null) {
                                progressDialog = new WaitingDialog(CommunicationType.Cloud);
                            }

                            // The waiting dialog is shown before the request starts. Each path in
                            // the observer below calls cancelProgressDialog to dismiss it.
                            progressDialog.show(getParentFragmentManager(), null);
                            vm.searchLastSurveyInfo(inputValue);
                        }
                    });
                    inputDialog.hint = getString(R.string.customer_no);
                    inputDialog.show(getParentFragmentManager(), null);
                }
            });

            // Bound to the view lifecycle owner, so delivery stops once the view is destroyed and
            // resumes for a newly created view.
            vm.getLastWorkOrderSurvey().observe(getViewLifecycleOwner(), new Observer<GenericResponse<WorkOrderSurvey>>() {
                @Override
                public void onChanged(GenericResponse<WorkOrderSurvey> workOrderSurveyGenericResponse) {
                    try {
                        if (binding == null) {
                            return;
                        }

                        GenericResponse<WorkOrderSurvey> resp = workOrderSurveyGenericResponse;
                        if (resp == handledSurveyResponse) {
                            return;
                        }
                        handledSurveyResponse = resp;
                        // A non-success status ends the lookup: the waiting dialog closes and the
                        // mapped status message is shown.
                        if (resp.status.errorCode != ErrorCode.Success) {
                            cancelProgressDialog();
                            MessageDialog.error(getParentFragmentManager(), UIHelper.getStatusMessage(resp.status), null);
                            return;
                        }

                        // A successful reply with no data means no survey record exists for that
                        // customer number.
                        if (resp.data == null) {
                            cancelProgressDialog();
                            MessageDialog.error(getParentFragmentManager(), getString(R.string.no_survey_record), null);
                            return;
                        }

                        Intent intent = new Intent(getActivity(), SurveyViewActivity.class);
                        // The survey is passed as a JSON string under "workOrderSurvey" for
                        // SurveyViewActivity to parse.
                        intent.putExtra("workOrderSurvey", JsonHelper.toJson(resp.data));
                        startActivity(intent);
                        cancelProgressDialog();
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            // Any setup failure is only logged, and the root is still returned, so the screen can
            // show with some listeners missing.
            Logger.e(e.getMessage());
        }

        return root;
    }

    /**
     * Closes the dialog only while it is visible, then drops it. A dialog that is not visible is
     * kept and shown again on the next search.
     */
    private void cancelProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
