/*
 * Immutable tip entry pairing an image Int with title and description text.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

data class SleepTipsTricksModel (

    val image:Int,
    val title:String,
    val desc:String

)
