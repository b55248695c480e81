/*
 * Maps a view type plus an inner view type string to a cart log builder, which turns
 * LumberJackLogData into a SchemaModel. At class load each constant is stored in a static map
 * under its view type's value() joined with its inner view type. findLogKeyByValue joins its
 * arguments the same way to look one up.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public enum CartLogKey implements SchemaModelBuilder {
    CART_EXPERIMENT_CLICK(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            return CartExperimentClick
                    .newBuilder()
                    .setSource(logData.getExtra("SOURCE"))
                    .build();
        }
    };

    @NonNull
    private static Map<String, CartLogKey> lookupWithValue = new HashMap<>();

    @NonNull private CommonViewType viewType;
    @NonNull private String innerViewType;

    CartLogKey(@NonNull CommonViewType viewType, @NonNull String innerViewType) {
        this.viewType = viewType;
        this.innerViewType = innerViewType;
    }

    @Nullable
    public static SchemaModelBuilder findLogKeyByValue(@NonNull CommonViewType viewType, @Nullable String innerViewType) {
        return lookupWithValue.get(viewType.value() + innerViewType);
    }

    static {
        // Runs after the constants and the map initializer, so values() is complete and the map
        // exists. Enum constructors cannot touch this non-constant static map, so registration
        // happens here. A constant with an equal combined key would replace the earlier entry.
        for(CartLogKey logKey: CartLogKey.values()) {
            lookupWithValue.put(logKey.viewType.value() + logKey.innerViewType, logKey);
        }
    }
}
