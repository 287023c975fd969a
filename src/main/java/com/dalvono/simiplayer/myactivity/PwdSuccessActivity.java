/*
 * Screen shown after a password is set. Its enter button opens the video gallery.
 */
package com.dalvono.simiplayer.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalvono.simiplayer.basic.BaseActivity;
import com.dalvono.simiplayer.databinding.ActivityPwdSuccessBinding;

public class PwdSuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPwdSuccessBinding binding = ActivityPwdSuccessBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.btnEnter.setOnClickListener(v -> {
            startActivity(new Intent(this, SiVideoGalleryActivity.class));
            // Finishing removes this screen, so going back from the gallery does not return here.
            finish();
        });
    }
}
