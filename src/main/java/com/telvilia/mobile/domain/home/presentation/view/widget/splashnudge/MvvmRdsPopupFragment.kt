package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge

import android.content.Context
import android.os.Bundle
import android.view.View
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

/**
 * RDS 팝업 + MVVM 아키텍처를 위한 기본 Fragment.
 *
 * Fragment 스코프 ModuleContainer를 제공하고,
 * onViewCreated에서 initViews, onViewReady, bindObservers 순으로 호출한다.
 */
abstract class MvvmRdsPopupFragment : RdsPopupFragment(), HasScopedModuleContainer {

    /**
     * Fragment 스코프 ModuleContainer.
     */
    private val moduleContainerLazy: Lazy<ScopedModuleContainer> = lazy {
        // Built on first read of moduleContainer rather than at construction, so one container per
        // fragment instance wraps a fully constructed fragment.
        ScopedModuleContainer(this)
    }

    override val moduleContainer: ScopedModuleContainer
        get() = moduleContainerLazy.value

    /**
     * Looked up on every read. It is null whenever the fragment has no activity, for example
     * before attach.
     */
    override val parentContainer: HasScopedModuleContainer?
        get() = activity?.requireModuleContainer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so subclasses see an attached fragment and can already reach
        // the activity.
        onFragmentAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done before the subclass hooks, so the view is already tagged when initViews,
        // onViewReady and bindObservers run.
        FragmentScopeModuleUtil.setFragmentTag(this, view)

        // 사용자 정의 초기화.
        initViews(view)
        onViewReady()
        bindObservers()
    }

    /**
     * View 초기화 로직 구현.
     *
     * @param view: Fragment의 루트 View
     */
    abstract fun initViews(view: View)

    /**
     * ViewModel LiveData 관찰 등록.
     */
    abstract fun bindObservers()

    /**
     * onViewCreated에서 initViews 호출 후, bindObservers 호출 전에 호출.
     * 추가 초기화가 필요한 경우 Override.
     */
    protected open fun onViewReady() {
        // 서브 클래스에서 필요시 Override
    }

    /**
     * Fragment가 Activity에 연결되었을 때 호출.
     */
    protected open fun onFragmentAttached() {
        // 서브 클래스에서 필요시 Override
    }
}
