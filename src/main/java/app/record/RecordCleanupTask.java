/*
 * Runnable that first checks one record key, then repeatedly peeks the first cached record value
 * under a lock on RecordUtils.RecordPref.class and passes it to RecordUtils.RecordChecker.check.
 * It stops on an empty key or a failed check. The lock covers only the peek; check runs outside
 * it.
 */
package app.record;

import android.content.Context;
import android.text.TextUtils;

import app.debug.AppLog;

import java.util.Map;

public final class RecordCleanupTask implements Runnable {

    public final String recordKey;
    public final Context context;

    @Override
    public final void run() {
        // An empty or null recordKey skips this check; a non-empty key that fails it ends the run
        // before the cache is read.
        if (!TextUtils.isEmpty(recordKey) && !RecordUtils.RecordChecker.check(context, recordKey)) {
            return;
        }

        // Handles at most four stored records, peeking the first one each time
        for (int i = 0; i < 4; i++) {
            String key;
            synchronized (RecordUtils.RecordPref.class) {
                AppLog.log("RecordPref", "stat peek");
                // Reset on each pass, so a null context, an empty cache or an exception during the
                // peek all lead to the break below.
                key = null;

                if (context != null) {
                    RecordUtils.RecordPref.RecordCache cache = RecordUtils.RecordPref.getCache(context);

                    if (!cache.entries.isEmpty()) {
                        try {
                            // Takes the value, not the key, of the first entry in the map's
                            // iteration order.
                            key = (String) ((Map.Entry) cache.entries.entrySet().iterator().next()).getValue();
                        } catch (Throwable e) {
                            AppLog.logThrowable(e);
                        }
                    }
                }
            }
            // Runs outside the synchronized block, so the cache may change between the peek and
            // the check.
            if (TextUtils.isEmpty(key) || !RecordUtils.RecordChecker.check(context, key)) {
                break;
            }
        }
    }

    public RecordCleanupTask(String key, Context context) {
        this.recordKey = key;
        this.context = context;
    }
}
