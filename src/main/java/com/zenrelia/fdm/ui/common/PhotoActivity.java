/*
 * Displays the image stored at the file path given in the "picturePath" intent extra, below a
 * toolbar whose back arrow finishes the activity.
 */
package com.zenrelia.fdm.ui.common;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityPhotoBinding;

public class PhotoActivity extends BaseActivity {
    private ActivityPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(getString(R.string.picture_details));
        setSupportActionBar(binding.toolbar);
        // The action bar exists at this point because setSupportActionBar was just called with the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String filePath = getIntent().getStringExtra("picturePath");
        // Decodes the file at full size on the main thread; if the file cannot be decoded,
        // decodeFile returns null and no image is shown.
        binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(filePath));
    }

}
