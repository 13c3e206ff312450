package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.util.List;

import bean.Choice;
import o0.g0_2;

/** Lists the video's choices (play sources); a chosen one goes to the screen through g0_2. */
public class SelectDialog extends BottomSheetDialogFragment {

    public VideoActivity activity;
    public List<Choice> choices;

    public static SelectDialog create(VideoActivity activity, List<Choice> choices) {
        SelectDialog dialog = new SelectDialog();
        dialog.activity = activity;
        dialog.choices = choices;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recycler.setAdapter(new l9.e_2(choices, new g0_2(this, 0)));
        return recycler;
    }
}
