/*
 * Robolectric tests that start main through App.start and drive its dialog_sweet and toasty
 * instances. They check that dialogs show and hide, that the server list records the clicked index
 * and closes, and that each toast kind is shown with its text. latest fetches the newest dialog
 * and asserts it is showing. list finds the first ListView in a view tree, depth first.
 */
package com.solsarex.fembeb.video.player.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    static Dialog latest() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    static ListView list(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        ListView l = null;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; l == null && i < ((android.view.ViewGroup) v).getChildCount(); i++) l = list(((android.view.ViewGroup) v).getChildAt(i));
        return l;
    }

    @Test
    public void loadingDialog() throws Exception {
        dialog_sweet s = App.start()._dialog;
        s._show_dialog("Please wait");
        Dialog d = latest();
        assertTrue(FilesTest.texts(d.getWindow().getDecorView()).contains("Please wait|"));
        s._hide_dialog();
        assertFalse(d.isShowing());
    }

    @Test
    public void serverList() throws Exception {
        dialog_sweet s = App.start()._dialog;
        s.open_dialog11(new String[] {"S1", "S2", "S3"});
        Dialog d = latest();
        // Idling lets the list lay out its rows, and getChildAt(1) below needs them.
        App.idle();
        assertTrue(FilesTest.texts(d.getWindow().getDecorView()).contains("S1|S2|S3|"));
        ListView l = list(d.getWindow().getDecorView());
        // Clicking position 1 picks S2, so the dialog should record 1 as the selected position and
        // close.
        l.performItemClick(l.getChildAt(1), 1, 1);
        assertEquals(1, s.curSelectedItemPos);
        assertFalse(d.isShowing());
    }

    static int style() {
        return ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor();
    }

    @Test
    public void toasts() throws Exception {
        toasty t = App.start()._toast;
        t._success("a");
        t._error("b");
        t._info("c");
        t._warning("d");
        // style reads the background colour of the latest toast, so it is called right after the
        // toast it measures.
        int warning = style();
        t._normal("e");
        assertNotEquals(warning, style());
        assertEquals(5, ShadowToast.shownToastCount());
        for (String s : new String[] {"a", "b", "c", "d", "e"}) assertTrue(ShadowToast.showedToast(s));
    }

    @Test
    public void otherBuilders() throws Exception {
        dialog_sweet s = App.start()._dialog;
        for (String n : new String[] {"open_dialog", "open_dialog1", "open_dialog2", "open_dialog3", "open_dialog4", "open_dialog5", "open_dialog7", "open_dialog9"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            // Each builder is called by reflection with no arguments. latest then asserts that a
            // new dialog has become the latest and is showing, with the builder name as the
            // failure message.
            dialog_sweet.class.getMethod(n).invoke(s);
            assertNotSame(n, before, latest());
        }
    }
}
