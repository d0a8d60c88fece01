/*
 * Strict date-format check: a non-lenient SimpleDateFormat must parse the text, and the parse must
 * consume every character, so trailing text fails.
 */
package com.hd.jzbclientofandroid.time;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class DateTimeUtils {

	/** 整个字符串是否符合日期格式 pattern */
	public static boolean isDate(String text, String pattern) {
		if (text == null) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		return format.parse(text, pos) != null && pos.getIndex() == text.length();
	}
}
