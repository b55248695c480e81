package com.google.mlkit.genai.prompt.java;

import kotlinx.coroutines.Job;

public final class CancelJobTaskP implements Runnable {
        public final Job job;

        /**
         * Each run passes the same job, set once at construction, to Job.DefaultImpls.b.
         */
        @Override
        public final void run() {
                Job.DefaultImpls.b(this.job, null, 1, null);
        }

        public CancelJobTaskP(Job jobVar) {
                this.job = jobVar;
        }
}
