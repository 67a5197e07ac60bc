package com.zenrelia.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Base64;

public class DataHelper {
    /**
     * Upper-case hex bytes separated by spaces, e.g. "0A FF"; null gives "".
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                if (sb.length() > 0)
                    sb.append(' ');
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }

    public static String toHex(byte data) {
        return toHex(new byte[]{data});
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Rounded half up to at most the given number of decimals, without trailing zeros: 1.50 gives
     * "1.5".
     */
    public static String floatString(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static byte[] fromBase64(String text) {
        return Base64.getMimeDecoder().decode(text.trim());
    }
}
