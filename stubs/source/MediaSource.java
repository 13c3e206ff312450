// Stand-in for the media engine's MediaSource and its MediaPeriodId (here Request: period uid, ad group or -1).
package source;

public interface MediaSource {

    final class Request {
        public final Object periodUid;
        public final int adGroupIndex;

        public Request(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
