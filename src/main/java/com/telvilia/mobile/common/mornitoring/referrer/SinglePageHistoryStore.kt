/*
 * Keeps only the most recently added page, so the path holds at most one node.
 */
package com.telvilia.mobile.common.mornitoring.referrer

class SinglePageHistoryStore : PageHistoryStore {
    override var lastPage: PageNode? = null

    override fun addPage(page: PageNode) {
        lastPage = page
    }

    override fun clear() {
        lastPage = null
    }

    override fun getPagesPath(): List<PageNode> = lastPage?.let { listOf(it) } ?: emptyList()
}
