/*
 * Holds the app-wide constants: preference and Bundle keys, file extensions, storage paths, ad and
 * layout numbers, server URL pieces and format strings, font pack names with hashes, a fixed-size
 * list of the two storage permissions, and a 72-entry collage palette. The palette starts with a
 * "header" label, followed by hex colours written without '#'. The paths chain together:
 * TEMP_PHOTO, the hidden-folder markers, and the frame, zip and font folders all build on
 * PATH_FILE_SAVE_PHOTO or PATH_FILE_SAVE_SHARE_PHOTO. The full server URLs build on DOMAIN_IP.
 * These derived values are computed once, when the class loads.
 */
package com.telletra.BlurPhotoEffect;

import android.Manifest;
import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

public class AppConst {

    // -----------------------------------------------------------------------------------------------------------------
    // DEFINE CACHE
    public static final String SHARF_CACHE_BACKGROUND = "CACHE_LIST_BACKGROUND";
    /**
     * Code stores data under these string values, not under the constant names, so each value must
     * stay distinct. Changing a value cuts off anything already saved under the old string.
     */
    public static final String SHARF_RELOAD_LIST_BACKGROUND = "RELOAD_LIST_BACKGROUND";
    public static final String SHARF_CACHE_FRAMES = "CACHE_FRAMES";
    public static final String SHARF_RELOAD_PHOTO_FRAME = "RELOAD_PHOTO_FRAME";
    public static final String SHARF_FIRST_OPEN_APP = "FIRST_OPEN_APP";
    public static final String SHARE_PREFS_RATE_APP = "RATE_APP_CACHED";
    public static final String SHARE_PREFS_FIRST_SHOW_RATE = "FIRST_SHOW_RATE";
    public static final String SHARE_PREFS_CACHE_NAVIGATE_APP = "CACHE_NAVIGATE_APP";
    public static final String SHARF_RELOAD_NAVIGATE_AD = "RELOAD_NAVIGATE_AD";
    public static final String SHARE_PREFS_LAST_OPEN_APP = "LAST_OPEN_APP";
    /**
     * The four FONT_PACK keys and the four _UNLOCK keys form parallel sets of four, one of each
     * per font pack, in step with FONT_PACK1 to FONT_PACK4 further down.
     */
    public static final String SHARE_PREFS_FONT_PACK1 = "FONT_PACK_ONE";
    public static final String SHARE_PREFS_FONT_PACK2 = "FONT_PACK_TWO";
    public static final String SHARE_PREFS_FONT_PACK3 = "FONT_PACK_THREE";
    public static final String SHARE_PREFS_FONT_PACK4 = "FONT_PACK_FOUR";
    public static final String SHARE_PREFS_FONT_PACK1_UNLOCK = "PACK1_UNLOCK";
    public static final String SHARE_PREFS_FONT_PACK2_UNLOCK = "PACK2_UNLOCK";
    public static final String SHARE_PREFS_FONT_PACK3_UNLOCK = "PACK3_UNLOCK";
    public static final String SHARE_PREFS_FONT_PACK4_UNLOCK = "PACK4_UNLOCK";
    public static final String SHARE_PREFS_TUT_ZOOM_DONE = "TUT_ZOOM_DONE";
    public static final String SHARE_PREFS_EFFECTS_LOCK = "EFFECTS_LOCK";

    // -----------------------------------------------------------------------------------------------------------------
    // BUNDLE KEY
    public static final String BUNDLE_KEY_MENU_TO_PHOTO_COLLAGE = "BUNDLE_KEY_GOTO_PHOTO_COLLAGE";
    /**
     * As with the cache keys, the string value is what travels in the Bundle.
     * BUNDLE_KEY_MENU_TO_PHOTO_COLLAGE holds a value that differs from its name, so search by
     * value when tracing where an extra is read.
     */
    public static final String BUNDLE_KEY_LIST_PHOTO = "LIST_PHOTO";
    public static final String BUNDLE_KEY_LIST_IMG_PICK = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String BUNDLE_KEY_IMAGE_INDEX = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String BUNDLE_KEY_PATH_FILE_FRAME = "BUNDLE_KEY_PATH_FILE_FRAME";
    public static final String BUNDLE_KEY_PATH_FILE_CROP = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String BUNDLE_KEY_PATH_FILE_EDITOR = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String BUNDLE_KEY_PATH_FILE_BLUR = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
    /**
     * The value here is BUNDLE_KEY_FRAME_PATH, not the constant's own name, and it is distinct
     * from BUNDLE_KEY_PATH_FILE_FRAME above.
     */
    public static final String BUNDLE_KEY_PHOTO_FRAME_PATH = "BUNDLE_KEY_FRAME_PATH";
    public static final String BUNDLE_KEY_PHOTO_SAVED_PATH = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String BUNDLE_KEY_GRID_STYLE = "BUNDLE_KEY_GRID_STYLE";
    public static final String BUNDLE_KEY_TYPE_PHOTO_EDITOR = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    public static final String BUNDLE_KEY_PHOTO_FRAME_SELECTED = "BUNDLE_KEY_FRAME_SELECTED";
    public static final String BUNDLE_KEY_IMAGE_SELECTED = "IMAGE_SELECTED";

    // -----------------------------------------------------------------------------------------------------------------
    // ACTION / EXTENSION DEFINE
    public static final String FORMAT_LAYOUT = ".png";
    /**
     * FORMAT_LAYOUT and FORMAT_FILE_SAVE include the leading dot, unlike the entries of
     * IMAGE_ACCEPT_EXTENSIONS below.
     */
    public static final String FORMAT_FILE_SAVE = ".jpg";
    /**
     * A file with this name tells the Android media scanner to skip its folder; the HIDE_FOLDER_
     * constants below use it that way.
     */
    public static final String NO_MEDIA = ".nomedia";
    public static final String DOT = ".";
    public static final String ASSET_FOLDER_LAYOUT_NAME = "layout/";
    public static final String ASSET_FOLDER_FILTER_NAME = "filter";
    public static final String FORMAT_FILTER = ".jpg";
    public static final String FOLDER_FILTER = "/Filter/";
    /**
     * ASSETS is the Android asset URI prefix. ASSETS_TICKET adds the sticker folder with a
     * trailing slash, so a file name can be appended directly.
     */
    public static final String ASSETS = "file:///android_asset";
    public static final String ASSETS_TICKET = ASSETS + "/sticker/";
    /**
     * The entries are lower-case and have no dot, so compare them with an extension stripped of
     * its dot; a case-sensitive check would reject "JPG".
     */
    public static String[] IMAGE_ACCEPT_EXTENSIONS = {"jpg", "png", "gif", "jpeg"};
    public static String CAPTURE_IMAGE_FILE_PROVIDER = "";

    // -----------------------------------------------------------------------------------------------------------------
    // PATH FILL STORAGE
    public static String PATH_FILE_SAVE_TEMP = "Temp";
    /**
     * This field is non-final, but TEMP_PHOTO, FOLDER_SAVE_ZIP and the other paths built from it
     * are fixed when the class loads, so assigning it later changes only this field. The trailing
     * slash lets names be appended directly.
     */
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/Pictures_BlurPhotoEffect/";
    /**
     * HIDE_FOLDER_SHARE is built from this value at class load, so a later assignment does not
     * reach it.
     */
    public static String PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/";

    // -----------------------------------------------------------------------------------------------------------------
    // CONST VALUE
    public static final String NAME_PHOTO_SAVE = "Picture";
    public static final int DELAY_RELOAD_ADS = 5000;
    public static final String MESSAGE_SHARE = "Photo create by: ";
    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";
    public static final int NUM_REQUEST_FB_AD_FIRST = 3;
    /**
     * Together with MIN_SIZE_SELECT_PHOTO, this bounds the photo selection count, from 1 to 9.
     */
    public static final int MAX_SIZE_SELECT_PHOTO = 9;
    public static final int MIN_SIZE_SELECT_PHOTO = 1;
    public static final int TIME_TO_SHOW_FB_FULL = 15000;
    public static final int COUNT_DEFAULT_ASSETS_FONT = 10;
    /**
     * Color.WHITE is an opaque ARGB int, not a hex string like the entries of the palette arrays.
     */
    public static final int BACKGROUND_COLOR_DEFAULT_OF_COLLAGE = Color.WHITE;
    public static final String ANALYTICS_TRACKING_ID = "UA-00000000-0";
    public static final int FACEBOOK_DELAY_TIME = 800;
    public static final int HOUR_EVERY_CHECK_OPEN_APP_INTERVAL = 24;
    public static final int PUSH_NO_LONGER_USER_DAY = 3;
    public static final int FRAME_COVER_HEIGHT = 181;
    /**
     * Read once from the system property at class load, falling back to the built-in default, so
     * the property must be set before AppConst is first used. The value must end in '/', because
     * LINK_ROOT_APP, URL_EFFECT_THUMB and the icon URLs append path text with no separator.
     */
    public static final String DOMAIN_IP = System.getProperty("blurphoto.server.endpoint", "http://203.0.113.10/");
    public static final String LINK_ROOT_APP = DOMAIN_IP + "App";
    /**
     * Needs a package name appended, for example BASE_GOOGLE_PLAY + NAME_STORE_VIDEO_MAKER_SAVE.
     */
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    public static final int INDEX_ADS_CATEGORY_FRAME = 2;

    // -----------------------------------------------------------------------------------------------------------------
    // Important Value
    public static final int SCREEN_ORIGIN_WIDTH = 720;
    /**
     * Together with SCREEN_ORIGIN_WIDTH, this gives a 720 x 1280 reference size, a 9:16 ratio.
     */
    public static final int SCREEN_ORIGIN_HEIGHT = 1280;
    public static final int COLUMNS_GRID_FRAME = 3;
    public static final int COLUMNS_GRID_GALLERY = 4;
    public static final int COLUMNS_STATUS = 3;

    // STICKER, FRAME & BACKGROUND API
    public static final String URL_STICKER = "App/PhotoEditor/Stickers/BlurPhotoEffect_BESTFREE_Stickers.php";
    /**
     * URL_STICKER, URL_PHOTO_FRAMES and URL_LIST_BACKGROUND carry no host, unlike the URL_TO_ and
     * icon values below, which start from DOMAIN_IP or LINK_ROOT_APP. A base must be joined to
     * them before a request.
     */
    public static final String URL_PHOTO_FRAMES = "App/PhotoEditor/PhotoFrames/BlurPhotoEffect_BESTFREE_NATIVE_PhotoFrames.php";
    public static final String URL_LIST_BACKGROUND = "App/PhotoEditor/Background/ListPhotoBackground.php";
    public static final String URL_TO_PHOTO_FRAMES = LINK_ROOT_APP + "/PhotoEditor/PhotoFrames";
    /**
     * Format with a name and a frame number: String.format(ULR_PHOTO_FRAME_IMAGE, "Love", 3) ends
     * in "/PhotoFrames/Love/frame3.png". The THUMB variant puts "/Thumb" before the file name.
     */
    public static final String ULR_PHOTO_FRAME_IMAGE = URL_TO_PHOTO_FRAMES + "/%s/frame%d.png";
    public static final String ULR_PHOTO_FRAME_THUMB = URL_TO_PHOTO_FRAMES + "/%s/Thumb/frame%d.png";
    public static final String URL_TO_PHOTO_EFFECTS = LINK_ROOT_APP + "/PhotoEditor/Effects";
    /**
     * Built from DOMAIN_IP plus "App/..." rather than from LINK_ROOT_APP, which gives it the same
     * prefix as URL_TO_PHOTO_EFFECTS; %s fills the file name before ".png".
     */
    public static final String URL_EFFECT_THUMB = DOMAIN_IP + "App/PhotoEditor/Effects/Thumb/BestPhotoEditor/%s.png";
    /**
     * Fields that use DOMAIN_IP are not compile-time constants, so they must be declared after
     * whatever they read. This literal is a constant, so it is inlined and works wherever it sits.
     */
    private static final String URL_ROOT_PHOTO_API = "App/PhotoEditor";
    public static final String URL_TO_CATEGORY_ICON = DOMAIN_IP + URL_ROOT_PHOTO_API + "/PhotoFrames/Category_Icon/";
    /**
     * %s fills the icon file name after the trailing slash.
     */
    public static final String URL_TAB_STICKER_ICON = DOMAIN_IP + URL_ROOT_PHOTO_API + "/Stickers/Sticker_Icon/%s";

    // DEFINE NAME STORE APP
    public static String NAME_STORE = "SAMPLE+DEV+STUDIO";
    public static String NAME_STORE_VIDEO_MAKER_MENU = "com.telletra.PhotoCollage.PhotoFrame";
    public static String NAME_STORE_VIDEO_MAKER_SAVE = "com.telletra.videoslidemakerwithmusic"; // slide maker

    // DEF SIZE DEFAULT COLOUR STICKER
    public static String[] STICKER_COLOR = {"#f5f5f5", "#e7e7e7"};
    public static final int DEFAULT_FILTER_ALPHA = 25;

    // -----------------------------------------------------------------------------------------------------------------
    // FONT PACKS
    public static final String FONT_PATH = LINK_ROOT_APP + "/PhotoEditor/Fonts/CatFace/";
    public static final String FONT_PACK1 = "Pack1.zip";
    /**
     * Each zip name is followed by its own hash, so keep the two in step when a pack file is
     * replaced.
     */
    public static final String FONT_PACK1_HASH = "28079E2992E6C217FEAF8BD72D014C0C";
    public static final String FONT_PACK2 = "Pack2.zip";
    public static final String FONT_PACK2_HASH = "A65E33C196576405FE797C75F2E613D6";
    public static final String FONT_PACK3 = "Pack3.zip";
    public static final String FONT_PACK3_HASH = "FBAEF0B70B858F8370C1809AA19B3B40";
    public static final String FONT_PACK4 = "Pack4.zip";
    public static final String FONT_PACK4_HASH = "9B24E9283A8A2E3118BB2AB2193845D0";
    // LIST PERMISSION REQUEST
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    // ROOT FOLDER
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + ".IMG/";
    /**
     * TEMP_PHOTO ends in '/', so this names the .nomedia file inside the .IMG folder, which hides
     * that folder from media scans. HIDE_FOLDER_SHARE does the same for the share folder.
     */
    public static final String HIDE_FOLDER_TEMP_PHOTO = TEMP_PHOTO + NO_MEDIA;
    public static final String HIDE_FOLDER_SHARE = PATH_FILE_SAVE_SHARE_PHOTO + NO_MEDIA;

    // Save frames FOLDER
    public static final String ROOT_SAVE_FRAMES = TEMP_PHOTO + "Frames";
    /**
     * Format with a folder name and an index: String.format(SAVE_PHOTO_FRAMES_PATH, "Love", 3)
     * ends in ".IMG/Frames/Love/.image_3.png", a dot-prefixed file.
     */
    public static final String SAVE_PHOTO_FRAMES_PATH = ROOT_SAVE_FRAMES + "/%s/.image_%d.png";
    /**
     * PATH_FILE_SAVE_PHOTO ends in '/', so ".Pack" and ".Fonts" become dot-prefixed folders
     * directly under it.
     */
    public static final String FOLDER_SAVE_ZIP = PATH_FILE_SAVE_PHOTO + ".Pack";
    public static final String FOLDER_SAVE_FONT_EXTRACT = PATH_FILE_SAVE_PHOTO + ".Fonts";

    // COLOR COLLAGE BACKGROUND
    public static final String[] COLLAGE_COLOR_BKG = {
            "header",
            "FFFFFF",
            "F5F5F5",
            "E0E0E0",
            "9E9E9E",
            "616161",
            "212121",

            "FFF9C4",
            "FFF176",
            "FFEB3B",
            "FBC02D",
            "F57F17",

            "FFECB3",
            "FFD54F",
            "FFC107",
            "FFA000",
            "FF6F00",

            "FFCCBC",
            "FF8A65",
            "FF5722",
            "E64A19",
            "BF360C",

            "F0F4C3",
            "DCE775",
            "CDDC39",
            "AFB42B",
            "827717",

            "DCEDC8",
            "AED581",
            "8BC34A",
            "689F38",
            "33691E",

            "C8E6C9",
            "81C784",
            "4CAF50",
            "388E3C",
            "1B5E20",

            "B2DFDB",
            "4DB6AC",
            "009688",
            "00796B",
            "004D40",

            "B2EBF2",
            "4DD0E1",
            "00BCD4",
            "0097A7",
            "006064",

            "BBDEFB",
            "64B5F6",
            "2196F3",
            "1976D2",
            "0D47A1",

            "C5CAE9",
            "7986CB",
            "3F51B5",
            "303F9F",
            "1A237E",

            "D1C4E9",
            "9575CD",
            "673AB7",
            "512DA8",
            "311B92",

            "E1BEE7",
            "BA68C8",
            "9C27B0",
            "7B1FA2",
            "4A148C",

            "F8BBD0",
            "F06292",
            "E91E63",
            "C2185B",
            "880E4F"
    };
}
