// Stand-in for Material's ClearTextEndIconDelegate: the end icon clears the field, and shows only while there is text.
package com.google.android.material.textfield;

import android.widget.EditText;


import app.ui.listener.DialogClickListener;

public final class SearchInputHolder {
    public final TextInputLayout layout;
    public final EditText editText;

    public SearchInputHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconOnClickListener(new DialogClickListener(this, 2));
        refreshIconState();
    }

    public void refreshIconState() {
        // Unlike Material, focus is ignored here.
        layout.setEndIconVisible(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
