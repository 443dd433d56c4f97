/*
 * Lets the user pick images, up to a maximum. loadImages reads image paths from MediaStore, newest
 * first, into folders, keyed by directory name with an all-images list first. showFolder copies
 * one folder's paths into images, which ImageGridAdapter shows with a camera cell in front when
 * that is enabled. Grid taps toggle paths in resultList, and the folder popup switches which list
 * images holds. The done button or a taken photo returns resultList under select_result with
 * RESULT_OK.
 */
package com.eldero.android.widget.choose_image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.jssdklib.databinding.MisActivityDefaultBinding;
import com.eldero.android.jssdklib.databinding.MisFragmentMultiImageBinding;
import com.eldero.android.jssdklib.databinding.MisListItemCameraBinding;
import com.eldero.android.jssdklib.databinding.MisListItemFolderBinding;
import com.eldero.android.jssdklib.databinding.MisListItemImageBinding;
import com.eldero.android.widget.R;
import com.eldero.android.widget.choose_image.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多图选择：相册中的图片网格（首格拍照），按文件夹筛选，最多选 max_select_count 张，
 * 完成后以 select_result 返回所选图片路径
 */
public class MultiImageSelectorActivity extends AppCompatActivity {

    /** 最多可选张数 */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** 是否显示拍照格 */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /** 返回的图片路径列表 */
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Tags the camera request so onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Used when the caller gives no maximum.
     */
    private static final int DEFAULT_IMAGE_SIZE = 9;

    private MisActivityDefaultBinding binding;
    private MisFragmentMultiImageBinding gridBinding;
    /**
     * Selected paths in tap order; this list is what the activity returns.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    /** 文件夹名 -> 图片路径，第一项为全部图片 */
    private final Map<String, List<String>> folders = new LinkedHashMap<>();
    /**
     * Paths of the folder now shown. The adapter reads this list, so it is refilled in place
     * rather than replaced.
     */
    private final List<String> images = new ArrayList<>();
    private ImageGridAdapter adapter;
    private int maxCount;
    private boolean showCamera;
    /**
     * The file the camera writes the photo into, read again when the camera returns.
     */
    private File mTmpFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MisActivityDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.mis_title_select_image);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_IMAGE_SIZE);
        // The camera cell is shown unless the caller turns it off.
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        gridBinding = MisFragmentMultiImageBinding.inflate(getLayoutInflater(), binding.imageGrid, true);
        adapter = new ImageGridAdapter();
        gridBinding.grid.setAdapter(adapter);
        gridBinding.grid.setOnItemClickListener((parent, view, position, id) -> {
            // With the camera cell shown, position 0 is the camera, and getItem shifts the image
            // positions by one.
            if (showCamera && position == 0) {
                showCameraAction();
            } else {
                selectImage(adapter.getItem(position));
            }
        });
        gridBinding.categoryBtn.setOnClickListener(v -> showFolders());
        binding.commit.setOnClickListener(v -> finishWithResult());
        // The adapter must exist before loadImages, because showFolder refreshes it.
        // updateDoneText then shows 0 of the maximum and disables the done button.
        loadImages();
        updateDoneText();
    }

    /**
     * 读取相册中的图片，按所在文件夹分组
     */
    private void loadImages() {
        folders.clear();
        List<String> all = new ArrayList<>();
        // Put in first so the LinkedHashMap keeps it first in the popup, and it is the folder
        // shown at start.
        folders.put(getString(R.string.jssdk_all_images), all);
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A null cursor ends the loop at once and leaves an
        // empty grid.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Entries with no path, or whose file no longer exists, are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                all.add(path);
                // Folders are keyed by directory name alone, so directories with the same name
                // share one list.
                String folder = new File(path).getParentFile().getName();
                List<String> list = folders.get(folder);
                if (list == null) {
                    list = new ArrayList<>();
                    folders.put(folder, list);
                }
                list.add(path);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        showFolder(getString(R.string.jssdk_all_images));
    }

    private void showFolder(String name) {
        images.clear();
        // Names always come from the map's keys, so the lookup finds a list.
        images.addAll(folders.get(name));
        gridBinding.categoryBtn.setText(name);
        adapter.notifyDataSetChanged();
    }

    private void showFolders() {
        ListPopupWindow popup = new ListPopupWindow(this);
        // A snapshot of the folder names in insertion order, all-images first; popup positions
        // index into it.
        List<String> names = new ArrayList<>(folders.keySet());
        popup.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public String getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again rather than inflated anew.
                MisListItemFolderBinding item = convertView == null
                        ? MisListItemFolderBinding.inflate(getLayoutInflater(), parent, false)
                        : MisListItemFolderBinding.bind(convertView);
                List<String> paths = folders.get(names.get(position));
                item.name.setText(names.get(position));
                item.size.setText(String.valueOf(paths.size()));
                // The subtitle is the directory of the folder's first, newest image, and that
                // image is also the cover.
                item.path.setText(paths.isEmpty() ? "" : new File(paths.get(0)).getParent());
                // The indicator marks the folder whose name matches the button text, which is the
                // folder now shown.
                item.indicator.setVisibility(names.get(position).contentEquals(gridBinding.categoryBtn.getText())
                        ? View.VISIBLE : View.INVISIBLE);
                if (!paths.isEmpty()) {
                    Glide.with(MultiImageSelectorActivity.this).load(new File(paths.get(0))).into(item.cover);
                }
                return item.getRoot();
            }
        });
        popup.setAnchorView(gridBinding.footer);
        popup.setModal(true);
        // Picking a folder refills the grid and closes the popup. The selection is kept across
        // folder switches.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            showFolder(names.get(position));
            popup.dismiss();
        });
        popup.show();
    }

    private void selectImage(String path) {
        // A second tap on a selected image deselects it. The limit is checked only when adding:
        // with 9 of 9 chosen, a new image gives a toast, but a chosen one can still be removed.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else {
            if (resultList.size() >= maxCount) {
                Toast.makeText(this, getString(R.string.mis_msg_amount_limit, maxCount), Toast.LENGTH_SHORT).show();
                return;
            }
            resultList.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneText();
    }

    private void updateDoneText() {
        // Shows the count against the maximum, e.g. 3 and 9, and keeps the button disabled while
        // nothing is selected.
        binding.commit.setText(getString(R.string.mis_action_done, resultList.size(), maxCount));
        binding.commit.setEnabled(!resultList.isEmpty());
    }

    private void showCameraAction() {
        // The photo would be added to the selection, so the camera is refused once the maximum is
        // reached.
        if (resultList.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.mis_msg_amount_limit, maxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            mTmpFile = FileUtils.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The camera starts only when there is a file for it to write into; otherwise a toast is
        // shown.
        if (mTmpFile != null && mTmpFile.exists()) {
            startActivityForResult(IntentUtils.getCameraIntent(mTmpFile), REQUEST_CAMERA);
        } else {
            Toast.makeText(this, R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A taken photo is appended, and the activity finishes at once with the whole selection.
        if (resultCode == Activity.RESULT_OK && mTmpFile != null) {
            resultList.add(mTmpFile.getAbsolutePath());
            finishWithResult();
        } else if (mTmpFile != null && mTmpFile.exists() && mTmpFile.length() == 0) {
            mTmpFile.delete();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        // Reached only from the done button, which is enabled only with a selection, or after a
        // photo is added, so the returned list is never empty.
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera, so for example 20 images give 21 cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Shifts back by one for the camera cell, e.g. position 3 gives images[2]. It is never
            // called with position 0 while the camera is shown.
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make the list reuse a recycled view only for the same kind of cell,
            // which lets bind() assume an image row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                // The camera cell holds no data, so a recycled one is returned unchanged.
                return convertView != null ? convertView
                        : MisListItemCameraBinding.inflate(getLayoutInflater(), parent, false).getRoot();
            }
            MisListItemImageBinding item = convertView == null
                    ? MisListItemImageBinding.inflate(getLayoutInflater(), parent, false)
                    : MisListItemImageBinding.bind(convertView);
            String path = getItem(position);
            // Selection is looked up by path, so it stays visible across folder switches.
            boolean selected = resultList.contains(path);
            item.checkmark.setImageResource(selected ? R.drawable.jssdk_icon_check : R.drawable.jssdk_icon_uncheck);
            item.mask.setVisibility(selected ? View.VISIBLE : View.GONE);
            // Glide loads the thumbnail into the recycled image view on every bind.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(item.image);
            return item.getRoot();
        }
    }
}
