/*
 * Supplies the network stack. getHttpClient builds one OkHttpClient on first use and returns that
 * same client afterwards. buildRetrofit makes a new Retrofit on each call with the scalars
 * converter, so service methods receive raw String bodies that callers parse themselves.
 */
package com.valvotor.dinggangshixi;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application: hands out the HTTP client and the Retrofit instances that talk to the
 * school server.
 */
public class MyApplication extends Application {

    private OkHttpClient httpClient;

    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public Retrofit buildRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
