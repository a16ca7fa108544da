/*
 * Wraps one private SharedPreferences file, "user", with a getter and setter per stored string,
 * most of them built on the private get and put helpers. Any number of instances may be created,
 * since each one opens the same named file.
 */
package com.valvotor.dinggangshixi.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's account, school and device details, kept in SharedPreferences.
 */
public class UserPrefs {

    private static final String FILE = "user";

    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every instance opened with the same name
        // sees the same values.
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // An unset key reads as null; getSchoolYear alone defaults to an empty string instead.
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getAccount() { return get("account"); }

    public void setAccount(String value) { put("account", value); }

    public String getPassword() { return get("password"); }

    public void setPassword(String value) { put("password", value); }

    /**
     * Removes the key rather than storing an empty value, so getPassword returns null afterwards.
     */
    public void removePassword() { prefs.edit().remove("password").apply(); }

    public String getUserType() { return get("userType"); }

    public void setUserType(String value) { put("userType", value); }

    public String getSchoolYear() { return prefs.getString("schoolYear", ""); }

    public void setSchoolYear(String value) { put("schoolYear", value); }

    public String getName() { return get("name"); }

    public void setName(String value) { put("name", value); }

    public String getSchoolName() { return get("schoolName"); }

    public void setSchoolName(String value) { put("schoolName", value); }

    public String getSchoolCode() { return get("schoolCode"); }

    public void setSchoolCode(String value) { put("schoolCode", value); }

    public void setServiceUrl(String value) { put("serviceUrl", value); }

    public String getPhoneBrand() { return get("phoneBrand"); }

    public void setPhoneBrand(String value) { put("phoneBrand", value); }

    public String getPhoneModel() { return get("phoneModel"); }

    public void setPhoneModel(String value) { put("phoneModel", value); }

    public String getPhoneSystem() { return get("phoneSystem"); }

    public void setPhoneSystem(String value) { put("phoneSystem", value); }

    public String getPhoneNetwork() { return get("phoneNetwork"); }

    public void setPhoneNetwork(String value) { put("phoneNetwork", value); }
}
