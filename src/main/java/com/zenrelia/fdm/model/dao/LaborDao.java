/*
 * Room DAO for T_LABOR that returns every row in no set order, along with BaseDao's writes.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.Labor;

import java.util.List;

@Dao
public abstract class LaborDao extends BaseDao<Labor> {
    @Query("SELECT * FROM T_LABOR")
    public abstract List<Labor> getList();
}
