/*
 * Empty subclass of LegoDynamicView whose type argument must be both a DynamicLayoutEntity and a
 * LegoWidgetEntity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.legoui;

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity;
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity;

public class LegoServerDrivenLayoutWidget<T extends DynamicLayoutEntity & LegoWidgetEntity<?>> extends LegoDynamicView<T> {

}
