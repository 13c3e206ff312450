/*
 * Checked exception with a message, thrown when a site reply cannot be read.
 */
package error;

public class ExtractException extends Exception {

    public ExtractException(String message) {
        super(message);
    }
}
