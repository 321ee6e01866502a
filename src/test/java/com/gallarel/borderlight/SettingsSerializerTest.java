/*
 * Tests the settings export. serialize turns the saved ints and booleans into one string, and
 * deserialize writes them back and returns true. A string it cannot read returns false and writes
 * nothing.
 */
package com.gallarel.borderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsSerializerTest {

    private static final String KEY = "com.gallarel.borderlight.";

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("com.gallarel.borderlight", Context.MODE_PRIVATE);
    }

    @Test
    public void importRestoresTheExportedIntsAndBooleansAndTheImageOnlyWhereOneExists() throws IOException {
        prefs.edit().putInt(KEY + "bordersize", 33).putInt(KEY + "notchwidth", 7)
                .putBoolean(KEY + "enablenotch", true).putBoolean(KEY + "enableimage", true).commit();
        String exported = new SettingsSerializer(context).serialize();

        // Every exported value is changed, so each check below shows a restored value.
        prefs.edit().putInt(KEY + "bordersize", 1).putInt(KEY + "notchwidth", 2)
                .putBoolean(KEY + "enablenotch", false).putBoolean(KEY + "enableimage", false).commit();
        assertTrue(new SettingsSerializer(context).deserialize(exported));
        assertEquals(33, prefs.getInt(KEY + "bordersize", 0));
        assertEquals(7, prefs.getInt(KEY + "notchwidth", 0));
        assertTrue(prefs.getBoolean(KEY + "enablenotch", false));
        // Though exported as true, enableimage stays false while bg.png is missing from the files
        // directory.
        assertFalse(prefs.getBoolean(KEY + "enableimage", true));

        // Even an empty bg.png counts; once it exists, the same import sets enableimage.
        assertTrue(new File(context.getFilesDir(), "bg.png").createNewFile());
        assertTrue(new SettingsSerializer(context).deserialize(exported));
        assertTrue(prefs.getBoolean(KEY + "enableimage", false));
    }

    @Test
    public void malformedStringReturnsFalseAndWritesNothing() throws IOException {
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
            gzip.write(".bordersize:5_.cyclespeed:fast".getBytes());
        }
        // Brackets around Base64 of gzipped text, so only the content is wrong: cyclespeed holds a
        // word where a number goes.
        String badValue = "[" + Base64.encodeToString(gzipped.toByteArray(), Base64.NO_WRAP) + "]";

        for (String text : new String[]{"", "not exported settings", badValue}) {
            assertFalse(text, new SettingsSerializer(context).deserialize(text));
        }
        // bordersize:5 was valid, yet nothing is written, so an import is all or nothing.
        assertFalse(prefs.contains(KEY + "bordersize"));
    }
}
