// Stand-in for the B4A runtime's LayoutBuilder (written from its callers): loads res/layout/NAME.xml,
// binds the named views to the module's fields and click subs, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        /** The view fills its parent's width / height (match_parent). */
        final boolean fillWidth, fillHeight;

        ViewWrapperAndAnchor(View view, boolean fillWidth, boolean fillHeight) {
            this.fillWidth = fillWidth;
            this.fillHeight = fillHeight;
            ConcreteViewWrapper w = new ConcreteViewWrapper();
            w.setObject(view);
            vw = w;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales each view's left, top, width and height by 1 + rate * ((width + height in dip) / 750 - 1), dip as DipToCurrent(100) / 100.
     * A view that fills its parent then still ends at the parent's edge; parents come before their views.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (Common.DipToCurrent(100) / 100.0) / 750 - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            int[] p = v.fillWidth || v.fillHeight ? size((View) w.getObject().getParent()) : null;
            w.setWidth(v.fillWidth ? p[0] - w.getLeft() : (int) (w.getWidth() * f));
            w.setHeight(v.fillHeight ? p[1] - w.getTop() : (int) (w.getHeight() * f));
        }
    }

    /** A view's size from its layout params (-1 taking the rest of its parent), or the screen's. */
    static int[] size(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null || !(v.getParent() instanceof View) && (lp.width < 0 || lp.height < 0)) {
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            return new int[] {dm.widthPixels, dm.heightPixels};
        }
        int[] p = lp.width < 0 || lp.height < 0 ? size((View) v.getParent()) : null;
        int left = lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : 0;
        int top = lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : 0;
        return new int[] {lp.width >= 0 ? lp.width : p[0] - left, lp.height >= 0 ? lp.height : p[1] - top};
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context c = parent.getContext();
        int first = parent.getChildCount();
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
        int[] size = size(parent);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++) bind(parent.getChildAt(i), size[0], size[1], ba, views);
        Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, size[0], size[1], c.getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void bind(final View v, int parentWidth, int parentHeight, final BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getId() == View.NO_ID) return;
        BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
        ViewWrapperAndAnchor anchor = new ViewWrapperAndAnchor(v, lp.width < 0, lp.height < 0);
        if (lp.width < 0) lp.width = parentWidth - lp.left;
        if (lp.height < 0) lp.height = parentHeight - lp.top;
        final String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
        views.put(name, anchor);
        Field f = null;
        try {
            f = Class.forName(ba.className).getField("_" + name);
        } catch (NoSuchFieldException e) {
            // the module keeps no field for this view
        }
        if (f != null) {
            Object target = Modifier.isStatic(f.getModifiers()) ? null : ba.eventsTarget != null ? ba.eventsTarget : ba.context;
            if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                f.set(target, w);
            } else f.set(target, v);
        }
        if (ba.subExists(name + "_click")) v.setOnClickListener(view -> ba.raiseEvent(view, name + "_click"));
        if (v instanceof BALayout)
            for (int i = 0; i < ((BALayout) v).getChildCount(); i++) bind(((BALayout) v).getChildAt(i), lp.width, lp.height, ba, views);
    }
}
