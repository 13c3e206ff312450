// Stand-in for the file-chooser library's ExtFileFilter: visible folders and files with one of the extensions.
package com.obsez.android.lib.filechooser.internals;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class SubtitleFilter implements FileFilter {
    private final String[] extensions;

    public SubtitleFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        if (file.isHidden()) return false;
        if (file.isDirectory()) return true;
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String ext : extensions) if (name.endsWith("." + ext.toLowerCase(Locale.ROOT))) return true;
        return false;
    }
}
