/*
 * Loads survey and installation statistics for a date range and publishes them, or the failing
 * status, through one LiveData of responses. Each query first logs in again with the stored user
 * number and password, and only then asks the statistic repository. A missing credential or a
 * failed login posts a status, and then no query is sent.
 */
package com.zenrelia.fdm.vm.meter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.StatisticRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.List;

public class StatisticsViewModel extends ViewModel {

    /**
     * A single holder carries either the list or a Status inside a GenericResponse.
     */
    private MutableLiveData<GenericResponse<List<StatisticData>>> statisticDataList = new MutableLiveData<>();

    public LiveData<GenericResponse<List<StatisticData>>> getStatisticDataList() {
        return statisticDataList;
    }

    /**
     * Posting null clears the last response; observers must handle the null value.
     */
    public void clearStatisticData() {
        statisticDataList.postValue(null);
    }

    /**
     * startDate and endDate are passed to the repository unchanged; the caller sets their format.
     */
    public void selectStatisticData(String startDate, String endDate) {
        User user = FdmApplication.getInstance().getCurrentUser();
        // With no stored user, user number or password, NotYetLogin is posted and no login is
        // tried.
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            statisticDataList.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // 登录失败，返回错误
                    statisticDataList.postValue(new GenericResponse<>(status));
                    return;
                }

                // The query starts inside the login callback, so it only runs after the login has
                // succeeded. The query's own failure status is posted as it is, without a retry.
                StatisticRepository.getInstance().getStatisticData(startDate, endDate, new AsyncDataCallback<List<StatisticData>>() {
                    @Override
                    public void onPostExecute(List<StatisticData> result, Status status) {
                        if (status.errorCode != ErrorCode.Success) {
                            statisticDataList.postValue(new GenericResponse<>(status));
                        } else {
                            statisticDataList.postValue(new GenericResponse<>(result));
                        }
                    }
                });
            }
        });
    }
}
