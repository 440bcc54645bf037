/*
 * Runs the app headless from a plain main method. It starts a StandInWebService, runs the nested
 * Launch test through JUnitCore, stops the server, prints any failure traces and a timing line,
 * and exits with 0 on success or 1 otherwise. Launch asks the package manager for the app's launch
 * intent, builds that activity under Robolectric, idles the main looper and prints the visible
 * view tree, one indented line per view.
 */
package com.zensaza.feralscan_pest_mapping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.webservice.StandInWebService;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app's launcher activity under Robolectric from a plain main(), outside surefire, and prints what it shows. */
public class RunApp {
    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        // The app's web service settings point at the stand-in server on this machine.
        StandInWebService server = new StandInWebService("0").start(StandInWebService.DEFAULT_PORT);
        // Running through JUnitCore lets RobolectricTestRunner, named on Launch, set up the
        // Android environment; calling launch() directly would have none.
        Result r = new JUnitCore().run(Launch.class);
        server.stop();
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // nanoTime differences are nanoseconds, so dividing by 1e9 gives seconds: 12,300,000,000
        // ns prints as 12.3 s.
        System.out.printf("RunApp: %s in %.1f s%n", r.wasSuccessful() ? "started" : "FAILED", (System.nanoTime() - t0) / 1e9);
        // The exit status carries the result to whatever ran main: 0 when the launch succeeded, 1
        // otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            // The intent is null if the package has no launcher activity, and the next call then
            // throws; asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("RunApp: launched " + cls.getName() + " title=" + a.getTitle());
            dump(a.getWindow().getDecorView(), "  ");
        }

        static void dump(View v, String indent) {
            // A view that is invisible or gone is skipped together with all of its children.
            if (v.getVisibility() != View.VISIBLE) return;
            // Only positive ids are looked up, since 0 and View.NO_ID (-1) have no resource entry
            // name.
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\""
                    : v instanceof SquareImageView ? " tile " + ((SquareImageView) v).getRelatedID() : "";
            System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
