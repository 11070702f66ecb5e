/*
 * Test helper that drains Robolectric's main looper between polls, so callbacks posted from other
 * threads run before a condition is checked.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class Wait {
    /** Runs the main looper until cond holds, for work that crosses a background thread; fails after 10 s. */
    public static void until(BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // Checked after cond, so one last poll runs once the 10 s have passed.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }
}
