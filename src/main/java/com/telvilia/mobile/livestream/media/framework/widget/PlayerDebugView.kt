/*
 * A debug panel with two radio groups. One lists every video view factory name from
 * VideoViewAdapter and switches the media view to the chosen factory; the other picks the scale
 * type. The ClickHookDispatcher listeners send user choices to the media view. Observers on the
 * model's videoViewName and scaleType keep the checked buttons matched to the current state. Each
 * video button id is derived from the group id by its position in videoViewNames, so that list and
 * the buttons are built together in init.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.R
import com.telvilia.mobile.livestream.media.framework.ScaleType
import com.telvilia.mobile.livestream.media.framework.VideoViewAdapter
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.utils.Utils

class PlayerDebugView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMediaWidget {
    /**
     * Names in button order: the name at index n belongs to the button with id videoGroupId + n +
     * 1.
     */
    private val videoViewNames: MutableList<String> = ArrayList()
    private var videoGroupId = R.id.debug_video_view_group

    private val videoViewObserver = Observer<String?> { name ->
        selectVideoView(name)
    }

    /**
     * Maps the model's integer through Utils.toScaleType; a null result or any other scale type
     * leaves the checks unchanged. Checking a button also fires the scale group's listener, which
     * calls setScaleType with the value just observed.
     */
    private val scaleObserver = Observer<Int> { scaleType ->
        Utils.toScaleType(scaleType)?.also {
            when (it) {
                ScaleType.CENTER_INSIDE ->
                    scaleGroup.check(R.id.scale_inside)
                ScaleType.FULL ->
                    scaleGroup.check(R.id.scale_full)
                ScaleType.CENTER_CROP ->
                    scaleGroup.check(R.id.scale_crop)
                else -> Unit
            }
        }
    }

    private fun createItemButton(): TextView {
        // Inflated with no parent, so the button gets default layout params when it is added to
        // the group.
        val itemView = LayoutInflater.from(context).inflate(R.layout.player_debug_item_button, null)
        return itemView as TextView
    }

    /**
     * Linear search for the name. For example, with names [A, B] and name B, the match is at index
     * 1 and videoGroupId + 2 is checked. An unknown name leaves the current check as it is, and
     * null clears the group.
     */
    private fun selectVideoView(name: String?) {
        name?.also {
            var index = 0
            val size = videoViewNames.size
            while (index < size) {
                if (videoViewNames[index] == name) {
                    videoGroup.check(videoGroupId + index + 1)
                    break
                }
                index++
            }
        } ?: run {
            videoGroup.clearCheck()
        }
    }

    private lateinit var videoGroup: RadioGroup
    private lateinit var scaleGroup: RadioGroup

    init {
        // Inflation must come before the findViewById calls below, since the lateinit groups are
        // assigned from the inflated layout.
        LayoutInflater.from(context).inflate(
            R.layout.player_debug, this, true)

        videoGroup = findViewById(videoGroupId)
        scaleGroup = findViewById(R.id.debug_scale_group)

        // Item ids follow the group id: the n-th video view name gets videoGroupId + n
        VideoViewAdapter.getFactoryNames().forEach { name ->
            createItemButton().apply {
                text = name
                videoViewNames.add(name)
                // The size is read after add, so the first name gets videoGroupId + 1 and the
                // third gets videoGroupId + 3.
                id = videoGroupId + videoViewNames.size
                videoGroup.addView(this)
            }
        }

        ClickHookDispatcher.setRadioGroupOnCheckedChangeListener(videoGroup, RadioGroup.OnCheckedChangeListener { group, checkedId ->
            // clearCheck() reports -1, which maps to no item
            if (checkedId == -1) return@OnCheckedChangeListener
            // Reverses the id rule: a checkedId of videoGroupId + 2 gives index 1.
            val targetName = videoViewNames[checkedId - videoGroupId - 1]
            // Recreates the view only if the pick differs from the current view's name and
            // selectFactory accepts it. Otherwise the current view's button is checked again,
            // which undoes the user's choice.
            if (targetName != getMediaView()?.videoView?.getName() && VideoViewAdapter.selectFactory(targetName)) {
                getMediaView()?.showControls()
                getMediaView()?.recreateVideoView()
                getMediaView()?.clearPlayRequest()
            } else {
                selectVideoView(getMediaView()?.videoView?.getName())
            }
        })

        ClickHookDispatcher.setRadioGroupOnCheckedChangeListener(scaleGroup, RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.scale_inside -> {
                    getMediaView()?.apply { setScaleType(ScaleType.CENTER_INSIDE) }
                }
                R.id.scale_crop -> {
                    getMediaView()?.apply { setScaleType(ScaleType.CENTER_CROP) }
                }
                R.id.scale_full -> {
                    getMediaView()?.apply { setScaleType(ScaleType.FULL) }
                }
            }
        })
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super.tagMediaView(widgetMediaView)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playInfo.videoViewName, videoViewObserver)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playInfo.scaleType, scaleObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.playInfo.videoViewName.removeObserver(videoViewObserver)
        widgetMediaView.model.playInfo.scaleType.removeObserver(scaleObserver)
    }

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun getMediaView(): WidgetMediaView? {
        return super.getMediaView()
    }
}
