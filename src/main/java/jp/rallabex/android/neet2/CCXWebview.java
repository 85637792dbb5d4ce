/*
 * An activity built on Cocos2dxActivity that loads the native library "game" and lays a
 * full-screen LinearLayout over the Cocos2dx view so a WebView can float above the game.
 * displayWebView builds a centred WebView of the requested size, updateURL loads a page into it,
 * and removeWebView detaches and destroys it. Each of the three posts its work to the UI thread,
 * so they may be called from any thread and take effect in the order posted.
 */
package jp.rallabex.android.neet2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CCXWebview extends Cocos2dxActivity {
	static { System.loadLibrary("game");}
	/**
	 * Set in onCreate; getJavaActivity hands it out typed as a plain Object.
	 */
	public static Activity actInstance;
	private WebView m_webView;
	/**
	 * Holds each WebView that displayWebView creates, as an overlay on the game view.
	 */
	private LinearLayout m_webLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actInstance = this;
		//レイアウトを設定(Cocos2dxのレイアウト部分の上からかぶせます)
		m_webLayout = new LinearLayout(this);
		actInstance.addContentView(m_webLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
	}

	public static Object getJavaActivity() {
		return actInstance;
	}

	public void displayWebView(final int x,final int y,final int width,final int height)
	{
		runOnUiThread(new Runnable() {@Override public void run() {
			// Every call first removes the earlier WebView (already on the UI thread, so
			// removeWebView runs at once), then builds a new one and adds it to the layout.
			if (m_webView != null) removeWebView();
			m_webView = new WebView(actInstance);
			m_webLayout.addView(m_webView);
			WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
			Display disp = wm.getDefaultDisplay();
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) m_webView.getLayoutParams();
			// Centres the view: on a 1280-wide display, width 800 gives (1280-800)/2 = 240; an odd
			// difference rounds down.
			linearParams.leftMargin= (disp.getWidth()-width)/2;
			linearParams.topMargin = (disp.getHeight()-height)/2;
			linearParams.width = width;
			linearParams.height = height;
			m_webView.setLayoutParams(linearParams);

			// ビュー・ホルダーの背景をクリアにして、透明部分を表示する
			m_webView.setBackgroundColor(0);
			// WebViewCacheの設定
			m_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			m_webView.getSettings().setAppCacheEnabled(false);
			// リンクをタップしたときに標準ブラウザを起動させない。
			m_webView.setWebViewClient(new WebViewClient(){
			  @Override
			  public boolean shouldOverrideUrlLoading(WebView view, String url){
			    // Returning false lets this WebView load the tapped link itself.
			    return false;
			  }
			});
		}});
	}

	/**
	 * Needs displayWebView to have been called first; its posted runnable runs before this one
	 * because the UI queue keeps order.
	 */
	public void updateURL(final String url)
	{
		runOnUiThread(new Runnable() { @Override public void run() {
			m_webView.loadUrl(url);
		}});
	}

	/**
	 * m_webView still refers to the destroyed view afterwards, until displayWebView replaces it.
	 */
	public void removeWebView()
	{
		runOnUiThread(new Runnable() { @Override public void run() {
			m_webLayout.removeView(m_webView);
			m_webView.destroy();
		}});
	}
}
