// Stand-in for the B4A runtime's BA (written from its callers): a module's or class's context, its subs
// found by name, and the events, Wait For and CallSubDelayed queues that run them on the main thread.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    static final ArrayList<Object[]> waiting = new ArrayList<>();
    public Context context;
    public BA processBA;
    public HashMap<String, Method> htSubs;
    public android.app.Service service;
    public Object eventsTarget;
    public String className;
    public Exception lastException;
    private boolean paused = true;
    private final ArrayList<Runnable> whilePaused = new ArrayList<>();

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.processBA = processBA;
        this.className = className;
        if (processBA != null) htSubs = processBA.htSubs;
        if (context != null) applicationContext = context.getApplicationContext();
        if (context != null) anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
    }

    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        paused = false;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A Wait For parked on this event (and sender) takes it before the sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // This stub ignores allowDuringPause and raises the event even while the activity is
        // paused. The B4A runtime instead drops an event that reaches a paused activity unless
        // allowDuringPause is true.
        event = event.toLowerCase(cul);
        for (Object[] w : waiting)
            if (w[0] == this && w[1].equals(event) && (w[2] == null || unwrap(w[2]) == unwrap(sender))) {
                waiting.remove(w);
                resume((ResumableSub) w[3], this, params);
                return null;
            }
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    public static void resume(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {ba, event.toLowerCase(cul), sender, rs});
    }

    /** Raises "complete" to whoever waits on this resumable sub, once the caller has parked. */
    public static void returnFrom(final ResumableSub rs, final Object value) {
        handler.post(() -> {
            for (Object[] w : waiting)
                if (w[1].equals("complete") && unwrap(w[2]) == rs) {
                    waiting.remove(w);
                    resume((ResumableSub) w[3], (BA) w[0], new Object[] {value});
                    return;
                }
        });
    }

    /** Runs now while the module is active; a paused activity gets it once it resumes. */
    public void postWhenActive(Runnable r) {
        if (paused) whilePaused.add(r);
        else handler.post(r);
    }

    public void setActivityPaused(boolean value) {
        paused = value;
        if (!value) {
            for (Runnable r : whilePaused) handler.post(r);
            whilePaused.clear();
        }
    }

    public boolean isActivityPaused() {
        return paused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && raiseEvent(target, hook, args) != null;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log(message);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static String NumberToString(double n) {
        return n == (long) n ? Long.toString((long) n) : Double.toString(n);
    }

    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields())
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        return sb.append("]").toString();
    }
}
