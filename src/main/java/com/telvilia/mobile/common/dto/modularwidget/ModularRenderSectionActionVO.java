/*
 * Action value object whose payload is a modular section with any content type.
 */
package com.telvilia.mobile.common.dto.modularwidget;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class ModularRenderSectionActionVO extends ActionVO<ModularSectionVO<?>> implements VO {
}
