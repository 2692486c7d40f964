/*
 * Holds only the _id of a submitted questionnaire.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;

/**
 *说明 :问卷提交
 */
public class HealthyQuestionCommitBean implements Serializable{

    public String _id;
}
