/*
 * Renders the header above a seller store list from a SellerListHeaderFilterEntity: a category
 * title, a filter checkbox and button, a total count, a sort selector and a list/grid toggle.
 * Construction inflates the layout and binds the child views; bindView then either hides the whole
 * header or hands the entity to setChildViews, which stores it and sets each child's visibility
 * and content. Every click handler forwards a CLICK event with the clicked view and the stored
 * entity to the entity's itemEventListener, then sends a log. The handlers read that stored
 * entity, so bindView must have run with a non-null entity before any click.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.R2
import com.telvilia.mobile.domain.seller.kotlin.log.ByPassLogUtil
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity

class SellerStoreFilterHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle),
    IViewHolder<SellerListHeaderFilterEntity> {

    @BindView(R2.id.layout)
    lateinit var layout: View

    @BindView(R2.id.category_layout)
    lateinit var categoryLayout: View

    @BindView(R2.id.category_text)
    lateinit var categoryText: TextView

    @BindView(R2.id.filter_button)
    lateinit var filterButton: Button

    @BindView(R2.id.filter_layout)
    lateinit var filterLayout: View

    @BindView(R2.id.filter_checkbox)
    lateinit var filterCheckBox: CheckBox

    @BindView(R2.id.total_count_text)
    lateinit var totalCountText: TextView

    @BindView(R2.id.sort_button_layout)
    lateinit var sortButtonLayout: View

    @BindView(R2.id.sort_text)
    lateinit var sortText: TextView

    @BindView(R2.id.result_count_layout)
    lateinit var resultLayout: View

    @BindView(R2.id.list_toggle_image)
    lateinit var listToggleImage: ImageView

    @BindView(R2.id.bottom_line)
    lateinit var bottomLine: View

    /**
     * Assigned only in setChildViews; because it is lateinit, reading it in a click handler before
     * any non-null bind throws UninitializedPropertyAccessException.
     */
    private lateinit var entity: SellerListHeaderFilterEntity

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.seller_store_filter_header_view, this)
        // Binding must follow inflation, since the @BindView and @OnClick targets only exist once
        // the layout has been added to this view.
        ButterKnife.bind(this, this)
    }

    private fun setChildViews(headerEntity: SellerListHeaderFilterEntity) {
        entity = headerEntity

        // A null or blank title counts as absent; for example "  " hides the whole category row.
        val categoryVisibility = headerEntity.categoryTitle?.text?.isNotBlank() ?: false
        WidgetUtil.setVisible(categoryLayout, categoryVisibility)
        if (categoryVisibility) {
            categoryText.text = headerEntity.categoryTitle?.text ?: ""
        }

        val checkboxVisibility = headerEntity.checkBox?.text?.isNotBlank() ?: false
        WidgetUtil.setVisible(filterCheckBox, checkboxVisibility)
        if (checkboxVisibility) {
            filterCheckBox.text = headerEntity.checkBox?.text ?: ""
            filterCheckBox.isChecked = headerEntity.checkBox?.isChecked ?: false
        }

        WidgetUtil.setVisible(filterButton, !headerEntity.isButtonHide)
        // The filter row is hidden only when both the checkbox and the button are hidden.
        WidgetUtil.setVisible(filterLayout, checkboxVisibility || !headerEntity.isButtonHide)

        // Elvis binds tighter than &&, so this reads as: not hidden AND (filterButton selected, or
        // false when missing).
        filterButton.isSelected = !headerEntity.isButtonHide && entity?.filterButton?.isSelected ?: false

        // True when at least one count text is non-blank, so the count is shown when this is true.
        val totalCounthHide = !isEmptyTextList(headerEntity.totalCount)
        WidgetUtil.setVisible(totalCountText, totalCounthHide)
        if (totalCounthHide) {
            totalCountText.text = SpannedUtil.buildSpannedText(headerEntity.totalCount)
        }

        // The sort row appears whenever a sort group exists; its label is the name of the entry
        // FilterUtil reports as selected.
        val sortButtonVisibility = headerEntity.sortFilterGroup != null
        WidgetUtil.setVisible(sortButtonLayout, sortButtonVisibility)
        if (sortButtonVisibility) {
            val textAttributeVO = FilterUtil.getSelectedFilter(headerEntity.sortFilterGroup)
            WidgetUtil.setText(sortText, textAttributeVO?.name)
        }

        // NONE hides the toggle; any other type shows it with the matching icon.
        val listViewTypeButtonVisibility = headerEntity.listViewType != CommonViewType.NONE
        WidgetUtil.setVisible(listToggleImage, listViewTypeButtonVisibility)

        if (listViewTypeButtonVisibility) {
            setViewToggleButton(entity.listViewType)
        }

        // The result row holding the count and sort stays visible if either of them is shown.
        WidgetUtil.setVisible(resultLayout, totalCounthHide || sortButtonVisibility)
        WidgetUtil.setVisible(bottomLine, !headerEntity.isBottomLineHide)

    }

    private fun setViewToggleButton(selectSubViewType: CommonViewType) {
        // The icon depends only on whether the current type counts as the default type under
        // CommonViewType.isDefaultType.
        val iconResourceId = if (CommonViewType.isDefaultType(selectSubViewType)) com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black
        else com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black
        listToggleImage.setImageResource(iconResourceId)
    }

    override fun bindStyle(item: SellerListHeaderFilterEntity?) {
        // A null item or a null style leaves the current styling unchanged.
        item?.style?.let { setStyle(it) }
    }

    fun isEmptyText(textAttributeVO: TextAttributeVO?): Boolean =
        textAttributeVO?.text.isNullOrBlank()

    /**
     * A null or empty list is empty. Otherwise the first non-blank entry returns false; for
     * example [null, " ", "12"] returns false at "12", and [null, " "] returns true.
     */
    fun isEmptyTextList(textAttributeList: List<TextAttributeVO?>?): Boolean {
        if (textAttributeList.isNullOrEmpty()) {
            return true
        }
        textAttributeList?.forEach {
            if (!isEmptyText(it)) {
                return false
            }
        }
        return true
    }

    override fun bindView(headerEntity: SellerListHeaderFilterEntity?, viewEventSender: ViewEventSender?) {
        // A null entity hides the root layout and leaves the child views and the stored entity as
        // they were.
        val visiblity = headerEntity != null
        WidgetUtil.setVisible(layout, visiblity)

        if (!visiblity) {
            return
        }

        headerEntity?.let {
            setChildViews(it)
        }
    }

    @OnClick(R2.id.category_text)
    fun onClickCategory(view: View?) {
        entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)

        // The click event is sent even without a category title, but the log is sent only when one
        // exists.
        if (entity.categoryTitle != null) {
            ComponentLogFacade.sendLog(entity.categoryTitle?.logging)
        }
    }

    @OnClick(R2.id.filter_checkbox)
    fun onClickCheckBox(view: View?) {
        entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        // This reads the checkbox after the click has toggled it, so the log carries the new
        // state.
        ByPassLogUtil.sendLog(entity.checkBox?.logging, "isChecked", filterCheckBox.isChecked)
    }

    @OnClick(R2.id.filter_button)
    fun onClickFilterButton(view: View?) {
        entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        ComponentLogFacade.sendLog(entity.filterButton?.logging)
    }

    @OnClick(R2.id.list_toggle_image)
    fun onClickListToggleImage(view: View?) {
        // Flips between DOUBLE_GRID and LIST_DEFAULT. The entity is changed before the event so
        // the listener sees the new type, and the icon is redrawn at once without waiting for a
        // rebind.
        entity.listViewType = if (CommonViewType.isDefaultType(entity.listViewType)) CommonViewType.DOUBLE_GRID else CommonViewType.LIST_DEFAULT
        setViewToggleButton(entity.listViewType)

        entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        ByPassLogUtil.sendLog(entity.listTypeButton?.logging, "listType", entity.listViewType.name)
    }

    @OnClick(R2.id.sort_button_layout)
    fun onClickSortButton(view: View) {
        // The sort group is put on the view's tag before the event, so the listener can read it
        // from the view it receives.
        view.tag = entity.sortFilterGroup
        entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        ByPassLogUtil.sendLog(entity.sortButton?.logging, "sort", sortText.text)
    }

    fun setStyle(styleVO: StyleVO?) {
        styleVO?.apply {
            // Applies both the general style and the background style to the root layout; a null
            // style is ignored.
            WidgetUtil.applyStyle(layout, this)
            WidgetUtil.applyBackgroundStyle(layout, this)
        }
    }
}
