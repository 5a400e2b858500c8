/*
 * The AccessCheck answer when nothing is missing; it carries no detail.
 */
package com.fenvolia.taskerm.util;

public class AccessGranted implements AccessCheck {
}
