// Stand-in for the file-chooser library's ChooserDialog: a list dialog that browses folders and hands back the chosen file.
package com.obsez.android.lib.filechooser;

import com.obsez.android.lib.filechooser.permissions.PermissionCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileChooserConfig {
    public final Context context;
    public boolean dirOnly;
    public FileFilter filter;
    public File startFile;
    public Result onChosen;
    public AlertDialog dialog;
    public ListView list;
    public PermissionCallback permissionListener;
    public final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public interface Result {
        void c(File file);
    }

    public FileChooserConfig(Context context) {
        this.context = context;
    }

    public FileChooserConfig build() {
        list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        dialog = new AlertDialog.Builder(context).setView(list).setNegativeButton(android.R.string.cancel, null).create();
        refresh();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void open(File file) {
        if (file.isDirectory()) {
            startFile = file;
            refresh();
        } else if (onChosen != null) {
            onChosen.c(file);
        }
    }

    private void refresh() {
        entries.clear();
        adapter.clear();
        if (startFile == null) return;
        File parent = startFile.getParentFile();
        if (parent != null) {
            entries.add(parent);
            adapter.add("..");
        }
        File[] files = startFile.listFiles(filter);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                entries.add(file);
                adapter.add(file.getName());
            }
        }
        dialog.setTitle(startFile.getPath());
    }
}
