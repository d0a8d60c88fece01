/*
 * Wraps the date and time pickers found under a given root view. The time picker is set to 24-hour
 * mode and hidden unless hasTime, and getValue formats the chosen value as text.
 */
package com.hd.jzbclientofandroid.time;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.hd.jzbclientofandroid.R;

import java.util.Locale;

/**
 * Wraps the DatePicker and TimePicker of the timepicker layout; the time part shows only when hasTime.
 */
@SuppressWarnings("deprecation")
public class DateTimePicker {

	public int screenHeight;

	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private final boolean hasTime;

	public DateTimePicker(View root, boolean hasTime) {
		this.hasTime = hasTime;
		datePicker = (DatePicker) root.findViewById(R.id.tp_date);
		timePicker = (TimePicker) root.findViewById(R.id.tp_time);
		timePicker.setIs24HourView(true);
		timePicker.setVisibility(hasTime ? View.VISIBLE : View.GONE);
	}

	/** month 从0开始 */
	public void initDatePicker(int year, int month, int day) {
		datePicker.updateDate(year, month, day);
	}

	public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
		initDatePicker(year, month, day);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
	}

	/** yyyy-MM-dd, 带时间时 yyyy-MM-dd HH:mm */
	public String getValue() {
		// getMonth is 0-based, so 1 is added to give 01 to 12. %02d pads single digits, and
		// Locale.US keeps the digits ASCII.
		String date = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
				datePicker.getMonth() + 1, datePicker.getDayOfMonth());
		if (!hasTime) {
			return date;
		}
		// Hours come from the 24-hour picker and are padded; for example, hour 9 and minute 5 give
		// " 09:05".
		return date + String.format(Locale.US, " %02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
	}
}
