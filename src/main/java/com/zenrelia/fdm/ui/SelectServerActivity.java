/*
 * Lets the user pick the cloud server, including a custom entry whose URL is typed into an input
 * dialog. SelectServerViewModel holds the servers. An observer on its current server marks the
 * custom row when that server is "server_custom" and shows its URL. Confirming the dialog stores
 * the typed URL on the custom server, selects it and finishes with RESULT_OK so the caller can
 * react.
 */
package com.zenrelia.fdm.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivitySelectServerBinding;
import com.zenrelia.fdm.model.data.CloudServer;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.InputDialog;
import com.zenrelia.fdm.vm.SelectServerViewModel;

public class SelectServerActivity extends BaseActivity {
    /**
     * Placeholder shown in the input dialog to indicate the expected scheme, host and port form.
     */
    private static final String HINT_URL = "http(s)://127.0.0.1:18088";
    private ActivitySelectServerBinding binding;
    private SelectServerViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            binding = ActivitySelectServerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.toolbar.setTitle(getString(R.string.menu_select_server));
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The toolbar's up arrow closes the screen without setting a result.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            vm = new ViewModelProvider(this).get(SelectServerViewModel.class);
            vm.getCurrentServer().observe(this, new Observer<CloudServer>() {
                @Override
                public void onChanged(CloudServer selectedServer) {
                    // The check icon is made INVISIBLE rather than GONE, so the row keeps its
                    // layout when another server is selected.
                    binding.ivCustom.setVisibility(selectedServer.name.equals("server_custom") ? View.VISIBLE : View.INVISIBLE);
                    if (selectedServer.name.equals("server_custom")) {
                        binding.tvCustomUrl.setText(selectedServer.url);
                    }
                }
            });

            CloudServer customServer = vm.getServer("server_custom");
            // Shows the stored custom URL before any current server has been published.
            binding.tvCustomUrl.setText(customServer.url);
            binding.miCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputDialog inputDialog = new InputDialog(getString(R.string.title_custom_server), new InputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String value) {
                            // The typed value is stored as-is on the custom server; the dialog's
                            // default text comes from the object fetched when the screen was
                            // created.
                            CloudServer customServer = vm.getServer("server_custom");
                            customServer.url = value;
                            vm.selectServer(customServer);
                            setResult(RESULT_OK, null);
                            finish();
                        }
                    });
                    inputDialog.hint = HINT_URL;
                    inputDialog.defaultValue = customServer.url;
                    inputDialog.show(getSupportFragmentManager(), null);
                }
            });

            // Called once the observer is registered, which then receives whatever current server
            // this publishes.
            vm.initServer();
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Runs the same select, RESULT_OK and finish sequence as the dialog's confirm path, for a
     * server passed in directly.
     */
    private void selectServer(CloudServer selectedServer) {
        try {
            vm.selectServer(selectedServer);
            setResult(RESULT_OK, null);
            finish();
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

}
