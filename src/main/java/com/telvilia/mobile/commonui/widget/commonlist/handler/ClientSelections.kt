/*
 * Pairs the chosen search view type with the selected filter text.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.widget.CommonViewType

data class ClientSelections(val searchViewType: CommonViewType, val selectedFilterString: String)
