/*
 * Maps each record direction to a display string resource and a two-character code. getByCode
 * turns a code back into its constant, for example "01" gives INBOUND, and returns null for an
 * unknown or null code.
 */
package com.zenrelia.fdm.repository;

import android.content.Context;

import com.zenrelia.fdm.R;

public enum RecordType {
    OUTBOUND(R.string.outbound, "02"),

    INBOUND(R.string.inbound, "01");

    private int nameResId;
    private String code;

    RecordType(int nameResId, String code) {
        this.nameResId = nameResId;
        this.code = code;
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getCode() {
        return code;
    }

    public static RecordType getByCode(String code) {
        for (RecordType type : RecordType.values()) {
            if (type.code.equals(code))
                return type;
        }
        return null;
    }
}
