// Stand-in for butterknife.internal.DebouncingOnClickListener: drops further clicks on any bound
// view until the current main-loop message is done, so a double tap runs the handler once.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Runnable ENABLE_AGAIN = () -> { };
    private static Handler main;

    @Override
    public final void onClick(View v) {
        // Enabled again once the posted marker has left the main queue (run, or dropped with the queue).
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        if (!main.hasCallbacks(ENABLE_AGAIN)) {
            // The main looper, not v.post: a view that is not attached would never run it.
            main.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
