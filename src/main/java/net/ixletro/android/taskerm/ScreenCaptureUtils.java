/*
 * Static helpers for screen capture built on ScreenCaptureManager. The caller first requests
 * permission with a request code, then passes the activity result to handleCaptureResult. On
 * success, that method captures at the given size; otherwise it reports failure through the
 * callback.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

public class ScreenCaptureUtils {

    public interface CaptureCallback {
        void onCaptured(Bitmap bitmap);

        void onCaptureFailed();
    }

    public static boolean isLollipopOrLater() {
        return CommonUtils.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void requestCapturePermission(Activity context, int requestCode) {
        ScreenCaptureManager.requestPermission(context, requestCode);
    }

    public static void handleCaptureResult(Activity context, int resultCode, Intent intent, int width, int height, CaptureCallback captureCallback) {
        // Any code other than RESULT_OK, including a cancel, is logged and leads to
        // onCaptureFailed without a capture attempt.
        if (resultCode == Activity.RESULT_OK) {
            ScreenCaptureManager.getInstance().setSize(width, height).capture(context, resultCode, intent, captureCallback);
        } else {
            AppLog.warn("SI", "bad capture intent result: " + resultCode);
            captureCallback.onCaptureFailed();
        }
    }
}
