/*
 * Fetches work order statistics, warehouse statistics and warehouse inventory details from the
 * cloud service. Each call runs on its own single-thread executor and delivers its result through
 * a callback. Every method first checks that the current server's url is reachable, reporting
 * CommunicationFailed otherwise, and then issues a GET whose response is mapped to a Status the
 * same way in each method. On any failure the callback receives null data, so callers should test
 * the Status before using the data. An exception is reported as RespInvalid.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.NetworkUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.InventoryDetailRequest;
import com.zenrelia.fdm.model.net.InventoryDetailResponse;
import com.zenrelia.fdm.model.net.StatisticDataRequest;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.home.WarehouseStatisticData;
import com.zenrelia.fdm.vm.meter.StatisticData;

import java.util.List;
import java.util.concurrent.Executors;

public class StatisticRepository {
    private static final String TAG = "StatisticRepository";

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static StatisticRepository instance;

    private CloudClient client;

    private StatisticRepository() {
        client = CloudClient.getInstance();
    }

    public static StatisticRepository getInstance() {
        if (instance == null)
            instance = new StatisticRepository();
        return instance;
    }

    /**
     * Returns work order statistics between the two dates. The dates are copied unchanged into the
     * request's start and end times and encoded into the query by StatisticDataRequest.
     */
    public void getStatisticData(String startDate, String endDate, AsyncDataCallback<List<StatisticData>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The check uses ConfigRepository's current server, so no request is sent
                    // while that server is unreachable.
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    StatisticDataRequest req = new StatisticDataRequest();
                    req.startTime = startDate;
                    req.endTime = endDate;

                    GenericCloudResponse response = client.get("fdm/V1/workOrder/statistics", req.encodeUrl(), StatisticData.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    // A retCode of "HttpFailed" gives HttpFailed, and a missing retCode gives
                    // RespInvalid. Any other code gives RespFailed with text built from the code
                    // and the message: code E01 with message "bad" gives "E01(bad)", and with an
                    // empty message just "E01".
                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            if (response.retCode == null) {
                                callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(null, new Status(ErrorCode.RespFailed, "" + response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                            }
                        }
                        return;
                    }

                    // The cast to a generic list is unchecked, so element types are checked only
                    // when the caller reads the elements.
                    List<StatisticData> result = (List<StatisticData>) response.result;
                    callback.onPostExecute(result, new Status());
                } catch (Exception e) {
                    // Any exception, including a failed cast, is reported as RespInvalid with null
                    // data.
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                }
            }
        });
    }

    /**
     * Fetches statistics for every warehouse; the request sends no query parameters.
     */
    public void getWarehouseStatisticData(AsyncDataCallback<List<WarehouseStatisticData>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    GenericCloudResponse response = client.get("fdm/V1/warehouse/statistic", null, WarehouseStatisticData.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            if (response.retCode == null) {
                                callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(null, new Status(ErrorCode.RespFailed, "" + response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                            }
                        }
                        return;
                    }

                    // Unchecked cast to a list, as in getStatisticData; a wrong type surfaces here
                    // or when the caller reads the elements.
                    List<WarehouseStatisticData> result = (List<WarehouseStatisticData>) response.result;
                    callback.onPostExecute(result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                }
            }
        });
    }

    /**
     * Fetches one page of inventory details for a warehouse and device type. The page, size,
     * warehouse and device values are copied into the request as strings and encoded into the
     * query string.
     */
    public void getWarehouseAssetDetail(String page, String size, String warehouseNo, String deviceType, AsyncDataCallback<InventoryDetailResponse> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    InventoryDetailRequest req = new InventoryDetailRequest();
                    req.page = page;
                    req.size = size;
                    req.warehouseNo = warehouseNo;
                    req.deviceType = deviceType;

                    GenericCloudResponse response = client.get("fdm/V1/inventoryManagement/detailsQuery", req.encodeUrl(), InventoryDetailResponse.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            if (response.retCode == null) {
                                callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(null, new Status(ErrorCode.RespFailed, "" + response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                            }
                        }
                        return;
                    }

                    // The page arrives as one InventoryDetailResponse object rather than as a
                    // list.
                    InventoryDetailResponse result = (InventoryDetailResponse) response.result;
                    callback.onPostExecute(result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    // As in the other methods, an exception yields null data with RespInvalid.
                    callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                }
            }
        });
    }
}
