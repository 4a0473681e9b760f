// Stand-in for the maker's library miveren.hlibs (see README): string helpers.
package miveren.hlibs.java;

import java.util.ArrayList;
import java.util.List;

public final class S {
    private S() {}

    /** Splits text on a literal separator (not a regex); empty parts are kept. */
    public static String[] split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int found;
        while (!separator.isEmpty() && (found = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, found));
            start = found + separator.length();
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }
}
