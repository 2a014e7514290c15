/*
 * Scales the main layout, splits the width between two panels with a gap of 5 × scale, halves the
 * play panel inside the function panel and centers the thumbnail in that panel.
 */
package com.solsarex.fembeb.video.player.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mainxml {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate( 0.3d);
LayoutBuilder.scaleAll(views);
// output format and button panels share the width side by side
views.get("pnl_outputformat").vw.setLeft((int)(0d *scale));
// With width 1080 and scale 2: (1080 - 10) / 2 = 535 for the format panel; the button panel then
// starts at 545 and takes 1080 - 545 = 535.
views.get("pnl_outputformat").vw.setWidth((int)((width *  1d-scale * 5d)/(double)2d-( 0d *scale) ));
views.get("pnl_buttonselect").vw.setLeft((int)(views.get("pnl_outputformat").vw.getLeft()+views.get("pnl_outputformat").vw.getWidth()+(scale * 5d)));
views.get("pnl_buttonselect").vw.setWidth((int)(width *  1d- ( 0d *scale) -(views.get("pnl_outputformat").vw.getLeft()+views.get("pnl_outputformat").vw.getWidth()+(scale * 5d))));
views.get("pnl_playvideo").vw.setLeft((int)(0d *scale));
views.get("pnl_playvideo").vw.setWidth((int)((views.get("pnl_mainfunction").vw.getWidth()-scale * 5d)/(double)2d-( 0d *scale) ));
// Centering uses the function panel's width, not the screen width.
views.get("img_thumbnailmain").vw.setLeft((int)((views.get("pnl_mainfunction").vw.getWidth())/(double)2-(views.get("img_thumbnailmain").vw.getWidth() / 2)));
}
}
