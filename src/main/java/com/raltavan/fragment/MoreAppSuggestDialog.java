/*
 * Shows a dialog that pages through suggested apps the user has not installed, with Cancel and
 * Exit actions reported to a listener. The suggestion list is kept as JSON in shared preferences.
 * With an empty cache it is fetched from the web service when a network is available; without a
 * network the pager is hidden and only an exit confirmation remains. With a cache, a Firebase
 * Remote Config number read under the KEY_RELOAD argument is compared with a stored reload
 * counter: a different number triggers a refetch, the same number reuses the cache, and a timeout
 * falls back to the cache if the fetch stalls. Each list entry becomes a MoreFragment page whose
 * clicks report to the listener and open the store or a link.
 */
package com.raltavan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.firebasetrackerlib.TimeoutUtils;
import com.privoza.networklibs.core.ApiService;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.raltavan.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

/**
 * The dialog is built through newInstance, loads its list once from onViewCreated, and leaves
 * dismissing itself to whoever implements OnClickDialog.
 */
public final class MoreAppSuggestDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "MoreAppSuggestDialog";
    /**
     * Shared preferences key for the serialised MoreAppSuggest JSON; an empty string read back
     * means nothing is cached yet.
     */
    private static final String SHARE_PREFS_SUGGEST_APP = "SUGGEST_APP";

    private TextView mTextCancel;
    private TextView mTextExit;
    private TextView mTextTitle;


    private ViewPager mViewPager;
    private CirclePageIndicator indicator;

    /**
     * onStart runs after onViewCreated, so by then loadAppSuggest has already read the cache into
     * this field, and its emptiness decides the window height there.
     */
    private String mJsonCached;
    private OnClickDialog mOnClick;
    private List<MoreAppSuggest> mListMoreApp;

    /**
     * Without arguments, KEY_RELOAD and DEFAULT_ID stay null when the remote config is read later.
     */
    public static MoreAppSuggestDialog newInstance() {
        return newInstance(null);
    }

    /**
     * The bundle becomes the fragment arguments; onViewCreated reads a "KEY_RELOAD" string and a
     * serializable "DEFAULT_ID" HashMap from it.
     */
    public static MoreAppSuggestDialog newInstance(Bundle savedInstanceState) {
        MoreAppSuggestDialog mListing = new MoreAppSuggestDialog();
        mListing.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        mListing.setArguments(savedInstanceState);
        return mListing;
    }

    /**
     * The adapter hands the current listener to each page as it is created, so it should be set
     * before the list loads.
     */
    public void setListener(OnClickDialog onClick) {
        mOnClick = onClick;
    }


    /**
     * Runs from onViewCreated, where getDialog is expected to be non-null; the transparent
     * background lets the inflated layout define the visible shape.
     */
    protected void setNoTitle() {
        int style = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
        setStyle(DialogFragment.STYLE_NO_TITLE, style);
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d(TAG, "onCreate >>");

    }

    @Override
    public void onStart() {
        super.onStart();
        L.d(TAG, "onStart >>");
        // Width is 93% of the screen, for example 1080 px gives (int) 1004.4 = 1004 px.
        DisplayMetrics dm = ExtraUtils.getDisplayInfo();

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;


        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = (int) (screenWidth * 0.93);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;


        // With no cache the list may never arrive, so the height wraps the content; fillDataToList
        // enlarges the window later if items appear.
        if (TextUtils.isEmpty(mJsonCached)) {
            setSizeDialog(params);
            L.d(TAG, "setSizeDialog NOT SET HEIGHT ...");
            return;
        }


        // A cached list is expected to fill the pager, so the height is 85% of the screen, for
        // example 1920 px gives 1632 px.
        params.height = (int) (screenHeight * 0.85);
        setSizeDialog(params);

        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View rootView;
    private FirebaseUtils firebaseUtils;
    private Timer timer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d(TAG, "onCreateView >>");
        // Created here so that checkFirebase can schedule its timeout and dismiss can cancel it.
        timeoutUtils = TimeoutUtils.newInstance();
        firebaseUtils = FirebaseUtils.getInstance(getActivity());

        rootView = inflater.inflate(R.layout.dialog_more_app_suggestion, container, false);

        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager_more_app);

        indicator = (CirclePageIndicator) rootView.findViewById(R.id.circle_indicator);
        mTextCancel = (TextView) rootView.findViewById(R.id.text_view_cancel);
        mTextExit = (TextView) rootView.findViewById(R.id.text_view_exit);
        mTextTitle = (TextView) rootView.findViewById(R.id.text_dialog_suggest_title);

        mTextCancel.setOnClickListener(this);
        mTextExit.setOnClickListener(this);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        L.d(TAG, "onViewCreated >>");
        super.onViewCreated(view, savedInstanceState);
        setNoTitle();
        init();
        // Arguments must be read before loadAppSuggest, because checkFirebase uses KEY_RELOAD and
        // DEFAULT_ID.
        Bundle args = getArguments();
        if (args != null) {
            KEY_RELOAD = args.getString("KEY_RELOAD");
            DEFAULT_ID = (HashMap<String, Object>) args.getSerializable("DEFAULT_ID");
        }
        loadAppSuggest();

    }

    /**
     * Three cases: empty cache with network fetches now, empty cache offline hides the pager, and
     * a filled cache first asks the remote config whether it is stale.
     */
    private void loadAppSuggest() {
        mJsonCached = getListAppSuggestFromCached();
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(getContext())) {
                // Storing 1 matches the default of getLastCached, so a remote value of 1 later
                // counts as unchanged and the fresh cache is reused.
                cachedReloadSuggestApp(1);
                getListMoreApp();
            } else {
                hideMainLayout();
            }
        } else {
            checkFirebase();
        }
    }

    private TimeoutUtils timeoutUtils;
    /**
     * isFling and page are read by RemindTask when auto-paging; page is the index it moves to
     * next.
     */
    private boolean isFling = false;
    private int page = 0;

    private String KEY_RELOAD;
    private HashMap<String, Object> DEFAULT_ID;
    /**
     * timeout and isCompleted let either the fetch callback or the timeout runnable act, whichever
     * runs first, so the list is not loaded twice.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;
    /**
     * Holds the new remote counter until the refetch succeeds, so a failed request leaves the old
     * counter and the next opening tries again.
     */
    private Integer pendingReload;

    /**
     * Both flags are reset before each fetch so an earlier round cannot block this one.
     */
    private void checkFirebase() {
        timeout = false;
        isCompleted = false;
        final int lastChanged = getLastCached();

        L.d(TAG, "LAST CHANGED: " + lastChanged);

        final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, DEFAULT_ID);
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
                        // Once the timeout has fired the cache is already shown, so a late result
                        // is ignored.
                        if (!timeout) {
                            isCompleted = true;
                            // Activating first makes the values just fetched the ones getLong
                            // returns below.
                            frc.activateFetched();

                            if (task.isSuccessful()) {

                                // Example: stored counter 3 and remote value 4 differ, so the list
                                // is refetched and 4 is stored after success; a later remote value
                                // of 4 then reuses the cache.
                                int times = (int) frc.getLong(KEY_RELOAD);

                                L.d(TAG, "TIMES CHANGED: " + times);

                                if (times != lastChanged) {
                                    L.d(TAG, ">> REQUEST NEW...");
                                    pendingReload = times;
                                    getListMoreApp();
                                } else {
                                    loadDataFromCache();
                                }

                            } else {
                                L.d(TAG, "Task UNSUCCESSFUL: ");
                                loadDataFromCache();
                            }
                        }

                    }
                });

        // Falls back to the cached list if the remote config fetch does not complete in time
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                // If the callback already ran, the flag is cleared and the cached list is not
                // loaded again.
                if (!isCompleted) {
                    timeout = true;
                    L.d(TAG, "TIMES OUT");
                    loadDataFromCache();

                } else {
                    timeout = false;
                }


            }
        });

    }

    /**
     * Reloads the cache rather than trusting mJsonCached, and fetches or hides when it turns out
     * empty.
     */
    private void loadDataFromCache() {
        mJsonCached = getListAppSuggestFromCached();
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(getContext())) {
                getListMoreApp();
            } else {
                hideMainLayout();
            }
        } else {

            L.d(TAG, "LOAD PHOTO FRAMES FROM CACHED");

            // The cached JSON is parsed back into the same MoreAppSuggest form that getListMoreApp
            // serialised.
            MoreAppSuggest mMoreApp = new Gson().fromJson(mJsonCached, MoreAppSuggest.class);
            mListMoreApp = getAppNotInstalled(mMoreApp.getListMoreApp());


            fillDataToList();

        }
    }

    /**
     * Only the window attributes change; a missing window leaves the dialog as it is.
     */
    private void setSizeDialog(WindowManager.LayoutParams params) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * From SDK 14 the views capitalise their text; older versions get the string resources
     * upper-cased by hand.
     */
    private void init() {

        if (ExtraUtils.getCurrentSdkVersion() >= 14) {
            mTextCancel.setAllCaps(true);
            mTextExit.setAllCaps(true);
        } else {
            String cancel = getResources().getString(R.string.text_button_cancel_dialog);
            String exit = getResources().getString(R.string.text_title_exit);
            mTextCancel.setText(cancel.toUpperCase());
            mTextExit.setText(exit.toUpperCase());
        }
    }


    /**
     * A failed dismiss, such as one after the host's state has been saved, is only printed, and
     * the pending timeout is still cancelled so loadDataFromCache does not run after dismissal.
     */
    @Override
    public void dismiss() {

        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (timeoutUtils != null) {
            timeoutUtils.removeDelay();
        }
    }

    /**
     * Clicks are only forwarded; closing the dialog is left to the listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_view_cancel) {
            if (mOnClick != null) {
                mOnClick.onCancel();
            }

        } else if (id == R.id.text_view_exit) {
            if (mOnClick != null) {
                mOnClick.onExit();
            }

        }
    }

    public interface OnClickDialog {
        void onCancel();

        void onExit();

        void onDownload(String nameApp, String packageName);
    }

    /**
     * The language code, for example "en", is sent to the service so suggestions can follow the
     * device language.
     */
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }

    /**
     * Hiding the pager needs no attachment, but the title text and colour use resources, so they
     * change only while the fragment is added.
     */
    private void hideMainLayout() {
        L.d(TAG, "hideMainLayout");
        mViewPager.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);

        if (isAdded()) {
            mTextTitle.setText(R.string.message_confirm_exit_app);
            mTextTitle.setTextColor(getResources().getColor(android.R.color.black));
        }


    }

    private void fillDataToList() {
        // A null or empty list, including one where every suggested app is already installed,
        // falls through to hideMainLayout.
        if (mListMoreApp != null && mListMoreApp.size() > 0 && isAdded()) {

            DisplayMetrics dm = ExtraUtils.getDisplayInfo();
            if (dm != null && getDialog() != null && getDialog().getWindow() != null) {

                int width = (int) (dm.widthPixels * 0.93);
                int height = (int) (dm.heightPixels * 0.85);

                // The window is resized here because onStart may have used wrap-content height
                // when the cache was empty.
                getDialog().getWindow().setLayout(width, height);

            }
            setListAdapter();

        } else {
            hideMainLayout();
        }
    }

    private void getListMoreApp() {
        L.d(TAG, "getListMoreApp ...");
        // On success the response is re-serialised into the cache, any pending reload counter is
        // stored, and the filtered list is shown; on failure the cache is used, or the pager is
        // hidden if none exists.
        getWebService().getMoreAppSuggest(getLocale()).enqueue(new NetworkCallback<NetResponse<MoreAppSuggest>>() {
            @Override
            public void onSuccess(NetResponse<MoreAppSuggest> res) {
                L.d(TAG, "getListMoreApp onSuccess");
                MoreAppSuggest mMoreApp = res.getData();

                Gson gson = new Gson();

                mJsonCached = gson.toJson(mMoreApp);
                cacheData(mJsonCached);
                // The counter is written only together with new data, so it never marks a list as
                // current that was not saved.
                if (pendingReload != null) {
                    cachedReloadSuggestApp(pendingReload);
                    pendingReload = null;
                }
                mListMoreApp = getAppNotInstalled(mMoreApp.getListMoreApp());
                fillDataToList();

            }

            @Override
            public void onFailed(NetworkError err) {
                L.d(TAG, "LIST ERROR: " + err.getMessage());
                // A failed request still shows an older list when one is cached.
                mJsonCached = getListAppSuggestFromCached();

                if (!TextUtils.isEmpty(mJsonCached)) {
                    L.d(TAG, "LOAD PHOTO FRAMES FROM CACHED");

                    MoreAppSuggest mMoreApp = new Gson().fromJson(mJsonCached, MoreAppSuggest.class);
                    mListMoreApp = getAppNotInstalled(mMoreApp.getListMoreApp());

                    fillDataToList();
                } else {
                    hideMainLayout();
                }

            }

        });
    }

    private void cacheData(String response) {
        SharePrefUtils.putString(SHARE_PREFS_SUGGEST_APP, response);
    }

    private String getListAppSuggestFromCached() {
        return SharePrefUtils.getString(SHARE_PREFS_SUGGEST_APP, "");
    }


    private static final String KEY_RELOAD_CHANGE = "RELOAD_SUGGEST_APP";
    private static final int AUTO_DELAY = 2;


    /**
     * Records which remote reload number the cached list belongs to.
     */
    private void cachedReloadSuggestApp(int last) {
        SharePrefUtils.putInt(KEY_RELOAD_CHANGE, last);
    }

    private int getLastCached() {
        // Default 1 matches the value stored before the first fetch.
        return SharePrefUtils.getInt(KEY_RELOAD_CHANGE, 1);
    }

    /**
     * Keeps the original order and drops entries whose package is installed; a null list stays
     * null so fillDataToList hides the pager.
     */
    private List<MoreAppSuggest> getAppNotInstalled(List<MoreAppSuggest> list) {
        if (list == null) {
            return null;
        }

        List<MoreAppSuggest> listApp = new ArrayList<>();
        final int LENGTH = list.size();
        for (int i = 0; i < LENGTH; i++) {
            MoreAppSuggest mMore = list.get(i);

            if (!UtilLib.getInstance().appInstalledOrNot(mMore.getPackageName(), getActivity())) {
                listApp.add(mMore);
            } else {
                L.d(TAG, "PKG INSTALLED: " + mMore.getPackageName());
            }

        }
        return listApp;
    }

    private ViewPagerAdapter mAdapter;

    /**
     * Returns early if the host activity is gone or finishing, since attaching child fragments
     * then is not possible.
     */
    private void setListAdapter() {
        if (isAdded()) {

            FragmentManager fragmentManager = getChildFragmentManager();
            Activity activity = getActivity();
            if (fragmentManager == null || activity == null || activity.isFinishing()) {
                return;
            }

            // The child fragment manager ties the pages to this dialog rather than to the
            // activity.
            mAdapter = new ViewPagerAdapter(fragmentManager);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(0);
            indicator.setViewPager(mViewPager);
        }

    }

    /**
     * Advances the pager one step and wraps: with 3 pages it goes 0, 1, 2, 0. The timer thread
     * posts the change to the UI thread because views may only be touched there.
     */
    class RemindTask extends TimerTask {

        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {

                public void run() {
                    if (isFling) {
                        return;
                    }
                    // Reads mAdapter, so setListAdapter must have run before paging starts.
                    if (page >= mAdapter.getCount() - 1) {
                        page = 0;
                    } else {
                        page++;
                    }

                    mViewPager.setCurrentItem(page, true);

                }
            });

        }
    }

    /**
     * The first step runs at once, then every sec seconds, for example 2 gives 2000 ms.
     */
    public void pageSwitcher(int sec) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 0, sec * 1000);
    }


    /**
     * FragmentStatePagerAdapter builds each page from mListMoreApp on demand, and the page count
     * follows that list's size.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            // A new page is built per position with the listener current at that moment.
            MoreAppSuggest more = mListMoreApp.get(position);
            return MoreFragment.newInstance()
                    .init(more, mOnClick).attachView(mViewPager, isFling);
        }

        @Override
        public int getCount() {
            return mListMoreApp.size();
        }
    }


    /**
     * One page per suggested app; init and attachView are chained on a new instance before the
     * adapter returns it.
     */
    public static class MoreFragment extends Fragment implements View.OnClickListener {

        private ViewPager mViewPager;


        private ImageView mImageIcon, mImageIntro;
        private TextView mTextAppTitle, mTextStoreName, mTextDescription;
        private Button mButtonInstall;

        private MoreAppSuggest mData;

        private OnClickDialog mListener;
        private View root;

        public static MoreFragment newInstance() {
            return new MoreFragment();
        }

        public MoreFragment init(MoreAppSuggest data, OnClickDialog listener) {
            mData = data;
            mListener = listener;
            return this;
        }

        /**
         * Returns this so the call can be chained after init.
         */
        public MoreFragment attachView(ViewPager view, boolean isFling) {
            mViewPager = view;
            return this;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);


        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            root = inflater.inflate(R.layout.item_more_app_suggestion, container, false);

            mImageIcon = (ImageView) root.findViewById(R.id.image_icon_app);

            mTextAppTitle = (TextView) root.findViewById(R.id.text_app_title_name);

            mTextStoreName = (TextView) root.findViewById(R.id.text_store_name);
            mTextDescription = (TextView) root.findViewById(R.id.text_app_description);

            mImageIntro = (ImageView) root.findViewById(R.id.image_app_ads);

            mButtonInstall = (Button) root.findViewById(R.id.button_install_app);

            return root;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Without data the views stay blank and no click listeners are set.
            if (mData != null) {

                ExtraUtils.displayImage(getContext(), mImageIcon, mData.getUrlIcon());
                ExtraUtils.displayImage(getContext(), mImageIntro, mData.getUrlImage());


                mTextAppTitle.setText(mData.getName());
                mTextStoreName.setText(mData.getStoreName());
                mTextDescription.setText(mData.getAppDescription());

                mImageIntro.setOnClickListener(this);
                mButtonInstall.setOnClickListener(this);

            }


        }


        /**
         * Shared by the intro image and the install button: the listener is told first, then the
         * store page opens by package name unless a target URL is set, in which case the browser
         * opens it.
         */
        @Override
        public void onClick(View v) {

            if (mListener != null) {
                mListener.onDownload(mData.getName(), mData.getPackageName());
            }

            String target = mData.getUrlTarget();

            if (TextUtils.isEmpty(target)) {
                ExtraUtils.openMarket(getContext(), mData.getPackageName());
            } else {
                ExtraUtils.openBrowser(getContext(), target);
            }

        }
    }


}
