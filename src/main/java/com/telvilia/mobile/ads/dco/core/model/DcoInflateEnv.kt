/*
 * Groups the state shared during inflation: a node registry and a dependency tracker, each new by
 * default, plus nodes keyed by string and each node's list of dependent nodes.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.engine.node.DataPartsDependencyTracker
import com.telvilia.mobile.ads.dco.core.engine.node.NodeRegistry

class DcoInflateEnv(
    val nodeRegistry: NodeRegistry = NodeRegistry(),
    val dependencyTracker: DataPartsDependencyTracker = DataPartsDependencyTracker()
) {
    val nodeMap = HashMap<String, DcoNode>()
    val dataPartsDependence = HashMap<DcoNode, ArrayList<DcoNode>>()
}
