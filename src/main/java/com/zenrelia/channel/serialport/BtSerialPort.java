/*
 * Presents a Bluetooth client, fetched by address from a shared manager, as a serial port with
 * timed polling reads. Chunks received from the client are appended to a growable buffer. read()
 * and read(len) take bytes from the front of that buffer and keep the rest for later calls.
 * devLock guards buffer and client access, and open() must succeed before writes, reads, available
 * or setConfig, which otherwise throw IOException.
 */
package com.zenrelia.channel.serialport;

import android.content.Context;

import com.zenrelia.channel.bluetooth.BluetoothClient;
import com.zenrelia.channel.bluetooth.BluetoothClientManager;
import com.zenrelia.common.DataHelper;
import com.zenrelia.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class BtSerialPort implements SerialPort
{

	private static final int BUFFER_SIZE = 1024;

	private Context ctx;

	/**
	 * Milliseconds a read keeps polling. It is 0 until setTimeout is called, so a read then polls
	 * once, sleeps 50 ms and stops.
	 */
	private int timeout;

	private boolean opened;

	private byte[] devLock = new byte[0];

	private BluetoothClient client;

	private String address;

	/**
	 * Received bytes not yet returned are kept in buffer[0..dataLen).
	 */
	private byte[] buffer = new byte[BUFFER_SIZE];

	private int dataLen = 0;

	public BtSerialPort(Context ctx, String address)
	{
		this.ctx = ctx;
		this.address = address;
		this.opened = false;
	}

	@Override
	public void open() throws IOException
	{

		synchronized (devLock)
		{
			if (opened && this.client != null && this.client.isConnected())
			{
				return;
			}
			this.client = BluetoothClientManager.getInstance().getClient(address);
			if (client == null)
			{
				throw new IOException("Bluetooth device not found");
			}
			else if (!client.isConnected())
			{
				// A client that is already connected is reused without being opened again.
				client.open(ctx, 244);
			}
			opened = true;
			Logger.d("Open port");
		}

	}

	@Override
	public void close()
	{
		synchronized (devLock)
		{
			// Only the flag and the buffered bytes are cleared; the client is not closed, so
			// isOpen turns false while the link may stay up.
			opened = false;
			dataLen = 0;
		}

	}

	@Override
	public boolean isOpen()
	{
		if (!opened)
		{
			return opened;
		}
		return this.client != null && this.client.isConnected();
	}

	@Override
	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
		Logger.d("Set timeout: %d ms", timeout);

	}

	@Override
	public void setConfig(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl)
		throws IOException
	{
		// This method only checks the port state and logs the values; nothing is sent to the
		// client.
		if (!opened || this.client == null || !this.client.isConnected())
		{
			throw new IOException("Port is not opened");
		}
		Logger.d("Set config: %d Bd %d%s%d flow %d", baudRate, dataBits, parity == SerialPort.PARITY_EVEN
			? "E" : (parity == SerialPort.PARITY_ODD ? "O" : "N"), stopBits, flowControl);
	}

	@Override
	public void flush() throws IOException
	{
	}

	@Override
	public void write(byte[] data) throws IOException
	{
		synchronized (devLock)
		{
			if (!opened || this.client == null || !this.client.isConnected())
			{
				throw new IOException("Port is not opened");
			}
			this.client.send(data);
			Logger.d("Sent(%d): %s", data.length, DataHelper.toHex(data));
		}
	}

	@Override
	public int read() throws IOException
	{
		synchronized (devLock)
		{
			if (!opened || this.client == null || !this.client.isConnected())
			{
				throw new IOException("Port is not opened");
			}

			long t0 = System.currentTimeMillis();
			// Polls every 50 ms until a chunk arrives, the timeout passes or the thread is
			// interrupted, in which case the interrupt flag is restored.
			while (dataLen <= 0)
			{
				byte[] data = this.client.read();
				if (data != null && data.length > 0)
				{
					append(data);
					break;
				}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					Logger.e(e.getMessage());
					Thread.currentThread().interrupt();
					break;
				}
				if (System.currentTimeMillis() - t0 >= timeout)
				{
					break;
				}
			}
			int d = -1;
			if (dataLen > 0)
			{
				// With buffer [0x10, 0x20, 0x30] this returns 16 and shifts the rest down, leaving
				// dataLen 2. When nothing is buffered the result is -1.
				d = buffer[0] & 0xFF;
				if (dataLen > 1)
				{
					byte[] left = Arrays.copyOfRange(buffer, 1, dataLen);
					System.arraycopy(left, 0, buffer, 0, left.length);
				}
				dataLen -= 1;
			}
			if (d != -1)
			{
				Logger.d("Read(1): %s", DataHelper.toHex((byte) d));
			}
			else
			{
				Logger.e("Read(1) timeout");
			}
			return d;
		}
	}

	@Override
	public byte[] read(int len) throws IOException
	{
		synchronized (devLock)
		{
			if (!opened || this.client == null || !this.client.isConnected())
			{
				throw new IOException("Port is not opened");
			}

			long t0 = System.currentTimeMillis();
			while (dataLen < len)
			{

				byte[] data = this.client.read();
				if (data != null && data.length > 0)
				{
					append(data);
				}
				if (dataLen >= len)
				{
					break;
				}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					Logger.e(e.getMessage());
					Thread.currentThread().interrupt();
					break;
				}
				if (System.currentTimeMillis() - t0 >= timeout)
				{
					break;
				}

			}
			byte[] d = null;
			// All or nothing: with len 4 and a 6-byte chunk it returns 4 bytes and keeps 2
			// buffered. With only 3 bytes it returns null and keeps all 3.
			if (dataLen >= len)
			{
				d = Arrays.copyOfRange(buffer, 0, len);
				byte[] left = Arrays.copyOfRange(buffer, len, dataLen);
				System.arraycopy(left, 0, buffer, 0, left.length);
				dataLen -= len;
			}

			if (d != null)
			{
				Logger.d("Read(%d): %s", d.length, DataHelper.toHex(d));
			}
			else
			{
				Logger.e("Read(%d) timeout", len);
			}

			return d;
		}
	}

	@Override
	public int available() throws IOException
	{
		synchronized (devLock)
		{
			if (!opened || this.client == null || !this.client.isConnected())
			{
				throw new IOException("Port is not opened");
			}

			// Pulls at most one pending chunk into the buffer before counting, so the result
			// includes bytes not yet read.
			byte[] data = this.client.read();

			if (data != null && data.length > 0)
			{
				append(data);
			}

			return dataLen;
		}
	}

	private void append(byte[] data)
	{
		if (data.length > buffer.length - dataLen)
		{
			// Grows to the larger of double the size and the exact need: a 1024-byte buffer
			// holding 1000 bytes plus a 100-byte chunk becomes 2048.
			buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, dataLen + data.length));
		}
		System.arraycopy(data, 0, buffer, dataLen, data.length);
		dataLen += data.length;
	}

	@Override
	public InputStream getInputStream()
	{
		return new SerialPortIntputStream(this);
	}

	@Override
	public OutputStream getOutputStream()
	{
		return new SerialPortOutputStream(this);
	}

}
