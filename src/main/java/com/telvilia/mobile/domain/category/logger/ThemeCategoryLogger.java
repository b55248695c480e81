/*
 * Contract for the theme-category screen: one page-view track code and a click event keyed by
 * category name.
 */
package com.telvilia.mobile.domain.category.logger;

public interface ThemeCategoryLogger {

    void sendTrackCode();

    void loggingClickEvent(String categoryName);
}
