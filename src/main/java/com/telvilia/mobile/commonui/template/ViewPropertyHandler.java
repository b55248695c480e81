/*
 * Handler specialised to layout parameter values passed with their view holder.
 */
package com.telvilia.mobile.commonui.template;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO;

public interface ViewPropertyHandler extends Handler<LegoPieceLayoutParamsVO> {
}
