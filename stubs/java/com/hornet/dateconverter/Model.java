/*
 * Stand-in for the Nepali date converter's Model (the library is not served here): a year, a
 * month and a day of month. DateConverter's results carry a 0-based month (0 = Baisakh or
 * January) and a 1-based day.
 */
package com.hornet.dateconverter;

public class Model {
    private final int year;
    private final int month;
    private final int day;

    public Model(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
