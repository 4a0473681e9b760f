/*
 * Holds END, a compile-time string constant, in a companion object.
 */
package com.zalroria.notificationlog

class ReplyCommand {
    companion object {
        const val END = "/:end"
    }
}
