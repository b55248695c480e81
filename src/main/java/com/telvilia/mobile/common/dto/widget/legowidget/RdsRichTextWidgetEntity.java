/*
 * Lego widget entity whose data is an RdsTextViewVO, with no members beyond
 * DefaultLegoWidgetEntity.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;

public final class RdsRichTextWidgetEntity extends DefaultLegoWidgetEntity<RdsTextViewVO> {
}
