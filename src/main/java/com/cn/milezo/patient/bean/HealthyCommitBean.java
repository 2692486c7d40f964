/*
 * Holds one project entry with an id, name, description and type, plus a list of Child entries.
 * Each Child has its own id, name and default_index.
 */
package com.cn.milezo.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *说明 :健管项目
 */
public class HealthyCommitBean implements Serializable{

    public String _id;
    public String cname;
    public String desc;
    /**
     * class is a Java keyword, so a field cannot carry that name and needs the annotation to bind
     * the key.
     */
    @SerializedName("class")
    public String type;  //将源json的class修改为type
    public List<Child> child;

    public class Child implements Serializable{

        public String _id;
        public String cname;
        @SerializedName("default")
        public int default_index;  //将源json的default修改为default_index

    }
}
