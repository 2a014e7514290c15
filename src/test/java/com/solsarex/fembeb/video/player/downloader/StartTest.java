/*
 * Checks start-up: the starter service loads saved state before main builds its screen, and a
 * later main reuses that state. It also checks that main waits while starter is absent, that the
 * broadcast receiver starts starter, and that the id shift makes a round trip.
 */
package com.solsarex.fembeb.video.player.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startCreatesStarterFirstThenShowsMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the key-value store in the cache folder with a Java-serialised list of two
        // entries, which starter must load as History_List.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(app.getCacheDir(), "fembedplayerv1.db"), null);
        db.execSQL("CREATE TABLE main(key TEXT PRIMARY KEY, value BLOB)");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new ArrayList<>(Arrays.asList("https://a/1", "https://a/2")));
        ContentValues row = new ContentValues();
        row.put("key", "History_List");
        row.put("value", bytes.toByteArray());
        db.insert("main", null, row);
        db.close();

        main m = App.start();
        assertNotNull(starter.processBA);
        assertEquals(2, starter._history_list.getSize());
        assertNotNull(starter._myfile.getBA());
        assertTrue(new java.io.File(starter._provider._sharedfolder).isDirectory());
        assertTrue(m._tabstripview.IsInitialized());
        assertNotNull(m._dialog.context);

        fileutils files = starter._myfile;
        // No new service start and the same fileutils instance show that a second main does not
        // create starter again.
        main second = Robolectric.buildActivity(main.class).setup().get();
        App.idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertSame(files, starter._myfile);
        assertSame(second, main.mostCurrent);
        assertTrue(second._tabstripview.IsInitialized());
    }

    @Test
    public void mainWaitsForStarter() {
        // Clearing both processBA fields makes it look as if neither component has started, so
        // main leaves its views unbuilt until the services start.
        starter.processBA = null;
        main.processBA = null;
        main m = Robolectric.buildActivity(main.class).setup().get();
        App.idle();
        assertNull(m._tabstripview);
        App.startServices();
        App.idle();
        assertTrue(m._tabstripview.IsInitialized());
    }

    @Test
    public void receiverStartsStarter() {
        Application app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent("test.ACTION");
        new starter.starter_BR().onReceive(app, broadcast);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(starter.class.getName(), started.getComponent().getClassName());
        // The broadcast travels inside the "b4a_internal_intent" extra.
        assertEquals("test.ACTION", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
    }

    @Test
    public void adIdShiftRoundTrip() throws Exception {
        // Each character moves up by three, decryption reverses that, and an empty string stays
        // empty.
        assertEquals("def", starter._encryptidads("abc"));
        assertEquals("ca-app~123", starter._decryptidads(starter._encryptidads("ca-app~123")));
        assertEquals("", starter._encryptidads(""));
    }
}
