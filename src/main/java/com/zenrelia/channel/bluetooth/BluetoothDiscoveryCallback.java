/*
 * Receives adapter on/off changes, discovery start and finish, and each found device with its
 * RSSI.
 */
package com.zenrelia.channel.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDiscoveryCallback {
  void onDeviceFound(BluetoothDevice device, short rssi);

  void onDiscoveryStarted();

  void onDiscoveryFinished();

  void onAdapterOpened();

  void onAdapterClosed();
}
