/*
 * Shows either a remote page or a supplied text body in a WebView, chosen from Intent extras. The
 * static start methods put those extras in the Intent. onCreate inflates the layout and clears the
 * title, then initView reads the extras into fields and sets up the WebView, and only then can
 * loadContent use those fields to choose what to show. A non-empty linkUrl wins over content, and
 * content is shown only when both name and content are non-empty. When isShare is set, the right
 * bar icon starts a storage permission request, and permission results and activity results are
 * passed on from the overridden callbacks.
 */
package com.company.project.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.project.R;
import com.brabeno.basetools.activity.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import app.core.base.util.helper.HtmlUtils;
import app.core.base.util.helper.ShareHelper;
import app.base.ui.StoragePermissionHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MyCommonWebPageActivity extends MyBaseActivity {

    /**
     * Extra keys shared by the start methods and initView; a key put under one name and read under
     * another yields null or the read default.
     */
    public final static String KEY_NAME = "name";
    public final static String KEY_CONTENT_TYPE = "Content_Type";
    public final static String KEY_ID = "id";
    public final static String KEY_CONTENT = "content";
    public final static String KEY_LINK_URL = "linkUrl";
    public final static String KEY_IS_SHARE = "isShare";

    private static final String TAG = MyCommonWebPageActivity.class.getSimpleName();

    private String name;
    private String content;
    private String linkUrl;
    private boolean isShare;
    private String id;
    private int contentType;

    private WebView webView;
    private TextView titleView;

    public MyCommonWebPageActivity() {
    }

    public static void startWithContentType(Context context, int contentType) {
        Intent intent = new Intent(context, MyCommonWebPageActivity.class);
        intent.putExtra(KEY_CONTENT_TYPE, contentType);
        context.startActivity(intent);
    }
    /**
     * loadContent shows this body only when no linkUrl is set and both name and content are
     * non-empty.
     */
    public static void startWithContent(Context context, String name, String content) {
        Intent intent = new Intent(context, MyCommonWebPageActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * launch, startWebPage, open and start all forward their arguments unchanged to
     * startWithLinkUrl.
     */
    public static void launch(Context context, String name, String linkUrl) {
        startWithLinkUrl(context, name, linkUrl);
    }

    public static void startWebPage(Context context, String name, String linkUrl) {
        startWithLinkUrl(context, name, linkUrl);
    }

    public static void open(Context context, String name, String linkUrl) {
        startWithLinkUrl(context, name, linkUrl);
    }

    public static void start(Context context, String name, String linkUrl) {
        startWithLinkUrl(context, name, linkUrl);
    }

    /**
     * No share flag is put here, so initView reads isShare as false and hides the right bar icon.
     */
    public static void startWithLinkUrl(Context context, String name, String linkUrl) {
        Intent intent = new Intent(context, MyCommonWebPageActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_LINK_URL, linkUrl);
        context.startActivity(intent);
    }

    /**
     * Same extras as startWithLinkUrl plus KEY_IS_SHARE set to true, which makes initView show the
     * share icon.
     */
    public static void startShareWithLinkUrl(Context context, String name, String linkUrl) {
        Intent intent = new Intent(context, MyCommonWebPageActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_LINK_URL, linkUrl);
        intent.putExtra(KEY_IS_SHARE, true);
        context.startActivity(intent);
    }

    /**
     * Must run after initView, because it reads the fields and the webView that initView fills.
     * Example: with both linkUrl and content set, the URL is loaded and content is ignored.
     */
    private void loadContent()
    {
        if(!TextUtils.isEmpty(linkUrl))
        {
            // An explicit name is shown at once; the page title replaces it only when name is null
            // or empty.
            setTitleText(name);
            // 复写WebChromeClient类
            webView.setWebChromeClient(new WebChromeClient() {
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    //设置标题
                    if(TextUtils.isEmpty(name)) {
                        // With no name, the bar follows every title the page reports, so it can
                        // change as the user navigates inside the page.
                        setTitleText(title);
                    }
                }
            });

            // Setting any WebViewClient keeps link taps inside this WebView; the default
            // shouldOverrideUrlLoading returns false, so the WebView loads the URL itself.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            webView.loadUrl(linkUrl);
        }
        else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(content))
        {
            setTitleText(name);
            loadHtmlContent(content);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {

        // Missing string extras come back null, isShare defaults to false and contentType to 0.
        name = getIntent().getStringExtra(KEY_NAME);
        content = getIntent().getStringExtra(KEY_CONTENT);
        linkUrl = getIntent().getStringExtra(KEY_LINK_URL);
        isShare = getIntent().getBooleanExtra(KEY_IS_SHARE, false);
        id = getIntent().getStringExtra(KEY_ID);
        contentType = getIntent().getIntExtra(KEY_CONTENT_TYPE, 0);

        webView =  findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);//设置默认字体大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，无缓存时从网络加载
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(true);
        webView.setBackgroundResource(android.R.color.transparent);
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        // This view must exist in the inflated layout or the call below fails.
        ImageView barRightImg = (ImageView)findViewById(com.company.project.R.id.ab_right);
        if (isShare) {
            barRightImg.setVisibility(View.VISIBLE);
            barRightImg.setImageResource(R.mipmap.common_share);

            // Tapping the icon only starts the storage permission request in onShareClick.
            barRightImg.setOnClickListener((View v) -> {
                onShareClick(v);
            });
        } else {
            barRightImg.setVisibility(View.GONE);
        }
    }

    private void onShareClick(View v)
    {
        StoragePermissionHelper.requestStoragePermission(this);
    }

    /**
     * Positive button of the never-ask-again dialog; opens the system settings page for this app
     * so the user can grant storage access by hand.
     */
    private void onGoSettingsClick(DialogInterface dialog, int which)
    {
        BaseActivity.openAppSettings(this);
    }

    /**
     * Null or empty content is replaced by a fixed placeholder message before HtmlUtils.textToHtml
     * wraps it. Because the base URL is null, relative links in the body resolve against
     * about:blank.
     */
    private void loadHtmlContent(String content)
    {
        String strContent = TextUtils.isEmpty(content) ? "暂无内容" : content;
        String webViewContentData = HtmlUtils.textToHtml(strContent);
        webView.loadDataWithBaseURL(null, webViewContentData, "text/html", "utf-8", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also handed to UMShareAPI so that share flows returning to this activity get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the webview and ab_right views that initView looks up.
        setContentView(R.layout.app_common_webpage);

        // Clears any inherited title before loadContent sets the name or the page title.
        setTitleText("");

        initView();
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets UMShareAPI release what it holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to StoragePermissionHelper, which is the counterpart of the
        // request made in onShareClick.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs when the storage permissions were denied with "never ask again", so only the settings
     * screen can grant them; the message spells out that path using the app's name.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取文件存储权限");
        builder.setMessage("我们需要获取文件存储相关权限，用于分享；否则，你将无法正常使用本应用该功能\n" +
                        "设置路径：设置->应用->" + this.getResources().getString(R.string.app_name) + "->权限");
        builder.setNegativeButton("取消",(DialogInterface dialog, int which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", this::onGoSettingsClick);
        builder.show();
    }

    /**
     * Shares linkUrl through ShareHelper, with the app name and the page name as the texts.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void shareWithPermission() {
        //分享文章
        ShareHelper shareHelper = new ShareHelper(this, context);
        shareHelper.share(linkUrl, context.getString(R.string.app_name), name);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.extra_store_permission))
                .setPositiveButton("允许", (DialogInterface dialog, int button) -> request.proceed())
                .setNegativeButton("不允许", (DialogInterface dialog, int button) -> request.cancel())
                .show();
    }
}
