/*
 * Renders a category ad banner in an MVP split: the presenter from createPresenter loads data
 * through an interactor on the network module and calls back into updateView, show, hide and
 * moveToSDP. The host starts loading through onListEntityChanged. Detaching from the window
 * cancels presenter coroutines, and a pause of the current MainActivity fragment clears the
 * presenter.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.view

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.main.activity.MainActivity
import com.telvilia.mobile.domain.home.main.widget.ad.interactor.C3AdInteractor
import com.telvilia.mobile.domain.home.main.widget.ad.interactor.C3AdInteractorImpl
import com.telvilia.mobile.domain.home.main.widget.ad.presenter.C3BannerPresenter
import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3CategoryAdVO
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.image.loader.ImageLoader

class C3AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpFrameLayout<C3BannerView, C3BannerPresenter>(context, attrs, defStyleAttr), C3BannerView, LifecycleObserver {

    private val lazySchemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    /**
     * Child views bound once in init right after inflation, so nothing may read them before init
     * finishes.
     */
    private lateinit var bgLayout: ConstraintLayout
    private lateinit var pdImageView: RoundedImageView
    private lateinit var titleView: TextView
    private lateinit var actionImageView: ImageView
    private lateinit var adTextView: TextView
    private lateinit var subTitleView: TextView

    init {
        // attachToRoot is true, so the layout is added under this frame and the findViewById calls
        // below search it.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_c3_banner, this, true)
        bgLayout = findViewById(R.id.ad_layout)
        pdImageView = findViewById(R.id.ad_img)
        titleView = findViewById(R.id.ad_title)
        actionImageView = findViewById(R.id.ad_action_img)
        adTextView = findViewById(R.id.ad_info)
        subTitleView = findViewById(R.id.ad_sub_title)

        // Pause events of the current home fragment are forwarded to the presenter
        ActivityUtil.getActivity(context)?.run {
            // The observer is registered only when the host is a MainActivity with a current
            // fragment; otherwise onPause is not reached through the lifecycle.
            if (this is MainActivity) {
                getCurrentFragment()?.lifecycle?.addObserver(this@C3AdView)
            }
        }
    }

    /**
     * Builds a fresh interactor over the network module taken from ModuleManager and hands it to a
     * new presenter.
     */
    override fun createPresenter(): C3BannerPresenter {
        val networkModule = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork
        val interactor: C3AdInteractor = C3AdInteractorImpl(networkModule)
        return C3BannerPresenter(interactor)
    }

    fun onInitializedCategory() {
        presenter.markInitialized()
    }

    /**
     * Each change asks the presenter to load for the given category id and sub-view type.
     */
    fun onListEntityChanged(categoryId: String, subViewType: SubViewType) {
        presenter.loadCategory(categoryId, subViewType)
    }

    fun onUpdatedCategory() {
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    /**
     * Null data changes nothing; each section is applied only when its own part is present, so
     * absent parts leave the views as they were.
     */
    override fun updateView(data: C3CategoryAdVO?) {
        data?.style?.run {
            // If parseColor rejects the background string, the fixed fallback color is used
            // instead.
            bgLayout.setBackgroundColor(
                try {
                    Color.parseColor(background)
                } catch (e: Exception) {
                    Color.parseColor("#f3fff1dc")
                }
            )
        }

        // Only the first banner is shown; title and subtitle are converted from text attribute
        // lists to styled text.
        data?.banners?.let { banners ->
            banners[0]?.let { banner ->
                banner.title?.let {
                    titleView.text = SpannedUtil.toSpanned(it)
                }
                banner.subTitle?.let {
                    subTitleView.text = SpannedUtil.toSpanned(it)
                }
                banner.mainImage?.let {
                    ImageLoader.with(context)
                        .load(it.url)
                        .into(pdImageView)
                }
                bgLayout.setOnClickListener {
                    // The click passes the banner's url and the same first banner again to the
                    // presenter.
                    presenter.onBannerClick(banner.url, data.banners?.get(0))
                }
            }
        }

        data?.metaInfo?.adInfo?.let {
            it.title?.let { title -> adTextView.text = SpannedUtil.toSpanned(title) }
        }

        // The action image loads only when the unit has one, but the click listener is set
        // whenever a call to action exists.
        data?.metaInfo?.callToAction?.let { action ->
            val unit = action.unit
            unit.image?.let {
                ImageLoader.with(context)
                    .load(it.url)
                    .into(actionImageView)
            }
            actionImageView.setOnClickListener {
                presenter.onCallToAction(action)
            }
        }
    }


    override fun onDetachedFromWindow() {
        // Stops presenter coroutines when the view leaves the window, before the base class detach
        // runs.
        presenter.cancelCoroutines()
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        presenter.clear()
    }

    override fun moveToSDP(scheme: String) {
        lazySchemeHandler.get().handle(context, scheme)
    }
}
