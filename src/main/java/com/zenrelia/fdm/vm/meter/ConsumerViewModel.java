/*
 * Handles consumer search, consumer creation and lookups of organizations at three levels, each
 * through its own LiveData of responses. Search and create pass their inputs to the consumer
 * repository and post either the result or the repository's own status. The three organization
 * lookups instead replace any failure status with DBError, so observers of those lists never see
 * the original error. The top-level lookup takes only a level, while the branch and sub-branch
 * lookups also take a parent id. Nothing here makes the calls run in a particular order.
 */
package com.zenrelia.fdm.vm.meter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.Organization;
import com.zenrelia.fdm.model.net.AddConsumerInfo;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.ConsumerRepository;
import com.zenrelia.fdm.repository.OrganizationRepository;

import java.util.List;

public class ConsumerViewModel extends ViewModel {

    /**
     * Holds only the latest search result. Each search replaces the previous page instead of
     * adding to it.
     */
    private MutableLiveData<GenericResponse<List<Consumer>>> consumerList = new MutableLiveData<>();
    /**
     * Holds the outcome of the last create call. The Integer is passed on from the repository as
     * it is.
     */
    private MutableLiveData<GenericResponse<Integer>> createStatus = new MutableLiveData<>();

    /**
     * One holder per organization level, so the lists for different levels do not overwrite each
     * other.
     */
    private MutableLiveData<GenericResponse<List<Organization>>> poNameList = new MutableLiveData<>();
    private MutableLiveData<GenericResponse<List<Organization>>> branchOfficeList = new MutableLiveData<>();
    private MutableLiveData<GenericResponse<List<Organization>>> subBranchList = new MutableLiveData<>();

    public LiveData<GenericResponse<List<Consumer>>> getConsumerList() {
        return consumerList;
    }

    public LiveData<GenericResponse<Integer>> getCreateStatus() {
        return createStatus;
    }

    public LiveData<GenericResponse<List<Organization>>> getPoNameList() {
        return poNameList;
    }

    public LiveData<GenericResponse<List<Organization>>> getBranchOfficeList() {
        return branchOfficeList;
    }

    public LiveData<GenericResponse<List<Organization>>> getSubBranchList() {
        return subBranchList;
    }

    /**
     * filter must not be null. Its keyword, orgNo and paging fields are passed as they are, so an
     * unset keyword reaches the repository as null, and an untouched filter asks for page 1 with
     * 100 rows.
     */
    public void searchConsumer(ConsumerFilter filter) {
        ConsumerRepository.getInstance().searchConsumer(filter.keyword, filter.orgNo, filter.pageNum, filter.pageSize,
                new AsyncDataCallback<List<Consumer>>() {
                    @Override
                    public void onPostExecute(List<Consumer> result, Status status) {
                        // A failed search posts its original status, as addConsumer does.
                        if (status.errorCode != ErrorCode.Success) {
                            consumerList.postValue(new GenericResponse<>(status));
                            return;
                        }
                        consumerList.postValue(new GenericResponse<>(result));
                    }
                });
    }

    /**
     * The request object goes to the repository as it is; nothing is checked here.
     */
    public void addConsumer(AddConsumerInfo addConsumerInfo) {
        ConsumerRepository.getInstance().addConsumer(addConsumerInfo, new AsyncDataCallback<Integer>() {
            @Override
            public void onPostExecute(Integer result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    createStatus.postValue(new GenericResponse<>(status));
                    return;
                }
                createStatus.postValue(new GenericResponse<>(result));
            }
        });
    }

    /**
     * level is passed through unchanged; the caller decides which value means the top level.
     */
    public void selectPoNameList(int level) {
        OrganizationRepository.getInstance().listPoName(level, new AsyncDataCallback<List<Organization>>() {
            @Override
            public void onPostExecute(List<Organization> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // Any failure is reported as DBError, whatever status the repository returned.
                    poNameList.postValue(new GenericResponse<>(new Status(ErrorCode.DBError)));
                } else {
                    poNameList.postValue(new GenericResponse<>(result));
                }
            }
        });
    }

    /**
     * parentId selects whose branch offices are listed. Failures are turned into DBError just as
     * for the top level.
     */
    public void selectBranchOfficeList(int level, String parentId) {
        OrganizationRepository.getInstance().listBranchOffice(level, parentId, new AsyncDataCallback<List<Organization>>() {
            @Override
            public void onPostExecute(List<Organization> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    branchOfficeList.postValue(new GenericResponse<>(new Status(ErrorCode.DBError)));
                } else {
                    branchOfficeList.postValue(new GenericResponse<>(result));
                }
            }
        });
    }

    /**
     * The same pattern one level further down: results go to their own holder, and a failure
     * becomes DBError.
     */
    public void selectSubBranchList(int level, String parentId) {
        OrganizationRepository.getInstance().listSubBranch(level, parentId, new AsyncDataCallback<List<Organization>>() {
            @Override
            public void onPostExecute(List<Organization> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    subBranchList.postValue(new GenericResponse<>(new Status(ErrorCode.DBError)));
                } else {
                    subBranchList.postValue(new GenericResponse<>(result));
                }
            }
        });
    }
}
