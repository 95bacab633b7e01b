/*
 * Holds one filter's id, name, icon URL and mutable status.
 */
package ru.talnotec.guest.presentation

class FilterVM(val id: Long, val name: String, var status: FilterStatus, val iconUrl: String)
