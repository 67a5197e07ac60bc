/*
 * Optional client notifications; both methods default to doing nothing.
 */
package com.zenrelia.channel.bluetooth;

public abstract class BluetoothClientCallback {
  public void onDataSent() {}

  public void onDataReceive() {}
}
