/*
 * Abstract ConstraintLayout base for horizontal-list widget templates. Subclasses supply the
 * header, list, footer and background views and decide the layout manager and item decoration. The
 * base binds the shared list adapter, the header, the background image and the list padding, and
 * empties the footer. Each bind method first clears what an earlier bind left behind, so one view
 * can be bound again with a new entity.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.TemplateFooterVO
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.EntryPointAccessors

abstract class WidgetTemplateBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each section may be null; every bind method then skips that section.
     */
    abstract val headerContainer: ViewGroup?
    abstract val recyclerView: RecyclerView?
    abstract val footerContainer: ViewGroup?
    abstract val backgroundView: ImageView?

    private val headerFactoryLazy = lazy { createHeaderFactory() }
    /**
     * The factory is built on the first bindHeader call that gets a non-null header.
     */
    private val headerFactory by headerFactoryLazy

    /**
     * Fetched from the Hilt application entry point while the view is constructed; one adapter per
     * view, kept across binds.
     */
    internal val commonListAdapter: CommonListAdapter =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory
            .create()

    /**
     * Holds the decoration added last, so the next bind can remove it.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    open fun bindRecyclerView(entity: WidgetTemplateEntity) {
        recyclerView?.run {
            adapter = commonListAdapter
            layoutManager = createLayoutManager(entity)

            // The old decoration must go first, or repeated binds would stack decorations and add
            // to the spacing each time.
            itemDecoration?.let {
                removeItemDecoration(it)
            }

            // A null result leaves the list with no decoration.
            itemDecoration = createItemDecoration(entity)
            itemDecoration?.let {
                addItemDecoration(it)
            }

            // Padding comes from the entity style in dp; a missing style, padding or side gives 0.
            setPadding(
                entity.style?.padding?.left?.let { Dp.toPixels(it, context) } ?: 0,
                entity.style?.padding?.top?.let { Dp.toPixels(it, context) } ?: 0,
                entity.style?.padding?.right?.let { Dp.toPixels(it, context) } ?: 0,
                entity.style?.padding?.bottom?.let { Dp.toPixels(it, context) } ?: 0
            )
        }
    }

    abstract fun createLayoutManager(entity: WidgetTemplateEntity): RecyclerView.LayoutManager

    abstract fun createItemDecoration(entity: WidgetTemplateEntity): RecyclerView.ItemDecoration?

    abstract fun bindContent(entity: WidgetTemplateEntity)

    /**
     * Empties the footer container; neither argument is read.
     */
    fun clearFooter(vo: TemplateFooterVO?, entity: WidgetTemplateEntity) {
        footerContainer?.removeAllViews()
    }

    fun bindHeader(vo: HeaderVO?) {
        // Clearing first means a null header leaves the container empty.
        headerContainer?.removeAllViews()
        vo ?: return

        // If the factory returns null, nothing is added.
        headerFactory.createdHeaderView(context, vo, null)?.let {
            headerContainer?.addView(it)
        }
    }

    fun bindBackground(vo: StyleVO?) {
        // A null style or a null or empty image URL hides the background and drops the old image.
        if (vo?.backgroundImage.isNullOrEmpty()) {
            backgroundView?.setImageDrawable(null)
            backgroundView?.setGone()
        } else {
            backgroundView?.setVisible()
            // Only the URL is set, so applyImage resizes the view only if this ImageVO's width and
            // height are both positive.
            backgroundView?.applyImage(ImageVO().apply {
                url = vo?.backgroundImage
            })
        }
    }

    private fun createHeaderFactory(): CommonHeaderViewFactory {
        return CommonHeaderViewFactory()
    }
}
