package ru.talnotec.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

private val cleanups = ConcurrentHashMap<Long, MutableList<() -> Unit>>()
private val lastCleanupToken = AtomicLong()

/**
 * Adds the cleanup to the registration named by token (0 starts a new one) and returns that
 * registration's token, so the caller chains all its cleanups onto one registration.
 */
fun registerCleanup(token: Long, cleanup: () -> Unit): Long {
    val key = if (token != 0L) token else lastCleanupToken.incrementAndGet()
    cleanups.getOrPut(key) { CopyOnWriteArrayList() }.add(cleanup)
    return key
}

/**
 * Runs the cleanups of the registration named by token once and drops the registration.
 */
fun runCleanups(token: Long) {
    cleanups.remove(token)?.forEach { it() }
}
