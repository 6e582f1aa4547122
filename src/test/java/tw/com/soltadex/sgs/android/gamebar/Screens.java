package tw.com.soltadex.sgs.android.gamebar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/**
 * Plays the system's part for the tests and the example: runs the main looper while the server
 * answers, opens each activity the app starts on top of the one that started it, and when one
 * finishes hands its result back to the activity (or fragment) that asked for it.
 */
public class Screens {
    public static SdkServer server;

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final Map<Activity, Intent> requests = new HashMap<>();

    /** The one local server of this run, on a free port. */
    public static synchronized SdkServer server() throws IOException {
        if (server == null) {
            server = SdkServer.start(0);
        }
        return server;
    }

    public <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        stack.add(controller);
        return controller.get();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The topmost open activity of this type. */
    public <T extends Activity> T find(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (type.isInstance(stack.get(i).get())) {
                return type.cast(stack.get(i).get());
            }
        }
        return null;
    }

    public void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                String open = top().getClass().getSimpleName();
                if (top() instanceof FragmentActivity) {
                    open += " " + ((FragmentActivity) top()).getSupportFragmentManager().getFragments();
                }
                throw new AssertionError("timed out; open: " + open);
            }
            step();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Goes back until the game is on top again, as a player closing the SDK's screens. */
    public void backToGame() {
        runUntil(() -> {
            if (!(top() instanceof UnityPlayerActivity)) {
                top().onBackPressed();
            }
            return top() instanceof UnityPlayerActivity;
        });
    }

    /** Until no activity of this type is open. */
    public void runUntilClosed(Class<? extends Activity> type) {
        runUntil(() -> find(type) == null);
    }

    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity shadow = shadowOf(top());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started != null) {
            shadow.getNextStartedActivity();
            Class<? extends Activity> type;
            try {
                type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started.intent).setup();
            if (started.requestCode >= 0) {
                requests.put(controller.get(), started.intent);
            }
            stack.add(controller);
        }
        for (int i = stack.size() - 1; i > 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                ActivityController<? extends Activity> closed = stack.remove(i);
                Intent request = requests.remove(activity);
                if (request != null) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                closed.pause().stop().destroy();
            }
        }
    }
}
