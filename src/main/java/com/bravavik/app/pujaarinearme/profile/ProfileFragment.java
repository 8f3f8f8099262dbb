/*
 * Builds the view from the login JSON stored in preferences, parsed with the app's Gson into
 * ModelForLogin, and fills the name and email from its first data entry. The fragment itself
 * listens to three views, and onClick picks the action by view id: finish the host, or open an
 * edit or change-password screen in a new FragmentCallActivity.
 */
package com.bravavik.app.pujaarinearme.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.profile.fragment.EditProfileFragment;
import com.bravavik.app.pujaarinearme.profile.fragment.ResetPasswordFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

/**
 * The member's own profile: name and email from the stored login, with links to edit the profile
 * and to change the password.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Needs a login saved under login_json_data first; with the empty default, Gson gives no
        // object to read.
        ModelForLogin login = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_json_data", ""), ModelForLogin.class);
        // Only the first entry is shown, so the list must hold at least one.
        ModelForLogin.ApplicantBean.DataBean data = login.getApplicant().getData().get(0);
        ((TextView) view.findViewById(R.id.profile_name)).setText(data.getFullname());
        ((TextView) view.findViewById(R.id.profile_email)).setText(data.getEmail());
        view.findViewById(R.id.backpress).setOnClickListener(this);
        view.findViewById(R.id.btnEditProfile).setOnClickListener(this);
        view.findViewById(R.id.btnChangePassword).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                // Back closes the whole host activity rather than popping a fragment.
                getActivity().finish();
                break;
            case R.id.btnEditProfile:
                FragmentCallActivity.instansiate(new EditProfileFragment(), getActivity(), EditProfileFragment.TAG);
                break;
            case R.id.btnChangePassword:
                ResetPasswordFragment fragment = new ResetPasswordFragment();
                Bundle bundle = new Bundle();
                // ResetPasswordFragment reads password_status; this path always sets it true.
                bundle.putBoolean("password_status", true);
                fragment.setArguments(bundle);
                FragmentCallActivity.instansiate(fragment, getActivity(), ResetPasswordFragment.TAG);
                break;
        }
    }
}
