/*
 * Manages warehouse inbound and outbound records, which the code calls bounds. It keeps them both
 * in the local FdmDB database and on the server through CloudClient. Almost every public method
 * hands its work to a new single-thread executor and reports back through a callback on that
 * worker thread. Server calls follow one pattern: check that the current server is reachable, send
 * the request, then map the response. A null response becomes RespInvalid, a retCode of
 * "HttpFailed" becomes HttpFailed, any other failure becomes RespFailed with a "retCode(msg)"
 * text, and success passes on the cast result. createBound stores drafts locally, and
 * downloadBound turns server records into local rows and image files. submitBound encodes images
 * to Base64 and uppercases barcodes before posting, then removes the local draft and its images
 * once a confirm succeeds.
 */
package com.zenrelia.fdm.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.NetworkUtils;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.BarCodeDetailRequest;
import com.zenrelia.fdm.model.net.BoundDetailRequest;
import com.zenrelia.fdm.model.net.BoundRequest;
import com.zenrelia.fdm.model.net.CloudResponse;
import com.zenrelia.fdm.model.net.DeleteBoundRequest;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.InboundRequest;
import com.zenrelia.fdm.model.net.InboundResponse;
import com.zenrelia.fdm.model.net.WarehouseResponse;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.bound.Asset;
import com.zenrelia.fdm.vm.bound.AssetData;
import com.zenrelia.fdm.vm.bound.AssetDetailData;
import com.zenrelia.fdm.vm.bound.BarCodeDetail;
import com.zenrelia.fdm.vm.bound.DeviceDetail;
import com.zenrelia.fdm.vm.bound.OtherAssetData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Keeps no per-call state. The worker threads share only the CloudClient and the static singleton,
 * and each async method builds its own request and result objects.
 */
public class BoundRepository {
    private static final String TAG = "RecordRepository";
    /**
     * Created lazily by getInstance on the first call.
     */
    private static BoundRepository instance;
    /**
     * Compared with boundRequest.type to decide whether signatures are scaled, and with
     * boundRequest.operateType to decide whether local data is cleaned up after a submit.
     */
    private static final String CONFIRM = "02";
    /**
     * One CloudClient is shared by all of this repository's network calls.
     */
    private CloudClient client = CloudClient.getInstance();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Compared with the first optional argument of getBarCodeDetail to switch on return-meter
     * handling.
     */
    private final String RETURN_METER = "03"; // 退表

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private BoundRepository() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static BoundRepository getInstance() {
        if (instance == null) {
            instance = new BoundRepository();
        }
        return instance;
    }

    /**
     * Reads the locally stored bounds for the account without touching the network. It wraps them
     * in a GenericResponse only to pass its data and status to the callback.
     */
    public void searchRecord(String account, AsyncDataCallback<List<Bound>> callback) {
        // A new executor is made for each call, so the callback runs on that worker thread, not on
        // the caller's thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                List<Bound> records = FdmDB.getInstance().boundDao().getBoundList(account);
                GenericResponse<List<Bound>> response = new GenericResponse<>(records);
                callback.onPostExecute(response.data, response.status);
            }
        });
    }

    /**
     * Looks up a scanned barcode on the server. allBarCode holds the barcodes already scanned in
     * this session, and the first element of the optional data array selects return-meter mode.
     */
    public void getBarCodeDetail(Context context, String barCodeType, String barCode, String operateType, List<String> allBarCode,
                                 AsyncDataCallback<BarCodeDetail> callback, Object... data) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    // The duplicate check runs before any request, so a repeated scan costs no
                    // server call. contains uses equals, so "abc" and "ABC" are treated as
                    // different barcodes.
                    if (allBarCode.contains(barCode)) {
                        callback.onPostExecute(null, new Status(ErrorCode.Error, context.getString(R.string.barcode_scanned)));
                        return;
                    }

                    // With data = {"03"} returnType becomes "03". With no extra arguments it
                    // becomes "", which never matches RETURN_METER.
                    String returnType = (data != null && data.length > 0) ? data[0].toString() : "";

                    BarCodeDetailRequest request = new BarCodeDetailRequest();
                    request.type = barCodeType;
                    request.barCode = barCode;
                    request.operateType = operateType;
                    // meterNo is always sent empty from here.
                    request.meterNo = "";
                    // The query string comes from request.encodeUrl(), and a successful result is
                    // parsed as a BarCodeDetail.
                    GenericCloudResponse response = client.get("fdm/V1/warehouse/getBarCodeDetail", request.encodeUrl(), BarCodeDetail.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }
                    if (!response.isSuccess()) {
                        // A retCode of "HttpFailed" is reported as ErrorCode.HttpFailed rather
                        // than as a server message.
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            // In return-meter mode, a failed lookup whose result carries a barcode
                            // type code is read as that type instead of being reported as an
                            // error.
                            if (RETURN_METER.equals(returnType)) { // 退表
                                // The result is read as a String here. Any other type throws
                                // ClassCastException, which the outer catch logs and reports to
                                // the caller as an error.
                                if (StringUtils.isNotEmpty((String) response.result)) {
                                    // A TEU or container barcode is refused with the
                                    // return_meter_tip message, so a return can only be made one
                                    // device at a time.
                                    if (BarCodeType.TEU.getCode().equals(response.result) || BarCodeType.CONTAINER.getCode().equals(response.result)) {
                                        callback.onPostExecute(null, new Status(ErrorCode.RespFailed, context.getString(R.string.return_meter_tip)));
                                        return;
                                    } else {
                                        // Any other barcode type is treated as a single device
                                        BarCodeDetail mapDetail = new BarCodeDetail();
                                        // Builds a device detail from the scanned barcode, so the
                                        // caller goes on as if the server had found that device.
                                        mapDetail.setType(BarCodeType.DEVICE.getCode());
                                        DeviceDetail deviceDetail = new DeviceDetail();
                                        deviceDetail.setDeviceNo(barCode);
                                        mapDetail.setDeviceDTO(deviceDetail);
                                        callback.onPostExecute(mapDetail, new Status());
                                        return;
                                    }
                                }
                            }
                            // Reached for every other failure, including return-meter mode with an
                            // empty result. For example, retCode "E01" with msg "not found" gives
                            // "E01(not found)", and with an empty msg it gives just "E01".
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                        }
                        return;
                    }
                    callback.onPostExecute((BarCodeDetail) response.result, new Status());
                } catch (Exception e) {
                    // Exceptions are logged and then reported to the caller as an error.
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.Error));
                }
            }
        });
    }

    /**
     * Fetches the definitions of other assets from the server. The request takes no parameters.
     */
    public void getOtherAssetInfo(AsyncDataCallback<List<OtherAssetData>> callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    // Sends no query string, and the result is parsed as OtherAssetData items.
                    GenericCloudResponse response = client.get("fdm/V1/warehouse/getOtherAssetDef", null, OtherAssetData.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }
                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                        }
                        return;
                    }
                    // The result is cast to a list without a check, because the client parses it
                    // by the element class passed above.
                    callback.onPostExecute((List<OtherAssetData>) response.result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Changes boundRequest in place before posting. File paths in pictures and signature are
     * replaced by Base64 strings, and barcodes are uppercased, so the caller's object no longer
     * holds paths afterwards.
     */
    public void submitBound(BoundRequest boundRequest, AsyncCallback callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    User user = FdmApplication.getInstance().getCurrentUser();
                    // account is null when no user is logged in. It is used only to find the local
                    // draft after a confirm.
                    String account = user == null ? null : user.userNo;
                    // 图片压缩上传
                    if (boundRequest.pictures != null && boundRequest.pictures.length > 0) {
                        StringBuilder img = new StringBuilder();
                        String pictureStrNew = "";
                        for (int i = 0; i < boundRequest.pictures.length; i++) {
                            String pictureStr = boundRequest.pictures[i];
                            // Reset for each picture, so a file that fails to decode adds an empty
                            // string instead of the previous image.
                            pictureStrNew = "";
                            Bitmap bitmap = BitmapFactory.decodeFile(pictureStr);
                            if (bitmap != null) {
                                int oldWidth = bitmap.getWidth();
                                int oldHeight = bitmap.getHeight();
                                int newWidth, newHeight;
                                // Photos narrower than 1800 px keep their size, widths of
                                // 1800–2699 are halved, and widths of 2700 or more are divided by
                                // three. The height uses the same divisor, with integer division:
                                // 2400x1800 becomes 1200x900, and 4000x3000 becomes 1333x1000.
                                if (oldWidth >= 1800 && oldWidth < 2700) {
                                    newWidth = oldWidth / 2;
                                    newHeight = oldHeight / 2;
                                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                                } else if (oldWidth >= 2700) {
                                    newWidth = oldWidth / 3;
                                    newHeight = oldHeight / 3;
                                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                                }
                                // Photos are encoded with bitmapToBase64, while signatures below
                                // use pngBitmapToBase64.
                                pictureStrNew = PhotoFileUtils.bitmapToBase64(bitmap);
                            }
                            img.append(pictureStrNew);
                            if (i < boundRequest.pictures.length - 1) {
                                // The encoded strings are joined with ";" and split again into the
                                // array. This works as long as they contain no ';'. String.split
                                // drops trailing empty entries, so a last picture that failed to
                                // decode makes the array shorter.
                                img.append(";");
                            }
                        }
                        boundRequest.pictures = String.valueOf(img).split(";");
                    }

                    if (boundRequest.signature != null && boundRequest.signature.length > 0) {
                        String[] signature = boundRequest.signature;
                        StringBuilder sig = new StringBuilder();
                        String sigStrNew = "";
                        for (int i = 0; i < signature.length; i++) {
                            String sigStr = signature[i];
                            Bitmap bitmap = BitmapFactory.decodeFile(sigStr);
                            if (bitmap != null) {
                                // Signatures are scaled with the same width rule only when type
                                // equals CONFIRM, and are otherwise encoded at full size. type
                                // must be non-null whenever signatures are present.
                                if (boundRequest.type.equals(CONFIRM)) {
                                    int oldWidth = bitmap.getWidth();
                                    int oldHeight = bitmap.getHeight();
                                    int newWidth, newHeight;
                                    if (oldWidth >= 1800 && oldWidth < 2700) {
                                        newWidth = oldWidth / 2;
                                        newHeight = oldHeight / 2;
                                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                                    } else if (oldWidth >= 2700) {
                                        newWidth = oldWidth / 3;
                                        newHeight = oldHeight / 3;
                                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                                    }
                                }
                                sigStrNew = PhotoFileUtils.pngBitmapToBase64(bitmap);
                            }
                            sig.append(sigStrNew);
                            if (i < signature.length - 1) {
                                sig.append(";");
                            }
                        }
                        boundRequest.signature = String.valueOf(sig).split(";");
                    }
                    // Uppercases the barcodes before the request is turned into JSON, so the
                    // server receives the uppercase values.
                    convertBarCodesToUpperCase(boundRequest);
                    // The JSON body is the request as changed above, with Base64 images and
                    // uppercase barcodes.
                    CloudResponse response = client.post("fdm/V1/warehouse/bound", JsonHelper.toJson(boundRequest));
                    if (response == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }
                    // The HttpFailed check comes before isSuccess here, so that retCode maps to
                    // HttpFailed whatever isSuccess would return.
                    if ("HttpFailed".equals(response.retCode)) {
                        callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        return;
                    }
                    if (!response.isSuccess()) {
                        callback.onPostExecute(new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                        return;
                    }
                    // 确认成功删除草稿和照片
                    if (CONFIRM.equals(boundRequest.operateType)) {
                        Bound bound = FdmDB.getInstance().boundDao().getBoundByIdAndAccount(boundRequest.id, account);
                        if (bound != null) {
                            FdmDB.getInstance().boundDao().delete(bound);
                        }
                        if ("01".equals(boundRequest.workOrderType)) {
                            PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/recordPicture/inbound/" + boundRequest.id);
                            PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/signaturePicture/inbound/" + boundRequest.id);
                        } else if ("02".equals(boundRequest.workOrderType)) {
                            PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/recordPicture/outbound/" + boundRequest.id);
                            PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/signaturePicture/outbound/" + boundRequest.id);
                        }
                    }
                    // Success is reported only after the cleanup. If the cleanup throws, the catch
                    // reports ErrorCode.Error even though the post already succeeded.
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.Error));
                }
            }
        });
    }


    /**
     * Uppercases the barcodes in the DCU, meter, module and sim lists, and leaves the others list
     * unchanged. Does nothing for a null request.
     */
    public void convertBarCodesToUpperCase(BoundRequest boundRequest) {
        if (boundRequest == null) {
            return;
        }

        // 将 DCU 列表中的条码转换为大写
        convertDetailListBarCodesToUpperCase(boundRequest.DCU);

        // 将 meter 列表中的条码转换为大写
        convertDetailListBarCodesToUpperCase(boundRequest.meter);

        // 将 module 列表中的条码转换为大写
        convertDetailListBarCodesToUpperCase(boundRequest.module);

        // 将 sim 列表中的条码转换为大写
        convertDetailListBarCodesToUpperCase(boundRequest.sim);
    }

    // 辅助方法：将给定的 BoundDetailRequest 列表中的条码转换为大写
    private void convertDetailListBarCodesToUpperCase(List<BoundDetailRequest> detailList) {
        // Null or empty lists are skipped, so a bound without a given asset kind passes through
        // untouched.
        if (detailList == null || detailList.isEmpty()) {
            return;
        }

        detailList.forEach(detail -> {
            if (detail.barCode != null) {
                // Swaps in a new list instead of editing the old one in place, so it also works
                // when the original list cannot be changed. toUpperCase uses the device's default
                // locale.
                detail.barCode = detail.barCode.stream()
                        .map(String::toUpperCase)
                        .collect(Collectors.toList());
            }
        });
    }

    /**
     * Downloads the bounds for the warehouse given by key and inserts only those not yet stored
     * locally. It reports the number inserted as the status message.
     */
    public void downloadBound(String key, AsyncCallback callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Each run counts its inserts here, so overlapping downloads report their own
                // counts.
                int downloadBoundCount = 0;
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    User user = FdmApplication.getInstance().getCurrentUser();
                    String account = user == null ? null : user.userNo;
                    InboundRequest inboundRequest = new InboundRequest();
                    inboundRequest.warehouse = key;
                    // The query built by encodeUrl is passed separately, next to a path that
                    // already ends in '?'.
                    GenericCloudResponse response = client.get("fdm/V1/downloadWarehouse?", inboundRequest.encodeUrl(), InboundResponse.class);
                    if (response == null) {
                        callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        return;
                    }
                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                        } else if (response.retCode == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                        } else {
                            callback.onPostExecute(new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                        }
                        return;
                    }

                    List<InboundResponse> inboundResponses = (List<InboundResponse>) response.result;
                    // A null or empty list skips the loop and reports Success with "0".
                    if (inboundResponses != null && inboundResponses.size() > 0) {
                        for (InboundResponse inboundResponse : inboundResponses) {
                            // 数据库存在则不再插入
                            Bound existBound = FdmDB.getInstance().boundDao().getBoundByIdAndAccount(inboundResponse.warehouseBoundDTO.id, account);
                            if (existBound != null) {
                                continue;
                            }
                            List<Asset> assetList = inboundResponse.assetList;
                            BoundRequest boundRequest = inboundResponse.warehouseBoundDTO;
                            List<OtherAssetData> otherAssetDataList = inboundResponse.otherAssetList;
                            Bound insertData = new Bound();
                            insertData.id = boundRequest.id;
                            // Source "02" marks rows that came from the server, and createBound
                            // writes "01" for rows made on the device.
                            insertData.source = "02";
                            if (assetList != null && assetList.size() > 0) {
                                // For each known asset type, the code stores the request list and
                                // the asset list as JSON, plus the count from insertAssetDetail.
                                // Unknown types are ignored, and a type that appears twice keeps
                                // its last entry.
                                for (Asset asset : assetList) {
                                    if (AssetType.METER.getCode().equals(asset.getType())) {
                                        insertData.meterReq = JsonHelper.toJson(boundRequest.meter);
                                        insertData.meterAsset = JsonHelper.toJson(asset.getAssetList());
                                        insertData.meterNoCount = insertAssetDetail(asset);
                                    } else if (AssetType.DCU.getCode().equals(asset.getType())) {
                                        insertData.dcuReq = JsonHelper.toJson(boundRequest.DCU);
                                        insertData.dcuAsset = JsonHelper.toJson(asset.getAssetList());
                                        insertData.dcuNoCount = insertAssetDetail(asset);
                                    } else if (AssetType.SIM.getCode().equals(asset.getType())) {
                                        insertData.simReq = JsonHelper.toJson(boundRequest.sim);
                                        insertData.simAsset = JsonHelper.toJson(asset.getAssetList());
                                        insertData.simNoCount = insertAssetDetail(asset);
                                    } else if (AssetType.MODULE.getCode().equals(asset.getType())) {
                                        insertData.moduleReq = JsonHelper.toJson(boundRequest.module);
                                        insertData.moduleAsset = JsonHelper.toJson(asset.getAssetList());
                                        insertData.moduleNoCount = insertAssetDetail(asset);
                                    }
                                }
                            }
                            if (boundRequest.pictures != null && boundRequest.pictures.length > 0) {
                                StringBuilder img = new StringBuilder();
                                for (int i = 0; i < boundRequest.pictures.length; i++) {
                                    String pictureStr = boundRequest.pictures[i];
                                    // Empty Base64 entries are skipped, but file names follow the
                                    // array position. For example, pictures ["", X] produce only
                                    // 2.jpg, and the stored list of photo paths is joined with
                                    // ",".
                                    if (StringUtils.isNotEmpty(pictureStr)) {
                                        Bitmap bitmap = PhotoFileUtils.base64ToBitmap(pictureStr);
                                        File photoFile = null;
                                        try {
                                            photoFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/recordPicture/inbound/" + boundRequest.id, (i + 1) + ".jpg");
                                        } catch (IOException e) {
                                            // Rethrown unchecked so it reaches the outer catch,
                                            // which ends the whole download. Rows inserted before
                                            // that point stay in the database.
                                            throw new RuntimeException(e);
                                        }
                                        PhotoFileUtils.saveBitmap(bitmap, photoFile.getPath());
                                        img.append(photoFile.getPath());
                                        if (i < boundRequest.pictures.length - 1) {
                                            img.append(",");
                                        }
                                    }
                                }
                                insertData.pictures = img.toString();
                            }
                            insertData.type = boundRequest.type;
                            if (boundRequest.signature != null && boundRequest.signature.length > 0) {
                                StringBuilder sig = new StringBuilder();
                                for (int i = 0; i < boundRequest.signature.length; i++) {
                                    String sigStr = boundRequest.signature[i];
                                    if (StringUtils.isNotEmpty(sigStr)) {
                                        Bitmap bitmap = PhotoFileUtils.base64ToBitmap(sigStr);
                                        File signatureFile = null;
                                        try {
                                            signatureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/inbound/" + boundRequest.id, (i + 1) + ".png");
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                        // Signatures are saved as PNG files, and their paths are
                                        // joined with ";" rather than the "," used for photos.
                                        PhotoFileUtils.savePNGBitmap(bitmap, signatureFile.getPath());
                                        sig.append(signatureFile.getPath());
                                        if (i < boundRequest.signature.length - 1) {
                                            sig.append(";");
                                        }
                                    }
                                }
                                insertData.signature = sig.toString();
                            }
                            // "Others" are kept as two JSON strings: the request's others list and
                            // the downloaded other-asset definitions.
                            insertData.othersReq = JsonHelper.toJson(boundRequest.others);
                            insertData.othersAsset = JsonHelper.toJson(otherAssetDataList);
                            insertData.note = boundRequest.note;
                            insertData.workOrderType = boundRequest.workOrderType;
                            insertData.operateType = boundRequest.operateType;
                            insertData.account = account;
                            insertData.lastWarehouseId = boundRequest.lastWarehouseId;
                            // Both timestamps are set to the moment of download.
                            insertData.updateTime = new Date();
                            insertData.createTime = new Date();
                            FdmDB.getInstance().boundDao().insert(insertData);
                            downloadBoundCount++;
                        }
                    }
                    // The count goes back as the message text. For example, if 5 bounds come back
                    // and 2 already exist locally, the message is "3".
                    callback.onPostExecute(new Status(ErrorCode.Success, String.valueOf(downloadBoundCount)));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Saves a draft bound locally without any network call. Existing rows are matched by id and
     * account, so saving again updates the draft instead of adding one.
     */
    public void createBound(String account, BoundRequest boundRequest, List<Asset> assetList, List<OtherAssetData> otherAssetDataList, AsyncCallback callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bound bound = new Bound();
                    bound.id = boundRequest.id;
                    bound.source = "01";
                    // assetList is looped over directly, so it must be non-null. An empty list
                    // leaves every asset field unset.
                    for (Asset asset : assetList) {
                        if (AssetType.METER.getCode().equals(asset.getType())) {
                            bound.meterReq = JsonHelper.toJson(boundRequest.meter);
                            bound.meterAsset = JsonHelper.toJson(asset.getAssetList());
                            bound.meterNoCount = insertAssetDetail(asset);
                        } else if (AssetType.DCU.getCode().equals(asset.getType())) {
                            bound.dcuReq = JsonHelper.toJson(boundRequest.DCU);
                            bound.dcuAsset = JsonHelper.toJson(asset.getAssetList());
                            bound.dcuNoCount = insertAssetDetail(asset);
                        } else if (AssetType.SIM.getCode().equals(asset.getType())) {
                            bound.simReq = JsonHelper.toJson(boundRequest.sim);
                            bound.simAsset = JsonHelper.toJson(asset.getAssetList());
                            bound.simNoCount = insertAssetDetail(asset);
                        } else if (AssetType.MODULE.getCode().equals(asset.getType())) {
                            bound.moduleReq = JsonHelper.toJson(boundRequest.module);
                            bound.moduleAsset = JsonHelper.toJson(asset.getAssetList());
                            bound.moduleNoCount = insertAssetDetail(asset);
                        }
                    }
                    // Pictures here are stored exactly as the caller gives them, joined with ",".
                    // For example, ["/a/1.jpg", "/a/2.jpg"] becomes "/a/1.jpg,/a/2.jpg".
                    if (boundRequest.pictures != null && boundRequest.pictures.length > 0) {
                        StringBuilder img = new StringBuilder();
                        for (int i = 0; i < boundRequest.pictures.length; i++) {
                            img.append(boundRequest.pictures[i]);
                            if (i < boundRequest.pictures.length - 1) {
                                img.append(",");
                            }
                        }
                        bound.pictures = img.toString();
                    }
                    bound.type = boundRequest.type;
                    // Signatures are joined with "," as well.
                    if (boundRequest.signature != null && boundRequest.signature.length > 0) {
                        StringBuilder sig = new StringBuilder();
                        for (int i = 0; i < boundRequest.signature.length; i++) {
                            sig.append(boundRequest.signature[i]);
                            if (i < boundRequest.signature.length - 1) {
                                sig.append(",");
                            }
                        }
                        bound.signature = sig.toString();
                    }
                    bound.othersReq = JsonHelper.toJson(boundRequest.others);
                    bound.othersAsset = JsonHelper.toJson(otherAssetDataList);
                    bound.note = boundRequest.note;
                    bound.workOrderType = boundRequest.workOrderType;
                    bound.operateType = boundRequest.operateType;
                    bound.outboundPurpose = boundRequest.outboundPurpose;// 出库类型
                    bound.targetWarehouse = boundRequest.targetWarehouse;// 目标仓库
                    bound.account = account;

                    // This lookup decides between update and insert. On update the original
                    // createTime is kept, so only updateTime moves.
                    Bound oldBoundDb = FdmDB.getInstance().boundDao().getBoundByIdAndAccount(boundRequest.id, account);
                    bound.updateTime = new Date();
                    if (oldBoundDb != null) {
                        bound.createTime = oldBoundDb.createTime;
                        FdmDB.getInstance().boundDao().update(bound);
                    } else {
                        bound.createTime = new Date();
                        FdmDB.getInstance().boundDao().insert(bound);
                    }

                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Deletes on the server first and removes local data only after a successful response. A
     * failed call leaves the draft and its images in place.
     */
    public void deleteBound(Bound bound, AsyncCallback callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    DeleteBoundRequest request = new DeleteBoundRequest();
                    request.id = bound.id;
                    // The id goes in the query string, and the POST body is null.
                    CloudResponse response = client.post("fdm/V1/deleteWarehouse?" + request.encodeUrl(), null);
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
                    FdmDB.getInstance().boundDao().delete(bound);
                    // workOrderType "01" clears the inbound image folders, and any other value
                    // clears the outbound ones.
                    if ("01".equals(bound.workOrderType)) {
                        PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/recordPicture/inbound/" + bound.id);
                        PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/signaturePicture/inbound/" + bound.id);
                    } else {
                        PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/recordPicture/outbound/" + bound.id);
                        PhotoFileUtils.deleteDir("/data/data/com.zenrelia.fdm/signaturePicture/outbound/" + bound.id);
                    }
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Counts the units in one asset. TEU and container details add their num value, and each
     * detail with a device number adds one, all added in a single pass. For example, a TEU with
     * num "10", a container with "5" and two devices give 17. A detail holding both a TEU and a
     * deviceNo is counted both ways.
     */
    private int insertAssetDetail(Asset asset) {
        int meterNoCount = 0;
        try {
            for (AssetData data : asset.getAssetList()) {
                for (AssetDetailData detail : data.getAssetDetailList()) {
                    if (detail.getTeuDetail() != null) {
                        meterNoCount += Integer.parseInt(detail.getNum());
                    }
                    if (detail.getContainerDetail() != null) { // 集装箱
                        meterNoCount += Integer.parseInt(detail.getNum());
                    }
                    if (StringUtils.isNotEmpty(detail.getDeviceNo())) {
                        meterNoCount++;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return meterNoCount;
    }

    /**
     * Fetches the warehouse tree for the app user, with no query parameters.
     */
    public void getWarehouseTree(AsyncDataCallback<WarehouseResponse> callback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }
                    GenericCloudResponse response = client.get("fdm/V1/warehousemanagement/getWarehouseTreeAppUser", null, WarehouseResponse.class);
                    if (response == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }
                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                        }
                        return;
                    }
                    // The client parses the result as a WarehouseResponse, so it is cast straight
                    // to that type.
                    WarehouseResponse result = (WarehouseResponse) response.result;
                    callback.onPostExecute(result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

}
