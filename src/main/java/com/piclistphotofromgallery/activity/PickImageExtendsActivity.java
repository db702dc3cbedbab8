/*
 * Collects image paths from the media store and a depth-limited walk of external storage on a
 * worker thread, then fills the grid on the UI thread. KEY_ACTION 1 makes a tap return one path at
 * once. KEY_ACTION 0 toggles taps into listSelected, capped at the maximum, and lets Done return
 * them once the minimum is met. listImage and listSelected change only on the UI thread, and
 * getView reads both to draw each cell and its selection mark.
 */
package com.piclistphotofromgallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.piclistphotofromgallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows the photos on the device's storage (the media store's images and a walk of the external
 * storage) in a grid. KEY_ACTION 1: a tap returns that photo as KEY_PATH_IMAGE_RESULT. KEY_ACTION
 * 0: taps select between KEY_LIMIT_MIN_IMAGE and KEY_LIMIT_MAX_IMAGE photos and Done returns them
 * as KEY_DATA_RESULT.
 */
public class PickImageExtendsActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Folder levels below the storage root that walk descends; the root is depth 0 and recursion
     * stops once depth reaches 6.
     */
    private static final int MAX_FOLDER_DEPTH = 6;

    private int action, limitMin, limitMax;
    private final ArrayList<String> listImage = new ArrayList<>();
    private final ArrayList<String> listSelected = new ArrayList<>();
    private ImageAdapter adapter;
    private TextView textCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image_extends);
        // Missing extras mean single-pick mode with both limits at one.
        action = getIntent().getIntExtra("KEY_ACTION", 1);
        limitMin = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        limitMax = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 1);

        textCount = (TextView) findViewById(R.id.pick_text_count);
        findViewById(R.id.pick_button_back).setOnClickListener(this);
        findViewById(R.id.pick_button_done).setOnClickListener(this);
        // Done and the counter appear only in multi-pick mode.
        findViewById(R.id.pick_button_done).setVisibility(action == 0 ? View.VISIBLE : View.GONE);
        textCount.setVisibility(action == 0 ? View.VISIBLE : View.GONE);
        updateCount();

        adapter = new ImageAdapter();
        GridView grid = (GridView) findViewById(R.id.pick_grid_image);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Scanning storage can be slow, so it runs off the UI thread; the list is changed
                // only inside runOnUiThread, where the adapter reads it.
                final ArrayList<String> found = findImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listImage.addAll(found);
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.pick_text_empty).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Paths of the images the media store knows and of those under the external storage, newest
     * first.
     */
    private ArrayList<String> findImages() {
        // LinkedHashSet drops a path reported by both sources, as long as both give the same
        // absolute path string.
        Set<String> paths = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path or pointing at a file that no longer exists are skipped.
                if (path != null && new File(path).isFile()) {
                    paths.add(new File(path).getAbsolutePath());
                }
            }
        } catch (RuntimeException e) {
            // no media store here: the folder walk below still finds the photos
        } finally {
            if (cursor != null) cursor.close();
        }
        walk(Environment.getExternalStorageDirectory(), 0, paths);

        ArrayList<String> list = new ArrayList<>(paths);
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Arguments are swapped for newest first; a file that has vanished reports 0 and
                // sorts last.
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
        return list;
    }

    private void walk(File folder, int depth, Set<String> paths) {
        // listFiles gives null for an unreadable folder, which ends that branch.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // Hidden names are skipped for folders as well as files, so nothing under a dot-folder
            // is scanned.
            if (name.startsWith(".")) continue;
            if (file.isDirectory()) {
                if (depth < MAX_FOLDER_DEPTH) walk(file, depth + 1, paths);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = listImage.get(position);
        // Single-pick returns at once. In multi-pick a tap removes an already selected path, adds
        // a new one while below limitMax, or else shows the maximum message.
        if (action == 1) {
            setResult(RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", path));
            finish();
        } else if (listSelected.contains(path)) {
            listSelected.remove(path);
        } else if (listSelected.size() < limitMax) {
            listSelected.add(path);
        } else {
            Toast.makeText(this, getString(R.string.pick_message_max, limitMax), Toast.LENGTH_SHORT).show();
        }
        // listSelected keeps tap order, which is the order Done returns.
        updateCount();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Back finishes without setting a result. Done is the only other view with this listener,
        // and it refuses with the minimum message until limitMin photos are picked.
        if (v.getId() == R.id.pick_button_back) {
            finish();
        } else if (listSelected.size() < limitMin) {
            Toast.makeText(this, getString(R.string.pick_message_min, limitMin), Toast.LENGTH_SHORT).show();
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("KEY_DATA_RESULT", listSelected));
            finish();
        }
    }

    private void updateCount() {
        textCount.setText(getString(R.string.pick_text_count, listSelected.size(), limitMax));
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listImage.size();
        }

        @Override
        public Object getItem(int position) {
            return listImage.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled cells, so the selection mark is set both ways in case the cell still
            // shows an earlier item's mark.
            View item = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_pick_image, parent, false);
            String path = listImage.get(position);
            Glide.with(PickImageExtendsActivity.this).load(new File(path)).centerCrop()
                    .into((android.widget.ImageView) item.findViewById(R.id.pick_image_thumb));
            item.findViewById(R.id.pick_view_selected)
                    .setVisibility(listSelected.contains(path) ? View.VISIBLE : View.GONE);
            return item;
        }
    }
}
