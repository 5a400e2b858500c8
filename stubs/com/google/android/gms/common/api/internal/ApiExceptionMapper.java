/* Stand-in for Play services' mapper of failures to exceptions; the stand-in's failures are exceptions already. */
package com.google.android.gms.common.api.internal;

public class ApiExceptionMapper {
}
