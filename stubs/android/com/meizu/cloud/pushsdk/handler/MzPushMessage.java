// Stand-in for the Meizu push SDK's MzPushMessage, which no registry serves. The app names it only
// in the callbacks of push/receiver/PushMessageReceiver, which no push reaches.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
