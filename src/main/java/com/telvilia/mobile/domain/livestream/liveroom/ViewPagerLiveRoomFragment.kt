/*
 * Hosts a vertically swiped live room on a ViewPager2 and hands paging to a
 * ViewPagerRoomPresenter. createPresenter builds the data provider from the fragment arguments,
 * falling back to SpLiveStore.CategoryInfo when asked to. onViewCreated then wires a
 * ViewPagerSwipeController to the pager and gives it, with the parcelled MediaSourceContext, to
 * the presenter. newInstance is the expected way to create the fragment, since both argument reads
 * rely on the keys it writes.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeLiveData
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeRoomDataProviderImpl
import com.telvilia.mobile.domain.livestream.liveroom.swipe.ViewPagerSwipeController
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class ViewPagerLiveRoomFragment :
    BaseMvpFragment<
        SwipeRoomContract.View,
        SwipeRoomContract.Presenter<SwipeRoomContract.View, List<SwipeLiveData>>>(),
    SwipeRoomContract.View {

    override fun createPresenter(): SwipeRoomContract.Presenter<SwipeRoomContract.View, List<SwipeLiveData>> {
        var sourceId = ""
        var sortOption: Int? = null
        var categoryTag = ""
        var applyCategory = false
        arguments?.run {
            getString("live_category_id", "")
            sourceId = getString("live_category_tag", "")
            getString("source", "")
            applyCategory = getBoolean("apply_category", false)
        }
        // Stored category values are used only when apply_category is set and the arguments
        // supplied neither a source id nor a tag; otherwise the stored sort option stays null.
        if (applyCategory && categoryTag.isEmpty() && sourceId.isEmpty()) {
            SpLiveStore.CategoryInfo.run {
                sourceId = categoryId
                categoryTag = this.categoryTag
                sortOption = this.sortOption
            }
        }
        return ViewPagerRoomPresenter(SwipeRoomDataProviderImpl(sourceId, categoryTag, sortOption, false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_viewpager_liveroom, container, false)
    }

    /**
     * When the host activity is finishing, this fragment removes itself. commitAllowingStateLoss
     * is used because the activity's state may already be saved by this point, and any exception
     * from the removal is ignored.
     */
    override fun onPause() {
        super.onPause()
        this.activity?.apply {
            if (isFinishing) {
                try {
                    activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.remove(this@ViewPagerLiveRoomFragment as Fragment)
                        ?.commitAllowingStateLoss()
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a media source or the pager view, nothing is bound and the presenter never
        // starts loading.
        val source =
            arguments?.getParcelable<MediaSourceContext>("media_resource") ?: return
        val pager = view.findViewById<ViewPager2>(R.id.view_pager) ?: return

        // The controller is attached to the pager before bindSource, so data pushed back by the
        // presenter already has a pager to drive.
        val swipeController = ViewPagerSwipeController(childFragmentManager, lifecycle)
        swipeController.attachViewPager(pager)
        presenter.bindSource(source, swipeController)
    }

    companion object {
        fun newInstance(
            mediaSourceContext: MediaSourceContext,
            block: ((Bundle) -> Unit)?
        ): Fragment {
            val fragment = ViewPagerLiveRoomFragment()
            val bundle = Bundle()
            bundle.putParcelable("media_resource", mediaSourceContext)
            bundle.putString("source", SpLiveStore.getSource())
            // The caller's block runs after the defaults are written, so it can add keys such as
            // apply_category or overwrite source.
            block?.invoke(bundle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
