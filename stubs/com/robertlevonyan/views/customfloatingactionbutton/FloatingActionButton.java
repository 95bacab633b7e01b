// Stand-in for com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton (a
// floating button library that no package registry serves here): a button view usable from XML;
// the app only inflates it and sets its click listener.
package com.robertlevonyan.views.customfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FloatingActionButton extends AppCompatButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    /**
     * Only button attributes apply here; the library's own fab attributes are ignored.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
