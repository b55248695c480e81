/*
 * Declares an empty logger type with no methods to implement.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging

interface OneClickLogger
