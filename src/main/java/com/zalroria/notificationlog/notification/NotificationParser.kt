package com.zalroria.notificationlog.notification

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.widget.RemoteViews
import miveren.hlibs.java.S
import java.io.ByteArrayOutputStream
import java.util.ArrayList

object NotificationParser {
    private const val LOG_TAG = "NotificationParser"
    /**
     * data and target are always empty. On the extras path, absent progress keys read as 0 and
     * false.
     */
    fun parse(notification: Notification, packagename: String, context: Context): NotificationData {
        val androidTitle: String
        val androidText: String?
        val progress: Int
        val progressMax: Int
        val progressIndeterminate: Boolean
        val image: String
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A missing title is empty, so a notification with neither title nor text is empty.
            androidTitle = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
            // May be null; restoreLinkText later turns null into an empty string.
            androidText = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            progress = notification.extras.getInt(Notification.EXTRA_PROGRESS)
            progressMax = notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX)
            progressIndeterminate = notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE)
            // The big picture, when present, is stored as Base64 JPEG text; with none the image is
            // an empty string.
            image = notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)?.run {
                getStringFromBitmap(this)
            } ?: ""
            var bigText = androidText
            // Big text replaces the short text whenever present. If it converts to null, the short
            // text is kept.
            if (notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT) != null) {
                bigText = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString() ?: androidText
            }
            NotificationData(androidTitle, restoreLinkText(bigText), progress, image, "", progressMax, progressIndeterminate, packagename, "")
        } else {
            parseOld(notification, packagename, context)
        }
    }

    /**
     * JPEG at quality 80 is lossy and keeps no alpha. The DEFAULT flag puts line breaks in the
     * Base64 output.
     */
    fun getStringFromBitmap(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap and encodes it as
     * lossless PNG. A null drawable gives an empty string.
     */
    fun getStringFromDrawable(drawable: Drawable?): String {
        if (drawable == null) return ""
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        val byteArrayBitmapStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream)
        val b = byteArrayBitmapStream.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * Reverses either encoder. The Base64 text is decoded with the same flag used to encode it.
     */
    fun getBitmapFromString(data: String): Bitmap {
        val decodedString = Base64.decode(data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * Runs the per-domain rewrite once for each suffix in turn, so links on several of these
     * domains are all prefixed. Null input gives an empty string.
     */
    fun restoreLinkText(text: String?): String {
        var result = text ?: return ""
        val linkSuffixes = arrayOf(".com/", ".org/", ".net/", ".us/", ".vn/")
        for (suffix in linkSuffixes) {
            result = restoreLinkText(result, suffix)
        }
        return result
    }

    // Prefixes bare links ending with the given domain with "https://"
    fun restoreLinkText(text: String?, domain: String): String {
        var result = text ?: ""
        val array = S.split(text ?: "", domain)
        if (array.size > 1) {
            for (i in 0 until array.size - 1) {
                val components = S.split(array[i], " ")
                if (!components[components.size - 1].startsWith("https://") && !components[components.size - 1].startsWith("http://")) {
                    val matchPrefix = "${components[components.size - 1]}$domain"
                    val replacePrefix = "https://${components[components.size - 1]}$domain"
                    // Rewrites every bare occurrence in the whole text, not just this segment; one
                    // already after a scheme, or a word part, is not at a word start and stays.
                    result = result.replace(Regex("(?<![^ ])" + Regex.escape(matchPrefix)), Regex.escapeReplacement(replacePrefix))
                }
            }
        }
        return result
    }

    /**
     * Fallback below API 24: title and text are looked up by view id in the strings read from the
     * content view. Progress and image are left at 0, false and empty.
     */
    private fun parseOld(notification: Notification, packagename: String, context: Context): NotificationData {
        val ids = NotificationIds.with(context)
        val views = notification.contentView
        val strings = getStringsFromRemoteViews(views)

        val title = strings.get(ids.titleId, "")
        val text = restoreLinkText(strings[ids.textId, ""])
        // Never null: only non-null strings are stored and the default is empty.
        return NotificationData(title!!, text, 0, "", "", 0, false, packagename, "")
    }

    /**
     * Reads the private mActions list of RemoteViews by reflection and writes each action to a
     * Parcel, then reads it back by hand. It keeps only actions that pass both int checks and name
     * setText, storing their text by view id. A reflection or cast failure is logged and returns
     * whatever was collected up to that point.
     */
    private fun getStringsFromRemoteViews(remoteViews: RemoteViews): SparseArray<String?> {
        val strings = SparseArray<String?>()
        try {
            // A null list returns the empty array.
            val actions = RemoteViews::class.java.getDeclaredField("mActions")?.run {
                isAccessible = true
                get(remoteViews) as ArrayList<Parcelable>?
            } ?: return strings

            for (action in actions) {
                // The parcel is recycled before each continue and at the end of the loop body.
                val parcel = Parcel.obtain()
                action.writeToParcel(parcel, 0)

                // read type
                parcel.setDataPosition(0)
                if (parcel.readInt() != 2) {
                    parcel.recycle()
                    continue
                }

                // read view id
                val viewId = parcel.readInt()

                // read method name
                val methodName = parcel.readString() ?: run { parcel.recycle(); continue }
                if (methodName == "setText") {
                    // read parameter type
                    if (parcel.readInt() != 10) {
                        parcel.recycle()
                        continue
                    }
                    // Reads the text that follows the checked int. A null result is not stored, so
                    // lookups fall back to their default.
                    val value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)?.toString()
                    if (value != null)
                        strings.put(viewId, value)
                }
                parcel.recycle()
            }
        } catch (ex: IllegalAccessException) {
            Log.d(LOG_TAG, "getStringsFromRemoteViews", ex)
        } catch (ex: ClassCastException) {
            Log.d(LOG_TAG, "getStringsFromRemoteViews", ex)
        } catch (ex: NoSuchFieldException) {
            Log.d(LOG_TAG, "getStringsFromRemoteViews", ex)
        }
        return strings
    }
}
