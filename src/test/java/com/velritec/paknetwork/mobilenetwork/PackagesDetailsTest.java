/*
 * Tests PackagesDetails by starting it directly with the "name" and "cid" extras that Packages
 * sends. The static helpers build a fully set-up screen, fetch a row from the list's adapter and
 * read its TextViews; PackagesTest reuses them. The tests cover every network with the three
 * package categories, the row buttons with and without CALL_PHONE, and the single-row "Others"
 * category.
 */
package com.velritec.paknetwork.mobilenetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackagesDetailsTest {

    /**
     * Uses lowercase network names and cids "c1" to "c4", the same values Packages puts in the
     * intent.
     */
    static PackagesDetails openDetails(String name, String cid) {
        Intent intent = new Intent().putExtra("name", name).putExtra("cid", cid);
        return Robolectric.buildActivity(PackagesDetails.class, intent).setup().get();
    }

    /**
     * Asks the adapter directly, passing null as the recycled view so the adapter must build one,
     * rather than relying on the ListView having laid out its children.
     */
    static View row(PackagesDetails details, int position) {
        ListView list = details.findViewById(R.id.detail);
        return list.getAdapter().getView(position, null, list);
    }

    static int count(PackagesDetails details) {
        return ((ListView) details.findViewById(R.id.detail)).getAdapter().getCount();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRowsOfEachNetworkAndCategory() {
        // Capitalised because row titles begin this way; the extra sent below uses the lowercase
        // form.
        String[] networks = {"Jazz", "Telenor", "Ufone", "Warid", "Zong"};
        String[] titles = {"Calls Packages", "Messages Packages", "Internet Packages"};
        String[] kinds = {"Minutes", "SMS", "Internet"};
        for (String network : networks) {
            for (int category = 0; category < 3; category++) {
                // Category 0 to 2 maps to cid "c1" to "c3"; for example category 1 sends "c2",
                // expects the title "Messages Packages" and rows whose titles end in "SMS".
                PackagesDetails details = openDetails(network.toLowerCase(), "c" + (category + 1));
                assertEquals(titles[category], PackagesTest.title(details));
                assertTrue(count(details) > 0);
                for (int i = 0; i < count(details); i++) {
                    String title = text(row(details, i), R.id.title);
                    assertTrue(title, title.startsWith(network) && title.endsWith(kinds[category]));
                }
            }
        }
        // Checked after the loop because showedToast searches every toast shown so far in this
        // test, and only the first screen opened triggers the copy.
        assertTrue(ShadowToast.showedToast("database copy success"));

        // Checks every field of Jazz's first calls row, which holds dial codes rather than text
        // instructions.
        View row = row(openDetails("jazz", "c1"), 0);
        assertEquals("Jazz Daily Minutes", text(row, R.id.title));
        assertEquals("100 Minutes", text(row, R.id.volume));
        assertEquals("1 Day", text(row, R.id.duration));
        assertEquals("*101#", text(row, R.id.activation));
        assertEquals("*101*0#", text(row, R.id.deactivation));
        assertEquals("*101*1#", text(row, R.id.remaining));
        assertEquals("Rs.10", text(row, R.id.price));
    }

    /**
     * Row 0 of Jazz calls holds USSD codes and row 1 holds SMS instructions. Instruction buttons
     * only toast their text and start nothing, while code buttons dial.
     */
    @Test
    public void buttonsShowTextAndDialCodesWithOrWithoutCallPhone() {
        PackagesDetails details = openDetails("jazz", "c1");
        View codes = row(details, 0);
        View texts = row(details, 1);
        int[] buttons = {R.id.activate, R.id.deactivate, R.id.rem};
        String[] shown = {"Send SUB to 1234", "Send UNSUB to 1234", "Send STATUS to 1234"};
        // The '#' in each code is encoded as %23 in the tel URI, so "*101#" becomes "tel:*101%23".
        String[] dialled = {"tel:*101%23", "tel:*101*0%23", "tel:*101*1%23"};

        for (int i = 0; i < buttons.length; i++) {
            texts.findViewById(buttons[i]).performClick();
            assertEquals(shown[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(details).getNextStartedActivity());

            // One screen a request: Android drops a request while another is pending.
            PackagesDetails asking = openDetails("jazz", "c1");
            row(asking, 0).findViewById(buttons[i]).performClick();
            // Without CALL_PHONE, the first started intent carries the tel URI and the next one is
            // the permission request.
            assertEquals(dialled[i], shadowOf(asking).getNextStartedActivity().getData().toString());
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asking).getNextStartedActivity().getAction());
            assertEquals(Manifest.permission.CALL_PHONE,
                    shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        }

        // Granted at application level, so it applies to the first screen too; from then on its
        // code buttons start ACTION_DIAL with no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (int i = 0; i < buttons.length; i++) {
            codes.findViewById(buttons[i]).performClick();
            Intent dial = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(dialled[i], dial.getData().toString());
        }
    }

    /**
     * Cid "c4" gives exactly one row for every network, and that row holds all six sections.
     */
    @Test
    public void othersShowsSixSectionsAndEachButtonToastsItsField() {
        for (String network : new String[]{"jazz", "telenor", "ufone", "warid", "zong"}) {
            assertEquals(1, count(openDetails(network, "c4")));
        }
        PackagesDetails details = openDetails("telenor", "c4");
        assertEquals("Others", PackagesTest.title(details));
        View row = row(details, 0);
        int[] sections = {R.id.tvH1, R.id.tvH2, R.id.tvH3, R.id.tvH4, R.id.tvH5, R.id.tvH6};
        int[] buttons = {R.id.checkBalance, R.id.loadCard, R.id.shareBalance, R.id.advance, R.id.checkNumber, R.id.helpLine};
        String[] headings = {"Check Balance", "Load Card", "Share Balance", "Get Advance Balance", "Check Sim Number", "Help Line"};
        // The full toast texts, line breaks included; each button's toast must match its field
        // exactly.
        String[] fields = {"*444#",
                "Scratch the card 1st ....\nCode:*555*followed by 14 digit numbers on scratch card then #",
                "dail *1*1*number*amount#\nafter this confirmation will have to be sent by replying with 1\nCharges Rs.3.99 per share tax inclusive",
                "Balance : Rs.15\nSubscribe :*0#\nUnsubscribe :N/A\ncharges : Rs.3.50(Inc.tax)",
                "Code :*8888#",
                "dail :345"};
        for (int i = 0; i < buttons.length; i++) {
            String section = text(row, sections[i]);
            // Only the first line of each field is looked for in the section text. For example,
            // the "Load Card" section must begin with its heading and contain "Scratch the card
            // 1st ....".
            assertTrue(section, section.startsWith(headings[i]) && section.contains(fields[i].split("\n")[0]));
            row.findViewById(buttons[i]).performClick();
            assertEquals(fields[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
