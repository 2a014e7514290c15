/*
 * Scales the main tab layout, then stretches the tab strip from just below the header to the
 * bottom of the screen.
 */
package com.solsarex.fembeb.video.player.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_tabappchinh {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate( 0.3d);
LayoutBuilder.scaleAll(views);
// tab strip fills the space below the header
views.get("tabstripview").vw.setTop((int)(views.get("pnl_header").vw.getTop()+views.get("pnl_header").vw.getHeight()+(scale * 52d)));
// Height is the full height minus the computed top: a header at 0 that is 120 tall with scale 2
// gives top 224 and height 1920 - 224 = 1696.
views.get("tabstripview").vw.setHeight((int)(height *  1d-(views.get("pnl_header").vw.getTop()+views.get("pnl_header").vw.getHeight()+(scale * 52d))));
}
}
