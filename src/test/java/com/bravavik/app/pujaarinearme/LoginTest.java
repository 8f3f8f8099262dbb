/*
 * Exercises the logged-out screen, SignUpActivity, through a good login into MainActivity, field
 * and server refusals, a forgotten password reset through the OTP step, and logout from the
 * drawer. loggedIn supplies a member whose email and id later steps use. Tests that need a
 * logged-out start launch SignUpActivity directly or clear the stored login first. prefs() reads
 * the same SharedPreferences the app writes, so the stored login JSON and login_status are checked
 * directly. The OTP and reset screens are reached through SignUpTest's next and tap helpers.
 */
package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.otp.OTPFragment;
import com.bravavik.app.pujaarinearme.profile.fragment.ResetPasswordFragment;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Log in, forgot password and log out. */
public class LoginTest extends AppTestBase {

    private static SharedPreferences prefs() {
        return AppController.getInstance().getPreference();
    }

    private static Activity logIn(Activity screen, String email, String password) {
        type(screen, R.id.loginEmail, email);
        type(screen, R.id.loginPassword, password);
        click(screen, R.id.btnLogin);
        // Returning the same screen lets a caller chain the login into its next step.
        return screen;
    }

    private static Activity loggedOutScreen() {
        return launch(SignUpActivity.class, new Intent(app(), SignUpActivity.class));
    }

    @Test
    public void aMemberLogsInAndTheDrawerShowsTheirName() throws Exception {
        ModelForLogin member = loggedIn("Meera Iyer");
        // The stored login is removed and login_status is set true, which is the state this app
        // keeps when no member is logged in. After a login the flag reads false, and after logout
        // it reads true.
        prefs().edit().remove("login_json_data").putBoolean("login_status", true).commit();
        Activity screen = logIn(loggedOutScreen(), email(member), "secret123");
        MainActivity main = awaitStarted(MainActivity.class);
        assertTrue(screen.isFinishing());
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Meera Iyer", ((TextView) header.findViewById(R.id.username)).getText().toString());
        assertFalse(prefs().getBoolean("login_status", true));
        // The stored JSON is parsed with the app's Gson and matched to the member by id, not by
        // the whole object.
        ModelForLogin stored = AppController.getInstance().getGson().fromJson(prefs().getString("login_json_data", ""), ModelForLogin.class);
        assertEquals(memberId(member), memberId(stored));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, but isDrawerOpen is still awaited before the picture
        // is taken.
        drawer.openDrawer(GravityCompat.START, false);
        await("the drawer", () -> drawer.isDrawerOpen(GravityCompat.START));
        snap(main, "login-drawer");
    }

    @Test
    public void emptyFieldsAWrongPasswordAndAnUnknownEmailAreRefused() {
        String email = email(loggedIn("Kiran Das"));
        String mandatory = app().getString(R.string.error_mandatory);
        Activity screen = loggedOutScreen();
        // Forgot password with an empty email field must flag that field as mandatory.
        click(screen, R.id.forgotPassword);
        assertEquals(mandatory, error(screen, R.id.loginEmail).toString());
        logIn(screen, email, "");
        assertEquals(mandatory, error(screen, R.id.loginPassword).toString());
        logIn(screen, email, "secret124");
        // Server refusals arrive asynchronously as a dialog, so its exact message is awaited.
        await("the server's refusal", () -> "The password is wrong".equals(dialogMessage()));
        // nanoTime makes the address unique, so no account can match it.
        logIn(screen, "nobody" + System.nanoTime() + "@example.com", "secret123");
        await("the server's refusal", () -> "No account is registered with this email".equals(dialogMessage()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThroughTheOtp() throws Exception {
        String email = email(loggedIn("Lata Menon"));
        Activity screen = loggedOutScreen();
        type(screen, R.id.loginEmail, email);
        click(screen, R.id.forgotPassword);
        Activity otp = SignUpTest.next(OTPFragment.class);
        // The OTP screen is given the code in its arguments. Appending "0" below makes a wrong
        // code that must show the "Wrong Otp" toast.
        assertTrue(shown(otp).getArguments().getBoolean("otp_status"));
        assertEquals(View.GONE, otp.findViewById(R.id.resendLayout).getVisibility());
        String code = shown(otp).getArguments().getString("otp");
        type(otp, R.id.otp, code + "0");
        SignUpTest.tap(otp, R.id.btnverify);
        assertEquals("Wrong Otp", ShadowToast.getTextOfLatestToast());
        type(otp, R.id.otp, code);
        SignUpTest.tap(otp, R.id.btnverify);

        Activity reset = SignUpTest.next(ResetPasswordFragment.class);
        assertEquals(View.GONE, reset.findViewById(R.id.layoutView).getVisibility());
        type(reset, R.id.newPass, "fresh4567");
        type(reset, R.id.retypePass, "fresh4567");
        snap(reset, "forgot-new-password");
        SignUpTest.tap(reset, R.id.submit);
        Activity again = awaitStarted(SignUpActivity.class);
        // The old password is checked through the API directly and must now be refused.
        assertEquals("false", api().login(email, "secret123").toBlocking().first().getStatus());
        logIn(again, email, "fresh4567");
        awaitStarted(MainActivity.class);
    }

    @Test
    public void loggingOutFromTheDrawerLandsOnTheLoggedOutScreenAndTheSplashOpensItAgain() throws Exception {
        loggedIn("Gopal Nair");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);
        snap(awaitStarted(SignUpActivity.class), "logout-signup");
        assertTrue(main.isFinishing());
        // Logout leaves the login JSON as an empty string, not removed, since the null default
        // would otherwise be returned.
        assertEquals("", prefs().getString("login_json_data", null));
        assertTrue(prefs().getBoolean("login_status", false));
        // A fresh app start through the splash must land on the logged-out screen again.
        StartTest.launchApp();
        awaitStarted(SignUpActivity.class);
    }
}
