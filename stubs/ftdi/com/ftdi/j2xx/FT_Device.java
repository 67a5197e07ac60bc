/*
 * Stand-in for FTDI's FT_Device (com.ftdi.j2xx): see D2xxManager. What is written is queued and
 * read back, as through a loopback plug; the line settings are only checked and kept.
 */
package com.ftdi.j2xx;

import java.util.ArrayDeque;

public class FT_Device {
    private final ArrayDeque<Byte> queue = new ArrayDeque<>();
    private boolean open = true;

    FT_Device() {
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void close() {
        open = false;
        queue.clear();
    }

    public boolean setLatencyTimer(byte latency) {
        return open;
    }

    public boolean setBitMode(byte mask, byte mode) {
        return open;
    }

    public boolean setBaudRate(int baudRate) {
        return open && baudRate > 0;
    }

    /**
     * dataBits 7 or 8, stopBits 0 (one) or 2, parity 0 to 4.
     */
    public boolean setDataCharacteristics(byte dataBits, byte stopBits, byte parity) {
        return open && (dataBits == 7 || dataBits == 8) && (stopBits == 0 || stopBits == 2) && parity >= 0 && parity <= 4;
    }

    public boolean setFlowControl(short mask, byte xon, byte xoff) {
        return open;
    }

    /**
     * Returns the bytes written, or -1 when closed.
     */
    public synchronized int write(byte[] data, int length, boolean wait) {
        if (!open)
            return -1;
        for (int i = 0; i < length; i++)
            queue.add(data[i]);
        return length;
    }

    /**
     * Bytes waiting to be read, or -1 when closed.
     */
    public synchronized int getQueueStatus() {
        return open ? queue.size() : -1;
    }

    public synchronized int read(byte[] buffer, int length) {
        if (!open)
            return -1;
        int n = 0;
        while (n < length && !queue.isEmpty())
            buffer[n++] = queue.poll();
        return n;
    }
}
