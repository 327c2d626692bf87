/*
 * Holds one selectable entry with an id, a title and an optional next list of children. A non-null
 * next makes it a branch, and null makes it a leaf.
 */
package com.quarovo.common.widget.multipleselector

class SelectorNode {
    var id: String = ""
    var title: String = ""
    var next: List<SelectorNode>? = null

    constructor(id: String = "", title: String = "", next: List<SelectorNode>? = null) {
        this.id = id
        this.title = title
        this.next = next
    }

    override fun toString(): String {
        return "SelectorNode(id=$id, title='$title', next=$next)"
    }

    constructor()
}
