/*
 * A toast that shows one message in an inflated custom layout and can be cancelled after a delay
 * the caller chooses. setMessage inflates the layout on first use and later only replaces the
 * text, so a message must be set before the toast is shown. Each static show helper builds a new
 * toast for each call.
 */
package norsaria.driver.mobileapp.custom;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import norsaria.driver.mobileapp.R;

public class CustomToastView extends Toast {
    TextView messageView;
    Context context;

    /**
     * The no-argument Handler uses the creating thread's Looper, so the toast must be built on
     * such a thread; any message it receives cancels the toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancel();
            super.handleMessage(msg);
        }
    };

    public CustomToastView(Context context) {
        super(context);

        this.context = context;
    }

    public void setMessage(int resId){
        String message = context.getString(resId);
        setMessage(message);
    }

    public void show(int duration) {
        show();

        // Here duration is a delay in milliseconds, not a Toast length constant. Example:
        // show(1500) cancels the toast 1.5 s after showing, unless its own length ends it first.
        handler.sendEmptyMessageDelayed(0, duration);
    }

    public void setMessage(CharSequence str) {
        if (messageView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(R.layout.layout_toast, null);
            messageView = v.findViewById(R.id.message);
            setView(v);
        }

        messageView.setText(str);
    }

    public static void show(Context context, CharSequence text,
                            int duration) {
        CustomToastView toast = new CustomToastView(context);
        toast.setMessage(text);

        toast.setDuration(duration);

        toast.show();
    }

    public static void show(Context context, CharSequence text) {
        CustomToastView toast = new CustomToastView(context);
        toast.setMessage(text);

        // 0 is Toast.LENGTH_SHORT.
        toast.setDuration(0);

        toast.show();
    }

    public static void show(Context context, int resId,
                            int duration) throws Resources.NotFoundException {
        // getText keeps any styled spans of the resource, unlike the getString call inside
        // setMessage(int).
        show(context, context.getResources().getText(resId), duration);
    }

    public static void show(Context context, int resId)
            throws Resources.NotFoundException {
        show(context, context.getResources().getText(resId));
    }
}
