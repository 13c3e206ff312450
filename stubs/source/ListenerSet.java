// Stand-in for the media engine's MediaLoadData (the data a load notification carries, passed through untouched).
package source;

public final class ListenerSet {
}
