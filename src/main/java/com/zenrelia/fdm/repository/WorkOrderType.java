package com.zenrelia.fdm.repository;

import android.content.Context;

import com.zenrelia.fdm.R;

public enum WorkOrderType {
    NEW_METER(R.string.new_meter, "01"),
    METER_REPLACEMENT(R.string.meter_replacement, "02"),
    METER_CHANGE(R.string.meter_change, "03"),
    METER_REPLACE(R.string.meter_replace, "04"),
    METER_REMOVE(R.string.meter_withdraw, "05"),
    METER_MODULE_REPLACE(R.string.meter_module_replace, "06"),
    METER_SIM_REPLACE(R.string.meter_sim_replace, "07");


    // String resource id of the display name.
    private int nameResId;
    /**
     * The internal identifier of this work order type.
     */
    private String code;
    private WorkOrderType(int nameResId, String code) {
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

    public static WorkOrderType getByCode(String code) {
        for (WorkOrderType type: WorkOrderType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

}
