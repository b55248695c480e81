/*
 * Lego widget value object with a HeaderCouponTimerV2VO payload; it is Serializable rather than a
 * VO, with Android lint's NotImplementedError check suppressed.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import android.annotation.SuppressLint;

import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;

import java.io.Serializable;

@SuppressLint("NotImplementedError")
public final class HeaderCouponTimerV2WidgetVO extends LegoWidgetVO<HeaderCouponTimerV2VO> implements Serializable {
}
