/*
 * Adds to BaseDao's Organization methods a clear-all delete, lookups by level and parent id, and a
 * lookup by org number.
 */
package com.zenrelia.fdm.model.dao;

import com.zenrelia.fdm.model.bean.Organization;

import java.util.List;

public abstract class OrganizationDao extends BaseDao<Organization> {
    public abstract void deleteAll();

    public abstract List<Organization> getPoNameList(int level);

    public abstract List<Organization> getBranchOfficeList(int level, String parentId);

    public abstract List<Organization> getSubBranchList(int level, String parentId);

    public abstract Organization getByOrgNo(String orgNo);
}
