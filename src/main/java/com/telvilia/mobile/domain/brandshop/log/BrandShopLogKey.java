/*
 * Maps a view type plus an inner view type to a builder that turns log data into a schema model.
 * The static block fills a shared lookup keyed by the text of the view type's value followed by
 * the inner view type, and findLogKeyByValue rebuilds that same key to find the entry.
 */
package com.telvilia.mobile.domain.brandshop.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopDiscountProductView;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public enum BrandShopLogKey implements SchemaModelBuilder {
	BRAND_SHOP_DISCOUNT_PRODUCT_PAGE(CommonViewType.NONE, ""){
		@Override
		@Nullable
		public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
			// Copies the BRAND_NAME extra into the brand name and the PV_ID extra into the pvId
			// extra of the schema.
			return BrandShopDiscountProductView.newBuilder()
					.setBrandName(logData.getExtra("BRAND_NAME"))
					.putExtra("pvId",logData.getExtra("PV_ID"))
					.build();
		}
	},
	
	;
	@NonNull
	private CommonViewType viewType;
	@NonNull
	private String innerViewType;
	@NonNull
	private static Map<String, BrandShopLogKey> lookupWithValue = new HashMap<>();
	
	static {
		// Runs once, when the enum class is initialised, after every constant has been
		// constructed, so each constant has a key in the map.
		for (BrandShopLogKey newValue : BrandShopLogKey.values()) {
			lookupWithValue.put(newValue.viewType.value() + newValue.innerViewType, newValue);
		}
	}
	@Nullable
	public static SchemaModelBuilder findLogKeyByValue(@NonNull CommonViewType viewType, @Nullable String innerViewType) {
		// A null innerViewType is joined by Java string concatenation as the text "null". That key
		// only matches an entry whose stored inner type produced the same text.
		return lookupWithValue.get(viewType.value() + innerViewType);
	}
	
	BrandShopLogKey(@NonNull CommonViewType viewType, @NonNull String innerViewType) {
		this.viewType = viewType;
		this.innerViewType = innerViewType;
	}
}
