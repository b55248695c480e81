/*
 * Models a review-domain impression that reports how long something was exposed. Unlike the
 * delivery-feedback events, its pageName comes from the caller rather than a constant, together
 * with a Long duration and the optional parentView and content strings. Callers set these through
 * the Builder and call build; the result's getMandatory then merges them with the constant keys.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused","WeakerAccess"})
public final class ReviewActivityFragmentsExposedDurationImpression implements SchemaModel {
  @Override
  public String getId() {
    return "1102";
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
    mandatoryParams.put("domain", "review");
    mandatoryParams.put("logCategory", "impression");
    mandatoryParams.put("logType", "impression");
    mandatoryParams.put("pageName", pageName);
    mandatoryParams.put("eventName", "impression_review_activity_fragments_exposed_duration");
    // duration is a boxed Long, so an unset value goes into the map as null rather than zero, as
    // pageName does; build enforces neither setter.
    mandatoryParams.put("duration", duration);
    mandatoryParams.put("parentView", parentView);
    mandatoryParams.put("content", content);
    return mandatoryParams;
  }

  private final Map<String, Object> mandatoryParams = new HashMap<>();

  private final Map<String, Object> extraParams = new HashMap<>();

  private @NonNull String pageName;

  private @NonNull Long duration;

  private @Nullable String parentView;

  private @Nullable String content;

  // The fields are copied once here, so the Builder can then be reused, for example with a new
  // duration, without changing this instance.
  private ReviewActivityFragmentsExposedDurationImpression(Builder builder) {
    pageName = builder.pageName;
    duration = builder.duration;
    parentView = builder.parentView;
    content = builder.content;
    extraParams.putAll(builder.extraParams);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The Builder has no addExtra, so extras start empty for every instance, and only the four
  // setters and build shape the result.
  public static final class Builder {
      private String pageName;

      private Long duration;

      private String parentView;

      private String content;

      private Map<String, Object> extraParams = new HashMap<>();

      public Builder setContent(@Nullable String content) {
        this.content = content;
        return this;
      }

      public Builder setDuration(@NonNull Long duration) {
        this.duration = duration;
        return this;
      }

      public Builder setPageName(@NonNull String pageName) {
        this.pageName = pageName;
        return this;
      }

      public Builder setParentView(@Nullable String parentView) {
        this.parentView = parentView;
        return this;
      }

      public ReviewActivityFragmentsExposedDurationImpression build() {
        return new ReviewActivityFragmentsExposedDurationImpression(this);
      }
  }
}
