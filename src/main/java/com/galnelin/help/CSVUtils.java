package com.galnelin.help;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Writes CSV text.
 */
public class CSVUtils {

    /**
     * Writes the values as one line, joined by the separator and ended by "\n".
     */
    public static void writeLine(Writer writer, List<String> values, char separator) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                line.append(separator);
            }
            line.append(values.get(i));
        }
        line.append('\n');
        writer.append(line.toString());
    }
}
