/*
 * Action value whose payload type is SdpPopUpAdultAuthVO, marked as a VO, with no added members.
 */
package com.telvilia.mobile.domain.sdp.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class SdpPopUpAdultAuthActionVO
        extends ActionVO<SdpPopUpAdultAuthVO> implements VO {
}
