/*
 * Builds its whole view in onCreate from values the constructor stored, so texts, buttons and the
 * copy option are fixed before the dialog first shows. Title and body hide when null or empty, but
 * a button hides only when its text is null, so an empty string still shows a blank button.
 * addView may be called before show(): it runs create() so the container exists, and later views
 * stack below earlier ones. initButton tags the cancel, center and ok buttons as 0, 1 and 2 and
 * routes each tag to one listener method.
 */
package norsaria.driver.mobileapp.custom;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import norsaria.driver.mobileapp.R;

/**
 * Message box with a title, a body, an optional custom view and up to three buttons. A button
 * whose text is null stays hidden, except ok, which falls back to the "ok" string. Each button
 * calls the listener first and then closes the dialog if the listener left it open.
 */
public class CustomDialog extends Dialog {
    private final String m_title;
    private final String m_body;
    private final String m_btn_cancel;
    private final String m_btn_center;
    private final String m_btn_ok;
    private final CustomDialogListener m_listener;
    private final View m_custom_view;
    private final boolean m_is_copy;
    /**
     * This stays null until onCreate has run; addView uses that to tell whether the layout exists
     * yet.
     */
    private LinearLayout m_lay_custom_view = null;

    public CustomDialog(Context _context, String _title, String _body, String _btn_cancel, String _btn_center, String _btn_ok,
                        CustomDialogListener _listener, View _custom_view, boolean _is_copy) {
        super(_context);
        m_title = _title;
        m_body = _body;
        m_btn_cancel = _btn_cancel;
        m_btn_center = _btn_center;
        m_btn_ok = _btn_ok;
        m_listener = _listener;
        m_custom_view = _custom_view;
        m_is_copy = _is_copy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView; requesting a window feature after content is added
        // makes the window throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_custom_dialog);
        // The window is checked for null before use. The transparent background lets the layout
        // draw its own shape, at full width with the height fitted to the content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvwTitle = findViewById(R.id.tvw_dialog_title);
        TextView tvwBody = findViewById(R.id.tvw_dialog_body);
        m_lay_custom_view = findViewById(R.id.lay_dialog_custom_view);

        setText(tvwTitle, m_title);
        setText(tvwBody, m_body);

        // With the copy option a long press puts the body text on the clipboard.
        if (m_is_copy && !TextUtils.isEmpty(m_body)) {
            tvwBody.setOnLongClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", m_body));
                CustomToastView toast = new CustomToastView(getContext());
                toast.setMessage(R.string.text_copy_success);
                toast.show();
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            });
        }

        // This view is added before any view passed to addView later, so the constructor's view
        // sits directly under the body.
        if (m_custom_view != null) addView(m_custom_view);

        initButton(findViewById(R.id.btn_dialog_cancel), m_btn_cancel, 0);
        initButton(findViewById(R.id.btn_dialog_center), m_btn_center, 1);
        initButton(findViewById(R.id.btn_dialog_ok), m_btn_ok != null ? m_btn_ok : getContext().getString(R.string.ok), 2);
    }

    /**
     * Appends a view below the body (and below any view given to the constructor).
     */
    public void addView(View _view) {
        // Before show() the layout is not built yet. create() runs onCreate now, and the later
        // show() skips onCreate because the dialog is already created, so the constructor's view
        // is not added twice.
        if (m_lay_custom_view == null) create();
        // A view may have only one parent; detaching it first prevents IllegalStateException when
        // the view is already in another layout.
        if (_view.getParent() instanceof ViewGroup) ((ViewGroup) _view.getParent()).removeView(_view);
        m_lay_custom_view.addView(_view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        m_lay_custom_view.setVisibility(View.VISIBLE);
    }

    private void setText(TextView _view, String _text) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the view.
        if (TextUtils.isEmpty(_text)) {
            _view.setVisibility(View.GONE);
        } else {
            _view.setText(_text);
            _view.setVisibility(View.VISIBLE);
        }
    }

    private void initButton(Button _button, String _text, final int _which) {
        if (_text == null) {
            _button.setVisibility(View.GONE);
            return;
        }
        _button.setText(_text);
        _button.setVisibility(View.VISIBLE);
        _button.setOnClickListener(v -> {
            if (m_listener != null) {
                // A tag of 0 calls cancel, 1 calls center, and any other value calls ok.
                if (_which == 0) m_listener.onCancelClickListener();
                else if (_which == 1) m_listener.onCenterClickListener();
                else m_listener.onOkClickListener();
            }
            if (isShowing()) dismiss();
        });
    }
}
