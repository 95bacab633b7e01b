/*
 * A time-based guard: the caller stores the returned timestamp and passes it back on the next
 * call.
 */
package ru.talnotec.util

/**
 * Shortest time between two runs of a throttled action.
 */
const val THROTTLE_INTERVAL_MILLIS = 700L

/**
 * Runs the action unless the last run (lastRunMillis, 0 for never) was less than
 * THROTTLE_INTERVAL_MILLIS ago. Returns the time of the last run, which the caller keeps for the
 * next call.
 */
fun throttle(lastRunMillis: Long, action: () -> Unit): Long {
    val now = elapsedRealtimeMillis()
    // Example: last run at 10000 and now 10500 gives 500 < 700, so the action is skipped and 10000
    // comes back; at 10700 it runs.
    if (lastRunMillis != 0L && now - lastRunMillis < THROTTLE_INTERVAL_MILLIS) return lastRunMillis
    action()
    return now
}

fun throttleClick(lastClickMillis: Long, action: () -> Unit) = throttle(lastClickMillis, action)

fun runThrottled(lastRunMillis: Long, action: () -> Unit) = throttle(lastRunMillis, action)
