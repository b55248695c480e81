/*
 * Produces an impression record with eventName imp_quick_atc_snackbar from six optional strings. A
 * Builder collects the values through chained setters, and build() copies them into a new
 * instance. getMandatory() then combines them with fixed logCategory and logType values of
 * impression, in one map that is reused on each call and read by the SchemaModel caller.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class QuickAddToCartSnackbarImpression implements SchemaModel {
   private final Map<String, Object> extra = new HashMap();

   /**
    * Filled by getMandatory and kept between calls, so it holds entries only after that method has
    * run at least once.
    */
   private final Map<String, Object> mandatory = new HashMap();

   private String categoryId;

   private String domain;

   private String extraAttributes;

   private String messageType;

   private String pageName;

   private String sourceType;

   /**
    * Takes a snapshot of the builder: two build() calls give two independent instances, and
    * setters called afterwards change neither of them.
    */
   private QuickAddToCartSnackbarImpression(QuickAddToCartSnackbarImpression.Builder builder) {
      this.domain = builder.domain;
      this.pageName = builder.pageName;
      this.messageType = builder.messageType;
      this.categoryId = builder.categoryId;
      this.sourceType = builder.sourceType;
      this.extraAttributes = builder.extraAttributes;
      this.extra.putAll(builder.extraMap);
   }

   public static QuickAddToCartSnackbarImpression.Builder newBuilder() {
      return new QuickAddToCartSnackbarImpression.Builder();
   }

   @Override
   public Map<String, Object> getExtra() {
      return this.extra;
   }

   @Override
   public String getId() {
      return "4086";
   }

   @Override
   public Map<String, Object> getMandatory() {
      // Writes nine keys into the shared map on each call and returns that map. A key a caller
      // adds to the returned map is still there on the next call, since only these nine keys are
      // overwritten.
      this.mandatory.put("domain", this.domain);
      this.mandatory.put("logCategory", "impression");
      this.mandatory.put("logType", "impression");
      this.mandatory.put("pageName", this.pageName);
      this.mandatory.put("eventName", "imp_quick_atc_snackbar");
      this.mandatory.put("messageType", this.messageType);
      this.mandatory.put("categoryId", this.categoryId);
      this.mandatory.put("sourceType", this.sourceType);
      this.mandatory.put("extraAttributes", this.extraAttributes);
      return this.mandatory;
   }

   @Override
   public String getVersion() {
      // A fixed string that does not depend on the values set; getId likewise returns the same
      // string for every instance.
      return "4";
   }

   public static final class Builder {
      private String categoryId;

      private String domain;

      private String extraAttributes;

      private Map<String, Object> extraMap = new HashMap();

      private String messageType;

      private String pageName;

      private String sourceType;

      /**
       * Can be called repeatedly; each call builds from the builder's current values, and any
       * field never set stays null.
       */
      public QuickAddToCartSnackbarImpression build() {
         return new QuickAddToCartSnackbarImpression(this);
      }

      public QuickAddToCartSnackbarImpression.Builder setCategoryId(String categoryId) {
         this.categoryId = categoryId;
         return this;
      }

      public QuickAddToCartSnackbarImpression.Builder setDomain(String domain) {
         this.domain = domain;
         return this;
      }

      public QuickAddToCartSnackbarImpression.Builder setExtraAttributes(String extraAttributes) {
         this.extraAttributes = extraAttributes;
         return this;
      }

      public QuickAddToCartSnackbarImpression.Builder setMessageType(String messageType) {
         this.messageType = messageType;
         return this;
      }

      public QuickAddToCartSnackbarImpression.Builder setPageName(String pageName) {
         this.pageName = pageName;
         return this;
      }

      public QuickAddToCartSnackbarImpression.Builder setSourceType(String sourceType) {
         this.sourceType = sourceType;
         return this;
      }
   }
}
