/*
 * Declares Room queries over T_WORK_ORDER_INSTALLATION on top of BaseDao, mostly scoped to one
 * LIST_USER_NO. The list and count queries also filter by TYPE, which the DCU variant does not.
 * The full list treats a null status or a null userName as "no filter".
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.WorkOrderInstallation;

import java.util.List;

@Dao
public abstract class WorkOrderInstallationDao extends BaseDao<WorkOrderInstallation>{
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE ID = :id")
    public abstract WorkOrderInstallation getByID(Integer id);

    /**
     * Returns null when nothing matches, or the first row if several share the work id and user.
     */
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE WORK_ID = :workId AND LIST_USER_NO = :listUserNo")
    public abstract WorkOrderInstallation getByWorkID(String workId, String listUserNo);

    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo AND STATUS = :status")
    public abstract List<WorkOrderInstallation> getListByStatus(String status, String listUserNo);

    /**
     * type and status are both required here, and only userName can be null to skip its filter.
     * LIMIT takes a row offset first, then the page size.
     */
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo AND ORG_NO = :orgNo AND TYPE = :type AND STATUS = :status " +
            "AND ((:userName is NULL) OR (CUSTOMER_NAME like '%' || :userName || '%')) ORDER BY BOOK_TIME LIMIT :pageIndex, :pageSize")
    public abstract List<WorkOrderInstallation> getWorkOrderList(String listUserNo, String orgNo, String type, String status, String userName, Integer pageIndex, Integer pageSize);

    /**
     * With status and userName both null, this returns every status for the type, sorted by STATUS
     * descending, then by BOOK_TIME.
     */
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo AND ORG_NO = :orgNo AND TYPE = :type " +
            "AND ((:status is NULL) OR (STATUS = :status)) " +
            "AND ((:userName is NULL) OR (CUSTOMER_NAME like '%' || :userName || '%')) ORDER BY STATUS DESC, BOOK_TIME")
    public abstract List<WorkOrderInstallation> getAllWorkOrderList(String listUserNo, String orgNo, String type, String status, String userName);

    @Query("SELECT COUNT(*) AS NUM, STATUS AS STATUS FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo GROUP BY STATUS")
    public abstract List<String> getWorkOrderCountList(String listUserNo);

    /**
     * TYPE = :type is never true for a null type, so passing null yields no rows.
     */
    @Query("SELECT COUNT(*) AS NUM, STATUS AS STATUS FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo " +
            "AND TYPE = :type GROUP BY STATUS")
    public abstract List<String> getWorkOrderCountListByType(String listUserNo, String type);

    /**
     * Updates every row with that WORK_ID, whatever its LIST_USER_NO.
     */
    @Query("UPDATE T_WORK_ORDER_INSTALLATION SET SUBMIT_ERROR_REASON = :submitErrorReason " +
            "WHERE WORK_ID = :workId")
    public abstract void updateSubmitErrorReason(String workId, Integer submitErrorReason);

    @Query("SELECT TYPE AS TYPE, COUNT(*) AS NUM FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo AND STATUS = :status GROUP BY TYPE")
    public abstract List<String> getWorkOrderListByStatus(String status, String listUserNo);

    /**
     * An empty status list matches no rows, because Room emits one placeholder per element.
     */
    @Query("SELECT TYPE AS TYPE, COUNT(*) AS NUM FROM T_WORK_ORDER_INSTALLATION WHERE LIST_USER_NO = :listUserNo AND STATUS in (:status) GROUP BY TYPE")
    public abstract List<String> getWorkOrderListByStatus(List<String> status, String listUserNo);

    @Query("DELETE FROM T_WORK_ORDER_INSTALLATION WHERE WORK_ID = :workId AND LIST_USER_NO = :listUserNo")
    public abstract void deleteWorkOrderByWorkId(String workId, String listUserNo);
}
