/*
 * Drives a category/tag live-stream list screen: it turns view actions into calls on
 * HomeCategoryInteractor or the tag-subscribe interactor, and applies their callbacks to
 * HomeCategoryModel and the view. holdCategoryAndTag and holdPageName are expected to run before
 * updateView or updateSortOption, because each landing request reads category, tag and sort from
 * the model; otherwise the model's empty defaults are sent. A landing result replaces the model's
 * entities, stamps them with page and source values and may put a divider first. Next-page results
 * are stamped and appended, and the stored nextPageKey decides whether paging continues.
 * Subscription results are passed straight to the view.
 */
package com.telvilia.mobile.domain.livestream.livehome.category

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.livestream.dto.DividerEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.livehome.follow.TagSubscribeContract
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

/**
 * 카테고리 프레젠터
 */

class HomeCategoryPresenter(
    private val interactor: HomeCategoryInteractor,
    private val tagSubscribeInteractor: TagSubscribeContract.Interactor
) : MvpBasePresenterModel<HomeCategoryContract.View, HomeCategoryModel>(),
    HomeCategoryContract.Callback, HomeCategoryContract.Presenter<HomeCategoryContract.View>,
    TagSubscribeContract.Callback {

    override fun createModel(): HomeCategoryModel {
        return HomeCategoryModel()
    }

    /**
     * Writes the model's pageName and SpLiveStore's source2 and sourceType2 into the mandatory map
     * of every exposure and click schema of a LiveWidgetEntity. Notice widgets only have their
     * page name rewritten, and other entity types are left untouched.
     */
    private fun decorateEntity(entity: CommonListEntity) {
        if (entity is LiveWidgetEntity) {
            entity.pageName = model().pageName
            entity.bypass?.exposureSchemas?.forEach {
                it.mandatory["pageName"] = entity.pageName
                it.mandatory["source"] = SpLiveStore.source2
                it.mandatory["sourceType"] = SpLiveStore.sourceType2
            }
            entity.bypass?.clickSchemas?.forEach {
                it.mandatory["pageName"] = entity.pageName
                it.mandatory["source"] = SpLiveStore.source2
                it.mandatory["sourceType"] = SpLiveStore.sourceType2
            }
        }
        (entity as? NoticeWidgetEntity)?.rewritePageName(model().pageName)
    }

    /**
     * Inserts a white LIVE_DIVIDER with a bottom space of 10 at index 0, but only for the
     * CATEGORY_ID_ALL list when that list starts with a short-form video card. Other categories,
     * empty lists and lists with a different first item are left as they are.
     */
    private fun addDividerIfNeeded(model: HomeCategoryModel) {
        val entities = model.entities
        val firstType = entities.firstOrNull()?.commonViewType
        if (model.categoryId == CATEGORY_ID_ALL && entities.isNotEmpty() && firstType == CommonViewType.SHORT_FORM_VIDEO_WIDGET_CARD) {
            val dividerStyle = StyleVO().apply {
                bottomSpace = 10
            }
            val divider = DividerEntity(
                "LIVE_DIVIDER",
                dividerStyle,
                "#FFFFFF"
            )
            entities.add(0, divider)
        }
    }

    override fun holdCategoryAndTag(categoryId: String, tagId: String) {
        model().let {
            it.categoryId = categoryId
            it.tagId = tagId
        }
    }

    override fun holdPageName(pageName: String) {
        model().pageName = pageName
    }

    override fun onLandingError(e: Throwable?) {
        view().run {
            landingErrorTip(e)
            setRefreshEnd()
            hideLoadingProgress()
        }
    }

    override fun onLandingSuccess(listResponse: StreamListDTO) {
        view().run {
            // When entityList is null, the previous entities stay in place and are shown again
            // after being stamped once more.
            model().nextPageKey = listResponse.nextPageKey
            // Stores the current sort option in the shared SpLiveStore field named categoryCount.
            SpLiveStore.CategoryInfo.categoryCount = model().sortOption
            listResponse.entityList?.let {
                model().entities = it.toMutableList()
            }
            model().entities.forEach {
                decorateEntity(it)
            }
            // Runs after stamping and on the replaced list, so each landing adds at most one
            // divider, and next pages never add one.
            addDividerIfNeeded(model())
            setListData(model().entities, true)
            setRefreshEnd()
            hideLoadingProgress()
            StreamTracker.sendEventListById(listResponse.bypass?.clickSchemas, "7206")
        }
    }


    /**
     * Appends the items in response order with no duplicate check. A null or empty new nextPageKey
     * makes later requestNextPage calls do nothing.
     */
    override fun onNextPageSuccess(nextPageDTO: StreamListDTO) {
        model().run {
            nextPageKey = nextPageDTO.nextPageKey
            nextPageDTO.entityList?.forEach {
                decorateEntity(it)
                entities.add(it)
            }
            view().setListData(entities)
        }
    }

    override fun onSubscribeLiveStreamFail(item: Any?, error: Any?) {
        view().onSubscribeLiveStreamFail(error)
    }

    override fun onSubscribeLiveStreamSuccess(
        item: Any?,
        liveRoomBatchId: String,
        subscribe: Boolean
    ) {
        view().onSubscribeLiveStreamSuccess(item, liveRoomBatchId, subscribe)
    }

    /**
     * A null status is dropped, so the view only hears about a definite subscribed or unsubscribed
     * state.
     */
    override fun onCheckTagSubscribeStatus(isSubscribed: Boolean?) {
        isSubscribed?.let {
            view().onCheckTagSubscribeStatus(it)
        }
    }

    override fun checkTagSubscribeStatus(tagId: String) {
        tagSubscribeInteractor.checkSubscribeStatus(tagId, this)
    }

    /**
     * Pairs the result with the tag held in the model by holdCategoryAndTag.
     */
    override fun onSubscribeSuccess(isSubscribed: Boolean) {
        view().onTagSubscribeSuccess(isSubscribed, model().tagId)
    }

    override fun onSubscribeFailed(message: String) {
        view().run {
            showToastMessage(message)
            onTagSubscribeFailed()
        }
    }

    override fun requestNextPage() {
        val catId = model().categoryId
        val tgId = model().tagId
        val key = model().nextPageKey
        // Without a key no request is made. When a key is present, the interactor can still drop
        // it if its validator flags the key as a repeat.
        if (!key.isNullOrEmpty()) {
            interactor.requestNextPage(catId, tgId, key, model().sortOption, this)
        }
    }

    override fun subscribeLiveStream(
        item: Any?,
        liveRoomBatchId: String,
        subscribe: Boolean
    ) {
        interactor.subscribeLiveStream(item, liveRoomBatchId, subscribe, this)
    }

    override fun subscribeTag(tagId: String, subscribe: Boolean) {
        tagSubscribeInteractor.subscribeTag(tagId, subscribe, this)
    }

    /**
     * Cancels the interactor's list and subscribe requests once the view is detached, after the
     * base class unbinds.
     */
    override fun unbindView() {
        super.unbindView()
        interactor.cancel()
    }

    /**
     * A null sortOption keeps the current one. For example, (null, true) reloads with the stored
     * option, while (2, false) only stores 2 for the next load.
     */
    override fun updateSortOption(sortOption: Int?, isNeedUpdateView: Boolean) {
        model().let {
            if (sortOption != null) {
                it.sortOption = sortOption
            }
            if (isNeedUpdateView) {
                interactor.requestLanding(it.categoryId, it.tagId, it.sortOption, this)
            }
        }
    }

    override fun updateView() {
        with(model()) {
            interactor.requestLanding(categoryId, tagId, sortOption, this@HomeCategoryPresenter)
        }
    }

    companion object {
        private const val CATEGORY_ID_ALL = "10012"
    }
}
