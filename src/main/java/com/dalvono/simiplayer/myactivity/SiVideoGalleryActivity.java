/*
 * Keeps imported videos as copies in a "video" folder under the app's files dir, and lists their
 * names in sorted order. The import button opens the system content picker for one or more videos.
 * On an OK result each picked item is copied in, then the list is rebuilt from the folder
 * contents.
 */
package com.dalvono.simiplayer.myactivity;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dalvono.simiplayer.basic.BaseActivity;
import com.dalvono.simiplayer.databinding.ActivitySiVideoGalleryBinding;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class SiVideoGalleryActivity extends BaseActivity {
    private ActivitySiVideoGalleryBinding mBind;
    private File videoDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivitySiVideoGalleryBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        // mkdirs does nothing when the folder already exists, so later launches reuse it.
        videoDir = new File(getFilesDir(), "video");
        videoDir.mkdirs();
        mBind.btnImport.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("video/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1));
        // Built at start so that videos imported earlier show at once.
        refreshList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick may come with null data, so this check has to come before data is read;
        // the files and the list stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A multiple pick delivers its items in ClipData. A single pick may deliver only getData,
        // which the check below covers.
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            importVideo(clip.getItemAt(i).getUri());
        }
        if (clip == null) {
            importVideo(data.getData());
        }
        refreshList();
    }

    private void importVideo(Uri uri) {
        // Fallback name if the provider returns no display-name row.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
             InputStream in = getContentResolver().openInputStream(uri)) {
            // Column 0 is DISPLAY_NAME, the only column requested.
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            // Files.copy without options fails with FileAlreadyExistsException when the name is
            // already in the folder; the catch below handles that case.
            Files.copy(in, new File(videoDir, name).toPath());
        } catch (Exception e) {
            // A failure on one item shows its message, and the loop in onActivityResult goes on
            // with the next item.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshList() {
        String[] names = videoDir.list();
        // Plain string order, not pick order: picks b.mp4 then a.mp4 list as "a.mp4", "b.mp4".
        Arrays.sort(names);
        mBind.lvVideo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
