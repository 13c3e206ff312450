/*
 * Builds a search dialog with one input and a confirm button, and shows it immediately. A confirm
 * click goes to ActionClickListener with code 12. The caller's Listener is kept for running the
 * search, and close() dismisses the dialog.
 */
package dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.SearchInputHolder;
import com.ystv.tv.R;

import app.ui.listener.ActionClickListener;

public class SearchDialog {

    public final Binding binding;
    public final Listener listener;
    public final AlertDialog dialog;

    public SearchDialog(Context context, Listener listener) {
        this.listener = listener;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_search, null);
        binding = new Binding(root);
        // Holder for the input layout's clear icon; the watcher below keeps its state in step with
        // the text.
        SearchInputHolder clear = new SearchInputHolder(root.findViewById(R.id.input_layout));
        ((TextView) binding.input).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the icon state is checked again each time, including
                // when the field becomes empty.
                clear.refreshIconState();
            }
        });
        binding.confirm.setOnClickListener(new ActionClickListener(this, 12));
        dialog = new AlertDialog.Builder(context).setView(root).create();
        // Shown from the constructor, so creating the object is enough to display it.
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface Listener {
        void search(String keyword);
    }

    public static final class Binding {
        public final View input;
        public final View confirm;

        Binding(View root) {
            input = root.findViewById(R.id.input);
            confirm = root.findViewById(R.id.confirm);
        }
    }
}
