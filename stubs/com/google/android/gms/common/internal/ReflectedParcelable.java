/* Stand-in for Play services' marker of parcelables read by reflection. */
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
