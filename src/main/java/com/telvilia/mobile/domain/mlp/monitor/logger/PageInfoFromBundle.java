/*
 * Page info built from an optional Bundle. The constructor reads the "pageInfo" entry once and
 * copies its version, productId, itemId, vendorItemId and sid strings into fields, so later Bundle
 * changes do not affect them. The page name is looked up on each call, domain is fixed as "mlp"
 * and the exposure event name as "mlp_page_view".
 */
package com.telvilia.mobile.domain.mlp.monitor.logger;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageInfoFromBundle implements MlpPageInfo {
   @Nullable
   private final Bundle bundle;
   @Nullable
   private final HashMap pageInfo;
   @Nullable
   private final String pageVersion;
   @NotNull
   private final String exposureEventName;
   @Nullable
   private final String productIdStr;
   @Nullable
   private final String itemIdStr;
   @Nullable
   private final String vendorItemIdStr;
   @Nullable
   private final String sid;

   public PageInfoFromBundle(@Nullable Bundle bundle) {
      this.bundle = bundle;
      Serializable serializable;
      if (this.bundle != null) {
         serializable = this.bundle.getSerializable("pageInfo");
      } else {
         serializable = null;
      }

      // Any entry that is missing or is not a HashMap leaves pageInfo null, and every value
      // derived from it then stays null.
      this.pageInfo = serializable instanceof HashMap ? (HashMap)serializable : null;
      String value;
      if (this.pageInfo != null) {
         // Values are cast to String; a map entry of another type throws ClassCastException here.
         value = (String)this.pageInfo.get("version");
      } else {
         value = null;
      }

      this.pageVersion = value;
      this.exposureEventName = "mlp_page_view";
      if (this.pageInfo != null) {
         value = (String)this.pageInfo.get("productId");
      } else {
         value = null;
      }

      this.productIdStr = value;
      if (this.pageInfo != null) {
         value = (String)this.pageInfo.get("itemId");
      } else {
         value = null;
      }

      this.itemIdStr = value;
      if (this.pageInfo != null) {
         value = (String)this.pageInfo.get("vendorItemId");
      } else {
         value = null;
      }

      this.vendorItemIdStr = value;
      // The sid uses the same null fallback as the other fields when pageInfo is absent.
      String sidValue;
      if (this.pageInfo != null) {
         sidValue = (String)this.pageInfo.get("sid");
      } else {
         sidValue = null;
      }

      this.sid = sidValue;
   }

   @Nullable
   public final HashMap getPageInfo() {
      return this.pageInfo;
   }

   @Override
   @NotNull
   public String getDomain() {
      return "mlp";
   }

   @Override
   @NotNull
   public String getPageName() {
      // The Bundle's "page_name" wins. Failing that, pageInfo's "pageName" is used. Failing both,
      // the result is "", which keeps the NotNull contract.
      Bundle source = this.bundle;
      String name;
      if (source != null) {
         name = source.getString("page_name");
         if (name != null) {
            return name;
         }
      }

      if (this.pageInfo != null) {
         name = (String)this.pageInfo.get("pageName");
      } else {
         name = null;
      }

      String result = name;
      if (name == null) {
         result = "";
      }

      return result;
   }

   @Override
   @NotNull
   public String getPageSourceType() {
      // Returns an empty string rather than the null default from MlpPageInfo.
      return "";
   }

   @Override
   @Nullable
   public String getPageVersion() {
      return this.pageVersion;
   }

   @Override
   @Nullable
   public String getSid() {
      return this.sid;
   }

   @Override
   @Nullable
   public String getExposureEventName() {
      return this.exposureEventName;
   }

   @Override
   @Nullable
   public String getProductIdStr() {
      return this.productIdStr;
   }

   @Override
   @Nullable
   public String getItemIdStr() {
      return this.itemIdStr;
   }

   @Override
   @Nullable
   public String getVendorItemIdStr() {
      return this.vendorItemIdStr;
   }
}
