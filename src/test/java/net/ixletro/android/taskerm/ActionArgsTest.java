/*
 * Tests the conversions of action arguments between ArgBundle and Bundle, and the variable
 * replacement in resolveArgs. roundTrip converts an ActionArgBundle to an ArgBundle with the given
 * flags, then to a plain Bundle, and back, which is the path that stored arguments take. Other
 * tests build ArgBundles by hand to check how typed and untyped values are read.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActionArgsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The flags go only to toBundle, so they control what is written out, not what is read.
     */
    private static ActionArgBundle roundTrip(ActionArgBundle arg, int flags) {
        return new ActionArgBundle(new ArgBundle(arg.toBundle(flags).toBundle()));
    }

    @Test
    public void appArgOfTwoAppsGoesToABundleAndBackAndEncodesOnlyNonDefaultClasses() {
        // Both packages are installed so that their components can be resolved.
        Fixtures.installApp(context, "com.a", "com.a.Main");
        Fixtures.installApp(context, "com.b", "com.b.Main");
        AppArg apps = new AppArg("com.a", "com.a.Main", "A");
        apps.add("com.b", "com.b.Other", "B");

        AppArg back = new AppArg(new ArgBundle(apps.toBundle(0).toBundle()));

        assertEquals(2, back.size());
        assertEquals("A, B", back.getLabels());
        assertEquals("com.b.Other", back.getClassAt(1));
        assertEquals("com.a", back.toComponent().getPackageName());
        // com.a is written without a class because its class is the installed one, while com.b
        // keeps "/com.b.Other".
        assertEquals("com.a,com.b/com.b.Other", back.encode(context));
    }

    @Test
    public void actionArgBundleKeepsTypedValuesThroughItsBundle() {
        Bundle args = new Bundle();
        args.putInt("count", 3);
        // Markup characters and a null element come back unchanged.
        args.putStringArray("names", new String[]{"a", "<b&c>", null});
        args.putStringArrayList("list", new ArrayList<>(Arrays.asList("x", "y")));
        ActionArgBundle arg = new ActionArgBundle();
        arg.setArgs(args);

        Bundle back = roundTrip(arg, 0).getArgs();

        assertEquals(3, back.getInt("count"));
        assertArrayEquals(new String[]{"a", "<b&c>", null}, back.getStringArray("names"));
        assertEquals(Arrays.asList("x", "y"), back.getStringArrayList("list"));
    }

    @Test
    public void resolveArgsReplacesVariablesInMarkedKeysOnly() {
        Bundle args = new Bundle();
        args.putString("text", "hi %name");
        args.putString("json", "{\"v\":\"%name\"}");
        args.putString("plain", "%name");
        args.putStringArray("many", new String[]{"%name", "%unknown"});
        args.putStringArrayList("list", new ArrayList<>(Arrays.asList("%name", "x")));
        args.putIntegerArrayList("nums", new ArrayList<>(Arrays.asList(1, 2)));
        // The marker "<null>" resolves to a real null.
        args.putString("empty", "<null>");
        // Only the keys named here, separated by spaces, are replaced, so "plain" keeps %name.
        // "nums" is named, but its integers pass through unchanged.
        args.putString(BundleKeys.REPLACE_KEYS, "text json many list nums");
        // The key "json" is given the JSON format, so the quotes in the value become \" inside the
        // JSON string.
        args.putString(BundleKeys.FORMAT_KEYS_PREFIX + "JSON", "json");
        args.putString("net.ixletro.android.tasker.subbundled", "1");
        ActionArgBundle arg = new ActionArgBundle();
        arg.setArgs(args);
        Bundle variables = new Bundle();
        variables.putString("name", "A \"b\"");

        Bundle data = arg.resolveArgs(context, "Act", variables);

        assertEquals("hi A \"b\"", data.getString("text"));
        assertEquals("{\"v\":\"A \\\"b\\\"\"}", data.getString("json"));
        assertEquals("%name", data.getString("plain"));
        // A name without a variable, %unknown, stays as written.
        assertArrayEquals(new String[]{"A \"b\"", "%unknown"}, data.getStringArray("many"));
        assertEquals(Arrays.asList("A \"b\"", "x"), data.getStringArrayList("list"));
        assertEquals(Arrays.asList(1, 2), data.getIntegerArrayList("nums"));
        assertNull(data.getString("empty"));
        assertFalse(data.containsKey(BundleKeys.REPLACE_KEYS));
        // With the subbundled marker set, the resolved values are also expected in a nested bundle
        // under the locale extra key.
        assertEquals("hi A \"b\"", data.getBundle("com.twofortyfouram.locale.intent.extra.BUNDLE").getString("text"));
    }

    @Test(expected = NumberFormatException.class)
    public void aValueThatDoesNotParseAsItsTypeEndsConstruction() {
        ArgBundle ab = new ArgBundle("Bundle", 1);
        Bundle val = new Bundle();
        val.putString("count", "three");
        // A "-type" entry names the class that "count" must parse as; "three" does not parse as an
        // Integer, and the NumberFormatException escapes the constructor.
        val.putString("count-type", Integer.class.getName());
        ab.putBundle("val", val);
        new ActionArgBundle(ab);
    }

    @Test
    public void untypedKeysStayTextAndInvalidKeysAreNotWritten() {
        ArgBundle ab = new ArgBundle("Bundle", 1);
        Bundle val = new Bundle();
        // With no "note-type" entry, the value stays the text "7".
        val.putString("note", "7");
        ab.putBundle("val", val);
        Bundle args = new ActionArgBundle(ab).getArgs();
        assertEquals("7", args.getString("note"));

        args.putString("bad key", "x");
        args.putString("com.twofortyfouram.locale.intent.extra.BLURB", "123456789012345678901234567890");
        ActionArgBundle arg = new ActionArgBundle();
        arg.setArgs(args);
        // With flags 64, "bad key", which has a space, is dropped, while "note" and the
        // 30-character blurb are kept whole.
        Bundle reduced = roundTrip(arg, 64).getArgs();

        assertFalse(reduced.containsKey("bad key"));
        assertTrue(reduced.containsKey("note"));
        assertEquals("123456789012345678901234567890", reduced.getString("com.twofortyfouram.locale.intent.extra.BLURB"));
    }
}
