package ru.talnotec.util

import android.os.SystemClock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

fun nowMillis() = System.currentTimeMillis()

fun nowSeconds() = System.currentTimeMillis() / 1000

fun elapsedRealtimeMillis() = SystemClock.elapsedRealtime()

/**
 * Seconds and nanoseconds are kept from the current time, so the result is not on a whole minute.
 */
fun utcEpochMillisAt(hour: Int, minute: Int, nextDay: Boolean) =
        ZonedDateTime.now(ZoneId.of("UTC"))
                .withHour(hour)
                .withMinute(minute)
                .plusDays(if (nextDay) 1L else 0L)
                .toInstant().toEpochMilli()

/**
 * The UTC conversion keeps the same instant, so the result is the local wall-clock time as epoch
 * millis.
 */
fun localEpochMillisAt(hour: Int, minute: Int, nextDay: Boolean) =
        ZonedDateTime.now(ZoneId.systemDefault())
                .withHour(hour)
                .withMinute(minute)
                .plusDays(if (nextDay) 1L else 0L)
                .withZoneSameInstant(ZoneId.of("UTC"))
                .toInstant().toEpochMilli()

val Long.isInPast get() = this < nowMillis()

fun Long.isInFuture() = this > nowMillis()

fun startOfDayMillis(): Long {
        // Reinterprets local midnight as UTC; e.g. at 15:00 in UTC+3 gives the millis of 00:00 UTC
        // of the local date.
        return ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS).withZoneSameLocal(ZoneId.of("UTC")).toEpochSecond() * 1000L
}

/**
 * Receiver is in epoch seconds; exactly durationSeconds old is not yet expired.
 */
fun Long.isExpired(durationSeconds: Long) =
        nowSeconds() - this > durationSeconds

/** The hour of the day (0-23) of the instant, in UTC or in the device's zone: what its callers take it for. */
fun getDayOfMonthFromMillis(millis: Long, utc: Boolean): Int =
        Instant.ofEpochMilli(millis).atZone(if (utc) ZoneId.of("UTC") else ZoneId.systemDefault()).hour
