/*
 * Caches notification content intents in memory so they can be found again by saved notification
 * id. save shares one slot among equal intents, gives new ones an increasing id and drops the
 * lowest id past the limit. read yields null for unknown or evicted ids, and both maps change only
 * under one lock.
 */
package com.zalroria.notificationlog.util

import android.app.PendingIntent

object PendingIntentHolder {
    private const val LOG_TAG = "PendingIntentHolder"
    private val lock = Any()

    // Values are unique in cachedIntents; several notifications may share one cachedIntentId:
    private val cachedIntents = LinkedHashMap<Int, PendingIntent> ()  // cachedIntentId -> PendingIntent
    private val savedNotificationIdToCachedIntent =
            LinkedHashMap<Long, Int> ()  // savedNotificationId -> cachedIntentId
    /**
     * Only grows, so a lower id means an earlier-inserted intent, which lets eviction pick the
     * minimum key.
     */
    private var nextCachedIntentId = 0

    private const val CACHE_SIZE = 64

    fun read(savedNotificationId: Long): PendingIntent? {
        synchronized(lock) {
            val cachedIntentId = savedNotificationIdToCachedIntent[savedNotificationId] ?: return null
            return cachedIntents[cachedIntentId]
        }
    }

    fun save(savedNotificationId: Long, contentIntent: PendingIntent) {
        synchronized(lock) {
            // Scans at most 64 entries by equality; a match only remaps the notification, so the
            // cache size stays the same.
            var cachedIntentId = cachedIntents.entries.firstOrNull { it.value == contentIntent }?.key
            if (cachedIntentId != null) {
                savedNotificationIdToCachedIntent[savedNotificationId] = cachedIntentId
            } else {
                cachedIntentId = nextCachedIntentId++
                cachedIntents[cachedIntentId] = contentIntent
                savedNotificationIdToCachedIntent[savedNotificationId] = cachedIntentId
                // With 64 entries already cached, the 65th new intent triggers removal of exactly
                // one intent.
                if (cachedIntents.size > CACHE_SIZE) {
                    // Evict the oldest intent and every notification pointing to it
                    val firstCachedIntentId = cachedIntents.keys.min()
                    cachedIntents.remove(firstCachedIntentId)
                    // Collected into a list first so removing keys doesn't modify the map while
                    // iterating it.
                    savedNotificationIdToCachedIntent.entries.filter {
                        it.value == firstCachedIntentId
                    }.forEach {
                        savedNotificationIdToCachedIntent.remove(it.key)
                    }
                }
            }
        }
    }
}
