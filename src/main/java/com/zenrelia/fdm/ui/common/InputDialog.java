/*
 * Shows a full-width dialog with one text field, configured through public fields set before it is
 * shown: title, hint, unit, default text, input-style bits, decimal scale, length limits and a
 * numeric range. onCreateView turns the style bits into an Android input type, applies the length
 * filter and default text, and installs an OK handler. That handler checks in order that the text
 * is not blank, has at least minLen characters and lies within minValue..maxValue. The first
 * failure is shown in the tips line and the dialog stays open; only text that passes reaches the
 * confirm listener before the dialog closes.
 */
package com.zenrelia.fdm.ui.common;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.DialogInputBinding;

import java.math.BigDecimal;

public class InputDialog extends DialogFragment {
    /**
     * Style flags are single bits combined with |. Among the numeric bits, later checks overwrite
     * earlier ones, so NUMBER|FLOAT_UNSIGNED gives an unsigned decimal field.
     */
    public static final int STYLE_MULTI_LINE = 1;
    public static final int STYLE_PASSWORD = 2;
    public static final int STYLE_NUMBER = 1<<2;
    public static final int STYLE_NUMBER_UNSIGNED = 1<<3;
    public static final int STYLE_FLOAT = 1<<4;
    public static final int STYLE_FLOAT_UNSIGNED = 1<<5;

    public String title;
    public String hint;
    public String unit;
    public String tips;
    public String defaultValue;
    /**
     * Zero selects a plain single-line text field.
     */
    public Integer inputStyle = 0;
    /**
     * A value above zero attaches a DecimalInputTextWatcher with this scale; zero adds none.
     */
    public Integer scale = 0;
    public Integer minLen;
    /**
     * Defaults to 64 characters; null skips setFilters, so the field keeps whatever filters the
     * layout gave it.
     */
    public Integer maxLen = 64;
    /**
     * The range check runs only when both bounds are set; one bound alone is ignored.
     */
    public BigDecimal maxValue;
    public BigDecimal minValue;
    private OnConfirmListener confirmListener;
    private DialogInputBinding binding;

    public interface OnConfirmListener {
        void onConfirm(String value);
    }

    /**
     * Nothing is written to the fragment arguments, so an instance rebuilt through this
     * constructor has default field values and no listener.
     */
    public InputDialog() {
    }

    public InputDialog(String title, OnConfirmListener listener) {
        this.title = title;
        this.confirmListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Applies the full-width, content-height size to the window each time the dialog starts.
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogInputBinding.inflate(inflater, container, false);

        // Only outside touches are blocked; the back key can still cancel because setCancelable is
        // not called here.
        getDialog().setCanceledOnTouchOutside(false);

        binding.tvTitle.setText(title);
        binding.etValue.setHint(hint);
        binding.tvTips.setText(tips);

        int inputType = InputType.TYPE_CLASS_TEXT;  //一般类型
        if((inputStyle & STYLE_NUMBER)!=0) {
            //数字、带正负号、不带小数点
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        if((inputStyle & STYLE_NUMBER_UNSIGNED)!=0) {
            inputType = InputType.TYPE_CLASS_NUMBER;
        }
        if((inputStyle & STYLE_FLOAT)!=0) {
            //数字、带正负号、带小数点
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        if((inputStyle & STYLE_FLOAT_UNSIGNED)!=0) {
            //数字、不带正负号、带小数点
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        // The password variation is ORed onto whichever input class was chosen above.
        if((inputStyle&STYLE_PASSWORD)!=0)
            inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;

        if((inputStyle&STYLE_MULTI_LINE)!=0) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            // Multi-line mode shows three to five lines.
            binding.etValue.setMaxLines(5);
            binding.etValue.setMinLines(3);
        }
        binding.etValue.setInputType(inputType);
        if(scale>0)
            binding.etValue.addTextChangedListener(new DecimalInputTextWatcher(binding.etValue,15,scale));

        if(maxLen !=null) {
            // Replaces the field's existing filters with a single length limit.
            binding.etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
        if(defaultValue!=null) {
            binding.etValue.setText(defaultValue);
            // Puts the cursor after the default text so typing appends to it.
            binding.etValue.setSelection(binding.etValue.getText().length());
        }
        if(unit!=null) {
            binding.tvUnit.setText(unit);
        }
        else
            binding.tvUnit.setText("");
        // The tips line starts hidden and is shown only when OK finds a validation message.
        binding.tvTips.setVisibility(View.GONE);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty. The value sent to the
                // listener is still the untrimmed text.
                if(binding.etValue.getText().toString().trim().isEmpty()) {
                    binding.tvTips.setText(getString(R.string.prompt_must_enter));
                    binding.tvTips.setVisibility(View.VISIBLE);
                    return;
                }
                // Length counts the untrimmed text, spaces included.
                if(minLen !=null && binding.etValue.length()< minLen) {
                    binding.tvTips.setText(String.format(getString(R.string.prompt_minlen), minLen));
                    binding.tvTips.setVisibility(View.VISIBLE);
                    return;
                }
                if(maxValue !=null && minValue !=null) {
                    try {
                        // Compares with compareTo, which ignores scale. With range 0..100,
                        // "100.00" passes and "150" fails. Text BigDecimal cannot parse, such as
                        // "-" or ".", is caught below and gets the same range message.
                        BigDecimal value = new BigDecimal(binding.etValue.getText().toString());
                        if (value.compareTo(new BigDecimal(maxValue.toString())) > 0 ||
                                value.compareTo(new BigDecimal(minValue.toString())) < 0) {
                            binding.tvTips.setText(String.format(getString(R.string.prompt_value_range),
                                    minValue, maxValue));
                            binding.tvTips.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    catch (Exception e) {
                        Logger.e(e.getMessage());
                        binding.tvTips.setText(String.format(getString(R.string.prompt_value_range),
                                minValue, maxValue));
                        binding.tvTips.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                if (confirmListener != null) {
                    // The listener gets the raw field text only after every check has passed.
                    confirmListener.onConfirm(binding.etValue.getText().toString());
                }
                dismiss();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

}
