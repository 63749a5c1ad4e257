/*
 * launch turns each intent into a built, created and resumed activity found by class name.
 * Robolectric records the splash's request for the next screen instead of running it, so that
 * recorded intent is what carries the start on to the list.
 */
package com.belvatia.exa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric in Android's place: launches the manifest's launcher activity, lets
 * it run, starts the activity that it asks for and prints that screen's rows.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity that the manifest marks as MAIN and LAUNCHER for this package.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // If the splash started nothing within the 3 s this is null, and launch fails on it.
        Activity next = launch(shadowOf(splash).getNextStartedActivity());
        RecyclerView list = next.findViewById(R.id.pisaList);
        JobsTest.load(list);
        System.out.println(next.getTitle());
        // Only laid-out rows are children, so rows beyond the screen are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.pisaName)).getText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
