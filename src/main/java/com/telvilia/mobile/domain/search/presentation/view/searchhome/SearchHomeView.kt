/*
 * Abstract FrameLayout contract for a search home screen: a host configures it through setters for
 * user info, component id, edit mode, listener and preselected filter. It reads back the request
 * id and a LiveData of search bar hint states, and controls timing logging and reset.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener
import com.telvilia.mobile.domain.eng.common.model.UserInfo
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchBarHintKeywordState

abstract class SearchHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun onAttach()

    abstract fun setUserInfo(userInfo: UserInfo?)

    abstract fun setIsOrganic(isOrganic: Boolean)

    abstract fun setComponentId(componentId: String?)

    abstract fun setEditable(enable: Boolean)

    abstract fun setEventListener(eventListener: SearchHomeEventListener?)

    abstract fun stopTtiLog()

    abstract fun reset()

    abstract fun getRequestId(): String

    /**
     * Takes a componentId too, so one call can change both the filter and the component id.
     */
    abstract fun setPreSelectedFilter(preSelectedFilter: PreSelectedFilter?, componentId: String?)

    abstract fun getSearchBarHintKeywordStateChange(): LiveData<SearchBarHintKeywordState>
}
