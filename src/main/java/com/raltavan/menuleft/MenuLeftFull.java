/*
 * After the constructor and both setters, loadDataFromAPI starts two independent jobs: a
 * remote-config check for an update row and a MoreAppCache load of the apps list. Either can
 * finish first. The update row is therefore inserted at index 0, while fillList appends its rows.
 * Every item gets one click handler that opens either a target URL or a store page.
 */
package com.raltavan.menuleft;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.raltavan.MoreAppCache;
import com.raltavan.R;

import java.util.HashMap;
import java.util.List;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

/**
 * Fills the drawer's list (layout_list_app_menu_left inside the container) with the more-apps
 * list: the first app in the recommended item, the next ones in a row of amazing items, the rest
 * in you-like rows. When the remote update key names a version code above the current one, an
 * update row that opens this app's store page comes first.
 */
public class MenuLeftFull {
    /**
     * List positions 1 through AMAZING_COUNT share one horizontal row; position 0 and positions
     * above 3 get their own views.
     */
    private static final int AMAZING_COUNT = 3;

    private final Activity activity;
    private final LinearLayout listLayout;
    private final int recommendedLayout, amazingLayout, youLikeLayout;
    /**
     * This stays 0 until setCurrentVersionCode is called, so any remote value above 0 would show
     * the update row.
     */
    private int currentVersionCode;
    private String listAppKey, checkUpdateKey;
    private HashMap<String, Object> defaults;

    public MenuLeftFull(Activity activity, LinearLayout container, @LayoutRes int recommendedLayout,
                        @LayoutRes int amazingLayout, @LayoutRes int youLikeLayout) {
        this.activity = activity;
        // The list layout is looked up inside the given container, so the container must include
        // layout_list_app_menu_left.
        this.listLayout = (LinearLayout) container.findViewById(R.id.layout_list_app_menu_left);
        this.recommendedLayout = recommendedLayout;
        this.amazingLayout = amazingLayout;
        this.youLikeLayout = youLikeLayout;
    }

    public void setCurrentVersionCode(int currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public void setFirebaseKeys(String listAppKey, String checkUpdateKey, HashMap<String, Object> defaults) {
        this.listAppKey = listAppKey;
        this.checkUpdateKey = checkUpdateKey;
        this.defaults = defaults;
    }

    public void loadDataFromAPI() {
        // With no connection, neither the update check nor the list load runs, even if a cached
        // list exists.
        if (!UtilLib.getInstance().haveNetworkConnection(activity)) {
            return;
        }
        // The update check and the list load run in parallel with no ordering between them.
        checkUpdate();
        new MoreAppCache(activity, "MENU_LEFT_APPS", "RELOAD_MENU_LEFT_APPS", listAppKey, defaults)
                .load(new MoreAppCache.OnLoadedListener() {
                    @Override
                    public void onLoaded(List<MoreAppSuggest> apps) {
                        fillList(apps);
                    }
                });
    }

    private void checkUpdate() {
        final FirebaseRemoteConfig frc = FirebaseUtils.getInstance(activity).getRemoteConfig(false, defaults);
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                frc.activateFetched();
                // The comparison uses whatever value is active after activateFetched, whether it
                // was fetched or comes from the defaults.
                if (frc.getLong(checkUpdateKey) > currentVersionCode) {
                    // The update row reuses the you-like layout and fills it with this app's own
                    // icon, label and update texts.
                    View item = LayoutInflater.from(activity).inflate(youLikeLayout, listLayout, false);
                    ((ImageView) item.findViewById(R.id.image_icon_app)).setImageResource(activity.getApplicationInfo().icon);
                    ((TextView) item.findViewById(R.id.text_app_title_name)).setText(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
                    ((TextView) item.findViewById(R.id.text_app_description)).setText(R.string.message_update_new_version_app);
                    ((TextView) item.findViewById(R.id.button_install_app)).setText(R.string.menu_text_update);
                    // A null target makes the update row open this app's own store page.
                    setOpenStore(item, activity.getPackageName(), null);
                    listLayout.addView(item, 0);
                }
            }
        });
    }

    private void fillList(List<MoreAppSuggest> apps) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout amazingRow = null;
        for (int i = 0; i < apps.size(); i++) {
            MoreAppSuggest app = apps.get(i);
            // For example, 6 apps give a recommended item for app 0, one amazing row holding apps
            // 1 to 3, and you-like rows for apps 4 and 5.
            if (i == 0) {
                listLayout.addView(bind(inflater.inflate(recommendedLayout, listLayout, false), app));
            } else if (i <= AMAZING_COUNT) {
                // The amazing row is created the first time it is needed, so a list with only one
                // app adds no empty row. A new LinearLayout is horizontal by default.
                if (amazingRow == null) {
                    amazingRow = new LinearLayout(activity);
                    listLayout.addView(amazingRow);
                }
                amazingRow.addView(bind(inflater.inflate(amazingLayout, amazingRow, false), app));
            } else {
                listLayout.addView(bind(inflater.inflate(youLikeLayout, listLayout, false), app));
            }
        }
    }

    private View bind(View item, MoreAppSuggest app) {
        ExtraUtils.displayImage(activity, (ImageView) item.findViewById(R.id.image_icon_app), app.getUrlIcon());
        ((TextView) item.findViewById(R.id.text_app_title_name)).setText(app.getName());
        TextView description = (TextView) item.findViewById(R.id.text_app_description);
        // The description and ad-image views may be absent from a layout, so each is filled only
        // when found.
        if (description != null) {
            description.setText(app.getAppDescription());
        }
        ImageView image = (ImageView) item.findViewById(R.id.image_app_ads);
        if (image != null) {
            ExtraUtils.displayImage(activity, image, app.getUrlImage());
        }
        setOpenStore(item, app.getPackageName(), app.getUrlTarget());
        return item;
    }

    /**
     * The whole item and its install button, if the layout has one, get the same listener.
     */
    private void setOpenStore(View item, final String packageName, final String urlTarget) {
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(urlTarget)) {
                    ExtraUtils.openMarket(activity, packageName);
                } else {
                    ExtraUtils.openBrowser(activity, urlTarget);
                }
            }
        };
        item.setOnClickListener(open);
        View button = item.findViewById(R.id.button_install_app);
        if (button != null) {
            button.setOnClickListener(open);
        }
    }
}
