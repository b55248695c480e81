/*
 * Drives the widget detail screen. updateView shows a loader and asks the interactor for the
 * landing page, and the interactor reports back through this presenter's ViewCallback methods,
 * which update the model and the view. The model keeps the widget type in page, along with the
 * next-page cursor and the accumulated item list. A landing result replaces the items, while a
 * next-page result appends them. Unbinding the view cancels the interactor's tracked requests.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class WidgetDetailPresenter constructor(private val interactor: WidgetDetailContract.Interactor) :
    MvpBasePresenterModel<WidgetDetailContract.View, WidgetDetailModel>(),
    WidgetDetailContract.Presenter<WidgetDetailContract.View>,
    WidgetDetailContract.ViewCallback {

    /**
     * This value is sent as widgetType by both landing and paging requests, so it should be set
     * before updateView.
     */
    override fun keepWidgetType(widgetType: Int) {
        model.page = widgetType
    }

    override fun createModel(): WidgetDetailModel {
        return WidgetDetailModel()
    }

    override fun onLandingSuccess(data: StreamListDTO) {
        view.hideLoadingProgress()

        // The saved nextPageKey drives requestNextPage. A null or empty key stops further paging.
        model.cursor = data.nextPageKey
        model.items.clear()

        data.entityList?.run {
            // Product entities are kept out of the list. If several are present, the last one
            // wins.
            var target: LiveProductEntity? = null
            forEach {
                if (it is LiveProductEntity) {
                    // only the cart widget type shows the product
                    if (model.page == 10)
                        target = it
                } else {
                    model.items.add(it)
                }
            }
            target?.run {
                view.loadCartProduct(this)
            }
        }

        data.title?.run {
            view.setTitle(this)
        }

        view.setListData(model.items, true)
    }

    override fun onNextPageSuccess(data: StreamListDTO) {
        view.hideLoadingProgress()
        model.cursor = data.nextPageKey
        // Paging appends every entity as it is, without the product filtering used on landing.
        data.entityList?.let {
            model.items.addAll(it)
        }
        view.setListData(model.items, false)
    }

    override fun onLandingError(o: Any?) {
        view.hideLoadingProgress()
        // Only string messages are shown. A null or any other value just hides the loader.
        if (o is String) {
            o.run {
                view.showToastMessage(this)
            }
        }
    }

    override fun onNextPageError(o: Any?) {
        view.hideLoadingProgress()
        if (o is String) {
            o.run {
                view.showToastMessage(this)
            }
        }
    }

    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, subscribe: Boolean) {
        view.hideLoadingProgress()
        view.showToastMessage(if (subscribe) getLocalizedString(R.string.live_stream_notification_is_set) else getLocalizedString(R.string.live_stream_notification_is_clear))
        view.onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
    }

    override fun onSubscribeLiveStreamFail(o: Any?) {
        view.hideLoadingProgress()
        // A non-empty string is shown as it is. Null, an empty string, or an error object falls
        // back to the localized retry message.
        val failMessage =
            if (o is String && o.isNotEmpty())
                o
            else
                getLocalizedString(R.string.notification_clear_failed_and_try_again)
        view.showToastMessage(failMessage)
    }

    override fun updateView() {
        view.showLoadingProgress()
        interactor.requestLanding(model.page, this)
    }

    override fun requestNextPage() {
        // No request is made when the cursor is null or empty. No loader is shown here, although
        // onNextPageSuccess hides one.
        model.cursor?.run {
            if (this.isNotEmpty()) {
                interactor.requestNextPage(model.page, this, this@WidgetDetailPresenter)
            }
        }
    }

    override fun subscribeLiveStream(liveRoomBatchId: String, subscribe: Boolean) {
        view.showLoadingProgress()
        interactor.subscribeLiveStream(liveRoomBatchId, subscribe, this)
    }


    override fun unbindView() {
        super.unbindView()
        // Pending landing and subscribe requests are cancelled. Next-page requests are not tracked
        // by the interactor, so they are left running.
        interactor.cancelAllRequest()
    }
}
