package com.fenvolia.taskerm.helper;

/**
 * What a media control sends: a media key, such as KeyEvent.KEYCODE_MEDIA_PAUSE.
 */
public final class MediaAction {
    private final int keyCode;

    public MediaAction(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
