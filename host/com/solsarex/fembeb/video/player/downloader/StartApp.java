/*
 * Runs as a JUnit test under Robolectric. It starts main through App.start and advances the main
 * looper's clock by two seconds, which is past main's 1500 ms start-up sleep. It then prints the
 * visible view tree of main's window.
 */
package com.solsarex.fembeb.video.player.downloader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: launches main under Robolectric as a tap on the icon would, then prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        main m = App.start();
        App.idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("Screen of main:");
        print(m.getWindow().getDecorView(), "");
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids above zero whose top byte is 0x7f get a resource name, so NO_ID (-1) and ids
        // from other packages print as unnamed. For example, 0x7f0a0012 shifted right by 24 gives
        // 0x7f.
        String name = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (name != null || v instanceof TextView)
            System.out.println(indent + (name != null ? name : v.getClass().getSimpleName()) + (v instanceof TextView ? ": \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), name != null ? indent + "  " : indent);
    }
}
