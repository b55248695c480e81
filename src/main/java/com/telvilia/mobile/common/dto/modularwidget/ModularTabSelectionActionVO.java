/*
 * Action value object that carries TabSelectionData as its payload.
 */
package com.telvilia.mobile.common.dto.modularwidget;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class ModularTabSelectionActionVO extends ActionVO<TabSelectionData> implements VO {
}
