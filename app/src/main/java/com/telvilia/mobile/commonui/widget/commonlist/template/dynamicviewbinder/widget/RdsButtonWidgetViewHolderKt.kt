/*
 * Treats a button model as empty only when its component, start and end images, text expression
 * and text are all null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO

val ButtonVO.isEmptyButton: Boolean get() = this.component == null
        && this.startImage == null
        && this.endImage == null
        && this.textExpression == null
        && this.text == null
