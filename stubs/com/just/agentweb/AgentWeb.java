// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: it loads the URL into a plain
// android.webkit.WebView added to the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * Adds nothing in this stub, unlike AgentWeb, which shows a progress bar over the page.
         */
        public Builder useDefaultIndicator() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.setWebViewClient(new WebViewClient());
            parent.addView(webView, params);
            return new AgentWeb(webView);
        }
    }
}
