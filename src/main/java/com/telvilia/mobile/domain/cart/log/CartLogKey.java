/*
 * Maps a view type and key pair to a builder that turns LumberJackLogData into a SchemaModel. The
 * static block indexes every constant by its view type value joined with its key.
 * findByViewTypeAndKey joins its arguments the same way and returns null when the map has no
 * entry.
 */
package com.telvilia.mobile.domain.cart.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.cart.schema.CartExperimentClick;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public enum CartLogKey implements SchemaModelBuilder {
    CART_EXPERIMENT_CLICK(CommonViewType.NONE, "") {
        @Override
        @Nullable
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            // Copies the "SOURCE" entry of the log data into the source of a CartExperimentClick
            // event.
            return CartExperimentClick.newBuilder()
                    .source(lumberJackLogData.getValue("SOURCE"))
                    .build();
        }
    };

    @NonNull
    private static Map<String, CartLogKey> lookupMap = new HashMap<>();

    static {
        for (CartLogKey value : CartLogKey.values()) {
            // An enum's static block runs after all its constants are built, so values() is
            // complete here. A second constant with the same joined string would replace the
            // first.
            lookupMap.put(value.viewType.value() + value.key, value);
        }
    }

    @NonNull
    private CommonViewType viewType;

    @NonNull
    private String key;

    @Nullable
    public static SchemaModelBuilder findByViewTypeAndKey(@NonNull CommonViewType commonViewType, @Nullable String key) {
        // A null key is joined as the text "null", so it matches only a constant whose key is
        // literally "null".
        return lookupMap.get(commonViewType.value() + key);
    }

    CartLogKey(@NonNull CommonViewType viewType, @NonNull String key) {
        this.viewType = viewType;
        this.key = key;
    }
}
