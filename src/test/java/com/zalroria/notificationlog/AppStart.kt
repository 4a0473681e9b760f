/*
 * Runs MainActivity under Robolectric to show the app working: it brings the activity up and lets
 * the main looper work for three seconds. It then prints every visible text and the toolbar menu
 * titles, and saves a PNG of the window when native graphics are on.
 */
package com.zalroria.notificationlog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalroria.notificationlog.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import java.io.File

/**
 * The start command (README), not a test: Robolectric starts the Application from the manifest,
 * then the launcher activity, which stays on screen; this prints what the screen shows and, where
 * Robolectric's native graphics load, draws it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 3000
        // The condition turns true only after three seconds. Until then waitUntil keeps idling the
        // main looper, so work posted back from other threads reaches the screen.
        waitUntil("the screen to settle") { System.currentTimeMillis() > end }
        val screen = activity.window.decorView
        println("== ${activity.javaClass.name} ==")
        printTexts(screen)
        val menu = activity.bindingLayout.toolbar.menu
        println("Menu: " + (0 until menu.size()).joinToString(", ") { menu.getItem(it).title.toString() })
        // Only the native graphics mode draws real pixels, so the picture is skipped under any
        // other mode.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val file = File("target/main-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen drawn to ${file.absolutePath}")
        }
    }

    private fun printTexts(view: View) {
        // A hidden view's whole subtree is skipped, since this check comes before the recursion.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("Text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
