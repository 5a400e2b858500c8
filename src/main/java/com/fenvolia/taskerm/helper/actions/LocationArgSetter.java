/*
 * Lets the user pick a map location and stores it as text in one argument of the action being
 * edited. setLocationArg opens the picker at the location parsed from locationName in hybrid map
 * view. It waits for the result, then writes latitude, longitude and radius into argument
 * argIndex. invoke runs setLocationArg and returns Unit.
 */
package com.fenvolia.taskerm.helper.actions;

import android.location.Location;

import kotlin.Unit;

import com.fenvolia.taskerm.location.LocationPicker;
import com.fenvolia.taskerm.location.LocationPickerArgs;
import com.fenvolia.taskerm.location.MapLocation;
import com.fenvolia.taskerm.location.MapType;

import net.ixletro.android.taskerm.ActionEdit;

final class LocationArgSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final int argIndex;
    final ActionEdit edit;
    final String locationName;

    LocationArgSetter(String locationName, ActionEdit edit, int argIndex) {
        this.locationName = locationName;
        this.edit = edit;
        this.argIndex = argIndex;
        super(0);
    }

    public final void setLocationArg() {
        MapLocation startLocation = MapLocation.Companion.fromString(this.locationName);
        // blockingGet holds the calling thread until the picker returns its result.
        MapLocation mapLocation = LocationPicker.pick(this.edit, new LocationPickerArgs(null, true, startLocation, MapType.Hybrid)).blockingGet().getValue();
        // When the picked location is null, the argument keeps its old text.
        if (mapLocation != null) {
            Location location = mapLocation.getLocation();
            // The three numbers are joined by commas with no spaces, in the order latitude,
            // longitude, radius.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(location.getLatitude());
            stringBuilder.append(",");
            stringBuilder.append(location.getLongitude());
            stringBuilder.append(",");
            stringBuilder.append(mapLocation.getRadius());
            this.edit.setArgText(this.argIndex, stringBuilder.toString());
        }
    }

    @Override
    public Object invoke() {
        setLocationArg();
        return Unit.INSTANCE;
    }
}
