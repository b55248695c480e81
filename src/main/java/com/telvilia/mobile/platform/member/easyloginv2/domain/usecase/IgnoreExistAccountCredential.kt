/*
 * Declares a plain exception that carries only a message.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

class IgnoreExistAccountCredential(message: String) : Exception(message)
