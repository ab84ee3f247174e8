/*
 * Tests the Packages screen. It checks that each key titles the action bar and that each of the
 * four cards starts PackagesDetails with the lowercase name and its cid. It also covers an
 * unmatched key, the first-run database copy and its failure path, and up navigation. Its title
 * helper reads the custom action-bar view and is shared with the other tests.
 */
package com.velritec.paknetwork.mobilenetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.velritec.paknetwork.mobilenetwork.database.MyDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    /**
     * Index order matches the cid: index 0 sends "c1" (calls) and index 3 sends "c4" (Others).
     */
    static final int[] CARDS = {R.id.cardcall, R.id.cardView2, R.id.cardView3, R.id.cardView4};

    static Packages openPackages(String key) {
        Intent intent = new Intent().putExtra("key", key);
        return Robolectric.buildActivity(Packages.class, intent).setup().get();
    }

    /**
     * Throws NullPointerException if the activity installed no custom view, which is why the
     * unmatched-key test checks for null instead.
     */
    static String title(AppCompatActivity activity) {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void callsCardOpensJazzCallsPackages() {
        Packages packages = openPackages("JAZZ");
        packages.findViewById(R.id.cardcall).performClick();
        Intent started = shadowOf(packages).getNextStartedActivity();
        PackagesDetails details = Robolectric.buildActivity(PackagesDetails.class, started).setup().get();

        assertEquals("Calls Packages", title(details));
        // Jazz's calls category has two rows, with the weekly package second.
        assertEquals(2, PackagesDetailsTest.count(details));
        assertEquals("Jazz Weekly Minutes", PackagesDetailsTest.text(PackagesDetailsTest.row(details, 1), R.id.title));
    }

    @Test
    public void eachNetworkTitlesItselfAndItsCardsOpenItsDetails() {
        for (String key : new String[]{"ZONG", "JAZZ", "UFONE", "TELENOR", "WARID"}) {
            Packages packages = openPackages(key);
            assertEquals(key, title(packages));
            for (int card = 0; card < CARDS.length; card++) {
                packages.findViewById(CARDS[card]).performClick();
                Intent started = shadowOf(packages).getNextStartedActivity();
                assertEquals(PackagesDetails.class.getName(), started.getComponent().getClassName());
                assertEquals(key.toLowerCase(), started.getStringExtra("name"));
                assertEquals("c" + (card + 1), started.getStringExtra("cid"));
            }
        }
    }

    @Test
    public void aKeyThatNamesNoNetworkInstallsNoTitleOrCard() {
        // Lowercase "zong" matches none of the uppercase keys, so the screen shows no custom title
        // and wires no card.
        Packages packages = openPackages("zong");
        assertNull(packages.getSupportActionBar().getCustomView());
        for (int card : CARDS) {
            assertFalse(packages.findViewById(card).hasOnClickListeners());
        }
    }

    /**
     * Shows that a later launch reuses the copied file: rows deleted from the copy stay gone, and
     * no second copy toast appears.
     */
    @Test
    public void firstRunCopiesTheDatabaseOnceAndLaterOpensKeepIt() {
        Packages packages = openPackages("JAZZ");
        assertTrue(ShadowToast.showedToast("database copy success"));
        File database = packages.getDatabasePath(MyDataBase.DB_NAME);
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Deletes the rows with network_id 5, which the zong check below expects to find empty.
        copy.delete("packageDetails", "network_id=?", new String[]{"5"});
        copy.close();

        // Clears earlier toasts so the assertFalse below sees only toasts from the second launch.
        ShadowToast.reset();
        openPackages("ZONG");
        PackagesDetails details = PackagesDetailsTest.openDetails("zong", "c1");
        assertFalse(ShadowToast.showedToast("database copy success"));
        assertEquals(0, PackagesDetailsTest.count(details));
    }

    /**
     * Returns an AssetManager with no assets added, so reading the bundled database fails, as the
     * error toast asserted below confirms.
     */
    public static class MissingAsset extends Packages {
        @Override
        public AssetManager getAssets() {
            return new AssetManager();
        }
    }

    @Test
    public void aFailedCopyLeavesNoFileSoTheNextLaunchCopiesAgain() {
        Robolectric.buildActivity(MissingAsset.class, new Intent().putExtra("key", "JAZZ")).setup();
        assertTrue(ShadowToast.showedToast("database copy error"));

        // A normal launch copies successfully after the failure, so the failed attempt left
        // nothing that counts as an existing database.
        openPackages("JAZZ");
        assertTrue(ShadowToast.showedToast("database copy success"));
        assertEquals(2, PackagesDetailsTest.count(PackagesDetailsTest.openDetails("jazz", "c1")));
    }

    @Test
    public void upArrowFinishesEachScreen() {
        Packages packages = openPackages("UFONE");
        // Returns true and finishes the screen, the same for both activities.
        assertTrue(packages.onSupportNavigateUp());
        assertTrue(packages.isFinishing());

        PackagesDetails details = PackagesDetailsTest.openDetails("ufone", "c1");
        assertTrue(details.onSupportNavigateUp());
        assertTrue(details.isFinishing());
    }
}
