/*
 * Mutable data for one person: an editable-or-fixed name, a phone, and a persons count kept as
 * text defaulting to "1".
 */
package ru.talnotec.guest.presentation.model

data class Person(
    var name: String = "",
    var isNameEditable: Boolean = true,
    var phone: String = "",
    var personsCount: String = "1"
) {
    override fun toString(): String {
        return "Person(name=$name, isNameEditable=$isNameEditable, phone=$phone, personsCount=$personsCount)"
    }
}
