/*
 * Drives the member's account screens end to end on Robolectric. Each test registers and logs in a
 * new member through loggedIn(), opens MainActivity, reaches a screen through the bottom
 * navigation, the drawer or a toolbar view, and then checks both what the screen shows and what
 * the server now holds by calling its API directly. Every screen the app starts is picked up with
 * awaitStarted(), so a test's taps follow the order of activities the app starts. Requests reach
 * the server, so each step that sends one is followed by a wait on its progress dialog, toast,
 * dialog or next activity.
 */
package com.bravavik.app.pujaarinearme;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.location.NearByFragment;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.profile.ProfileFragment;
import com.bravavik.app.pujaarinearme.profile.fragment.EditProfileFragment;
import com.bravavik.app.pujaarinearme.profile.fragment.ResetPasswordFragment;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.support.SupportFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's profile (edit, change password), support and location.
 */
public class AccountTest extends AppTestBase {

    /** MainActivity with its home list and banner loaded (each answer hides the progress dialog). */
    private static MainActivity main() {
        // launch() takes the activity through setup and visible, so its requests start here; the
        // wait below runs the looper until they have answered.
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.recylerview);
        // Both conditions are needed: the adapter is set once the home list arrives, and
        // banner_data appears in the preferences only after the banner's answer, and these may
        // land in either order.
        await("home", () -> list.getAdapter() != null && AppController.getInstance().getPreference().contains("banner_data"));
        return main;
    }

    /** Taps a drawer item and returns the FragmentCallActivity it opens. */
    private static Activity drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu item as a tap on it would, without the drawer
        // having to be opened.
        nav.getMenu().performIdentifierAction(item, 0);
        return awaitStarted(FragmentCallActivity.class);
    }

    /** Waits for the progress dialog of a request to go. */
    private static void awaitAnswer() {
        // Holds once the latest dialog is not a showing ProgressDialog, so it also holds at once
        // when no dialog was ever shown; call it only after the tap that shows the dialog.
        await("the answer", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing()));
    }

    private static boolean loggedOut() {
        // Reads login_status with false as the default; loggedIn() stores false for a logged-in
        // member, so a true value here means the app rewrote the flag.
        return AppController.getInstance().getPreference().getBoolean("login_status", false);
    }

    @Test
    public void profileShowsTheMemberAndEditSavesTheNewName() throws Exception {
        ModelForLogin login = loggedIn("Meera Nair");
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        // The profile tab starts a new FragmentCallActivity rather than swapping a fragment inside
        // MainActivity, so it is awaited like any started activity.
        Activity profile = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(profile) instanceof ProfileFragment);
        assertEquals("Meera Nair", text(profile, R.id.profile_name));
        assertEquals(email(login), text(profile, R.id.profile_email));
        snap(profile, "account-profile");

        click(profile, R.id.btnEditProfile);
        Activity edit = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(edit) instanceof EditProfileFragment);
        // The edit form starts filled with the stored name.
        assertEquals("Meera Nair", text(edit, R.id.edtName));
        type(edit, R.id.edtName, "Meera Iyer");
        click(edit, R.id.edit_profile);
        // Saving shows a progress dialog; waiting for it to close makes sure the server has
        // answered before it is queried.
        awaitAnswer();
        // The new name is read back from the server by logging in again with the password
        // loggedIn() registered, taking the first applicant data entry.
        assertEquals("Meera Iyer", api().login(email(login), "secret123").toBlocking().first()
                .getApplicant().getData().get(0).getFullname());
    }

    @Test
    public void changePasswordLogsOutAndTheNewPasswordLogsIn() {
        ModelForLogin login = loggedIn("Ravi Kumar");
        Activity profile = drawer(main(), R.id.profile);
        assertTrue(shown(profile) instanceof ProfileFragment);
        click(profile, R.id.btnChangePassword);
        Activity change = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(change) instanceof ResetPasswordFragment);
        // The current password is the one loggedIn() registers with.
        type(change, R.id.currentPass, "secret123");
        type(change, R.id.newPass, "fresh4567");
        type(change, R.id.retypePass, "fresh4567");
        click(change, R.id.submit);
        // A successful change ends in SignUpActivity, and the change screen finishes on the way.
        awaitStarted(SignUpActivity.class);
        assertTrue(change.isFinishing());
        assertTrue(loggedOut());
        // The stored login data is overwritten with an empty string, not removed, so getString
        // returns empty rather than the null default.
        assertEquals("", AppController.getInstance().getPreference().getString("login_json_data", null));
        // Both logins go to the server directly: the new password is accepted and the old one
        // refused, as the status strings true and false show.
        assertEquals("true", api().login(email(login), "fresh4567").toBlocking().first().getStatus());
        assertEquals("false", api().login(email(login), "secret123").toBlocking().first().getStatus());
    }

    @Test
    public void profileFormsRefuseAnEmptyNameADifferentRetypeAndAWrongCurrentPassword() {
        ModelForLogin login = loggedIn("Kavya Rao");
        Activity profile = drawer(main(), R.id.profile);
        click(profile, R.id.btnEditProfile);
        Activity edit = awaitStarted(FragmentCallActivity.class);
        // An empty name is refused on the device: the field gets the mandatory error and no dialog
        // shows, so no request went out.
        type(edit, R.id.edtName, "");
        click(edit, R.id.edit_profile);
        assertEquals(app().getString(R.string.error_mandatory), error(edit, R.id.edtName).toString());
        assertNull(dialogMessage());

        click(profile, R.id.btnChangePassword);
        Activity change = awaitStarted(FragmentCallActivity.class);
        type(change, R.id.currentPass, "secret123");
        type(change, R.id.newPass, "fresh4567");
        // The retype differs from the new password by one character, which trips the mismatch
        // check before any request.
        type(change, R.id.retypePass, "fresh4568");
        click(change, R.id.submit);
        assertEquals(app().getString(R.string.passnotmatch), error(change, R.id.retypePass).toString());
        assertNull(dialogMessage());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap a frame later
        // Only the current password and the retype are typed again; the new password kept from the
        // last attempt matches the retype, so this time the form passes its own checks and the
        // server is asked.
        type(change, R.id.currentPass, "wrong1234");
        type(change, R.id.retypePass, "fresh4567");
        click(change, R.id.submit);
        // The refusal arrives as a toast carrying the server's message text.
        await("the server's refusal", () -> "Your current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the original password still works and the name is unchanged, so the
        // refused request altered nothing.
        assertEquals("Kavya Rao", api().login(email(login), "secret123").toBlocking().first()
                .getApplicant().getData().get(0).getFullname());
    }

    @Test
    public void supportSendsTheChosenIssueAndShowsTheAnswerButRefusesAnEmptyMessage() throws Exception {
        loggedIn("Sunil Das");
        Activity support = drawer(main(), R.id.support);
        assertTrue(shown(support) instanceof SupportFragment);
        // Submitting with no message leaves the field in error and shows no dialog.
        click(support, R.id.btnSupport);
        assertEquals(app().getString(R.string.error_mandatory), error(support, R.id.edtissue).toString());
        assertNull(dialogMessage());

        Spinner issues = support.findViewById(R.id.spinner_issues);
        // Position 1 of the issue spinner is expected to read Feedback; the selected view is drawn
        // after setSelection returns, hence the wait on its text.
        issues.setSelection(1);
        await("the selection", () -> issues.getSelectedView() != null && "Feedback".equals(((TextView) issues.getSelectedView()).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle(); // the spinner tells its listener a frame later
        type(support, R.id.edtissue, "The calendar is lovely");
        snap(support, "account-support");
        click(support, R.id.btnSupport);
        // The server's reply names the chosen issue in parentheses, which shows the spinner's
        // choice was sent.
        await("the answer", () -> dialogMessage() != null && dialogMessage().contains("(Feedback) has been raised"));
        // After success the message field is cleared.
        assertEquals("", text(support, R.id.edtissue));

        // The form starts again from the first issue, and a second ticket is raised under it.
        shadowOf(Looper.getMainLooper()).idle();
        type(support, R.id.edtissue, "Please add more chalisas");
        click(support, R.id.btnSupport);
        // With the spinner back at its first item, the second ticket is raised under App
        // Technical.
        await("the second answer", () -> dialogMessage() != null && dialogMessage().contains("(App Technical) has been raised"));
    }

    @Test
    public void aLocationFixIsSavedNamesTheLabelAndOrdersTheHomeList() throws Exception {
        loggedIn("Anil Ghosh");
        // The fine location permission is granted and a last known GPS fix is planted before
        // MainActivity starts, so the near-by screen can read it at once.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.6);
        fix.setLongitude(88.4);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = main();
        click(main, R.id.location);
        Activity nearBy = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(nearBy) instanceof NearByFragment);
        // The fix is shown as latitude and longitude joined by a comma and a space.
        assertEquals("22.6, 88.4", text(nearBy, R.id.place));
        click(nearBy, R.id.btnSaveLocation);

        // Saving finishes the near-by activity and starts a fresh MainActivity.
        MainActivity fresh = awaitStarted(MainActivity.class);
        assertTrue(nearBy.isFinishing());
        // The new MainActivity's location label shows the saved place.
        assertEquals("22.6, 88.4", text(fresh, R.id.location));
        // The preference keeps the same pair in another form, in parentheses with no space, and
        // the home list's order follows this value.
        assertEquals("(22.6,88.4)", AppController.getInstance().getPreference().getString("location_code", ""));
        RecyclerView list = fresh.findViewById(R.id.recylerview);
        // Waiting for row 0 to be laid out, not only for the adapter, lets the test read its name
        // from the on-screen view holder.
        await("the home list", () -> list.findViewHolderForAdapterPosition(0) != null);
        // All five rows stay; only their order depends on the saved location.
        assertEquals(5, list.getAdapter().getItemCount());
        snap(fresh, "account-location-home");
        // With this saved location this name is expected in the first row, while the server's
        // order with no location starts with a different name (see DATA_ORDER in HomeTest).
        assertEquals("Pandit Subrata Bhattacharya", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txname)).getText().toString());
    }

    @Test
    public void withNoLocationFixNearBySaysSo() {
        loggedIn("Nila Sen");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main();
        click(main, R.id.location);
        Activity nearBy = awaitStarted(FragmentCallActivity.class);
        // With the permission granted but no last known fix, the label shows the no-fix string and
        // saving is disabled.
        assertEquals(app().getString(R.string.nearby_no_fix), text(nearBy, R.id.place));
        assertFalse(nearBy.findViewById(R.id.btnSaveLocation).isEnabled());
    }
}
