/*
 * Produces My_PanelWrapper objects, either around a new BALayout whose layout params carry the
 * given position and size, or around an existing view. Bind and FromView cast the view to
 * BALayout, so they accept only views of that type.
 */
package com.sylavio.freerv.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BALayout;

public class Parent {

    public static My_PanelWrapper Create(Context Context, int left, int top, int width, int height) {
        My_PanelWrapper panel = new My_PanelWrapper();
        panel.setObject(new BALayout(Context));
        panel.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        return panel;
    }

    public static My_PanelWrapper Bind(RecyclerView.ViewHolder VH) {
        My_PanelWrapper panel = new My_PanelWrapper();
        panel.setObject((BALayout) VH.itemView);
        return panel;
    }

    public static My_PanelWrapper FromView(View View) {
        My_PanelWrapper panel = new My_PanelWrapper();
        panel.setObject((BALayout) View);
        return panel;
    }
}
