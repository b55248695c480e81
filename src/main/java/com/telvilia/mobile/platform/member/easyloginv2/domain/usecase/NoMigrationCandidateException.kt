/*
 * Signals no eligible account; invoke treats it as normal completion.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

class NoMigrationCandidateException(message: String) : Exception(message)
