/*
 * Declares the parts of the limit-explanation screen and how they talk. View renders the loading,
 * error and content states, the title and the list rows. Presenter has a single load call that
 * takes nullable ids and a nullable source type. Callback carries either the loaded limit data or
 * an error. Provider exposes the lifecycle owner and the shared model.
 */
package com.telvilia.mobile.domain.cart.business.limit.view

import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitExplanationModel
import com.telvilia.mobile.domain.cart.business.limit.model.CartLimitVO
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView

interface CartLimitExplanationContract {
    interface View : MvpView {
        fun setTitleText(title: CharSequence)

        fun setLeftButtonText(textAttributeVO: TextAttributeVO)

        /**
         * The activity ignores a null list, so earlier rows stay visible.
         */
        fun showExplanationList(data: List<CommonListEntity>?)

        fun showEmptyState()

        fun showErrorState()

        fun showContent()
    }

    interface Presenter<V : MvpView> : MvpPresenter<V> {
        fun loadExplanation(selectedCartItemIds: List<String>?, sourceType: String?)
    }

    /**
     * A marker type with no members.
     */
    interface Requester

    interface Callback {
        /**
         * The limit data may be null even on success.
         */
        fun onLimitLoaded(limitVO: CartLimitVO?)
        fun onLoadError(error: Throwable?)
    }

    interface Provider {
        /**
         * activity : this
         */
        val lifecycleOwner: LifecycleOwner

        val explanationModel: CartLimitExplanationModel
    }
}
