/*
 * Manages consumer records in the local database and syncs them with the cloud. Each public method
 * runs on a new single-thread executor and reports through a callback from that thread.
 * searchConsumer and getConsumerCount only read the database. addConsumer checks for a local
 * duplicate, registers the consumer in the cloud when it can, and then inserts it locally.
 * updateConsumer downloads changes page by page, deletes removed consumers and replaces the local
 * copies of the rest.
 */
package com.zenrelia.fdm.repository;

import android.content.Context;

import com.zenrelia.common.BeanUtils;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.Organization;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.AddConsumerInfo;
import com.zenrelia.fdm.model.net.AddConsumerInfoRequest;
import com.zenrelia.fdm.model.net.AddConsumerInfoResponse;
import com.zenrelia.fdm.model.net.ConsumerInfo;
import com.zenrelia.fdm.model.net.ConsumerInfoRequest;
import com.zenrelia.fdm.model.net.ConsumerInfoResponse;
import com.zenrelia.fdm.model.net.ConsumerStatus;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

public class ConsumerRepository {
    private final static String TAG = "ConsumerRepository";
    private static ConsumerRepository instance;
    /**
     * Shared CloudClient, used for the addConsumer post and the updateConsumer download.
     */
    private CloudClient client;

    private ConsumerRepository() {
        client = CloudClient.getInstance();
    }

    public static ConsumerRepository getInstance() {
        if (instance == null) {
            instance = new ConsumerRepository();
        }

        return instance;
    }

    /**
     * Passes the keyword, org number and paging straight to the DAO query, then returns the list
     * together with the status from GenericResponse.
     */
    public void searchConsumer(String keyword, String orgNo, final int pageNum, final int pageSize, final AsyncDataCallback<List<Consumer>> callback) {
        final String statement = keyword;
        final String organization = orgNo;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<Consumer> result = FdmDB.getInstance().consumerDao().getList(statement, organization, pageNum, pageSize);
                GenericResponse response = new GenericResponse<>(result);
                // GenericResponse is used raw, so data is cast back to the list type built above.
                callback.onPostExecute((List<Consumer>) response.data, response.status);
            }
        });
    }

    /**
     * The callback gets the new local row id with an empty Status, or null with Exist or
     * RespInvalid.
     */
    public void addConsumer(AddConsumerInfo addConsumerInfo, final AsyncDataCallback<Integer> callback) {
        final AddConsumerInfo data = addConsumerInfo;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Consumer consumer = new Consumer();
                    BeanUtils.copyNonNullFields(data, consumer);
                    // The duplicate check and the cloud registration both need all three keys. If
                    // any key is empty, the consumer is stored locally only, without a
                    // consumerInnerId from the server.
                    if (StringUtils.isNotEmpty(data.orgNo) && StringUtils.isNotEmpty(data.consumerNo) && StringUtils.isNotEmpty(data.consumerBillingId)) {
                        // A local row with the same org number, consumer number and billing id
                        // stops the add with Exist before any network call.
                        if (FdmDB.getInstance().consumerDao().getByOrgNoAndConsumerNo(data.orgNo, data.consumerNo, data.consumerBillingId) != null) {
                            callback.onPostExecute(null, new Status(ErrorCode.Exist));
                            return;
                        }
                        AddConsumerInfoRequest request = new AddConsumerInfoRequest();
                        BeanUtils.copyNonNullFields(data, request);
                        GenericCloudResponse response = client.post("archives/V1/customer/addConsumer", JsonHelper.toJson(request), AddConsumerInfoResponse.class);
                        // A missing response aborts without a local insert. A response that is not
                        // successful still lets the consumer be inserted locally, only without the
                        // server id.
                        if (response == null) {
                            callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                            return;
                        }
                        if (response.isSuccess()) {
                            // The server's id becomes consumerInnerId, which updateConsumer later
                            // uses to match and replace this row.
                            consumer.consumerInnerId = ((AddConsumerInfoResponse) response.result).id;
                        }
                    }

                    Integer id;
                    // The insert and the last-id read share a lock on this instance, so two
                    // addConsumer calls cannot interleave and read each other's id.
                    synchronized (ConsumerRepository.this) {
                        FdmDB.getInstance().consumerDao().insert(consumer);
                        id = FdmDB.getInstance().consumerDao().getLastInsertId();
                    }
                    callback.onPostExecute(id, new Status());
                } catch (IllegalAccessException e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Pages are processed in order from 1 up to pageCount. Any failure reports once and stops, and
     * pages stored before it stay stored. Success is reported only after the last page.
     */
    public void updateConsumer(final AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int page = 1;
                    int pageCount = 0;
                    do {
                        ConsumerInfoRequest request = new ConsumerInfoRequest();
                        // The start point is read from the "lastUpdate" preferences before every
                        // page. This method only reads that value and never writes it.
                        String lastUpdateTime = FdmApplication.getInstance().getSharedPreferences("lastUpdate", Context.MODE_PRIVATE).getString("last_update_time", null);
                        if (StringUtils.isNotEmpty(lastUpdateTime)) {
                            request.lastUpdateTime = lastUpdateTime;
                        } else {
                            request.lastUpdateTime = "";
                        }
                        request.page = page;
                        // The page size is fixed at 20000, and pageCount below divides by it.
                        request.size = 20000;
                        GenericCloudResponse response = client.get("archives/V1/customer/getConsumerInfo", request.encodeUrl(), ConsumerInfoResponse.class);
                        if (response == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            return;
                        }
                        if (!response.isSuccess()) {
                            // A retCode of "HttpFailed" maps to ErrorCode.HttpFailed. Any other
                            // failure becomes RespFailed with text such as E01(timeout), or just
                            // E01 when msg is empty.
                            if ("HttpFailed".equals(response.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                            } else {
                                callback.onPostExecute(new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                            }
                            return;
                        }

                        ConsumerInfoResponse result = (ConsumerInfoResponse) response.result;
                        // Integer division plus one: a count of 45000 gives 45000/20000 + 1 = 3
                        // pages. A count of 40000 also gives 3, so an exact multiple requests one
                        // more page.
                        pageCount = result.count / request.size + 1;

                        List<Consumer> list = new ArrayList<>();
                        List<ConsumerInfo> consumerList = result.content;
                        try {
                            // A null or empty content adds nothing, and the loop moves on to the
                            // next page.
                            if (consumerList != null && consumerList.size() > 0) {
                                for (ConsumerInfo info : consumerList) {
                                    Consumer consumer = new Consumer();
                                    BeanUtils.copyNonNullFields(info, consumer);
                                    // REMOVE records are removed locally by inner id and not
                                    // reinserted; others take orgName from the local organization
                                    // when found. A null status fails the whole sync with Error.
                                    if (info.status.equals(ConsumerStatus.REMOVE.getCode())) {
                                        FdmDB.getInstance().consumerDao().deleteByConsumerInnerId(info.consumerInnerId);
                                    } else {
                                        Organization organization = FdmDB.getInstance().organizationDao().getByOrgNo(info.orgNo);
                                        if (organization != null) {
                                            consumer.orgName = organization.orgName;
                                        }
                                        list.add(consumer);
                                    }
                                }
                            }
                        } catch (IllegalAccessException e) {
                            // Rethrown so the outer catch logs it and reports Error.
                            throw new RuntimeException(e);
                        } catch (Exception e) {
                            // Any other error while converting, including a database error from
                            // the delete or the organization lookup, reports Error and ends the
                            // sync.
                            callback.onPostExecute(new Status(ErrorCode.Error, e.getMessage()));
                            return;
                        }

                        // Local copies of the incoming consumers are deleted first, so insertAll
                        // below adds them fresh.
                        if (list.size() > 0) {
                            List<Consumer> localList = FdmDB.getInstance().consumerDao().consumerList();
                            Set<String> innerIdSet = new HashSet<>();
                            // Keyed by consumerNo, so if a page holds the same consumerNo twice,
                            // the later record is the one matched below.
                            HashMap<String, Consumer> consumerMap = new HashMap<>();
                            for (Consumer consumer : list) {
                                innerIdSet.add(consumer.consumerInnerId);
                                consumerMap.put(consumer.consumerNo, consumer);
                            }
                            for (Consumer consumer : localList) {
                                // A local row with the same consumerInnerId as an incoming record
                                // is replaced.
                                if (innerIdSet.contains(consumer.consumerInnerId)) {
                                    FdmDB.getInstance().consumerDao().delete(consumer);
                                }
                                // Local rows without an inner id, such as those addConsumer stored
                                // without server registration, are replaced when an incoming
                                // record has the same consumerNo and the same non-null orgNo. A
                                // row with a matching consumerNo but a different orgNo is kept.
                                if (StringUtils.isEmpty(consumer.consumerInnerId)) {
                                    Consumer consumer1 = consumerMap.get(consumer.consumerNo);
                                    if (consumer1 != null && consumer.orgNo != null && consumer.orgNo.equals(consumer1.orgNo)) {
                                        FdmDB.getInstance().consumerDao().delete(consumer);
                                    }
                                }
                            }
                            try {
                                // If insertAll fails, the deletions above remain and the sync
                                // stops with Error.
                                FdmDB.getInstance().consumerDao().insertAll(list);
                            } catch (Exception e) {
                                callback.onPostExecute(new Status(ErrorCode.Error, e.getMessage()));
                                return;
                            }
                        }

                        page++;
                    } while (page <= pageCount);
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.Error, e.getMessage()));
                }
            }
        });
    }

    /**
     * Reports the row count as a string with an empty Status. If an exception occurs, it is only
     * logged and the callback is not called.
     */
    public void getConsumerCount(AsyncDataCallback<String> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Integer count = FdmDB.getInstance().consumerDao().getCount();
                    callback.onPostExecute(count.toString(), new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }
}
