package com.zenrelia.fdm.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.FragmentMeBinding;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;

public class MeFragment extends Fragment {
    private static final long MIN_CLICK_INTERVAL = 500;

    private FragmentMeBinding binding;
    private FdmApplication applicaton = FdmApplication.getInstance();
    private long lastClickTime = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        try {
            // 显示用户信息
            if (applicaton.getCurrentUser() != null) {
                binding.tvUsername.setText(applicaton.getCurrentUser().userName);
                binding.tvPhone.setText(applicaton.getCurrentUser().phoneNumber);
            }

            binding.clName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                    startActivity(intent);
                }
            });

            binding.tvSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    Intent intent = new Intent(getActivity(), AccountMenuActivity.class);
                    startActivity(intent);
                }
            });

            binding.tvAbout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;
                    Intent intent = new Intent(getActivity(), AboutActivity.class);
                    startActivity(intent);
                }
            });

            binding.tvLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ignoreQuickClick()) return;

                    ConfirmDialog.warning(getChildFragmentManager(), getString(R.string.ask_logout), getString(R.string.logout), new ConfirmDialog.OnConfirmedListener() {
                        @Override
                        public void onConfirmed() {
                            ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
                            AccountViewModel vm = viewModelProvider.get(AccountViewModel.class);
                            vm.logout();

                            getActivity().finishAffinity();
                            Intent intent = new Intent(FdmApplication.getInstance(), LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        return root;
    }

    private Boolean ignoreQuickClick() {
        boolean ignore = false;
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            ignore = true;
        } else {
            lastClickTime = now;
        }
        return ignore;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示用户信息
        if (binding != null && applicaton.getCurrentUser() != null) {
            binding.tvUsername.setText(applicaton.getCurrentUser().userName);
            binding.tvPhone.setText(applicaton.getCurrentUser().phoneNumber);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
