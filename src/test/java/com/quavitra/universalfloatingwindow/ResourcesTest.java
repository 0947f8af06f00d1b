/*
 * Checks that the fixed numeric resource ids used in the code, and resources of the adapter
 * library, resolve to the expected entries. The plain Application set in @Config replaces App, so
 * the app's own startup does not run in this test.
 */
package com.quavitra.universalfloatingwindow;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    /** The numbers the code uses resolve to the resources named for them. */
    @Test
    public void pinnedIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("activity_splash", context.getResources().getResourceEntryName(2131492894));
        assertEquals("time_format_array", context.getResources().getResourceEntryName(2130903044));
        // The string is compared by its text with the named resource, not by its entry name.
        assertEquals(context.getString(R.string.stop_show_windows), context.getString(2131886414));
        // The library's R class ids are looked up in the same merged resources as the app's own.
        assertEquals("layout_quavitra_splash", context.getResources().getResourceEntryName(
                com.quavitra.mumudroidadapter.R.layout.layout_quavitra_splash));
        assertEquals("quavitra_ads_TranslucentTheme", context.getResources().getResourceEntryName(
                com.quavitra.mumudroidadapter.R.style.quavitra_ads_TranslucentTheme));
    }
}
