/*
 * Ringtone entry plus a play flag that equality ignores.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

data class RingtoneModel (

    val ringtone:String
){
    var isPlay:Boolean = false
}
