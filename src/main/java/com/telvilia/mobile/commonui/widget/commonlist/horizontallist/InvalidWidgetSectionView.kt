/*
 * Shows a fallback section for a widget that cannot be displayed. It stacks an optional header, an
 * image, lines of styled text and one action button vertically and centres them. Callers supply
 * the header through setHeaderView and the content through setInvalidWidget. The button opens the
 * first link's help URL through the app's scheme handler, then logs the click with
 * lazyTrackingLogger, which the caller sets beforehand.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.ImageTextLinkVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

import dagger.hilt.android.EntryPointAccessors

class InvalidWidgetSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by the caller; while it is null, the click log call receives a null logger.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    private val headerContainer: ViewGroup?
    private val imageView: ImageView
    private val textLayout: LinearLayout
    private val button: Button

    init {
        // Inflates with attachToRoot true, so the layout's children become children of this view
        // and the findViewById lookups below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.common_view_item_empty_message_horizontal_section, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        headerContainer = findViewById(R.id.header_container)
        imageView = findViewById(R.id.invalid_widget_image)
        textLayout = findViewById(R.id.invalid_widget_text_layout)
        button = findViewById(R.id.invalid_widget_button)
    }

    fun setHeaderView(headerView: View?) {
        // A null header returns here, before the container is cleared, so any header already shown
        // stays in place.
        headerView?.apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        } ?: return
        // Clearing first keeps at most one header in the container across repeated calls.
        headerContainer?.removeAllViews()
        headerContainer?.addView(headerView)
    }

    fun setInvalidWidget(vo: ImageTextLinkVO) {
        vo.image?.also { image ->
            ImageLoader.newRequester().load(image.url).size(image.width, image.height).into(imageView)
        }
        // Clearing before adding stops repeated binds from stacking text rows. One TextView is
        // added for each entry in vo.text, and none when it is null.
        textLayout.removeAllViews()
        textLayout.context.also { context ->
            vo.text?.forEach {
                textLayout.addView(TextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = Dp.toPixels(2, context)
                    }
                    text = SpannedUtil.toSpannableFromAttribute(context, it)
                })
            }
        }
        // The label joins every link entry, while the click handler acts only on the first.
        button.text = SpannedUtil.joinText(vo.link)
        // With a null or empty link list, a click does nothing, not even logging.
        ClickHookDispatcher.setOnClickListener(button) { view ->
            vo.link?.getOrNull(0)?.also { action ->
                EntryPointAccessors.fromApplication(view.context, CommonModuleEntryPoint::class.java).getSchemeHandler()
                    .handleUrl(
                        view.context, action.helpUrl
                    )
                // Logging happens only after the URL has been handed to the scheme handler.
                ViewEventLogHelper.logClickEvent(lazyTrackingLogger?.value, view, vo.logging)
            }
        }
    }
}
