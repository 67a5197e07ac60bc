/*
 * Static helpers that turn statuses and measured values into display text. getStatusMessage
 * prefers the status's own description. The formatValue overloads render a number with its unit;
 * some switch to a unit 1000 times larger, and some style the text through SpannableGenerator.
 */
package com.zenrelia.fdm.ui.common;

import android.text.Spannable;
import android.text.SpannableString;

import com.zenrelia.common.DataHelper;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.repository.DictCodeRepository;

import java.math.BigDecimal;

public class UIHelper {
    public static String getStatusMessage(Status status) {
        if (StringUtils.isNotEmpty(status.description)) {
            return status.description;
        }
        // Falls back to the ErrorCode dictionary entry keyed by the error code's enum name, and
        // then to the status's toString when no such entry exists.
        DictCode errorCode = DictCodeRepository.getInstance().get(DictCode.ErrorCode, status.errorCode.name());
        return errorCode != null ? errorCode.name : status.toString();
    }

    public static Spannable formatValue(SpannableGenerator generator, Double value, String voltageUnit) {
        // A null reading shows as "--" and gets no styling.
        if (value == null)
            return new SpannableString("--");
        // The formatted number and unit are joined by a space. That space is where
        // SpannableGenerator starts styling when floatString leaves no decimal point.
        return generator.formatFloatValue(String.format("%s %s", DataHelper.floatString(value, 3), voltageUnit));
    }

    public static Spannable formatValue(SpannableGenerator generator, Double value, String voltageUnit, String kilovoltageUnit) {
        if (value == null)
            return new SpannableString("--");
        // Values below 1000, including every negative value, stay in the base unit. For example,
        // 999.9 keeps voltageUnit, while 1500 is divided to 1.5 and shown with kilovoltageUnit.
        if (value < 1000)
            return generator.formatFloatValue(String.format("%s %s", DataHelper.floatString(value, 3), voltageUnit));

        // BigDecimal.valueOf works from the decimal text of the double, so dividing by 1000 shifts
        // those digits exactly. Division by 1000 always terminates, but NaN or infinity make
        // valueOf throw NumberFormatException.
        double kilovoltage = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(1000)).doubleValue();
        return generator.formatFloatValue(String.format("%s %s", DataHelper.floatString(kilovoltage, 3), kilovoltageUnit));
    }

    public static String formatValue(Double value, String voltageUnit, String kilovoltageUnit) {
        if (value == null)
            return "--";
        if (value < 1000)
            return String.format("%s %s", DataHelper.floatString(value, 3), voltageUnit);

        double kilovoltage = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(1000)).doubleValue();
        return String.format("%s %s", DataHelper.floatString(kilovoltage, 3), kilovoltageUnit);
    }

    /**
     * Uses no unit switching and no styling; null again becomes "--".
     */
    public static String formatValue(Double value, String unit) {
        if (value == null)
            return "--";
        return String.format("%s %s", DataHelper.floatString(value, 3), unit);
    }
}
