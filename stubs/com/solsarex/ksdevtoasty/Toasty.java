// Stand-in for a renamed toast library (Toasty), written from toasty's calls; withIcon is ignored.
package com.solsarex.ksdevtoasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int AMBER = 0xFFFFA000;

    public static Toast success(Context c, CharSequence s, int d, boolean i) { return make(c, s, d, 0xFF388E3C); }
    public static Toast error(Context c, CharSequence s, int d, boolean i) { return make(c, s, d, 0xFFD32F2F); }
    public static Toast info(Context c, CharSequence s, int d, boolean i) { return make(c, s, d, 0xFF1976D2); }
    public static Toast warning(Context c, CharSequence s, int d, boolean i) { return make(c, s, d, AMBER); }
    public static Toast normal(Context c, CharSequence s) { return make(c, s, Toast.LENGTH_SHORT, 0xFF353A3E); }

    private static Toast make(Context c, CharSequence s, int d, int bg) {
        Toast t = Toast.makeText(c, s, d);
        TextView v = new TextView(c);
        v.setText(s);
        v.setTextColor(bg == AMBER ? Color.BLACK : Color.WHITE);
        v.setBackgroundColor(bg);
        v.setPadding(24, 16, 24, 16);
        t.setView(v);
        return t;
    }
}
