/*
 * Turns integer status codes into Chinese display labels through three switch tables, one each for
 * orders, prescriptions and drugs. Every method returns an empty string for a code its table
 * lacks.
 */
package com.cn.milezo.patient.value;

public class StatusDescUtils {
    /**
     * 0-待支付
     * 1-等待医生接单
     * 2-医生准备上门
     * 3-已取消
     * 4-已完成
     * 5-退款中
     * 6-已退款
     */
    public static String status2DescByOrder(int status) {
        // Starts as an empty string, so a code outside 0–6, such as -1 or 7, yields an empty
        // string rather than null.
        String result = "";
        switch (status) {
            case 0:
                result = "待支付";
                break;
            case 1:
                result = "等待医生接单";
                break;
            case 2:
                result = "医生准备上门";
                break;
            case 3:
                result = "已取消";
                break;
            case 4:
                result = "已完成";
                break;
            case 5:
                result = "退款中";
                break;
            case 6:
                result = "已退款";
                break;
        }
        return result;
    }


    /**
     * Shares labels with the order table only at 0 and 4–6. Here 1 means cancelled and 2 means
     * awaiting shipment, whereas status2DescByOrder labels cancelled as 3. Codes 7 and 8 exist
     * only in this table and the drugs one.
     */
    public static String status2DescByPrescription(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "待支付";
                break;
            case 1:
                result = "已取消";
                break;
            case 2:
                result = "待发货";
                break;
            case 3:
                result = "待评价";
                break;
            case 4:
                result = "已完成";
                break;
            case 5:
                result = "退款中";
                break;
            case 6:
                result = "已退款";
                break;
            case 7:
                result = "已发货";
                break;
            case 8:
                result = "售后中";
                break;
        }
        return result;
    }


    /**
     * Maps every code 0–8 to the same label as status2DescByPrescription, case for case; for
     * example, 7 gives 已发货 in both. Any other code gives an empty string.
     */
    public static String status2DescByDrugs(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "待支付";
                break;
            case 1:
                result = "已取消";
                break;
            case 2:
                result = "待发货";
                break;
            case 3:
                result = "待评价";
                break;
            case 4:
                result = "已完成";
                break;
            case 5:
                result = "退款中";
                break;
            case 6:
                result = "已退款";
                break;
            case 7:
                result = "已发货";
                break;
            case 8:
                result = "售后中";
                break;
        }
        return result;
    }
}
