/*
 * Exercises the imported RecyclerView helpers: Filter over mixed kinds of items, item panels and
 * offsets, the Listeners that pass scroll, touch and fling events to subs, and ScrollBarSettings.
 * start() builds a 50-row list whose events go through a BA loaded from M, so the "Ev" prefix
 * reaches M's _ev_ methods. M records what arrives in log, and its flags decide what the intercept
 * and fling subs answer.
 */
package com.solsarex.fembeb.video.player.downloader;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.sylavio.freerv.utils.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreervTest {
    public static class M {
        /**
         * These fields are static and shared by every test; drag() clears log before each gesture.
         */
        static String log;
        static boolean grab, fling;
        public static void _ev_onscrolled(int dx, int dy) { log += "s" + dy + " "; }
        public static void _ev_onscrollstatechanged(int s) { log += "st" + s + " "; }
        /**
         * Returning true intercepts the gesture, so the rest of it goes to _ev_ontouchevent
         * instead of scrolling the list.
         */
        public static boolean _ev_onintercepttouchevent(int a, float x, float y, MotionEvent e) { return grab; }
        public static void _ev_ontouchevent(int a, float x, float y, MotionEvent e) { log += "t" + a + " "; }
        public static boolean _ev_onfling(int vx, int vy) { log += "f "; return fling; }
        public static void _ev_getitemoffsets(CanvasWrapper.RectWrapper r, View v, int pos) { r.getObject().top = 10; }
    }

    @Test
    public void filterReadsMapsStringsAndFields() {
        Map<String, Object> jm = new HashMap<>();
        jm.put("filenamestr", "apple");
        anywheresoftware.b4a.objects.collections.Map bm = new anywheresoftware.b4a.objects.collections.Map();
        bm.Initialize();
        bm.getObject().put("filenamestr", "banana");
        fileutils._filenameanddate t = new fileutils._filenameanddate();
        t.filenamestr = "apple pie";
        // The items are a Java Map, a B4A Map, a bare string that serves as its own value, and an
        // object with the field.
        Filter f = new Filter("filenamestr", Arrays.asList(jm, bm, "c[a-z]+", t));
        // Equal is exact, so "apple pie" is not returned.
        assertEquals("[apple]", f.Equal("apple").toString());
        assertEquals("[banana]", f.Contains("an").toString());
        assertEquals("[apple, apple pie]", f.StartsWith("apple").toString());
        assertEquals("[apple pie]", f.EndsWith("pie").toString());
        assertEquals("[apple, apple pie]", f.Matches("a.*e").toString());
        // IsMatch turns the test round: each value is the pattern and "cat" is the input.
        assertEquals("[c[a-z]+]", f.IsMatch("cat").toString());
        assertEquals("[apple, apple pie]", f.Matcher("p", -1).toString());
        // With 1, apple and apple pie drop out; their only "a" is their first character.
        assertEquals("[banana, c[a-z]+]", f.Matcher("a", 1).toString());
    }

    private RecyclerView start() {
        main m = App.start();
        // This BA has no events target, so M's static subs are invoked with a null receiver.
        BA ba = new BA(m, null, null, "", M.class.getName());
        ba.loadHtSubs(M.class);
        RecyclerView rv = new RecyclerView(m);
        rv.setLayoutManager(new LinearLayoutManager(m));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                return new RecyclerView.ViewHolder(Parent.Create(p.getContext(), 0, 0, -1, 30).getObject()) {};
            }
            // Binding sets each row to 40, replacing the 30 given when the row was created.
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { Parent.Bind(h).setHeight(40); }
            public int getItemCount() { return 50; }
        });
        Listeners l = new Listeners(rv);
        l.AddItemOffsets(ba, "Ev", -1);
        l.AddOnScrollListener(ba, "Ev");
        l.AddOnItemTouchListener(ba, "Ev");
        l.SetOnFlingListener(ba, "Ev");
        m._activity.AddView(rv, 0, 0, 300, 400);
        App.idle();
        return rv;
    }

    @Test
    public void itemPanelsAndOffsetsReachTheLayout() {
        RecyclerView rv = start();
        View v = rv.getChildAt(1);
        // Row 0 takes an offset of 10 plus a height of 40, which is 50, so row 1's top is 50 + 10
        // = 60.
        assertEquals(60, v.getTop());
        assertEquals(40, v.getHeight());
        assertSame(v, new ViewHolderData().Initialize(rv.getChildViewHolder(v)).getParent().getObject());
        My_PanelWrapper p = Parent.Create(rv.getContext(), 1, 2, 3, 4);
        p.setTop(5);
        p.setWidth(6);
        BALayout.LayoutParams lp = (BALayout.LayoutParams) p.getObject().getLayoutParams();
        // Create takes left, top, width and height, and setTop and setWidth change only their own
        // values.
        assertEquals("1 5 6 4", lp.left + " " + lp.top + " " + lp.width + " " + lp.height);
    }

    private String drag(RecyclerView rv) {
        M.log = "";
        long t = SystemClock.uptimeMillis();
        // Sends down, move, move, up, 10 ms apart, at y = 300, 220, 140, 60, so each move is 80 px
        // upward.
        for (int i = 0; i < 4; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? 0 : i == 3 ? 1 : 2, 50, 300 - i * 80, 0));
        App.idleFor(Duration.ofSeconds(5));
        return M.log;
    }

    @Test
    public void listenersRaiseScrollTouchAndFlingSubs() {
        RecyclerView rv = start();
        M.grab = M.fling = true;
        // With grab set, every event goes to the touch sub, so there is no scrolling and no fling.
        assertEquals("t0 t2 t2 t1 ", drag(rv));
        M.grab = false;
        // When not intercepted, the list scrolls; the first step depends on touch slop. The fling
        // sub returns true, which stops the list from settling on its own.
        assertTrue(drag(rv).matches("st1 s\\d+ s80 f "));
        M.fling = false;
        // With fling false, the RecyclerView flings by itself: state 2 (settling), more scrolls,
        // then state 0 (idle).
        assertTrue(drag(rv).matches("s80 s80 f st2 (s\\d+ )+st0 "));
    }

    @Test
    public void scrollBarSettingsSetsTheThumb() {
        ScrollView sv = new ScrollView(RuntimeEnvironment.getApplication());
        ColorDrawable d = new ColorDrawable();
        new ScrollBarSettings(sv).setVerticalThumbDrawable(d);
        assertSame(d, sv.getVerticalScrollbarThumbDrawable());
    }
}
