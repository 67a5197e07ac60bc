/*
 * Keeps picture definitions in an in-memory map, grouped by work order type and business type and
 * rebuilt from the local database. updatePictureDefine downloads the definitions, replaces the
 * database rows and then calls load. load builds a fresh map on a background thread and swaps it
 * into the volatile field in one assignment. list reads whichever map is current and returns a new
 * sorted list. Until load has finished once, list returns empty lists.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.PictureDefine;
import com.zenrelia.fdm.model.dao.SysDB;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.PictureDefineResponse;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class PictureDefineRepository {
    private static PictureDefineRepository instance;

    private FdmApplication application;
    private CloudClient client;
    /**
     * Keyed by workOrderType + "_" + businessType. The map is replaced whole rather than edited,
     * and volatile makes each new map visible to threads that call list.
     */
    private volatile Map<String, List<PictureDefine>> picDefList;

    private PictureDefineRepository() {
        application = FdmApplication.getInstance();
        client = CloudClient.getInstance();
        picDefList = new HashMap<>();
    }

    public static PictureDefineRepository getInstance() {
        if (instance == null)
            instance = new PictureDefineRepository();
        return instance;
    }

    public void load() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, List<PictureDefine>> newMap = new HashMap<>();
                    List<PictureDefine> picDefines = SysDB.getInstance().pictureDefineDao().getList();
                    for (PictureDefine p : picDefines) {
                        // The key has the same form list uses: type "A" with business "B" gives
                        // "A_B", and a null part becomes the text "null".
                        String key = p.workOrderType + "_" + p.businessType;
                        List<PictureDefine> list = newMap.get(key);
                        if (list == null)
                            list = new ArrayList<>();
                        list.add(p);
                        newMap.put(key, list);
                    }
                    // The map is fully built before this assignment, so readers never see a
                    // half-filled one; if reading fails, the previous map stays.
                    picDefList = newMap;
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns a new list sorted by picIndex ascending, so callers may change it freely; an unknown
     * key or an error gives an empty list.
     */
    public List<PictureDefine> list(String workOrderType, String businessType) {
        List<PictureDefine> result = new ArrayList<>();
        try {
            String key = workOrderType + "_" + businessType;
            List<PictureDefine> picDefines = picDefList.get(key);
            if (picDefines == null)
                return new ArrayList<>();

            for (PictureDefine p : picDefines) {
                result.add(p);
            }
            // Subtraction orders by picIndex: indexes 3 and 1 give 2, so the entry with index 1
            // comes first. Null entries compare as equal.
            result.sort((a, b) -> {
                if (a == null || b == null)
                    return 0;
                return a.picIndex - b.picIndex;
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return result;
    }

    public void updatePictureDefine(AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GenericCloudResponse response = client.get("fdm/V1/workOrder/picDef", null, PictureDefineResponse.class);
                    if (response == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else {
                            if (response.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(new Status(ErrorCode.RespFailed, "" + response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                            }
                        }
                        return;
                    }

                    List<PictureDefineResponse> result = (List<PictureDefineResponse>) response.result;
                    if (result != null) {
                        List<PictureDefine> newList = new ArrayList<>();
                        for (PictureDefineResponse p : result) {
                            PictureDefine entity = new PictureDefine();
                            entity.workOrderType = p.workOrderType;
                            entity.businessType = p.businessType;
                            entity.picIndex = p.index;
                            entity.description = p.description;
                            entity.isRequired = p.isRequired;
                            newList.add(entity);
                        }
                        // Old rows are read and deleted before the new ones are inserted, so the
                        // table holds only the latest download; a null result leaves the table as
                        // it was.
                        List<PictureDefine> oldList = SysDB.getInstance().pictureDefineDao().getList();
                        SysDB.getInstance().pictureDefineDao().deleteAll(oldList);
                        SysDB.getInstance().pictureDefineDao().insertAll(newList);
                    }
                    // load runs on its own executor, so the success callback below can arrive
                    // before the in-memory map holds the new rows.
                    load();
                } catch (Exception e) {
                    // Any exception, including a failed cast or a database error, is reported as
                    // RespInvalid, and the success callback is skipped.
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    return;
                }

                callback.onPostExecute(new Status());
            }
        });
    }
}
