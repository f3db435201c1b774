/*
 * Wraps one private SharedPreferences file with typed getters that fall back to fixed defaults,
 * Gson-encoded objects under fixed keys, and an in-memory copy of the selected store. init builds
 * the instance from the application context, and getInstance returns null until it has run. Every
 * write uses apply, so the change shows in memory at once and reaches disk in the background.
 */
package com.altatia.app176187.Mvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's one SharedPreferences file. init(Context) must run first (the Application does it);
 * after that any thread may use it. Strings read "" when nothing is stored.
 */
public class NewSharedPreference {

    private static final String PREFS_NAME = "app176187_prefs";
    private static final String USER_DATA = "userData";
    private static final String SEARCH_BLOG_ARRAY = "searchBlogArrayList";
    private static final String FILTER_ARRAY = "filterArray";

    /**
     * Each init call replaces the instance, and volatile lets other threads see the newest one.
     */
    public static volatile NewSharedPreference instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private volatile DataStore selectedNewStore;

    private NewSharedPreference(Context context) {
        // Holding the application context keeps the singleton from holding on to an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new NewSharedPreference(context);
    }

    public static NewSharedPreference getInstance() {
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores the object as JSON under the key. */
    public void putOBJECT(String key, Object object) {
        putString(key, gson.toJson(object));
    }

    /** The store in use, kept as JSON under NewConstants.SELECTED_NEW_STORE; null if none was set. */
    public DataStore getSelectedNewStore() {
        DataStore store = selectedNewStore;
        if (store == null) {
            // Reads with a null default instead of going through getString, so a missing key stays
            // null rather than becoming an empty string.
            String json = preferences.getString(NewConstants.INSTANCE.getSELECTED_NEW_STORE(), null);
            store = json == null ? null : gson.fromJson(json, DataStore.class);
            // A null result is cached as null, so the next call reads the file again until a store
            // is set.
            selectedNewStore = store;
        }
        return store;
    }

    public void setSelectedNewStore(DataStore store) {
        selectedNewStore = store;
        // The cache is updated first, so readers see the new store at once. Putting null removes
        // the key, and later reads return null.
        preferences.edit().putString(NewConstants.INSTANCE.getSELECTED_NEW_STORE(), store == null ? null : gson.toJson(store)).apply();
    }

    public DataStore.CurrentCustomerLogin getUserData() {
        String json = preferences.getString(USER_DATA, null);
        // Each call parses the JSON again because nothing is cached here.
        return json == null ? null : gson.fromJson(json, DataStore.CurrentCustomerLogin.class);
    }

    public void setUserData(DataStore.CurrentCustomerLogin userData) {
        preferences.edit().putString(USER_DATA, userData == null ? null : gson.toJson(userData)).apply();
    }

    /** The blog search history; null until a list is stored. */
    public ArrayList<String> getSearchBlogArrayList() {
        String json = preferences.getString(SEARCH_BLOG_ARRAY, null);
        // The TypeToken keeps the element type, so Gson builds an ArrayList of String instead of a
        // raw list.
        return json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void setSearchBlogArrayList(ArrayList<String> list) {
        // A null list is stored as the JSON text null and the key is not removed.
        preferences.edit().putString(SEARCH_BLOG_ARRAY, gson.toJson(list)).apply();
    }

    /** Forgets the stored product filter array. */
    public void removeFilterArray() {
        preferences.edit().remove(FILTER_ARRAY).apply();
    }
}
