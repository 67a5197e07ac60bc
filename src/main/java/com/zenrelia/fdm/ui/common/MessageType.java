/*
 * Names the four message severities; MessageBarHelper colours Error red, Warning orange and the
 * other two green.
 */
package com.zenrelia.fdm.ui.common;

public enum MessageType {
    Error,
    Warning,
    Information,
    Success
}
