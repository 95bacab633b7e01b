/*
 * Folds any number of checks into one flag: each check ANDs its result into valid, so after one
 * failure the value stays invalid.
 */
package ru.talnotec.util

/**
 * Checks one text value. Every failed check marks the value invalid; with no check run it counts
 * as valid. validate() runs the rule the validator was made with.
 */
class Validator(private val value: String, private val rule: Validator.() -> Unit = {}) {

    private var valid = true

    fun isValid() = valid

    fun validate() = rule()

    fun checkEmail() = check(EMAIL.matches(value))

    fun checkName() = check(value.isNotBlank())

    /**
     * A phone is 11 digits, optionally written with +, spaces, brackets and dashes, as
     * "+7 (916) 123-45-67".
     */
    fun checkPhone() = check(PHONE.matches(value) && value.count(Char::isDigit) == 11)

    private fun check(passed: Boolean) {
        valid = valid && passed
    }

    private companion object {
        val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
        /**
         * PHONE only limits the characters; the digit count in checkPhone sets the length, so
         * "123" passes this regex yet fails the check.
         */
        val PHONE = Regex("\\+?[0-9 ()-]+")
    }
}

/**
 * Made with the empty rule, so validate() does nothing and the value stays valid until a check is
 * called.
 */
fun createValidator(value: String) = Validator(value)

/**
 * Its only caller checks an email address, so validate() checks the email form.
 */
fun String.toValidator() = Validator(this) { checkEmail() }

fun String.phoneValidator() = Validator(this) { checkPhone() }
