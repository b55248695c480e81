/*
 * Lists the countdown display stages. Each stage pairs a color resource with two optional string
 * resources, a format and a short format. Every stage except BEFORE_OPENING passes the same
 * resource for both, so getFormat and getShortFormat return the same text. Callers must check for
 * null before they resolve either format.
 */
package com.telvilia.mobile.commonui.widget;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DefaultCountDownTimerStatusStyle {
    /**
     * Both formats are null here, so a caller that reads either getter gets null and has no string
     * to resolve for this stage.
     */
    BEFORE_OPENING(R.color.rds_bluegray_700, null, null),
    DAY(R.color.rds_bluegray_900, R.string.flexbox_countdown_day_format, R.string.flexbox_countdown_day_format),
    HOUR(R.color.rds_bluegray_900, R.string.flexbox_countdown_hour_format, R.string.flexbox_countdown_hour_format),
    MINUTE(R.color.rds_red_600, R.string.flexbox_countdown_minute_format, R.string.flexbox_countdown_minute_format),
    SECOND(R.color.rds_red_700, R.string.flexbox_countdown_second_format, R.string.flexbox_countdown_second_format),
    /**
     * Both format slots hold the expired-message resource, so this stage shows a fixed text rather
     * than a formatted time.
     */
    EXPIRED(R.color.rds_bluegray_700, R.string.product_unit_countdown_expired, R.string.product_unit_countdown_expired);

    private static final EnumEntries<DefaultCountDownTimerStatusStyle> entries = EnumEntriesKt.enumEntries(values());

    private final int textColor;

    @Nullable
    private final Integer format;

    @Nullable
    private final Integer shortFormat;

    /**
     * textColor is a required color id, while the boxed Integer formats allow null for stages that
     * show no text.
     */
    DefaultCountDownTimerStatusStyle(@ColorRes int textColor, @StringRes Integer format, @StringRes Integer shortFormat) {
        this.textColor = textColor;
        this.format = format;
        this.shortFormat = shortFormat;
    }

    @Nullable
    public final Integer getFormat() {
        return this.format;
    }

    @Nullable
    public final Integer getShortFormat() {
        return this.shortFormat;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    @NotNull
    public static EnumEntries<DefaultCountDownTimerStatusStyle> getEntries() {
        return entries;
    }
}
