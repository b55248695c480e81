/*
 * Holds quick-category tooltip state in memory: whether it was shown, whether it is showing, the
 * tooltip data, and an enable flag. These live on the instance and are lost with it. Show-once
 * flags live in a companion map keyed by id, so they are shared by every instance for the life of
 * the process.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO

class QuickCategoryToolTipLocalDataSourceImpl : QuickCategoryToolTipLocalDataSource {
  private var toolTipShown: Boolean = false
  private var toolTipShowing: Boolean = false
  private var toolTip: SpannedToolTipVO? = null
  private var tooltipEnable: Boolean = true

  override fun isToolTipShown(): Boolean = toolTipShown

  override fun setToolTipShown(shown: Boolean) {
    toolTipShown = shown
  }

  override fun isToolTipShowing(): Boolean = toolTipShowing

  override fun setToolTipShowing(showing: Boolean) {
    toolTipShowing = showing
  }

  override fun getToolTip(): SpannedToolTipVO? = toolTip

  override fun setToolTip(toolTipVO: SpannedToolTipVO?) {
    toolTip = toolTipVO
  }

  override fun isTooltipEnable(): Boolean = tooltipEnable

  override fun setTooltipEnable(enable: Boolean) {
    tooltipEnable = enable
  }

  /**
   * A null id, or an id never set, reads as false.
   */
  override fun isQuickCategoryToolTipShowOnce(id: String?): Boolean {
    return id?.let {
      quickCategoryShowOnceMap[it] ?: false
    } ?: false
  }

  override fun setQuickCategoryToolTipShowOnce(id: String?, value: Boolean) {
    // A null id is ignored, so nothing is stored.
    id?.let {
      quickCategoryShowOnceMap[it] = value
    }
  }

  companion object {
    private val quickCategoryShowOnceMap = HashMap<String, Boolean>()
  }
}
