/*
 * Keeps a BLE GATT link to one device by running a worker thread through a state machine: connect,
 * negotiate the MTU, discover services, then pump queued writes. GATT callbacks advance connState
 * and sendStatus, and the worker polls them every 50 to 200 ms. Any step that does not advance
 * within 5000 ms falls back to DISCONNECTED and reconnects. send splits data into MTU-sized
 * segments on a queue, which the worker writes one at a time, each waiting for its write
 * confirmation. Notifications from the receive characteristic collect in a buffer that read
 * drains.
 */
package com.zenrelia.channel.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.zenrelia.common.DataHelper;
import com.zenrelia.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BleClient implements BluetoothClient {
  @Override
  public String getName() {
    return device.getName();
  }

  /**
   * True before the first open and right after close, even while the worker is still tearing the
   * connection down.
   */
  public boolean isClosed() {
    return closed;
  }

  private BluetoothDevice device;
  private BluetoothGatt btGatt;
  /**
   * Written by the worker and by GATT callbacks, hence volatile; only READY counts as connected.
   */
  private volatile ConnectionStatus connState;
  private BluetoothClientCallback clientCallback;
  /**
   * Starts true so the first open proceeds; close sets it and the worker leaves on its next check.
   */
  private volatile boolean closed;
  /**
   * A worker whose thread no longer matches this field stops, so a later open retires an older
   * thread.
   */
  private volatile Thread worker;
  /**
   * The requested MTU from open, replaced by the negotiated value once onMtuChanged succeeds; send
   * derives the segment size from it.
   */
  private int mtuSize;
  /**
   * Filled by send on callers' threads and drained by the worker.
   */
  private Queue<byte[]> txBuf = new ConcurrentLinkedQueue<>();
  /**
   * Empty array used only as a monitor around the final GATT teardown.
   */
  private byte[] devLock = new byte[] {};
  private Context ctx;
  private BluetoothGattCharacteristic txC;
  private BluetoothGattCharacteristic rxC;
  /**
   * Null until the first write, then cycles SENDING, SENT (set by onCharacteristicWrite), IDLE;
   * null acts like IDLE in the send loop.
   */
  private volatile SendStatus sendStatus;

  /**
   * Holds the device only; no connection is made until open.
   */
  public BleClient(BluetoothDevice device) {
    this.device = device;
    closed = true;
  }

  public String getAddress() {
    return device.getAddress();
  }

  @Override
  public void setClientCallback(BluetoothClientCallback clientCallback) {
    this.clientCallback = clientCallback;
  }

  @Override
  public void open(Context ctx, final int mtuSize) {
    // Ignored while already open, so close must come first to reopen.
    if (!closed) return;
    this.ctx = ctx;
    this.mtuSize = mtuSize;
    closed = false;
    // The previous worker may still be in its teardown; the new one joins it first so that
    // teardown cannot close the new connection's gatt.
    final Thread previous = worker;
    worker = new Thread(
            new Runnable() {
              // timeout for each waiting state and for a pending send
              private final int BLE_TIMEOUT = 5000;

              private long startTime = 0L;

              private void startWaiting() {
                startTime = System.currentTimeMillis();
              }

              private boolean isTimeout() {
                return System.currentTimeMillis() - startTime > BLE_TIMEOUT;
              }

              @Override
              public void run() {
                if (previous != null) {
                  try {
                    previous.join();
                  } catch (InterruptedException e) {
                    Logger.e(e.getMessage());
                  }
                }
                // Each run starts from a fresh connection attempt.
                connState = ConnectionStatus.DISCONNECTED;
                // Leaves when closed, or when a later open has installed another worker.
                while (!closed && worker == Thread.currentThread()) {
                  switch (connState) {
                    case DISCONNECTED:
                      {
                        connState = ConnectionStatus.CONNECTING;
                        Logger.d("ble connect...");
                        // connect returns at once; onConnectionStateChange moves CONNECTING to
                        // CONNECTED.
                        connect();
                        startWaiting();
                        break;
                      }
                    case CONNECTING:
                      {
                        // Polls every 50 ms; after 5000 ms without the callback it falls back and
                        // connects again.
                        if (isTimeout()) {
                          Logger.d("ble connect timeout");
                          connState = ConnectionStatus.DISCONNECTED;
                        } else {
                          try {
                            Thread.sleep(50);
                          } catch (InterruptedException e) {
                            Logger.e(e.getMessage());
                          }
                        }
                        break;
                      }
                    case CONNECTED:
                      {
                        connState = ConnectionStatus.MTU_CHANGING;
                        Logger.d("ble change mtu(%d)...", mtuSize);
                        // onMtuChanged moves on to MTU_CHANGED only on success, so a failed
                        // request ends in the timeout below and a full reconnect.
                        btGatt.requestMtu(mtuSize);
                        startWaiting();
                        break;
                      }
                    case MTU_CHANGING:
                      {
                        if (isTimeout()) {
                          Logger.d("ble change mtu timeout");
                          connState = ConnectionStatus.DISCONNECTED;
                        } else {
                          try {
                            Thread.sleep(50);
                          } catch (InterruptedException e) {
                            Logger.e(e.getMessage());
                          }
                        }
                        break;
                      }
                    case MTU_CHANGED:
                      {
                        connState = ConnectionStatus.DISCOVERING;
                        Logger.d("ble discover service...");
                        // onServicesDiscovered sets READY only after finding the tx/rx pair and
                        // enabling notifications; any failure there leaves DISCOVERING to time
                        // out.
                        btGatt.discoverServices();
                        startWaiting();
                        break;
                      }
                    case DISCOVERING:
                      {
                        if (isTimeout()) {
                          Logger.d("ble service discovering timeout");
                          connState = ConnectionStatus.DISCONNECTED;
                        } else {
                          try {
                            Thread.sleep(50);
                          } catch (InterruptedException e) {
                            Logger.e(e.getMessage());
                          }
                        }
                        break;
                      }
                    case READY:
                      {
                        Logger.d("ble connection ready");
                        // Send loop; it exits when a callback moves connState off READY, and the
                        // outer loop then reconnects.
                        while (!closed && worker == Thread.currentThread()
                            && connState == ConnectionStatus.READY) {
                          // in SENDING state, waiting for the status signal or timeout
                          if (sendStatus == SendStatus.SENDING) {
                            // No write confirmation within 5000 ms: the whole queue is dropped,
                            // not just this segment, and sending resumes with whatever is queued
                            // later.
                            if (isTimeout()) {
                              Logger.d("ble send timeout");
                              txBuf.clear();
                              sendStatus = SendStatus.IDLE;
                            } else {
                              try {
                                Thread.sleep(50);
                              } catch (InterruptedException e) {
                                Logger.e(e.getMessage());
                              }
                            }
                            continue;
                          } else if (sendStatus == SendStatus.SENT) {
                            // check if send all packet
                            if (txBuf.peek() == null) {
                              sendStatus = SendStatus.IDLE;
                              if (clientCallback != null) {
                                clientCallback.onDataSent();
                                continue;
                              }
                            }
                          }
                          // Reached when the previous segment was confirmed with more queued, or
                          // when idle; the next segment goes out and the state waits for
                          // onCharacteristicWrite.
                          if (txBuf.peek() != null) {
                            // The 5000 ms send timeout starts before the write, so the retries
                            // below count against it.
                            startWaiting();
                            sendStatus = SendStatus.SENDING;
                            byte[] buffer = !txBuf.isEmpty() ? txBuf.remove() : null;
                            // Guard for an empty queue; break leaves the send loop, and the outer
                            // loop re-enters READY.
                            if (buffer == null) break;
                            // Up to three attempts, 500 ms apart, when setValue or
                            // writeCharacteristic returns false; if all fail the state stays
                            // SENDING until the timeout clears the queue.
                            for (int i = 0; !closed && i < 3 && sendStatus == SendStatus.SENDING;
                                ++i) {
                              if (txC.setValue(buffer) && btGatt.writeCharacteristic(txC)) {
                                Logger.d("ble send: %s", DataHelper.toHex(buffer));
                                break;
                              }
                              try {
                                Thread.sleep(500);
                              } catch (InterruptedException e) {
                                Logger.e(e.getMessage());
                              }
                            }
                          } else {
                            try {
                              Thread.sleep(200);
                            } catch (InterruptedException e) {
                              Logger.e(e.getMessage());
                            }
                          }
                        }
                        break;
                      }
                  }
                }
                Logger.d("ble closed");
                // Teardown once the loop ends; the next open's worker joins this thread before it
                // connects.
                synchronized (BleClient.this.devLock) {
                  if (btGatt != null) {
                    btGatt.disconnect();
                    btGatt.close();
                    btGatt = null;
                  }
                }
              }
            });
    worker.start();
  }

  @Override
  public void close() {
    // Only flags the worker; the worker closes the GATT connection at its next poll, not this
    // call.
    closed = true;
  }

  private void connect() {
    // Closes any earlier handle so each attempt, including reconnects after a timeout, starts from
    // a fresh one.
    if (btGatt != null) {
      btGatt.disconnect();
      btGatt.close();
      btGatt = null;
    }
    // autoConnect false makes a direct attempt, bounded by the worker's 5000 ms wait.
    btGatt =
        device.connectGatt(
            ctx, false, gattCallback, BluetoothDevice.TRANSPORT_AUTO, BluetoothDevice.PHY_LE_1M_MASK);
  }

  @Override
  public synchronized void send(byte[] data) {
    // Each write carries at most the MTU minus the 3-byte ATT header. Example: mtuSize 23 gives
    // 20-byte payloads, and 45 bytes become 44/20+1 = 3 segments of 20, 20 and 5 bytes. Empty data
    // yields one empty segment.
    int payloadSize = mtuSize - 3;
    for (int i = 0; i < (data.length - 1) / payloadSize + 1; ++i) {
      byte[] segment =
          Arrays.copyOfRange(
              data, payloadSize * i, payloadSize * i + Math.min(data.length - payloadSize * i, payloadSize));
      // Only queued here; the worker writes them when READY. Synchronized so that concurrent sends
      // keep their segments together.
      txBuf.add(segment);
    }
  }

  private ByteArrayOutputStream os = new ByteArrayOutputStream();

  @Override
  public synchronized byte[] read() {
    byte[] result = os.toByteArray();
    os.reset();
    return result;
  }

  @Override
  public boolean isConnected() {
    // True only once services and notifications are set up, and only until close.
    return !closed && connState == ConnectionStatus.READY;
  }

  private BluetoothGattCallback gattCallback =
      new BluetoothGattCallback() {
        // Skips the standard services in UUIDs; for each other service it resets the pair and
        // takes the last writable and last notifying characteristic. The outcome therefore
        // reflects the last such service and succeeds only if that service has both.
        private boolean selectRWService(BluetoothGatt gatt) {
          for (BluetoothGattService service : gatt.getServices()) {
            if (UUIDs.contains(service.getUuid())) continue;
            txC = null;
            rxC = null;
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
              if ((c.getProperties()
                      & (BluetoothGattCharacteristic.PROPERTY_WRITE
                          | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))
                  != 0) {
                txC = c;
              }
              if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                rxC = c;
              }
            }
          }
          return txC != null && rxC != null;
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
          super.onMtuChanged(gatt, mtu, status);
          if (status != BluetoothGatt.GATT_SUCCESS) return;
          // MTU events arriving in other states are ignored.
          if (connState == ConnectionStatus.MTU_CHANGING) {
            mtuSize = mtu;
            connState = ConnectionStatus.MTU_CHANGED;
          }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
          // An error status drops to DISCONNECTED, and the worker reconnects on its next pass.
          // While CONNECTING, the worker waits for its timeout instead.
          if (status != BluetoothGatt.GATT_SUCCESS) {
            Logger.d("ble connection state change error: %d newState: %d", status, newState);
            if (connState != ConnectionStatus.DISCONNECTED
                && connState != ConnectionStatus.CONNECTING) {
              connState = ConnectionStatus.DISCONNECTED;
            }
            return;
          }
          switch (newState) {
            case BluetoothGatt.STATE_DISCONNECTED:
              {
                // A disconnect at any stage restarts the worker's cycle from connect.
                connState = ConnectionStatus.DISCONNECTED;
                break;
              }
            case BluetoothGatt.STATE_CONNECTING:
              {
                break;
              }
            case BluetoothGatt.STATE_CONNECTED:
              {
                // Advances only from CONNECTING, so a connected event during later stages does not
                // rewind the sequence.
                if (connState == ConnectionStatus.CONNECTING) {
                  connState = ConnectionStatus.CONNECTED;
                }
                break;
              }
            case BluetoothGatt.STATE_DISCONNECTING:
              {
                break;
              }
          }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
          if (status != BluetoothGatt.GATT_SUCCESS) return; // if failed
          // Results outside DISCOVERING are ignored, including late ones after a timeout
          // reconnect.
          if (connState != ConnectionStatus.DISCOVERING) return;
          if (!selectRWService(gatt)) {
            Logger.e("ble rx/tx not found");
            return;
          } else if (!btGatt.setCharacteristicNotification(rxC, true)) {
            Logger.e("ble rx failed");
            return;
          }
          // enable notifications on the rx client config descriptor
          for (BluetoothGattDescriptor desc : rxC.getDescriptors()) {
            // org_bluetooth_descriptor_gatt_client_characteristic_configuration
            if (!UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(desc.getUuid())) {
              continue;
            }
            // Every client configuration descriptor of rxC is written; if there is none, the
            // connection still becomes READY.
            if (!desc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
              Logger.e("ble rx init failed");
              return;
            }
            if (!btGatt.writeDescriptor(desc)) {
              Logger.e("ble rx init failed");
              return;
            }
          }
          Logger.d("ble rx: %s", rxC.getUuid());
          Logger.d("ble tx: %s", txC.getUuid());
          // Set as soon as the descriptor write is issued, without waiting for its confirmation.
          connState = ConnectionStatus.READY;
        }

        @Override
        public void onCharacteristicChanged(
            BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
          byte[] buffer = characteristic.getValue();
          if (buffer != null && buffer.length > 0) {
            Logger.d("ble receive: %s", DataHelper.toHex(buffer));
            try {
              // Appended under the same lock as read. The callback fires outside the lock, once
              // per notification, so a listener may find data that an earlier read already
              // drained.
              synchronized (BleClient.this) {
                os.write(buffer);
              }
              if (clientCallback != null) clientCallback.onDataReceive();
            } catch (IOException e) {
              Logger.e("ble read error: %s", e.getMessage());
            }
          }
        }

        @Override
        public void onCharacteristicWrite(
            BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
          // Only success advances; a failed write leaves SENDING until the send timeout drops the
          // queue.
          if (status == BluetoothGatt.GATT_SUCCESS) {
            sendStatus = SendStatus.SENT;
          }
        }

        // Standard services skipped when choosing the tx/rx pair.
        private final List<UUID> UUIDs =
            new ArrayList<>(
                Arrays.asList(
                    UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"), // org_bluetooth_service_generic_access
                    UUID.fromString("00001801-0000-1000-8000-00805f9b34fb"), // org_bluetooth_service_generic_attribute
                    UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), // org_bluetooth_service_device_information
                    UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")));
      };
}
