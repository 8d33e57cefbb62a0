/*
 * Material text input field that opts out of autofill. Its constructors only forward to the
 * parent, for creation from code or XML.
 */
package com.garrofen.wizzyutils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MyEditText extends TextInputEditText {

    public MyEditText (Context context) {
        super(context);
    }

    public MyEditText (Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyEditText (Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * AUTOFILL_TYPE_NONE tells the autofill framework this view holds no autofillable value.
     */
    @Override
    public int getAutofillType () {
        return AUTOFILL_TYPE_NONE;
    }
}
