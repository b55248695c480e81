/*
 * Produces an impression record with eventName impression_sameday_cutoff_badge that carries
 * domain, pageName, segmentId, source and searchid. Values go into a Builder, and build() takes a
 * snapshot of them in a new instance. getMandatory() then assembles them with a fixed impression
 * category and type into a map that is reused across calls.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SamedayCutoffBadgeImpression implements SchemaModel {
   private final Map<String, Object> extra = new HashMap();

   /**
    * Holds nothing until getMandatory runs; each run overwrites the same eight keys.
    */
   private final Map<String, Object> mandatory = new HashMap();

   private String domain;

   private String pageName;

   private String searchid;

   private String segmentId;

   private String source;

   /**
    * Copies builder values field by field. The extra map gets its own entries through putAll, so
    * the builder's map and this one are separate objects.
    */
   private SamedayCutoffBadgeImpression(SamedayCutoffBadgeImpression.Builder builder) {
      this.domain = builder.domain;
      this.pageName = builder.pageName;
      this.segmentId = builder.segmentId;
      this.source = builder.source;
      this.searchid = builder.searchid;
      this.extra.putAll(builder.extraMap);
   }

   public static SamedayCutoffBadgeImpression.Builder newBuilder() {
      return new SamedayCutoffBadgeImpression.Builder();
   }

   @Override
   public Map<String, Object> getExtra() {
      return this.extra;
   }

   @Override
   public String getId() {
      return "3868";
   }

   @Override
   public Map<String, Object> getMandatory() {
      this.mandatory.put("domain", this.domain);
      this.mandatory.put("logCategory", "impression");
      this.mandatory.put("logType", "impression");
      this.mandatory.put("pageName", this.pageName);
      this.mandatory.put("eventName", "impression_sameday_cutoff_badge");
      this.mandatory.put("segmentId", this.segmentId);
      this.mandatory.put("source", this.source);
      // The key is the lowercase searchid, matching the field name exactly.
      this.mandatory.put("searchid", this.searchid);
      return this.mandatory;
   }

   @Override
   public String getVersion() {
      return "1";
   }

   public static final class Builder {
      private String domain;

      private Map<String, Object> extraMap = new HashMap();

      private String pageName;

      private String searchid;

      private String segmentId;

      private String source;

      /**
       * Each call returns a new instance built from whatever the setters have stored so far;
       * fields left unset stay null and are still written as keys.
       */
      public SamedayCutoffBadgeImpression build() {
         return new SamedayCutoffBadgeImpression(this);
      }

      public SamedayCutoffBadgeImpression.Builder setDomain(String domain) {
         this.domain = domain;
         return this;
      }

      public SamedayCutoffBadgeImpression.Builder setPageName(String pageName) {
         this.pageName = pageName;
         return this;
      }

      public SamedayCutoffBadgeImpression.Builder setSearchid(String searchid) {
         this.searchid = searchid;
         return this;
      }

      public SamedayCutoffBadgeImpression.Builder setSource(String source) {
         this.source = source;
         return this;
      }
   }
}
