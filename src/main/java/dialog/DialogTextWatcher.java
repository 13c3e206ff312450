package dialog;

import android.text.Editable;
import android.text.TextWatcher;

import api.ApiCallback;

/** Enables the text dialog's positive button only while the text differs from the stored value. */
public final class DialogTextWatcher implements TextWatcher {

    public final DismissDialog dialog;

    public DialogTextWatcher(DismissDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before comparing: "abc " against a stored "abc" keeps the button
        // disabled.
        dialog.binding.positive.setEnabled(!s.toString().trim().equals(ApiCallback.getUa()));
    }
}
