/*
 * Shows a coupon popup over the live stream player and closes it when a countdown runs out. The
 * popup is either a discount card filled from a CouponMessage or a remote image loaded by URL.
 * show() inflates and wires the dialog once, then starts a new CountDownTimer on each call, and
 * the timer's finish calls dismiss(). Tapping the card or the download button runs a login cross
 * action, whose callback asks the interactor to download the coupon and reports it to
 * StreamTracker. The interactor answers through the CouponContract.Callback methods, which show a
 * toast and close the popup on success.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.coupon

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.bean.CouponReportData
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponDialogInteractor
import com.telvilia.mobile.domain.livestream.player.model.CouponMessage
import com.telvilia.mobile.domain.livestream.player.model.CouponPage
import com.telvilia.mobile.domain.livestream.player.model.CouponToolTips
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.GetAllCouponResult
import com.telvilia.mobile.domain.livestream.player.model.GetCouponResult
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponPage
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

import dagger.hilt.android.EntryPointAccessors

class CouponDialogManager(private val context: Activity, private val repository: DataRepository?) :
    View.OnClickListener, CouponContract.Callback {
    /**
     * Reused buffer that applyImageAspectRatio fills with the display size.
     */
    private val metrics = DisplayMetrics()
    private var frameLayout: ViewGroup? = null
    private var couponImage: ImageView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Built on the first show() and kept for later calls, so cancelable, outsideTouchable,
     * dimColor, dismissOnBack and clickListener are read only at that first build; changing them
     * afterwards does not reach the dialog.
     */
    private var dialog: AnimDialogUtils? = null
    private var cancelable = true
    private var outsideTouchable = true
    private var paddingDp = 44
    /**
     * Delay before the image-URL dialog appears; the card case opens on the next looper pass
     * instead.
     */
    private var delayMillis: Long = 1000
    /**
     * A negative value makes applyImageAspectRatio leave the image height unchanged.
     */
    private var aspectRatio = -1f // 이미지 종횡비
    private var dimColor = WidgetUtil.parseColor("#bf000000")  // 배경색
    private var dismissOnBack = false
    private var clickListener: View.OnClickListener? = null

    private var dialogContainer: View? = null
    private var btnDownload: View? = null
    private var btnClose: View? = null
    private var titleView: TextView? = null
    private var titleView1: TextView? = null
    private var downloadTxt1: TextView? = null
    private var countdownView: TextView? = null
    private var time: CountDownTimer? = null   // 쿠폰 팝업 카운트 타이머

    private var coupon: CouponMessage? = null
    /**
     * dismiss() clears this after calling it, so it runs at most once per show() even if the timer
     * or a download result reaches dismiss() again.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * Created on first access, and dismiss() touches it, so closing the popup creates the
     * interactor even when no download happened.
     */
    private val interactor by lazy { createInteractor() }

    private fun createInteractor(): CouponDialogInteractor {
        // Fetches the Hilt entry point from the activity to get the network dependency the
        // interactor needs.
        val entryPoint: CommonModuleEntryPoint = EntryPointAccessors.b(context, CommonModuleEntryPoint::class.java)
        return CouponDialogInteractor(entryPoint.getNetwork())
    }

    /**
     * setDismissOnBack, setCancelable and setClickListener only matter before the first show(), as
     * noted on dialog.
     */
    fun setDismissOnBack(dismissOnBack: Boolean) = apply {
        this.dismissOnBack = dismissOnBack
    }

    /**
     * Read on every show() with a URL, unlike the other options.
     */
    fun setDelayMillis(delayMillis: Long) = apply {
        this.delayMillis = delayMillis
    }

    fun setCancelable(cancelable: Boolean) = apply {
        this.cancelable = cancelable
    }

    fun setClickListener(clickListener: View.OnClickListener) = apply {
        this.clickListener = clickListener
    }

    fun show(couponMessage: CouponMessage? = null, url: String = "", onDismiss: (() -> Unit)? = null) {
        this.onDismiss = onDismiss
        // A missing, zero or negative countdown falls back to 5 seconds.
        var date = couponMessage?.countDown?: 0
        if(date <= 0){
            date = 5
        }
        coupon = couponMessage
        // Views are looked up and listeners attached only once; later calls reuse them and only
        // refill the texts and restart the timer.
        if (dialog == null) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.view_player_dialog_popup, null)
            frameLayout = contentView.findViewById(R.id.frame_layout)
            couponImage = contentView.findViewById(R.id.player_coupon_image)
            progressBar = contentView.findViewById(R.id.player_coupon_progress)
            dialog = AnimDialogUtils.create(context)
                .setDismissOnBack(dismissOnBack)
                .setCancelable(cancelable)
                .setDimColor(dimColor)
                .setClickListener(clickListener)
                .setOutsideTouchable(outsideTouchable)
                .setContentView(contentView)

            applyImageAspectRatio()
            couponImage?.let { ClickHookDispatcher.setOnClickListener(it) { view -> onImageClick(view) } }

            dialogContainer = contentView.findViewById(R.id.player_coupon_dialog_container)
            titleView = contentView.findViewById(R.id.player_coupon_dialog_title)
            titleView1 = contentView.findViewById(R.id.player_coupon_dialog_title1)
            downloadTxt1 = contentView.findViewById(R.id.player_coupon_dialog_btn_get_text1)
            countdownView = contentView.findViewById(R.id.countdown_text)

            btnClose = contentView.findViewById(R.id.btn_close)
            btnDownload = contentView.findViewById(R.id.coupon_push_download)
            btnClose?.let { ClickHookDispatcher.setOnClickListener(it, this) }
            btnDownload?.let { ClickHookDispatcher.setOnClickListener(it, this) }

            dialogContainer?.let { ClickHookDispatcher.setOnClickListener(it, this) }
            frameLayout?.let {
                // Stretches the backdrop to the full screen height so the touch-consuming listener
                // covers the whole player.
                WidgetUtil.setLayoutHeight(it, DisplayUtil.getScreenHeight(context))
                // Consume all touches on the backdrop
                TouchHookDispatcher.setViewOnTouchListener(it) { view, event ->
                    true
                }
            }


            // Places the card 15dp from the left and 200dp from the top when it sits in a
            // ConstraintLayout, and leaves other layout params as they are; reassigning
            // layoutParams makes the view request a new layout with the margins.
            dialogContainer?.let {
                val lp = it.layoutParams
                if(lp != null) {
                    val params = if(lp is ConstraintLayout.LayoutParams) lp else null
                    params?.setMargins(Dp.toPixels(15,context),Dp.toPixels(200,context),0,0)
                }
                it.layoutParams = lp
            }

        }

        countdownView?.text = date.toString()
        // Ticks each second for date seconds, and onTick gets the remaining millis: with 4998 ms
        // left it shows 4 + 1 = 5, and with 800 ms left it shows 1. The field is replaced on each
        // show().
        time = object : CountDownTimer(date * 1000L, 1000) {
            override fun onTick(p0: Long) {
                countdownView?.text = ((p0 / 1000) + 1).toString()
            }

            override fun onFinish() {
                dismiss()
            }
        }
        time?.start()


        // A message takes priority over a URL. If both are missing, nothing is shown, but the
        // timer still runs and calls dismiss().
        if (couponMessage != null) {
            progressBar?.visibility = View.GONE
            couponImage?.visibility = View.GONE
            dialogContainer?.visibility = View.VISIBLE
            // PRICE discounts get thousand separators and the amount unit; any other type gets a
            // percent sign and the discount description suffix.
            titleView?.text = if(couponMessage.discountType == "PRICE") {
                formatDiscount(couponMessage.discount, true)
            } else {
                formatDiscount("${couponMessage.discount}%", false)
            }
            titleView1?.text = String.format(context.getString(R.string.push_coupon_min_price_template), formatPrice(couponMessage.minPrice))

            downloadTxt1?.text = couponMessage.title
            downloadTxt1?.setVisible(couponMessage.title.isNotBlank())
            // Posted to the current thread's looper, so the dialog opens after show() returns with
            // the texts already set.
            android.os.Handler().post { showDialogNow() }
        } else if (!TextUtils.isEmpty(url)) {
            dialogContainer?.visibility = View.GONE
            couponImage?.visibility = View.VISIBLE
            progressBar?.visibility = View.VISIBLE
            ImageLoader.requesterFromActivity(context)
                .load(url).failedListener(this::onImageLoadFailed)
                .into(couponImage, this::onImageLoaded)
            // The image keeps loading during this delay; the progress bar stays visible until
            // onImageLoaded hides it.
            android.os.Handler().postDelayed(this@CouponDialogManager::showDelayedDialog, delayMillis)
        }
    }

    /**
     * Both show paths open the dialog through TouchHookDispatcher and do nothing if no dialog was
     * built.
     */
    private fun showDelayedDialog() {
        dialog?.let { TouchHookDispatcher.showDialog(it) }
    }

    private fun showDialogNow() {
        dialog?.let { TouchHookDispatcher.showDialog(it) }
    }

    private fun onImageLoaded(isFirstResource: Boolean, dataSource: DataSource?) {
        progressBar?.visibility = View.GONE
    }

    /**
     * A failed image load closes the popup and hands true back to the loader.
     */
    private fun onImageLoadFailed(exception: Exception?) = true.apply { dismiss() }

    // Swallows clicks on the image so they do not reach the views behind it
    private fun onImageClick(view: View?) {
    }

    /**
     * Sets the image height to the padded screen width divided by aspectRatio: with a 1080 px
     * width, 264 px of total padding and a ratio of 2, the height becomes 408 px.
     */
    private fun applyImageAspectRatio() {
        if (aspectRatio < 0) {
            return
        }
        context.windowManager.defaultDisplay.getMetrics(metrics)
        val width = (metrics.widthPixels - Dp.toPixels(paddingDp * 2, context)) / aspectRatio
        couponImage?.layoutParams?.height = width.toInt()
    }

    fun dismiss() {
        dialog?.dismiss()
        interactor.cancel()
        onDismiss?.invoke()
        onDismiss = null
    }

    /**
     * The download button and the card both start the login step. Close cancels the timer first so
     * that the timer cannot reach dismiss() later.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.coupon_push_download,
            R.id.player_coupon_dialog_container -> requestLogin()
            R.id.btn_close -> {
                time?.cancel()
                dismiss()
            }
        }
    }

    private fun requestLogin() {
        CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login, this::onLoginResult)
    }

    /**
     * The download and the report run whatever value loginSucceeded holds, and only while a coupon
     * message is set; an image-only popup has none.
     */
    private fun onLoginResult(loginSucceeded: Boolean) {
        coupon?.let {
            // play mode 2 is used when no player state is available
            val playMode = repository?.getPlayerState()?.playMode ?: 2
            // Passes this as the callback, so the result arrives in onDownloadCouponSuccess or
            // onDownloadCouponFailure.
            interactor.downloadCoupon(it.couponId, playMode, it.condition,this)

            // The feed flag is false when the detail loader holds no LiveDetail value.
            StreamTracker.sendDownloadCoupon(
                CouponReportData(it.couponId, it.title, true, it.discountType, it.discount),
                repository,
                streamerName = repository?.getStreamerName(),
                isTypeTwo = (repository?.getDetailLoader()?.dataLiveData?.value as? LiveDetail)?.feedType?.isTypeTwo() ?: false
            )

        }
    }

    override fun onDownloadCouponSuccess(response: GetCouponResult) {
        // A blank server message is replaced by the success or exhaust text, picked by
        // response.success. The popup closes only on success, so an unsuccessful claim leaves it
        // open until the countdown ends.
        var message = response.message ?: ""
        if(message.isBlank()){
            message = if(response.success) {
                context.getString(R.string.msg_coupon_download_success)
            }else{
                context.getString(R.string.msg_coupon_download_exhaust)
            }
        }
        ToastUtil.showTextToast(context, "$message")
        if(response.success) {
            time?.cancel()
            dismiss()
        }
    }

    /**
     * Any failure shows a generic error toast and keeps the popup open.
     */
    override fun onDownloadCouponFailure(msg: Any?) = ToastUtil.showTextToast(context, context.getString(R.string.toast_error_message))


    /**
     * This popup only calls downloadCoupon, so the list, bulk and tooltip callbacks do nothing.
     */
    override fun onDownloadAllCouponSuccess(data: GetAllCouponResult) {}
    override fun onDownloadAllCouponFailure(errorMessage: Any?) {}
    override fun onGetCouponListSuccess(data: CouponPage) {}
    override fun onGetCouponListFailure(errorMessage: Any?) {}
    override fun onGetCouponToolTipsSuccess(data: CouponToolTips) {}
    override fun onGetCouponToolTipsFailure(errorMessage: Any?) {}
    /**
     * Inserts a comma before every third character from the right, so 1234567 becomes 1,234,567.
     * Strings of three characters or fewer, and strings that already contain a comma, come back
     * unchanged.
     */
    private fun formatPrice(price: String): String {
        var rt = price
        if(price.length > 3 && !price.contains(',')){
            val s = StringBuilder()
            var j = 0
            for (i in price.length - 1 downTo 0) {
                s.insert(0, price[i])
                j++
                if (j % 3 == 0) {
                    s.insert(0, ',')
                }
            }
            // A leading comma appears when the character count is a multiple of 3: 123456 builds
            // ,123,456 before this step.
            if (s[0] == ',') {
                s.deleteCharAt(0)
            }
            rt = s.toString()
        }
        return rt
    }
    /**
     * Builds the discount text with the unit suffix at half size. formatPrice runs a second time
     * on the amount, and an amount that already contains a comma comes back unchanged.
     */
    private fun formatDiscount(discount: String, price: Boolean): CharSequence{
        var amount = discount
        if(price) {
            amount = formatPrice(amount)
        }
        val unit = if(price) R.string.amount_unit else R.string.push_coupon_discount_des
        val price = SpannableStringBuilder(formatPrice(amount))
        val start = price.length
        val suffix = context.getString(unit)
        price.append(suffix)
        val end = price.length
        // The span covers only the suffix, from the end of the number to the end of the text.
        price.setSpan(RelativeSizeSpan(0.5f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return price
    }
}
