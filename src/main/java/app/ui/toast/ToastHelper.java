/*
 * Shows messages in one reused Toast with a custom layout inflated from the application context.
 * ensureToast creates the Toast, its text view and a main-looper Handler on first use. Both public
 * show methods run setup first and then show the message with LENGTH_LONG.
 */
package app.ui.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.runtime.AppRuntime;

import com.dorrolia.baseutil.R;

public class ToastHelper {
    public static Toast toast;
    public static TextView messageView;
    public static Handler mainHandler;

    public static void ensureToast() {
        if (toast == null) {
            mainHandler = new Handler(Looper.getMainLooper());
            toast = new Toast(AppRuntime.instance.getApplicationContext());

            // Inflated with a null parent, so the layout root's own layout params are not applied.
            View layout = LayoutInflater.from(AppRuntime.instance.getApplicationContext())
                    .inflate(R.layout.app_toast_layout, null);
            messageView = layout.findViewById(R.id.toast_text_tv);
            toast.setView(layout);
        }
    }

    public static void showMessage(int msgId) {
        ensureToast();
        showWithDuration(msgId, Toast.LENGTH_LONG);
    }

    /**
     * Expects ensureToast to have run already, because it uses messageView and toast directly.
     */
    public static void showWithDuration(int msgId, int duration) {
        messageView.setText(msgId);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showMessageNow(int msgId) {
        ensureToast();
        showWithDuration(msgId, Toast.LENGTH_LONG);
    }
}
