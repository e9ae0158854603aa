/*
 * Stands in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which no registry serves:
 * only the members the app calls. The library switches a client's host by registered domain
 * names; the app registers none, so its requests keep the URL Retrofit gives them.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Hooks the manager into a client builder; with no domain registered there is nothing to rewrite. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
