/*
 * Screen that starts an information update through InformationUpdateViewModel and shows when the
 * last successful update happened. It reads and writes the SharedPreferences file lastUpdate,
 * which holds the last_update_time string and the auto_update_status flag. Pull-to-refresh and the
 * image tap both disable both triggers, show a waiting dialog and call updateInformation. The
 * outcome arrives through the getUpdateStatus observer. Success stores and shows the current time,
 * and errors show a dialog whose confirm closes the waiting dialog and, for a password reset, logs
 * out and returns to login.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.DateHelper;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInformationUpdateBinding;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.meter.InformationUpdateViewModel;

import java.util.Date;

public class InformationUpdateActivity extends BaseActivity {

    private ActivityInformationUpdateBinding binding;

    private InformationUpdateViewModel vm;

    private WaitingDialog progressDialog;

    private SharedPreferences sp;
    /**
     * Read once in onCreate; later successes update the view directly, not this field.
     */
    private String lastUpdateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityInformationUpdateBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.toolbar.setTitle(getString(R.string.information_update));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            vm = new ViewModelProvider(this).get(InformationUpdateViewModel.class);

            // Preferences come from the application instance, so the stored time is shared across
            // this app's screens.
            sp = FdmApplication.getInstance().getSharedPreferences("lastUpdate", Context.MODE_PRIVATE);

            lastUpdateTime = sp.getString("last_update_time", null);

            // A missing or empty stored time shows "--".
            binding.tvUpdateTime.setText(StringUtils.isEmpty(lastUpdateTime) ? "--" : lastUpdateTime);

            // Defaults to true, so the failure label appears only when false has been stored.
            Boolean autoUpdateStatus = sp.getBoolean("auto_update_status", true);

            if (!autoUpdateStatus) {
                binding.tvAutoUpdateStatus.setText(R.string.auto_update_failed);
            }

            binding.rlInfoUpdate.setOnRefreshListener(() -> {
                // Both triggers are disabled so a second update cannot start before the result is
                // handled; cancelProgressDialog enables them again.
                binding.rlInfoUpdate.setEnabled(false);
                binding.ivImg.setEnabled(false);
                doUpdateInformation();
            });

            binding.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.ivImg.setEnabled(false);
                    binding.rlInfoUpdate.setEnabled(false);
                    doUpdateInformation();
                }
            });

            // Observed with the activity as lifecycle owner; null statuses are ignored.
            vm.getUpdateStatus().observe(InformationUpdateActivity.this, status -> {
                if (status == null) {
                    return;
                }
                try {
                    // Errors are checked in this order: not logged in, then a description
                    // containing AMI-80002, then any other error shown through UIHelper.
                    if (status.errorCode != ErrorCode.Success) {
                        if (status.errorCode == ErrorCode.NotYetLogin) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    cancelProgressDialog();
                                    vm.clearUpdateStatus();
                                }
                            });
                        } else if (StringUtils.isNotEmpty(status.description) && status.description.contains("AMI-80002")) {
                            MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    cancelProgressDialog();
                                    // After logging out, finishAffinity closes this task's
                                    // activities before the login screen is started.
                                    new ViewModelProvider(InformationUpdateActivity.this).get(AccountViewModel.class).logout();
                                    finishAffinity();
                                    startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
                                }
                            });
                        } else {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    cancelProgressDialog();
                                    vm.clearUpdateStatus();
                                }
                            });
                        }
                        // Returns so a failed update never records a new update time.
                        return;
                    }

                    // The stored time is the device clock at the moment success is observed.
                    String updateTime = DateHelper.dateTimeToString(new Date());
                    //更新最后于升时间并保存至本地
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("last_update_time", updateTime);
                    // commit writes synchronously, so the new time is saved before the view
                    // changes.
                    editor.commit();
                    binding.tvUpdateTime.setText(updateTime);
                    // Clears any failure label shown from auto_update_status.
                    binding.tvAutoUpdateStatus.setText(null);
                    cancelProgressDialog();
                    vm.clearUpdateStatus();
                } catch (Exception ex) {
                    Logger.e(ex.getMessage());
                }
            });
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    private void doUpdateInformation() {
        try {
            // The pull spinner is stopped at once; the waiting dialog shows progress instead.
            binding.rlInfoUpdate.setRefreshing(false);
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            // isAdded prevents showing the same dialog fragment twice.
            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
            vm.updateInformation();
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    private void cancelProgressDialog() {
        try {
            // The dialog is closed and dropped only while visible, so the next update builds a new
            // one; the triggers are enabled again either way.
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
            binding.rlInfoUpdate.setEnabled(true);
            binding.ivImg.setEnabled(true);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }
}
