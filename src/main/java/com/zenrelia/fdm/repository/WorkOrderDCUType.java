package com.zenrelia.fdm.repository;

import android.content.Context;

import com.zenrelia.fdm.R;

public enum WorkOrderDCUType {
    NEW_DCU(R.string.new_dcu, "01"),
    DCU_REPLACE(R.string.dcu_replace, "02"),
    DCU_WITHDRAW(R.string.dcu_withdraw, "03"),
    DCU_MODULE_REPLACE(R.string.dcu_module_replace, "04"),
    DCU_SIM_REPLACE(R.string.dcu_sim_replace, "05");

    // String resource id of the display name.
    private int nameResId;
    /**
     * The internal identifier of this work order type.
     */
    private String code;

    private WorkOrderDCUType(int nameResId, String code) {
        this.nameResId = nameResId;
        this.code = code;
    }

    /**
     * Returns a user friendly name for this work order type to be displayed in the UI.
     */
    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getCode() {
        return code;
    }

    public static WorkOrderDCUType getByCode(String code) {
        for (WorkOrderDCUType type: WorkOrderDCUType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
