package com.fenvolia.taskerm.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fenvolia.taskerm.util.UpdateEvent;

/**
 * Serves one screen: starts once the screen is ready.
 */
public class ActivityHelper<T extends Activity> {
    protected final T activity;

    @SuppressWarnings("unchecked")
    public ActivityHelper(Activity activity) {
        this.activity = (T) activity;
    }

    /**
     * Calls ready on the main thread once the screen's own creation has finished.
     */
    public void start(UpdateEvent creator, Runnable ready) {
        new Handler(Looper.getMainLooper()).post(ready);
    }
}
