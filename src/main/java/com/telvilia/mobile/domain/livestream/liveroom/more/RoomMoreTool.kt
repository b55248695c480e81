package com.telvilia.mobile.domain.livestream.liveroom.more

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.MusicLicenseBottomSheetDialog
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.domain.livestream.simplevideo.VideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.vod.VodFragment
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.EntryPointAccessors

/**
 * The owner should be a Fragment or an Activity, or getCurrentActivity returns null and nothing is
 * shown. DataRepository lookups also need it to be a ViewModelStoreOwner.
 */
class RoomMoreTool(
    private val lifecycleOwner: LifecycleOwner
) {
    private var menuDialog: RoomMoreMenuDialog? = null
    private var reportDialog: RoomReportDialog? = null
    private var musicLicenseDialog: MusicLicenseBottomSheetDialog? = null
    /**
     * Platform dialogs raise and lower this count through the show and dismiss listeners, and the
     * bottom sheet does so through its lifecycle. It must stay balanced, because
     * updateReportObserver acts only when it reaches exactly 1 or drops to 0 or below.
     */
    private var openDialogCount = 0

    private val showListener = DialogInterface.OnShowListener { dialog ->
        openDialogCount++
        onDialogVisibilityChanged(dialog, true)
    }

    private val dismissListener = DialogInterface.OnDismissListener { dialog ->
        openDialogCount--
        onDialogVisibilityChanged(dialog, false)
    }

    private val reportObserver = Observer<Result<*>> { result ->
        onReportResult(result)
    }

    /**
     * Any other value, including null, counts as leaving the room and closes all open dialogs.
     */
    private val fragmentObserver = Observer<Fragment?> { fragment ->
        if (fragment != lifecycleOwner) {
            dismissDialogs()
        }
    }

    fun showMenu() {
        val activity = getCurrentActivity() ?: return

        // The dialog is built once and reused, so its listeners are attached only once and each
        // show or dismiss changes the count exactly once.
        if (menuDialog == null) {
            menuDialog = RoomMoreMenuDialog(activity).apply {
                setOnShowListener(showListener)
                setOnDismissListener(dismissListener)
            }
        }

        menuDialog?.showChooser { id ->
            onMenuClicked(id)
        }
    }

    // 1: report (after login), 2: video tool copyright, anything else: music license
    private fun onMenuClicked(id: Int) {
        when (id) {
            1 -> showLoginCheckAndRoomReport()
            2 -> showVideoToolDialog()
            else -> showMusicLicenseDialog()
        }
        // Dismissing the chooser runs dismissListener, which lowers openDialogCount.
        menuDialog?.dismiss()
    }

    private fun showLoginCheckAndRoomReport() {
        val activity = getCurrentActivity() ?: return
        // The login callback always leads on to showReportDialog through onLoginResult.
        CrossIntentUtils.performCrossAction(
            activity,
            CrossAction.Login
        ) { result -> onLoginResult(result) }
    }

    private fun onLoginResult(isSuccess: Boolean) {
        showReportDialog()
    }

    private fun showReportDialog() {
        // Once the dialog exists it is reused with null entries rather than a rebuilt list. The
        // elapsed live time is recomputed on every show.
        reportDialog?.let {
            it.showReasons(null, getElapsedLiveSeconds()) { content, category, comment ->
                onReport(content, category, comment)
            }
            return
        }

        val activity = getCurrentActivity() ?: return
        val entries = buildReportEntries()

        // With no report entries the dialog is never created. reportDialog then stays null and the
        // call below does nothing.
        if (!entries.isNullOrEmpty()) {
            reportDialog = RoomReportDialog(activity).apply {
                setOnShowListener(showListener)
                setOnDismissListener(dismissListener)
            }
        }

        reportDialog?.showReasons(
            entries,
            getElapsedLiveSeconds()
        ) { content, category, comment ->
            onReport(content, category, comment)
        }
    }

    /**
     * A Success shows the localized confirmation and a Failure shows its error message;
     * showSnackBar skips null or empty text. Both outcomes remove reportObserver, so each
     * submission is handled once. Any other value leaves the observer attached.
     */
    private fun onReportResult(result: Result<*>?) {
        val isSuccessful = result is Result.Success<*>
        if (result is Result.Success<*>) {
            showSnackBar(getLocalizedString(R.string.msg_live_report))
        }

        val isFailed = result is Result.Failure<*>
        if (result is Result.Failure<*>) {
            showSnackBar(result.error.message)
        }

        if (isSuccessful) {
            val activity = getCurrentActivity() as? ShortVideoActivity
            activity?.let { observeReportLiveData(it, false) }
        }

        if (isFailed) {
            val activity = getCurrentActivity() as? ShortVideoActivity
            activity?.let { observeReportLiveData(it, false) }
        }
    }

    /**
     * Reporting works only inside ShortVideoActivity. The observer is attached before submitReport
     * so that a result posted by the submission reaches onReportResult.
     */
    private fun onReport(content: String, category: Long, comment: String) {
        val activity = getCurrentActivity() as? ShortVideoActivity ?: return
        val viewModel = activity.shortVideoViewModel
        val commonModule = EntryPointAccessors.b(
            activity,
            CommonModuleEntryPoint::class.java
        ) as CommonModuleEntryPoint
        val network = commonModule.network
        val source = viewModel.videoSource
        val reportData = viewModel.reportData

        reportData.reset()

        observeReportLiveData(activity, true)
        reportData.submitReport(network, source, content, comment, category)
    }

    /**
     * The observer is bound to the activity's lifecycle. The same observer instance is always
     * used, so removal is exact.
     */
    private fun observeReportLiveData(activity: ShortVideoActivity, isObserve: Boolean) {
        val label = activity.shortVideoViewModel.reportData

        if (isObserve) {
            label.observe(activity, reportObserver)
        } else {
            label.removeObserver(reportObserver)
        }
    }

    private fun showSnackBar(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        val activity = getCurrentActivity() ?: return
        // Without the live room container in the layout, no snack bar appears.
        val container = activity.findViewById<ViewGroup?>(R.id.live_room_container) ?: return
        SnackBar.obtain(container)
            .withText(message)
            .show()
    }

    private fun showMusicLicenseDialog() {
        val activity = getCurrentActivity() as? FragmentActivity
        val store = lifecycleOwner as? ViewModelStoreOwner
        val viewModel = store?.let {
            ViewModelProvider(it).get(DataRepository::class.java)
        }

        if (viewModel != null && activity != null && !activity.isFinishing) {
            val detail = viewModel.stateLoader.data.value
            val content =
                detail?.liveMusicCopyright?.content
                    ?: activity.getString(R.string.music_license_default_content)
            val dialog = MusicLicenseBottomSheetDialog.showDialog(
                activity.supportFragmentManager, content,
                activity.getString(R.string.music_license_title)
            )
            // The music and video tool sheets share this field, so dismissDialogs can close only
            // the most recent one.
            musicLicenseDialog = dialog
            dialog?.apply { observeDialogLifecycle(this) }
        }
    }

    private fun showVideoToolDialog() {
        val activity = getCurrentActivity() as? FragmentActivity
        val store = lifecycleOwner as? ViewModelStoreOwner
        val viewModel = store?.let {
            ViewModelProvider(it).get(DataRepository::class.java)
        }

        if (viewModel != null && activity != null && !activity.isFinishing) {
            val detail = viewModel.stateLoader.data.value
            val content =
                detail?.liveVideoToolCopyright?.content
                    ?: activity.getString(R.string.video_tool_dialog_default_content)
            val dialog = MusicLicenseBottomSheetDialog.showDialog(
                activity.supportFragmentManager, content,
                activity.getString(R.string.video_tool_dialog_title)
            )
            musicLicenseDialog = dialog
            dialog?.apply { observeDialogLifecycle(this) }
        }
    }

    private fun observeDialogLifecycle(dialog: MusicLicenseBottomSheetDialog) {
        // The sheet is a fragment rather than a platform dialog, so ON_CREATE and ON_DESTROY take
        // the place of the show and dismiss listeners in keeping openDialogCount balanced.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                openDialogCount++
                updateReportObserver(true)
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                openDialogCount--
                updateReportObserver(false)
            }
        })
    }

    private fun onDialogVisibilityChanged(dialog: DialogInterface?, isShowing: Boolean) {
        updateReportObserver(isShowing)
    }

    /**
     * observeForever is not lifecycle-bound, so the removal here is its only cleanup. Example: the
     * menu shows (count 1, observer added), the report shows (2, nothing), the menu dismisses (1,
     * nothing), the report dismisses (0, removed).
     */
    private fun updateReportObserver(isShowing: Boolean) {
        val activity = getCurrentActivity() as? ShortVideoActivity
        val viewModel: VideoActivityViewModel? = activity?.getViewModel()

        if (viewModel != null) {
            if (isShowing && openDialogCount == 1) {
                viewModel.fragmentArgs.observeForever(fragmentObserver)
            }
            if (!isShowing && openDialogCount <= 0) {
                viewModel.fragmentArgs.removeObserver(fragmentObserver)
            }
        }
    }

    private fun dismissDialogs() {
        // cancel on a showing dialog also fires dismissListener, which lowers the count. The sheet
        // is checked with isAdded because it is a fragment.
        if (openDialogCount > 0) {
            if (menuDialog?.isShowing == true) {
                menuDialog?.cancel()
            }
            if (reportDialog?.isShowing == true) {
                reportDialog?.cancel()
            }
            if (musicLicenseDialog?.isAdded == true) {
                musicLicenseDialog?.dismiss()
            }
        }
    }

    /**
     * Every key except "title" is kept, in the map's iteration order, and a null map gives an
     * empty list. Example: {"title":"Report","1":"Spam"} becomes [("1","Spam")].
     */
    private fun toReportList(entityMap: Map<String, String>?): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> = ArrayList()

        if (entityMap != null) {
            for (entry in entityMap.entries) {
                if (!TextUtils.equals("title", entry.key as CharSequence)) {
                    list.add(Pair<String, String>(entry.key, entry.value))
                }
            }
        }
        return list
    }

    private fun buildReportEntries(): List<Pair<String, String>>? {
        val store = lifecycleOwner as? ViewModelStoreOwner ?: return null
        val viewModel = ViewModelProvider(store).get(DataRepository::class.java)
        return toReportList(viewModel.stateLoader.data.value?.reportEntity)
    }

    /**
     * A VodFragment owner uses the stream duration. Other owners use the current time minus the
     * live start time, or 0 when no detail is loaded.
     */
    private fun getElapsedLiveSeconds(): Long {
        val store = lifecycleOwner as? ViewModelStoreOwner ?: return 0
        val viewModel = ViewModelProvider(store).get(DataRepository::class.java)
        val elapsed = if (lifecycleOwner is VodFragment) {
            viewModel.streamDurationMillis
        } else {
            val detail = viewModel.stateLoader?.data?.value
            if (detail == null) null else System.currentTimeMillis() - detail.liveRealStartTime
        }
        // Adding 500 before dividing rounds to the nearest second: 1499 ms gives 1 and 1500 ms
        // gives 2.
        return elapsed?.let { (it + 500) / 1000 } ?: 0
    }

    /**
     * The fragment's activity is preferred, then the owner itself if it is an Activity. A
     * finishing or destroyed activity returns null so callers stop early.
     */
    private fun getCurrentActivity(): Activity? {
        val fragment = lifecycleOwner as? Fragment
        val activity = fragment?.activity
            ?: lifecycleOwner as? Activity ?: return null

        return if (activity.isFinishing || activity.isDestroyed) {
            null
        } else {
            activity
        }
    }
}
