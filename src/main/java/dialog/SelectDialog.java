/*
 * A bottom sheet that builds one focusable text row per Choice in code, with no layout file. A
 * click on a row passes that choice to a KindCallback made with this sheet and 0.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.util.List;

import bean.Choice;
import app.task.KindCallback;

public class SelectDialog extends BottomSheetDialogFragment {

    public VideoActivity activity;
    public List<Choice> choices;

    /**
     * The fields are assigned directly on the new instance, not saved in fragment arguments.
     */
    public static SelectDialog create(VideoActivity activity, List<Choice> choices) {
        SelectDialog dialog = new SelectDialog();
        dialog.activity = activity;
        dialog.choices = choices;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        KindCallback callback = new KindCallback(this, 0);
        for (Choice choice : choices) {
            TextView view = new TextView(inflater.getContext());
            view.setText(choice.getName());
            // Marks the current choice so its row draws in the selected state.
            view.setSelected(choice.selected);
            // Makes each row focusable so the D-pad can reach it.
            view.setFocusable(true);
            view.setPadding(32, 16, 32, 16);
            view.setOnClickListener(v -> callback.onChoice(choice));
            list.addView(view);
        }
        return list;
    }
}
