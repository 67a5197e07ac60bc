/*
 * Lists the seal kinds with two-digit codes from "01" to "13" and looks up a kind by its code.
 */
package com.zenrelia.fdm.model.net;

import android.content.Context;

public enum SealType {
    ESD_SEAL("ESD_SEAL", "01"),
    MCB_SEAL("MCB_SEAL", "02"),
    CUB_SEAL("CUB_SEAL", "03"),
    M_SEAL("M_SEAL", "04"),
    CT_SEAL("CT_SEAL", "05"),
    VT_SEAL("VT_SEAL", "06"),
    ST_SEAL("ST_SEAL", "07"),
    WR_SEAL("WR_SEAL", "08"),
    EXTRA_SEAL1("EXTRA_SEAL1", "09"),
    EXTRA_SEAL2("EXTRA_SEAL2", "10"),
    EXTRA_SEAL3("EXTRA_SEAL3", "11"),
    EXTRA_SEAL4("EXTRA_SEAL4", "12"),
    EXTRA_SEAL5("EXTRA_SEAL5", "13");

    private String nameResId;
    private String code;

    SealType(String nameResId, String code) {
        this.nameResId = nameResId;
        this.code = code;
    }

    /**
     * The context is not used; the method returns the stored name, such as "CT_SEAL".
     */
    public String getName(Context context) {
        return nameResId;
    }

    public String getCode() {
        return code;
    }

    public static SealType getByCode(String code) {
        for (SealType sealType : values()) {
            if (sealType.code.equals(code)) {
                return sealType;
            }
        }
        // An unknown or null code falls back to ESD_SEAL. So "05" gives CT_SEAL, but "99" gives
        // ESD_SEAL, just as "01" does.
        return SealType.ESD_SEAL;
    }
}
