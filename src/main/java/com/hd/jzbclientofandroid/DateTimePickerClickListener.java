/*
 * On click, builds a date picker, or a date-and-time picker when withTime is set, for
 * PersonModifyActivity. The picker is seeded from the birthday text and shown in a dialog. The
 * picker is kept on the activity as datePicker. BirthdayConfirmListener receives this listener,
 * and through it the activity, for the confirm button.
 */
package com.hd.jzbclientofandroid;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.hd.jzbclientofandroid.time.DateTimePicker;
import com.hd.jzbclientofandroid.time.DateTimePickerBuilder;

import java.text.ParseException;
import java.util.Calendar;

class DateTimePickerClickListener implements View.OnClickListener {

	final PersonModifyActivity activity;

	DateTimePickerClickListener(final PersonModifyActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		View pickerView = LayoutInflater.from(this.activity).inflate(
				R.layout.timepicker, null);
		
		// 初始化控件
		DateTimePickerBuilder pickerBuilder = new DateTimePickerBuilder(
				this.activity);
		this.activity.datePicker = new DateTimePicker(pickerView,
				this.activity.withTime);
		// The picker gets the screen height measured by the builder.
		this.activity.datePicker.screenHeight = (pickerBuilder.getScreenHeight());

		String birthdayStr = this.activity.birthdayText.getText()
				.toString();
		// The date starts as the current date and time. It is replaced only when the birthday text
		// is a valid yyyy-MM-dd date.
		Calendar date = Calendar.getInstance();

		boolean matched = com.hd.jzbclientofandroid.time.DateTimeUtils
				.isDate(birthdayStr, "yyyy-MM-dd");
		if (matched) {
			try {
				// A ParseException is only printed, so the date stays at the current date and
				// time.
				date.setTime(this.activity.dateFormat.parse(birthdayStr));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		int year = date.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so the fifth month arrives as 4. It is passed to the
		// picker unchanged.
		int month = date.get(Calendar.MONTH);
		int day = date.get(Calendar.DAY_OF_MONTH);
		// The hour and minute are read in every case but are used only on the withTime path.
		int hour = date.get(Calendar.HOUR_OF_DAY);
		int minute = date.get(Calendar.MINUTE);
		// The same withTime flag was given to the picker constructor. It chooses between
		// date-and-time and date-only setup.
		if (this.activity.withTime) {
			// 日期和时间
			this.activity.datePicker.initDateTimePicker(year, month, day, hour, minute);
		} else {
			// 仅日期
			this.activity.datePicker.initDatePicker(year, month, day);
		}

		new AlertDialog.Builder(this.activity).setTitle("选择时间")
				.setView(pickerView)
				.setPositiveButton("确定",
						new BirthdayConfirmListener(this))
				.setNegativeButton("取消",
						new DateTimePickerCancelListener(this))
				.show();
	}
}
