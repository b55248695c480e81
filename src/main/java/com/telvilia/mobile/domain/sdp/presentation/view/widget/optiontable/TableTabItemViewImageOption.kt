/*
 * Renders one image tab of an option table and turns a click on an unselected tab into a clickTab
 * event on a LiveDataBus channel. bind sizes the view, pads it by its place among the tabs, loads
 * the image, applies the selected or unselected look chosen by tabStyle, then installs a click
 * handler holding the current DTO. The click path, state helpers and channel lookup sit in the
 * companion and take the view as an argument. The channel key is built from the event class, event
 * name, an instance id derived from contextHash and, when the event is fragment-scoped, the view's
 * contextInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageOptionBinding
import com.telvilia.mobile.domain.sdp.dto.OptionTableTabDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.event.OptionTableViewEvent
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@Deprecated(message = "please use ToggleHeaderView, TabSelector and TableOptionListView")
class TableTabItemViewImageOption @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {
    val binding: ProductDetailViewOptionTableTabItemImageOptionBinding = ProductDetailViewOptionTableTabItemImageOptionBinding.inflate(LayoutInflater.from(context), this)

    fun bind(tabDTO: OptionTableTabDTO, count: Int, tabStyle: String?, position: Int) {
        // Both dimensions wrap content, and they are reset on every bind.
        setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        applyPadding(count, position)
        bindTabImage(tabDTO, tabStyle)

        // Each bind replaces the listener, so a click always acts on the DTO from the latest bind.
        ClickHookDispatcher.setOnClickListener(this) { view -> onOptionClick(tabDTO, this, view) }
    }

    private fun bindTabImage(dto: OptionTableTabDTO, tabStyle: String?) {
        // A null or empty URL clears the drawable, so an earlier image is not left on this view.
        if (dto.tabImage?.url != null && dto.tabImage?.url!!.length > 0) {
            val requester = ImageLoader.requesterFromContext(context)
            requester.load(dto.tabImage?.url).dontAnimate().into(binding.optionImage)
        } else {
            binding.optionImage.setImageDrawable(null)
        }

        // A null or unrecognised tabStyle falls through to the same image-only state as
        // OPTION_IMAGE; in both branches a null selected counts as unselected.
        if (TableTabListAdapter.TableTabType.OPTION_IMAGE.tabStyleFromServer == tabStyle) {
            applyImageOptionState(this, dto.selected != null && dto.selected!!)
        } else if (TableTabListAdapter.TableTabType.OPTION_IMAGE_TITLE.tabStyleFromServer == tabStyle) {
            applyImageTitleState(this, dto, java.lang.Boolean.TRUE == dto.selected)
        } else {
            applyImageOptionState(this, dto.selected != null && dto.selected!!)
        }
    }

    /**
     * With count 4, position 0 gets 11dp left and 3dp right, position 3 gets 3dp left and 11dp
     * right, and positions 1–2 get 3dp on each side. With count 1, position 0 takes the first
     * branch.
     */
    private fun applyPadding(count: Int, position: Int) {
        val leadingPadding = 11.dpToPixels(context)
        val trailingPadding = 3.dpToPixels(context)
        if (position == 0) {
            setPadding(leadingPadding, 0, trailingPadding, 0)
        } else if (position == count - 1) {
            setPadding(trailingPadding, 0, leadingPadding, 0)
        } else {
            setPadding(trailingPadding, 0, trailingPadding, 0)
        }
    }

    companion object {
        private fun onOptionClick(dto: OptionTableTabDTO, option: TableTabItemViewImageOption, view: View) {
            // A click on an already selected tab posts no event and sends no click log.
            if (java.lang.Boolean.TRUE == dto.selected) {
                return
            }

            val eventMethod = OptionTableViewEvent::clickTab
            // On the main thread setValue delivers at once. Elsewhere postValue defers delivery
            // and the off-thread call is reported to the crash collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                findEventLiveData(option, eventMethod)?.setValue(dto)
            } else {
                findEventLiveData(option, eventMethod)?.postValue(dto)

                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // The log is sent even when no channel was found.
            val bundle = dto.logging
            ComponentLogFacade.sendClickLogs(bundle)
        }

        // Resolves the bus channel of the event, keyed by event class, event name and the view's instance
        private fun findEventLiveData(option: TableTabItemViewImageOption, eventMethod: KCallable<*>): LiveDataBus.BusMutableLiveData<OptionTableTabDTO>? {
            // A zero hash yields no channel, so the event is dropped.
            if (option.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                return null
            }
            val instanceId = ProductDetailInstanceManager.getInstanceId(option.contextHash)
            var key = "${OptionTableViewEvent::class.java.canonicalName}/${eventMethod.name}/$instanceId"
            val annotation = OptionTableViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // With fragment scope, the key gains a fourth segment, so views with different
            // contextInfo get separate channels.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${option.contextInfo}"
            }
            L.info(
                "EventHelper",
                "${option.javaClass.simpleName} post ${OptionTableViewEvent::class.java.simpleName}::${eventMethod.name} [$key]"
            )
            // If the channel is not of the expected type, the safe cast returns null and nothing
            // is posted.
            return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<OptionTableTabDTO>
        }

        /**
         * The title is hidden in this state. When selected, the selected border and the arrow are
         * shown; otherwise the normal border is shown and the arrow hidden.
         */
        private fun applyImageOptionState(option: TableTabItemViewImageOption, isSelected: Boolean) {
            option.binding.optionTitle.setGone()
            if (isSelected) {
                option.binding.optionImageBorderSelected.setVisible()
                option.binding.optionImageBorderNormal.setInvisible()
                option.binding.arrow.setVisible()
            } else {
                option.binding.optionImageBorderSelected.setInvisible()
                option.binding.optionImageBorderNormal.setVisible()
                option.binding.arrow.setInvisible()
            }
        }

        /**
         * The title is shown and the arrow removed. The border pair and the title text, either
         * tabTitleSelected or tabTitle, follow isSelected.
         */
        private fun applyImageTitleState(option: TableTabItemViewImageOption, dto: OptionTableTabDTO, isSelected: Boolean) {
            option.binding.optionTitle.setVisible()
            option.binding.arrow.setGone()
            if (isSelected) {
                option.binding.optionImageBorderSelected.setVisible()
                option.binding.optionImageBorderNormal.setInvisible()
                option.binding.optionTitle.renderRichTextWithFlag(dto.tabTitleSelected)
            } else {
                option.binding.optionImageBorderSelected.setInvisible()
                option.binding.optionImageBorderNormal.setVisible()
                option.binding.optionTitle.renderRichTextWithFlag(dto.tabTitle)
            }
        }
    }
}
