/*
 * A vertical block with an optional header above a horizontal coupon carousel, filled from a
 * CouponGroupEntity. bind first checks the group's exposure strategy with the injected
 * ExposurePresenter; if that check fails, the view is hidden and collapsed. Otherwise it binds the
 * header, adds an item decoration once, and then either reuses the current CouponCarouselAdapter
 * or builds a new one, depending on the layout-manager retainer. The group that was last bound is
 * kept so the next bind can compare the old group with the new one.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.commonui.widget.adapter.CouponCarouselAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.domain.home.databinding.ViewCouponCarouselBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CouponCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_CouponCarouselView(context, attrs, defStyleAttr), CheckVisibility {

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    private val binding: ViewCouponCarouselBinding =
        ViewCouponCarouselBinding.inflate(LayoutInflater.from(context), this)
    private var carouselAdapter: CouponCarouselAdapter? = null
    private var couponGroup: CouponGroupEntity? = null
    /**
     * Flag behind CheckVisibility. bind sets it to true when it hides the view; otherwise it
     * changes only through setViewGone.
     */
    private var viewGone: Boolean = false

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Padding is applied only when some side is positive. For example, topSpace 8 with the other
     * sides 0 sets all four sides, with 0 px on the left, right and bottom. When every side is 0
     * or less, the existing padding is left as it is.
     */
    private fun applyPadding(view: View, vo: StyleVO?) {
        vo?.takeIf { it.hasSpacing() }?.let {
            view.setPadding(
                it.leftSpace.dpToPixels(view.context),
                it.topSpace.dpToPixels(view.context),
                it.rightSpace.dpToPixels(view.context),
                it.bottomSpace.dpToPixels(view.context),
            )
        }
    }

    private fun StyleVO.hasSpacing(): Boolean {
        return this.topSpace > 0 || this.bottomSpace > 0 || this.leftSpace > 0 || this.rightSpace > 0
    }

    /**
     * Always builds a new adapter for this group and attaches it, replacing any previous adapter.
     */
    private fun setUpAdapter(
        couponGroup: CouponGroupEntity?,
        logger: Lazy<*>,
        navigator: Lazy<*>,
    ) {
        carouselAdapter = CouponCarouselAdapter(
            logger,
            navigator,
            exposurePresenter,
            couponGroup?.exposureStrategy
        ).also {
            it.setItems(couponGroup?.couponList)
            binding.recyclerView.adapter = it
        }
    }

    private fun setHeader(vo: HeaderVO?) {
        if (vo == null) {
            binding.header.setGone()
        } else {
            binding.header.setVisible()
            binding.header.bindHeader(vo)
        }
    }

    fun bind(
        couponGroup: CouponGroupEntity?,
        logger: Lazy<*>,
        navigator: Lazy<*>,
        carouselLayoutManagerRetainerLazy: Lazy<CarouselLayoutManagerRetainer?>,
    ) {
        // A failed exposure check hides the view and sets its height to 0 before anything is
        // bound. The rest of bind does not restore the visibility, the height or the viewGone
        // flag.
        if (!exposurePresenter.evaluateVo(couponGroup?.exposureStrategy)) {
            visibility = GONE
            viewGone = true
            (layoutParams as? ViewGroup.LayoutParams)?.let {
                it.height = 0
                layoutParams = it
            }
            return
        }

        setHeader(couponGroup?.header)

        // bind runs again on every rebind, so the decoration is added only while none is present.
        // Without this check, another decoration would be stacked each time.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemDecoration())
        }

        // A null retainer counts as disabled, which means a new adapter on every bind.
        val retainer = carouselLayoutManagerRetainerLazy.value

        // The adapter is reused only when all three hold: the retainer is enabled, an adapter
        // already exists, and shouldRetainLayoutManager accepts the previous group and the new
        // one. In every other case a new adapter is built.
        if (retainer?.isEnable == true) {
            if (carouselAdapter == null) {
                setUpAdapter(couponGroup, logger, navigator)
            } else {
                if (retainer.shouldRetainLayoutManager(this.couponGroup, couponGroup)) {
                    carouselAdapter?.setExposureStrategy(couponGroup?.exposureStrategy)
                    carouselAdapter?.setItems(couponGroup?.couponList)

                    // The adapter is reattached only if the RecyclerView holds a different one,
                    // which avoids resetting the adapter needlessly.
                    if (binding.recyclerView.adapter != carouselAdapter) {
                        binding.recyclerView.adapter = carouselAdapter
                    }
                } else {
                    setUpAdapter(couponGroup, logger, navigator)
                }
            }
        } else {
            setUpAdapter(couponGroup, logger, navigator)
        }

        // Stored after the adapter step, so the next bind compares this group with the one it
        // receives.
        this.couponGroup = couponGroup
        applyPadding(binding.recyclerView, couponGroup?.style)
    }

    override fun isViewGone(): Boolean = viewGone

    override fun setViewGone(viewGone: Boolean) {
        this.viewGone = viewGone
    }
}
