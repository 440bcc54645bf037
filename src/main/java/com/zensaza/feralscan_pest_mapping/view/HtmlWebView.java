/*
 * Displays HTML pages bundled in the app's assets, optionally filling in bracketed placeholders
 * before loading. Both constructors read the asset folder, asset URI and file suffix from string
 * resources, enable JavaScript and install an HtmlWebViewClient. loadURL then reads the asset
 * file, applies the token map and loads the text with a base URL, so relative links in the page
 * resolve against the same asset folder.
 */
package com.zensaza.feralscan_pest_mapping.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.objects.HtmlWebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;

public class HtmlWebView extends WebView {
	
	private String mPathToHTML;
	private String mAssetURI;
	private String mHTMLFileSuffix;

	public HtmlWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPathToHTML = this.getResources().getString(R.string.path_to_html);
		mAssetURI = this.getResources().getString(R.string.asset_uri);
		mHTMLFileSuffix = this.getResources().getString(R.string.html_file_suffix);
		this.getSettings().setJavaScriptEnabled(true);
		this.setWebViewClient(new HtmlWebViewClient());
	}
	
	public HtmlWebView(Context context) {
		super(context);
		mPathToHTML = this.getResources().getString(R.string.path_to_html);
		mAssetURI = this.getResources().getString(R.string.asset_uri);
		mHTMLFileSuffix = this.getResources().getString(R.string.html_file_suffix);
		this.getSettings().setJavaScriptEnabled(true);
		this.setWebViewClient(new HtmlWebViewClient());
	}
	
	public void loadURL(String url) {
		loadURL(url, null);
	}
	
	public void loadURL(String url, HashMap<String, String> tokens) {
		// A null or empty page name loads nothing and leaves the current page shown.
		if( url == null || url.equals("") )
			return;
		// Takes a bare page name, e.g. "help" becomes the folder prefix + "help" + the suffix.
		String html = getHTMLContent(mPathToHTML + url + mHTMLFileSuffix);
		if( tokens != null ) {
			// filter content using tokens
			html = replaceTokens(html, tokens);
		}
		this.loadDataWithBaseURL(mAssetURI + mPathToHTML, html, "text/html", "utf-8", "");
	}
	
	private String getHTMLContent(String url) {
		String text = "";
		AssetManager assetManager = this.getResources().getAssets();
        InputStream in = null;
        try {
            in = assetManager.open(url);
            // Sizes the buffer from available() and reads once, decoding with the platform default
            // charset; on IOException the empty string is returned and an empty page is loaded.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            text = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if( in != null ) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
		return text;
	}
	
	private String replaceTokens(String str, HashMap<String, String> tokens) {
		String val = str;
		
		if( val == null || val.length() == 0 )
			return val;
					
		if( tokens == null || tokens.size() <= 0 )
			return val;
		
		Set<String> keys = tokens.keySet();
		// HashMap key order is unspecified, so a replacement value that itself contains another
		// placeholder may or may not be expanded.
		for( String key : keys) {
			val = replaceTokenInString(val, key, tokens.get(key));
		}

		return val;
	}
	
	private String replaceTokenInString(String str, String key, String replacement) {
		String val = str;
		
		if( val == null || val.length() == 0 )
			return val;
		
		String k = "[" + key + "]";
		String cls = "[" + key + "Class]";
		
		// With tokens {"title": ""}, "[title]" is removed and "[titleClass]" becomes "hide", which
		// lets the page hide the empty element; a non-empty value fills "[title]" and clears the
		// class placeholder.
		if( replacement == null || replacement.length() == 0 ) {
			val = val.replace(k, "").replace(cls, "hide");
		} else {
			val = val.replace(k, replacement).replace(cls, "");
		}
		
		return val;
	}

}
