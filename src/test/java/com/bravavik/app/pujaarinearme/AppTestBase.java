package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.rest.ApiInterface;
import com.bravavik.app.pujaarinearme.utility.Constants;
import com.bravavik.app.pujaarinearme.utility.Utility;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric as Android would, against the stand-in server, and drives its
 * screens: the helpers wait on the main looper, follow the activities the app starts and read
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    private static int members;

    /** The controller of each activity that launch() created, to end it as Android would. */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    private static TestScheduler held;

    /**
     * The stand-in server's base URL: one server in this JVM for the whole run.
     */
    protected String serverUrl() throws IOException {
        String url = System.getProperty("stub.url");
        if (url == null) {
            url = StubServer.start(0).baseUrl();
            System.setProperty("stub.url", url);
        }
        return url;
    }

    @Before
    public void startHost() throws IOException {
        // Android creates the manifest's content providers before the first screen.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravavik.app.pujaarinearme.com.squareup.picasso");
        Constants.GATEWAY_URL = serverUrl();
        Constants.BASE_URL = Constants.GATEWAY_URL;
        screens.clear();
        RxJavaHooks.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, with the clock moving, until the condition holds; fails after 15 s.
     */
    protected static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /**
     * Creates an activity as Android does for this intent, up to resumed and drawn.
     */
    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Requests that the app starts from now on wait, as on a slow network, until leave().
     */
    protected static void holdRequests() {
        held = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> held);
    }

    /**
     * The user leaves the screen while its requests are held, and Android destroys it; then the
     * requests go and their answers arrive. Fails if the app crashes meanwhile.
     */
    protected static void leave(Activity activity) {
        screens.remove(activity).pause().stop().destroy();
        RxJavaHooks.reset();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            held.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        if (crash[0] != null) {
            throw new AssertionError("The app crashed after " + activity.getClass().getSimpleName() + " was left", crash[0]);
        }
    }

    /**
     * Waits for the app to start the next activity, checks that it is the expected one and
     * creates it.
     */
    protected static <T extends Activity> T awaitStarted(Class<T> screen) {
        Intent[] started = new Intent[1];
        await(screen.getSimpleName() + " to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return launch(screen, started[0]);
    }

    /**
     * The fragment that a FragmentCallActivity or HomeFragmnetActivity shows.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /**
     * The message of the dialog now showing, or null when none shows.
     */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static ApiInterface api() {
        return AppController.getInstance().getRetrofitServices();
    }

    /**
     * A new member, registered and confirmed on the server and logged in as the log-in screen
     * stores it, past the first launch.
     */
    protected static ModelForLogin loggedIn(String name) {
        String email = "member" + (++members) + "." + System.nanoTime() + "@example.com";
        String otp = api().registration(name, email, "secret123", "9876543210", "Manual", "Android").toBlocking().first().getOtp();
        api().otpVerify(otp).toBlocking().first();
        ModelForLogin login = api().login(email, "secret123").toBlocking().first();
        AppController.getInstance().getPreferenceEditor()
                .putString("login_json_data", AppController.getInstance().getGson().toJson(login))
                .putBoolean("login_status", false).commit();
        Utility.isFirstLaunch(app());
        return login;
    }

    protected static String memberId(ModelForLogin login) {
        return login.getApplicant().getData().get(0).getMember_id();
    }

    protected static String email(ModelForLogin login) {
        return login.getApplicant().getData().get(0).getEmail();
    }

    /**
     * Saves a picture of the activity's window as target/screens/NAME.png.
     */
    protected static File snap(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
