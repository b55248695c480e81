package com.telvilia.mobile.domain.livestream.player.command

import android.content.Context
import android.app.Dialog
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.livestream.util.findActivity

/**
 * Opens the share dialog for a ShareVO passed as the first argument to execute.
 */
class ShareCommand(
    private val context: Context,
    private val itemClickListener: DetailShareDialog.ItemClickListener? = null,
) : Command<Dialog> {

    private var shareDialog: DetailShareDialog? = null

    private var shareController: ShareController? = null

    /**
     * Returns null, showing nothing, when the context has no activity. params[0] must be a
     * ShareVO: an empty argument list or another type throws at the cast below. The controller and
     * dialog are also stored in this instance's fields, so each call replaces the previous
     * references.
     */
    override fun execute(vararg params: Any?): Dialog? = context.findActivity()?.let { activity ->
        ShareController(activity).also { shareController = it }.apply {
            setShareVO(params[0] as ShareVO)
        }.let { controller ->
            DetailShareDialog(context).apply {
                setShareController(controller)
                setItemClickListener(itemClickListener)
                (params[0] as? ShareVO)?.let {
                    setShareOptions(it.options)
                }
                shareDialog = this
            }.also {
                // The dialog is shown through TouchHookDispatcher rather than by calling show
                // directly.
                TouchHookDispatcher.showDialog(it)
            }
        }
    }
}
