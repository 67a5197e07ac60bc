/*
 * Declares the serial port operations that the Bluetooth and FTDI ports implement, plus the codes
 * setConfig takes for flow control and parity.
 */
package com.zenrelia.channel.serialport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface SerialPort
{
	/**
	 * Flow control codes; FtSerialPort maps 1 to 3 to driver masks and treats any other value as
	 * none.
	 */
	static byte FLOW_CONTROL_NONE = 0;
	static byte FLOW_CONTROL_RTS_CTS = 1;
	static byte FLOW_CONTROL_DTR_DSR = 2;
	static byte FLOW_CONTROL_XON_XOFF = 3;
	static byte PARITY_NONE = 0;
	static byte PARITY_ODD = 1;
	static byte PARITY_EVEN = 2;

	void setConfig(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl) throws IOException;

	void open() throws IOException;

	void close();

	boolean isOpen();

	void write(byte[] data) throws IOException;

	void flush() throws IOException;

	int read() throws IOException;

	byte[] read(int len) throws IOException;

	int available() throws IOException;

	InputStream getInputStream();

	OutputStream getOutputStream();

	void setTimeout(int timeout);
}
