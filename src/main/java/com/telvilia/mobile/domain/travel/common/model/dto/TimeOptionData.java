/*
 * Builds a value/text pair only through the static create methods, since the constructor is
 * private; setters return the instance for chaining, and create(data) copies both strings into a
 * new instance. Both fields start as empty strings and become null only if a setter is passed
 * null.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

public class TimeOptionData extends Data {
    private String value = "";
    private String text = "";

    private TimeOptionData() {
    }

    public static TimeOptionData create() {
        return new TimeOptionData();
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public TimeOptionData setText(String text) {
        this.text = text;
        return this;
    }

    public TimeOptionData setValue(String value) {
        this.value = value;
        return this;
    }

    public static TimeOptionData create(TimeOptionData data) {
        return create().setValue(data.getValue()).setText(data.getText());
    }
}
