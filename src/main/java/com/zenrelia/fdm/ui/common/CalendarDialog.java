/*
 * Dialog showing a calendar opened on a given date, or on today when none is given. Picking a day
 * stores it as a LocalDate, hands it to the listener if one is set and closes the dialog. The
 * window is stretched to full width once the dialog starts.
 */
package com.zenrelia.fdm.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenrelia.fdm.databinding.DialogCalendarBinding;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日历控件弹框
 */
public class CalendarDialog extends DialogFragment {
    private DialogCalendarBinding binding;
    private OnDateChangeListener onDateChangeListener;
    /**
     * A null value means the calendar opens on today.
     */
    private LocalDate selected;

    /**
     * Used when the framework recreates the dialog; then selected and the listener are null, so
     * the calendar shows today and picks reach no one unless setOnEnteredListener is called.
     */
    public CalendarDialog() {
    }

    public CalendarDialog(LocalDate selected, OnDateChangeListener onDateChangeListener) {
        this.selected = selected;
        this.onDateChangeListener = onDateChangeListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Set in onStart because the dialog's window exists by then; full width, height fitted to
        // the calendar.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setLayout(params.width, params.height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCalendarBinding.inflate(inflater, container, false);

        Date date;
        if (selected == null) {
            // CalendarView.setDate takes epoch milliseconds, so the date is converted at midnight
            // in the device's time zone.
            date = Date.from(LocalDate.now().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
        } else {
            date = Date.from(selected.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
        }
        binding.cvDate.setDate(date.getTime());
        binding.cvDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // 设置回调参数
                selected = LocalDate.of(year, month + 1, dayOfMonth);
                // CalendarView reports months from 0, hence month + 1 above: March comes as 2 and
                // becomes 3. The listener may be null, and the dialog still closes.
                if (onDateChangeListener != null) {
                    onDateChangeListener.onSelectedDayChange(selected);
                }

                // 关闭日历弹框
                dismiss();
            }
        });
        return binding.getRoot();
    }

    /**
     * Sets or replaces the listener after construction, which is the only way to attach one after
     * recreation.
     */
    public void setOnEnteredListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    public interface OnDateChangeListener {
        void onSelectedDayChange(LocalDate date);
    }
}
