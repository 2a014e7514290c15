/*
 * Scales the layout, then shows an empty-state image made square and centered, with a button
 * centered beneath it at a gap of 50 × scale.
 */
package com.solsarex.fembeb.video.player.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_lichsuurl {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate( 0.3d);
LayoutBuilder.scaleAll(views);
// square image, centered horizontally
views.get("imgemty").vw.setHeight(views.get("imgemty").vw.getWidth());
// The height must be set before the button is placed, since the button's top is image top + image
// height + 50 × scale; with top 100, height 400 and scale 2 that is 600.
views.get("imgemty").vw.setLeft((int)((width *  0.5d)-(views.get("imgemty").vw.getWidth() / 2)));
// button below the image, centered horizontally
views.get("btn_gotoconvert").vw.setTop((int)(views.get("imgemty").vw.getTop()+views.get("imgemty").vw.getHeight()+(scale * 50d)));
views.get("btn_gotoconvert").vw.setLeft((int)((width *  0.5d)-(views.get("btn_gotoconvert").vw.getWidth() / 2)));
}
}
