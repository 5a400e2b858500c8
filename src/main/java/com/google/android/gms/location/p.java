/*
 * One no-argument hook, implemented by aw and run by o.
 */
package com.google.android.gms.location;

interface p {
    void a();
}
