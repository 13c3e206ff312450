// Stand-in for the media engine's DecoderReuseEvaluation (passed through untouched).
package app.task;

public final class FormatEvaluation {
}
