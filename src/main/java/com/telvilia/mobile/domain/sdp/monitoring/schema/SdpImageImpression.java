/*
 * Log schema model for an image impression. It carries the event name, product, item and vendor
 * item ids, a visit key, an image count and five video or image flags. Callers start with
 * newBuilder, chain any setters and call build, which copies every value and the extra map into a
 * new instance. getMandatory adds four fixed keys to one key per field, and getVersion reports
 * version 4.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class SdpImageImpression implements SchemaModel {
  private final Map mandatory = new HashMap<>();

  private final Map extra = new HashMap<>();

  /**
   * Unlike the fixed event names in the other schemas, this value comes from the caller. If
   * setEventName is never called, it stays null.
   */
  private String eventName;

  private Long productId;

  private Long itemId;

  private Long vendorItemId;

  private String sdpVisitKey;

  private Long sdpAtfTotalImageCount;

  private Boolean hasNewVideo;

  /**
   * Held as a String, while the other video flags are Booleans, so callers pass text here.
   */
  private String hasVideo;

  private Boolean hasAiVideo;

  private Boolean isAiInfographic;

  private Boolean isImageBlockResizing;

  /**
   * Copies all eleven fields and the extra entries at build time, so later setter calls on the
   * builder do not change this instance.
   */
  private SdpImageImpression(Builder builder) {
    this.eventName = builder.eventName;
    this.productId = builder.productId;
    this.itemId = builder.itemId;
    this.vendorItemId = builder.vendorItemId;
    this.sdpVisitKey = builder.sdpVisitKey;
    this.sdpAtfTotalImageCount = builder.sdpAtfTotalImageCount;
    this.hasNewVideo = builder.hasNewVideo;
    this.hasVideo = builder.hasVideo;
    this.hasAiVideo = builder.hasAiVideo;
    this.isAiInfographic = builder.isAiInfographic;
    this.isImageBlockResizing = builder.isImageBlockResizing;
    this.extra.putAll(builder.extra);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override public Map getExtra() {
    return extra;
  }

  @Override public String getId() {
    return "1757";
  }

  /**
   * Writes into one reused map, so every call overwrites the same fifteen keys and returns the
   * same map. Unset fields become null values under their keys rather than being left out.
   */
  @Override public Map getMandatory() {
    mandatory.put("domain", "sdp");
    mandatory.put("logCategory", "impression");
    mandatory.put("logType", "impression");
    mandatory.put("pageName", "sdp");
    mandatory.put("eventName", this.eventName);
    mandatory.put("productId", this.productId);
    mandatory.put("itemId", this.itemId);
    mandatory.put("vendorItemId", this.vendorItemId);
    mandatory.put("sdpVisitKey", this.sdpVisitKey);
    mandatory.put("sdpAtfTotalImageCount", this.sdpAtfTotalImageCount);
    mandatory.put("hasNewVideo", this.hasNewVideo);
    mandatory.put("hasVideo", this.hasVideo);
    mandatory.put("hasAiVideo", this.hasAiVideo);
    mandatory.put("isAiInfographic", this.isAiInfographic);
    mandatory.put("isImageBlockResizing", this.isImageBlockResizing);
    return mandatory;
  }

  @Override public String getVersion() {
    return "4";
  }

  public static final class Builder {
    private String eventName;

    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String sdpVisitKey;

    private Long sdpAtfTotalImageCount;

    private Boolean hasNewVideo;

    private String hasVideo;

    private Boolean hasAiVideo;

    private Boolean isAiInfographic;

    private Boolean isImageBlockResizing;

    /**
     * Starts empty and has no setter here; its entries are copied into the model's extra map by
     * the constructor.
     */
    private Map extra = new HashMap<>();

    /**
     * Each setter stores its value and returns this builder, so calls can be chained in any order
     * before build.
     */
    public Builder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
    }

    public Builder setProductId(Long productId) {
      this.productId = productId;
      return this;
    }

    public Builder setItemId(Long itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setVendorItemId(Long vendorItemId) {
      this.vendorItemId = vendorItemId;
      return this;
    }

    public Builder setSdpVisitKey(String sdpVisitKey) {
      this.sdpVisitKey = sdpVisitKey;
      return this;
    }

    public Builder setSdpAtfTotalImageCount(Long sdpAtfTotalImageCount) {
      this.sdpAtfTotalImageCount = sdpAtfTotalImageCount;
      return this;
    }

    public Builder setHasNewVideo(Boolean hasNewVideo) {
      this.hasNewVideo = hasNewVideo;
      return this;
    }

    public Builder setHasVideo(String hasVideo) {
      this.hasVideo = hasVideo;
      return this;
    }

    public Builder setHasAiVideo(Boolean hasAiVideo) {
      this.hasAiVideo = hasAiVideo;
      return this;
    }

    public Builder setIsAiInfographic(Boolean isAiInfographic) {
      this.isAiInfographic = isAiInfographic;
      return this;
    }

    public Builder setIsImageBlockResizing(Boolean isImageBlockResizing) {
      this.isImageBlockResizing = isImageBlockResizing;
      return this;
    }

    /**
     * Each call makes a separate instance. A builder can be reused after changing a few fields to
     * produce a similar log.
     */
    public SdpImageImpression build() {
      return new SdpImageImpression(this);
    }
  }
}
