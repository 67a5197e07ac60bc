package com.zenrelia.fdm.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityAboutBinding;
import com.zenrelia.fdm.ui.common.AppVersionUtils;
import com.zenrelia.fdm.ui.common.BaseActivity;

public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityAboutBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            binding.toolbar.setTitle(getString(R.string.about));
            binding.toolbar.setSubtitle("V" + AppVersionUtils.getVersionName());
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回箭头
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            binding.tvLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    Intent intent = new Intent(AboutActivity.this, LogActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

}
