/*
 * Groups a transformer by organisation name and transformer number, carrying a type string as
 * well.
 */
package com.zenrelia.fdm.model.data;

import java.util.Objects;

public class WorkOrderTransformer {
    public String orgName;
    public String transformerNo;
    public String type;

    /**
     * Equality and hashCode use only orgName and transformerNo, so entries that differ only in
     * type count as equal. In a HashSet, the first one added is kept.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkOrderTransformer that = (WorkOrderTransformer) o;
        return Objects.equals(orgName, that.orgName) && Objects.equals(transformerNo, that.transformerNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orgName, transformerNo);
    }
}
