/*
 * Hosts the live home screen and keeps the signed-in user's live nickname checked. onCreate
 * applies an enter transition, starts a free-space save, creates the log fetch resolver and checks
 * its task, hands the cart count observer this view and adds it to the lifecycle, then observes
 * the view model's nickname LiveData. onResume starts a nickname refresh when the member serial
 * has changed since the last check or the last result was a failure. A successful result may then
 * open the nickname chooser dialog. onDestroy stops the resolver that onCreate created, so it
 * depends on onCreate having run first.
 */
package com.telvilia.mobile.domain.livestream.livehome

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.livehome.model.LiveHomeActivityViewModel
import com.telvilia.mobile.domain.livestream.nickname.NicknameChooserDialog
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.player.processor.LogFetchResolver
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveHomeActivity : Hilt_LiveHomeActivity(), CartCountMvpView {

    @Inject
    lateinit var cartCountObserver: CartCountObserver
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider
    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    private lateinit var logFetchResolver: LogFetchResolver
    private val viewModel: LiveHomeActivityViewModel by viewModels()
    /**
     * Starts empty, so the first onResume with a non-empty member serial counts as a change and
     * fetches the nickname.
     */
    private var lastMemberSrl = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_live_home
    }

    override fun preInit() {

    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit swipe is the transition used when the screen
        // closes.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        PlayerFramework.saveFreeSpaceAsync(this)
        // 로그 전송 작업 체크
        logFetchResolver = LogFetchResolver(networkUtilProvider)
        // The resolver must be assigned here because onDestroy calls stop() on it, and reading an
        // unassigned lateinit throws.
        logFetchResolver.checkLogFetchTask()

        cartCountObserver.setCartCountMvpView(this)
        // The view is set before the observer joins the lifecycle, because adding an observer
        // delivers the current lifecycle events to it right away.
        lifecycle.addObserver(cartCountObserver)
        // 닉네임 체크를 해야함
        viewModel.getNicknameLiveData().observe(this, Observer {
            onNicknameResult(this, it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        logFetchResolver.stop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.live_home_fragment) as? LiveHomePagerFragment)?.run {
            intent?.getStringExtra("EXTRA_PAGE_TYPE")?.let {
                selectPageType(it)
            }
        }
    }

    override fun updateCartCount(cartCount: Long) {
        cartCountObserver.updateCartCount(this, cartCount)
    }

    override fun onResume() {
        super.onResume()
        val memberSrl = deviceUser.memberSrl

        // Example: a user logs out and another logs in, so the serial goes from "A" to "B" and the
        // nickname is fetched again; a stored Failure also retries for the same serial.
        if (memberSrl != lastMemberSrl || viewModel.getNicknameLiveData().value is Result.Failure<*>) {
            lastMemberSrl = memberSrl
            // An empty serial is still recorded, but no request is made. A later login with a real
            // serial therefore counts as a change.
            if (memberSrl.isNotEmpty()) {
                viewModel.getNicknameLiveData().refreshNickname(coupangNetwork)
            }
        }
    }

    private fun onNicknameResult(activity: LiveHomeActivity, result: Result<*>?) {
        if (result is Result.Success<*>) {
            val nickNameDto = result.data as NickNameDto
            // Opens the chooser only when needToChoose is 1 and the two names differ. With
            // needToChoose 1 and equal names, nothing is shown.
            if (nickNameDto.needToChoose == 1 && nickNameDto.coupangUserName != nickNameDto.username) {
                activity.showNicknameChooser(nickNameDto)
            }
        }
    }

    private fun showNicknameChooser(nickNameDto: NickNameDto) {
        // orEmpty turns null names into empty strings before they reach the dialog.
        val liveNickname = nickNameDto.username.orEmpty()
        val profile = nickNameDto.coupangUserName.orEmpty()
        NicknameChooserDialog.show(supportFragmentManager, liveNickname, profile)
    }
}
