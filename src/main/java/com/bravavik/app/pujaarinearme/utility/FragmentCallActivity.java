package com.bravavik.app.pujaarinearme.utility;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.bravavik.app.pujaarinearme.R;

/**
 * A screen that shows one fragment, with no toolbar: those fragments draw their own back arrow.
 */
public class FragmentCallActivity extends AppCompatActivity {

    private static final String EXTRA_FRAGMENT = "fragment_class";
    private static final String EXTRA_ARGUMENTS = "fragment_arguments";
    private static final String EXTRA_TAG = "fragment_tag";

    /**
     * Opens a new screen showing the fragment, with the arguments it was given.
     */
    public static void instansiate(Fragment fragment, FragmentActivity activity, String tag) {
        activity.startActivity(intent(fragment, activity, tag, FragmentCallActivity.class));
    }

    protected static Intent intent(Fragment fragment, FragmentActivity activity, String tag, Class<?> screen) {
        return new Intent(activity, screen)
                .putExtra(EXTRA_FRAGMENT, fragment.getClass().getName())
                .putExtra(EXTRA_ARGUMENTS, fragment.getArguments())
                .putExtra(EXTRA_TAG, tag);
    }

    /**
     * The screen's layout, holding R.id.fragment_container.
     */
    protected int getLayout() {
        return R.layout.activity_fragment_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Fragment fragment = Fragment.instantiate(this, intent.getStringExtra(EXTRA_FRAGMENT),
                    intent.getBundleExtra(EXTRA_ARGUMENTS));
            FragmentManagerUtil.replaceFragment(getSupportFragmentManager(), R.id.fragment_container, fragment,
                    false, intent.getStringExtra(EXTRA_TAG));
        }
    }
}
