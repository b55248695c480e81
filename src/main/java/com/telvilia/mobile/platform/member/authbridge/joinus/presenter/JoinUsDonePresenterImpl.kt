/*
 * Loads the content for the sign-up completion screen and passes it to the attached
 * JoinUsDoneView. getMainImage subscribes to the repository's Single with the UI scheduler from
 * SchedulersProvider. It keeps each subscription in one CompositeDisposable, which cancelRequest
 * reaches.
 */
package com.telvilia.mobile.platform.member.authbridge.joinus.presenter

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.platform.member.authbridge.joinus.repository.JoinUsDoneMainImageRepository
import com.telvilia.mobile.platform.member.authbridge.joinus.view.JoinUsDoneView
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

class JoinUsDonePresenterImpl(
        private val joinUsDoneMainImageRepository: JoinUsDoneMainImageRepository,
        private val schedulersProvider: SchedulersProvider
) : MvpBasePresenter<JoinUsDoneView>(), JoinUsDonePresenter {

    /**
     * Calls getMvpView on every access, so callbacks use the view attached when they run.
     */
    private val view: JoinUsDoneView
        get() = getMvpView()

    /**
     * Collects each getMainImage subscription, so repeated calls accumulate here.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun cancelRequest() {
        this.compositeDisposable.a()
    }

    override fun getMainImage(accountType: String, fraud: String, language: String, agreeCollect: String,
                              agreeMarketing: String) {
        val disposable = joinUsDoneMainImageRepository.get(accountType, fraud, language, agreeCollect, agreeMarketing)
                .G(schedulersProvider.ui())
                .subscribe(Consumer {
                    // The progress bar is hidden before the data is handed to the view.
                    view.hideProgressBar()
                    view.setMainImage(it)
                }, Consumer {
                    // On error the view only shows the fail overlay.
                    view.showFailOverLayout()
                })
        compositeDisposable.add(disposable)
    }
}
