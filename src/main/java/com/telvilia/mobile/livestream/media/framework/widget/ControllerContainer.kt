/*
 * FrameLayout base for media controls that follows the attached media view's screenModel: on each
 * change, isEnabledFor decides whether showController or hideController runs. Both go through
 * setEnabled, which here also sets visibility, so a disabled container is GONE and takes no layout
 * space. Subclasses change behaviour by overriding isEnabledFor or the show and hide hooks.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.ScreenModel
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

/**
 * UI 렌더링이나 컨트롤을 담당하는 컨테이너
 */
open class ControllerContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), IMediaWidget {

    private val modelObserver = object : Observer<ScreenModel> {
        override fun onChanged(model: ScreenModel) {
            if (isEnabledFor(model)) {
                showController()
            } else {
                hideController()
            }
        }
    }

    /**
     * The default accepts every screen model, so the container stays shown unless a subclass
     * narrows this.
     */
    open fun isEnabledFor(screenModel: ScreenModel): Boolean {
        return true
    }

    open fun hideController() {
        setEnabled(false)
    }

    open fun showController() {
        setEnabled(true)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super<IMediaWidget>.onAttachMediaView(widgetMediaView)
        // Registered after the base attach, and onDetachMediaView removes the same observer, so a
        // detached container stops reacting.
        widgetMediaView.observeWhenAttached(widgetMediaView.model.viewInfo.screenModel, modelObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super<IMediaWidget>.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.viewInfo.screenModel.removeObserver(modelObserver)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Visibility follows the enabled flag: true gives VISIBLE and false gives GONE.
        if (enabled) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    override fun clearMediaView() {
        super<IMediaWidget>.clearMediaView()
    }

    override fun getMediaView(): WidgetMediaView? {
        return super<IMediaWidget>.getMediaView()
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super<IMediaWidget>.tagMediaView(widgetMediaView)
    }
}
