/*
 * Contract for a pattern kind: prompt for a pattern, list names parsed from it, and report
 * support.
 */
package com.fenvolia.taskerm.pattern;

import android.app.Activity;

import io.reactivex.Single;

import java.util.List;

public interface PatternSource {
    Single<String> promptForPattern(Activity activity);

    List<String> parsePattern(String patternString);

    boolean isSupported();
}
