/*
 * Holds one prescription follow-up record: text fields for content, progress, decision, handlers
 * and expected solution, timestamps as strings, an image list, and int solution and state codes.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

public class PrescriptionvisitDetailsBean implements Serializable {
    public String number;
    public String prescription_id;
    public String content;
    public String progress;
    public String final_decision;
    public String verify_at;
    public String handlers;
    public String expected_solution_describe;//预期效果
    public String expected_solution;
    public String updated_at;
    public String created_at;
    public List<String> images;
    public int solution;//8 其他科室方案
    public int state;//状态
}
