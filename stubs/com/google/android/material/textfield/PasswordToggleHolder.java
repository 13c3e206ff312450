// Stand-in for Material's PasswordToggleEndIconDelegate: the end icon masks or shows the field's text.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;


import app.ui.listener.ActionClickListener;

public final class PasswordToggleHolder {
    public final TextInputLayout layout;
    public final EditText editText;

    public PasswordToggleHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
        // Masks any input type; Material's delegate masks only fields whose input type is a
        // password.
        if (editText != null) editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconOnClickListener(new ActionClickListener(this, 3));
        refreshIconState();
    }

    public void refreshIconState() {
        layout.setEndIconActivated(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
