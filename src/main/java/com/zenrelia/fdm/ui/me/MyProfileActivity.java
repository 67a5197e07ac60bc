/*
 * Shows the current user's account number, name and phone, and lets the name or the phone be
 * edited through an input dialog. Confirming a dialog stores the old name and phone in savedName
 * and savedPhone, writes the new value into the application's user object and passes that object
 * to AccountViewModel.updateProfile. The observer on the update status then either restores the
 * stored pair and shows an error, or clears it and refreshes the two text views from the user
 * object. Each confirmation overwrites the stored pair, so only the values from just before the
 * latest edit can be restored.
 */
package com.zenrelia.fdm.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityMyProfileBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.InputDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;

public class MyProfileActivity extends BaseActivity {
    /**
     * The current user is fetched through getCurrentUser() at every use, so display, edit and
     * rollback all act on the object the application holds at that moment.
     */
    private final FdmApplication application = FdmApplication.getInstance();
    private ActivityMyProfileBinding binding;
    private AccountViewModel vm;
    /**
     * Name and phone from just before the latest confirmed edit; set by either dialog, then read
     * and cleared by the next update status.
     */
    private String savedName;
    private String savedPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityMyProfileBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.toolbar.setTitle(getString(R.string.my_profile));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyProfileActivity.this.finish();
                }
            });


            // The provider is scoped to this activity, and the observer is tied to its lifecycle,
            // so status changes reach it only while the activity is active.
            vm = new ViewModelProvider(this).get(AccountViewModel.class);
            vm.getUpdateProfileStatus().observe(this, new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    try {
                        if (binding == null)
                            return;

                        if (status.errorCode != ErrorCode.Success) {
                            // The in-place edit is rolled back only when a snapshot exists, so a
                            // failure with no pending edit leaves the user object untouched.
                            if (savedName != null || savedPhone != null) {
                                application.getCurrentUser().userName = savedName;
                                application.getCurrentUser().phoneNumber = savedPhone;
                            }
                            // Both snapshots are cleared on failure and on success alike, so a
                            // later status never restores values from an older edit.
                            savedName = null;
                            savedPhone = null;
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status), null);
                            return;
                        }
                        savedName = null;
                        savedPhone = null;

                        // The user object already carries the value written on confirm, so the
                        // views are refreshed from it rather than from the dialog input.
                        binding.tvName.setText(application.getCurrentUser().userName);
                        binding.tvPhone.setText(application.getCurrentUser().phoneNumber);
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            // These first values are shown before any update; later changes reach the name and
            // phone views only through the status observer.
            binding.tvAccount.setText(application.getCurrentUser().userNo);
            binding.tvName.setText(application.getCurrentUser().userName);
            binding.clName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputDialog dialog = new InputDialog(getString(R.string.username), new InputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String inputValue) {
                            // The shared user object is changed in place before the request is
                            // sent; the previous values are restored if the update fails.
                            savedName = application.getCurrentUser().userName;
                            savedPhone = application.getCurrentUser().phoneNumber;
                            application.getCurrentUser().userName = inputValue;
                            vm.updateProfile(application.getCurrentUser());
                        }
                    });
                    // The dialog opens with the current name so an unchanged confirm sends the
                    // same value back; the phone dialog below follows the same pattern.
                    dialog.defaultValue = application.getCurrentUser().userName;
                    dialog.show(getSupportFragmentManager(), null);
                }
            });

            binding.tvPhone.setText(application.getCurrentUser().phoneNumber);
            binding.clPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputDialog dialog = new InputDialog(getString(R.string.phoneNumber), new InputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String inputValue) {
                            // Both fields are stored even though only the phone changes, so the
                            // failure branch in the observer restores them as one pair.
                            savedName = application.getCurrentUser().userName;
                            savedPhone = application.getCurrentUser().phoneNumber;
                            application.getCurrentUser().phoneNumber = inputValue;
                            vm.updateProfile(application.getCurrentUser());
                        }
                    });
                    dialog.defaultValue = application.getCurrentUser().phoneNumber;
                    dialog.show(getSupportFragmentManager(), null);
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
}
