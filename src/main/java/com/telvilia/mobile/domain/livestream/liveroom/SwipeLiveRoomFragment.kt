/*
 * Hosts the swipeable live room. It builds a presenter around a room data provider whose category
 * comes from the arguments or from the stored category, then inflates the layout. It hands the
 * media source and the swipe container to the presenter. Before binding, the container gets the
 * child fragment manager, and afterwards it is published to the activity-wide
 * RoomActivityRepository. newInstance supplies the required media_resource argument; without that
 * argument the view stays unbound.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SimpleSwipeContainer
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeDataProvider
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeLiveData
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeRoomDataProviderImpl
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class SwipeLiveRoomFragment :
    BaseMvpFragment<SwipeRoomContract.View, SwipeRoomContract.Presenter<SwipeRoomContract.View, SwipeDataProvider<SwipeLiveData>>>(),
    SwipeRoomContract.View {

    /**
     * Scoped to the activity, so the controller stored here is visible to the activity and its
     * other fragments.
     */
    private val roomRepository by activityViewModels<RoomActivityRepository>()

    override fun createPresenter(): SwipeRoomContract.Presenter<SwipeRoomContract.View, SwipeDataProvider<SwipeLiveData>> {
        val arguments = arguments
        var categoryId = ""
        var categoryTag = ""
        var applyCategory = false

        arguments?.run {
            // The category id and source are read here but not applied.
            getString("live_category_id", "")
            categoryTag = getString("live_category_tag", "")
            getString("source", "")
            applyCategory = getBoolean("apply_category", false)
        }


        var sourceMode: Int? = null
        // The saved category supplies tag, id and source mode only when apply_category is true and
        // no tag was passed; otherwise sourceMode stays null.
        if (applyCategory && categoryId.isEmpty() && categoryTag.isEmpty()) {
            val category = SpLiveStore.CategoryInfo
            categoryTag = category.getTag()
            categoryId = category.getId()
            sourceMode = category.getSourceMode()
        }

        return SwipeRoomPresenter(SwipeRoomDataProviderImpl(categoryTag, categoryId,  sourceMode))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_swipe_liveroom, container, false)
    }

    override fun onPause() {
        super.onPause()
        if (activity?.isFinishing == true) {
            try {
                // commitAllowingStateLoss is used because this commit may come after the
                // activity's state has been saved.
                activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            } catch (e: Exception) {
                // Failures while the activity is finishing are ignored.
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // If either value is missing, setup ends silently and the presenter never gets a source.
        val mediaResource: MediaSourceContext = arguments?.getParcelable("media_resource") ?: return
        val swipeContainer = view.findViewById<SimpleSwipeContainer>(R.id.container_room) ?: return

        // attach container
        swipeContainer.attachFragmentManager(childFragmentManager)
        // Binding comes after the child fragment manager is attached, so the container already has
        // it when the presenter first uses it.
        presenter.bindSource(mediaResource, swipeContainer)
        roomRepository.swipeController = swipeContainer
    }

    companion object {
        fun newInstance(
            mediaSourceContext: MediaSourceContext,
            block: ((Bundle) -> Unit)?
        ): Fragment {
            val fragment = SwipeLiveRoomFragment()
            val arguments = Bundle().apply {
                putParcelable("media_resource", mediaSourceContext)
                putString("source", SpLiveStore.getSource())
            }
            // Runs after the defaults are put, so the caller can add arguments or overwrite
            // source.
            block?.invoke(arguments)
            fragment.arguments = arguments
            return fragment
        }
    }
}
