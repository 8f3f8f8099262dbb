/*
 * Runs the home screen. When the view is created it reads the saved location and the logged-in
 * member from shared preferences, then asks HomePersenterCompl for the nearby pujaari list and the
 * banner. The presenter answers through the HomeView callbacks below: they hide the progress
 * dialog, fill the RecyclerView, load the banner image, or show an error dialog. Favourite toggles
 * come from HomeListAdapter's static listener and go to the presenter's fav or unfav call; after a
 * successful toggle, both the list and the banner are fetched again. onDestroyView releases the
 * view bindings and the presenter's pending requests.
 */
package com.bravavik.app.pujaarinearme.main.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.bhjanandaarti.BhajanAndAartiFragment;
import com.bravavik.app.pujaarinearme.calander.CalanderFragment;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.HomeFragmnetActivity;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.main.adapter.HomeListAdapter;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForBanner;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;
import com.bravavik.app.pujaarinearme.main.fragments.persenter.HomePersenterCompl;
import com.bravavik.app.pujaarinearme.main.fragments.view.HomeView;
import com.bravavik.app.pujaarinearme.pujas.PujasFragment;
import com.bravavik.app.pujaarinearme.pujas.detail.PujaDetailFragment;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;
import com.bravavik.app.pujaarinearme.wallpaper.WallPaperFragment;

import java.util.List;

public class HomeFragment extends Fragment implements HomeView {
    public static final String TAG = "HomeFragment";

    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.laypuja)
    LinearLayout laypuja;
    @BindView(R.id.laypachang)
    LinearLayout laypachang;
    @BindView(R.id.layaarti)
    LinearLayout layaarti;
    @BindView(R.id.layWallpaper)
    LinearLayout layWallpaper;
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.content_main)
    CoordinatorLayout contentMain;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    private  HomeListAdapter homeAdapter;
    private HomePersenterCompl homePersenterCompl;
    private   String member_id;
    /**
     * Start as "0.0" and keep that value when no location has been saved, so requests are still
     * sent with these coordinates.
     */
    private  String sLat = "0.0", sLng = "0.0";
    private SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * Holds the title of the first banner ad. It is set in bannerSuccess.
     */
    private   String title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG,"onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG,"onDetach");
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F1F1F1")));
        // Without this flag Android does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);
        setupOptionMenu(menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true only when the search item has no SearchView action view, and false otherwise,
     * including when the item is missing. The caller discards this value.
     */
    private boolean setupOptionMenu(Menu menu) {
        searchMenuItem = menu.findItem(R.id.action_search);
        if (searchMenuItem != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            if (searchView == null)
                return true;
            // Only submitting a query starts a search. Typing reports the change as handled but
            // does nothing.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.e("this", "query data :::" + query);
                    submitQuerry(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return true;
                }
            });
            searchView.setQueryHint(getString(R.string.action_search_category));
            // Reaches the SearchView's inner text field through the support library's own id so
            // its hint and text colours and size can be set.
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setHintTextColor(getContext().getResources().getColor(R.color.black));
            searchAutoComplete.setTextColor(getContext().getResources().getColor(R.color.black));
            searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // Attaches the host activity's searchable configuration to this SearchView.
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        return false;
    }

    private void submitQuerry(String query) {
        // The name search uses the same coordinates and member id as the initial list, so its
        // results are limited to the same location.
        homePersenterCompl.fetchpujaaribyname(sLat, sLng, member_id, query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // stored location has the form "(lat,lng)"
        String location_latlng = AppController.getInstance().getPreference().getString("location_code", "");
        // Example: "(28.6,77.2)" splits into "(28.6" and "77.2)". Removing the brackets gives sLat
        // "28.6" and sLng "77.2".
        if(!location_latlng.equals("")){
            String latlng [] = location_latlng.split(",");
            sLat = latlng[0].replace("(","");
            sLng = latlng[1].replace(")","");
        }
        String login_json = AppController.getInstance().getPreference().getString("login_json_data", "");
        // Needs a saved login. The member id comes from the first entry of the applicant data
        // list.
        ModelForLogin login = AppController.getInstance().getGson().fromJson(login_json, ModelForLogin.class);
        member_id = login.getApplicant().getData().get(0).getMember_id();
        homePersenterCompl = new HomePersenterCompl(this);
        // Shows the progress dialog once, and both the list request and the banner request follow
        // it.
        homePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        homePersenterCompl.fetchpujaari(sLat, sLng, member_id);
        homePersenterCompl.getBanner();
        // The listener is static on the adapter class, so each new view of this fragment replaces
        // the one set before it.
        HomeListAdapter.setOnUpdateListener(new HomeListAdapter.OnUpdateListener() {
            @Override
            public void onUpdate(boolean favStatus, String pujaari_id) {
                callFavAPI(favStatus, pujaari_id, member_id);
            }
        });
        return view;
    }


    //calls the fav or unfav api
    private void callFavAPI(boolean status, String pujaari_id, String member_id) {
        // true sends a favourite request and false sends an unfavourite request. Either result
        // comes back through favSuccess or unfavSuccess.
        if (status) {
            homePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            homePersenterCompl.fav(pujaari_id, member_id);
        } else {
            homePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            homePersenterCompl.unfav(pujaari_id, member_id);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound fields and click listeners are cleared
        // here, and the answers of requests still running are dropped.
        unbinder.unbind();
        // Answers that arrive after this point are dropped, so the callbacks do not touch bound
        // fields that have already been set to null.
        homePersenterCompl.unsubscribe();
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The progress dialog is shown whatever visibility value is passed.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void pujariServerError(String error) {
        AppController.getInstance().hideProgressDialog();
        // The server's error text is shown in a dialog on the host activity.
        DialogUtils.showDialog(getActivity(),error).show();
    }

    @Override
    public void pujariListSuccess(ModelForHome modelForHome) {
        AppController.getInstance().hideProgressDialog();
        // The status arrives as a string and is compared with "true" ignoring case. Any other
        // value leaves the current list untouched.
        if (modelForHome.getStatus().equalsIgnoreCase("true")) {
            List<ModelForHome.MemberBean.DataBean> dataBeanArrayList = modelForHome.getMember().getData();
            // A new adapter and layout manager are built on each success. A refetch after a
            // favourite toggle therefore replaces the whole list with fresh server data.
            homeAdapter = new HomeListAdapter(getActivity(), dataBeanArrayList, false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(homeAdapter);
        }



    }

    @Override
    public void bannerSuccess(ModelForBanner modelForBanner) {
        AppController.getInstance().hideProgressDialog();
        if (modelForBanner.getStatus().equalsIgnoreCase("true")) {
            // Only the first ad entry is used for the title and the image.
            title = modelForBanner.getAd().getData().get(0).getTitle();
            // Stores the full banner response as JSON under "banner_data". commit writes
            // synchronously on the calling thread.
            AppController.getInstance().getPreferenceEditor().putString("banner_data", AppController.getInstance().getGson().toJson(modelForBanner)).commit();
            // Picasso loads the image asynchronously and scales it with fit to the ImageView's
            // measured size.
            Picasso.get()
                    .load(modelForBanner.getAd().getData().get(0).getImage_path())
                    .fit()
                    .into(bannerImage);
        }
    }

    @Override
    public void favSuccess(ModelForFavUnFav fav) {
        AppController.getInstance().hideProgressDialog();
        // On success the list and banner are fetched again, so the favourite state shown comes
        // from the server and not from the local toggle.
        if (fav.isStatus()) {
            homePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            homePersenterCompl.fetchpujaari(sLat, sLng, member_id);
            homePersenterCompl.getBanner();

        } else {
            //show error;
            AppController.getInstance().hideProgressDialog();
            // On failure the server's message is shown and nothing is refetched.
            DialogUtils.showDialog(getActivity(), fav.getMessage()).show();
        }
    }

    @Override
    public void unfavSuccess(ModelForFavUnFav unFav) {
        AppController.getInstance().hideProgressDialog();
        // Follows the same steps as favSuccess: refetch on success, and show the server message on
        // failure.
        if (unFav.isStatus()) {
            homePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            homePersenterCompl.fetchpujaari(sLat, sLng, member_id);
            homePersenterCompl.getBanner();
        } else {
//show eror;
            AppController.getInstance().hideProgressDialog();
            DialogUtils.showDialog(getActivity(), unFav.getMessage()).show();
        }
    }


    /**
     * Each of the four tiles opens its screen through HomeFragmnetActivity with the toolbar title
     * passed here. The banner opens PujaDetailFragment through FragmentCallActivity, which
     * receives no title.
     */
    @OnClick({R.id.laypuja, R.id.laypachang, R.id.layaarti, R.id.layWallpaper, R.id.banner_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laypuja:
                HomeFragmnetActivity.instansiate(new PujasFragment(), getActivity(), PujasFragment.TAG,"Type of Pooja");
                break;
            case R.id.laypachang:
                HomeFragmnetActivity.instansiate(new CalanderFragment(), getActivity(), CalanderFragment.TAG,"Panchaang");
                break;
            case R.id.layaarti:
                HomeFragmnetActivity.instansiate(new BhajanAndAartiFragment(), getActivity(), BhajanAndAartiFragment.TAG,"Aarti & Chalisa");
                break;
            case R.id.layWallpaper:
                WallPaperFragment wallPaperFragment = new WallPaperFragment();
                Bundle bundle = new Bundle();
                // The "wallpaper_status" flag is passed to WallPaperFragment as an argument.
                bundle.putBoolean("wallpaper_status", true);
                wallPaperFragment.setArguments(bundle);

                HomeFragmnetActivity.instansiate(wallPaperFragment, getActivity(), WallPaperFragment.TAG,"Downloads");
                break;
            case R.id.banner_image:
                PujaDetailFragment pujaDetailFragment = new PujaDetailFragment();
                Bundle bundle2 = new Bundle();
                // The "detail_status" flag is passed to PujaDetailFragment as an argument.
                bundle2.putBoolean("detail_status", true);
                pujaDetailFragment.setArguments(bundle2);
                FragmentCallActivity.instansiate(pujaDetailFragment, getActivity(), PujaDetailFragment.TAG);
                break;
        }
    }


}
