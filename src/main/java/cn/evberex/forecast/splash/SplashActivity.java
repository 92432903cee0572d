/*
 * Launch screen that runs privacy consent, then runtime permissions, then an optional splash ad,
 * and then opens MainActivity. On first entry it opens PrivacyActivity for a result. Consent
 * initialises the application and repeats the check; refusal closes the app. After that, missing
 * permissions are requested. A grant leads to loadAd, while denial, cancel or never-ask-again
 * shows a toast and goes straight on. loadAd either skips to main or shows the ad, and a failure
 * or dismissal also ends in skipToMain.
 */
package cn.evberex.forecast.splash;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.AppBaseActivity;
import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.main.MainActivity;
import cn.evberex.forecast.privacy.PrivacyActivity;
import cn.evberex.forecast.util.AdHelper;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.EmptyAdListener;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.dalnotra.easyuse.util.permission.PermissionCallbackAdapter;
import com.dalnotra.easyuse.util.permission.PermissionRequester;

import java.util.List;

public class SplashActivity extends AppBaseActivity {

    /**
     * All four must be granted for checkPrivacyAndPermissions to skip the request and load the ad
     * directly.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * The request codes let onActivityResult and onRequestPermissionsResult tell their callbacks
     * apart.
     */
    public static final int PERMISSION_REQ = 1024;
    public static final int PRIVACY_REQ = 1025;

    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.tv_ad_tip)
    public TextView mTvAdTip;
    @BindView(R.id.bottom_container)
    public View mBottomContainer;

    /**
     * Set to true when the ad fails or is dismissed, just before leaving for the main screen.
     */
    public boolean adDone = false;
    /**
     * Holds the handle returned by AdHelper.loadSplashAd for as long as the activity lives.
     */
    public AdDisposable adLoader;

    private void loadAd() {
        // The ad is skipped only when both the config flag "splash_ad_open" is off and this is not
        // an app-market build; either condition alone is enough to show it.
        if (!ConfigCenter.getInstance().getBoolean("splash_ad_open", false)
                && !MarketUtils.isAppMarket()) {
            skipToMain();
            return;
        }
        // The bottom container is only made visible on the path that shows an ad.
        ViewUtils.showViews(mBottomContainer);
        adLoader = AdHelper.loadSplashAd(this, new EmptyAdListener() {
            @Override
            public void onFailure(String msg) {
                adDone = true;
                skipToMain();
            }

            @Override
            public void onADDismissed() {
                adDone = true;
                skipToMain();
            }

            @Override
            public void onADExposure() {
                // The ad tip label appears only once the ad reports exposure.
                ViewUtils.showViews(mTvAdTip);
            }
        });
        // The ad is placed into mAdContainer right after it is created.
        adLoader.show(mAdContainer);
    }

    private void skipToMain() {
        // Opens MainActivity and then closes the splash, so back navigation does not return here.
        Router.getInstance().open(this.getContext(), MainActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void beforeInit() {
        getWindow().setBackgroundDrawable(null);
        // A splash started while other activities are already in its task finishes instead of
        // running the launch flow again.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public void initViews() {
        checkPrivacyAndPermissions();
    }

    private void checkPrivacyAndPermissions() {
        if (AppUtils.isFirstEnter()) {
            // The result comes back in onActivityResult under PRIVACY_REQ.
            Router.getInstance().open(this, PrivacyActivity.class, PRIVACY_REQ);
        } else {
            if (!PermissionRequester.checkAllPermissions(this, PERMISSIONS))
                this.requestPermissions(PERMISSIONS);
            else {
                // loadAd is posted through TaskUtils.runOnUiThread; the permission-granted
                // callback does the same.
                TaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRIVACY_REQ:
                if (resultCode == RESULT_OK) {
                    // The application is initialised only after consent, and the flow is then
                    // re-run to reach the permission step.
                    BuiApplication.getInstance().init(getApplicationContext());
                    checkPrivacyAndPermissions();
                } else {
                    // Declining consent closes the splash without opening the main screen.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQ:
                // Results are forwarded to PermissionRequester, which dispatches them to the
                // callback given in requestPermissions.
                PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
        }
    }

    private void requestPermissions(String[] PERMISSIONS) {
        // The permission_declare string is shown as the explanation, and the outcome arrives in
        // one of the four callbacks below.
        PermissionRequester.requestPermissionsIfNeeded(this, PERMISSION_REQ,
                ResourceUtils.getString(R.string.permission_declare), PERMISSIONS, new PermissionCallbackAdapter() {
                    @Override
                    public void onPermissionsGranted(boolean hasPermissions) {
                        TaskUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadAd();
                            }
                        });
                    }

                    @Override
                    public void onNeverAskAgain(@NonNull List<String> permissionsNotGranted) {
                        // Every refusal path shows the same toast and continues to the main screen
                        // without loading an ad.
                        ToastUtils.showToast("需要权限才能正常运行");
                        skipToMain();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast("需要权限才能正常运行");
                        skipToMain();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsNotGranted) {
                        ToastUtils.showToast("需要权限才能正常运行");
                        skipToMain();
                    }
                });
    }
}
