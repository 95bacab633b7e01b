/*
 * Checks the string validators: an email without a dot in its domain fails, a phone must carry
 * eleven digits whatever its formatting, and a blank name is invalid.
 */
package ru.talnotec.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorTest {

    @Test
    fun emailNeedsNameAtDomain() {
        assertTrue("guest@example.com".toValidator().apply { validate() }.isValid())
        assertFalse(createValidator("guest@example").apply { checkEmail() }.isValid())
    }

    @Test
    fun phoneNeedsElevenDigits() {
        assertTrue("+7 (916) 123-45-67".phoneValidator().apply { validate() }.isValid())
        assertFalse("916 123-45".phoneValidator().apply { validate() }.isValid())
    }

    @Test
    fun blankNameIsInvalid() {
        assertFalse(createValidator("  ").apply { checkName() }.isValid())
    }
}
