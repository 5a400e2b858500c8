package net.ixletro.android.taskerm;

import android.os.Bundle;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Typed values under string keys, with the name and version of the type they describe. It goes
 * to an android.os.Bundle and back (toBundle, ArgBundle(Bundle)) and to XML text and back
 * (toXml, ArgBundle(String)). In the XML each value is an element named by its key, which is why
 * a key must be a valid tag name:
 * &lt;StringArray ver="1"&gt;&lt;k t="sa"&gt;&lt;i&gt;a&lt;/i&gt;&lt;n/&gt;&lt;/k&gt;&lt;/StringArray&gt;
 */
public class ArgBundle {

    private static final String TAG = "ArgBundle";
    // Not valid as tag names, so they cannot clash with a value's key.
    private static final String KEY_TYPE = ":type";
    private static final String KEY_VERSION = ":version";

    private final Bundle data = new Bundle();
    private String type;
    private int version;

    public ArgBundle(String type, int version) {
        this.type = type;
        this.version = version;
    }

    /**
     * From the form toBundle gives. A null Bundle gives an empty ArgBundle with no type.
     */
    public ArgBundle(Bundle bundle) {
        if (bundle != null) {
            data.putAll(bundle);
            type = data.getString(KEY_TYPE);
            version = data.getInt(KEY_VERSION);
            data.remove(KEY_TYPE);
            data.remove(KEY_VERSION);
        }
    }

    /**
     * From the text toXml gives. Text that does not parse is logged and leaves the values read
     * until then.
     */
    public ArgBundle(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            parser.nextTag();
            type = parser.getName();
            version = Integer.parseInt(parser.getAttributeValue(null, "ver"));
            readEntries(parser, data);
        } catch (Exception e) {
            AppLog.error(TAG, "unreadable XML: " + xml, e);
        }
    }

    /**
     * A key that would break an XML tag is not valid: it must start with a letter or "_" and hold
     * only letters, digits, ".", "-" and "_".
     */
    public static boolean isValidKey(String key) {
        return key != null && key.matches("[A-Za-z_][A-Za-z0-9._-]*");
    }

    /**
     * Turns plain values (numbers, booleans, characters) into their text, so that every entry of
     * a bundle of texts reads back with getString.
     */
    public static void normalize(Bundle b) {
        for (String key : b.keySet()) {
            Object v = b.get(key);
            if (v instanceof Number || v instanceof Boolean || v instanceof Character)
                b.putString(key, v.toString());
        }
    }

    public String getString(String key) {
        return data.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return data.getString(key, defaultValue);
    }

    public Bundle getBundle(String key) {
        return data.getBundle(key);
    }

    public String[] getStringArray(String key) {
        return data.getStringArray(key);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return data.getStringArrayList(key);
    }

    public void putString(String key, String value) {
        data.putString(key, value);
    }

    public void putBundle(String key, Bundle value) {
        data.putBundle(key, value);
    }

    public void putStringArray(String key, String[] value) {
        data.putStringArray(key, value);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        data.putStringArrayList(key, value);
    }

    public Bundle toBundle() {
        Bundle b = new Bundle(data);
        b.putString(KEY_TYPE, type);
        b.putInt(KEY_VERSION, version);
        return b;
    }

    /**
     * The XML form is the same for all flags. Keys that are not valid tag names and null values
     * are left out.
     */
    public String toXml(int flags) {
        try {
            StringWriter out = new StringWriter();
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(out);
            String root = isValidKey(type) ? type : TAG;
            xml.startTag(null, root).attribute(null, "ver", Integer.toString(version));
            writeEntries(xml, data);
            xml.endTag(null, root).endDocument();
            return out.toString();
        } catch (Exception e) {
            AppLog.error(TAG, "toXml", e);
            return null;
        }
    }

    private static void writeEntries(XmlSerializer xml, Bundle b) throws Exception {
        for (String key : b.keySet()) {
            Object v = b.get(key);
            if (v == null || !isValidKey(key)) {
                AppLog.warn(TAG, "toXml: skipping key " + key);
                continue;
            }
            xml.startTag(null, key);
            if (v instanceof Bundle) {
                xml.attribute(null, "t", "b");
                writeEntries(xml, (Bundle) v);
            } else if (v instanceof String[] || v instanceof ArrayList) {
                xml.attribute(null, "t", v instanceof String[] ? "sa" : "sl");
                for (Object item : v instanceof String[] ? Arrays.asList((String[]) v) : (ArrayList<?>) v) {
                    if (item == null)
                        xml.startTag(null, "n").endTag(null, "n");
                    else
                        xml.startTag(null, "i").text(item.toString()).endTag(null, "i");
                }
            } else
                xml.text(v.toString());
            xml.endTag(null, key);
        }
    }

    private static void readEntries(XmlPullParser parser, Bundle b) throws Exception {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String key = parser.getName();
            String t = parser.getAttributeValue(null, "t");
            if ("b".equals(t)) {
                Bundle sub = new Bundle();
                readEntries(parser, sub);
                b.putBundle(key, sub);
            } else if ("sa".equals(t) || "sl".equals(t)) {
                ArrayList<String> items = new ArrayList<>();
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    boolean isNull = parser.getName().equals("n");
                    String text = parser.nextText();
                    items.add(isNull ? null : text);
                }
                if ("sa".equals(t))
                    b.putStringArray(key, items.toArray(new String[0]));
                else
                    b.putStringArrayList(key, items);
            } else
                b.putString(key, parser.nextText());
        }
    }
}
