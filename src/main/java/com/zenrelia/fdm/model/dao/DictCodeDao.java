/*
 * Room DAO for T_DICT_CODE that lists all codes or one group's codes, ordered by group and then
 * ORDINAL.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrelia.fdm.model.bean.DictCode;

import java.util.List;

@Dao
public abstract class DictCodeDao extends BaseDao<DictCode>
{
    @Query("SELECT * FROM T_DICT_CODE ORDER BY GROUP_CODE, ORDINAL")
    public abstract List<DictCode> list();

    /**
     * A null groupCode matches no rows, since = NULL is never true in SQL.
     */
    @Query("SELECT * FROM T_DICT_CODE WHERE GROUP_CODE = :groupCode ORDER BY GROUP_CODE, ORDINAL")
    public abstract List<DictCode> list(String groupCode);
}
