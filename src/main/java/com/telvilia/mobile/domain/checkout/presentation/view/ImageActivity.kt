/*
 * Shows one image full screen under a title bar, using a URL and title taken from the intent.
 * onCreate reads both extras before styling the title bar, because setupTitleBar reads title. It
 * then loads the image into the layout's image view. The nested IntentBuilder fills the url, title
 * and theme extras that onCreate reads back.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ActivityImageBinding
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImageActivity : Hilt_ImageActivity(), CheckoutFontScaledActivity {
    private val binding: ActivityImageBinding by lazy {
        ActivityImageBinding.inflate(LayoutInflater.from(this))
    }

    @Inject
    lateinit var titleBarBuilder : TitleBarBuilder

    private var title: String? = null
    private var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        imageUrl = intent.getStringExtra(EXTRA_URL)
        title = intent.getStringExtra(EXTRA_TITLE)
        // Only the exact string RLUX selects the rds_bluegray_1000 background, the RLUX title bar
        // and a light status bar. Any other value, including a missing extra, uses the black
        // style.
        if (intent.getStringExtra("theme") == "RLUX") {
            binding.root.setBackgroundColor(getColorSafely(R.color.rds_bluegray_1000))
            setupTitleBar(TitleBarStyle.RLUX_CENTER_TITLE_WITH_CLOSE)
            NewGnbUtils.setStatusBarWithTheme(this, getColorSafely(R.color.rds_bluegray_1000), StatusBarTheme.LIGHT)
        } else {
            setupTitleBar(TitleBarStyle.BLACK_GNB_CENTER_TITLE_CLOSE)
            NewGnbUtils.setBlackStatusBar(this)
        }
        loadImage()
        FontScaleInfoProvider.applyFontScale(this)
    }

    /**
     * The image is requested with the application context from the order util rather than the
     * activity.
     */
    private fun loadImage() {
        ImageLoader
            .requesterFromContext(com.telvilia.mobile.domain.order.view.util.getApplicationContext())
            .load(imageUrl)
            .into(binding.image)
    }

    /**
     * When the builder returns null, no title is set and no error is raised.
     */
    private fun setupTitleBar(titleBarStyle: TitleBarStyle) {
        titleBarBuilder
            .build(this, titleBarStyle)?.apply {
                setTitle(this@ImageActivity.title)
            }
    }

    /**
     * Each setter returns the builder for chaining. configureIntent writes all three extras even
     * when they are null, under the same keys onCreate reads.
     */
    class IntentBuilder : ActivityIntentBuilder<IntentBuilder>() {
        private var url: String? = null
        private var title: String? = null
        private var theme: String? = null

        override fun configureIntent(intent: Intent) {
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra("theme", theme)
        }

        override fun getTargetClass(): Class<out Activity> {
            return ImageActivity::class.java
        }

        fun setUrl(url: String?): IntentBuilder {
            this.url = url
            return this
        }

        fun setTitle(title: String?): IntentBuilder {
            this.title = title
            return this
        }
        fun setTheme(theme: String?): IntentBuilder {
            this.theme = theme
            return this
        }
    }

    companion object {
        /**
         * Shared by onCreate and IntentBuilder so the extra keys stay in step. The theme key is
         * written as a literal in both places.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
