/*
 * A horizontal chip that shows rich text with an optional end icon, filled in from a
 * LiteConfigurationFlexBoxVO. bind renders the text and icon, sends an exposure log and installs a
 * click listener. That listener dispatches the VO's action, if it has one, and then sends a click
 * log.
 */
package com.telvilia.mobile.domain.notification.widget

import android.content.Context
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.databinding.BubbleViewBinding
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BubbleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

  /**
   * Inflates the layout with this view as its parent, so the binding's views sit directly inside
   * this LinearLayout.
   */
  private val binding: BubbleViewBinding = BubbleViewBinding.inflate(LayoutInflater.from(context), this)

  init {
    layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.HORIZONTAL
    // Gives 10dp of horizontal and 5dp of vertical padding around the content.
    setPadding(
      /* left = */ Dp.toPixels(10, context),
      /* top = */ Dp.toPixels(5, context),
      /* right = */ Dp.toPixels(10, context),
      /* bottom = */ Dp.toPixels(5, context),
    )
  }

  /**
   * A null VO hides the icon. Otherwise the icon is sized from the VO's dp values and loaded from
   * its URL, and a tint is applied only when a tint color is present.
   */
  private fun bindImage(view: ImageView, vo: ImageVO?) {
    if (vo == null) {
      view.setGone()
    } else {
      view.setVisible()
      view.layoutParams.run {
        width = Dp.toPixels(vo.getWidth(), view.context)
        height = Dp.toPixels(vo.getHeight(), view.context)
        ImageLoader.requesterFromContext(view.context)
          .load(vo.getUrl())
          .into(view)
        vo.getTintColor()?.run {
          view.setColorFilter(WidgetUtil.parseColor(this))
        }
      }
    }
  }

  /**
   * The click log is sent even when the VO has no action.
   */
  private fun handleItemClick(vo: LiteConfigurationFlexBoxVO, view: View) {
    vo.action?.run {
      CommonActionHandler.dispatchAction(view.context, this)
    }
    ComponentLogFacade.sendClickLogsForObject(vo.logging)
  }

  fun bind(vo: LiteConfigurationFlexBoxVO) {
    binding.text.renderRichTextWithFlag(vo.textExpression)
    // A null maxLines falls back to a single line.
    binding.text.maxLines = vo.maxLines ?: 1
    bindImage(binding.endIcon, vo.endImage)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      binding.text.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    }
    // An exposure log is sent on every call, so binding the view again logs again.
    ComponentLogFacade.sendExposureLogsForObject(vo.logging)
    // Each bind replaces the listener, so a click uses the VO from the latest bind.
    ClickHookDispatcher.setOnClickListener(this) {
      handleItemClick(vo, this)
    }
  }
}
