// Stand-in for the B4A runtime's keywords (written from their callers): Wait For, resumable subs,
// CallSub, activities, sizes, colours, typefaces and the File object.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    /**
     * Fixed at 1 in this stub, whereas the runtime sets it to the display's density; DipToCurrent
     * here reads the display metrics itself, so it never depends on this field.
     */
    public static float Density = 1;
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Colors Colors = new Colors();
    public static final Bit Bit = new Bit();

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class Colors {
        public static final int White = 0xFFFFFFFF;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static class TypefaceWrapper {
        /** The runtime's icon font is not bundled here: the default typeface stands in for it. */
        public static android.graphics.Typeface getMATERIALICONS() {
            return android.graphics.Typeface.DEFAULT;
        }

        public static android.graphics.Typeface LoadFromAssets(String fileName) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        }
    }

    /**
     * The line and color arguments are ignored here and only the message goes to BA.Log, whereas
     * the runtime shows the entry in the given color.
     */
    public static void LogImpl(String line, String message, int color) {
        BA.Log(message);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.returnFrom(rs, value);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> BA.resume(rs, ba, null), ms);
    }

    /** The BA that runs a module's subs: a class instance's own, or the static processBA of an activity or service. */
    static BA target(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA t = target(component);
        return t == null || t.isActivityPaused();
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return target(component).raiseEvent(ba.eventsTarget, sub, arg);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callDelayed(ba, component, sub, arg1, arg2);
    }

    static void callDelayed(BA ba, Object component, final String sub, final Object... args) {
        final BA t = target(component);
        final Object sender = ba.eventsTarget;
        if (t != null) t.postWhenActive(() -> t.raiseEvent(sender, sub, args));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = activity instanceof Intent ? (Intent) activity
                : new Intent(ba.context, activity instanceof Class ? (Class<?>) activity : Class.forName(String.valueOf(activity)));
        if (!(ba.context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }
}
