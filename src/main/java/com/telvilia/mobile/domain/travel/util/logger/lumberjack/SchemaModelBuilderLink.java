/*
 * Declares how a map of TrackingKey to string becomes a non-null SchemaModel, and which tracking
 * keys count as mandatory.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;
import java.util.Map;

public interface SchemaModelBuilderLink {
    @NonNull SchemaModel buildModel(Map<TrackingKey, String> param);

    List<TrackingKey> getMandatoryTrackingKeys();
}
