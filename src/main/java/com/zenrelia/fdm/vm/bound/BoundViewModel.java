/*
 * Screen state for bound work. Each public method starts a BoundRepository or UserRepository call,
 * and its callback posts the outcome into that operation's own MutableLiveData, either as a
 * GenericResponse holding data or an error status, or as a bare Status. Because postValue is used,
 * callbacks may run on any thread and observers get the value on the main thread. Most operations
 * check a failed status for the description codes AMI-00001 or AMI-00013 and then hand off to a
 * NeedLogin method, which logs in again with the stored user number and password and reruns the
 * operation.
 */
package com.zenrelia.fdm.vm.bound;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.BoundRequest;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.model.net.WarehouseResponse;
import com.zenrelia.fdm.repository.AsyncCallback;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.BoundRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.List;

public class BoundViewModel extends ViewModel {

    /**
     * Each field holds the last result of one kind of request; these four wrap either the data or
     * a failure Status in GenericResponse.
     */
    private MutableLiveData<GenericResponse<List<Bound>>> recordList = new MutableLiveData<>();
    private MutableLiveData<GenericResponse<BarCodeDetail>> barCodeDetail = new MutableLiveData<>();
    private MutableLiveData<GenericResponse<List<OtherAssetData>>> otherAssetDataList = new MutableLiveData<>();
    private MutableLiveData<GenericResponse<WarehouseResponse>> warehouseTreeStatus = new MutableLiveData<>();

    /**
     * These hold only a Status, since submit, create, delete and download return no data, and
     * success is posted here as well as failure.
     */
    private MutableLiveData<Status> submitBoundStatus = new MutableLiveData<>();
    private MutableLiveData<Status> createStatus = new MutableLiveData<>();
    private MutableLiveData<Status> deleteStatus = new MutableLiveData<>();
    private MutableLiveData<Status> downloadInboundStatus = new MutableLiveData<>();


    /**
     * The getters return the same MutableLiveData typed as LiveData, so only this class can set
     * values.
     */
    public LiveData<GenericResponse<List<Bound>>> getRecordList() { return this.recordList; }

    public LiveData<GenericResponse<BarCodeDetail>> getBarCodeDetail() { return this.barCodeDetail; }

    public LiveData<GenericResponse<List<OtherAssetData>>> getOtherAssetDataList() { return this.otherAssetDataList; }

    public LiveData<GenericResponse<WarehouseResponse>> getWarehouseTreeStatus() { return this.warehouseTreeStatus; }

    public LiveData<Status> getSubmitBoundStatus() { return this.submitBoundStatus; }

    public LiveData<Status> getCreateBoundStatus() { return this.createStatus; }

    public LiveData<Status> getDeleteBoundStatus() { return this.deleteStatus; }

    public LiveData<Status> getDownloadInboundStatus() { return this.downloadInboundStatus; }

    /**
     * Posting null resets the value, but observers are still called and receive null, so they have
     * to handle it.
     */
    public void clearBarCodeDetail() {
        barCodeDetail.postValue(null);
    }

    public void clearOtherAssetDataList() {
        otherAssetDataList.postValue(null);
    }

    public void clearSubmitBoundStatus() {
        submitBoundStatus.postValue(null);
    }

    public void clearWarehouseTreeStatus() {
        warehouseTreeStatus.postValue(null);
    }

    public void clearDownloadInboundStatus() {
        downloadInboundStatus.postValue(null);
    }

    public void clearDeleteStatus() {
        deleteStatus.postValue(null);
    }

    /**
     * Record search has no re-login step. The current user's number, or null when no user is
     * stored, is passed as the auth id, and any failure is posted as is.
     */
    public void searchRecord() {
        User current = FdmApplication.getInstance().getCurrentUser();
        String authId = current == null ? null : current.userNo;

        BoundRepository.getInstance().searchRecord(authId, new AsyncDataCallback<List<Bound>>() {
            @Override
            public void onPostExecute(List<Bound> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    recordList.postValue(new GenericResponse<List<Bound>>(status));
                } else {
                    recordList.postValue(new GenericResponse<List<Bound>>(result));
                }
            }
        });
    }

    /**
     * The varargs objects go unchanged to the repository and are kept for the retry, so a rerun
     * after re-login sends the same extra arguments.
     */
    public void selectBarCodeDetail(Context context, String boundType, String operateObject, String operateType, List<String> assetCodeList, Object... objects) {
        BoundRepository.getInstance().getBarCodeDetail(context, boundType, operateObject, operateType, assetCodeList, new AsyncDataCallback<BarCodeDetail>() {
            @Override
            public void onPostExecute(BarCodeDetail result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // Only a failure whose description contains one of these two codes leads to a
                    // re-login; a null description or any other text is posted directly.
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        selectBarCodeDetailNeedLogin(context, boundType, operateObject, operateType, assetCodeList, objects);
                    } else {
                        barCodeDetail.postValue(new GenericResponse<BarCodeDetail>(status));
                    }
                } else {
                    barCodeDetail.postValue(new GenericResponse<BarCodeDetail>(result));
                }
            }
        }, objects);
    }

    /**
     * Public entry with no extra objects; it forwards an empty array to the private overload.
     */
    public void selectBarCodeDetailNeedLogin(Context context, String boundType, String operateObject, String operateType, List<String> assetCodeList) {
        selectBarCodeDetailNeedLogin(context, boundType, operateObject, operateType, assetCodeList, new Object[0]);
    }

    /**
     * Re-login needs a stored user whose number and password are both non-empty; otherwise
     * NotYetLogin is posted. A successful login calls selectBarCodeDetail again, which can lead
     * back here if the same codes come back.
     */
    private void selectBarCodeDetailNeedLogin(Context context, String boundType, String operateObject, String operateType, List<String> assetCodeList, Object[] objects) {
        User current = FdmApplication.getInstance().getCurrentUser();
        if (current != null
                && StringUtils.isNotEmpty(current.userNo)
                && StringUtils.isNotEmpty(current.password)) {
            UserRepository.getInstance().login(current.userNo, current.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo result, Status status) {
                    // A failed login posts the login's own status in place of a lookup result.
                    if (status.errorCode != ErrorCode.Success) {
                        barCodeDetail.postValue(new GenericResponse<BarCodeDetail>(status));
                    } else {
                        selectBarCodeDetail(context, boundType, operateObject, operateType, assetCodeList, objects);
                    }
                }
            });
        } else {
            barCodeDetail.postValue(new GenericResponse<BarCodeDetail>(new Status(ErrorCode.NotYetLogin)));
        }
    }

    /**
     * Same session-code check and re-login path as the barcode lookup, but with no extra arguments
     * to carry.
     */
    public void searchOtherAssetData() {
        BoundRepository.getInstance().getOtherAssetInfo(new AsyncDataCallback<List<OtherAssetData>>() {
            @Override
            public void onPostExecute(List<OtherAssetData> result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        searchOtherAssetDataNeedLogin();
                    } else {
                        otherAssetDataList.postValue(new GenericResponse<List<OtherAssetData>>(status));
                    }
                } else {
                    otherAssetDataList.postValue(new GenericResponse<List<OtherAssetData>>(result));
                }
            }
        });
    }

    /**
     * Needs the same stored credentials; a successful login reruns searchOtherAssetData with
     * nothing else changed.
     */
    public void searchOtherAssetDataNeedLogin() {
        User current = FdmApplication.getInstance().getCurrentUser();
        if (current != null
                && StringUtils.isNotEmpty(current.userNo)
                && StringUtils.isNotEmpty(current.password)) {
            UserRepository.getInstance().login(current.userNo, current.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo result, Status status) {
                    if (status.errorCode != ErrorCode.Success) {
                        otherAssetDataList.postValue(new GenericResponse<List<OtherAssetData>>(status));
                    } else {
                        searchOtherAssetData();
                    }
                }
            });
        } else {
            otherAssetDataList.postValue(new GenericResponse<List<OtherAssetData>>(new Status(ErrorCode.NotYetLogin)));
        }
    }

    /**
     * Submit posts its status on success as well as on ordinary failure; only the two session
     * codes send the same request object to submitInBoundNeedLogin.
     */
    public void submitInBound(BoundRequest boundRequest) {
        BoundRepository.getInstance().submitBound(boundRequest, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        submitInBoundNeedLogin(boundRequest);
                    } else {
                        submitBoundStatus.postValue(status);
                    }
                } else {
                    submitBoundStatus.postValue(status);
                }
            }
        });
    }

    /**
     * On a successful login the same BoundRequest is sent again through submitInBound, and a
     * failed login posts its own status to submitBoundStatus.
     */
    public void submitInBoundNeedLogin(BoundRequest boundRequest) {
        User current = FdmApplication.getInstance().getCurrentUser();
        if (current != null
                && StringUtils.isNotEmpty(current.userNo)
                && StringUtils.isNotEmpty(current.password)) {
            UserRepository.getInstance().login(current.userNo, current.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo result, Status status) {
                    if (status.errorCode != ErrorCode.Success) {
                        submitBoundStatus.postValue(status);
                    } else {
                        submitInBound(boundRequest);
                    }
                }
            });
        } else {
            submitBoundStatus.postValue(new Status(ErrorCode.NotYetLogin));
        }
    }

    /**
     * Creation has no re-login path. The auth id is the current user's number or null, and
     * whatever status comes back is posted unchanged.
     */
    public void createBound(BoundRequest boundRequest, List<Asset> assetList, List<OtherAssetData> otherAssetDataList) {
        User current = FdmApplication.getInstance().getCurrentUser();
        String authId = current == null ? null : current.userNo;

        BoundRepository.getInstance().createBound(authId, boundRequest, assetList, otherAssetDataList, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                createStatus.postValue(status);
            }
        });
    }

    /**
     * Deletion follows the submit pattern: success and other failures post to deleteStatus, while
     * the session codes retry through deleteWorkOrderNeedLogin with the same Bound.
     */
    public void deleteWorkOrder(Bound bound) {
        BoundRepository.getInstance().deleteBound(bound, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        deleteWorkOrderNeedLogin(bound);
                    } else {
                        deleteStatus.postValue(status);
                    }
                } else {
                    deleteStatus.postValue(status);
                }
            }
        });
    }

    /**
     * Without stored credentials this posts NotYetLogin to deleteStatus and sends no delete
     * request.
     */
    public void deleteWorkOrderNeedLogin(Bound bound) {
        User current = FdmApplication.getInstance().getCurrentUser();
        if (current != null
                && StringUtils.isNotEmpty(current.userNo)
                && StringUtils.isNotEmpty(current.password)) {
            UserRepository.getInstance().login(current.userNo, current.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo result, Status status) {
                    if (status.errorCode != ErrorCode.Success) {
                        deleteStatus.postValue(status);
                    } else {
                        deleteWorkOrder(bound);
                    }
                }
            });
        } else {
            deleteStatus.postValue(new Status(ErrorCode.NotYetLogin));
        }
    }

    /**
     * Warehouse tree lookup, with the same session-code check and re-login path as the other data
     * queries.
     */
    public void selectWarehouseTree() {
        BoundRepository.getInstance().getWarehouseTree(new AsyncDataCallback<WarehouseResponse>() {
            @Override
            public void onPostExecute(WarehouseResponse result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    if (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))) {
                        selectWarehouseTreeNeedLogin();
                    } else {
                        warehouseTreeStatus.postValue(new GenericResponse<WarehouseResponse>(status));
                    }
                } else {
                    warehouseTreeStatus.postValue(new GenericResponse<WarehouseResponse>(result));
                }
            }
        });
    }

    public void selectWarehouseTreeNeedLogin() {
        User current = FdmApplication.getInstance().getCurrentUser();
        if (current != null
                && StringUtils.isNotEmpty(current.userNo)
                && StringUtils.isNotEmpty(current.password)) {
            UserRepository.getInstance().login(current.userNo, current.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo result, Status status) {
                    if (status.errorCode != ErrorCode.Success) {
                        warehouseTreeStatus.postValue(new GenericResponse<WarehouseResponse>(status));
                    } else {
                        selectWarehouseTree();
                    }
                }
            });
        } else {
            warehouseTreeStatus.postValue(new GenericResponse<WarehouseResponse>(new Status(ErrorCode.NotYetLogin)));
        }
    }

    /**
     * Public entry that allows one re-login round.
     */
    public void downloadInbound() {
        downloadInbound(true);
    }

    /**
     * The current user's warehouse number, or null, selects what to download. Here an HttpFailed
     * error also counts as a reason to log in again, but only while allowRelogin is true. The
     * rerun from downloadInboundNeedLogin passes false: for example, a first HttpFailed leads to a
     * login and a rerun, and a second HttpFailed is then posted instead of starting another login.
     */
    private void downloadInbound(boolean allowRelogin) {
        User current = FdmApplication.getInstance().getCurrentUser();
        String whId = current == null ? null : current.warehouseNo;
        BoundRepository.getInstance().downloadBound(whId, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    if (allowRelogin && (status.errorCode == ErrorCode.HttpFailed || (status.description != null && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))))) {
                        downloadInboundNeedLogin();
                    } else {
                        downloadInboundStatus.postValue(status);
                    }
                } else {
                    downloadInboundStatus.postValue(status);
                }
            }
        });
    }

    /**
     * On success downloadInbound runs once more, and its result is posted without another
     * re-login.
     */
    public void downloadInboundNeedLogin() {
        // Without stored credentials NotYetLogin is posted and no download is attempted.
        User current = FdmApplication.getInstance().getCurrentUser();
        if (current != null
                && StringUtils.isNotEmpty(current.userNo)
                && StringUtils.isNotEmpty(current.password)) {
            UserRepository.getInstance().login(current.userNo, current.password, false, new AsyncDataCallback<UserInfo>() {
                @Override
                public void onPostExecute(UserInfo result, Status status) {
                    if (status.errorCode != ErrorCode.Success) {
                        downloadInboundStatus.postValue(status);
                    } else {
                        downloadInbound(false);
                    }
                }
            });
        } else {
            downloadInboundStatus.postValue(new Status(ErrorCode.NotYetLogin));
        }
    }
}
