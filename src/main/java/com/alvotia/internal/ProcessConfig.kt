package com.alvotia.internal

import android.os.Process

object ProcessConfig {
  val hostPrefix: String = LazyHolder.hostPrefix.value

  val authority: String = LazyHolder.authority.value

  val scheme: String = LazyHolder.scheme.value

  val pathPrefix: String = LazyHolder.pathPrefix.value

  val userAgentKey: String = LazyHolder.userAgentKey.value

  val hostCandidates: List<String> = listOf(LazyHolder.firstHostCandidate.value, LazyHolder.secondHostCandidate.value)

  val pathCandidates: List<String> = listOf(LazyHolder.primaryName.value, LazyHolder.secondaryName.value, LazyHolder.pathCandidate.value)

  val queryCandidates: List<String> = listOf(LazyHolder.queryCandidate.value)

  val headerCandidates: List<String> = listOf(LazyHolder.primaryName.value, LazyHolder.secondaryName.value, LazyHolder.headerCandidate.value)

  val tokenCandidates: List<String> = listOf(LazyHolder.tokenCandidate.value)

  val fileCandidates: List<String> = listOf(LazyHolder.primaryName.value, LazyHolder.secondaryName.value, LazyHolder.fileCandidate.value)

  val altCandidates: List<String> = listOf(LazyHolder.altCandidate.value)

  val portCandidates: List<String> = listOf(LazyHolder.primaryName.value, LazyHolder.secondaryName.value, LazyHolder.portCandidate.value)

  val extraCandidates: List<String> = listOf(LazyHolder.extraCandidate.value)

  val primaryName: String = LazyHolder.primaryName.value
  val secondaryName: String = LazyHolder.secondaryName.value

  val tertiaryName: String = LazyHolder.tertiaryName.value

  val processLabel: String = LazyHolder.processLabel.value

  val processIdFormat: String = LazyHolder.processIdFormat.value

  val processIdFormatB: String = LazyHolder.processIdFormatB.value

  fun buildEndpoints(): MutableList<StringListRecord> {
    return mutableListOf(
      StringListRecord(hostPrefix, hostCandidates, pathCandidates, null),
      StringListRecord(authority, pathCandidates, headerCandidates, queryCandidates),
      StringListRecord(scheme, tokenCandidates, fileCandidates, null),
      StringListRecord(pathPrefix, tokenCandidates, portCandidates, altCandidates),
      StringListRecord(userAgentKey, listOf(processLabel, tertiaryName, processIdFormat.format(Process.myPid())), listOf(primaryName, secondaryName, processIdFormatB.format(Process.myPid())), extraCandidates)
    )
  }
}
