/*
 * Serializable holder for one organisation record that points to its parent through parentId; it
 * is not a Room entity.
 */
package com.zenrelia.fdm.model.bean;

import java.io.Serializable;

public class Organization implements Serializable {

    public String id;

    public Integer seq;

    public String orgName;

    public String orgNo;

    public String parentId;

    public Integer level;

    public String introduction;

    public String phone;
}
