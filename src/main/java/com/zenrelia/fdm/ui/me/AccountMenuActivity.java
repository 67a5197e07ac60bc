package com.zenrelia.fdm.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityAccountMenuBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;

public class AccountMenuActivity extends BaseActivity {
    private ActivityAccountMenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivityAccountMenuBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            binding.toolbar.setTitle(getString(R.string.account));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回箭头
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            binding.tvChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    Intent intent = new Intent(AccountMenuActivity.this, ChangePasswordActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

}
