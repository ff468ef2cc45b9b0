/*
 * Holds a mutable integer pop code; POPHOME is its only named value.
 */
package com.veldatec.creditmaster.framework.event

class EventPopDialog(var pop:Int){
    companion object{
        const val POPHOME = 1
    }
}
