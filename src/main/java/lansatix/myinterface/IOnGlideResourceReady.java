/*
 * Callback pair reporting either a ready Drawable or a failed image load.
 */
package lansatix.myinterface;

import android.graphics.drawable.Drawable;

public interface IOnGlideResourceReady {

    void OnResourceReady(Drawable drawable);

    void onLoadFailed();
}
