/*
 * A single string helper that flattens a printed id list into comma-joined ids; spaces inside ids
 * are removed too.
 */
package com.cn.milezo.patient.helper;

/**
 * Turns the upload answer, a list of image ids printed as "[id1, id2]", into the "id1,id2" form
 * the order requests send as images. Text already in that form comes back unchanged.
 */
public class ImageIdsHelper {

    public static String changImageArr(String s) {
        return s.replace("[", "").replace("]", "").replace("\"", "").replace(" ", "");
    }
}
