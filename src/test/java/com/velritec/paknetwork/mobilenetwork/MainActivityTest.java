/*
 * Follows the real launch path under Robolectric. It checks that the manifest's launch intent
 * names MainActivity, taps a row, and builds Packages from the exact intent captured, so the extra
 * arrives as the app sends it.
 */
package com.velritec.paknetwork.mobilenetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingJazzOpensItsPackages() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the launcher entry in the manifest points at any other activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = main.findViewById(R.id.list);
        // Position 1 is "JAZZ" in MainActivity's array; the null view is harmless because the
        // listener reads only the position.
        list.performItemClick(null, 1, 1);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Packages.class.getName(), started.getComponent().getClassName());
        assertEquals("JAZZ", started.getStringExtra("key"));
        Packages packages = Robolectric.buildActivity(Packages.class, started).setup().get();
        assertEquals("JAZZ", PackagesTest.title(packages));
    }
}
