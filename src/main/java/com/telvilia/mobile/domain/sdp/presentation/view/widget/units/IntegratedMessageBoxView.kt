/*
 * Shows a message box in a product-detail list by wrapping the list entity's inner data in a
 * MessageBoxEntity and handing it to the nested message box view. Both adjustStyle and setData go
 * through toMessageBoxEntity, which yields null when the entity or its data is missing. On null,
 * setData hides the view with GONE, while adjustStyle passes the null on to the nested view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.units

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailIntegratedMessageBoxBinding
import com.telvilia.mobile.domain.sdp.dto.MessageBoxEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailIntegratedMessageBoxEntity

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INTEGRATED_MESSAGE_BOX")
internal class IntegratedMessageBoxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IViewHolder<ProductDetailIntegratedMessageBoxEntity> {

    private val binding : ProductDetailIntegratedMessageBoxBinding = ProductDetailIntegratedMessageBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Builds a new MessageBoxEntity whose entity is the source's data object itself, or returns
     * null when either the wrapper's entity or its data is null.
     */
    private fun toMessageBoxEntity(entity: ProductDetailIntegratedMessageBoxEntity) =
            entity.entity?.data?.let {
                MessageBoxEntity().also { messageBoxEntity ->
                    messageBoxEntity.entity = it
                }
            }

    private fun bindMessageBox(entity: MessageBoxEntity) {
        // The title is replaced by a single space only while the nested view reads the entity,
        // then put back, so the data object ends up holding its original title.
        val realTitle = entity.entity?.messageBoxInfo?.title
        entity.entity?.messageBoxInfo?.title = " "
        binding.messageBoxView.setData(entity)
        entity.entity?.messageBoxInfo?.title = realTitle
    }

    override fun adjustStyle(entity: ProductDetailIntegratedMessageBoxEntity?) {
        binding.messageBoxView.adjustStyle(entity?.let { toMessageBoxEntity(it) })
    }

    override fun setData(entity: ProductDetailIntegratedMessageBoxEntity?) {
        entity?.let { toMessageBoxEntity(it) }
            .also { messageBoxEntity ->
                if (messageBoxEntity == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    bindMessageBox(messageBoxEntity)
                    binding.messageBoxView.setData(messageBoxEntity)
                }
            }
    }
}
