/*
 * Checks the app's file features under Robolectric. It covers opening or sharing a file by intent,
 * and the error dialog shown when nothing can open it. It also covers the date- or name-sorted
 * file list, the MIME type guess, the path helpers, and the rename, cancel and delete dialogs. The
 * static helpers write test files into the internal folder, wait for started activities, read or
 * click views by their text, and turn a resumable sub into a plain return value.
 */
package com.solsarex.fembeb.video.player.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The file's content is its own name, so a copy can later be checked by reading the name back.
     * The modified time set here is what the date sort orders by.
     */
    static File file(String name, long time) throws Exception {
        File f = new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), name);
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(time);
        return f;
    }

    static Intent started() {
        // Peeking first means the wait does not take the intent off the queue.
        // getNextStartedActivity then removes it, so the next call sees only a later start.
        App.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String texts(View v) {
        // Walks the tree depth first and ends each TextView's text with "|"; buttons and edit
        // fields count as TextViews. A check such as contains("new.mp4|") therefore matches a
        // label that ends there.
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    static void click(View v, String text) {
        // Clicks every TextView whose whole text equals the label, not only the first one, and
        // does not look inside a view that matched.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) v.performClick();
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), text);
    }

    @Test
    public void openShareOrError() throws Exception {
        App.start();
        file("clip.mp4", 1000);
        // The first argument picks the intent: true views the file and false sends it, as the two
        // halves of this test show.
        starter._myfile._opensharefile(true, "clip.mp4");
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(starter._provider._getfileuri("clip.mp4"), i.getData());
        assertEquals("video/*", i.getType());
        // FLAG_GRANT_READ_URI_PERMISSION is bit 0x1, so masking with 1 isolates it while other
        // flags may also be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, i.getFlags() & 1);
        // Opening copies the file into the provider's shared folder, and the copy still holds the
        // name written by file().
        assertEquals("clip.mp4", new String(Files.readAllBytes(new File(starter._provider._sharedfolder, "clip.mp4").toPath())));
        starter._myfile._opensharefile(false, "clip.mp4");
        i = started();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("video/*", i.getType());
        assertEquals(starter._provider._getfileuri("clip.mp4"), i.getParcelableExtra(Intent.EXTRA_STREAM));
        // From here on, Robolectric makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, which drives the error branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        starter._myfile._opensharefile(true, "clip.mp4");
        App.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String t = texts(d.getWindow().getDecorView());
        assertTrue(t, t.contains("Error|Error when open file!\nPlease install a suitable reader to view it!|"));
    }

    /**
     * Parks a callback on the sub's "complete" event with Common.WaitFor, then waits until the
     * callback stores the first result. The awaited sub must return a non-null value, because null
     * marks "not yet".
     */
    static Object await(Common.ResumableSubWrapper w) {
        Object[] r = new Object[1];
        Common.WaitFor("complete", main.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                r[0] = result[0];
            }
        }, w);
        App.idleUntil(() -> r[0] != null);
        return r[0];
    }

    /**
     * With false the names come newest first by modified time; with true they come in name order.
     */
    static String names(boolean byName) throws Exception {
        ArrayList<String> l = new ArrayList<>();
        for (Object o : ((List) await(starter._myfile._sortfilebydate(anywheresoftware.b4a.objects.streams.File.getDirInternal(), byName))).getObject())
            l.add(((fileutils._filenameanddate) o).filenamestr);
        return l.toString();
    }

    @Test
    public void listFiles() throws Exception {
        App.start();
        file("b.mp4", 3000000);
        file("a.mp3", 1000000);
        file("c.jpg", 2000000);
        // These are the newest files, yet both listings leave them out: the database file and the
        // temporary files, including .TEMP in upper case.
        for (String n : new String[] {"localstrings.db", "x.tmp", "y.TEMP"}) file(n, 5000000);
        // The dates 3000000 > 2000000 > 1000000 give the order b, c, a.
        assertEquals("[b.mp4, c.jpg, a.mp3]", names(false));
        assertEquals("[a.mp3, b.mp4, c.jpg]", names(true));
    }

    @Test
    public void mimeTypes() throws Exception {
        App.start();
        fileutils f = starter._myfile;
        assertEquals("application/pdf", f._travemimetype("A.PDF"));
        assertEquals("image/*", f._travemimetype("p.jpg"));
        assertEquals("audio/*", f._travemimetype("s.m4a"));
        assertEquals("*/*", f._travemimetype("x.mkv"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pathHelpers() throws Exception {
        BA ba = App.start().activityBA;
        assertEquals("y.mp4", utils._getfilename(ba, "/x/y.mp4"));
        assertEquals("y.mp4", utils._getfilename(ba, "y.mp4"));
        // Only the last extension and the folder are removed, and a name with no dot comes back
        // whole.
        assertEquals("clip.x", utils._getbasename(ba, "/a/clip.x.mp4"));
        assertEquals("clip", utils._getbasename(ba, "/a/clip"));
        assertEquals("mp4", utils._getfileext(ba, "a.b.mp4"));
        // A trailing slash is dropped before the parent is taken, and a top-level path gives the
        // root "/".
        assertEquals("/a", utils._getpath(ba, "/a/b/"));
        assertEquals("/", utils._getpath(ba, "/a"));
        assertEquals("ab", utils._stmidextract(ba, "x[ab]y", "[", "]"));
        assertEquals(1.1, utils._devicescalevalue(ba), 1e-9);
    }

    @Test
    public void renameCancelDeleteThroughDialogs() throws Exception {
        main m = App.start();
        File old = file("old.mp4", 1000), renamed = new File(old.getParent(), "new.mp4");
        m._dialog._show_dialog_custom("old.mp4", "old.mp4");
        Dialog d = ShadowDialog.getLatestDialog();
        EditText e = d.findViewById(R.id.filename);
        assertEquals("old.mp4", e.getText().toString());
        // The whole name, all 7 characters, starts out selected.
        assertEquals(7, e.getSelectionEnd() - e.getSelectionStart());
        e.setText("new.mp4");
        assertEquals("new.mp4", m._dialog._get_new_text());
        click(d.getWindow().getDecorView(), "Rename");
        // The list refreshes asynchronously after a rename, so the test waits for the new row
        // before checking the disk.
        App.idleUntil(() -> texts(m._sv_files.getObject()).contains("new.mp4|"));
        assertFalse(old.exists());
        assertTrue(renamed.exists());
        assertTrue(texts(m._sv_files.getObject()).contains("new.mp4|"));
        m._dialog._show_dialog_custom("new.mp4", "new.mp4");
        d = ShadowDialog.getLatestDialog();
        (e = d.findViewById(R.id.filename)).setText("z.mp4");
        // The keyboard is shown here so the test can see Cancel hide it.
        InputMethodManager k = (InputMethodManager) m.getSystemService(Context.INPUT_METHOD_SERVICE);
        k.showSoftInput(e, 0);
        assertTrue(shadowOf(k).isSoftInputVisible());
        click(d.getWindow().getDecorView(), "Cancel");
        App.idle();
        assertFalse(shadowOf(k).isSoftInputVisible());
        assertTrue(renamed.exists());
        m._dialog._show_dialog_delete("new.mp4");
        d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("Do you want to delete file\nnew.mp4 ?|"));
        click(d.getWindow().getDecorView(), "Delete");
        App.idleUntil(() -> !texts(m._sv_files.getObject()).contains("new.mp4|"));
        assertFalse(renamed.exists());
        assertFalse(texts(m._sv_files.getObject()).contains("new.mp4|"));
        String dir = old.getParent();
        file("p.mp4", 1000);
        // The arguments are the target folder and name, then the source folder and name, so p.mp4
        // becomes q.mp4.
        assertTrue(utils._renamefilefunc(m.activityBA, dir, "q.mp4", dir, "p.mp4"));
        assertFalse(new File(dir, "p.mp4").exists());
        assertTrue(new File(dir, "q.mp4").exists());
    }
}
