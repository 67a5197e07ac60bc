/*
 * Fetches three lists of work-order counts for the current user and gives each its own LiveData.
 * Each trigger method reads the current user's number, asks the work-order repository for one kind
 * of count, and posts the returned list to the matching holder when the call succeeds. The three
 * requests are independent and may finish in any order. A failed request posts nothing, so
 * observers keep the last list they received.
 */
package com.zenrelia.fdm.vm.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.WorkOrderRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.List;

public class HomeViewModel extends ViewModel {

    /**
     * There is one holder per kind of count. Each holder is written only by its matching trigger
     * method and read through its getter.
     */
    private MutableLiveData<List<String>> surveyCountList = new MutableLiveData<>();
    private MutableLiveData<List<String>> installCountList = new MutableLiveData<>();
    private MutableLiveData<List<String>> installDCUCountList = new MutableLiveData<>();

    /**
     * Returns the mutable holder itself rather than a read-only LiveData, so callers can also post
     * into it.
     */
    public MutableLiveData<List<String>> getSurveyCountWorkOrderList() {
        return surveyCountList;
    }

    public MutableLiveData<List<String>> getInstallCountWorkOrderList() {
        return installCountList;
    }

    public MutableLiveData<List<String>> getInstallDCUCountWorkOrderList() {
        return installDCUCountList;
    }

    public void surveyCountWorkOrderList() {
        User user = FdmApplication.getInstance().getCurrentUser();
        // A missing user does not stop the request; the repository receives a null user number.
        String userNo = user == null ? null : user.userNo;

        WorkOrderRepository.getInstance().countSurveyWorkOrder(userNo, new AsyncDataCallback<List<String>>() {
            @Override
            public void onPostExecute(List<String> result, Status status) {
                // A failure returns without posting, so no error status reaches the observer,
                // unlike the other view models here.
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }
                // postValue can be called from the callback's thread and delivers the list on the
                // main thread.
                surveyCountList.postValue(result);
            }
        });
    }

    public void installCountWorkOrderList() {
        User user = FdmApplication.getInstance().getCurrentUser();
        String userNo = user == null ? null : user.userNo;
        WorkOrderRepository.getInstance().countInstallWorkOrder(userNo, new AsyncDataCallback<List<String>>() {
            @Override
            public void onPostExecute(List<String> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }
                installCountList.postValue(result);
            }
        });
    }

    public void installDCUCountWorkOrderList() {
        User user = FdmApplication.getInstance().getCurrentUser();
        String userNo = user == null ? null : user.userNo;
        WorkOrderRepository.getInstance().countDCUInstallWorkOrder(userNo, new AsyncDataCallback<List<String>>() {
            @Override
            public void onPostExecute(List<String> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }
                installDCUCountList.postValue(result);
            }
        });
    }
}
