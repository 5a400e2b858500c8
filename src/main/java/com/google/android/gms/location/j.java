/*
 * Declares no members and is marked deprecated.
 */
package com.google.android.gms.location;

@Deprecated
public interface j {
}
