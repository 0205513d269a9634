/*
 * Bundles a title, an integer image and a music string into one immutable value.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

data class VisualModel(
    val title: String,
    val image: Int,
    val music: String
)
