package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.Preferences;

/**
 * The stored search keywords ("keyword", a JSON array): choosing one removes it from the list;
 * the dialog closes when none is left.
 */
public final class ItemSelectDialog implements TextListAdapter.OnItemClick {

    public final Binding binding;
    public final TextListAdapter adapter;
    public final AlertDialog dialog;

    public ItemSelectDialog(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null, false);
        binding = new Binding(root);
        adapter = new TextListAdapter(load(), 0, this);
        dialog = new AlertDialog.Builder(activity).setView(root).create();
    }

    private static List<String> load() {
        List<String> items = new ArrayList<>();
        try {
            String[] words = new Gson().fromJson(Preferences.getString("keyword", ""), String[].class);
            if (words != null) items.addAll(Arrays.asList(words));
        } catch (RuntimeException e) {
            // A malformed value reads as no keywords.
        }
        return items;
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0) return;
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        Preferences.put("keyword", new Gson().toJson(adapter.items));
        if (adapter.items.isEmpty()) dialog.dismiss();
    }

    public static final class Binding {
        public final View recycler;

        Binding(View root) {
            recycler = root.findViewById(R.id.recycler);
        }
    }
}
