package com.telvilia.mobile.domain.wish.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.view.children
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.response.ActionHandler
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.common.dto.NewlyDiscountedWishItemBannerVO
import com.telvilia.mobile.domain.wish.common.view.INewlyDiscountedWishItemBannerView
import com.telvilia.mobile.domain.wish.databinding.WishViewNewlyDiscountedWishItemBannerBinding
import com.telvilia.mobile.domain.wish.view.util.appearsOnParent
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.max

internal class NewlyDiscountedWishItemBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), INewlyDiscountedWishItemBannerView {

    private val binding: WishViewNewlyDiscountedWishItemBannerBinding =
        WishViewNewlyDiscountedWishItemBannerBinding.inflate(LayoutInflater.from(context), this)

    private val actionHandler: ActionHandler = CommonActionHandler(context)

    init {
        // The banner stays hidden until a state arrives; only in the layout preview does it stay
        // shown.
        if (!isInEditMode) {
            setGone()
        }
        setBackgroundColor(getColorSafely(context, R.color.rds_bluegray_100))
    }

    override var viewState: NewlyDiscountedWishItemBannerVO? = null
        set(value) {
            // An equal state returns early, so bindings and exposure logs are not repeated.
            if (field == value) return
            // Null only hides the banner; previously bound content is left in place.
            if (value == null) setGone() else {
                setVisible()
                ComponentLogFacade.sendExposureLogs(value.logging)
                bindState(value)
            }
            field = value
        }

    /**
     * 전달된 상태값을 기반으로 화면을 렌더링합니다.
     *
     * 배너에 들어갈 텍스트, 이미지 등 요소들을 매핑하고 클릭 이벤트를 등록합니다.
     *
     * @param vo 렌더링에 사용될 배너 데이터 객체입니다.
     */
    private fun bindState(vo: NewlyDiscountedWishItemBannerVO) {
        binding.title.renderRichTextWithFlag(
            vo.title
        )

        // The check of which image views appear on the parent is deferred with post so it runs
        // after the views just made visible have had a chance to lay out.
        post {
            updateImages(vo)
        }

        // Each bind replaces the listener, so a click always acts on the latest state.
        WidgetUtil.setThrottledClickListener(binding.cardView) {
            handleClick(vo)
        }
    }

    /**
     * 화면에 노출되고 있는 imageList 의 길이에 대응하여 imageVO 를 View 에 반영합니다.
     *
     * 만약 사용자에게 더 많은 이미지가 있다는 것을 안내해야 하는 경우, 이미지 하나는
     * moreCount 텍스트뷰로 대체됩니다. (ex. +8)
     *
     *
     * @param vo 화면에 적용할 이미지 리스트 데이터
     */
    private fun updateImages(vo: NewlyDiscountedWishItemBannerVO) {
        val images = vo.images.orEmpty()

        val imageList = binding.imageList.children.filterIsInstance<ImageView>().toList()
        imageList.forEach {
            // All slots, hidden ones too, are cleared so images from an earlier state do not
            // linger.
            it.setImageResource(0)
        }
        val visibleList = imageList.filter { it.appearsOnParent() }
        // Overflow means the total exceeds what can be shown, min(visible slots, images); then the
        // first visible slot is left free for the more-count. E.g. 4 visible, 10 images,
        // totalCount 12: 3 images load and the text is "+9".
        val overflow = vo.totalCount > visibleList.size.coerceAtMost(images.size)
        val resultList = visibleList.drop(if (overflow) 1 else 0).zip(
            images.take(visibleList.drop(if (overflow) 1 else 0).size)
        )
        resultList.forEach {
            it.first.loadImageWithOptions(
                image = it.second,
                isPriorityNeeded = true,
                releaseMemoryCacheAfterLoad = true,
            )
        }
        // Clamped so a total below the loaded count never shows a negative number.
        val moreCount = max(0, vo.totalCount - resultList.size)

        binding.moreCount.text = if (overflow) "+$moreCount" else ""
    }

    /**
     * 배너 클릭 이벤트를 처리합니다.
     *
     * 클릭 시점에 대한 로깅을 전송하고,
     * 설정된 액션(ex. URL 이동, 상세 페이지 등)을 수행합니다.
     *
     * @param vo 클릭 대상 배너 데이터.
     */
    private fun handleClick(vo: NewlyDiscountedWishItemBannerVO) {
        // The click log is sent even when there is no action.
        ComponentLogFacade.sendClickLogs(vo.logging)
        vo.action?.let(actionHandler::handle)
    }

    /**
     * [NewlyDiscountedWishItemBannerView]를 생성하기 위한 팩토리 구현체입니다.
     *
     * 뷰 생성 요청 시 해당 팩토리를 통해 인스턴스를 반환합니다.
     */
    object Factory : INewlyDiscountedWishItemBannerView.Factory {

        override fun create(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ): NewlyDiscountedWishItemBannerView = NewlyDiscountedWishItemBannerView(
            context = context,
            attrs = attrs,
            defStyleAttr = defStyleAttr
        )
    }
}
