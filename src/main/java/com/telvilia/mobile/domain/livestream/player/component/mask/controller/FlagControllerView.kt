/*
 * A FlagContainer view that also implements IMaskController, so it can serve as a mask. Assigning
 * repo subscribes showFlagObserver to the repository's pause and error LiveData. Every non-null
 * Flag those sources deliver is passed to addFlag. dismissFlagObserver passes flags to removeFlag
 * whenever something delivers to it.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.component.flag.Flag
import com.telvilia.mobile.domain.livestream.widget.view.FlagContainer

class FlagControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlagContainer(context, attrs, defStyleAttr), IMaskController {

    val showFlagObserver = Observer<Flag> { flag ->
        onShowFlagChanged(flag)
    }

    val dismissFlagObserver = Observer<Flag> { flag ->
        onDismissFlagChanged(flag)
    }

    var repo: DataRepository? = null
        set(value) {
            field = value

            value?.getPauseLiveData()?.observeWithOwner(showFlagObserver)
            // repo reads the field that was just assigned, so it is the same object as value.
            // Assigning null registers nothing.
            repo?.getErrorLiveData()?.observeWithOwner(showFlagObserver)
        }

    override fun onFragmentDestroy() {

    }

    private fun onShowFlagChanged(flag: Flag?) {
        flag?.let {
            addFlag(it)
        }
    }

    private fun onDismissFlagChanged(flag: Flag?) {
        flag?.let {
            removeFlag(it)
        }
    }
}
