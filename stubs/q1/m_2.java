// Stand-in for the media engine's DeviceInfo and its Builder.
package q1;

public final class m_2 implements h_2 {
    public static final h_2.a_2 CREATOR = new o0.e_2(2);
    public static final String e = "0";
    public static final String f = "1";
    public static final String g = "2";
    public static final String h = "3";
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;
    public final String routingControllerId;

    m_2(a_2 builder) {
        playbackType = builder.a;
        minVolume = builder.b;
        maxVolume = builder.c;
        routingControllerId = builder.d;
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
