package com.velritec.paknetwork.mobilenetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    static Packages openPackages(String key) {
        Intent intent = new Intent().putExtra("key", key);
        return Robolectric.buildActivity(Packages.class, intent).setup().get();
    }

    static String title(android.support.v7.app.AppCompatActivity activity) {
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void callsCardOpensJazzCallsPackages() {
        Packages packages = openPackages("JAZZ");
        packages.findViewById(R.id.cardcall).performClick();
        Intent started = shadowOf(packages).getNextStartedActivity();
        PackagesDetails details = Robolectric.buildActivity(PackagesDetails.class, started).setup().get();

        assertEquals("Calls Packages", title(details));
        ListView list = details.findViewById(R.id.detail);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Jazz Weekly Minutes", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }
}
