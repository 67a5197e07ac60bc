/*
 * Room DAO for T_BOUND that adds lookups by ACCOUNT and by ID on top of BaseDao's writes.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.Bound;

import java.util.List;

@Dao
public abstract class BoundDao extends BaseDao<Bound> {
    @Query("SELECT * FROM T_BOUND WHERE ACCOUNT = :account")
    public abstract List<Bound> getBoundList(String account);

    @Query("SELECT * FROM T_BOUND WHERE ID = :id")
    public abstract Bound getBoundById(String id);

    /**
     * Returns null unless one row matches both the ID and the ACCOUNT.
     */
    @Query("SELECT * FROM T_BOUND WHERE ID = :id and ACCOUNT = :account")
    public abstract Bound getBoundByIdAndAccount(String id, String account);
}
