package com.zenrelia.fdm.model.data;

/**
 * Every reading is a string, including currents, powers and distances. Any parsing or units are
 * left to the caller.
 */
public class SurveyInformation {
    public String boxNo;    //表箱编号
    public String sealNO;    //封印号
    public String oldMeterNo;    //旧表表号
    public String oldMeterType;    //旧表型号
    public String oldEnergy;    //旧表电量
    public String currentTariff;    //当前计费方式
    public String recommendTariff;    //推荐计费方式
    public String totalCurrent;    //总电流
    public String totalPower;    //总功率
    public String quantity3P;    //接三相台区数量
    public String quantity1P;    //接单相台区数量
    public String wireCondition;    //进户线情况
    public String cableSpecification;    //配电箱到电表的电缆规格
    public String feederName;    //主管线名称
    public String transformerNo;    //台区编号
    public String transformerName;    //台区名称
    public String cableVisible;    //内跳线的电缆是否明露
    public String feederNo;    //主管线编号
    public String inputDistance;    //输入距离
    public String outputDistance;    //输出距离
    public String installPhase;    //安装相位
}
