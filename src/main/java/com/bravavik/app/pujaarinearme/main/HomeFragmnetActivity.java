package com.bravavik.app.pujaarinearme.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

/**
 * A screen that shows one fragment under a Toolbar titled for it, with an up arrow that closes
 * the screen. The fragment's options menu (its search box) goes on the Toolbar.
 */
public class HomeFragmnetActivity extends FragmentCallActivity {

    private static final String EXTRA_TITLE = "title";

    public static void instansiate(Fragment fragment, FragmentActivity activity, String tag, String title) {
        activity.startActivity(intent(fragment, activity, tag, HomeFragmnetActivity.class)
                .putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home_fragmnet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
