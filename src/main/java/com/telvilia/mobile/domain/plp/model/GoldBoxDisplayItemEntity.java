/*
 * Wraps one deal entry of a product list as a list item whose content lives in a raw nested map
 * and in a DisplayItemModel built from that map. Getters read from one of three sources: the map,
 * through DisplayItemExtractUtil or a fresh DisplayItemData, the model, or plain serialized fields
 * such as product, style and image. The map and the model are transient, so both are null after
 * Java deserialization. Any getter that goes through displayItemModel needs initDisplayData or
 * setDisplayItemModel to have run first. initDisplayData has to be called again whenever
 * setDisplayItem swaps the map.
 */
package com.telvilia.mobile.domain.plp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.plp.dto.LightningWidgetInfoVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ListItemEntity with no grouping, no logging data and no event listener; divider
 * handling is delegated to CommonListEntityDividers.
 */
public class GoldBoxDisplayItemEntity implements ListItemEntity, Serializable, VO {

    /**
     * Built from displayItem by initDisplayData; it is not refreshed when the map changes later.
     */
    private transient DisplayItemModel displayItemModel;
    /**
     * May be null; the map-based getters pass it straight to the extract helpers.
     */
    @Nullable
    private transient Map<String, Object> displayItem;
    private ProductVitaminVO product;
    private ItemResourceVO resource;
    private StyleVO style;
    /**
     * Stored as the enum's string value so it serializes as text; getCommonViewType converts it
     * back on every call.
     */
    private String viewType;
    private String url;
    private ImageVO image;

    /**
     * Collects the lightning-deal fields from the nested map. The fallbacks passed in are -1 for
     * salesRate, 0 for remainingTimeMillis and an empty string for remainingTimeSuffix.
     */
    @NonNull
    private LightningWidgetInfoVO getLighteningExhibitionInfoVO(@NonNull Map<String, Object> info) {
        List<TextAttributeVO> salesRateExpression = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.extractObject(info, "salesRateExpression"));
        List<TextAttributeVO> expiryExpression = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.extractObject(info, "expiryExpression"));
        ImageVO badge = DisplayItemExtractUtil.toImageVO(DisplayItemExtractUtil.extractObject(info, "wowMembershipBadge"));
        List<TextAttributeVO> membershipExpression = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.extractObject(info, "wowMembershipExpression"));

        return new LightningWidgetInfoVO(DisplayItemExtractUtil.getInt(info, "salesRate", -1),
                salesRateExpression,
                DisplayItemExtractUtil.getLong(info, "remainingTimeMillis", 0L),
                DisplayItemExtractUtil.getString(info, "remainingTimeSuffix", ""),
                expiryExpression, badge, membershipExpression);
    }

    @NonNull
    public ImgBackgroundTextVO getAdditionalInfo() {
        // Each call wraps the current map in a new DisplayItemData, so nothing is cached and a
        // replaced map is seen at once.
        return new DisplayItemData(displayItem).getAdditionalInfo();
    }

    public String getBestPriceBadgeIconUrl() {
        return displayItemModel.getBestPriceBadgeIconUrl();
    }

    @NonNull
    public ImgBackgroundTextVO getCallToAction() {
        return new DisplayItemData(displayItem).getCallToAction();
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() { return CommonViewType.findCommonViewType(viewType); }

    public String getDeliveryBadgeIconUrl() {
        return displayItemModel.getDeliveryBadgeIconUrl();
    }

    @NonNull
    public ImgBackgroundTextVO getDiscountRate() {
        return new DisplayItemData(displayItem).getDiscountRate();
    }

    @NonNull
    public String getDiscountRateString() {
        return new DisplayItemData(displayItem).getDiscountRateString();
    }

    @Nullable
    public Map<String, Object> getDisplayItem() {
        return displayItem;
    }

    public DisplayItemModel getDisplayItemModel() {
        return displayItemModel;
    }

    public ImageVO getImage() {
        return image;
    }

    public List<TextAttributeVO> getInstantDiscountPriceExpression() {
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.extractObject(displayItem, "instantDiscountExpression"));
    }

    /**
     * When the model has no visible keys, the result is just valueShouldHide. Otherwise the result
     * is true if the key is listed or valueShouldHide is true. For example, with keys ["title"],
     * ("title", false) gives true and ("price", false) gives false.
     */
    public boolean getItemVisible(@NonNull String valueKey, boolean valueShouldHide) {
        if (CollectionUtil.isEmpty(displayItemModel.getVisibleItemKeys())) {
            return valueShouldHide;
        }
        return displayItemModel.getVisibleItemKeys().contains(valueKey) || valueShouldHide;
    }

    /**
     * The listener is discarded, which is why getItemEventListener returns null.
     */
    @Override
    public void setItemEventListener(@Nullable ItemEventListener eventListener) {

    }

    @Override
    @Nullable
    public ItemEventListener getItemEventListener() {
        return null;
    }

    @Override
    public DividerVO getDividerVO() {
        return CommonListEntityDividers.getDividerVO(this);
    }

    @Override
    public String getGroupId() { return null; }

    @Override
    public String getGroupName() { return null; }

    @Override
    public String getGroupType() { return null; }

    @NonNull
    public LightningWidgetInfoVO getLighteningExhibitionInfo() {
        // Reads the nested map stored under "lightningWidgetInfo" and passes it to the builder
        // above, which expects a non-null map.
        return getLighteningExhibitionInfoVO(DisplayItemExtractUtil.getMap(displayItem, "lightningWidgetInfo"));
    }

    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    public List<TextAttributeVO> getOriginPriceExpression() {
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.extractObject(displayItem, "originPriceExpression"));
    }

    public String getOriginalPriceNumber() {
        return displayItemModel.getOriginalPriceNumber();
    }

    public String getOriginalPriceUnit() {
        return displayItemModel.getOriginalPriceUnit();
    }

    @NonNull
    public ImgBackgroundTextVO getPreviewInfo() {
        return new DisplayItemData(displayItem).getPreviewInfo();
    }

    public ProductVitaminVO getProduct() {
        return product;
    }

    public ItemResourceVO getResource() {
        return resource;
    }

    public List<TextAttributeVO> getSalePriceExpression() {
        return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.extractObject(displayItem, "salePriceExpression"));
    }

    public String getSalesPriceNumber() {
        return displayItemModel.getSalesPriceNumber();
    }

    public String getSalesPriceUnit() {
        return displayItemModel.getSalesPriceUnit();
    }

    @NonNull
    public ImgBackgroundTextVO getSoldOutDetail() {
        return new DisplayItemData(displayItem).getSoldOutDetail();
    }

    public StyleVO getStyle() {
        return style;
    }

    public String getTargetUrl() {
        return displayItemModel.getTargetUrl();
    }

    /**
     * Passes an empty string as the fallback for the thumbnail key.
     */
    public String getThumbnailSquare() { return DisplayItemExtractUtil.getString(displayItem, "thumbnailSquare", ""); }

    public String getTitle() {
        return displayItemModel.getTitle();
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null map is replaced with a new empty HashMap, so the model is always constructed. Returns
     * this so the call can be chained after setting the map.
     */
    public GoldBoxDisplayItemEntity initDisplayData() {
        if (displayItem == null) {
            displayItemModel = new DisplayItemModel(new HashMap<>());
        } else {
            displayItemModel =  new DisplayItemModel(displayItem);
        }
        return this;
    }

    public boolean isSoldOut() {
        return displayItemModel.isSoldOut();
    }

    /**
     * Only stores the map; model-backed getters keep the old model until initDisplayData runs
     * again.
     */
    public void setDisplayItem(@Nullable Map<String, Object> displayItem) {
        this.displayItem = displayItem;
    }

    public void setDisplayItemModel(DisplayItemModel displayItemModel) {
        this.displayItemModel = displayItemModel;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    public void setProduct(ProductVitaminVO product) {
        this.product = product;
    }

    public void setResource(ItemResourceVO resource) {
        this.resource = resource;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null type is stored as a null string.
     */
    public void setViewType(CommonViewType commonViewType) {
        this.viewType = commonViewType != null ? commonViewType.value() : null;
    }
}
