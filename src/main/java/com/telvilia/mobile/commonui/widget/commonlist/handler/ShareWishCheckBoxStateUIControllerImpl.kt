/*
 * Answers checkbox questions by calling the two functions given at construction, so the checked
 * state and visibility are worked out again on every call rather than stored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.CommonListEntity

class ShareWishCheckBoxStateUIControllerImpl(private val checkBoxState: (CommonListEntity?) -> Boolean,
                                              private val isShow: () -> Boolean) : ShareWishCheckBoxStateUIController {
  override fun getCheckedState(entity: CommonListEntity?): Boolean {
    return checkBoxState(entity)
  }

  override fun isShowCheckBox(): Boolean {
    return isShow()
  }
}
