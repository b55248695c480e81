/*
 * Holds one gold-box product tile for a list: serializable widget fields (image, product,
 * resource, style, url and view type) plus a raw display-item map that is not serialized.
 * initDisplayData wraps that map, or an empty HashMap when it is null, in a DisplayItemModel.
 * Price, title, URL, badge, sold-out and visibility getters read from that model. Banner-text
 * getters wrap the raw map in a fresh DisplayItemData on each call, and expression getters pull
 * keyed values out through DisplayItemExtractUtil. Call initDisplayData or setDisplayItemModel
 * after setting the map and before any model-backed getter.
 */
package com.telvilia.mobile.domain.plp.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldBoxDisplayItemEntity implements ListItemEntity, Serializable, VO {
   private ImageVO image;
   private ProductVitaminVO product;
   private ItemResourceVO resource;
   private StyleVO style;
   private String url;
   private String viewType;
   /**
    * Raw key/value data behind the tile; it is transient, so it is null after Java deserialization
    * until setDisplayItem is called again.
    */
   @Nullable
   private transient Map<String, Object> displayItem;
   /**
    * Parsed view of displayItem, built by initDisplayData; it is also transient and stays null
    * until initialized, so getters that dereference it throw NullPointerException before then.
    */
   private transient DisplayItemModel displayItemModel;

   /**
    * Reads the lightning-widget sub-map key by key: three expressions and a badge image go through
    * DisplayItemExtractUtil converters, while missing numbers fall back to -1 for salesRate and 0
    * for remainingTimeMillis.
    */
   @NonNull
   private LightningWidgetInfoVO getLighteningExhibitionInfoVO(@NonNull Map displayItem) {
      List salesRateExpression = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(displayItem, "salesRateExpression"));
      List expiryExpression = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(displayItem, "expiryExpression"));
      ImageVO badge = DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getValue(displayItem, "wowMembershipBadge"));
      List wowMembershipExpression = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(displayItem, "wowMembershipExpression"));
      int salesRate = DisplayItemExtractUtil.getInt(displayItem, "salesRate", -1);
      long remainingTimeMillis = DisplayItemExtractUtil.getLong(displayItem, "remainingTimeMillis", Long.valueOf(0L)).longValue();
      String remainingTimeSuffix = DisplayItemExtractUtil.getStringValue(displayItem, "remainingTimeSuffix", "");
      return new LightningWidgetInfoVO(
         salesRate, salesRateExpression, remainingTimeMillis, remainingTimeSuffix, expiryExpression, badge, wowMembershipExpression
      );
   }

   @NonNull
   public ImgBackgroundTextVO getAdditionalInfo() {
      // Builds a new DisplayItemData from the current displayItem on every call, so after
      // setDisplayItem the banner-text getters see the new map even before initDisplayData runs
      // again.
      return new DisplayItemData(this.displayItem).getBackgroundTextDefault();
   }

   public String getBestPriceBadgeIconUrl() {
      return this.displayItemModel.getBestPriceIconUrl();
   }

   @NonNull
   public ImgBackgroundTextVO getCallToAction() {
      return new DisplayItemData(this.displayItem).getBackgroundTextTop();
   }

   @Override
   @NonNull
   public CommonViewType getCommonViewType() {
      // The view type is kept as its string value and looked up again on each call;
      // setViewType(null) stores null here.
      return CommonViewType.findCommonViewType(this.viewType);
   }

   public String getDeliveryBadgeIconUrl() {
      return this.displayItemModel.getDeliveryBadgeIconUrl();
   }

   @NonNull
   public ImgBackgroundTextVO getDiscountRate() {
      return new DisplayItemData(this.displayItem).getBackgroundText();
   }

   @NonNull
   public String getDiscountRateString() {
      return new DisplayItemData(this.displayItem).getCurrency();
   }

   @Nullable
   public Map<String, Object> getDisplayItem() {
      return this.displayItem;
   }

   public DisplayItemModel getDisplayItemModel() {
      return this.displayItemModel;
   }

   /**
    * The group, listener and logging getters of ListItemEntity all return null, so this tile
    * carries no group, event-listener or logging data.
    */
   @Override
   public String getGroupId() {
      return null;
   }

   @Override
   public String getGroupName() {
      return null;
   }

   @Override
   public String getGroupType() {
      return null;
   }

   public ImageVO getImage() {
      return this.image;
   }

   public List<TextAttributeVO> getInstantDiscountPriceExpression() {
      return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(this.displayItem, "instantDiscountExpression"));
   }

   @Override
   public ListItemEntity.ItemEventListener getItemEventListener() {
      return null;
   }

   /**
    * Visible fields can only switch an item on. With an empty visible-field collection the default
    * is returned; otherwise a listed name gives true and an unlisted one gives the default.
    * Example: with fields {title} and default false, title gives true and price gives false; with
    * default true, every name is visible.
    */
   public boolean getItemVisible(@NonNull String itemName, boolean defaultVisibility) {
      if (CollectionUtil.isEmpty(this.displayItemModel.getVisibleFields())) {
         return defaultVisibility;
      } else {
         return this.displayItemModel.getVisibleFields().contains(itemName) ? true : defaultVisibility;
      }
   }

   @NonNull
   public LightningWidgetInfoVO getLighteningExhibitionInfo() {
      // Pulls the lightningWidgetInfo sub-map out of the raw data and builds the widget info from
      // it.
      return this.getLighteningExhibitionInfoVO(DisplayItemExtractUtil.getMap(this.displayItem, "lightningWidgetInfo"));
   }

   @Override
   public LoggingVO getLoggingVO() {
      return null;
   }

   public List<TextAttributeVO> getOriginPriceExpression() {
      return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(this.displayItem, "originPriceExpression"));
   }

   public String getOriginalPriceNumber() {
      return this.displayItemModel.getOriginalPriceFirst();
   }

   public String getOriginalPriceUnit() {
      return this.displayItemModel.getOriginalPriceSecond();
   }

   @NonNull
   public ImgBackgroundTextVO getPreviewInfo() {
      return new DisplayItemData(this.displayItem).getBackgroundTextAlt2();
   }

   @Nullable
   public FlexBoxVO getPricingDiscountBadgeInfo() {
      // Converts the model's pricing-discount badge data into a FlexBoxVO; the result may be null.
      return DisplayItemToCDMAdapter.getFlexBoxVO(this.displayItemModel.getPricingDiscountBadgeInfo());
   }

   public ProductVitaminVO getProduct() {
      return this.product;
   }

   public ItemResourceVO getResource() {
      return this.resource;
   }

   public List<TextAttributeVO> getSalePriceExpression() {
      return DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(this.displayItem, "salePriceExpression"));
   }

   public String getSalesPriceNumber() {
      return this.displayItemModel.getSalesPriceFirst();
   }

   public String getSalesPriceUnit() {
      return this.displayItemModel.getSalesPriceSecond();
   }

   @NonNull
   public ImgBackgroundTextVO getSoldOutDetail() {
      return new DisplayItemData(this.displayItem).getBackgroundTextAlt();
   }

   public StyleVO getStyle() {
      return this.style;
   }

   public String getTargetUrl() {
      return this.displayItemModel.getTargetUrl();
   }

   public String getThumbnailSquare() {
      return DisplayItemExtractUtil.getStringValue(this.displayItem, "thumbnailSquare", "");
   }

   public String getTitle() {
      return this.displayItemModel.getTitle();
   }

   public String getUrl() {
      return this.url;
   }

   /**
    * Replaces the model on every call, using an empty HashMap when displayItem is null so a model
    * always exists afterwards. It returns this for chaining, as in
    * entity.initDisplayData().getTitle().
    */
   public GoldBoxDisplayItemEntity initDisplayData() {
      if (this.displayItem == null) {
         this.displayItemModel = new DisplayItemModel(new HashMap());
      } else {
         this.displayItemModel = new DisplayItemModel(this.displayItem);
      }

      return this;
   }

   public boolean isSoldOut() {
      return this.displayItemModel.isSoldOut();
   }

   public void setDisplayItem(@Nullable Map<String, Object> displayItem) {
      this.displayItem = displayItem;
   }

   public void setDisplayItemModel(DisplayItemModel displayItemModel) {
      this.displayItemModel = displayItemModel;
   }

   public void setImage(ImageVO image) {
      this.image = image;
   }

   /**
    * Ignores the listener, matching getItemEventListener, which returns null.
    */
   @Override
   public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener listener) {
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
    * Stores the enum's string value; a null argument sets the field to null, and getCommonViewType
    * maps the string back on demand.
    */
   public void setViewType(CommonViewType commonViewType) {
      String viewTypeValue;
      if (commonViewType != null) {
         viewTypeValue = commonViewType.value();
      } else {
         viewTypeValue = null;
      }

      this.viewType = viewTypeValue;
   }
}
