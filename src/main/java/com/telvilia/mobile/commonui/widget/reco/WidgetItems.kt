/*
 * Groups the entities found visible at one moment with the widget they belong to.
 */
package com.telvilia.mobile.commonui.widget.reco

import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo

data class WidgetItems(val widgetUniqueId: String?, val visibleEntities: List<VisibleEntityInfo>)
