package com.fenvolia.taskerm.util;

/**
 * The answer to whether the app has an access that a feature needs: AccessGranted, or an
 * UpdateDetail that says what is missing.
 */
public interface AccessCheck {
}
