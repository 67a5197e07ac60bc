/*
 * Base reply from the server, holding a result code and a message; only the exact code "AMI-00000"
 * counts as success.
 */
package com.zenrelia.fdm.model.net;

import com.zenrelia.common.Status;

public class CloudResponse {

    private static String CODE_SUCCESS = "AMI-00000";

    public CloudResponse() {
        this.retCode = CODE_SUCCESS;
    }

    public CloudResponse(Status status) {
        this.retCode = status.errorCode.toString();
        this.msg = status.description;
    }

    public String retCode;
    public String msg;

    /**
     * 是否响应成功
     */
    public boolean isSuccess(){
        // A null retCode is not success, and the comparison is exact, so any difference in case or
        // spacing fails.
        return retCode != null && retCode.equals(CODE_SUCCESS);
    }

    @Override
    public String toString() {
        return String.format("%s %s", retCode, msg);
    }
}
