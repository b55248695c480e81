/*
 * Base section view that ties an MVP presenter's lifecycle to the view's window attachment through
 * MvpDelegateImpl. The delegate is created in init, told onAttached when the view is attached and
 * onDestroy when it is detached, with both steps skipped in edit mode.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl

abstract class BaseHorizontalSectionMVPView<T : MvpView, P : MvpPresenter<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), MvpDelegateCallback<T, P> {

    private var _presenter: P? = null

    /**
     * Declared before the init block so that it is already constructed when init calls onCreate.
     */
    protected val mvpDelegate: MvpDelegateImpl<T, P> = MvpDelegateImpl(this)

    init {
        mvpDelegate.onCreate()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpView(): T {
        // Unchecked cast: a subclass must itself implement T, or the mismatch only surfaces where
        // the returned value is used.
        return this as T
    }

    override fun getPresenter(): P? {
        return _presenter
    }

    override fun setPresenter(presenter: P) {
        _presenter = presenter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        mvpDelegate.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        mvpDelegate.onDestroy()
    }
}
