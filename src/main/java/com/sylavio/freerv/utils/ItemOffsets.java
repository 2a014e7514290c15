/*
 * Forwards RecyclerView item decoration callbacks to B4A event subs named from a lowercased
 * prefix. Each callback first runs the default behaviour. It then raises
 * "<prefix>_getitemoffsets", "<prefix>_ondraw" or "<prefix>_ondrawover" only if the host defines
 * that sub, wrapping the Android objects in B4A wrappers.
 */
package com.sylavio.freerv.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class ItemOffsets extends RecyclerView.ItemDecoration {
    BA ba;
    String ev;

    public ItemOffsets(BA ba, String evname) {
        this.ba = ba;
        // Lowercased with BA.cul because the sub names are built by joining strings and checked
        // with subExists.
        ev = evname.toLowerCase(BA.cul);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (view != null && outRect != null) {
            if (ba.subExists(ev + "_getitemoffsets")) {
                // The wrapper wraps outRect, so a handler that sets its fields sets the offsets
                // RecyclerView applies to this item. The view holder is the sender and the adapter
                // position is the last argument.
                CanvasWrapper.RectWrapper rw = new CanvasWrapper.RectWrapper();
                rw.setObject(outRect);
                ba.raiseEvent(parent.getChildViewHolder(view), ev + "_getitemoffsets",
                        rw, view, parent.getChildAdapterPosition(view));
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent != null && c != null) {
            if (ba.subExists(ev + "_ondraw")) {
                // The canvas is assigned straight to the wrapper, so the handler draws on
                // RecyclerView's canvas beneath the items. onDrawOver below does the same above
                // them.
                CanvasWrapper cw = new CanvasWrapper();
                cw.canvas = c;
                ba.raiseEvent(c, ev + "_ondraw", cw);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent != null && c != null) {
            if (ba.subExists(ev + "_ondrawover")) {
                CanvasWrapper cw = new CanvasWrapper();
                cw.canvas = c;
                ba.raiseEvent(c, ev + "_ondrawover", cw);
            }
        }
    }
}
