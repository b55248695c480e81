/*
 * Lego widget value object carrying a HeaderFlexboxTitleWithCountDownVO payload; it is
 * Serializable rather than a VO, and Android lint's NotImplementedError check is suppressed for
 * it.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import android.annotation.SuppressLint;

import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;

import java.io.Serializable;

@SuppressLint("NotImplementedError")
public final class HeaderFlexboxTitleWithCountDownWidgetVO extends LegoWidgetVO<HeaderFlexboxTitleWithCountDownVO> implements Serializable {
}
