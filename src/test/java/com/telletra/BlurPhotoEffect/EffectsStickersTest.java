/*
 * Robolectric tests that drive the effects screen, the photo editor, the sticker picker and the
 * text dialog against a content server that each test starts in setUp and stops in tearDown. A
 * target screen is never opened by hand: the test clicks a button, takes the intent the caller
 * recorded as started, builds that activity from it, and later feeds its result back with
 * receiveResult. State passes between screens and across tests through SharePrefUtils keys such as
 * EFFECTS_LOCK, CACHE_LIST_STICKER, STICKER_INDEX_PAGE and PACK1_UNLOCK. The helpers wait with
 * idleUntil or idle before asserting, because thumbnails, downloads and overlays arrive after the
 * click returns.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.centre;
import static com.telletra.BlurPhotoEffect.JobTestSupport.drawn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.editorOn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idleUntil;
import static com.telletra.BlurPhotoEffect.JobTestSupport.near;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static com.telletra.BlurPhotoEffect.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.telletra.BlurPhotoEffect.ui.activity.FilterEffectsActivity;
import com.telletra.BlurPhotoEffect.ui.components.effect.GPUImageFilterTools;
import com.telletra.BlurPhotoEffect.ui.components.effect.LayoutEffects;
import com.telletra.BlurPhotoEffect.ui.components.effect.ListLock;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.app.Dialog;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.dialog.DialogInputText;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import com.privoza.networklibs.core.model.ListSticker;
import com.welvavik.StickerActivityWelvaVik;
import com.welvavik.enums.SortTabIcon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import contentserver.ContentServer;
import mylibsutil.util.SharePrefUtils;

/**
 * Texture filter and effects screen, stickers, text and font packs, against
 * the content-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsStickersTest {

    /**
     * Set in setUp for each test and checked for null in tearDown.
     */
    private ContentServer server;
    private Application app;

    /**
     * The server starts before startDevice, so the device setup runs with the server already up.
     */
    @Before
    public void setUp() {
        server = ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        startDevice();
    }

    @After
    public void tearDown() {
        // In JUnit 4 the @After method still runs when setUp throws, so server can still be null
        // here if ContentServer.start failed; the guard keeps a second NullPointerException from
        // hiding the first error.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes a 120 by 80 bitmap of one colour into the app cache directory and returns that file;
     * calling it again with the same name replaces the earlier picture.
     */
    private File photo(String name, int color) throws Exception {
        return save(solid(120, 80, color), new File(app.getCacheDir(), name));
    }

    // Effects screen -----------------------------------------------------------------------------

    /** The effects screen as FilterEffectsActivity.startEffectActivityForResult opens it, its list filled. */
    private FilterEffectsActivity startEffects() throws Exception {
        // The effects screen is started through its own static helper from a bare host activity,
        // so the test uses the exact intent and extras that helper builds rather than assembling
        // them itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FilterEffectsActivity.startEffectActivityForResult(host, photo("effect_in.jpg", Color.RED).getPath(), 112);
        // getNextStartedActivityForResult removes the recorded start, so it can be read only once.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        final FilterEffectsActivity screen = Robolectric.buildActivity(FilterEffectsActivity.class, intent).setup().get();
        final LinearLayout list = screen.findViewById(R.id.listEffect);
        // The effect rows are added after setup returns, so callers must not look up an effect
        // before at least one row exists.
        idleUntil(() -> list.getChildCount() > 0);
        return screen;
    }

    /**
     * Walks the rows of listEffect in order and returns the first whose title matches exactly; any
     * child that is not a LayoutEffects would make the cast fail, and a title with no row fails
     * the test.
     */
    private static LayoutEffects effect(FilterEffectsActivity screen, String title) {
        LinearLayout list = screen.findViewById(R.id.listEffect);
        for (int i = 0; i < list.getChildCount(); i++) {
            LayoutEffects effect = (LayoutEffects) list.getChildAt(i);
            if (effect.getTitle().equals(title)) return effect;
        }
        throw new AssertionError("no effect " + title);
    }

    /**
     * The click goes to the row's root view, not to the LayoutEffects itself, and idle afterwards
     * lets any popup or selection change posted by the click take effect.
     */
    private static void tap(LayoutEffects effect) {
        effect.findViewById(R.id.relative_root_item_effects).performClick();
        idle();
    }

    /**
     * An effect counts as locked only when its lock image is VISIBLE; INVISIBLE and GONE both
     * count as unlocked.
     */
    private static boolean locked(LayoutEffects effect) {
        return effect.findViewById(R.id.image_lock_effect).getVisibility() == View.VISIBLE;
    }

    /**
     * EFFECTS_LOCK holds JSON for a ListLock whose filter-name list and lock list run in parallel,
     * so the lock at the index of the title in the name list belongs to that title; a title
     * missing from the names gives index -1 and get throws.
     */
    private static LayoutEffects.UnLock storedLock(String title) {
        ListLock saved = new Gson().fromJson(SharePrefUtils.getString("EFFECTS_LOCK", ""), ListLock.class);
        return saved.getLocks().get(saved.getListFilterName().indexOf(title));
    }

    /**
     * Works on whatever dialog was shown last, so it must be called straight after the tap that
     * opened the unlock popup; it requires the popup to be showing before the click and dismissed
     * after it.
     */
    private static void clickUnlockInPopup() {
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ((Button) popup.findViewById(R.id.button_unlock)).performClick();
        idle();
        assertTrue(!popup.isShowing());
    }

    /**
     * For each position, checks that the row has the default filter's name, shows a lock only when
     * the default lock is not NONE, uses the rate icon for RATE and the general unlock icon for
     * any other lock, and has that same lock stored in EFFECTS_LOCK.
     */
    @Test
    public void effectsScreenListsEveryEffectWithItsThumbnailAndDefaultLock() throws Exception {
        FilterEffectsActivity screen = startEffects();
        GPUImageFilterTools.FilterList defaults = GPUImageFilterTools.initFilterType();
        LinearLayout list = screen.findViewById(R.id.listEffect);
        assertEquals(defaults.names.size(), list.getChildCount());
        for (int i = 0; i < defaults.names.size(); i++) {
            LayoutEffects effect = (LayoutEffects) list.getChildAt(i);
            assertEquals(defaults.names.get(i), effect.getTitle());
            LayoutEffects.UnLock lock = defaults.unlocks.get(i);
            assertEquals(effect.getTitle(), lock != LayoutEffects.UnLock.NONE, locked(effect));
            if (lock != LayoutEffects.UnLock.NONE) {
                int icon = lock == LayoutEffects.UnLock.RATE ? R.drawable.ic_unlock_rate_effect : R.drawable.ic_unlock_effect;
                ImageView lockView = effect.findViewById(R.id.image_lock_effect);
                assertEquals(icon, shadowOf(lockView.getDrawable()).getCreatedFromResId());
            }
            assertEquals(lock, storedLock(effect.getTitle()));
        }
        // the thumbnails come from the stand-in
        final ImageView thumb = effect(screen, "Sepia").findViewById(R.id.gpu_image_filter);
        idleUntil(() -> thumb.getDrawable() != null);
    }

    /** A field of the effect the screen shows: the library filters offer no getter for it. */
    private static Object filterField(FilterEffectsActivity screen, String name) {
        // Reads the private mFilter of the screen, then a private field of that filter by name, so
        // a renamed field in either place makes these assertions fail rather than skip.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mFilter"), name);
    }

    @Test
    public void tapOnAnUnlockedEffectSelectsItAndShowsItsAdjuster() throws Exception {
        // Contrast opens the adjuster with its slider at 50 and the text "50%"; selecting another
        // effect clears the earlier row's marker, and Original hides the adjuster and clears every
        // marker checked here.
        FilterEffectsActivity screen = startEffects();
        LayoutEffects contrast = effect(screen, "Contrast");
        tap(contrast);
        assertEquals(View.VISIBLE, contrast.findViewById(R.id.viewEffectSelected).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutSeekBar).getVisibility());
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.seekBarAdjusterEffect)).getProgress());
        assertEquals("50%", ((TextView) screen.findViewById(R.id.txtPercentageAdjuster)).getText().toString());

        tap(effect(screen, "Sepia"));
        assertEquals(View.INVISIBLE, contrast.findViewById(R.id.viewEffectSelected).getVisibility());
        // the slider's starting value is the one the effect is built with, whatever the slider stood at
        assertEquals(1f, filterField(screen, "mIntensity"));
        // The slider is moved to 30 while Contrast is selected, before Vignette is tapped, so the
        // Vignette values checked next are the ones it is built with when it is selected.
        tap(effect(screen, "Contrast"));
        ((SeekBar) screen.findViewById(R.id.seekBarAdjusterEffect)).setProgress(30);
        tap(effect(screen, "Vignette"));
        assertEquals(0.3f, filterField(screen, "mVignetteStart"));
        assertEquals("centred on the photo", new PointF(0.5f, 0.5f), filterField(screen, "mVignetteCenter"));
        screen.findViewById(R.id.relative_original).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.layoutSeekBar).getVisibility());
        assertEquals(View.INVISIBLE, effect(screen, "Sepia").findViewById(R.id.viewEffectSelected).getVisibility());
    }

    @Test
    public void rateLockedEffectUnlocksOnceTheStorePageOpensAndStaysUnlocked() throws Exception {
        // Tapping a locked effect does not select it; it only opens the unlock popup.
        FilterEffectsActivity screen = startEffects();
        LayoutEffects amatorka = effect(screen, "Amatorka");
        tap(amatorka);
        assertEquals(View.INVISIBLE, amatorka.findViewById(R.id.viewEffectSelected).getVisibility());
        clickUnlockInPopup();

        // The store request is identified only by its data URI ending with this app's package
        // name.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertTrue(store.getData().toString(), store.getData().toString().endsWith(app.getPackageName()));
        assertTrue(!locked(amatorka));
        assertEquals(LayoutEffects.UnLock.NONE, storedLock("Amatorka"));
        // The row is already unlocked and stored as NONE straight away, but the selection marker
        // is checked only after a second of idling.
        idle(1000);
        assertEquals(View.VISIBLE, amatorka.findViewById(R.id.viewEffectSelected).getVisibility());

        // a new screen reads the stored locks
        assertTrue(!locked(effect(startEffects(), "Amatorka")));
    }

    @Test
    public void adsLockedEffectStaysLockedWhenNoVideoIsGranted() throws Exception {
        // With no rewarded video available, the unlock attempt ends with the busy toast after the
        // wait, and both the lock image and the stored ADS lock are unchanged.
        FilterEffectsActivity screen = startEffects();
        LayoutEffects sketch = effect(screen, "Sketch");
        tap(sketch);
        clickUnlockInPopup();
        idle(5000);

        assertEquals(app.getString(R.string.text_video_system_busy), ShadowToast.getTextOfLatestToast());
        assertTrue(locked(sketch));
        assertEquals(View.INVISIBLE, sketch.findViewById(R.id.viewEffectSelected).getVisibility());
        assertEquals(LayoutEffects.UnLock.ADS, storedLock("Sketch"));
    }

    // The editor -------------------------------------------------------------------------------

    private ActivityController<PhotoEditorActivity> editorController;

    /**
     * Opens the editor without sorting the sticker tabs; the TATTOO tab name is passed but only
     * matters when the sort flag is true.
     */
    private PhotoEditorActivity startEditor(int color) throws Exception {
        return startEditor(color, false, SortTabIcon.TATTOO);
    }

    /** The editor as the menu opens it, with the sticker tab to show first when isSortTab. */
    private PhotoEditorActivity startEditor(int color, boolean isSortTab, SortTabIcon firstTab) throws Exception {
        Intent intent = editorOn(photo("editor_in.jpg", color).getPath())
                .putExtra("IS_SORT_TAB", isSortTab).putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTab);
        // The controller is kept in a field so a test can later pause, stop and restart the editor
        // in a chosen order.
        editorController = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        final PhotoEditorActivity editor = editorController.get();
        final ImageView photoMain = editor.findViewById(R.id.photo_main);
        // Both the main photo and getToolsTop must be ready, since tests click tool buttons as
        // soon as this returns.
        idleUntil(() -> photoMain.getDrawable() != null && editor.getToolsTop() != null);
        return editor;
    }

    /**
     * Peeks until a start-for-result is recorded, then consumes it, so each call returns a
     * different request and two calls in a row need two starts.
     */
    private static ShadowActivity.IntentForResult started(final Activity activity) throws Exception {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void editorOpensTheEffectsScreenWithItsPhotoAndReloadsTheResult() throws Exception {
        // The editor's photo is blue, so the file passed to the effects screen must still be blue
        // at its centre pixel, (60, 40) in the 120 by 80 picture.
        final PhotoEditorActivity editor = startEditor(Color.BLUE);
        editor.findViewById(R.id.btnEffect).performClick();
        ShadowActivity.IntentForResult effects = started(editor);
        assertEquals(112, effects.requestCode);
        assertEquals(FilterEffectsActivity.class.getName(), effects.intent.getComponent().getClassName());
        String input = effects.intent.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH);
        int pixel = BitmapFactory.decodeFile(input).getPixel(60, 40);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);

        // Apply draws through EGL, which Robolectric lacks: hand back what it returns
        Intent result = new Intent().putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, photo("effect_out.jpg", Color.GREEN).getPath());
        // The reply is a green photo; the editor has reloaded it once the centre of photo_main
        // reads strongly green and barely blue.
        shadowOf(editor).receiveResult(effects.intent, Activity.RESULT_OK, result);
        final ImageView photoMain = editor.findViewById(R.id.photo_main);
        idleUntil(() -> Color.green(centre(photoMain)) > 200 && Color.blue(centre(photoMain)) < 50);
    }

    // Texture filter -----------------------------------------------------------------------------

    @Test
    public void textureFromTheServerLiesOverThePhotoAtTheSlidersAlphaUntilOriginal() throws Exception {
        // The filter panel builds one item per file in the filter assets folder, and the first
        // item loads filter1.jpg from the content server's data folder as an overlay on the photo.
        final PhotoEditorActivity editor = startEditor(Color.BLUE);
        editor.findViewById(R.id.btnFilter).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutListFilter).getVisibility());
        final ViewGroup list = editor.findViewById(R.id.listFilter);
        idleUntil(() -> list.getChildCount() > 0);
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        assertEquals(app.getAssets().list("filter").length, items.getChildCount());

        final ImageView overlay = editor.findViewById(R.id.photo_filter_overlay);
        items.getChildAt(0).performClick();
        idleUntil(() -> overlay.getVisibility() == View.VISIBLE && overlay.getDrawable() != null);
        Bitmap texture = BitmapFactory.decodeFile("stubs/contentserver/data/App/Filter/filter1.jpg");
        // OR with 0x070707 sets the lowest three bits of each colour channel, so values that
        // differ only there compare equal: 0xFF102030 and 0xFF112233 both become 0xFF172737.
        assertEquals(texture.getPixel(0, 0) | 0x070707, centre(overlay) | 0x070707);
        // The overlay starts at alpha 63, about a quarter of 255; slider progress 50 gives 127,
        // half of 255 rounded down.
        assertEquals(63, overlay.getImageAlpha());

        ((SeekBar) editor.findViewById(R.id.seekBarAlphaFilter)).setProgress(50);
        assertEquals(127, overlay.getImageAlpha());

        // apply keeps it; another texture picked and then cancelled goes back to it
        editor.findViewById(R.id.filterApply).performClick();
        idle();
        assertEquals(View.GONE, editor.findViewById(R.id.layoutListFilter).getVisibility());
        // The applied texture's centre colour is kept so a later pick can be compared with it and
        // a cancel shown to restore it.
        final int applied = centre(overlay);
        editor.findViewById(R.id.btnFilter).performClick();
        items.getChildAt(1).performClick();
        // Waits until the second texture has actually replaced the first at the centre, so the
        // cancel that follows has something to undo.
        idleUntil(() -> (centre(overlay) | 0x070707) != (applied | 0x070707));
        editor.findViewById(R.id.filterCancel).performClick();
        assertEquals(applied | 0x070707, centre(overlay) | 0x070707);

        editor.findViewById(R.id.btnFilter).performClick();
        editor.findViewById(R.id.filterOriginal).performClick();
        // Original leaves the overlay transparent at its centre, alpha 0.
        assertEquals(0, Color.alpha(centre(overlay)));
    }

    // Stickers -----------------------------------------------------------------------------------

    private static GridView gridOf(ViewPager pager, String folder) {
        // Finds a pack's page by reading the folder of the first item in each grid among the
        // pager's child views; a pager child that is not a GridView breaks the cast, and a folder
        // with no matching child fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (((ListSticker) grid.getAdapter().getItem(0)).getFolder().equals(folder)) {
                return grid;
            }
        }
        throw new AssertionError("no page of " + folder);
    }

    @Test
    public void stickerFromTheStickerScreenLandsOnTheStickerViewWithThePacksAlpha() throws Exception {
        // The editor is opened with the sort flag and CROWN as the first tab, which is why the
        // first page title is Crown below; the sticker request uses code 109.
        final PhotoEditorActivity editor = startEditor(Color.BLUE, true, SortTabIcon.CROWN);
        editor.findViewById(R.id.btnSticker).performClick();
        ShadowActivity.IntentForResult request = started(editor);
        assertEquals(109, request.requestCode);

        final StickerActivityWelvaVik screen = Robolectric.buildActivity(StickerActivityWelvaVik.class, request.intent).setup().get();
        final ViewPager pager = screen.findViewById(com.welvavik.R.id.lib_sticker_pager);
        idleUntil(() -> pager.getAdapter() != null);
        TabLayout tabs = screen.findViewById(com.welvavik.R.id.lib_sticker_tabs);
        // The server's list gives five packs, and the whole list is also cached under
        // CACHE_LIST_STICKER, which is checked by one pack name.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Crown", pager.getAdapter().getPageTitle(0));
        assertTrue(SharePrefUtils.getString("CACHE_LIST_STICKER", "").contains("SixPack"));
        // Showing page 1 is written to STICKER_INDEX_PAGE, and the editor passes that index back
        // to the picker on the next visit.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, SharePrefUtils.getInt("STICKER_INDEX_PAGE", 0));

        GridView grid = gridOf(pager, "Tattoo");
        assertEquals(2, grid.getAdapter().getCount());
        ImageView first = grid.getChildAt(0).findViewById(com.welvavik.R.id.image_sticker);
        // The background of the first tile is the first colour in AppConst.STICKER_COLOR.
        assertEquals(Color.parseColor(AppConst.STICKER_COLOR[0]), ((ColorDrawable) first.getBackground()).getColor());
        // Choosing the second Tattoo tile finishes the picker with RESULT_OK and the path of a
        // file inside the Tattoo folder.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        String path = result.getStringExtra("BUNDLE_KEY_STICKER_PATH");
        assertTrue(path, path.contains("Tattoo") && new File(path).isFile());

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        final StickerView stickers = editor.findViewById(R.id.sticker_view);
        idleUntil(() -> !stickers.isNoneSticker());
        Sticker sticker = stickers.getCurrentSticker();
        Bitmap picked = BitmapFactory.decodeFile(path);
        // A pack sticker is added at one and a half times the picture's width, truncated to int,
        // so a 100-pixel-wide picture gives 150, and with drawable alpha 125.
        assertEquals((int) (picked.getWidth() * 1.5f), sticker.getWidth());
        assertEquals(125, sticker.getDrawable().getAlpha());

        // the next visit opens on the page shown last
        editor.findViewById(R.id.btnSticker).performClick();
        assertEquals(1, started(editor).intent.getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0));
    }

    @Test
    public void stickerBarCancelAndBackDropOnlyTheStickerBeingAdded() throws Exception {
        // One sticker is added and applied first, and the drawn sticker view at that point is the
        // reference every later state is compared with.
        final PhotoEditorActivity editor = startEditor(Color.BLUE);
        final StickerView stickers = editor.findViewById(R.id.sticker_view);
        final View bar = editor.findViewById(R.id.layout_tool_sticker);
        editor.findViewById(R.id.photo_zoom_tutorial).performClick();
        editor.findViewById(R.id.btnSticker).performClick();
        Intent request = started(editor).intent;
        // The same green picture stands as the picker's answer for both additions in this test.
        Intent picked = new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", photo("sticker.jpg", Color.GREEN).getPath());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, picked);
        idleUntil(() -> !stickers.isNoneSticker() && bar.isShown());
        editor.findViewById(R.id.image_sticker_apply).performClick();
        idleUntil(() -> !bar.isShown());
        Bitmap applied = drawn(stickers);

        // a text added and cancelled on the bar, then a sticker added and backed out of
        DialogInputText dialog = textDialog(editor);
        ((EditText) dialog.findViewById(R.id.edit_txt_dialog_text)).setText("Hi");
        dialog.findViewById(R.id.inputTextApply).performClick();
        // A text from the dialog appears as a sticker still on the bar, so the drawing changes and
        // the sticker bar shows.
        idleUntil(() -> bar.isShown() && !drawn(stickers).sameAs(applied));
        editor.findViewById(R.id.image_sticker_cancel).performClick();
        idleUntil(() -> !bar.isShown());
        // Cancel removes only the text; the sticker applied earlier is still drawn exactly as
        // before.
        assertTrue(drawn(stickers).sameAs(applied));

        editor.findViewById(R.id.btnSticker).performClick();
        shadowOf(editor).receiveResult(started(editor).intent, Activity.RESULT_OK, picked);
        idleUntil(() -> bar.isShown());
        // Back while a newly added sticker is on the bar removes that sticker and hides the bar,
        // again leaving the earlier drawing unchanged.
        editor.onBackPressed();
        idleUntil(() -> !bar.isShown());
        assertTrue(drawn(stickers).sameAs(applied));
    }

    /** Share while a sticker is being added: the picture holds the sticker without its handles. */
    @Test
    public void shareWhileAStickerIsBeingAddedLeavesItsHandlesOut() throws Exception {
        // A green sticker is left on the bar without applying it, so its handles are drawn on the
        // sticker view.
        final PhotoEditorActivity editor = startEditor(Color.BLUE);
        final StickerView stickers = editor.findViewById(R.id.sticker_view);
        editor.findViewById(R.id.photo_zoom_tutorial).performClick();
        editor.findViewById(R.id.btnSticker).performClick();
        Intent picked = new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", photo("sticker.jpg", Color.GREEN).getPath());
        shadowOf(editor).receiveResult(started(editor).intent, Activity.RESULT_OK, picked);
        idleUntil(() -> !stickers.isNoneSticker());
        // The colour of the close handle is read from the middle of its drawable, (24, 24), and
        // found in the drawn sticker view.
        int handle = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_ic_close).getPixel(24, 24);
        assertTrue("the handles show", pixels(drawn(stickers), handle) > 0);

        editor.findViewById(R.id.btnShare).performClick();
        // the sticker picker's intent stays in the started list until the saved screen's comes after it
        waitFor("the saved screen", () -> shadowOf(editor).peekNextStartedActivity().hasExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // The saved screen's intent carries the path of the saved picture, which must hold over
        // 100 near-green pixels and none near the handle colour.
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        assertTrue("the sticker", pixels(saved, Color.GREEN) > 100);
        assertEquals(0, pixels(saved, handle));
    }

    /** How many pixels are about the given colour. */
    private static int pixels(Bitmap bm, int color) {
        // Scans every pixel row by row and counts those near reports within 30 of the colour, so
        // the cost grows with width times height.
        int n = 0;
        for (int y = 0; y < bm.getHeight(); y++) {
            for (int x = 0; x < bm.getWidth(); x++) {
                if (near(bm.getPixel(x, y), color, 30)) n++;
            }
        }
        return n;
    }

    private static int packs(Intent request) throws Exception {
        // Each call builds a new sticker screen from the same request and waits for its pager, so
        // the count shows what the screen loaded when it was created.
        StickerActivityWelvaVik screen = Robolectric.buildActivity(StickerActivityWelvaVik.class, request).setup().get();
        final ViewPager pager = screen.findViewById(com.welvavik.R.id.lib_sticker_pager);
        idleUntil(() -> pager.getAdapter() != null);
        return pager.getAdapter().getCount();
    }

    @Test
    public void stickerPacksComeFromTheCacheUntilTheReloadCounterChanges() throws Exception {
        // With no active network, the picker shows its reload button and the not-connected toast
        // rather than pages.
        PhotoEditorActivity editor = startEditor(Color.BLUE);
        editor.findViewById(R.id.btnSticker).performClick();
        Intent request = started(editor).intent;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StickerActivityWelvaVik offline = Robolectric.buildActivity(StickerActivityWelvaVik.class, request).setup().get();
        final View reload = offline.findViewById(com.welvavik.R.id.lib_sticker_reload);
        idleUntil(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());

        // Restoring the saved NetworkInfo and clicking reload loads all five packs into the same
        // screen.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        reload.performClick();
        final ViewPager pager = offline.findViewById(com.welvavik.R.id.lib_sticker_pager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);

        // A cache holding only the Tattoo pack gives one page while the reload counter stays as it
        // was.
        SharePrefUtils.putString("CACHE_LIST_STICKER", "[{\"folder\":\"Tattoo\",\"totalImage\":2}]");
        assertEquals(1, packs(request));
        // After the counter is set to 0, the next screen shows all five packs again and writes 1
        // back to RELOAD_LIST_STICKER.
        SharePrefUtils.putInt("RELOAD_LIST_STICKER", 0);
        assertEquals(5, packs(request));
        assertEquals(1, SharePrefUtils.getInt("RELOAD_LIST_STICKER", 0));
    }

    // Text and font packs ------------------------------------------------------------------------

    private static DialogInputText textDialog(PhotoEditorActivity editor) {
        // The text button opens a DialogInputText; the cast fails if the last shown dialog has
        // another type.
        editor.findViewById(R.id.btnText).performClick();
        idle();
        DialogInputText dialog = (DialogInputText) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void textWithAColourAndAFontBecomesASticker() throws Exception {
        // The text dialog sets colour and font on its EditText, so those are read from the field
        // before the text is applied.
        PhotoEditorActivity editor = startEditor(Color.BLUE);
        DialogInputText dialog = textDialog(editor);
        EditText input = dialog.findViewById(R.id.edit_txt_dialog_text);
        input.setText("Hi");

        dialog.findViewById(R.id.frame_choose_color).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup sliders = (ViewGroup) picker.findViewById(android.R.id.content);
        // The picker's layout is read by position: children 1 to 3 are the hue, saturation and
        // brightness sliders and the last child confirms the colour.
        ViewGroup root = (ViewGroup) sliders.getChildAt(0);
        ((SeekBar) root.getChildAt(1)).setProgress(0);    // hue red
        ((SeekBar) root.getChildAt(2)).setProgress(100);  // full saturation
        ((SeekBar) root.getChildAt(3)).setProgress(100);  // full brightness
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals(Color.RED, input.getCurrentTextColor());

        ListView fonts = dialog.findViewById(R.id.list_font);
        // Footer rows are not fonts, so the adapter count minus the footers must equal the number
        // of files in the fonts assets folder.
        assertEquals(app.getAssets().list("fonts").length, fonts.getAdapter().getCount() - fonts.getFooterViewsCount());
        fonts.getAdapter().getView(2, null, fonts).performClick();
        Typeface font = input.getTypeface();
        assertTrue(font != null && font != Typeface.DEFAULT);
        // bold, then regular: the font stays and loses the bold
        dialog.findViewById(R.id.image_text_bold).performClick();
        assertEquals(Typeface.BOLD, input.getTypeface().getStyle());
        dialog.findViewById(R.id.image_text_regular).performClick();
        assertEquals(Typeface.NORMAL, input.getTypeface().getStyle());

        dialog.findViewById(R.id.inputTextApply).performClick();
        final StickerView stickers = editor.findViewById(R.id.sticker_view);
        idleUntil(() -> !stickers.isNoneSticker());
        // The text sticker's bitmap must hold more than 20 opaque pixels that are strongly red and
        // low in green, and unlike a pack sticker it keeps drawable alpha 255.
        Bitmap text = ((BitmapDrawable) stickers.getCurrentSticker().getDrawable()).getBitmap();
        int red = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                int pixel = text.getPixel(x, y);
                if (Color.alpha(pixel) > 200 && Color.red(pixel) > 200 && Color.green(pixel) < 60) red++;
            }
        }
        assertTrue("no red text drawn", red > 20);
        assertEquals(255, stickers.getCurrentSticker().getDrawable().getAlpha());

        // opened again, the text field has its background back
        assertNotNull(((EditText) textDialog(editor).findViewById(R.id.edit_txt_dialog_text)).getBackground());
    }

    @Test
    public void fontPackUnlocksOnlyByItsPreferenceThenDownloadsAndFailsTheMd5Check() throws Exception {
        // The editor is stopped, the effects screen is created and paused, and the editor is
        // restarted before the effects screen is stopped and destroyed.
        PhotoEditorActivity editor = startEditor(Color.BLUE);
        // a visit to the effects screen first, closed in Android's order: the editor resumes, then effects is destroyed
        editor.findViewById(R.id.btnEffect).performClick();
        Intent effects = started(editor).intent;
        editorController.pause().stop();
        ActivityController<FilterEffectsActivity> screen = Robolectric.buildActivity(FilterEffectsActivity.class, effects).setup();
        final LinearLayout list = screen.get().findViewById(R.id.listEffect);
        idleUntil(() -> list.getChildCount() > 0);
        idle(1000);
        screen.pause();
        editorController.restart().start().resume();
        screen.stop().destroy();

        DialogInputText dialog = textDialog(editor);
        ListView fonts = dialog.findViewById(R.id.list_font);
        // The single footer is the locked pack entry, and it is the last position in the adapter.
        assertEquals(1, fonts.getFooterViewsCount());
        fonts.getAdapter().getView(fonts.getAdapter().getCount() - 1, null, fonts).performClick();
        idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.text_effect_title);
        // The popup title is formatted with pack number 1.
        assertEquals(app.getString(R.string.text_title_unlock_download_font, 1), title.getText().toString());
        clickUnlockInPopup();
        // After the wait the popup is gone, the busy toast shows and PACK1_UNLOCK stays false.
        idle(5000);
        // no video is granted: the wait ends, the pack stays locked
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.text_video_system_busy), ShadowToast.getTextOfLatestToast());
        assertTrue(!SharePrefUtils.getBoolean("PACK1_UNLOCK", false));

        // Setting PACK1_UNLOCK by hand makes the same footer click start the download instead of
        // the unlock popup.
        SharePrefUtils.putBoolean("PACK1_UNLOCK", true);
        fonts.getAdapter().getView(fonts.getAdapter().getCount() - 1, null, fonts).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString().equals(app.getString(R.string.title_download_font_error)));
        // Pack1.zip is written to AppConst.FOLDER_SAVE_ZIP and is not empty, yet the error dialog
        // shows and FONT_PACK_ONE stays false.
        assertTrue(new File(AppConst.FOLDER_SAVE_ZIP, "Pack1.zip").length() > 0);
        assertTrue(!SharePrefUtils.getBoolean("FONT_PACK_ONE", false));
    }
}
