/*
 * Lifecycle and view-hierarchy helpers for the live-stream LiveData classes. They defer an action
 * until an Activity or Fragment is resumed and resolve a ViewModel, preferring one exposed by a
 * LifecycleViewModel owner. For a View they find the owning Fragment, or failing that the
 * activity, and observe LiveData in that owner's lifecycle. They also choose between setValue and
 * postValue by thread.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.app.Activity
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.domain.livestream.util.findFragmentActivity

import kotlin.reflect.KClass

/**
 * Activity가 resume 상태가 되었을 때 action을 실행함
 */
internal fun Activity.runWhenActivityResumed(action: (Any?) -> Unit) {
    // Activities that are not FragmentActivity get no lifecycle hook, so the action never runs for
    // them.
    if (this is FragmentActivity) {
        val owner = this
        runWhenLifecycleResumed(owner, owner.lifecycle, action)
    }
}

/**
 * Fragment가 resume 상태가 되었을 때 action을 실행함
 */
internal fun Fragment.runWhenFragmentResumed(action: (Any?) -> Unit) {
    val owner = this
    runWhenLifecycleResumed(owner, owner.lifecycle, action)
}

internal fun runWhenLifecycleResumed(
    owner: Any?,
    lifecycle: Lifecycle,
    action: (Any?) -> Unit
) {
    val currentState = lifecycle.currentState
    when (currentState) {
        // A destroyed lifecycle will never resume, so the action is dropped and no observer is
        // added.
        Lifecycle.State.DESTROYED -> {
        }
        else -> if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Already resumed: the action runs synchronously on the caller's thread.
            action(owner)
        } else {
            // The observer is one-shot: it removes itself at the first ON_RESUME before running
            // the action, so the action runs at most once.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (lifecycle == source.lifecycle && event == Lifecycle.Event.ON_RESUME) {
                        lifecycle.removeObserver(this)
                        action(owner)
                    }
                }
            })
        }
    }
}

/**
 * `owner`가 [LifecycleViewModel]일 경우 owner.viewModel을 사용함
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> KClass<VM>.withViewModel(
    owner: ViewModelStoreOwner?,
    action: (VM) -> Unit
): VM {
    if (owner is LifecycleViewModel) {
        val viewModel = owner.viewModel
        // The owner's own ViewModel is reused when it is the requested class or a subclass of it.
        if (this.java.isAssignableFrom(viewModel::class.java)) {
            val target = viewModel as VM
            action(target)
            return target
        }
    }

    // With a null owner, the instance is built reflectively and held in no store; this needs a
    // public no-argument constructor, otherwise newInstance throws.
    val viewModel = owner?.let {
        ViewModelProvider(it).get(this.java)
    } ?: this.java.newInstance()
    action(viewModel)
    return viewModel
}

internal fun View.findActivityViewModel(): LifecycleViewModel? {
    return context.findFragmentActivity() as? LifecycleViewModel
}

internal fun View.findLifecycleOwner(): LifecycleOwner? {
    return findViewModelStoreOwner() as? LifecycleOwner
}

internal fun View.findOwnerViewModel(): LifecycleViewModel? {
    return findViewModelStoreOwner() as? LifecycleViewModel
}

internal fun View.findViewModelStoreOwner(): ViewModelStoreOwner? {
    return try {
        // findFragment throws IllegalStateException when the view is not inside a fragment; the
        // activity resolved from the context is then used.
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: IllegalStateException) {
        context.findFragmentActivity()
    }
}

internal fun LifecycleOwner.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is Fragment -> this.activity
        else -> null
    }
}

internal fun LifecycleOwner.isAtLeast(state: Lifecycle.State): Boolean {
    return lifecycle.currentState.isAtLeast(state)
}

/**
 * @return 유효한 View를 찾았을 때만 true
 */
internal fun <T> LiveData<T>.observeInView(view: View?, observer: Observer<in T>): Boolean {
    if (view != null) {
        val owner = view.findLifecycleOwner()
        if (owner != null) {
            if (owner is Fragment) {
                // Fragments are observed through their view lifecycle, so observation stops when
                // the fragment's view is destroyed even if the fragment stays alive.
                observe(owner.viewLifecycleOwner, observer)
            } else {
                observe(owner, observer)
            }
            return true
        }
    }
    return false
}

/**
 * @param force true 이면, thread 비교 후 메인 thread가 아닌 경우 postVale 로 처리함
 */
@Suppress("unused")
internal fun <T> MutableLiveData<T>.postOrSetValue(value: T, force: Boolean = false) {
    // With force false, setValue is always used; on a plain MutableLiveData that requires the main
    // thread.
    if (force && Thread.currentThread() != Looper.getMainLooper().thread) {
        postValue(value)
    } else {
        setValue(value)
    }
}
