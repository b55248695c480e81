/*
 * Holds the state of a suspended zznf call so it can resume: saved locals, the state label and the
 * value it resumed with.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ModelDownloadContinuation extends ContinuationImpl {
    // Locals kept across suspension points of the resumed function.
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    int savedInt;
    zznf savedManager;
    int label;
    Object result;
    final zznf manager;

    ModelDownloadContinuation(zznf manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit keeps the low bits intact, so state 2 becomes Integer.MIN_VALUE | 2
        // before zznf.access$16900 re-enters with this object.
        this.label |= Integer.MIN_VALUE;
        return zznf.access$16900(this.manager, this);
    }
}
