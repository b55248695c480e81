/*
 * Extends BannerEntity as a list item of the RDS_BRAND_SHOP_BANNER view type, adding a premium
 * category, product count, brand title and keyword. Brand name and the fashion-top-brand flag are
 * not fields; they are read from the inherited asset map by fixed keys. Group id, name and type
 * are always empty strings and logging is always null, so this item reports no group or logging
 * data of its own.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * 브랜드샵 고관 배너 VO.
 */
public class BrandShopBannerEntity extends BannerEntity implements Serializable, VO {
    private static final long serialVersionUID = 8480727470258029132L;

    /**
     * Keys into the map from getAssetMap; the values found there are cast to String, so a
     * non-String value under either key fails with a ClassCastException.
     */
    private static final String ASSET_KEY_BRAND_NAME = "brandName";
    private static final String ASSET_KEY_IS_FASHION_TOP_BRAND = "isFashionTopBrand";

    @Nullable
    private String premiumCategory;
    private int productCount;

    @Nullable
    private TextAttributeVO brandTitle;

    private String keyword;

    /**
     * Transient, so Java serialization drops the listener and it must be set again after an
     * instance is deserialized.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;

    @Nullable
    public String getBrandName() {
        return (String) getAssetMap().get(ASSET_KEY_BRAND_NAME);
    }

    public TextAttributeVO getBrandTitle() {
        return brandTitle;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.RDS_BRAND_SHOP_BANNER;
    }

    @Override
    public String getGroupId() {
        return "";
    }

    @Override
    public String getGroupName() {
        return "";
    }

    @Override
    public String getGroupType() {
        return "";
    }

    public ListItemEntity.ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public String getKeyword() {
        return keyword;
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    @Nullable
    public String getPremiumCategory() {
        return premiumCategory;
    }

    public int getProductCount() {
        return productCount;
    }

    /**
     * Returns the flag as a String, not a boolean, and returns null when the asset map itself is
     * null.
     */
    @Nullable
    public String isFashionTopBrand() {
        return null == getAssetMap() ? null : (String) getAssetMap().get(ASSET_KEY_IS_FASHION_TOP_BRAND);
    }

    public void setBrandTitle(TextAttributeVO brandTitle) {
        this.brandTitle = brandTitle;
    }

    @Override
    public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

}
