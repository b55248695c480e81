/*
 * Empty final subclass of MlpBaseWidgetEntity that adds no fields or behavior.
 */
package com.telvilia.mobile.domain.mlp.interfaces.entity;

import com.telvilia.mobile.common.dto.widget.MlpBaseWidgetEntity;

public final class MlpDecorationEntity extends MlpBaseWidgetEntity {
}
