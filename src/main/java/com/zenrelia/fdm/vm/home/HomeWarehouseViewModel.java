/*
 * Loads warehouse asset counts and asset detail pages, and publishes each outcome, whether data or
 * an error status, through one of two LiveData holders. Each public request starts a private
 * attempt with retried set to false. If the repository fails with a description that contains
 * either of two fixed codes, the view model logs in again with the stored user number and password
 * and repeats the request once with retried set to true. Any other failure, a failed login or a
 * missing stored credential posts an error response instead. Each path through the callbacks ends
 * by posting one value.
 */
package com.zenrelia.fdm.vm.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.InventoryDetailResponse;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.StatisticRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.List;

public class HomeWarehouseViewModel extends ViewModel {

    /**
     * Both holders carry either a result or a Status inside a GenericResponse, so one observer
     * handles success and failure alike.
     */
    private MutableLiveData<GenericResponse<List<WarehouseStatisticData>>> assetsCountList = new MutableLiveData<>();
    private MutableLiveData<GenericResponse<InventoryDetailResponse>> assetsDetailList = new MutableLiveData<>();

    public LiveData<GenericResponse<List<WarehouseStatisticData>>> getAssetsCountList() {
        return assetsCountList;
    }

    public LiveData<GenericResponse<InventoryDetailResponse>> getAssetsDetailList() {
        return assetsDetailList;
    }

    /**
     * Posting null replaces the last response, so it is not delivered again to a new observer;
     * observers therefore receive null and must handle it.
     */
    public void clearAssetsCountListStatus() {
        assetsCountList.postValue(null);
    }

    public void clearAssetsDetailListStatus() {
        assetsDetailList.postValue(null);
    }

    public void getAssetsCount() {
        getAssetsCount(false);
    }

    /**
     * retried is false on the first attempt and true only on the call made after a login, which
     * allows at most one login per request. If the repeated call fails with the same code, the
     * check below falls through and posts the status.
     */
    private void getAssetsCount(boolean retried) {
        StatisticRepository.getInstance().getWarehouseStatisticData(new AsyncDataCallback<List<WarehouseStatisticData>>() {
            @Override
            public void onPostExecute(List<WarehouseStatisticData> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // A null description skips the login. Only the two listed codes start one: a
                    // first failure whose description contains either code logs in again, while
                    // any other description is posted as it is.
                    if (!retried && status.description != null && (status.description.contains("AMI-00001") ||
                            status.description.contains("AMI-00013"))) {
                        getAssetsCountNeedLogin();
                    } else {
                        assetsCountList.postValue(new GenericResponse<>(status));
                    }
                    return;
                }
                // The list is wrapped as it comes from the repository, so an empty list is still a
                // success response.
                assetsCountList.postValue(new GenericResponse<>(result));
            }
        });
    }

    /**
     * This method is public, so it can also be called on its own: it logs in and retries the count
     * once, whatever the earlier error was.
     */
    public void getAssetsCountNeedLogin() {
        User user = FdmApplication.getInstance().getCurrentUser();
        // With no stored user, user number or password, no login is tried and NotYetLogin is
        // posted to the count holder.
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            assetsCountList.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // 登录失败，返回错误
                    assetsCountList.postValue(new GenericResponse<>(status));
                    return;
                }

                // 登录成功，重试请求
                getAssetsCount(true);
            }
        });
    }

    /**
     * The paging and filter values stay strings here and are passed through unchanged.
     */
    public void getAssetsDetail(String page, String size, String warehouseNo, String deviceType) {
        getAssetsDetail(page, size, warehouseNo, deviceType, false);
    }

    /**
     * Uses the same single-retry scheme as the count request. The four query values are captured
     * by the callbacks, so the retry repeats exactly the same page query.
     */
    private void getAssetsDetail(String page, String size, String warehouseNo, String deviceType, boolean retried) {
        StatisticRepository.getInstance().getWarehouseAssetDetail(page, size, warehouseNo, deviceType, new AsyncDataCallback<InventoryDetailResponse>() {
            @Override
            public void onPostExecute(InventoryDetailResponse result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    if (!retried && status.description != null && (status.description.contains("AMI-00001") ||
                            status.description.contains("AMI-00013"))) {
                        getAssetsDetailNeedLogin(page, size, warehouseNo, deviceType);
                    } else {
                        // This branch is reached for any other failure and for a second failure
                        // after the retry.
                        assetsDetailList.postValue(new GenericResponse<>(status));
                    }
                    return;
                }
                assetsDetailList.postValue(new GenericResponse<>(result));
            }
        });
    }

    /**
     * The detail counterpart of getAssetsCountNeedLogin. Its failures post only to the detail
     * holder and leave the count holder as it was.
     */
    public void getAssetsDetailNeedLogin(String page, String size, String warehouseNo, String deviceType) {
        // 使用保存的用户名和密码重新登录
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            // The missing-credential check matches the one on the count path but posts to the
            // detail holder.
            assetsDetailList.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // 登录失败，返回错误
                    assetsDetailList.postValue(new GenericResponse<>(status));
                    return;
                }

                // 登录成功，重试请求
                getAssetsDetail(page, size, warehouseNo, deviceType, true);
            }
        });
    }
}
