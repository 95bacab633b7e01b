/*
 * Lists the order of delivery steps. Unlike its neighbouring enums, it has no integer mapping.
 */
package ru.talnotec.guest.core.model.talnotec.entity

enum class DeliveryStep {
    FIRST,
    SECOND,
    THIRD,
    CONFIRM_DIALOG
}
