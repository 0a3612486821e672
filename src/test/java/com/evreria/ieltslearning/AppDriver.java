/*
 * Drives the app under Robolectric. start builds the launcher activity, waits out its timer and
 * builds the activity it starts. open taps a view, waits and builds whatever the tap started.
 * Every step ends in idle, which runs the main looper until both it and the AsyncTasks, moved onto
 * counted threads, stay quiet. runTask instead runs one captured task by hand, to check what the
 * list does while a load is in progress.
 */
package com.evreria.ieltslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Drives the app as a user would: from the launcher, through taps, with tasks run to the end. */
public final class AppDriver {

    /** AsyncTasks run on threads of their own; pending counts those not yet finished. */
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService threads = Executors.newCachedThreadPool();
    /**
     * Each task is wrapped in an increment and a finally decrement, so pending stays exact even
     * when a task throws, and idle relies on that count.
     */
    private static final Executor counted = task -> {
        pending.incrementAndGet();
        threads.execute(() -> {
            try {
                task.run();
            } finally {
                pending.decrementAndGet();
            }
        });
    };

    private AppDriver() {
    }

    /** Starts the manifest's launcher activity, lets its 7 s timer run and opens what it starts. */
    public static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evreria.ieltslearning");
        // Set before the first activity is built, so every AsyncTask the app runs goes through the
        // counted executor.
        ShadowPausedAsyncTask.overrideExecutor(counted);
        Activity splash = launch(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return launch(shadowOf(splash).getNextStartedActivity());
    }

    /** Taps the tile with this id on the main screen and creates the screen it starts. */
    public static <T extends Activity> T open(MainActivity main, int tileId) {
        return open(main, main.findViewById(tileId));
    }

    /** Clicks v and creates the activity that the click started, or gives null. */
    public static <T extends Activity> T open(Activity from, View v) {
        v.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // A click that started nothing gives null, which the tests use to show that a repeated tap
        // is ignored.
        return next == null ? null : launch(next);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume and makes it visible; idle
            // then lets its tasks finish.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be found fails the test as an assertion and not as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the first of the captured AsyncTasks on a thread of its own. The rows the list reads
     * change on the UI thread alone, and a layout after the task's first message there starts no
     * page load.
     */
    public static void runTask(List<Runnable> tasks, GridView list) throws InterruptedException {
        int shown = list.getAdapter().getCount();
        Thread worker = new Thread(tasks.remove(0));
        worker.start();
        worker.join();
        // The worker has finished yet the count is unchanged, which shows its results reach the
        // adapter only through the main thread.
        assertEquals(shown, list.getAdapter().getCount());
        // Only the first posted message runs, so the forced measure and layout below happen while
        // the load is still in progress, not after the task's last update.
        shadowOf(Looper.getMainLooper()).runOneTask();
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertTrue("no page load starts while a load runs", tasks.isEmpty());
        idle();
    }

    /** Runs the main looper until the AsyncTasks are done and nothing more is posted. */
    public static void idle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        // Three quiet passes in a row, 10 ms apart, are needed, since a finishing worker may post
        // after a pass found the looper empty; the 10 s cap stops a task that never ends from
        // hanging the test.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pending.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
