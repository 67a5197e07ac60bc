/*
 * Keeps labor types in memory and refreshes them from the cloud. load fills a code-to-Labor map
 * and a list of code and name DictCode entries from the local labor table on a background thread.
 * getLaborInfo checks that the current server is reachable, downloads the labor list, replaces
 * every local labor row with it, then calls load so the memory copies follow the database. The
 * accessors hand out the same map and list objects that load clears and refills.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.NetworkUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.workorder.LaborDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class LaborRepository {
    private static LaborRepository instance;
    private FdmApplication application = FdmApplication.getInstance();
    private CloudClient client = CloudClient.getInstance();
    /**
     * Both caches are cleared and refilled in place by load on a worker thread. References handed
     * out earlier therefore see the new contents, and may briefly see them empty.
     */
    private Map<String,Labor> laborMap;
    private List<DictCode> laborTypeList;

    public static LaborRepository getInstance() {
        if (instance == null) {
            instance = new LaborRepository();
        }

        return instance;
    }

    private LaborRepository() {
        laborMap = new HashMap<>();
        laborTypeList = new ArrayList<>();
    }

    /**
     * Clearing first keeps repeated loads from duplicating entries. A repeated laborCode keeps
     * only the last row in the map but appears twice in the list. Any exception is logged and
     * leaves whatever was filled up to that point.
     */
    public void load() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    laborMap.clear();
                    laborTypeList.clear();
                    List<Labor> list = FdmDB.getInstance().laborDao().getList();
                    if (list != null) {
                        for (Labor labor : list) {
                            laborMap.put(labor.laborCode,labor);
                            laborTypeList.add(new DictCode(labor.laborCode,labor.laborName));
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, and it is empty until the first load completes.
     */
    public List<DictCode> laborDictCode() {
        return laborTypeList;
    }

    /**
     * Returns the live map keyed by laborCode, which load clears and refills.
     */
    public Map<String, Labor> laborMap() {
        return laborMap;
    }

    public void getLaborInfo(final AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reachability of the current server URL is checked first. Without it, the
                    // callback gets CommunicationFailed and no request is made.
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    // Sends no query parameters and parses the result as LaborDetail entries.
                    GenericCloudResponse response = client.get("fdm/V1/workOrder/labor",null, LaborDetail.class);
                    if (response == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }
                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                        }
                        return;
                    }
                    List<LaborDetail> data = (List<LaborDetail>) response.result;
                    // A null result leaves the local table untouched, but load still runs and
                    // success is still reported.
                    if (data != null) {
                        List<Labor> list = new ArrayList<>();
                        Labor labor;
                        for (LaborDetail detail : data) {
                            labor = new Labor();
                            labor.laborName = detail.getLaborName();
                            labor.laborCode = detail.getLaborCode();
                            labor.price = detail.getPrice();
                            labor.laborUnit = detail.getLaborUnit();
                            labor.rate = detail.getRate();
                            list.add(labor);
                        }

                        // Every existing row is deleted before the downloaded ones are inserted,
                        // so the table ends up holding the server's list.
                        List<Labor> localList = FdmDB.getInstance().laborDao().getList();
                        FdmDB.getInstance().laborDao().deleteAll(localList);
                        FdmDB.getInstance().laborDao().insertAll(list);
                    }
                    // load runs on its own executor, so the caches may still be refilling when the
                    // success callback below runs.
                    load();
                } catch (Exception e) {
                    // Any exception, including a database error during the replacement, is
                    // reported as RespInvalid.
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    return;
                }

                // Runs only when the try finished without an exception; the early
                // returns above skip it.
                callback.onPostExecute(new Status());
            }
        });
    }
}
