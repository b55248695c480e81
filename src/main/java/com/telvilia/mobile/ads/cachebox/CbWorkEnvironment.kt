/*
 * The host an office runs in: CbService passes Service, and CbWorker passes WorkManager.
 */
package com.telvilia.mobile.ads.cachebox

enum class CbWorkEnvironment {
  Local, Service, WorkManager
}
