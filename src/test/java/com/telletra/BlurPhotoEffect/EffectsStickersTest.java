package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.privoza.networklibs.core.model.ListSticker;
import com.welvavik.StickerActivityWelvaVik;
import com.welvavik.enums.SortTabIcon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import contentserver.ContentServer;
import mylibsutil.util.SharePrefUtils;

/**
 * Texture filter and effects screen (J10, J11), stickers, text and font packs (J13-J15), against
 * the content-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsStickersTest {

    private ContentServer server;

    @Before
    public void setUp() {
        server = ContentServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private interface Condition {
        boolean met();
    }

    private static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.met());
    }

    // J13 ----------------------------------------------------------------------------------------

    private static Intent editorStickerIntent() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StickerActivityWelvaVik.class);
        intent.putExtra("IS_SORT_TAB", true);
        intent.putExtra("KEY_RELOAD", "BLUR_PHOTO_EFFECT_REQUEST_LIST_STICKER");
        intent.putExtra("DEFAULT_ID", FirebaseConstants.getDefaultValues());
        intent.putExtra("BUNDLE_KEY_URL_STICKER", AppConst.URL_STICKER);
        intent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppConst.STICKER_COLOR);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.CROWN);
        intent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);
        return intent;
    }

    private static GridView gridOf(ViewPager pager, String folder) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (((ListSticker) grid.getAdapter().getItem(0)).getFolder().equals(folder)) {
                return grid;
            }
        }
        throw new AssertionError("no page of " + folder);
    }

    @Test
    public void stickerScreenListsTheServersPacksAndReturnsAStickerFile() throws Exception {
        final StickerActivityWelvaVik screen = Robolectric.buildActivity(StickerActivityWelvaVik.class, editorStickerIntent()).setup().get();
        final ViewPager pager = screen.findViewById(com.welvavik.R.id.lib_sticker_pager);
        idleUntil(() -> pager.getAdapter() != null);

        TabLayout tabs = screen.findViewById(com.welvavik.R.id.lib_sticker_tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Crown", pager.getAdapter().getPageTitle(0));
        assertTrue(SharePrefUtils.getString("CACHE_LIST_STICKER", "").contains("SixPack"));

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SharePrefUtils.getInt("STICKER_INDEX_PAGE", 0));
        GridView grid = gridOf(pager, "Tattoo");
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        idleUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("BUNDLE_KEY_STICKER_PATH");
        assertTrue(path, path.contains("Tattoo") && path.endsWith("image_2.png"));
        assertTrue(new File(path).isFile());
        assertNotNull(BitmapFactory.decodeFile(path));
    }
}
