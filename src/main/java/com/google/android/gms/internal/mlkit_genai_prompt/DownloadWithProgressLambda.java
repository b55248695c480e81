/*
 * Runs a model download as a suspendable coroutine body, reporting through a zzmy built from the
 * shared $failedModelName counter, $maxAttempts and $callback. invoke makes a fresh copy bound to
 * the given continuation and runs it with Unit. The download goes through zznf.access$21800 with
 * the flag set to false and null where the deferred variant passes its CompletableDeferred, so no
 * deferred is handed over to be completed.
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

import kotlinx.coroutines.CoroutineScope;

final class DownloadWithProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final zznf $manager;
    final DownloadCallback $callback;
    final AtomicInteger $failedModelName;
    final int $maxAttempts;
    final zzajk $modelInfo;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DownloadWithProgressLambda) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Any exception the coroutine was resumed with is thrown here, ending the body before the
        // label check.
        ResultKt.throwOnFailure($result);
        // Only the first run starts the download; a resumed run just finishes.
        if (label == 0) {
            zzmy progressCallback = new zzmy(this.$failedModelName, this.$maxAttempts, this.$callback);
            // Setting label to 1 first means a suspended call resumes into the label-1 path, which
            // returns Unit without calling zznf.access$21800 a second time.
            this.label = 1;
            if (zznf.access$21800(this.$manager, this.$modelInfo, this.$callback, false, null, progressCallback, this, 8, null) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    DownloadWithProgressLambda(zznf $manager, zzajk $modelInfo, DownloadCallback $callback, AtomicInteger $failedModelName, int $maxAttempts, Continuation $completion) {
        super(2, $completion);
        this.$manager = $manager;
        this.$modelInfo = $modelInfo;
        this.$callback = $callback;
        this.$failedModelName = $failedModelName;
        this.$maxAttempts = $maxAttempts;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The captured manager, model info, callback, counter and attempt limit are reused as they
        // are; only the continuation is new.
        return new DownloadWithProgressLambda(this.$manager, this.$modelInfo, this.$callback, this.$failedModelName, this.$maxAttempts, completion);
    }
}
