/*
 * Shows the non-content states of the recently viewed list (loading, failure, empty and empty by
 * category) by hiding every state view except one, and sets up the recommend buttons and the
 * message box. Construction inflates the layout, then sets click listeners, then builds the
 * status-to-view map, then applies the theme. The CHANGE_EMPTY_VIEW feature decides which button,
 * empty view and message box variant is used. setLoadStatus also stores the logging interactor and
 * key that the recommend-button clicks report to. The error view's two buttons are forwarded to
 * dataRequestListener and mobileWebRequestListener.
 */
package com.telvilia.mobile.domain.recentlyviewed.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.recentlyviewed.databinding.RecentListEmptyViewBinding
import com.telvilia.mobile.domain.recentlyviewed.featurecontrol.RecentlyViewedFeatureControl.CHANGE_EMPTY_VIEW
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentViewedLoggingInteractor
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecentListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_RecentListEmptyView(
    context, attrs, defStyleAttr
) {
    private val binding: RecentListEmptyViewBinding
    /**
     * Maps each LoadStatus to the single view shown for it. It is filled once during construction.
     */
    private val loadStatusViews = LinkedHashMap<LoadStatus, View>()

    /**
     * Both stay null until setLoadStatus is first called, so a recommend click before that call
     * logs nothing.
     */
    private var recentlyInteractor: RecentViewedLoggingInteractor? = null
    private var logKey: String? = null

    @Inject
    lateinit var mainRemoteIntentBuilder: MainRemoteIntentBuilder

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    /**
     * These are invoked when the error view's buttons are clicked, so they can be assigned at any
     * time after construction.
     */
    var dataRequestListener: ((View) -> (Unit))? = null
    var mobileWebRequestListener: ((View) -> (Unit))? = null

    init {
        binding = RecentListEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
        setClickListeners()
        bindLoadStatusViews()
        // binding must be assigned before the helpers run because each of them reads it.
        // themeProvider is read during construction, which relies on the Hilt base class having
        // injected it first.
        applyTheme(themeProvider.getTheme())
    }

    fun setLoadStatus(loadStatus: LoadStatus, recentlyInteractor: RecentViewedLoggingInteractor, logKey: String?) {
        loadStatusViews.forEach {
            // Exactly one mapped view ends up VISIBLE. For example, FAIL shows networkErrorView
            // and hides the loading, empty and category-empty views.
            it.value.visibility = if (loadStatus == it.key) View.VISIBLE else View.GONE
        }

        this.recentlyInteractor = recentlyInteractor
        this.logKey = logKey
    }

    fun setEmptyText(textList: List<RichTextItemVO<*>>?) {
        binding.emptyText.renderRichText(textList)
    }

    /**
     * Replaces a listener that setClickListeners set earlier. "srp" makes recommendButtonV2 close
     * the host activity. Any other value makes recommendButton open the main screen's first tab.
     * In both cases the click is logged.
     */
    fun setCustomNavigate(navigateIfEmpty: String) {
        if (navigateIfEmpty == "srp") {
            ClickHookDispatcher.setOnClickListener(binding.recommendButtonV2) {
                findActivity()?.finish()

                recentlyInteractor?.logTodayRecommendClick(logKey)
            }
        } else {
            ClickHookDispatcher.setOnClickListener(binding.recommendButton) {
                mainRemoteIntentBuilder
                    .firstTab(true)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .start(context)

                recentlyInteractor?.logTodayRecommendClick(logKey)
            }
        }
    }

    fun setMsgBox(msgBoxVO: MessageBoxVO?) {
        // A null msgBoxVO skips binding and only hides the variant chosen by the feature check:
        // msgBoxV2 itself, or msgBoxContainer in the fallback case.
        FeatureControl.runFeatureOrFallback(
            featureId = CHANGE_EMPTY_VIEW.featureId,
            featureOrBlock = {
                msgBoxVO?.also { MessageBoxUtil.bindMessageBoxFull(binding.msgBoxV2, it, false) }
                binding.msgBoxV2?.isVisible = msgBoxVO != null
            },
            fallbackBlock = {
                msgBoxVO?.also { MessageBoxUtil.bindMessageBoxFull(binding.msgBox, it, false) }
                binding.msgBoxContainer.isVisible = msgBoxVO != null
            }
        )
    }

    private fun applyTheme(theme: Theme) {
        // Only the RLUX theme changes anything; every other theme keeps the layout's default
        // colours and styles.
        if (theme == Theme.RLUX) {
            with(binding.root) {
                setBackgroundColor(context.getColorSafely(R.color.rds_white))
            }

            with(binding.recommendButtonV2) {
                setStyle(ContainerButton.Style.FILL_BLUE_LARGE)
                setEndIconTintColor(ColorStateList.valueOf(context.getColorSafely(R.color.rds_white)))
                applyTheme(theme)
            }

            with(binding.emptyTitle) {
                setTextColor(context.getColorSafely(R.color.rds_bluegray_1000))
            }

            // emptySubText is nullable in the binding, so it is shown only when the inflated
            // layout contains it.
            binding.emptySubText?.setVisible()
        }
    }

    private fun setClickListeners() {
        // With the feature on, recommendButtonV2 is wired only if the layout has it. With the
        // feature off, recommendButton is wired. Both handlers navigate and log in the same way.
        FeatureControl.runFeatureOrFallback(
            featureId = CHANGE_EMPTY_VIEW.featureId,
            featureOrBlock = {
                binding.recommendButtonV2?.let {
                    ClickHookDispatcher.setOnClickListener(it) { onPrimaryButtonClick() }
                }
            },
            fallbackBlock = {
                ClickHookDispatcher.setOnClickListener(binding.recommendButton) { onSecondaryButtonClick() }
            }
        )
        binding.networkErrorView.apply {
            // The listener properties are read at click time, so a listener assigned later still
            // takes effect.
            setOnClickFirstButton { dataRequestListener?.invoke(it) }
            setOnClickSecondButton { mobileWebRequestListener?.invoke(it) }
        }
    }

    private fun bindLoadStatusViews() {
        // The insertion order here is the order in which setLoadStatus visits the views.
        loadStatusViews.apply {
            put(
                LoadStatus.FAIL,
                binding.networkErrorView
            )
            put(
                LoadStatus.LOADING,
                binding.loadingImage
            )
            // The EMPTY view is chosen once, at construction time. With the feature on, nodataV2
            // must exist in the layout, or the non-null assertion throws. With the feature off,
            // nodata is used.
            put(
                LoadStatus.EMPTY,
                FeatureControl.runFeature(
                    featureId = CHANGE_EMPTY_VIEW.featureId,
                    featureBlock = { binding.nodataV2!! },
                    fallbackBlock = { binding.nodata }
                )
            )
            put(
                LoadStatus.EMPTY_V2,
                binding.noDataByCategory
            )
        }
    }

    /**
     * Opens the main screen on its first tab with FLAG_ACTIVITY_SINGLE_TOP, then logs the click
     * with the stored logKey.
     */
    private fun onPrimaryButtonClick() {
        mainRemoteIntentBuilder
            .firstTab(true)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .start(context)

        recentlyInteractor?.logTodayRecommendClick(logKey)
    }

    private fun onSecondaryButtonClick() {
        mainRemoteIntentBuilder
            .firstTab(true)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .start(context)

        recentlyInteractor?.logTodayRecommendClick(logKey)
    }

    /**
     * EMPTY_V2 maps to noDataByCategory; EMPTY maps to whichever no-data view the feature check
     * picked.
     */
    enum class LoadStatus {
        LOADING,
        EMPTY,
        FAIL,
        EMPTY_V2
    }
}
