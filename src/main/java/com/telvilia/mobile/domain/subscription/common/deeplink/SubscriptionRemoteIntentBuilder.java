/*
 * Builds intents that open the screen behind the SUBSCRIPTION deep link. newIntentBuilder is the
 * only entry point and gives an IntentBuilder holding that link's URL. Callers chain setters and
 * flags on the builder. putExtras then writes each field into the intent under the EXTRA_ keys and
 * adds a ContributionIntentProvider built with false.
 */
package com.telvilia.mobile.domain.subscription.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

import java.io.Serializable;
import java.util.List;

/**
 * 다이렉트 링크관련 클래스
 *
 */

public class SubscriptionRemoteIntentBuilder {

    /**
     * Names under which putExtras stores the builder's fields; code reading the intent has to use
     * the same strings.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CATEGORY_ID = "cate_id";
    public static final String EXTRA_CATEGORY_VO = "cate_vo";
    public static final String EXTRA_TOP_DEAL_SRL = "top_deal_srl";
    public static final String EXTRA_TOP_PRODUCT_ID = "top_product_id";
    public static final String EXTRA_CATEGORY_SECTION_INDEX = "cate_section_index";
    public static final String EXTRA_SECTION_LIST = "section_list";
    public static final String EXTRA_CACHE_ID = "cache_id";
    public static final String EXTRA_FILTERS = "filters";

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder(SubscriptionIntentLinkInfo.SUBSCRIPTION.getLinkUrl());
    }

    /**
     * Private so the class is used only through its static members.
     */
    private SubscriptionRemoteIntentBuilder() {
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String id;
        private String categoryId;
        private CategoryVO categoryVo;
        private String topDealSrl;
        /**
         * A primitive int, so when setSectionIndex is not called the extra is written as 0.
         */
        private int sectionIndex;
        private List<SectionVO> sectionList;
        private String cacheId;
        private String topProductId;
        private String filters;

        /**
         * Package-private, so outside this package a builder comes only from newIntentBuilder.
         */
        IntentBuilder(String actionUrl) {
            super(actionUrl);
        }

        @Override
        protected void putExtras(Intent intent) {
            // Registers the provider each time putExtras runs, before the extras are written.
            addIntentProvider(new ContributionIntentProvider(false));

            // Unset String fields are written as null values, so their keys are still present in
            // the intent.
            intent.putExtra(EXTRA_ID, id);
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
            intent.putExtra(EXTRA_CATEGORY_VO, categoryVo);
            intent.putExtra(EXTRA_TOP_DEAL_SRL, topDealSrl);
            intent.putExtra(EXTRA_CATEGORY_SECTION_INDEX, sectionIndex);
            // The cast selects putExtra's Serializable overload; a list whose class is not
            // Serializable throws ClassCastException here.
            intent.putExtra(EXTRA_SECTION_LIST, (Serializable)sectionList);
            intent.putExtra(EXTRA_CACHE_ID, cacheId);
            intent.putExtra(EXTRA_TOP_PRODUCT_ID, topProductId);
            intent.putExtra(EXTRA_FILTERS, filters);
        }

        /**
         * Chainable shortcut for adding FLAG_ACTIVITY_CLEAR_TOP.
         */
        public IntentBuilder clearTop() {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return this;
        }

        public IntentBuilder setCategoryVo(CategoryVO categoryVo) {
            this.categoryVo = categoryVo;
            return this;
        }

        public IntentBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public IntentBuilder setTopDealSrl(String topDealSrl) {
            this.topDealSrl = topDealSrl;
            return this;
        }

        public IntentBuilder setSectionIndex(int sectionIndex) {
            this.sectionIndex = sectionIndex;
            return this;
        }

        public IntentBuilder setFilters(String filters) {
            this.filters = filters;
            return this;
        }
    }
}
