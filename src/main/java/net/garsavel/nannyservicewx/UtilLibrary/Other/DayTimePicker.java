/*
 * Opens a date picker preset to today and writes the chosen date into a text view.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DayTimePicker {

    //选择日期,以yyyy-MM-dd写入文本框
    public static void showDatePickerDialog(Context context, int themeResId, final TextView textView) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month starts at 0, so 2 means March and prints as 03. Locale.CHINA
                // keeps the digits ASCII whatever the device locale.
                textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
