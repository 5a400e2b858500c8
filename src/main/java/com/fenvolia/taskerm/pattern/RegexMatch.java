/*
 * Copies one match out of a c_2 matcher at construction; the getters only return those copies. For
 * each index from 1 through the count from a(), the map pairs c(index) with b(index), and the list
 * keeps b(index) in index order, so groups.get(i - 1) belongs to index i.
 */
package com.fenvolia.taskerm.pattern;

import b.a.a.b.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RegexMatch {
    private final String match;
    private final Map<String, String> groupMap;
    private final List<String> groups;
    private final c_2 matcher;

    public RegexMatch(c_2 matcher) {
        this.matcher = matcher;
        this.match = this.matcher.d();

        // Group names mapped to the text their group captured
        List<Pair<String, String>> namedGroups = new ArrayList<>();
        int groupCount = this.matcher.a();
        for (int groupIndex = 1; groupIndex < groupCount + 1; groupIndex++) {
            String name = this.matcher.c(groupIndex);
            String value = this.matcher.b(groupIndex);
            namedGroups.add(new Pair<>(name, value));
        }
        // toMap keeps the last value when two indexes give the same key, so the map can hold fewer
        // entries than the groups list.
        this.groupMap = MapsKt.toMap(namedGroups);

        List<String> groupValues = new ArrayList<>();
        groupCount = this.matcher.a();
        for (int groupIndex = 1; groupIndex < groupCount + 1; groupIndex++) {
            groupValues.add(this.matcher.b(groupIndex));
        }
        this.groups = groupValues;
    }

    public final String getMatch() {
        return this.match;
    }

    public final Map<String, String> getGroupMap() {
        return this.groupMap;
    }

    public final List<String> getGroups() {
        return this.groups;
    }
}
