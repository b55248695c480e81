/*
 * Captures every argument of one default action list item call so that the same call can be
 * replayed later with only a Composer and an Integer. invoke passes the twelve stored values, in
 * their original order, plus those two arguments to
 * DefaultActionListItemKt.recomposeDefaultActionListItem and returns its result.
 */
package com.telvilia.mobile.paybox.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DefaultActionListItemLambda implements Function2 {
    public final TextInfo $titleText;
    public final String $titleTestTag;
    public final TextInfo $subtitleText;
    public final String $subtitleTestTag;
    public final Modifier $modifier;
    public final float $weight;
    public final long $backgroundColor;
    public final Integer $iconResId;
    public final List $actionItems;
    public final PaddingValues $paddingValues;
    /**
     * All twelve fields are final, so the stored values never change after construction. $$changed
     * and $mask1 are passed through untouched.
     */
    public final int $$changed;
    public final int $mask1;

    public DefaultActionListItemLambda(TextInfo textInfo, String str, TextInfo textInfo2, String str2, Modifier modifier, float f, long j, Integer num, List list, PaddingValues paddingValues, int i, int i2) {
        this.$titleText = textInfo;
        this.$titleTestTag = str;
        this.$subtitleText = textInfo2;
        this.$subtitleTestTag = str2;
        this.$modifier = modifier;
        this.$weight = f;
        this.$backgroundColor = j;
        this.$iconResId = num;
        this.$actionItems = list;
        this.$paddingValues = paddingValues;
        this.$$changed = i;
        this.$mask1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null obj that is not a Composer, or a non-null obj2 that is not an Integer, fails
        // the cast with ClassCastException before the call runs.
        return DefaultActionListItemKt.recomposeDefaultActionListItem(this.$titleText, this.$titleTestTag, this.$subtitleText, this.$subtitleTestTag, this.$modifier, this.$weight, this.$backgroundColor, this.$iconResId, this.$actionItems, this.$paddingValues, this.$$changed, this.$mask1, (Composer) obj, (Integer) obj2);
    }
}
