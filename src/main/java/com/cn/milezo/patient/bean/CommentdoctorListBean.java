package com.cn.milezo.patient.bean;

/**
 * Doctor reviews read without a page number; the same payload as CommentdoctorBean.
 */
public class CommentdoctorListBean extends CommentdoctorBean {
}
