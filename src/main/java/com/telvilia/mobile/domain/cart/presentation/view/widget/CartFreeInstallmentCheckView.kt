/*
 * Binds a free-installment option section: an optional title, a checkbox whose clicks are
 * forwarded to the cart action listener, and an optional contents block, then sends exposure logs
 * for the section.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartViewFreeInstallmentCheckBinding
import com.telvilia.mobile.domain.cart.dto.CartFreeInstallmentOptionSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartFreeInstallmentCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CartViewFreeInstallmentCheckBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call rebinds every part and replaces the checkbox click handler; exposure logs are sent
     * on every call whose data has a loggingVO.
     */
    fun bindSection(
        data: CartFreeInstallmentOptionSection,
        listener: CartActionListener?,
        cartListAdapterRepository: ICartListAdapterRepository?
    ): Unit = with(binding) {
        val titleFlexBox = data.titleFlexBox
        if (titleFlexBox != null) {
            freeInstallmentCheckTitle.bindDataModelWithOptions(titleFlexBox)
            freeInstallmentCheckTitle.setVisible()
        } else {
            // Only the title view is hidden; the rest of the section stays shown.
            freeInstallmentCheckTitle.setGone()
        }

        // A value from the repository wins over the section's own flag; data.isChecked is used
        // only when there is no repository or it yields null. E.g. a repository value of true with
        // isChecked false gives a checked box.
        val freeInstallmentCheckBoxValue = cartListAdapterRepository?.enableFreeInstallmentOption() ?: data.isChecked
        freeInstallmentCheckBox.setChecked(freeInstallmentCheckBoxValue, false)
        ClickHookDispatcher.setOnClickListener(freeInstallmentCheckBox) {
            // Reads the box state when the click happens rather than the bound value, and passes
            // it along with the section's loggingVO, which may be null.
            val isChecked = binding.freeInstallmentCheckBox.isChecked()
            listener?.onCheckFreeInstallmentCheckBox(isChecked, data.loggingVO)
        }

        val contentsFlexBox = data.contentsFlexBox
        if (contentsFlexBox != null) {
            freeInstallmentCheckContents.bindDataModelWithOptions(contentsFlexBox)
            freeInstallmentCheckLayout.setVisible()
        } else {
            // Hides the whole contents layout, not just the contents view, when the section has no
            // contents data.
            freeInstallmentCheckLayout.setGone()
        }

        data.loggingVO?.let(ComponentLogFacade::sendExposureLogs)
    }
}
