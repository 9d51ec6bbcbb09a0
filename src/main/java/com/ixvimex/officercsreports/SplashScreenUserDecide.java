/*
 * Only shows the activity_splash_screen_user_decide layout and adds no behaviour of its own.
 */
package com.ixvimex.officercsreports;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashScreenUserDecide extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_user_decide);
    }
}
