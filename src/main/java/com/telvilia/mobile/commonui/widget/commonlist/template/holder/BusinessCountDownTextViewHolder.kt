/*
 * Hosts a count-down timer view as a list view holder whose `ViewHolder` members come from a
 * delegate, by default a `ViewHolderImpl` tagged `BUSINESS_COUNT_DOWN_TEXT`. Each holder owns its
 * own `CountDownViewModel`, and a lifecycle observer on the view's lifecycle owner starts and
 * stops that model's count-down. `setCountDownLiveData` swaps the stored `LiveData` after removing
 * the observers tied to that same owner. The companion object is the factory that builds a fresh
 * view and holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.CountDownViewModel
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.BusinessCountDownTimerView

/**
 * Any `ViewHolder` member not overridden here is forwarded to `defaultViewHolder`, so passing a
 * different delegate changes the view type and behaviour.
 */
class BusinessCountDownTextViewHolder(
    view: BusinessCountDownTimerView,
    private val defaultViewHolder: ViewHolder<BusinessCountDownTimerView> =
        ViewHolderImpl(
            viewType = ViewType.BUSINESS_COUNT_DOWN_TEXT,
            view = view
        )
) : ViewHolder<BusinessCountDownTimerView> by defaultViewHolder {

    /**
     * Kept so the lifecycle callbacks and `setCountDownLiveData` act on the constructor's view.
     */
    private val countDownTimerView = view
    private var countDownLiveData: LiveData<*>? = null
    /**
     * Built per holder, so two holders never share count-down state.
     */
    val countDownViewModel = CountDownViewModel(
        useCaseProvider = ProductUnitCountDownUseCaseProviderImpl(
            countDownRepository = CountDownRepositoryImpl()
        )
    )

    init {
        // Runs the count-down only while the view's lifecycle owner is resumed.
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // The view's `hashCode()` is the key, and start and stop use the same key so a
                    // pause stops the count-down that the matching resume started.
                    Lifecycle.Event.ON_RESUME -> countDownViewModel.startCountDown(countDownTimerView.hashCode())
                    Lifecycle.Event.ON_PAUSE -> countDownViewModel.stopCountDown(countDownTimerView.hashCode())
                    else -> {}
                }
            }
        })
    }

    fun setCountDownLiveData(liveData: LiveData<*>?) {
        // Detach observers of the previous LiveData before replacing it.
        countDownLiveData?.removeObservers(countDownTimerView.getOrCreateLifecycleOwner())
        // Passing null clears the stored reference after the old observers are removed.
        countDownLiveData = liveData
    }

    /**
     * With the default delegate this is the same view given to the constructor.
     */
    override fun getView(): BusinessCountDownTimerView = defaultViewHolder.view

    companion object : ViewHolderFactory<BusinessCountDownTimerView> {

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            id: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessCountDownTimerView> {
            // `viewType`, `id` and `config` are ignored, so every call builds a new timer view
            // with the default delegate.
            return BusinessCountDownTextViewHolder(
                view = BusinessCountDownTimerView(
                    context = context
                )
            )
        }
    }
}
