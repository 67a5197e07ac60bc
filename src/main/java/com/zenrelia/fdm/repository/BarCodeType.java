/*
 * Lists bar code kinds, each pairing a display-name string resource with a two-digit code.
 */
package com.zenrelia.fdm.repository;

import android.content.Context;

import com.zenrelia.fdm.R;

public enum BarCodeType {
    TEU(R.string.teu, "01"),
    CONTAINER(R.string.container, "02"),
    DEVICE(R.string.device, "03");

    private int nameResId;
    private String code;

    BarCodeType(int nameResId, String code) {
        this.nameResId = nameResId;
        this.code = code;
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the code exactly, so "03" gives DEVICE. Unlike WorkOrderStatus.getByCode, an unknown
     * or null code returns null, so callers must check the result.
     */
    public static BarCodeType getByCode(String code) {
        for (BarCodeType type : BarCodeType.values()) {
            if (type.code.equals(code))
                return type;
        }

        return null;
    }
}
