/*
 * Runs a support form: the user picks an issue type from a spinner, writes a message and submits
 * it along with their member id. onCreateView binds the views, creates the presenter, fills the
 * spinner and reads the member id from the login JSON saved in preferences. The spinner listener
 * keeps issue_title and issue_code matched to the selection. A submit click checks the message,
 * shows progress and passes member_pk, the title, the message and the code to the presenter. The
 * presenter answers through supportSuccess, which resets the form, or supportServerError.
 * onDestroyView unbinds the views and cancels pending requests.
 */
package com.bravavik.app.pujaarinearme.support;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.support.model.ModelForSupport;
import com.bravavik.app.pujaarinearme.support.persenter.SupportPersenterCompl;
import com.bravavik.app.pujaarinearme.support.view.SupportView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

public class SupportFragment extends Fragment implements SupportView {

    @BindView(R.id.spinner_issues)
    Spinner spinnerIssues;
    /**
     * Order matters: the listener maps positions 0, 1 and 2 of this array to the codes APP_TECH,
     * FEEDBK and ABUSE.
     */
    String[] array_issues = {"App Technical", "Feedback", "Report Abuse"};
    @BindView(R.id.btnSupport)
    Button btnSupporrt;
    @BindView(R.id.edtissue)
    EditText edtissue;
    @BindView(R.id.backpress)
    ImageView backpress;
    private SupportPersenterCompl supportPersenterCompl;
    private String issue_title;
    /**
     * Code sent with the request; the spinner listener keeps it matched to issue_title, and it
     * goes back to the first entry after a success.
     */
    private String issue_code;
    private String message;
    private String member_pk;
    Unbinder unbinder;

    public static final String TAG = "SupportFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_support, container, false);
        unbinder = ButterKnife.bind(this, v);

        supportPersenterCompl = new SupportPersenterCompl(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, array_issues);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIssues.setAdapter(adapter);
        // Set before any selection event, so a submit right after opening still sends the first
        // issue.
        issue_title = spinnerIssues.getItemAtPosition(0).toString();
        issue_code = "APP_TECH";
        Log.e("this", "Item ::" + issue_title);

        Gson gson = AppController.getInstance().getGson();
        String login_json = AppController.getInstance().getPreference().getString("login_json_data", "");
        // Expects login_json_data to hold a saved login with at least one data entry; the empty
        // default parses to null and the chained calls would then throw.
        ModelForLogin.ApplicantBean.DataBean data = gson.fromJson(login_json, ModelForLogin.class).getApplicant().getData().get(0);
        member_pk = data.getMember_id();
        spinnerIssues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                issue_title = parent.getItemAtPosition(position).toString();
                Log.e("this", "Item ::" + issue_title);
                // Example: choosing "Feedback" gives position 1, so issue_title becomes "Feedback"
                // and issue_code becomes FEEDBK.
                if (position == 0) {
                    issue_code = "APP_TECH";

                } else if (position == 1) {
                    issue_code = "FEEDBK";

                } else if (position == 2) {
                    issue_code = "ABUSE";

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling after unbind keeps a late answer from reaching supportSuccess, which would
        // touch the now-nulled edtissue and spinnerIssues.
        supportPersenterCompl.unsubscribe();
    }

    @Override
    public void supportServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void supportSuccess(ModelForSupport response) {
        AppController.getInstance().hideProgressDialog();
        edtissue.setText("");
        // The form starts again from the first issue, as when it opened.
        spinnerIssues.setSelection(0);
        // Set directly as well, since setSelection(0) may not call the listener when position 0 is
        // already selected.
        issue_title = spinnerIssues.getItemAtPosition(0).toString();
        issue_code = "APP_TECH";
        DialogUtils.showDialog(getActivity(), response.getMessage()).show();
    }


    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is not read; both presenter callbacks hide the dialog again.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @OnClick({R.id.backpress, R.id.btnSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                getActivity().finish();
                break;
            case R.id.btnSupport:
                message = edtissue.getText().toString();
                // An empty message stops here with a field error, so no progress dialog or request
                // starts.
                if (TextUtils.isEmpty(message)) {
                    edtissue.setError(getResources().getString(R.string.error_mandatory));
                    return;
                } else {
                    supportPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                    supportPersenterCompl.support(member_pk, issue_title, message, issue_code);
                }
                break;
        }
    }
}
