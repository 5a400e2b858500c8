package com.fenvolia.taskerm.pattern;

import b.a.a.b.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every match of a regex in a text, in order.
 */
public class RegexMatches extends ArrayList<RegexMatch> {
    public static final Companion Companion = new Companion();

    public RegexMatches() {
    }

    public RegexMatches(String regex, String input) {
        addAll(RegexMatchHelpersKt.matchAll(new e_2(regex), input));
    }

    /**
     * The matches joined by commas, so that Tasker can also read them as an array; null when
     * there is none.
     */
    public String getMatch() {
        if (isEmpty())
            return null;
        StringBuilder sb = new StringBuilder();
        for (RegexMatch m : this)
            sb.append(sb.length() == 0 ? "" : ",").append(m.getMatch());
        return sb.toString();
    }

    /**
     * The groups of every match in order, a group that took part in no match as "".
     */
    public String[] getGroupsForTasker() {
        List<String> groups = new ArrayList<>();
        for (RegexMatch m : this)
            for (String g : m.getGroups())
                groups.add(g == null ? "" : g);
        return groups.toArray(new String[0]);
    }

    public RegexMatchesOutputBase toOutput() {
        return new RegexMatchesOutputWithGroups(this);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The names of the regex's named groups, in order; none for a null regex.
         */
        public List<String> getGroupNames(String regex) {
            return regex == null ? Collections.emptyList() : new e_2(regex).b();
        }
    }
}
