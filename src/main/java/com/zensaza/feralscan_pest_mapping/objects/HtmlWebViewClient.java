package com.zensaza.feralscan_pest_mapping.objects;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.TermsFragment;

public class HtmlWebViewClient extends WebViewClient {
    private final String TAG = HtmlWebViewClient.class.getSimpleName();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(TAG, "# shouldOverrideUrlLoading URL: " + url);

        if (url.startsWith("local://js-call:")) {
            url = url.replaceAll("local://js-call:", "");
            String[] parts = url.split(":");
            if (parts.length >= 1) {
                String methodName = parts[0];
                if (methodName.startsWith("showTerms")) {
                    // The cast needs the WebView to belong to a MainActivity.
                    FragmentStack.getInstance().pushFragment((MainActivity) view.getContext(), TermsFragment.newInstance(), true, true);
                }
                if (parts.length >= 2) {
                    String value = parts[1];
                    Log.i(TAG, "# local://js-call:" + methodName + ":" + value);
                }
                return true;
            }
        }

        // Any other URL goes to whatever app handles ACTION_VIEW, and returning true stops the
        // WebView from loading it as well.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.getContext().startActivity(i);
        return true;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.i(TAG, "# onLoadResource URL: " + url);
        super.onLoadResource(view, url);
    }
}
