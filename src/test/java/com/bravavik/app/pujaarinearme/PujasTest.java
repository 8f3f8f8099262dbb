/*
 * These tests drive the app's "Type of Pooja" screen, the pujaari lists it opens, and the
 * favourites screens, and compare what they show with answers fetched directly through api(). The
 * first test checks the types list, its search filter, and the pujaari and detail buttons when no
 * location is stored. The second checks the order when a location is stored. The third checks that
 * favourites reached from the bottom bar and from the drawer match one server list. The private
 * helpers hold no state. openTypes, loadedNames and unlikeAndReload wait on a newly set adapter
 * before reading a list, and every read of a row goes through row, which forces a layout first.
 */
package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.fav.FavouriteFragment;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.HomeFragmnetActivity;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.pujas.PujasFragment;
import com.bravavik.app.pujaarinearme.pujas.detail.PujaDetailFragment;
import com.bravavik.app.pujaarinearme.pujas.model.ModelForPuja;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The types of pooja with their pujaaris and details, and the favourites.
 */
public class PujasTest extends AppTestBase {

    @Test
    public void poojaTypesListTheServersCountsSearchOpenPujaarisAndDetailWithNoStoredLocation() throws Exception {
        // The member has no stored location, which is why the server's list below is fetched with
        // 0.0, 0.0 as the coordinates to compare against.
        ModelForLogin me = loggedIn("Meera Nair"); // never set a location
        Activity pujas = openTypes();
        RecyclerView list = pujas.findViewById(R.id.recyclerview);
        // The expected rows come from the API itself, so the checks hold for whatever data the
        // server has, as long as the screen keeps the same order and counts.
        List<ModelForPuja.MemberBean.DataBean> server = api().typeOfPujaList("0.0", "0.0", memberId(me)).toBlocking().first().getMember().getData();
        assertEquals(server.size(), list.getAdapter().getItemCount());
        // Rows are compared position by position, so the screen must keep the server's order.
        for (int i = 0; i < server.size(); i++) {
            assertEquals(server.get(i).getName(), text(row(list, i), R.id.txtname));
            assertEquals(server.get(i).getNo_of_pandits(), text(row(list, i), R.id.txttotalpujari));
        }

        MenuItem search = ((Toolbar) pujas.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search action is expanded so the box is open before any query is typed. setQuery
        // with false changes the text without submitting it.
        search.expandActionView();
        SearchView box = (SearchView) search.getActionView();
        box.setQuery("PUJA", false);
        // Upper-case "PUJA" matching two names shows that the filter ignores case and matches
        // within a name. The expected list also fixes the filtered order.
        assertEquals(Arrays.asList("Ganesh Puja", "Lakshmi Puja"), texts(list, R.id.txtname));
        // The snapshot waits until the box has a width and both rows have a picture, so a
        // half-drawn screen is not captured.
        await("the search box and pictures drawn", () -> box.getWidth() > 0
                && ((ImageView) row(list, 0).findViewById(R.id.image)).getDrawable() != null
                && ((ImageView) row(list, 1).findViewById(R.id.image)).getDrawable() != null);
        snap(pujas, "pujas-types-search");
        // A query that matches nothing empties the list, and clearing the query brings back every
        // server row, so filtering never drops items for good.
        box.setQuery("none such", false);
        assertEquals(0, list.getAdapter().getItemCount());
        box.setQuery("", false);
        assertEquals(server.size(), list.getAdapter().getItemCount());
        // This leaves exactly one row, so row 0 is that type for both the pujaari tap and the
        // detail tap below.
        box.setQuery("ganesh", false);
        assertEquals(Collections.singletonList("Ganesh Puja"), texts(list, R.id.txtname));

        // The pujaari button of a type opens that type's pujaaris. With no location, the names are
        // expected in this fixed order.
        row(list, 0).findViewById(R.id.viewPujari).performClick();
        Activity pujaaris = awaitStarted(HomeFragmnetActivity.class);
        assertEquals(Arrays.asList("Acharya Vinod Shastri", "Pandit Suresh Joshi", "Pandit Subrata Bhattacharya"),
                loadedNames(pujaaris));

        row(list, 0).findViewById(R.id.knowmore).performClick();
        Activity detail = awaitStarted(FragmentCallActivity.class);
        // The detail opens in a FragmentCallActivity rather than in the activity that hosts the
        // lists.
        assertTrue(shown(detail) instanceof PujaDetailFragment);
        assertEquals("Ganesh Puja", text(detail, R.id.title));
        // The description is found by name in the API list, not by position, because the list on
        // screen is filtered.
        assertEquals(server.stream().filter(p -> p.getName().equals("Ganesh Puja")).findFirst().get().getPuja_desc(),
                text(detail, R.id.pujadetail));
    }

    @Test
    public void aStoredLocationListsTheTypesPujaarisNearestFirst() {
        loggedIn("Kiran Rao");
        // A location code and name are stored before the screen opens, so the lists that follow
        // are expected nearest-first from these coordinates.
        AppController.getInstance().getPreferenceEditor().putString("location_code", "(12.9716,77.5946)")
                .putString("location_name", "Bengaluru").commit();
        RecyclerView list = openTypes().findViewById(R.id.recyclerview);
        // Index 3 depends on the order in which the server returns the types.
        assertEquals("Vivah Sanskar", text(row(list, 3), R.id.txtname));
        row(list, 3).findViewById(R.id.viewPujari).performClick();
        // The same pujaari button as in the first test now gives a different set and order,
        // because of the stored location.
        assertEquals(Arrays.asList("Pandit Venkatesh Iyer", "Acharya Vinod Shastri"),
                loadedNames(awaitStarted(HomeFragmnetActivity.class)));
    }

    @Test
    public void favouritesFromTheBottomBarAndTheDrawerListExactlyThoseLikedAndUnlikingRemoves() throws Exception {
        ModelForLogin me = loggedIn("Lata Desai");
        // One favourite is added through the API before the app opens, so tapping the first home
        // row makes two.
        api().fav("3", memberId(me)).toBlocking().first();
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView home = main.findViewById(R.id.recylerview);
        // An adapter being set is taken as the sign that the home list has loaded.
        await("the home list", () -> home.getAdapter() != null);
        assertEquals("Pandit Ramesh Sharma", text(row(home, 0), R.id.txname));
        // Tapping the view named unlike adds this pujaari. The test then waits on the server's
        // count, not on the UI, before opening the favourites.
        row(home, 0).findViewById(R.id.unlike).performClick();
        await("the like to reach the server",
                () -> api().favourites(memberId(me)).toBlocking().first().getMember().getData().size() == 2);

        // The bottom bar's favourites button opens a FavouriteFragment in HomeFragmnetActivity.
        click(main, R.id.navigation_fav);
        Activity fav = awaitStarted(HomeFragmnetActivity.class);
        assertEquals(Arrays.asList("Pandit Ramesh Sharma", "Pandit Suresh Joshi"), loadedNames(fav));
        snap(fav, "pujas-favourites");
        // Removing the second favourite here changes what the drawer's wishlist must show next,
        // since both screens read one server list.
        unlikeAndReload(fav, 1);
        assertEquals(Collections.singletonList("Pandit Ramesh Sharma"), texts(fav.findViewById(R.id.recylerview), R.id.txname));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.wishlist, 0);
        // The drawer's wishlist item opens the same kind of screen as the bottom bar button.
        Activity wishlist = awaitStarted(HomeFragmnetActivity.class);
        assertEquals(Collections.singletonList("Pandit Ramesh Sharma"), loadedNames(wishlist));
        unlikeAndReload(wishlist, 0);
        // Once the last favourite is gone, the list is hidden and the not-found text is shown in
        // its place.
        assertEquals(View.VISIBLE, wishlist.findViewById(R.id.notfound).getVisibility());
        assertEquals(View.GONE, wishlist.findViewById(R.id.recylerview).getVisibility());
        assertEquals("No pujaari found", text(wishlist, R.id.notfound));
    }

    /** MainActivity with the stored login, "Type of Pooja" tapped, its list loaded. */
    private static Activity openTypes() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.laypuja);
        Activity pujas = awaitStarted(HomeFragmnetActivity.class);
        // The types list is a PujasFragment in HomeFragmnetActivity, the same activity that hosts
        // FavouriteFragment for the pujaari lists.
        assertTrue(shown(pujas) instanceof PujasFragment);
        await("the pooja types", () -> ((RecyclerView) pujas.findViewById(R.id.recyclerview)).getAdapter() != null);
        return pujas;
    }

    /** The pujaari names a FavouriteFragment screen shows once its list has loaded. */
    private static List<String> loadedNames(Activity screen) {
        assertTrue(shown(screen) instanceof FavouriteFragment);
        RecyclerView list = screen.findViewById(R.id.recylerview);
        // The adapter is set only once the data has arrived, so waiting on it keeps the names from
        // being read from an empty list.
        await("the pujaaris", () -> list.getAdapter() != null);
        return texts(list, R.id.txname);
    }

    /** Taps the red heart of a favourites row and waits for the list to reload. */
    private static void unlikeAndReload(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recylerview);
        // The old adapter is kept so it can be compared by identity. The reload counts as done
        // when a new adapter is set, or when the list is hidden after becoming empty.
        RecyclerView.Adapter before = list.getAdapter();
        row(list, position).findViewById(R.id.like).performClick();
        await("the reload", () -> list.getAdapter() != before || list.getVisibility() == View.GONE);
    }

    /** The row at this position as the list shows it. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only asks for a layout. The explicit measure and layout at the list's current
        // size create the view holder now; without them findViewHolderForAdapterPosition could
        // return null for a row not yet laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Each item goes through row, so rows below the visible area are scrolled in before their
        // text is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }
}
