// Stand-in for androidx.core's InputContentInfoCompat (content uri, description, link uri); a is its platform-backed impl, here itself.
package t0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class e_2 {
    public final e_2 a = this;
    private final InputContentInfo info;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public Uri a() {
        return info.getContentUri();
    }

    public void b() {
        info.requestPermission();
    }

    public Uri c() {
        return info.getLinkUri();
    }

    public Object d() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }
}
