/*
 * Saved story path plus a selection flag that equality and copy ignore.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

data class SavedStoryModel (

    val path:String
){
    var isSelected:Boolean = false
}
