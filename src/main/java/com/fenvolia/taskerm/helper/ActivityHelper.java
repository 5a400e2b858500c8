package com.fenvolia.taskerm.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fenvolia.taskerm.util.UpdateDetail;
import com.fenvolia.taskerm.util.UpdateEvent;

/**
 * Serves one screen: starts once the screen is ready and hands the updates it receives on to the
 * screen when that is a HelperHost.
 */
public class ActivityHelper<T extends Activity> {
    protected final T activity;
    private UpdateEvent creator;

    @SuppressWarnings("unchecked")
    public ActivityHelper(Activity activity) {
        this.activity = (T) activity;
    }

    /**
     * Calls ready on the main thread once the screen's own creation has finished.
     */
    public void start(UpdateEvent creator, Runnable ready) {
        this.creator = creator;
        new Handler(Looper.getMainLooper()).post(ready);
    }

    /**
     * An update for the screen, handed on with the event that started the helper.
     */
    public void update(UpdateDetail detail) {
        if (activity instanceof HelperHost)
            ((HelperHost) activity).onUpdate(creator, detail);
    }
}
