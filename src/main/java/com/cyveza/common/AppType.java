package com.cyveza.common;

/**
 * Measuring mode; the ordinal indexes the per-mode arrays of UserPreferences (0实心球，1立定跳远，2铅球).
 */
public enum AppType {
    /**
     * Order is part of the saved data: ordinals index per-mode arrays and keys such as x0, so
     * reordering remaps stored settings.
     */
    SOLIDBALL, STANDING, SHOT
}
