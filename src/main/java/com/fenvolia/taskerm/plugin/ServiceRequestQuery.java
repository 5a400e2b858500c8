/*
 * Handles plugin query requests on a worker thread while held in the foreground. When Tasker is
 * disabled, a request is dropped with a log line. Otherwise its extras are forwarded to
 * MonitorService tagged with eventType 9982, and the handler waits for that start to finish before
 * taking the next queued intent.
 */
package com.fenvolia.taskerm.plugin;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.fenvolia.taskerm.util.ForegroundServices;

import net.ixletro.android.taskerm.MonitorService;
import net.ixletro.android.taskerm.AppLog;

@TargetApi(Build.VERSION_CODES.O)
public final class ServiceRequestQuery extends IntentService {

    @Override
    public void onCreate() {
        ForegroundServices.startForeground(this, this.getTag());
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Foreground is entered again on every start command, not only at creation.
        ForegroundServices.startForeground(this, this.getTag());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Object pluginActivity = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The activity extra is used only in the log messages below.
                pluginActivity = bundle.get("com.twofortyfouram.locale.intent.extra.ACTIVITY");
            }
        }

        if (!MonitorService.isTaskerEnabled(this)) {
            AppLog.log(this.getTag(), "Tasker disabled: ignoring plugin request from " + pluginActivity);
        } else {
            AppLog.log(this.getTag(), "Received request query via service. Plugin activity: " + pluginActivity);
            Intent monitorIntent = new Intent(this, MonitorService.class);
            monitorIntent.putExtra("eventType", 9982);
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The extras are copied after eventType is set, so an eventType key in the
                    // incoming extras would replace 9982.
                    monitorIntent.putExtras(bundle);
                }
            }

            MonitorService.start(this, monitorIntent).blockingAwait();
        }

    }

    @Override
    public void onDestroy() {
        ForegroundServices.stopForeground(this, this.getTag());
        super.onDestroy();
    }

    public final String getTag() {
        return "ServiceRequestQueryPlugin";
    }


    public ServiceRequestQuery() {
        super("ServiceRequestQueryPlugin");
    }
}
