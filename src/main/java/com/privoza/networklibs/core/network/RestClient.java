/*
 * Builds the single ApiService lazily on the first getInstance, reading NetworkConfig's endpoint
 * and debug flag only then. NetworkConfig.init must therefore run first, and later calls to it do
 * not change the built client. Callbacks of queued calls are posted to the main thread.
 */
package com.privoza.networklibs.core.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.privoza.networklibs.NetworkConfig;
import com.privoza.networklibs.core.ApiService;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one Retrofit service of the app, built on the base URL given to NetworkConfig.init.
 * Plain-text answers (String) go through the scalars converter, the rest through Gson.
 */
public class RestClient {
    private static final String TAG = "RestClient";
    private static RestClient instance;
    private final ApiService service;

    private RestClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // In debug mode each request is logged with method, URL and response status once the
        // answer arrives.
        if (NetworkConfig.isDebug()) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                }
            });
        }
        // Scalars is added first because Retrofit uses the first converter that accepts a type: it
        // takes String and primitive results, and everything else falls to Gson.
        service = new Retrofit.Builder()
                .baseUrl(NetworkConfig.getEndpoint())
                .client(client.build())
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients.
     */
    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    /** Callbacks run on the main thread, where the callers touch their views. */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
