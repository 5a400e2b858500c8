/*
 * Forwards each non-null intent it receives to ExecuteService in the same package, and runs in the
 * foreground from creation until destruction.
 */
package com.fenvolia.taskerm.plugin;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.fenvolia.taskerm.util.ForegroundServices;

import net.ixletro.android.taskerm.ExecuteService;

@TargetApi(Build.VERSION_CODES.O)
public final class ServicePluginFinished extends IntentService {
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Only the target component changes, so the action and extras reach ExecuteService as
            // they arrived.
            intent.setComponent(new ComponentName(this.getPackageName(), ExecuteService.class.getName()));
            ExecuteService.start(this, intent);
        }
    }

    @Override
    public void onDestroy() {
        ForegroundServices.stopForeground(this, this.getTag());
        super.onDestroy();
    }

    public final String getTag() {
        return "ServicePluginFinished";
    }


    @Override
    public void onCreate() {
        // Foreground starts before super.onCreate, and onDestroy stops it under the same tag from
        // getTag.
        ForegroundServices.startForeground(this, this.getTag());
        super.onCreate();
    }

    public ServicePluginFinished() {
        super("ServicePluginFinished");
    }
}
