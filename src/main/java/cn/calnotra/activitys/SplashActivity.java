/*
 * Acts as the launch screen that gets write-storage permission and then picks the next screen. On
 * each start it requests the permission, which arrives 500 ms later on the main thread. A grant
 * routes to the guide screen, or posts a delayed message to the handler that opens the main or
 * login screen, and then sets up log writing for this and other processes. The isToActivity flag
 * makes sure only one next screen is opened. EventBus events for a forced update or a failed IM
 * login can also send the user to login.
 */
package cn.calnotra.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calnotra.activitys.base.SimbaBaseActivity;
import cn.calnotra.application.EventConstant;
import cn.calnotra.application.SimbaApplication;
import cn.calnotra.application.SimbaConfiguration;
import cn.calnotra.bean.ImSdkLoginEvent;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.im.com.AotImCom;
import cn.calnotra.im.push.ImLoginStatusManager;
import cn.calnotra.manager.AccountManager;
import cn.calnotra.util.ActivityUtil;
import cn.calnotra.util.CustomVersionUtil;
import cn.calnotra.util.LogcatHelper;
import cn.calnotra.util.PackUtils;
import cn.calnotra.util.PermissionUtil;
import cn.calnotra.util.SdCardUtils;
import cn.calnotra.util.SharePrefs;
import cn.calnotra.util.TextUtil;
import cn.calnotra.util.ToastUtils;
import cn.calnotra.util.VersionReadSharePrefsUtil;

import com.apkfuns.logutils.LogUtils;
import com.dangjian.uc.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pro.simba.db.common.bean.AccountTable;
import pro.simba.domain.manager.login.KitoutManager;
import pro.simba.domain.utils.PermissionsSubscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends SimbaBaseActivity{

	@BindView(R.id.imageview)
	ImageView imageview;
	@BindView(R.id.layout_splash)
	LinearLayout layoutSplash;
    /**
     * Account with the latest login time, loaded in the fallback branch of goToGuideActivity.
     */
    protected AccountTable mAccount;
    /**
     * Delay in milliseconds before the main-screen message; the login route uses a fixed 2000
     * instead.
     */
    protected long LOGIN_INTERVAL = 1000;
    /**
     * The handler acts only on these two message codes and ignores any other value.
     */
    protected final int TO_LOGIN_ACTIVITY = 0;
    protected final int TO_MAIN_ACTIVITY = 2;
    protected Subscription subscription;
    /**
     * Becomes true once a next screen has been started; every route checks it so at most one
     * screen opens.
     */
    protected AtomicBoolean isToActivity = null;
	/**
	 * Holds the latest permission answer; goToMainActivity, goToLoginActivity and
	 * goToGuideActivity return early while it is false.
	 */
	protected boolean hasPermission = false;

    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        isToActivity = new AtomicBoolean(false);
        setNavigationBar();
        isAutoLink = false;
        receiverType = 0;
        setNoSwipBackEnabled();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the flag so the permission request that onStart repeats can route again after the
        // user comes back.
        if (isToActivity != null){
            isToActivity.set(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on every start, so the request and routing repeat; the subscription is kept
        // so onDestroy can cancel it.
        subscription = requestStorage().subscribe(new PermissionsSubscriber(){
			@Override
			public void onPermission(boolean granted) {
				hasPermission = granted;
				if (granted){
					// Routing comes first, so finish() may already have been called while the rest
					// of this callback still runs.
					goToGuideActivity();
					//读写权限授权成功
					SharePrefs.voipGet(SplashActivity.this,"WriteFile",true);
					SimbaConfiguration.initLogWriteFile();

					//获取权限后发广播通知其他进程初始化日志
					Intent intent=new Intent();
					intent.setAction(SimbaConfiguration.SIMBA_BROAD_ACTION_MULTIPROCESS);
					intent.putExtra("param","init_Log");
					SimbaApplication.mContext.sendBroadcast(intent);

					LogcatHelper.deleteLastTimeFile();
				}else{
					// Only one permission dialog is shown; a new one is built only when none is
					// showing.
					if(dialog==null||!dialog.isShowing()){
						SharePrefs.voipGet(SplashActivity.this,"WriteFile",false);
						dialog= PermissionUtil.showWritePermissionDialog(getActivity(),"存储空间");
					}
				}
			}
		});
    }

    @Override
    protected void setIsAutoLogin() {
        // Only clears the saved auto-login setting and never turns it on.
        if(!GlobalVarData.getInstance().isAutoLogin()){
            SharePrefs.setAutoLogin(this,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed route messages and the permission answer so none fires after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

	private Observable requestStorage() {
		// Waits 500 ms after the answer, and delivers it on the main thread so the callback can
		// use views and the handler.
		return new RxPermissions(SplashActivity.this)
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.delay(500, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Created on the main thread as a field, so delayed messages run on the UI thread.
	 */
	protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("splash jump:" + msg.what);
            switch (msg.what) {
                case TO_LOGIN_ACTIVITY:
                    goToLoginActivity();
                    break;
                case TO_MAIN_ACTIVITY:
                    // The main route is also skipped while KitoutManager reports isKitout.
                    if (!isToActivity.get() && !KitoutManager.getInstance().isKitout){
                        goToMainActivity();
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventConstant.FouceUpdateEvent event) {
        if (event != null) {
            if (isToActivity.get()){
                return;
            }
            AccountTable account = GlobalVarData.getInstance().getAccount();
            if (account != null) {
                account.setSavePassword(2);
                AccountManager.save(account);
            }
            if (!isToActivity.get()) {
                isToActivity.set(true);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("param", 4);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected int getTinStatusBarResid() {
        return R.color.trans;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        getTinStatusBarResid();
        this.setColorBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImSdkLoginEvent loginEvent) {
        if (loginEvent == null)
            return;
        if (loginEvent.code != 200){
            ToastUtils.display(this, loginEvent.result != null ? loginEvent.result : "登录失败");
            goToLoginActivity();
        }
    }

    private void goToMainActivity(){

		if(!hasPermission||isToActivity.get())
			return;

        // The flag is taken only when the main screen opens, so a later login route can still run
        // when the checks below bail out.
        String activityName = PackUtils.getTopActivity(this);
        // When another screen is on top, nothing happens; a null name lets the check pass.
        if (activityName != null && !activityName.contains("SplashActivity")){
            return;
        }

        AccountTable account = GlobalVarData.getInstance().getAccount();
        // Needs both a token and a private key; without either the method returns and leaves the
        // flag unset.
        if(account!=null && !TextUtil.isEmpty(account.getToken()) && !TextUtil.isEmpty(account.getPrivateKey())){
            isToActivity.set(true);
            ActivityUtil.toMainActivity(this, getIntent());
            finish();
        }

    }

    private void goToLoginActivity(){
		if(!hasPermission||isToActivity.get())
			return;
        isToActivity.set(true);
        Intent intent = new Intent(this, LoginActivity.class);
        // Param 5 tells the login screen that storage is not available.
        if(!SdCardUtils.isAvailable()) {
            intent.putExtra("param", 5);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    long startTime = 0;
    private void goToGuideActivity(){
    	if(!hasPermission)
    		return;
        // The guide appears only once, because its preference is cleared before the guide screen
        // opens.
        if(VersionReadSharePrefsUtil.isShowNewVersionGuid() && CustomVersionUtil.boolean_isNeedGuide()){
            VersionReadSharePrefsUtil.setShowNewVersionGuid(false);
            Intent intent = new Intent(this,GuideActivity.class);
            startActivity(intent);
            isToActivity.set(true);
            finish();
        }else if(GlobalVarData.getInstance().isAutoLogin() && AotImCom.getInstance().isOnLine()){
            handler.sendEmptyMessageDelayed(TO_MAIN_ACTIVITY, LOGIN_INTERVAL);
        }else{
            startTime = System.currentTimeMillis();
                mAccount = AccountManager.searchByLastLoginTime();
                // The last account becomes the current user only if its autoLogin is 1 and it has
                // a password. Example: an account with autoLogin 0 posts TO_LOGIN_ACTIVITY, so
                // login opens after 2000 ms instead of 1000.
                if(mAccount != null
                		&& mAccount.getAutoLogin() == 1 && !TextUtil.isEmpty(mAccount.getPassword())) {
                    GlobalVarData.getInstance().initCurrentUser(mAccount);
                    ImLoginStatusManager.getInstance().reSetStatus();
                    handler.sendEmptyMessageDelayed(TO_MAIN_ACTIVITY, LOGIN_INTERVAL);
                } else {
                    handler.sendEmptyMessageDelayed(TO_LOGIN_ACTIVITY, 2000);
                }
        }
    }
    
}
