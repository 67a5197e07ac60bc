/*
 * Keeps on-device copies of survey, meter-installation and DCU-installation work orders in step
 * with the cloud server, and also serves local searches, counts and edits plus server lookups of
 * seals, materials and transformers. Every public method except getInstance starts its work on a
 * new single-thread executor and answers only through the callback it is given. Downloads page
 * through a server endpoint, insert orders not yet stored, write their base64 pictures and
 * signatures as files and drop voided orders. Submits upload orders waiting in TO_SUBMIT, with
 * large photos shrunk, and delete each one the server accepts. One set of counters on the
 * singleton gathers totals across these steps, and the installation and DCU submits report them,
 * so the calls must run as one sequence on the same instance.
 */
package com.zenrelia.fdm.repository;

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
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.CloudResponse;
import com.zenrelia.fdm.model.net.DCUInstallationWorkOrder;
import com.zenrelia.fdm.model.net.DCUInstallationWorkOrderResponse;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.InstallationWorkOrder;
import com.zenrelia.fdm.model.net.InstallationWorkOrderRequest;
import com.zenrelia.fdm.model.net.InstallationWorkOrderResponse;
import com.zenrelia.fdm.model.net.LastSurveyWorkOrderRequest;
import com.zenrelia.fdm.model.net.MaterialsRequest;
import com.zenrelia.fdm.model.net.SimAndSealDetailRequest;
import com.zenrelia.fdm.model.net.SubmitDCUInstallationRequest;
import com.zenrelia.fdm.model.net.SubmitInstallationRequest;
import com.zenrelia.fdm.model.net.SubmitSurveyRequest;
import com.zenrelia.fdm.model.net.SurveyWorkOrder;
import com.zenrelia.fdm.model.net.SurveyWorkOrderRequest;
import com.zenrelia.fdm.model.net.SurveyWorkOrderResponse;
import com.zenrelia.fdm.model.net.TransformerRequest;
import com.zenrelia.fdm.model.net.TransformerResponse;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.workorder.MaterialDetail;
import com.zenrelia.fdm.vm.workorder.MeterSealDetail;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * A lazily created singleton: the same CloudClient, date formatter and sync counters are used by
 * every background task that any caller starts.
 */
public class WorkOrderRepository {
    private static final String TAG = "WorkOrderRepository";

    /**
     * Every get and post to the server goes through this one client, which is taken from
     * CloudClient.getInstance when the repository is built.
     */
    private CloudClient client;

    private static WorkOrderRepository instance;
    /**
     * The same "yyyy-MM-dd HH:mm:ss" pattern parses timestamps on download and formats local Date
     * fields on submit, so a time goes up in the same text form it came down in. The one formatter
     * is used by the threads of every call.
     */
    private SimpleDateFormat sdf;
    
    /**
     * Incremented by each of the three downloads for every order it inserts, and reported as the
     * first of the five totals in the installation and DCU submit results.
     */
    private Integer downloadWorkOrderCount=0;
    /**
     * Incremented for each order the server accepts on upload, after that order's row and its
     * picture and signature directories are deleted.
     */
    private Integer submitWorkOrderCount=0;
    /**
     * Incremented when the server answers an upload with an error: the order stays stored with the
     * server message saved as its submit error reason.
     */
    private Integer failWorkOrderCount=0;
    /**
     * Incremented only when a voided-type download finds the listed order already stored and
     * deletes it. A voided ID that was never downloaded does not count.
     */
    private Integer voidedWorkOrderCount=0;
    /**
     * Incremented when the installation or DCU download prunes a local order the server no longer
     * lists, and when an installation or DCU upload gets the one retCode that removes the order
     * instead of marking it failed.
     */
    private Integer processedWorkOrderCount=0;

    /**
     * Type code for new orders: downloads of this type ask for 500 orders per page and store each
     * new order as NOT_START.
     */
    private final String NEW_WORK_ORDER="05";
    /**
     * Type code that selects REJECT as the status to prune after an installation or DCU download.
     * Any download type that is neither new nor voided stores its orders as REJECT.
     */
    private final String REJECT_WORK_ORDER="03";
    /**
     * Type code for voided orders: pages are 500 long and matching local orders are deleted rather
     * than inserted. The download loops test the literal "04", which equals this value.
     */
    private final String VOIDED_WORK_ORDER="04";

    /**
     * The first call creates the repository; each later call returns that same object, so the
     * counters persist across calls.
     */
    public static WorkOrderRepository getInstance() {
        if (instance == null) {
            instance = new WorkOrderRepository();
        }

        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private WorkOrderRepository() {
        client = CloudClient.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Resolves the per-order directory and checks that it lies strictly inside the base directory.
     * For a base ending in "survey/" and workId "W1", the canonical form ends in "survey/W1" and
     * passes. A workId such as "../x" resolves outside the base, and an empty workId resolves to
     * the base itself; neither starts with base plus separator, so both throw IOException.
     */
    private static String pictureDir(String baseDir, String workId) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String dir = new File(baseDir + workId).getCanonicalPath();
        // The separator is appended to the base so that a sibling directory whose name merely
        // begins with the base name does not pass the prefix test.
        if (!dir.startsWith(base + File.separator)) {
            throw new IOException("Invalid work order id: " + workId);
        }
        // Returns the plain concatenation rather than the canonical path, so callers get the same
        // string they would have built themselves.
        return baseDir + workId;
    }

    /**
     * Runs the DAO query for one page of survey orders filtered by keyword, status and account.
     * The list is wrapped in a GenericResponse, and its data and status go to the callback. If the
     * query throws, the message is logged and the callback is never called.
     */
    public void searchWorkOrderSurvey(String keyword, String status, String account, int pageNum, int pageSize, AsyncDataCallback<List<WorkOrderSurvey>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderSurvey> items = FdmDB.getInstance().workOrderSurveyDao().getSurveyList(keyword, status, account, pageNum, pageSize);
                    GenericResponse<List<WorkOrderSurvey>> response = new GenericResponse<>(items);

                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Same pattern as the survey search, with the installation filters for organization name and
     * transformer number added to the query.
     */
    public void searchWorkOrderInstallation(String keyword, String orgName, String transformerNo, String status, String account, int pageNum, int pageSize, AsyncDataCallback<List<WorkOrderInstallation>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderInstallation> items = FdmDB.getInstance().workOrderInstallationDao().getWorkOrderList(keyword, orgName, transformerNo, status, account, pageNum, pageSize);
                    GenericResponse<List<WorkOrderInstallation>> response = new GenericResponse<>(items);

                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Unpaged variant: the DAO returns every matching installation order at once, so callers
     * needing the full set do not have to loop over pages.
     */
    public void searchAllWorkOrderInstallation(String keyword, String orgName, String transformerNo, String status, String account, AsyncDataCallback<List<WorkOrderInstallation>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderInstallation> items = FdmDB.getInstance().workOrderInstallationDao().getAllWorkOrderList(keyword, orgName, transformerNo, status, account);
                    GenericResponse<List<WorkOrderInstallation>> response = new GenericResponse<>(items);

                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * One page of DCU installation orders, filtered by keyword, status and account, and passed
     * back through a GenericResponse.
     */
    public void searchWorkOrderInstallationDCU(String keyword, String status, String account, int pageNum, int pageSize, AsyncDataCallback<List<WorkOrderInstallationDCU>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderInstallationDCU> items = FdmDB.getInstance().workOrderInstallationDCUDao().getWorkOrderList(keyword, status, account, pageNum, pageSize);
                    GenericResponse<List<WorkOrderInstallationDCU>> response = new GenericResponse<>(items);

                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Unpaged DCU variant of the search above.
     */
    public void searchAllWorkOrderInstallationDCU(String keyword, String status, String account, AsyncDataCallback<List<WorkOrderInstallationDCU>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderInstallationDCU> items = FdmDB.getInstance().workOrderInstallationDCUDao().getAllWorkOrderList(keyword, status, account);
                    GenericResponse<List<WorkOrderInstallationDCU>> response = new GenericResponse<>(items);

                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Deletes the row first and then the order's workOrderPicture directory. No callback is taken,
     * so callers learn nothing of the result, and a failure in either step is only logged.
     */
    public void deleteWorkOrderSurvey(WorkOrderSurvey workOrder) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FdmDB.getInstance().workOrderSurveyDao().delete(workOrder);
                    // The row is already gone when pictureDir runs, so an invalid workId leaves
                    // the row deleted and its files in place.
                    PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/survey/", workOrder.workId));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Installation counterpart of the survey delete: removes the row and then its
     * workOrderPicture/installation directory.
     */
    public void deleteWorkOrderInstallation(WorkOrderInstallation workOrder) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FdmDB.getInstance().workOrderInstallationDao().delete(workOrder);
                    PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installation/", workOrder.workId));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * DCU counterpart: removes the row and then its workOrderPicture/installationDCU directory.
     */
    public void deleteWorkOrderInstallationDCU(WorkOrderInstallationDCU workOrder) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FdmDB.getInstance().workOrderInstallationDCUDao().delete(workOrder);
                    PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/", workOrder.workId));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Downloads survey orders of one type ("05" new, "04" voided, "03" rejected). Pages are
     * fetched until the server's count is covered. New IDs are inserted, and voided IDs delete
     * their local copies. When all pages are stored, the IDs inserted in this run are confirmed
     * with downloadConfirm. Unlike the installation downloads, survey orders the server no longer
     * lists are never pruned. The account parameter is not used for the survey lookups.
     */
    public void getSurveyWorkOrder(String type, String account, AsyncCallback callback) {
      if(type.equals("03")){
        // Totals are reset where a sync starts: its first step is the rejected survey download
        // "03", reset before its thread runs. The other downloads and all submits only add to
        // them, so a reported total covers the whole sync.
        downloadWorkOrderCount = 0;
        submitWorkOrderCount = 0;
        failWorkOrderCount = 0;
        voidedWorkOrderCount = 0;
        processedWorkOrderCount = 0;
      }

        // Everything below runs on a fresh thread. Any exception not caught inside it is logged
        // and the callback gets nothing.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The server URL is checked first so an offline device gets
                    // CommunicationFailed before any request is built.
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    // In the survey path this list holds only the IDs inserted during this run,
                    // because already-stored IDs are skipped without being added.
                    List<String> workIdList = new ArrayList<String>();
                    // Starting at 1 guarantees the first request. Each response then resets
                    // pageCount from the server's total, so the loop bound follows the latest
                    // count.
                    int pageCount = 1;
                    for (int currentPage = 1; currentPage <= pageCount; currentPage++) {
                        SurveyWorkOrderRequest requestParams = new SurveyWorkOrderRequest();
                        requestParams.type = type;
                        requestParams.page = currentPage;
                      // Page size depends on type: 500 for new and voided orders, 1 for any other.
                      // A rejected download with count 3 therefore makes three requests, one order
                      // per page.
                      if(NEW_WORK_ORDER.equals(type)){
                        requestParams.size = 500;
                      }else if(VOIDED_WORK_ORDER.equals(type)){
                        requestParams.size = 500;
                      }else{
                        requestParams.size = 1;
                      }
                        // The encoded type, page and size go as URL parameters, and the body is
                        // mapped onto SurveyWorkOrderResponse.
                        GenericCloudResponse<SurveyWorkOrderResponse> cloudResponse = client.get("fdm/V1/survey/workOrder/download", requestParams.encodeUrl(), SurveyWorkOrderResponse.class);
                        // A null response means nothing usable came back, so the download ends as
                        // RespInvalid with nothing stored for this page.
                        if (cloudResponse == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            return;
                        }

                        // Failure mapping: retCode "HttpFailed" gives HttpFailed, a null retCode
                        // gives RespInvalid, and any other code gives RespFailed with text
                        // "code(msg)", such as "E01(bad request)", or just "E01" when msg is
                        // empty. Pages stored before the failure stay stored.
                        if (!cloudResponse.isSuccess()) {
                            if ("HttpFailed".equals(cloudResponse.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                            } else if (cloudResponse.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                            }
                            return;
                        }

                        SurveyWorkOrderResponse result = cloudResponse.result;
                        // Ceiling division of the total by the page size: count 1001 with size 500
                        // gives 2 plus 1 for the remainder, so 3 pages. A count of 0 gives 0,
                        // which ends the loop after the first request.
                        pageCount = result.count / requestParams.size;
                        if (result.count % requestParams.size != 0) {
                            pageCount++;
                        }

                        List<SurveyWorkOrder> items = result.content;
                        // Any exception while storing this page, including unparseable coordinates
                        // or an unwritable picture file, becomes an Error status carrying its
                        // message and ends the whole download.
                        try {
                        if (items != null && items.size() > 0) {
                          // Voided orders are only removed locally, never inserted. Their work and
                          // signature picture directories are deleted along with the row.
                          if("04".equals(type)){//作废工单
                            for (SurveyWorkOrder item : items) {
                              WorkOrderSurvey workOrderSurvey = FdmDB.getInstance().workOrderSurveyDao().getByWorkID(item.workId);
                              // The count goes up only when a local copy existed, so voided IDs
                              // never downloaded to this device are ignored.
                              if (workOrderSurvey != null) {//已存在的工单并且是作废工单，删除已下载的工单
                                FdmDB.getInstance().workOrderSurveyDao().deleteSurveyWorkOrderByWorkId(item.workId);
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/survey/", item.workId));
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/survey/", item.workId));
                                voidedWorkOrderCount++;
                              }
                            }
                          }else{
                            // Orders already stored are skipped entirely, so a second download
                            // never overwrites fields edited on the device.
                            for (SurveyWorkOrder item : items) {
                              WorkOrderSurvey workOrderSurvey = FdmDB.getInstance().workOrderSurveyDao().getByWorkID(item.workId);
                              if (workOrderSurvey == null) {
                                workOrderSurvey = new WorkOrderSurvey();
                                workOrderSurvey.workId = item.workId;
                                workOrderSurvey.type = item.type;
                                // Status follows the requested type, not the item: "05" stores
                                // NOT_START, and every other non-voided type stores REJECT.
                                if(NEW_WORK_ORDER.equals(type)){
                                  workOrderSurvey.status = WorkOrderStatus.NOT_START.getCode();
                                }else{
                                  workOrderSurvey.status = WorkOrderStatus.REJECT.getCode();
                                }
                                workOrderSurvey.orgNo = item.orgNo;
                                workOrderSurvey.consumerInnerId = item.consumerInnerId;
                                workOrderSurvey.consumerNo = item.consumerNo;
                                workOrderSurvey.consumerName = item.consumerName;
                                workOrderSurvey.consumerType = item.consumerType;
                                workOrderSurvey.approvedDemand = item.approvedDemand;
                                workOrderSurvey.email = item.email;
                                workOrderSurvey.phone = item.phone;
                                workOrderSurvey.address = item.address;
                                if (StringUtils.isNotEmpty(item.longitude)) {
                                  // Coordinates are normalized to six decimals, so "113.1234567"
                                  // becomes "113.123457", with a decimal point whatever the device's
                                  // locale, as the "longitude,latitude" text needs. A null or empty value
                                  // leaves the field unset. A non-numeric value throws
                                  // NumberFormatException, which ends the whole download with an
                                  // Error status.
                                  workOrderSurvey.longitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.longitude));
                                }
                                if (StringUtils.isNotEmpty(item.latitude)) {
                                  workOrderSurvey.latitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.latitude));
                                }

                                // Each non-null picture is decoded and saved as index plus 1 with
                                // ".jpg", and the file paths are joined with ";". Two pictures for
                                // W1 give ".../survey/W1/1.jpg;.../survey/W1/2.jpg". A null or
                                // empty array leaves the field as an empty string. Submit later
                                // splits this same field on ";" to find the files.
                                String[] pictures = item.pictures;
                                StringBuilder sb = new StringBuilder();
                                if (pictures != null && pictures.length > 0) {
                                  for (int i = 0; i < pictures.length; i++) {
                                    String picture = pictures[i];
                                    if (picture != null) {
                                      Bitmap bitmap = PhotoFileUtils.base64ToBitmap(picture);
                                      File file = null;
                                      try {
                                        // The IOException from pictureDir is rethrown unchecked so
                                        // that the page-level catch reports it as an Error status.
                                        file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/survey/", item.workId), String.valueOf(i + 1) + ".jpg");
                                      } catch (IOException e) {
                                        throw new RuntimeException(e);
                                      }
                                      PhotoFileUtils.saveBitmap(bitmap, file.getPath());
                                      sb.append(file.getPath());
                                      if (i < pictures.length - 1) {
                                        sb.append(";");
                                      }
                                    }
                                  }
                                }
                                workOrderSurvey.pictures = String.valueOf(sb);

                                // Signatures follow the picture scheme, but as PNG files under
                                // signaturePicture/survey, named 1.png, 2.png and so on.
                                String[] signature = item.signature;
                                StringBuilder sb_signature = new StringBuilder();
                                if (signature != null && signature.length > 0) {
                                  for (int i = 0; i < signature.length; i++) {
                                    String aSignature = signature[i];
                                    if (aSignature != null) {
                                      Bitmap bitmap = PhotoFileUtils.base64ToBitmap(aSignature);
                                      File file = null;
                                      try {
                                        file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/survey/", item.workId), String.valueOf(i + 1) + ".png");
                                      } catch (IOException e) {
                                        throw new RuntimeException(e);
                                      }
                                      PhotoFileUtils.savePNGBitmap(bitmap, file.getPath());
                                      sb_signature.append(file.getPath());
                                      if (i < signature.length - 1) {
                                        sb_signature.append(";");
                                      }
                                    }
                                  }
                                }
                                workOrderSurvey.signature = String.valueOf(sb_signature);
                                workOrderSurvey.isReady = item.isReady;
                                workOrderSurvey.surveyInfo = item.surveyInfo;
                                // The order is tagged with the user logged in at download time,
                                // not with the account argument.
                                workOrderSurvey.appUser = FdmApplication.getInstance().getCurrentUser().userNo;
                                // The survey download always stamps the local time of insertion,
                                // whatever time the server sent.
                                workOrderSurvey.downloadTime = new Date();
                                workOrderSurvey.notes = item.notes;
                                workOrderSurvey.rejectReason = item.rejectReason;

                                // A failed insert ends the download with Error. Orders inserted
                                // earlier in this run stay stored and are never sent for
                                // confirmation.
                                try {
                                  FdmDB.getInstance().workOrderSurveyDao().insert(workOrderSurvey);
                                  downloadWorkOrderCount++;
                                } catch (Exception ex) {
                                  callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                                  return;
                                }
                                // Only newly inserted IDs reach this list, and they are the ones
                                // downloadConfirm reports and deletes again if confirmation fails.
                                workIdList.add(workOrderSurvey.workId);
                              }
                            }
                          }
                        }
                        } catch (Exception ex) {
                          callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                          return;
                        }
                    }

                  // A true result means the confirmation failed and the callback already received
                  // the error, so this branch deletes the rows of this run and reports nothing
                  // more. A false result, including the case where no confirmation was needed, is
                  // reported as plain success.
                  if(downloadConfirm(workIdList, callback)){
                    for (String workId : workIdList) {
                      FdmDB.getInstance().workOrderSurveyDao().deleteSurveyWorkOrderByWorkId(workId);
                    }
                  }else{
                    callback.onPostExecute(new Status());
                  }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Installation download with the same paging, error mapping and insert rules as the survey
     * download, plus three differences: lookups and deletes are scoped by account, every listed ID
     * is collected apart from the newly inserted ones, and after confirmation any local order of
     * the same status that the server left out is deleted.
     */
    public void getInstallationWorkOrder(String type, String account, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    // workIdList holds every non-voided ID listed by the server, and newWorkIdList
                    // only those inserted in this run. Pruning uses the first, and the rollback
                    // after a failed confirmation uses the second.
                    List<String> workIdList = new ArrayList<String>();
                    List<String> newWorkIdList = new ArrayList<String>();
                    int pageCount = 1;
                    for (int currentPage = 1; currentPage <= pageCount; currentPage++) {
                        InstallationWorkOrderRequest requestParams = new InstallationWorkOrderRequest();
                        requestParams.type = type;
                        requestParams.page = currentPage;
                      if(NEW_WORK_ORDER.equals(type)){
                        requestParams.size = 500;
                      }else if(VOIDED_WORK_ORDER.equals(type)){
                        requestParams.size = 500;
                      }else{
                        requestParams.size = 1;
                      }
                        // Served by the downloadByTeam endpoint; the account is not part of the
                        // request, only of the local lookups.
                        GenericCloudResponse<InstallationWorkOrderResponse> cloudResponse = client.get("fdm/V1/installation/workOrder/downloadByTeam", requestParams.encodeUrl(), InstallationWorkOrderResponse.class);
                        if (cloudResponse == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            return;
                        }

                        if (!cloudResponse.isSuccess()) {
                            if ("HttpFailed".equals(cloudResponse.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                            } else if (cloudResponse.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                            }
                            return;
                        }


                        InstallationWorkOrderResponse result = cloudResponse.result;
                        pageCount = result.count / requestParams.size;
                        if (result.count % requestParams.size != 0) {
                            pageCount++;
                        }

                        List<InstallationWorkOrder> items = result.content;
                        try {
                        if (items != null && items.size() > 0) {
                          if("04".equals(type)){//作废工单
                            for (InstallationWorkOrder item : items) {
                              // Voided handling is scoped by account, so another account's copy of
                              // the same workId on this device is left alone.
                              WorkOrderInstallation workOrder = FdmDB.getInstance().workOrderInstallationDao().getByWorkID(item.workId, account);
                              if (workOrder != null) {
                                FdmDB.getInstance().workOrderInstallationDao().deleteWorkOrderByWorkId(item.workId, account);
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installation/", item.workId));
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/installation/", item.workId));
                                voidedWorkOrderCount++;
                              }
                            }
                          }else{
                            for (InstallationWorkOrder item : items) {
                              // The lookup is keyed on both workId and account, so the same workId
                              // stored under a different account is treated as absent and inserted
                              // again for this one.
                              WorkOrderInstallation workOrder = FdmDB.getInstance().workOrderInstallationDao().getByWorkID(item.workId, account);
                              if (workOrder == null) {
                                workOrder = new WorkOrderInstallation();
                                workOrder.workId = item.workId;
                                workOrder.type = item.type;
                                if(NEW_WORK_ORDER.equals(type)){
                                  workOrder.status = WorkOrderStatus.NOT_START.getCode();
                                }else{
                                  workOrder.status = WorkOrderStatus.REJECT.getCode();
                                }
                                workOrder.orgNo = item.orgNo;
                                workOrder.orgName = item.orgName;
                                workOrder.consumerInnerId = item.consumerInnerId;
                                workOrder.consumerBillingId = item.consumerBillingId;
                                workOrder.consumerNo = item.consumerNo;
                                workOrder.consumerName = item.consumerName;
                                workOrder.consumerType = item.consumerType;
                                workOrder.approvedDemand = item.approvedDemand;
                                workOrder.email = item.email;
                                workOrder.phone = item.phone;
                                workOrder.transformer = item.transformer;
                                workOrder.address = item.address;
                                workOrder.oldMeter = item.oldMeter;
                                workOrder.oldEnergy = item.oldEnergy;
                                workOrder.oldMeterType = item.oldMeterType;
                                workOrder.oldSim = item.oldSim;
                                workOrder.oldModule = item.oldModule;
                                workOrder.hardNo = item.hardNo;
                                workOrder.newMeter = item.newMeter;
                                workOrder.newMeterType = item.newMeterType;
                                workOrder.newSim = item.newSim;
                                workOrder.newModule = item.newModule;
                                workOrder.ct = item.ct;
                                workOrder.pt = item.pt;

                                // The coordinate normalization here matches the survey download:
                                // six decimals with a US decimal point.
                                if (StringUtils.isNotEmpty(item.longitude)) {
                                  workOrder.longitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.longitude));
                                }
                                if (StringUtils.isNotEmpty(item.latitude)) {
                                  workOrder.latitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.latitude));
                                }
                                workOrder.commType = item.commType;
                                workOrder.newCommType = item.newCommType;

                                String[] pictures = item.pictures;
                                StringBuilder sb = new StringBuilder();
                                if (pictures != null && pictures.length > 0) {
                                  for (int i = 0; i < pictures.length; i++) {
                                    String picture = pictures[i];
                                    if (picture != null) {
                                      Bitmap bitmap = PhotoFileUtils.base64ToBitmap(picture);
                                      File file = null;
                                      try {
                                        // Installation pictures live under
                                        // workOrderPicture/installation, named 1.jpg, 2.jpg and so
                                        // on, and the ";"-joined paths are what submit reads back.
                                        file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installation/", item.workId), String.valueOf(i + 1) + ".jpg");
                                      } catch (IOException e) {
                                        throw new RuntimeException(e);
                                      }
                                      PhotoFileUtils.saveBitmap(bitmap, file.getPath());
                                      sb.append(file.getPath());
                                      if (i < pictures.length - 1) {
                                        sb.append(";");
                                      }
                                    }
                                  }
                                }
                                workOrder.pictures = String.valueOf(sb);

                                String[] signature = item.signature;
                                StringBuilder sb_signature = new StringBuilder();
                                if (signature != null && signature.length > 0) {
                                  for (int i = 0; i < signature.length; i++) {
                                    String aSignature = signature[i];
                                    if (aSignature != null) {
                                      Bitmap bitmap = PhotoFileUtils.base64ToBitmap(aSignature);
                                      File file = null;
                                      try {
                                        file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/installation/", item.workId), String.valueOf(i + 1) + ".png");
                                      } catch (IOException e) {
                                        throw new RuntimeException(e);
                                      }
                                      PhotoFileUtils.savePNGBitmap(bitmap, file.getPath());
                                      sb_signature.append(file.getPath());
                                      if (i < signature.length - 1) {
                                        sb_signature.append(";");
                                      }
                                    }
                                  }
                                }
                                workOrder.signature = String.valueOf(sb_signature);
                                workOrder.installInfo = item.installInfo;
                                workOrder.createUser = item.createUser;
                                // appUser records the logged-in user, while createUser keeps the
                                // value sent by the server.
                                workOrder.appUser = FdmApplication.getInstance().getCurrentUser().userNo;
                                try {
                                  // createTime and updateTime stay null when the server sends
                                  // none. downloadTime falls back to the current time. Text not
                                  // matching "yyyy-MM-dd HH:mm:ss" throws ParseException, which is
                                  // wrapped and ends the download with an Error status.
                                  workOrder.createTime = item.createTime == null ? null :  sdf.parse(item.createTime);
                                  workOrder.updateTime = item.updateTime == null ? null : sdf.parse(item.updateTime);
                                  workOrder.downloadTime = item.downloadTime == null ? new Date() : sdf.parse(item.downloadTime);
                                } catch (ParseException e) {
                                  throw new RuntimeException(e);
                                }
                                // Seal numbers and their times are copied as they arrive, with no
                                // date parsing, so the times keep whatever form the server used.
                                workOrder.esdSeal = item.esdSeal;
                                workOrder.esdSealTime = item.esdSealTime == null ? null : item.esdSealTime;
                                workOrder.mcbSeal = item.mcbSeal;
                                workOrder.mcbSealTime =  item.mcbSealTime == null ? null : item.mcbSealTime;
                                workOrder.cubSeal = item.cubSeal;
                                workOrder.cubSealTime = item.cubSealTime == null ? null : item.cubSealTime;
                                // The server field mseal is stored in the local field mSeal, and
                                // the same holds for its time.
                                workOrder.mSeal = item.mseal;
                                workOrder.mSealTime = item.msealTime == null ? null : item.msealTime;
                                workOrder.ctSeal = item.ctSeal;
                                workOrder.ctSealTime = item.ctSealTime == null ? null : item.ctSealTime;
                                workOrder.vtSeal = item.vtSeal;
                                workOrder.vtSealTime = item.vtSealTime == null ? null : item.vtSealTime;
                                workOrder.stSealYear = item.stSealYear;
                                workOrder.stSealQuarter = item.stSealQuarter;
                                workOrder.wrSeal = item.wrSeal;
                                workOrder.wrSealTime = item.wrSealTime == null ? null : item.wrSealTime;
                                workOrder.extraSeal1 = item.extraSeal1;
                                workOrder.extraSeal1Time = item.extraSeal1Time == null ? null : item.extraSeal1Time;
                                workOrder.extraSeal2 = item.extraSeal2;
                                workOrder.extraSeal2Time = item.extraSeal2Time == null ? null : item.extraSeal2Time;
                                workOrder.extraSeal3 = item.extraSeal3;
                                workOrder.extraSeal3Time = item.extraSeal3Time == null ? null : item.extraSeal3Time;
                                workOrder.extraSeal4 = item.extraSeal4;
                                workOrder.extraSeal4Time = item.extraSeal4Time == null ? null : item.extraSeal4Time;
                                workOrder.extraSeal5 = item.extraSeal5;
                                workOrder.extraSeal5Time = item.extraSeal5Time == null ? null : item.extraSeal5Time;

                                workOrder.cableType = item.cableType;
                                workOrder.cableAmount = item.cableAmount;
                                workOrder.mcbType = item.mcbType;
                                workOrder.meterBoxType = item.meterBoxType;
                                workOrder.contractNo = item.contractNo;
                                workOrder.commitTimes = item.commitTimes;
                                workOrder.notes = item.notes;
                                workOrder.rejectReason = item.rejectReason;
                                workOrder.replaceReason = item.replaceReason;
                                workOrder.materials = item.materials;
                                workOrder.labors = item.labors;
                                workOrder.phase = item.phase;
                                workOrder.planName = item.planName;
                                workOrder.startTime = item.startTime;
                                workOrder.endTime = item.endTime;

                                // The ID joins newWorkIdList only after a successful insert, so a
                                // rollback never deletes a row that was stored before this run.
                                try {
                                  FdmDB.getInstance().workOrderInstallationDao().insert(workOrder);
                                  downloadWorkOrderCount++;
                                  newWorkIdList.add(workOrder.workId);
                                } catch (Exception e) {
                                  callback.onPostExecute(new Status(ErrorCode.Error, e.getMessage()));
                                  return;
                                }
                              }
                              // Every non-voided item the server returned is collected here,
                              // whether newly inserted or already stored. The pruning step below
                              // keeps exactly these IDs, so an already-stored order left out of
                              // this list would be deleted. The same list is what downloadConfirm
                              // sends. If confirmation fails, only the newly inserted ones are deleted.
                              workIdList.add(workOrder.workId);
                            }
                          }
                        }
                        } catch (Exception ex) {
                          callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                          return;
                        }
                    }

                    try{
                      // Same confirmation contract as the survey download. A failed confirmation
                      // deletes the orders newly inserted in this run and returns before pruning
                      // and before the success status.
                      if(downloadConfirm(workIdList, callback)){
                        // Rollback covers only this run's inserts: orders stored by earlier
                        // downloads stay even though they were part of the failed confirmation.
                        for (String workId : newWorkIdList) {
                          FdmDB.getInstance().workOrderInstallationDao().deleteWorkOrderByWorkId(workId, account);
                        }
                        return;
                      }
                      // Pruning status: "05" selects NOT_START and "03" selects REJECT. Any other
                      // type leaves the empty string, and that empty string is the status passed
                      // to the query.
                      String status = "";
                      if (NEW_WORK_ORDER.equals(type)) {
                        status = WorkOrderStatus.NOT_START.getCode();
                      } else if (REJECT_WORK_ORDER.equals(type)) {
                        status = WorkOrderStatus.REJECT.getCode();
                      }
                      // 本地有、服务器本次未下发的同状态工单从本地删除
                      List<String> localWorkIds = FdmDB.getInstance().workOrderInstallationDao().getWorkOrderListByStatus(status, account);
                      // Set difference of the local IDs in that status and the IDs the server just
                      // listed. With local A, B, C and server A, C, only B is deleted and counted
                      // as processed. Only this account's orders in the chosen status are
                      // candidates, so orders the device has moved to another status are
                      // untouched.
                      List<String> delWorkIds = new ArrayList<>(localWorkIds);
                      delWorkIds.removeAll(workIdList);
                      for(String rWorkId : delWorkIds){
                        FdmDB.getInstance().workOrderInstallationDao().deleteWorkOrderByWorkId(rWorkId,account);
                        processedWorkOrderCount++;
                      }
                    }catch (Exception se){
                      callback.onPostExecute(new Status(ErrorCode.Error, se.getMessage()));
                      return;
                    }
                    // Success is reported only after every page was stored, the confirmation
                    // passed and pruning finished.
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * DCU counterpart of the installation download: the same paging, account scoping, confirmation
     * rollback and status-based pruning, applied to the DCU table and the installationDCU picture
     * directories.
     */
    public void getDCUInstallationWorkOrder(String type, String account, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    List<String> workIdList = new ArrayList<String>();
                    List<String> newWorkIdList = new ArrayList<String>();
                    int pageCount = 1;
                    for (int currentPage = 1; currentPage <= pageCount; currentPage++) {
                        InstallationWorkOrderRequest requestParams = new InstallationWorkOrderRequest();
                        requestParams.type = type;
                        requestParams.page = currentPage;
                      if(NEW_WORK_ORDER.equals(type)){
                        requestParams.size = 500;
                      }else if(VOIDED_WORK_ORDER.equals(type)){
                        requestParams.size = 500;
                      }else{
                        requestParams.size = 1;
                      }
                        // Served by the downloadDCUByTeam endpoint; the request and paging
                        // parameters are the same as for meter installations.
                        GenericCloudResponse<DCUInstallationWorkOrderResponse> cloudResponse = client.get("fdm/V1/installation/workOrder/downloadDCUByTeam", requestParams.encodeUrl(), DCUInstallationWorkOrderResponse.class);
                        if (cloudResponse == null) {
                            callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            return;
                        }

                        if (!cloudResponse.isSuccess()) {
                            if ("HttpFailed".equals(cloudResponse.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                            } else if (cloudResponse.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute(new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                            }
                            return;
                        }

                        DCUInstallationWorkOrderResponse result = cloudResponse.result;
                        pageCount = result.count / requestParams.size;
                        if (result.count % requestParams.size != 0) {
                            pageCount++;
                        }

                        List<DCUInstallationWorkOrder> items = result.content;
                        try {
                        if (items != null && items.size() > 0) {
                          if("04".equals(type)){//作废工单
                            for (DCUInstallationWorkOrder item : items) {
                              // Voided DCU orders are deleted only when this account already holds
                              // them, and only then counted.
                              WorkOrderInstallationDCU workOrder = FdmDB.getInstance().workOrderInstallationDCUDao().getByWorkID(item.workId, account);
                              if (workOrder != null) {
                                FdmDB.getInstance().workOrderInstallationDCUDao().deleteWorkOrderByWorkId(item.workId, account);
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/", item.workId));
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/installationDCU/", item.workId));
                                voidedWorkOrderCount++;
                              }
                            }
                          }else{
                            for (DCUInstallationWorkOrder item : items) {
                              // As in the installation download, an already-stored ID skips the
                              // copy block but is still collected below so pruning keeps it.
                              WorkOrderInstallationDCU workOrder = FdmDB.getInstance().workOrderInstallationDCUDao().getByWorkID(item.workId, account);
                              if (workOrder == null) {
                                workOrder = new WorkOrderInstallationDCU();
                                workOrder.workId = item.workId;
                                workOrder.type = item.type;
                                if(NEW_WORK_ORDER.equals(type)){
                                  workOrder.status = WorkOrderStatus.NOT_START.getCode();
                                }else{
                                  workOrder.status = WorkOrderStatus.REJECT.getCode();
                                }
                                workOrder.orgNo = item.orgNo;
                                workOrder.orgName = item.orgName;
                                workOrder.transformerNo = item.transformerNo;
                                workOrder.oldDCUNo = item.oldDCUNo;
                                workOrder.newDCUNo = item.newDCUNo;
                                workOrder.oldDCUType = item.oldDCUType;
                                workOrder.newDCUType = item.newDCUType;
                                workOrder.oldModule = item.oldModule;
                                workOrder.newModule = item.newModule;
                                workOrder.oldSim = item.oldSim;
                                workOrder.newSim = item.newSim;
                                workOrder.replaceReason = item.replaceReason;
                                workOrder.withdrawReason = item.withdrawReason;

                                if (StringUtils.isNotEmpty(item.longitude)) {
                                  workOrder.longitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.longitude));
                                }
                                if (StringUtils.isNotEmpty(item.latitude)) {
                                  workOrder.latitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.latitude));
                                }

                                String[] pictures = item.pictures;
                                StringBuilder sb = new StringBuilder();
                                if (pictures != null && pictures.length > 0) {
                                  for (int i = 0; i < pictures.length; i++) {
                                    String picture = pictures[i];
                                    if (picture != null) {
                                      Bitmap bitmap = PhotoFileUtils.base64ToBitmap(picture);
                                      File file = null;
                                      try {
                                        // DCU pictures go under workOrderPicture/installationDCU,
                                        // so their paths never collide with meter installation
                                        // orders of the same workId.
                                        file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/", item.workId), String.valueOf(i + 1) + ".jpg");
                                      } catch (IOException e) {
                                        throw new RuntimeException(e);
                                      }
                                      PhotoFileUtils.saveBitmap(bitmap, file.getPath());
                                      sb.append(file.getPath());
                                      if (i < pictures.length - 1) {
                                        sb.append(";");
                                      }
                                    }
                                  }
                                }
                                workOrder.pictures = String.valueOf(sb);

                                String[] signature = item.signature;
                                StringBuilder sb_signature = new StringBuilder();
                                if (signature != null && signature.length > 0) {
                                  for (int i = 0; i < signature.length; i++) {
                                    String aSignature = signature[i];
                                    if (aSignature != null) {
                                      Bitmap bitmap = PhotoFileUtils.base64ToBitmap(aSignature);
                                      File file = null;
                                      try {
                                        file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/installationDCU/", item.workId), String.valueOf(i + 1) + ".png");
                                      } catch (IOException e) {
                                        throw new RuntimeException(e);
                                      }
                                      PhotoFileUtils.savePNGBitmap(bitmap, file.getPath());
                                      sb_signature.append(file.getPath());
                                      if (i < signature.length - 1) {
                                        sb_signature.append(";");
                                      }
                                    }
                                  }
                                }
                                workOrder.signature = String.valueOf(sb_signature);

                                workOrder.installInfo = item.installInfo;
                                workOrder.createUser = item.createUser;
                                workOrder.appUser = FdmApplication.getInstance().getCurrentUser().userNo;
                                try {
                                  // Same date rules as the installation download: missing create
                                  // and update times stay null, a missing download time becomes
                                  // now, and bad text ends the run with Error.
                                  workOrder.createTime = item.createTime == null ? null : sdf.parse(item.createTime);
                                  workOrder.updateTime = item.updateTime == null ? null : sdf.parse(item.updateTime);
                                  workOrder.downloadTime = item.downloadTime == null ? new Date() : sdf.parse(item.downloadTime);
                                } catch (ParseException e) {
                                  throw new RuntimeException(e);
                                }
                                workOrder.commitTimes = item.commitTimes;
                                workOrder.contractNo = item.contractNo;
                                workOrder.notes = item.notes;
                                workOrder.rejectReason = item.rejectReason;
                                workOrder.materials = item.materials;
                                workOrder.labors = item.labors;

                                workOrder.commType = item.commType;
                                workOrder.newCommType = item.newCommType;
                                workOrder.planName = item.planName;
                                workOrder.startTime = item.startTime;
                                workOrder.endTime = item.endTime;

                                try {
                                  // Inserted DCU IDs are collected separately so that a failed
                                  // confirmation can remove exactly these rows.
                                  FdmDB.getInstance().workOrderInstallationDCUDao().insert(workOrder);
                                  downloadWorkOrderCount++;
                                  newWorkIdList.add(workOrder.workId);
                                } catch (Exception e) {
                                  callback.onPostExecute(new Status(ErrorCode.Error, e.getMessage()));
                                  return;
                                }
                              }
                              workIdList.add(workOrder.workId);
                            }
                          }
                        }
                        } catch (Exception ex) {
                          callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                          return;
                        }
                    }

                    try{
                      // A failed confirmation deletes the DCU orders newly inserted in this run
                      // and returns, skipping pruning and the success status.
                      if(downloadConfirm(workIdList, callback)){
                        for (String workId : newWorkIdList) {
                          FdmDB.getInstance().workOrderInstallationDCUDao().deleteWorkOrderByWorkId(workId, account);
                        }
                        return;
                      }
                      // The same pruning status choice as the installation download, applied to
                      // the DCU table.
                      String status = "";
                      if (NEW_WORK_ORDER.equals(type)) {
                        status = WorkOrderStatus.NOT_START.getCode();
                      } else if (REJECT_WORK_ORDER.equals(type)) {
                        status = WorkOrderStatus.REJECT.getCode();
                      }
                      // 本地有、服务器本次未下发的同状态工单从本地删除
                      List<String> localWorkIds = FdmDB.getInstance().workOrderInstallationDCUDao().getWorkOrderListByStatus(status, account);
                      // Local DCU IDs in that status minus the IDs just listed. Each leftover is
                      // deleted and counted as processed.
                      List<String> delWorkIds = new ArrayList<>(localWorkIds);
                      delWorkIds.removeAll(workIdList);
                      for(String rWorkId : delWorkIds){
                        FdmDB.getInstance().workOrderInstallationDCUDao().deleteWorkOrderByWorkId(rWorkId,account);
                        processedWorkOrderCount++;
                      }
                    }catch (Exception se){
                      callback.onPostExecute(new Status(ErrorCode.Error, se.getMessage()));
                      return;
                    }
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /*向服务器确认工单已下载，确认失败时返回true*/
    private boolean downloadConfirm(List<String> workIdList, AsyncCallback callback){
      // The post happens only when the DownloadByAPPUser setting is on and at least one ID was
      // collected. Otherwise the method returns false at once, which callers treat as confirmed.
      // The body is the JSON array of IDs, such as ["W1","W2"].
      try{
        if (ConfigRepository.getInstance().checkSysConfig("DownloadByAPPUser") && workIdList.size()>0) {
            CloudResponse response = client.post("fdm/V1/workOrder/downloadConfirm", JsonHelper.toJson(workIdList));
            // Every true return happens after the callback has received an error status. Callers
            // react only by deleting the orders inserted in that run and must not report again.
            if (response == null) {
              // Error mapping matches the downloads: a null response gives RespInvalid, and a
              // failed response goes to HttpFailed, RespInvalid or RespFailed with "code(msg)".
              callback.onPostExecute(new Status(ErrorCode.RespInvalid));
              return true;
            }

            if (!response.isSuccess()) {
              if ("HttpFailed".equals(response.retCode)) {
                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
              } else if (response.retCode == null) {
                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
              } else {
                callback.onPostExecute(new Status(ErrorCode.RespFailed, response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
              }
              return true;
            }
        }
      }catch (Exception e) {
        // An exception during the check or the post is only logged, and the method then returns
        // false, so the caller proceeds as if the confirmation succeeded.
        Logger.e(e.getMessage());
      }
      return  false;
    }

    /**
     * Uploads every survey order of this account in TO_SUBMIT, one request per order. The order is
     * deleted with its files on acceptance, or kept with its error reason on rejection. An
     * unusable response or any exception stops the batch at once, leaving later orders for the
     * next run. The final status is plain success, and the counters are not reported here.
     */
    public void submitSurveyWorkOrder(String account, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderSurvey> items = FdmDB.getInstance().workOrderSurveyDao().getListByStatus(WorkOrderStatus.TO_SUBMIT.getCode(), account);
                    for (WorkOrderSurvey item : items) {
                        try {
                            SubmitSurveyRequest request = new SubmitSurveyRequest();
                            request.workId = item.workId;
                            request.type = item.type;
                            request.orgNo = item.orgNo;
                            request.consumerInnerId = item.consumerInnerId;
                            request.consumerNo = item.consumerNo;
                            request.consumerName = item.consumerName;
                            request.consumerType = item.consumerType;
                            request.approvedDemand = item.approvedDemand;
                            request.email = item.email;
                            request.phone = item.phone;
                            request.address = item.address;
                            request.longitude = item.longitude;
                            request.latitude = item.latitude;
                            request.isReady = item.isReady;
                            // Dates go up as text in the same formatter pattern used when they
                            // were downloaded.
                            request.downloadTime = item.downloadTime == null ? null : sdf.format(item.downloadTime);

                            // 大图按宽度缩小后再上传
                            String[] pictures = item.pictures.split(";");
                            // Each stored path is decoded from disk and re-encoded as base64. A
                            // path whose file cannot be decoded contributes an empty entry, so
                            // positions still line up with the stored paths. A null pictures field
                            // throws, which the per-order catch turns into an Error status for the
                            // whole batch.
                            StringBuilder sb = new StringBuilder();
                            String photo = "";
                            for (int i = 0; i < pictures.length; i++) {
                              photo = "";
                              Bitmap bitmap = BitmapFactory.decodeFile(pictures[i]);
                              if (bitmap != null) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                // Width alone picks the factor, and both sides are divided by it:
                                // a 2000x1500 photo is halved to 1000x750, a 3000x2000 photo is
                                // cut to a third at 1000x666, and anything under 1800 wide is sent
                                // unscaled.
                                if (w >= 1800 && w < 2700) {
                                  bitmap = Bitmap.createScaledBitmap(bitmap, w / 2, h / 2, false);
                                } else if (w >= 2700) {
                                  bitmap = Bitmap.createScaledBitmap(bitmap, w / 3, h / 3, false);
                                }
                                photo = PhotoFileUtils.bitmapToBase64(bitmap);
                              }
                              sb.append(photo);
                              if (i < pictures.length - 1) {
                                sb.append(";");
                              }
                            }
                            // String.split drops trailing empty strings, so a last picture that
                            // failed to decode disappears from the array while earlier empty
                            // entries remain. An empty pictures field still yields a one-element
                            // array holding an empty string.
                            request.pictures = String.valueOf(sb).split(";");

                            // Signatures are re-encoded as PNG base64 without scaling. When the
                            // stored field is null or empty, request.signature is left unset.
                            if (StringUtils.isNotEmpty(item.signature)) {
                                String[] signature = item.signature.split(";");
                                StringBuilder sb_signature = new StringBuilder();
                                for (int i = 0; i < signature.length; i++) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(signature[i]);
                                    String aSignature = bitmap == null ? "" : PhotoFileUtils.pngBitmapToBase64(bitmap);

                                    sb_signature.append(aSignature);
                                    if (i < signature.length - 1) {
                                        sb_signature.append(";");
                                    }
                                }
                                request.signature = String.valueOf(sb_signature).split(";");
                            }

                            request.notes = item.notes;
                            request.surveyInfo = item.surveyInfo;

                            // The request object is serialized to JSON and posted to the survey
                            // upload endpoint.
                            CloudResponse cloudResponse = client.post("fdm/V1/survey/workOrder/upload", JsonHelper.toJson(request));
                            // These three checks end the whole batch, not just this order. Orders
                            // already accepted are deleted, and the rest stay TO_SUBMIT for a
                            // later submit.
                            if (cloudResponse == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                                return;
                            }

                            if ("HttpFailed".equals(cloudResponse.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                                return;
                            }

                            if (cloudResponse.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                                return;
                            }

                            // On acceptance the local row and both its picture and signature
                            // directories are removed, so the order cannot be uploaded twice.
                            if (cloudResponse.isSuccess()) {
                                FdmDB.getInstance().workOrderSurveyDao().delete(item);
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/survey/", item.workId));
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/survey/", item.workId));
                                submitWorkOrderCount++;
                            } else {
                                // On rejection the server message is saved against the row id and
                                // the loop moves on to the next order. The order keeps its
                                // TO_SUBMIT status, so the next submit retries it.
                                FdmDB.getInstance().workOrderSurveyDao().updateSubmitErrorReason(cloudResponse.msg, item.id);
                                failWorkOrderCount++;
                                continue;
                            }
                        } catch (Exception ex) {
                            callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                            return;
                        }
                    }

                    // The survey submit reports plain success. The accumulated counters are read
                    // only by the installation and DCU submits.
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Uploads every installation order of this account in TO_SUBMIT. It uses the same image
     * scaling, response checks and delete-on-success rules as the survey submit, adds one retCode
     * that removes the order without counting a failure, and ends by reporting all five sync
     * counters.
     */
    public void submitInstallationWorkOrder(String account, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderInstallation> items = FdmDB.getInstance().workOrderInstallationDao().getListByStatus(WorkOrderStatus.TO_SUBMIT.getCode(), account);
                    for (WorkOrderInstallation item : items) {
                        try {
                            SubmitInstallationRequest request = new SubmitInstallationRequest();
                            request.workId = item.workId;
                            request.type = item.type;
                            request.orgNo = item.orgNo;
                            request.orgName = item.orgName;
                            request.consumerInnerId = item.consumerInnerId;
                            request.consumerBillingId = item.consumerBillingId;
                            request.consumerNo = item.consumerNo;
                            request.consumerName = item.consumerName;
                            request.consumerType = item.consumerType;
                            request.approvedDemand = item.approvedDemand;
                            request.email = item.email;
                            request.phone = item.phone;
                            request.transformer = item.transformer;
                            request.address = item.address;
                            request.oldMeter = item.oldMeter;
                            request.oldEnergy = item.oldEnergy;
                            request.oldMeterType = item.oldMeterType;
                            request.oldSim = item.oldSim;
                            request.hardNo = item.hardNo;
                            request.newMeter = item.newMeter;
                            request.newMeterType = item.newMeterType;
                            request.newSim = item.newSim;
                            request.ct = item.ct;
                            request.pt = item.pt;

                            // Old and new module values go up with the rest of the meter fields,
                            // and hardNo is sent as it was stored.
                            request.oldModule = item.oldModule;
                            request.newModule = item.newModule;

                            request.longitude = item.longitude;
                            request.latitude = item.latitude;
                            request.commType = item.commType;
                            request.newCommType = item.newCommType;

                            // 大图按宽度缩小后再上传
                            String[] pictures = item.pictures.split(";");
                            StringBuilder sb = new StringBuilder();
                            String photo = "";
                            for (int i = 0; i < pictures.length; i++) {
                              photo = "";
                              Bitmap bitmap = BitmapFactory.decodeFile(pictures[i]);
                              if (bitmap != null) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                if (w >= 1800 && w < 2700) {
                                  bitmap = Bitmap.createScaledBitmap(bitmap, w / 2, h / 2, false);
                                } else if (w >= 2700) {
                                  bitmap = Bitmap.createScaledBitmap(bitmap, w / 3, h / 3, false);
                                }
                                photo = PhotoFileUtils.bitmapToBase64(bitmap);
                              }
                              sb.append(photo);
                              if (i < pictures.length - 1) {
                                sb.append(";");
                              }
                            }
                            request.pictures = String.valueOf(sb).split(";");

                            if (StringUtils.isNotEmpty(item.signature)) {
                                String[] signature = item.signature.split(";");
                                StringBuilder sb_signature = new StringBuilder();
                                for (int i = 0; i < signature.length; i++) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(signature[i]);
                                    String aSignature = bitmap == null ? "" : PhotoFileUtils.pngBitmapToBase64(bitmap);

                                    sb_signature.append(aSignature);
                                    if (i < signature.length - 1) {
                                        sb_signature.append(";");
                                    }
                                }
                                request.signature = String.valueOf(sb_signature).split(";");
                            }

                            request.esdSeal = item.esdSeal;
                            request.esdSealTime = item.esdSealTime == null ? null : item.esdSealTime;
                            request.mcbSeal = item.mcbSeal;
                            request.mcbSealTime = item.mcbSealTime == null ? null : item.mcbSealTime;
                            request.cubSeal = item.cubSeal;
                            request.cubSealTime = item.cubSealTime == null ? null : item.cubSealTime;
                            request.mSeal = item.mSeal;
                            request.mSealTime = item.mSealTime == null ? null : item.mSealTime;
                            request.ctSeal = item.ctSeal;
                            request.ctSealTime = item.ctSealTime == null ? null : item.ctSealTime;
                            request.vtSeal = item.vtSeal;
                            request.vtSealTime = item.vtSealTime == null ? null : item.vtSealTime;
                            request.stSealYear = item.stSealYear;
                            request.stSealQuarter = item.stSealQuarter;
                            request.wrSeal = item.wrSeal;
                            request.wrSealTime = item.wrSealTime == null ? null : item.wrSealTime;
                            request.extraSeal1 = item.extraSeal1;
                            request.extraSeal1Time = item.extraSeal1Time == null ? null : item.extraSeal1Time;
                            request.extraSeal2 = item.extraSeal2;
                            request.extraSeal2Time = item.extraSeal2Time == null ? null : item.extraSeal2Time;
                            request.extraSeal3 = item.extraSeal3;
                            request.extraSeal3Time = item.extraSeal3Time == null ? null : item.extraSeal3Time;
                            request.extraSeal4 = item.extraSeal4;
                            request.extraSeal4Time = item.extraSeal4Time == null ? null : item.extraSeal4Time;
                            request.extraSeal5 = item.extraSeal5;
                            request.extraSeal5Time = item.extraSeal5Time == null ? null : item.extraSeal5Time;

                            request.cableType = item.cableType;
                            request.cableAmount = item.cableAmount;
                            request.mcbType = item.mcbType;
                            request.meterBoxType = item.meterBoxType;
                            request.contractNo = item.contractNo;
                            request.createUser = item.createUser;
                            // Create, update and download times are formatted back to "yyyy-MM-dd
                            // HH:mm:ss" text, and a null date is sent as null.
                            request.createTime = item.createTime == null ? null : sdf.format(item.createTime);
                            request.updateTime = item.updateTime == null ? null : sdf.format(item.updateTime);
                            request.downloadTime = item.downloadTime == null ? null : sdf.format(item.downloadTime);
                            request.commitTimes = item.commitTimes;
                            request.notes = item.notes;
                            request.installInfo = item.installInfo;
                            request.replaceReason = item.replaceReason;
                            request.materials = item.materials;
                            request.labors = item.labors;
                            request.phase = item.phase;
                            request.planName = item.planName;
                            request.startTime = item.startTime;
                            request.endTime = item.endTime;

                            // The installation request is posted as JSON. Photos are already
                            // scaled and re-encoded above, so large originals never go up as they
                            // are.
                            CloudResponse cloudResponse = client.post("fdm/V1/installation/workOrder/upload", JsonHelper.toJson(request));
                            if (cloudResponse == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                                return;
                            }

                            if ("HttpFailed".equals(cloudResponse.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                                return;
                            }

                            if (cloudResponse.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                                return;
                            }

                            if (cloudResponse.isSuccess()) {
                                FdmDB.getInstance().workOrderInstallationDao().delete(item);
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installation/", item.workId));
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/installation/", item.workId));
                                submitWorkOrderCount++;
                            } else {
                              // For this one retCode the order is deleted from the local table and
                              // counted as processed rather than failed. Its picture and signature
                              // directories are not removed on this path. Any other error code
                              // keeps the order with the server message saved.
                              if(cloudResponse.retCode.equals("AMI-F00000022")){
                                FdmDB.getInstance().workOrderInstallationDao().deleteWorkOrderByWorkId(item.workId, account);
                                processedWorkOrderCount++;
                              }else{
                                FdmDB.getInstance().workOrderInstallationDao().updateSubmitErrorReason(cloudResponse.msg, item.id);
                                failWorkOrderCount++;
                                continue;
                              }
                            }
                        } catch (Exception ex) {
                            callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                            return;
                        }
                    }

                    // Reports the five totals joined by "_" in the order download, submit, fail,
                    // voided, processed. After 3 downloads, 2 accepted, 1 rejected, 0 voided and 4
                    // pruned, the message is "3_2_1_0_4". The totals include every step since the
                    // last reset, not just this call.
                    callback.onPostExecute(new Status(ErrorCode.Success, String.valueOf(downloadWorkOrderCount)+ "_" + String.valueOf(submitWorkOrderCount) + "_" + String.valueOf(failWorkOrderCount) + "_" + String.valueOf(voidedWorkOrderCount) + "_" + String.valueOf(processedWorkOrderCount)));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * DCU counterpart of the installation submit: the same field copy, image scaling, error
     * handling and five-part result, using the DCU table, the uploadDCU endpoint and the
     * installationDCU picture directories.
     */
    public void submitDCUInstallationWorkOrder(String account, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WorkOrderInstallationDCU> items = FdmDB.getInstance().workOrderInstallationDCUDao().getListByStatus(WorkOrderStatus.TO_SUBMIT.getCode(), account);
                    for (WorkOrderInstallationDCU item : items) {
                        try {
                            SubmitDCUInstallationRequest request = new SubmitDCUInstallationRequest();
                            request.workId = item.workId;
                            request.type = item.type;
                            request.orgNo = item.orgNo;
                            request.orgName = item.orgName;
                            request.transformerNo = item.transformerNo;
                            request.oldDCUNo = item.oldDCUNo;
                            request.newDCUNo = item.newDCUNo;
                            request.oldDCUType = item.oldDCUType;
                            request.newDCUType = item.newDCUType;
                            request.oldModule = item.oldModule;
                            request.newModule = item.newModule;
                            request.oldSim = item.oldSim;
                            request.newSim = item.newSim;
                            request.replaceReason = item.replaceReason;
                            request.withdrawReason = item.withdrawReason;

                            request.longitude = item.longitude;
                            request.latitude = item.latitude;
                            request.contractNo = item.contractNo;

                            // 大图按宽度缩小后再上传
                            String[] pictures = item.pictures.split(";");
                            StringBuilder sb = new StringBuilder();
                            String photo = "";
                            for (int i = 0; i < pictures.length; i++) {
                              photo = "";
                              Bitmap bitmap = BitmapFactory.decodeFile(pictures[i]);
                              if (bitmap != null) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                if (w >= 1800 && w < 2700) {
                                  bitmap = Bitmap.createScaledBitmap(bitmap, w / 2, h / 2, false);
                                } else if (w >= 2700) {
                                  bitmap = Bitmap.createScaledBitmap(bitmap, w / 3, h / 3, false);
                                }
                                photo = PhotoFileUtils.bitmapToBase64(bitmap);
                              }
                              sb.append(photo);
                              if (i < pictures.length - 1) {
                                sb.append(";");
                              }
                            }
                            request.pictures = String.valueOf(sb).split(";");

                            if (StringUtils.isNotEmpty(item.signature)) {
                                String[] signature = item.signature.split(";");
                                StringBuilder sb_signature = new StringBuilder();
                                for (int i = 0; i < signature.length; i++) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(signature[i]);
                                    String aSignature = bitmap == null ? "" : PhotoFileUtils.pngBitmapToBase64(bitmap);

                                    sb_signature.append(aSignature);
                                    if (i < signature.length - 1) {
                                        sb_signature.append(";");
                                    }
                                }
                                request.signature = String.valueOf(sb_signature).split(";");
                            }

                            request.createUser = item.createUser;
                            request.createTime = item.createTime == null ? null : sdf.format(item.createTime);
                            request.updateTime = item.updateTime == null ? null : sdf.format(item.updateTime);
                            request.downloadTime = item.downloadTime == null ? null : sdf.format(item.downloadTime);
                            request.commitTimes = item.commitTimes;
                            request.notes = item.notes;
                            request.installInfo = item.installInfo;
                            request.materials = item.materials;
                            request.labors = item.labors;
                            request.commType = item.commType;
                            request.newCommType = item.newCommType;
                            request.planName = item.planName;
                            request.startTime = item.startTime;
                            request.endTime = item.endTime;

                            // The DCU request is posted as JSON to the DCU upload endpoint.
                            CloudResponse cloudResponse = client.post("fdm/V1/installation/workOrder/uploadDCU", JsonHelper.toJson(request));
                            if (cloudResponse == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                                return;
                            }

                            if ("HttpFailed".equals(cloudResponse.retCode)) {
                                callback.onPostExecute(new Status(ErrorCode.HttpFailed));
                                return;
                            }

                            if (cloudResponse.retCode == null) {
                                callback.onPostExecute(new Status(ErrorCode.RespInvalid));
                                return;
                            }

                            if (cloudResponse.isSuccess()) {
                                FdmDB.getInstance().workOrderInstallationDCUDao().delete(item);
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/", item.workId));
                                PhotoFileUtils.deleteDir(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/installationDCU/", item.workId));
                                submitWorkOrderCount++;
                            } else {
                              // The same special retCode as the installation submit: the DCU order
                              // is removed locally and counted as processed.
                              if(cloudResponse.retCode.equals("AMI-F00000022")){
                                FdmDB.getInstance().workOrderInstallationDCUDao().deleteWorkOrderByWorkId(item.workId, account);
                                processedWorkOrderCount++;
                              }else{
                                FdmDB.getInstance().workOrderInstallationDCUDao().updateSubmitErrorReason(cloudResponse.msg, item.id);
                                failWorkOrderCount++;
                                continue;
                              }
                            }
                        } catch (Exception ex) {
                            callback.onPostExecute(new Status(ErrorCode.Error, ex.getMessage()));
                            return;
                        }
                    }

                    // Same "download_submit_fail_voided_processed" text as the installation
                    // submit. Whichever of the two runs last reports the totals covering both.
                    callback.onPostExecute(new Status(ErrorCode.Success, String.valueOf(downloadWorkOrderCount)+ "_" + String.valueOf(submitWorkOrderCount) + "_" + String.valueOf(failWorkOrderCount) + "_" + String.valueOf(voidedWorkOrderCount) + "_" + String.valueOf(processedWorkOrderCount)));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the server's latest survey order for one consumer number and returns it as a
     * WorkOrderSurvey built in memory. The order is not inserted into the database, and its status
     * is taken from the server. Its pictures and signatures are still written as files under that
     * workId's survey directories. A null server result is returned as null data with a success
     * status.
     */
    public void getLatestSurveyWorkOrder(String consumerNo, AsyncDataCallback<WorkOrderSurvey> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    LastSurveyWorkOrderRequest requestParams = new LastSurveyWorkOrderRequest();
                    requestParams.consNo = consumerNo;
                    // The consumer number travels as the consNo URL parameter, and the body maps
                    // straight onto a single SurveyWorkOrder.
                    GenericCloudResponse<SurveyWorkOrder> cloudResponse = client.get("fdm/V1/survey/workOrder", requestParams.encodeUrl(), SurveyWorkOrder.class);
                    if (cloudResponse == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!cloudResponse.isSuccess()) {
                        if ("HttpFailed".equals(cloudResponse.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else if (cloudResponse.retCode == null) {
                            callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                        }
                        return;
                    }

                    SurveyWorkOrder item = cloudResponse.result;
                    try {
                        if (item != null) {
                            WorkOrderSurvey workOrderSurvey = new WorkOrderSurvey();
                            workOrderSurvey.workId = item.workId;
                            workOrderSurvey.type = item.type;
                            workOrderSurvey.status = item.status;
                            workOrderSurvey.orgNo = item.orgNo;
                            workOrderSurvey.consumerInnerId = item.consumerInnerId;
                            workOrderSurvey.consumerNo = item.consumerNo;
                            workOrderSurvey.consumerName = item.consumerName;
                            workOrderSurvey.consumerType = item.consumerType;
                            workOrderSurvey.approvedDemand = item.approvedDemand;
                            workOrderSurvey.email = item.email;
                            workOrderSurvey.phone = item.phone;
                            workOrderSurvey.address = item.address;
                            if (StringUtils.isNotEmpty(item.longitude)) {
                                workOrderSurvey.longitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.longitude));
                            }
                            if (StringUtils.isNotEmpty(item.latitude)) {
                                workOrderSurvey.latitude = String.format(java.util.Locale.US, "%.6f", Double.parseDouble(item.latitude));
                            }

                            String[] pictures = item.pictures;
                            StringBuilder sb = new StringBuilder();
                            if (pictures != null && pictures.length > 0) {
                                for (int i = 0; i < pictures.length; i++) {
                                    String picture = pictures[i];
                                    if (picture != null) {
                                        Bitmap bitmap = PhotoFileUtils.base64ToBitmap(picture);
                                        File file = null;
                                        // A bad workId is reported at once as Error with null
                                        // data. For signatures the same failure is thrown instead,
                                        // and the catch around the whole mapping turns it into the
                                        // same Error status.
                                        try {
                                            file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/workOrderPicture/survey/", item.workId), String.valueOf(i + 1) + ".jpg");
                                        } catch (IOException e) {
                                            callback.onPostExecute(null, new Status(ErrorCode.Error, e.getMessage()));
                                            return;
                                        }
                                        PhotoFileUtils.saveBitmap(bitmap, file.getPath());
                                        sb.append(file.getPath());
                                        if (i < pictures.length - 1) {
                                            sb.append(";");
                                        }
                                    }
                                }
                            }
                            workOrderSurvey.pictures = String.valueOf(sb);

                            String[] signature = item.signature;
                            StringBuilder sb_signature = new StringBuilder();
                            if (signature != null && signature.length > 0) {
                                for (int i = 0; i < signature.length; i++) {
                                    String aSignature = signature[i];
                                    if (aSignature != null) {
                                        Bitmap bitmap = PhotoFileUtils.base64ToBitmap(aSignature);
                                        File file = null;
                                        try {
                                            file = PhotoFileUtils.createPictureFile(pictureDir("/data/data/com.zenrelia.fdm/signaturePicture/survey/", item.workId), String.valueOf(i + 1) + ".png");
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                        PhotoFileUtils.savePNGBitmap(bitmap, file.getPath());
                                        sb_signature.append(file.getPath());
                                        if (i < signature.length - 1) {
                                            sb_signature.append(";");
                                        }
                                    }
                                }
                            }
                            workOrderSurvey.signature = String.valueOf(sb_signature);
                            workOrderSurvey.isReady = item.isReady;
                            workOrderSurvey.surveyInfo = item.surveyInfo;
                            workOrderSurvey.notes = item.notes;
                            workOrderSurvey.rejectReason = item.rejectReason;

                            // Unlike a download, the result carries no appUser, download time or
                            // local id, because nothing is stored.
                            callback.onPostExecute(workOrderSurvey, new Status());
                        } else {
                            callback.onPostExecute(null, new Status());
                        }
                    } catch (Exception ex) {
                        callback.onPostExecute(null, new Status(ErrorCode.Error, ex.getMessage()));
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Passes on the DAO's count list for this account's survey orders with a success status. A
     * failing query is only logged.
     */
    public void countSurveyWorkOrder(String account, AsyncDataCallback<List<String>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> countList = FdmDB.getInstance().workOrderSurveyDao().getWorkOrderCountList(account);
                    callback.onPostExecute(countList, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Installation counterpart of the survey count, using the installation DAO's count list for
     * the account.
     */
    public void countInstallWorkOrder(String account, AsyncDataCallback<List<String>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> countList = FdmDB.getInstance().workOrderInstallationDao().getWorkOrderCountList(account);
                    callback.onPostExecute(countList, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * DCU counterpart of the survey count, using the DCU DAO's count list for the account.
     */
    public void countDCUInstallWorkOrder(String account, AsyncDataCallback<List<String>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> countList = FdmDB.getInstance().workOrderInstallationDCUDao().getWorkOrderCountList(account);
                    callback.onPostExecute(countList, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Writes the edited survey order back to the database. Any exception is reported as DBError,
     * so the caller always gets exactly one status.
     */
    public void updateSurveyWorkOrder(WorkOrderSurvey workOrderSurvey, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FdmDB.getInstance().workOrderSurveyDao().update(workOrderSurvey);
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    callback.onPostExecute(new Status(ErrorCode.DBError));
                }
            }
        });
    }

    /**
     * Writes the edited installation order back, reporting success or DBError.
     */
    public void updateInstallationWorkOrder(WorkOrderInstallation workOrderInstallation, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FdmDB.getInstance().workOrderInstallationDao().update(workOrderInstallation);
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    callback.onPostExecute(new Status(ErrorCode.DBError));
                }
            }
        });
    }

    /**
     * Inserts a locally created installation order and passes the DAO's returned row id to the
     * callback, narrowed from long to int. On failure the data is null and the status is DBError.
     */
    public void insertInstallationWorkOrder(WorkOrderInstallation workOrderInstallation, AsyncDataCallback<Integer> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long id = FdmDB.getInstance().workOrderInstallationDao().insert(workOrderInstallation);
                    callback.onPostExecute((int) id, new Status());
                } catch (Exception e) {
                    callback.onPostExecute(null, new Status(ErrorCode.DBError));
                }
            }
        });
    }

    /**
     * Writes the edited DCU order back, reporting success or DBError.
     */
    public void updateDCUInstallationWorkOrder(WorkOrderInstallationDCU workOrderInstallationDCU, AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FdmDB.getInstance().workOrderInstallationDCUDao().update(workOrderInstallationDCU);
                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    callback.onPostExecute(new Status(ErrorCode.DBError));
                }
            }
        });
    }

    /**
     * Asks the server for seal and SIM details of one device, identified by its number and type.
     * The response is handed back unchanged. Here a failed response is split only into HttpFailed
     * or RespFailed, so a missing retCode is reported as RespFailed.
     */
    public void getMeterSealInfo(String deviceNo, String deviceType, AsyncDataCallback<MeterSealDetail> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    SimAndSealDetailRequest requestParams = new SimAndSealDetailRequest();
                    requestParams.deviceNo = deviceNo;
                    requestParams.deviceType = deviceType;
                    // The result is mapped straight into MeterSealDetail, and no local storage is
                    // involved.
                    GenericCloudResponse<MeterSealDetail> cloudResponse = client.get("fdm/V1/warehouse/querySealAndSim", requestParams.encodeUrl(), MeterSealDetail.class);
                    if (cloudResponse == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!cloudResponse.isSuccess()) {
                        if ("HttpFailed".equals(cloudResponse.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                        }
                        return;
                    }

                    callback.onPostExecute(cloudResponse.result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the materials list for a user and organization. The response is requested with
     * MaterialDetail as its element class, and the result is cast to a list of MaterialDetail
     * before it is passed on.
     */
    public void getMaterialsInfo(String userNo, String orgNo, AsyncDataCallback<List<MaterialDetail>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    MaterialsRequest requestParams = new MaterialsRequest();
                    requestParams.userNo = userNo;
                    requestParams.orgNo = orgNo;
                    GenericCloudResponse cloudResponse = client.get("fdm/V1/workOrder/materials", requestParams.encodeUrl(), MaterialDetail.class);
                    if (cloudResponse == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!cloudResponse.isSuccess()) {
                        if ("HttpFailed".equals(cloudResponse.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                        }
                        return;
                    }

                    // The cast is unchecked, so the element type is whatever the client produced
                    // for MaterialDetail.class.
                    callback.onPostExecute((List<MaterialDetail>) cloudResponse.result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Looks up transformers by organization and transformer number. The customer number is always
     * sent empty, and the parsed TransformerResponse is passed on with a success status or a
     * mapped error.
     */
    public void getTransformers(String orgNo, String transformerNo, AsyncDataCallback<TransformerResponse> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!NetworkUtils.isNetworkAvailable(ConfigRepository.getInstance().getCurrentServer().url)) {
                        callback.onPostExecute(null, new Status(ErrorCode.CommunicationFailed));
                        return;
                    }

                    TransformerRequest requestParams = new TransformerRequest();
                    requestParams.orgNo = orgNo;
                    requestParams.transformerNo = transformerNo;
                    requestParams.customerNo = "";
                    GenericCloudResponse<TransformerResponse> cloudResponse = client.get("fdm/V1/DCU/install/getTransformers", requestParams.encodeUrl(), TransformerResponse.class);
                    if (cloudResponse == null) {
                        callback.onPostExecute(null, new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    if (!cloudResponse.isSuccess()) {
                        if ("HttpFailed".equals(cloudResponse.retCode)) {
                            callback.onPostExecute(null, new Status(ErrorCode.HttpFailed));
                        } else {
                            callback.onPostExecute(null, new Status(ErrorCode.RespFailed, cloudResponse.retCode + (StringUtils.isNotEmpty(cloudResponse.msg) ? "(" + cloudResponse.msg + ")" : "")));
                        }
                        return;
                    }

                    callback.onPostExecute(cloudResponse.result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }
}
