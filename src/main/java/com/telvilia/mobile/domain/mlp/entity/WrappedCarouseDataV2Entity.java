/*
 * Fixes the widget wrapper's entity type to MlpCarouseDataV2Entity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity;

public final class WrappedCarouseDataV2Entity extends MlpWrappedWidgetEntity<MlpCarouseDataV2Entity> {
}
