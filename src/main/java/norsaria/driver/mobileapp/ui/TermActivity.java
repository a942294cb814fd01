/*
 * Shows a terms-agreement screen with three HTML-formatted term texts. Each text has a checkbox,
 * and tapping the text opens the full document in a WebView popup. The checkbox listeners keep
 * three integer flags (1 when checked, 0 when unchecked) and enable the OK button once all three
 * read 1. The OK handler tests the flags again at click time. When all three are set, it records
 * the agreement through the app core's device object and replaces this screen with Intro;
 * otherwise it shows a short toast and the screen stays.
 */
package norsaria.driver.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.intro.Intro;

/**
 * BaseActivity supplies getAppCore and showMessageBox, which are used below.
 */
public class TermActivity extends BaseActivity {

    // check box
    private CheckBox m_check_terms_01;
    private CheckBox m_check_terms_02;
    private CheckBox m_check_terms_03;

    // text view
    private TextView m_tvw_terms_01;
    private TextView m_tvw_terms_02;
    private TextView m_tvw_terms_03;

    // button
    private Button m_btn_ok;

    // check flag
    private int m_check1 = 0;
    private int m_check2 = 0;
    private int m_check3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById lookups that follow, or they find no
        // views.
        setContentView(R.layout.activity_term);

        m_btn_ok = (Button)findViewById(R.id.btn_terms_ok);

        // text view
        m_tvw_terms_01 = (TextView)findViewById(R.id.tvw_terms_01);
        m_tvw_terms_02 = (TextView)findViewById(R.id.tvw_terms_02);
        m_tvw_terms_03 = (TextView)findViewById(R.id.tvw_terms_03);

        // check box
        m_check_terms_01 = (CheckBox)findViewById(R.id.chk_terms_01);
        m_check_terms_02 = (CheckBox)findViewById(R.id.chk_terms_02);
        m_check_terms_03 = (CheckBox)findViewById(R.id.chk_terms_03);

        // html text
        m_tvw_terms_01.setText(Html.fromHtml(getString(R.string.terms_1)));
        // The term string resources are parsed as HTML, so any markup in them is rendered as
        // styled text instead of shown literally.
        m_tvw_terms_02.setText(Html.fromHtml(getString(R.string.terms_2)));
        m_tvw_terms_03.setText(Html.fromHtml(getString(R.string.terms_3)));

        // terms of use
        m_tvw_terms_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the first term text opens its full document in the popup. The title
                // comes from a string resource, and the page address is fixed here.
                showWebPopup(getString(R.string.terms_1_title), "https://app.example/term/term.html?rnd=123");
            }
        });

        // privacy
        m_tvw_terms_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showWebPopup(getString(R.string.terms_2_title), "https://app.example/privacy/privacy.html");
            }
        });

        // 기타약관
        m_tvw_terms_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showWebPopup(getString(R.string.terms_3_title), "https://app.example/term/term_3.html");
            }
        });

        // check event
        m_check_terms_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the box's new checked state. The flag mirrors it as 1 or 0 so that all
                // three flags can be tested together.
                if(b)
                    m_check1 = 1;
                else
                    m_check1 = 0;

                // Example: with boxes 2 and 3 already checked, checking box 1 sets m_check1 to 1,
                // the test passes, and OK becomes enabled.
                if(1 == m_check1 && 1 == m_check2 && 1 == m_check3)
                {
                    m_btn_ok.setEnabled(true);
                }
            } // onCheckedChanged
        });

        // check event
        m_check_terms_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    m_check2 = 1;
                else
                    m_check2 = 0;

                if(1 == m_check1 && 1 == m_check2 && 1 == m_check3)
                {
                    m_btn_ok.setEnabled(true);
                }
            } // onCheckedChanged
        });
        // check event
        m_check_terms_03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    m_check3 = 1;
                else
                    m_check3 = 0;

                if(1 == m_check1 && 1 == m_check2 && 1 == m_check3)
                {
                    m_btn_ok.setEnabled(true);
                }
            } // onCheckedChanged
        });

        // button event
        m_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are checked again when OK is clicked, so the agreement is written only
                // if all three are set at that moment. Since the flags only ever hold 0 or 1, the
                // >= 1 test here matches the == 1 tests in the listeners.
                if(1 <= m_check1 && 1 <= m_check2 && 1 <= m_check3)
                {
                    // The agreement is written before goNextScreen finishes this activity.
                    getAppCore().getDevice().writeMemberTermAgree(true);
                    goNextScreen();
                }
                else
                {
                    // Shown when any box is unchecked at click time. Nothing is written, and the
                    // terms screen stays open.
                    Toast.makeText(getApplicationContext(), "모든 이용 약관에 동의하셔야 이용 가능합니다.", Toast.LENGTH_SHORT).show();
                }
            } // onClick
        });
    }

    //
    // popup - webview
    //
    private void showWebPopup(String pStrTitle, String pStrURL) {
        // Inflates the WebView layout with no parent, loads the given address into it, and hands
        // the view to showMessageBox as custom content. The popup gets the given title, an empty
        // message and the OK string as its button label.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_webview, null);

        WebView webView = (WebView) view.findViewById(R.id.wvw_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing the
        // address to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network each time the popup opens, so the
        // current term document is shown rather than a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.loadUrl(pStrURL);

        showMessageBox(pStrTitle, "", getString(R.string.ok), null, view);
    }

    protected void goNextScreen() {
        // Starts Intro, then finishes this activity so that Back does not return to the terms
        // screen.
        Intent intro_screen = new Intent(this, Intro.class);
        startActivity(intro_screen);
        finish();
    }
}
