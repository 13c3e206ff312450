// Stand-in for the file-chooser library's permission listener: once storage may be read, the chooser shows.
package ea;

import com.obsez.android.lib.filechooser.permissions.a_2;

public final class PermissionCallback implements a_2.a_3 {
    public final FileChooserConfig chooser;

    public PermissionCallback(FileChooserConfig chooser) {
        this.chooser = chooser;
    }

    @Override
    public void a(String[] permissions) {
        chooser.show();
    }
}
