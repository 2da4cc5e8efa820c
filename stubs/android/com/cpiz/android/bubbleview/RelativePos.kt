// Stand-in for BubbleView's RelativePos (com.cpiz.android.bubbleview), which no registry serves:
// where a bubble goes relative to its anchor. Callers only use the default, which
// BubblePopupWindow.showArrowTo reads as "centred under the anchor, over it when there is no room".
package com.cpiz.android.bubbleview

class RelativePos
