/*
 * Holds one question with its number, an int corporeity code and a list of Answers. Each answer
 * pairs a name with an int score.
 */
package com.cn.milezo.patient.bean;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :   问卷
 */
public class HealthyQuestionsBean implements Serializable{

    public int corporeity;
    public String question;
    public int number;
    public List<Answers> answers;

    public class Answers implements Serializable{

        public int score;
        public String name;

    }
}
