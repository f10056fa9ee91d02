package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a framework node.
 */
public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo node;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public void setCollectionItemInfo(CollectionItemInfoCompat itemInfo) {
        node.setCollectionItemInfo(itemInfo == null ? null : itemInfo.info);
    }
}
