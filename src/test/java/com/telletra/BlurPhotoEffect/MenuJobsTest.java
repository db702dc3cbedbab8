/*
 * Robolectric tests that drive the splash screen, the menu and the gallery picker through their
 * real activities and check what each one starts, shows and stores. setUp prepares the device
 * before every test. Tests that need network content start a ContentServer into the server field,
 * which tearDown stops. offline() cuts connectivity for the no-network branches. Started
 * activities are read back one at a time with nextStarted, and a result from one activity is
 * handed to the next by hand, so the menu-to-picker-to-editor chain is checked step by step.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.frames;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idleUntil;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.raltavan.fragment.MoreAppFullBannerDialog;
import com.raltavan.fragment.MoreAppSuggestDialog;
import com.telletra.BlurPhotoEffect.ui.activity.LoadingActivity;
import com.telletra.BlurPhotoEffect.ui.activity.MenuActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoGalleryActivity;
import com.telletra.BlurPhotoEffect.ui.broadcast.CheckUseAppReceiver;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import contentserver.ContentServer;
import lib.bazookastudio.admanager.AdManager;
import mylibsutil.util.SharePrefUtils;

/** The splash, folders, menu extras, the menu-to-picker step and the picker itself. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * The application from RuntimeEnvironment, used for system services, for string lookups and as
     * the shadow that records every started activity.
     */
    private Application app;
    /**
     * Set only by tests that need network content and left null otherwise, so tearDown can tell
     * whether there is anything to stop.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built, so every test starts from the device state that
        // JobTestSupport prepares.
        startDevice();
    }

    @After
    public void tearDown() {
        // The null check covers the tests that never start a server and the online splash test,
        // which stops the server itself and nulls the field partway through.
        if (server != null) server.stop();
    }

    private void offline() {
        // Clearing the active network info is how the no-connection branches are reached. It has
        // to happen before the activity is built, because the menu and the splash read
        // connectivity while they are being set up.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private Intent nextStarted() {
        // Pops the next queued start from the application shadow and returns null once the queue
        // is empty. Tests rely on that null to assert that nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static MenuActivity startMenu(Intent intent) {
        // setup() takes the activity through create, start and resume, so everything a screen does
        // on launch has already run when the test gets it.
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    private static File photo(String name) throws Exception {
        // Writes a 40x30 transparent bitmap under DCIM on external storage, where the picker's
        // grid can list it. The returned file's absolute path is what later cells and extras are
        // compared against.
        return save(solid(40, 30, Color.TRANSPARENT), new File(Environment.getExternalStorageDirectory(), "DCIM/" + name));
    }

    /**
     * Offline splash: the menu start is delayed, so nothing has started right after setup, and
     * after 800 ms the menu is started with the full-dialog flag false. The alarm interval
     * asserted is 24 * 3600 * 1000 = 86,400,000 ms, a repeating RTC_WAKEUP alarm whose operation
     * targets CheckUseAppReceiver.
     */
    @Test
    public void splashOffline_recordsTheOpen_setsTheDailyAlarm_andOpensTheMenuAfterADelay_laterWithTheFullDialog() throws Exception {
        offline();
        // Captured before the splash is built, so the LAST_OPEN_APP value the splash stores must
        // be at least this value.
        long before = System.currentTimeMillis();
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(nextStarted());
        idle(800);
        Intent menu = nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertFalse(menu.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));
        assertTrue(splash.isFinishing());
        assertTrue(SharePrefUtils.getLong("LAST_OPEN_APP", 0) >= before);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(24 * 3600 * 1000L, alarm.getIntervalMs());
        // alarm.operation is the alarm's PendingIntent; its saved intent names the receiver class.
        assertEquals(CheckUseAppReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Back is swallowed; after the first open the menu is asked for the full "my ads" dialog
        splash.onBackPressed();
        // Forced to false here so the second splash sees a returning user whatever the first run
        // stored.
        SharePrefUtils.putBoolean("FIRST_OPEN_APP", false);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        idle(800);
        Intent later = nextStarted();
        assertTrue(later.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false));
        // offline the full dialog has no app to show and closes itself; Back then asks to exit
        MenuActivity laterMenu = startMenu(later);
        idle(100);
        assertNull(laterMenu.getSupportFragmentManager().findFragmentByTag("MoreAppFullBannerDialog"));
        laterMenu.onBackPressed();
        idle(100);
        // Pressing text_view_exit in the exit dialog is what finishes the menu; Back alone only
        // opens that dialog.
        laterMenu.getSupportFragmentManager().findFragmentByTag("MoreAppSuggestDialog").getView().findViewById(R.id.text_view_exit).performClick();
        assertTrue(laterMenu.isFinishing());
    }

    /**
     * Online splash: the request result is cached as JSON, and the test compares that cache with a
     * fresh Gson serialisation of the advertisement that AdManager holds. Because of that, any
     * field of Advertisement has to match in both places.
     */
    @Test
    public void splashOnline_fetchesAndCachesTheNavigateAd_thenOpensTheMenuWithin3500ms_andWithTheServerDownStartsAdsWithout() throws Exception {
        server = ContentServer.start();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The cache starts empty and is written only when the request returns, so a non-empty
        // value marks the end of the fetch.
        idleUntil(() -> !SharePrefUtils.getString("CACHE_NAVIGATE_APP", "").isEmpty());
        // the server's ad whole, its local the country look-up's code, and the cache holds the same
        Advertisement ad = AdManager.getInstance().getAdvertisement();
        assertTrue(ad.isAdMob() && ad.isFacebook() && ad.isTypeAdFirst());
        assertEquals("US,VN", ad.getListCountryFacebookTarget());
        // The local code "US" comes from the country look-up, while the targeting list "US,VN" is
        // part of the served advertisement.
        assertEquals("US", ad.getLocal());
        assertEquals(new Gson().toJson(ad), SharePrefUtils.getString("CACHE_NAVIGATE_APP", ""));
        // The reload counter is stored as 1 once the fetch succeeds.
        assertEquals(1, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));
        // 3500 ms is the upper bound the test allows for the menu start after the fetch.
        idle(3500);
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());

        // next start with no cache and the server down: the request fails and ads start with none
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", "");
        server.stop();
        // Nulled once stopped, so tearDown does not stop it a second time.
        server = null;
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // With the request failing, AdManager ends up with a null advertisement and nothing is
        // written to the cache.
        idleUntil(() -> AdManager.getInstance().getAdvertisement() == null);
        assertEquals("", SharePrefUtils.getString("CACHE_NAVIGATE_APP", ""));
    }

    /**
     * Menu start with both hidden paths deleted. The assertions require the menu to recreate them
     * as plain files, since isFile is false for directories.
     */
    @Test
    public void menuStart_createsTheHiddenFolders_andKeepsTheFirstOpenBookkeeping() {
        offline();
        new File(AppConst.HIDE_FOLDER_TEMP_PHOTO).delete();
        new File(AppConst.HIDE_FOLDER_SHARE).delete();
        MenuActivity menu = startMenu(new Intent());
        assertTrue(new File(AppConst.HIDE_FOLDER_TEMP_PHOTO).isFile());
        assertTrue(new File(AppConst.HIDE_FOLDER_SHARE).isFile());
        assertFalse(SharePrefUtils.getBoolean("FIRST_OPEN_APP", true));
        // On the first menu start this flag is stored as false. The second start below, sharing
        // the same preferences, flips it to true.
        assertFalse(SharePrefUtils.getBoolean("isShowFullWhenActivityResult", true));
        // offline: the drawer says so instead of listing apps
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txtMessageNetworkNotConnection).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.layoutScrollMenuLeft).getVisibility());

        startMenu(new Intent());
        assertTrue(SharePrefUtils.getBoolean("isShowFullWhenActivityResult", false));
    }

    /**
     * Drawer, rate and exit flow with no server started, so the exit dialog's request for
     * suggested apps fails.
     */
    @Test
    public void menuExtras_drawerOpensAndBackClosesIt_rateOpensTheStore_backAsksAndExitFinishes() throws Exception {
        MenuActivity menu = startMenu(new Intent());
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        menu.findViewById(R.id.image_app_hot).performClick();
        // frames() runs on the decor view so the drawer's layout and animation settle before its
        // open state is read.
        frames(menu.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, Back only closes the drawer; the assertion below shows that no
        // exit dialog is added.
        menu.onBackPressed();
        frames(menu.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("MoreAppSuggestDialog"));

        menu.findViewById(R.id.linear_rate_app).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link ends with "id=" plus the application's package name.
        assertTrue(rate.getDataString().endsWith("id=" + app.getPackageName()));

        // With the drawer closed, Back adds MoreAppSuggestDialog; idle(100) gives the fragment
        // transaction time to run.
        menu.onBackPressed();
        idle(100);
        Fragment back = menu.getSupportFragmentManager().findFragmentByTag("MoreAppSuggestDialog");
        assertTrue(back instanceof MoreAppSuggestDialog);
        // the server is down: the dialog only asks to exit
        ViewPager pager = back.getView().findViewById(R.id.viewpager_more_app);
        idleUntil(() -> pager.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.message_confirm_exit_app),
                ((TextView) back.getView().findViewById(R.id.text_dialog_suggest_title)).getText().toString());
        // Nothing was fetched, so the SUGGEST_APP cache stays empty.
        assertEquals("", SharePrefUtils.getString("SUGGEST_APP", ""));
        back.getView().findViewById(R.id.text_view_exit).performClick();
        assertTrue(menu.isFinishing());
    }

    /**
     * With a server running and the full-dialog extra set, the menu shows the full banner dialog,
     * and its drawer lists apps from the server.
     */
    @Test
    public void fullMyAdsDialogDrawerAndExitDialog_showAppsFromTheServer_andBackWaitsUntilTheFullDialogIsClosed() throws Exception {
        server = ContentServer.start();
        MenuActivity menu = startMenu(new Intent().putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));
        assertFalse(SharePrefUtils.getBoolean("isShowFullWhenActivityResult", true));
        MoreAppFullBannerDialog full = (MoreAppFullBannerDialog) menu.getSupportFragmentManager().findFragmentByTag("MoreAppFullBannerDialog");
        // The dialog's view turns visible only once its content has loaded, so the title check
        // after this sees loaded text.
        idleUntil(() -> full.getView().getVisibility() == View.VISIBLE);
        assertFalse(((TextView) full.getView().findViewById(R.id.text_app_title_name)).getText().toString().isEmpty());
        // the drawer lists the server's apps too
        ViewGroup drawerList = menu.findViewById(R.id.layout_list_app_menu_left);
        idleUntil(() -> drawerList.getChildCount() > 0);

        // While the full dialog is open, Back adds no exit dialog. After the close button sets
        // isBack, a second Back does add it.
        menu.onBackPressed();
        idle(100);
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("MoreAppSuggestDialog"));
        full.getView().findViewById(R.id.text_close_full_banner).performClick();
        idle(100);
        assertTrue(full.isBack());
        menu.onBackPressed();
        idle(100);
        // the exit dialog suggests the server's apps and caches them
        ViewPager pager = menu.getSupportFragmentManager().findFragmentByTag("MoreAppSuggestDialog").getView().findViewById(R.id.viewpager_more_app);
        idleUntil(() -> pager.getAdapter() != null);
        // The server supplies two suggested apps. The first app's icon URL is the server endpoint
        // joined with the relative icon path.
        assertEquals(2, pager.getAdapter().getCount());
        MoreAppSuggest first = new Gson().fromJson(SharePrefUtils.getString("SUGGEST_APP", ""), MoreAppSuggest.class).getListMoreApp().get(0);
        assertEquals("Sample App One", first.getName());
        assertEquals(server.getEndpoint() + "App/MoreApps/Icon/app1.png", first.getUrlIcon());
    }

    /**
     * Start blur opens the picker for a result with request code 110 and the extras KEY_ACTION 1,
     * KEY_LIMIT_MIN_IMAGE 1 and KEY_LIMIT_MAX_IMAGE 9. One tapped cell finishes the picker.
     */
    @Test
    public void startBlur_picksOnePhotoInThePicker_andOpensTheEditorWithIt() throws Exception {
        offline();
        File photo = photo("blur_me.jpg");
        MenuActivity menu = startMenu(new Intent());
        menu.findViewById(R.id.linear_start_blur).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(110, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("KEY_ACTION", -1));
        assertEquals(1, pick.intent.getIntExtra("KEY_LIMIT_MIN_IMAGE", -1));
        assertEquals(9, pick.intent.getIntExtra("KEY_LIMIT_MAX_IMAGE", -1));

        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(com.piclistphotofromgallery.R.id.pick_grid_image);
        idleUntil(() -> grid.getAdapter().getCount() > 0);
        // Grid items are compared as absolute path strings. The scan covers every cell, so the
        // index of the last match is the one kept.
        int index = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (photo.getAbsolutePath().equals(grid.getAdapter().getItem(i))) index = i;
        }
        grid.performItemClick(null, index, index);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result intent is delivered to the menu by hand; the menu then starts the
        // editor, named by class name, with the picked path and PHOTO_EDITOR mode.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity", editor.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        assertEquals(TypePhotoEditor.PHOTO_EDITOR, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
    }

    /**
     * Multi-pick with min = max = 2. After cell 0 there is 1 selected, so Done shows the min toast
     * and the picker stays open. Cell 1 makes 2, and cell 2 would make 3 > 2, so it is refused
     * with the max toast. The second Done returns cells 0 and 1.
     */
    @Test
    public void pickerMultiPick_keepsBetweenTheLimits_andReturnsTheListOnDone() throws Exception {
        photo("a.jpg");
        photo("b.jpg");
        photo("c.jpg");
        Intent intent = new Intent(app, PickImageExtendsActivity.class)
                .putExtra("KEY_ACTION", 0).putExtra("KEY_LIMIT_MIN_IMAGE", 2).putExtra("KEY_LIMIT_MAX_IMAGE", 2);
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, intent).setup().get();
        GridView grid = picker.findViewById(com.piclistphotofromgallery.R.id.pick_grid_image);
        // Waits for at least the three photos saved above before any cell is tapped.
        idleUntil(() -> grid.getAdapter().getCount() >= 3);
        View done = picker.findViewById(com.piclistphotofromgallery.R.id.pick_button_done);

        grid.performItemClick(null, 0, 0);
        done.performClick();
        assertFalse(picker.isFinishing());
        assertEquals(picker.getString(com.piclistphotofromgallery.R.string.pick_message_min, 2), ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals(picker.getString(com.piclistphotofromgallery.R.string.pick_message_max, 2), ShadowToast.getTextOfLatestToast());
        done.performClick();

        assertTrue(picker.isFinishing());
        ArrayList<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        assertEquals(2, picked.size());
        assertTrue(picked.contains(grid.getAdapter().getItem(0)));
        assertTrue(picked.contains(grid.getAdapter().getItem(1)));
    }

    /**
     * My photo with an empty save folder shows the no-photo toast and starts nothing. Once one
     * photo exists, the same click opens the gallery.
     */
    @Test
    public void myPhoto_saysNoPhotoForAnEmptyFolder_andOpensTheGalleryOverSavedPhotos() throws Exception {
        File folder = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        folder.mkdirs();
        // Only files are deleted, so the folder itself stays in place for the save below.
        for (File f : folder.listFiles()) if (f.isFile()) f.delete();
        MenuActivity menu = startMenu(new Intent(app, MenuActivity.class));
        while (nextStarted() != null) ;
        menu.findViewById(R.id.linear_my_photo).performClick();
        // idle(500) lets the menu finish checking the folder before the toast and the started
        // activities are read.
        idle(500);
        assertEquals(app.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        File saved = save(solid(40, 30, Color.TRANSPARENT), new File(folder, "Picture1.jpg"));
        try {
            menu.findViewById(R.id.linear_my_photo).performClick();
            idle(500);
            assertEquals(PhotoGalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // Deleted in finally, so the folder is empty again even if an assertion fails.
            saved.delete();
        }
    }
}
