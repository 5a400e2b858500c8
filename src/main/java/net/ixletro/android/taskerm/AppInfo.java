package net.ixletro.android.taskerm;

import android.content.Context;

/**
 * The app's identity, and its application context from the moment Android creates the
 * application (the manifest's AppInfo$App).
 */
public class AppInfo {

    private static Context context;

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static Context getContext() {
        return context;
    }

    public static class App extends android.app.Application {
        @Override
        public void onCreate() {
            super.onCreate();
            context = this;
        }
    }
}
