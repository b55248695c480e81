/*
 * Turns type strings carried by list entities and headers into DataType and HeaderType values.
 * Lookup uses Enum.valueOf, so a string matches only when it equals a constant's name exactly,
 * including case. Null, empty or unrecognised strings resolve to NONE, as does any entity that is
 * neither a MixedProductGroupEntity nor a LinkGroupEntity.
 */
package com.telvilia.mobile.commonui.widget.list;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;

public class HorizontalItemType {

	/**
	 * Constant names are matched against server strings, so renaming one stops that string from
	 * resolving.
	 */
	public enum DataType {
		NONE,
		ROCKET_DELIVERY,
		BEST_PRODUCT,
		PRODUCT_GROUP_RELATIVE_PRODUCT,
		PRODUCT_GROUP_RELATIVE_BEST_PRODUCT,
		PRODUCT_GROUP_RECOMMEND_REPURCHASE,
		RELATIVE_PRODUCT_BY_SWIPE_PLP_UNIT,
		BRAND_SHOP_DISCOUNT_PRODUCT,
		RELATED_PRODUCT,
		PLP_RECOMMEND_PRODUCT,
		GENERAL,
		VENDOR_RECOMMEND_PRODUCT,
		SELLER_STORE_RECOMMEND,
		FEED_CAROUSEL,
		FEED_CAROUSEL_3A_ROW,
		FEED_CAROUSEL_ONLY_IMAGE,
		FEED_CAROUSEL_GRID,
		FEED_WIDE_CAROUSEL,
		FEED_TIMER_CAROUSEL,
		FEED_TIMER_CAROUSEL_WITH_EATS, 
		FEED_CURATION_CAROUSEL,
		PROMOTION_CURATION_CAROUSEL_V2, 
		FEED_CURATION_CAROUSEL_3A_ROW,
		FEED_CURATION_WIDE_CAROUSEL,
		PROMOTION_CURATION_CAROUSEL,
		SRP_MERCHANDISING_PRODUCT,
		BASIC_LARGE_PRODUCT_CAROUSEL,
		CART_ADS_CAROUSEL,
		BUY_AGAIN_CAROUSEL,
		PROMOTION_CAROUSEL,
		ROUNDED_PRODUCT_CAROUSEL,
		EATS_STORES_CAROUSEL,
		MERCHANDISING_GRID_PRODUCT,
		CATEGORY_LINK,
		FASHION_CATEGORY_LINK,
		ONE_ROW_CAROUSEL,
		ONE_ROW_CAROUSEL_SELECTABLE,
		RDS_PRODUCT_UNIT_VERTICAL_MEDIUM,
		PAGER_FEED_CAROUSEL_ITEM
	}

	/**
	 * Matched by exact name against HeaderVO.getViewType(), so renaming a constant makes that
	 * header resolve to NONE.
	 */
	public enum HeaderType {
		NONE,
		DEFAULT_RENEWAL,
		TRANSPARENT_BACKGROUND,
		LEFT_IMAGE_LABEL,
		PLP_RECOMMEND_PRODUCT,
		PLP_RELATED_PRODUCT_TITLE_ALIGN_CENTER,
		PLP_RELATED_PRODUCT_TITLE_ALIGN_LEFT,
		VENDOR_RECOMMEND_PRODUCT,
		SELLER_STORE_RECOMMEND,
		FBI_HORIZONTAL_LIST,
		FEED_CAROUSEL,
		FEED_CAROUSEL_ONLY_IMAGE,
		FEED_WIDE_CAROUSEL,
		BASIC_PRODUCT_CAROUSEL_ADS,
		SRP_MERCHANDISING_PRODUCT,
		FEED_CAROUSEL_ADS,
		FEED_CAROUSEL_ADS_BIG,
		FEED_CAROUSEL_ADS_SHORT_ICON,
		ADS_CAROUSEL,
		CART_FEED_CAROUSEL,
		PROMOTION_CAROUSEL,
		ROUNDED_PRODUCT_CAROUSEL,
		PROMOTION_CAROUSEL_DEFAULT,
		PROMOTION_CURATION_CAROUSEL,
		PROMOTION_CURATION_CAROUSEL_V2, 
		EATS_STORES_CAROUSEL,
		BRAND_LIST_HEADER,
		DEFAULT_WIDGET_HEADER,
		DIVIDER_CONFIGURABLE_HEADER,
		STYLED_WIDGET_HEADER,
		STYLED_WIDGET_HEADER_V2,
		RDS_CAROUSEL,
		TITLE_WITH_MESSAGE_BOX_HEADER,
		BRAND_PRODUCT_BASIC,
		BRAND_PRODUCT_DETAIL,
		EASY_REPURCHASE,
		TITLE_WITH_BADGE_HEADER,
		BANNER_CAROUSEL_HEADER,
		FLEXIBLE_IMAGE_HEADER,
		FLEXIBLE_TOP_IMAGE_HEADER,
		RANKING_WIDGET_HEADER,
		CLICKABLE_END_IMAGE_HEADER,
		BRAND_PRODUCT_DETAIL_NO_BTN,
		DYNAMIC_STICKY_HEADER,
		RDS_CAROUSEL_TOP_SUBTITLE_MEDIUM,
		FLEX_BOX_HEADER,
		WIDGET_TEMPLATE_HEADER
	}

	/**
	 * Only two entity classes carry a data type here; a null entity fails both instanceof checks
	 * and yields NONE.
	 */
	public static DataType resolveDataType(ListItemEntity viewEntity) {
		DataType type = DataType.NONE;
		if (viewEntity instanceof MixedProductGroupEntity) {
			type = parseDataType(((MixedProductGroupEntity) viewEntity).getDataType());
		} else if (viewEntity instanceof LinkGroupEntity) {
			type = parseDataType (((LinkGroupEntity) viewEntity).getDataType());
		}
		return type;
	}

	/**
	 * For example, "FEED_CAROUSEL" yields FEED_CAROUSEL, while "feed_carousel", "" or null yield
	 * NONE.
	 */
	private static DataType parseDataType(String dataType) {
		DataType type = DataType.NONE;
		if(dataType != null && !dataType.isEmpty()) {
			try {
				type = DataType.valueOf(dataType);
			} catch (IllegalArgumentException ignore) {
				// enum에 추가되지 않은 type에 대한 조치
			}
		}
		return type;
	}

	public static HeaderType resolveHeaderType(HeaderVO headerEntity) {
		if(headerEntity != null) {
			HeaderType type = HeaderType.NONE;

			String headerType = headerEntity.getViewType();
			// The empty check skips valueOf for blank strings; an unknown non-empty name falls
			// through the catch and keeps NONE.
			if(headerType != null && !headerType.isEmpty()) {
				try {
					type = HeaderType.valueOf(headerType);
				} catch (IllegalArgumentException ignore) {
					// enum에 추가되지 않은 type에 대한 조치
				}
			}
			return type;
		} else {
			// A missing header maps to the same NONE value as an unknown one, so callers never
			// receive null.
			return HeaderType.NONE;
		}
	}
}
