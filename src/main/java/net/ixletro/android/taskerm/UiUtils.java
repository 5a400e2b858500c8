/*
 * Static helpers shared by UI code. The message methods resolve resource ids to strings and all
 * end in showTextDialog, which opens a TextBoxDialogFragment. showMissingComponentDialog uses the
 * same fragment with a handler that opens the market page. The rest cover key code names, system
 * service and cell location lookups, span appending, input types, media button broadcasts, TV mode
 * detection and single-side padding changes. Several of these log a failure and return a fallback
 * instead of throwing.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.CellLocation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class UiUtils {
    /**
     * Returns the name of the key code, without the KEYCODE_ prefix.
     */
    public static String keyCodeName(int keyCode) {
        // keyCodeToString gives "KEYCODE_"-prefixed names for known codes and the bare number for
        // unknown ones, so a digits-only result counts as unknown. For example, volume up gives
        // "volume_up" and an unknown 9999 gives "unknown".
        String keyCodeStr = KeyEvent.keyCodeToString(keyCode);
        if (TextUtils.isEmpty(keyCodeStr)) {
            keyCodeStr = "unknown";
        } else if (TextUtils.isDigitsOnly(keyCodeStr)) {
            keyCodeStr = "unknown";
        } else if (keyCodeStr.startsWith(getKeyCodePrefix())) {
            keyCodeStr = keyCodeStr.substring(getKeyCodePrefix().length());
        }
        return keyCodeStr.toLowerCase();
    }

    /**
     * All four message methods funnel into showTextDialog, and a null handler is passed when the
     * caller has none.
     */
    public static void showResMessageWithHandler(Activity activity,
                                                 int titleId,
                                                 int messageId,
                                                 Handler handler) {
        showTextMessageWithHandler(activity, titleId, ResourceUtils.getString(activity, messageId), handler);
    }

    public static void showResMessage(Activity activity, int titleId, int messageId) {
        showTextMessage(activity, titleId, ResourceUtils.getString(activity, messageId));
    }

    public static void showTextMessage(Activity activity, int titleId, String text) {
        showTextMessageWithHandler(activity, titleId, text, null);
    }

    public static void showTextMessageWithHandler(Activity activity,
                                                  int titleId,
                                                  String text,
                                                  Handler handler) {
        showTextDialog(activity, ResourceUtils.getString(activity, titleId), text, handler);
    }

    /**
     * Each newline becomes a <br> tag, so "a\nb" is passed as "a<br>b". Only the OK label is
     * supplied; the two button arguments after it are null.
     */
    public static void showTextDialog(Activity activity,
                                      String title,
                                      String text,
                                      Handler handler) {

        // 518: dialog flags
        TextBoxDialogFragment.newInstance(handler,
                title,
                text.replace("\n", "<br>"),
                ResourceUtils.getString(activity, R.string.button_label_ok),
                null, null,
                518)
                .show(activity);
    }

    public static boolean openMarketPage(final Context context,
                                         String packageName) {
        return CommonUtils.tryStartActivity(context,
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
    }

    public static void showMissingComponentDialog(final Activity activity, ArgList argList,
                                                  PluginUtils.PluginCallback callback, int idxType, int idxConf) {
        // Reads the plugin type and configuration name from the given argument positions.
        String type = argList.getArg(idxType).getValue();
        String confName = argList.getArg(idxConf).getValue();
        String missingApp = PluginUtils.findMissingApp(callback, type, confName, type);

        // Without both a missing app and a type there is nothing to offer, so only a generic error
        // is shown.
        if (TextUtils.isEmpty(missingApp) || TextUtils.isEmpty(type)) {
            CommonUtils.showError(activity, R.string.err_missing_plugin);
            return;
        }

        final String t = type;
        // Created with no Looper argument, so it binds to the calling thread's looper, and this
        // method must run on a thread that has one, such as the main thread. A message with what 0
        // opens the market page, using the type string as the package name.
        Handler h = new Handler() {
            @Override
            public void handleMessage(final Message message) {
                switch (message.what) {
                    case 0:
                        openMarketPage(activity, t);
                        break;
                }
            }
        };
        // 516: dialog flags
        TextBoxDialogFragment.newInstance(
                activity,
                h,
                R.string.dt_missing_app,
                ResourceUtils.getString(activity, R.string.dc_missing_component_can_download, ResourceUtils.getString(activity, R.string.cn_plugin).toLowerCase(), missingApp),
                R.string.button_label_ok,
                R.string.button_label_cancel,
                -1,
                516
        ).show(activity);
    }

    public static Object getSystemServiceSafe(Context context, String serviceName,String packageLabel,String classLabel) {
        // Any exception from getSystemService is logged under the given package and class labels
        // and null is returned, so callers must handle null.
        Object ob = null;

        try {
            ob = context.getSystemService(serviceName);
        } catch (Exception e) {
            AppLog.error(packageLabel,classLabel + ": getSystemService: " + serviceName + ": ", e);
        }

        return ob;
    }

    public static long getCellLocationId(Context context) {
        // Stays -1 unless both features are available and both objects are non-null; otherwise the
        // id comes from getCellId.
        long result = -1;
        if (PrefKeys.cellLocation.isAvailable()
                && PrefKeys.telephony.isAvailable()) {
            Object cellLocation = PrefKeys.cellLocation.get();
            Object telephonyManager = PrefKeys.telephony.get(context);
            if (cellLocation != null && telephonyManager != null) {
                result = PrefKeys.telephony.getCellId(telephonyManager, cellLocation);
            }
        }
        return result;
    }

    public static boolean isCellLocationUnknown(Context context) {
        long cellLocationId = getCellLocationId(context);
        // Both 0 and the -1 fallback count as unknown.
        return cellLocationId == 0 || cellLocationId == -1;
    }

    public static void appendSpan(SpannableStringBuilder ssb, String text, Object o) {
        // The span covers exactly the appended text: with "ab" already present, appending "cd"
        // spans 2 to 4. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside
        // the span.
        int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(o, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static boolean requestCellLocationUpdate()
    {
        // Returns false after logging when the request throws, and true otherwise.
        try {
            CellLocation.requestLocationUpdate();
            return true;
        } catch (Exception e) {
            AppLog.warn("PU", "requestLocationUpdate failed: maybe try Use New Cell API ?");
        }
        return false;
    }

    public static void setInputType(TextView textView, int inputType) {
        // A rejected input type is logged instead of propagated to the caller.
        try {
            textView.setInputType(inputType);
        } catch (Exception e) {
            AppLog.error("PU", "setContentType: ip " + inputType, e);
        }
    }

    public static void sendMediaKeyEvent(Context context,
                                  String packageName,
                                  long downTime,
                                  long eventTime,
                                  int action,
                                  int code,
                                  int repeatEvent) {
        // The KeyEvent built from the arguments travels in EXTRA_KEY_EVENT. A non-null packageName
        // limits delivery to that package. The broadcast is ordered and requires no permission of
        // receivers.
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);

        final KeyEvent ke = new KeyEvent(downTime, eventTime,
                action,
                code,
                repeatEvent);

        intent.putExtra(Intent.EXTRA_KEY_EVENT, ke);

        if (packageName != null)
            intent.setPackage(packageName);

        context.sendOrderedBroadcast(intent, null);
    }

    public static String getKeyCodePrefix() {
        return "KEYCODE_";
    }

    public static boolean isTvMode(Context context) {
        boolean result;

        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        result = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

        return result;
    }

    /**
     * Each padding setter changes one side and keeps the other three; a null view is left alone.
     */
    public static void setPaddingTop(View view, int top) {
        if (view != null)
            view.setPadding(view.getPaddingLeft(),
                top,
                view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int right) {
        if (view != null)
            view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop(),
                right,
                view.getPaddingBottom());
    }

    public static void setPaddingLeft(View view, int left) {
        if (view != null)
            view.setPadding(left,
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, int bottom) {
        if (view != null)
            view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                bottom);
    }
}
