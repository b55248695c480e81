/*
 * Public-field product payload for one DDP wish item: prices, discount, shipping flags,
 * subscription options and display text. Text fields start initialised rather than null, so they
 * stay non-null until a parser overwrites them.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.domain.wish.common.SubscriptionType;
import com.telvilia.mobile.foundation.dto.DTO;

public class DDPProduct implements DTO {
   public long bundleDealPrice;
   public boolean conditionalFreeshipping;
   public long deliverPrice;
   public boolean deliveryProduct;
   public boolean directlyUse;
   public double discountRate;
   public boolean isDimmed;
   public long originalPrice;
   public int overAmountFreeshipping;
   /**
    * Identity of this product in the wish list; WishDDPEntity uses it for its serial and wish item
    * id and compares it with WishUnitVO.packageId.
    */
   public long packageId;
   public boolean payOnDelivery;
   public long salesCount;
   public long salesPrice;
   public boolean shouldShowTildaForSubscribe;
   public boolean showAvailableSubscribeText;
   public boolean subscribable;
   public long subscribeDiscountRate;
   public long subscribeSalesName;
   public long subscribeSalesPrice;
   public SubscriptionType subscriptionType;
   public long vendorItemId;
   public String title = "";
   public String description = "";
   public String discountName = "";
   public String discountType = "";
   public String dimmedReason = "";
   public String displayBundleType = "";
   public String bundleDescription = "";
}
