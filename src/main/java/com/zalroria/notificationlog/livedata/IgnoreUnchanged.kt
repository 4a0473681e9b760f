/*
 * Drops repeated values from a LiveData by passing on only those that differ from the last one
 * forwarded.
 */
package com.zalroria.notificationlog.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.atomic.AtomicBoolean

inline fun <T> LiveData<T>.ignoreUnchanged(): LiveData<T> {
    return MediatorLiveData<T>().apply {
        val isFirstChange = AtomicBoolean(false)
        addSource(this@ignoreUnchanged) {
            // The flag lets the first value through, even a null equal to the mediator's unset
            // value; later values pass only when not equal to the current one.
            if (isFirstChange.compareAndSet(false, true) || value != it) {
                value = it
            }
        }
    }
}
