/*
 * Turns one state-machine side effect into work on the given scope. Model loading and runtime
 * setup are launched through their own callables. An inference is launched as the repository's
 * single tracked job. Closing cancels that job, then releases the engine and acts on both
 * repository scopes.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.SideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e
import kotlinx.coroutines.launch

internal class ObjectDetectorRepositoryImplV2ExecuteSideEffectLambda(
    private val effect: SideEffect,
    private val repository: ObjectDetectorRepositoryImplV2
) {
    public suspend operator fun invoke(scope: CoroutineScope): Any =
        when (effect) {
            is SideEffect.LoadModel -> scope.launch { ObjectDetectorRepositoryImplV2LoadModelLambda(repository, effect).invoke(this) }
            is SideEffect.InitializeRuntime -> scope.launch { ObjectDetectorRepositoryImplV2InitializeRuntimeLambda(repository, effect).invoke(this) }
            is SideEffect.RunInference -> {
                // A new inference replaces any one still running
                val job = repository.job()
                job?.cancel()
                // The job is stored so the next RunInference or a CloseInterpreter can cancel it;
                // load and init jobs are not recorded.
                repository.setJob(scope.launch { ObjectDetectorRepositoryImplV2RunInferenceLambda(repository, effect).invoke(this) })
                // This branch returns Unit, not the Job, unlike the two launches above.
                Unit
            }
            is SideEffect.CloseInterpreter -> {
                val job = repository.job()
                job?.cancel()
                repository.engine().release()
                repository.scopeOfRuntime().coroutineContext.e()
                repository.scopeOfInference().coroutineContext.e()
                Unit
            }
        }
}
