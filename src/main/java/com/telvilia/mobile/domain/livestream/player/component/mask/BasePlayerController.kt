/*
 * Builds the player mask as a ConstraintLayout that hosts four sub-controllers (cover, top bar,
 * bottom bar and block) plus a flag container, and passes player events on to them. The
 * sub-controllers come from overridable factory methods that run during construction. inflateViews
 * must then be called to inflate the base layout, place each controller's layout in its container,
 * wire the touch area and finish setup. After that, bindPlayer hands the player callback to every
 * part, the IPlayerController event methods forward to some or all parts, and release detaches
 * them.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.util.adjustLayout
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPlayerMaskBaseBinding
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.IMaskController
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.MaskBlockController
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.MaskBottomBarController
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.MaskCoverController
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.MaskTopBarController
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.widget.view.FlagView
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * Subclasses swap a part by overriding its create* factory, and that override is then used for
 * every later call.
 */
open class BasePlayerController(
    context: Context,
    val repo: DataRepository?
) : ConstraintLayout(context), IPlayerController {

    /**
     * The generated bind method looks up child views by id, so binding can only be read after
     * inflateViews has inflated view_player_mask_base into this layout; the event methods that
     * touch containerFlag rely on this too.
     */
    private val bindingProperty = LazyViewBindingProperty(ViewPlayerMaskBaseBinding::bind)
    private val binding by bindingProperty

    /**
     * Starts true and flips on every tap of the touch area; the tap handler reads it before
     * flipping.
     */
    var show = true
    var playerMaskCallback: PlayerMaskCallback? = null
        private set

    /**
     * Only the top and bottom bar controllers receive the callback; the cover and block
     * controllers never see it.
     */
    var eventCallback: MaskEventCallback? = null
        set(value) {
            field = value
            topBarController.setMaskEventCallback(value)
            bottomBarController.setMaskEventCallback(value)
        }

    /**
     * These four fields are assigned in init through the create* factories, so they are set before
     * any other method can run.
     */
    open lateinit var coverController : IMaskController
    open lateinit var topBarController : MaskTopBarController
    open lateinit var bottomBarController :IMaskController
    open lateinit var blockController: IMaskController

    /**
     * Runs while the base class is being constructed, so overridden factories execute before
     * subclass property initializers; a subclass field the factory writes must not have its own
     * initializer, or that initializer would overwrite it.
     */
    init {
        initControllers(context)
    }

    private fun initControllers(context: Context) {
        coverController = createCoverController(context)
        topBarController = createTopBarController(context)
        bottomBarController = createBottomBarController(context)
        blockController = createBlockController(context)
    }

    /**
     * Sets up the touch-area tap handler and sizes the bottom untouchable area from the screen
     * mode. It is called only from inflateViews, and only when a repository exists.
     */
    private fun updateLayoutHeights(repository: DataRepository) {
        ClickHookDispatcher.setOnClickListener(binding.touchArea) { view ->
            repository.let {
                // When toggling is allowed, the tap marks the mask as user-toggled and inverts the
                // current mask visibility value.
                if (it.playerState.isMaskToggleEnabled()) {
                    it.playerState.setMaskToggled(true)
                    it.playerState.maskVisibleState().value = !it.playerState.maskVisibleState().value!!
                }
                // show still holds its value from before this tap, so the top untouchable area
                // appears on the tap that brings show back to true.
                if (!show) {
                    binding.untouchableAreaTop?.setVisible(true)
                }

                // in mode 2 the bottom untouchable area follows the mask visibility
                if (it.playerState.screenMode() == 2) {
                    binding.playerMaskUntouchableAreaBottom.setVisible(!show)
                }
            }
            // Trace: show is true, so the bottom area is hidden in mode 2 and show becomes false;
            // on the next tap the top area is shown, the bottom area becomes visible, and show is
            // true again.
            show = !show
        }

        repository.playerState.screenMode().let {
            // mode 3 uses fixed sizes, other modes a quarter of the screen height
            if (it == 3) {
                binding.playerMaskUntouchableAreaBottom.layoutParams.height = Utils.dpToPx(context, 80)
                val params = binding.touchArea.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    // ConstraintLayout applies goneBottomMargin only when the view that
                    // touchArea's bottom is constrained to is GONE.
                    params.goneBottomMargin = Utils.dpToPx(context, 60)
                }
            } else {
                // Example: with a 2400 px tall display, the bottom untouchable area becomes 600
                // px.
                binding.playerMaskUntouchableAreaBottom.layoutParams.height = context.resources.displayMetrics.heightPixels / 4
                val params = binding.touchArea.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.goneBottomMargin = 0
                }
            }
        }
    }

    /**
     * repo is a base constructor property, so it is already set when init calls these factories.
     */
    open fun createCoverController(context : Context):IMaskController {
        return MaskCoverController(context, repo)
    }

    open fun createTopBarController(context : Context): MaskTopBarController {
        return MaskTopBarController(context, repo)
    }

    open fun createBottomBarController(context : Context):IMaskController {
        return MaskBottomBarController(context, repo)
    }

    open fun createBlockController(context : Context): IMaskController {
        return MaskBlockController(context, repo)
    }

    /**
     * Must run once after construction and before bindPlayer or any player event, because those
     * methods use binding.
     */
    fun inflateViews(context: Context) {
        LayoutInflater.from(context).apply {
            // The base layout is attached straight to this view; each later inflate call with a
            // container root attaches its layout to that container.
            inflate(R.layout.view_player_mask_base,this@BasePlayerController,true)

            // A controller whose layoutResId is not positive gets no layout and no bindView call,
            // but it still receives onFinishInitView and every later event.
            if (coverController.layoutResId > 0) {
                inflate(coverController.layoutResId, binding.playerMaskContainerLayerCover)
                coverController.bindView(binding.playerMaskContainerLayerCover)
            }
            if (topBarController.layoutResId > 0) {
                inflate(topBarController.layoutResId, binding.playerMaskContainerTop)
                topBarController.bindView(binding.playerMaskContainerTop)
            }
            if (bottomBarController.layoutResId > 0) {
                inflate(bottomBarController.layoutResId, binding.playerMaskContainerBottom)
                bottomBarController.bindView(binding.playerMaskContainerBottom)
                binding.playerMaskContainerBottom.adjustLayout()
            }
            if (blockController.layoutResId > 0) {
                inflate(blockController.layoutResId, binding.playerMaskContainerLayerBlock)
                blockController.bindView(binding.playerMaskContainerLayerBlock)
                // The block layer starts collapsed and hidden.
                binding.playerMaskContainerLayerBlock.hideContainer()
            }

            // Without a repository, the touch area gets no tap handler and the bottom area keeps
            // its layout height.
            repo?.let { updateLayoutHeights(it) }

            // Called only after all layouts are bound and sized, so each controller can rely on
            // its views existing.
            coverController.onFinishInitView()
            topBarController.onFinishInitView()
            bottomBarController.onFinishInitView()
            blockController.onFinishInitView()

            binding.containerFlag.onFinishInitView()
            binding.containerFlag.setRepo(repo)
        }
    }

    /**
     * Collapses the container to zero height, hides it, and gives it a click handler that does
     * nothing.
     */
    open fun ViewGroup.hideContainer() {
        layoutParams.height = 0
        visibility = View.GONE
        // consume clicks so they do not reach the views underneath
        ClickHookDispatcher.setOnClickListener(this) { view -> ignoreClick(view) }
    }

    private fun ignoreClick(view : View) {
    }

    /**
     * The controller itself is the mask view that callers add to their hierarchy.
     */
    override fun getMaskView(): View {
        return this
    }

    /**
     * Flag methods go only to the top bar, which is why topBarController keeps its concrete type.
     */
    override fun addFlag(flagView: FlagView) {
        topBarController.addFlag(flagView)
    }

    override fun addRewardsFlag(flagView: FlagView) {
        topBarController.addRewardsFlag(flagView)
    }

    /**
     * Only the top bar controller is notified.
     */
    fun onFragmentDestroy2() {
        topBarController.onFragmentDestroy()
    }

    override fun notifyPriorityChanged() {
        topBarController.notifyPriorityChanged()
    }

    /**
     * The callback is stored here and given to all four controllers and the flag container;
     * release clears only the stored copy.
     */
    override fun bindPlayer(playerMaskCallback: PlayerMaskCallback) {
        this.playerMaskCallback = playerMaskCallback
        topBarController.setPlayerMaskCallback(playerMaskCallback)
        bottomBarController.setPlayerMaskCallback(playerMaskCallback)
        blockController.setPlayerMaskCallback(playerMaskCallback)
        coverController.setPlayerMaskCallback(playerMaskCallback)

        binding.containerFlag.setPlayerMaskCallback(playerMaskCallback)
    }

    /**
     * Begin, end, error and progress events reach all four controllers and the flag container, in
     * cover, top, bottom, block order.
     */
    override fun onPlayerBegin() {
        coverController.onPlayerBegin()
        topBarController.onPlayerBegin()
        bottomBarController.onPlayerBegin()
        blockController.onPlayerBegin()

        binding.containerFlag.onPlayerBegin()
    }

    override fun onPlayerEnd() {
        coverController.onPlayerEnd()
        topBarController.onPlayerEnd()
        bottomBarController.onPlayerEnd()
        blockController.onPlayerEnd()

        binding.containerFlag.onPlayerEnd()
    }

    override fun onPlayerEndWithStreamError(errorCode: Int) {
        coverController.onPlayerEndWithError(errorCode)
        topBarController.onPlayerEndWithError(errorCode)
        bottomBarController.onPlayerEndWithError(errorCode)
        blockController.onPlayerEndWithError(errorCode)

        binding.containerFlag.onPlayerEndWithError(errorCode)
    }

    override fun onPlayerProgressUpdate(position: Long, duration: Long) {
        coverController.onPlayerProgressUpdate(position, duration)
        topBarController.onPlayerProgressUpdate(position, duration)
        bottomBarController.onPlayerProgressUpdate(position, duration)
        blockController.onPlayerProgressUpdate(position, duration)

        binding.containerFlag.onPlayerProgressUpdate(position, duration)
    }

    /**
     * Only the cover, block and flag container get the start position; the top and bottom bars are
     * not notified.
     */
    override fun onPlayStart(startPosition: Int) {
        coverController.onPlayStart(startPosition)
        blockController.onPlayStart(startPosition)

        binding.containerFlag.onPlayStart(startPosition)
    }

    /**
     * Play-state changes and the buffering calls below each reach a single controller.
     */
    override fun onPlayStateChange(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {
        bottomBarController.onPlayStateChange(preState, nowState)
    }

    override fun showBufferingView() {
        coverController.showBufferingView()
    }

    override fun hideBufferingView() {
        coverController.hideBufferingView()
    }

    override fun removeFlag(flagView: FlagView) {
        topBarController.removeFlag(flagView)
    }

    override fun removeRewardsFlag(flagView: FlagView) {
        topBarController.removeRewardsFlag(flagView)
    }

    /**
     * eventCallback is left in place; only the player callback is cleared before each part
     * releases.
     */
    override fun release() {
        playerMaskCallback = null
        topBarController.release()
        bottomBarController.release()
        blockController.release()
        coverController.release()

        binding.containerFlag.release()
    }

    /**
     * Assigning through the property runs its setter, so the top and bottom bars get the new
     * callback.
     */
    override fun setMaskEventCallback(callback: MaskEventCallback?) {
       this.eventCallback = callback
    }
}
