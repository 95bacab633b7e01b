/*
 * Pairs a text with one of five types; each companion function builds one type.
 */
package ru.talnotec.guest.view.notification

/**
 * A text for the guest with its kind, which decides how long it is shown.
 */
class Message(val text: String, val type: Type) {

    /**
     * GuestNotification shows WARNING and ERROR as long toasts and the other three as short ones.
     */
    enum class Type { CONFIRM, INFO, SUCCESS, WARNING, ERROR }

    companion object {
        fun confirm(text: String) = Message(text, Type.CONFIRM)
        fun info(text: String) = Message(text, Type.INFO)
        fun success(text: String) = Message(text, Type.SUCCESS)
        fun warning(text: String) = Message(text, Type.WARNING)
        fun error(text: String) = Message(text, Type.ERROR)
    }
}
