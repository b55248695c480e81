/*
 * Builds the empty state, header spacing and loading footer around one RecyclerView section. The
 * constructor creates an empty-state view and inserts it as the first child of the container. It
 * then registers a header factory carrying the top offset and a next-page loading footer on the
 * adapter, and paints the list background from the theme. After that, callers drive the section
 * through the public methods: switching the empty view's mode or hiding it, showing or hiding the
 * footer, and setting backgrounds. The empty view keeps only the plain top padding, while the
 * header offset may also add a fixed margin.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EmptyViewVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LoadingFooterVHFactory
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView
import com.telvilia.mobile.domain.mlp.main.view.common.NextPageLoadingVHFactory
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView

/**
 * RecyclerView section header/footer interaction만을 핸들링한다.
 */
class RecyclerSectionViewCreateHandler(container: ViewGroup, recyclerView : RecyclerView, adapter : CommonListAdapter
, dataStore: WidgetDataStore? , marginKey: String?, topPadding:Int) {
    private val adapter: CommonListAdapter
    private val dataStore: WidgetDataStore?
    private val context: Context
    private val emptyView: SectionListEmptyView
    private val headerFactory: EmptyViewVHFactory
    /**
     * Assigned only in createFooterFactory, which init calls, so it is non-null once construction
     * finishes; the null checks below never skip after that.
     */
    private var footerFactory: LoadingFooterVHFactory? = null

    /**
     * Header offset in pixels: topPadding added as given, plus 10dp converted with the display
     * density when marginKey is exactly "MARGIN". E.g. density 3.0 and topPadding 20 give 30 + 20
     * = 50; any other key, null included, gives just 20.
     */
    private fun computeMarginOffset(marginKey: String?, topPadding: Int) : Int {
        var offset = 0
        if ("MARGIN" == marginKey) {
            offset += TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                context.resources.displayMetrics
            ).toInt()
        }

        offset += topPadding
        return offset
    }

    /**
     * context must be assigned before computeMarginOffset and SectionListEmptyView run, since both
     * read it.
     */
    init {
        this.adapter = adapter
        this.dataStore = dataStore
        this.context =  recyclerView.context

        val headerMarginOffset = computeMarginOffset(marginKey, topPadding)
        emptyView = SectionListEmptyView(context, dataStore)
        emptyView.setTopPadding(topPadding)

        // message offset은 emptyView가 자체적으로 가지고, header의 offset은 headerFactory가 가지도록 역할 분담됨.
        headerFactory = EmptyViewVHFactory(headerMarginOffset)

        this.adapter.addHeaderViewFactory(headerFactory, true)
        this.adapter.addFooterViewFactory(createFooterFactory(), true)
        // Inserted at index 0 of the container rather than appended after its existing children.
        container.addView(emptyView.emptyView, 0)

        applyListBackground(recyclerView)
    }

    private fun createFooterFactory(): CommonViewHolderFactory {
        footerFactory = NextPageLoadingVHFactory()
        return footerFactory!!
    }

    fun hideEmptyView() {
        emptyView.emptyView.visibility = View.GONE
    }

    fun resetFooter() {
        if (footerFactory != null) {
            footerFactory!!.hide()
        }
    }

    /**
     * Only a type check: true for any LoadingFooterView instance and false for null or any other
     * view.
     */
    fun isLoadingFooter(view: View?): Boolean {
        return view is LoadingFooterView
    }

    fun setEmptyBackgroundColor(color: Int) {
        // Colors the inner empty_layout view, not the empty view's root; the resource variant
        // below does the same.
        val container = emptyView.emptyView.findViewById<View>(R.id.empty_layout)
        container.setBackgroundColor(color)
    }

    fun setEmptyBackgroundResource(resId: Int) {
        val container = emptyView.emptyView.findViewById<View>(R.id.empty_layout)
        container.setBackgroundResource(resId)
    }

    /**
     * The value is forwarded as the footer's bottom margin; nothing happens unless footerFactory
     * is a NextPageLoadingVHFactory.
     */
    fun setFooterProgress(progress: Int) {
        if (footerFactory is NextPageLoadingVHFactory) {
            if (footerFactory != null) {
                (footerFactory as NextPageLoadingVHFactory).setBottomMargin(progress)
            }
        }
    }

    fun setEmptyMode(mode: SectionListEmptyView.EmptyMode) {
        emptyView.showMode(mode)
    }
    fun showFooter() {
        if (footerFactory != null) {
            footerFactory!!.show()
        }
    }

    /**
     * Uses the theme's listBgColor when it is non-empty and Color.parseColor accepts it. A missing
     * data store, a null or empty value, or a string parseColor rejects all fall back to the
     * default color resource.
     */
    fun applyListBackground(listView : RecyclerView) {
        val themeInfo: ThemeInfoVO? = dataStore?.themeInfo
        val listBgColor: String? = themeInfo?.listBgColor
        if (listBgColor.isNullOrEmpty()) {
            listView.setBackgroundColor(
                WidgetUtil.getColorCompat(
                    context.getResources(),
                    R.color.light_gray_eeeeee
                )
            )
        } else {
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo!!.listBgColor))
            } catch (ignored: Exception) {
                listView.setBackgroundColor(
                    WidgetUtil.getColorCompat(
                        context.getResources(),
                        R.color.light_gray_eeeeee
                    )
                )
            }
        }
    }

    /**
     * A null listener is passed through unchanged to the empty view.
     */
    fun setOnRequestClickListener(listener: SectionListEmptyView.OnRequestClickListener?) {
        this.emptyView.setListener(listener)
    }

    companion object
}
