/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaced as a fallback. On a crash it drops repeats within 20 seconds of the last one and
 * consults a global filter. Accepted crashes then go to registered listeners with the stack trace,
 * and to a reporter if one is set. The crash is finally forwarded to the extra handlers and the
 * previous default handler. Each stage swallows its own failures, so a broken filter, listener or
 * reporter does not stop that forwarding.
 */
package crash;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.tu;

import crashcore.CrashFilter;
import crashcore.CrashListener;
import crashcore.CrashGlobals;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import report.CrashReporter;
import util.ThrowableUtils;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public CrashReporter reporter;
    /**
     * Extra handlers called before the default one; being a HashSet, duplicates collapse and call
     * order is unspecified.
     */
    public final HashSet handlers = new HashSet();
    /**
     * Uptime in milliseconds of the last crash handled; -1 before any.
     */
    public long lastCrashTime = -1;
    /**
     * When false, crashes skip the filter, listeners and reporter and are only forwarded.
     */
    public volatile boolean enabled = true;

    public CrashHandler() {
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Skipped when this handler is already the default, so it never forwards to itself.
        if (defaultUncaughtExceptionHandler != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (this.defaultHandler == null) {
                this.defaultHandler = defaultUncaughtExceptionHandler;
            } else {
                this.handlers.add(defaultUncaughtExceptionHandler);
            }
        }
    }

    /**
     * Each extra handler runs under its own catch so one failure does not block the rest. A null
     * default handler ends dispatch through the outer catch.
     */
    public final void dispatchToHandlers(Thread thread, Throwable th) {
        try {
            Iterator it = this.handlers.iterator();
            while (it.hasNext()) {
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) it.next();
                try {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                } catch (Throwable ignored) {
                }
            }
            this.defaultHandler.uncaughtException(thread, th);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Throttle example: a crash at uptime 100000 is handled; one at 115000 gives 15000 < 20000 and
     * is dropped without forwarding; one at 121000 is handled again.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Ignore crashes arriving within 20 seconds of the previous one
        if (SystemClock.uptimeMillis() - this.lastCrashTime < 20000) {
            return;
        }
        // Wall-clock time for the report, separate from the uptime used for throttling.
        long crashTime = System.currentTimeMillis();
        try {
            // Stamped before the enabled and filter checks, so disabled or filtered crashes also
            // start a new 20-second window.
            this.lastCrashTime = SystemClock.uptimeMillis();
            if (!this.enabled) {
                dispatchToHandlers(thread, th);
                return;
            }
            CrashFilter filter = (CrashFilter) CrashGlobals.registry.filter;
            boolean accepted = true;
            if (filter != null) {
                try {
                    // An exception thrown by the filter is swallowed and leaves the crash
                    // accepted.
                    if (!filter.shouldHandle(th, thread)) {
                        accepted = false;
                    }
                } catch (Throwable ignored) {
                }
            }
            if (!accepted) {
                dispatchToHandlers(thread, th);
                return;
            }
            // Iterating a copy-on-write list walks a snapshot, so listeners added or removed
            // meanwhile do not disturb this loop.
            Iterator it = ((CopyOnWriteArrayList) CrashGlobals.registry.listeners).iterator();
            while (it.hasNext()) {
                CrashListener listener = (CrashListener) it.next();
                try {
                    listener.onCrash(ThrowableUtils.stackTraceOf(th), thread);
                } catch (Throwable ignored) {
                }
            }
            if (accepted) {
                CrashReporter crashReporter = this.reporter;
                if (crashReporter != null) {
                    crashReporter.report(crashTime, thread, th);
                    tu.e("crash_dispatcher", "end dispose " + th);
                }
            }
            dispatchToHandlers(thread, th);
        } catch (Throwable ignored) {
            // Any failure in the pipeline still forwards the crash to the other handlers.
            dispatchToHandlers(thread, th);
        }
    }
}
