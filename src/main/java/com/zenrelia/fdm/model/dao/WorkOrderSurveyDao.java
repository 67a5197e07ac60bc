/*
 * Declares Room queries over T_WORK_ORDER_SURVEY on top of BaseDao. Lookup and deletion key on
 * WORK_ID alone, while listing and counts scope to a LIST_USER_NO. getLastInsertId reads the row
 * id of the most recent insert.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.WorkOrderSurvey;

import java.util.List;

@Dao
public abstract class WorkOrderSurveyDao extends BaseDao<WorkOrderSurvey>{
    @Query("SELECT * FROM T_WORK_ORDER_SURVEY WHERE ID = :id")
    public abstract WorkOrderSurvey getByID(Integer id);

    @Query("SELECT * FROM T_WORK_ORDER_SURVEY WHERE WORK_ID = :workId")
    public abstract WorkOrderSurvey getByWorkID(String workId);

    /**
     * Unlike the installation DAOs, this takes listUserNo before status.
     */
    @Query("SELECT * FROM T_WORK_ORDER_SURVEY WHERE LIST_USER_NO = :listUserNo AND STATUS = :status")
    public abstract List<WorkOrderSurvey> getListByStatus(String listUserNo, String status);

    /**
     * No STATUS filter is applied here. pageIndex is a row offset, so the second page of 10 rows
     * needs pageIndex 10.
     */
    @Query("SELECT * FROM T_WORK_ORDER_SURVEY WHERE LIST_USER_NO = :listUserNo AND ORG_NO = :orgNo " +
            "AND ((:userName is NULL) OR (CUSTOMER_NAME like '%' || :userName || '%')) ORDER BY BOOK_TIME LIMIT :pageIndex, :pageSize")
    public abstract List<WorkOrderSurvey> getSurveyList(String listUserNo, String orgNo, String userName, Integer pageIndex, Integer pageSize);

    @Query("SELECT COUNT(*) AS NUM, STATUS AS STATUS FROM T_WORK_ORDER_SURVEY WHERE LIST_USER_NO = :listUserNo GROUP BY STATUS")
    public abstract List<String> getWorkOrderCountList(String listUserNo);

    @Query("UPDATE T_WORK_ORDER_SURVEY SET SUBMIT_ERROR_REASON = :submitErrorReason " +
            "WHERE WORK_ID = :workId")
    public abstract void updateSubmitErrorReason(String workId, Integer submitErrorReason);

    /**
     * Reports the row id of the latest successful INSERT on the connection running this query, so
     * any insert in between, on any table, changes the result.
     */
    @Query("SELECT last_insert_rowid()")
    public abstract Integer getLastInsertId();

    /**
     * Deletes by work id across all users.
     */
    @Query("DELETE FROM T_WORK_ORDER_SURVEY WHERE WORK_ID = :workId")
    public abstract void deleteSurveyWorkOrderByWorkId(String workId);
}
