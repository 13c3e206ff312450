/*
 * Turns a fixed set of kind numbers into stateless strategy objects for a media player. The
 * objects build extractor arrays, decode player values from Android Bundles, pick a callback path,
 * and report a timeout error to listeners. The shared static constants cover only some kinds, but
 * the public constructor accepts any int. fromBundle catches every throwable and rethrows it
 * unchanged through a generic helper. Extractor creation with a URI falls back to the kind-based
 * no-argument version.
 */
package app.task;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.Consumer;

import com.google.common.base.Preconditions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance is fixed to one kind, and every interface method switches on it. Kinds
 * without a case fall to that method's default branch, so constant b (kind 0) decodes through the
 * default branch of fromBundle(Bundle).
 */
public final class KindFactory implements q1.h_2.a_2, t1.m_2.a_2, Consumer, y2.j_2.a_2.a_3, y2.r_2, s4.i_2.e_2 {
    /**
     * Kinds 1, 2, 7, 11 and 12 have fromBundle cases but no constant here; they are reachable only
     * through the constructor.
     */
    public static final KindFactory b = new KindFactory(0);
    public static final KindFactory c = new KindFactory(3);
    public static final KindFactory d = new KindFactory(4);
    public static final KindFactory e = new KindFactory(5);
    public static final KindFactory f = new KindFactory(6);
    public static final KindFactory g_2 = new KindFactory(8);
    public static final KindFactory h = new KindFactory(9);
    public static final KindFactory i = new KindFactory(10);
    public static final KindFactory j = new KindFactory(13);
    public static final KindFactory k = new KindFactory(14);
    public static final KindFactory l = new KindFactory(16);
    public static final KindFactory m = new KindFactory(17);
    public static final KindFactory n = new KindFactory(18);
    public static final KindFactory o = new KindFactory(19);
    public static final KindFactory p = new KindFactory(20);
    public static final KindFactory q = new KindFactory(21);
    public static final KindFactory r = new KindFactory(22);
    public static final KindFactory s = new KindFactory(23);
    public static final KindFactory t = new KindFactory(24);
    public static final KindFactory J = new KindFactory(25);
    /**
     * Read by each switch below; accept, getConstructor and invoke ignore it.
     */
    public final int kind;

    public KindFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a fresh one-element array. Kinds 18, 19 and 20 get their own extractor, and
     * any other kind, including 0, gets e4.a_2.
     */
    public final y2.n_2[] createExtractors() {
        switch (this.kind) {
            case 18:
                return new y2.n_2[]{new d3.b_2()};
            case 19:
                return new y2.n_2[]{new q3.d_2()};
            case 20:
                return new y2.n_2[]{new d4.a_2()};
            default:
                return new y2.n_2[]{new e4.a_2()};
        }
    }

    @Override
    public final q1.h_2 fromBundle(Bundle bundle) {
        // Any failure while decoding, including the argument checks below, leaves the method
        // through rethrow. The following throw null is never reached, because rethrow always
        // throws.
        try {
            switch (this.kind) {
                case 1:
                    String key = q1.d_2.h;
                    // Missing keys default to 0, 0, 1, 1 and 0 in argument order.
                    return new q1.d_2(bundle.containsKey(key) ? bundle.getInt(key) : 0, bundle.containsKey(q1.d_2.i) ? bundle.getInt(q1.d_2.i) : 0, bundle.containsKey(q1.d_2.j) ? bundle.getInt(q1.d_2.j) : 1, bundle.containsKey(q1.d_2.k) ? bundle.getInt(q1.d_2.k) : 1, bundle.containsKey(q1.d_2.l) ? bundle.getInt(q1.d_2.l) : 0);
                case 2:
                    int playbackType = bundle.getInt(q1.m_2.e, 0);
                    int minVolume = bundle.getInt(q1.m_2.f, 0);
                    int maxVolume = bundle.getInt(q1.m_2.g, 0);
                    String string = bundle.getString(q1.m_2.h);
                    q1.m_2.a_2 deviceBuilder = new q1.m_2.a_2(playbackType);
                    deviceBuilder.b = minVolume;
                    deviceBuilder.c = maxVolume;
                    // A string is allowed only when playbackType is nonzero. Otherwise an
                    // IllegalArgumentException is thrown and propagates unchanged.
                    Preconditions.checkArgument(playbackType != 0 || string == null);
                    deviceBuilder.d = string;
                    return deviceBuilder.a();
                case 3:
                    String heartKey = q1.s_2.e;
                    // The int at q1.f0_2.a must be exactly 0. A missing key reads as -1 and fails
                    // the check.
                    Preconditions.checkArgument(bundle.getInt(q1.f0_2.a, -1) == 0);
                    // When the first flag is absent or false, the no-argument constructor is used
                    // and the second flag is never read.
                    if (bundle.getBoolean(q1.s_2.e, false)) {
                        return new q1.s_2(bundle.getBoolean(q1.s_2.f, false));
                    }
                    return new q1.s_2();
                case 4:
                    Uri uri = (Uri) bundle.getParcelable(q1.u_2.b_2.b);
                    // An absent URI throws NullPointerException here instead of building an ads
                    // entry with no URI.
                    Objects.requireNonNull(uri);
                    q1.u_2.b_2.a_2 adsBuilder = new q1.u_2.b_2.a_2(uri);
                    return new q1.u_2.b_2(adsBuilder);
                case 5:
                    // Each missing key falls back to the matching field of the default instance
                    // q1.u_2.g.f.
                    return new q1.u_2.g(bundle.getLong(q1.u_2.g.g, q1.u_2.g.f.a), bundle.getLong(q1.u_2.g.h, q1.u_2.g.f.b), bundle.getLong(q1.u_2.g.i, q1.u_2.g.f.c), bundle.getFloat(q1.u_2.g.j, q1.u_2.g.f.d), bundle.getFloat(q1.u_2.g.k, q1.u_2.g.f.e));
                case 6:
                    q1.u_2.i_2.a_2 requestBuilder = new q1.u_2.i_2.a_2();
                    requestBuilder.a = (Uri) bundle.getParcelable(q1.u_2.i_2.e);
                    requestBuilder.b = bundle.getString(q1.u_2.i_2.f);
                    requestBuilder.c = bundle.getBundle(q1.u_2.i_2.g);
                    return new q1.u_2.i_2(requestBuilder);
                case 7:
                    return new q1.c0(bundle.getFloat(q1.c0.e, 1.0f), bundle.getFloat(q1.c0.f, 1.0f));
                case 8:
                    int itemIndex = bundle.getInt(q1.d0_2.d_2.j, 0);
                    Bundle itemBundle = bundle.getBundle(q1.d0_2.d_2.k);
                    // The nested item is decoded only when its bundle is present; otherwise the
                    // position carries a null item.
                    q1.u_2 item = itemBundle != null ? (q1.u_2) q1.u_2.n.fromBundle(itemBundle) : null;
                    return new q1.d0_2.d_2(null, itemIndex, item, null, bundle.getInt(q1.d0_2.d_2.l, 0), bundle.getLong(q1.d0_2.d_2.m, 0), bundle.getLong(q1.d0_2.d_2.n, 0), bundle.getInt(q1.d0_2.d_2.o, -1), bundle.getInt(q1.d0_2.d_2.p, -1));
                case 9:
                    String thumbKey = q1.i0_2.e;
                    // Same check as kind 3, but the stored int must be 3.
                    Preconditions.checkArgument(bundle.getInt(q1.f0_2.a, -1) == 3);
                    if (bundle.getBoolean(q1.i0_2.e, false)) {
                        return new q1.i0_2(bundle.getBoolean(q1.i0_2.f, false));
                    }
                    return new q1.i0_2();
                case 10:
                    Bundle windowItemBundle = bundle.getBundle(q1.j0_2.d_2.J);
                    // Unlike kind 8, a missing item falls back to q1.u_2.g_2 rather than null. A
                    // missing live configuration stays null.
                    q1.u_2 windowItem = windowItemBundle != null ? (q1.u_2) q1.u_2.n.fromBundle(windowItemBundle) : q1.u_2.g_2;
                    Bundle liveBundle = bundle.getBundle(q1.j0_2.d_2.P);
                    q1.u_2.g liveConfiguration = liveBundle != null ? (q1.u_2.g) q1.u_2.g.l.fromBundle(liveBundle) : null;
                    q1.j0_2.d_2 window = new q1.j0_2.d_2();
                    // Missing time values default to -9223372036854775807L, while the long read
                    // with key R and the final long default to 0.
                    window.d(q1.j0_2.d_2.s, windowItem, null, bundle.getLong(q1.j0_2.d_2.K, -9223372036854775807L), bundle.getLong(q1.j0_2.d_2.L, -9223372036854775807L), bundle.getLong(q1.j0_2.d_2.M, -9223372036854775807L), bundle.getBoolean(q1.j0_2.d_2.N, false), bundle.getBoolean(q1.j0_2.d_2.O, false), liveConfiguration, bundle.getLong(q1.j0_2.d_2.R, 0), bundle.getLong(q1.j0_2.d_2.S, -9223372036854775807L), bundle.getInt(q1.j0_2.d_2.T, 0), bundle.getInt(q1.j0_2.d_2.U, 0), bundle.getLong(q1.j0_2.d_2.V, 0));
                    window.l = bundle.getBoolean(q1.j0_2.d_2.Q, false);
                    return window;
                case 11:
                    q1.m0_2 defaults = q1.m0_2.Q;
                    return new q1.m0_2(new q1.m0_2.b_2(bundle));
                case 12:
                    return new q1.r0_2(bundle.getInt(q1.r0_2.f, 0), bundle.getInt(q1.r0_2.g, 0), bundle.getInt(q1.r0_2.h, 0), bundle.getFloat(q1.r0_2.i, 1.0f));
                case 13:
                    return new b2.l_2(bundle);
                default:
                    // No list gives an empty p2.q0_2. Otherwise each entry is converted through
                    // q1.k0_2.h and copied into an array.
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(p2.q0_2.e);
                    return parcelableArrayList == null ? new p2.q0_2() : new p2.q0_2((q1.k0_2[]) t1.b_2.a(q1.k0_2.h, parcelableArrayList).toArray(new q1.k0_2[0]));
            }
        } catch (Throwable th) {
            rethrow(th);
            throw null;
        }
    }

    @Override
    public final void a(s4.i_2.d_2 callback, s4.i_2 item) {
        // Only kind 22 passes the item on to callback.d; every other kind calls callback.a() with
        // no item.
        switch (this.kind) {
            case 22:
                callback.d(item);
                return;
            default:
                callback.a();
                return;
        }
    }

    /**
     * Ignores the kind and calls a() on each consumed object.
     */
    @Override
    public final void accept(Object obj) {
        ((g2.f_2.a_2) obj).a();
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] order = y2.j_2.f;
        // Loads the class by name at run time, so ClassNotFoundException is thrown when it is
        // absent from the classpath. Only a public no-argument constructor is accepted.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(y2.n_2.class).getConstructor(new Class[0]);
    }

    @Override
    public final y2.n_2[] createExtractors(Uri uri, Map map) {
        // The URI and map are ignored; every kind delegates to createExtractors().
        switch (this.kind) {
            default:
                return createExtractors();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Every listener gets a new playback error built from b2.i0_2(1) with the timeout error
        // code, whatever the kind.
        q1.d0_2.c_2 listener = (q1.d0_2.c_2) obj;
        listener.T0(b2.l_2.b(new b2.i0_2(1), PlaybackException.ERROR_CODE_TIMEOUT));
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is inferred as RuntimeException at the call site, so
        // checked throwables pass through without being declared.
        throw (T) thrown;
    }
}
