/*
 * Reads each key's string from the shared feature flag client under the NON_APPLICATION lifecycle.
 */
package com.telvilia.mobile.common.multisourcemap.datasource

import com.telvilia.mobile.common.multisourcemap.common.DataSource
import com.telvilia.mobile.common.multisourcemap.common.Key
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType

internal class FeatureFlagDataSource: DataSource {

    override fun getString(key: Key): String? {
        // The lowest bit of flags picks the log type: flags 3 gives 3 and 1 = 1, so MANUAL; flags
        // 2 gives 0, so ON_QUERY.
        return FeatureFlagClient.getInstance().getString(
            key.key,
            FeatureFlagLifecycle.NON_APPLICATION,
            if ((key.flags and 1) == 1) LogType.MANUAL else LogType.ON_QUERY
            )
    }
}
