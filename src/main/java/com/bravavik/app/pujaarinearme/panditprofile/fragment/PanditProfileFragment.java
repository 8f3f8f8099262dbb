/*
 * Shows a pandit profile screen: it reads the id, name and photo from its arguments, shows a
 * progress dialog and asks ProfileAboutPersenterCompl for the profile. When panditProfilSuccess
 * receives a status of "true", it saves the whole response to shared preferences, fills the header
 * (name, tagline, rating, photos, like icon), hides social icons whose link is empty, and only
 * then attaches the three-tab pager. The About tab reads the saved JSON, so the save must come
 * before the pager is attached. Clicks either start a system intent (dial, links) or open another
 * screen through FragmentCallActivity with the same three arguments.
 */
package com.bravavik.app.pujaarinearme.panditprofile.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.meassage.MessageFragment;
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;
import com.bravavik.app.pujaarinearme.panditprofile.persenter.ProfileAboutPersenterCompl;
import com.bravavik.app.pujaarinearme.panditprofile.view.ProfileAboutView;
import com.bravavik.app.pujaarinearme.reviews.ReviewSubmmitFragment;
import com.bravavik.app.pujaarinearme.reviews.ReviewsFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;
import com.bravavik.app.pujaarinearme.wallpaper.WallPaperFragment;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PanditProfileFragment extends Fragment implements ProfileAboutView {

    private Unbinder unbinder;

    public static final String TAG = "PanditProfileFragment";
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.txname)
    TextView txname;
    @BindView(R.id.txtaddress)
    TextView txtaddress;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.txtlike)
    TextView txtlike;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.fb)
    ImageView fb;
    @BindView(R.id.ld)
    ImageView ld;
    @BindView(R.id.skype)
    ImageView skype;
    @BindView(R.id.twtr)
    ImageView twtr;
    @BindView(R.id.tw)
    ImageView tw;
    @BindView(R.id.my_frame)
    FrameLayout myFrame;
    @BindView(R.id.content_main)
    CoordinatorLayout contentMain;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.email)
    ImageView email;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.review)
    TextView review;
    @BindView(R.id.banner)
    ImageView banner;

    /**
     * Created in onCreateView but attached to the ViewPager only after a successful response, so
     * the tabs stay empty until the profile arrives.
     */
    private MyFragmentAdapter pagerAdapter;
    private String pujari_id;
    private ProfileAboutPersenterCompl profileAboutPersenterCompl;
    /**
     * Null until panditProfilSuccess stores the first data entry; the call and link click cases
     * read it.
     */
    private ModelForProfileAbout.MemberBean.DataBean dataBean;
    private String pujari_name;
    private String pujari_photo;
    private String member_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pandit_profile, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Without arguments the three fields stay null, and getPanditProfile receives a null id.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            pujari_id = bundle.getString("pujari_id", "");
            pujari_name = bundle.getString("pujari_name", "");
            pujari_photo = bundle.getString("pujari_photo", "");
        }


        pagerAdapter = new MyFragmentAdapter(getActivity().getSupportFragmentManager());

        profileAboutPersenterCompl = new ProfileAboutPersenterCompl(this);
        // onSetProgressBarVisibility shows the dialog whatever value is passed; both presenter
        // callbacks hide it again.
        profileAboutPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        profileAboutPersenterCompl.getPanditProfile(pujari_id);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the presenter work started by getPanditProfile in onCreateView.
        profileAboutPersenterCompl.unsubscribe();
    }

    @Override
    public void panditProfilServerError(String message) {
        AppController.getInstance().hideProgressDialog();

    }

    @Override
    public void panditProfilSuccess( ModelForProfileAbout modelForProfileAbout) {
        AppController.getInstance().hideProgressDialog();
        // The status is compared with "true" ignoring case. Any other value leaves the header and
        // the tabs unfilled, with the dialog already hidden.
        if (modelForProfileAbout.getStatus().equalsIgnoreCase("true")) {

            dataBean = modelForProfileAbout.getMember().getData().get(0);

            // commit() writes synchronously, so the JSON is in preferences before the pager below
            // creates PanditAboutFragment, which reads this key.
            AppController.getInstance().getPreferenceEditor().putString("pujari_profile",
                    AppController.getInstance().getGson().
                            toJson(modelForProfileAbout)).commit();

            txname.setText(dataBean.getName());
            txtaddress.setText(dataBean.getTagline());
            // current_rating feeds both the bar (parsed as a float) and the txtlike text as it is;
            // a non-numeric value throws NumberFormatException here.
            ratingbar.setRating(Float.parseFloat(dataBean.getCurrent_rating()));
            txtlike.setText(dataBean.getCurrent_rating());

            Picasso.get().load(dataBean.getPujaari_photo()).into(image);
            Picasso.get().load(dataBean.getCoverphoto()).fit().into(banner);

            // is_liked "0" shows un_fav and any other value shows menu_fav. From Lollipop on, the
            // themed getDrawable overload is used.
            if (dataBean.getIs_liked().equalsIgnoreCase("0")) {
                like.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.un_fav,
                        getActivity().getTheme()) : getResources().getDrawable(R.drawable.un_fav));
            } else {
                like.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.menu_fav,
                        getActivity().getTheme()) : getResources().getDrawable(R.drawable.menu_fav));
            }


            // Each social icon is shown only when its link is non-empty. The twtr icon is driven
            // by the insta link and the tw icon by the tw link, matching the cases in
            // onViewClicked.
            if (dataBean.getFb_link().equalsIgnoreCase("")) {
                fb.setVisibility(View.GONE);
            } else {
                fb.setVisibility(View.VISIBLE);
            }

            if (dataBean.getIn_link().equalsIgnoreCase("")) {
                ld.setVisibility(View.GONE);
            } else {
                ld.setVisibility(View.VISIBLE);
            }

            if (dataBean.getInsta_link().equalsIgnoreCase("")) {
                twtr.setVisibility(View.GONE);
            } else {
                twtr.setVisibility(View.VISIBLE);
            }

            if (dataBean.getTw_link().equalsIgnoreCase("")) {
                tw.setVisibility(View.GONE);
            } else {
                tw.setVisibility(View.VISIBLE);
            }

            viewpager.setAdapter(pagerAdapter);
            // setupWithViewPager creates one tab per page from getPageTitle, which setCustomFont
            // then walks.
            tabs.setupWithViewPager(viewpager);


            setCustomFont();
        }

    }

    /**
     * The tab strip is the TabLayout's first child, and each tab is a ViewGroup whose TextView
     * children get the Comfortaa font. It must run after setupWithViewPager, because the tabs do
     * not exist before. The font is loaded from assets again for each TextView.
     */
    public void setCustomFont() {
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(
                            Typeface.createFromAsset(getActivity().getAssets(), "fonts/Comfortaa_Regular.ttf"));
                }
            }
        }
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        AppController.getInstance().showProgressDialog(getActivity());
    }


    /**
     * Supplies the three profile pages: position 0 is About, 1 is Gallery (WallPaperFragment) and
     * 2 is Reviews. getCount returns 3, so the null returned for any other position is never
     * requested.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        // Number of Tabs
        private static final int NB_TABS = 3;

        /* Order of Tabs */
        private static final int TAB_1 = 0;
        private static final int TAB_2 = 1;
        private static final int TAB_3 = 2;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case TAB_1:
                    fragment = new PanditAboutFragment();
                    break;
                case TAB_2:
                    // The gallery page gets wallpaper_status false and this pandit's id.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("wallpaper_status", false);
                    bundle.putString("pujari_id", pujari_id);
                    WallPaperFragment wallPaperFragment = new WallPaperFragment();
                    wallPaperFragment.setArguments(bundle);
                    fragment = wallPaperFragment;
                    break;
                case TAB_3:
                    Bundle bundle1 = new Bundle();
                    // The reviews page gets only review_status false; no pandit id is passed to
                    // it.
                    bundle1.putBoolean("review_status", false);
                    ReviewsFragment reviewFragment = new ReviewsFragment();
                    reviewFragment.setArguments(bundle1);
                    fragment = reviewFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return NB_TABS;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same positions as getItem; any position outside 0 to 2 yields
            // null.
            return position == TAB_1 ? "About" :
                    position == TAB_2 ? "Gallery" :
                            position == TAB_3 ? "Reviews" : null;
        }


    }

    /**
     * The like and email cases are matched but do nothing.
     */
    @OnClick({R.id.backpress, R.id.like, R.id.review, R.id.call, R.id.email, R.id.message, R.id.fb, R.id.ld, R.id.twtr, R.id.tw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                getActivity().finish();
                break;
            case R.id.like:
                break;
            case R.id.call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. Any exception, including a null dataBean before the profile loads, is
                // caught and ignored.
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + dataBean.getMobile_no()));
                    getActivity().startActivity(callIntent);
                } catch (Exception e) {

                }
                break;
            case R.id.email:
                break;
            case R.id.message:
                // The message and review cases pass the same three arguments received in
                // onCreateView and differ only in the fragment and tag given to
                // FragmentCallActivity.instansiate.
                MessageFragment messageFragment = new MessageFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("pujari_id", pujari_id);
                bundle1.putString("pujari_name", pujari_name);
                bundle1.putString("pujari_photo", pujari_photo);
                messageFragment.setArguments(bundle1);
                FragmentCallActivity.instansiate(messageFragment, getActivity(), MessageFragment.TAG);
                break;
            case R.id.fb:
                openLink(dataBean.getFb_link());
                break;
            case R.id.ld:
                openLink(dataBean.getIn_link());
                break;
            case R.id.twtr:
                openLink(dataBean.getInsta_link());
                break;
            case R.id.tw:
                openLink(dataBean.getTw_link());
                break;
            case R.id.review:
                ReviewSubmmitFragment reviewSubmmitFragment = new ReviewSubmmitFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pujari_id", pujari_id);
                bundle.putString("pujari_name", pujari_name);
                bundle.putString("pujari_photo", pujari_photo);
                reviewSubmmitFragment.setArguments(bundle);
                FragmentCallActivity.instansiate(reviewSubmmitFragment, getActivity(), ReviewSubmmitFragment.TAG);
                break;
        }
    }

    /**
     * Used for all four social links. The string is parsed as given; a link that no app opens does
     * nothing.
     */
    private void openLink(String link) {
        // ACTION_VIEW lets the system choose an app by the link's scheme, for example a browser
        // for an https link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        try {
            getActivity().startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {

        }
    }
}
