/*
 * Lists work order statuses, each pairing a string resource for its display name with a two-digit
 * code. getName looks up that resource through the Context it is given.
 */
package com.zenrelia.fdm.model.net;

import android.content.Context;

import com.zenrelia.fdm.R;

public enum WorkOrderStatus {
    ALL(R.string.all, "00"),
    TO_SUBMIT(R.string.to_submit, "01"),
    STORAGE(R.string.storage, "02"),
    REJECT(R.string.reject, "03"),
    NOT_START(R.string.not_start, "04");

    private String code;
    private int nameResId;

    WorkOrderStatus(int resId, String code) {
        this.nameResId = resId;
        this.code = code;
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches codes exactly, so "02" gives STORAGE. An unknown code such as "99", or null, falls
     * back to TO_SUBMIT instead of failing.
     */
    public static WorkOrderStatus getByCode(String code) {
        for (WorkOrderStatus status : WorkOrderStatus.values()) {
            if (status.code.equals(code))
                return status;
        }

        return TO_SUBMIT;
    }
}
