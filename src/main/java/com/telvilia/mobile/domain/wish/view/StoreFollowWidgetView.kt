/*
 * A store row widget: bind fills a lazily inflated layout with the entity's name, description and
 * logo. It sends taps on the row to the UI controller's clickItem and taps on the menu icon to a
 * dropdown popup. Each menu tap builds a fresh PopupWindow whose follow and notification-switch
 * entries call the controller and then dismiss the popup held in the popupWindow field. The bound
 * entity and controller live in fields, so every handler reads whatever bind stored last. Under a
 * large font scale, the row and the popup rows switch from fixed heights to wrap-content with a
 * minimum height.
 */
package com.telvilia.mobile.domain.wish.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.StoreFollowEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.scopedmodule.StoreFollowWidgetUIController
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class StoreFollowWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view, and the first
     * access by any of the view lookups below triggers it.
     */
    private val inflatedView by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_store_follow, this, true)
    }

    private val storeNameView: TextView by lazy {
        inflatedView.findViewById(R.id.tv_brand_name)
    }

    private val storeDescView: TextView by lazy {
        inflatedView.findViewById(R.id.tv_brand_desc)
    }

    private val storeLogoView: ImageView by lazy {
        inflatedView.findViewById(R.id.img_logo)
    }

    private val imgMenuView: ImageView by lazy {
        inflatedView.findViewById(R.id.img_menu)
    }

    private val layoutContainerView: ViewGroup by lazy {
        inflatedView.findViewById(R.id.layout_container)
    }

    /**
     * Set by bind, and read when the popup is built and when a click fires rather than captured at
     * bind time.
     */
    private var storeFollowEntity : StoreFollowEntity? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Kept as Lazy so the controller is only resolved when a click handler reads value.
     */
    private var uiController: Lazy<StoreFollowWidgetUIController>? = null

    companion object {
        const val CLICK_ITEM = "CLICK_ITEM"
        const val CLICK_FOLLOW_BTN = "CLICK_FOLLOW_BTN"
        const val CLICK_SWITCH_BTN = "CLICK_SWITCH_BTN"
    }

    /**
     * The popup's switch label and icon come from storeFollowEntity at the moment it is built, so
     * they reflect the entity bound when the menu is tapped.
     */
    private fun createPopup() = PopupWindow(context).apply {
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        elevation = 8f
        setBackgroundDrawable(getDrawableSafely(context, R.drawable.store_pop_bg))
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.pop_store_follow, null)
        // With a large font scale the rows wrap their content instead of using a fixed height
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            val followLayout = contentView.findViewById<ViewGroup>(R.id.follow_layout)
            val switchLayout = contentView.findViewById<ViewGroup>(R.id.switch_layout)
            val tvSwitch = contentView.findViewById<TextView>(R.id.tv_switch)

            (followLayout.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                followLayout.minimumHeight = params.height
                // The former fixed height becomes the minimum, so the row keeps its designed size
                // but can grow when enlarged text wraps.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                followLayout.layoutParams = params
            }

            (switchLayout.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                switchLayout.minimumHeight = params.height
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                switchLayout.layoutParams = params
            }

            (tvSwitch.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tvSwitch.layoutParams = params
            }
        }

        contentView.findViewById<TextView>(R.id.tv_follow).apply {
            isClickable = true
            ClickHookDispatcher.setOnClickListener(this) {
                // Dismisses through the field, which showPopup points at the popup currently being
                // shown.
                uiController?.value?.clickFollowBtn(storeFollowEntity)
                popupWindow?.dismiss()
            }
        }

        contentView.findViewById<TextView>(R.id.tv_switch).apply {
            // A null entity or a false flag both count as notifications off.
            text = if (storeFollowEntity?.notificationEnabled == true) {
                context.getString(R.string.store_follow_switch_on)
            } else {
                context.getString(R.string.store_follow_switch_off)
            }
            isClickable = true
            ClickHookDispatcher.setOnClickListener(this) {
                uiController?.value?.clickSwitchBtn(storeFollowEntity)
                popupWindow?.dismiss()
            }
        }

        contentView.findViewById<ImageView>(R.id.img_logo).apply {
            // Chosen from the same flag as the switch label, so label and icon change together.
            if (storeFollowEntity?.notificationEnabled == true) {
                setImageDrawable(context.getDrawable(R.drawable.ic_store_alarm_off))
            } else {
                setImageDrawable(context.getDrawable(R.drawable.ic_store_alarm_on))
            }
        }
    }

    private fun loadLogo(imageView: ImageView, url: String?) {
        // An empty or null URL clears the drawable, so a logo from an earlier bind does not stay
        // on screen.
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.newRequester().load(url, true).into(imageView, LatencyManager.create().wrapListenerWithoutPage(url, imageView))
        } else {
            imageView.setImageDrawable(null)
        }
    }

    private fun showPopup(anchorView: View) {
        // At most one popup is kept open: the previous one is dismissed before its reference is
        // replaced.
        popupWindow?.dismiss()
        val newPopupWindow = createPopup()
        popupWindow = newPopupWindow
        newPopupWindow?.let { TouchHookDispatcher.showPopupWindowAsDropDown1(it, anchorView) }
    }

    fun bind(storeFollowEntity: StoreFollowEntity?, uiController: Lazy<StoreFollowWidgetUIController>) {
        this.uiController = uiController
        this.storeFollowEntity = storeFollowEntity

        // With a null entity nothing in this block runs, so texts and listeners keep whatever an
        // earlier bind set, while the entity and controller fields are still overwritten above.
        storeFollowEntity?.let {
            storeNameView.text = it.name
            storeDescView.text = it.description
            loadLogo(storeLogoView, it.logoUrl)
            ClickHookDispatcher.setOnClickListener(imgMenuView) { v ->
                showPopup(v)
            }
            ClickHookDispatcher.setOnClickListener(this) {
                // Reads the field rather than the lambda's it, so the click reports the most
                // recently bound entity.
                uiController.value?.clickItem(this@StoreFollowWidgetView.storeFollowEntity)
            }
        }

        // Same wrap-content treatment as the popup rows, but with a fixed 76dp minimum rather than
        // the layout's previous height.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            (layoutContainerView.layoutParams as? ViewGroup.LayoutParams)?.let { params ->
                layoutContainerView.minimumHeight = 76.dpToPixels(context)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutContainerView.layoutParams = params
            }
        }
    }
}
