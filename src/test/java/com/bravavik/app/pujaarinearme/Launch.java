package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;

import com.bravavik.app.pujaarinearme.utility.Constants;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, Robolectric being its host here: the manifest's launcher
 * activity first, then each activity the app starts, against the server at the gateway URL
 * setting (the stand-in server by default). Saves a picture of each screen under
 * target/screens/ and prints the screens it reached. Not part of the test run:
 * mvn test -Dtest=Launch
 */
public class Launch extends AppTestBase {

    @Override
    protected String serverUrl() {
        return Constants.GATEWAY_URL;
    }

    @Test
    public void start() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        for (int screen = 1; intent != null; screen++) {
            Activity activity = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            Intent[] next = new Intent[1];
            try {
                await("the next screen", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
            } catch (AssertionError stays) {
                // This screen waits for the user.
            }
            String name = screen + "-" + activity.getClass().getSimpleName();
            System.out.println("Reached " + name + ": " + snap(activity, name));
            String message = dialogMessage();
            if (message != null) {
                System.out.println("  it shows: " + message);
            }
            intent = next[0];
        }
    }
}
