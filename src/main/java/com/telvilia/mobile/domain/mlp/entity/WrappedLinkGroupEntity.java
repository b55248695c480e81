/*
 * Fixes the widget wrapper's entity type to LinkGroupEntity; getRealEntity returns it.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;

public final class WrappedLinkGroupEntity extends MlpWrappedWidgetEntity<LinkGroupEntity> {

}
