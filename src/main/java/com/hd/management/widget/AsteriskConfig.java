package com.hd.management.widget;

/**
 * Screen-wide flags of goods management, shared by its fragments and adapters.
 * enabled: goods sort mode is on; visible: the store follows the synchronized classification
 * (delete and group edits are hidden); level: the sales channel picked in the channel popup;
 * cachedId: the goods whose detail was last requested.
 */
public class AsteriskConfig {
    public static boolean enabled;
    public static boolean visible;
    public static int level;
    public static int cachedId;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AsteriskConfig.enabled = enabled;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void setVisible(boolean visible) {
        AsteriskConfig.visible = visible;
    }
}
