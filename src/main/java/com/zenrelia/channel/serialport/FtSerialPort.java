/*
 * Drives the first FTDI USB serial device found through the D2xx library, with timed polling reads
 * over the device's receive queue. open() picks device index 0 and must run before the other
 * calls, which throw IOException while no device is open. close() releases the device and clears
 * the reference so open() can run again. All device access goes through devLock, and a shared
 * 1024-byte scratch buffer receives each driver read before its bytes are copied out.
 */
package com.zenrelia.channel.serialport;

import android.content.Context;

import com.ftdi.j2xx.D2xxManager;
import com.ftdi.j2xx.FT_Device;
import com.zenrelia.common.DataHelper;
import com.zenrelia.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 
 * 基于FTDI方案的安卓平台串口库。
 * 
 */
public class FtSerialPort implements SerialPort
{
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Read timeout in milliseconds, used until setTimeout changes it.
	 */
	private static final int DEFAULT_TIMEOUT = 2000;

	private int timeout;

	private Context ctx;

	private FT_Device ftDev;

	private byte[] buffer;

	private byte[] devLock = new byte[0];

	private D2xxManager d2xxManager;

	public FtSerialPort(Context ctx)
	{
		this.ctx = ctx;
		this.buffer = new byte[BUFFER_SIZE];
		this.timeout = DEFAULT_TIMEOUT;
	}

	@Override
	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
		Logger.d("Set timeout: %d ms", timeout);
	}

	@Override
	public boolean isOpen()
	{

		return ftDev != null && ftDev.isOpen();
	}

	@Override
	public void open() throws IOException
	{
		synchronized (devLock)
		{
			if (ftDev != null && ftDev.isOpen())
			{
				return;
			}
			this.d2xxManager = D2xxManager.getInstance(ctx);
			// Builds the device list; a count of zero or less means no FTDI device is attached.
			int cnt = d2xxManager.createDeviceInfoList(ctx);
			if (cnt <= 0)
			{
				throw new IOException("No serial port");
			}

			D2xxManager.DriverParameters dri = new D2xxManager.DriverParameters();
			// Timeout for a single driver read call; the polling loops below apply their own
			// overall timeout.
			dri.setReadTimeout(1000);

			try
			{
				// Always opens the first listed device.
				ftDev = d2xxManager.openByIndex(ctx, 0, dri);
			}
			catch (Exception e)
			{
				Logger.e(e.getMessage());
				if (ftDev != null)
				{
					ftDev.close();
				}
				throw new IOException("Open port failed");
			}
			if (ftDev == null || !ftDev.isOpen())
			{
				throw new IOException("Open port failed");
			}
			ftDev.setLatencyTimer((byte) 16);
			Logger.d("Open port");
		}
	}

	@Override
	public void write(byte[] data) throws IOException
	{
		synchronized (devLock)
		{
			if (ftDev == null || !ftDev.isOpen())
			{
				throw new IOException("Port is not opened");
			}
			ftDev.write(data, data.length, true);
			Logger.d("Sent(%d): %s", data.length, DataHelper.toHex(data));
		}

	}

	@Override
	public int read() throws IOException
	{
		synchronized (devLock)
		{
			if (ftDev == null || !ftDev.isOpen())
			{
				throw new IOException("Port is not opened");
			}

			int d = -1;
			long t0 = System.currentTimeMillis();
			int cnt = 0;
			while (true)
			{
				// Queue status is the count of bytes waiting in the driver. A negative value ends
				// the read with -1, and zero means sleep 50 ms and poll again.
				cnt = ftDev.getQueueStatus();
				if (cnt < 0)
				{
					Logger.e("Read failed, available: %d", cnt);
					break;
				}
				else if (cnt > 0)
				{
					cnt = ftDev.read(buffer, 1);
					if (cnt < 0)
					{
						Logger.e("Read failed, available: %d", cnt);
						break;
					}
					if (cnt > 0)
					{
						d = buffer[0] & 0xFF;
						break;
					}

				}
				else
				{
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
				}
				// Checked after every pass, including passes that read nothing, so the loop ends
				// once timeout milliseconds have passed since the start.
				if (System.currentTimeMillis() - t0 >= timeout)
				{
					break;
				}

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
	public void flush() throws IOException
	{
		if (ftDev == null || !ftDev.isOpen())
		{
			throw new IOException("Port is not opened");
		}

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

	@Override
	public void close()
	{
		synchronized (devLock)
		{
			if (ftDev == null || !ftDev.isOpen())
			{
				return;
			}
			ftDev.close();
			ftDev = null;
			Logger.d("Close port");
		}
	}

	@Override
	public void setConfig(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl)
		throws IOException
	{
		synchronized (devLock)
		{
			if (ftDev == null || !ftDev.isOpen())
			{
				throw new IOException("Port is not opened");
			}

			// Settings are applied in this order: bit mode, baud rate, data characteristics, then
			// flow control. A failure throws and leaves the earlier settings applied. Parity is
			// passed to the driver unchanged.
			if (!ftDev.setBitMode((byte) 0, (byte) 0))
			{
				throw new IOException("Failed to set bit mode");
			}
			if (!ftDev.setBaudRate(baudRate))
			{
				throw new IOException("Failed to set baud rate");
			}
			// 默认停止位是1，如果设成2则为2，否则其他值均被解释为1
			if (!ftDev.setDataCharacteristics(dataBits, (stopBits == 2) ? (byte) 2 : (byte) 0, parity))
			{
				throw new IOException("Failed to set data/stop bits");
			}

			// NONE, or any unknown code, leaves mask 0 and so turns flow control off.
			int mask = 0;

			if (flowControl == SerialPort.FLOW_CONTROL_RTS_CTS)
			{
				mask = 0x100;
			}
			else if (flowControl == SerialPort.FLOW_CONTROL_DTR_DSR)
			{
				mask = 0x200;
			}
			else if (flowControl == SerialPort.FLOW_CONTROL_XON_XOFF)
			{
				mask = 0x400;
			}
			// The last two bytes are the XON and XOFF characters, which matter only when the
			// XON/XOFF mask is chosen.
			if (!ftDev.setFlowControl((short) mask, (byte) 0x11, (byte) 0x13))
			{
				throw new IOException("Failed to set flow control");
			}

			Logger.d("Set config: %d Bd %d%s%d flow %d", baudRate, dataBits, parity == SerialPort.PARITY_EVEN
				? "E" : (parity == SerialPort.PARITY_ODD ? "O" : "N"), stopBits, flowControl);
		}
	}

	@Override
	public byte[] read(int len) throws IOException
	{
		synchronized (devLock)
		{
			if (ftDev == null || !ftDev.isOpen())
			{
				throw new IOException("Port is not opened");
			}

			// Unlike the Bluetooth port, this never returns null. On timeout or error it returns
			// whatever was read, which may be fewer than len bytes or an empty array.
			byte[] d = new byte[0];
			long t0 = System.currentTimeMillis();
			int cnt = 0;
			while (true)
			{
				cnt = ftDev.getQueueStatus();
				if (cnt < 0)
				{
					Logger.e("Read failed, available: %d", cnt);
					break;
				}
				else if (cnt > 0)
				{
					// Each driver read is capped at the bytes still needed and at the scratch
					// buffer size. With len 10, 6 bytes already read and 8 queued, only 4 are
					// read.
					if ((cnt + d.length) > len)
					{
						cnt = len - d.length;
					}
					if (cnt > buffer.length)
					{
						cnt = buffer.length;
					}
					cnt = ftDev.read(buffer, cnt);
					if (cnt < 0)
					{
						Logger.e("Read failed, available: %d", cnt);
						break;
					}
					d = DataHelper.concat(d, Arrays.copyOfRange(buffer, 0, cnt));
					if (d.length >= len)
					{
						break;
					}
				}
				else
				{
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
				}
				if (System.currentTimeMillis() - t0 >= timeout)
				{
					break;
				}

			}
			if (d == null || d.length <= 0)
			{
				Logger.e("Read(%d) timeout", len);
			}
			else
			{
				Logger.d("Read(%d): %s", d.length, DataHelper.toHex(d));
			}

			return d;
		}
	}

	@Override
	public int available() throws IOException
	{
		synchronized (devLock)
		{
			if (ftDev == null || !ftDev.isOpen())
			{
				throw new IOException("Port is not opened");
			}

			// Returns the driver queue count directly, which can be negative when the query fails.
			return ftDev.getQueueStatus();
		}
	}
}
