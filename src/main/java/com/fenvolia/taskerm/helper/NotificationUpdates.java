package com.fenvolia.taskerm.helper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The notification listener's updates, for whoever observes them while they happen.
 */
public final class NotificationUpdates {
    private static final PublishSubject<NotificationUpdate> UPDATES = PublishSubject.create();

    public static Observable<NotificationUpdate> getObservable() {
        return UPDATES;
    }

    public static void post(NotificationUpdate update) {
        UPDATES.onNext(update);
    }
}
