// Stand-in for the media engine's DeviceInfo and its Builder.
package q1;

public final class m_2 implements h_2 {
    public static final String e = "0", f = "1", g = "2", h = "3";
    public final a_2 values;

    m_2(a_2 builder) {
        // Keeps the builder itself rather than a copy, so later builder changes show.
        values = builder;
    }

    public static final class a_2 {
        public final int a;
        public int b;
        public int c;
        public String d;

        public a_2(int playbackType) {
            this.a = playbackType;
        }

        public m_2 a() {
            return new m_2(this);
        }
    }
}
