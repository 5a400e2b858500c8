/*
 * Unless isBelowOreo reports true, a background task posts the ForegroundServices notification
 * when shouldShowNotification is true. It then sets ServiceRequestQuery's enabled state to the
 * opposite of that flag.
 */
package com.fenvolia.taskerm.plugin;

import android.app.NotificationManager;
import android.content.Context;

import com.fenvolia.taskerm.notification.NotificationUtil;
import com.fenvolia.taskerm.rx.RxHelpers;
import com.fenvolia.taskerm.util.ErrorHandler;
import com.fenvolia.taskerm.util.FeatureExplainer;
import com.fenvolia.taskerm.util.ForegroundServices;
import com.fenvolia.taskerm.util.ImageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceRequestQueryToggleKt {
    public static final void updateQueryService(final Context context) {
        if (!ImageResult.Companion.isBelowOreo()) {
            RxHelpers.runInBackground(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.toggleService();
                    return Unit.INSTANCE;
                }

                public final void toggleService() {
                    try {
                        boolean enable = ForegroundServices.shouldShowNotification(context);
                        if (enable) {
                            NotificationManager manager = NotificationUtil.getNotificationManager(context);
                            if (manager != null) {
                                // The id is "quick".hashCode(), the same on each call, so a repost
                                // replaces the earlier notification. With no manager the post is
                                // skipped, but the component is still toggled.
                                manager.notify("quick".hashCode(), ForegroundServices.getNotification(context));
                            }
                        }

                        // The query service is only enabled while the notification is not shown
                        FeatureExplainer.setComponentEnabled(context, ServiceRequestQuery.class, !enable).blockingGet();
                    } catch (Exception e) {
                        // Any failure is passed to ErrorHandler instead of escaping the background
                        // task; a failure before the toggle leaves the component state as it was.
                        ErrorHandler.handle(e, context, "Enabling Disabling Service Request Query based on unimporatant notification");
                    }

                }
            });
        }
    }
}
