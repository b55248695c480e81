/*
 * Groups label styles, a label list, an RDS component and logging into one value; every field is
 * nullable except keepPreviousData, which defaults to false.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.dto.VO

data class LabelDataVO(
	val styles: LabelStylesVO?,
	val labelList: List<LabelVO>?,
	val rdsComponent: RdsComponentVO?,
	val logging: LoggingVO?,
	val keepPreviousData: Boolean = false
) : VO
