/*
 * Immutable view state for showing cart limit content: a styled message, main and extra item
 * lists, a text attribute and logging data, all set once in the constructor.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.viewstate;

import android.text.SpannableString;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.arch.ViewState;

import java.util.List;

public final class ShowLimitContentViewState implements ViewState {
    private final SpannableString message;
    /**
     * Raw lists, so their element type is not checked here and readers must cast the elements.
     */
    private final List items;
    private final TextAttributeVO textAttribute;
    private final List extraItems;
    private final LoggingVO logging;

    /**
     * Stores the given references as is; the lists are not copied, so the caller's later changes
     * show through the getters.
     */
    public ShowLimitContentViewState(SpannableString message, List items, TextAttributeVO textAttribute, List extraItems, LoggingVO logging) {
        this.message = message;
        this.items = items;
        this.textAttribute = textAttribute;
        this.extraItems = extraItems;
        this.logging = logging;
    }

    public final LoggingVO getLogging() {
        return logging;
    }

    public final List getExtraItems() {
        return extraItems;
    }

    public final TextAttributeVO getTextAttribute() {
        return textAttribute;
    }

    public final List getItems() {
        return items;
    }
}
