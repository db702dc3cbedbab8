/*
 * Resolves the more-apps list in one of two ways. With an empty cache it fetches from the server
 * at once; otherwise it runs a remote-config fetch against a TimeoutUtils timer. Two flags decide
 * which of these acts, so only the first to run chooses between a server request and the cache. A
 * request stores the JSON and, only on success, the remote counter held in pendingCounter.
 * deliver() turns whatever data it gets into the uninstalled-app list passed to the listener.
 */
package com.raltavan;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.firebasetrackerlib.TimeoutUtils;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

/**
 * The more-apps list of the drawer and the full banner, loaded as MoreAppSuggestDialog loads its
 * own: the server's JSON is cached in a preference, and a remote-config counter that differs from
 * the stored one (or an empty cache when online) fetches it again; a fetch slower than the
 * timeout falls back to the cache. The listener gets the apps that are not installed (empty when
 * there is nothing to show).
 */
public class MoreAppCache {

    public interface OnLoadedListener {
        void onLoaded(List<MoreAppSuggest> apps);
    }

    private final Activity activity;
    private final String cacheKey;
    private final String counterKey;
    private final String remoteKey;
    private final HashMap<String, Object> defaults;
    private final TimeoutUtils timeoutUtils = TimeoutUtils.newInstance();
    private OnLoadedListener listener;
    /**
     * timeout is set by the timer runnable and isCompleted by the fetch callback. Each side checks
     * the other's flag, so only one of them loads data.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;
    /**
     * Holds the remote counter seen in checkFirebase until a request succeeds; it is null when no
     * counter waits to be stored.
     */
    private Integer pendingCounter;

    public MoreAppCache(Activity activity, String cacheKey, String counterKey, String remoteKey,
                        HashMap<String, Object> defaults) {
        this.activity = activity;
        this.cacheKey = cacheKey;
        this.counterKey = counterKey;
        this.remoteKey = remoteKey;
        this.defaults = defaults;
    }

    public void load(OnLoadedListener onLoadedListener) {
        listener = onLoadedListener;
        if (TextUtils.isEmpty(SharePrefUtils.getString(cacheKey, ""))) {
            if (UtilLib.getInstance().haveNetworkConnection(activity)) {
                // The counter starts at 1 before the first download. A later remote value of 1
                // then counts as already fetched, while any other value, such as 3, triggers a new
                // download.
                SharePrefUtils.putInt(counterKey, 1);
                request();
            } else {
                // When offline with nothing cached, deliver(null) gives the listener an empty
                // list.
                deliver(null);
            }
        } else {
            checkFirebase();
        }
    }

    private void checkFirebase() {
        // Both flags are reset here, so a value left over from an earlier check cannot block this
        // one.
        timeout = false;
        isCompleted = false;
        // The default of 1 matches the value load() writes before its first download.
        final int lastCached = SharePrefUtils.getInt(counterKey, 1);
        final FirebaseRemoteConfig frc = FirebaseUtils.getInstance(activity).getRemoteConfig(false, defaults);
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (!timeout) {
                    isCompleted = true;
                    frc.activateFetched();
                    // The long remote value is narrowed to int before it is compared with the
                    // stored counter.
                    int times = (int) frc.getLong(remoteKey);
                    // A failed fetch or an unchanged counter uses the cache. For example, stored 2
                    // and remote 3 starts a request that keeps 3 pending, while stored 3 and
                    // remote 3 reads the cache.
                    if (task.isSuccessful() && times != lastCached) {
                        pendingCounter = times;
                        request();
                    } else {
                        loadFromCache();
                    }
                }
            }
        });
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                // If the fetch callback has not run yet, the timer takes over and serves the
                // cache. The callback then sees timeout set and does nothing.
                if (!isCompleted) {
                    timeout = true;
                    loadFromCache();
                } else {
                    timeout = false;
                }
            }
        });
    }

    private void loadFromCache() {
        String json = SharePrefUtils.getString(cacheKey, "");
        // The cache can still be empty here, so it goes to the network when online and otherwise
        // delivers an empty list.
        if (TextUtils.isEmpty(json)) {
            if (UtilLib.getInstance().haveNetworkConnection(activity)) {
                request();
            } else {
                deliver(null);
            }
        } else {
            deliver(new Gson().fromJson(json, MoreAppSuggest.class));
        }
    }

    private void request() {
        RestClient.getInstance().getService().getMoreAppSuggest(Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback<NetResponse<MoreAppSuggest>>() {
                    @Override
                    public void onSuccess(NetResponse<MoreAppSuggest> response) {
                        MoreAppSuggest data = response.getData();
                        // The counter is written only after the new JSON is cached. A failed
                        // download keeps the old counter, so the next check still sees a
                        // difference and tries again.
                        SharePrefUtils.putString(cacheKey, new Gson().toJson(data));
                        if (pendingCounter != null) {
                            SharePrefUtils.putInt(counterKey, pendingCounter);
                            pendingCounter = null;
                        }
                        deliver(data);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        // The pending counter is dropped on failure, so a later request started
                        // from load() cannot store a stale value.
                        pendingCounter = null;
                        String json = SharePrefUtils.getString(cacheKey, "");
                        deliver(TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, MoreAppSuggest.class));
                    }
                });
    }

    private void deliver(MoreAppSuggest data) {
        List<MoreAppSuggest> apps = new ArrayList<>();
        // A null response, or data without a list, leads to an empty list rather than an
        // exception.
        if (data != null && data.getListMoreApp() != null) {
            for (MoreAppSuggest app : data.getListMoreApp()) {
                // Apps already installed on the device are left out, so the result can be empty
                // even when the server returned entries.
                if (!UtilLib.getInstance().appInstalledOrNot(app.getPackageName(), activity)) {
                    apps.add(app);
                }
            }
        }
        listener.onLoaded(apps);
    }
}
