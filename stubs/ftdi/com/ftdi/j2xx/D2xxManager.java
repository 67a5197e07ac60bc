/*
 * Stand-in for FTDI's D2xx Android driver (com.ftdi.j2xx), which no reachable registry serves.
 * Not FTDI's code: a plain in-memory replacement with only the members FtSerialPort calls. It
 * reports one attached device, an FT_Device whose TX is wired to its RX (a loopback plug).
 */
package com.ftdi.j2xx;

import android.content.Context;

public class D2xxManager {
    private static D2xxManager instance;

    public static class DriverParameters {
        private int readTimeout;

        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }
    }

    private D2xxManager() {
    }

    public static synchronized D2xxManager getInstance(Context context) {
        if (instance == null)
            instance = new D2xxManager();
        return instance;
    }

    /**
     * The number of attached devices: always the one loopback device.
     */
    public int createDeviceInfoList(Context context) {
        return 1;
    }

    /**
     * Opens the device at the index; null for an index with no device.
     */
    public FT_Device openByIndex(Context context, int index, DriverParameters parameters) {
        return index == 0 ? new FT_Device() : null;
    }
}
