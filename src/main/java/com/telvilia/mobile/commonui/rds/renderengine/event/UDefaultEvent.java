/*
 * Final subclass of USingleEventVO that adds no fields or methods of its own.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event;

import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO;

public final class UDefaultEvent extends USingleEventVO {
}
