/*
 * Three LiveData lists from the view model each drive one card's row of five text views through
 * showCounts. onResume asks the view model to reload all three. A tap on any card switches the
 * host activity to the work order tab.
 */
package com.zenrelia.fdm.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.databinding.FragmentHomeBinding;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.common.BaseFragment;
import com.zenrelia.fdm.vm.home.HomeViewModel;

import java.util.List;

/**
 * The installer's home: the survey, installation and DCU work orders on this device, counted by
 * status. A card opens the work order tab.
 */
public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    private HomeViewModel vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        try {
            // Scoped to this fragment, unlike the warehouse home. Each new fragment gets its own
            // counts.
            vm = new ViewModelProvider(this).get(HomeViewModel.class);

            // Observers are tied to the view's lifecycle, so they stop when onDestroyView clears
            // the binding.
            vm.getSurveyCountWorkOrderList().observe(getViewLifecycleOwner(), counts -> showCounts(counts,
                    binding.tvAllSurvey, binding.tvNotStartSurvey, binding.tvSubmitSurvey,
                    binding.tvStorageSurvey, binding.tvRejectSurvey));
            vm.getInstallCountWorkOrderList().observe(getViewLifecycleOwner(), counts -> showCounts(counts,
                    binding.tvAllInstall, binding.tvNotStartInstall, binding.tvSubmitInstall,
                    binding.tvStorageInstall, binding.tvRejectInstall));
            vm.getInstallDCUCountWorkOrderList().observe(getViewLifecycleOwner(), counts -> showCounts(counts,
                    binding.tvAllInstallDcu, binding.tvNotStartInstallDcu, binding.tvSubmitInstallDcu,
                    binding.tvStorageInstallDcu, binding.tvRejectInstallDcu));

            // One listener serves all three cards. The host activity must be a MainActivity for
            // the cast inside to succeed.
            View.OnClickListener openWorkOrders = v -> {
                if (ignoreQuickClick()) {
                    return;
                }
                ((MainActivity) getActivity()).switchToWorkOrderFragment();
            };
            binding.clSurveyOrder.setOnClickListener(openWorkOrders);
            binding.clInstallOrder.setOnClickListener(openWorkOrders);
            binding.clInstallOrderDcu.setOnClickListener(openWorkOrders);
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }

        return root;
    }

    /**
     * Counts come as status '04', '01', '02', '03' (not started, to submit, saved, rejected);
     * all is their sum.
     */
    private void showCounts(List<String> counts, TextView all, TextView notStart, TextView toSubmit,
                            TextView storage, TextView reject) {
        try {
            // Fewer than four entries leaves the card unchanged rather than showing partial
            // numbers.
            if (binding == null || counts == null || counts.size() < 4) {
                return;
            }
            int sum = 0;
            // Every entry is summed, not only the first four. All entries are parsed before any
            // view is touched, so a non-numeric entry is logged and leaves the whole card as it
            // was. For example, "3", "1", "0" and "2" give 6.
            for (String count : counts) {
                sum += Integer.parseInt(count);
            }
            all.setText(String.valueOf(sum));
            // The raw strings are shown as received, so a value such as "07" keeps its leading
            // zero here even though it adds 7 to the total.
            notStart.setText(counts.get(0));
            toSubmit.setText(counts.get(1));
            storage.setText(counts.get(2));
            reject.setText(counts.get(3));
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Work orders change on other tabs and screens, so the counts are read again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The three reloads are independent. Each card updates when its own LiveData delivers.
        vm.surveyCountWorkOrderList();
        vm.installCountWorkOrderList();
        vm.installDCUCountWorkOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets showCounts detect a view that is gone.
        binding = null;
    }
}
