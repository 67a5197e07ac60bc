/*
 * Drives FtSerialPort through open, line setup, writes and reads, both directly and through its
 * streams, against an attached device that sends back what is written. What each read returns is
 * shaped by the port's timeout.
 */
package com.zenrelia.channel.serialport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Over the FTDI stand-in in stubs/ftdi: one attached device wired as a loopback plug.
 */
@RunWith(RobolectricTestRunner.class)
public class FtSerialPortTest
{
	/**
	 * JUnit makes a new test instance per test method, so each test gets its own port, closed at
	 * first.
	 */
	private final FtSerialPort port = new FtSerialPort(RuntimeEnvironment.getApplication());

	@Test
	public void opensWritesReadsBackAndCloses() throws IOException
	{
		port.open();
		assertTrue(port.isOpen());
		port.setConfig(9600, (byte) 8, (byte) 1, SerialPort.PARITY_EVEN, SerialPort.FLOW_CONTROL_NONE);
		// With offset 1 and length 3 only the middle three bytes go out, and exactly those come
		// back.
		port.getOutputStream().write(new byte[] { 0x00, 0x68, 0x01, 0x16, 0x00 }, 1, 3);
		byte[] answer = new byte[3];
		assertEquals(3, port.getInputStream().read(answer));
		assertArrayEquals(new byte[] { 0x68, 0x01, 0x16 }, answer);
		port.close();
		assertFalse(port.isOpen());
	}

	/**
	 * read(len) gives what arrived by the timeout, so fewer bytes and then none; read() gives -1,
	 * and a byte as 0..255.
	 */
	@Test
	public void readsReturnWhatArrivedByTheTimeout() throws IOException
	{
		port.open();
		port.setTimeout(200);
		port.write(new byte[] { 0x68, 0x01 });
		assertArrayEquals(new byte[] { 0x68, 0x01 }, port.read(5));
		long t0 = System.currentTimeMillis();
		// Nothing is pending, so read waits the full 200 ms timeout and then gives an empty array,
		// not null.
		assertArrayEquals(new byte[0], port.read(5));
		assertTrue(System.currentTimeMillis() - t0 >= 200);
		assertEquals(-1, port.read());
		port.write(new byte[] { (byte) 0x81, (byte) 0xFF });
		InputStream in = port.getInputStream();
		// 0x81 and 0xFF come back as 129 and 255, so no data byte can be mistaken for -1.
		assertEquals(0x81, in.read());
		assertEquals(0xFF, in.read());
		assertEquals(0, in.read(new byte[4]));
		port.close();
	}

	@Test
	public void closedPortThrows() throws IOException
	{
		// Before open, as after close, writing and reading throw IOException.
		assertThrows(IOException.class, () -> port.write(new byte[] { 1 }));
		port.open();
		port.close();
		assertThrows(IOException.class, () -> port.read(1));
		assertThrows(IOException.class, () -> port.getInputStream().read());
	}
}
