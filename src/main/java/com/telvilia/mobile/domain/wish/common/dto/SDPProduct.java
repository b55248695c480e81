/*
 * Public-field product payload for an SDP wish item, covering price, sales count, subscription
 * flags, dimming and display text. WishSDPEntity uses itemProductId, itemId and vendorItemId
 * together to identify the item and match wish changes. Strings start initialised rather than
 * null.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.domain.wish.common.SubscriptionType;
import com.telvilia.mobile.foundation.dto.DTO;

public class SDPProduct implements DTO {
   public boolean isDimmed;
   public boolean isShuffle;
   public long itemId;
   public long itemProductId;
   public boolean logistics;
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
   public long winnerVendorItemCount;
   public String state = "";
   public String title = "";
   public String description = "";
   public String unitPrice = "";
   public String deliveryType = "";
   public String dimmedReason = "";
   public String displayBundleType = "";
}
