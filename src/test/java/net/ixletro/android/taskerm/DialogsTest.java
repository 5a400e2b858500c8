/*
 * Covers dialogs and small UI helpers shown on a plain Activity. Dialogs report back by sending
 * Messages to a Handler on the main looper, and the handler stores a copy of each one in messages.
 * The helper shown flushes fragment transactions before reading the latest dialog. The helper
 * click idles the looper, so sent messages are handled before the test asserts on them.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.SpannableStringBuilder;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A bare activity is enough as host, since each helper takes the activity as its context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            // Message.obtain(m) copies the message, so the stored copy stays readable after
            // dispatch hands the original back to the message pool.
            messages.add(Message.obtain(m));
        }
    };

    private AlertDialog shown() {
        // Dialog fragments are added through a pending transaction; without executing it, the
        // dialog would not exist yet.
        activity.getFragmentManager().executePendingTransactions();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button only queues its message; the message is delivered when the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newTaskDialogSendsTheNameAndTheOneTimeChoice() {
        NewTaskDialog.newInstance(activity, handler, false, true).show(activity);
        AlertDialog dialog = shown();
        // The content is addressed by position: child 0 is the name field, and child 1 is a layout
        // whose second child is the checkbox.
        LinearLayout content = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) content.getChildAt(0)).setText("Morning");
        ((CheckBox) ((LinearLayout) content.getChildAt(1)).getChildAt(1)).setChecked(true);

        click(dialog, AlertDialog.BUTTON_POSITIVE);

        // The positive button sends a single message, with what 0, the name under "text" and the
        // checkbox state under "disposable".
        assertEquals(1, messages.size());
        assertEquals(0, messages.get(0).what);
        assertEquals("Morning", messages.get(0).getData().getString("text"));
        assertTrue(messages.get(0).getData().getBoolean("disposable"));
    }

    @Test
    public void anEmptyNameWithoutHintIsNotSentButToasted() {
        // With the last flag false and the name left empty, nothing is sent and a toast asks for a
        // task name.
        NewTaskDialog.newInstance(activity, handler, false, false).show(activity);

        click(shown(), AlertDialog.BUTTON_POSITIVE);

        assertTrue(messages.isEmpty());
        assertEquals(activity.getString(R.string.f_need_task_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textDialogShowsNewlinesAsLineBreaks() {
        UiUtils.showTextDialog(activity, "T", "a\nb", handler);
        AlertDialog dialog = shown();

        // The "\n" in the text stays as a line break in the message view; confirming sends what 0.
        assertEquals("a\nb", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, messages.get(0).what);
    }

    @Test
    public void missingComponentDialogOpensTheStorePageOrShowsTheError() {
        // Arg 0 holds the package name and arg 1 is empty. The callback supplies the
        // PackageManager used to check whether the package is installed.
        ArgList args = new ArgList();
        args.getArg(0).setValue("com.plugin");
        args.getArg(1).setValue("");
        PluginUtils.PluginCallback callback = activity::getPackageManager;

        UiUtils.showMissingComponentDialog(activity, args, callback, 0, 1);
        // While the package is absent, the positive button opens the store details URI built from
        // arg 0.
        click(shown(), AlertDialog.BUTTON_POSITIVE);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.plugin", market.getDataString());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.plugin";
        // Once the package is installed, no store page opens; the missing-plugin toast is shown
        // instead.
        shadowOf(activity.getPackageManager()).installPackage(info);
        UiUtils.showMissingComponentDialog(activity, args, callback, 0, 1);
        assertEquals(activity.getString(R.string.err_missing_plugin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cellLocationIdComesFromTheTelephonyManager() {
        // Reading the cell location needs the telephony feature and fine-location permission, so
        // both are granted first.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
        GsmCellLocation cell = new GsmCellLocation();
        // LAC 7 and CID 42: the id returned is the CID, 42.
        cell.setLacAndCid(7, 42);
        shadowOf(tm).setCellLocation(cell);

        assertEquals(42, UiUtils.getCellLocationId(activity));
        assertFalse(UiUtils.isCellLocationUnknown(activity));

        // A new GsmCellLocation has no LAC or CID set, and the helper reports it as unknown.
        shadowOf(tm).setCellLocation(new GsmCellLocation());
        assertTrue(UiUtils.isCellLocationUnknown(activity));
    }

    @Test
    public void appendedSpanCoversJustTheAppendedText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("12345");
        Object span = new Object();

        // The span starts at the old length, 5, and ends at 5 + 3 = 8, so it covers only "abc".
        UiUtils.appendSpan(ssb, "abc", span);

        assertEquals("12345abc", ssb.toString());
        assertEquals(5, ssb.getSpanStart(span));
        assertEquals(8, ssb.getSpanEnd(span));
    }
}
