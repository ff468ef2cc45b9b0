/*
 * Bundles two integer values, a name and a drawable, into one data item.
 */
package com.telnolio.ui.personal.data

data class ServiceItem(
    val name: Int,
    val drawable: Int
)
