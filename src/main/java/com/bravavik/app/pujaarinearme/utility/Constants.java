package com.bravavik.app.pujaarinearme.utility;

import com.bravavik.app.pujaarinearme.R;

/**
 * App-wide values. BASE_URL is set by the splash from the gateway's answer.
 */
public class Constants {

    /**
     * Where the splash asks for the current gateway. A setting: the system property gateway.url,
     * by default the stand-in server on this machine.
     */
    public static String GATEWAY_URL = System.getProperty("gateway.url", "http://127.0.0.1:8080/");

    public static String BASE_URL = GATEWAY_URL;

    /**
     * One picture per chalisa row, in the order of the rows' ids.
     */
    public static final int[] myChalisaImageList = {
            R.drawable.chalisa_1,
            R.drawable.chalisa_2,
            R.drawable.chalisa_3,
            R.drawable.chalisa_4
    };
}
