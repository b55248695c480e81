/*
 * Shows up to two option pickers, one for each of the two attributes in an AttributeModel, each in
 * its own OptionChildView. The constructor builds both children with the same OptionViewType,
 * flagging the first true and the second false, and adds them in that order to the inflated parent
 * layout. setData fills each child with its attribute's current and opposite details, the
 * attribute itself and the vendor item map. It then sets a title from the attribute name, the
 * number of attribute values and the current detail's name. An attribute whose type id equals
 * "DUMMY_TYPE_ID" hides its child instead.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel
import com.telvilia.mobile.domain.sdp.interstellar.presenter.OptionPresenter
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout

class OptionView : MvpLinearLayout<OptionInterface, OptionPresenter>, OptionInterface {
  private val firstChildView: OptionChildView
  private val secondChildView: OptionChildView
  /**
   * Nullable because findViewById can return null; in that case the safe calls below add neither
   * child.
   */
  private var parentLayout: LinearLayout? = null

  constructor(context: Context, optionViewType: OptionViewType) : super(context) {
    firstChildView = OptionChildView(context, optionViewType, true)
    secondChildView = OptionChildView(context, optionViewType, false)
    // The children already exist at this point, but they can only be added after inflation creates
    // the parent they go into.
    View.inflate(context, R.layout.inc_rw_option_view, this)
    parentLayout = findViewById(R.id.parent)
    parentLayout?.addView(firstChildView)
    parentLayout?.addView(secondChildView)
  }

  override fun createPresenter(): OptionPresenter {
    return OptionPresenter(context.hashCode())
  }

  override fun setData(attributeModel: AttributeModel) {
    val firstAttribute: SdpAttributeVO = attributeModel.getFirstAttribute()
    val secondAttribute: SdpAttributeVO = attributeModel.getSecondAttribute()

    // When hidden, the child is not rebound, so it keeps its earlier data while GONE.
    val item1IsDisabled = firstAttribute.getTypeId() == "DUMMY_TYPE_ID"
    if (item1IsDisabled) {
      firstChildView.setVisibility(View.GONE)
    } else {
      firstChildView.setDisplayType(firstAttribute.getDisplayType())
      firstChildView.bindOptions(
          attributeModel.getCurrentAttributeDetail(firstAttribute),
          attributeModel.getOppositeAttributeDetail(firstAttribute), firstAttribute,
          attributeModel.getVendorItemMap())
      // The current detail can be null, and then the title gets a null selected name.
      val childComment1 = attributeModel.getCurrentAttributeDetail(firstAttribute)
      firstChildView.setTitleAttribute(firstAttribute.getName(), firstAttribute.getAttributes().size, childComment1?.getName())
      // Set explicitly because an earlier setData may have hidden this child.
      firstChildView.setVisibility(View.VISIBLE)
    }
    // The second attribute follows the same rule as the first.
    val item2IsDisabled = secondAttribute.getTypeId() == "DUMMY_TYPE_ID"
    if (item2IsDisabled) {
      secondChildView.setVisibility(View.GONE)
    } else {
      secondChildView.setDisplayType(secondAttribute.getDisplayType())
      secondChildView.bindOptions(
          attributeModel.getCurrentAttributeDetail(secondAttribute),
          attributeModel.getOppositeAttributeDetail(secondAttribute), secondAttribute,
          attributeModel.getVendorItemMap())
      val childComment2 = attributeModel.getCurrentAttributeDetail(secondAttribute)
      secondChildView.setTitleAttribute(secondAttribute.getName(), secondAttribute.getAttributes().size, childComment2?.getName())
      // Made visible again in case an earlier setData hid it.
      secondChildView.setVisibility(View.VISIBLE)
    }
  }

}
