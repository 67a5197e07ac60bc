/*
 * Tests BluetoothClientManager and BluetoothClient on Robolectric's Bluetooth shadows. leDevice
 * builds a device that, on each connectGatt, gets a service with a writable tx and a notifying rx.
 * The tests drive scanning, connecting, segmented sending, receiving, reconnecting and refusals
 * through the manager. The static helpers act on a device's newest GATT handle, so they follow
 * whatever connection a reconnect made last, and BtSerialPortTest reuses them. Each test works on
 * its own device address.
 */
package com.zenrelia.channel.bluetooth;

import static com.zenrelia.fdm.FdmTestCase.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BleClientTest {
  /**
   * These are the ids of the service and its two characteristics. leDevice builds the GATT layout
   * from them and notifyAnswer looks rx up by them.
   */
  private static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
  private static final UUID TX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
  private static final UUID RX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
  /**
   * The id of the descriptor that leDevice attaches to rx.
   */
  private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  private final Context ctx = RuntimeEnvironment.getApplication();
  private final BluetoothClientManager manager = BluetoothClientManager.getInstance();

  /** Robolectric's adapter starts off; a phone with Bluetooth on is the host here. */
  @Before
  public void enableAdapter() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  /**
   * An LE device whose GATT server offers one UART-like service (tx to write, rx to notify). A
   * device that accepts answers each connectGatt with a connection, as a device in range does.
   */
  public static BluetoothDevice leDevice(String address, boolean accepts) {
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    // The device is marked LE; noClientForClassicDeviceOrWithoutAdapter shows that a device typed
    // classic gets no client.
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
    // The interceptor runs on each connectGatt and builds a fresh service on that handle, so a
    // reconnect's new handle is usable too.
    shadowOf(device)
        .setGattConnectionInterceptor(
            gatt -> {
              BluetoothGattService service =
                  new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
              BluetoothGattCharacteristic tx =
                  new BluetoothGattCharacteristic(
                      TX,
                      BluetoothGattCharacteristic.PROPERTY_WRITE,
                      BluetoothGattCharacteristic.PERMISSION_WRITE);
              BluetoothGattCharacteristic rx =
                  new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
              rx.addDescriptor(
                  new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
              service.addCharacteristic(tx);
              service.addCharacteristic(rx);
              ShadowBluetoothGatt shadow = shadowOf(gatt);
              shadow.addDiscoverableService(service);
              shadow.allowCharacteristicNotification(rx);
              // With accepts false no connection is ever reported, which gives
              // reconnectsDroppedAndSilentDevices a device that stays silent until the connect
              // timeout.
              if (accepts) shadow.notifyConnection(address);
            });
    return device;
  }

  public static BluetoothGatt latestGatt(BluetoothDevice device) {
    // Each connectGatt adds a handle to this list, so the last one belongs to the current
    // connection. Before any connection the list is empty and get(-1) throws
    // IndexOutOfBoundsException.
    List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
    return gatts.get(gatts.size() - 1);
  }

  /** The device answers: one notification on rx, as the GATT stack reports it. */
  public static void notifyAnswer(BluetoothDevice device, byte[] answer) {
    BluetoothGatt gatt = latestGatt(device);
    BluetoothGattCharacteristic rx = gatt.getService(SERVICE).getCharacteristic(RX);
    rx.setValue(answer);
    // Calls the registered callback directly on this thread, so the client holds the bytes before
    // notifyAnswer returns; that is why the received count is checked without waitFor.
    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, rx);
  }

  public static byte[] lastWritten(BluetoothDevice device) {
    // Only the newest write is kept, so after a segmented send this returns the last segment.
    return shadowOf(latestGatt(device)).getLatestWrittenBytes();
  }

  @Test
  public void scanReportsDiscoveryAndAdapterEvents() {
    BluetoothDevice device = leDevice("00:11:22:33:44:01", true);
    List<String> events = new ArrayList<>();
    // Records each callback as a short string in arrival order, so one list comparison checks both
    // which events fired and their order.
    manager.registerDiscoveryReceiver(
        ctx,
        new BluetoothDiscoveryCallback() {
          public void onDeviceFound(BluetoothDevice d, short rssi) {
            events.add("found " + d.getAddress() + " " + rssi);
          }

          public void onDiscoveryStarted() {
            events.add("started");
          }

          public void onDiscoveryFinished() {
            events.add("finished");
          }

          public void onAdapterOpened() {
            events.add("on");
          }

          public void onAdapterClosed() {
            events.add("off");
          }
        });
    manager.startScan();
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    assertTrue(adapter.isDiscovering());
    // what the system broadcasts during a discovery
    ctx.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
    ctx.sendBroadcast(
        new Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
    ctx.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    // STATE_TURNING_OFF yields no event and only STATE_OFF maps to "off", as the expected list
    // shows.
    ctx.sendBroadcast(
        new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
    ctx.sendBroadcast(
        new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
    // Broadcasts are delivered on the main looper, so they reach the receiver only once the looper
    // is idled here.
    ShadowLooper.idleMainLooper();
    assertEquals(
        Arrays.asList("started", "found 00:11:22:33:44:01 -60", "finished", "off"), events);

    // Unregistering also ends the discovery that startScan began.
    manager.unregisterDiscoveryReceiver();
    assertFalse(adapter.isDiscovering());
  }

  /** With mtu 23 a segment carries 20 bytes: 25 bytes go out as 20 + 5. */
  @Test
  public void connectsSendsReceivesAndDisconnects() {
    BluetoothDevice device = leDevice("00:11:22:33:44:02", true);
    BluetoothClient client = manager.getClient("00:11:22:33:44:02");
    AtomicInteger sent = new AtomicInteger();
    AtomicInteger received = new AtomicInteger();
    client.setClientCallback(
        new BluetoothClientCallback() {
          public void onDataSent() {
            sent.incrementAndGet();
          }

          public void onDataReceive() {
            received.incrementAndGet();
          }
        });
    // onDataSent is expected once for the whole request: when sent reaches 1, the last write must
    // already be bytes 20 to 24.
    client.open(ctx, 23);
    waitFor(client::isConnected);

    byte[] request = new byte[25];
    // The request holds bytes 0 to 24, so a segment's content shows which part of the request it
    // carries.
    for (int i = 0; i < request.length; i++) request[i] = (byte) i;
    client.send(request);
    waitFor(() -> sent.get() == 1);
    assertArrayEquals(Arrays.copyOfRange(request, 20, 25), lastWritten(device));

    notifyAnswer(device, new byte[] {0x68, 0x01});
    notifyAnswer(device, new byte[] {0x16});
    assertEquals(2, received.get());
    // read() returns everything queued, here both payloads joined, and empties the queue, so the
    // next read gives an empty array rather than null.
    assertArrayEquals(new byte[] {0x68, 0x01, 0x16}, client.read());
    assertArrayEquals(new byte[0], client.read());

    BluetoothGatt gatt = latestGatt(device);
    client.close();
    // The handle is released asynchronously, so the test polls the shadow until it reports closed.
    waitFor(() -> shadowOf(gatt).isClosed());
    assertFalse(client.isConnected());
  }

  /**
   * A dropped link is reconnected at once; a device that never answers connectGatt is retried
   * after the 5 s connect timeout, its first handle released.
   */
  @Test
  public void reconnectsDroppedAndSilentDevices() {
    BluetoothDevice dropping = leDevice("00:11:22:33:44:03", true);
    // getClient takes a BluetoothDevice as well as an address string.
    BluetoothClient client = manager.getClient(dropping);
    client.open(ctx, 185);
    waitFor(client::isConnected);
    // A reported drop; the test expects a second connectGatt and a second handle that connects
    // again.
    shadowOf(latestGatt(dropping)).notifyDisconnection("00:11:22:33:44:03");
    waitFor(() -> shadowOf(dropping).getBluetoothGatts().size() == 2 && client.isConnected());
    client.close();

    BluetoothDevice silent = leDevice("00:11:22:33:44:04", false);
    BluetoothClient waiting = manager.getClient(silent);
    waiting.open(ctx, 185);
    // The silent device never connects, so the second handle appears only after the connect
    // timeout, well inside waitFor's 60 s limit.
    waitFor(() -> shadowOf(silent).getBluetoothGatts().size() == 2);
    assertTrue(shadowOf(shadowOf(silent).getBluetoothGatts().get(0)).isClosed());
    assertFalse(waiting.isConnected());
    waiting.close();
  }

  @Test
  public void noClientForClassicDeviceOrWithoutAdapter() {
    BluetoothDevice classic =
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:05");
    shadowOf(classic).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
    assertNull(manager.getClient(classic));

    leDevice("00:11:22:33:44:06", true);
    // With the adapter switched off, getClient gives null and startScan starts no discovery.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    assertNull(manager.getClient("00:11:22:33:44:06"));
    manager.startScan();
    assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());

    // Reports Bluetooth as unsupported altogether; getClient still answers with null.
    ShadowBluetoothAdapter.setIsBluetoothSupported(false);
    assertNull(manager.getClient("00:11:22:33:44:06"));
  }
}
