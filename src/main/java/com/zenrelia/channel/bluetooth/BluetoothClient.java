/*
 * Contract for a Bluetooth link: open it, send and read raw bytes, close it.
 */
package com.zenrelia.channel.bluetooth;

import android.content.Context;

public interface BluetoothClient {
  void setClientCallback(BluetoothClientCallback clientCallback);

  void open(Context ctx, int opt);

  void close();

  String getName();

  boolean isConnected();

  void send(byte[] buffer);

  byte[] read();
}
