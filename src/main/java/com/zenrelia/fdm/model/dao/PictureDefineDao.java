/*
 * Extends BaseDao for PictureDefine with one extra method returning a list.
 */
package com.zenrelia.fdm.model.dao;

import com.zenrelia.fdm.model.bean.PictureDefine;

import java.util.List;

public abstract class PictureDefineDao extends BaseDao<PictureDefine> {
    public abstract List<PictureDefine> getList();
}
