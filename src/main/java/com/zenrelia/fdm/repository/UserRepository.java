/*
 * Handles the app's user session. It reads and clears login data kept in the private "fdm"
 * SharedPreferences, and it sends login, password change, profile, version and warehouse requests
 * through the shared CloudClient. Each network method runs on a new single-thread executor and
 * calls its callback from that worker thread. Most of them map a null response, an "HttpFailed"
 * code, a missing code or any other failure code onto ErrorCode values in the same way. A
 * successful login stores the token, time zone, account and language on the CloudClient for later
 * calls. The update flow is getLatestPackageName followed by downloadUpdatePackage.
 */
package com.zenrelia.fdm.repository;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.zenrelia.common.AESUtils;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.FileHelper;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.NetworkUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.AppVersionRequest;
import com.zenrelia.fdm.model.net.ChangePasswordRequest;
import com.zenrelia.fdm.model.net.CloudResponse;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.LoginRequest;
import com.zenrelia.fdm.model.net.LoginResponse;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.model.net.WarehouseResponse;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.ui.common.AppVersionUtils;
import com.zenrelia.fdm.vm.FdmApplication;

import java.io.File;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserRepository {

    private static final String TAG = UserRepository.class.getSimpleName();

    /**
     * Shared CloudClient singleton. Login writes the session values on it, and every request
     * method here posts through it.
     */
    private CloudClient client;
    private FdmApplication application;
    private static UserRepository instance = null;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * Looper of the thread that first calls getInstance.
     */
    private Handler mHandler;
    /**
     * The single completion receiver from the latest downloadUpdatePackage call. It stays
     * registered until unregisterDownloadReceiver or the next download replaces it.
     */
    private BroadcastReceiver downloadReceiver;
    /**
     * Product name sent in the version and download queries. It also forms the start of the
     * downloaded file name, for example "FDM-APP.<packageName>.apk".
     */
    private static final String PRODUCT = "FDM-APP";
    /**
     * Key handed to AESUtils.aesEncodeAMI for every password that login and changePassword send.
     * The plain password is never put in a request body.
     */
    public static final String aesKey = "AES_KEY_16_BYTES";

    private UserRepository() {
        client = CloudClient.getInstance();
        application = FdmApplication.getInstance();
        mHandler = new Handler();
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * Returns the user saved under "last_logged_in" by a remember-me login, decoded from JSON.
     * Returns null when nothing is stored.
     */
    public User getLastLoggedIn() {
        FdmApplication application = FdmApplication.getInstance();
        SharedPreferences prefs = application.getSharedPreferences("fdm", Context.MODE_PRIVATE);
        String json = prefs.getString("last_logged_in", null);
        if (json == null) {
            return null;
        }
        return JsonHelper.fromJson(json, User.class);
    }

    /**
     * Reads the role string under "last_logged_in_role". Returns null when the key is absent;
     * nothing in this class writes that key.
     */
    public String getLastLoggedInRole() {
        FdmApplication application = FdmApplication.getInstance();
        SharedPreferences prefs = application.getSharedPreferences("fdm", Context.MODE_PRIVATE);
        String role = prefs.getString("last_logged_in_role", null);
        if (role == null) {
            return null;
        }
        return role;
    }

    /**
     * Clears "last_logged_in", "current_user" and the role, but keeps "last_logged_in_user".
     * removeLastLoggedInUser clears that one separately. commit writes synchronously before
     * returning.
     */
    public void logout() {
        FdmApplication application = FdmApplication.getInstance();
        SharedPreferences prefs = application.getSharedPreferences("fdm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("last_logged_in");
        editor.remove("current_user");
        editor.remove("last_logged_in_role");
        editor.commit();
    }

    /**
     * Returns the copy saved under "last_logged_in_user", which login writes together with
     * "last_logged_in" and which logout leaves in place.
     */
    public User getLastLoggedInUser() {
        FdmApplication application = FdmApplication.getInstance();
        SharedPreferences prefs = application.getSharedPreferences("fdm", Context.MODE_PRIVATE);
        String json = prefs.getString("last_logged_in_user", null);
        if (json == null) {
            return null;
        }
        return JsonHelper.fromJson(json, User.class);
    }

    public void removeLastLoggedInUser() {
        FdmApplication application = FdmApplication.getInstance();
        SharedPreferences prefs = application.getSharedPreferences("fdm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("last_logged_in_user");
        editor.commit();
    }

    /**
     * Logs in on a background thread. The callback receives the server's user info and an empty
     * Status on success, or null and an error Status otherwise.
     */
    public void login(String account, String password, boolean rememberMe, AsyncDataCallback<UserInfo> callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checks that the configured server is reachable first. If not, it reports
                    // CommunicationFailed without sending anything.
                    String server = ConfigRepository.getInstance().getCurrentServer().url;
                    boolean avaliable = NetworkUtils.isNetworkAvailable(server);
                    if (!avaliable) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    LoginRequest request = new LoginRequest();
                    request.account = account;
                    request.password = AESUtils.aesEncodeAMI(password, aesKey);
                    try {
                        // Builds a device label such as "Android <release> <brand>". If reading
                        // the build fields throws, the field is set to null.
                        request.loginPhone = "Android " + Build.VERSION.RELEASE + " " + Build.BRAND;
                    } catch (Exception e) {
                        request.loginPhone = null;
                    }
                    request.appVersion = "V" + AppVersionUtils.getVersionName();
                    String content = JsonHelper.toJson(request);
                    // A null response maps to RespInvalid. A retCode of "HttpFailed" maps to
                    // HttpFailed, and a null retCode to RespInvalid. Any other code maps to
                    // RespFailed with text "code(msg)", for example retCode "E1" and msg "locked"
                    // give "E1(locked)"; an empty msg gives just "E1".
                    GenericCloudResponse<LoginResponse> response = client.post("auth/V3/login", content, LoginResponse.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                    } else if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else if (response.retCode == null) {
                            callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed,
                                    String.valueOf(response.retCode) + (StringUtils.isNotEmpty(response.msg) ? ("(" + response.msg + ")") : "")));
                        }
                    } else {
                        LoginResponse r = null;
                        r = response.result;
                        // These four values are set on the shared client before the callback runs,
                        // so a caller that starts another request from the callback already sends
                        // the new token, zone, account and language.
                        client.setAccessToken(r.token);
                        client.setTimeZone(TimeZone.getDefault().getID());
                        client.setAccount(r.user.userNo);
                        client.setLanguage(application.getLanguage().getId());
                        // With rememberMe, the user is stored with the plain password under both
                        // "last_logged_in" and "last_logged_in_user". Without it, neither key is
                        // touched, so older saved values remain.
                        if (rememberMe) {
                            FdmApplication application = FdmApplication.getInstance();
                            SharedPreferences prefs = application.getSharedPreferences("fdm", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            User lastLoggedIn = new User(r.user);
                            lastLoggedIn.password = password;
                            editor.putString("last_logged_in", JsonHelper.toJson(lastLoggedIn));
                            editor.commit();

                            editor.putString("last_logged_in_user", JsonHelper.toJson(lastLoggedIn));
                            editor.commit();
                        }
                        // Any exception in the block below, including a null result or user in a
                        // successful response, is logged and reported as ErrorCode.Error.
                        callback.onPostExecute(r.user, new Status());
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.Error));
                }
            }
        });
    }

    /**
     * Sends the old and new passwords, both encrypted with aesKey, for the user returned by
     * application.getCurrentUser(). If there is no current user, the exception handler reports
     * Error. Failure codes are mapped as in login.
     */
    public void changePassword(String oldPassword, String newPassword, AsyncCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ChangePasswordRequest request = new ChangePasswordRequest();
                    request.userNo = application.getCurrentUser().userNo;
                    request.oldPassword = AESUtils.aesEncodeAMI(oldPassword, aesKey);
                    request.newPassword = AESUtils.aesEncodeAMI(newPassword, aesKey);
                    CloudResponse response = client.post("auth/V3/change", JsonHelper.toJson(request));
                    if (response == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    } else if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else if (response.retCode == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        } else {
                            callback.onPostExecute(new Status(ErrorCode.RespFailed,
                                    String.valueOf(response.retCode) + (StringUtils.isNotEmpty(response.msg) ? ("(" + response.msg + ")") : "")));
                        }
                    } else {
                        callback.onPostExecute(new Status());
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.Error));
                }
            }
        });
    }

    /**
     * Sends the given user info as JSON with an HTTP PUT. The callback carries only a Status,
     * built with the same code mapping as login.
     */
    public void updateProfile(UserInfo user, AsyncCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CloudResponse response = client.put("/system/user/profile", JsonHelper.toJson(user));
                    if (response == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    } else if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else if (response.retCode == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        } else {
                            callback.onPostExecute(new Status(ErrorCode.RespFailed,
                                    String.valueOf(response.retCode) + (StringUtils.isNotEmpty(response.msg) ? ("(" + response.msg + ")") : "")));
                        }
                    } else {
                        callback.onPostExecute(new Status());
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.Error));
                }
            }
        });
    }

    /**
     * Asks the server for the latest version string for PRODUCT. A successful response with a null
     * result is reported as Error with the network_error text, not as success.
     */
    public void getLatestPackageName(Context context, AsyncDataCallback<String> callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppVersionRequest request = new AppVersionRequest();
                    request.product = PRODUCT;
                    GenericCloudResponse<String> response = client.get("archives/V1/app/getVersion", request.encodeUrl(), String.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                    } else if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else if (response.retCode == null) {
                            callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed,
                                    String.valueOf(response.retCode) + (StringUtils.isNotEmpty(response.msg) ? ("(" + response.msg + ")") : "")));
                        }
                    } else {
                        String r = null;
                        r = response.result;
                        if (r != null) {
                            callback.onPostExecute(r, new Status());
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.Error, context.getString(R.string.network_error)));
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.Error));
                }
            }
        });
    }


    /**
     * Downloads the given version into the downloads folder through the system DownloadManager.
     * The callback runs later from the completion broadcast, not when this method returns.
     */
    public void downloadUpdatePackage(Context context, String packageName, AsyncCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppVersionRequest request = new AppVersionRequest();
                    request.product = PRODUCT;
                    request.version = packageName;
                    String fullUrl = String.format("%s%s%s", new Object[]{ConfigRepository.getInstance().getCurrentServer().url, "/ami/archives/V1/app/download?", request.encodeUrl()});
                    DownloadManager.Request requestDown = new DownloadManager.Request(Uri.parse(fullUrl));
                    File file = new File(FileHelper.getDownloadsPath(), PRODUCT + "." + packageName + ".apk");
                    // Removes any file left by an earlier download of the same version, so the new
                    // download can use that exact destination.
                    if (file.exists()) {
                        file.delete();
                    }
                    requestDown.setDestinationUri(Uri.fromFile(file));
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Checks connectivity before enqueueing, so that no download is queued while
                    // offline.
                    boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                    if (!isConnected) {
                        callback.onPostExecute(new Status(ErrorCode.Error, context.getString(R.string.network_error)));
                        return;
                    }
                    // The id returned here is compared in the receiver below, because
                    // DOWNLOAD_COMPLETE broadcasts arrive for every download in the system.
                    long id = downloadManager.enqueue(requestDown);
                    final Runnable timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onPostExecute(new Status(ErrorCode.Error, context.getString(R.string.download_upgrade_file_failed)));
                        }
                    };
                    // Drops any earlier receiver first, so that at most one registered receiver is
                    // held in downloadReceiver.
                    unregisterDownloadReceiver(context);
                    downloadReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            mHandler.removeCallbacks(timeoutRunnable);
                            long ret = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                            if (id == ret) {
                                DownloadManager.Query query = new DownloadManager.Query();
                                query.setFilterById(ret);
                                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                Cursor cursor = downloadManager.query(query);
                                // Reads COLUMN_STATUS for this id. STATUS_SUCCESSFUL reports
                                // success, and any other status reports
                                // download_upgrade_file_failed. If the cursor has no row, the
                                // callback is not called.
                                if (cursor.moveToFirst()) {
                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                        callback.onPostExecute(new Status());
                                    } else {
                                        callback.onPostExecute(new Status(ErrorCode.Error, context.getString(R.string.download_upgrade_file_failed)));
                                    }
                                }
                                cursor.close();
                            }
                        }
                    };
                    // RECEIVER_EXPORTED is passed so that the system download service can deliver
                    // the broadcast to this receiver.
                    context.registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_EXPORTED);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Unregisters the current download receiver and clears the field, so a repeated call does
     * nothing. If the context rejects the receiver, for example because it was registered on
     * another context, the exception is logged and the field is kept.
     */
    public void unregisterDownloadReceiver(Context context) {
        try {
            if (downloadReceiver != null) {
                context.unregisterReceiver(downloadReceiver);
                downloadReceiver = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Fetches the warehouse bound to the current user. The user is read on the caller's thread
     * before the task starts, and the user number is passed as the path argument of the GET.
     */
    public void getWarehouseByUserNo(Context context, AsyncDataCallback<WarehouseResponse> callback) {
        User user = application.getCurrentUser();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String server = ConfigRepository.getInstance().getCurrentServer().url;
                    boolean avaliable = NetworkUtils.isNetworkAvailable(server);
                    if (!avaliable) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    GenericCloudResponse<WarehouseResponse> response = client.get("fdm/V1/warehousemanagement/queryWarehouseByAppUser/", user.userNo, WarehouseResponse.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                    } else if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed,
                                    String.valueOf(response.retCode) + (StringUtils.isNotEmpty(response.msg) ? ("(" + response.msg + ")") : "")));
                        }
                    } else {
                        WarehouseResponse r = null;
                        r = response.result;
                        // A successful reply with no warehouse is reported as RespFailed with the
                        // user_not_bound_warehouse message.
                        if (r == null) {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, context.getString(R.string.user_not_bound_warehouse)));
                            return;
                        }
                        callback.onPostExecute(r, new Status());
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }
}
