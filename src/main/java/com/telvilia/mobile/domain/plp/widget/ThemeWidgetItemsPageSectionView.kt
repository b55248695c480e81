/*
 * Displays one page of the paged widget on top of BaseHorizontalSectionView, inflating its own
 * layout and giving the base class its container, header, list and background views through
 * overrides. bindItem chooses one of three states from the entity. The placeholder subclass hides
 * the list and leaves blank space, a group with no entities shows the no-item text, and any other
 * group goes to the base for display. The companion factories build the placeholder and empty
 * groups that the page container feeds in, so the entity's type decides the state.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.StateUtil
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R

class ThemeWidgetItemsPageSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr) {
    /**
     * Text for the empty state, assigned from outside. While it is null, the empty view keeps any
     * earlier text.
     */
    var noItemPlaceHolder: List<TextAttributeVO>?
    private val containerView: ViewGroup
    private val headerContainer: ViewGroup?
    private val recyclerView: RecyclerView
    private val backgroundImage: ImageView?
    private val emptyPlaceholderView: TextView
    /**
     * Never assigned here, so the base class always gets a null footer view.
     */
    private var footerTextView: TextView? = null

    override fun getContainerView(): ViewGroup = containerView
    override fun getHeaderContainer(): ViewGroup? = headerContainer
    override fun getRecyclerView(): RecyclerView = recyclerView
    override fun getBackgroundImage(): ImageView? = backgroundImage
    override fun getFooterTextView(): TextView? = footerTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_theme_widget_page_section_view, this, true)
        noItemPlaceHolder = null
        containerView = findViewById(R.id.horizontal_section_view)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)
        backgroundImage = findViewById(R.id.background_image)
        emptyPlaceholderView = findViewById(R.id.tv_empty_placeholder)
        // Runs only after every view above has been found, so the overridden getters return the
        // inflated views at that point.
        initView()
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

    }

    private fun setEmptyPlaceholderText(noItemPlaceHolder: List<TextAttributeVO>?) {
        if (noItemPlaceHolder == null)
            return
        // The text attributes are appended in order into a single spanned string.
        emptyPlaceholderView.text = SpannedUtil.SpannableBuilder().appendAll(noItemPlaceHolder).build()
    }

    private fun showContent(entity: MixedProductGroupEntity) {
        // The base class receives the group and then refreshes through updateView before the list
        // is shown.
        setItemData(entity)
        visibility = View.VISIBLE
        updateView()
        emptyPlaceholderView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the placeholder's space, so a blank page keeps the height of the text line
     * while showing nothing.
     */
    private fun showEmptyState(noItemPlaceHolder: List<TextAttributeVO>?, showEmptyPlaceHolder: Boolean) {
        recyclerView.visibility = View.GONE
        if (showEmptyPlaceHolder) {
            emptyPlaceholderView.visibility = View.VISIBLE
            setEmptyPlaceholderText(noItemPlaceHolder)
        } else {
            emptyPlaceholderView.visibility = View.INVISIBLE
        }
    }

    /**
     * Null or non-group entities show an empty state without text. The placeholder check comes
     * before the empty check, so a placeholder never shows the no-item text.
     */
    fun bindItem(listItemEntity: CommonListEntity?) {
        visibility = View.VISIBLE
        val mixedProductGroupEntity: MixedProductGroupEntity? = listItemEntity as? MixedProductGroupEntity

        if (mixedProductGroupEntity != null) {
            when {
                listItemEntity is PlaceholderMixedProductGroupEntity -> {
                    showEmptyState(noItemPlaceHolder, false)
                }
                entityContainsNoItems(mixedProductGroupEntity) -> {
                    showEmptyState(noItemPlaceHolder, true)
                }
                else -> {
                    showContent(mixedProductGroupEntity)
                }

            }
        }
        if (mixedProductGroupEntity == null) {
            showEmptyState(noItemPlaceHolder, false)
        }

        // Called on every bind, whichever state was chosen.
        scrollViewToBegin(0)
    }

    /**
     * True for a null group, a null list or an empty list.
     */
    private fun entityContainsNoItems(mixedProductGroupEntity: MixedProductGroupEntity?) =
        mixedProductGroupEntity?.entityList.isNullOrEmpty()

    companion object {
        fun createPlaceholderEntity(): MixedProductGroupEntity = PlaceholderMixedProductGroupEntity()
        fun createEmptyEntity(): MixedProductGroupEntity = MixedProductGroupEntity()


        // Marks a page whose items are not available, shown without the empty text
        class PlaceholderMixedProductGroupEntity : MixedProductGroupEntity() {
            // Each state method delegates to StateUtil with this entity as the owner.
            override fun <T : Any?> getState(key: StateKey): T? =
                StateUtil.getState(this, key) as T?

            override fun addState(key: StateKey, value: Any) {
                StateUtil.addState(this, key, value)
            }

            override fun removeState(key: StateKey) {
                StateUtil.removeState(this, key)
            }

            override fun clearState() {
                StateUtil.clearState(this)
            }

        }


    }
}
