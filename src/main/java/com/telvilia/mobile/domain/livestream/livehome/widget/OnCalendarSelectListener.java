/*
 * Callback for a calendar pick, carrying the chosen item's position and date string.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import org.jetbrains.annotations.NotNull;

interface OnCalendarSelectListener {

    void onCalendarSelected(int position, @NotNull String date);
}
