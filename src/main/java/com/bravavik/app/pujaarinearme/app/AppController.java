package com.bravavik.app.pujaarinearme.app;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.rest.ApiInterface;
import com.bravavik.app.pujaarinearme.utility.Constants;
import com.google.gson.Gson;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The Application. Every screen reaches the shared preferences, Gson, the Retrofit services, the
 * progress dialog and the local database through getInstance().
 */
public class AppController extends Application {

    private static AppController instance;
    private SharedPreferences preferences;
    private Gson gson;
    private ProgressDialog progressDialog;
    private SQLiteDatabase database;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("pujaari_near_me", Context.MODE_PRIVATE);
        gson = new Gson();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Comfortaa_Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    public SharedPreferences getPreference() {
        return preferences;
    }

    public SharedPreferences.Editor getPreferenceEditor() {
        return preferences.edit();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Services on the base URL that the splash stored from the gateway.
     */
    public ApiInterface getRetrofitServices() {
        return create(Constants.BASE_URL);
    }

    /**
     * Services on the gateway URL, used only to ask for the current base URL.
     */
    public ApiInterface getRetrofitSplashServices() {
        return create(Constants.GATEWAY_URL);
    }

    private ApiInterface create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    public Scheduler defaultSubscribeScheduler() {
        return Schedulers.io();
    }

    public void showProgressDialog(Activity activity) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * At least 8 characters holding a letter and a digit, as R.string.validatePassword says.
     */
    public boolean passwordValidator(String password) {
        return password.matches("^(?=.*[A-Za-z])(?=.*\\d).{8,}$");
    }

    /**
     * The English name of a month numbered 1 to 12.
     */
    public String getMonthName(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /**
     * The English weekday name of a date written in the given pattern, or "" when it does not
     * parse.
     */
    public String getDayFromDateString(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The local database with the panchaang and chalisa tables, created and filled on first use.
     */
    public SQLiteDatabase dbHelper(Context context) {
        if (database == null) {
            database = new DataBaseHelper(context.getApplicationContext()).getWritableDatabase();
        }
        return database;
    }
}
