package app.record;

import android.content.Context;

import java.util.Map;

/**
 * The pending records kept in the "RecordPref" preferences, and their check.
 */
final class RecordUtils {

    static final class RecordChecker {
        /** Whether {@code key} names a record that is still pending. */
        static boolean check(Context context, String key) {
            return context != null && RecordPref.getCache(context).entries.containsValue(key);
        }
    }

    static final class RecordPref {
        static RecordCache getCache(Context context) {
            return new RecordCache(context.getSharedPreferences("RecordPref", Context.MODE_PRIVATE).getAll());
        }

        static final class RecordCache {
            final Map<String, ?> entries;

            RecordCache(Map<String, ?> entries) {
                this.entries = entries;
            }
        }
    }
}
