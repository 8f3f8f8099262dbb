/*
 * Shows the chalisa table from the app's SQLite database as a vertical, searchable list, and above
 * it a horizontal strip of rows that have a recent_read_on value. onCreateView binds the views and
 * obtains the database. Every onResume then rebuilds both lists from scratch, so the bindings and
 * the database must already be in place by that point. The full list is kept in chalisaDataBeans.
 * The search box filters that copy by name on each keystroke and pushes the matches into the same
 * adapter. The notfound text and the lay container are always toggled in opposite directions.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.chalisa;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.bhjanandaarti.adapter.ChalisaAdapter;
import com.bravavik.app.pujaarinearme.bhjanandaarti.adapter.RecentAdapter;
import com.bravavik.app.pujaarinearme.bhjanandaarti.model.ModelFoAartiChalisa;
import com.bravavik.app.pujaarinearme.utility.Constants;

import java.util.ArrayList;
import java.util.List;

public class ChalisaFragment extends Fragment {

    private static final String TAG = "ChalisaFragment";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Unbinder unbinder;

    @BindView(R.id.recyclerviewRecentview)
    RecyclerView recyclerviewRecentview;
    /**
     * The full, unfiltered result of the last load. Search always filters this list, so shortening
     * a query widens the results again.
     */
    private List<ModelFoAartiChalisa.AartidataBean> chalisaDataBeans;

    @BindView(R.id.recent)
    LinearLayout recent;

    @BindView(R.id.laycal)
    LinearLayout laycal;

    @BindView(R.id.lay)
    LinearLayout lay;

    @BindView(R.id.notfound)
    TextView notfound;

    /**
     * Stays null until a load returns at least one row. submitQuerry uses that null to decide
     * whether to show the empty state.
     */
    private ChalisaAdapter chalisaAdapter;


    private SearchView searchView;

    private MenuItem searchMenuItem;

    private SQLiteDatabase sqLiteDatabase;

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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host never calls onCreateOptionsMenu, so the search action would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        setupOptionMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chalisa, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before onResume, because both loaders query it.
        sqLiteDatabase = AppController.getInstance().dbHelper(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are rebuilt on every resume, so changes made to the chalisa table while the
        // fragment was hidden show up when it returns.
        chalisaData();
        chalisadataOreder();
    }

    //get data list order by date
    private void chalisadataOreder() {
        Log.e("this", "here we come");
        int p = 0;
        ModelFoAartiChalisa dataModel = new ModelFoAartiChalisa();
        // kept separate from chalisaDataBeans, which backs the searchable main list
        List<ModelFoAartiChalisa.AartidataBean> recentDataBeans = new ArrayList<ModelFoAartiChalisa.AartidataBean>();

        // Rows holding the text 'Null' are excluded. Rows whose recent_read_on is SQL NULL also
        // fail the != comparison and are left out. The remaining rows come highest value first.
        String query = "SELECT * FROM chalisa where recent_read_on != 'Null' ORDER BY recent_read_on DESC";
        @SuppressLint("Recycle") Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and the strip is hidden.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelFoAartiChalisa.AartidataBean chalisaDataBean = new ModelFoAartiChalisa.AartidataBean();
            chalisaDataBean.setId(cursor.getString(0));
            chalisaDataBean.setName(cursor.getString(1));
            chalisaDataBean.setDiscription(cursor.getString(2));

            // The image is chosen by row id, not by position. For example, id 3 takes
            // myChalisaImageList[2]. Column 0 must therefore parse as an integer.
            chalisaDataBean.setImage(Constants.myChalisaImageList[Integer.parseInt(chalisaDataBean.getId()) - 1]);

            recentDataBeans.add(chalisaDataBean);
            dataModel.setAartidata(recentDataBeans);


            cursor.moveToNext();
            if (p < Constants.myChalisaImageList.length) {

                p++;
            }
        }

        // The recent strip gets its own RecentAdapter and a horizontal layout manager, separate
        // from the main list's adapter.
        if (!recentDataBeans.isEmpty()) {
            recent.setVisibility(View.VISIBLE);
            RecentAdapter adapter = new RecentAdapter(getActivity(), recentDataBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerviewRecentview.setLayoutManager(layoutManager);
            recyclerviewRecentview.setAdapter(adapter);
        } else {
            recent.setVisibility(View.GONE);
        }
        cursor.close();
    }

//get data list

    private void chalisaData() {
        int p = 0;
        ModelFoAartiChalisa dataModel = new ModelFoAartiChalisa();
        chalisaDataBeans = new ArrayList<ModelFoAartiChalisa.AartidataBean>();
        String query = "SELECT * FROM chalisa";
        @SuppressLint("Recycle") Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelFoAartiChalisa.AartidataBean chalisaDataBean = new ModelFoAartiChalisa.AartidataBean();
            chalisaDataBean.setId(cursor.getString(0));
            chalisaDataBean.setName(cursor.getString(1));
            chalisaDataBean.setDiscription(cursor.getString(2));

            // Images are matched to rows by their position in the query result. For example, the
            // fifth row gets myChalisaImageList[4], whatever its id is.
            chalisaDataBean.setImage(Constants.myChalisaImageList[p]);

            chalisaDataBeans.add(chalisaDataBean);
            dataModel.setAartidata(chalisaDataBeans);


            cursor.moveToNext();
            if (p < Constants.myChalisaImageList.length) {
                p++;
            }

        }
        // On an empty table the list container is hidden and notfound is shown. chalisaAdapter is
        // not reassigned in that case.
        if (!chalisaDataBeans.isEmpty()) {
            chalisaAdapter = new ChalisaAdapter(getActivity(), chalisaDataBeans, sqLiteDatabase);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(chalisaAdapter);
        } else {
            notfound.setVisibility(View.VISIBLE);
            lay.setVisibility(View.GONE);
        }
        cursor.close();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binding.
        unbinder.unbind();
    }
    /*search menu option*/

    private boolean setupOptionMenu(Menu menu) {
        if ((searchMenuItem = menu.findItem(R.id.action_search)) != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            if (searchView != null) {

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning true marks the submit as handled, so SearchView takes no
                        // default action. Filtering has already happened on text change.
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        Log.e("this", "query data :::" + newText);
                        submitQuerry(newText);
                        return true;
                    }
                });
                searchView.setQueryHint(getString(R.string.action_search_category));
                // search_src_text is the SearchView's own text field. Styling it directly makes
                // the hint and the typed text black at 16sp.
                SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
                searchAutoComplete.setHintTextColor(getContext().getResources().getColor(R.color.black));
                searchAutoComplete.setTextColor(getContext().getResources().getColor(R.color.black));
                searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                SearchManager searchManager =
                        (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                // Ties the view to the searchable configuration of the host activity's component.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            } else {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * First resets the empty-state views, then replaces the adapter's rows with the matches. A
     * query with no matches still shows the list container, just with no rows.
     */
    private void submitQuerry(String query) {
        if (chalisaAdapter != null) {
            notfound.setVisibility(View.GONE);
            lay.setVisibility(View.VISIBLE);
            List<ModelFoAartiChalisa.AartidataBean> filteredModelList = filter(chalisaDataBeans, query);
            chalisaAdapter.notifyDataChanged(filteredModelList);
        } else {
            notfound.setVisibility(View.VISIBLE);
            lay.setVisibility(View.GONE);
        }
    }

    /**
     * Does a case-insensitive substring match on the name and keeps the original order. For
     * example, the query "HAN" becomes "han" and matches a name such as "Hanuman Chalisa". An
     * empty query matches every row, which restores the full list.
     */
    private List<ModelFoAartiChalisa.AartidataBean> filter(List<ModelFoAartiChalisa.AartidataBean> models, String query) {
        query = query.toLowerCase();
        final List<ModelFoAartiChalisa.AartidataBean> filteredModelList = new ArrayList<>();
        filteredModelList.clear();
        for (ModelFoAartiChalisa.AartidataBean model : models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
