/*
 * Stand-in for whiteelephant MonthAndYearPicker's MonthPickerDialog (not served here): an
 * AlertDialog with two NumberPickers, month (0 = January .. 11) and year (minYear..maxYear).
 * OK calls OnDateSetListener.onDateSet(month, year) with the picked values; Cancel closes it.
 * Built with MonthPickerDialog.Builder(context, listener, year, month) and its setters.
 */
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    private MonthPickerDialog(Context context, final OnDateSetListener listener, Builder builder) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        String[] months = new String[12];
        String[] shortMonths = new DateFormatSymbols().getShortMonths();
        System.arraycopy(shortMonths, 0, months, 0, 12);
        monthPicker.setDisplayedValues(months);
        monthPicker.setValue(builder.activatedMonth);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setValue(builder.activatedYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        lp.setMargins(margin, 0, margin, 0);
        layout.addView(monthPicker, lp);
        layout.addView(yearPicker, lp);
        setView(layout);
        if (builder.title != null) {
            setTitle(builder.title);
        }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                monthPicker.clearFocus();
                yearPicker.clearFocus();
                if (listener != null) {
                    listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedMonth;
        private int activatedYear;
        private int minYear = 1900;
        private int maxYear;
        private String title;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            if (month < Calendar.JANUARY || month > Calendar.DECEMBER) {
                throw new IllegalArgumentException("Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)");
            }
            this.context = context;
            this.listener = listener;
            this.activatedMonth = month;
            this.activatedYear = year;
            this.maxYear = Math.max(year, Calendar.getInstance().get(Calendar.YEAR));
        }

        public Builder setActivatedMonth(int activatedMonth) {
            if (activatedMonth < Calendar.JANUARY || activatedMonth > Calendar.DECEMBER) {
                throw new IllegalArgumentException("Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)");
            }
            this.activatedMonth = activatedMonth;
            return this;
        }

        public Builder setActivatedYear(int activatedYear) {
            this.activatedYear = activatedYear;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MonthPickerDialog build() {
            if (minYear > maxYear) {
                throw new IllegalArgumentException("Minimum year should be less then Maximum year");
            }
            if (activatedYear < minYear || activatedYear > maxYear) {
                throw new IllegalArgumentException("Activated year should be in the range of minimum year and maximum year");
            }
            return new MonthPickerDialog(context, listener, this);
        }
    }
}
