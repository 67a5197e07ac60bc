/*
 * Keeps a local copy of the organization tree and sends consumer records to the cloud service.
 * Each public operation runs on its own single-thread executor and reports back through a
 * callback. updateOrganization fetches the tree, clears the organization table and then walks the
 * tree with insertOrganization, which stores each node before its children and stamps each child
 * with its parent's id. The list methods read that stored table by level, and also by parent id
 * when one is given, so they return data only after an update has succeeded. Cloud failures become
 * a Status whose ErrorCode separates a failed transport, an unreadable response and a server-side
 * failure.
 */
package com.zenrelia.fdm.repository;

import com.zenrelia.common.BeanUtils;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.Organization;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.AddConsumerInfo;
import com.zenrelia.fdm.model.net.CloudResponse;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.model.net.OrganizationResponse;
import com.zenrelia.fdm.service.CloudClient;

import java.util.List;
import java.util.concurrent.Executors;

public class OrganizationRepository {
    private static final String TAG = "OrganizationRepository";

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static OrganizationRepository instance;

    private CloudClient client;

    private OrganizationRepository() {
        client = CloudClient.getInstance();
    }

    public static OrganizationRepository getInstance() {
        if (instance == null)
            instance = new OrganizationRepository();
        return instance;
    }

    /**
     * Posts the request as JSON and passes the server's result string to the callback. On any
     * failure the callback gets an empty string together with an error Status, so callers should
     * check the Status before the data.
     */
    public void addConsumer(AddConsumerInfo req, AsyncDataCallback<String> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CloudResponse response = client.post("archives/V1/customer/addConsumer", JsonHelper.toJson(req));
                    if (response == null) {
                        callback.onPostExecute("", new Status(ErrorCode.RespInvalid));
                        return;
                    }

                    // A retCode of "HttpFailed" means the request itself did not complete, and a
                    // missing retCode counts as an invalid response. Any other code becomes
                    // RespFailed with text built from the code and the message: code E01 with
                    // message "bad" gives "E01(bad)", and with an empty message just "E01".
                    if (!response.isSuccess()) {
                        if ("HttpFailed".equals(response.retCode)) {
                            callback.onPostExecute("", new Status(ErrorCode.HttpFailed));
                        } else {
                            if (response.retCode == null) {
                                callback.onPostExecute("", new Status(ErrorCode.RespInvalid));
                            } else {
                                callback.onPostExecute("", new Status(ErrorCode.RespFailed, "" + response.retCode + (StringUtils.isNotEmpty(response.msg) ? "(" + response.msg + ")" : "")));
                            }
                        }
                        return;
                    }

                    // The result is cast to String; if it is another type, the ClassCastException
                    // is caught below and reported as RespFailed.
                    String result = (String) ((GenericCloudResponse) response).result;
                    callback.onPostExecute(result, new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute("", new Status(ErrorCode.RespFailed, "" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Replaces the local organization table with the tree fetched from the cloud. The data goes to
     * the database, so the callback receives only a Status.
     */
    public void updateOrganization(AsyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GenericCloudResponse response = client.get("archives/V1/organization/tree/", "1", OrganizationResponse.class);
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

                    OrganizationResponse result = (OrganizationResponse) response.result;
                    // The table is emptied before the new tree is written, so nodes no longer on
                    // the server do not remain.
                    FdmDB.getInstance().organizationDao().deleteAll();
                    insertOrganization(result);

                    callback.onPostExecute(new Status());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(new Status(ErrorCode.RespFailed, "" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Depth-first insert that runs on the caller's thread. The node is stored first; then each
     * child gets parentId set to this node's id and is inserted the same way. For example, a root
     * with id 10 and two children stores the root, then each child with parentId 10, then each of
     * their children under that child's own id.
     */
    public void insertOrganization(OrganizationResponse organizationResp) {
        Organization organization = new Organization();
        try {
            BeanUtils.copyNonNullFields(organizationResp, organization);
        } catch (IllegalAccessException e) {
            // The reflective copy's checked exception is rethrown unchecked; updateOrganization
            // catches it and reports RespFailed.
            throw new RuntimeException(e);
        }
        FdmDB.getInstance().organizationDao().insert(organization);
        // A null or empty children list ends the recursion at this node.
        if (organizationResp.children != null && organizationResp.children.size() > 0) {
            for (OrganizationResponse o : organizationResp.children) {
                o.parentId = organizationResp.id;
                insertOrganization(o);
            }
        }
    }

    /**
     * Reads organizations of the given level from the local table; an exception is logged.
     */
    public void listPoName(int level, AsyncDataCallback<List<Organization>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Organization> list = FdmDB.getInstance().organizationDao().getPoNameList(level);
                    // The callback takes its Status from GenericResponse rather than from a Status
                    // built here.
                    GenericResponse<List<Organization>> response = new GenericResponse<>(list);
                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });
    }

    /**
     * An empty parentId means no parent is chosen, so the level-only query is used; otherwise the
     * list is narrowed to the children of parentId. A null parentId throws at equals, which is
     * reported as RespFailed with null data.
     */
    public void listBranchOffice(int level, String parentId, AsyncDataCallback<List<Organization>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Organization> list;
                    if (parentId.equals("")) {
                        list = FdmDB.getInstance().organizationDao().getPoNameList(level);
                    } else {
                        list = FdmDB.getInstance().organizationDao().getBranchOfficeList(level, parentId);
                    }
                    GenericResponse<List<Organization>> response = new GenericResponse<>(list);
                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.RespFailed, "" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Runs the same two queries as listBranchOffice: level only when parentId is empty, and level
     * plus parent otherwise.
     */
    public void listSubBranch(int level, String parentId, AsyncDataCallback<List<Organization>> callback) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Organization> list;
                    if (parentId.equals("")) {
                        list = FdmDB.getInstance().organizationDao().getPoNameList(level);
                    } else {
                        list = FdmDB.getInstance().organizationDao().getBranchOfficeList(level, parentId);
                    }
                    GenericResponse<List<Organization>> response = new GenericResponse<>(list);
                    callback.onPostExecute(response.data, response.status);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    callback.onPostExecute(null, new Status(ErrorCode.RespFailed, "" + e.getMessage()));
                }
            }
        });
    }
}
