package com.cn.milezo.patient.sqlite;

import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.bean.RegisterUserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.database.annotate.Id;
import org.jaltafen.utils.share.DataShare;

/**
 * Doctor search history: one row per doctor the user opened for booking. A row with a null
 * doctor_id is never stored; the lists use it to draw the "clear history" entry.
 */
public class Sql_SearchDoctor implements Serializable {
    @Id
    public int id;
    public String doctor_id;
    public String doctor_name;
    public String occupation;
    public String department;
    public String hospital;
    public String user_id;

    /**
     * The signed-in user's history, newest first, each doctor once.
     */
    public static List<Sql_SearchDoctor> findALL() {
        List<Sql_SearchDoctor> list = new ArrayList<>();
        Set<String> doctors = new HashSet<>();
        // mine() is newest first, so the row kept for each doctor is the latest visit.
        for (Sql_SearchDoctor row : mine()) {
            if (doctors.add(row.doctor_id)) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * Deletes the signed-in user's history.
     */
    public static void clear() {
        KJDB db = db();
        // Deletes only the signed-in user's rows, one at a time. Other users' history stays.
        for (Sql_SearchDoctor row : mine()) {
            db.delete(row);
        }
    }

    private static List<Sql_SearchDoctor> mine() {
        List<Sql_SearchDoctor> list = new ArrayList<>();
        RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
        // With no signed-in user the list is empty, so findALL shows nothing and clear deletes
        // nothing.
        if (user == null) {
            return list;
        }
        // Reads every user's rows and filters in memory. A user whose _id is null matches none.
        for (Sql_SearchDoctor row : db().findAll(Sql_SearchDoctor.class, "id desc")) {
            if (user._id != null && user._id.equals(row.user_id)) {
                list.add(row);
            }
        }
        return list;
    }

    private static KJDB db() {
        return BaseInitAppcation.getDb(BaseInitAppcation.getInitAppcation());
    }
}
