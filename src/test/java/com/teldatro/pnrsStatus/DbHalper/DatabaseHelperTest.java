/*
 * Pins down DatabaseHelper's recent-search tables under Robolectric: a repeated insert keeps one
 * row, station pairs keep their direction, recent PRNs are capped at the five newest, and a delete
 * removes only the named value. It also checks that the key and caller-record updates report
 * success. Each test builds its own helper on the Robolectric application and expects every table
 * to start empty.
 */
package com.teldatro.pnrsStatus.DbHalper;

import android.content.ContentValues;

import com.teldatro.pnrsStatus.Model.RecentBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void repeatedSearchIsStoredOnce() {
        // Each value goes in twice. The assertions need the second insert to leave the single
        // stored row for all five kinds, including the station pair.
        for (int i = 0; i < 2; i++) {
            db.insertPrnStatus("4512367890");
            db.insertLiveStation("NDLS");
            db.insertLiveTrain("12951");
            db.insertTime("12002");
            db.insertBtnTrain("NDLS", "BCT");
        }
        assertEquals(Collections.singletonList("4512367890"), db.getAllRecentPrn());
        assertEquals(Collections.singletonList("NDLS"), db.getAllRecentStation());
        assertEquals(Collections.singletonList("12951"), db.getAllRecentTrain());
        assertEquals(Collections.singletonList("12002"), db.getAllTimeTrain());
        assertEquals(1, db.getAllRecentBtn().size());
    }

    @Test
    public void reversedPairIsAnotherPair() {
        // Pairs are stored with their direction: NDLS→BCT and BCT→NDLS are two rows, and they come
        // back in the order they were added.
        db.insertBtnTrain("NDLS", "BCT");
        db.insertBtnTrain("BCT", "NDLS");

        List<RecentBtn> pairs = db.getAllRecentBtn();
        assertEquals(2, pairs.size());
        assertEquals("NDLS", pairs.get(0).getFromStation());
        assertEquals("BCT", pairs.get(0).getToStation());
        assertEquals("BCT", pairs.get(1).getFromStation());
        assertEquals("NDLS", pairs.get(1).getToStation());
    }

    @Test
    public void recentPrnKeepsTheFiveLastAdded() {
        // Seven PRNs go in, in an order that sorting could not reproduce. The expected list is the
        // last five added, newest first (2, 5, 3, 6, 1), so the first two added, 4 and 7, are
        // dropped.
        for (String prn : new String[]{"4000000000", "7000000000", "1000000000", "6000000000",
                "3000000000", "5000000000", "2000000000"}) {
            db.insertPrnStatus(prn);
        }
        assertEquals(Arrays.asList("2000000000", "5000000000", "3000000000", "6000000000", "1000000000"),
                db.getAllRecentPrn());
    }

    @Test
    public void keyUpdateReplacesTheStoredKeyAndCallerRecordsCanBeUpdated() {
        db.insertKey("first-key");
        assertTrue(db.UpdateKey("second-key"));
        assertEquals("second-key", db.getKey());

        // A userrecord row with callerid 7 is written straight through the writable database, so
        // the three update calls have a row to act on.
        ContentValues caller = new ContentValues();
        caller.put("callerid", 7);
        db.getWritableDatabase().insert("userrecord", null, caller);
        assertTrue(db.UpdateNotes("call back", 7, "ticket"));
        assertTrue(db.UpdatesaveStatus(7, "true"));
        assertTrue(db.UpdateCloudStatus(7, "true"));
        // Nothing is asserted after this delete, so the test only checks that it runs without
        // throwing.
        db.deleteContactToSave(7);
    }

    @Test
    public void deleteRemovesOnlyThatStationTrainAndTime() {
        db.insertLiveStation("NDLS");
        db.insertLiveStation("BCT");
        db.insertLiveTrain("12951");
        db.insertLiveTrain("12002");
        db.insertTime("22691");
        db.insertTime("12301");

        // Each delete names one of two stored values, and the other value must survive in its own
        // table.
        db.deleteStation("NDLS");
        db.deleteLiveTrain("12002");
        db.deleteTime("22691");

        assertEquals(Collections.singletonList("BCT"), db.getAllRecentStation());
        assertEquals(Collections.singletonList("12951"), db.getAllRecentTrain());
        assertEquals(Collections.singletonList("12301"), db.getAllTimeTrain());
    }

    @Test
    public void stationsComeBackInInsertionOrder() {
        // NDLS, AGC, BCT is not alphabetical order, so getting the same list back shows insertion
        // order rather than sorting.
        db.insertLiveStation("NDLS");
        db.insertLiveStation("AGC");
        db.insertLiveStation("BCT");
        assertEquals(Arrays.asList("NDLS", "AGC", "BCT"), db.getAllRecentStation());
    }
}
