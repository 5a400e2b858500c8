/*
 * Holds a point as an Android Location together with an integer radius, and parses the
 * "latitude,longitude,radius" text that LocationPicker passes and reads.
 */
package com.fenvolia.taskerm.location;

import android.location.Location;

/**
 * A place and a radius around it, in metres.
 */
public class MapLocation {
    public static final Companion Companion = new Companion();

    private final Location location;
    private final int radius;

    public MapLocation(double latitude, double longitude, int radius) {
        // The provider name is only a label; latitude and longitude are the only values set on it.
        location = new Location("map");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        this.radius = radius;
    }

    public Location getLocation() {
        return location;
    }

    public int getRadius() {
        return radius;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * From "latitude,longitude,radius"; null when the text is not one.
         */
        public MapLocation fromString(String text) {
            // Null text, fewer than three parts or a part that is not a number all throw and give
            // null; parts are trimmed and any past the third are ignored, so " 52.5, 13.4 ,100,x"
            // parses.
            try {
                String[] parts = text.split(",");
                return new MapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), Integer.parseInt(parts[2].trim()));
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
