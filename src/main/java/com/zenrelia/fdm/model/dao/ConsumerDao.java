/*
 * Room DAO for T_ConsumerBinding with a row count, single-row lookups, full and paged lists,
 * deletion by inner id and the highest ID.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.Consumer;

import java.util.List;

@Dao
public abstract class ConsumerDao extends BaseDao<Consumer> {
    @Query("SELECT COUNT(*) FROM T_ConsumerBinding")
    public abstract Integer getCount();

    @Query("SELECT * FROM T_ConsumerBinding WHERE ID = :id LIMIT 1")
    public abstract Consumer getByID(Integer id);

    @Query("SELECT * FROM T_ConsumerBinding where OrgNo = :orgNo and ConsumerNo = :consumerNo and ConsumerInnerId = :consumerInnerId limit 1")
    public abstract Consumer getByOrgNoAndConsumerNo(String orgNo, String consumerNo, String consumerInnerId);

    @Query("SELECT * FROM T_ConsumerBinding")
    public abstract List<Consumer> consumerList();

    /**
     * pageIndex is 1-based: with pageSize 20, page 1 gives offset 0 and page 3 gives offset 40,
     * which is rows 41 to 60 by ID. A row matches when its ConsumerInnerId equals keyword or its
     * OrgNo equals orgNo.
     */
    @Query("SELECT * FROM T_ConsumerBinding where ConsumerInnerId = :keyword or OrgNo = :orgNo order by ID limit :pageSize offset (:pageIndex - 1) * :pageSize")
    public abstract List<Consumer> getList(String keyword, String orgNo, Integer pageIndex, Integer pageSize);

    @Query("delete from T_ConsumerBinding where ConsumerInnerId = :consumerInnerId")
    public abstract void deleteByConsumerInnerId(String consumerInnerId);

    /**
     * MAX over an empty table yields NULL, so the result is null before the first insert.
     */
    @Query("SELECT max(ID) from T_ConsumerBinding")
    public abstract Integer getLastInsertId();
}
