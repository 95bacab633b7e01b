/*
 * Plain pair of a numeric id and a name, defaulting to zero and empty.
 */
package ru.talnotec.guest.presentation.order.model

data class ServiceRequest(
    val id: Long = 0,
    val name: String = ""
)
