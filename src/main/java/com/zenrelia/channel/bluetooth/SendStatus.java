package com.zenrelia.channel.bluetooth;

/**
 * Per-segment write state: SENDING until a successful write callback, then SENT, then IDLE once
 * the queue is empty.
 */
enum SendStatus {
    // waiting for callback
    SENDING,

    // sent, waiting to send next packet
    SENT,

    // ready for sending packet
    IDLE,
}
