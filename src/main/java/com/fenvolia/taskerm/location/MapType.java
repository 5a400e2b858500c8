package com.fenvolia.taskerm.location;

/**
 * How a map shows the ground.
 */
public enum MapType {
    Hybrid
}
