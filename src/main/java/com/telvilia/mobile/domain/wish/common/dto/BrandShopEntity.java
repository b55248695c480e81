/*
 * Holds one brand shop row for a wish list: brand ids, logo, header, status, style list and
 * product entities, plus ranking and scroll position. It extends the wish entity base but reports
 * no wish item id, zero for the long serial getter, and never matches a WishUnitVO, so lookups
 * keyed by wish item skip it. The view type is stored as a string and converted to and from
 * CommonViewType by its setter and getter, so both sides depend on the enum's value strings.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BrandStatusVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BrandShopEntity extends WishEntityBaseEntity implements BrandShopRankingMarker, VO {
   private int brandId;
   private BrandWishVO brandWishInfo;
   private String codeId;
   private boolean enabledRanking;
   private HeaderVO header;
   private int id;
   /**
    * Marked transient, so serialization that honours the modifier skips it and the listener must
    * be reattached after an entity is rebuilt.
    */
   private transient ListItemEntity.ItemEventListener itemEventListener;
   @Nullable
   private LoggingVO logging;
   private ImageVO logoImage;
   private String name;
   private List<CommonListEntity> productEntities;
   private String rank;
   private String scheme;
   private BrandStatusVO status;
   private List<BrandShopStyleVO> styleList;
   /**
    * Holds the enum's value string written by setViewType, or null when that setter got a null
    * type.
    */
   private String viewType;
   /**
    * Starts at zero until setScrollPosition is called.
    */
   private int scrollPosition = 0;
   /**
    * Numeric ranking, separate from the string rank field; it defaults to zero and forms the
    * BrandShopRankingMarker contract together with enabledRanking.
    */
   private int ranking = 0;

   public boolean enabledRanking() {
      return this.enabledRanking;
   }

   public int getBrandId() {
      return this.brandId;
   }

   public BrandWishVO getBrandWishInfo() {
      return this.brandWishInfo;
   }

   public String getCodeId() {
      return this.codeId;
   }

   @NonNull
   public CommonViewType getCommonViewType() {
      // Parses the stored string on each call; what a null or unknown string maps to is decided by
      // findCommonViewType, though the result is declared non-null.
      return CommonViewType.findCommonViewType(this.viewType);
   }

   /**
    * Fixed at zero rather than derived from brandId or id, since a brand shop row carries no
    * product serial.
    */
   public long getCoupangSrl() {
      return 0L;
   }

   public String getGroupType() {
      return null;
   }

   public HeaderVO getHeader() {
      return this.header;
   }

   public int getId() {
      return this.id;
   }

   public ListItemEntity.ItemEventListener getItemEventListener() {
      return this.itemEventListener;
   }

   @Nullable
   public LoggingVO getLoggingVO() {
      return this.logging;
   }

   public ImageVO getLogoImage() {
      return this.logoImage;
   }

   public String getName() {
      return this.name;
   }

   public List<CommonListEntity> getProductEntities() {
      return this.productEntities;
   }

   public String getRank() {
      return this.rank;
   }

   public int getRanking() {
      return this.ranking;
   }

   public String getScheme() {
      return this.scheme;
   }

   public int getScrollPosition() {
      return this.scrollPosition;
   }

   public BrandStatusVO getStatus() {
      return this.status;
   }

   public List<BrandShopStyleVO> getStyleList() {
      return this.styleList;
   }

   /**
    * A brand shop row has no wish item id, so callers building change requests from entities must
    * handle null here.
    */
   public WishItemIdDTO getWishItemIdDTO() {
      return null;
   }

   /**
    * Always false, so a brand shop row never matches a wish change response by item.
    */
   public boolean isSameItem(WishUnitVO vo) {
      return false;
   }

   public void setBrandId(int brandId) {
      this.brandId = brandId;
   }

   public void setBrandWishInfo(BrandWishVO brandWishInfo) {
      this.brandWishInfo = brandWishInfo;
   }

   public void setCodeId(String codeId) {
      this.codeId = codeId;
   }

   public void setEnabledRanking(boolean enabledRanking) {
      this.enabledRanking = enabledRanking;
   }

   public void setHeader(HeaderVO header) {
      this.header = header;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
      this.itemEventListener = itemEventListener;
   }

   public void setLogoImage(ImageVO logoImage) {
      this.logoImage = logoImage;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setProductEntities(List<CommonListEntity> productEntities) {
      this.productEntities = productEntities;
   }

   public void setRank(String rank) {
      this.rank = rank;
   }

   public void setRanking(int ranking) {
      this.ranking = ranking;
   }

   public void setScheme(String scheme) {
      this.scheme = scheme;
   }

   public void setScrollPosition(int scrollPosition) {
      this.scrollPosition = scrollPosition;
   }

   public void setStatus(BrandStatusVO status) {
      this.status = status;
   }

   public void setStyleList(List<BrandShopStyleVO> styleList) {
      this.styleList = styleList;
   }

   /**
    * Stores the enum's value string, or null for a null type; getCommonViewType maps it back.
    */
   public void setViewType(@Nullable CommonViewType type) {
      String value;
      if (type != null) {
         value = type.value();
      } else {
         value = null;
      }

      this.viewType = value;
   }
}
