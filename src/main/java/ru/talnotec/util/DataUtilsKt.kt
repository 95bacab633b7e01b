/*
 * Produces a random UUID in its standard 36-character string form.
 */
package ru.talnotec.util

import java.util.UUID

fun randomUuid() = UUID.randomUUID().toString()
