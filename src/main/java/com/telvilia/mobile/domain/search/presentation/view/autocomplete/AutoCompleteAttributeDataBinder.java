/*
 * A contract for binding an attribute autocomplete keyword row. Callers can set an optional
 * divider view, then bind a keyword at a list position along with two click callbacks.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete;

import android.view.View;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutoCompleteAttributeDataBinder {
    void setDivider(@Nullable View divider);

    /**
     * The item callback receives a recent keyword with its category and an Integer. The shortcut
     * callback receives a String and a Boolean, and both callbacks return Unit.
     */
    void bind(
            @NotNull AutoCompleteAttributeKeywordVO keywordVO,
            int position,
            @NotNull Function2<? super RecentKeywordWithCategoryVO, ? super Integer, Unit> onClickItem,
            @NotNull Function2<? super String, ? super Boolean, Unit> onClickShortcut
    );
}
