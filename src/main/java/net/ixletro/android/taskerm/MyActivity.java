package net.ixletro.android.taskerm;

import android.app.Activity;

/**
 * The base of the app's own screens.
 */
public class MyActivity extends Activity {
}
