/*
 * Runs account tasks for the UI: login, warehouse lookup, password change, update package name and
 * download, profile update, language and role list. Each task calls a repository singleton and
 * posts the outcome, a Status or a GenericResponse, to its own MutableLiveData through postValue,
 * so callbacks may arrive on any thread. Login stores the user in FdmApplication. For roles
 * containing "60" it chains a warehouse lookup before posting, copying the warehouse number and
 * name into the current user and the persisted "last_logged_in" JSON. Warehouse lookup and
 * password change log in again with the stored credentials and retry when the error description
 * carries either of two codes.
 */
package com.zenrelia.fdm.vm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.model.net.WarehouseResponse;
import com.zenrelia.fdm.repository.AsyncCallback;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.UserRepository;

import java.util.List;

/**
 * Each operation has its own LiveData, so observers of one task never see another task's result.
 */
public class AccountViewModel extends ViewModel {
    private MutableLiveData<Status> loginStatus;
    private MutableLiveData<Status> registerStatus;
    private MutableLiveData<Status> resetPasswordStatus;
    private MutableLiveData<Status> changePasswordStatus;
    private MutableLiveData<GenericResponse<String>> getPackageNameStatus;
    private MutableLiveData<Status> downloadUpdatePackageStatus;
    private MutableLiveData<Status> updateProfileStatus;
    private MutableLiveData<GenericResponse<List<DictCode>>> roleList;
    private MutableLiveData<GenericResponse<WarehouseResponse>> warehouseStatus;

    /**
     * Every LiveData starts with no value, so observers receive nothing until an operation posts.
     */
    public AccountViewModel() {
        loginStatus = new MutableLiveData<>();
        registerStatus = new MutableLiveData<>();
        resetPasswordStatus = new MutableLiveData<>();
        changePasswordStatus = new MutableLiveData<>();
        getPackageNameStatus = new MutableLiveData<>();
        downloadUpdatePackageStatus = new MutableLiveData<>();
        updateProfileStatus = new MutableLiveData<>();
        roleList = new MutableLiveData<>();
        warehouseStatus = new MutableLiveData<>();
    }

    public LiveData<Status> getLoginStatus() {
        return loginStatus;
    }


    public LiveData<Status> getChangePasswordStatus() {
        return changePasswordStatus;
    }

    public LiveData<GenericResponse<String>> getPackageNameStatus() {
        return getPackageNameStatus;
    }

    public LiveData<Status> getDownloadUpdatePackageStatus() {
        return downloadUpdatePackageStatus;
    }

    public LiveData<Status> getUpdateProfileStatus() {
        return updateProfileStatus;
    }

    public LiveData<GenericResponse<List<DictCode>>> getRoleList() {
        return roleList;
    }

    public LiveData<GenericResponse<WarehouseResponse>> getWarehouseStatus() {
        return warehouseStatus;
    }

    /**
     * Posting null stops an observer that re-attaches from acting again on the last warehouse
     * result, because LiveData replays its latest value. Observers must therefore handle null.
     */
    public void clearWarehouseStatus() {
        this.warehouseStatus.postValue(null);
    }

    /**
     * Clears the replayed login result in the same way, and observers must handle null.
     */
    public void clearLoginStatus() {
        this.loginStatus.postValue(null);
    }

    /**
     * Works asynchronously. The outcome arrives only through getLoginStatus, never as a return
     * value.
     */
    public void login(Context context, String userNo, String password, boolean rememberPassword) {
        UserRepository userRepository = UserRepository.getInstance();
        userRepository.login(userNo, password, rememberPassword, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo userInfo, Status status) {
                if (status.errorCode == ErrorCode.Success) {
                    // The typed user number and password are kept on the user. The re-login paths
                    // below read them from the current user to log in again.
                    User user = new User(userInfo);
                    user.userNo = userNo;
                    user.password = password;
                    FdmApplication.getInstance().setUser(user);
                    User user2 = FdmApplication.getInstance().getCurrentUser();
                    // This is a substring test, so any role string containing "60", such as "160",
                    // also triggers the warehouse lookup.
                    if (user2 != null && user2.role.contains("60")) {
                        UserRepository.getInstance().getWarehouseByUserNo(context, new AsyncDataCallback<WarehouseResponse>() {
                            @Override
                            public void onPostExecute(WarehouseResponse warehouseResponse, Status status) {
                                if (status.errorCode == ErrorCode.Success) {
                                    if (warehouseResponse != null) {
                                        // 设置仓库编号
                                        User user2 = FdmApplication.getInstance().getCurrentUser();
                                        user2.warehouseNo = warehouseResponse.warehouseNo;
                                        user2.warehouseName = warehouseResponse.warehouseName;
                                        FdmApplication.getInstance().setUser(user2);
                                        // 把last_logged_in中的用户数据也添加上仓库编号
                                        User lastLoggedIn = UserRepository.getInstance().getLastLoggedIn();
                                        if (lastLoggedIn != null) {
                                            lastLoggedIn.warehouseNo = warehouseResponse.warehouseNo;
                                            lastLoggedIn.warehouseName = warehouseResponse.warehouseName;
                                            // commit writes synchronously on the callback's
                                            // thread, and the new JSON replaces the whole stored
                                            // "last_logged_in" entry.
                                            SharedPreferences sp = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor configEditor = sp.edit();
                                            configEditor.putString("last_logged_in", JsonHelper.toJson(lastLoggedIn));
                                            configEditor.commit();
                                        }
                                    }
                                }
                                // Inside this callback, status is the warehouse call's status. For
                                // these users the login observer therefore gets the lookup
                                // outcome, even though the user was already set.
                                AccountViewModel.this.loginStatus.postValue(status);
                            }
                        });
                    } else {
                        AccountViewModel.this.loginStatus.postValue(status);
                    }
                } else {
                    // 登录失败
                    AccountViewModel.this.loginStatus.postValue(status);
                }
            }
        });
    }

    /**
     * Restores the last stored user without any network call, and only when both the user number
     * and the password are non-empty. Returns whether it did so and posts nothing.
     */
    public boolean localLogin() {
        UserRepository userRepository = UserRepository.getInstance();
        User lastLoggedIn = userRepository.getLastLoggedIn();
        if (lastLoggedIn != null && StringUtils.isNotEmpty(lastLoggedIn.userNo) && StringUtils.isNotEmpty(lastLoggedIn.password)) {
            FdmApplication.getInstance().setUser(lastLoggedIn);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A success with a response updates the current user and the stored "last_logged_in", then
     * posts the data. A success with no response posts the status alone.
     */
    public void getWarehouseByUserNo(Context context) {
        UserRepository userRepository = UserRepository.getInstance();
        userRepository.getWarehouseByUserNo(context, new AsyncDataCallback<WarehouseResponse>() {
            @Override
            public void onPostExecute(WarehouseResponse warehouseResponse, Status status) {
                if (status.errorCode == ErrorCode.Success) {
                    if (warehouseResponse != null) {
                        // 设置仓库编号
                        User user = FdmApplication.getInstance().getCurrentUser();
                        user.warehouseNo = warehouseResponse.warehouseNo;
                        user.warehouseName = warehouseResponse.warehouseName;
                        FdmApplication.getInstance().setUser(user);
                        // 把last_logged_in中的用户数据也添加上仓库编号
                        User lastLoggedIn = UserRepository.getInstance().getLastLoggedIn();
                        if (lastLoggedIn != null) {
                            lastLoggedIn.warehouseNo = warehouseResponse.warehouseNo;
                            lastLoggedIn.warehouseName = warehouseResponse.warehouseName;
                            SharedPreferences sp = FdmApplication.getInstance().getSharedPreferences("fdm", Context.MODE_PRIVATE);
                            SharedPreferences.Editor configEditor = sp.edit();
                            configEditor.putString("last_logged_in", JsonHelper.toJson(lastLoggedIn));
                            configEditor.commit();
                        }
                        warehouseStatus.postValue(new GenericResponse<WarehouseResponse>(warehouseResponse));
                    } else {
                        warehouseStatus.postValue(new GenericResponse<WarehouseResponse>(status));
                    }
                } else {
                    // 登录过期
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        getWarehouseByUserNoNeedLogin(context);
                    } else {
                        // 其它错误
                        warehouseStatus.postValue(new GenericResponse<WarehouseResponse>(status));
                    }
                }
            }
        });
    }

    /**
     * Logs in with the current user's stored credentials, with remember-password false, and runs
     * the lookup again on success. A failed login posts its own status. With no usable credentials
     * it posts NotYetLogin without any network call.
     */
    public void getWarehouseByUserNoNeedLogin(Context context) {
        User currentUser = FdmApplication.getInstance().getCurrentUser();
        if (currentUser != null && StringUtils.isNotEmpty(currentUser.userNo) && StringUtils.isNotEmpty(currentUser.password)) {
            UserRepository.getInstance().login(currentUser.userNo, currentUser.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo data, Status status) {
                    if (status.errorCode == ErrorCode.Success) {
                        getWarehouseByUserNo(context);
                    } else {
                        warehouseStatus.postValue(new GenericResponse<WarehouseResponse>(status));
                    }
                }
            });
        } else {
            warehouseStatus.postValue(new GenericResponse<WarehouseResponse>(new Status(ErrorCode.NotYetLogin)));
        }
    }

    public User getLastLoggedInUser() {
        return UserRepository.getInstance().getLastLoggedInUser();
    }

    public void removeLastLoggedInUser() {
        UserRepository.getInstance().removeLastLoggedInUser();
    }

    public void logout() {
        UserRepository.getInstance().logout();
    }


    /**
     * Follows the same pattern as the warehouse lookup. Success posts at once, either session code
     * triggers a re-login and retry, and every other error is posted as is.
     */
    public void changePassword(String email, String newPassword) {
        UserRepository accountRepository = UserRepository.getInstance();
        accountRepository.changePassword(email, newPassword, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                if (status.errorCode == ErrorCode.Success) {
                    changePasswordStatus.postValue(status);
                } else {
                    // 登录过期
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        changePasswordNeedLogin(email, newPassword);
                    } else {
                        // 其它错误
                        changePasswordStatus.postValue(status);
                    }
                }
            }
        });
    }

    /**
     * A successful re-login calls changePassword again with the same arguments. A failed login, or
     * a user with no stored credentials, ends the chain with a posted status.
     */
    public void changePasswordNeedLogin(String email, String newPassword) {
        User currentUser = FdmApplication.getInstance().getCurrentUser();
        if (currentUser != null && StringUtils.isNotEmpty(currentUser.userNo) && StringUtils.isNotEmpty(currentUser.password)) {
            UserRepository.getInstance().login(currentUser.userNo, currentUser.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo data, Status status) {
                    if (status.errorCode == ErrorCode.Success) {
                        changePassword(email, newPassword);
                    } else {
                        changePasswordStatus.postValue(status);
                    }
                }
            });
        } else {
            changePasswordStatus.postValue(new Status(ErrorCode.NotYetLogin));
        }

    }

    /**
     * Success wraps the package name in a GenericResponse. Failure wraps the Status instead, so
     * observers tell the two cases apart by the response.
     */
    public void getLatestPackageName(Context context) {
        UserRepository userRepository = UserRepository.getInstance();
        userRepository.getLatestPackageName(context, new AsyncDataCallback<String>() {
            @Override
            public void onPostExecute(String packageName, Status status) {
                if (status.errorCode == ErrorCode.Success) {
                    getPackageNameStatus.postValue(new GenericResponse<String>(packageName));
                } else {
                    getPackageNameStatus.postValue(new GenericResponse<String>(status));
                }
            }
        });
    }

    /**
     * On every completion, success or failure, the status is posted and the download receiver is
     * unregistered with the same context passed here.
     */
    public void downloadUpdatePackageStatus(Context context, String appVersion) {
        UserRepository userRepository = UserRepository.getInstance();
        userRepository.downloadUpdatePackage(context, appVersion, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                downloadUpdatePackageStatus.postValue(status);
                UserRepository.getInstance().unregisterDownloadReceiver(context);
            }
        });
    }

    public void updateProfile(UserInfo userInfo) {
        UserRepository accountRepository = UserRepository.getInstance();
        accountRepository.updateProfile(userInfo, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                updateProfileStatus.postValue(status);
            }
        });
    }

    /**
     * A new array is returned on each call, so a caller changing it does not affect later calls.
     */
    public Language[] getLanguages() {
        return new Language[] {Language.English, Language.Russian};
    }

    /**
     * The application language is set and persisted before the locale is read back from the
     * application. The configuration update then uses the language just chosen.
     */
    public void updateLanguage(Language language) {
        FdmApplication ctx = FdmApplication.getInstance();
        ctx.setLanguage(language);
        ConfigRepository.getInstance().updateLanguage(language);

        Configuration config = ctx.getResources().getConfiguration();
        config.setLocale(ctx.getLocale());
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        ctx.getResources().updateConfiguration(config, dm);
    }

    /**
     * Runs synchronously on the caller's thread and posts the "ROLE" dictionary list wrapped in a
     * GenericResponse.
     */
    public void getRole() {
        List<DictCode> dictCodeList = DictCodeRepository.getInstance().list("ROLE");
        roleList.postValue(new GenericResponse<List<DictCode>>(dictCodeList));
    }
}
