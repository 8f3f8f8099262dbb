/*
 * Shows a list of pujaaris in one of two modes chosen by the "fabourite_status" argument: the
 * signed-in member's favourites, or pujaaris of a pooja type near the saved location. onCreateView
 * reads the member id from the stored login JSON, asks FavouritePersenterCompl for the list and
 * routes HomeListAdapter's favourite toggles to the fav and unfav requests. The presenter answers
 * through the FavouriteView methods. A successful fav or unfav reloads the list in the same mode,
 * while list answers rebuild the adapter or show the not-found text. Pending requests are dropped
 * when the view is destroyed.
 */
package com.bravavik.app.pujaarinearme.fav;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.fav.persenter.FavouritePersenterCompl;
import com.bravavik.app.pujaarinearme.fav.view.FavouriteView;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.adapter.HomeListAdapter;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

import java.util.List;

public class FavouriteFragment extends Fragment implements FavouriteView {
    public static final String TAG = FavouriteFragment.class.getSimpleName();
    /**
     * Bound by ButterKnife in onCreateView and released through unbinder in onDestroyView, so
     * these views are usable only between those two calls.
     */
    @BindView(R.id.recylerview)RecyclerView recyclerView;
    @BindView(R.id.notfound)TextView notfound;
    Unbinder unbinder;
    private FavouritePersenterCompl favouritePersenterCompl;
    private HomeListAdapter homeAdapter;
    /**
     * The arguments are kept so that favSuccess and unfavSuccess can call favApi again with the
     * same mode and pooja type after a toggle.
     */
    private Bundle bundle;
    private boolean favouriteStatus;
    /**
     * Member id taken from the stored login data and sent with the favourites, fav and unfav
     * requests.
     */
    private String member_id;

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
        // Needed for onCreateOptionsMenu to be called, which adds the search menu.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_favourite, container, false);
        unbinder= ButterKnife.bind(this,view);

        /***
         * "fabourite_status" in the arguments decides what is listed:
         * true - the member's favourites, false - pujaaris for the given pooja type
         */
        bundle = getArguments();
        favouriteStatus = bundle.getBoolean("fabourite_status");
        // The presenter keeps this fragment as its view and calls back into it when each request
        // finishes.
        favouritePersenterCompl=new FavouritePersenterCompl(this);


             /*
         * Getting User details from Preference
         */
        String loginResponseJson = AppController.getInstance().getPreference().getString("login_json_data", "");
        // Parses the login JSON saved in preferences and takes the member id from the applicant's
        // first data entry. This must happen before favApi below, because the favourites request
        // sends member_id.
        ModelForLogin userDetails = AppController.getInstance().getGson().fromJson(loginResponseJson, ModelForLogin.class);
        ModelForLogin.ApplicantBean.DataBean userData = userDetails.getApplicant().getData().get(0);
        member_id=userData.getMember_id();
        favApi(bundle);
        // Each favourite toggle in a HomeListAdapter row arrives here with that row's pujaari id,
        // and is passed on to callFavAPI together with this fragment's member id.
        HomeListAdapter.setOnFavUpdateListener(new HomeListAdapter.OnFavUpdateListener() {
            @Override
            public void onUpdate(boolean favStatus, String pujaari_id){
                callFavAPI(favStatus,pujaari_id,member_id);
            }
        });


        return view;
    }

    /**
     * Starts the list request for the current mode after showing the progress dialog; lat and lng
     * stay "0.0" when no location is saved.
     */
    private void favApi(Bundle bundle) {
        String idPooja="",lat="0.0",lng="0.0";
        /*** fabourite ***/
        if(favouriteStatus) {
            favouritePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            favouritePersenterCompl.favourites(member_id);
        } else {
            /*** pujaaris of the selected pooja type near the saved location "(lat,lng)" **/
             idPooja= bundle.getString("typeofpooja_id");
             String location_latlng=AppController.getInstance().getPreference().getString("location_code","");
             if(!location_latlng.equals("")){
             // The saved location is read as "(lat,lng)": for "(12.5,77.6)" the split gives
             // "(12.5" and "77.6)", and stripping the brackets leaves lat "12.5" and lng "77.6".
             String[] locArray=location_latlng.split(",");
            lat= locArray[0].replace("(","");
            lng=locArray[1].replace(")","");
             }
            favouritePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            /*** call Fetchpujaari API **/
            favouritePersenterCompl.fetchpujaari(lat,lng,idPooja);
        }
    }
    private void callFavAPI(boolean favStatus, String pujaari_id,String member_id) {
        /*
          * favourites or unfavourites the pujaari (pujaari_id) for the member, as requested by the adapter
          */
        if(favStatus){
            favouritePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            favouritePersenterCompl.fav(pujaari_id,member_id);
        }
        else
        {
            favouritePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            favouritePersenterCompl.unfav(pujaari_id,member_id);
        }
    }

    @Override
    public void favSuccess(ModelForFavUnFav fav) {
        AppController.getInstance().hideProgressDialog();
        // On success the list is reloaded through favApi in the same mode, so it reflects the
        // change as the server now returns it; otherwise the server's message is shown in a
        // dialog.
        if(fav.isStatus()){
            favApi(bundle);
        }else {
            AppController.getInstance().hideProgressDialog();
            DialogUtils.showDialog(getActivity(),fav.getMessage()).show();

        }
    }

    @Override
    public void unfavSuccess(ModelForFavUnFav unFav) {
        AppController.getInstance().hideProgressDialog();
        // Same handling as favSuccess, for the answer to an unfavourite request.
        if(unFav.isStatus()){
            favApi(bundle);
        }else {
            AppController.getInstance().hideProgressDialog();
            DialogUtils.showDialog(getActivity(),unFav.getMessage()).show();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and pending requests cleared together, so no late answer from the
        // presenter reaches the unbound recyclerView or notfound.
        unbinder.unbind();
        favouritePersenterCompl.unsubscribe();
    }

    @Override
    public void favouritesServerError(String error) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(),error).show();
    }

    @Override
    public void favouritesListSuccess(ModelForHome homeListData) {
        AppController.getInstance().hideProgressDialog();
        // The status is a string compared case-insensitively with "true"; any other value hides
        // the list and shows the not-found text. A new adapter and layout manager are set on each
        // success, replacing the previous list.
        if(homeListData.getStatus().equalsIgnoreCase("true")){
            recyclerView.setVisibility(View.VISIBLE);
            notfound.setVisibility(View.GONE);
            List<ModelForHome.MemberBean.DataBean> dataBeanList =homeListData.getMember().getData();
            homeAdapter = new HomeListAdapter(getActivity(),dataBeanList,true);
            /**set layout manager**/
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            /**set adapter**/
            recyclerView.setAdapter(homeAdapter);
        }else {
            recyclerView.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void fetchpujaariSuccess(ModelForHome modelForHome) {
        AppController.getInstance().hideProgressDialog();
        // Same as favouritesListSuccess, except that a failed status also sets the not-found text
        // to "No Pujaari found".
        if(modelForHome.getStatus().equalsIgnoreCase("true")){
            recyclerView.setVisibility(View.VISIBLE);
            notfound.setVisibility(View.GONE);
            List<ModelForHome.MemberBean.DataBean> dataBeanList =modelForHome.getMember().getData();
            homeAdapter = new HomeListAdapter(getActivity(),dataBeanList,true);
            /**set layout manager**/
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            /**set adapter**/
            recyclerView.setAdapter(homeAdapter);
        }else {
            recyclerView.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
            notfound.setText("No Pujaari found");
        }
        }

}
