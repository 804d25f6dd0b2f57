/*
 * Tests AiwanzhuDBDao's replay of the rows the game SDK stores. setUp writes two pay_info rows
 * into a database file on emulated external storage. Each test then sets coop id, ad type and
 * plugin init on the MApplication singleton, calls startReport, and reads the sent events back
 * from the GameReportHelper log tag while counting the rows left in the file. The positive case
 * waits on real time for the 30-second gap, and tearDown cancels the dao's timer, read through
 * AppTestSupport.field, so it cannot outlive the test.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.ixvozo.aiwanzhu.box.AppTestSupport;
import com.ixvozo.aiwanzhu.box.bean.AiwanzhuDBBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Douyin replay: the game SDK's pay_info rows (external storage,
 * com.aiwanzhu.game.sdk/databases/aiwanzhuDataDBName.db) are reported oldest first, one every
 * 30 s, and deleted; only for coop 66, ad type 2, with AppLog inited.
 */
@RunWith(RobolectricTestRunner.class)
public class AiwanzhuDBDaoTest {

    private Application app;
    private File dbFile;
    private AiwanzhuDBDao dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric starts with storage "removed"; a phone has it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "com.aiwanzhu.game.sdk/databases");
        dir.mkdirs();
        dbFile = new File(dir, "aiwanzhuDataDBName.db");
        // What the game SDK leaves: a payment of 6, then a registration.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        // id autoincrements, so insertion order is the id order the replay follows when it reports
        // the oldest row first.
        db.execSQL("CREATE TABLE IF NOT EXISTS pay_info (id INTEGER PRIMARY KEY AUTOINCREMENT, event_type INTEGER, pay_channel TEXT, money INTEGER)");
        db.insert("pay_info", null, row(2, "alipay", 6));
        // Event type 1 with an empty channel and no money is the registration row, reported
        // second.
        db.insert("pay_info", null, row(1, "", 0));
        db.close();
        // The log is cleared last, so reports() sees only what is logged during the test.
        ShadowLog.clear();
    }

    /** The replay stops itself only on the tick after the table is empty; stop it now. */
    @After
    public void tearDown() {
        if (dao != null) {
            java.util.Timer timer = AppTestSupport.field(dao, "timer");
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private static android.content.ContentValues row(int eventType, String channel, int money) {
        AiwanzhuDBBean bean = new AiwanzhuDBBean();
        bean.setEvent_type(eventType);
        bean.setPay_channel(channel);
        bean.setMoney(money);
        return bean.toContentValues();
    }

    private int rowsLeft() {
        // A new read-only connection on each call, so the count shows the file as it stands at
        // that moment.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT COUNT(id) FROM pay_info", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }

    private static List<String> reports() {
        List<String> out = new ArrayList<>();
        // Each message logged under this tag is one sent event; its text carries the event name
        // and parameters the asserts look for.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameReportHelper")) {
            out.add(item.msg);
        }
        return out;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void waitFor(int n, long ms) {
        // Polls every 50 ms until n reports exist or ms have passed; it returns quietly on timeout
        // and leaves the failure to the count assert.
        long end = System.currentTimeMillis() + ms;
        while (reports().size() < n && System.currentTimeMillis() < end) {
            sleep(50);
        }
    }

    /** Coop 66 with the Douyin ad type: setBdAdType(2) after initPlugin inits AppLog. */
    private static MApplication douyin() {
        MApplication m = MApplication.getInstance();
        m.setCoopID("66");
        m.initPlugin();
        m.setBdAdType(2);
        assertTrue(m.isBdInited());
        return m;
    }

    @Test
    public void replaysOldestFirstEvery30sAndEmptiesTheTable() {
        douyin();
        dao = new AiwanzhuDBDao(app);
        assertEquals(2, dao.getCount());
        long start = System.currentTimeMillis();
        dao.startReport();

        // The first row must go out within 3 s; 300 ms more gives the delete after it time to land
        // before rows are counted.
        waitFor(1, 3000);
        sleep(300);
        List<String> r = reports();
        assertEquals(1, r.size());
        assertTrue(r.get(0), r.get(0).startsWith("onEventPurchase") && r.get(0).contains("amount=6"));
        assertEquals(1, rowsLeft());

        // Up to 35 s for the second report, which must come no sooner than 29 s after start, a
        // second under the 30 s period to allow for timing.
        waitFor(2, 35000);
        long took = System.currentTimeMillis() - start;
        r = reports();
        assertEquals(2, r.size());
        assertTrue(r.get(1), r.get(1).startsWith("onEventRegister") && r.get(1).contains("method=douyin"));
        assertTrue("second report after " + took + " ms", took >= 29000);
        sleep(300);
        assertEquals(0, rowsLeft());
    }

    /**
     * With any one condition failing, startReport must log nothing and delete nothing within half
     * a second, and must never create the timer.
     */
    private void assertNothingRuns() {
        dao = new AiwanzhuDBDao(app);
        dao.startReport();
        sleep(500);
        assertEquals(new ArrayList<String>(), reports());
        assertEquals(2, rowsLeft());
        assertNull(AppTestSupport.<Object>field(dao, "timer"));
    }

    @Test
    public void notForAnotherCoop() {
        // Everything else is set up; only the coop id changes from 66 to 12.
        douyin().setCoopID("12");
        assertNothingRuns();
    }

    @Test
    public void notForAnotherAdType() {
        douyin().setBdAdType(1);
        assertNothingRuns();
    }

    @Test
    public void notBeforeAppLogIsInited() {
        // Coop and ad type are correct, but initPlugin is never called, so isBdInited stays false.
        MApplication m = MApplication.getInstance();
        m.setCoopID("66");
        m.setBdAdType(2);
        assertEquals(false, m.isBdInited());
        assertNothingRuns();
    }
}
