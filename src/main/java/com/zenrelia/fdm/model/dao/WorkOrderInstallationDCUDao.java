/*
 * Declares Room queries over T_WORK_ORDER_INSTALLATION_DCU on top of BaseDao. Most queries scope
 * rows to one LIST_USER_NO, so one user's orders stay apart from another's. The list queries offer
 * paging by BOOK_TIME, a full list with an optional customer-name filter, and per-STATUS or
 * per-TYPE counts.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;

import java.util.List;

@Dao
public abstract class WorkOrderInstallationDCUDao extends BaseDao<WorkOrderInstallationDCU>{
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE ID = :id")
    public abstract WorkOrderInstallationDCU getByID(Integer id);

    /**
     * Room returns null when no row matches, and only the first row when several share the same
     * work id and user.
     */
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE WORK_ID = :workId AND LIST_USER_NO = :listUserNo")
    public abstract WorkOrderInstallationDCU getByWorkID(String workId, String listUserNo);

    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo AND STATUS = :status")
    public abstract List<WorkOrderInstallationDCU> getListByStatus(String status, String listUserNo);

    /**
     * SQLite reads LIMIT a, b as offset a and count b, so pageIndex is a row offset, not a page
     * number. For example, the third page of 20 rows needs pageIndex 40. Rows come in ascending
     * BOOK_TIME order.
     */
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo AND ORG_NO = :orgNo AND STATUS = :status " +
            "ORDER BY BOOK_TIME LIMIT :pageIndex, :pageSize")
    public abstract List<WorkOrderInstallationDCU> getWorkOrderList(String listUserNo, String orgNo, String status, Integer pageIndex, Integer pageSize);

    /**
     * A null userName turns off the name filter. Otherwise CUSTOMER_NAME must contain it as a LIKE
     * substring, which SQLite matches case-insensitively for ASCII. Results are sorted by STATUS
     * descending, then by BOOK_TIME.
     */
    @Query("SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo AND ORG_NO = :orgNo " +
            "AND ((:userName is NULL) OR (CUSTOMER_NAME like '%' || :userName || '%')) ORDER BY STATUS DESC, BOOK_TIME")
    public abstract List<WorkOrderInstallationDCU> getAllWorkOrderList(String listUserNo, String orgNo, String userName);

    @Query("SELECT COUNT(*) AS NUM, STATUS AS STATUS FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo GROUP BY STATUS")
    public abstract List<String> getWorkOrderCountList(String listUserNo);

    /**
     * Gives one count per STATUS for the user, narrowed to matching customer names only when
     * userName is not null.
     */
    @Query("SELECT COUNT(*) AS NUM, STATUS AS STATUS FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo " +
            "AND ((:userName is NULL) OR (CUSTOMER_NAME like '%' || :userName || '%')) GROUP BY STATUS")
    public abstract List<String> getWorkOrderCountListByType(String listUserNo, String userName);

    /**
     * Matches on WORK_ID alone, so rows with that work id are updated for every LIST_USER_NO.
     */
    @Query("UPDATE T_WORK_ORDER_INSTALLATION_DCU SET SUBMIT_ERROR_REASON = :submitErrorReason " +
            "WHERE WORK_ID = :workId")
    public abstract void updateSubmitErrorReason(String workId, Integer submitErrorReason);

    @Query("SELECT TYPE AS TYPE, COUNT(*) AS NUM FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo AND STATUS = :status GROUP BY TYPE")
    public abstract List<String> getWorkOrderListByStatus(String status, String listUserNo);

    /**
     * Room expands the list into one placeholder per element, so an empty list matches no rows.
     */
    @Query("SELECT TYPE AS TYPE, COUNT(*) AS NUM FROM T_WORK_ORDER_INSTALLATION_DCU WHERE LIST_USER_NO = :listUserNo AND STATUS in (:status) GROUP BY TYPE")
    public abstract List<String> getWorkOrderListByStatus(List<String> status, String listUserNo);

    /**
     * Deletes only the given user's row for that work id.
     */
    @Query("DELETE FROM T_WORK_ORDER_INSTALLATION_DCU WHERE WORK_ID = :workId AND LIST_USER_NO = :listUserNo")
    public abstract void deleteWorkOrderByWorkId(String workId, String listUserNo);
}
