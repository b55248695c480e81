/*
 * Renders a bottom-sheet header row with an optional start icon, a styled title and an optional
 * end icon, and lets callers attach click actions to the two icons. The layout is inflated lazily
 * into this ConstraintLayout the first time any method touches the binding, so bind and the click
 * setters can be called in any order.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO
import com.telvilia.mobile.commonui.databinding.CommonBottomSheetHeaderBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

class BottomSheetNavigationHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view on first access, so until bind, setTitleAttributes or a
     * click setter runs, the view has no children.
     */
    private val viewBinding by lazy {
        inflateViewBinding()
    }

    private fun inflateViewBinding(): CommonBottomSheetHeaderBinding {
        return CommonBottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this,  true)
    }

    /**
     * Each part is updated only when its value is present, so a null start icon URL, title or end
     * icon URL leaves whatever that view already showed.
     */
    fun bind(data: CommonBottomSheetHeaderVO) {

        data.startIcon?.iconUrl?.let {
            loadStartIcon(it)
        }

        data.title?.let {
            setTitleAttributes(it)
        }

        data.endIcon?.iconUrl?.let {
            loadEndIcon(it)
        }
    }

    fun setTitleAttributes(textAttributes: List<TextAttributeVO>) {
        viewBinding.title.text = SpannedUtil.buildSpannableList(context, textAttributes)
    }

    private fun loadStartIcon(iconUrl: String) {
        ImageLoader.requesterFromContext(context)
                .load(iconUrl)
                .into(viewBinding.backIcon)
    }

    private fun loadEndIcon(iconUrl: String) {
        ImageLoader.requesterFromContext(context)
                .load(iconUrl)
                .into(viewBinding.closeButton)
    }

    fun setEndIconOnClick(action: () -> Unit) {
        ClickHookDispatcher.setOnClickListener(viewBinding.closeButton) { action() }
    }

    fun setStartIconOnClick(action: () -> Unit) {
        ClickHookDispatcher.setOnClickListener(viewBinding.backIcon) { action() }
    }

}
