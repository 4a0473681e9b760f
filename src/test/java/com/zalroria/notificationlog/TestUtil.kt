package com.zalroria.notificationlog

import android.os.Looper
import com.zalroria.notificationlog.data.NotificationStore
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Runs the main looper until the condition holds: the app works on other threads and posts back. */
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Runs the block on the store's own thread, as the app does, and returns its result. */
fun <T> io(block: () -> T): T = NotificationStore.io.submit(block).get()

fun store(packageName: String, key: String, title: String, time: Long): Long = io {
    NotificationStore.with(org.robolectric.RuntimeEnvironment.getApplication()).rawNotificationDao()
        .insert(RawNotification(packageName = packageName, notificationKey = key, title = title, text = "", time = time))
}

/** Runs the block with every HTTPS call sent through a proxy that can't be reached, as with no network. */
fun offline(block: () -> Unit) {
    System.setProperty("https.proxyHost", "proxy.invalid")
    try { block() } finally { System.clearProperty("https.proxyHost") }
}

/** A GET as a person's browser would make it, against the stand-in server. */
fun visit(url: String): String = URL(url).readText()

/** The first value the LiveData gives to an observer, as a screen would see it. */
fun <T> androidx.lifecycle.LiveData<T>.await(): T {
    var value: T? = null
    val observer = androidx.lifecycle.Observer<T> { value = it }
    observeForever(observer)
    waitUntil("LiveData value") { value != null }
    removeObserver(observer)
    return value!!
}

fun notificationsOf(packageName: String): List<RawNotification> =
    NotificationStore.with(org.robolectric.RuntimeEnvironment.getApplication()).rawNotificationDao().getNotifications(packageName).await()

/** The shown TextView whose text contains the part, searched depth first. */
fun android.view.View.findText(part: String): android.widget.TextView? = when (this) {
    is android.widget.TextView -> takeIf { text.contains(part) }
    is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(part) }
    else -> null
}

fun com.zalroria.notificationlog.ui.MainActivity.clickMenu(id: Int) = bindingLayout.toolbar.menu.performIdentifierAction(id, 0)
