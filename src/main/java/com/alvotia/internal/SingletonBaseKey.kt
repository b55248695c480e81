package com.alvotia.internal

/** The checker key of the run-mode signal (SignalCollector adds it unless the mode is none). */
internal object SingletonBaseKey : BaseKey()
