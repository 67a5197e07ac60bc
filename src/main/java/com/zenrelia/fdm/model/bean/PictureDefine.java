/*
 * Serializable holder for one picture definition, indexed by picIndex within a business and work
 * order type; isRequired is held as a String.
 */
package com.zenrelia.fdm.model.bean;

import java.io.Serializable;

public class PictureDefine implements Serializable
{
    public Integer id;

    // 业务类型
    public String businessType;

    // 工单类型
    public String workOrderType;

    // 图片描述
    public String description;

    // 图片序号
    public Integer picIndex;

    // 是否必填
    public String isRequired;
}
