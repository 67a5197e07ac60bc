/*
 * Process-wide singleton that hands out one cached client per device address and relays system
 * Bluetooth broadcasts to a single discovery listener. getClient resolves an address through the
 * default adapter and creates a BleClient for LE or dual-mode devices. registerDiscoveryReceiver
 * installs a broadcast receiver that turns adapter state, found-device and discovery start and
 * finish intents into listener calls. startScan triggers discovery, whose results arrive through
 * that receiver, and unregisterDiscoveryReceiver cancels discovery and removes the receiver.
 */
package com.zenrelia.channel.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenrelia.common.Logger;

import java.util.HashMap;
import java.util.Map;

public class BluetoothClientManager {
  /**
   * Created lazily on the first getInstance.
   */
  private static BluetoothClientManager instance;
  /**
   * Keyed by device address; entries are never removed, so a device gets the same client object on
   * every call.
   */
  private Map<String, BluetoothClient> clients = new HashMap<>();
  private BluetoothDiscoveryCallback discoveryStateListener;
  private ScanSettings settings;
  private Context ctx;
  private BroadcastReceiver receiver;

  /**
   * Removes the receiver but keeps ctx and the listener; a later unregisterDiscoveryReceiver then
   * only cancels discovery.
   */
  public void clear() {
    if (ctx != null && discoveryStateListener != null && receiver != null) {
      ctx.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  private BluetoothClientManager() {}

  public static BluetoothClientManager getInstance() {
    if (instance == null) {
      instance = new BluetoothClientManager();
    }

    return instance;
  }

  public void registerDiscoveryReceiver(
      Context ctx, final BluetoothDiscoveryCallback discoveryStateListener) {
    // Re-registering first tears down the earlier receiver, which also cancels any running
    // discovery.
    if (receiver != null) unregisterDiscoveryReceiver();
    this.ctx = ctx;
    this.discoveryStateListener = discoveryStateListener;
    this.receiver =
        new BroadcastReceiver() {
          public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
              case BluetoothAdapter.ACTION_STATE_CHANGED:
                {
                  // The default 0 matches neither case, and transitional states such as turning on
                  // are ignored.
                  switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                      {
                        discoveryStateListener.onAdapterClosed();
                        break;
                      }
                    case BluetoothAdapter.STATE_ON:
                      {
                        discoveryStateListener.onAdapterOpened();
                        break;
                      }
                  }
                  break;
                }
              case android.bluetooth.BluetoothDevice.ACTION_FOUND:
                {
                  BluetoothDevice device =
                      intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                  // Short.MIN_VALUE when the intent carries no RSSI.
                  short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                  discoveryStateListener.onDeviceFound(device, rssi);
                  break;
                }
              case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                {
                  discoveryStateListener.onDiscoveryStarted();
                  break;
                }
              case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                {
                  discoveryStateListener.onDiscoveryFinished();
                  break;
                }
            }
          }
        };
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_FOUND);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    // ctx is kept so the receiver can later be unregistered from the same context.
    ctx.registerReceiver(receiver, filter);
  }

  public void unregisterDiscoveryReceiver() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter != null && adapter.isDiscovering()) adapter.cancelDiscovery();
    if (ctx != null && receiver != null) {
      ctx.unregisterReceiver(receiver);
      receiver = null;
      ctx = null;
    }
  }

  public void startScan() {
    BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
    // Does nothing when there is no adapter or it is off.
    if (btAdapter == null || !btAdapter.isEnabled()) return;
    // Cancelling first restarts a running discovery rather than leaving it to run out.
    if (btAdapter.isDiscovering()) {
      btAdapter.cancelDiscovery();
    }
    btAdapter.startDiscovery();
  }

  /**
   * Synchronized along with the address overload, so two callers cannot create two clients for one
   * device.
   */
  public synchronized BluetoothClient getClient(BluetoothDevice device) {
    BluetoothClient client = clients.get(device.getAddress());
    if (client != null) {
      return client;
    }
    // Classic and unknown types are not cached, so each call for them logs and returns null again.
    switch (device.getType()) {
      case BluetoothDevice.DEVICE_TYPE_CLASSIC:
        Logger.e("Classic bluetooth is not supported yet");
        return null;
      case BluetoothDevice.DEVICE_TYPE_LE:
      case BluetoothDevice.DEVICE_TYPE_DUAL:
        client = new BleClient(device);
        clients.put(device.getAddress(), client);
        return client;
      case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
        Logger.e("Unknown bluetooth type: %s", device.getAddress());
        return null;
    }
    return null;
  }

  /**
   * Requires an enabled adapter; the device comes from the adapter, and the cached client is
   * looked up by its address.
   */
  public synchronized BluetoothClient getClient(String address) {
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter == null || !adapter.isEnabled()) {
      Logger.e("Bluetooth adapter unavailable");
      return null;
    }
    BluetoothDevice device = adapter.getRemoteDevice(address);
    if (device == null) {
      Logger.e("Bluetooth not found: %s", address);
      return null;
    }
    return getClient(device);
  }
}
