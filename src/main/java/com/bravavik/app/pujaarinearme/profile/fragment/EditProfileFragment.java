/*
 * Shows a profile-edit screen that fills the name and email fields from the login JSON saved in
 * preferences, and sends an edited name to the server through EditProfilePersenterCompl. The
 * fragment is the presenter's view. onViewClicked validates the input and starts the request. The
 * presenter answers through editProfileServerError or editProfileSuccess, which close the progress
 * dialog that AppController shows. ButterKnife binds the views in onCreateView, and onDestroyView
 * releases them along with the presenter's subscription.
 */
package com.bravavik.app.pujaarinearme.profile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForEditProfile;
import com.bravavik.app.pujaarinearme.profile.fragment.persenter.EditProfilePersenterCompl;
import com.bravavik.app.pujaarinearme.profile.fragment.view.EditProfileView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

public class EditProfileFragment extends Fragment implements EditProfileView{


    public static final String TAG = "EditProfileFragment";
    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edt_Email)
    TextView edtEmail;
    @BindView(R.id.edit_profile)
    ImageView editProfile;
    /**
     * Created in onCreateView with this fragment as its view, so it must exist before any click or
     * onDestroyView reaches it.
     */
    private EditProfilePersenterCompl editProfilePersenterCompl;
    /**
     * Read once from the stored login; only member_id goes out with the edit, while name and email
     * just seed the fields.
     */
    private String member_id, member_name, member_email;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // The Unbinder is kept for onDestroyView, and binding has to happen before the setText
        // calls below touch the fields.
        unbinder= ButterKnife.bind(this,view);

        editProfilePersenterCompl = new EditProfilePersenterCompl(this);
        // Gson turns the JSON stored under "login_json_data" into a login model, and the first
        // entry of getData() is taken as the current member.
        ModelForLogin login = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_json_data", ""), ModelForLogin.class);
        member_id = login.getApplicant().getData().get(0).getMember_id();
        member_name = login.getApplicant().getData().get(0).getFullname();
        member_email = login.getApplicant().getData().get(0).getEmail();

        edtEmail.setText(member_email);
        edtName.setText(member_name);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first, then the presenter is unsubscribed, undoing the bind and the
        // presenter creation done in onCreateView.
        unbinder.unbind();
        editProfilePersenterCompl.unsubscribe();
    }

    @OnClick({R.id.backpress, R.id.edit_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                getActivity().finish();
                break;
            case R.id.edit_profile:
                // TextUtils.isEmpty only checks for zero length, so a name made only of spaces
                // passes and is sent.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    edtName.setError(getResources().getString(R.string.error_mandatory));
                    return;
                }
                // The progress request goes out before the edit call so the dialog is up while the
                // request runs.
                editProfilePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                editProfilePersenterCompl.editProfile(member_id, edtName.getText().toString());
                break;
        }
    }
    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is not read; the dialog is always shown here and is closed by
        // hideProgressDialog in the two result callbacks below.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void editProfileServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        // DialogUtils.showDialog builds a dialog for the server message, and it is shown on the
        // spot.
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void editProfileSuccess(ModelForEditProfile response) {
        // Success only closes the dialog; the fields keep the edited text and the stored login
        // JSON is not touched here.
        AppController.getInstance().hideProgressDialog();
    }
}
