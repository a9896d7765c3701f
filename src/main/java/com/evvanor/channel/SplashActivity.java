/*
 * Shows a full-screen splash image for one second, then launches the game activity and closes
 * itself. The drawable name comes from the manifest metadata key splashScreen, and the activity
 * class name comes from the key gowan_MainActivity. onCreate sets up the window and calls
 * initView, which either shows the image or, when no drawable resolves, calls enterGame at once.
 * enterGame loads the class by reflection on the UI thread, so it behaves the same whether it is
 * reached from onCreate or from the animation callback.
 */
package com.evvanor.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.evvanor.utils.futils.Logger;

public class SplashActivity extends Activity {

  private boolean hasCompleteSplash = false;
  private Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before initView, because requestWindowFeature has to be called before
    // setContentView.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (getActionBar() != null) {
      getActionBar().hide();
    }
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    initView();
    context = this;
  }

  private void enterGame() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        try {
          // If the class named in the metadata cannot be loaded, the stack trace is printed and
          // the splash activity stays open.
          Class clazz = Class.forName(getMainActivityName(SplashActivity.this));
          Intent intent = new Intent();
          intent.setClass(SplashActivity.this, clazz);
          startActivity(intent);
          // Finishing removes the splash from the back stack, so pressing back in the game does
          // not return to it.
          finish();
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
      }
    });
  }

  public String getMainActivityName(Context context) {
    PackageManager packageManager = context.getPackageManager();
    try {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA);
      // The metadata is read with GET_META_DATA; without that flag metaData would not be filled.
      return appInfo.metaData.getString("gowan_MainActivity");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }

  // 根据key获取manifest中的value
  public String getMeta(Context context, String key) {
    PackageManager packageManager = context.getPackageManager();
    try {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA);
      return appInfo.metaData.getString(key);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private void initView() {
    int orientation = getResources().getConfiguration().orientation;
    String splash = getMeta(SplashActivity.this, "splashScreen");
    Logger.d("splashScreen:" + splash);
    int splashImageId = 0;
    // Both orientations look up the same drawable name; any other orientation value leaves the id
    // at 0.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      splashImageId = getResources().getIdentifier(splash, "drawable", getPackageName());
    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      splashImageId = getResources().getIdentifier(splash, "drawable", getPackageName());
    }
    // getIdentifier returns 0 when no drawable has that name, so the game starts without any
    // splash.
    if (splashImageId == 0) {
      enterGame();
      return;
    }
    // Alpha stays at 1.0 from start to end, so nothing fades; the animation only acts as a
    // one-second timer whose end launches the game.
    AlphaAnimation animation = new AlphaAnimation(1.0F, 1.0F);
    animation.setDuration(1000L);
    animation.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {
        hasCompleteSplash = true;
        enterGame();
      }
    });
    LinearLayout logoItem = new LinearLayout(this);
    logoItem.setBackgroundResource(splashImageId);
    // setAnimation only attaches the animation; it starts with the view's first drawn frame after
    // setContentView.
    logoItem.setAnimation(animation);
    setContentView(logoItem);
  }
}
