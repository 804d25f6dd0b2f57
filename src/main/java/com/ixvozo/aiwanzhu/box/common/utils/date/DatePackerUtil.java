/*
 * Builds the text entries for the date and time wheels, padding numbers to two digits and
 * appending the unit.
 */
package com.ixvozo.aiwanzhu.box.common.utils.date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器的数据：年 "1990年"、月 "01月"、日 "01日"、时 "00"、分 "00"/"30"
 */
public class DatePackerUtil {

    /**
     * First birth year offered. The year list runs from here through the current year inclusive.
     */
    private static final int START_YEAR = 1940;

    /**
     * 1940 年到今年
     */
    public static List<String> getBirthYearList() {
        List<String> list = new ArrayList<>();
        int current = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = START_YEAR; i <= current; i++) {
            list.add(i + "年");
        }
        return list;
    }

    public static List<String> getBirthMonthList() {
        return numberList(1, 12, "月");
    }

    public static List<String> getBirthDay31List() {
        return numberList(1, 31, "日");
    }

    public static List<String> getBirthDay30List() {
        return numberList(1, 30, "日");
    }

    public static List<String> getBirthDay29List() {
        return numberList(1, 29, "日");
    }

    public static List<String> getBirthDay28List() {
        return numberList(1, 28, "日");
    }

    public static List<String> getHour() {
        // Hours run from 00 to 23 with no unit.
        return numberList(0, 23, "");
    }

    /**
     * 半小时刻度
     */
    public static List<String> gethalfMinute() {
        List<String> list = new ArrayList<>();
        list.add("00");
        list.add("30");
        return list;
    }

    /**
     * 是否闰年
     */
    public static boolean isRunYear(String year) {
        // Expects digits only, so callers strip 年 first; any other text throws
        // NumberFormatException. A year divisible by 100 is a leap year only if it is also
        // divisible by 400.
        int y = Integer.parseInt(year);
        return (y % 4 == 0 && y % 100 != 0) || y % 400 == 0;
    }

    private static List<String> numberList(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Single digits get a leading zero: 5 with the unit 月 gives 05月.
            list.add((i < 10 ? "0" + i : "" + i) + unit);
        }
        return list;
    }
}
