/*
 * Shared string codes and storage paths: work order categories, user system and business type
 * codes, stock codes, and directories for photos and signatures in each flow. All values are
 * strings, so they must be compared with equals and exactly, leading zeros included.
 */
package com.zenrelia.fdm.ui.common;

/**
 * 常量
 */
public class Constant {
    // 工单大类
    public final static String WORK_ORDER_METER = "01";
    /**
     * Category codes are two-digit strings: "01" is not equal to "1".
     */
    public final static String WORK_ORDER_DCU = "02";

    /*
        User 相关
     */
    // 公司系统代码
    public final static String APP = "01";
    /**
     * APP and SYSTEM share their values with the work order codes, so a value alone does not tell
     * which group it belongs to.
     */
    public final static String SYSTEM = "02";
    // 业务类型
    public final static String INSTALLER = "40";
    /**
     * Business type codes for the two user kinds.
     */
    public final static String WAREHOUSE = "60";

    /*
        Stock 相关
     */
    // 是否必填
    public final static String IS_REQUIRED = "1";

    /**
     * INITIAL_STATE and INBOUND_CODE are both "01", so they can only be told apart by where they
     * are used.
     */
    public static final String INITIAL_STATE = "01";
    public static final String INBOUND_CODE = "01";
    public static final String OUTBOUND_CODE = "02";
    /**
     * "1" here is a different string from the "01" codes above.
     */
    public static final String ROOT_WAREHOUSE = "1";

    /*
        照片路径
     */
    public static final String INSTALLATION_PICTURE_PATH = "/data/data/com.zenrelia.fdm/workOrderPicture/installation/";
    /**
     * Absolute paths inside the app's private data directory for its package, each ending in '/'
     * so a file name can be appended directly.
     */
    public static final String SURVEY_PICTURE_PATH = "/data/data/com.zenrelia.fdm/workOrderPicture/survey/";
    public static final String INBOUND_PICTURE_PATH = "/data/data/com.zenrelia.fdm/recordPicture/inbound/";
    public static final String OUTBOUND_PICTURE_PATH = "/data/data/com.zenrelia.fdm/recordPicture/outbound/";
    public static final String INSTALLATION_DCU_PICTURE_PATH = "/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/";

    /*
            签名路径
         */
    public static final String INSTALLATION_SIGNATURE_PICTURE_PATH = "/data/data/com.zenrelia.fdm/signaturePicture/installation/";
    /**
     * Each signature directory matches a photo directory for the same flow.
     */
    public static final String SURVEY_SIGNATURE_PICTURE_PATH = "/data/data/com.zenrelia.fdm/signaturePicture/survey/";
    public static final String INBOUND_SIGNATURE_PICTURE_PATH = "/data/data/com.zenrelia.fdm/signaturePicture/inbound/";
    public static final String OUTBOUND_SIGNATURE_PICTURE_PATH = "/data/data/com.zenrelia.fdm/signaturePicture/outbound/";
    public static final String INSTALLATION_DCU_SIGNATURE_PICTURE_PATH = "/data/data/com.zenrelia.fdm/signaturePicture/installationDCU/";
}
