/*
 * These tests drive sign-up from SignUpActivity's create-account button through the form
 * (SignUpFragment), the phone number (PhoneSignUpFragment) and the OTP (OTPFragment). Each step is
 * hosted in a FragmentCallActivity, and the flow ends back at SignUpActivity. The outcome is
 * checked by logging in through api() with the same email and password. The email field holds
 * System.nanoTime, so each test instance signs up with an address that differs from earlier runs.
 * Button presses go through tap, which idles the main looper after each click; only the
 * early-leave test uses a bare click.
 */
package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bravavik.app.pujaarinearme.otp.OTPFragment;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.signup.fragment.PhoneSignUpFragment;
import com.bravavik.app.pujaarinearme.signup.fragment.SignUpFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign up from the logged-out screen's "create account", confirmed by the OTP the server issued. */
public class SignUpTest extends AppTestBase {

    private final String email = "new" + System.nanoTime() + "@example.com";

    /** A tap, then the main looper runs: ButterKnife's click listeners take one tap per turn of it. */
    static void tap(Activity screen, int id) {
        click(screen, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next FragmentCallActivity the app starts, checked to show that fragment. */
    static Activity next(Class<?> fragment) {
        Activity screen = awaitStarted(FragmentCallActivity.class);
        // The fragment is compared by exact class, so a subclass of the expected fragment would
        // fail.
        assertEquals(fragment, shown(screen).getClass());
        return screen;
    }

    private Activity form() {
        Activity start = launch(SignUpActivity.class, new Intent(app(), SignUpActivity.class));
        click(start, R.id.openSignUp);
        // The start screen finishes as it opens the form, and this is checked before the form's
        // activity is awaited.
        assertTrue(start.isFinishing());
        return next(SignUpFragment.class);
    }

    private void fill(Activity form, String name, String password, String retype) {
        // All four fields are typed on every call, so each retry in the refusal test replaces the
        // earlier values.
        type(form, R.id.edName, name);
        type(form, R.id.edEmail, email);
        type(form, R.id.edPassword, password);
        type(form, R.id.edReTypePassword, retype);
        tap(form, R.id.create_account);
    }

    private static void opensBrowser(Activity screen) {
        tap(screen, R.id.privacyPolicy);
        // getNextStartedActivity also takes this intent off Robolectric's queue, so later waits
        // for started activities do not see the browser intent.
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://"));
    }

    @Test
    public void aNewMemberSignsUpWithTheIssuedOtpAndThenLogsIn() throws Exception {
        fill(form(), "Ravi Kumar", "secret123", "secret123");
        Activity phone = next(PhoneSignUpFragment.class);
        opensBrowser(phone);
        type(phone, R.id.edMobile, "9812345678");
        tap(phone, R.id.btnsendotp);
        Activity otp = next(OTPFragment.class);
        opensBrowser(otp);
        // The code is read from the OTP fragment's arguments and must be exactly four digits.
        String code = shown(otp).getArguments().getString("otp");
        assertTrue(code, code.matches("\\d{4}"));
        // Logging in is refused before the OTP is entered.
        assertEquals("false", api().login(email, "secret123").toBlocking().first().getStatus());
        type(otp, R.id.otp, code);
        snap(otp, "signup-otp");
        tap(otp, R.id.btnverify);
        awaitStarted(SignUpActivity.class);
        // After verification the same credentials log in, and the greeting carries the name typed
        // in the form.
        assertEquals("Welcome, Ravi Kumar", api().login(email, "secret123").toBlocking().first().getMessage());
    }

    @Test
    public void leavingTheOtpScreenBeforeTheServerAnswersDropsTheAnswer() {
        fill(form(), "Ravi Kumar", "secret123", "secret123");
        Activity phone = next(PhoneSignUpFragment.class);
        type(phone, R.id.edMobile, "9812345678");
        tap(phone, R.id.btnsendotp);
        Activity otp = next(OTPFragment.class);
        type(otp, R.id.otp, shown(otp).getArguments().getString("otp"));
        holdRequests();
        // A bare click without idling the looper, and the screen is left at once. The test then
        // expects that no activity was started in response.
        click(otp, R.id.btnverify);
        leave(otp);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refusedFieldsShowTheirMessageAndResendReplacesTheOtp() {
        Activity form = form();
        // Each fill breaks one rule and checks only that field's error: an empty name, a
        // six-character password, and a retype that differs in one character.
        fill(form, "", "secret123", "secret123");
        assertEquals(app().getString(R.string.error_mandatory), error(form, R.id.edName).toString());
        fill(form, "Ravi Kumar", "secret", "secret");
        assertEquals(app().getString(R.string.validatePassword), error(form, R.id.edPassword).toString());
        fill(form, "Ravi Kumar", "secret123", "secret124");
        assertEquals(app().getString(R.string.passnotmatch), error(form, R.id.edReTypePassword).toString());
        // After the refusals, the form screen is still open.
        assertFalse(form.isFinishing());
        fill(form, "Ravi Kumar", "secret123", "secret123");

        Activity phone = next(PhoneSignUpFragment.class);
        tap(phone, R.id.btnsendotp);
        assertEquals(app().getString(R.string.error_mandatory), error(phone, R.id.edMobile).toString());
        assertFalse(phone.isFinishing());
        type(phone, R.id.edMobile, "9812345678");
        tap(phone, R.id.btnsendotp);

        Activity otp = next(OTPFragment.class);
        // Verifying with the OTP field empty gives a toast instead of a request.
        tap(otp, R.id.btnverify);
        assertEquals("Please Enter OTP", ShadowToast.getTextOfLatestToast());
        // "resend": the server sends a new code (it prints it, standing in for the SMS)
        PrintStream out = System.out;
        // System.out is swapped only for the resend and put back in finally, so a failed wait does
        // not leave output captured for later tests.
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            tap(otp, R.id.resendOTP);
            await("the resend", () -> ("An OTP has been sent to " + email).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // The email is quoted so its dots match literally, and the group takes the digits after
        // the colon on that printed line.
        Matcher fresh = Pattern.compile("OTP for " + Pattern.quote(email) + " .*: (\\d+)").matcher(sms.toString());
        assertTrue(sms.toString(), fresh.find());
        // the first code is now wrong: the server refuses it and the screen stays
        type(otp, R.id.otp, shown(otp).getArguments().getString("otp"));
        tap(otp, R.id.btnverify);
        // The refusal shows only as a toast, so the test waits for that text.
        await("the refusal", () -> "Please Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        type(otp, R.id.otp, fresh.group(1));
        tap(otp, R.id.btnverify);
        awaitStarted(SignUpActivity.class);
        // The status is compared as the string "true", the form in which the login answer carries
        // it.
        assertEquals("true", api().login(email, "secret123").toBlocking().first().getStatus());
    }
}
