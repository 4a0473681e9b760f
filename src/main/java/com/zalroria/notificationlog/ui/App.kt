/*
 * Holds an app's package name together with its display title.
 */
package com.zalroria.notificationlog.ui

data class App(val packageName: String, val title: String)
