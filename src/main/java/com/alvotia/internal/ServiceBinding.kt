/*
 * Pairs a ServiceKind and a ChangeDetectionPredicate with a Transform, which defaults to
 * TrueAlwaysPredicate.
 */
package com.alvotia.internal

internal data class ServiceBinding(
    val kind: ServiceKind,
    val source: ChangeDetectionPredicate,
    val transform: Transform = TrueAlwaysPredicate
)
