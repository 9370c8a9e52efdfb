package galretix.api;

/**
 * A text could not be read into a source, or a source written out as text.
 */
public class ImportExportTextException extends Exception {

    /**
     * The message is what Main's error dialog shows to the user.
     */
    public ImportExportTextException(String message) {
        super(message);
    }
}
