/*
 * Marker interface that tags lego tree nodes as VOs; it adds no members of its own.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.mobile.foundation.dto.VO;

public interface LegoNodeVO extends VO {
}
