/*
 * Shows a paged list of inventory items (meters or DCUs) for the signed-in user's warehouse.
 * Scrolling to the end and pull-to-refresh both call search(), which asks HomeWarehouseViewModel
 * for one page. The LiveData observer set up in onCreate then replaces or extends detailList and
 * moves currentPage on to the next page. The fields currentPage, isLoading and hasMore are shared
 * between the scroll listener, search() and the observer, and they decide when another page may be
 * requested. A failed response whose description contains "AMI-80002" logs the user out and opens
 * the login screen; any other failure shows an error dialog.
 */
package com.zenrelia.fdm.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityInventoryDetailBinding;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.InventoryDetail;
import com.zenrelia.fdm.model.net.InventoryDetailResponse;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.home.HomeWarehouseViewModel;

import java.util.ArrayList;
import java.util.List;

public class InventoryDetailActivity extends BaseActivity {
    private ActivityInventoryDetailBinding binding;
    private HomeWarehouseViewModel vm;
    private WaitingDialog progressDialog;
    /**
     * One-based number of the next page to request; refresh resets it to 1, and each handled page
     * moves it up by one.
     */
    private int currentPage = 1;
    /**
     * Page size sent with each request; a response with fewer rows than this ends paging.
     */
    private int pageSize = 50;
    /**
     * Set by search() and cleared when a response or an error is handled, so scroll events cannot
     * start a second request while one is pending.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private InventoryDetailAdapter adapter;
    /**
     * The adapter holds this same list, so clearing or adding items here followed by
     * notifyDataSetChanged updates the rows on screen.
     */
    private List<InventoryDetail> detailList;
    private String warehouseNo;
    private String type;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            binding = ActivityInventoryDetailBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            binding.toolbar.setTitle(intent.getStringExtra("type"));
            // Index "1" selects the meter type code and "2" the DCU type code; any other value
            // leaves type null.
            if(intent.getStringExtra("index").equals("1")){
                type = AssetType.METER.getCode();
            }else if(intent.getStringExtra("index").equals("2")){
                type = AssetType.DCU.getCode();
            }
            //ToolBar
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });
            detailList = new ArrayList<>();
            adapter = new InventoryDetailAdapter(this,detailList);
            binding.rvDetail.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDetail.setHasFixedSize(true);
            // A change duration of zero makes changed rows redraw at once instead of cross-fading.
            binding.rvDetail.getItemAnimator().setChangeDuration(0);
            binding.rvDetail.setAdapter(adapter);
            binding.rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The last item is on screen when the visible count plus the first visible
                    // position reaches the total, e.g. 10 visible from position 40 of 50 gives 50
                    // >= 50.
                    Boolean isLastItem = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount;
                    // dy > 0 limits this to downward scrolls, and firstVisibleItemPosition >= 0
                    // excludes the -1 returned when no row is laid out.
                    if (dy > 0 && !isLoading && hasMore && isLastItem && firstVisibleItemPosition >=0) {
                        loadMoreData();
                    }
                }
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    Boolean isLastItem = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount;
                    // This runs on every scroll-state change, so reaching the end loads more even
                    // without a downward delta; once nothing is left, the warning waits until
                    // scrolling settles to idle.
                    if (!isLoading && isLastItem) {
                        if(hasMore){
                            loadMoreData();
                        }else{
                            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                                MessageDialog.warning(getSupportFragmentManager(),getString(R.string.no_more_data), null);
                            }
                        }
                    }
                }
            });
            //下拉刷新
            binding.rlDetail.setOnRefreshListener(() -> {
                // With the page back at 1, the observer clears the list before adding the new
                // rows, so refresh replaces the list instead of appending to it.
                currentPage = 1;
                search();
            });

            vm = new ViewModelProvider(this).get(HomeWarehouseViewModel.class);
            vm.getAssetsDetailList().observe(this, new Observer<GenericResponse<InventoryDetailResponse>>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onChanged(GenericResponse<InventoryDetailResponse> resp) {
                    try{
                        // The waiting dialog closes before the status is checked, so it closes on
                        // success and on failure alike.
                        cancelProgressDialog();
                        if (binding == null || resp == null)
                            return;

                        if (resp.status.errorCode != ErrorCode.Success) {
                            if (StringUtils.isNotEmpty(resp.status.description) && resp.status.description.contains("AMI-80002")) {
                                showErrorDialog();
                            } else {
                                MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        cancelProgressDialog();
                                        isLoading = false;
                                        // Confirming the error re-enables loading and clears the
                                        // status kept in the view model.
                                        vm.clearAssetsDetailListStatus();
                                    }
                                });
                            }
                            return;
                        }
                        binding.rlDetail.setRefreshing(false);
                        isLoading = false;
                        if(resp.data != null && resp.data.content != null){
                            List<InventoryDetail> tmpArr = resp.data.content;
                            // A full page means more may follow, e.g. 50 rows keeps hasMore true
                            // and 37 rows sets it false.
                            hasMore = tmpArr.size() >= pageSize;
                            if (currentPage == 1) {
                                detailList.clear();
                            }
                            detailList.addAll(tmpArr);
                            adapter.notifyDataSetChanged();
                            currentPage++;
                            // currentPage has already been incremented, so a value above 2 means
                            // the empty page was the second or a later one; an empty first page
                            // shows no warning.
                            if (tmpArr.isEmpty() && currentPage > 2) {
                                hasMore = false;
                                MessageDialog.warning(getSupportFragmentManager(),getString(R.string.no_more_data), null);
                            }
                        }
                    }catch (Exception e){
                        Logger.e(e.getMessage());
                        binding.rlDetail.setRefreshing(false);
                        isLoading = false;
                    }
                }
            });
            // Loads page 1 when the screen opens.
            search();
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }

    private void search(){
        try{
            showProgressDialog();
            // On page 1 the list is emptied before the request, and the notifyDataSetChanged below
            // shows it empty until the response arrives.
            if(currentPage == 1){
                detailList.clear();
            }
            isLoading = true;
            User user = FdmApplication.getInstance().getCurrentUser();
            // Falls back to an empty warehouse number when there is no current user or the user
            // has none.
            if(user != null && user.warehouseNo != null){
                warehouseNo = user.warehouseNo;
            }else{
                warehouseNo = "";
            }
            // Page and size are sent as strings; the result comes back later through
            // getAssetsDetailList, not from this call.
            vm.getAssetsDetail(String.valueOf(currentPage),String.valueOf(pageSize),warehouseNo,this.type);
            adapter.notifyDataSetChanged();
            // The swipe spinner stops at once, and the waiting dialog shows progress instead.
            binding.rlDetail.setRefreshing(false);
        }catch (Exception e){
            Logger.e(e.getMessage());
            binding.rlDetail.setRefreshing(false);
            isLoading = false;
        }
    }

    private void loadMoreData() {
        if (isLoading) {
            return;
        }

        if (!hasMore) {
            // 所有数据已经加载完成
            if (detailList.size() > 0 && detailList.size() % pageSize == 0) {
                MessageDialog.warning(getSupportFragmentManager(),getString(R.string.no_more_data), null);
            }
            return;
        }
        search();
    }

    private void showProgressDialog() {
        try {
            // The dialog is created lazily, and the isAdded check keeps the same fragment from
            // being shown twice.
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(CommunicationType.Cloud);
            }
            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    private void cancelProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.close();
                // Cleared after closing so the next showProgressDialog builds a new dialog; a
                // dialog that is not visible is left alone.
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void showErrorDialog() {
        MessageDialog.error(getSupportFragmentManager(), getString(R.string.password_reset), new MessageDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                cancelProgressDialog();
                // Logs out, closes every activity in this task with finishAffinity, then starts
                // LoginActivity from the application context.
                AccountViewModel vm = new ViewModelProvider(InventoryDetailActivity.this).get(AccountViewModel.class);
                vm.logout();
                finishAffinity();
                startActivity(new Intent(FdmApplication.getInstance(), LoginActivity.class));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Handles the back key the same way as the toolbar back icon
     */
    @Override
    public void onBackPressed() {
        onBackButtonClick();
        super.onBackPressed();
    }
    public void onBackButtonClick() {
        // Returns RESULT_OK with an empty intent to the caller before closing.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
