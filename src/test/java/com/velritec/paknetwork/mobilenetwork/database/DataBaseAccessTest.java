/*
 * Queries the database through the DataBaseAccess singleton with no activity involved. One call
 * returns a known row with its fields, and a network id that matches nothing returns an empty list
 * rather than null.
 */
package com.velritec.paknetwork.mobilenetwork.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velritec.paknetwork.mobilenetwork.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBaseAccessTest {

    @Test
    public void listsTheRowsOfANetworkAndCategory() {
        DataBaseAccess access = DataBaseAccess.getInstance(RuntimeEnvironment.getApplication());
        access.open();
        // (2, 2) selects Telenor's SMS category, which holds exactly one row; (9, 1) names no
        // network and yields an empty list.
        ArrayList<PackageInfo> rows = access.getAllPackageInfo(2, 2);
        ArrayList<PackageInfo> none = access.getAllPackageInfo(9, 1);
        // Closed only after both queries, since each call builds its complete list before
        // returning.
        access.close();

        assertEquals(1, rows.size());
        PackageInfo row = rows.get(0);
        assertEquals("Telenor Daily SMS", row.getTitle());
        assertEquals("*202#", row.getActivation());
        assertEquals("Send UNSUB to 2345", row.getDeactivation());
        assertEquals("Rs.5", row.getPrice());
        assertTrue(none.isEmpty());
    }
}
