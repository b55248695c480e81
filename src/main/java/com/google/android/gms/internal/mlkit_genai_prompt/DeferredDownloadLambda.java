/*
 * Runs one model download as a suspendable two-argument coroutine body that carries its captured
 * arguments in final fields. invoke builds a fresh copy bound to the given continuation and runs
 * it with Unit. invokeSuspend makes a zzna from the shared $failedModelName counter, $maxAttempts
 * and $callback. It then hands that zzna, the manager, model info, callback and $deferred to
 * zznf.zzb with the flag set to true.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

final class DeferredDownloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final zznf $manager;
    final CompletableDeferred $deferred;
    final DownloadCallback $callback;
    final AtomicInteger $failedModelName;
    final int $maxAttempts;
    final zzajk $modelInfo;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeferredDownloadLambda) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Rethrows the failure if the coroutine was resumed with an exception, before any state is
        // checked.
        ResultKt.throwOnFailure($result);
        // Only the first run starts the download; a resumed run just finishes.
        if (label == 0) {
            zzna completionCallback = new zzna(this.$failedModelName, this.$maxAttempts, this.$callback);
            // The label moves to 1 before the call, so if zznf.zzb suspends, the later resume
            // skips the download start and returns Unit instead of starting it again.
            this.label = 1;
            if (zznf.zzb(this.$manager, this.$modelInfo, this.$callback, true, this.$deferred, completionCallback, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    DeferredDownloadLambda(zznf $manager, zzajk $modelInfo, DownloadCallback $callback, CompletableDeferred $deferred, AtomicInteger $failedModelName, int $maxAttempts, Continuation $completion) {
        super(2, $completion);
        this.$manager = $manager;
        this.$modelInfo = $modelInfo;
        this.$callback = $callback;
        this.$deferred = $deferred;
        this.$failedModelName = $failedModelName;
        this.$maxAttempts = $maxAttempts;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies share the same $deferred, $callback and $failedModelName objects rather than
        // fresh ones; only the continuation differs.
        return new DeferredDownloadLambda(this.$manager, this.$modelInfo, this.$callback, this.$deferred, this.$failedModelName, this.$maxAttempts, completion);
    }
}
