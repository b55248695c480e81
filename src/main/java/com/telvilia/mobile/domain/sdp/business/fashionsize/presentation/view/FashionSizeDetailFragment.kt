/*
 * Shows a size-detail screen built from a SizeDetailVO passed in the fragment arguments under the
 * key "fashion_size". onCreateView inflates the binding and calls initViews. initViews reads the
 * arguments first, sets up the title bar and tab menu, then fills four layout containers: fit
 * guide, size chart, measurement images and model sizes. Each container is emptied and rebuilt
 * from its section of the VO. A container is hidden when its list is null or empty. Every onResume
 * sends the VO's exposure logging, if it has any.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.fashionsize.dto.FitGuide
import com.telvilia.mobile.domain.sdp.business.fashionsize.dto.ModelSizeDetail
import com.telvilia.mobile.domain.sdp.business.fashionsize.dto.SizeChart
import com.telvilia.mobile.domain.sdp.business.fashionsize.dto.SizeDetailVO
import com.telvilia.mobile.domain.sdp.business.fashionsize.dto.SizeMeasureGuide
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget.FitGuideItemView
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget.SizeChartItemView
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentFashionSizeBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FashionSizeDetailFragment : Hilt_FashionSizeDetailFragment() {

    /**
     * Null until onCreateView inflates it. Every helper reaches views through safe calls, so
     * before inflation they do nothing.
     */
    private var binding: SdpFragmentFashionSizeBinding? = null

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    /**
     * Stays null when the bundle is missing or holds no SizeDetailVO under "fashion_size". In that
     * case updateView binds no section and onResume sends no log.
     */
    private var sizeDetail: SizeDetailVO? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SdpFragmentFashionSizeBinding.inflate(inflater, container, false)
        val mainView = binding?.root
        initViews(mainView)
        return mainView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen sends the exposure
        // log again.
        sizeDetail?.logging?.also { logVO ->
            ComponentLogFacade.sendExposureLogs(logVO)
        }
    }

    private fun initViews(mainView: View?) {
        // Must come before setupTitleBar and updateView, because both read sizeDetail. The safe
        // cast turns a value of the wrong type into null instead of throwing.
        sizeDetail = arguments?.getSerializable("fashion_size") as? SizeDetailVO
        mainView?.let { view ->
            setupTitleBar(view)
        }
        bindTabMenu()
        updateView()
    }


    private fun setupTitleBar(mainView: View) = titleBarBuilder.build(
        activity = activity,
        style = TitleBarStyle.getTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE_RIGHT_RDS_TEXT.code),
        titleBarSafeAreaView = mainView
    )?.apply {
        // Uses the VO's pageTitle when present and falls back to the string resource, so a missing
        // VO still gets a title.
        setTitleTexts(mainTitle = sizeDetail?.pageTitle ?: getString(R.string.sdp_fashion_size_detail_title), subTitle = null)
        // The chosen style has a right-side text button, which this screen hides.
        buttonConfirmText?.visibility = View.GONE

        visibility = View.VISIBLE
        setParentScreen("/sizedetail")
        NewGnbUtils.setWhiteStatusBar(activity)
    }

    private fun bindTabMenu() = binding?.run {
        tabMenu?.run {
            visibility = View.VISIBLE
            setParentScreen("/sizedetail")
            // Resolves the tab type by passing the NOTIFICATION entry's style back through
            // getTabTypeByStyle rather than using the enum directly.
            val tabType = TabType.getTabTypeByStyle(TabType.NOTIFICATION.style)
            tabMenuHelper.bindData(this, tabType)
        }
    }

    /**
     * Inflates without a parent, so the layout params are applied only when the container adds the
     * view. For a null or empty title the view is still returned, but gone, so every section keeps
     * the same child order.
     */
    private fun createTitleView(title: String?) = LayoutInflater.from(context)
        .inflate(R.layout.sdp_view_fashion_size_common_title, null)
        .let { it as TextView }
        .apply {
            if (title.isNullOrEmpty()) {
                setGone(this)
            } else {
                setVisible(this)
                text = title
            }
        }

    private fun bindSizeChart(sizeChart: SizeChart?) {
        val context = context ?: return
        binding?.sizeChartContainer?.apply {
            // This check also covers a null sizeChart, because the safe call yields null and
            // isNullOrEmpty treats null as empty.
            if (sizeChart?.sizeList.isNullOrEmpty()) {
                setGone(this)
            } else {
                setVisible(this)
                // Clears earlier children so that binding again does not duplicate the header and
                // rows.
                removeAllViews()
                LayoutInflater.from(context)
                    .inflate(R.layout.sdp_view_fashion_size_chart_header_view, null)
                    .apply {
                        findViewById<TextView>(R.id.tv_title).text = sizeChart?.title
                        findViewById<TextView>(R.id.tv_unit).apply {
                            text = resources.getString(R.string.sdp_fashion_size_chart_unit, sizeChart?.unit.orEmpty())
                        }
                    }
                    .let { addView(it) }
                sizeChart?.sizeList?.forEachIndexed { index, item ->
                    val isContentRow = index>0 && index < (sizeChart.sizeList.size - 1)
                    addView(SizeChartItemView(context).apply {
                        setRows(rows = item.items, isContent = isContentRow)
                    })
                }
            }
        }
    }

    private fun bindSizeMeasureGuide(sizeMeasureGuide: SizeMeasureGuide?) {
        val context = context ?: return
        binding?.sizeMeasurementContainer?.apply {
            if (sizeMeasureGuide?.imageList.isNullOrEmpty()) {
                setGone(this)
            } else {
                setVisible(this)
                removeAllViews()

                createTitleView(title = sizeMeasureGuide?.title).let { addView(it) }
                sizeMeasureGuide?.imageList?.forEach { vo ->
                    addView(
                        LayoutInflater.from(context).inflate(R.layout.sdp_view_fashion_size_measure_item_view, null).apply {
                            // Adds 16dp padding on the left and right of each measurement image;
                            // the top and bottom get none.
                            setPadding(16.dpToPixels(context), 0, 16.dpToPixels(context), 0)
                            findViewById<ImageView>(R.id.image).apply {
                                ImageLoader.requesterFromContext(context).load(vo?.url).into(this)
                                // Wraps the image to its loaded size. The third constructor
                                // argument is the FrameLayout gravity.
                                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun bindFitGuide(sizeMeasureGuide: FitGuide?) {
        val context = context ?: return
        binding?.fitGuideContainer?.apply {
            if (sizeMeasureGuide?.fitGuideList.isNullOrEmpty()) {
                setGone(this)
            } else {
                setVisible(this)
                removeAllViews()

                createTitleView(title = sizeMeasureGuide?.title).let { addView(it) }
                sizeMeasureGuide?.fitGuideList?.forEach { vo ->
                    addView(FitGuideItemView(context).apply {
                        // A null entry title becomes an empty string, while items and idx are
                        // passed through as they are, possibly null.
                        setData(title = vo?.title ?: "", items = vo?.items, idx = vo?.idx)
                    })
                }
            }
        }
    }

    private fun bindModelSizeDetail(modelSizeDetail: ModelSizeDetail?) {
        val context = context ?: return
        binding?.sizeModelContainer?.apply {
            if (modelSizeDetail?.modelSizeDetailList.isNullOrEmpty()) {
                setGone(this)
            } else {
                setVisible(this)
                removeAllViews()
                createTitleView(title = modelSizeDetail?.title).let { addView(it) }
                modelSizeDetail?.modelSizeDetailList?.forEachIndexed { index, detailItem ->
                    addView(
                        LayoutInflater.from(context).inflate(R.layout.sdp_view_fashion_model_size_item_view, null).apply {
                            // Every entry after the first gets 16dp of top padding, which spaces
                            // consecutive model cards apart without padding the top of the list.
                            setPadding(
                                /* left = */ 16.dpToPixels(context),
                                /* top = */ if (index > 0) 16.dpToPixels(context) else 0,
                                /* right = */ 16.dpToPixels(context),
                                /* bottom = */ 0
                            )
                            findViewById<ImageView>(R.id.image).also { imageView ->
                                ImageLoader.requesterFromContext(context).load(detailItem?.image?.url ?: "").into(imageView)
                            }
                            findViewById<TextView>(R.id.model_title).also { textView ->
                                textView.text = detailItem?.name
                            }
                            findViewById<TextView>(R.id.model_detail).also { textView ->
                                textView.text = detailItem?.description
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Does nothing when sizeDetail is null. Each binder writes to its own container from the
     * layout, so the call order does not change where the sections appear.
     */
    private fun updateView() = sizeDetail?.run {
        bindFitGuide(fitGuide)
        bindSizeChart(sizeChart)
        bindSizeMeasureGuide(sizeMeasureGuide)
        bindModelSizeDetail(modelSizeDetail)
    }

    companion object {
        /**
         * The bundle is stored unchanged as the arguments. It must carry a SizeDetailVO under
         * "fashion_size" for any section to show.
         */
        fun newInstance(bundle: Bundle?) = FashionSizeDetailFragment().apply {
            arguments = bundle
        }
    }

}
