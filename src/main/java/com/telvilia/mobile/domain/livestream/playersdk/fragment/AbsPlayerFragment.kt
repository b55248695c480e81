package com.telvilia.mobile.domain.livestream.playersdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

abstract class AbsPlayerFragment : Fragment() {

    /**
     * Fragment-scoped ViewModel, created lazily on first access in onCreate.
     */
    val repository: DataRepository by viewModels { defaultViewModelProviderFactory }
    private var player: AbsPlayer? = null

    val mediaSourceContext: MediaSourceContext?
        get() = mediaSourceContextParcel

    /**
     * 解析更新 [DataRepository] 的结构消息
     */
    abstract fun bindRepository(repository: DataRepository)

    /**
     * 创建播放器实例
     */
    abstract fun createPlayer(): AbsPlayer?

    /**
     * 布局总入口.
     */
    @LayoutRes
    protected fun getLayoutResId(): Int {
        return R.layout.fragment_live_player
    }

    /**
     * 播放器容器.
     *
     * @return [ViewGroup]
     */
    protected val playerContainer: ViewGroup?
        get() = view?.findViewById(R.id.player_container)

    /**
     * 播放动画容器，默认绘制在播放器上面.
     *
     * @return [ViewGroup]
     */
    private val animationContainer: ViewGroup?
        get() = view?.findViewById(R.id.animation_container)


    // 用 MediaSourceContext 填充 Repository.
    // region
    private var mediaSourceContextParcel: MediaSourceContext? = null

    /**
     * With a null context, no fields are copied, but the entry time, binding and registration
     * still happen.
     */
    private fun populateRepository(repository: DataRepository, mediaSourceContext: MediaSourceContext?) {
        if (mediaSourceContext != null) {
            repository.sessionId = mediaSourceContext.sessionId ?: ""
            repository.batchId = mediaSourceContext.batchId ?: ""
            repository.playerState.update(mediaSourceContext.playState)
            repository.currentObjectId = mediaSourceContext.startPosition.toString()
            repository.streamerName = mediaSourceContext.feedsId ?: ""
            repository.sourceUrl = SpLiveStore.getSource2()
            repository.liveStatusText = mediaSourceContext.streamerId ?: ""
            repository.sourceUrl = SpLiveStore.getSource2() ?: ""
            repository.streamerName = mediaSourceContext.feedsId ?: ""

            // pageIndex is set to 1 only when sessionId is non-blank; otherwise it keeps its prior
            // value.
            if (!mediaSourceContext.sessionId.isNullOrBlank()) {
                repository.pageIndex = 1
            }
        }

        // 记录进入直播间的时间
        (repository.lifeCycleLiveData.value)?.let {
            // Runs only when lifeCycleLiveData already holds a value; otherwise no entry time is
            // recorded.
            it.enterRoomTime = System.currentTimeMillis()
        }
        // bindRepository sees the fields filled above, and runs before the repository is
        // registered.
        bindRepository(repository)
        DataRepository.register(repository)
    }
    // endregion


    // region Fragment Lifecycle.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaSourceContextParcel = arguments?.getParcelable("media_resource")
        populateRepository(repository, mediaSourceContextParcel)

        // Created after the repository is populated, so createPlayer can read it; it may return
        // null, so every callback below is null-safe.
        player = createPlayer()
        player?.init()
        player?.onActivityCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The player's result is ignored; attachToRoot is false because the fragment manager
        // attaches the view.
        player?.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Containers are looked up here because view is null until onCreateView returns.
        player?.setPlayerContainer(this.playerContainer)
        player?.setAnimationContainer(this.animationContainer)
        player?.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        player?.onActivityResume()
    }

    override fun onStart() {
        super.onStart()
        player?.onActivityStart()
    }

    override fun onPause() {
        player?.onActivityPause()
        super.onPause()
    }

    override fun onStop() {
        player?.onActivityStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Player teardown precedes unregister, matching the register call in onCreate.
        player?.onFragmentDestroy()
        player?.release()
        DataRepository.unregister(repository)
        super.onDestroy()
    }
    // end region
}
