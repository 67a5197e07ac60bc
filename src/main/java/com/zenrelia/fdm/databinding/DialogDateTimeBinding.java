/*
 * Wraps the dialog_date_time layout in an object with fifteen required views: three Buttons, a
 * CheckBox, two nested LinearLayouts, eight NumberPickers and a TextView. inflate builds the view
 * tree and passes the LinearLayout root to bind. bind looks up each id in alphabetical order and
 * calls the private constructor only after every lookup succeeds. The first id it cannot find is
 * reported by name in a NullPointerException, and the ids after it are not checked.
 */
package com.zenrelia.fdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelia.fdm.R;

/**
 * Holds final references only, so a binding always refers to the single tree passed to bind.
 */
public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_cancel and tv_title share their R.id constants with DialogConfirmBinding. This is
   * harmless, because each bind searches only beneath its own root.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbSystemTime;

  /**
   * llDatetime and llSt are LinearLayouts nested inside the LinearLayout root. A different
   * ViewGroup class under either id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llDatetime;

  @NonNull
  public final LinearLayout llSt;

  /**
   * The eight NumberPicker fields must each be declared as a NumberPicker or a subclass of it. The
   * null checks in bind detect only absent ids, not wrong classes.
   */
  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npSecond;

  @NonNull
  public final NumberPicker npStQuarter;

  @NonNull
  public final NumberPicker npStYear;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the call in bind. Eight consecutive parameters are
   * NumberPickers, so swapping two of them compiles but binds the fields to the wrong pickers.
   */
  private DialogDateTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnClear, @NonNull Button btnOk, @NonNull CheckBox cbSystemTime, @NonNull LinearLayout llDatetime, @NonNull LinearLayout llSt, @NonNull NumberPicker npDay, @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute, @NonNull NumberPicker npMonth, @NonNull NumberPicker npSecond, @NonNull NumberPicker npStQuarter, @NonNull NumberPicker npStYear, @NonNull NumberPicker npYear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnOk = btnOk;
    this.cbSystemTime = cbSystemTime;
    this.llDatetime = llDatetime;
    this.llSt = llSt;
    this.npDay = npDay;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.npMonth = npMonth;
    this.npSecond = npSecond;
    this.npStQuarter = npStQuarter;
    this.npStYear = npStYear;
    this.npYear = npYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the dialog layout's root element produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root rather than the parent,
    // and bind casts the right view.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It keeps that value when a break leaves the block, so the
    // error names the failed lookup.
    int id;
    missingId: {
      // The ids run alphabetically from btn_cancel to tv_title. For example, if np_day and np_year
      // are both missing, the exception names np_day, because it is checked eight lookups earlier.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_system_time;
      CheckBox cbSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemTime == null) {
        break missingId;
      }

      id = R.id.ll_datetime;
      LinearLayout llDatetime = ViewBindings.findChildViewById(rootView, id);
      if (llDatetime == null) {
        break missingId;
      }

      id = R.id.ll_st;
      LinearLayout llSt = ViewBindings.findChildViewById(rootView, id);
      if (llSt == null) {
        break missingId;
      }

      id = R.id.np_day;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_minute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_second;
      NumberPicker npSecond = ViewBindings.findChildViewById(rootView, id);
      if (npSecond == null) {
        break missingId;
      }

      // np_st_quarter and np_st_year come between np_second and np_year, which is why all three
      // np_st and np_year checks come last among the pickers.
      id = R.id.np_st_quarter;
      NumberPicker npStQuarter = ViewBindings.findChildViewById(rootView, id);
      if (npStQuarter == null) {
        break missingId;
      }

      id = R.id.np_st_year;
      NumberPicker npStYear = ViewBindings.findChildViewById(rootView, id);
      if (npStYear == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null. The root is cast to LinearLayout at
      // this point.
      return new DialogDateTimeBinding((LinearLayout) rootView, btnCancel, btnClear, btnOk, cbSystemTime, llDatetime, llSt, npDay, npHour, npMinute, npMonth, npSecond, npStQuarter, npStYear, npYear, tvTitle);
    }
    // Only a break leads here. getResourceName converts the failing id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
