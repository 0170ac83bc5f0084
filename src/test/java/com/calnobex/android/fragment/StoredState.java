package com.calnobex.android.fragment;

import com.blankj.utilcode.util.SPUtils;
import com.calnobex.android.prefs.SpHelper;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's two preference helpers (SpHelper, which LoginActivity writes, and SPUtils, which the
 * approvals tab reads) keep their SharedPreferences in static caches that outlive a test's
 * application, so they would read a former test's session or two different files. Each test
 * empties them, as a new process starts.
 */
final class StoredState {

    static void forget() throws Exception {
        clear(SpHelper.class, "instanceCache");
        clear(SPUtils.class, "SP_UTILS_MAP");
    }

    private static void clear(Class<?> owner, String cache) throws Exception {
        Field field = owner.getDeclaredField(cache);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }
}
