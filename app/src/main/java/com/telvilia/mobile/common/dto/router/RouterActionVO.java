/*
 * Action value object whose payload is any RouterVO, whatever its data type.
 */
package com.telvilia.mobile.common.dto.router;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class RouterActionVO extends ActionVO<RouterVO<?>> implements VO {
}
