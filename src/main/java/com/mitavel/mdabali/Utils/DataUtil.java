/*
 * Maps short service codes to the drawable ids of their icons. Several codes share one icon: dth
 * and dht both map to new_dishhome. getDrawableIcon lowercases the key before the lookup, so
 * "NTBT" and "ntbt" both give new_ntc. An unknown code returns null, and a null key throws.
 */
package com.mitavel.mdabali.Utils;

import com.mitavel.mdabali.R;

import java.util.HashMap;
import java.util.Map;

public class DataUtil {
    /**
     * Double-brace initialisation fills an anonymous HashMap subclass once, when the class loads.
     * Every key is lowercase, which the lookup below requires; an uppercase key here would never
     * match.
     */
    static final Map<String, Integer> FLAVORS = new HashMap<String, Integer>() {{
        put("ntbt", R.drawable.new_ntc);
        put("ncbt", R.drawable.new_ncell);
        put("ntpp", R.drawable.new_ntc);
        put("ntpt", R.drawable.new_landline_icon);
        put("ntad", R.drawable.new_adsl);
        put("ntadl", R.drawable.new_ntc);
        put("smcell", R.drawable.smartcell);
        put("subi", R.drawable.sub_isu);
        put("dth", R.drawable.new_dishhome);
        put("dht", R.drawable.new_dishhome);
        put("cdma", R.drawable.new_cdma);
        put("nea", R.drawable.nea_online);
        put("neaol", R.drawable.nea_online);
        put("flt", R.drawable.flighttt);
        put("khp", R.drawable.new_khanepani);
        put("wlink", R.drawable.world_link);
        put("sim", R.drawable.sim_tv);
        put("vnet", R.drawable.vianet);
        put("arw", R.drawable.arrownet);
        put("wes", R.drawable.websurfer);
        put("ntwimax", R.drawable.ntcwimax);
        put("ntftth", R.drawable.ntcfiber);
        put("merotv", R.drawable.merotvlogo);
        put("nettv", R.drawable.merotvlogo);
        put("techmind", R.drawable.techminds_network_logo);
        put("cltech", R.drawable.classictech);
        put("insurance", R.drawable.ic_insurance_24);
        put("fonepayqr", R.drawable.fonepay_logo);
    }};

    public static Integer getDrawableIcon(String key) {
        // Returns Integer rather than int so that a missing code can come back as null. Callers
        // must check for null before unboxing.
        return FLAVORS.get(key.toLowerCase());
    }
}
