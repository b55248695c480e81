/*
 * Base for MLP-specific actions that fixes nothing but adds the VO marker to the shared generic
 * ActionVO.
 */
package com.telvilia.mobile.domain.mlp.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public class MlpCustomizeActionVO<T> extends ActionVO<T> implements VO {

}
