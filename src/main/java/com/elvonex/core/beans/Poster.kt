/*
 * Poster record; equals and hashCode include selected, so toggling changes equality.
 */
package com.elvonex.core.beans

data class Poster(
    var bg: String = "",
    var id: String = "",
    var name: String = "",
    var type: String = "",
    var selected: Boolean = false
)
