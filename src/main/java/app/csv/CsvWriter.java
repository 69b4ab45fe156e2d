/*
 * Rows pass unchanged to opencsv's CSVWriter. Only the separator differs from its defaults, so ';'
 * gives rows like a;b.
 */
package app.csv;

import com.opencsv.CSVWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * opencsv's CSVWriter with the given separator and its default quote, escape and line end. The
 * line-building writeNext is public, so a caller can reuse one StringBuilder for every row.
 */
public class CsvWriter extends CSVWriter {

    public CsvWriter(Writer writer, char separator) {
        super(writer, separator, DEFAULT_QUOTE_CHARACTER, DEFAULT_ESCAPE_CHARACTER, DEFAULT_LINE_END);
    }

    /**
     * The behaviour is the parent's; only the visibility is widened.
     */
    @Override
    public void writeNext(String[] nextLine, boolean applyQuotesToAll, Appendable appendable) throws IOException {
        super.writeNext(nextLine, applyQuotesToAll, appendable);
    }
}
