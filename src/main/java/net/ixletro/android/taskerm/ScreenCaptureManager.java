package net.ixletro.android.taskerm;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenvolia.taskerm.util.ForegroundServices;

/**
 * Captures the screen once through a media projection: a virtual display mirrors the screen into
 * an ImageReader, its first frame becomes a Bitmap of the set size, then all is released. From
 * Android 10 a projection may only be taken while a foreground service of the mediaProjection
 * type runs, so there the capture runs in ProjectionService.
 */
public class ScreenCaptureManager {

    private static final ScreenCaptureManager INSTANCE = new ScreenCaptureManager();

    private int width;
    private int height;
    private int resultCode;
    private Intent permission;
    private ScreenCaptureUtils.CaptureCallback callback;

    public static ScreenCaptureManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks Android for permission to capture the screen; the answer reaches the activity's
     * onActivityResult with the request code.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        MediaProjectionManager mpm = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(mpm.createScreenCaptureIntent(), requestCode);
    }

    public ScreenCaptureManager setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * resultCode and permission are the permission request's result.
     */
    public void capture(Activity activity, int resultCode, Intent permission, ScreenCaptureUtils.CaptureCallback callback) {
        this.resultCode = resultCode;
        this.permission = permission;
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            activity.startForegroundService(new Intent(activity, ProjectionService.class));
        else
            captureNow(activity, null);
    }

    private void captureNow(Context context, Service service) {
        try {
            MediaProjectionManager mpm = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            MediaProjection projection = mpm.getMediaProjection(resultCode, permission);
            Handler main = new Handler(Looper.getMainLooper());
            projection.registerCallback(new MediaProjection.Callback() { }, main);
            ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            VirtualDisplay display = projection.createVirtualDisplay("capture", width, height,
                    context.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, main);
            reader.setOnImageAvailableListener(r -> {
                Image image = r.acquireLatestImage();
                if (image == null)
                    return;
                Bitmap bitmap = toBitmap(image);
                image.close();
                display.release();
                reader.close();
                projection.stop();
                if (service != null)
                    service.stopSelf();
                callback.onCaptured(bitmap);
            }, main);
        } catch (RuntimeException e) {
            AppLog.error("SCM", "capture failed", e);
            if (service != null)
                service.stopSelf();
            callback.onCaptureFailed();
        }
    }

    private Bitmap toBitmap(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        int rowPixels = plane.getRowStride() / plane.getPixelStride();
        Bitmap padded = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(plane.getBuffer());
        return Bitmap.createBitmap(padded, 0, 0, width, height);
    }

    /**
     * The foreground service that a media projection needs from Android 10; it captures once and
     * stops.
     */
    public static class ProjectionService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground("projection".hashCode(), ForegroundServices.getNotification(this),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            INSTANCE.captureNow(this, this);
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
