/*
 * Refreshes reference data from the repositories in a fixed chain and records the result in the
 * "lastUpdate" shared preferences. The manual and the automatic entry points run the same seven
 * repository updates. Each update starts only in the success branch of the previous update's
 * callback, so within a run the steps never overlap. The manual path first logs in again and
 * reports through the updateStatus LiveData. The automatic path reports nothing to observers and
 * only writes the auto_update_status flag. A complete run in either path stores true in that flag
 * and the current date and time under last_update_time.
 */
package com.zenrelia.fdm.vm.meter;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.common.DateHelper;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.repository.AsyncCallback;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.ConsumerRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.LaborRepository;
import com.zenrelia.fdm.repository.OrganizationRepository;
import com.zenrelia.fdm.repository.PictureDefineRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.Date;

public class InformationUpdateViewModel extends ViewModel {

    /**
     * sp is opened once when the view model is built. Its "lastUpdate" file holds the last success
     * time and the auto-update flag, and both entry points write to it.
     */
    private SharedPreferences sp = FdmApplication.getInstance().getSharedPreferences("lastUpdate",
            Context.MODE_PRIVATE);

    /**
     * Only the manual path posts here. It receives either the first failing status or the status
     * of the final successful step.
     */
    private MutableLiveData<Status> updateStatus = new MutableLiveData<>();

    public LiveData<Status> getUpdateStatus() {
        return updateStatus;
    }

    /**
     * Posts null so an old status is not delivered again to a new observer; observers therefore
     * receive null and must handle it.
     */
    public void clearUpdateStatus() {
        updateStatus.postValue(null);
    }

    /**
     * Manual update. It logs in with the stored credentials, then refreshes meter types, DCU
     * types, dict codes, picture definitions, labor info, the organization tree and the consumers
     * changed since the last update, one after another. The first failure
     * is posted and the later steps never run.
     */
    public void updateInformation() {
        User user = FdmApplication.getInstance().getCurrentUser();
        // With a missing user, user number or password, NotYetLogin is posted and no update step
        // starts.
        if (user == null || !StringUtils.isNotEmpty(user.userNo) || !StringUtils.isNotEmpty(user.password)) {
            updateStatus.postValue(new Status(ErrorCode.NotYetLogin));
            return;
        }

        // The login comes before any update, so no refresh step starts unless the login succeeded.
        UserRepository.getInstance().login(user.userNo, user.password, false, new AsyncDataCallback<UserInfo>() {
            @Override
            public void onPostExecute(UserInfo result, Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // 登录失败，返回错误
                    updateStatus.postValue(status);
                    return;
                }

                // Each step below sits in the success branch of the one above it. A failing step
                // posts its own status and the chain stops there. For example, a failure in
                // updateDictCode posts that status, and picture definitions, labor info,
                // organizations and consumers are not refreshed in this run.
                DictCodeRepository.getInstance().updateMeterType(new AsyncCallback() {
                    @Override
                    public void onPostExecute(Status status) {
                        if (status.errorCode != ErrorCode.Success) {
                            updateStatus.postValue(status);
                        } else {
                            DictCodeRepository.getInstance().updateDCUType(new AsyncCallback() {
                                @Override
                                public void onPostExecute(Status status) {
                                    if (status.errorCode != ErrorCode.Success) {
                                        updateStatus.postValue(status);
                                    } else {
                                        DictCodeRepository.getInstance().updateDictCode(new AsyncCallback() {
                                            @Override
                                            public void onPostExecute(Status status) {
                                                if (status.errorCode != ErrorCode.Success) {
                                                    updateStatus.postValue(status);
                                                } else {
                                                    PictureDefineRepository.getInstance().updatePictureDefine(new AsyncCallback() {
                                                        @Override
                                                        public void onPostExecute(Status status) {
                                                            if (status.errorCode != ErrorCode.Success) {
                                                                updateStatus.postValue(status);
                                                            } else {
                                                                // getLaborInfo is used here as an update step, and
                                                                // only its status is checked.
                                                                LaborRepository.getInstance().getLaborInfo(new AsyncCallback() {
                                                                    @Override
                                                                    public void onPostExecute(Status status) {
                                                                        if(status.errorCode != ErrorCode.Success){
                                                                            updateStatus.postValue(status);
                                                                        }else {
                                                                            OrganizationRepository.getInstance().updateOrganization(new AsyncCallback() {
                                                                                @Override
                                                                                public void onPostExecute(Status status) {
                                                                                    if (status.errorCode != ErrorCode.Success) {
                                                                                        updateStatus.postValue(status);
                                                                                    } else {
                                                                                        // Per the method's own comment, this is the consumer
                                                                                        // step, and it is always the last one to run.
                                                                                        ConsumerRepository.getInstance().updateConsumer(new AsyncCallback() {
                                                                                            @Override
                                                                                            public void onPostExecute(Status status) {
                                                                                                // When the consumer step fails, only its status is
                                                                                                // posted. Neither the flag nor the time is written,
                                                                                                // so the time of the last full success stays stored.
                                                                                                if (status.errorCode != ErrorCode.Success) {
                                                                                                    updateStatus.postValue(status);
                                                                                                    return;
                                                                                                }
                                                                                                // On success the last step's status is posted
                                                                                                // first, then the run is recorded.
                                                                                                updateStatus.postValue(status);
                                                                                                // A manual success also sets auto_update_status to
                                                                                                // true, the same as an automatic success. A manual
                                                                                                // failure leaves the flag as it was.
                                                                                                autoUpdateStatus(true);
                                                                                                Date date = new Date();
                                                                                                // The stored text uses DateHelper's format, so
                                                                                                // whatever reads last_update_time must parse it the
                                                                                                // same way.
                                                                                                String dateTime = DateHelper.dateTimeToString(date);
                                                                                                SharedPreferences.Editor editor = sp.edit();
                                                                                                editor.putString("last_update_time", dateTime);
                                                                                                // commit() writes synchronously on the callback's
                                                                                                // thread. Its boolean result is not checked.
                                                                                                editor.commit();
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs the same seven-step chain as updateInformation, but with no login and no LiveData post.
     * Each outcome goes only to the auto_update_status flag: a failure at any step stores false
     * and stops the chain, and only a full run stores true and a new time.
     */
    public void autoUpdateInformation() {
        // The chain starts right away with meter types, without checking for a stored user first.
        DictCodeRepository.getInstance().updateMeterType(new AsyncCallback() {
            @Override
            public void onPostExecute(Status status) {
                if (status.errorCode != ErrorCode.Success) {
                    // The failing status itself is dropped here; only false is recorded.
                    autoUpdateStatus(false);
                } else {
                    DictCodeRepository.getInstance().updateDCUType(new AsyncCallback() {
                        @Override
                        public void onPostExecute(Status status) {
                            if (status.errorCode != ErrorCode.Success) {
                                autoUpdateStatus(false);
                            } else {
                                DictCodeRepository.getInstance().updateDictCode(new AsyncCallback() {
                                    @Override
                                    public void onPostExecute(Status status) {
                                        if (status.errorCode != ErrorCode.Success) {
                                            autoUpdateStatus(false);
                                        } else {
                                            PictureDefineRepository.getInstance().updatePictureDefine(new AsyncCallback() {
                                                @Override
                                                public void onPostExecute(Status status) {
                                                    if (status.errorCode != ErrorCode.Success) {
                                                        autoUpdateStatus(false);
                                                    } else {
                                                        LaborRepository.getInstance().getLaborInfo(new AsyncCallback() {
                                                            @Override
                                                            public void onPostExecute(Status status) {
                                                                // As on the manual path, only the status of the
                                                                // labor step is checked.
                                                                if(status.errorCode != ErrorCode.Success){
                                                                    autoUpdateStatus(false);
                                                                }else {
                                                                    OrganizationRepository.getInstance().updateOrganization(new AsyncCallback() {
                                                                        @Override
                                                                        public void onPostExecute(Status status) {
                                                                            if (status.errorCode != ErrorCode.Success) {
                                                                                autoUpdateStatus(false);
                                                                            } else {
                                                                                ConsumerRepository.getInstance().updateConsumer(new AsyncCallback() {
                                                                                    @Override
                                                                                    public void onPostExecute(Status status) {
                                                                                        if (status.errorCode != ErrorCode.Success) {
                                                                                            // On failure, last_update_time is not touched, so it
                                                                                            // still shows the last full success.
                                                                                            autoUpdateStatus(false);
                                                                                            return;
                                                                                        }
                                                                                        // On success the flag is written before the time, in
                                                                                        // the same order as on the manual path.
                                                                                        autoUpdateStatus(true);
                                                                                        Date date = new Date();
                                                                                        String dateTime = DateHelper.dateTimeToString(date);
                                                                                        SharedPreferences.Editor editor = sp.edit();
                                                                                        editor.putString("last_update_time", dateTime);
                                                                                        editor.commit();
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Both entry points call this method. Each call overwrites the previous value under
     * auto_update_status and writes it with commit().
     */
    private void autoUpdateStatus(Boolean isSuccess) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("auto_update_status", isSuccess);
        editor.commit();
    }
}
