/*
 * Applies the 0.3 auto-scale rate to every view of this menu item layout through scaleAll and
 * leaves the positions the designer gave them unchanged.
 */
package com.solsarex.fembeb.video.player.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_itemmenutrai {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate( 0.3d);
LayoutBuilder.scaleAll(views);
}
}
