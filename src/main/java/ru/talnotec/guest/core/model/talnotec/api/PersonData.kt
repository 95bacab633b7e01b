/*
 * Contact details of a person; every field defaults to empty.
 */
package ru.talnotec.guest.core.model.talnotec.api

class PersonData(val address: String = "",
                 val phone: String = "",
                 val name: String = "")
