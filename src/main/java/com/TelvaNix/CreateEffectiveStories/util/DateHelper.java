/*
 * Lazy singleton that formats epoch milliseconds with a pattern in the default locale and time
 * zone; a new formatter for each call avoids sharing SimpleDateFormat across threads.
 */
package com.TelvaNix.CreateEffectiveStories.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    private static DateHelper instance;

    public static synchronized DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    public String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
