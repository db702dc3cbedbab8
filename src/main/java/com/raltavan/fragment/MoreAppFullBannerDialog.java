/*
 * Shows one app from the list MoreAppCache loads under its own preference keys. The view stays
 * invisible until onLoaded binds an app, or the dialog dismisses itself when the list is empty. A
 * click on the image or the install button reports the app's JSON to the listener and opens the
 * store or a browser. Every dismissal sets isBack and calls onClose.
 */
package com.raltavan.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.raltavan.MoreAppCache;
import com.raltavan.R;

import java.util.HashMap;
import java.util.List;

import mylibsutil.util.ExtraUtils;

/**
 * Full-screen suggestion of one app of the more-apps list (the one at the index given to
 * newInstance). It closes itself when there is no app to suggest; isBack() tells the screen that
 * the banner is closed, so Back may go on.
 */
public final class MoreAppFullBannerDialog extends DialogFragment implements View.OnClickListener {
    private static final String KEY_INDEX = "KEY_INDEX";

    private OnClickDialog mOnClick;
    private boolean isBack = false;
    private String keyReload;
    private MoreAppSuggest mApp;

    private View mContent;
    private ImageView mImageIcon, mImageApp;
    private TextView mTextName, mTextStore, mTextDescription;

    public static MoreAppFullBannerDialog newInstance(int index, Bundle bundle) {
        MoreAppFullBannerDialog dialog = new MoreAppFullBannerDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The caller's bundle is reused and KEY_INDEX is written into it. That bundle is expected
        // to carry KEY_RELOAD and DEFAULT_ID, which onViewCreated reads.
        Bundle args = bundle == null ? new Bundle() : bundle;
        args.putInt(KEY_INDEX, index);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnClickDialog onClick) {
        mOnClick = onClick;
    }

    public boolean isBack() {
        return isBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_more_app_full_banner, container, false);
        mImageIcon = (ImageView) root.findViewById(R.id.image_icon_app);
        mImageApp = (ImageView) root.findViewById(R.id.image_app_ads);
        mTextName = (TextView) root.findViewById(R.id.text_app_title_name);
        mTextStore = (TextView) root.findViewById(R.id.text_store_name);
        mTextDescription = (TextView) root.findViewById(R.id.text_app_description);
        root.findViewById(R.id.text_close_full_banner).setOnClickListener(this);
        mContent = root;
        // The content stays hidden until showApp fills it, so an empty layout is never shown while
        // loading.
        mContent.setVisibility(View.INVISIBLE);
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // keyReload serves both as the remote-config counter key for MoreAppCache and as the key
        // passed back through onDownload.
        keyReload = getArguments().getString("KEY_RELOAD");
        final int index = getArguments().getInt(KEY_INDEX);
        new MoreAppCache(getActivity(), "MORE_APP_FULL", "RELOAD_MORE_APP_FULL", keyReload,
                (HashMap<String, Object>) getArguments().getSerializable("DEFAULT_ID"))
                .load(new MoreAppCache.OnLoadedListener() {
                    @Override
                    public void onLoaded(List<MoreAppSuggest> apps) {
                        // Loading finishes asynchronously, so the fragment may already be detached
                        // by the time this runs. In that case the result is ignored.
                        if (!isAdded()) {
                            return;
                        }
                        if (apps.isEmpty()) {
                            isBack = true;
                            dismissAllowingStateLoss();
                        } else {
                            // The index wraps around the list size. For example, index 5 with 3
                            // apps shows apps.get(2).
                            showApp(apps.get(index % apps.size()));
                        }
                    }
                });
    }

    private void showApp(MoreAppSuggest app) {
        mApp = app;
        ExtraUtils.displayImage(getContext(), mImageIcon, app.getUrlIcon());
        ExtraUtils.displayImage(getContext(), mImageApp, app.getUrlImage());
        mTextName.setText(app.getName());
        mTextStore.setText(app.getStoreName());
        mTextDescription.setText(app.getAppDescription());
        // The image and install listeners are attached only after mApp is set. onClick can
        // therefore use mApp for any view other than the close text.
        mImageApp.setOnClickListener(this);
        mContent.findViewById(R.id.button_install_app).setOnClickListener(this);
        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the close text is the ad image or the install button.
        if (v.getId() != R.id.text_close_full_banner) {
            if (mOnClick != null) {
                mOnClick.onDownload(keyReload, new Gson().toJson(mApp));
            }
            // When the app has no target URL, the store page for its package opens; otherwise the
            // URL opens in a browser.
            if (TextUtils.isEmpty(mApp.getUrlTarget())) {
                ExtraUtils.openMarket(getContext(), mApp.getPackageName());
            } else {
                ExtraUtils.openBrowser(getContext(), mApp.getUrlTarget());
            }
        }
        // Every click, including close, dismisses the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // isBack becomes true on any dismissal, whether from a click, an empty list or the system.
        isBack = true;
        if (mOnClick != null) {
            mOnClick.onClose();
        }
    }

    public interface OnClickDialog {
        void onDownload(String key_bundle, String dataJson);

        void onClose();
    }
}
