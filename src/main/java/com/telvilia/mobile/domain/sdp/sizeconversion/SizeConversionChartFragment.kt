/*
 * Shows a size conversion chart as an MVP view whose presenter is built from the chart VO in the
 * host activity's intent. showChart fills the title bar, header, the fixed column from the layout,
 * one created column per size set and the footer lines. It registers itself on every column, so a
 * tap in any column selects that row in all of them through the shared columns list. When a row is
 * preselected, a post after layout gives that row the fixed column's selected height everywhere,
 * and a guide image is shown from a URL and hidden at once or after a delay.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentSizeConversionChartBinding
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Divider

class SizeConversionChartFragment : MvpFragment<SizeConversionChartView, SizeConversionChartPresenter>(),
        SizeConversionChartView ,SizeConversionChartColumn.OnSelectionChanged{
    private lateinit var titleBar : BaseTitleBar
    private lateinit var binding : SdpFragmentSizeConversionChartBinding
    /**
     * Every populated column, with the fixed one first when present; selection is broadcast over
     * this list.
     */
    private val columns : MutableList<SizeConversionChartColumn> = mutableListOf()

    companion object {
        fun newInstance(): SizeConversionChartFragment {
            return SizeConversionChartFragment()
        }
    }

    private fun createTitleBar(parent: View): BaseTitleBar {
        return ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, parent)
    }

    override fun createPresenter(): SizeConversionChartPresenter {
        // as? yields null when the extra is missing or of another type, and the presenter receives
        // that null.
        val chartVO = (activity?.intent?.getSerializableExtra("CHART_VO_KEY")) as? SdpSizeConversionChartVO
        return SizeConversionChartPresenter(chartVO)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SdpFragmentSizeConversionChartBinding.inflate(inflater, container, false)
        // titleBar is lateinit, so it has to exist before showChart sets its title.
        titleBar = createTitleBar(binding.root)
        return binding.root
    }

    override fun onSelectionChanged(index : Int?) {
        // A null index from a cell without an integer tag changes nothing; otherwise each column,
        // including the tapped one, moves to that row.
        if(index != null) {
            columns.forEach {
                it.setSelectedItem(index)
            }
        }
    }

    override fun showCoachMark(res: SdpResourceVO) {
        binding.guideImage.visibility = View.VISIBLE
        val option = ImageLoader.with(context).load(res.url)
        option.into(binding.guideImage)
    }

    override fun hideGuideAfter(millisecond: Long?) {
        val image = binding.guideImage
        // A null delay hides the image immediately; otherwise hiding is posted on the image after
        // that many milliseconds.
        val posted = millisecond?.let { image.postDelayed( { hideImage(image) },it) }
        if(posted == null){
            image.visibility = View.GONE
        }
    }

    override fun showChart(data: SdpSizeConversionChartVO, selectedIndex: Int?) {
        titleBar.setTitle(data.title)
        binding.header.setTitle(SpannedUtil.toSpanned(data.header))
        val context = requireContext()
        data.fixedSize?.let {
            val fixed = binding.table.fixedColumn
            data.fixedColumnBgColor?.let { bgColor ->
                fixed.setBackgroundColor(WidgetUtil.parseColor(bgColor))
            }
            // isFixed colors plain rows as headers, and selectedIndex turns that row into the
            // two-line cell whose height becomes the reference for all columns.
            fixed.populate(it, data.selectedBgColor, true , selectedIndex)
            fixed.onSelectionChanged = this
            columns.add(fixed)
        }

        data.sizes?.forEach {
            val  column = SizeConversionChartColumn(context)
            // Created columns get no selectedIndex, so their rows stay single-line and the
            // selection shows only through the state-list background set by setSelectedItem.
            column.populate(it,data.selectedBgColor)
            if(selectedIndex != null) {
                column.setSelectedItem(selectedIndex)
            }
            column.onSelectionChanged = this
            columns.add(column)
            binding.table.container.addView(column)
            val divider = Divider.create(context,Divider.Style.VERTICAL_SMALL)
            // MATCH_PARENT height lets each vertical divider run the full height of the table.
            divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)
            binding.table.container.addView(divider)
        }

        data.footer?.forEach {
            val item = TextView(context)
            item.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            item.text = SpannedUtil.toSpanned(it)
            binding.footer.addView(item)
        }

        if(selectedIndex != null) {
            // Row heights are known only after layout
            binding.root.post { applySelectedRowHeight(this, selectedIndex) }
        }
    }

    private fun applySelectedRowHeight(fragment: SizeConversionChartFragment, idx:Int){
        fragment.columns.forEach {
            // Every column, the fixed one included, gives row idx the selected cell's measured
            // height, for example 80px, and lets the other rows wrap.
            it.updateRowHeights(idx, fragment.binding.table.fixedColumn.selectedRowSize)
        }
    }

    private fun hideImage(image: ImageView) {
        image.visibility = View.GONE
    }
}
