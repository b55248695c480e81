/*
 * Horizontal row that renders a list of title entries as tags or single-line text, reusing its own
 * child views between updates. setData moves the current children into two pools and clears the
 * layout. It then builds one view per entry, taking a free view from the matching pool before
 * creating a new one. Entries whose type is neither RDS_TAG nor TEXT add nothing. tagStyle and
 * tagHorizontalPadding are read only while views are built, so changes to them appear after the
 * next setData call.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Px
import com.telvilia.mobile.common.dto.widget.BenefitUsageTitleType
import com.telvilia.mobile.common.dto.widget.BenefitUsageTitleVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.Type

class WowBenefitUsageMultiTypeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    private val textViews = mutableListOf<TextView>()
    private val tagViews = mutableListOf<Tag>()

    var tagStyle = RdsTagStyle()

    @Px
    var tagHorizontalPadding = 0

    fun setData(titleList: List<BenefitUsageTitleVO>?) {
        // Pooling must happen before removeAllViews, which detaches the children and leaves them
        // parentless and free for reuse.
        collectExistingViews()
        removeAllViews()
        if (titleList != null) {
            addTitleViews(titleList)
        }
    }

    private fun addTitleViews(titleList: List<BenefitUsageTitleVO>) {
        titleList.forEachIndexed { index, vo ->
            val view = when (vo.type) {
                BenefitUsageTitleType.RDS_TAG -> getTagView().apply {
                    text = vo.rdsTagText
                    applyTagStyle(this, tagStyle)
                    layoutParams = createLayoutParams().apply {
                        // Margins go only on sides that face a neighbour. For example, with
                        // tagHorizontalPadding 4 and tags at indices 0 and 1, the gap between them
                        // is 4 + 4 = 8 px, and the row's outer edges get none.
                        if (index != 0) {
                            marginStart = tagHorizontalPadding
                        }
                        if (index != titleList.lastIndex) {
                            marginEnd = tagHorizontalPadding
                        }
                    }
                }

                BenefitUsageTitleType.TEXT -> getTextView().apply {
                    text = SpannedUtil.toSpanned(vo.textList)
                }

                else -> null
            }
            view?.let(::addView)
        }
    }

    private fun collectExistingViews() {
        (0 until childCount).forEach { i ->
            when (val childAt = getChildAt(i)) {
                is Tag -> {
                    tagViews.add(childAt)
                }

                is TextView -> {
                    textViews.add(childAt)
                }
            }
        }
    }

    /**
     * Returns null when the pool holds no parentless view, which sends the caller on to create a
     * new one.
     */
    private inline fun <reified T : View> MutableList<T>.obtainRecycledView() =
        listIterator().run {
            var recycledView: T? = null
            while (hasNext()) {
                val view = next()
                // Every checked view leaves the pool.
                remove()
                // If the view has no parent, it is free
                if (view.parent == null) {
                    recycledView = view
                    break
                }
            }
            recycledView
        }

    private fun getTextView() = textViews.obtainRecycledView() ?: createTextView()

    private fun getTagView() = tagViews.obtainRecycledView() ?: createTagView()

    /**
     * Recycled text views keep these params, unlike tags, which get fresh params with margins each
     * time they are placed.
     */
    private fun createTextView() = TextView(context).apply {
        setLines(1)
        ellipsize = TextUtils.TruncateAt.END
        layoutParams = createLayoutParams()
    }

    private fun createTagView() = Tag.create(context, Tag.Style.BASE_SMALL).apply {
        setLines(1)
        ellipsize = TextUtils.TruncateAt.END
        setTypeface(null, Typeface.BOLD)
    }

    private fun applyTagStyle(tag: Tag, tagStyle: RdsTagStyle) {
        with(tag) {
            // An OUTLINE tag is filled white, ignoring tagStyle.solidColor.
            if (tagStyle.type == Type.OUTLINE) {
                setSolidColor(Color.WHITE)
            } else {
                setSolidColor(tagStyle.solidColor)
            }
            setBorderColor(tagStyle.borderColor)
            setTextColor(tagStyle.textColor)
        }
    }

    private fun createLayoutParams() = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER_VERTICAL
    }
}
