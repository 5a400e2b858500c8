/*
 * Checks entry points that forward work to MonitorService or ExecuteService: assist requests,
 * plugin request-query intents and plugin-finished intents. Also checks the toggle that enables or
 * disables the query service. Forwarding shows up as services started on the shadow application.
 * Flags in the default SharedPreferences gate some of these paths. RxJava hooks are reset after
 * each test.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fenvolia.taskerm.plugin.ServicePluginFinished;
import com.fenvolia.taskerm.plugin.ServiceRequestQuery;
import com.fenvolia.taskerm.plugin.ServiceRequestQueryToggleKt;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void setPref(String key, boolean value) {
        // commit writes synchronously, so the next call already sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
    }

    @Test
    public void assistIsExplainedFirstThenForwardedToTheMonitor() {
        Intent assist = new Intent("android.intent.action.ASSIST").putExtra("q", "x");

        // The first launch shows an explanation dialog and starts no service; confirming the
        // dialog finishes the activity.
        AssistHandler first = Robolectric.buildActivity(AssistHandler.class, assist).create().get();
        AlertDialog explanation = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(app).getNextStartedService());
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());

        // The second launch shows no dialog and forwards the assist to MonitorService, with the
        // action and the extras, which are bundled under "eventExt".
        Robolectric.buildActivity(AssistHandler.class, assist).create();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
        assertEquals(9996, started.getIntExtra("eventType", 0));
        assertEquals("android.intent.action.ASSIST", started.getStringExtra("eventAct"));
        assertEquals("x", started.getBundleExtra("eventExt").getString("q"));
    }

    @Test
    public void requestQueryReachesTheMonitorOnlyWhileEnabled() {
        Intent request = new Intent().putExtra("com.twofortyfouram.locale.intent.extra.ACTIVITY", "p.Act");

        // handleIntent runs the intent service's work synchronously. With the monitor flag not
        // set, the request is forwarded and the ACTIVITY extra is copied across.
        Robolectric.buildIntentService(ServiceRequestQuery.class, request).create().handleIntent();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
        assertEquals(9982, started.getIntExtra("eventType", 0));
        assertEquals("p.Act", started.getStringExtra("com.twofortyfouram.locale.intent.extra.ACTIVITY"));

        // Once MonitorService.PREF_ENABLED is false, the same request starts no service.
        setPref(MonitorService.PREF_ENABLED, false);
        Robolectric.buildIntentService(ServiceRequestQuery.class, request).create().handleIntent();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void finishedPluginIntentReachesExecuteServiceUnchanged() {
        Intent result = new Intent("plugin.FINISHED").putExtra("r", 1);

        // The service posts a foreground notification, then passes the intent to ExecuteService
        // with its action and extras intact.
        ServicePluginFinished service = Robolectric.buildIntentService(ServicePluginFinished.class, result).create().handleIntent().get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ExecuteService.class.getName(), started.getComponent().getClassName());
        assertEquals("plugin.FINISHED", started.getAction());
        assertEquals(1, started.getIntExtra("r", 0));
    }

    @Test
    public void queryServiceIsDisabledWhileTheNotificationShows() {
        // The trampoline scheduler makes updateQueryService finish before the checks below.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ComponentName query = new ComponentName(app, ServiceRequestQuery.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // With the foregroundNotification preference not set, the query component is disabled and
        // a notification with id "quick".hashCode() is posted.
        ServiceRequestQueryToggleKt.updateQueryService(app);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(query));
        assertNotNull(shadowOf(nm).getNotification("quick".hashCode()));

        // Turning foregroundNotification off and updating again re-enables the component.
        setPref("foregroundNotification", false);
        ServiceRequestQueryToggleKt.updateQueryService(app);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(query));
    }
}
