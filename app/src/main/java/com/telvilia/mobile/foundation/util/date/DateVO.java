package com.telvilia.mobile.foundation.util.date;

/**
 * <p>
 * date value object
 * </p>
 */
public class DateVO {

    /**
     * 기준 시간으로부터 지난 일수
     */
    private int days;

    /**
     * 하루를 offset 0부터 시작하는 시간으로.. 0시부터 23시 까지 (24개의 값을 가진다.)
     */
    private int hours;

    /**
     * 한시간을 offset 0부터 시작하는 분으로.. 0분부터 59분 (60개의 값을 가진다.)
     */
    private int minutes;

    /**
     * 한분을 offset 0부터 시작하는 초로.. 0초부터 59초 까지 (60개의 값을 가진다.)
     */
    private int seconds;

    /**
     * 기준 시간으로 부터 총 지난 시간(초)
     */
    private long timestamp;

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    /**
     * Minutes and seconds are ignored. Example: days 1 and hours 2 give 26.
     */
    public int getTotalHours() {
        return getHours() + ( days * DateUtil.HOURS_OF_DAY );
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

}
