/*
 * Hosts the main screen's four-tab bottom navigation and runs a one-time in-app update check. On
 * creation it wires the nav bar to the NavController. Unless the shared "updatePrompted" flag is
 * already false, it then asks AccountViewModel for the latest package name. The first observer
 * compares that name with the installed version and offers a download; the second reacts to the
 * download result by closing the waiting dialog and launching the package installer. The
 * appVersion field carries the server's version string from the first observer to installAPK, so
 * installAPK only makes sense after a package-name response has arrived.
 */
package com.zenrelia.fdm.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.FileHelper;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityMainBinding;
import com.zenrelia.fdm.ui.common.AppVersionUtils;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;

import java.io.File;

public class MainActivity extends BaseActivity {

    private static final String PRODUCT = "FDM-APP";
    private ActivityMainBinding binding;
    private NavController navController;
    private AccountViewModel vm;
    private WaitingDialog progressDialog;
    /**
     * Raw version string from the latest package-name response, e.g. "V1.2.4"; installAPK builds
     * the downloaded file name from it.
     */
    private String appVersion;
    /**
     * Built at construction, so FdmApplication's instance must exist before the activity is
     * created. MainWarehouseActivity uses the same file and key, so answering the prompt on either
     * screen stops the check on both.
     */
    private SharedPreferences updatePromptedSp = FdmApplication.getInstance()
            .getSharedPreferences("updatePrompted",
                    Context.MODE_PRIVATE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            new AppBarConfiguration.Builder(
                    R.id.tab_home, R.id.tab_meter, R.id.tab_workorder, R.id.tab_me
            ).build();

            navController = Navigation.findNavController(this, R.id.fragment_main);
            binding.navView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
            NavigationUI.setupWithNavController(binding.navView, navController);

            // Replaces the selection listener that setupWithNavController installed: each of the
            // four tab ids is navigated to directly, and returning false for any other item leaves
            // the selection unchanged.
            binding.navView.setOnItemSelectedListener(item -> {
                switch (item.getItemId()) {
                    case R.id.tab_home:
                        navController.navigate(R.id.tab_home);
                        return true;
                    case R.id.tab_meter:
                        navController.navigate(R.id.tab_meter);
                        return true;
                    case R.id.tab_workorder:
                        navController.navigate(R.id.tab_workorder);
                        return true;
                    case R.id.tab_me:
                        navController.navigate(R.id.tab_me);
                        return true;
                }
                return false;
            });

            vm = new ViewModelProvider(this).get(AccountViewModel.class);
            // A missing key counts as true, so the check runs on every launch until the user
            // confirms or cancels the update prompt once.
            boolean isShowUpgradeInfo = updatePromptedSp.getBoolean("is_show_upgrade_info", true);
            if (isShowUpgradeInfo)
                vm.getLatestPackageName(getApplicationContext());

            vm.getPackageNameStatus().observe(MainActivity.this, new Observer<GenericResponse<String>>() {
                @Override
                public void onChanged(GenericResponse<String> resp) {
                    try {
                        // The observer stops on a missing binding, a null response or a
                        // non-success status, without telling the user anything.
                        if (binding == null)
                            return;

                        if (resp == null)
                            return;

                        if (resp.status.errorCode != ErrorCode.Success)
                            return;

                        // Versions are compared as integers with the dots removed: installed
                        // "1.2.3" becomes 123 and a response "V1.2.4" becomes 124 after stripping
                        // "V", so 124 > 123 shows the prompt; an equal or lower value shows
                        // nothing.
                        int curVersionInt = Integer.parseInt(AppVersionUtils.getVersionName().replace(".", ""));
                        appVersion = resp.data;
                        if (StringUtils.isNotEmpty(appVersion)) {
                            int newVersionInt = Integer.parseInt(appVersion.replace("V", "").replace(".", ""));
                            if (newVersionInt > curVersionInt) {
                                ConfirmDialog.info(getSupportFragmentManager(),
                                        getString(R.string.new_version_found),
                                        new ConfirmDialog.OnConfirmedListener() {
                                            @Override
                                            public void onConfirmed() {
                                                //show the progress dialog
                                                if (progressDialog == null)
                                                    progressDialog = new WaitingDialog(CommunicationType.Cloud);
                                                // The waiting dialog is shown only if it is not
                                                // already attached, so repeated confirms do not add
                                                // it twice; the download observer closes it.
                                                if (!progressDialog.isAdded())
                                                    progressDialog.show(getSupportFragmentManager(), null);

                                                //不再提示更新
                                                SharedPreferences.Editor edit = updatePromptedSp.edit();
                                                edit.putBoolean("is_show_upgrade_info", false);
                                                // commit writes synchronously, so the flag is stored
                                                // before the download request is made.
                                                edit.commit();

                                                //下载更新包
                                                vm.downloadUpdatePackageStatus(getApplicationContext(), resp.data);
                                            }
                                        },
                                        new ConfirmDialog.OnCanceledListener() {
                                            @Override
                                            public void onCanceled() {
                                                //不再提示更新
                                                SharedPreferences.Editor edit = updatePromptedSp.edit();
                                                // Cancelling clears the same flag, so declining the
                                                // update also ends the check on later launches.
                                                edit.putBoolean("is_show_upgrade_info", false);
                                                edit.commit();
                                            }
                                        });
                            }
                        }
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });

            vm.getDownloadUpdatePackageStatus().observe(MainActivity.this, new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    try {
                        if (binding == null)
                            return;

                        if (status == null)
                            return;

                        // The waiting dialog is closed before any status check, so it disappears
                        // on both failure and success.
                        cancelProgressDialog();

                        if (status.errorCode != ErrorCode.Success) {
                            MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status), null);
                            return;
                        }

                        // Without permission to request package installs, the installer cannot be
                        // launched, so the user gets a warning instead of the install.
                        boolean isGranted = getPackageManager().canRequestPackageInstalls();
                        if (!isGranted) {
                            MessageDialog.warning(getSupportFragmentManager(), getString(R.string.unknown_source), null);
                            return;
                        }

                        installAPK();
                    } catch (Exception ex) {
                        Logger.e(ex.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    private void installAPK() {
        try {
            // Expects the download under the downloads path, named from PRODUCT and the response
            // version, e.g. "FDM-APP.V1.2.4.apk"; the authority string must match a FileProvider
            // declared for the app.
            File outputFile = new File(FileHelper.getDownloadsPath(), PRODUCT + "." + appVersion + ".apk");
            Uri finalFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenrelia.fdm.fileprovider", outputFile);
            final Intent serviceIntent = new Intent();
            serviceIntent.setAction(Intent.ACTION_VIEW);
            serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //由于没有在Activity环境下启动Activity,设置标志
            serviceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //添加这个标志才能安装已下载的apk文件
            serviceIntent.setDataAndType(finalFileUri, "application/vnd.android.package-archive");
            //开始安装
            getApplicationContext().startActivity(serviceIntent);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    private void cancelProgressDialog() {
        try {
            // Only a visible dialog is closed and dropped; clearing the field makes the next
            // confirm create a fresh WaitingDialog.
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                progressDialog = null;
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Public hook for other screens to jump to the work-order tab; it calls the NavController
     * directly rather than going through the nav bar's item listener.
     */
    public void switchToWorkOrderFragment() {
        try {
            navController.navigate(R.id.tab_workorder);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // On the home tab the default back handling runs; on any other tab, selecting the home
            // item triggers the item listener, which navigates home instead of leaving.
            if (navController.getCurrentDestination().getId() == R.id.tab_home) {
                super.onBackPressed();
            } else {
                binding.navView.setSelectedItemId(R.id.tab_home);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }
}
