/*
 * Checks functionCall: for "x", both "f" and "f()" give "f(x)", so an existing empty pair of
 * brackets is not doubled, and a null argument gives null.
 */
package com.fenvolia.taskerm.helper.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionCallTest {
    @Test
    public void wrapsTheArgumentInTheNamedCall() {
        assertEquals("f(x)", FunctionCallKt.functionCall("x", "f"));
        assertEquals("f(x)", FunctionCallKt.functionCall("x", "f()"));
        assertNull(FunctionCallKt.functionCall(null, "f"));
    }
}
