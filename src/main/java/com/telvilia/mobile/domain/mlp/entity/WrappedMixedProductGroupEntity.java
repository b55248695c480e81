/*
 * Wraps a ClonedMixedProductGroupEntity, which implements ReInitEntity, so each getRealEntity call
 * runs its reInit first.
 */
package com.telvilia.mobile.domain.mlp.entity;

public final class WrappedMixedProductGroupEntity extends MlpWrappedWidgetEntity<ClonedMixedProductGroupEntity> {
}
