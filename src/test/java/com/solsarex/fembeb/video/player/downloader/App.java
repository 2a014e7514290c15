package com.solsarex.fembeb.video.player.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays Android's part: a new process, main started from its launcher intent, and the services the app starts. */
public class App {
    public static main start() {
        // Clearing these statics makes each start behave like a new process: new BAs, isFirst
        // true, and process globals run again.
        main.processBA = null;
        main.isFirst = true;
        main.processGlobalsRun = false;
        starter.processBA = null;
        httputils2service.processBA = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the activity through create, start and resume, as a launcher tap would.
        main m = Robolectric.buildActivity(main.class, launch).setup().get();
        // Robolectric only records started services. Creating them here lets main's wait for
        // starter end.
        startServices();
        idle();
        return m;
    }

    @SuppressWarnings("unchecked")
    public static void startServices() {
        // Runs until no started service remains, so services started by other services also run.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            try {
                Robolectric.buildService((Class<Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
    }

    /** Runs the main thread's due tasks, waiting for work of other threads until ms pass without any. */
    public static void idle(long ms) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            // Each pass that finds pending work pushes the deadline out again, so this returns
            // only after ms of quiet.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) end = System.currentTimeMillis() + ms;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Idles until done holds (work of other threads may start slowly), at most 10 s. */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        // Polls every 50 ms until done holds or 10 s pass, then idles once more so follow-up tasks
        // run.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) idle(50);
        idle();
    }

    public static void idle() {
        idle(300);
    }

    public static void idleFor(Duration d) {
        // Advances the looper's clock and runs delayed tasks, without waiting in real time like
        // idle(ms).
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
