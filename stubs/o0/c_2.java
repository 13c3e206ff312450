// Stand-in for androidx.core's ContentInfoCompat and its builders (clip and extras).
package o0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class c_2 {
    public final ClipData clip;
    public final Bundle extras;

    c_2(a_2 builder) {
        clip = builder.clip;
        extras = builder.extras;
    }

    /** BuilderCompat */
    public interface b_2 {
        void c(Uri linkUri);

        void b(Bundle extras);

        c_2 a();
    }

    /** BuilderCompat31Impl */
    public static class a_2 implements b_2 {
        final ClipData clip;
        Bundle extras;

        /**
         * The source is ignored here, while androidx.core keeps it.
         */
        public a_2(ClipData clip, int source) {
            this.clip = clip;
        }

        /**
         * Drops the link uri, while androidx.core stores it.
         */
        @Override
        public void c(Uri linkUri) {
        }

        @Override
        public void b(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public c_2 a() {
            return new c_2(this);
        }
    }

    /** BuilderCompatImpl */
    public static final class c_3 extends a_2 {
        public c_3(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
