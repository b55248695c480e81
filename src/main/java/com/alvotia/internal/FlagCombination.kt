/*
 * Decides whether a probe is satisfied by the probes mapped to true in requirements, either
 * directly or through a group of probes whose priority bits together cover its own.
 */
package com.alvotia.internal

internal data class FlagCombination(
    val flags: List<ProbeBase>,
    val requirements: Map<ProbeBase, Boolean>
) {
    /**
     * ORs the priority bits of every key, including keys mapped to false.
     */
    fun combinedMask(): Int {
        var value = 0
        for (i in requirements) {
            value = value or i.key.getPriority()
        }
        return value
    }

    fun isSatisfied(probe: ProbeBase): Boolean {
        val priority = probe.getPriority()
        // Rejects a probe that has any priority bit outside the combined mask.
        if (priority and combinedMask().inv() != 0) return false
        if (requirements[probe] == true) return true
        val requirements1 = mutableListOf<ProbeBase>()
        requirements1.addAll(requirements.keys)
        val arrayList: MutableList<List<ProbeBase>> = mutableListOf()
        val candidates = requirements1
        val current = mutableListOf<ProbeBase>()
        BufferOld.addCombinations(arrayList, candidates, current, 0)
        val mutableList = mutableListOf<List<ProbeBase>>()
        val iterator = arrayList.iterator()
        while (true) if (!iterator.hasNext()) {
            // Returns true when at least one group passed both the coverage check and the all-true
            // check.
            return mutableList.isNotEmpty()
        } else {
            val next: List<ProbeBase>? = iterator.next()
            // Null combinations are skipped
            if (next == null) continue
            var value = 0
            for (b in next) {
                value = value or b.getPriority()
            }
            val priority1 = value
            // Example: probe bits 0b110 and group [A=0b010 true, B=0b100 true] OR to 0b110, which
            // covers the probe, so the group is recorded as a match.
            if (priority1 and priority == priority) {
                var allFlagsPassed = true
                for (b in next) {
                    allFlagsPassed = allFlagsPassed and (requirements[b] == true)
                }
                if (allFlagsPassed) {
                    mutableList.add(next)
                }
            }
        }
    }
}
