/*
 * Shows a web page whose URL comes in the arguments built by createArguments. onCreate reads the
 * URL, and onCreateView hides the host's action bar and inflates the layout. onViewCreated then
 * either shows a no-internet message and stops, or shows a progress bar and loads the page with
 * JavaScript enabled, hiding the bar once progress reaches 100.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;

public class WebviewFrag extends Fragment {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tvNoInternet)
    TextView tvNoInternet;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String url;

    /**
     * Stores the URL under "url", the same key onCreate reads.
     */
    public static Bundle createArguments(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }

    /**
     * The host must be an AppCompatActivity with a support action bar, or the cast and hide call
     * fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().hide();
        View view = inflater.inflate(R.layout.frag_webview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!AppHelper.getInstance().isOnline(getActivity())) {
            tvNoInternet.setVisibility(View.VISIBLE);
            return;
        }
        else tvNoInternet.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Intermediate progress values leave the bar visible; only a full load hides it.
                if (progress == 100) progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }
}
