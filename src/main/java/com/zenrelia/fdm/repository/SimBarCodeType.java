/*
 * Maps the two barcode kinds, box and SIM, to a display string resource and a two-character code.
 * getByCode turns a code back into its constant, for example "02" gives SIM, and returns null when
 * nothing matches.
 */
package com.zenrelia.fdm.repository;

import android.content.Context;

import com.zenrelia.fdm.R;

public enum SimBarCodeType {
    BOX(R.string.box, "01"),

    SIM(R.string.sim, "02");

    private int nameResId;
    private String code;

    SimBarCodeType(int nameResId, String code) {
        this.nameResId = nameResId;
        this.code = code;
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getCode() {
        return code;
    }

    public static SimBarCodeType getByCode(String code) {
        for (SimBarCodeType type : SimBarCodeType.values()) {
            if (type.code.equals(code))
                return type;
        }
        return null;
    }
}
