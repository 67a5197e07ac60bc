/*
 * Caches code dictionaries in memory, keyed first by group code and then by item code, and keeps
 * their database rows in step with a cloud service. load() rebuilds the cache from every stored
 * DictCode row on a background thread and publishes it in one assignment; the lookup methods only
 * read the published map. The three update methods each fetch items over CloudClient on their own
 * background thread, replace the matching group's rows in SysDB, schedule load(), and report a
 * Status through the AsyncCallback. Lookups return null until a load has finished, so load() has
 * to be scheduled before the cache is expected to hold data.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.dao.SysDB;
import com.zenrelia.fdm.model.net.DcuTypeResponse;
import com.zenrelia.fdm.model.net.DictCodeResponse;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.MeterTypeResponse;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Single shared instance reached through getInstance(); the cache it holds is filled only by
 * load(), which the update methods also call after writing new rows.
 */
public class DictCodeRepository {
    /**
     * Created by the first getInstance() call and then reused.
     */
    private static DictCodeRepository inst;
    /**
     * Supplies the current language, whose id becomes part of every dictionary path requested in
     * updateDictCode.
     */
    private FdmApplication application;
    /**
     * Performs the GET requests; each call returns a GenericCloudResponse carrying retCode, msg
     * and a result list of the given response class.
     */
    private CloudClient client;
    /**
     * Maps group code to a map from item code to its DictCode. The whole structure is replaced by
     * a single assignment in load() and is not changed afterwards by this class, and volatile
     * makes a newly assigned map visible to reader threads.
     */
    private volatile Map<String, Map<String, DictCode>> dicts;

    /**
     * Reads the application and cloud client singletons, so both must be obtainable the first time
     * getInstance() runs.
     */
    private DictCodeRepository() {
        application = FdmApplication.getInstance();

        client = CloudClient.getInstance();

        // Starting with an empty map lets the lookups return null instead of failing before the
        // first load has published data.
        dicts = new HashMap<>();
    }

    /**
     * Returns the shared instance, building it on the first call.
     */
    public static DictCodeRepository getInstance() {
        if (inst == null) {
            inst = new DictCodeRepository();
        }

        return inst;
    }

    /**
     * Returns at once; the rebuild runs on a newly created single-thread executor, so a caller
     * cannot assume the cache holds the stored rows when this method returns.
     */
    public void load() {
        // Each call creates its own executor, so two overlapping loads can both run; the map from
        // whichever finishes last is the one kept.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A new map is filled from the database and then replaces the cache, so groups
                // that no longer have rows disappear from it.
                Map<String, Map<String, DictCode>> dicts = new HashMap<>();

                // Reads every stored row across all groups; the grouping below is done in memory.
                List<DictCode> items = SysDB.getInstance().dictCodeDao().list();
                for (DictCode item : items) {
                    // The first row of a group creates its inner map, so only groups that have at
                    // least one row get a key.
                    Map<String, DictCode> dict = dicts.get(item.groupCode);
                    if (dict == null) {
                        dict = new HashMap<>();

                        dicts.put(item.groupCode, dict);
                    }

                    // Two rows with the same group and code end up as one entry, the row read
                    // later replacing the earlier one.
                    dict.put(item.code, item);
                }

                // The local map is fully built before this single volatile write, so a reader sees
                // either the old cache or the complete new one, never a half-filled map.
                DictCodeRepository.this.dicts = dicts;
            }
        });
    }

    /**
     * Looks up one item by group and code; null when the group has no cached rows or the code is
     * not in it.
     */
    public DictCode get(String groupCode, String code) {
        Map<String, DictCode> dict = dicts.get(groupCode);
        if (dict == null) {
            return null;
        }

        return dict.get(code);
    }

    /**
     * Finds an item by display name in one group, ignoring case, by scanning the whole group. Rows
     * with a null name are skipped, a null name argument matches nothing, and when several names
     * match ignoring case the one returned depends on HashMap iteration order.
     */
    public DictCode getByName(String groupCode, String name) {
        Map<String, DictCode> dict = dicts.get(groupCode);
        if (dict == null) {
            return null;
        }

        for (DictCode dictCode : dict.values()) {
            // Example: a stored name "Single Phase" matches the argument "single phase".
            if (dictCode.name != null && dictCode.name.equalsIgnoreCase(name)) {
                return dictCode;
            }
        }

        return null;
    }

    /**
     * Returns an item of the group whose other field equals the given protocol exactly, or null.
     * The other field is filled from the protocol of meter and DCU types in updateMeterType and
     * updateDCUType, so the groups "Meter Type" and "DCU Type" are where it can match. With
     * several matching items the choice follows HashMap iteration order, and a null protocol never
     * matches because equals(null) is false.
     */
    public DictCode getDefaultMeterType(String groupCode, String protocol) {
        Map<String, DictCode> dict = dicts.get(groupCode);
        if (dict == null) {
            return null;
        }

        for (Map.Entry<String, DictCode> entry : dict.entrySet()) {
            DictCode dictCode = entry.getValue();

            if (dictCode.other != null && dictCode.other.equals(protocol)) {
                return dictCode;
            }
        }

        return null;
    }

    /**
     * Returns a new list of the group's items ordered by ordinal, which the update methods set to
     * each item's position in the server response.
     */
    public List<DictCode> list(String groupCode) {
        Map<String, DictCode> dict = dicts.get(groupCode);
        if (dict == null) {
            // A group with no cached rows gives null, not an empty list, so callers must check for
            // null.
            return null;
        }

        // Copying into a fresh list means sorting here and later changes by the caller do not
        // touch the cached map.
        List<DictCode> items = new ArrayList<>();
        for (DictCode item : dict.values()) {
            items.add(item);
        }

        items.sort(new Comparator<DictCode>() {
            @Override
            public int compare(DictCode o1, DictCode o2) {
                // A null element compares equal to everything.
                if (o1 == null || o2 == null) {
                    return 0;
                }

                // Ascending by ordinal: items with ordinals 3, 1, 2 come out as 1, 2, 3. Ordinals
                // written by this class run from 1 to the size of a group, so the subtraction
                // stays far from overflow.
                return o1.ordinal - o2.ordinal;
            }
        });

        return items;
    }

    /**
     * Downloads seventeen dictionary groups for the current language, and only when every response
     * passes the checks below does it rewrite their rows and schedule a cache rebuild. Each
     * outcome is reported through callback.onPostExecute on the background thread: an empty Status
     * on success, or one carrying RespInvalid, HttpFailed or RespFailed.
     */
    public void updateDictCode(final AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The language id is read once, so all seventeen requests use the same
                    // language even if it changes while they run.
                    String id = application.getLanguage().getId();

                    // Each path is the group code, the language id and "itemselection"; with an id
                    // of X this gives "/ACT/X/itemselection". The group code in the path is the
                    // same string written to groupCode for that group below.
                    String url = String.format("%s%s", "/ACT", "/" + id + "/itemselection");
                    String url2 = String.format("%s%s", "/APT", "/" + id + "/itemselection");
                    String url3 = String.format("%s%s", "/ACDT", "/" + id + "/itemselection");
                    String url4 = String.format("%s%s", "/FTRF", "/" + id + "/itemselection");
                    String url5 = String.format("%s%s", "/FMEQ", "/" + id + "/itemselection");
                    String url6 = String.format("%s%s", "/FWCD", "/" + id + "/itemselection");
                    String url7 = String.format("%s%s", "/FISP", "/" + id + "/itemselection");
                    String url8 = String.format("%s%s", "/AAYN", "/" + id + "/itemselection");
                    String url9 = String.format("%s%s", "/GDLX", "/" + id + "/itemselection");
                    String url10 = String.format("%s%s", "/PMCT", "/" + id + "/itemselection");
                    String url11 = String.format("%s%s", "/FRFR", "/" + id + "/itemselection");
                    String url12 = String.format("%s%s", "/FDRR", "/" + id + "/itemselection");
                    String url13 = String.format("%s%s", "/DLLX", "/" + id + "/itemselection");
                    String url14 = String.format("%s%s", "/BXLX", "/" + id + "/itemselection");
                    String url15 = String.format("%s%s", "/MCBT", "/" + id + "/itemselection");
                    String url16 = String.format("%s%s", "/OBMD", "/" + id + "/itemselection");
                    String url17 = String.format("%s%s", "/PTCT", "/" + id + "/itemselection");

                    // All seventeen requests run one after another on this thread before any
                    // result is examined, so a failure in the first response is reported only
                    // after the other sixteen requests have also completed.
                    GenericCloudResponse resp = (GenericCloudResponse) client.get("archives/V1/bizdicts", url, DictCodeResponse.class);
                    GenericCloudResponse resp2 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url2, DictCodeResponse.class);
                    GenericCloudResponse resp3 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url3, DictCodeResponse.class);
                    GenericCloudResponse resp4 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url4, DictCodeResponse.class);
                    GenericCloudResponse resp5 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url5, DictCodeResponse.class);
                    GenericCloudResponse resp6 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url6, DictCodeResponse.class);
                    GenericCloudResponse resp7 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url7, DictCodeResponse.class);
                    GenericCloudResponse resp8 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url8, DictCodeResponse.class);
                    GenericCloudResponse resp9 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url9, DictCodeResponse.class);
                    GenericCloudResponse resp10 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url10, DictCodeResponse.class);
                    GenericCloudResponse resp11 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url11, DictCodeResponse.class);
                    GenericCloudResponse resp12 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url12, DictCodeResponse.class);
                    GenericCloudResponse resp13 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url13, DictCodeResponse.class);
                    GenericCloudResponse resp14 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url14, DictCodeResponse.class);
                    GenericCloudResponse resp15 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url15, DictCodeResponse.class);
                    GenericCloudResponse resp16 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url16, DictCodeResponse.class);
                    GenericCloudResponse resp17 = (GenericCloudResponse) client.get("archives/V1/bizdicts", url17, DictCodeResponse.class);

                    // A missing response for any group fails the whole update with RespInvalid
                    // before anything is written to the database.
                    if (resp == null || resp2 == null || resp3 == null || resp4 == null || resp5 == null || resp6 == null || resp7 == null || resp8 == null || resp9 == null || resp10 == null || resp11 == null || resp12 == null || resp13 == null || resp14 == null || resp15 == null || resp16 == null || resp17 == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    // A retCode of "HttpFailed" on any response is reported as HttpFailed, and
                    // this check runs before the per-response success checks, so it wins even when
                    // an earlier response failed for another reason.
                    if ("HttpFailed".equals(resp.retCode) || "HttpFailed".equals(resp2.retCode) || "HttpFailed".equals(resp3.retCode) || "HttpFailed".equals(resp4.retCode) || "HttpFailed".equals(resp5.retCode) || "HttpFailed".equals(resp6.retCode) || "HttpFailed".equals(resp7.retCode) || "HttpFailed".equals(resp8.retCode) || "HttpFailed".equals(resp9.retCode) || "HttpFailed".equals(resp10.retCode) || "HttpFailed".equals(resp11.retCode) || "HttpFailed".equals(resp12.retCode) || "HttpFailed".equals(resp13.retCode) || "HttpFailed".equals(resp14.retCode) || "HttpFailed".equals(resp15.retCode) || "HttpFailed".equals(resp16.retCode) || "HttpFailed".equals(resp17.retCode)) {
                        callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        return;
                    }

                    // The success checks run in group order and only the first failing response is
                    // reported; the detail is its retCode followed by msg in parentheses when msg
                    // is not empty, for example retCode "E1" with msg "denied" gives "E1(denied)",
                    // and with an empty msg just "E1".
                    if (!resp.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp.retCode + (StringUtils.isNotEmpty(resp.msg) ? ("(" + resp.msg + ")") : "")));
                        return;
                    }

                    if (!resp2.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp2.retCode + (StringUtils.isNotEmpty(resp2.msg) ? ("(" + resp2.msg + ")") : "")));
                        return;
                    }

                    if (!resp3.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp3.retCode + (StringUtils.isNotEmpty(resp3.msg) ? ("(" + resp3.msg + ")") : "")));
                        return;
                    }

                    if (!resp4.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp4.retCode + (StringUtils.isNotEmpty(resp4.msg) ? ("(" + resp4.msg + ")") : "")));
                        return;
                    }

                    if (!resp5.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp5.retCode + (StringUtils.isNotEmpty(resp5.msg) ? ("(" + resp5.msg + ")") : "")));
                        return;
                    }

                    if (!resp6.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp6.retCode + (StringUtils.isNotEmpty(resp6.msg) ? ("(" + resp6.msg + ")") : "")));
                        return;
                    }

                    if (!resp7.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp7.retCode + (StringUtils.isNotEmpty(resp7.msg) ? ("(" + resp7.msg + ")") : "")));
                        return;
                    }

                    if (!resp8.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp8.retCode + (StringUtils.isNotEmpty(resp8.msg) ? ("(" + resp8.msg + ")") : "")));
                        return;
                    }

                    if (!resp9.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp9.retCode + (StringUtils.isNotEmpty(resp9.msg) ? ("(" + resp9.msg + ")") : "")));
                        return;
                    }

                    if (!resp10.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp10.retCode + (StringUtils.isNotEmpty(resp10.msg) ? ("(" + resp10.msg + ")") : "")));
                        return;
                    }

                    if (!resp11.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp11.retCode + (StringUtils.isNotEmpty(resp11.msg) ? ("(" + resp11.msg + ")") : "")));
                        return;
                    }

                    if (!resp12.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp12.retCode + (StringUtils.isNotEmpty(resp12.msg) ? ("(" + resp12.msg + ")") : "")));
                        return;
                    }

                    if (!resp13.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp13.retCode + (StringUtils.isNotEmpty(resp13.msg) ? ("(" + resp13.msg + ")") : "")));
                        return;
                    }

                    if (!resp14.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp14.retCode + (StringUtils.isNotEmpty(resp14.msg) ? ("(" + resp14.msg + ")") : "")));
                        return;
                    }

                    if (!resp15.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp15.retCode + (StringUtils.isNotEmpty(resp15.msg) ? ("(" + resp15.msg + ")") : "")));
                        return;
                    }

                    if (!resp16.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp16.retCode + (StringUtils.isNotEmpty(resp16.msg) ? ("(" + resp16.msg + ")") : "")));
                        return;
                    }

                    // Past this check all seventeen responses succeeded, which is the only way the
                    // database writes below are reached.
                    if (!resp17.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, resp17.retCode + (StringUtils.isNotEmpty(resp17.msg) ? ("(" + resp17.msg + ")") : "")));
                        return;
                    }

                    // The result lists are cast to the element type passed to client.get; an
                    // element of another type would fail only when the loop reads it, and the
                    // catch below turns that into RespInvalid.
                    List<DictCodeResponse> items = (List<DictCodeResponse>) resp.result;
                    List<DictCodeResponse> items2 = (List<DictCodeResponse>) resp2.result;
                    List<DictCodeResponse> items3 = (List<DictCodeResponse>) resp3.result;
                    List<DictCodeResponse> items4 = (List<DictCodeResponse>) resp4.result;
                    List<DictCodeResponse> items5 = (List<DictCodeResponse>) resp5.result;
                    List<DictCodeResponse> items6 = (List<DictCodeResponse>) resp6.result;
                    List<DictCodeResponse> items7 = (List<DictCodeResponse>) resp7.result;
                    List<DictCodeResponse> items8 = (List<DictCodeResponse>) resp8.result;
                    List<DictCodeResponse> items9 = (List<DictCodeResponse>) resp9.result;
                    List<DictCodeResponse> items10 = (List<DictCodeResponse>) resp10.result;
                    List<DictCodeResponse> items11 = (List<DictCodeResponse>) resp11.result;
                    List<DictCodeResponse> items12 = (List<DictCodeResponse>) resp12.result;
                    List<DictCodeResponse> items13 = (List<DictCodeResponse>) resp13.result;
                    List<DictCodeResponse> items14 = (List<DictCodeResponse>) resp14.result;
                    List<DictCodeResponse> items15 = (List<DictCodeResponse>) resp15.result;
                    List<DictCodeResponse> items16 = (List<DictCodeResponse>) resp16.result;
                    List<DictCodeResponse> items17 = (List<DictCodeResponse>) resp17.result;

                    // A null result leaves this group's stored rows as they are, while an empty
                    // list deletes them all and inserts nothing, so the group then drops out of
                    // the cache after load().
                    if (items != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        // Ordinal numbers the items from 1 in response order, which is the order
                        // list() later returns them in.
                        int order = 1;
                        for (DictCodeResponse item : items) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "ACT";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        // The group's old rows are deleted by passing the fetched entities to
                        // deleteAll, and the new ones are inserted after, so the group holds only
                        // what this response delivered.
                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("ACT");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    // Groups are written one after another; if a later one throws, the groups
                    // already written keep their new rows while the callback reports RespInvalid.
                    if (items2 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items2) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "APT";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("APT");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items3 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items3) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "ACDT";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("ACDT");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items4 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items4) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "FTRF";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("FTRF");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items5 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items5) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "FMEQ";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("FMEQ");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items6 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items6) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "FWCD";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("FWCD");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items7 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items7) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "FISP";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("FISP");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items8 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items8) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "AAYN";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("AAYN");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items9 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items9) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "GDLX";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("GDLX");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items10 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items10) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "PMCT";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("PMCT");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items11 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items11) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "FRFR";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("FRFR");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items12 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items12) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "FDRR";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("FDRR");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items13 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items13) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "DLLX";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("DLLX");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items14 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items14) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "BXLX";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("BXLX");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items15 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items15) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "MCBT";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("MCBT");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items16 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items16) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "OBMD";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("OBMD");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    if (items17 != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DictCodeResponse item : items17) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "PTCT";
                            dct.code = item.dictItemNo;
                            dct.name = item.dictItemValue;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("PTCT");
                        SysDB.getInstance().dictCodeDao().deleteAll(olds);

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    // Schedules the cache rebuild on its own executor and returns at once, so the
                    // success callback below can arrive before the cache shows the new rows.
                    load();
                } catch (Exception e) {
                    // Any exception from the requests, the casts or the database ends here; only
                    // its message is logged and the caller receives RespInvalid.
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    return;
                }

                // Reached only when the try block ran to its end, after the database writes and
                // the scheduling of load().
                callback.onPostExecute(new Status());
            }
        });
    }

    /**
     * Refreshes the "Meter Type" group from a single request, storing each type's protocol in
     * other so that getDefaultMeterType can find a type by protocol. Outcomes reach the callback
     * as in updateDictCode.
     */
    public void updateMeterType(final AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The path argument is null here rather than a language-specific path as in
                    // updateDictCode.
                    GenericCloudResponse resp = (GenericCloudResponse) client.get("archives/V1/metertypeselection", null, MeterTypeResponse.class);
                    if (resp == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    // A failed response is split by its retCode: "HttpFailed" gives HttpFailed,
                    // anything else RespFailed with retCode and msg as in updateDictCode. A null
                    // retCode on a failed response throws at equals and ends in the catch, which
                    // reports RespInvalid.
                    if (!resp.isSuccess()) {
                        if (resp.retCode.equals("HttpFailed")) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(new Status(ErrorCode.RespFailed, resp.retCode + (StringUtils.isNotEmpty(resp.msg) ? ("(" + resp.msg + ")") : "")));
                        }
                        return;
                    }

                    // The alias refers to the same response object, so reading its result is the
                    // same as reading resp.result.
                    GenericCloudResponse resp2 = resp;
                    List<MeterTypeResponse> items = (List<MeterTypeResponse>) resp2.result;

                    // Here the old rows are deleted before the result is checked, so a successful
                    // response with a null result leaves the group empty, whereas updateDictCode
                    // keeps a group whose result is null.
                    List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("Meter Type");
                    SysDB.getInstance().dictCodeDao().deleteAll(olds);

                    if (items != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (MeterTypeResponse item : items) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "Meter Type";
                            // The type id becomes the lookup code for get(), and the name is what
                            // getByName matches.
                            dct.code = item.id;
                            dct.name = item.name;
                            dct.other = item.protocol;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        // New rows go in after the earlier deletion, so the group holds exactly
                        // the types in this response.
                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    // As in updateDictCode, this only schedules the rebuild, so the callback can
                    // run before the cache holds the new types.
                    load();
                } catch (Exception e) {
                    // Only the exception message is logged; rows already deleted above stay
                    // deleted if the failure came afterwards.
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    return;
                }

                callback.onPostExecute(new Status());
            }
        });
    }

    /**
     * Same flow as updateMeterType for the "DCU Type" group from the DCU type endpoint, again
     * keeping each item's protocol in other for getDefaultMeterType.
     */
    public void updateDCUType(final AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GenericCloudResponse resp = (GenericCloudResponse) client.get("archives/V1/dcutypeselection", null, DcuTypeResponse.class);
                    if (resp == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!resp.isSuccess()) {
                        // Same retCode split as in updateMeterType, including the catch path for a
                        // null retCode.
                        if (resp.retCode.equals("HttpFailed")) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(new Status(ErrorCode.RespFailed, resp.retCode + (StringUtils.isNotEmpty(resp.msg) ? ("(" + resp.msg + ")") : "")));
                        }
                        return;
                    }

                    GenericCloudResponse resp2 = resp;
                    List<DcuTypeResponse> items = (List<DcuTypeResponse>) resp2.result;

                    // Old "DCU Type" rows are removed before the null check, so a null result
                    // clears the group.
                    List<DictCode> olds = SysDB.getInstance().dictCodeDao().list("DCU Type");
                    SysDB.getInstance().dictCodeDao().deleteAll(olds);

                    if (items != null) {
                        List<DictCode> dcts = new ArrayList<>();
                        int order = 1;
                        for (DcuTypeResponse item : items) {
                            DictCode dct = new DictCode();
                            dct.groupCode = "DCU Type";
                            // Codes and names come from the DCU type's id and name, with ordinals
                            // numbered from 1 in response order.
                            dct.code = item.id;
                            dct.name = item.name;
                            dct.other = item.protocol;
                            dct.ordinal = order;

                            order++;
                            dcts.add(dct);
                        }

                        SysDB.getInstance().dictCodeDao().insertAll(dcts);
                    }

                    // Schedules the cache rebuild without waiting for it.
                    load();
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                    return;
                }

                // Success is reported only after the rows were written and the reload was
                // scheduled; every failure returned earlier with its own Status.
                callback.onPostExecute(new Status());
            }
        });
    }
}
