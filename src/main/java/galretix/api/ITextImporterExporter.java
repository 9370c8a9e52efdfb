package galretix.api;

/**
 * A source whose rows can be read from and written to text, one row a line, cells separated by
 * tabs, as a spreadsheet copies them.
 */
public interface ITextImporterExporter {

    /**
     * Reads the rows from the text.
     *
     * @param append true to keep the rows already there and add these after them; false to replace
     * them
     */
    void importFromText(String text, boolean append) throws ImportExportTextException;

    /**
     * @return the rows as text
     */
    String exportToText() throws ImportExportTextException;
}
