// Stand-in for the B4A runtime's ServiceHelper (written from its callers): the starter service is
// created before any activity lays out; layouts that come first wait for it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to prepare: this stand-in keeps no notification or foreground state. */
    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        static Class<?> starter() throws ClassNotFoundException {
            return Class.forName(BA.applicationContext.getPackageName() + ".starter");
        }

        /** True once the starter service has been created in this process. */
        static boolean starterReady() {
            try {
                return starter().getField("processBA").get(null) != null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        /** Returns true when the starter is ready; otherwise starts it and runs waitForLayout once it is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) throws ClassNotFoundException {
            if (starterReady()) return true;
            waitForLayouts.add(waitForLayout);
            activity.startService(new Intent(activity, starter()));
            return false;
        }

        /**
         * The foreground flag is ignored here; B4A starts the service as a foreground service when
         * it is set on newer Android versions.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterReady()) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        /** runWaitForLayouts has already dropped the runnable that calls this. */
        public static void removeWaitForLayout() {
        }

        public static void runWaitForLayouts() {
            for (Runnable r : new ArrayList<>(waitForLayouts)) BA.handler.post(r);
            waitForLayouts.clear();
        }

        /** The intent that reached the receiver, when the service was started from it. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(inner != null ? inner : intent);
            return w;
        }
    }
}
