/*
 * Turns a set of optional values into a click event record whose eventName is
 * click_quick_atc_snackbar_goto_cart. Callers fill a Builder through chained setters and call
 * build() to copy those values into a new instance. SchemaModel callers then read getMandatory(),
 * getId(), getVersion() and getExtra(). getMandatory() is where the record takes shape: it merges
 * the stored fields with constant logCategory and logType entries in one map that is kept on the
 * instance.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class QuickAddToCartSnackbarGotoCartClick implements SchemaModel {
   /**
    * Copied from the builder's extraMap once, in the constructor; getExtra returns this same map,
    * not a copy.
    */
   private final Map<String, Object> extra = new HashMap();

   /**
    * Empty until the first getMandatory call fills it; later calls reuse this map and overwrite
    * its entries.
    */
   private final Map<String, Object> mandatory = new HashMap();

   private String categoryId;

   private String domain;

   private String extraAttributes;

   /**
    * Boxed so that an unset flag stays null and reaches the mandatory map as a null value rather
    * than as false.
    */
   private Boolean isQuickView;

   private String messageType;

   private String pageName;

   private String sourceType;

   /**
    * Reads each builder field at the moment build() runs. putAll copies the extra entries, so
    * later edits to the builder's map don't reach this instance.
    */
   private QuickAddToCartSnackbarGotoCartClick(QuickAddToCartSnackbarGotoCartClick.Builder builder) {
      this.domain = builder.domain;
      this.pageName = builder.pageName;
      this.messageType = builder.messageType;
      this.categoryId = builder.categoryId;
      this.sourceType = builder.sourceType;
      this.isQuickView = builder.isQuickView;
      this.extraAttributes = builder.extraAttributes;
      this.extra.putAll(builder.extraMap);
   }

   public static QuickAddToCartSnackbarGotoCartClick.Builder newBuilder() {
      return new QuickAddToCartSnackbarGotoCartClick.Builder();
   }

   @Override
   public Map<String, Object> getExtra() {
      return this.extra;
   }

   @Override
   public String getId() {
      return "4087";
   }

   @Override
   public Map<String, Object> getMandatory() {
      // Every call puts the same ten keys again, so repeated calls return the same map object with
      // the current values. Fields left unset appear as keys with null values: with no setDomain
      // call, the map holds domain -> null.
      this.mandatory.put("domain", this.domain);
      this.mandatory.put("logCategory", "event");
      this.mandatory.put("logType", "click");
      this.mandatory.put("pageName", this.pageName);
      this.mandatory.put("eventName", "click_quick_atc_snackbar_goto_cart");
      this.mandatory.put("messageType", this.messageType);
      this.mandatory.put("categoryId", this.categoryId);
      this.mandatory.put("sourceType", this.sourceType);
      this.mandatory.put("isQuickView", this.isQuickView);
      this.mandatory.put("extraAttributes", this.extraAttributes);
      return this.mandatory;
   }

   @Override
   public String getVersion() {
      return "8";
   }

   public static final class Builder {
      private String categoryId;

      private String domain;

      private String extraAttributes;

      private Map<String, Object> extraMap = new HashMap();

      private Boolean isQuickView;

      private String messageType;

      private String pageName;

      private String sourceType;

      public QuickAddToCartSnackbarGotoCartClick build() {
         return new QuickAddToCartSnackbarGotoCartClick(this);
      }

      public QuickAddToCartSnackbarGotoCartClick.Builder setCategoryId(String categoryId) {
         this.categoryId = categoryId;
         return this;
      }

      public QuickAddToCartSnackbarGotoCartClick.Builder setDomain(String domain) {
         this.domain = domain;
         return this;
      }

      public QuickAddToCartSnackbarGotoCartClick.Builder setExtraAttributes(String extraAttributes) {
         this.extraAttributes = extraAttributes;
         return this;
      }

      /**
       * The setter name drops the is prefix, but the value still goes to isQuickView and is
       * emitted under the isQuickView key.
       */
      public QuickAddToCartSnackbarGotoCartClick.Builder setQuickView(Boolean isQuickView) {
         this.isQuickView = isQuickView;
         return this;
      }

      public QuickAddToCartSnackbarGotoCartClick.Builder setMessageType(String messageType) {
         this.messageType = messageType;
         return this;
      }

      public QuickAddToCartSnackbarGotoCartClick.Builder setPageName(String pageName) {
         this.pageName = pageName;
         return this;
      }

      public QuickAddToCartSnackbarGotoCartClick.Builder setSourceType(String sourceType) {
         this.sourceType = sourceType;
         return this;
      }
   }
}
