/*
 * Runs under Robolectric so that UtilsApply, DataShare and the app database can use Android
 * classes. Each test feeds fixed inputs to the public helpers and checks the exact results. The
 * search-history test writes rows for two users straight into the app database, and expects
 * findALL to return only the rows of the user saved in DataShare.
 */
package com.cn.milezo.patient;

import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.sqlite.Sql_SearchDoctor;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.FormatUtils;

import org.jaltafen.utils.share.DataShare;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules that the own helper classes hold on their own: money, versions, dates, search history. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void moneyHasTwoDecimalsRoundedHalfUp() {
        assertEquals("12.00", UtilsApply.convertNum("12"));
        // The half rounds up, 3.455 to 3.46. Text that is not a number gives 0.00 rather than
        // throwing.
        assertEquals("3.46", UtilsApply.convertNum("3.455"));
        assertEquals("0.00", UtilsApply.convertNum("abc"));
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        // Parts compare as numbers, so 10 beats 9 even though "1.10.0" sorts lower as text. A
        // missing part counts as 0, so 1.2 equals 1.2.0 and is older than 1.2.1.
        assertEquals(1, UtilsApply.compareVersion("1.10.0", "1.9.9"));
        assertEquals(-1, UtilsApply.compareVersion("1.2", "1.2.1"));
        assertEquals(0, UtilsApply.compareVersion("1.2", "1.2.0"));
    }

    @Test
    public void datesConvertBothWays() {
        // The "-12:00" end of the time range is expected to be dropped, leaving date and start
        // time. A day given as a word yields an empty string.
        String stamp = UtilsApply.getTime("2019-03-05 09:30-12:00");
        assertEquals("2019-03-05 09:30", UtilsApply.stampToDate(stamp));
        assertEquals("2019-03-05", UtilsApply.stampToDate1(stamp));
        assertEquals("", UtilsApply.getTime("明天 09:30"));
        DateTime d = new DateTime(2019, 3, 5, 0, 0);
        assertEquals("2019-03-05", FormatUtils.returnYMD(d));
        assertEquals("2019年03月05日", FormatUtils.returnYMD1(d));
    }

    @Test
    public void searchHistoryIsPerUserNewestFirstEachDoctorOnce() {
        RegisterUserBean me = new RegisterUserBean();
        me._id = "u1";
        DataShare.saveSerializableObject(me);
        save("u1", "d1");
        save("u1", "d2");
        // d1 is saved twice but must appear once, first as the newest. d3 belongs to u2 and must
        // not appear at all.
        save("u1", "d1");
        save("u2", "d3");
        List<Sql_SearchDoctor> rows = Sql_SearchDoctor.findALL();
        assertEquals(2, rows.size());
        assertEquals("d1", rows.get(0).doctor_id);
        assertEquals("d2", rows.get(1).doctor_id);
        // clear is expected to remove only the current user's rows: after the saved user becomes
        // u2, that user's one row is still found.
        Sql_SearchDoctor.clear();
        assertTrue(Sql_SearchDoctor.findALL().isEmpty());
        me._id = "u2";
        DataShare.saveSerializableObject(me);
        assertEquals(1, Sql_SearchDoctor.findALL().size());
    }

    private static void save(String user, String doctor) {
        Sql_SearchDoctor row = new Sql_SearchDoctor();
        row.user_id = user;
        row.doctor_id = doctor;
        BaseInitAppcation.getDb(BaseInitAppcation.getInitAppcation()).save(row);
    }
}
