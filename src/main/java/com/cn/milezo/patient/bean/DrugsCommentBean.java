/*
 * Holds comment score lists: level and logistics as Doubles, and timely and effect as Strings.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :评价
 */
public class DrugsCommentBean implements Serializable {

    public List<Double> level;
    public List<Double> logistics;
    public List<String> timely;
    public List<String> effect;


}
