/*
 * Runs a two-stage splash: the image fades in, then the icon layout, hidden until then, slides up.
 * When the slide ends, the main screen starts with a cross-fade and this activity finishes, so
 * Back does not return here.
 */
package com.belvatia.exa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PisaSplashActivity extends AppCompatActivity {
    private LinearLayout pisaLayout;
    private ImageView imageView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // setStatusBarColor needs API 21, hence the check; the fullscreen flag below applies on
        // every version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageView = findViewById(R.id.pisaSplashImage);
        pisaLayout = findViewById(R.id.pisaIcon);
        // Invisible, not gone, so the layout keeps its space and nothing shifts when it appears.
        pisaLayout.setVisibility(View.INVISIBLE);

        // Loaded first so the fade listener can capture it as a final local.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent next = new Intent(PisaSplashActivity.this, BelvaTiaMainActivity.class);
                startActivity(next);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation myFadeAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        myFadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slide-up is attached only when the fade ends, which chains the two
                // animations.
                pisaLayout.setAnimation(myAnim);
                pisaLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Attaching the fade here starts the whole chain once the image is drawn.
        imageView.setAnimation(myFadeAnim);
    }
}
