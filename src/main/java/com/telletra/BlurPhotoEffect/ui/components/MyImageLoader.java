/*
 * Loads images by URL through the Universal Image Loader library without showing them on screen.
 * download configures the shared loader once, then gives it a wrapper around a single zero-sized
 * ImageView that is never placed in a layout. Results reach the caller only through the listeners
 * passed in. The ImageView and the loader configuration are static and shared by every call in the
 * process.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class MyImageLoader {
    /**
     * Created on first use and then reused by every call. It is built from the application
     * context, so it does not hold on to the Activity that first asked for it.
     */
    private static ImageView mFakeImage;

    public static ImageView getSingleFakeImage(Activity activity,String url) {
        ImageSize size = new ImageSize(0, 0);
        if (mFakeImage == null) {
            mFakeImage = new ImageView(activity.getApplicationContext());
            mFakeImage.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
            // The tag is set only when the view is created, so it keeps the URL of the first call.
            // Later calls return the same view unchanged.
            mFakeImage.setTag(url);
        }
        return mFakeImage;
    }

    private static void iniImageLoader(Activity activity) {
        // Because of this guard, the loader is configured once per process. Later calls, and any
        // other code that initialised the loader first, leave these settings unused.
        if (ImageLoader.getInstance().isInited()) return;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)//lưu bộ nhớ
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity)
                .threadPoolSize(10)
                .imageDownloader(new BaseImageDownloader(activity, 10 * 1000, 20 * 1000))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static void download(Activity activity,String url, FakeImageSimpleImageLoadingListener imageLoader, ImageLoadingProgressListener progressListener) {
        // This must come before displayImage, which fails on a loader that has not been
        // initialised.
        iniImageLoader(activity);
        // Passing null display options makes the loader fall back to the defaults set in
        // iniImageLoader, so downloads are cached on disk.
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(getSingleFakeImage(activity,url)) {
            // Every call shares one view, so each wrapper reports its own identity as its id. The
            // loader then keys each request separately. With the view's id, a newer request would
            // make an older one look like a reused view, and the older one would be reported as
            // cancelled.
            @Override
            public int getId() {
                return System.identityHashCode(this);
            }
        }, null, imageLoader, progressListener);
    }
}
