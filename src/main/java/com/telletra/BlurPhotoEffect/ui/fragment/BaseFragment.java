/*
 * Base fragment that supplies the API service from the RestClient singleton and the device
 * language, and releases the root view before the view is destroyed.
 */
package com.telletra.BlurPhotoEffect.ui.fragment;

import android.support.v4.app.Fragment;

import com.privoza.networklibs.core.ApiService;
import com.privoza.networklibs.core.network.RestClient;

import java.util.Locale;

import lansatix.util.ViewUtils;

public class BaseFragment extends Fragment {

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }

    /**
     * Gives only the language code, such as "en" for an en_US default.
     */
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroyView() {
        // Release reference to root view
        ViewUtils.clearRootView(getView());
        super.onDestroyView();
    }

}
