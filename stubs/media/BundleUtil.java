package media;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media engine's bundle collection helper. */
public final class BundleUtil {

    public static ArrayList<Bundle> toBundleArrayList(List<?> list) {
        ArrayList<Bundle> bundles = new ArrayList<>(list.size());
        for (Object item : list) bundles.add((Bundle) item);
        return bundles;
    }
}
