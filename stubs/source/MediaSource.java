// Stand-in for the media engine's MediaSource and its MediaPeriodId (here Request).
package source;

import java.util.Objects;

public interface MediaSource {

    /** Identifies a period: its uid, plus the ad group and ad index when the period is an ad. */
    final class Request {
        public final Object periodUid;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public Request(Object periodUid) {
            this(periodUid, -1, -1);
        }

        public Request(Object periodUid, int adGroupIndex, int adIndexInAdGroup) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Request)) return false;
            Request other = (Request) o;
            return Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex && adIndexInAdGroup == other.adIndexInAdGroup;
        }

        @Override
        public int hashCode() {
            return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup);
        }
    }
}
