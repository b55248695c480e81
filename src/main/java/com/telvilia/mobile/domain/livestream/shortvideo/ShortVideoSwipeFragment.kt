/*
 * Sets up a swipeable pager of short videos from the VideoSource passed in the "media_resource"
 * argument. onViewCreated builds a data provider, an adapter binding and an adapter controller
 * around the pager. It also publishes the controller and PiP flag to shared state. It then
 * observes the view model's action processor to lock or unlock swiping, and observes recommended
 * sources to insert them through showSource, which resumes the processor once the item is ready.
 * Back presses go to whichever child fragment last resumed, and the adapter binding is released
 * with the view.
 */
package com.telvilia.mobile.domain.livestream.shortvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentViewpagerVideoBinding
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.SwitchAction
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomAdapterListenerImpl
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe.SwipeVideoAdapterDataBinding
import com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe.SwipeVideoFragmentAdapterController
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShortVideoSwipeFragment : Hilt_ShortVideoSwipeFragment(), BackPressable {
    /**
     * The binding is created from the fragment's root view on first access through the delegate
     * below, not in onCreateView.
     */
    private val bindingProperty = FragmentViewBindingProperty {
        FragmentViewpagerVideoBinding.bind(findRootView(it))
    }
    private val binding: FragmentViewpagerVideoBinding by bindingProperty

    /**
     * Injected by Hilt before onViewCreated runs; used only to build the swipe data provider.
     */
    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Null until onViewCreated finds an initial source; showSource and onDestroyView do nothing
     * while it is null.
     */
    private var adapterBinding: SwipeVideoAdapterDataBinding<VideoSource>? = null

    /**
     * Reuses the host ShortVideoActivity's view model when there is one, otherwise falls back to
     * the activity-scoped instance from ViewModelProvider; being lazy, requireActivity only runs
     * on first access and fails if the fragment is detached then.
     */
    private val viewModelLazy: ShortVideoActivityViewModel by lazy {
        (activity as? ShortVideoActivity)?.shortVideoViewModel ?: ViewModelProvider(requireActivity())[
            ShortVideoActivityViewModel::class.java]
    }
    private val viewModel: ShortVideoActivityViewModel get() = viewModelLazy

    // 이미 해당 mediaPayload로 로드된 sourceId는 다시 모델 로딩 요청으로 인한 깜빡임 방지를 예방
    private fun hasLoadedSource(mediaPayload: VideoSource) = childFragmentManager.fragments.any() {
        // True only if some child fragment's argument source has the same resolvedId; with no
        // child fragments it is false.
        it.arguments?.getParcelable<VideoSource>("media_resource")?.resolvedId == mediaPayload.resolvedId
    }

    private fun showSource(mediaPayload: VideoSource) {
        val binding = adapterBinding ?: return
        // Checked before upsertData so it reflects the children that existed before this source
        // was inserted.
        val isAlreadyLoaded = hasLoadedSource(mediaPayload)
        binding.upsertData(mediaPayload, true)
        if (isAlreadyLoaded) {
            viewModel.actionProcessor.resume()
        } else {
            // A newly inserted source gets 300 ms before the processor resumes; if the view is
            // already gone, the resume is never posted.
            view?.postDelayed({ viewModel.actionProcessor.resume() }, 300L)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the pager adapter is set up later in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_viewpager_video, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: Bundle.EMPTY
        // Without a "media_resource" source nothing is set up: no adapter, no observers, and
        // adapterBinding stays null.
        val initSource = arguments.getParcelable<VideoSource>("media_resource")
            ?: return
        // Inside this block, this is the listener implementation, which is also handed to the
        // adapter controller.
        with(LiveRoomAdapterListenerImpl(viewModel)) {
            val dataProvider = createSwipeDataProvider(initSource, arguments, coupangNetwork)
            val applicationContext = requireContext().applicationContext
            val adapterBinding = SwipeVideoAdapterDataBinding(viewModel, dataProvider, applicationContext)
            val adapterController = SwipeVideoFragmentAdapterController(childFragmentManager, lifecycle, this)
            val pipEnabled = viewModel.isPipEnabled
            // The controller and PiP flag are published to shared state before the pager is
            // attached, so both are in place when attachWidget runs.
            viewModel.swipeController = adapterController
            MemLiveStore.pipEnabled = pipEnabled
            binding.viewPager.let {
                adapterController.attachWidget(it, pipEnabled)
            }
            // Binding comes after attachWidget, so the initial source is bound to a controller
            // already attached to the pager.
            adapterBinding.bind(initSource, adapterController)
            this@ShortVideoSwipeFragment.adapterBinding = adapterBinding


            // 재개된 자식 프래그먼트를 현재 프래그먼트로 기록
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    // Registered with false, so only direct children of childFragmentManager are
                    // tracked; onBackPressed relies on this value.
                    viewModel.currentFragment.postOrSetValue(f)
                }
            }, false)
        }


        with(viewModel.actionProcessor) {
            this.observe(viewLifecycleOwner) { ret ->
                // View 열고 닫을때만 swipe 튕김 처리 제거 또는 복귀
                if (ret is SwitchAction.Opened<*>) {
                    // The data must be a Boolean or the cast throws; only the action type decides
                    // whether swiping is enabled.
                    ret.data as Boolean
                    binding.viewPager.isUserInputEnabled = false
                }
                if (ret is SwitchAction.Closed<*>) {
                    ret.data as Boolean
                    binding.viewPager.isUserInputEnabled = true
                }
            }
        }


        // Only Success results are handled and their data must be a VideoSource; other results are
        // ignored.
        viewModel.recommendSourceData.observe(viewLifecycleOwner) { ret ->
            if (ret is Result.Success<*>) {
                (ret.data as VideoSource).let(::showSource)
            }
        }
    }


    override fun onBackPressed(): Boolean {
        // Returns false, meaning not handled, when no child has resumed yet or the current one is
        // not BackPressable.
        return (viewModel.currentFragment.value as? BackPressable)?.onBackPressed() ?: false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The null check skips release when onViewCreated returned early without a source.
        adapterBinding?.release()
    }


}
