/*
 * Checks MainActivity's home screen end to end: each test logs in a new member, optionally stores
 * a location code, launches MainActivity and waits for its home list, then reads rows and taps
 * cards, the banner, hearts, the search item and the drawer. It checks the screens that start,
 * what the server stores and what the list shows. Rows are read in two ways: names() binds fresh
 * view holders for every position so off-screen rows count, while row() waits for the view the
 * list itself has laid out. Search and the hearts replace the list's adapter, so those tests wait
 * for a new adapter instance before reading.
 */
package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.main.adapter.HomeListAdapter;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;
import com.bravavik.app.pujaarinearme.panditprofile.fragment.PanditProfileFragment;
import com.bravavik.app.pujaarinearme.pujas.detail.PujaDetailFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's home list, search, like/unlike, banner detail and back.
 */
public class HomeTest extends AppTestBase {

    /**
     * The row order the server returns when no location is stored; with a location the same five
     * names come back reordered.
     */
    private static final List<String> DATA_ORDER = Arrays.asList("Pandit Ramesh Sharma", "Acharya Vinod Shastri",
            "Pandit Suresh Joshi", "Pandit Venkatesh Iyer", "Pandit Subrata Bhattacharya");
    /**
     * The banner's title, used both to find it in the cached banner_data and to check the detail
     * screen.
     */
    private static final String AD = "Book a pujaari for Diwali";

    /**
     * Set by home() so a test can use the member's id for direct server calls.
     */
    private ModelForLogin login;

    /** A new member's MainActivity (location null: none stored), its list loaded with the given number of rows. */
    private MainActivity home(String location, int rows) {
        login = loggedIn("Home Member");
        // SharedPreferences' putString with a null value removes the key, so a null location
        // leaves no code from an earlier test.
        AppController.getInstance().getPreferenceEditor().putString("location_code", location).commit();
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // Waiting for the row count as well as the adapter makes sure the list holds the answer's
        // rows before the test reads them.
        await("the home list", () -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == rows);
        return main;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recylerview);
    }

    /** The names of the list's rows, from the adapter's own holders. */
    private static List<String> names(Activity main) {
        RecyclerView list = list(main);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every holder is made with view type 0, so this reads correctly only while the
            // adapter uses a single row layout; binding fresh holders reaches rows the
            // RecyclerView has not laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.txname)).getText().toString());
        }
        return names;
    }

    /** The row on screen at a position, once the list has laid it out. */
    private static View row(Activity main, int position) {
        // findViewHolderForAdapterPosition returns null until a layout pass has placed the row, so
        // the looper is run until it appears.
        await("row " + position, () -> list(main).findViewHolderForAdapterPosition(position) != null);
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Saves the screen once Picasso's images have faded in (200 ms of the main looper's clock). */
    private static void picture(Activity activity, String name) throws Exception {
        // 250 ms of idle clock outlasts the 200 ms fade, so the picture shows the images fully
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        snap(activity, name);
    }

    @Test
    public void homeListsPujaarisNearestFirstWithTheBannerAndACardOpensTheProfile() throws Exception {
        // With location (22.5,88.3) the order differs from DATA_ORDER: the fifth server row comes
        // first, then the first, second, fourth and third.
        MainActivity main = home("(22.5,88.3)", 5);
        assertEquals(Arrays.asList("Pandit Subrata Bhattacharya", "Pandit Ramesh Sharma", "Acharya Vinod Shastri",
                "Pandit Venkatesh Iyer", "Pandit Suresh Joshi"), names(main));
        ImageView banner = main.findViewById(R.id.banner_image);
        // The banner image loads asynchronously, so its drawable is awaited; the cached
        // banner_data must also hold the banner's title.
        await("the banner", () -> banner.getDrawable() != null);
        assertTrue(AppController.getInstance().getPreference().getString("banner_data", "").contains(AD));
        ImageView photo = row(main, 0).findViewById(R.id.pujariImage);
        await("the photo", () -> photo.getDrawable() != null);
        picture(main, "home-list");

        // Tapping the first card's layout opens that pujaari's profile, whose id in the server
        // data is 5, passed as the pujari_id argument.
        row(main, 0).findViewById(R.id.layout).performClick();
        PanditProfileFragment profile = shown(awaitStarted(FragmentCallActivity.class));
        assertEquals("5", profile.getArguments().getString("pujari_id"));

        // No stored location: the list still loads, in the server's own order.
        assertEquals(DATA_ORDER, names(home(null, 5)));
    }

    @Test
    public void leavingHomeBeforeItsListAndBannerArriveDropsThem() {
        loggedIn("Home Member");
        // holdRequests() must come before launch so the list and banner requests are queued on the
        // held scheduler; leave() destroys MainActivity and only then releases them, failing if a
        // late answer crashes the app.
        holdRequests();
        leave(launch(MainActivity.class, new Intent(app(), MainActivity.class)));
    }

    @Test
    public void aCardWhoseEducationAndPoojaListsAreMissingShowsThemEmpty() {
        MainActivity main = home(null, 5);
        // education and pooja_types are given as empty objects rather than lists, which is the
        // case under test; expertise holds an empty list.
        ModelForHome.MemberBean.DataBean card = AppController.getInstance().getGson().fromJson("{\"pujaari_id\": \"9\", "
                + "\"name\": \"Pandit Hari Om\", \"address\": \"Ujjain\", \"current_rating\": \"4.0\", \"is_liked\": \"0\", "
                + "\"education\": {}, \"pooja_types\": {}, \"expertise\": {\"expertise\": []}}", ModelForHome.MemberBean.DataBean.class);
        // A fresh adapter over just this card is bound directly, with no list layout involved, so
        // its text views can be read at once.
        RecyclerView.Adapter adapter = new HomeListAdapter(main, Collections.singletonList(card), false);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(main), 0);
        adapter.bindViewHolder(holder, 0);
        // Both list texts come out empty while the address still binds.
        assertEquals("", text(holder.itemView, R.id.educationtxt));
        assertEquals("", text(holder.itemView, R.id.pujaritxt));
        assertEquals("Ujjain", text(holder.itemView, R.id.txtaddress));
    }

    @Test
    public void aNameSearchNarrowsTheList() throws Exception {
        MainActivity main = home(null, 5);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The search item exists only once the toolbar menu is built, which can come after the
        // list loads.
        await("the search item", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        // Expanding the item creates its SearchView.
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();

        RecyclerView.Adapter all = list(main).getAdapter();
        // Submitting a query replaces the adapter, so the wait compares instances before counting
        // rows; the lowercase query matches the four names containing that word in any case.
        search.setQuery("pandit", true);
        await("the search result", () -> list(main).getAdapter() != all && list(main).getAdapter().getItemCount() == 4);
        assertFalse(names(main).contains("Acharya Vinod Shastri"));

        // This query is applied to the full list, not to the last result: the previous result had
        // dropped this name, yet it is found now.
        search.setQuery("shastri", true);
        await("one pujaari", () -> list(main).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Acharya Vinod Shastri"), names(main));
        picture(main, "home-search");

        // A query matching no name leaves an empty adapter rather than the previous result.
        search.setQuery("nobody", true);
        await("an empty list", () -> list(main).getAdapter().getItemCount() == 0);
    }

    @Test
    public void theHeartLikesAndUnlikesThatPujaari() throws Exception {
        MainActivity main = home(null, 5);
        String member = memberId(login);
        View first = row(main, 0);
        // A pujaari not yet liked shows the unlike heart and hides the like heart.
        assertEquals(View.VISIBLE, first.findViewById(R.id.unlike).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.like).getVisibility());

        RecyclerView.Adapter before = list(main).getAdapter();
        // Tapping the heart sends the like and reloads the whole list with a new adapter, so the
        // checks read row views from the new list.
        first.findViewById(R.id.unlike).performClick();
        await("the reloaded list", () -> list(main).getAdapter() != before);
        View liked = row(main, 0);
        assertEquals(View.VISIBLE, liked.findViewById(R.id.like).getVisibility());
        assertEquals(View.GONE, liked.findViewById(R.id.unlike).getVisibility());
        await("the red heart", () -> ((ImageView) liked.findViewById(R.id.like)).getDrawable() != null);
        // Only the tapped pujaari changes: the second row still shows the unliked heart.
        assertEquals(View.VISIBLE, row(main, 1).findViewById(R.id.unlike).getVisibility());
        // The server's favourites for this member now hold exactly the first row's pujaari, id 1.
        List<ModelForHome.MemberBean.DataBean> favs = api().favourites(member).toBlocking().first().getMember().getData();
        assertEquals(1, favs.size());
        assertEquals("1", favs.get(0).getPujaari_id());
        picture(main, "home-liked");

        RecyclerView.Adapter likedList = list(main).getAdapter();
        // Tapping the red heart unlikes; after the reload the first row is back to unliked and the
        // favourites list is empty.
        liked.findViewById(R.id.like).performClick();
        await("the reloaded list", () -> list(main).getAdapter() != likedList);
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.unlike).getVisibility());
        assertTrue(api().favourites(member).toBlocking().first().getMember().getData().isEmpty());
    }

    @Test
    public void theBannerOpensItsDetailWhoseRowsShare() throws Exception {
        MainActivity main = home(null, 5);
        // The tap is made only once banner_data holds the banner, so the click has the banner's
        // data to open.
        await("the cached banner", () -> AppController.getInstance().getPreference().getString("banner_data", "").contains(AD));
        click(main, R.id.banner_image);
        Activity detail = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(detail) instanceof PujaDetailFragment);
        assertEquals(AD, text(detail, R.id.title));
        assertTrue(text(detail, R.id.pujadetail).startsWith("Lakshmi puja on Diwali evening"));
        ImageView image = detail.findViewById(R.id.image);
        await("the banner's image", () -> image.getDrawable() != null);
        picture(detail, "banner-detail");

        // Each share button starts a plain-text ACTION_SEND; getNextStartedActivity removes the
        // intent it returns, so each pass sees only the intent of its own button.
        for (int id : new int[]{R.id.facebook, R.id.whatsapp, R.id.gmail}) {
            click(detail, id);
            Intent[] share = new Intent[1];
            await("the share intent", () -> (share[0] = shadowOf(app()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_SEND, share[0].getAction());
            assertEquals("text/plain", share[0].getType());
        }
    }

    /** The drawer's slide moves as frames are drawn, which nothing does here: move it as a frame would. */
    private static boolean drawerOpen(DrawerLayout drawer) {
        // Called on each poll of await(), so the slide advances once per 10 ms step of the
        // looper's clock.
        drawer.computeScroll();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void backClosesTheDrawerThenWarnsThenFinishes() throws Exception {
        MainActivity main = home(null, 5);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's navigation button is one of its ImageButton children; clicking every
        // ImageButton child opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        await("the open drawer", () -> drawerOpen(drawer));
        picture(main, "home-drawer");

        // The first back press only closes the open drawer: no toast shows and the activity stays.
        main.onBackPressed();
        await("the closed drawer", () -> !drawerOpen(drawer));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // With the drawer closed, a back press first warns with a toast, and a second one finishes
        // the activity.
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
