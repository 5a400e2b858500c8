/*
 * Holds the typed extras of a "Bundle" action and converts them between a stored string form and a
 * live Bundle. The ArgBundle constructor reads the "val" sub-bundle, where each value is a string
 * and a companion "<key>-type" entry names its Java class, and rebuilds typed values. toBundle
 * does the reverse: it writes string values plus type entries, with string arrays and lists nested
 * as XML. resolveArgs works on a copy of args: it turns "<null>" strings into nulls, applies
 * variable replacement to marked keys when a context is given, and can nest the result under the
 * plugin bundle key.
 */
package net.ixletro.android.taskerm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvolia.taskerm.util.BitFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class ActionArgBundle extends ActionArg implements ArgBundleProvider {

	public ActionArgBundle() {
	}
	
	/**
	 * Null means no arguments were loaded; hasArgs, hasExtras, getBlurb and toBundle all test for
	 * this.
	 */
	Bundle args = null;
	private String pref = null;
	
	@Override
	public void initialize(Context context, Bundle taskerResultBundle) {
	}

	public ActionArgBundle(ArgBundle ba) {
		super(ba, getActionName(), getVersion());

		if (ba == null) {
			this.args = null;
		} else {
			// A missing "val" leaves args null even though pref may still be read.
			Bundle ab = ba.getBundle("val");
			pref = ba.getString("pref");
			
			if (ab != null) {
				ArgBundle.normalize(ab);
				
				args = new Bundle();
				
				// Type entries are skipped here and read only as companions of their base key, so
				// "count"="5" with "count-type"="java.lang.Integer" becomes the int 5.
				for (String key : ab.keySet()) {
					if (key.endsWith("-type"))
						continue;
					
					String subKey = key + "-type";
					
					String val = ab.getString(key);
					
					if (!ab.containsKey(subKey)) {
						AppLog.info("ActionArgBundle", "no type key for key " + key + ", assuming String");
						args.putString(key, val);
						continue;
					}
					
					String type = ab.getString(subKey);
					// Values are parsed by the wrapper constructors, so a non-numeric value with a
					// numeric type throws out of this constructor.
					if (type.equals(Integer.class.getName()))
						args.putInt(key, new Integer(val));
					else if (type.equals(Long.class.getName()))
						args.putLong(key, new Long(val));
					else if (type.equals(Float.class.getName()))
						args.putFloat(key, new Float(val));
					else if (type.equals(Double.class.getName()))
						args.putDouble(key, new Double(val));
					else if (type.equals(Boolean.class.getName()))
						args.putBoolean(key, new Boolean(val));
					else if (type.equals(String[].class.getName())) {
						// Arrays are stored as the XML of a nested ArgBundle holding the array
						// under the same key, as toBundle writes them.
						ArgBundle sa = new ArgBundle(val);
						args.putStringArray(key, sa.getStringArray(key));						
					} else if (type.equals(ArrayList.class.getName())) {
						ArgBundle sa = new ArgBundle(val);
						try {
							args.putStringArrayList(key, sa.getStringArrayList(key));							
						} catch (Exception e) {
							AppLog.error("ActionArgBundle", "unpack string array list key " + key, e);
						}
					} else {
						// Unknown type names fall back to the raw string, and only
						// java.lang.String is accepted without a warning.
						args.putString(key, val);								

						if (!type.equals(String.class.getName()))
							AppLog.warn("ActionArgBundle", "unhandled class " + type + " for key " + key);
						
					}
				}
			}
		}
	}

	@Override
	public boolean hasArgs() {
		return args != null;
	}

	/**
	 * The caller gets a new Bundle, and args itself is left untouched by the replacements below.
	 */
	public Bundle resolveArgs(Context context, String actionName, Bundle variables) {	
		// need own copy of the args so as to apply replacement keys to them
		Bundle data = new Bundle();
		data.putAll(args);
		
		{
			Set<String> keys = data.keySet();
			if (keys != null && !keys.isEmpty()) {
				for (String k : keys) {
					Object o = data.get(k);
					if (k != null && o != null && o.getClass().equals(String.class)) {
						String os = (String)o;
						// The "<null>" sentinel lets a stored string come back as a real null,
						// since toBundle skips null values.
						if (os.equals("<null>")) {
							AppLog.info("ActionArgBundle", "key: " + k + ": replace <null> String value with null");
							data.putString(k, null);							
						}
					} else if (k == null)
						AppLog.verbose("ActionArgBundle", "ignoring null key, val " + o);
				}
			}
		}

		
		// Without a context, no replacement runs and the replacement marks are not cleared either.
		if (context != null) {
			
			String replaceKeyArray[] = BundleKeys.getReplacementKeys(data);
			
			// Keys listed here get JSON formatting when their values are replaced in
			// replaceVariables.
			String jsonKeys[] = BundleKeys.getFormattedKeys(data, ReplacementFormat.JSON);
			
			
			if (replaceKeyArray != null) {

				for(String key : replaceKeyArray) {
					if (data.containsKey(key)) {

						Object o = data.get(key);
						
						if (o == null) 
							AppLog.info("ActionArgBundle", actionName + ": " + key + ": ignored replacement specified for null value");
						else {
							if (o.getClass().equals(String.class)) {
								String in = (String)o;
								String out = replaceVariables(context, key, in, jsonKeys, variables);
								// Only a changed, non-null result is written back, so a null from
								// the replacer keeps the original text.
								if (out != null && !out.equals(in)) {
									AppLog.info("ActionArgBundle", actionName + ": " + key + ": " + in + " -> " + out);								
									data.putString(key, out);
								}
							} else if (o.getClass().equals(String[].class)) {
								String in[] = (String[])o;
								if (in != null) {
									// The array is copied so that the array still referenced from
									// args is not changed in place.
									String out[] = Arrays.copyOf(in, in.length);
									for(int item = 0; item < out.length; item++) {
										String inItem = out[item];
										String outItem = replaceVariables(context, key, inItem, jsonKeys, variables);
										if (outItem != null && outItem.equals(inItem) == false)
											out[item] = outItem;
									}
									data.putStringArray(key, out);
								}
							} else if (o.getClass().equals(ArrayList.class) && String.class.equals(TypeUtils.getListElementType(o))) {
								AppLog.info("ActionArgBundle", actionName + ": key " + key + ": is an ArrayList<String>");

								ArrayList<String> in = (ArrayList<String>)o;
								if (in != null) {
									ArrayList<String> out = new ArrayList<String>(in);
									for(int item = 0; item < out.size(); item++) {
										String inItem = out.get(item);
										String outItem = replaceVariables(context, key, inItem, jsonKeys, variables);
										if (outItem != null && outItem.equals(inItem) == false)
											out.set(item, outItem);
									}
									data.putStringArrayList(key, out);
								}
							} else
								AppLog.verbose("ActionArgBundle", actionName + ": replace specified for null or non-string extra: " + key);

						}

					} else
						AppLog.info("ActionArgBundle", actionName + ": extra key not found in bundle:" + key);
				}		
			}
			
			// The marks are cleared only after every marked key has been processed, so they do not
			// reach the result.
			BundleKeys.clearReplacementMarks(data);
		}
		
		
		// marked args also get nested, without the blurb, under the plugin bundle key
		if (data.containsKey("net.ixletro.android.tasker.subbundled")) {
			// The marker is removed before copying, so neither level carries it, and the
			// sub-bundle is copied before it is added, so it does not contain itself.
			data.remove("net.ixletro.android.tasker.subbundled");
			
			Bundle subBundle = new Bundle();
			subBundle.putAll(data);
			
			subBundle.remove("com.twofortyfouram.locale.intent.extra.BLURB");
			
			data.putBundle("com.twofortyfouram.locale.intent.extra.BUNDLE", subBundle);
		
		}
		
		return data;
	}
	
	private String replaceVariables(Context context, String key, String src, String jsonKeys[], Bundle variables) {
		boolean jsonFormat = CommonUtils.contains(key, jsonKeys);
		
		// The boolean flags are fixed; only the format varies per key, either JSON or none.
		return VariableReplacer.replace(context, src, false, false, true, false, jsonFormat?ReplacementFormat.JSON:null, variables);
	}
	
	
	public static int getVersion()
	{
		return 1;
	}
	
	public Bundle getArgs() {
		return args;
	}

	public void setArgs(Bundle args) {
		this.args = args;
	}

	public boolean hasExtras() {
		// Non-null args with no keys count as having args but no extras.
		return hasArgs() && args.size() > 0;
	}
	
	/**
	 * With no blurb key, sense=true yields "<???>" and sense=false yields an empty string.
	 */
	public String getBlurb(boolean sense) {
		return hasArgs() ? 
				(args.containsKey("com.twofortyfouram.locale.intent.extra.BLURB") ?
						args.getString("com.twofortyfouram.locale.intent.extra.BLURB") : 
						(sense ? "<???>" : "")
						) 
				: "";
	}

	
	public static String getActionName() {
		return "Bundle";
	}		

	@Override
	public ArgBundle toBundle(int cfg) {
		ArgBundle ab = new ArgBundle(getActionName(), 1);

		super.writeToBundle(ab, cfg);

		if (hasArgs())	
		{
			Bundle as = new Bundle();
			
			for (String key: args.keySet()) {
				// flag 64 asks for a reduced output
				final boolean reduce = key != null && BitFlags.isSet(cfg, 64);
				// Reduced output also drops "<null>" values and shortens long blurbs.
				if (reduce && key.equals("net.ixletro.android.tasker.RELEVANT_VARIABLES"))
					continue;
				
				// A key is skipped when it cannot serve as an XML tag name, because the packed
				// form is written as XML.
				if (!ArgBundle.isValidKey(key)) {
					AppLog.warn("ActionArgBundle", "ignoring key that breaks XML tag syntax: " + key);
					continue;
				}
				final Object val = args.get(key);
				if (val == null) {
					AppLog.info("ActionArgBundle", "pack(): skipping key with null value: " + key);
					continue;
				}
				
				if (reduce && val.equals("<null>"))
					continue;
				
				
				// The type entry stores the runtime class name that the constructor matches
				// against, such as java.lang.Integer.
				as.putString(key + "-type", val.getClass().getName());
				if (val.getClass().equals(String[].class)) {
					String stringArray[] = (String[])val;
					ArgBundle sa = new ArgBundle("StringArray", 1);
					sa.putStringArray(key, stringArray);
					as.putString(key, sa.toXml(cfg));
				} else if (val.getClass().equals(ArrayList.class)) {
					try {
						ArrayList<String>stringArrayList = (ArrayList<String>)val;
						ArgBundle sa = new ArgBundle("StringArrayList", 1);
						sa.putStringArrayList(key, stringArrayList);
						as.putString(key, sa.toXml(cfg));
					} catch (Exception e) {
						AppLog.error("ActionArgBundle", "packStringArrayList with key " + key, e);
					}
				} else {
					String v = val.toString();
					// A 40-character blurb becomes its first 30 characters plus "...", 33
					// characters in all.
					if (reduce && key.equals("com.twofortyfouram.locale.intent.extra.BLURB") && v.length() > 30) {
						v = v.substring(0,30) + "...";
					}
					as.putString(key, v);
				}
			}
			
			ab.putBundle("val", as);

			// pref is written only when args exist and pref is non-empty, so it is lost if args is
			// null.
			String pref = getPref();
			if (!TextUtils.isEmpty(pref))
				ab.putString("pref", pref);
		}
		
		return ab;
	}
	
	
	public void setPref(String pref) {
		this.pref = pref;
	}

	public String getPref() {
		return pref;
	}
}
