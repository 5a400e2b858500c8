package com.fenvolia.taskerm.location;

/**
 * What the location picker starts with: its title (the default when null), whether the radius is
 * picked too, the location it starts at (none when null) and the map type a map would show.
 */
public class LocationPickerArgs {
    final String title;
    final boolean withRadius;
    final MapLocation start;
    final MapType mapType;

    public LocationPickerArgs(String title, Boolean withRadius, MapLocation start, MapType mapType) {
        this.title = title;
        this.withRadius = withRadius;
        this.start = start;
        this.mapType = mapType;
    }
}
