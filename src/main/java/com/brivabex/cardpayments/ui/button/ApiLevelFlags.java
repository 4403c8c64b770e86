package com.brivabex.cardpayments.ui.button;

import android.os.Build;

/**
 * Flags for code paths that depend on whether the device runs below API 28 (P).
 */
public final class ApiLevelFlags {
    /**
     * Read once when the class loads; SDK_INT does not change while the process runs, so both
     * flags are fixed for its lifetime and are always opposites.
     */
    private static final boolean legacySdk = Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    private static final boolean modernSdk = !legacySdk;

    public static final boolean isLegacySdk() {
        return legacySdk;
    }

    public static final boolean isModernSdk() {
        return modernSdk;
    }
}
