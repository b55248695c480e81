/*
 * Drains cached items of one type from each box in mixBox, passing each batch to the office
 * emitter and applying the removals and deliveries it picks; done tells whether every box ended
 * empty.
 */
package com.telvilia.mobile.ads.cachebox

class CbPostman(private val office: CbCacheBoxOffice, private val type: Int) {
  @Volatile var done: Boolean = false
    private set
  fun runWork() {
    var count = 0
    val interrupter = office.interrupter
    office.mixBox.forEach { box ->
      var i = 0
      // Caps each box at 1000 batches: the interrupter sees i from 1 to 1000, and a box that
      // reaches the cap is not counted.
      while (i++ < 1000) { // safe loop

        when (interrupter.interrupt(i, box, type)) {
          1 -> {
            // move on to the next box without counting this one
            return@forEach
          }
          2, 3 -> {
            // stop the whole run
            done = false
            return
          }
          else -> {
            // continue
          }
        }

        val items = box.get(type, office.config.batchSize)
        if (items.isEmpty()) {
          // empty
          count++
          return@forEach
        }

        val delivering = ArrayList<CbCacheItem>()
        val removing = HashSet<CbCacheItem>()
        var error: Throwable? = null
        try {
          office.emitter.onEmitter(box, items, removing, delivering)
        } catch (e: Throwable) {
          error = e
        }
        // An emitter failure is only logged, and handle still applies whatever the emitter filled
        // in before it threw.
        error?.let { office.log2(6, "box(" + box.name + ") work onEmitter error", it) }
        office.log2(4, "box(" + box.name + ") work remove " + removing.size)
        box.handle(delivering, removing)
        // A short batch that is fully removed means nothing is left, e.g. batchSize 50, 20 items,
        // 20 removed.
        if (items.size < office.config.batchSize && removing.size == items.size) {
          // to empty
          office.log2(3, "box(" + box.name + ") work to empty")
          count++
          return@forEach
        }
      }
    }
    office.log2(3, "postman type(" + type + ") workCompleteBoxCount(" + count + ") total count(" +
      office.mixBox.boxCount() + ")")
    done = (count == office.mixBox.boxCount())
  }
}
