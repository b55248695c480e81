/*
 * Implements NetworkRequestHandler, which declares nothing, so the class has no body.
 */
package com.telvilia.mobile.common.network

class NetworkRequestHandlerImpl : NetworkRequestHandler
