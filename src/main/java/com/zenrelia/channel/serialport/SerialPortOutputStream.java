/*
 * Adapts a SerialPort to OutputStream, with each call locking on the port object and handing a
 * byte array to its write method.
 */
package com.zenrelia.channel.serialport;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class SerialPortOutputStream extends OutputStream
{
	private SerialPort serialPort;

	private SerialPortOutputStream()
	{
	}

	public SerialPortOutputStream(SerialPort serialPort)
	{
		this.serialPort = serialPort;
	}

	@Override
	public void write(int oneByte) throws IOException
	{
		synchronized (serialPort)
		{
			// Only the low 8 bits of oneByte are sent.
			serialPort.write(new byte[] { (byte) oneByte });
		}

	}

	@Override
	public void write(byte[] buffer) throws IOException
	{
		synchronized (serialPort)
		{
			serialPort.write(buffer);
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int length) throws IOException
	{
		synchronized (serialPort)
		{
			// With a 10-byte buffer, offset 8 and length 4 give 12 > 10, so the call throws before
			// anything is written.
			if (offset + length > buffer.length)
			{
				throw new IndexOutOfBoundsException("Invalid offset/length to write");
			}
			serialPort.write(Arrays.copyOfRange(buffer, offset, offset + length));
		}
	}

	@Override
	public void flush() throws IOException
	{
		synchronized (serialPort)
		{
			serialPort.flush();
		}
	}

}
