package image;

import android.content.Context;

import com.qiyukf.unicorn.api.event.UnicornEventBase;

/**
 * The app's handler of the chat SDK's event type 5, made for the app's context.
 */
public final class ContextEvent implements UnicornEventBase {
    private final Context context;

    public ContextEvent(Context context) {
        this.context = context;
    }
}
