/*
 * A debug overlay that shows, as short labelled counters, how often each ad tracking URL and
 * bypass log key has been logged, next to placement, size and timing details. Setting `logging` or
 * `ueItem` reads each key and shows its current count from the batch logger wrapper, which it gets
 * through a Hilt entry point. It also registers the view itself as that key's callback, since the
 * class is a (String, Int) -> Unit. Later calls to invoke send a key's new count to the matching
 * label. attachDebugView keeps one instance per host ViewGroup: it adds the instance to the host's
 * overlay and caches it in a view tag, so later binds reuse it.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester.LogType.CLICK
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester.LogType.IMPRESSION
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester.LogType.VIEW_IMPRESSION
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonDebugViewBinding
import com.telvilia.mobile.domain.advertising.logger.UEItem
import com.telvilia.mobile.domain.advertising.util.buildLogKey
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * DcoDebugView
 * 광고 개발에서만 사용될 통로로 DCO 태깅 검증을 위한 뷰(오버레이 형태로만 사용 가능)
 */
@SuppressLint("SetTextI18n")
class DcoDebugView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), (String, Int) -> Unit {

    /**
     * Built from the loggingBypass schemas and kept so that invoke can tell which incoming key
     * belongs to which bypass label.
     */
    private var bypassClickKey: String? = null
    private var bypassImpressionKey: String? = null
    private val binding: AdvertisingCommonDebugViewBinding

    init {
        orientation = VERTICAL
        background = getDrawableSafely(context, R.drawable.advertising_common_bg_debug_rect)
        // Inflating with `this` as the parent attaches the layout's labels directly to this
        // LinearLayout, where the vertical orientation set above stacks them.
        binding = AdvertisingCommonDebugViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The bind runs before the backing field is stored, so while bindLogging runs, the property
     * still returns the previous value.
     */
    var logging: LoggingVO? = null
        set(value) {
            bindLogging(value)
            field = value
        }

    var ueItem: UEItem? = null
        set(value) {
            bindUeItem(value)
            field = value
        }

    /**
     * Five counters follow one pattern. A present key shows its label with the current count from
     * loggedCount and registers this view as a tracker. A missing key hides the label. A null
     * logging therefore hides all five labels but leaves the rank label as it was.
     */
    private fun bindLogging(logging: LoggingVO?) {
        val adWrapper = EntryPointAccessors.fromApplication(context, AdvertisingSingletonEntryPoint::class.java).adBatchLoggerWrapper
        // The single exposureSchema is preferred. Only when it is null is the first entry of
        // exposureSchemas used.
        val ljLog = logging?.loggingBypass?.exposureSchema ?: logging?.loggingBypass?.exposureSchemas?.get(0)
        if (ljLog != null) {
            bypassImpressionKey = ljLog.buildLogKey()
            setVisible(binding.dcoDebugBypassImpression)
            bypassImpressionKey?.let {
                setBypassImpressionCount(adWrapper.loggedCount(it))
                adWrapper.addLJLoggedTracker(ljLog.id, it, this)
            }
        } else {
            setGone(binding.dcoDebugBypassImpression)
        }
        // getOrNull(0) turns an empty clickSchemas list into the hide branch instead of an error.
        val ljBypassClickRank = logging?.loggingBypass?.clickSchemas?.getOrNull(0)
        if (ljBypassClickRank != null) {
            bypassClickKey = ljBypassClickRank.buildLogKey()
            setVisible(binding.dcoDebugBypassClick)
            bypassClickKey?.let {
                setBypassClickCount(adWrapper.loggedCount(it))
                adWrapper.addLJLoggedTracker(ljBypassClickRank.id, it, this)
            }
            // The rank is read from the mandatory map only if it is a Double, and toInt truncates
            // it. For example, 3.0 shows "R(3)" and 2.7 shows "R(2)". A missing value or any other
            // type hides the rank label.
            setItemRank((ljBypassClickRank.mandatory.get("rank") as? Double)?.toInt())
        } else {
            setGone(binding.dcoDebugBypassClick)
        }
        // These ad log URIs act both as the key for loggedCount and as the value that invoke
        // compares incoming keys against.
        val impressionKey = logging?.adLog?.impressionLogUri
        if (!impressionKey.isNullOrEmpty()) {
            setVisible(binding.dcoDebugAdzerkImpression)
            setImpressionCount(adWrapper.loggedCount(impressionKey))
            adWrapper.addUELoggedTracker(impressionKey, this, IMPRESSION)
        } else {
            setGone(binding.dcoDebugAdzerkImpression)
        }
        val viewKey = logging?.adLog?.viewImpression
        if (!viewKey.isNullOrEmpty()) {
            setVisible(binding.dcoDebugAdzerkView)
            setViewCount(adWrapper.loggedCount(viewKey))
            adWrapper.addUELoggedTracker(viewKey, this, VIEW_IMPRESSION)
        } else {
            setGone(binding.dcoDebugAdzerkView)
        }
        val clickKey = logging?.adLog?.clickLogUri
        if (!clickKey.isNullOrEmpty()) {
            setVisible(binding.dcoDebugAdzerkClick)
            setClickCount(adWrapper.loggedCount(clickKey))
            adWrapper.addUELoggedTracker(clickKey, this, CLICK)
        } else {
            setGone(binding.dcoDebugAdzerkClick)
        }
    }

    /**
     * Writes the same three ad-URL labels as bindLogging, so whichever property is set last
     * decides them. attachDebugView sets ueItem after logging, so ueItem's URLs win there.
     */
    private fun bindUeItem(ueItem: UEItem?) {
        val adWrapper = EntryPointAccessors.fromApplication(context, AdvertisingSingletonEntryPoint::class.java).adBatchLoggerWrapper
        // A null item returns here and leaves every label as it was; only the entry point lookup
        // above has run.
        ueItem ?: return

        // The Hash label shows ueItem.hashCode() as a decimal string.
        setHashCode(ueItem.hashCode().toString())

        val impressionKey = ueItem.impressionUrl
        if (!impressionKey.isNullOrEmpty()) {
            setVisible(binding.dcoDebugAdzerkImpression)
            setImpressionCount(adWrapper.loggedCount(impressionKey))
            adWrapper.addUELoggedTracker(impressionKey, this, IMPRESSION)
        } else {
            setGone(binding.dcoDebugAdzerkImpression)
        }

        val viewKey = ueItem.viewableImpression
        if (!viewKey.isNullOrEmpty()) {
            setVisible(binding.dcoDebugAdzerkView)
            setViewCount(adWrapper.loggedCount(viewKey))
            adWrapper.addUELoggedTracker(viewKey, this, VIEW_IMPRESSION)
        } else {
            setGone(binding.dcoDebugAdzerkView)
        }

        val clickKey = ueItem.clickUrl
        if (!clickKey.isNullOrEmpty()) {
            setVisible(binding.dcoDebugAdzerkClick)
            setClickCount(adWrapper.loggedCount(clickKey))
            adWrapper.addUELoggedTracker(clickKey, this, CLICK)
        } else {
            setGone(binding.dcoDebugAdzerkClick)
        }

        setPlacementId(ueItem.placementId)
    }

    private fun setItemRank(rank: Int?) {
        if (rank == null) {
            setGone(binding.dcoDebugItemRank)
        } else {
            setVisible(binding.dcoDebugItemRank)
            binding.dcoDebugItemRank.setTextIfChanged("R($rank)")
        }
    }

    /**
     * Skips setText when the displayed string already equals the new one, so repeated identical
     * counts do not reassign the text.
     */
    fun TextView.setTextIfChanged(text: String) {
        if (this.text.toString() != text) {
            this.text = text
        }
    }

    /**
     * Branches are compared with equals in the order written, and the first match wins. If one key
     * appears in two fields, only the earlier branch's label updates. For example, if a bypass key
     * equals an ad impression URL, only the UI label changes. Null branch values never match the
     * non-null key, and unknown keys are ignored.
     */
    override fun invoke(p1: String, p2: Int) {
        when (p1) {
            // 링크드조인 데이터 임플기준 표기 및 업데이트
            logging?.adLog?.impressionLogUri -> setImpressionCount(p2)
            logging?.adLog?.viewImpression -> setViewCount(p2)
            logging?.adLog?.clickLogUri -> setClickCount(p2)
            // 애드져크 기준 표기 및 업데이트
            ueItem?.viewableImpression -> setViewCount(p2)
            ueItem?.impressionUrl -> setImpressionCount(p2)
            ueItem?.clickUrl -> setClickCount(p2)
            // LJ 기준 표기 및 업데이트
            bypassImpressionKey -> setBypassImpressionCount(p2)
            bypassClickKey -> setBypassClickCount(p2)
            else -> {}
        }
    }

    /**
     * Label prefixes: UC, UI and UV hold the ad click, impression and view-impression URL counts;
     * LC and LI hold the bypass click and impression counts.
     */
    fun setClickCount(cnt: Int) {
        binding.dcoDebugAdzerkClick.setTextIfChanged("UC($cnt)")
    }

    fun setImpressionCount(cnt: Int) {
        binding.dcoDebugAdzerkImpression.setTextIfChanged("UI($cnt)")
    }

    fun setViewCount(cnt: Int) {
        binding.dcoDebugAdzerkView.setTextIfChanged("UV($cnt)")
    }

    fun setBypassClickCount(cnt: Int) {
        binding.dcoDebugBypassClick.setTextIfChanged("LC($cnt)")
    }

    fun setBypassImpressionCount(cnt: Int) {
        binding.dcoDebugBypassImpression.setTextIfChanged("LI($cnt)")
    }

    /**
     * A host calls this with its own size. It measures with EXACTLY specs and lays the view out at
     * the host's origin, filling the host. The work runs only while a layout is pending.
     */
    fun remeasureIfRequested(width: Int, height: Int) {
        if (isLayoutRequested) {
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            measure(widthSpec, heightSpec)
            layout(0, 0, width, height)
        }
    }

    /**
     * The type string is shown exactly as given, with no prefix. attachDebugView passes "noneDco"
     * for the views it creates.
     */
    fun setDcoType(type: String?) {
        if (type == null) {
            setGone(binding.dcoDebugIsCache)
        } else {
            binding.dcoDebugIsCache.text = type
            setVisible(binding.dcoDebugIsCache)
        }
    }

    /**
     * Unlike most setters here, an empty string hides the label as well as null.
     */
    fun setDebugInfo(debugInfo: String?) {
        if (debugInfo.isNullOrEmpty()) {
            setGone(binding.dcoDebugInfo)
        } else {
            setVisible(binding.dcoDebugInfo)
            binding.dcoDebugInfo.setTextIfChanged(debugInfo)
        }
    }

    /**
     * The value is shown unchanged with a "dp" suffix; no unit conversion is applied, unlike
     * setWidgetHeight.
     */
    fun setDeviceResolution(resolution: Int?) {
        if (resolution == null) {
            setGone(binding.dcoDebugResolution)
        } else {
            setVisible(binding.dcoDebugResolution)
            binding.dcoDebugResolution.setTextIfChanged("${resolution}dp")
        }
    }

    /**
     * This setter has no hide case: calling it always makes the label visible.
     */
    fun setExposedArea(rate: Float) {
        setVisible(binding.dcoDebugExposedArea)
        binding.dcoDebugExposedArea.setTextIfChanged("EA($rate)")
    }

    fun setExposedDuration(duration: Long) {
        setVisible(binding.dcoDebugExposedDuration)
        binding.dcoDebugExposedDuration.setTextIfChanged("ED($duration)")
    }

    fun setHashCode(hashCode: String?) {
        if (hashCode == null) {
            setGone(binding.dcoDebugHashCode)
        } else {
            setVisible(binding.dcoDebugHashCode)
            binding.dcoDebugHashCode.setTextIfChanged("Hash($hashCode)")
        }
    }

    fun setPlacementId(placementId: String?) {
        if (placementId == null) {
            setGone(binding.dcoDebugPlacementId)
        } else {
            setVisible(binding.dcoDebugPlacementId)
            binding.dcoDebugPlacementId.setTextIfChanged("PI($placementId)")
        }
    }

    fun setPlacementName(placementName: String?) {
        if (placementName == null) {
            setGone(binding.dcoDebugPlacementName)
        } else {
            setVisible(binding.dcoDebugPlacementName)
            binding.dcoDebugPlacementName.setTextIfChanged("PN($placementName)")
        }
    }

    fun setProductCount(count: Int?) {
        if (count == null) {
            setGone(binding.dcoDebugProductCount)
        } else {
            setVisible(binding.dcoDebugProductCount)
            // Assigned directly, so the text is set again even when unchanged.
            binding.dcoDebugProductCount.text = "PC($count)"
        }
    }

    fun setRenderCost(cost: Long?) {
        if (cost == null) {
            setGone(binding.dcoDebugRenderCost)
        } else {
            setVisible(binding.dcoDebugRenderCost)
            binding.dcoDebugRenderCost.setTextIfChanged("RT($cost)")
        }
    }

    fun setTemplateId(templateId: String?) {
        if (templateId == null) {
            setGone(binding.dcoDebugTemplateId)
        } else {
            setVisible(binding.dcoDebugTemplateId)
            binding.dcoDebugTemplateId.setTextIfChanged("TI($templateId)")
        }
    }

    fun setViewedDuration(duration: Long) {
        setVisible(binding.dcoDebugViewedDuration)
        binding.dcoDebugViewedDuration.setTextIfChanged("VD($duration)")
    }

    fun setWidgetHeight(height: Int?) {
        if (height == null) {
            setGone(binding.dcoDebugHeight)
        } else {
            setVisible(binding.dcoDebugHeight)
            // The pixel height goes through Px.toDpRounded before the "dp" suffix is added.
            binding.dcoDebugHeight.setTextIfChanged("H:${Px.toDpRounded(height, context)}dp")

        }
    }

    companion object {
        /**
         * Returns early for DCO items. It also returns early for hosts that are not ViewGroups,
         * because only a ViewGroup's overlay accepts child views.
         */
        fun attachDebugView(view: View, ueItem: UEItem, logging: LoggingVO?) {
            if (ueItem.isDco) return
            if (view !is ViewGroup) return
            val debugView = view.getTag(R.id.ads_debug_view) as? DcoDebugView
            if (debugView != null) {
                // On reuse, a null logging leaves the earlier logging binding in place. Only
                // ueItem is always rebound.
                logging?.let { debugView.logging = it }
                debugView.ueItem = ueItem
                // Makes the reused view visible again in case hideDebugView hid it earlier.
                setVisible(debugView)
            } else {
                val newDebugView = DcoDebugView(view.context).also {
                    logging?.let { log ->  it.logging = log }
                    it.ueItem = ueItem
                    it.setDcoType("noneDco")
                }
                // The tag keeps this instance for reuse, so later calls rebind it instead of
                // adding a second view to the overlay.
                view.overlay.add(newDebugView)
                view.setTag(R.id.ads_debug_view, newDebugView)
            }
        }

        /**
         * Only hides the cached view. It stays in the overlay and in the tag, and keeps its
         * registered trackers.
         */
        fun hideDebugView(view: View) {
            val debugView = view.getTag(R.id.ads_debug_view) as? View
            debugView?.let { setGone(it) }
        }
    }
}
