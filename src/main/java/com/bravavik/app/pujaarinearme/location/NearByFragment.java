/*
 * The fragment builds its views, reads the member id from the stored log-in JSON, shows the
 * current fix and asks for fine location permission if it is missing. Once the permission is
 * granted, showLocation runs again. Save hands the shared location and placeName to the presenter.
 * The presenter reports back through the NearByView methods. Only on a true status does the
 * fragment write the location into preferences and restart MainActivity.
 */
package com.bravavik.app.pujaarinearme.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.location.model.ModelForNearBy;
import com.bravavik.app.pujaarinearme.location.persenter.NearByPersenterCompl;
import com.bravavik.app.pujaarinearme.location.view.NearByView;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows the device's last known location with its place name and saves it as the member's
 * location, which MainActivity's label and the home list then use.
 */
public class NearByFragment extends Fragment implements NearByView {

    public static final String TAG = "NearByFragment";
    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST = 1;
    private TextView place;
    private Button save;
    /**
     * Set by showLocation. It is read later by the save click and by locationSaveSuccess, so both
     * use the fix that is on screen.
     */
    private Location location;
    private String placeName;
    private String member_pk;
    private NearByPersenterCompl nearByPersenterCompl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_by, container, false);
        place = view.findViewById(R.id.place);
        save = view.findViewById(R.id.btnSaveLocation);
        view.findViewById(R.id.backpress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole hosting activity.
                getActivity().finish();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value shows the progress dialog, because onSetProgressBarVisibility ignores
                // its argument.
                nearByPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                // Reached only when location is not null, because showLocation disables save when
                // there is no fix.
                nearByPersenterCompl.locationSave(member_pk, String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()), placeName);
            }
        });
        nearByPersenterCompl = new NearByPersenterCompl(this);
        // Expects the log-in response JSON under login_json_data. The member id comes from the
        // first entry of applicant.data.
        ModelForLogin login = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_json_data", ""), ModelForLogin.class);
        member_pk = login.getApplicant().getData().get(0).getMember_id();

        // Runs before the permission request, so without permission the screen shows the no-fix
        // text and a disabled save until the grant arrives.
        showLocation();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any save still in flight so its answer does not reach this destroyed view.
        nearByPersenterCompl.unsubscribe();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read, since a single permission is requested.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLocation();
        }
    }

    /**
     * Reads the last fix from GPS, else from the network, and names it through the Geocoder, or
     * by its coordinates when the Geocoder has no address.
     */
    private void showLocation() {
        // Cleared first so a fix from an earlier call is never reused when permission or providers
        // give nothing.
        location = null;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        // Save stays enabled only while there is a fix to send.
        save.setEnabled(location != null);
        if (location == null) {
            place.setText(R.string.nearby_no_fix);
            return;
        }
        // The fallback name is the coordinates. A fix at 12.5, 77.25 shows "12.5, 77.25" unless
        // the Geocoder finds a name.
        placeName = location.getLatitude() + ", " + location.getLongitude();
        try {
            // Asks for at most one address, and the call runs synchronously.
            List<Address> addresses = new Geocoder(getActivity(), Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Prefers the locality and falls back to the first address line. If both are null,
                // the coordinates stay.
                String name = address.getLocality() != null ? address.getLocality() : address.getAddressLine(0);
                if (name != null) {
                    placeName = name;
                }
            }
        } catch (IOException e) {
            // A Geocoder I/O failure keeps the coordinate name.
            e.printStackTrace();
        }
        place.setText(placeName);
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // Shows the shared dialog that both result callbacks dismiss.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void locationSaveServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        // Errors from the call, such as network failures, are shown as their message.
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void locationSaveSuccess(ModelForNearBy response) {
        AppController.getInstance().hideProgressDialog();
        // A false status shows the server's message and saves nothing.
        if (!response.isStatus()) {
            DialogUtils.showDialog(getActivity(), response.getMessage()).show();
            return;
        }
        // Stored as "(lat,lng)", the form HomeFragment splits on ','.
        AppController.getInstance().getPreferenceEditor()
                .putString("location_code", "(" + location.getLatitude() + "," + location.getLongitude() + ")")
                .putString("location_name", placeName).commit();
        // MainActivity is brought back fresh so its label and the home list read the new location.
        startActivity(new Intent(getActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        // Closes this screen. The restarted MainActivity takes its place.
        getActivity().finish();
    }
}
