package net.ixletro.android.taskerm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.fenvolia.taskerm.util.SdkChecks;

/**
 * Platform services the app reads, each with whether this device has it.
 */
public class PrefKeys {

    public static final CellLocationKey cellLocation = new CellLocationKey();
    public static final TelephonyKey telephony = new TelephonyKey();
    public static final InterruptFilterKey interruptFilter = new InterruptFilterKey();

    public static class InterruptFilterKey {
        public boolean isAvailable() {
            return SdkChecks.supportsInterruptionFilter();
        }
    }

    public static class CellLocationKey {
        /**
         * Whether the device has cells to locate it by.
         */
        public boolean isAvailable() {
            return AppInfo.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }

        /**
         * The current cell location, or null when it cannot be read (no permission).
         */
        public Object get() {
            try {
                TelephonyManager tm = telephony.get(AppInfo.getContext());
                return tm == null ? null : tm.getCellLocation();
            } catch (SecurityException e) {
                AppLog.warn("PrefKeys", "no cell location: " + e.getMessage());
                return null;
            }
        }
    }

    public static class TelephonyKey {
        public boolean isAvailable() {
            return get(AppInfo.getContext()) != null;
        }

        public TelephonyManager get(Context context) {
            return (TelephonyManager) UiUtils.getSystemServiceSafe(context, Context.TELEPHONY_SERVICE, "PrefKeys", "telephony");
        }

        /**
         * The id of a GSM cell, or the base station id of a CDMA one; -1 for other locations.
         */
        public long getCellId(Object telephonyManager, Object location) {
            if (location instanceof GsmCellLocation)
                return ((GsmCellLocation) location).getCid();
            if (location instanceof CdmaCellLocation)
                return ((CdmaCellLocation) location).getBaseStationId();
            return -1;
        }
    }
}
