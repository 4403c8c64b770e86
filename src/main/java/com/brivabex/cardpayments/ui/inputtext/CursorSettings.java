package com.brivabex.cardpayments.ui.inputtext;

/**
 * All state is static, so every user of instance shares one cursor colour and the same two config
 * objects.
 */
public final class CursorSettings {

    /**
     * Starts at 0. The configs receive a colour only through setCursorColor, never from this field
     * directly.
     */
    private static int cursorColor;
    public static final CursorSettings instance = new CursorSettings();
    private static final CursorDrawable.CursorState cursorDrawableConfig = new CursorDrawable.CursorState();
    private static final TextSelectHandleDrawable.State selectHandleConfig = new TextSelectHandleDrawable.State();

    
    public static int getCursorColor() {
        return cursorColor;
    }

    // Stores the value and passes it on to the cursor and select handle configs.
    public static void setCursorColor(int value) {
        cursorColor = value;
        cursorDrawableConfig.setColor(value);
        selectHandleConfig.setColor(value);
    }

    
    /**
     * Returns the shared object itself, so changes made through it affect every user.
     */
    public final CursorDrawable.CursorState getCursorDrawableConfig() {
        return cursorDrawableConfig;
    }

    
    public final TextSelectHandleDrawable.State getSelectHandleConfig() {
        return selectHandleConfig;
    }

    private CursorSettings() {
    }
}
