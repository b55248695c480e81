/*
 * Shows a group title above a product item, inflating its ViewStub only once a non-empty name
 * arrives and reusing that inflated layout on later binds.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.view.ViewStub
import com.telvilia.mobile.commonui.databinding.ProductUnitItemGroupTitleBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.view.setVisible

class ItemGroupHeaderViewStubSupportImpl(private val groupHeaderStub: ViewStub) {

  /**
   * The first read inflates the stub, which removes the stub from its parent. After that, the
   * stub's null parent is how bindGroupName tells that the header exists.
   */
  private val binding: ProductUnitItemGroupTitleBinding by lazy { inflateBinding() }

  private fun inflateBinding(): ProductUnitItemGroupTitleBinding {
    return ProductUnitItemGroupTitleBinding.bind(groupHeaderStub.inflate())
  }

  fun bindGroupName(groupName: String) {
    if (groupName.isNotEmpty()) {
      binding.titleLayout.setVisible(true)
      WidgetUtil.setTextAppearanceSafe(binding.titleText, R.style.Text_Body2_Bold)
      binding.titleText.text = groupName
    } else if (groupHeaderStub.parent == null) {
      // The stub has already been inflated, so the header shown earlier has to be hidden
      binding.titleLayout.setVisible(groupName.isNotEmpty())
    }
  }
}
