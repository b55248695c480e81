/*
 * Builds a collapsible card for installation delivery dates. bindInfo fills the title and the two
 * subtitles, rebuilds the available-date chips and attaches two click handlers, or hides the whole
 * card when the info is null. A tap on the title bar flips isExpanded, sends click logs, swaps the
 * arrow icon and the title background, and switches between the folded subtitle and the
 * install-date container. A tap on the date area shows the alert text in a SnackBar inside the
 * activity's snack_bar_root_view. bindInfo does not reset isExpanded, so the flag carries over
 * across binds.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRocketInstallDateBinding
import com.telvilia.mobile.domain.sdp.dto.RocketInstallDateInfo
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.sendImplicitClickLog
import com.telvilia.mobile.rds.extension.util.renderTextWithDefaults
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.flexbox.FlexboxLayout

class RocketInstallDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = ProductDetailViewRocketInstallDateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts true and is changed only by the title click; the branch in setupToggleClick reads the
     * value after the flip.
     */
    private var isExpanded: Boolean = true

    init {
        // The card and title-bar backgrounds are set once here; the toggle later swaps only the
        // title-bar drawable.
        background = context.getDrawableSafely(R.drawable.common_bg_delivery_install_date)
        binding.titleContainer.background = context.getDrawableSafely(R.drawable.common_bg_delivery_install_date_title)
    }

    // 타이틀 설정
    private fun setTitle(richTexts: List<RichTextItemVO<*>>?) {
        binding.deliveryTitle.renderTextWithDefaults(richText = richTexts)
    }

    // 서브 타이틀 설정 (접힌 상태)
    private fun setFoldSubTitle(richTexts: List<RichTextItemVO<*>>?) {
        binding.deliverySubTitle.renderTextWithDefaults(richText = richTexts)
    }

    // 서브 타이틀 설정 (펼쳐진 상태)
    private fun setUnfoldSubTitle(richTexts: List<RichTextItemVO<*>>?) {
        binding.deliveryTip.renderTextWithDefaults(richText = richTexts)
    }

    // 설치 가능 날짜 영역 설정
    private fun bindAvailableDates(items: List<List<RichTextItemVO<*>>?>?, logging: LoggingVO?) {
        // A null list leaves the date area as it was. An empty list hides it, and only a non-empty
        // list sends the exposure log.
        items ?: return

        if (items.isEmpty()) {
            // 가능 날짜가 없다면 숨김 처리
            binding.deliveryDate.visibility = View.GONE
        } else {
            binding.deliveryDate.visibility = View.VISIBLE
            ComponentLogFacade.sendExposureLogs(logging)
            // One LayoutParams instance, wrap-content wide and 28dp high, is reused for every date
            // chip.
            val layoutParam = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                dpToPixels(28, context))
            // 기존 뷰를 제거한 후에 추가한다.
            binding.deliveryDate.removeAllViews()
            items.forEach { textItem ->
                textItem?.let {
                    // Null inner lists are skipped; each non-null list of rich-text parts becomes
                    // one vertically centred TextView.
                    val textView = TextView(context).apply {
                        layoutParams = layoutParam
                        gravity = Gravity.CENTER_VERTICAL
                        renderTextWithDefaults(richText = it)
                    }
                    binding.deliveryDate.addView(textView)
                }
            }
        }
    }

    // 날짜 영역 클릭 시 안내 메시지를 스낵바로 노출
    private fun setupAlertClick(items: List<TextAttributeVO>?, logging: LoggingVO?, viewTypeIndex: Int) {
        // The alert attributes from this bind are turned into plain SnackBar text by
        // SpannedUtil.makePlainText each time the area is tapped.
        ClickHookDispatcher.setOnClickListener(binding.deliveryDate) { view ->
            val text = SpannedUtil.makePlainText(items)

            // If no activity can be resolved, no SnackBar or component click log is sent, but the
            // implicit click log below still fires.
            ActivityUtil.findActivity(context)?.let { activity ->
                val snackBarContainer = CoordinatorLayout(ContextThemeWrapper(context,
                    com.google.android.material.R.style.Theme_AppCompat))
                val snackBarRootView = activity.findViewById<FrameLayout>(R.id.snack_bar_root_view)
                // Each tap adds a new full-size CoordinatorLayout, themed with Theme_AppCompat, to
                // snack_bar_root_view and anchors the SnackBar to it.
                snackBarRootView.addView(snackBarContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
                SnackBar.make(snackBarContainer, null)
                    .withText(text)
                    .show()
                ComponentLogFacade.sendClickLogs(logging)
            }
            view.sendImplicitClickLog(arrayOf(), "ROCKET_INSTALL_DELIVERY_DATE",
                viewTypeIndex.toString())
        }
    }

    // 접기/펼치기 기능 처리를 위한 클릭 처리
    private fun setupToggleClick(logging: LoggingVO?, viewTypeIndex: Int) {
        ClickHookDispatcher.setOnClickListener(binding.titleContainer) {
            // The flag is flipped before logging, so the toExpand value written next is the state
            // before this click. A tap while isExpanded is true records toExpand = true.
            isExpanded = !isExpanded
            // 펼침 여부에 따른 로깅 처리
            logging?.clickSchemas?.let { schemas ->
                if (schemas.isNotEmpty()) {
                    // Only the first click schema gets the flag, and only when the list is
                    // non-empty; each click overwrites the same key in that logging object.
                    schemas[0].mandatory.put("toExpand", !isExpanded)
                }
            }
            ComponentLogFacade.sendClickLogs(logging)
            it.sendImplicitClickLog(arrayOf(), "ROCKET_INSTALL_ARROW", viewTypeIndex.toString())

            // When true, the folded subtitle shows with the down arrow and installDateContainer is
            // hidden. When false, the container shows with the up arrow and the expanded title
            // background.
            if (isExpanded) {
                binding.titleContainer.background = context.getDrawableSafely(R.drawable.common_bg_delivery_install_date_title)
                binding.deliveryArrowImage.setImageDrawable(context.getDrawableSafely(R.drawable.rds_ic_arrow_down_outline))
                binding.deliverySubTitle.visibility = View.VISIBLE
                binding.installDateContainer.visibility = View.GONE
            } else {
                binding.deliveryArrowImage.setImageDrawable(context.getDrawableSafely(R.drawable.rds_ic_arrow_up_outline))
                binding.titleContainer.background = context.getDrawableSafely(R.drawable.common_bg_delivery_install_date_title_expand)
                binding.deliverySubTitle.visibility = View.GONE
                binding.installDateContainer.visibility = View.VISIBLE
            }
        }
    }

    fun bindInfo(info: RocketInstallDateInfo?, viewTypeIndex: Int) {
        // A non-null info fills every part and makes the card visible; a null info hides the card
        // without clearing content that was bound earlier.
        info?.let {
            setTitle(it.deliveryDateTitle)
            setFoldSubTitle(it.foldSubTitle)
            setUnfoldSubTitle(it.unfoldSubTitle)
            bindAvailableDates(it.availableDate, it.logging)
            setupToggleClick(it.logging, viewTypeIndex)
            setupAlertClick(it.alertMessage, it.dateClickLogging, viewTypeIndex)
            visibility = VISIBLE
        } ?: run {
            visibility = GONE
        }
    }
}
