package com.zenrelia.fdm.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityChangePasswordBinding;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseActivity {
    private static String PWD_REGEX = "(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=([\\x21-\\x7e]*)[^a-zA-Z0-9]).{8,16}";
    private ActivityChangePasswordBinding binding;
    private AccountViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            binding.toolbar.setTitle(getString(R.string.change_password));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回箭头
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            vm = new ViewModelProvider(this).get(AccountViewModel.class);

            vm.getChangePasswordStatus().observe(this, new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    try {
                        if (binding == null) return;

                        if (status.errorCode != ErrorCode.Success) {
                            // AMI-80002：需要重新登录
                            if (StringUtils.isNotEmpty(status.description) && status.description.contains("AMI-80002")) {
                                MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        ViewModelProvider viewModelProvider = new ViewModelProvider(ChangePasswordActivity.this);
                                        AccountViewModel vm = viewModelProvider.get(AccountViewModel.class);
                                        vm.logout();

                                        finishAffinity();
                                        Intent intent = new Intent(FdmApplication.getInstance(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status), null);
                                binding.btnOk.setEnabled(true); // 启用更改按钮
                            }
                        } else {
                            MessageDialog.success(getSupportFragmentManager(), getString(R.string.password_changed), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    ViewModelProvider viewModelProvider = new ViewModelProvider(ChangePasswordActivity.this);
                                    AccountViewModel vm = viewModelProvider.get(AccountViewModel.class);
                                    vm.logout();

                                    finishAffinity();
                                    Intent intent = new Intent(FdmApplication.getInstance(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                }
            });

            binding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ignoreQuickClick()) return;

                        if (binding.etOldPassword.getText().toString().isEmpty()) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.enter_old_password), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etOldPassword.requestFocus();
                                }
                            });
                            return;
                        }

                        if (binding.etNewPassword.getText().toString().isEmpty()) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.enter_new_password), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etNewPassword.requestFocus();
                                }
                            });
                            return;
                        }

                        // 检查密码安全：8到16个字符，须包含大写、小写、数字和特殊字符
                        if (!Pattern.matches(PWD_REGEX, binding.etNewPassword.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.unsecure_password), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etNewPassword.requestFocus();
                                }
                            });
                            return;
                        }

                        if (!binding.etConfirmPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.confirm_password_incorrect), new MessageDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    binding.etConfirmPassword.requestFocus();
                                }
                            });
                            return;
                        }

                        ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.ask_change_password), new ConfirmDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                binding.btnOk.setEnabled(false);
                                vm.changePassword(binding.etOldPassword.getText().toString(), binding.etNewPassword.getText().toString());
                            }
                        });
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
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
