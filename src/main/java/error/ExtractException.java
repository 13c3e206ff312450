package error;

/** A site's reply could not be read into a result; the message says why. */
public class ExtractException extends Exception {

    public ExtractException(String message) {
        super(message);
    }
}
