package net.ixletro.android.taskerm;

import android.app.Activity;

/**
 * The screen of a scene. Only its name is used here: notifications that the app posts under this
 * name reach the notification events like other apps' notifications. The scene engine that
 * would fill the screen is not part of this code.
 */
public class SceneActivity extends Activity {
}
