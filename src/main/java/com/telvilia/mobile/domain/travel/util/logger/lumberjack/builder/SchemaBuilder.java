/*
 * Contract that turns a tracking-key-to-string map into a non-null SchemaModel of one concrete
 * type.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public interface SchemaBuilder<MODEL extends SchemaModel> {
    @NonNull MODEL build(Map<TrackingKey, String> param);
}
