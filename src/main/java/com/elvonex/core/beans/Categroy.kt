/*
 * Mutable category holder; name starts null, type starts at 1.
 */
package com.elvonex.core.beans

class Categroy {
    var id = 0
    var name: String? = null
    var isSelected = false
    var type = 1
}
