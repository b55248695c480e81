/*
 * Exposes the build target fixed when the app was built, so every call returns the same value for
 * a given build.
 */
package com.telvilia.mobile.config

import com.telvilia.mobile.BuildConfig
import com.telvilia.mobile.BuildTarget
import com.telvilia.mobile.BuildTargetProvider

/**
 * [BuildTargetProvider] 구현체.
 * [BuildConfig.BUILD_TARGET]을 [BuildTargetProvider]의 [BuildTargetProvider.getBuildTarget]으로 리턴한다.
 */
class BuildTargetProviderImpl : BuildTargetProvider {
    override fun getBuildTarget(): BuildTarget = BuildConfig.BUILD_TARGET
}
