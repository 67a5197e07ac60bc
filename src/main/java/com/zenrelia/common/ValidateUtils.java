package com.zenrelia.common;

import java.util.regex.Pattern;

public class ValidateUtils {
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d+)?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern LOCATION = Pattern.compile("^(-?\\d{1,3}(\\.\\d+)?),(-?\\d{1,2}(\\.\\d+)?)$");

    /**
     * A non-negative decimal such as "12" or "0.5".
     */
    public static boolean checkNumberValid(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    /**
     * A meter reading: a non-negative decimal.
     */
    public static boolean checkEnergyValid(String text) {
        return checkNumberValid(text);
    }

    /**
     * A quantity without leading zeros, such as "3" or "2.5".
     */
    public static boolean checkAmountValid(String text) {
        return text != null && AMOUNT.matcher(text).matches();
    }

    public static boolean checkEmailValid(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * "longitude,latitude" in decimal degrees, longitude within ±180 and latitude within ±90.
     */
    public static boolean checkLocationValid(String text) {
        if (text == null)
            return false;
        var m = LOCATION.matcher(text);
        return m.matches() && Math.abs(Double.parseDouble(m.group(1))) <= 180 && Math.abs(Double.parseDouble(m.group(3))) <= 90;
    }
}
