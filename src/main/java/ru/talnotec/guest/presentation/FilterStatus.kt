/*
 * Three filter states: NO_MATTER alongside explicit ON and OFF.
 */
package ru.talnotec.guest.presentation

enum class FilterStatus { NO_MATTER, ON, OFF }
