/*
 * Displays one benefit row and wires up its actions. setData is the entry point. It fills the
 * description, badge and optional right button, and routes taps on the row and on the button
 * through EventRouter. When the item has a floating banner, it posts the view itself to a
 * LiveDataBus channel, and then it sends the item's logging data. The description text may wait on
 * an info icon that downloads asynchronously, so it is applied either at once or from the download
 * callback.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.benefit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemBenefitBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

import kotlin.reflect.KCallable

class NormalBenefitItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * The two-argument inflate attaches the inflated views directly to this view, so no addView
     * call follows.
     */
    private val binding = ProductDetailViewItemBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        val space = 12.dpToPx(context)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setPadding(space, space, space, space)
    }

    private fun onRightButtonClick(
        image: ImageActionInfo, view: NormalBenefitItemView, benefitItem: BenefitItemInfo, clickedView: View
    ) {
        // Falls back to the item's own action when the button has none
        val action = image.action
        if (action != null) {
            EventRouter.route(view.context, action)
        } else {
            EventRouter.route(view.context, benefitItem.action)
        }
    }

    fun setData(item: BenefitItemInfo?) {
        // A null item leaves the row unbound, with no click listener and no log.
        item?.let { benefitItem ->
            bindDescription(benefitItem)
            ProductDetailUtil.loadImage(binding.badge, benefitItem.badge, null)
            bindRightButton(benefitItem)
            // Each call replaces the previous listener, so a tap routes the action of the latest
            // item.
            setOnClickListener { view -> onItemClick(this, benefitItem, view) }
            if (benefitItem.floatingBanner != null) {
                // Only the name of this reference is used, as the event segment of the bus key.
                val callable: KCallable<*> = BodyEvent::registerScrollWidget
                // The event bus key is built from the event class, the event name and the page instance
                val data: LiveDataBus.BusMutableLiveData<Any>? = if (contextHash == 0) {
                    // A contextHash of zero counts as having no page context, so nothing is
                    // posted.
                    L.warn("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceHash = ProductDetailInstanceManager.getInstanceHash(contextHash)
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceHash
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Only a fragment-scoped annotation appends contextInfo as a fourth segment,
                    // giving canonicalName/registerScrollWidget/instanceHash/contextInfo.
                    // Otherwise the key keeps three segments.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.debug(
                        "EventHelper",
                        javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    // The safe cast yields null instead of throwing when the bus returns another
                    // type. The element type is unchecked because of generic erasure.
                    @Suppress("UNCHECKED_CAST")
                    LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any>
                }
                data?.postValue(this)
            }
            // Runs on every setData call. With no action, null is passed to sendLog.
            ComponentLogFacade.sendLog(benefitItem.action?.logging)
        }
    }

    private fun onItemClick(view: NormalBenefitItemView, benefitItem: BenefitItemInfo, clickedView: View) {
        EventRouter.route(view.context, benefitItem.action)
    }

    private fun bindDescription(benefitItem: BenefitItemInfo) {
        benefitItem.description?.let { description ->
            var isEllipsized = false

            // An ellipsize mode forces the description onto one truncated line, and this decides
            // below how the icon is attached.
            description.ellipsize?.let { ellipsize ->
                binding.description.apply {
                    this.ellipsize = ellipsize
                    isSingleLine = true
                    maxLines = 1
                }
                isEllipsized = true
            }

            // Becomes true only when text setting is left to the download callback.
            var isIconLoading = false
            benefitItem.infoButton?.image?.let { image ->
                image.url?.let { url ->
                    ImageLoader.with(context).load(url)
                        .resize(image.width.dpToPx(context), image.height.dpToPx(context))
                        .download(object : ImageDownLoadBitmapListener {
                            override fun onBitmapLoaded(bitmap: Bitmap?) {
                                // A null bitmap sets nothing, so the description keeps whatever
                                // text it had before.
                                bitmap?.let {
                                    val drawable = BitmapDrawable(resources, it)
                                    // setCompoundDrawablesRelative needs bounds that are already
                                    // set, so the drawable is given its intrinsic size first.
                                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                    // On a single ellipsized line the icon sits outside the text
                                    // as an end drawable, so truncation cannot cut it off.
                                    // Otherwise the icon is built into the text itself.
                                    if (isEllipsized) {
                                        SdpTextUtil.setTextAttributes(binding.description, description.description)
                                        binding.description.setCompoundDrawablesRelative(null, null, drawable, null)
                                    } else {
                                        binding.description.text = SdpTextUtil.buildTextWithIcons(
                                            description.description, null, drawable
                                        )
                                    }
                                }
                            }
                        })
                    // This is reached only when the image has a URL. An image without one still
                    // takes the immediate text path.
                    isIconLoading = true
                }
            }
            // Without an info icon the text is set right away; otherwise it is set once the icon arrives
            if (!isIconLoading) {
                SdpTextUtil.setTextAttributes(binding.description, description.description)
            }
        }
    }

    private fun bindRightButton(benefitItem: BenefitItemInfo) {
        benefitItem.rightButton?.apply {
            // Inside apply, image and description refer to the right-button info, not to the item.
            binding.rightButtonContainer.visibility = View.VISIBLE
            ProductDetailUtil.loadImage(binding.rightButton, image, null)
            SdpTextUtil.setTextAttributes(binding.rightButtonDescription, description)

            // The right-button info is passed as the image argument, so its action is tried before
            // the item's.
            binding.rightButtonContainer.setOnClickListener { clickedView ->
                onRightButtonClick(this, this@NormalBenefitItemView, benefitItem, clickedView)
            }
        }
        // Hiding the container explicitly means it is visible only for items that have a right
        // button, whatever default the layout gives it.
        if (benefitItem.rightButton == null) {
            binding.rightButtonContainer.visibility = View.GONE
        }
    }
}
