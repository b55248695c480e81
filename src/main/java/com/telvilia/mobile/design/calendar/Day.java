/*
 * Holds one week slot's day number; EMPTY is zero.
 */
package com.telvilia.mobile.design.calendar;

public class Day {
    public static final int EMPTY = 0;
    public final int index;

    public Day(int index) {
        this.index = index;
    }
}
