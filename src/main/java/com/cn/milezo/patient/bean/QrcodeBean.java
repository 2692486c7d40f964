/*
 * Holds a QR code picture path with int score and number values, as in the sample.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

public class QrcodeBean implements Serializable {

    /**
     * picture : /assets/xcx/images/qrcode/20171204_141833661.png
     * score : 400
     * number : 20
     */

    public String picture;
    public int score;
    public int number;
}
