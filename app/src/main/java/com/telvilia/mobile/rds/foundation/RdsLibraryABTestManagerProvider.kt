package com.telvilia.mobile.rds.foundation

/**
 * RDS 에 실험이 필요한 기능들의 ABTest 대상자를 조회하는 역할을 위해 런타임에서 매니저를 주입해주기 위한 Provider.
 */
object RdsLibraryABTestManagerProvider {
    /**
     * Until setABTestManager is called, every key counts as a target.
     */
    private var manager: RdsLibraryABTestManager = object : RdsLibraryABTestManager {
        override fun isABTarget(ab: RdsLibraryABKey) = true
    }

    @JvmStatic
    fun getABTestManager(): RdsLibraryABTestManager = manager

    @JvmStatic
    fun RdsLibraryABKey.isTargetFor(): Boolean {
        return getABTestManager().isABTarget(this)
    }

    @JvmStatic
    fun setABTestManager(abTestManager: RdsLibraryABTestManager) {
        // Replaces the manager for every later lookup.
        manager = abTestManager
    }
}
