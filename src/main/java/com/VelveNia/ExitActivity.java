/*
 * Shows an exit screen with a native ad. Yes calls finishAffinity to close every activity in this
 * task, and No starts StartActivity.
 */
package com.VelveNia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.diary.ads.AdLoader;

import com.facebook.ads.NativeAdLayout;

public class ExitActivity extends AppCompatActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_layout);

		NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);

		AdLoader.getInstance(this).showNativeAd(this);

		findViewById(R.id.app_exit_btn_yes).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishAffinity();
			}
		});

		findViewById(R.id.app_exit_btn_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// This screen is not finished, so it stays on the back stack below StartActivity.
				startActivity(new Intent(ExitActivity.this, StartActivity.class));
			}
		});
	}
}
