package com.zenrelia.channel.bluetooth;

/**
 * The worker moves through these in order. A timeout or GATT error returns to DISCONNECTED.
 */
enum ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    // MTU changing
    MTU_CHANGING,
    // MTU changed
    MTU_CHANGED,
    // discovering service
    DISCOVERING,
    // connected and service discovered
    READY,
}
