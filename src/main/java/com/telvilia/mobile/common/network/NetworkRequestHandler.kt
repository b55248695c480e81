/*
 * Declares an empty marker interface with no members.
 */
package com.telvilia.mobile.common.network

interface NetworkRequestHandler
