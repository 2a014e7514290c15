/*
 * Checks the layout on a 420dpi screen. It covers the three tabs and the header panels, the file
 * and history lists with their empty-state images, the menu and the start panel, and the height of
 * two other activities' main views.
 */
package com.solsarex.fembeb.video.player.downloader;

import static org.junit.Assert.*;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "420dpi")
public class ScreensTest {
    static int items(View sv) {
        // Counts rows: the scroll view's single child holds one child per row.
        return ((ViewGroup) ((ViewGroup) sv).getChildAt(0)).getChildCount();
    }

    /** The view ends within its parent. */
    static void within(View v) {
        View p = (View) v.getParent();
        assertTrue(v.getRight() <= p.getWidth() && v.getBottom() <= p.getHeight());
    }

    @Test
    public void tabsAndHome() throws Exception {
        main m = App.start();
        List l = utils._getalltablabels(m.activityBA, m._tabstripview);
        String[] titles = {"Home", "History", "Files"};
        assertEquals(3, l.getSize());
        for (int i = 0; i < 3; i++) {
            TextView t = (TextView) l.Get(i);
            assertTrue(t.getText().toString().endsWith(titles[i]));
            // Each tab label is a third of the screen width.
            assertEquals(Common.PerXToCurrent(33.33333f, m.activityBA), t.getWidth());
        }
        View t = m._tabstripview.getObject(), o = m.findViewById(R.id.pnl_outputformat);
        // The tab strip sits on the bottom of its parent, within 1 px.
        assertEquals(((View) t.getParent()).getHeight(), t.getBottom(), 1);
        // The gap is 5 dip: 5 × 2.625 = 13.125, truncated to 13 px.
        assertEquals(o.getLeft() + o.getWidth() + (int) (5 * 2.625), m.findViewById(R.id.pnl_buttonselect).getLeft());
        for (int id : new int[] {R.id.pnl_header, R.id.tabstripview, R.id.pnl_buttonselect, R.id.sv_lichsu}) within(m.findViewById(id));
        View p = m._lbl_process.getObject();
        Rect r = new Rect();
        assertTrue(p.getGlobalVisibleRect(r));
        // The visible part is as tall as the label, so the label is not clipped.
        assertEquals(p.getHeight(), r.height());
    }

    @Test
    public void lists() throws Exception {
        // The files exist before start, so the first load lists them; the list fills
        // asynchronously.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        new File(dir, "a.mp4").createNewFile();
        new File(dir, "b.mp4").createNewFile();
        main m = App.start();
        App.idleUntil(() -> items(m._sv_files.getObject()) == 2);
        assertEquals(2, items(m._sv_files.getObject()));
        assertFalse(m._img_emptyfiles.getVisible());
        assertEquals(0, items(m._sv_lichsu.getObject()));
        assertTrue(m._img_emptyhistory.getVisible());
        starter._history_list.Add("u1");
        starter._history_list.Add("u2");
        // _load_history rebuilds the list from starter._history_list.
        main._load_history();
        assertEquals(2, items(m._sv_lichsu.getObject()));
        assertFalse(m._img_emptyhistory.getVisible());
        for (File f : dir.listFiles()) f.delete();
        main._load_files();
        App.idleUntil(() -> items(m._sv_files.getObject()) == 0);
        assertEquals(0, items(m._sv_files.getObject()));
        assertTrue(m._img_emptyfiles.getVisible());
        m._tabstripview.setCurrentPage(2);
        ((View) m._img_emptyfiles.getObject().getParent()).findViewById(R.id.btn_gotoconvert).performClick();
        assertEquals(0, m._tabstripview.getCurrentPage());
    }

    @Test
    public void menuAndStartScreen() throws Exception {
        main m = App.start();
        View k = m._pnl_khoidong.getObject();
        assertNotNull(k.getParent());
        assertEquals(PixelFormat.OPAQUE, k.getBackground().getOpacity());
        m.findViewById(R.id.btn_menu).performClick();
        assertTrue(m._pnl_menu.getVisible());
        assertEquals(PixelFormat.OPAQUE, m._pnl_menu.getObject().getBackground().getOpacity());
        App.idle();
        within(m._pnl_listmenu.getObject());
        ((ViewGroup) m._pnl_listmenu.getObject()).getChildAt(1).findViewById(R.id.lbl_itemmenu).performClick();
        assertEquals(1, m._tabstripview.getCurrentPage());
        assertFalse(m._pnl_menu.getVisible());
        // After 1.5 s more of idle time, the start panel is gone from the view tree.
        App.idleFor(Duration.ofMillis(1500));
        assertNull(k.getParent());
    }

    @Test
    public void otherActivities() throws Exception {
        View w = Robolectric.buildActivity(act_capturelink.class).setup().get().findViewById(R.id.webview_capture);
        View v = Robolectric.buildActivity(fembeb_player_act.class).setup().get().findViewById(R.id.videoview_player);
        double f = utils._devicescalevalue(act_capturelink.mostCurrent.activityBA);
        assertEquals(1.01649, f, 1e-5);
        int h = w.getResources().getDisplayMetrics().heightPixels;
        // Both views are as tall as the display in pixels.
        assertEquals(h, w.getLayoutParams().height);
        assertEquals(h, v.getLayoutParams().height);
    }
}
