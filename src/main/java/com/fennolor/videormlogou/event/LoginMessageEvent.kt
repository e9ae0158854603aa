/*
 * Bind event that also carries an Int type in a nullable field.
 */
package com.fennolor.videormlogou.event

import event.BindEvent

class LoginMessageEvent(action: String, data: String?,type:Int) : BindEvent(action, data) {
    var type:Int?=null
    init {
        this.type=type
    }
}
