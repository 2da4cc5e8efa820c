// Stand-in for the Qiyu SDK's UICustomization (com.qiyukf.unicorn.api), which no registry serves:
// the look of the chat screen.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int statusBarColor;
    public int titleBackgroundColor;
    public int msgBackgroundColor;
    public boolean titleCenter;
    public int titleBarStyle;
    /** Uri of the user's avatar. */
    public String rightAvatar;
}
