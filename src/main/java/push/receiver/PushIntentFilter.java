/*
 * Declares a priority and two separate Intent checks, matches and shouldIgnore.
 */
package push.receiver;

import android.content.Intent;

public interface PushIntentFilter {
    int getPriority();

    boolean matches(Intent intent);

    boolean shouldIgnore(Intent intent);
}
