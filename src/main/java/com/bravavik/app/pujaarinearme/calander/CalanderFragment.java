/*
 * Loads the panchaang rows for one month from a SQLite table and lists them in a RecyclerView, or
 * shows the not-found text when there are none. onCreateView binds the views, gets the database
 * and writes the current month's name into the month label. onResume and every previous/next click
 * then re-query, using that label text plus the fixed year "2018" as the key. The search box's
 * text-change listener filters the loaded rows by title and hands the result to the adapter.
 * panchaangDataBeans and calanderListAdapter are the state shared between the query and the
 * filter.
 */
package com.bravavik.app.pujaarinearme.calander;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.calander.adapter.CalanderListAdapter;
import com.bravavik.app.pujaarinearme.calander.model.ModelForPachang;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 *
 *
 */

public class CalanderFragment extends Fragment {

    /**
     * Shows the panchaang rows for one month, chosen with previous/next and narrowed by the search
     * box. monthNumber is 1-based and stays within 1..12.
     */
    public static final String TAG = "CalanderFragment";


    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.caldatarecyclerview)
    RecyclerView caldatarecyclerview;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.notfound)
    TextView notfound;
    private CalanderListAdapter calanderListAdapter;
    List<String> cal = new ArrayList<>();

    private Calendar calendar;
    private int monthNumber;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Rows for the month now shown, replaced by a new list on each query and read by submitQuerry
     * as the unfiltered source; null until the first query runs.
     */
    List<ModelForPachang.PanchaangDataBean> panchaangDataBeans;

    public CalanderFragment() {
        // Required empty public constructor
    }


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
        // Without this flag the host never calls onCreateOptionsMenu, so the search view would
        // never be wired.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // Must follow inflate, because setupOptionMenu looks up R.id.action_search in the menu
        // just inflated; its return value is not used here.
        setupOptionMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calander, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Every getPanchangData call queries through this handle, so it must be set before the
        // first onResume.
        sqLiteDatabase = AppController.getInstance().dbHelper(getActivity());
        calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March gives 2 and the next line turns it into 3.
        monthNumber = calendar.get(Calendar.MONTH);
        monthNumber = monthNumber + 1;
        // The label text doubles as the query key, so it must be set before onResume calls
        // getPanchangData.
        month.setText(AppController.getInstance().getMonthName(monthNumber));
        return v;


    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-queries on every resume, so the list always matches the label when the fragment comes
        // back.
        getPanchangData();
    }

    private void getPanchangData() {
        // The key is the label text, a space and "2018"; if the label reads "March", rows with
        // month_year "March 2018" are selected, so getMonthName output must match that column
        // exactly.
        String month_year = month.getText().toString() + " " + "2018";
        ModelForPachang modelForPachang = new ModelForPachang();
        // A new list each time, so the previous month's adapter and filter results keep their own
        // list and are not mixed with these rows.
        panchaangDataBeans = new ArrayList<>();


        // Columns are read by position 0 to 4, so the table's column order must be id, date,
        // title, subtitle, description.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM panchaang where month_year = ?", new String[]{month_year});
        // On an empty result isAfterLast is already true, so the loop body never runs and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelForPachang.PanchaangDataBean panchaangDataBean = new ModelForPachang.PanchaangDataBean();
            panchaangDataBean.setId(cursor.getString(0));
            panchaangDataBean.setDate(cursor.getString(1));
            panchaangDataBean.setTitle(cursor.getString(2));
            panchaangDataBean.setSubtitle(cursor.getString(3));
            panchaangDataBean.setDiscription(cursor.getString(4));
            panchaangDataBeans.add(panchaangDataBean);

            modelForPachang.setPanchaang_data(panchaangDataBeans);

            cursor.moveToNext();

        }
        // The cursor is closed before the views change; nothing reads it after this.
        cursor.close();
        // When a month has no rows, calanderListAdapter is dropped, so a search shows the not-found
        // text.
        if (!panchaangDataBeans.isEmpty()) {
            caldatarecyclerview.setVisibility(View.VISIBLE);
            notfound.setVisibility(View.GONE);
            // Each month gets a new adapter holding the live list, so a later search starts from
            // all of that month's rows.
            calanderListAdapter = new CalanderListAdapter(getActivity(), panchaangDataBeans);
            caldatarecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            caldatarecyclerview.setAdapter(calanderListAdapter);
        } else {
            calanderListAdapter = null;
            caldatarecyclerview.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so no view code may run until
        // onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Both arrows share this handler. There is no wrap at the ends: on January (1) previous does
     * nothing, and on December (12) next does nothing.
     */
    @OnClick({R.id.previous, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previous:
                if (monthNumber > 1) {
                    monthNumber--;
                    month.setText(AppController.getInstance().getMonthName(monthNumber));

                    getPanchangData();
                }

                break;
            case R.id.next:
                if (monthNumber < 12) {
                    monthNumber++;
                    month.setText(AppController.getInstance().getMonthName(monthNumber));
                    getPanchangData();
                }

                break;
        }
    }

    /**
     * Wires the search view's listener, hint, text style and searchable info. It returns true when
     * the item has no action view and false otherwise.
     */
    private boolean setupOptionMenu(Menu menu) {
        // Assumes current activity is the searchable activity
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
            if (searchView == null) {
                return true;
            } else {
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String query) {
                        Log.e("this", "query data :::" + query);

                        submitQuerry(query);

                        return true;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Filtering has already happened on each change. Returning true tells
                        // SearchView the listener handled the submit, so it skips its default
                        // action.
                        return true;
                    }

                });
                //Custom edittext from Search
                searchView.setQueryHint(getString(R.string.action_search_category));
                // The lookup relies on the support SearchView's own text field id, search_src_text.
                SearchView.SearchAutoComplete searchET = searchView.findViewById(R.id.search_src_text);
                searchET.setHintTextColor(getContext().getResources().getColor(R.color.black));
                searchET.setTextColor(getContext().getResources().getColor(R.color.black));
                searchET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                // Searchable info is taken from the current activity's own component.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


            }
        }
        return false;

    }

    /**
     * While the month shown has no rows, calanderListAdapter is null and only the not-found text
     * shows. Filtering starts from the full month each time, so deleting characters widens the
     * result again.

     */
    private void submitQuerry(String query) {
        if (panchaangDataBeans != null && calanderListAdapter != null) {
            notfound.setVisibility(View.GONE);
            caldatarecyclerview.setVisibility(View.VISIBLE);
            // Always filters the full month's rows, never the previous filtered result.
            List<ModelForPachang.PanchaangDataBean> filteredModelList = filter(panchaangDataBeans, query);
            // The adapter copies this list into its own, so later filtering does not change what
            // it holds.
            calanderListAdapter.notifyDataChanged(filteredModelList);

        } else {
            notfound.setVisibility(View.VISIBLE);
            caldatarecyclerview.setVisibility(View.GONE);

        }

    }

    private List<ModelForPachang.PanchaangDataBean> filter(List<ModelForPachang.PanchaangDataBean> models, String query) {
        // Matching is a case-insensitive substring test: the query "EKA" becomes "eka" and matches
        // the title "Ekadashi". An empty query matches every row.
        query = query.toLowerCase();


        final List<ModelForPachang.PanchaangDataBean> filteredModelList = new ArrayList<>();
        filteredModelList.clear();
        for (ModelForPachang.PanchaangDataBean model : models) {

            // Only the title is searched, not the subtitle, description or date.
            final String text = model.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);

            }


        }
        return filteredModelList;


    }
}
