/*
 * Drives Robolectric from MainActivity's home cards into the panchaang calendar, the chalisa list
 * and reader, the downloads page and a pujaari profile's Gallery page. Each test checks what the
 * screen lists against the shipped asset, the local chalisa table or the server's answers. The
 * helpers build on one another: home stores a member and a location before launching, and the
 * tests and gallery start from the activity it returns. rows reads list texts by binding fresh
 * holders, so it does not depend on what is drawn. Loads are asynchronous, so each check waits
 * with await before it asserts.
 */
package com.bravavik.app.pujaarinearme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.bhjanandaarti.play.PlayBhajanAartiFragment;
import com.bravavik.app.pujaarinearme.bhjanandaarti.read.AartiReadFragment;
import com.bravavik.app.pujaarinearme.calander.CalanderFragment;
import com.bravavik.app.pujaarinearme.calander.model.ModelForPachang;
import com.bravavik.app.pujaarinearme.main.HomeFragmnetActivity;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;
import com.bravavik.app.pujaarinearme.wallpaper.WallPaperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From MainActivity's home: panchaang and chalisa (the app's own database), downloads
 * and a pujaari's Gallery tab.
 */
public class LocalContentTest extends AppTestBase {

    /** MainActivity of a new member, its home list near the location loaded. */
    private static MainActivity home(String location) {
        // The member and the location are committed synchronously before MainActivity starts, so
        // the first home request already sees them.
        loggedIn("Local Member");
        AppController.getInstance().getPreferenceEditor().putString("location_code", location).commit();
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.recylerview);
        // The wait ends only when exactly five items are listed. A home list with any other count
        // makes the wait fail instead of returning early.
        await("the home list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        return main;
    }

    /** Each row's texts in these views, from the adapter's own holders. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // Every position is bound to a newly created holder of view type 0, so this expects a
        // single row layout. It reads positions the RecyclerView has not laid out yet.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // A space goes only between texts, not before the first, in the order of the ids.
                // For example, date, day and title give "14 Sunday Makar Sankranti". A
                // non-TextView id throws on the cast.
                row.append(row.length() == 0 ? "" : " ").append(((TextView) holder.itemView.findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static void search(Activity screen, String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The search item is awaited because the toolbar menu can be filled after the activity
        // starts. The action view is expanded before the query is set. Because setQuery does not
        // submit, later assertions depend on the screen reacting to the typed text alone.
        await("the search box", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }

    /** Presses a button, letting its click debouncer re-arm between presses. */
    private static void press(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            click(screen, id);
            // Idling runs the main-thread work queued by the click before the next press.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** "dd Weekday Title" of the shipped panchaang rows of a 2018 month. */
    private static List<String> month(int month) throws Exception {
        // Expected rows come straight from panchaang.json through the app's own Gson, independent
        // of the screen.
        ModelForPachang data = AppController.getInstance().getGson().fromJson(
                new InputStreamReader(app().getAssets().open("panchaang.json"), "UTF-8"), ModelForPachang.class);
        List<String> rows = new ArrayList<>();
        for (ModelForPachang.PanchaangDataBean row : data.getPanchaang_data()) {
            // Dates are split as day/month/year. For example, "14/01/2018" becomes 2018-01-14, a
            // Sunday. The day part d[0] is kept as written, so any leading zero stays in the row
            // text.
            String[] d = row.getDate().split("/");
            LocalDate date = LocalDate.of(Integer.parseInt(d[2]), Integer.parseInt(d[1]), Integer.parseInt(d[0]));
            // Only the month is compared, not the year, so rows are in asset order for that month.
            if (date.getMonthValue() == month) {
                rows.add(d[0] + " " + date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + row.getTitle());
            }
        }
        return rows;
    }

    private static List<String> days(Activity screen) {
        return rows(screen.findViewById(R.id.caldatarecyclerview), R.id.txtdate, R.id.txtday, R.id.texttitle);
    }

    private static void showsMonth(Activity screen, String name, int month) throws Exception {
        // The header must name the month, the list must equal the asset's rows for it, and the
        // not-found view must stay hidden.
        assertEquals(name, text(screen, R.id.month));
        assertEquals(month(month), days(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.notfound).getVisibility());
    }

    @Test
    public void panchaangOpensOnThisMonthStepsWithinTheYearAndSearchesTitles() throws Exception {
        click(home(""), R.id.laypachang);
        HomeFragmnetActivity screen = awaitStarted(HomeFragmnetActivity.class);
        assertTrue(shown(screen) instanceof CalanderFragment);
        // Calendar.MONTH counts from zero while java.time.Month counts from one. For example,
        // March gives 2 + 1 = 3.
        int now = Calendar.getInstance().get(Calendar.MONTH) + 1;
        showsMonth(screen, java.time.Month.of(now).getDisplayName(TextStyle.FULL, Locale.ENGLISH), now);
        snap(screen, "panchaang");

        // Twelve presses back end on January from any starting month, so the expected January
        // means the screen must stop at the year's first month rather than wrap.
        press(screen, R.id.previous, 12);
        showsMonth(screen, "January", 1);
        // An upper-case query must still match "Makar Sankranti", and an empty query must bring
        // back the whole month.
        search(screen, "SANKRANTI");
        assertEquals(Arrays.asList("14 Sunday Makar Sankranti"), days(screen));
        search(screen, "");
        assertEquals(month(1), days(screen));

        press(screen, R.id.next, 1);
        showsMonth(screen, "February", 2);
        // From February, twelve presses forward must stop on December.
        press(screen, R.id.next, 12);
        showsMonth(screen, "December", 12);
    }

    @Test
    public void withAnEmptyChalisaTableASearchSaysNoneIsFound() {
        MainActivity main = home("");
        // The delete runs after home is up but before the aarti screen opens. With no where clause
        // it empties the table that screen reads.
        AppController.getInstance().dbHelper(app()).delete("chalisa", null, null);
        click(main, R.id.layaarti);
        HomeFragmnetActivity screen = awaitStarted(HomeFragmnetActivity.class);
        search(screen, "shiv");
        // With nothing found, the not-found view shows and the list layout is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notfound).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay).getVisibility());
    }

    /** Taps a chalisa, checks its text, goes back and resumes the list. */
    private static void read(View row, String name, ActivityController<HomeFragmnetActivity> list) {
        // After the reader finishes, the list's controller is stepped through pause, stop,
        // restart, start and resume, as on a return to the front. This lets the list refresh its
        // recent strip before the caller checks it.
        row.performClick();
        Activity reader = awaitStarted(FragmentCallActivity.class);
        assertTrue(shown(reader) instanceof AartiReadFragment);
        assertEquals(name, text(reader, R.id.title));
        assertEquals("Shri " + name, text(reader, R.id.txtName));
        // The reader's text must open with the "Shri " name line followed by a newline.
        assertTrue(text(reader, R.id.txtdis).startsWith("Shri " + name + "\n"));
        click(reader, R.id.backpress);
        assertTrue(reader.isFinishing());
        list.pause().stop().restart().start().resume();
    }

    @Test
    public void chalisaListsEveryRowAReadOneLeadsTheRecentStripAndSearchNarrows() throws Exception {
        click(home(""), R.id.layaarti);
        Intent[] started = new Intent[1];
        await("the aarti screen", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // The activity is built here from the started intent, rather than awaited, so the test
        // holds the ActivityController that read needs to step its lifecycle.
        ActivityController<HomeFragmnetActivity> controller = Robolectric.buildActivity(HomeFragmnetActivity.class, started[0]).setup().visible();
        HomeFragmnetActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recyclerview), recent = screen.findViewById(R.id.recyclerviewRecentview);
        // Position 1 must have a holder because it is clicked first.
        await("the chalisa list", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Arrays.asList("Hanuman Chalisa", "Shiv Chalisa", "Durga Chalisa", "Ganesh Chalisa"), rows(list, R.id.txtChalisaName));
        // The recent strip stays hidden until something has been read.
        assertEquals(View.GONE, screen.findViewById(R.id.recent).getVisibility());

        read(list.findViewHolderForAdapterPosition(1).itemView, "Shiv Chalisa", controller);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recent).getVisibility());
        assertEquals(Arrays.asList("Shiv Chalisa"), rows(recent, R.id.txtChalisaName));
        // Stepping the lifecycle can rebind the list, so holders are awaited again before each
        // tap.
        await("the list again", () -> list.findViewHolderForAdapterPosition(0) != null);
        read(list.findViewHolderForAdapterPosition(0).itemView, "Hanuman Chalisa", controller);
        assertEquals(Arrays.asList("Hanuman Chalisa", "Shiv Chalisa"), rows(recent, R.id.txtChalisaName));
        await("the recent strip", () -> recent.findViewHolderForAdapterPosition(1) != null);
        // The recent strip orders by latest read without duplicates. Shiv gives [Shiv], then
        // Hanuman gives [Hanuman, Shiv], and tapping Shiv at position 1 again gives [Shiv,
        // Hanuman].
        read(recent.findViewHolderForAdapterPosition(1).itemView, "Shiv Chalisa", controller);
        assertEquals(Arrays.asList("Shiv Chalisa", "Hanuman Chalisa"), rows(recent, R.id.txtChalisaName));
        await("both lists drawn", () -> recent.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(0) != null);
        snap(screen, "chalisa");

        search(screen, "DURGA");
        // The search narrows the main list only, here to the one Durga row.
        assertEquals(Arrays.asList("Durga Chalisa"), rows(list, R.id.txtChalisaName));

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Index 1 of the child fragments is expected to be the second tab's page once that tab is
        // selected.
        Fragment play = shown(screen).getChildFragmentManager().getFragments().get(1);
        assertTrue(play instanceof PlayBhajanAartiFragment && play.getView().isShown());
        assertEquals(app().getString(R.string.bhajan_aarti_empty), ((TextView) ((ViewGroup) play.getView()).getChildAt(0)).getText().toString());
    }

    private static void showsPictures(View page, int count) {
        RecyclerView pictures = page.findViewById(R.id.recyclerview);
        // Both the exact count and a loaded drawable on the first image are awaited, because
        // pictures arrive asynchronously.
        await(count + " pictures", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == count);
        await("the first picture", () -> pictures.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image)).getDrawable() != null);
        assertEquals(View.GONE, page.findViewById(R.id.notfound).getVisibility());
    }

    @Test
    public void downloadsListTheMembersWallpapers() throws Exception {
        click(home(""), R.id.layWallpaper);
        HomeFragmnetActivity screen = awaitStarted(HomeFragmnetActivity.class);
        assertTrue(shown(screen) instanceof WallPaperFragment);
        // The member's downloads page is expected to hold four pictures.
        showsPictures(shown(screen).getView(), 4);
        snap(screen, "downloads");
    }

    /** Opens a home card's profile on its Gallery page. */
    private static View gallery(MainActivity main, int card) {
        RecyclerView cards = main.findViewById(R.id.recylerview);
        await("card " + card, () -> cards.findViewHolderForAdapterPosition(card) != null);
        // The click goes to the card's layout child, which is the view that opens the profile.
        cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.layout).performClick();
        FragmentCallActivity profile = awaitStarted(FragmentCallActivity.class);
        ViewPager pager = profile.findViewById(R.id.viewpager);
        await("the profile's pages", () -> pager.getAdapter() != null);
        assertEquals("Gallery", pager.getAdapter().getPageTitle(1));
        // Passing false switches pages without a smooth scroll, so page 1 exists by the next line.
        pager.setCurrentItem(1, false);
        // FragmentPagerAdapter's tag for page 1.
        Fragment page = profile.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        assertTrue(page instanceof WallPaperFragment);
        return page.getView();
    }

    @Test
    public void aPujaarisGalleryTabShowsHisPicturesOrTheNotFoundText() throws Exception {
        // Near Kolkata: pujaari 5 (no gallery), then pujaari 1 (two pictures).
        MainActivity main = home("(22.5726,88.3639)");
        View none = gallery(main, 0);
        // getGlobalVisibleRect returns true only when part of the view is actually on screen. A
        // visibility flag alone would not prove that.
        await("the not-found text on screen", () -> none.findViewById(R.id.notfound).getGlobalVisibleRect(new Rect()));
        assertEquals(View.GONE, none.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(app().getString(R.string.wallpaper_not_found), ((TextView) none.findViewById(R.id.notfound)).getText().toString());

        // The second card's Gallery must hold exactly two pictures and no not-found text.
        showsPictures(gallery(main, 1), 2);
    }
}
