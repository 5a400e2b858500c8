/*
 * Exposes a RegexMatches result to Tasker as output variables under the "mt" prefix: the match
 * text and whether a match was found. Subclasses add more outputs over the same regexMatches.
 */
package com.fenvolia.taskerm.pattern;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;
import com.fenvolia.taskerm.util.Extensions;

@TaskerOutputObject(varPrefix = "mt")
public class RegexMatchesOutputBase {
    private final RegexMatches regexMatches;

    public RegexMatchesOutputBase(RegexMatches regexMatches) {
        this.regexMatches = regexMatches;
    }

    public final RegexMatches getRegexMatches() {
        return regexMatches;
    }

    @TaskerOutputVariable(name = "match", labelResIdName = "pl_match", htmlLabelResIdName = "can_also_be_accessed_as_array")
    public final String getMatch() {
        return this.regexMatches.getMatch();
    }

    @TaskerOutputVariable(name = "match_found", labelResIdName = "is_match", htmlLabelResIdName = "is_match_explained")
    public final boolean isMatch() {
        // True only when getMatch is neither null nor empty, so an empty match text reports no
        // match.
        return Extensions.isNotNullOrEmpty(this.regexMatches.getMatch());
    }
}
