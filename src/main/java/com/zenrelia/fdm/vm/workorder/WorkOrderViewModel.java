/*
 * Holds the work order screens' state as LiveData streams and fills them from asynchronous
 * repository calls. Each public action reads the current user from FdmApplication, calls
 * WorkOrderRepository or UserRepository with a callback, and publishes the outcome with postValue.
 * Because postValue is used, callbacks may run on any thread, and an observer may see only the
 * latest of several quick posts to one stream. Survey, installation and DCU installation orders
 * each have their own list stream and update-status stream. syncWorkOrder chains downloads and
 * uploads one after another and reports a single Status. Several lookups log in again and repeat
 * themselves when a failure carries HttpFailed or one of two fixed markers in its description.
 */
package com.zenrelia.fdm.vm.workorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.TransformerResponse;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.AsyncCallback;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.repository.WorkOrderRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.List;

public class WorkOrderViewModel extends ViewModel {

    /**
     * Both searchWorkOrderSurvey and searchWorkOrder write this stream. Whichever callback posts
     * last wins, so an observer cannot tell which search produced the list it receives.
     */
    private MutableLiveData<GenericResponse<List<WorkOrderSurvey>>> workOrderSurveyList;
    /**
     * The paged search, the unpaged search and searchWorkOrder all post here. A later result
     * replaces the earlier list rather than appending to it, so paging has to be accumulated by
     * the observer.
     */
    private MutableLiveData<GenericResponse<List<WorkOrderInstallation>>> workOrderInstallationList;
    /**
     * Filled by the paged and unpaged DCU searches and by the last step of searchWorkOrder, with
     * the same replace-not-append behaviour as the installation list.
     */
    private MutableLiveData<GenericResponse<List<WorkOrderInstallationDCU>>> workOrderInstallationDCUList;
    /**
     * Carries either the latest survey for one consumer number or a failure Status. The failure
     * can be NotYetLogin, a login failure or a lookup failure.
     */
    private MutableLiveData<GenericResponse<WorkOrderSurvey>> lastWorkOrderSurvey;
    private MutableLiveData<GenericResponse<Status>> updateSurveyStatus;
    private MutableLiveData<GenericResponse<Status>> updateInstallationStatus;
    private MutableLiveData<GenericResponse<Status>> updateInstallationDCUStatus;
    /**
     * Holds a plain Status rather than a GenericResponse. Every branch of a sync run ends by
     * posting exactly one value here, either directly or through the login-and-restart path: the
     * first failure met, or the outcome of the final DCU upload.
     */
    private MutableLiveData<Status> syncWorkOrderStatus;
    /**
     * Set only when an insert succeeds. A failed insert leaves the id from an earlier insert in
     * place, so observers should also check updateInstallationStatus.
     */
    private MutableLiveData<GenericResponse<Integer>> lastInsertId;
    /**
     * Written by searchMeterOtherInfo and its login retry. A successful seal lookup is posted here
     * before the materials request is sent.
     */
    private MutableLiveData<GenericResponse<MeterSealDetail>> meterSealDetail;
    /**
     * Fed by two paths: the materials step that follows a successful seal lookup, and
     * searchMeterMaterialsInfo with its login retry.
     */
    private MutableLiveData<GenericResponse<List<MaterialDetail>>> materialsListStatus;
    private MutableLiveData<GenericResponse<LaborDetail>> laborDetailStatus;
    private MutableLiveData<GenericResponse<TransformerResponse>> getTransformersStatus;

    /**
     * These three are instance constants. They are the status argument of every get*WorkOrder
     * download in syncWorkOrder, and each order kind is fetched in the order reject, voided, new.
     */
    private final String NEW_WORK_ORDER = "05";
    private final String REJECT_WORK_ORDER = "03";
    private final String VOIDED_WORK_ORDER = "04";

    /**
     * Every stream is created empty here. This is why the getters never return null and a screen
     * can start observing before any search has run; until something is posted, observers receive
     * nothing.
     */
    public WorkOrderViewModel() {
        workOrderSurveyList = new MutableLiveData<>();
        workOrderInstallationList = new MutableLiveData<>();
        workOrderInstallationDCUList = new MutableLiveData<>();
        lastWorkOrderSurvey = new MutableLiveData<>();
        updateSurveyStatus = new MutableLiveData<>();
        updateInstallationStatus = new MutableLiveData<>();
        updateInstallationDCUStatus = new MutableLiveData<>();
        syncWorkOrderStatus = new MutableLiveData<>();
        lastInsertId = new MutableLiveData<>();
        meterSealDetail = new MutableLiveData<>();
        materialsListStatus = new MutableLiveData<>();
        laborDetailStatus = new MutableLiveData<>();
        getTransformersStatus = new MutableLiveData<>();
    }

    /**
     * Each getter hands out the stream as read-only LiveData, so only this class can post to it.
     * The same instance is returned for the life of the ViewModel.
     */
    public LiveData<GenericResponse<List<WorkOrderSurvey>>> getWorkOrderSurveyList() {
        return workOrderSurveyList;
    }

    public LiveData<GenericResponse<List<WorkOrderInstallation>>> getWorkOrderInstallationList() {
        return workOrderInstallationList;
    }

    public LiveData<GenericResponse<List<WorkOrderInstallationDCU>>> getWorkOrderInstallationDCUList() {
        return workOrderInstallationDCUList;
    }

    public LiveData<GenericResponse<WorkOrderSurvey>> getLastWorkOrderSurvey() {
        return lastWorkOrderSurvey;
    }

    public LiveData<Status> getSyncWorkOrderStatus() {
        return syncWorkOrderStatus;
    }

    public LiveData<GenericResponse<Status>> getUpdateSurveyStatus() {
        return updateSurveyStatus;
    }

    public LiveData<GenericResponse<Status>> getUpdateInstallationStatus() {
        return updateInstallationStatus;
    }

    public LiveData<GenericResponse<Status>> getUpdateInstallationDCUStatus() {
        return updateInstallationDCUStatus;
    }

    public LiveData<GenericResponse<Integer>> getLastInsertId() {
        return lastInsertId;
    }

    public LiveData<GenericResponse<MeterSealDetail>> getMeterSealDetail() {
        return meterSealDetail;
    }

    public LiveData<GenericResponse<List<MaterialDetail>>> getMaterialsListStatus() {
        return materialsListStatus;
    }

    public LiveData<GenericResponse<LaborDetail>> getLaborDetailStatus() {
        return laborDetailStatus;
    }

    public LiveData<GenericResponse<TransformerResponse>> getGetTransformersStatus() {
        return getTransformersStatus;
    }

    /**
     * The search is paged using filter.pageNum and filter.pageSize. The account is null when
     * nobody is logged in, and the search still runs with that null account rather than reporting
     * NotYetLogin.
     */
    public void searchWorkOrderSurvey(WorkOrderFilter filter) {
        // Example: a filter whose status is WorkOrderStatus.ALL sends null. Any other status sends
        // the value of its getCode().
        String statusCode = (filter.status == WorkOrderStatus.ALL) ? null : filter.status.getCode();
        User user = FdmApplication.getInstance().getCurrentUser();
        String account = (user != null) ? user.userNo : null;

        WorkOrderRepository.getInstance().searchWorkOrderSurvey(filter.keyword, statusCode, account, filter.pageNum, filter.pageSize, new AsyncDataCallback<List<WorkOrderSurvey>>() {
            @Override
            public void onPostExecute(List<WorkOrderSurvey> list, Status status) {
                // On failure nothing is posted. The observer keeps the list it had and gets no
                // error, so failed searches are silent on this stream.
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }

                workOrderSurveyList.postValue(new GenericResponse<>(list));
            }
        });
    }

    /**
     * Same pattern as the survey search, with orgName and transformerNo added to the filter. The
     * result lands in the stream that the unpaged search also uses.
     */
    public void searchWorkOrderInstallation(WorkOrderFilter filter) {
        String statusCode = (filter.status == WorkOrderStatus.ALL) ? null : filter.status.getCode();
        User user = FdmApplication.getInstance().getCurrentUser();
        String account = (user != null) ? user.userNo : null;

        WorkOrderRepository.getInstance().searchWorkOrderInstallation(filter.keyword, filter.orgName, filter.transformerNo, statusCode, account, filter.pageNum, filter.pageSize, new AsyncDataCallback<List<WorkOrderInstallation>>() {
            @Override
            public void onPostExecute(List<WorkOrderInstallation> list, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }

                workOrderInstallationList.postValue(new GenericResponse<>(list));
            }
        });
    }

    /**
     * The unpaged variant: pageNum and pageSize are ignored. The full result overwrites whatever
     * page was posted before.
     */
    public void searchAllWorkOrderInstallation(WorkOrderFilter filter) {
        String statusCode = (filter.status == WorkOrderStatus.ALL) ? null : filter.status.getCode();
        User user = FdmApplication.getInstance().getCurrentUser();
        String account = (user != null) ? user.userNo : null;

        WorkOrderRepository.getInstance().searchAllWorkOrderInstallation(filter.keyword, filter.orgName, filter.transformerNo, statusCode, account, new AsyncDataCallback<List<WorkOrderInstallation>>() {
            @Override
            public void onPostExecute(List<WorkOrderInstallation> list, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }

                workOrderInstallationList.postValue(new GenericResponse<>(list));
            }
        });
    }

    /**
     * Paged DCU search. Unlike the installation searches, it passes no orgName or transformerNo.
     */
    public void searchWorkOrderInstallationDCU(WorkOrderFilter filter) {
        String statusCode = (filter.status == WorkOrderStatus.ALL) ? null : filter.status.getCode();
        User user = FdmApplication.getInstance().getCurrentUser();
        String account = (user != null) ? user.userNo : null;

        WorkOrderRepository.getInstance().searchWorkOrderInstallationDCU(filter.keyword, statusCode, account, filter.pageNum, filter.pageSize, new AsyncDataCallback<List<WorkOrderInstallationDCU>>() {
            @Override
            public void onPostExecute(List<WorkOrderInstallationDCU> list, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }

                workOrderInstallationDCUList.postValue(new GenericResponse<>(list));
            }
        });
    }

    /**
     * Unpaged DCU search. It posts to the same stream as the paged one, and failures are dropped
     * without a post.
     */
    public void searchAllWorkOrderInstallationDCU(WorkOrderFilter filter) {
        String statusCode = (filter.status == WorkOrderStatus.ALL) ? null : filter.status.getCode();
        User user = FdmApplication.getInstance().getCurrentUser();
        String account = (user != null) ? user.userNo : null;

        WorkOrderRepository.getInstance().searchAllWorkOrderInstallationDCU(filter.keyword, statusCode, account, new AsyncDataCallback<List<WorkOrderInstallationDCU>>() {
            @Override
            public void onPostExecute(List<WorkOrderInstallationDCU> list, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }

                workOrderInstallationDCUList.postValue(new GenericResponse<>(list));
            }
        });
    }

    /**
     * Refreshes all three list streams in a fixed order: surveys first (paged), then all
     * installations, then all DCU installations. Each request is sent only after the previous one
     * succeeds. A failure stops the chain silently, leaving that stream and the ones after it
     * unchanged.
     */
    public void searchWorkOrder(WorkOrderFilter filter) {
        String statusCode = (filter.status == WorkOrderStatus.ALL) ? null : filter.status.getCode();
        User user = FdmApplication.getInstance().getCurrentUser();
        String account = (user != null) ? user.userNo : null;

        WorkOrderRepository.getInstance().searchWorkOrderSurvey(filter.keyword, statusCode, account, filter.pageNum, filter.pageSize, new AsyncDataCallback<List<WorkOrderSurvey>>() {
            @Override
            public void onPostExecute(List<WorkOrderSurvey> list, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    return;
                }

                workOrderSurveyList.postValue(new GenericResponse<>(list));

                // statusCode, account and the filter are captured from the enclosing method, so
                // all three searches run with the same criteria. Paging applies only to the survey
                // request above.
                WorkOrderRepository.getInstance().searchAllWorkOrderInstallation(filter.keyword, filter.orgName, filter.transformerNo, statusCode, account, new AsyncDataCallback<List<WorkOrderInstallation>>() {
                    @Override
                    public void onPostExecute(List<WorkOrderInstallation> list, Status status) {
                        if (status.errorCode != ErrorCode.Success) {
                            return;
                        }

                        workOrderInstallationList.postValue(new GenericResponse<>(list));

                        // Reached only when both earlier searches succeeded. Its failure, like
                        // theirs, posts nothing.
                        WorkOrderRepository.getInstance().searchAllWorkOrderInstallationDCU(filter.keyword, statusCode, account, new AsyncDataCallback<List<WorkOrderInstallationDCU>>() {
                            @Override
                            public void onPostExecute(List<WorkOrderInstallationDCU> list, Status status) {
                                if (status.errorCode != ErrorCode.Success) {
                                    return;
                                }

                                workOrderInstallationDCUList.postValue(new GenericResponse<>(list));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Unlike syncWorkOrder, this needs a stored password as well as userNo. If either is missing
     * or empty, NotYetLogin is the only value posted, and no network call is made.
     */
    public void syncWorkOrderNeedLogin() {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            syncWorkOrderStatus.postValue(new Status(ErrorCode.NotYetLogin));
            return;
        }

        // On a successful login, the sync restarts with retried set to true. If the first download
        // then fails again for a retryable reason, the failure is posted instead of looping back
        // here.
        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo userInfo, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    syncWorkOrderStatus.postValue(status);
                    return;
                }

                syncWorkOrder(true);
            }
        });
    }

    /**
     * Public entry point. It starts with retried set to false, so one login-and-restart is allowed
     * during the run.
     */
    public void syncWorkOrder() {
        syncWorkOrder(false);
    }

    /**
     * Each callback starts the next request only on success, so no two steps overlap. The order
     * is: survey downloads, survey upload, installation downloads, installation upload, DCU
     * downloads, DCU upload. The first failing step ends the run, and the steps after it are not
     * attempted.
     */
    private void syncWorkOrder(boolean retried) {
        User user = FdmApplication.getInstance().getCurrentUser();
        // A missing user gives a null account, which is passed to every step unchanged. The sync
        // is not stopped here for lack of a login.
        String account = (user == null) ? null : user.userNo;

        /* First of all, download reject, voided and new work order */
        WorkOrderRepository.getInstance().getSurveyWorkOrder(REJECT_WORK_ORDER, account, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // Only this first download retries, and only once per run. An HttpFailed code,
                    // or a description containing either of these two codes, sends the whole sync
                    // through syncWorkOrderNeedLogin, which logs in again and restarts from the
                    // rejected survey download. Every later step posts its failure without retrying.
                    if (!retried && (status.errorCode == ErrorCode.HttpFailed || (status.description != null
                            && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))))) {
                        // Log in again, then retry
                        syncWorkOrderNeedLogin();
                    } else
                        syncWorkOrderStatus.postValue(status);
                    return;
                }

                // Reached only after the reject download succeeded. From here on, any failure is
                // posted as it is, with no login retry.
                WorkOrderRepository.getInstance().getSurveyWorkOrder(VOIDED_WORK_ORDER, account, new AsyncCallback() {
                    @Override
                    public void onPostExecute(Status status) {
                        if (status.errorCode != ErrorCode.Success) {
                            syncWorkOrderStatus.postValue(status);
                            return;
                        }

                        // The new-order download runs last among the survey downloads. The survey
                        // upload waits for it to finish.
                        WorkOrderRepository.getInstance().getSurveyWorkOrder(NEW_WORK_ORDER, account, new AsyncCallback() {
                            @Override
                            public void onPostExecute(Status status) {
                                if (status.errorCode != ErrorCode.Success) {
                                    syncWorkOrderStatus.postValue(status);
                                    return;
                                }
                                /* step 2: submit the work order survey which is finished from app */
                                WorkOrderRepository.getInstance().submitSurveyWorkOrder(account, new AsyncCallback() {
                                    @Override
                                    public void onPostExecute(Status status) {
                                        // A failed survey upload ends the run before any
                                        // installation order is downloaded.
                                        if (status.errorCode != ErrorCode.Success) {
                                            syncWorkOrderStatus.postValue(status);
                                            return;
                                        }

                                        /* step 3: download the reject(03), voided(04) and new(05) work order installation one by one */
                                        WorkOrderRepository.getInstance().getInstallationWorkOrder(REJECT_WORK_ORDER, account, new AsyncCallback() {
                                            @Override
                                            public void onPostExecute(Status status) {
                                                // From this step on, failures also skip the later
                                                // DCU steps, whose local data stays as it was.
                                                if (status.errorCode != ErrorCode.Success) {
                                                    syncWorkOrderStatus.postValue(status);
                                                    return;
                                                }

                                                WorkOrderRepository.getInstance().getInstallationWorkOrder(VOIDED_WORK_ORDER, account, new AsyncCallback() {
                                                    @Override
                                                    public void onPostExecute(Status status) {
                                                        if (status.errorCode != ErrorCode.Success) {
                                                            syncWorkOrderStatus.postValue(status);
                                                            return;
                                                        }

                                                        WorkOrderRepository.getInstance().getInstallationWorkOrder(NEW_WORK_ORDER, account, new AsyncCallback() {
                                                            @Override
                                                            public void onPostExecute(Status status) {
                                                                if (status.errorCode != ErrorCode.Success) {
                                                                    syncWorkOrderStatus.postValue(status);
                                                                    return;
                                                                }

                                                                /* step 4: submit the work order installation which is finished from app */
                                                                WorkOrderRepository.getInstance().submitInstallationWorkOrder(account, new AsyncCallback() {
                                                                    @Override
                                                                    public void onPostExecute(Status status) {
                                                                        // A failed installation upload posts its Status, and
                                                                        // no DCU order is downloaded or uploaded in this
                                                                        // run.
                                                                        if (status.errorCode != ErrorCode.Success) {
                                                                            syncWorkOrderStatus.postValue(status);
                                                                            return;
                                                                        }

                                                                        /* step 5: download the reject(03), voided(04) and new(05) work order DCU installation one by one */
                                                                        WorkOrderRepository.getInstance().getDCUInstallationWorkOrder(REJECT_WORK_ORDER, account, new AsyncCallback() {
                                                                            @Override
                                                                            public void onPostExecute(Status status) {
                                                                                // The DCU downloads follow the same reject, voided,
                                                                                // new order as the two groups above.
                                                                                if (status.errorCode != ErrorCode.Success) {
                                                                                    syncWorkOrderStatus.postValue(status);
                                                                                    return;
                                                                                }

                                                                                WorkOrderRepository.getInstance().getDCUInstallationWorkOrder(VOIDED_WORK_ORDER, account, new AsyncCallback() {
                                                                                    @Override
                                                                                    public void onPostExecute(Status status) {
                                                                                        if (status.errorCode != ErrorCode.Success) {
                                                                                            syncWorkOrderStatus.postValue(status);
                                                                                            return;
                                                                                        }

                                                                                        WorkOrderRepository.getInstance().getDCUInstallationWorkOrder(NEW_WORK_ORDER, account, new AsyncCallback() {
                                                                                            @Override
                                                                                            public void onPostExecute(Status status) {
                                                                                                if (status.errorCode != ErrorCode.Success) {
                                                                                                    syncWorkOrderStatus.postValue(status);
                                                                                                    return;
                                                                                                }

                                                                                                /* step 6: submit the work order DCU installation which is finished from app */
                                                                                                WorkOrderRepository.getInstance().submitDCUInstallationWorkOrder(account, new AsyncCallback() {
                                                                                                    @Override
                                                                                                    public void onPostExecute(Status status) {
                                                                                                        // The last step posts its Status on success and on
                                                                                                        // failure alike. A run where every step succeeded
                                                                                                        // therefore ends with this upload's status.
                                                                                                        syncWorkOrderStatus.postValue(status);
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Posts null, so observers of syncWorkOrderStatus must treat null as "no result" rather than
     * dereferencing it.
     */
    public void clearSyncWorkOrderStatus() {
        syncWorkOrderStatus.postValue(null);
    }

    /**
     * Resets the transformers stream to null; observers must handle the null.
     */
    public void clearGetTransformersStatus() {
        getTransformersStatus.postValue(null);
    }

    /**
     * Resets only the seal stream. Materials fetched alongside a seal lookup stay in
     * materialsListStatus until clearGetMaterialsDetail is called.
     */
    public void clearGetMeterSealDetail() {
        meterSealDetail.postValue(null);
    }

    /**
     * Resets the materials stream to null. This also clears the list that followed a seal lookup.
     */
    public void clearGetMaterialsDetail() {
        materialsListStatus.postValue(null);
    }

    /**
     * Posts null to laborDetailStatus. No method shown here posts a non-null value to that stream.
     */
    public void clearGetLaborDetail() {
        laborDetailStatus.postValue(null);
    }

    /**
     * Only userNo is checked here, not the password, and no login is attempted. Whatever Status
     * the repository reports, success or failure, is wrapped and posted.
     */
    public void updateSurveyWorkOrder(WorkOrderSurvey workOrderSurvey) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            updateSurveyStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().updateSurveyWorkOrder(workOrderSurvey, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                updateSurveyStatus.postValue(new GenericResponse<>(status));
            }
        });
    }

    /**
     * Same check and pass-through as the survey update. The result goes to
     * updateInstallationStatus.
     */
    public void updateInstallationWorkOrder(WorkOrderInstallation workOrderInstallation) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            updateInstallationStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().updateInstallationWorkOrder(workOrderInstallation, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                updateInstallationStatus.postValue(new GenericResponse<>(status));
            }
        });
    }

    /**
     * Saves an order created on the phone. Its new row id is posted to lastInsertId before the
     * status, so the screen knows it before the save is reported.
     */
    public void insertInstallationWorkOrder(WorkOrderInstallation workOrderInstallation) {
        // A missing login is reported on updateInstallationStatus, the stream
        // updateInstallationWorkOrder also uses. An observer of that stream alone cannot tell an
        // insert outcome from an update outcome.
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            updateInstallationStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().insertInstallationWorkOrder(workOrderInstallation, new AsyncDataCallback<Integer>() {
            @Override
            public void onPostExecute(Integer id, Status status) {
                // The id is posted only on success. On failure, lastInsertId keeps its old value,
                // and only the status below changes.
                if (status.errorCode == ErrorCode.Success) {
                    lastInsertId.postValue(new GenericResponse<>(id));
                }
                updateInstallationStatus.postValue(new GenericResponse<>(status));
            }
        });
    }

    /**
     * Same check and pass-through as the other updates, but on the DCU stream.
     */
    public void updateDCUInstallationWorkOrder(WorkOrderInstallationDCU workOrderInstallationDCU) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            updateInstallationDCUStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().updateDCUInstallationWorkOrder(workOrderInstallationDCU, new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                updateInstallationDCUStatus.postValue(new GenericResponse<>(status));
            }
        });
    }

    /**
     * This lookup always logs in before it runs, even if a session may already exist. Both the
     * stored userNo and password are therefore required, and missing either posts NotYetLogin.
     */
    public void searchLastSurveyInfo(String consNo) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            lastWorkOrderSurvey.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        // A login failure is posted as the result of the lookup, and the survey request is never
        // sent.
        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo userInfo, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    lastWorkOrderSurvey.postValue(new GenericResponse<>(status));
                    return;
                }

                // consNo is passed through unchanged. The data or the failure Status of this call
                // is the final value posted for the lookup.
                WorkOrderRepository.getInstance().getLatestSurveyWorkOrder(consNo, new AsyncDataCallback<WorkOrderSurvey>() {
                    @Override
                    public void onPostExecute(WorkOrderSurvey workOrderSurvey, Status status) {
                        if (status.errorCode != ErrorCode.Success) {
                            lastWorkOrderSurvey.postValue(new GenericResponse<>(status));
                            return;
                        }

                        lastWorkOrderSurvey.postValue(new GenericResponse<>(workOrderSurvey));
                    }
                });
            }
        });
    }

    /**
     * Public entry point. It starts with retried set to false, so one login-and-retry is allowed.
     */
    public void searchMeterOtherInfo(String deviceNo, String type) {
        searchMeterOtherInfo(deviceNo, type, false);
    }

    /**
     * Only userNo is checked here. The password is needed only if the login retry path is taken,
     * where its absence posts NotYetLogin to the same stream.
     */
    private void searchMeterOtherInfo(String deviceNo, String type, boolean retried) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            meterSealDetail.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().getMeterSealInfo(deviceNo, type, new AsyncDataCallback<MeterSealDetail>() {
            @Override
            public void onPostExecute(MeterSealDetail meterSealDetail, Status status) {
                // Example: on the first attempt, a failure whose description contains either code
                // triggers a login and a rerun with retried set to true. If that rerun fails the
                // same way, the failure is posted.
                if (status.errorCode != ErrorCode.Success) {
                    // Same retry rule as the first survey download in syncWorkOrder: HttpFailed,
                    // or either code in the description, triggers a fresh login once.
                    if (!retried && (status.errorCode == ErrorCode.HttpFailed || (status.description != null
                            && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013"))))) {
                        // Log in again, then retry
                        searchMeterOtherInfoNeedLogin(deviceNo, type);
                    } else {
                        // WorkOrderViewModel.this is needed because the callback parameter
                        // meterSealDetail shadows the field of the same name.
                        WorkOrderViewModel.this.meterSealDetail.postValue(new GenericResponse<>(status));
                    }
                    return;
                }
                // The seal result is published before materials are requested. A later materials
                // failure therefore never replaces a successful seal result.
                WorkOrderViewModel.this.meterSealDetail.postValue(new GenericResponse<>(meterSealDetail));

                // user is the one captured when this search began. The materials request uses its
                // userNo and orgNo, not deviceNo or type, and its failure is posted with no login
                // retry.
                WorkOrderRepository.getInstance().getMaterialsInfo(user.userNo, user.orgNo, new AsyncDataCallback<List<MaterialDetail>>() {
                    @Override
                    public void onPostExecute(List<MaterialDetail> materialDetails, Status status) {
                        if (status.errorCode != ErrorCode.Success) {
                            materialsListStatus.postValue(new GenericResponse<>(status));
                            return;
                        }
                        materialsListStatus.postValue(new GenericResponse<>(materialDetails));
                    }
                });
            }
        });
    }

    /**
     * Requires both userNo and password; otherwise NotYetLogin is posted to meterSealDetail. After
     * a successful login the full search runs again, and a further retryable failure is posted
     * rather than retried.
     */
    public void searchMeterOtherInfoNeedLogin(String deviceNo, String type) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            meterSealDetail.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        // A login failure is posted to meterSealDetail, so the seal observer sees why the retry
        // did not happen.
        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo userInfo, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    meterSealDetail.postValue(new GenericResponse<>(status));
                    return;
                }

                // Passing true makes any further retryable failure get posted instead of starting
                // another login.
                searchMeterOtherInfo(deviceNo, type, true);
            }
        });
    }

    /**
     * Needs only userNo up front. Its results go to the same stream that a successful seal lookup
     * also fills.
     */
    public void searchMeterMaterialsInfo() {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            materialsListStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().getMaterialsInfo(user.userNo, user.orgNo, new AsyncDataCallback<List<MaterialDetail>>() {
            @Override
            public void onPostExecute(List<MaterialDetail> materialDetails, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // HttpFailed, or a description containing either code, sends the request
                    // through searchMeterMaterialsInfoNeedLogin. Every other failure is posted as
                    // it is.
                    if (status.errorCode == ErrorCode.HttpFailed || (status.description != null
                            && (status.description.contains("AMI-00001") || status.description.contains("AMI-00013")))) {
                        // Log in again, then retry
                        searchMeterMaterialsInfoNeedLogin();
                    } else
                        materialsListStatus.postValue(new GenericResponse<>(status));
                    return;
                }
                materialsListStatus.postValue(new GenericResponse<>(materialDetails));
            }
        });
    }

    /**
     * Requires userNo and password. If the login fails, that Status is posted to
     * materialsListStatus; if it succeeds, the materials search runs again from the start.
     */
    public void searchMeterMaterialsInfoNeedLogin() {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            materialsListStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo userInfo, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    materialsListStatus.postValue(new GenericResponse<>(status));
                    return;
                }

                searchMeterMaterialsInfo();
            }
        });
    }

    /**
     * orgNo and transformerNo come from the caller, not from the user. The user is read only to
     * check that someone is logged in, and there is no login retry.
     */
    public void getTransformers(String orgNo, String transformerNo) {
        User user = FdmApplication.getInstance().getCurrentUser();
        if (user == null || !StringUtils.isNotEmpty(user.userNo)) {
            getTransformersStatus.postValue(new GenericResponse<>(new Status(ErrorCode.NotYetLogin)));
            return;
        }

        WorkOrderRepository.getInstance().getTransformers(orgNo, transformerNo, new AsyncDataCallback<TransformerResponse>() {
            @Override
            public void onPostExecute(TransformerResponse transformerResponse, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    getTransformersStatus.postValue(new GenericResponse<>(status));
                    return;
                }
                // A successful response replaces any earlier value until
                // clearGetTransformersStatus posts null.
                getTransformersStatus.postValue(new GenericResponse<>(transformerResponse));
            }
        });
    }
}
