/*
 * Builds the launch intent for the category selection link taken from
 * HomeIntentLinkInfo.CATEGORY_SELECTION. Callers get an IntentBuilder from newIntentBuilder and
 * chain its setters to fill the fields. The base builder's populateIntent hook then copies those
 * fields into intent extras under the public KEY constants and registers a
 * ContributionIntentProvider. The outer class only holds the keys and the factory, and its private
 * constructor blocks instantiation.
 */
package com.telvilia.mobile.domain.home.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

import java.io.Serializable;
import java.util.List;

public class CategorySelectionRemoteIntentBuilder {

    /**
     * These are the extra names written by populateIntent; reading the values back from the intent
     * needs these same strings.
     */
    public static final String KEY_SECTION_LIST = "KEY_SECTION_LIST";
    public static final String KEY_MAX_COUNT = "KEY_MAX_COUNT";
    public static final String KEY_MIN_COUNT = "KEY_MIN_COUNT";
    public static final String KEY_SELECTOR_TYPE = "KEY_SELECTOR_TYPE";

    private CategorySelectionRemoteIntentBuilder() {
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder(HomeIntentLinkInfo.CATEGORY_SELECTION.getIntentLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private List<LinkVO> sectionList;
        /**
         * Fields the caller never sets go out as defaults: 0 for both counts and DRAG_AND_DROP for
         * the selector.
         */
        private int maxCount = 0;
        private int minCount = 0;
        private SelectorType selectorType = SelectorType.DRAG_AND_DROP;
        private boolean ContributionEnabled;

        IntentBuilder(@NonNull final String intentLink) {
            super(intentLink);
        }

        @Override
        protected void populateIntent(@NonNull final Intent intent) {
            // Registers the provider with the current ContributionEnabled value each time
            // population runs, before the extras below are written.
            addIntentProvider(new ContributionIntentProvider(ContributionEnabled));
            // Enums are Serializable, so this call resolves to the Serializable putExtra overload.
            intent.putExtra(KEY_SELECTOR_TYPE, selectorType);
            // List itself is not Serializable, so the cast picks that overload. A list
            // implementation that isn't Serializable throws ClassCastException here, and a null
            // list is stored as a null extra.
            intent.putExtra(KEY_SECTION_LIST, (Serializable)sectionList);
            intent.putExtra(KEY_MAX_COUNT, maxCount);
            intent.putExtra(KEY_MIN_COUNT, minCount);
        }

        /**
         * Keeps the caller's list reference, so changes made to that list before population show
         * up in the extra.
         */
        public IntentBuilder setSectionList(List<LinkVO> sectionList) {
            this.sectionList = sectionList;
            return this;
        }

        public IntentBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public IntentBuilder setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public enum SelectorType {
            DEFAULT,
            DRAG_AND_DROP
        }

        public IntentBuilder setSelectorType(SelectorType selectorType) {
            this.selectorType = selectorType;
            return this;
        }

    }

}
