/*
 * Limits a gift card message field to maxLength characters, updates its counter, and publishes the
 * message through the view's GiftCardInfo bus channel. afterTextChanged stores the text in the
 * view's GiftCardInfo and calls postGiftCardInfo, which picks setValue or postValue by thread on
 * the channel findLiveData builds from the view's context hash. Overlong input is cut in place
 * while the watcher is detached.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.foundation.util.L

import kotlin.reflect.KCallable

internal class MessageEditTextWatcher(val maxLength: Int, val view: GiftCardFormInfoView, val suffix: String) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val length = s.length
        // With maxLength 200 and 37 characters, the counter reads 37/200 followed by suffix.
        if (length <= maxLength) {
            view.binding.messageCountText.text = "$length/$maxLength$suffix"
            view.messageCache = view.messageText
            view.giftCardInfo.message = view.messageText
            postGiftCardInfo(BodyEvent::updateGiftCardInfo, view.giftCardInfo)
        } else {
            // Detaching first stops the delete below from re-entering afterTextChanged through
            // this same watcher.
            view.binding.messageEditText.removeTextChangedListener(this@MessageEditTextWatcher)
            val messageText = try {
                // With maxLength 200, a paste that reaches 230 characters keeps the first 200; on
                // failure the field is emptied.
                s.delete(maxLength, length)
                s.toString()
            } catch (e: RuntimeException) {
                s.clear()
                ""
            }
            view.binding.messageCountText.text = "$maxLength/$maxLength${suffix}"
            view.binding.messageEditText.setSelection(messageText.length)
            view.giftCardInfo.message = view.messageText
            postGiftCardInfo(BodyEvent::updateGiftCardInfo, view.giftCardInfo)
            view.binding.messageEditText.addTextChangedListener(this@MessageEditTextWatcher)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    // Sets the value directly on the main thread; otherwise posts it and reports the off-thread call
    private fun postGiftCardInfo(callable: KCallable<*>, info: GiftCardInfo) {
        val liveData = findLiveData(callable)
        // LiveData allows setValue only on the main thread, while postValue hands the value over
        // to be delivered there later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(info)
        } else {
            liveData?.postValue(info)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // Resolves the bus channel keyed by event class, member name, instance and, for fragment scope, context info
    private fun findLiveData(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<GiftCardInfo>? {
        // A zero hash yields null, so postGiftCardInfo sets nothing.
        if (view.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
        // With instance id 3, the key is BodyEvent's canonical name followed by
        // /updateGiftCardInfo/3.
        var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + view.contextInfo
        }
        L.info(
            "EventHelper",
            view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
        )
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<GiftCardInfo>
    }
}
