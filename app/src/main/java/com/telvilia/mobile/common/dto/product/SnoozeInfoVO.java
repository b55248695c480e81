/*
 * Holds snooze data as four nullable fields: a day count, an enable flag, a key string and a list
 * of rich-text items, each with a plain getter and setter. Nothing is defaulted or checked, so
 * every getter can return null, and the boxed Integer and Boolean must be null-checked before
 * unboxing.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SnoozeInfoVO implements VO {
    @Nullable
    private Integer days;
    @Nullable
    private Boolean enable;
    @Nullable
    private String snoozeKey;
    @Nullable
    private List<? extends RichTextItemVO<?>> textExpression;

    @Nullable
    public final Integer getDays() {
        return this.days;
    }

    @Nullable
    public final Boolean getEnable() {
        return this.enable;
    }

    @Nullable
    public final String getSnoozeKey() {
        return this.snoozeKey;
    }

    /**
     * The cast only widens the declared element type; the getter returns the same list the setter
     * received, not a copy.
     */
    @Nullable
    public final List<RichTextItemVO<?>> getTextExpression() {
        return (List<RichTextItemVO<?>>) this.textExpression;
    }

    public final void setDays(@Nullable final Integer days) {
        this.days = days;
    }

    public final void setEnable(@Nullable final Boolean enable) {
        this.enable = enable;
    }

    public final void setSnoozeKey(@Nullable final String snoozeKey) {
        this.snoozeKey = snoozeKey;
    }

    public final void setTextExpression(@Nullable final List<? extends RichTextItemVO<?>> textExpression) {
        this.textExpression = textExpression;
    }
}
