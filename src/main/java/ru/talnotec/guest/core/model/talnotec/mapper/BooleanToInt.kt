/*
 * Holds the integer codes BoolAsIntSerializer writes for true and false.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

object BooleanToInt {
    val trueValue = 1
    val falseValue = 0
}
