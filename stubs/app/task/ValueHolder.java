// Stand-in for the media engine's RTP load event listener: it holds the load info it reports to.
package app.task;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
