package com.zenrelia.channel.serialport;

import static com.zenrelia.channel.bluetooth.BleClientTest.lastWritten;
import static com.zenrelia.channel.bluetooth.BleClientTest.leDevice;
import static com.zenrelia.channel.bluetooth.BleClientTest.notifyAnswer;
import static com.zenrelia.fdm.FdmTestCase.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.zenrelia.channel.bluetooth.BluetoothClientManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.IOException;
import java.util.Arrays;

/**
 * Over a BLE device that Robolectric's Bluetooth shadows host (see BleClientTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BtSerialPortTest
{
	private BluetoothDevice device;

	/**
	 * The manager keeps one client per address for the process, so each test takes its own
	 * address.
	 */
	private BtSerialPort openPort(String address) throws IOException
	{
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		device = leDevice(address, true);
		BtSerialPort port = new BtSerialPort(RuntimeEnvironment.getApplication(), address);
		port.setTimeout(300);
		port.open();
		waitFor(port::isOpen);
		return port;
	}

	/**
	 * The port's close() leaves the Bluetooth link up, so the client is closed here.
	 */
	@After
	public void closeLink()
	{
		if (device != null)
		{
			BluetoothClientManager.getInstance().getClient(device).close();
		}
	}

	@Test
	public void writesReadsBackAndCloses() throws IOException
	{
		BtSerialPort port = openPort("00:11:22:33:44:10");
		byte[] request = { 0x68, 0x01, 0x16 };
		port.getOutputStream().write(request);
		waitFor(() -> Arrays.equals(request, lastWritten(device)));
		notifyAnswer(device, new byte[] { 0x68, (byte) 0x81, 0x16 });
		byte[] answer = new byte[3];
		assertEquals(3, port.getInputStream().read(answer));
		assertArrayEquals(new byte[] { 0x68, (byte) 0x81, 0x16 }, answer);
		port.close();
		assertFalse(port.isOpen());
		assertThrows(IOException.class, () -> port.write(request));
		assertThrows(IOException.class, () -> port.read(1));
	}

	/**
	 * read(len) waits for all len bytes; on timeout it gives null (-1 from the stream) and keeps
	 * what arrived for the next read.
	 */
	@Test
	public void partialAnswerStaysQueued() throws IOException
	{
		BtSerialPort port = openPort("00:11:22:33:44:11");
		notifyAnswer(device, new byte[] { 0x68, 0x01 });
		assertNull(port.read(3));
		assertEquals(-1, port.getInputStream().read(new byte[3]));
		assertEquals(2, port.available());
		assertEquals(0x68, port.read());
		notifyAnswer(device, new byte[] { 0x16 });
		assertArrayEquals(new byte[] { 0x01, 0x16 }, port.read(2));
	}

	@Test
	public void openFailsWithoutAdapter()
	{
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		BtSerialPort port = new BtSerialPort(RuntimeEnvironment.getApplication(), "00:11:22:33:44:12");
		assertThrows(IOException.class, port::open);
		assertFalse(port.isOpen());
	}
}
