/*
 * Runs the main screen: a toolbar with a drawer toggle, a side navigation drawer, a bottom
 * navigation bar, and a content container that starts with the home fragment. onCreate binds the
 * views with ButterKnife and wires both navigation listeners. It also fills the drawer header and
 * the location label from values stored in the app preferences. Apart from the bottom home item,
 * which replaces the fragment inside content_main, each menu choice opens its fragment in another
 * activity through FragmentCallActivity or HomeFragmnetActivity. The back key first closes an open
 * drawer, then needs two presses to leave, and the count is reset on each resume.
 */
package com.bravavik.app.pujaarinearme.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.fav.FavouriteFragment;
import com.bravavik.app.pujaarinearme.location.NearByFragment;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.fragments.HomeFragment;
import com.bravavik.app.pujaarinearme.profile.ProfileFragment;
import com.bravavik.app.pujaarinearme.profile.fragment.ResetPasswordFragment;
import com.bravavik.app.pujaarinearme.reviews.ReviewsFragment;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.support.SupportFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;
import com.bravavik.app.pujaarinearme.utility.FragmentManagerUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.location)
    TextView location;
   @BindView(R.id.content_main)
   RelativeLayout contentMain;
    private TextView name;
    private ActionBarDrawerToggle toggle;
    /**
     * Set by the first back press that finds the drawer closed; a second press while it is true
     * lets the activity finish. Cleared in onResume.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Handler for the bottom bar. Returning true marks the tapped item as selected; an unmatched
     * id returns false, so the selection stays where it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    FragmentManagerUtil.replaceFragment(getSupportFragmentManager(), R.id.content_main, new HomeFragment(), false, HomeFragment.TAG);
                    return true;

                case R.id.navigation_fav:
                    FavouriteFragment fav = new FavouriteFragment();
                    Bundle bundle = new Bundle();
                    // The drawer's wishlist item uses the same "fabourite_status" flag and title,
                    // so both entry points open the favourites list the same way.
                    bundle.putBoolean("fabourite_status", true);
                    fav.setArguments(bundle);
                    HomeFragmnetActivity.instansiate(fav,MainActivity.this,FavouriteFragment.TAG,"Favourites");
                    return true;
                case R.id.navigation_profile:
                    // Same call as the drawer's profile item.
                    FragmentCallActivity.instansiate(new ProfileFragment(), MainActivity.this, ResetPasswordFragment.TAG);
                    return true;
            }
            return false;
        }
    };

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Clears the title so the toolbar shows no title text beside the drawer icon.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The toggle ties the drawer's open and close state to the toolbar's navigation button.
        // syncState after adding the listener makes the icon match the drawer's current state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        // Same as above, for the bottom bar's icons.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Replaces the default indicator so the toolbar's left button shows the navigation_icon
        // drawable.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.navigation_icon);
        // Parses the stored login response back into ModelForLogin with the app's Gson. The drawer
        // header then shows the full name from the first applicant data entry, so this screen
        // expects a login response to have been saved first.
        String login_Response = AppController.getInstance().getPreference().getString("login_json_data", "");
        ModelForLogin login = AppController.getInstance().getGson().fromJson(login_Response, ModelForLogin.class);
        // getHeaderView(0) is the drawer's first header view, which holds the username TextView.
        name = navigationView.getHeaderView(0).findViewById(R.id.username);
        name.setText(login.getApplicant().getData().get(0).getFullname());
        String locationName = AppController.getInstance().getPreference().getString("location_name","");
        // When no location name is stored, the label keeps its layout text.
        if (!locationName.equals("")){
            location.setText(""+locationName);
        }

        // Loads the home fragment on every onCreate, including a re-creation from saved state.
        FragmentManagerUtil.replaceFragment(getSupportFragmentManager(), R.id.content_main, new HomeFragment(), false, HomeFragment.TAG);
    }


     @Override
    protected void onResume() {
        super.onResume();
        // Because of this reset, leaving the screen and coming back starts the two-press count
        // over.
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press and leaves the exit flag unchanged.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Handler for the drawer menu. Each branch starts another screen, the drawer is closed
     * afterwards whatever was picked, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();
        if (id == R.id.profile) {
            FragmentCallActivity.instansiate(new ProfileFragment(), this, ResetPasswordFragment.TAG);
        } else if (id == R.id.wishlist) {
            FavouriteFragment fav = new FavouriteFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fabourite_status", true);
            fav.setArguments(bundle);
            HomeFragmnetActivity.instansiate(fav,MainActivity.this,FavouriteFragment.TAG,"Favourites");
        } else if (id == R.id.review) {
            ReviewsFragment reviewsFragment = new ReviewsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("review_status", true);
            reviewsFragment.setArguments(bundle);
            HomeFragmnetActivity.instansiate(reviewsFragment,MainActivity.this,ReviewsFragment.TAG,"My Reviews");
        } else if (id == R.id.support) {
            FragmentCallActivity.instansiate(new SupportFragment(), this, SupportFragment.TAG);
        } else if (id == R.id.logout) {
            // Blanks the stored login JSON and writes login_status, each with a synchronous
            // commit. It then opens SignUpActivity and finishes this activity, so back does not
            // return here.
            AppController.getInstance().getPreferenceEditor().putString("login_json_data", "").commit();
            AppController.getInstance().getPreferenceEditor().putBoolean("login_status",true).commit();
            startActivity(new Intent(MainActivity.this, SignUpActivity.class));
            finish();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * ButterKnife routes clicks on the location label here, which opens NearByFragment in
     * FragmentCallActivity.
     */
    @OnClick({R.id.location})
    public void onViewClicked() {
        FragmentCallActivity.instansiate(new NearByFragment(), this, NearByFragment.TAG);
    }
}
