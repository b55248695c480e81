package com.alvotia.internal

// Holds a session entry's collected value for the payload step.
internal data class PidWrapper(val provider: Pid)
