/*
 * Adapts a SerialPort to InputStream, locking on the port object itself rather than its internal
 * lock, so calls from different streams on one port do not interleave.
 */
package com.zenrelia.channel.serialport;

import java.io.IOException;
import java.io.InputStream;

public class SerialPortIntputStream extends InputStream
{
	private SerialPort serialPort;

	private SerialPortIntputStream()
	{
	}

	public SerialPortIntputStream(SerialPort serialPort)
	{
		this.serialPort = serialPort;
	}

	@Override
	public int read() throws IOException
	{
		synchronized (serialPort)
		{
			return serialPort.read();
		}
	}

	@Override
	public int read(byte[] buffer) throws IOException
	{
		synchronized (serialPort)
		{
			if (buffer.length == 0)
			{
				return 0;
			}
			// Always requests the full buffer length. A null result, as from a Bluetooth read
			// timeout, becomes -1, while a short or empty array gives its length, so 0 can be
			// returned without meaning end of stream.
			byte[] d = serialPort.read(buffer.length);
			if (d == null)
			{
				return -1;
			}
			else if (d.length > 0)
			{
				System.arraycopy(d, 0, buffer, 0, d.length);
			}
			return d.length;
		}
	}

	@Override
	public synchronized int read(byte[] buffer, int offset, int length) throws IOException
	{
		synchronized (serialPort)
		{
			if (length == 0)
			{
				return 0;
			}
			byte[] d = serialPort.read(length);
			if (d == null)
			{
				return -1;
			}
			else if (d.length > 0)
			{
				System.arraycopy(d, 0, buffer, offset, d.length);
			}
			return d.length;
		}
	}

	@Override
	public long skip(long byteCount) throws IOException
	{
		synchronized (serialPort)
		{
			// Skips by reading and discarding bytes, with byteCount cast to int; -1 comes back
			// when the port returns null.
			byte[] d = serialPort.read((int) byteCount);
			if (d != null)
			{
				return d.length;
			}
			return -1;
		}
	}

	@Override
	public int available() throws IOException
	{
		synchronized (serialPort)
		{
			return serialPort.available();
		}
	}

	@Override
	public boolean markSupported()
	{
		return false;
	}

}
