package com.privoza.networklibs.core.model;

import java.util.List;

/**
 * The maker's other apps: the answer holds listMoreApp, each entry an app with its name, store
 * name, description, icon and banner URLs, package name and an optional target URL.
 */
public class MoreAppSuggest {
    private List<MoreAppSuggest> listMoreApp;
    private String name;
    private String storeName;
    private String appDescription;
    private String urlIcon;
    private String urlImage;
    private String urlTarget;
    private String packageName;

    public List<MoreAppSuggest> getListMoreApp() {
        return listMoreApp;
    }

    public String getName() {
        return name;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public String getPackageName() {
        return packageName;
    }
}
