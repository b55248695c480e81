/*
 * Maps a view type and an inner view type to a builder that turns a LumberJackLogData's extras map
 * into a search SchemaModel. Each constant overrides buildModel to read its own keys from the
 * extras and fill one schema builder. findLogKeyByValue uses a static map whose keys are the view
 * type's value followed by the inner view type string; the map is filled once when the enum class
 * initializes.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.search.monitoring.schema.KeywordRemoveClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutocompleteClickForCategory;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutocompleteImpForCategory;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public enum SearchLogKey implements SchemaModelBuilder {
    AUTO_COMPLETE_CATEGORY_LINK_CLICK(CommonViewType.NONE, TrackingActionHolder.InnerViewType.ITEM.name()) {
        @Override
        @Nullable
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            Map map = logData.getExtras();
            // Every value is cast to String, so an extra that is not a string throws
            // ClassCastException. The rank goes through Long.valueOf, so a missing or non-numeric
            // rank throws NumberFormatException instead of leaving the rank unset.
            SchemaModel model = SrpAutocompleteClickForCategory.builder().setRequestId((String)map.get("requestId")).setCategoryName((String)map.get("categoryName")).setCategoryId((String)map.get("categoryId")).setRank(Long.valueOf((String)map.get("rank"))).setPrefix((String)map.get("prefix")).setTarget((String)map.get("target")).setUrl((String)map.get("url")).build();
            return model;
        }
    },
    AUTO_COMPLETE_CATEGORY_LINK_IMPRESSION(CommonViewType.NONE, TrackingActionHolder.InnerViewType.ITEM.name()) {
        @Override
        @Nullable
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            Map map = logData.getExtras();
            SchemaModel model = SrpAutocompleteImpForCategory.builder().setKeywords((String)map.get("KEYWORDS")).setPrefix((String)map.get("prefix")).setRequestId((String)map.get("requestId")).setTarget((String)map.get("target")).build();
            return model;
        }
    },
    KEYWORD_REMOVE_CLICK(CommonViewType.NONE, TrackingActionHolder.InnerViewType.ITEM.name()) {
        @Override
        @Nullable
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            Map map = logData.getExtras();
            SchemaModel model = KeywordRemoveClick.newBuilder().setKeywordType((String)map.get("keywordType")).setSearchId((String)map.get("searchId")).setKeyword((String)map.get("keyword")).build();
            return model;
        }
    };

    @NonNull
    private CommonViewType viewType;
    @NonNull
    private String innerViewType;
    @NonNull
    private static Map<String, SearchLogKey> lookupWithValue = new HashMap<>();

    @Nullable
    public static SchemaModelBuilder findLogKeyByValue(@NonNull CommonViewType viewType, @Nullable String innerViewType) {
        // A null innerViewType is appended as the text "null", so it only matches a key built from
        // that same text; a pair with no entry returns null.
        SchemaModelBuilder logKey = lookupWithValue.get((new StringBuilder()).append(viewType.value()).append(innerViewType).toString());
        return logKey;
    }

    private SearchLogKey(final CommonViewType viewType, final String innerViewType) {
        this.viewType = viewType;
        this.innerViewType = innerViewType;
    }

    @Override
    @Nullable
    public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
        // Default that yields no model; each of the three constants replaces it with its own body.
        return null;
    }

    static {
        // Runs after the constants and the map exist, because enum constants are created first in
        // textual order. All three constants share NONE and the ITEM name, so they build the same
        // key; each put replaces the previous one, which leaves KEYWORD_REMOVE_CLICK as the value
        // for that key.
        for (SearchLogKey it : values()) {
            lookupWithValue.put((new StringBuilder()).append(it.viewType.value()).append(it.innerViewType).toString(), it);
        }
    }
}
