/*
 * Value object pairing a page name with a list view-type string.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import com.telvilia.mobile.foundation.dto.DTO

data class UsedViewTypeData(val pageName: String, val commonViewType: String) : DTO
