/*
 * Defines callbacks for the push SDK imported above, covering registration and unregistration,
 * alias and tag subscription, switch state, push ids, notification building, arrival and clicks,
 * and plain or pass-through messages. onIntentReceived is the only method with a body, and it does
 * nothing, so a subclass may leave it alone but must implement every other method.
 */
package push.receiver;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class PushMessageReceiver {
    /**
     * Empty default; a subclass overrides it only to see the raw Intent.
     */
    public void onIntentReceived(Context context, Intent intent) {
    }

    public abstract void onNotificationClicked(Context context, MzPushMessage message);

    public abstract void onSwitchStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onPushIdReceived(Context context, String id);

    public abstract void onMessageReceived(Context context, String title, String content);

    public abstract void onPushStateChanged(Context context, boolean enabled);

    /**
     * The only callback without a Context; it works on the SDK's builder alone.
     */
    public abstract void onBuildNotification(PushNotificationBuilder notification);

    public abstract void onNotificationArrived(Context context, MzPushMessage message);

    public abstract void onUnRegisterId(Context context, String id);

    public abstract void onPassThroughMessage(Context context, MzPushMessage message);

    public abstract void onSubscribeIdReceived(Context context, String id);
}
