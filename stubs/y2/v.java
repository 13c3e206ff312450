// Stand-in for the media engine's FlacStreamMetadata: sample rate and total samples.
package y2;

public final class v {
    public final int sampleRate;
    public final long totalSamples;

    public v(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    public long f(long timeUs) {
        long sample = timeUs * sampleRate / 1000000L;
        return Math.max(0, Math.min(sample, totalSamples - 1));
    }
}
