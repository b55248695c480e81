/*
 * Renders one delivery-option row on a product detail page from a DeliveryItemInfo. bind stores
 * the item and its position, and bindDeliveryInfo first hides a fixed set of child views before
 * each helper re-shows and fills the views its data needs. A countdown timer drives the cutoff
 * text. When the timer finishes, the delivery date is struck through and a refresh button is
 * placed beside the visible description view; tapping that button posts a reload event on the
 * page's LiveData bus. Policy icons open a dialog of policy items, and clicks and impressions are
 * logged with the stored position.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemDeliveryBinding
import com.telvilia.mobile.domain.sdp.dto.CountDownInfo
import com.telvilia.mobile.domain.sdp.dto.DeliveryItemInfo
import com.telvilia.mobile.domain.sdp.dto.DeliveryPolicyInfo
import com.telvilia.mobile.domain.sdp.dto.DeliveryPreOrder
import com.telvilia.mobile.domain.sdp.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.dto.RocketInstallDateInfo
import com.telvilia.mobile.domain.sdp.dto.ShippingCompany
import com.telvilia.mobile.domain.sdp.interfaces.featureflag.SdpFeatureFlag
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.DisplayCutoffType
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpViewUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

import kotlin.reflect.KCallable

/**
 * Nothing is shown until bind is called. The same child views are reused on every rebind, so each
 * bind path must set visibility itself rather than rely on layout defaults.
 */
class DeliveryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), ContextEventHelper, ScrollImpressionLoggable {

    /**
     * The two-argument inflate attaches the layout's children to this view. Their layout params
     * are later cast to RelativeLayout params so that rules such as ALIGN_LEFT can be added to
     * them.
     */
    private val binding: ProductDetailViewItemDeliveryBinding = ProductDetailViewItemDeliveryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction. bindDeliveryBenefits uses it to decide whether benefit tags get a
     * 4dp middle divider or none.
     */
    private val showDivider = FontScaleInfoProvider.isFontScaleSupportedTarget(context)
    private var deliveryItemInfo: DeliveryItemInfo? = null
    /**
     * Null until bind. It is passed through toString() as the log index, so before bind the logs
     * carry the text null.
     */
    private var position: Int? = null
    /**
     * Created at construction, cancelled and set to null in onDetachedFromWindow, and recreated by
     * getElapsedTime. Every call site uses ?. so a null timer turns those calls into no-ops.
     */
    private var countDownTimer: CountDownTimerUtil? = CountDownTimerUtil.create()

    init {
        // Full width, wrapped height and a 16dp top margin are set in code rather than in the
        // layout.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = dpToPixels(16, context)
        layoutParams = params

        setupFlowLayout()

        // Registers this view for scroll impression tracking while it is being constructed. If
        // contextHash is 0 at that point, postBodyEvent only logs a warning and the registration
        // is dropped.
        postBodyEvent(BodyEvent::registerScrollWidget, this)
    }

    // Sends the value on the body event channel of this view's product detail instance
    private fun postBodyEvent(event: KCallable<*>, value: Any) {
        // Key example: for event registerScrollWidget and instance id 7, the key is the BodyEvent
        // canonical name + "/registerScrollWidget/7". When the BodyEvent annotation scope is
        // SCOPE_FRAGMENT, "/" + contextInfo is appended. Sender and listener must build the same
        // key to meet on the same channel. A contextHash of 0 yields no channel, so the value is
        // not delivered.
        val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug("EventHelper", javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + event.name + " [" + key + "]")
            val channel: MutableLiveData<Any> = LiveDataBus.getInstance().getChannel(key)
            // The as? cast yields null when the channel is not a BusMutableLiveData, and the value
            // is then dropped without any error.
            channel as? LiveDataBus.BusMutableLiveData<Any>
        }
        // On the main thread, setValue delivers at once. Off it, postValue defers delivery to the
        // main thread, and the off-thread call is also reported to the error collector, though the
        // value is still sent.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = value
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun setupFlowLayout() {
        // The flow layout gets a reference to the divider. Its vertical alignment comes from a
        // feature flag read once at construction, not on every bind.
        binding.flowLayout.dividerView = binding.divider
        binding.flowLayout.verticalAlign = FeatureFlagMap[SdpFeatureFlag.deliveryItemVerticalAlignFlag]
    }

    override fun sendImpressionLog() {
        // Sends the logging of the currently bound item. Before the first bind this passes null.
        ComponentLogFacade.sendExposureLogs(deliveryItemInfo?.logging)
    }

    fun bind(deliveryItemInfo: DeliveryItemInfo?, position: Int) {
        // Both fields are stored before binding because helpers, posted runnables and click
        // handlers read them later, some of them long after bind returns.
        this.deliveryItemInfo = deliveryItemInfo
        this.position = position

        bindDeliveryInfo()
    }

    private fun bindDeliveryInfo() {
        // Resets visibility first, so rebinding with less data does not leave views from the
        // previous item visible.
        hideAllViews()

        val info = deliveryItemInfo
        if (info != null) {
            // These plain text bindings run before the specialised helpers below. bindPreOrder and
            // bindDeliveryDate rewrite some of the same views, so this order decides which value
            // ends up shown.
            SdpTextUtil.bindText(binding.deliveryBadgeLabel, info.deliveryBadgeLabel)
            SdpTextUtil.bindText(binding.deliveryDescription, info.deliveryDate)
            SdpTextUtil.bindText(binding.shippingFee, info.shippingFee)
            SdpTextUtil.bindText(binding.deliveryDomesticCompanyName, info.domesticDeliveryCompany)
            SdpTextUtil.bindText(binding.deliveryComments, info.deliveryComments)
            SdpTextUtil.bindText(binding.deliveryCompany, info.deliveryCompany)

            // The fee divider appears only when both the shipping fee and the return fee have
            // non-empty plain text. A shipping fee with no return fee leaves it GONE, as
            // hideAllViews set it.
            val feeText = SpannedUtil.makePlainText(info.shippingFee)
            if (feeText.isNotEmpty()) {
                val returnFeeText = SpannedUtil.makePlainText(info.returnFee?.attributeText)
                if (returnFeeText.isNotEmpty()) {
                    binding.feeDivider.visibility = View.VISIBLE
                }
            }

            // Link movement is set before the texts are bound so that clickable spans in both
            // return fee views respond to taps.
            binding.returnFee.movementMethod = LinkMovementMethod.getInstance()
            binding.returnFeeLink.movementMethod = LinkMovementMethod.getInstance()

            SdpTextUtil.bindText(binding.returnFee, info.returnFee?.attributeText)
            // Each button is bound with its own log name and the row position as its index, so
            // clicks can be told apart in logs.
            ProductDetailUtil.bindTextButton(binding.returnFeeLink, info.returnFee?.returnFeeClickLink, true, "returnFeeClickLink", this.position.toString())
            ProductDetailUtil.bindTextButton(binding.link, info.clickLink, true, "clickLink", this.position.toString())
            ProductDetailUtil.bindImageButtonSimple(binding.infoIcon, info.infoIcon, true, "INFO", this.position.toString())
            ProductDetailUtil.bindImageButtonSimple(binding.infoIconButton, info.secondInfoIcon, true, "secondInfo", this.position.toString())

            ProductDetailUtil.loadImage(binding.deliveryBadge, info.deliveryBadge, null)
            ProductDetailUtil.loadImage(binding.secondDeliveryIcon, info.deliveryBadgePlus, null)

            // The end icon is not in hideAllViews, so it is shown or hidden explicitly on every
            // bind.
            if (info.pddInfoIcon != null) {
                ImageViewUtil.loadImage(binding.deliveryDescriptionEndIcon, info.pddInfoIcon)
                setVisible(binding.deliveryDescriptionEndIcon)
            } else {
                setGone(binding.deliveryDescriptionEndIcon)
            }

            // Order matters. bindCutoffTime may call bindFinishText, which strikes through
            // whichever description view is visible at that moment. Only afterwards does
            // bindDeliveryDate choose the final description view.
            bindCutoffTime(info)
            bindDeliveryDate(info)
            bindWowBenefitSection(info.productBenefit)
            bindPreOrder(info.preOrder)
            bindMessageBox(info.messageBox)
            // Runs after the date views are chosen, so it acts on the description view that is
            // visible now.
            clearStrikeThrough()
            bindRocketInstallDate(info.rocketInstallDateSelection)
            bindDeliveryBenefits(info.deliveryBenefits)
            // Must run after the flow layout's children have their final visibility for this bind,
            // because it only reads current visibility.
            updateDividerVisibility()
            TagUtil.bindTagVO(binding.shippingFeeTag, info.shippingFeeTag)

            // Promotion tags are bound inside this feature block. When tags exist, they replace
            // the shipping fee tag, and the fee row and the policy row are left-aligned to the
            // delivery badge.
            FeatureControl.createFeature("ECFS-21604") {
                binding.promotionListLayout.setTags(info.promotionTagList)
                if (!info.promotionTagList.isNullOrEmpty()) {
                    setVisible(binding.promotionListLayout)
                    setGone(binding.shippingFeeTag)
                    (binding.layoutFeeAndTag.layoutParams as LayoutParams).addRule(ALIGN_LEFT, R.id.delivery_badge)
                    (binding.deliveryPolicy.layoutParams as LayoutParams).addRule(ALIGN_LEFT, R.id.delivery_badge)
                } else {
                    setGone(binding.promotionListLayout)
                }
            }

            bindDeliveryPolicy(info.deliveryPolicyInfo)

            // Wow Free Shipping Container
            bindShippingCompany(info.shippingCompany)
            bindWowMessageBox(info.wowMessageBox)
            bindWowCtaButton(info.wowCTAButton)

            // The eligibility row uses the same policy info as the policy text.
            val eligibleDeliveryTags = info.deliveryPolicyInfo

            // The row anchors to the delivery badge when promotion tags exist, otherwise to the
            // flow layout. This choice is made outside the feature block above.
            val anchorId = if (!info.promotionTagList.isNullOrEmpty()) {
                R.id.delivery_badge
            } else {
                R.id.flow_layout
            }
            bindEligibilityTags(eligibleDeliveryTags, anchorId)
        } else {
            // A null item hides the whole row.
            visibility = View.GONE
        }
    }

    private fun bindDeliveryBenefits(benefits: List<ImageActionInfo?>?) {
        // A null or empty list hides the benefit layout. Otherwise the layout is rebuilt from
        // scratch on each bind.
        if (!benefits.isNullOrEmpty()) {
            if (showDivider) {
                // With font-scale support, a 4dp by 4dp divider goes between tags. Otherwise
                // dividers are removed.
                binding.deliveryBenefitLayout.setDividerDrawable(DividerDrawable(dpToPixels(4, context), dpToPixels(4, context)))
                binding.deliveryBenefitLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            } else {
                binding.deliveryBenefitLayout.setDividerDrawable(null)
                binding.deliveryBenefitLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_NONE)
            }
            // Old tags are removed first so repeated binds do not stack duplicates, and the
            // padding is reset to zero each time.
            binding.deliveryBenefitLayout.removeAllViews()
            binding.deliveryBenefitLayout.setPadding(0, 0, 0, 0)
            // Null entries are dropped before indexing, so index counts only non-null benefits.
            // For example, for [a, null, b], b is logged with index 1.
            benefits.filterNotNull().forEachIndexed { index, info ->
                val tag = Tag(context).apply {
                    // When the A/B provider enables font scaling, the tag gets no 4dp end margin.
                    isFontScale = (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)
                    val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (!isFontScale) {
                        lp.marginEnd = dpToPixels(4, context)
                    }
                    layoutParams = lp
                    applyStyle(Tag.Style.OUTLINE_BLUEGRAY_SMALL)
                    this.text = SpannedUtil.buildSpannableList(context, info.description)
                    val imgInfo = info.image
                    if (!(imgInfo?.url.isNullOrEmpty())) {
                        // The tag has just been created and not yet measured, so its width and
                        // height are normally 0 and no size is requested. The icon is set whenever
                        // the download completes, and a null bitmap leaves the tag without an
                        // icon.
                        val requester: ImageOption = ImageLoader.newRequester().load(imgInfo?.url)
                        if (this.width > 0 && this.height > 0) {
                            requester.size(this.width, this.height)
                        }
                        requester.into(object : ImageDownLoadBitmapListener {
                            override fun onDownloadCompleted(bitmap: Bitmap?) {
                                if (bitmap == null) {
                                    return
                                }
                                val drawable = BitmapDrawable(context?.resources, bitmap)
                                this@apply.setStartIcon(drawable)
                            }
                        })
                    }
                    // The tint is applied at once, independent of whether the icon has loaded yet.
                    imgInfo?.tintColor?.let {
                        startIconTintColor = ColorStateList.valueOf(parseColorOrDefault(it))
                    }
                }
                // A click routes the benefit's action and logs the row position as parentIndex and
                // the benefit index.
                ClickHookDispatcher.setOnClickListener(tag) {
                    EventRouter.routeAction(tag.context, info.action)
                    ImplicitLoggingUtil.logImplicitClick(it, arrayOf("parentIndex" to position.toString()), "deliveryBenefit", index.toString())
                }
                binding.deliveryBenefitLayout.addView(tag)
            }
            binding.deliveryBenefitLayout.visibility = View.VISIBLE
        } else {
            binding.deliveryBenefitLayout.visibility = View.GONE
        }
    }

    private fun bindMessageBox(vo: MessageBoxVO?) {
        // Overwrites the start icon URL on the passed object itself, then binds the box.
        // Afterwards the start icon is replaced with a fixed attention drawable from resources.
        val _vo = vo?.run {
            startIcon?.url = ""
            this
        }
        MessageBoxUtil.bindMessageBoxFull(binding.deliveryNotifyMessageBox, _vo)
        binding.deliveryNotifyMessageBox.setStartIcon(context.getDrawableSafely(R.drawable.rds_ic_attention_filled))
    }

    private fun bindPreOrder(preOrder: DeliveryPreOrder?) {
        // Without a pre-order, the earlier bindings stay. With one, its label replaces the
        // deliveryComments text and its info icon replaces the secondInfoIcon binding on
        // infoIconButton, because this runs after those bindings.
        if (preOrder == null) {
            return
        }
        SdpTextUtil.bindTextList(binding.deliveryComments, preOrder.label, false)
        SdpTextUtil.bindTextList(binding.preOrderDateInfo, preOrder.dateInfo, false)
        ProductDetailUtil.bindImageButtonSimple(binding.infoIconButton, preOrder.infoIcon, true, "PREORDER_INFO", this.position.toString())
    }

    private fun bindRocketInstallDate(rocketInstallDateInfo: RocketInstallDateInfo?) {
        if (rocketInstallDateInfo != null) {
            binding.deliveryInstallDate.visibility = View.VISIBLE
            // An unbound position is passed as -1.
            binding.deliveryInstallDate.bindInfo(rocketInstallDateInfo, this.position ?: -1)
        } else {
            binding.deliveryInstallDate.visibility = View.GONE
        }
    }

    private fun bindCutoffTime(info: DeliveryItemInfo) {
        // The cases are tried in order. Non-empty cutoffTime text wins over any countdown. A
        // countDownTime above 0 starts the timer. A time of exactly 0, or a null time with a
        // countDown present (null maps to 0), shows the finished state. A null countDown or a
        // negative time hides the countdown.
        if (!VOUtil.isEmpty(info.cutoffTime)) {
            SdpTextUtil.bindText(binding.shippingCountdown, info.cutoffTime)
        } else if (info.countDown != null && (info.countDown?.countDownTime ?: 0L) > 0L) {
            updateCountDown(info.countDown!!, info)
        } else if (info.countDown != null && (info.countDown?.countDownTime ?: 0L) == 0L) {
            // Cancels any timer left from a previous bind so it cannot overwrite the finished
            // text.
            countDownTimer?.cancel()
            bindFinishText(info)
            placeRefreshButton(info.countDown)
        } else {
            hideCountDown()
        }
    }

    /**
     * In NATURAL mode, timed messages or a finish text are required in addition to a time and a
     * threshold. Any other type, including null, needs only the time and the threshold. Example:
     * NATURAL with a time and a threshold but neither messages nor finishText returns false.
     */
    private fun shouldShowCountDown(countDown: CountDownInfo): Boolean {
        val displayCutoffType = countDown.displayCutoffType
        val hasTimedCutoff = CollectionUtil.isNotEmpty(countDown.timedCutoffMessages)
        val hasCountDownTime = countDown.countDownTime != null
        val hasCutOffThreshHold = countDown.cutOffThreshold != null
        val hasFinishText = countDown.finishText != null
        return if (displayCutoffType != null && displayCutoffType == DisplayCutoffType.NATURAL.toString()) {
            (hasTimedCutoff || hasFinishText) && hasCountDownTime && hasCutOffThreshHold
        } else {
            hasCountDownTime && hasCutOffThreshHold
        }
    }

    private fun hideCountDown() {
        countDownTimer?.cancel()
        binding.shippingCountdown.visibility = View.GONE
        binding.deliveryRefreshDynamic.visibility = View.GONE
    }

    private fun updateCountDown(countDown: CountDownInfo, info: DeliveryItemInfo) {
        // When the countdown should not show, the timer is cancelled but the visibility of
        // shippingCountdown is left as hideAllViews set it.
        if (!shouldShowCountDown(countDown)) {
            countDownTimer?.cancel()
            return
        }
        val elapsedTime = getElapsedTime(countDown)
        startCountDown(countDown, elapsedTime, info)
    }

    /**
     * Subtracts the time since the countdown data was created. Example: countDownTime 90000 with
     * createTime 5000 ms ago starts the timer at 85000. After a detach, the null timer is
     * recreated and the elapsed time counts as 0, so the full countDownTime is used.
     */
    private fun getElapsedTime(countDown: CountDownInfo): Long {
        return if (countDownTimer != null) {
            SystemClockProvider.getCurrentTimeMillis() - countDown.createTime
        } else {
            countDownTimer = CountDownTimerUtil.create()
            0L
        }
    }

    private fun startCountDown(countDown: CountDownInfo, elapsedTime: Long, info: DeliveryItemInfo) {
        // A null countDownTime starts nothing. The timer ends at 1000 ms rather than 0. Each tick
        // stores the remaining millis as the new start value before the text is redrawn.
        countDown.countDownTime?.let { countDownMillis ->
            countDownTimer?.setStartMillis(countDownMillis - elapsedTime)
                ?.setEndMillis(1000)
                ?.setTickDelegate { millisUntilFinished ->
                    countDownTimer?.setStartMillis(millisUntilFinished)
                    bindCountDownText(countDown, millisUntilFinished)
                }
                ?.setFinishDelegate {
                    // On finish: cancel the timer, show the finish text with strike-through, and
                    // place the refresh button. Unless pddMessageAfterWowBadge is true, the date
                    // view is chosen again as well.
                    countDownTimer?.cancel()
                    bindFinishText(info)
                    placeRefreshButton(countDown)
                    if (info.pddMessageAfterWowBadge != true) {
                        bindDeliveryDate(info)
                    }
                }
                ?.start()
        }
    }

    private fun bindCountDownText(countDown: CountDownInfo, millisUntilFinished: Long) {
        val attributeArray: ArrayList<TextAttributeVO> = ArrayList()

        // NATURAL mode picks the last message, in list order, whose startRemainingSecond is
        // greater than millisUntilFinished. Example: with 300000 left and entries 600000 then
        // 3600000, findLast picks the 3600000 entry. If no entry matches, nothing is added and the
        // text is bound empty.
        if (DisplayCutoffType.NATURAL.toString().equals(countDown.displayCutoffType)) {
            val timedCutoffList = countDown.timedCutoffMessages ?: emptyList()
            val targetTimedCutOff = timedCutoffList.findLast { timedCutoff ->
                (timedCutoff?.startRemainingSecond ?: 0L) > millisUntilFinished
            }
            val timedTextAttributeList = targetTimedCutOff?.message ?: emptyList()
            for (timedTextAttribute in timedTextAttributeList) {
                timedTextAttribute?.expression?.run {
                    val attribute = copyTextVO()
                    // For entries flagged isIncludingTimeFormat, the text is used as a
                    // DateUtil.formatUtc pattern applied to the remaining millis. Other entries
                    // are added as they are.
                    if (timedTextAttribute.isIncludingTimeFormat) {
                        attribute.text = DateUtil.formatUtc(millisUntilFinished, attribute.text)
                    }
                    attributeArray.add(attribute)
                }
            }
        } else {
            val countDownAttribute = TextAttributeVO()
            // With under one second left (for example 999 ms, where 999 / 1000 = 0), the text is
            // blank rather than a zero countdown.
            if (millisUntilFinished / 1000 != 0L) {
                val countdownFormat: String = resources.getString(R.string.count_down_text)
                countDownAttribute.setText(CountDownTimerUtil.formatCountDown(millisUntilFinished, countdownFormat))
            } else {
                countDownAttribute.setText("")
            }
            // Below cutOffThreshold, the first color is used; otherwise the second. Example: a
            // threshold of 600000 with 300000 left uses the first color.
            val threshold = countDown.cutOffThreshold
            if (threshold != null && millisUntilFinished < threshold) {
                countDownAttribute.setColor("#e7223d")
            } else {
                countDownAttribute.setColor("#333333")
            }
            attributeArray.add(countDownAttribute)
        }

        SdpTextUtil.bindText(binding.shippingCountdown, attributeArray)
    }

    private fun bindFinishText(info: DeliveryItemInfo) {
        // Also called from the finish delegate, so it can run long after bind. It strikes through
        // the first visible of the three description views. For NATURAL cutoffs, it also rebinds
        // that view's date with bold removed.
        SdpTextUtil.bindText(binding.shippingCountdown, info.countDown?.finishText)
        val displayDate2 = info.deliveryDate ?: listOf<TextAttributeVO>()
        val boldlessDate2 = SdpTextUtil.toNoBoldText(displayDate2)
        val isTimedCutoff = info.countDown != null && DisplayCutoffType.NATURAL.toString() == info.countDown?.displayCutoffType
        val pddMessageInvolvedCutoff = isTimedCutoff && info.pddMessageAfterWowBadge == true
        // For a NATURAL cutoff with the pdd message after the wow badge, the struck date moves
        // from deliveryDescription to deliveryDescription1 before the visibility checks below.
        if (pddMessageInvolvedCutoff) {
            binding.deliveryDescription.visibility = View.GONE
            binding.deliveryDescription1.visibility = View.VISIBLE
        }
        if (binding.deliveryDescription.visibility == View.VISIBLE) {
            binding.deliveryDescription.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (isTimedCutoff) {
                SdpTextUtil.bindTextList(binding.deliveryDescription, boldlessDate2, false)
            }
        } else if (binding.deliveryDescription1.visibility == View.VISIBLE) {
            binding.deliveryDescription1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (isTimedCutoff) {
                SdpTextUtil.bindTextList(binding.deliveryDescription1, boldlessDate2, false)
            }
        } else if (binding.deliveryDescription2.visibility == View.VISIBLE) {
            binding.deliveryDescription2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (isTimedCutoff) {
                SdpTextUtil.bindTextList(binding.deliveryDescription2, boldlessDate2, false)
            }
        }
    }

    private fun bindDeliveryDate(info: DeliveryItemInfo) {
        // Each path leaves exactly one date view visible. NATURAL with pdd after the badge uses
        // deliveryDescription. Other NATURAL cases use the tag layout when a tag image exists,
        // else deliveryDescription2. Non-NATURAL cases use deliveryDescription1 when the benefit
        // or cutoff-date list is non-empty, else deliveryDescription.
        if (DisplayCutoffType.NATURAL.toString() == info.countDown?.displayCutoffType) {
            if (info.pddMessageAfterWowBadge == true) {
                binding.deliveryDescription.visibility = View.VISIBLE
                binding.deliveryDescription1.visibility = View.GONE
                binding.deliveryDescription2.visibility = View.GONE
                binding.deliveryTagDescriptionLayout.visibility = View.GONE
                SdpTextUtil.bindTextList(binding.deliveryDescription, info.deliveryDate, false)
            } else {
                binding.deliveryDescription.visibility = View.GONE
                binding.deliveryDescription1.visibility = View.GONE

                val img = info.deliveryDateTagImage
                if (img != null) {
                    binding.deliveryDescription2.visibility = View.GONE
                    binding.deliveryTagDescriptionLayout.visibility = View.VISIBLE
                    SdpTextUtil.bindTextList(binding.deliveryTagDescription, info.deliveryDate, false)
                    SdpImageUtil.loadThumbnail(binding.deliveryTagImage, img.url, img.getWidth(), img.getHeight(), false)
                } else {
                    binding.deliveryDescription2.visibility = View.VISIBLE
                    binding.deliveryTagDescriptionLayout.visibility = View.GONE
                    SdpTextUtil.bindTextList(binding.deliveryDescription2, info.deliveryDate, false)
                }

            }
        } else {
            if (CollectionUtil.isNotEmpty(info.deliveryBenefitList) || CollectionUtil.isNotEmpty(info.cutoffDateInfo)) {
                binding.deliveryDescription.visibility = View.GONE
                binding.deliveryDescription1.visibility = View.VISIBLE
                binding.deliveryDescription2.visibility = View.GONE
                binding.deliveryTagDescriptionLayout.visibility = View.GONE
                SdpTextUtil.bindTextList(binding.deliveryDescription1, info.deliveryDate, false)
            } else {
                binding.deliveryDescription.visibility = View.VISIBLE
                binding.deliveryDescription1.visibility = View.GONE
                binding.deliveryDescription2.visibility = View.GONE
                binding.deliveryTagDescriptionLayout.visibility = View.GONE
                SdpTextUtil.bindTextList(binding.deliveryDescription, info.deliveryDate, false)
            }
        }
    }

    private fun bindPolicyClick(view: View, info: DeliveryPolicyInfo?) {
        // Opens the info variant of the policy popup, passing both the icon and the clicked view
        // for logging.
        ClickHookDispatcher.setOnClickListener(view) {
            showDeliveryPolicyInfoPopup(view, info, it)
        }
    }

    private fun setBackgroundOnBenefitDescList(info: SdpWowBenefit) {
        // Without a style, the list's background and padding are left as they were.
        val style = info.benefitInfoStyle ?: return
        val shape = GradientDrawable().apply {
            style.border?.let {
                // The border radius is in dp and becomes the corner radius in pixels.
                cornerRadius = dpToPixels(it.radius, context).toFloat()
            }

            if (!style.background.isNullOrEmpty()) {
                setColor(WidgetUtil.parseColorOrDefault(style.background, 0))
            }
        }
        ViewCompat.setBackground(binding.wowBenefitDescriptionList, shape)
        // Each side's space value is converted from dp to pixels before it is applied as padding.
        WidgetUtil.setPadding(
            binding.wowBenefitDescriptionList,
            dpToPixels(style.leftSpace, context),
            dpToPixels(style.topSpace, context),
            dpToPixels(style.rightSpace, context),
            dpToPixels(style.bottomSpace, context)
        )
    }

    private fun bindPolicyIconClick(info: DeliveryPolicyInfo) {
        // Tapping the policy text opens the full policy popup.
        ClickHookDispatcher.setOnClickListener(binding.deliveryPolicy) {
            showDeliveryPolicyPopup(info)
        }
    }

    private fun hideAllViews() {
        // The baseline for every bind. Views not listed here, such as shippingCompanyContainer,
        // deliveryPolicy, deliveryInstallDate and deliveryDescriptionEndIcon, keep their previous
        // state unless their own bind method sets them.
        binding.divider.visibility = View.GONE
        binding.deliveryBadge.visibility = View.GONE
        binding.deliveryBadgeLabel.visibility = View.GONE
        binding.deliveryCompany.visibility = View.GONE
        binding.deliveryDescription.visibility = View.GONE
        binding.pddCutOffMessage.visibility = View.GONE
        binding.deliveryDescription1.visibility = View.GONE
        binding.deliveryDescription2.visibility = View.GONE
        binding.shippingFee.visibility = View.GONE
        binding.infoIcon.visibility = View.GONE
        binding.infoIconButton.visibility = View.GONE
        binding.link.visibility = View.GONE
        binding.shippingCountdown.visibility = View.GONE
        binding.deliveryRefreshDynamic.visibility = View.GONE
        binding.deliveryTagDescriptionLayout.visibility = View.GONE
        binding.wowBenefitLayout.visibility = View.GONE
        binding.wowBenefitDescriptionList.visibility = View.GONE
        binding.wowBenefitLabel.visibility = View.GONE
        binding.wowBenefitBadge.visibility = View.GONE
        binding.wowBenefitLink.visibility = View.GONE
        binding.wowBenefitLinkLayout.visibility = View.GONE
        binding.wowBenefitLinkImg.visibility = View.GONE
        binding.secondDeliveryIcon.visibility = View.GONE
        binding.wowFreeShippingBenefit.visibility = View.GONE
        binding.deliveryDomesticCompanyName.visibility = View.GONE
        binding.returnFee.visibility = View.GONE
        binding.feeDivider.visibility = View.GONE
        binding.returnFeeLink.visibility = View.GONE
        binding.deliveryTagDescription.visibility = View.GONE
        binding.deliveryTagImage.visibility = View.GONE
        binding.deliveryComments.visibility = View.GONE
        binding.preOrderDateInfo.visibility = View.GONE
        binding.eligibilityDeliveryLayout.visibility = View.GONE
    }

    /**
     * These three view types use the dedicated wowFreeShippingBenefit view. Any other type,
     * including null, uses the label, badge and list layout.
     */
    private fun isWowBenefitViewType(viewType: String?): Boolean =
        StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_BORDER") || StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_TOP_LINE") || StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_FILL")

    private fun bindWowBenefitSection(wowFreeShippingInfo: SdpWowBenefit?) {
        // Null benefit data returns without touching any views, leaving the hidden state from
        // hideAllViews.
        if (wowFreeShippingInfo == null) {
            return
        }

        // A null benefitInfo hides both presentations, the dedicated view and the label layout.
        if (wowFreeShippingInfo.benefitInfo == null) {
            binding.wowBenefitLayout.visibility = View.GONE
            binding.wowBenefitDescriptionList.visibility = View.GONE
            binding.wowBenefitLabel.visibility = View.GONE
            binding.wowFreeShippingBenefit.visibility = View.GONE
            return
        }

        if (isWowBenefitViewType(wowFreeShippingInfo.viewType)) {
            binding.wowFreeShippingBenefit.visibility = View.VISIBLE
            bindWowBenefit(wowFreeShippingInfo.viewType, wowFreeShippingInfo)
        } else {
            binding.wowBenefitLayout.visibility = View.VISIBLE
            binding.wowBenefitDescriptionList.visibility = View.VISIBLE
            binding.wowBenefitLabel.visibility = View.VISIBLE
            binding.wowFreeShippingBenefit.visibility = View.GONE

            // wow benefit desc list background
            setBackgroundOnBenefitDescList(wowFreeShippingInfo)

            SdpTextUtil.bindText(binding.wowBenefitLabel, wowFreeShippingInfo.label)

            // A missing badge URL becomes an empty string, and a missing size becomes 0 by 0.
            SdpImageUtil.loadThumbnail(binding.wowBenefitBadge, StringUtil.emptyIfNull(wowFreeShippingInfo.badge?.url),
                wowFreeShippingInfo.badge?.width ?: 0, wowFreeShippingInfo.badge?.height ?: 0, false)
            // A more link gets its text, a click that routes its URL and logs the position, and
            // its icon. Without a more link, the link row is hidden.
            val moreLink = wowFreeShippingInfo.moreLink
            if (moreLink != null) {
                SdpTextUtil.bindAttributedText(binding.wowBenefitLink, moreLink.attributedTitle, null, false, false)
                ClickHookDispatcher.setOnClickListener(binding.wowBenefitLinkLayout) {
                    EventRouter.sendEvent(context, moreLink.url, moreLink.loggingVO, null)
                    ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "wowBenefit", this.position.toString())
                }
                SdpImageUtil.loadThumbnail(binding.wowBenefitLinkImg, moreLink.iconUrl, 0, 0, false)
                binding.wowBenefitLinkLayout.visibility = View.VISIBLE
            } else {
                binding.wowBenefitLinkLayout.visibility = View.GONE
            }

            val viewType = wowFreeShippingInfo.viewType
            val benefitInfoList = wowFreeShippingInfo.benefitInfo
            // Items are built only for a non-null view type and a non-empty list. Otherwise the
            // list keeps the visibility set above.
            if (viewType != null && benefitInfoList != null && CollectionUtil.isNotEmpty(benefitInfoList)) {
                bindBenefitItems(viewType, benefitInfoList)
            }
        }
    }

    private fun bindWowBenefit(viewType: String?, wowFreeShippingBenefit: SdpWowBenefit) {
        // The style is chosen by view type. BORDER and TOP_LINE receive only the benefit list,
        // while FILL receives the whole benefit object.
        wowFreeShippingBenefit.benefitInfo?.let {
            when (viewType) {
                "ROCKET_WOW_BENEFIT_BORDER" -> binding.wowFreeShippingBenefit.bindBorderStyle(it)
                "ROCKET_WOW_BENEFIT_TOP_LINE" -> binding.wowFreeShippingBenefit.bindTopLineStyle(it)
                "ROCKET_WOW_BENEFIT_FILL" -> binding.wowFreeShippingBenefit.bindFillStyle(wowFreeShippingBenefit)
                else -> binding.wowFreeShippingBenefit.clear()
            }
        }

        // The click listener is set even without a more link. onWowBenefitMoreClick then does
        // nothing.
        ClickHookDispatcher.setOnClickListener(binding.wowFreeShippingBenefit) {
            onWowBenefitMoreClick(wowFreeShippingBenefit, it)
        }
    }

    private fun onWowBenefitMoreClick(wowFreeShippingBenefit: SdpWowBenefit, v: View) {
        wowFreeShippingBenefit.moreLink?.let {
            EventRouter.sendEvent(context, it.url, it.loggingVO, null)
            ImplicitLoggingUtil.logImplicitClick(v, emptyArray(), "wowFreeShippingBenefit", this.position.toString())
        }
    }

    private fun bindBenefitItems(viewType: String, list: List<SdpImageDescription>) {
        // Hidden first, so an empty list ends up hidden. Children are rebuilt on each bind, and
        // isLast is true only for the final item, for example index 2 of 3.
        binding.wowBenefitDescriptionList.visibility = View.GONE

        if (CollectionUtil.isEmpty(list)) {
            return
        }

        binding.wowBenefitDescriptionList.visibility = View.VISIBLE

        binding.wowBenefitDescriptionList.removeAllViews()
        list.forEachIndexed { i, item ->
            binding.wowBenefitDescriptionList.addView(WowBenefitItemView(context).apply {
                this.viewType = viewType
                this.isLast = i == list.size - 1
                bindImageDescription(item)
            })
        }
    }

    private fun bindWowCtaButton(containerButtonVO: ContainerButtonVO?) {
        // The text's bottom padding is set to 0 after the button is bound.
        ContainerButtonUtil.bindContainerButton(binding.wowCtaButton, containerButtonVO)
        binding.wowCtaButton.setTextBottomPadding(0)
    }

    /**
     * Takes the datamodel MessageBoxVO type, not the dto MessageBoxVO used by bindMessageBox, and
     * binds it through the rds extension MessageBoxUtil.
     */
    private fun bindWowMessageBox(messageBoxVO: com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO?) {
        com.telvilia.mobile.rds.extension.MessageBoxUtil.bindMessageBox(binding.wowMessageBox, messageBoxVO)
    }

    private fun bindShippingCompany(shippingCompanyVO: ShippingCompany?) {
        // A shipping company shows its badge, label and name. Without one, the container is
        // hidden.
        if (shippingCompanyVO != null) {
            binding.shippingCompanyContainer.visibility = View.VISIBLE
            ProductDetailUtil.loadImage(binding.shippingIcon, shippingCompanyVO.badge, null)
            SdpTextUtil.bindText(binding.shippingNameLabel, shippingCompanyVO.companyLabel)
            SdpTextUtil.bindText(binding.shippingName, shippingCompanyVO.companyName)
        } else {
            binding.shippingCompanyContainer.visibility = View.GONE
        }
    }

    private fun bindDeliveryPolicy(deliveryPolicyInfo: DeliveryPolicyInfo?) {
        // A null info or an empty brief list hides the policy text and sets no click listener.
        if (deliveryPolicyInfo?.deliveryPolicyBrief.isNullOrEmpty()) {
            binding.deliveryPolicy.visibility = View.GONE
            return
        }
        binding.deliveryPolicy.visibility = View.VISIBLE
        // The builder is kept for the async image callback. Once the bitmap loads, the callback
        // appends a space and the icon, sized from the image's dp width and height, and sets the
        // text again. A null bitmap leaves the brief without an icon.
        val builder = SpannedUtil.SpannableBuilder(context)
        builder.appendList(deliveryPolicyInfo!!.deliveryPolicyBrief)
        binding.deliveryPolicy.text = builder.build()

        deliveryPolicyInfo.deliveryPolicyIcon?.image?.let {
            val imgView = ImageLoader.newRequester()
                .load(it.url)
                .allowOriginalSize(true)
                .asBitmap()

            imgView.into { drawable ->
                if (drawable != null) {
                    val imgDrawable = BitmapDrawable(context.resources, drawable)
                    imgDrawable.setBounds(0, 0, dpToPixels(it.width, context), dpToPixels(it.height, context))
                    builder.appendSpace()
                    builder.appendImage(imgDrawable)
                    binding.deliveryPolicy.text = builder.build()
                }
            }
        }

        // The click listener is set whether or not a policy icon exists.
        bindPolicyIconClick(deliveryPolicyInfo)
    }

    private fun bindEligibilityTags(eligibleDeliveryTags: DeliveryPolicyInfo?, anchorId: Int) {
        // The row is cleared and re-anchored on every bind. addRule replaces the earlier
        // ALIGN_LEFT anchor rather than adding a second one.
        binding.eligibilityDeliveryLayout.removeAllViews()
        (binding.eligibilityDeliveryLayout.layoutParams as? LayoutParams)?.also {
            it.addRule(ALIGN_LEFT, anchorId)
        }

        val tags = eligibleDeliveryTags?.eligibilityTagIcons
        val descText = eligibleDeliveryTags?.eligibilityDescriptions
        // The row shows only when both the icon list and the descriptions are non-null. Null icons
        // are skipped but still use up an index. For example, in [null, a], icon a gets the 4dp
        // start margin because its index is 1.
        if (tags != null && descText != null) {
            val startMargin = Dp.toPixels(4, context)
            tags.forEachIndexed { index, tag ->
                if (tag != null) {
                    val icon = ImageView(context).apply {
                        layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            if (index > 0) {
                                marginStart = startMargin
                            }
                        }
                        ProductDetailUtil.loadImage(this, tag, null)
                    }
                    binding.eligibilityDeliveryLayout.addView(icon)
                }
            }
            // The description always gets the start margin because it follows the icons.
            val descView = TextView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = startMargin
                }
                SdpTextUtil.bindText(this, descText)
            }
            binding.eligibilityDeliveryLayout.addView(descView)

            // policy 아이콘
            eligibleDeliveryTags?.deliveryPolicyIcon?.image?.let { image ->
                val icon = ImageView(context).apply {
                    // The policy icon, if present, goes last in the row and opens the info popup
                    // when tapped.
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        marginStart = startMargin
                    }
                    ProductDetailUtil.loadImage(this, image, null)
                    bindPolicyClick(this, eligibleDeliveryTags)
                }
                binding.eligibilityDeliveryLayout.addView(icon)
            }
            setVisible(binding.eligibilityDeliveryLayout)
        } else {
            setGone(binding.eligibilityDeliveryLayout)
        }
    }

    private fun showDeliveryPolicyPopup(info: DeliveryPolicyInfo?) {
        // Returns without a dialog or logs when the context or activity is missing, the activity
        // is finishing, or the inflated root is not a ConstraintLayout. The title is bound before
        // the null info check.
        val context = this.context ?: return

        val activity = ActivityUtil.findActivity(context) ?: return
        if (activity.isFinishing) return

        val layoutInflater = activity.layoutInflater
        val view: ConstraintLayout =
            layoutInflater.inflate(R.layout.product_detail_view_popup_delivery_policy, null, false) as? ConstraintLayout
                ?: return

        SdpTextUtil.bindText(view.findViewById<TextView>(R.id.title), info?.deliveryPolicyPopUpTitle)
        val contentsLayout = view.findViewById<LinearLayout>(R.id.contents)
        contentsLayout.removeAllViews()

        if (info == null) return
        // A null policy list also returns before any log is sent.
        val policies = info.deliveryPolicies ?: return

        policies.forEach {
            val deliveryPolicyView = DeliveryPolicyItemView(context)
            deliveryPolicyView.setData(it)
            contentsLayout.addView(deliveryPolicyView)
        }

        // createViewDialog may return null. The click logs below are still sent in that case.
        val builder = CommonDialog.createViewDialog(activity, view)
        builder?.also { dialog ->
            TouchHookDispatcher.showDialog(dialog)
            ComponentLogFacade.sendExposureLogs(info.logging)

            ClickHookDispatcher.setOnClickListener(view.findViewById<View>(R.id.close)) {
                dialog.dismiss()
            }
        }

        ComponentLogFacade.sendClickLogs(info.deliveryPolicyIcon?.action?.logging)
        // The implicit click is logged against the policy text view.
        ImplicitLoggingUtil.logImplicitClick(binding.deliveryPolicy, emptyArray(), "deliveryPolicy", this.position.toString())
    }

    private fun showDeliveryPolicyInfoPopup(iconView: View, info: DeliveryPolicyInfo?, v: View) {
        // Follows the same flow as showDeliveryPolicyPopup, but inside a labelled run. The
        // implicit click log after the run is therefore sent even when the popup returns early,
        // and it targets the clicked view v.
        run popup@{
            val context = iconView.context ?: return@popup

            val activity = ActivityUtil.findActivity(context) ?: return@popup
            if (activity.isFinishing) return@popup

            val layoutInflater = activity.layoutInflater
            val view: ConstraintLayout =
                layoutInflater.inflate(R.layout.product_detail_view_popup_delivery_policy, null, false) as? ConstraintLayout
                    ?: return@popup

            SdpTextUtil.bindText(view.findViewById<TextView>(R.id.title), info?.deliveryPolicyPopUpTitle)
            val contentsLayout = view.findViewById<LinearLayout>(R.id.contents)
            contentsLayout.removeAllViews()

            if (info == null) return@popup
            val policies = info.deliveryPolicies ?: return@popup

            policies.forEach {
                val deliveryPolicyView = DeliveryPolicyItemView(context)
                deliveryPolicyView.setData(it)
                contentsLayout.addView(deliveryPolicyView)
            }

            val builder = CommonDialog.createViewDialog(activity, view)
            builder?.also { dialog ->
                TouchHookDispatcher.showDialog(dialog)
                ComponentLogFacade.sendExposureLogs(info.logging)

                ClickHookDispatcher.setOnClickListener(view.findViewById<View>(R.id.close)) {
                    dialog.dismiss()
                }
            }

            ComponentLogFacade.sendClickLogs(info.deliveryPolicyIcon?.action?.logging)
        }
        ImplicitLoggingUtil.logImplicitClick(v, emptyArray(), "DELIVERY_POLICY_INFO", this.position.toString())
    }

    /**
     * Each call detaches the button and reattaches it next to the visible description view, so
     * calling it repeatedly moves the button rather than duplicating it.
     */
    private fun placeRefreshButton(countDown: CountDownInfo?) {
        // posted so that the widths below are measured
        binding.deliveryRefreshDynamic.post {
            // 기존 부모가 있으면 떼어냄
            (binding.deliveryRefreshDynamic.parent as? ViewGroup)?.removeView(binding.deliveryRefreshDynamic)
            // The detach above is needed because addView throws when the child still has a parent.
            // The branches check deliveryDescription, deliveryDescription1, deliveryDescription2
            // and the tag layout, in that order.
            if (binding.deliveryDescription.visibility == View.VISIBLE) {
                // Example: a flow width of 300 and a description right edge of 250 give 300 - 250
                // - 4 = 46. That value goes through dpToPixels and is compared with the button
                // width. Too little room puts the button below the flow layout in its parent;
                // otherwise it goes inline in the flow layout.
                val width = binding.flowLayout.width - binding.deliveryDescription.right - 4
                if (dpToPixels(width, context) < binding.deliveryRefreshDynamic.width) {
                    (binding.flowLayout.parent as ViewGroup).addView(binding.deliveryRefreshDynamic)
                    val layoutParams = binding.deliveryRefreshDynamic.layoutParams as LayoutParams
                    SdpViewUtil.alignBelow(binding.deliveryRefreshDynamic, R.id.flow_layout)
                    layoutParams.addRule(ALIGN_LEFT, R.id.flow_layout)
                    layoutParams.topMargin = dpToPixels(4, context)
                    binding.deliveryRefreshDynamic.layoutParams = layoutParams
                    SdpViewUtil.alignBelow(binding.shippingCountdown, R.id.delivery_refresh_dynamic)
                } else {
                    binding.flowLayout.addView(binding.deliveryRefreshDynamic)
                    SdpViewUtil.alignBelow(binding.shippingCountdown, R.id.delivery_description_1)
                }
            } else if (binding.deliveryDescription1.visibility == View.VISIBLE) {
                // For deliveryDescription1: with too little room, the button goes below it with an
                // 8dp top margin. Otherwise it sits to its right with 4, below the flow layout.
                if (dpToPixels(binding.flowLayout.width - binding.deliveryDescription1.right - 4, context) < binding.deliveryRefreshDynamic.width) {
                    (binding.flowLayout.parent as ViewGroup).addView(binding.deliveryRefreshDynamic)
                    val layoutParams = binding.deliveryRefreshDynamic.layoutParams as LayoutParams
                    SdpViewUtil.alignBelow(binding.deliveryRefreshDynamic, R.id.delivery_description_1)
                    layoutParams.addRule(ALIGN_LEFT, R.id.delivery_description_1)
                    layoutParams.topMargin = dpToPixels(8, context)
                    binding.deliveryRefreshDynamic.layoutParams = layoutParams
                    SdpViewUtil.alignBelow(binding.shippingCountdown, R.id.delivery_refresh_dynamic)
                } else {
                    (binding.flowLayout.parent as ViewGroup).addView(binding.deliveryRefreshDynamic)
                    val layoutParams = binding.deliveryRefreshDynamic.layoutParams as LayoutParams
                    SdpViewUtil.alignBelow(binding.deliveryRefreshDynamic, R.id.flow_layout)
                    SdpViewUtil.alignToRightOf(binding.deliveryRefreshDynamic, R.id.delivery_description_1, 4)
                    binding.deliveryRefreshDynamic.layoutParams = layoutParams
                    SdpViewUtil.alignBelow(binding.shippingCountdown, R.id.delivery_description_1)
                }
            } else if (binding.deliveryDescription2.visibility == View.VISIBLE) {
                (binding.flowLayout.parent as ViewGroup).addView(binding.deliveryRefreshDynamic)
                // For deliveryDescription2: the button sits to its right, matching its top and
                // bottom, with an 8dp left margin while the other margins are kept.
                val layoutParams = binding.deliveryRefreshDynamic.layoutParams as LayoutParams
                layoutParams.addRule(RIGHT_OF, R.id.delivery_description_2)
                layoutParams.addRule(ALIGN_TOP, R.id.delivery_description_2)
                layoutParams.addRule(ALIGN_BOTTOM, R.id.delivery_description_2)
                layoutParams.setMargins(dpToPixels(8, context), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
                binding.deliveryRefreshDynamic.layoutParams = layoutParams
            } else if (binding.deliveryTagDescriptionLayout.visibility == View.VISIBLE) {
                // In the tag layout case, the button is appended inside that layout.
                binding.deliveryTagDescriptionLayout.addView(binding.deliveryRefreshDynamic)
            }
            // Visibility, the click handler and the exposure log are applied on every placement,
            // so each finished state logs exposure again.
            binding.deliveryRefreshDynamic.visibility = View.VISIBLE

            ClickHookDispatcher.setOnClickListener(binding.deliveryRefreshDynamic) {
                onRefreshClicked(countDown, it)
            }

            ComponentLogFacade.sendExposureLogs(countDown?.refreshButtonLogging)
        }
    }

    /**
     * Only ever turns the divider on; hideAllViews turned it off. It shows when each side has a
     * visible child. For example, [badge visible, divider, fee gone] keeps it hidden. If the
     * divider is not a child, the index of -1 gives an empty first range and the divider stays
     * hidden.
     */
    private fun updateDividerVisibility() {
        val flowLayout = binding.flowLayout
        val dividerIndex = flowLayout.indexOfChild(binding.divider)
        val hasVisibleChildBeforeDivider = flowLayout.hasVisibleChild(0 until dividerIndex)
        val hasVisibleChildAfterDivider = flowLayout.hasVisibleChild(dividerIndex + 1 until binding.flowLayout.childCount)
        if (hasVisibleChildBeforeDivider && hasVisibleChildAfterDivider) {
            binding.divider.visibility = View.VISIBLE
        }
    }

    // true if any child at the given indexes is visible
    private fun ViewGroup.hasVisibleChild(range: IntRange): Boolean =
        range.any { getChildAt(it)?.visibility == View.VISIBLE }

    private fun onRefreshClicked(countDown: CountDownInfo?, v: View) {
        // Asks the page body to reload through the same bus used at init, then logs the refresh
        // click with the button's logging.
        postBodyEvent(BodyEvent::reloadBody, "")
        ComponentLogFacade.sendClickLogs(countDown?.refreshButtonLogging)
        ImplicitLoggingUtil.logImplicitClick(v, emptyArray(), "REFRESH", this.position.toString())
    }

    private fun clearStrikeThrough() {
        // While the refresh button is visible, the finished state keeps its strike-through.
        if (binding.deliveryRefreshDynamic.visibility == View.VISIBLE) return

        if (binding.deliveryDescription.visibility == View.VISIBLE) {
            // Clearing only the strike bit with and-inv keeps the other flags. For example,
            // STRIKE_THRU plus ANTI_ALIAS becomes ANTI_ALIAS alone. Only the first visible view in
            // this order is cleared.
            binding.deliveryDescription.paintFlags = binding.deliveryDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else if (binding.deliveryDescription1.visibility == View.VISIBLE) {
            binding.deliveryDescription1.paintFlags = binding.deliveryDescription1.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else if (binding.deliveryDescription2.visibility == View.VISIBLE) {
            binding.deliveryDescription2.paintFlags = binding.deliveryDescription2.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else if (binding.deliveryTagDescription.visibility == View.VISIBLE) {
            binding.deliveryTagDescription.paintFlags = binding.deliveryTagDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Stops ticks from reaching a detached view. Because the timer is set to null, the next
     * countdown bind creates a new one and uses the full countDownTime.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object
}
