/*
 * Declares lookup, listing and deletion of SysConfig entries by code, alongside the BaseDao
 * operations.
 */
package com.zenrelia.fdm.model.dao;

import com.zenrelia.fdm.model.bean.SysConfig;

import java.util.List;

public abstract class SysConfigDao extends BaseDao<SysConfig> {
    public abstract void delete(String code);

    public abstract SysConfig get(String code);

    public abstract List<SysConfig> list();
}
