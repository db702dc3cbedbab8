/* Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which cannot be had here. */
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /** The listener hears the task's end on the main thread, later, as with the real Tasks API. */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
