/*
 * Shows one asset's detail from JSON passed in the launching intent, titled by its asset code.
 * When only TEU detail is present, its containers are listed through AssetDataViewAdapter. When
 * only container detail is present, its device numbers are shown as plain text. Going back returns
 * RESULT_OK.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.databinding.ActivityBoundDetailBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.vm.bound.AssetDetailData;
import com.zenrelia.fdm.vm.bound.DeviceDetail;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailActivity extends BaseActivity {
    private ActivityBoundDetailBinding binding;
    private AssetDetailData assetDetailData;
    private AssetDataViewAdapter assetDataViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // A missing or unparsable "assetDetailData" extra ends in an exception that the catch
            // below only logs, leaving the screen partly set up.
            assetDetailData = JsonHelper.fromJson(getIntent().getStringExtra("assetDetailData"), AssetDetailData.class);

            binding = ActivityBoundDetailBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            binding.toolbar.setTitle(assetDetailData.getAssetCode());
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClick();
                }
            });
            // Exactly one of TEU detail and container detail must be non-null. If both or neither
            // are set, no list is shown.
            if (assetDetailData.getTeuDetail() != null && assetDetailData.getContainerDetail() == null) {
                List<String> deviceLs = new ArrayList<>();
                // The empty device list keeps the adapter in its container mode.
                assetDataViewAdapter = new AssetDataViewAdapter(this, assetDetailData.getTeuDetail().getContainerLs(), deviceLs, assetDetailData.getAssetType());
                binding.rvAsset.setAdapter(assetDataViewAdapter);
                assetDataViewAdapter.notifyDataSetChanged();
                binding.rvAsset.setLayoutManager(new LinearLayoutManager(this));
                binding.rvAsset.setHasFixedSize(true);
                // Setting the change animation to zero keeps updated rows from fading.
                binding.rvAsset.getItemAnimator().setChangeDuration(0);
            } else if (assetDetailData.getContainerDetail() != null && assetDetailData.getTeuDetail() == null) {
                // Container detail alone is shown as newline-separated device numbers rather than
                // through the adapter.
                String meterLs = "";
                List<DeviceDetail> meters = assetDetailData.getContainerDetail().getDeviceLs();
                for (DeviceDetail d : meters) {
                    meterLs = meterLs + d.getDeviceNo() + "\n";
                }

                binding.tvMeterList.setVisibility(View.VISIBLE);
                binding.tvMeterList.setText(meterLs);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void onBackButtonClick() {
        // The result is RESULT_OK with an empty intent, so the caller receives no data back.
        setResult(RESULT_OK, new Intent());

        finish();
    }
}
