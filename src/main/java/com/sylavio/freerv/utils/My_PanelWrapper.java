/*
 * Panel wrapper whose height, width and top setters write straight into the view's existing layout
 * params. setTop needs those params to be BALayout.LayoutParams.
 */
package com.sylavio.freerv.utils;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class My_PanelWrapper extends PanelWrapper {

    @Override
    public void setHeight(int value) {
        getObject().getLayoutParams().height = value;
    }

    @Override
    public void setWidth(int value) {
        getObject().getLayoutParams().width = value;
    }

    @Override
    public void setTop(int value) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = value;
    }
}
