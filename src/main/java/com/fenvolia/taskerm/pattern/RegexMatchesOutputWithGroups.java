/*
 * Adds a "groups" output, read from RegexMatches.getGroupsForTasker, to the base's match and
 * match_found outputs under the same "mt" prefix.
 */
package com.fenvolia.taskerm.pattern;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;

@TaskerOutputObject(varPrefix = "mt")
public final class RegexMatchesOutputWithGroups extends RegexMatchesOutputBase {

    public RegexMatchesOutputWithGroups(RegexMatches regexMatches) {
        super(regexMatches);
    }

    @TaskerOutputVariable(name = "groups", labelResIdName = "groups")
    public final String[] getGroupsForTasker() {
        return getRegexMatches().getGroupsForTasker();
    }

}
