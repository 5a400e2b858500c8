package net.ixletro.android.taskerm;

/**
 * How a variable's value is written into the text that names it.
 */
public enum ReplacementFormat {
    // escaped for a JSON string
    JSON
}
