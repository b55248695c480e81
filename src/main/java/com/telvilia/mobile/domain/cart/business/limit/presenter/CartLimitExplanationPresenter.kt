/*
 * Fetches the cart limit explanation for selected cart items and turns it into a flat list of rows
 * for the view. requestLimitExplanation sends the request with this presenter as callback, and
 * onSuccess posts the result into the model's limitLiveData. The observer registered in
 * createModel then hides loading, shows the title and confirm message, logs, and posts the rows
 * from buildList into entriesLiveData, whose own observer hands them to the view. createModel must
 * run before a result arrives, because onSuccess reaches the model through getModel.
 */
package com.telvilia.mobile.domain.cart.business.limit.presenter

import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.business.limit.CartLimitExplanationValue
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitExplanationModel
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitExplanationRequester
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitVO
import com.telvilia.mobile.domain.cart.business.limit.model.DividerItem
import com.telvilia.mobile.domain.cart.business.limit.model.GroupDetailItem
import com.telvilia.mobile.domain.cart.business.limit.model.GroupFooterItem
import com.telvilia.mobile.domain.cart.business.limit.model.GroupHeaderItem
import com.telvilia.mobile.domain.cart.business.limit.model.TextItem
import com.telvilia.mobile.domain.cart.business.limit.view.CartLimitExplanationContract
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import kotlinx.coroutines.launch

class CartLimitExplanationPresenter(private var provider: CartLimitExplanationContract.Provider,
                                    private var requester: CartLimitExplanationRequester
) : MvpBasePresenterModel<CartLimitExplanationContract.View, CartLimitExplanationModel>(),
        CartLimitExplanationContract.Presenter<CartLimitExplanationContract.View>,
        CartLimitExplanationContract.Callback {

    override fun createModel(): CartLimitExplanationModel {
        val model = provider.provideModel()
        // Both observers are bound to the provider's lifecycle owner, so updates reach the view
        // only while that owner is active and stop once it is destroyed.
        model.limitLiveData.observe(provider.provideLifecycleOwner(), Observer { limitVO ->
            model.viewModelScope.launch {
                getView().hideLoading()

                // The title is rendered only when the built text is non-empty, so an absent title
                // leaves whatever the view already shows.
                val title: SpannableString = CartUtil.getSpannableString(listOf(limitVO.title))
                if (!TextUtils.isEmpty(title)) {
                    getView().renderTitle(title)
                }
                // postValue hands the rows to the entries observer on the main thread in a later
                // pass, not inside this block.
                model.entriesLiveData.postValue(buildList(limitVO))
                val confirmMessage = limitVO.confirmMessage
                if (confirmMessage != null) {
                    getView().setConfirmMessage(confirmMessage)
                }
                ComponentLogFacade.log(limitVO.logging)
            }
        })
        model.entriesLiveData.observe(provider.provideLifecycleOwner(), Observer { entries ->
            getView().renderList(entries)
        })
        return model
    }

    override fun onFailure(error: Throwable?) {
        getView().showLoadFailure()
    }

    override fun onSuccess(limitVO: CartLimitVO?) {
        // A null result is dropped and nothing is posted to the model.
        if (limitVO == null) return
        getModel().limitLiveData.postValue(limitVO)
    }

    override fun requestLimitExplanation(selectedCartItemIds: List<String>?, sourceType: String?) {
        // With no selected ids there is nothing to ask for, so the failure state is shown at once
        // and no request is sent.
        if (CollectionUtil.isEmpty(selectedCartItemIds)) {
            getView().showLoadFailure()
            return
        }

        getView().showLoading()
        requester.requestLanding(selectedCartItemIds, sourceType, this)
    }

    /**
     * Rows come in a fixed order: each description as a text row plus a description-spacing
     * divider, with only rows after the first marked as bullets; then one section-spacing divider;
     * then, per section, a header, one detail row per item and a footer, with a bottom-spacing
     * divider before every section but the first. Two descriptions and sections holding one and
     * zero items give text, divider, bullet, divider, divider, header, detail, footer, divider,
     * header, footer: eleven rows.
     */
    private fun buildList(limitVO: CartLimitVO): List<CommonListEntity> {
        val entries: MutableList<CommonListEntity> = mutableListOf()

        // header
        limitVO.descriptions?.forEachIndexed { index, description ->
            entries.add(createTextItem(index != 0, description))
            entries.add(DividerItem(CartLimitExplanationValue.descriptionSpacing))
        }

        // Added even when descriptions is null or empty, so the list then starts with this
        // divider.
        entries.add(DividerItem(CartLimitExplanationValue.sectionSpacing))

        // content
        limitVO.limitCategorySections?.forEachIndexed { index, section ->
            if (index != 0) {
                entries.add(DividerItem(CartLimitExplanationValue.bottomSpacing))
            }
            // Parsed once per section and passed to its header, detail and footer rows, so all of
            // them share one border colour.
            val borderColor = WidgetUtil.parseColor(section.borderColor, 0)

            // title
            entries.add(createHeaderItem(borderColor, section.title, section.description))

            // A section with a null item list still gets its header and footer.
            section.itemList?.forEach { item ->
                entries.add(createDetailItem(borderColor, item.thumbnail, item.itemTitle, item.property, item.totalCount))
            }

            // message
            entries.add(createFooterItem(borderColor, section.itemLimitExceedMessage?.icon, section.itemLimitExceedMessage?.message, section.totalCount))
        }

        return entries
    }

    private fun createTextItem(isBullet: Boolean, vararg textAttributeVO: TextAttributeVO): TextItem {
        val item = TextItem()
        item.isBulletText = isBullet
        item.content = listOf(*textAttributeVO)
        return item
    }

    private fun createHeaderItem(borderColor: Int, titleTextAttr: TextAttributeVO?, subtitleTextAttr: TextAttributeVO?): GroupHeaderItem {
        val item = GroupHeaderItem()
        item.borderColor = borderColor
        // A null attribute leaves the field at its initial value instead of setting a list that
        // holds null.
        titleTextAttr?.let { item.title = listOf(it) }
        subtitleTextAttr?.let { item.subtitle = listOf(it) }
        return item
    }

    private fun createDetailItem(borderColor: Int, imageVO: ImageVO?, titleTextAttr: TextAttributeVO?, subtitleLeftTextAttr: TextAttributeVO?, subtitleRightTextAttr: TextAttributeVO?): GroupDetailItem {
        val item = GroupDetailItem()
        item.borderColor = borderColor
        item.image = imageVO
        titleTextAttr?.let { item.title = listOf(it) }
        subtitleLeftTextAttr?.let { item.subtitleLeft = listOf(it) }
        subtitleRightTextAttr?.let { item.subtitleRight = listOf(it) }
        return item
    }

    private fun createFooterItem(borderColor: Int, iconVO: ImageVO?, titleTextAttr: TextAttributeVO?, subtitleTextAttrList: List<TextAttributeVO>?): GroupFooterItem {
        val item = GroupFooterItem()
        item.borderColor = borderColor
        item.icon = iconVO
        titleTextAttr?.let { item.title = listOf(it) }
        // Unlike the title, the subtitle list is assigned as is, so a null totalCount sets it to
        // null.
        item.subtitle = subtitleTextAttrList
        return item
    }
}
