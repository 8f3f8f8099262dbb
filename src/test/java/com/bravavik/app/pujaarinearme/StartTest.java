/*
 * These tests check the app's start. launchApp asserts that the package's launcher intent names
 * SplashActivity before launching it. The first launch must fill Constants.BASE_URL from the
 * gateway and go on through a three-page intro to SignUpActivity. Later launches go to
 * MainActivity or SignUpActivity depending on the stored login_status. An unreachable gateway must
 * leave the splash open with a dialog. The last test calls AppController's password check
 * directly.
 */
package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.splash.SplashActivity;
import com.bravavik.app.pujaarinearme.splash.SplashIntroActivity;
import com.bravavik.app.pujaarinearme.utility.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The splash, from the manifest's launcher entry, and the intro.
 */
public class StartTest extends AppTestBase {

    static SplashActivity launchApp() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return launch(SplashActivity.class, launcher);
    }

    @Test
    public void firstLaunchStoresTheGatewayUrlAndPagesTheIntroToSignUp() {
        String gateway = Constants.GATEWAY_URL;
        // With BASE_URL null, the launch is expected to set it to the gateway address.
        Constants.BASE_URL = null;
        launchApp();
        SplashIntroActivity intro = awaitStarted(SplashIntroActivity.class);
        assertEquals(gateway, Constants.BASE_URL);

        ViewPager pager = intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page's button is hidden; it is expected to appear only on the last page, index
        // 2.
        assertEquals(View.GONE, visibleButton(pager).getVisibility());
        // Passing false skips the scroll animation, so the page changes at once.
        pager.setCurrentItem(2, false);
        await("the last page", () -> visibleButton(pager).getVisibility() == View.VISIBLE);
        visibleButton(pager).performClick();
        awaitStarted(SignUpActivity.class);
        assertTrue(intro.isFinishing());
    }

    /** The button on the page the pager shows. */
    private static View visibleButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager lays its pages side by side and scrolls to show one, so the page in view
            // is the child whose left edge equals the scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.click);
            }
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void laterLaunchesOpenMainWhenLoggedInAndSignUpOtherwise() {
        loggedIn("Asha Rao");
        launchApp();
        awaitStarted(MainActivity.class);

        // With the stored login_status set to true, the next launch is expected to open
        // SignUpActivity instead of MainActivity.
        AppController.getInstance().getPreferenceEditor().putBoolean("login_status", true).commit();
        launchApp();
        awaitStarted(SignUpActivity.class);
    }

    @Test
    public void anUnreachableGatewayShowsADialogAndStays() {
        // Nothing is expected to listen on port 1 of the loopback address, so the gateway request
        // fails and the error dialog must appear.
        Constants.GATEWAY_URL = "http://127.0.0.1:1/";
        Activity splash = launchApp();
        await("the error dialog", () -> dialogMessage() != null);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void passwordValidatorWantsEightCharactersWithALetterAndADigit() {
        AppController controller = AppController.getInstance();
        assertNotNull(controller);
        // The check passes for nine characters mixing letters and digits, and fails for seven
        // characters, for letters only and for digits only.
        assertTrue(controller.passwordValidator("secret123"));
        assertFalse(controller.passwordValidator("secre12"));
        assertFalse(controller.passwordValidator("secretsecret"));
        assertFalse(controller.passwordValidator("12345678"));
    }
}
