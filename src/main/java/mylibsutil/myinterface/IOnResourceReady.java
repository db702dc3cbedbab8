/*
 * Callback for a bitmap load: the loaded bitmap on success, or a bare failure notice with no
 * cause.
 */
package mylibsutil.myinterface;

import android.graphics.Bitmap;

/** Result of ExtraUtils.displayImage(.., IOnResourceReady). */
public interface IOnResourceReady {

    void OnResourceReady(Bitmap bitmap);

    void onLoadFailed();
}
