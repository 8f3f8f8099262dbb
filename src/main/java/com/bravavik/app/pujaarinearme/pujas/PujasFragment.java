/*
 * Fragment that requests a puja list for the user's saved location and lets the user filter it by
 * name from a search action. onCreateView reads the stored location and login JSON from
 * preferences and starts the request through the presenter. Results come back through the PujaView
 * callbacks typeOfPujaListSuccess or typeOfPujaListServerError. A successful result keeps the full
 * list in data and builds the adapter, and the search box then narrows that list on each keystroke
 * without a new request. onDestroyView unbinds the views and unsubscribes the presenter.
 */
package com.bravavik.app.pujaarinearme.pujas;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.pujas.adapter.PujasListAdapter;
import com.bravavik.app.pujaarinearme.pujas.model.ModelForPuja;
import com.bravavik.app.pujaarinearme.pujas.persenter.PujaPersenterCompl;
import com.bravavik.app.pujaarinearme.pujas.view.PujaView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PujasFragment extends Fragment implements PujaView {
    public static final String TAG = "PujasFragment";

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that span.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private PujasListAdapter pujasListAdapter;
    private PujaPersenterCompl pujaPersenterCompl;
    private String member_id;
    @BindView(R.id.notfound)
    TextView notfound;
    /**
     * Full unfiltered list from the last successful response; it stays null until then, which
     * submitQuerry treats as nothing found.
     */
    private List<ModelForPuja.MemberBean.DataBean> data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    public PujasFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        setupOptionMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pujas, container, false);
        unbinder = ButterKnife.bind(this, view);
        pujaPersenterCompl = new PujaPersenterCompl(this);
        // An empty string means no saved location, which leaves both coordinates at 0.0.
        String location = AppController.getInstance().getPreference().getString("location_code", "");
        // stored as "(lat,lng)"
        String lat = "0.0", lng = "0.0";
        if (!location.equals("")) {
            // For "(12.9,77.6)" the split gives "(12.9" and "77.6)", and stripping the parentheses
            // yields lat 12.9 and lng 77.6; the value must contain a comma for codes[1] to exist.
            String[] codes = location.split(",");
            lat = codes[0].replace("(", "");
            lng = codes[1].replace(")", "");
        }
        // Relies on login JSON saved earlier with at least one applicant data entry; the first
        // entry's member id is sent with the request.
        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_json_data", ""), ModelForLogin.class);
        member_id = modelForLogin.getApplicant().getData().get(0).getMember_id();
        // The dialog goes up before the request starts, and each result callback hides it.
        pujaPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        pujaPersenterCompl.typeOfPujaList(lat, lng, member_id);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so the presenter is unsubscribed right after to
        // keep late callbacks away from them.
        unbinder.unbind();
        pujaPersenterCompl.unsubscribe();
    }

    /**
     * Makes the search view filter the list as its text changes, styles its text field, and
     * attaches the activity's searchable configuration. It returns true only when the item has no
     * action view, and the caller ignores the result.
     */
    private boolean setupOptionMenu(Menu menu) {
        final MenuItem search = menu.findItem(R.id.action_search);
        if (search != null) {
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
            if (searchView == null) {
                return true;
            }
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering already happens on each change, so submit does nothing more;
                    // returning true marks the event handled.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    Log.e("this", "query data :::" + newText);
                    // Each keystroke refilters from the full list, so deleting characters widens
                    // the result again.
                    submitQuerry(newText);
                    return true;
                }
            });
            searchView.setQueryHint(getString(R.string.action_search_category));
            // search_src_text is the text field inside the support SearchView; both hint and typed
            // text are recolored here.
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setHintTextColor(getContext().getResources().getColor(R.color.black));
            searchAutoComplete.setTextColor(getContext().getResources().getColor(R.color.black));
            searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            ComponentName componentName = getActivity().getComponentName();
            SearchableInfo searchInfo = searchManager.getSearchableInfo(componentName);
            searchView.setSearchableInfo(searchInfo);
            return false;
        }

        return false;
    }


    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is not read: every call shows the dialog, and only the two
        // result callbacks hide it.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void typeOfPujaListSuccess(ModelForPuja modelForPuja) {
        AppController.getInstance().hideProgressDialog();
        // Status is a string compared without case, so "true" or "TRUE" counts as success; any
        // other value shows the not-found text.
        if (modelForPuja.getStatus().equalsIgnoreCase("true")) {
            recyclerview.setVisibility(View.VISIBLE);
            notfound.setVisibility(View.GONE);
            data = modelForPuja.getMember().getData();

            // A new adapter and layout manager are made on each success, replacing earlier ones;
            // data and pujasListAdapter are always set together.
            pujasListAdapter = new PujasListAdapter(getActivity(), data);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(pujasListAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void typeOfPujaListServerError(String msg) {
        AppController.getInstance().hideProgressDialog();
        // The progress dialog is hidden before the error dialog is shown.
        DialogUtils.showDialog(getActivity(), msg).show();
    }

    private void submitQuerry(String query) {
        // Because data and the adapter are set together, a non-null data means the adapter exists;
        // after a failed or non-true response data stays null and typing shows the not-found text.
        if (data != null) {
            notfound.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            final List<ModelForPuja.MemberBean.DataBean> filteredModelList = filter(data, query);
            pujasListAdapter.notifyDataChanged(filteredModelList);
        } else {
            notfound.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive substring match on the name. The query "GAN" lowercases to "gan" and keeps
     * "Ganesh Puja" but not "Lakshmi Puja". An empty query keeps every entry in the original
     * order. Each entry needs a non-null name.
     */
    private List<ModelForPuja.MemberBean.DataBean> filter(List<ModelForPuja.MemberBean.DataBean> models, String query) {
        query = query.toLowerCase();
        final List<ModelForPuja.MemberBean.DataBean> filteredModelList = new ArrayList<>();
        filteredModelList.clear();
        for (ModelForPuja.MemberBean.DataBean model : models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
