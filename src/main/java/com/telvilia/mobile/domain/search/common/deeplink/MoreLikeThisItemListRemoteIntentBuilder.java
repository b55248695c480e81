/*
 * Holds the two intent extra keys for the more-like-this item list, together with an intent
 * builder that writes the original item and its view type under those keys. The same key strings
 * are read back by MoreLikeThisItemListActivity.readIntent.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

import java.io.Serializable;

public class MoreLikeThisItemListRemoteIntentBuilder {

    public static final String MORE_LIKE_ORIGINAL_ITEM = "MORE_LIKE_ORIGINAL_ITEM";
    public static final String MORE_LIKE_ITEM_VIEW_TYPE = "MORE_LIKE_ITEM_VIEW_TYPE";

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private SubViewType viewType;
        private ListItemEntity originalItem;

        protected IntentBuilder() {
            super(null);
        }

        @Override
        protected void addExtras(Intent intent) {
            // The cast throws ClassCastException if the item does not implement Serializable. A
            // null item passes through as null.
            intent.putExtra(MORE_LIKE_ORIGINAL_ITEM, (Serializable) originalItem);
            intent.putExtra(MORE_LIKE_ITEM_VIEW_TYPE, viewType);
        }
    }

}
