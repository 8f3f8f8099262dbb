/*
 * Opens a pujaari's profile from MainActivity's nearest card and checks its tabs, call and
 * Facebook taps, leaving screens while requests are held, messaging, and a review seen in both the
 * profile and My Reviews. openProfile stores a location, launches MainActivity into the shared
 * main field and waits until the profile shows the card's name. myReviews and the later card and
 * drawer taps read main, so each test calls openProfile first. page, row and await hold off
 * assertions until fragments, list rows or loaded pictures exist.
 */
package com.bravavik.app.pujaarinearme;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.main.HomeFragmnetActivity;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.meassage.MessageFragment;
import com.bravavik.app.pujaarinearme.panditprofile.fragment.PanditAboutFragment;
import com.bravavik.app.pujaarinearme.panditprofile.fragment.PanditProfileFragment;
import com.bravavik.app.pujaarinearme.reviews.ReviewSubmmitFragment;
import com.bravavik.app.pujaarinearme.reviews.ReviewsFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pujaari's profile (About and Reviews tabs, call), messages, writing a review and
 * My Reviews. Each test uses its own pujaari (the server's reviews are shared by the run).
 */
public class PanditProfileTest extends AppTestBase {

    /**
     * Set by each openProfile call and replaced by the next one. It stays null until the first
     * call.
     */
    private MainActivity main;

    /** MainActivity at a stored location; its first (nearest) card opens that pujaari's profile. */
    private FragmentCallActivity openProfile(String location) {
        AppController.getInstance().getPreferenceEditor().putString("location_code", location).commit();
        main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        View card = row(main.findViewById(R.id.recylerview), 0);
        // Name and rating are read from the card so the profile can be compared with what the home
        // list showed.
        String name = text(card, R.id.txname), rating = text(card, R.id.txtlike);
        card.findViewById(R.id.layout).performClick();
        FragmentCallActivity profile = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(profile) instanceof PanditProfileFragment);
        // The profile fills in after it starts, so its name is awaited before the rating is
        // compared.
        await("the profile of " + name, () -> text(profile, R.id.txname).equals(name));
        assertEquals(rating, text(profile, R.id.txtlike));
        // The header's stars go in steps of half a star.
        assertEquals(Float.parseFloat(rating), ((RatingBar) profile.findViewById(R.id.ratingbar)).getRating(), 0.49);
        return profile;
    }

    /** The Reviews tab's view, once the tab is selected. */
    private static View reviewsTab(FragmentCallActivity profile) {
        ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(2).select();
        return page(profile, ReviewsFragment.class);
    }

    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        // The one-element array lets the lambda keep its result. When several fragments match, the
        // last one with a view is returned.
        Fragment[] found = new Fragment[1];
        await(type.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    private static View row(RecyclerView list, int position) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertReview(View row, String name, float stars, String remarks) {
        assertEquals(name, text(row, R.id.review_name));
        assertEquals(stars, ((RatingBar) row.findViewById(R.id.ratingbar)).getRating(), 0.01);
        assertEquals(remarks, text(row, R.id.review));
    }

    /** The drawer's My Reviews, once the server has answered. */
    private HomeFragmnetActivity myReviews(int shows) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.review, 0);
        HomeFragmnetActivity screen = awaitStarted(HomeFragmnetActivity.class);
        assertTrue(shown(screen) instanceof ReviewsFragment);
        await("my reviews", () -> screen.findViewById(shows).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void aCardOpensTheProfileWithAboutReviewsAndCall() throws Exception {
        // Another member reviews this pujaari through the API before the viewing member logs in,
        // so the Reviews tab has exactly one entry.
        api().reviewSubmit(memberId(loggedIn("Meena Iyer")), "4", "5", "Homam done with great care").toBlocking().first();
        loggedIn("Kiran Das");
        FragmentCallActivity profile = openProfile("(12.9716,77.5946)");
        assertEquals("Pandit Venkatesh Iyer", text(profile, R.id.txname));
        TabLayout tabs = profile.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("About Gallery Reviews", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        View about = page(profile, PanditAboutFragment.class);
        assertTrue(text(about, R.id.txtAbout).startsWith("Pandit Venkatesh Iyer performs homams, weddings"));
        RecyclerView expertise = about.findViewById(R.id.experties), timings = about.findViewById(R.id.timing);
        assertEquals("Griha Pravesh", text(row(expertise, 0), R.id.exper_name));
        assertEquals(4, expertise.getAdapter().getItemCount());
        await("the pictures", () -> {
            // The loop keeps waiting while any of the photo, the banner or the four expertise
            // icons lacks a drawable. The count of four matches the item count asserted above.
            boolean drawn = ((ImageView) profile.findViewById(R.id.image)).getDrawable() != null
                    && ((ImageView) profile.findViewById(R.id.banner)).getDrawable() != null;
            for (int i = 0; i < 4; i++) {
                RecyclerView.ViewHolder icon = expertise.findViewHolderForAdapterPosition(i);
                drawn &= icon != null && ((ImageView) icon.itemView.findViewById(R.id.exper_image)).getDrawable() != null;
            }
            return drawn;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso fades them in
        snap(profile, "profile-about");
        assertEquals(3, timings.getAdapter().getItemCount());
        assertEquals("Tuesday 5:30 AM - 10:00 AM", text(row(timings, 0), R.id.day) + " " + text(row(timings, 0), R.id.timing));

        View reviews = reviewsTab(profile);
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        assertReview(row(list, 0), "Meena Iyer", 5, "Homam done with great care");
        assertEquals(1, list.getAdapter().getItemCount());

        click(profile, R.id.call);
        // The call button starts a dial intent carrying the pujaari's number as a tel: URI.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919800000004", dial.getDataString());
        // No app on this phone opens the Facebook link: the tap does nothing.
        shadowOf(app()).checkActivities(true);
        shadowOf(Looper.getMainLooper()).idle();
        click(profile, R.id.fb);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Activity checking is switched back off so later starts in the test are not refused.
        shadowOf(app()).checkActivities(false);

        // No one reviews the Kolkata pujaari: the tab says so instead of an empty list.
        View none = reviewsTab(openProfile("(22.5726,88.3639)"));
        assertEquals(View.GONE, none.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.notfound).getVisibility());
        assertEquals("No reviews found", text(none, R.id.notfound));
    }

    @Test
    public void leavingTheProfileTheReviewFormOrMyReviewsBeforeTheAnswerDropsIt() {
        loggedIn("Arun Mehta");
        FragmentCallActivity profile = openProfile("(25.3176,82.9739)");
        click(profile, R.id.review);
        FragmentCallActivity form = awaitStarted(FragmentCallActivity.class);
        type(form, R.id.edtissue, "Came on time");
        // Each holdRequests comes just before the action whose request must still be pending when
        // leave closes that screen.
        holdRequests();
        click(form, R.id.btnSupport);
        leave(form);

        // The cached profile is removed so the check below shows whether the left profile's answer
        // was written after all.
        AppController.getInstance().getPreferenceEditor().remove("pujari_profile").commit();
        holdRequests();
        row(main.findViewById(R.id.recylerview), 0).findViewById(R.id.layout).performClick();
        leave(awaitStarted(FragmentCallActivity.class));
        assertFalse("a left profile's answer was cached", AppController.getInstance().getPreference().contains("pujari_profile"));

        holdRequests();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.review, 0);
        leave(awaitStarted(HomeFragmnetActivity.class));
    }

    @Test
    public void aMessageSentComesBackInTheThreadAndAnEmptyOneIsNotSent() throws Exception {
        loggedIn("Ravi Kumar");
        click(openProfile("(29.9457,78.1642)"), R.id.message);
        FragmentCallActivity chat = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(chat) instanceof MessageFragment);
        assertEquals("Acharya Vinod Shastri", text(chat, R.id.title));
        RecyclerView thread = chat.findViewById(R.id.listview);
        await("the empty thread", () -> thread.getAdapter() != null);

        // The first send runs with an empty field and must not add anything to the thread.
        click(chat, R.id.btn_send);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a loop
        type(chat, R.id.edtMessage, "Are you free on Sunday morning?");
        click(chat, R.id.btn_send);
        await("the reloaded thread", () -> thread.getAdapter().getItemCount() > 0);
        View sent = row(thread, 0);
        snap(chat, "profile-message-thread");
        assertEquals(1, thread.getAdapter().getItemCount());
        assertEquals("Are you free on Sunday morning?", text(sent, R.id.text_content));
        // Masking keeps only the horizontal gravity bits, so a message sent by this member must
        // sit on the right.
        assertEquals(Gravity.RIGHT, ((LinearLayout) sent.findViewById(R.id.lyt_parent)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals("", text(chat, R.id.edtMessage));
        // The server refuses an empty message: had one been sent, its error would show.
        assertNull(dialogMessage());
    }

    @Test
    public void aReviewNeedsTextThenShowsInThePujaarisReviewsAndMyReviews() throws Exception {
        loggedIn("Sunita Patil");
        FragmentCallActivity profile = openProfile("(18.5204,73.8567)");
        // The member has no reviews yet, so My Reviews shows its not-found text and hides the
        // list.
        assertEquals(View.GONE, myReviews(R.id.notfound).findViewById(R.id.recyclerview).getVisibility());

        click(profile, R.id.review);
        FragmentCallActivity form = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(form) instanceof ReviewSubmmitFragment);
        assertEquals("Pandit Suresh Joshi", text(form, R.id.txtname));
        ((RatingBar) form.findViewById(R.id.ratingbar)).setRating(4);
        click(form, R.id.btnSupport);
        // Empty text must set the mandatory error and send no request. Idling lets the next click
        // through.
        assertEquals(form.getString(R.string.error_mandatory), error(form, R.id.edtissue));
        assertNull(dialogMessage()); // no "Please wait..." of a request
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.edtissue, "Explained every step of the Vastu shanti");
        click(form, R.id.btnSupport);
        await("the thank-you dialog", () -> "Thank you, your review of Pandit Suresh Joshi has been submitted".equals(dialogMessage()));
        assertEquals("", text(form, R.id.edtissue));

        FragmentCallActivity again = openProfile("(18.5204,73.8567)");
        // This pujaari's only review is the new one, so the profile's rating becomes exactly 4.0.
        assertEquals("4.0", text(again, R.id.txtlike));
        assertReview(row(reviewsTab(again).findViewById(R.id.recyclerview), 0), "Sunita Patil", 4, "Explained every step of the Vastu shanti");
        snap(again, "profile-review");

        HomeFragmnetActivity mine = myReviews(R.id.recyclerview);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        assertReview(row(list, 0), "Pandit Suresh Joshi", 4, "Explained every step of the Vastu shanti");
        // My Reviews lists just this review, under the pujaari's name.
        assertEquals(1, list.getAdapter().getItemCount());
        snap(mine, "profile-my-reviews");
    }
}
