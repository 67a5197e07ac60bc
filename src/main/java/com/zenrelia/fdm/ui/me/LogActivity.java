package com.zenrelia.fdm.ui.me;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrelia.common.FileHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityLogBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class LogActivity extends BaseActivity {
    private ActivityLogBinding binding;
    private AccountViewModel vm;
    private List<File> logFileList;
    private LogFileViewAdapter logFileViewAdapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        binding = ActivityLogBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.toolbar.setTitle(getString(R.string.log));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回箭头
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 日志列表
        logFileList = new ArrayList<>();
        logFileList.addAll(Logger.list());

        // 设置 log adapter
        logFileViewAdapter = new LogFileViewAdapter(this, logFileList, file -> logFileExport(file));
        binding.rvLogFile.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLogFile.setHasFixedSize(true);
        binding.rvLogFile.getItemAnimator().setChangeDuration(0); // 关闭 item 变更动画

        // 开启滑动菜单，并填充菜单。
        binding.rvLogFile.setSwipeItemMenuEnabled(true);
        binding.rvLogFile.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = 150;

                // 右侧Menu。
                {
                    SwipeMenuItem menuItem = new SwipeMenuItem(context);
                    menuItem.setWidth(width);
                    menuItem.setImage(R.drawable.ic_new_delete);
                    rightMenu.addMenuItem(menuItem);
                }
            }
        });

        binding.rvLogFile.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭菜单
                menuBridge.closeMenu();

                // 删除文件
                File logFile = logFileList.get(adapterPosition);
                logFile.delete();
                logFileList.remove(logFile);

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                logFileViewAdapter.notifyDataSetChanged();
            }
        });

        binding.rvLogFile.setAdapter(logFileViewAdapter);

        vm = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    private void logFileExport(File logFile) {
        ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.question_export_log), new ConfirmDialog.OnConfirmedListener() {
            @Override
            public void onConfirmed() {
                String downloadPath = FileHelper.getDownloadsPath();

                if (!FileHelper.isExists(downloadPath)) {
                    File dir = new File(downloadPath);
                    dir.mkdirs();
                }

                String filename = logFile.getName();

                if (FileHelper.isExists(downloadPath + "/" + filename)) {
                    ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.question_data_export),
                            new ConfirmDialog.OnConfirmedListener() {
                                @Override
                                public void onConfirmed() {
                                    copyLogFileToDownload(filename);
                                }
                            });
                } else {
                    copyLogFileToDownload(filename);
                }
            }
        });
    }

    private void copyLogFileToDownload(String filename) {
        // 将文件复制到“下载”目录
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            String inputFile = String.format("%slogs/%s", FileHelper.getAppDataPath(context), filename);
            String outputFile = String.format("%s/%s", FileHelper.getDownloadsPath(), filename);

            inChannel = new FileInputStream(inputFile).getChannel();
            outChannel = new FileOutputStream(outputFile).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());

            // 导出完成后，刷新Android手机目录
            MediaScannerConnection.scanFile(getApplication(), new String[]{outputFile}, null, null);

            MessageDialog.success(getSupportFragmentManager(), getString(R.string.export_success), null);
        } catch (IOException e) {
            MessageDialog.error(getSupportFragmentManager(), e.getMessage(), null);
            e.printStackTrace();
        } finally {
            try {
                inChannel.close();
                outChannel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
