// Stand-in for androidx.core's InputContentInfoCompat (content uri, description, link uri) and its platform-backed impl.
package t0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class e_2 {
    public final Impl a;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.a = new Impl(new InputContentInfo(contentUri, description, linkUri));
    }

    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        /** getContentUri */
        public Uri a() {
            return info.getContentUri();
        }

        /** requestPermission */
        public void b() {
            info.requestPermission();
        }

        /** getLinkUri */
        public Uri c() {
            return info.getLinkUri();
        }

        /** getInputContentInfo */
        public Object d() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }
    }
}
