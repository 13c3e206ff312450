// Stand-in for the media engine's MediaItem and its AdsConfiguration, LiveConfiguration and RequestMetadata.
package q1;

import android.net.Uri;

public final class u_2 implements h_2 {
    public static final h_2.a_2 n = bundle -> new u_2(bundle.getString("0", ""));
    public static final u_2 g_2 = new u_2("");
    public final String mediaId;

    public u_2(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final class b_2 implements h_2 {
        public static final String b = "0";
        public final Uri adTagUri;

        public b_2(a_2 builder) {
            this.adTagUri = builder.a;
        }

        public static final class a_2 {
            public final Uri a;

            public a_2(Uri adTagUri) {
                this.a = adTagUri;
            }
        }
    }

    public static final class g implements h_2 {
        public static final String g = "0", h = "1", i = "2", j = "3", k = "4";
        public static final g f = new g(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
        public static final h_2.a_2 l = new app.task.KindFactory(5);
        public final long a;
        public final long b;
        public final long c;
        public final float d;
        public final float e;

        public g(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.a = targetOffsetMs;
            this.b = minOffsetMs;
            this.c = maxOffsetMs;
            this.d = minPlaybackSpeed;
            this.e = maxPlaybackSpeed;
        }
    }

    public static final class i_2 implements h_2 {
        public static final String e = "0", f = "1", g = "2";
        public final String searchQuery;

        /**
         * Keeps only the search query and drops the uri and extras.
         */
        public i_2(a_2 builder) {
            searchQuery = builder.b;
        }

        public static final class a_2 {
            public Uri a;
            public String b;
            public android.os.Bundle c;
        }
    }
}
