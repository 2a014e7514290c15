/*
 * Robolectric tests for starter's download paths against a local HTTP server that serves DATA at
 * /f and a 404 for every other path. setUp starts the server on a free port, starts the app and
 * records in labels each text set on main's progress label. Each test starts a download, then
 * idles until a toast or result arrives, and checks the files, labels, toast text and content
 * resolver calls.
 */
package com.solsarex.fembeb.video.player.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * 5000 bytes: the 4-byte string repeated 1250 times.
     */
    static final byte[] DATA = "data".repeat(1250).getBytes();
    HttpServer server;
    String url, dir;
    final ArrayList<String> labels = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            boolean ok = x.getRequestURI().getPath().equals("/f");
            // A length of -1 sends no body for the 404. For 200 the length must equal the bytes
            // written next.
            x.sendResponseHeaders(ok ? 200 : 404, ok ? DATA.length : -1);
            if (ok) x.getResponseBody().write(DATA);
            x.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        main m = App.start();
        // dir is read after App.start, so it is the internal dir of the started app.
        dir = File.getDirInternal();
        ((TextView) m._lbl_process.getObject()).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { labels.add(s.toString()); }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs c, then idles until main has shown its next toast. */
    static void untilToast(Callable<?> c) throws Exception {
        // The count is read before c runs, so a toast shown while c is still running also ends the
        // wait.
        int n = ShadowToast.shownToastCount();
        c.call();
        // If no toast comes within 10 s, idleUntil gives up and the assertions after it fail.
        App.idleUntil(() -> ShadowToast.shownToastCount() > n);
    }

    byte[] read(String name) throws Exception {
        return Files.readAllBytes(Paths.get(dir, name));
    }

    @Test
    public void downloadFileReportsProgressAddsToGalleryAndFinishes() throws Exception {
        ShadowContentResolver cr = shadowOf(BA.applicationContext.getContentResolver());
        // This sets the id the next insert gets, so the inserted row's URI doesn't depend on
        // earlier tests.
        cr.setNextDatabaseIdForInserts(0);
        // a provider hands out a stream on a file descriptor, as a device's media provider does
        java.io.File gallery = new java.io.File(dir, "gallery.bin");
        cr.registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new ParcelFileDescriptor.AutoCloseOutputStream(
                ParcelFileDescriptor.open(gallery, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE)));
        // The 5000-byte body comes in one request, and the labels must include the final
        // Downloading 100% step.
        untilToast(() -> starter._download_file._download_file(url + "f", dir + "/sub", "a.mp4", "ua"));
        assertTrue(labels.contains("Downloading 100%"));
        assertEquals("Download complete: a.mp4", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(DATA, read("sub/a.mp4"));
        assertArrayEquals(DATA, Files.readAllBytes(gallery.toPath()));
        // the good copy keeps its entry: the only delete is the one by display name before the insert
        assertEquals(1, cr.getDeleteStatements().size());
        assertEquals("_display_name = ?", cr.getDeleteStatements().get(0).getWhere());
        assertEquals("Movies/Fembed-Video-Player", cr.getInsertStatements().get(0).getContentValues().get("relative_path"));
        // /x gets a 404, so the failure path runs and must leave no b.mp4 behind.
        untilToast(() -> starter._download_file._download_file(url + "x", dir, "b.mp4", "ua"));
        assertEquals("Download failed!", ShadowToast.getTextOfLatestToast());
        assertFalse(new java.io.File(dir, "b.mp4").exists());
    }

    @Test
    public void downloadOnAndroid18ScansByBroadcastAndFinishes() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final. Setting it by reflection lets the older-platform branch run,
        // and the finally block restores it for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            untilToast(() -> starter._download_file._download_file(url + "f", dir, "c.mp4", "ua"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("Download complete: c.mp4", ShadowToast.getTextOfLatestToast());
        // getBroadcastIntents lists intents in sending order, so index 0 is the first broadcast of
        // this test's app.
        assertEquals("file://" + dir + "/c.mp4", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getDataString());
    }

    Object save(String path, String name) throws Exception {
        Object[] r = new Object[1];
        // WaitFor hooks a one-off resumable sub to the complete event of the returned sub. Its
        // resume keeps the first result value.
        Common.WaitFor("complete", starter.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { r[0] = result[0]; }
        }, starter._downloadandsave(url + path, dir, name));
        // r[0] stays null until complete fires, and the boolean result then ends the wait.
        App.idleUntil(() -> r[0] != null);
        return r[0];
    }

    @Test
    public void downloadAndSaveWritesFileOrFails() throws Exception {
        // The result is compared as a boxed Boolean, so true and false must come back as Boolean
        // values.
        assertEquals(true, save("f", "s.bin"));
        assertArrayEquals(DATA, read("s.bin"));
        assertEquals(false, save("x", "t.bin"));
        assertFalse(new java.io.File(dir, "t.bin").exists());
    }

    @Test
    public void storyDownloadReportsEachEntryThenFinishes() throws Exception {
        List l = new List();
        l.Initialize();
        for (String n : new String[] {"1.jpg", "2.jpg"}) {
            HashMap<String, String> e = new HashMap<>();
            e.put("url", url + "f");
            e.put("filename", n);
            l.Add(e);
        }
        // _story_download returns nothing, so the lambda returns null to fit Callable.
        untilToast(() -> { starter._story_download(l); return null; });
        // Each entry sets Story: i/size, and the finish sets the label to empty, so two entries
        // give exactly three label texts.
        assertEquals(Arrays.asList("Story: 1/2", "Story: 2/2", ""), labels);
        assertEquals("Story download finished!", ShadowToast.getTextOfLatestToast());
        // Both entries fetch the same /f, so the second file also holds DATA.
        assertArrayEquals(DATA, read("2.jpg"));
        labels.clear();
        // Initialize empties the list. A run with no entries then records only the clearing text
        // from the finish.
        l.Initialize();
        untilToast(() -> { starter._story_download(l); return null; });
        assertEquals(Arrays.asList(""), labels);
    }
}
