/*
 * Shows a banner slot that first expands to a large animated image and later collapses into a
 * smaller static image, with tappable link regions on both. bind() loads both images, sizes them
 * to the screen width plus style spacing, and gives the display state to the presenter. The
 * presenter then drives the view through the SameDayBannerView callbacks. startExpandAnimation
 * grows the container from zero to the big height, and startCollapseAnimation posts a delayed
 * main-thread message that runs animateCollapse, which shrinks the container and cross-fades the
 * two images. Banner and popup display info are read from preferences at construction and written
 * back whenever the presenter saves them.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkImageView
import com.telvilia.mobile.domain.plp.common.R
import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo
import com.telvilia.mobile.domain.plp.common.util.BannerPref
import com.telvilia.mobile.domain.plp.common.util.PrefKey
import com.telvilia.mobile.domain.plp.common.util.SameDayBannerPref
import com.telvilia.mobile.domain.plp.common.widget.multiplelink.MultiLinkAnimatedBannerViewKt.Constants
import com.telvilia.mobile.domain.plp.common.widget.popup.Event
import com.telvilia.mobile.domain.plp.common.widget.popup.PopupMediatorStore
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MultiLinkAnimatedBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MvpFrameLayout<SameDayBannerView, MultiLinkAnimatedBannerPresenter>(
  context,
  attrs,
  defStyleAttr
), SameDayBannerView {
  /**
   * Heights in pixels: the scaled image height plus the top and bottom style spacing. They are the
   * start and end values of the expand and collapse height animations, and both start at 0.
   */
  private var bigBannerHeight = 0
  private var smallBannerHeight = 0
  private var eventSender: ViewEventSender? = null
  private var bannerEntity: BannerEntity? = null
  /**
   * Filled and started by animateCollapse and cancelled by cancelAnimations; the expand animation
   * uses the separate animator field instead.
   */
  private var animatorSet = AnimatorSet()
  private val bannerPref: BannerPref = SameDayBannerPref()
  private val disposables = CompositeDisposable()
  private val handler: Handler
  private val bigBanner: MultipleLinkImageView
  private val smallBanner: MultipleLinkImageView
  private val screenWidth: Int
  private var bannerDisplayInfo: BannerDisplayInfo
  private var popupDisplayInfo: BannerDisplayInfo
  private var animator: ValueAnimator? = null

  init {
    // Bound to the main looper, so animateCollapse runs on the UI thread whichever thread called
    // startCollapseAnimation.
    handler = object : Handler(Looper.getMainLooper()) {
      override fun handleMessage(msg: Message) {
        // 100 is the delayed collapse request
        if (msg.what == 100) {
          animateCollapse()
        }
      }
    }
    // With attachToRoot set to true, the returned view is this frame itself, so the white
    // background applies to the whole banner.
    val view = LayoutInflater.from(context).inflate(R.layout.plp_view_multiple_link_anim, this, true).apply {
      setBackgroundColor(Color.WHITE)
    }
    bigBanner = view.findViewById(R.id.big_banner)
    smallBanner = view.findViewById(R.id.small_banner)
    bigBanner.setSelector(0x25000000)
    smallBanner.setSelector(0x25000000)
    screenWidth = DeviceInfoUtil.getScreenWidth(context)
    // Read once for each view instance. bind passes these cached copies to the presenter, and the
    // save callbacks keep the cache and the preferences in step.
    bannerDisplayInfo = bannerPref.loadDisplayInfo(PrefKey.BannerKey)
    popupDisplayInfo = bannerPref.loadDisplayInfo(PrefKey.PopupKey)
    // Also called from bind. While a subscription is held, the size check makes a second call add
    // nothing.
    subscribePopupEvents()
    resetLayout()
  }

  /**
   * Restores full-width, wrap-content sizing and full opacity on both images. This undoes the
   * fixed height and alpha left by an earlier expand or collapse, so a reused view starts from a
   * known state.
   */
  private fun resetLayout() {
    layoutParams = if (layoutParams == null) {
      ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    } else {
      layoutParams.apply {
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
      }
    }
    smallBanner.alpha = 1f
    bigBanner.alpha = 1f
  }

  private fun clearPadding(view: View) {
    view.setPadding(0, 0, 0, 0)
  }

  /**
   * Runs three animations together. The container height goes from bigBannerHeight to
   * smallBannerHeight over 150 ms, while the small image fades in and the big one fades out over
   * 250 ms each, so the fades end after the height change. When the height animation ends,
   * showSmallBanner hides the big image.
   */
  private fun animateCollapse() {
    val containerAnimator = ValueAnimator.ofInt(bigBannerHeight, smallBannerHeight).apply {
      duration = Constants.COLLAPSE_TIME
      interpolator = AccelerateInterpolator()
      addUpdateListener { valueAnimator ->
        layoutParams.height = valueAnimator.animatedValue as Int
        requestLayout()
      }
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
          showSmallBanner()
        }
      })
    }
    val smallBannerAnimator = ObjectAnimator.ofFloat(smallBanner, View.ALPHA, 0f, 1f).apply {
      duration = Constants.FADE_IN_TIME
    }
    val bigBannerAnimator = ObjectAnimator.ofFloat(bigBanner, View.ALPHA, 1f, 0f).apply {
      duration = Constants.FADE_OUT_TIME
    }
    animatorSet.apply {
      playTogether(containerAnimator, smallBannerAnimator, bigBannerAnimator)
      start()
    }
  }

  /**
   * Does nothing for a null image. Otherwise it sizes the view to screen width by the given
   * height, centres it, and starts the load. Existing params are changed in place and cast, so
   * they must already be FrameLayout params.
   */
  private fun loadBannerImage(imageView: MultipleLinkImageView, imageHeight: Int, item: ImageVO?) {
    if (item != null) {
      imageView.layoutParams = if (imageView.getLayoutParams() == null) {
        FrameLayout.LayoutParams(screenWidth, imageHeight)
      } else {
        imageView.getLayoutParams().width = screenWidth
        imageView.getLayoutParams().height = imageHeight
        imageView.getLayoutParams() as FrameLayout.LayoutParams
      }.apply {
        gravity = Gravity.CENTER
      }
      ImageLoader.getInstance().load(item.url, true).into(imageView)
    }
  }

  /**
   * The view's params must be MarginLayoutParams, or the cast throws. Values are in dp and
   * converted to px; for example, 8 passed on every side gives Dp.toPx(8) on each margin.
   */
  private fun setMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(Dp.toPx(this, left), Dp.toPx(this, top), Dp.toPx(this, right), Dp.toPx(this, bottom))
    view.layoutParams = params
  }

  /**
   * Subscribes only when the hosting context implements PopupMediatorStore; otherwise no popup
   * events are received. A NOT_SEE_MORE event makes the presenter show the periodic popup.
   */
  private fun subscribePopupEvents() {
    val c = context
    if (c is PopupMediatorStore && disposables.size() == 0) {
      val disposable = c.getBannerMediator().observeEvents()
        .Z(AndroidSchedulers.mainThread())
        .p0 { event ->
          if (event == Event.NOT_SEE_MORE) {
            presenter.showPeriodicPopup()
          }
        }
      disposables.b(disposable)
    }
  }

  private fun showBigBanner() {
    smallBanner.visibility = GONE
    bigBanner.visibility = VISIBLE
  }

  /**
   * Uses the animateBanner's image and style. If the animateBanner or its image is missing, the
   * big height and links keep their previous values.
   */
  private fun setBigBannerImage(item: BannerEntity) {
    val bannerVO = item.animateBanner
    if (bannerVO != null) {
      val originalImage = bannerVO.image
      if (originalImage != null) {
        bigBannerHeight =
          WidgetUtil.getScaledHeight(
            context,
            originalImage.width,
            originalImage.height,
            horizontalSpace(item.animateBanner?.style)
          )
        loadBannerImage(bigBanner, bigBannerHeight, originalImage)
        bigBanner.setLinks(item.animateBanner?.linkList, originalImage.width, originalImage.height)
      }
    }
  }

  private fun setSmallBannerImage(item: BannerEntity) {
    val originalImage = item.image
    if (originalImage != null) {
      smallBannerHeight =
        WidgetUtil.getScaledHeight(context, originalImage.width, originalImage.height, horizontalSpace(item.style))
      loadBannerImage(smallBanner, smallBannerHeight, originalImage)
      smallBanner.setLinks(item.linkList, originalImage.width, originalImage.height)
    }
  }

  /**
   * Gives the left plus right spacing in px, or 0 with no style. For example, leftSpace 8 and
   * rightSpace 12 give Dp.toPx(20).
   */
  private fun horizontalSpace(style: StyleVO?): Int {
    return if (style == null) 0 else Dp.toPx(this, style.leftSpace + style.rightSpace)
  }

  /**
   * The event carries the small banner view and the bound entity, not the url passed in.
   */
  override fun sendLandingEvent(url: String) {
    eventSender?.send(ViewEvent(Constants.LANDING_EVENT, smallBanner, bannerEntity, -1))
  }

  /**
   * Returns without animating if the view has no layout params yet. After a 450 ms delay, the
   * height grows from 0 to bigBannerHeight over 200 ms. The big image becomes visible only when
   * the animation actually starts, and the callback fires at its end.
   */
  override fun startExpandAnimation(callback: ExpandAnimateFinishCallback) {
    if (layoutParams == null) return
    animator =
      ValueAnimator.ofInt(0, bigBannerHeight).apply {
        duration = Constants.EXPAND_ANIMATION_TIME
        startDelay = Constants.EXPAND_START_DELAY
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { valueAnimator ->
          layoutParams.height = valueAnimator.animatedValue as Int
          requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator?) {
            showBigBanner()
          }

          override fun onAnimationEnd(animation: Animator?) {
            callback.onExpandAnimateFinish()
          }
        })
      }
    animator?.start()
  }

  /**
   * Adds top plus bottom spacing to each height and applies all four style sides as dp margins;
   * with no style, padding and margins are set to zero. It must run after the image setters,
   * because it adds to the heights they compute. For example, topSpace 10 and bottomSpace 6 add
   * Dp.toPx(16).
   */
  fun applySpacing(item: BannerEntity) {
    item.animateBanner?.style?.let {
      bigBannerHeight += Dp.toPx(this, it.topSpace + it.bottomSpace)
      setMarginsDp(bigBanner, it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace)
    } ?: kotlin.run {
      clearPadding(bigBanner)
      setMarginsDp(bigBanner, 0, 0, 0, 0)
    }

    item.style?.let {
      smallBannerHeight += Dp.toPx(this, it.topSpace + it.bottomSpace)
      setMarginsDp(smallBanner, it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace)
    } ?: kotlin.run {
      clearPadding(smallBanner)
      setMarginsDp(smallBanner, 0, 0, 0, 0)
    }
  }

  override fun sendPopupEvent() {
    eventSender?.send(ViewEvent(Constants.POPUP_EVENT, smallBanner, bannerEntity, -1))
  }

  /**
   * Order matters here. The layout is reset before the images are sized, the presenter receives
   * display info before the images load, and applySpacing follows both image setters. Link taps on
   * either image go to the presenter, and the listener returns true.
   */
  fun bind(item: BannerEntity, viewEventSender: ViewEventSender?) {
    subscribePopupEvents()
    resetLayout()
    eventSender = viewEventSender
    bannerEntity = item
    presenter.bindBanner(item, bannerDisplayInfo, popupDisplayInfo)
    setSmallBannerImage(item)
    setBigBannerImage(item)
    applySpacing(item)
    bigBanner.setOnLinkClickListener {
      presenter.onLinkClicked(it)
      true
    }
    smallBanner.setOnLinkClickListener {
      presenter.onLinkClicked(it)
      true
    }
  }

  /**
   * Removing any pending message first makes repeated calls restart the countdown rather than
   * queue several collapses. The delay is in ms, so 3000 collapses three seconds later.
   */
  override fun startCollapseAnimation(delay: Long) {
    handler.removeMessages(100)
    handler.sendMessageDelayed(handler.obtainMessage(100), delay)
  }

  /**
   * Stops the collapse set and any pending collapse request; the expand animator is left running.
   */
  override fun cancelAnimations() {
    animatorSet.cancel()
    handler.removeMessages(100)
  }

  /**
   * Updates the in-memory copy and saves it under PopupKey, so later view instances load the same
   * state.
   */
  override fun savePopupDisplayInfo(displayInfo: BannerDisplayInfo) {
    popupDisplayInfo = displayInfo
    bannerPref.saveDisplayInfo(PrefKey.PopupKey, displayInfo)
  }

  override fun showSmallBanner() {
    smallBanner.visibility = VISIBLE
    bigBanner.visibility = GONE
  }

  /**
   * Dropping pending collapse messages keeps the handler from animating a view that has left the
   * window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    handler.removeMessages(100)
    disposables.d()
  }

  override fun createPresenter(): MultiLinkAnimatedBannerPresenter = MultiLinkAnimatedBannerPresenter(
    DisplayInfoHandler(),
    MultiLinkAnimatedBannerLoggingInteractorImpl()
  )

  /**
   * Logging is passed on only when it is non-null and the hosting context is a
   * ContributionContext; otherwise it is ignored.
   */
  override fun setContribution(logging: LoggingVO?) {
    val context = context
    if (logging != null && context is ContributionContext) {
      context.setContribution(logging)
    }
  }

  /**
   * Updates the in-memory copy and saves it under BannerKey, so later binds and new instances see
   * it.
   */
  override fun saveBannerDisplayInfo(displayInfo: BannerDisplayInfo) {
    bannerDisplayInfo = displayInfo
    bannerPref.saveDisplayInfo(PrefKey.BannerKey, displayInfo)
  }

}
