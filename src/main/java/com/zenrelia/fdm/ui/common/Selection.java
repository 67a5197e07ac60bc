/*
 * Serializable holder for one pickable row: a display title, an optional description, the backing
 * object in tag, and a selected flag that the list adapters read to highlight the row.
 */
package com.zenrelia.fdm.ui.common;

import java.io.Serializable;

public class Selection implements Serializable {
    public String title;
    public String description;
    public Object tag;
    public boolean selected = false;

    public Selection(String title, Object tag) {
        this.title = title;
        this.tag = tag;
    }

    public Selection(String title, String description, Object tag) {
        this(title, tag);
        this.description = description;
    }

    @Override
    public String toString() {
        return title;
    }
}
