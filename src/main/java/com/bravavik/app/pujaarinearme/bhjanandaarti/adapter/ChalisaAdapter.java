/*
 * Binds chalisa entries into list rows and opens the tapped entry through the static read method.
 * read does two things in order: it writes the current time into that entry's recent_read_on
 * column, then hands the text, image and title to an AartiReadFragment in a Bundle. RecentAdapter
 * reuses the holder, the binding and read with its own row layout, so read is static and both
 * lists share one path.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.bhjanandaarti.model.ModelFoAartiChalisa;
import com.bravavik.app.pujaarinearme.bhjanandaarti.read.AartiReadFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The full chalisa list. A tapped row is marked read and opened.
 */
public class ChalisaAdapter extends RecyclerView.Adapter {

    /**
     * The activity that hosts the reader fragment opened by a tap.
     */
    private final FragmentActivity activity;
    /**
     * The rows being shown. It is replaced whole by notifyDataChanged and is never edited in
     * place.
     */
    private List<ModelFoAartiChalisa.AartidataBean> chalisa;
    /**
     * The database that read updates. RecentAdapter passes the one from AppController.dbHelper.
     */
    private final SQLiteDatabase sqLiteDatabase;

    public ChalisaAdapter(FragmentActivity activity, List<ModelFoAartiChalisa.AartidataBean> chalisa, SQLiteDatabase sqLiteDatabase) {
        this.activity = activity;
        this.chalisa = chalisa;
        this.sqLiteDatabase = sqLiteDatabase;
    }

    /**
     * Stores the read time in a form that sorts as text in time order, then opens the text.
     */
    public static void read(FragmentActivity activity, SQLiteDatabase sqLiteDatabase, ModelFoAartiChalisa.AartidataBean chalisa) {
        // Every field is fixed-width and zero-padded and runs from largest to smallest unit, so
        // comparing two stamps as text gives their order in time.
        String readOn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
        // Matches on the entry's id. An id with no row updates nothing, and the reader still
        // opens.
        sqLiteDatabase.execSQL("UPDATE chalisa SET recent_read_on = ? WHERE id = ?", new Object[]{readOn, chalisa.getId()});

        // The three keys carry the text, the drawable id and the title that the reader fragment is
        // given.
        Bundle bundle = new Bundle();
        bundle.putString("aarti_bhjan_chalisa_dis", chalisa.getDiscription());
        bundle.putInt("aarti_bhjan_chalisa_image", chalisa.getImage());
        bundle.putString("aarti_chalisa_bhajan_title", chalisa.getName());
        AartiReadFragment aartiReadFragment = new AartiReadFragment();
        aartiReadFragment.setArguments(bundle);
        FragmentCallActivity.instansiate(aartiReadFragment, activity, AartiReadFragment.TAG);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chalisa_list, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return chalisa.size();
    }

    public void notifyDataChanged(List<ModelFoAartiChalisa.AartidataBean> chalisa1) {
        // A new list holding the given rows, so later changes to the caller's list do not alter
        // what this adapter shows.
        chalisa = new ArrayList<>();
        chalisa.addAll(chalisa1);
        notifyDataSetChanged();
    }

    /**
     * Looks up imageChalisa and txtChalisaName. RecentAdapter inflates recent_list into this same
     * holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageChalisa;
        TextView txtChalisaName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageChalisa = itemView.findViewById(R.id.imageChalisa);
            txtChalisaName = itemView.findViewById(R.id.txtChalisaName);
        }

        public void bind(int position) {
            // The final local lets the click listener use this row's entry. A recycled view gets a
            // new listener on every bind, so a tap always opens the entry it currently shows.
            final ModelFoAartiChalisa.AartidataBean aartidataBean = chalisa.get(position);
            imageChalisa.setImageResource(aartidataBean.getImage());
            txtChalisaName.setText(aartidataBean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    read(activity, sqLiteDatabase, aartidataBean);
                }
            });
        }
    }
}
