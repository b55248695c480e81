/*
 * Exception holding only a message, for a migration already under way.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

class MigrationInProgressException(message: String) : Exception(message)
