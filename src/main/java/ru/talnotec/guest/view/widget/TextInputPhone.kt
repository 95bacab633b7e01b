/*
 * Keeps a text field in the form +7 (916) 123-45-67 while the user types. A watcher installed by
 * every constructor strips the text to digits on each change, reformats them and writes the result
 * back when it differs; getPhoneString and setPhoneText convert between that form and bare digits.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class TextInputPhone : TextInputEditText {

    constructor(context: Context) : super(context) {
        initTextWatcher()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTextWatcher()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initTextWatcher()
    }

    /**
     * Expects digits only; digit 0 picks the prefix (7 or 8 give +7, 9 gives +79) and the groups
     * copy from index 1 on, so "89161234567" becomes "+7 (916) 123-45-67" and "891" becomes "+7
     * (91".
     */
    private fun formatPhone(newText: String): String {
        var s = newText
        val formattedString = StringBuilder()
        if (s.isNotEmpty() && s.startsWith("7")) {
            formattedString.append("+")
            formattedString.append("7")
        } else if (s.isNotEmpty() && s.startsWith("8")) {
            formattedString.append("+")
            formattedString.append("7")
        } else if (s.isNotEmpty() && s.startsWith("9")) {
            formattedString.append("+")
            formattedString.append("7").append("9")
        }

        if (s.length > 1) {
            formattedString.append(" (")
            if (s.length > 4) {
                formattedString.append(s.substring(1, 4)).append(") ")
            } else {
                formattedString.append(s.substring(1))
            }
        }

        if (s.length > 4) {
            if (s.length > 7) {
                formattedString.append(s.substring(4, 7)).append("-")
            } else {
                formattedString.append(s.substring(4))
            }
        }

        if (s.length > 7) {
            if (s.length > 9) {
                formattedString.append(s.substring(7, 9)).append("-")
            } else {
                formattedString.append(s.substring(7))
            }
        }
        if (s.length > 9) {
            formattedString.append(s.substring(9))
        }
        s = formattedString.toString()
        return s
    }

    fun initTextWatcher(){
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var text = s.toString()
                text = text.replace("[^\\d]".toRegex(), "")
                // Writing the text back fires this listener again, and the loop stops once the
                // formatted digits match the field: "+7 (916" gives "7916", which formats back to
                // "+7 (916". Deleting only a bracket, space or dash leaves the digits unchanged,
                // so the separator returns.
                if (formatPhone(text) != this@TextInputPhone.text.toString()) {
                    setPhoneText(text)
                    // The cursor goes to the end after every rewrite, wherever the edit was made.
                    setSelection(this@TextInputPhone.length())
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * "+7 (916) 123-45-67" yields "79161234567"; a leading 8 has already become 7 by the time it
     * is read.
     */
    fun getPhoneString() = this.text.toString().replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("+", "")
                .replace("-", "")

    fun setPhoneText(s: String?) = s?.let {
        super.setText(formatPhone(it.replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("+", "")
                .replace("-", "")))
    }
}
