/*
 * Stand-in for jzxiang TimePickerDialog (not served by the registry): only the members this app
 * calls.
 */
package com.jzxiang.pickerview.data;

/**
 * Which wheels the dialog shows.
 */
public enum Type {
    /** year, month, day, hour, minute */
    ALL,
    /** year, month */
    YEAR_MONTH
}
