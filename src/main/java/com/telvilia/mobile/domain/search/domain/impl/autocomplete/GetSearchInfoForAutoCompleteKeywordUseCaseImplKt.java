/*
 * Copies the optional sub-channel and sub-source type carried by an autocomplete-attribute keyword
 * onto a search builder, leaving the builder untouched for any other keyword; applySearchInfo is
 * the public entry and only delegates to the private helper.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;
import com.telvilia.mobile.domain.search.dto.Search;

public final class GetSearchInfoForAutoCompleteKeywordUseCaseImplKt {
    public static final void applySearchInfo(Search.Builder builder, Keyword keyword) {
        // 검색에 사용된 keyword 가 자동완성 속성도입 관련 keyword 라면 오버라이드 해준다.
        applyAutoCompleteAttributes(builder, keyword);
    }

    private static final void applyAutoCompleteAttributes(Search.Builder builder, Keyword keyword) {
        AutoCompleteAttributeKeywordVO autoCompleteAttributeKeywordVO;
        AutoCompleteAttributeKeywordVO attributeKeywordVO = null;
        // instanceof is also false for null, so a null keyword or a plain keyword skips both
        // overrides.
        if (keyword instanceof AutoCompleteAttributeKeywordVO) {
            autoCompleteAttributeKeywordVO = (AutoCompleteAttributeKeywordVO) keyword;
        } else {
            autoCompleteAttributeKeywordVO = null;
        }
        String nonNullValue;
        String attributeValue;
        if (autoCompleteAttributeKeywordVO != null) {
            attributeValue = autoCompleteAttributeKeywordVO.getSubChannel();
            // A null attribute is not written, so the builder keeps whatever sub-channel it
            // already held; only a non-null value overrides it.
            if (attributeValue != null) {
                nonNullValue = attributeValue;
                builder.setSubChannel(nonNullValue);
            }
        }

        if (keyword instanceof AutoCompleteAttributeKeywordVO) {
            attributeKeywordVO = (AutoCompleteAttributeKeywordVO)keyword;
        }

        if (attributeKeywordVO != null) {
            // The same rule is checked separately for the sub-source type, so a keyword that
            // carries only a sub-channel changes just that one field.
            attributeValue = attributeKeywordVO.getSubSourceType();
            if (attributeValue != null) {
                nonNullValue = attributeValue;
                builder.setSubSourceType(nonNullValue);
            }
        }

    }
}
