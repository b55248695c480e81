/*
 * Records a selected tab by its nullable id and its index.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.foundation.dto.VO

data class TabSelectionData(val id: String?, val index: Int) : VO
