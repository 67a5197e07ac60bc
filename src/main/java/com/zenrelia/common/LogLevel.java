package com.zenrelia.common;

/**
 * Log levels in rising order; Logger writes messages at or above its level.
 */
public enum LogLevel {
    Debug,
    Error
}
