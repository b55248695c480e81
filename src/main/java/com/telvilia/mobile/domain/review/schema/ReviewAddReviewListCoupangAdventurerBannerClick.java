/*
 * Models a banner click on add_review_list_page in the review domain as a SchemaModel with a fixed
 * id and version, a constant mandatory map and caller-supplied extras. Extras are added through
 * Builder.addExtra, copied by the private constructor at build, and read back through getExtra.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class ReviewAddReviewListCoupangAdventurerBannerClick implements SchemaModel {
  @Override
  public String getId() {
    return "937";
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public Map<String, Object> getMandatory() {
    // All five mandatory values are constants, so per-click details can travel only as extras.
    mandatoryParams.put("domain", "review");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "add_review_list_page");
    mandatoryParams.put("eventName", "click_my_coupang_adventurer_banner");
    return mandatoryParams;
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();

  private final Map<String, Object> extraParams = new HashMap<>();

  private ReviewAddReviewListCoupangAdventurerBannerClick(Builder builder) {
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
      private Map<String, Object> extraParams = new HashMap<>();

      /**
       * A later put with the same name replaces the earlier one, so only the last value for each
       * name reaches the built object.
       */
      public Builder addExtra(String name, Object value) {
        extraParams.put(name, value);
        return this;
      }

      public ReviewAddReviewListCoupangAdventurerBannerClick build() {
        return new ReviewAddReviewListCoupangAdventurerBannerClick(this);
      }
  }
}
