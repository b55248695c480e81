/*
 * Builds the intent that opens the category-home screen through its link URI. The intent carries a
 * category id, an optional category object and an optional "today top" index as extras. Callers
 * get a builder from newBuilder and chain setters, which only record values. addExtras later
 * copies those values into the intent and registers a contribution provider set to false.
 */
package com.telvilia.mobile.domain.plp.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class CategoryHomeRemoteIntentBuilder
{
    private CategoryHomeRemoteIntentBuilder()
    {

    }

    public static IntentBuilder newBuilder()
    {
        return new IntentBuilder(PlpIntentLinkInfo.CATEGORY_HOME.getUri());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder>
    {
        private String categoryId;
        private CategoryVO category;
        private int todayTopIndex;
        /**
         * Marks whether setTodayTopIndex was called. Without it, an index of 0 could not be told
         * apart from an index that was never set, because the int defaults to 0.
         */
        private boolean hasTodayTopIndex;

        IntentBuilder(String uriStr)
        {
            super(uriStr);

            hasTodayTopIndex = false;
        }

        @Override
        protected void addExtras(Intent intent)
        {
            // Registered with false each time extras are added, so this screen never turns the
            // contribution option on.
            addIntentProvider(new ContributionIntentProvider(false));
            // Always written, so an unset id arrives as a null extra. The category and the index
            // below are written only when present.
            intent.putExtra("category_id", categoryId);
            if(null != category)
            {
                intent.putExtra("category", category);
            }

            if(hasTodayTopIndex)
            {
                intent.putExtra("today_top_index", todayTopIndex);
            }
        }

        /**
         * Adds only FLAG_ACTIVITY_SINGLE_TOP; no other flag is set by this method.
         */
        public IntentBuilder asNewTask()
        {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        public IntentBuilder setCategoryId(String categoryId)
        {
            this.categoryId = categoryId;
            return this;
        }

        public IntentBuilder setCategory(CategoryVO category)
        {
            this.category = category;
            return this;
        }

        public IntentBuilder setTodayTopIndex(int todayTopIndex)
        {
            this.todayTopIndex = todayTopIndex;
            // Setting any value, including 0, makes addExtras write the index.
            this.hasTodayTopIndex = true;
            return this;
        }
    }
}
