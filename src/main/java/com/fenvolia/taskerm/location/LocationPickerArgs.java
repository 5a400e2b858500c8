package com.fenvolia.taskerm.location;

/**
 * What the location picker starts with: its title (the default when null), whether the radius is
 * picked too and the location it starts at (none when null). No map shows here, so the map type
 * is not kept.
 */
public class LocationPickerArgs {
    final String title;
    final boolean withRadius;
    final MapLocation start;

    public LocationPickerArgs(String title, Boolean withRadius, MapLocation start, MapType mapType) {
        this.title = title;
        this.withRadius = withRadius;
        this.start = start;
    }
}
