// Stand-in for the Meizu push SDK's PushSwitchStatus, which no registry serves. The app names it only
// in the callbacks of push/receiver/PushMessageReceiver, which no push reaches.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
