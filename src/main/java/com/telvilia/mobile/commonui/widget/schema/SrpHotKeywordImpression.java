/*
 * Produces an impression record with eventName search_hot_keyword from eight caller-supplied
 * strings. Values flow from chained Builder setters into a new instance when build() runs.
 * getMandatory() then writes them, together with a fixed impression category and type, into a map
 * that is kept on the instance and reused across calls. Every value is a String, so callers
 * convert numbers and flags to text before setting them.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHotKeywordImpression implements SchemaModel {
   private final Map<String, Object> extra = new HashMap();

   /**
    * Stays empty until getMandatory runs; later calls overwrite the same entries in place.
    */
   private final Map<String, Object> mandatory = new HashMap();

   private String cateId;

   private String categoryType;

   private String domain;

   private String hotKeywords;

   /**
    * isExpanded and pageNum are Strings: a page number is passed as text such as "2" and written
    * to the map unchanged.
    */
   private String isExpanded;

   private String pageName;

   private String pageNum;

   private String searchHomeVersion;

   /**
    * Takes a snapshot of the builder. Later setter calls on the same builder do not change this
    * instance, but they do shape the next build().
    */
   private SrpHotKeywordImpression(SrpHotKeywordImpression.Builder builder) {
      this.domain = builder.domain;
      this.pageName = builder.pageName;
      this.searchHomeVersion = builder.searchHomeVersion;
      this.hotKeywords = builder.hotKeywords;
      this.isExpanded = builder.isExpanded;
      this.pageNum = builder.pageNum;
      this.cateId = builder.cateId;
      this.categoryType = builder.categoryType;
      this.extra.putAll(builder.extraMap);
   }

   public static SrpHotKeywordImpression.Builder newBuilder() {
      return new SrpHotKeywordImpression.Builder();
   }

   @Override
   public Map<String, Object> getExtra() {
      return this.extra;
   }

   @Override
   public String getId() {
      return "110";
   }

   @Override
   public Map<String, Object> getMandatory() {
      // Writes eleven keys on each call and returns the same map object each time; unset fields
      // appear with null values.
      this.mandatory.put("domain", this.domain);
      this.mandatory.put("logCategory", "impression");
      this.mandatory.put("logType", "impression");
      this.mandatory.put("pageName", this.pageName);
      this.mandatory.put("eventName", "search_hot_keyword");
      this.mandatory.put("searchHomeVersion", this.searchHomeVersion);
      this.mandatory.put("hotKeywords", this.hotKeywords);
      this.mandatory.put("isExpanded", this.isExpanded);
      this.mandatory.put("pageNum", this.pageNum);
      // cateId is emitted under cateID with a capital D, so setCateId("100") yields cateID -> 100.
      this.mandatory.put("cateID", this.cateId);
      this.mandatory.put("categoryType", this.categoryType);
      return this.mandatory;
   }

   @Override
   public String getVersion() {
      return "4";
   }

   public static final class Builder {
      private String cateId;

      private String categoryType;

      private String domain;

      /**
       * Copied into the built instance's extra map by putAll at build time, so the instance and
       * the builder never share this map.
       */
      private Map<String, Object> extraMap = new HashMap();

      private String hotKeywords;

      private String isExpanded;

      private String pageName;

      private String pageNum;

      private String searchHomeVersion;

      /**
       * Can be called more than once; each call returns a separate instance reflecting the
       * builder's values at that moment.
       */
      public SrpHotKeywordImpression build() {
         return new SrpHotKeywordImpression(this);
      }

      public SrpHotKeywordImpression.Builder setCateId(String cateId) {
         this.cateId = cateId;
         return this;
      }

      public SrpHotKeywordImpression.Builder setCategoryType(String categoryType) {
         this.categoryType = categoryType;
         return this;
      }

      public SrpHotKeywordImpression.Builder setDomain(String domain) {
         this.domain = domain;
         return this;
      }

      public SrpHotKeywordImpression.Builder setHotKeywords(String hotKeywords) {
         this.hotKeywords = hotKeywords;
         return this;
      }

      /**
       * Accepts any string. No conversion to Boolean happens here or in getMandatory.
       */
      public SrpHotKeywordImpression.Builder setIsExpanded(String isExpanded) {
         this.isExpanded = isExpanded;
         return this;
      }

      public SrpHotKeywordImpression.Builder setPageName(String pageName) {
         this.pageName = pageName;
         return this;
      }

      public SrpHotKeywordImpression.Builder setPageNum(String pageNum) {
         this.pageNum = pageNum;
         return this;
      }

      public SrpHotKeywordImpression.Builder setSearchHomeVersion(String searchHomeVersion) {
         this.searchHomeVersion = searchHomeVersion;
         return this;
      }
   }
}
