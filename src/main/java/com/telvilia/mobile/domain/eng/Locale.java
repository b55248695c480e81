/*
 * Enum of supported locales, each holding a language code, with a reverse lookup from code to
 * constant.
 */
package com.telvilia.mobile.domain.eng;

public enum Locale {
    KOREAN          ("ko"),
    ENGLISH         ("en"),
    ;

    private String value;

    Locale(String value) {
        this.value = value;
    }


    public String getValue() {
        return value;
    }

    /**
     * Linear scan over values() with an exact, case-sensitive match: "ko" finds KOREAN, while "KO"
     * or null returns null.
     */
    public static Locale findByValue(String value) {
        for(Locale locale: values()) {
            if (locale.getValue().equals(value)) {
                return locale;
            }
        }

        return null;
    }
}
