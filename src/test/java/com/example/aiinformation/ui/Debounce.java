package com.example.aiinformation.ui;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: the generated bindings' DebouncingOnClickListener drops every click after one until a
 * re-enable that it posts to the main looper runs; a test that ends before that leaves clicks off for
 * the next test in the same sandbox, so each test starts with them on.
 */
public final class Debounce {
    private Debounce() {
    }

    public static void reset() {
        try {
            // The field is static, hence the null receiver; if ButterKnife renames it, every test
            // fails through the AssertionError.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
