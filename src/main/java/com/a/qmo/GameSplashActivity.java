package com.a.qmo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.a.util.SPUtil;

//通过反射加载游戏主Activity并启动
public class GameSplashActivity extends Activity {

    private Class actClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The class name comes from the stored key mainGame_Activity. An unknown or never stored
            // class shows a toast and returns without finish().
            actClass = Class.forName(SPUtil.getValue(this, "mainGame_Activity", ""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "\u00fb\ufffd\u04b5\ufffdRequestPermActivity\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05b6\ufffdmainGame_Activity\ufffd\ufffd\u05b5", Toast.LENGTH_LONG).show();
            return;
        }

        Log.d("SplashActivity", "onCreate");
        Intent intent = new Intent(this, actClass);
        startActivity(intent);
        // finish() keeps this splash out of the back stack.
        finish();
    }
}
