package com.telvilia.mobile.common.module

/**
 * 기능 활성화 제어 객체.
 * Returnable 또는 Runnable 객체를 실행할때, 해당 기능이 비활성화 된 경우 fallback 파라미터로 주입된 객체가 실행된다.
 */
class FeatureControl {

    companion object {

        private var dataSource: FallbackableDataSource? = null

        private var appVersionCode = ""

        private var featureSets: kotlin.Pair<Set<String>, Set<String>>? = null

        /**
         * Does nothing unless the data source returns a pair. Otherwise both values are saved
         * locally and the cached sets are rebuilt, and only then are the local fallback feature
         * ids cleared.
         */
        fun refreshFromRemote() {
            val excludeValues = dataSource?.getExcludeVersionCodesAndFeatureIdsFromRemote()
            if (excludeValues != null) {
                resolveFeatureSets(excludeValues.first, excludeValues.second)
                dataSource?.clearLocalFallbackFeatureIds()
            }
        }

        fun installDataSource(dataSource: FallbackableDataSource) {
            this.dataSource = dataSource
            Fallbackable.setDataSource(dataSource)
        }

        /**
         * @return first = 제거할 앱버전, second = 제거할 기능 Id 정보
         */
        fun resolveFeatureSets(excludeAppVersionCodes: String?=null, excludeFeatureIds: String?=null): kotlin.Pair<Set<String>, Set<String>> {
            // These start as the arguments and stay so when the local getters return null or throw
            // before assignment.
            var targetExcludeAppVersionCodes: String? = excludeAppVersionCodes
            var targetExcludeFeatureIds: String? = excludeFeatureIds

            try {
                // Any non-null argument writes both values to local storage, including the null
                // one, and drops the cache so the block below rereads.
                if (excludeAppVersionCodes != null || excludeFeatureIds != null) {
                    dataSource?.setExcludeVersionCodesAndFeatureIdsToLocal(excludeAppVersionCodes, excludeFeatureIds)
                    featureSets = null
                }

                // Runs only without cached sets. Non-null local values override the arguments.
                if (featureSets == null) {
                    targetExcludeAppVersionCodes = dataSource?.getExcludeVersionCodesFromLocal() ?: targetExcludeAppVersionCodes
                    targetExcludeFeatureIds = dataSource?.getExcludeFeatureIdsFromLocal() ?: targetExcludeFeatureIds
                    appVersionCode = dataSource?.getAppVersionCode() ?: appVersionCode
                }
            } catch (e: Exception) {
                // On failure the cache is dropped, so the sets are built from whatever targets
                // were assigned before the exception.
                featureSets = null
            }

            // Example: version codes "100 *" with appVersionCode "250" give first = {"100",
            // "250"}. "*" is resolved once, at build time.
            return featureSets ?: kotlin.Pair(LinkedHashSet<String>(), LinkedHashSet<String>()).apply {
                targetExcludeAppVersionCodes?.split(" ")?.forEach {
                    // "*" 는 현재 앱 버전을 의미한다
                    if (it == "*") {
                        first.add(appVersionCode)
                    } else {
                        first.add(it)
                    }
                }

                targetExcludeFeatureIds?.split(" ")?.forEach {
                    second.add(it)
                }

                // Cached until a call with a non-null argument, or an exception, clears it.
                featureSets = this
            }
        }

        @JvmStatic
        fun <T> runFeature(featureId: String,
                           feature: Fallbackable.Returnable<T>,
                           fallback: Fallbackable.Returnable<T?>): T? {
            return Fallbackable.callOrFallback(isFeatureEnabled(featureId), featureId, feature, fallback)
        }

        @JvmStatic
        fun isFeatureEnabled(featureId: String): Boolean {
            // A matching version code disables every feature, whatever the feature id.
            val (excludeAppVersionCodes, excludeFeatureIds) = resolveFeatureSets()

            return when {
                excludeAppVersionCodes.contains(appVersionCode) -> false
                excludeFeatureIds.contains(featureId) -> false
                else -> true
            }
        }


        @JvmStatic
        fun createFeature(featureId: String, run: Runnable): Fallbackable {
            return runFeature(isFeatureEnabled(featureId), featureId, run)
        }


        /**
         * 기능을 실행한다. 만약 해당 기능이 비활성화 되어 있는 경우, 대체 기능을 실행한다.
         * @param featureId 기능의 고유 ID
         * @param feature 기능을 수행하는 객체
         * @param fallback 대체 기능을 수행하는 객체
         * @return feature or fallback 의 Execution 결과.
         *         feature 가 활성화 되어있지 않으면 fallback 의 결과를,
         *         활성화 되어 있으면 feature 의 결과를 반환한다.
         */
        @JvmStatic
        fun <T> runFeatureOrDefault(featureId: String,
                                    feature: Fallbackable.Returnable<T>,
                                    fallback: Fallbackable.Returnable<T?>): T? {
            return Fallbackable.callOrFallback(isFeatureEnabled(featureId), featureId, feature, fallback)
        }


        /**
         * 기능을 실행한다. 만약 해당 기능이 비활성화 되어 있는 경우, 대체 기능을 실행한다.
         * @param featureId 기능의 고유 ID
         * @param featureRunnable 기능을 수행하는 Runnable 객체
         * @param fallbackRunnable 대체 기능을 수행하는 Runnable 객체
         */
        @JvmStatic
        fun runFeatureOrFallback(featureId: String, featureRunnable: Runnable, fallbackRunnable: Runnable) {
            Fallbackable.runOrFallbackNamed(isFeatureEnabled(featureId),
                    featureId,
                    featureRunnable,
                    fallbackRunnable)
        }
    }
}
