/*
 * Shows a room's announcements in a bottom sheet. On show it reveals the header, turns off
 * expanding and sets the title from the repository's room title. It then asks the interactor for
 * announcements, with this dialog as the callback. Success fills the list and hides the loading
 * state, while failure hides the loading state and shows an error toast. Dismissal releases the
 * interactor. roomId is lateinit, so onDialogShow throws if it has not been set first.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogEmptyBinding
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.AnnounceInteractor
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.AnnouncementContract
import com.telvilia.mobile.domain.livestream.player.model.Announce
import com.telvilia.mobile.domain.livestream.player.model.AnnounceInfo
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.ToastUtil

class RoomAnnouncementDialog protected constructor() :
    RoomBottomSheetDialog<Announce>(null, null), AnnouncementContract.Callback {

    private lateinit var roomId: String
    private val announceInteractor by lazy { AnnounceInteractor() }
    override fun onAnnounceLoaded(data: AnnounceInfo) {
        setItems(data.announceList)
        hideLoading()
    }

    override fun createEmptyView(parent: ViewGroup): View? {
        val binding = ViewRoomBottomDialogEmptyBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        binding.emptyImage.setImageResource(R.drawable.icon_bottomsheet_empty)
        // The empty state uses the product-list empty message string.
        binding.emptyText.setText(R.string.player_dialog_product_list_empty)
        return binding.root
    }

    override fun createItemView(parent: ViewGroup): View {
        return AnnouncementItemView(parent.context).apply {
            // Full width and wrapped height, so each announcement spans the list and sizes to its
            // content.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDialogDismiss() {
        super.onDialogDismiss()
        // This releases the same interactor that onDialogShow used for its request.
        announceInteractor.release()
    }

    override fun onDialogShow() {
        super.onDialogShow()
        getDialogBinding().headerLayout.visibility = View.VISIBLE
        setExpandable(false)
        getDialogBinding().titleText.setText(getDataRepository()?.getRoomTitle()?.value)
        // The result arrives through onAnnounceLoaded or onAnnounceFailed.
        announceInteractor.requestAnnounce(roomId, this)
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // Announcements are not clickable
    }

    override fun onAnnounceFailed(error: Any?) {
        hideLoading()
        ToastUtil.showToast(context, context.getString(R.string.toast_error_message))
    }

    /**
     * The safe cast skips binding when the holder's view is not an AnnouncementItemView.
     */
    override fun onBindItem(helper: RecyclerViewHolder, data: Announce) {
        (helper.itemView as? AnnouncementItemView)?.bindAnnounce(data)
    }

    override fun onExposed() {
        // Nothing to do on exposure
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>?, view: View, position: Int) {
        // Child views of an announcement are not clickable
    }
}
