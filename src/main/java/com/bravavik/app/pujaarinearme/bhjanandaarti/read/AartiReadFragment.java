/*
 * Shows one aarti, bhajan or chalisa text passed in through the fragment arguments. It shows the
 * first line as a heading, the whole text as the body, an image resource and a page title. A
 * missing key falls back to an empty string or 0. The back button finishes the host activity.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.read;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;

public class AartiReadFragment extends Fragment {

    public static final String TAG = "AartiReadFragment";
    @BindView(R.id.imageDis)
    ImageView imageDis;
    @BindView(R.id.txtdis)
    TextView txtdis;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.title)
    TextView title;
    Unbinder unbinder;
    private String dis;
    private int image;
    private String name;
    private String tilte_value;
    private String current_date;
    private SQLiteDatabase sqLiteDatabase;
    private String top_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_aarti_read, container, false);
        unbinder = ButterKnife.bind(this, view);
        sqLiteDatabase = AppController.getInstance().dbHelper(getActivity());
        final Bundle arg = getArguments();
        if (arg != null) {
            dis = arg.getString("aarti_bhjan_chalisa_dis", "");
            image = arg.getInt("aarti_bhjan_chalisa_image", 0);
            tilte_value = arg.getString("aarti_chalisa_bhajan_title", "");
        }
        // Splits on newline characters. For example, "Title\nVerse one" puts "Title" in txtName,
        // while txtdis still shows both lines. An empty string splits to a single empty element,
        // so index 0 exists.
        String splitStr[] = dis.split("\\n");
        txtName.setText(splitStr[0]);
        txtdis.setText(dis);
        // The image is an int resource id. fit() makes Picasso wait until the ImageView has been
        // measured, then scale the image to its size.
        Picasso.get().load(image).fit().into(imageDis);
        title.setText(tilte_value);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.backpress)
    public void onViewClicked() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
