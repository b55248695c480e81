/*
 * A text view that shows a product's model number when the bound display item has a non-empty one,
 * and hides itself otherwise. bindData reads the number from the unit VO, renders it through
 * SpannedUtil, sets the logging tag and installs a click handler. onBindData hands entity, store
 * and list index to a LogSupportedGroupImpl, and the click handler reads the scoped module helper
 * back from that same object when the view is clicked.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * 모델 번호를 표시하고, 클릭 시 KeyProductSpecsProxy 에 모델 번호 클릭을 전달한다.
 */
class ModelTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr), ProductUnitGroup, LogSupportedGroup {

    /**
     * Source of the scoped module helper that getScopedModuleHelper returns and the click handler
     * reads.
     */
    private val logGroup = LogSupportedGroupImpl()
    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? =
        logGroup.scopedModuleHelper

    private fun setClickListener(modelNumber: String) {
        ClickHookDispatcher.setOnClickListener(this) {
            // The helper, store and entity are looked up at click time rather than at bind time.
            // If any of them is missing, or the entity is not a ProductVitaminEntity, the click
            // does nothing.
            val helper = scopedModuleHelper ?: return@setOnClickListener
            val store = helper.store ?: return@setOnClickListener
            val entity = helper.entity
            if (entity is ProductVitaminEntity) {
                // Both the router holder and its value may be null, and either one skips the call
                // silently.
                store.productDetailRouter?.value?.handleModelNumberClick(entity, modelNumber)
            }
        }
    }

    override fun bindData(entity: ProductBaseEntity, uiVO: ProductUnitVO?, store: ProductScopedModuleStore?, listIndex: Int, listLoggingInfo: Chronometer?) {
        val vo = uiVO?.data?.displayItemVO ?: run {
            // Clears the logging tag as well as hiding the view, so a view that was bound before
            // does not keep the previous item's tag.
            setTag(R.id.logging_key, null)
            setVisible(false)
            return
        }

        // Null and empty are treated alike. For example, "" hides the view just as a missing
        // number does.
        val modelNumber = vo.modelNumber?.takeIf { it.isNotEmpty() } ?: run {
            setTag(R.id.logging_key, null)
            setVisible(false)
            return
        }


        this.text = SpannedUtil.buildSpannableList(context, modelNumber)
        // The listener gets the rendered text turned back into a string, not vo.modelNumber
        // itself.
        setClickListener(this.text.toString())
        // The tag is only set on the visible path, so logging sees it only while a model number is
        // shown.
        setTag(R.id.logging_key, "modelNumber")
        setVisible(true)
    }

    override fun onBindData(entity: ProductBaseEntity?, store: ProductScopedModuleStore?, listIndex: Int) {
        logGroup.onBindData(entity, store, listIndex)
    }
}
