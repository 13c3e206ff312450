// Stand-in for the media engine's BundleableUtil.
package t1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import q1.h_2;

public final class b_2 {

    public static List<h_2> a(h_2.a_2 creator, List<Bundle> bundles) {
        List<h_2> list = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) list.add(creator.fromBundle(bundle));
        return list;
    }
}
