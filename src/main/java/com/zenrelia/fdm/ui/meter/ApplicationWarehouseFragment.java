/*
 * Shows the warehouse menu for the signed-in user: inbound, installation outbound, inventory
 * transfer and faulty-meter return, with the last three sharing OutboundActivity and differing
 * only by a purpose code. Warehouse details are requested at start and on pull-to-refresh through
 * an activity-scoped AccountViewModel, and its LiveData drives the tile texts and whether the
 * inbound tile is shown. Until a reply arrives, the current user's stored warehouse fields fill
 * the same texts. A failure whose description carries a particular code leads to a dialog that
 * logs out and restarts at login.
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
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.FragmentApplicationWarehouseBinding;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.WarehouseResponse;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseFragment;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;

public class ApplicationWarehouseFragment extends BaseFragment {
    private FragmentApplicationWarehouseBinding binding;
    /**
     * Obtained from the activity, so other fragments of the same activity share this instance.
     * showErrorDialog fetches the same one to log out.
     */
    private AccountViewModel vm;

    // 出库
    private final String RETURN_METER = "03"; // 03故障表退库
    /**
     * These codes travel as the "outboundPurpose" extra, which is the only thing that tells the
     * three OutboundActivity launches apart.
     */
    private final String TRANSFER = "02"; // 02改造领库
    private final String INSTALLATION = "01"; // 01安装领库

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentApplicationWarehouseBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        try {
            vm = new ViewModelProvider(getActivity()).get(AccountViewModel.class);

            // The refresh spinner is hidden as soon as the request is issued, without waiting for
            // it. The result arrives later through the observer.
            binding.rlApplication.setOnRefreshListener(() -> {
                vm.getWarehouseByUserNo(getContext());
                binding.rlApplication.setRefreshing(false);
            });

            // The request is issued before the observer is registered. The observer still receives
            // the result because LiveData delivers its current value to new observers.
            vm.getWarehouseByUserNo(getContext());
            vm.getWarehouseStatus().observe(getViewLifecycleOwner(), new Observer<GenericResponse<WarehouseResponse>>() {
                @Override
                public void onChanged(GenericResponse<WarehouseResponse> warehouseResponseGenericResponse) {
                    try {
                        if (binding == null || warehouseResponseGenericResponse == null) {
                            return;
                        }

                        GenericResponse<WarehouseResponse> resp = warehouseResponseGenericResponse;
                        if (resp.status.errorCode != ErrorCode.Success) {
                            // A failure whose description contains "AMI-80002" bypasses the
                            // generic error and goes to the password-reset dialog, which logs the
                            // user out.
                            if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                                return;
                            }
                            MessageDialog.error(getParentFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed()//MessageDialog具体的实现方法
                                {
                                    // Once the user confirms the generic error, the view model's
                                    // warehouse status is cleared.
                                    vm.clearWarehouseStatus();
                                }
                            });
                            return;
                        }
                        // All three descriptions are formatted with the same warehouse name, and
                        // they are left unchanged when the name is missing.
                        if (resp.data != null && resp.data.warehouseName != null) {
                            binding.tvInboundDescription.setText(String.format(getString(R.string.inbound_description), resp.data.warehouseName));
                            binding.tvOutboundDescription.setText(String.format(getString(R.string.outbound_description), resp.data.warehouseName));
                            binding.tvInventoryTransferDescription.setText(String.format(getString(R.string.inventory_transfer_description), resp.data.warehouseName));
                        }
                        // The inbound tile is shown only for warehouse number "1". For example,
                        // "1" makes it visible and "2" hides it, while a reply with null data also
                        // makes it visible.
                        if (resp.data != null && !"1".equals(resp.data.warehouseNo)) {
                            binding.clInbound.setVisibility(View.GONE);
                        } else {
                            binding.clInbound.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // Stored user values fill the texts right away. Unlike the observer, this branch can
            // only hide the inbound tile, never show it, and a null user changes nothing.
            User user = FdmApplication.getInstance().getCurrentUser();
            if (user != null && user.warehouseName != null) {
                binding.tvInboundDescription.setText(String.format(getString(R.string.inbound_description), user.warehouseName));
                binding.tvOutboundDescription.setText(String.format(getString(R.string.outbound_description), user.warehouseName));
                binding.tvInventoryTransferDescription.setText(String.format(getString(R.string.inventory_transfer_description), user.warehouseName));
            }
            if (user != null && !"1".equals(user.warehouseNo)) {
                binding.clInbound.setVisibility(View.GONE);
            }
            binding.clInbound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), InboundActivity.class);
                    startActivity(intent);
                }
            });

            binding.clOutbound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), OutboundActivity.class);
                    intent.putExtra("outboundPurpose", INSTALLATION);
                    startActivity(intent);
                }
            });

            binding.clInventoryTransfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), OutboundActivity.class);
                    intent.putExtra("outboundPurpose", TRANSFER);
                    startActivity(intent);
                }
            });

            binding.clReturnFaultyMeter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    Intent intent = new Intent(getActivity(), OutboundActivity.class);
                    intent.putExtra("outboundPurpose", RETURN_METER);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            // Setup failures are only logged and the root is still returned.
            Logger.e(e.getMessage());
        }

        return root;
    }

    /**
     * On confirm it logs out through the activity-scoped view model, and finishAffinity closes
     * this activity and those below it in the task. LoginActivity is then started from the
     * application context.
     */
    private void showErrorDialog() {
        MessageDialog.error(getParentFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed()//MessageDialog具体的实现方法
            {
                new ViewModelProvider(getActivity()).get(AccountViewModel.class).logout();
                getActivity().finishAffinity();
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));// 跳转登录
            }
        });
    }

}
