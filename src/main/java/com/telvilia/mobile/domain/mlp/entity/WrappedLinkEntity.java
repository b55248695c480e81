/*
 * Fixes the widget wrapper's entity type to LinkEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.LinkEntity;

public final class WrappedLinkEntity extends MlpWrappedWidgetEntity<LinkEntity> {

}
