/*
 * Tests whether a collection of text attributes holds any non-empty text.
 */
package com.telvilia.mobile.commonui.rds;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.Collection;

public final class VOUtil {
    /**
     * Returns true for null or empty input, and also when every element is null or has null or
     * empty text. The first element with non-empty text returns false at once, so [null, "",
     * "Sale"] returns false at the third element.
     */
    public static final boolean isTextEmpty(Collection collection) {
        if (collection != null && !collection.isEmpty()) {
            for (TextAttributeVO textAttributeVO : (Collection<TextAttributeVO>) collection) {
                CharSequence text = textAttributeVO != null ? textAttributeVO.getText() : null;
                if (!(text == null || text.length() == 0)) {
                    return false;
                }
            }
        }
        return true;
    }
}
